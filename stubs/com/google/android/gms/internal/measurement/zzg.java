// Stand-in for a Google measurement internal (obfuscated): plain, no-op.
package com.google.android.gms.internal.measurement;

public class zzg {
    public zzg zza() {
        return new zzg();
    }

    public void zzf(String key, zzap value) {}
}
