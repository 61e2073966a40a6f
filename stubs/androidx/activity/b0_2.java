// Stand-in for an AndroidX internal (obfuscated name) used as a fire-and-forget call callback.
package androidx.activity;

import od.b_2;
import od.d_2;

@SuppressWarnings("rawtypes")
public final class b0_2 implements d_2 {
    public void b(b_2 call, od.b0_2 response) {
    }

    public void e(b_2 call, Throwable t) {
    }
}
