// Stand-in for an AppLovin player internal (obfuscated): plain, no-op.
package com.applovin.exoplayer2;

public class aq {
    public static g_2 a(android.os.Bundle bundle) {
        return null;
    }
}
