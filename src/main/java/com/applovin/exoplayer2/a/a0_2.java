/*
 * Adapts three captured values to two callback interfaces. invoke casts them to b_2.a_2, v_2 and
 * h_2 and passes them with the given b_2 listener to a_2.F, while execute casts them to a
 * DefaultScheduler, TransportContext and EventInternal and returns DefaultScheduler.b's result.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.v_2;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class a0_2 implements p_2.a_2, SynchronizationGuard.CriticalSection {
    public final Object a;
    public final Object c;
    public final Object d;

    public a0_2(Object first, Object second, Object third) {
        this.a = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final void invoke(Object listener) {
        // The casts happen only at call time, so a value of the wrong type throws
        // ClassCastException here and not in the constructor.
        a_2.F((b_2.a_2) this.a, (v_2) this.c, (h_2) this.d, (b_2) listener);
    }

    @Override
    public final Object execute() {
        return DefaultScheduler.b((DefaultScheduler) this.a, (TransportContext) this.c, (EventInternal) this.d);
    }
}
