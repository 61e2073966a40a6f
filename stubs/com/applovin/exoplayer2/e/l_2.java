// Stand-in for an AppLovin player internal (obfuscated): plain, no-op.
package com.applovin.exoplayer2.e;

public interface l_2 {
    h_2[] createExtractors();

    h_2[] a(android.net.Uri uri, java.util.Map headers);
}
