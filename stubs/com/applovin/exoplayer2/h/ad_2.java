// Stand-in for an AppLovin player internal (obfuscated): plain, no-op.
package com.applovin.exoplayer2.h;

public class ad_2 {
    public static com.applovin.exoplayer2.g_2 a(android.os.Bundle bundle) {
        return null;
    }
}
