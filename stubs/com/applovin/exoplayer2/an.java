// Stand-in for an AppLovin player internal (obfuscated): plain, no-op.
package com.applovin.exoplayer2;

public class an {
    public interface b_2 {
        void cD();
    }
}
