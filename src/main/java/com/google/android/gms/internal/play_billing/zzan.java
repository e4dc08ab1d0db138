/*
 * Holds an int, a long and an object, plus a required zzbn; the one-argument constructor calls
 * getClass, which throws NullPointerException for a null argument.
 */
package com.google.android.gms.internal.play_billing;

final class zzan {
    public int zza;
    public long zzb;
    public Object zzc;
    public final zzbn zzd;

    public zzan() {
        zzbn zza = zzbn.zza;
        throw null;
    }

    public zzan(zzbn zzd) {
        zzd.getClass();
        this.zzd = zzd;
    }
}
