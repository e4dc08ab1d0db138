/*
 * A set view over two backing objects: contains and size ask zza, while iteration, array copying
 * and zzd go through zzb from index 0. Results agree only if both hold the same elements.
 */
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

final class zzad extends zzy {
    private final transient zzx zza;
    private final transient zzu zzb;

    public zzad(zzx zza, zzu zzb) {
        this.zza = zza;
        this.zzb = zzb;
    }

    @Override
    public final boolean contains(Object obj) {
        // Membership means zza.get returns non-null, so a key mapped to null counts as absent.
        return this.zza.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.zzb.listIterator(0);
    }

    @Override
    public final int size() {
        return this.zza.size();
    }

    @Override
    public final int zza(Object[] objArr, int offset) {
        return this.zzb.zza(objArr, offset);
    }

    @Override
    public final zzah zze_3() {
        return this.zzb.listIterator(0);
    }

    @Override
    public final zzu zzd() {
        return this.zzb;
    }

    @Override
    public final boolean zzf() {
        throw null;
    }
}
