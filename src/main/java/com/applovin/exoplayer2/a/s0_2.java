/*
 * Two captured values serve two roles: invoke passes them as an event time and an Exception to
 * a_2.T along with the listener, while execute passes them as an Uploader and a Map to Uploader.c
 * and returns its result.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Map;

public final class s0_2 implements p_2.a_2, SynchronizationGuard.CriticalSection {
    public final Object a;
    public final Object c;

    public s0_2(Object first, Object second) {
        this.a = first;
        this.c = second;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.T((b_2.a_2) this.a, (Exception) this.c, (b_2) listener);
    }

    @Override
    public final Object execute() {
        return Uploader.c((Uploader) this.a, (Map) this.c);
    }
}
