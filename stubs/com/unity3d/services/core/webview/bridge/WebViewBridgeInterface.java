// Stand-in for a Unity Ads SDK internal: plain, no-op.
package com.unity3d.services.core.webview.bridge;

public class WebViewBridgeInterface {
    public void onHandleCallback(
            android.webkit.WebView webView,
            g2.d_2 request,
            android.net.Uri uri,
            boolean main,
            h2.l_2 feature) {}
}
