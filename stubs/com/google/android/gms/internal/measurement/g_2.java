// Stand-in for a Google measurement internal (obfuscated): plain, no-op.
package com.google.android.gms.internal.measurement;

public interface g_2 {
    zzg a(zzap value);
}
