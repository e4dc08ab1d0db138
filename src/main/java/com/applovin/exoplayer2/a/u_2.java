/*
 * Holds an event time, two an.e_2 states and an int code. invoke passes the code ahead of both
 * states to a_2.f0, even though the constructor takes the code last.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;

public final class u_2 implements p_2.a_2 {
    public final b_2.a_2 a;
    public final int c;
    public final an.e_2 d;
    public final an.e_2 e;

    public u_2(b_2.a_2 eventTime, an.e_2 firstState, an.e_2 secondState, int code) {
        this.a = eventTime;
        this.c = code;
        this.d = firstState;
        this.e = secondState;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.f0(this.a, this.c, this.d, this.e, (b_2) listener);
    }
}
