// Stand-in for an AppLovin player internal (obfuscated): plain, no-op.
package com.applovin.exoplayer2.e;

public class b0_2 {
    public static h_2[] a(l_2 factory, android.net.Uri uri, java.util.Map headers) {
        return b();
    }

    public static h_2[] b() {
        return new h_2[0];
    }
}
