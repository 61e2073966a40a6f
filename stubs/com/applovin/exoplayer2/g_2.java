// Stand-in for an AppLovin player internal (obfuscated): plain, no-op.
package com.applovin.exoplayer2;

public interface g_2 {
    interface a_2 {
        g_2 fromBundle(android.os.Bundle bundle);
    }
}
