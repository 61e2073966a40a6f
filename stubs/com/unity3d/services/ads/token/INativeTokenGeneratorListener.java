// Stand-in for a Unity Ads SDK internal: plain, no-op.
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
