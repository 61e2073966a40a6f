// Stand-in for an AppLovin player internal (obfuscated): plain, no-op.
package com.applovin.exoplayer2;

public class aj {
    public static g_2 b(android.os.Bundle bundle) {
        return null;
    }
}
