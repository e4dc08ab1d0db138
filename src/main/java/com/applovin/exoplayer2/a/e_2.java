/*
 * Carries one event time, one data value and a kind. invoke sends kind 0 to a_2.d0 with the data
 * cast to g.a_2, and any other kind to a_2.j0 with it cast to c.e_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class e_2 implements p_2.a_2 {
    public final int a;
    public final b_2.a_2 c;
    public final Object d;

    public e_2(b_2.a_2 eventTime, Object data, int kind) {
        this.a = kind;
        this.c = eventTime;
        this.d = data;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.a) {
            case 0:
                a_2.d0(this.c, (com.applovin.exoplayer2.g.a_2) this.d, (b_2) listener);
                return;
            default:
                a_2.j0(this.c, (com.applovin.exoplayer2.c.e_2) this.d, (b_2) listener);
                return;
        }
    }
}
