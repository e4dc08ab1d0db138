/*
 * Two captured values and a kind serve two roles. invoke sends kind 0 to a_2.o with an Exception
 * and any other kind to a_2.c with a String, passing the listener in both cases.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class q0_2 implements p_2.a_2, SynchronizationGuard.CriticalSection {
    public final int a;
    public final Object c;
    public final Object d;

    public q0_2(int kind, Object first, Object second) {
        this.a = kind;
        this.c = first;
        this.d = second;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.a) {
            case 0:
                a_2.o((b_2.a_2) this.c, (Exception) this.d, (b_2) listener);
                return;
            default:
                a_2.c((b_2.a_2) this.c, (String) this.d, (b_2) listener);
                return;
        }
    }

    @Override
    public final Object execute() {
        // execute ignores the kind and always treats the values as an Uploader and a
        // TransportContext, returning Uploader.d's result.
        return Uploader.d((Uploader) this.c, (TransportContext) this.d);
    }
}
