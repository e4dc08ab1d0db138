/*
 * Carries an event time, a g_2 value and a kind. invoke sends kind 0 to a_2.g0 with the value cast
 * to ak, and any other kind to a_2.u with it cast to an.a_2, so a value of the wrong subtype
 * throws ClassCastException.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.p_2;

public final class n_2 implements p_2.a_2 {
    public final int a;
    public final b_2.a_2 c;
    public final g_2 d;

    public n_2(b_2.a_2 eventTime, g_2 data, int kind) {
        this.a = kind;
        this.c = eventTime;
        this.d = data;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.a) {
            case 0:
                a_2.g0(this.c, (ak) this.d, (b_2) listener);
                return;
            default:
                a_2.u(this.c, (an.a_2) this.d, (b_2) listener);
                return;
        }
    }
}
