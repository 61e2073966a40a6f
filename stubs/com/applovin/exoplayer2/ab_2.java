// Stand-in for an AppLovin player internal (obfuscated): plain, no-op.
package com.applovin.exoplayer2;

public class ab_2 {
    public static class c_2 {
        public static g_2 a(android.os.Bundle bundle) {
            return null;
        }
    }
}
