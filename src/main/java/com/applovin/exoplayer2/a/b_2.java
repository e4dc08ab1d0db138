/*
 * Declares a listener whose callbacks all default to empty bodies, so an implementation overrides
 * only the events it cares about. Almost every callback takes an a_2 first, a snapshot of ten time
 * and position fields for one event. The single exception takes an an and a b_3, which pairs a
 * flag set with the a_2 recorded for each flagged key. Overloads share the names a to h and differ
 * only in parameter types, so the compiler picks the callback from the static types of the
 * arguments.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.p_2;
import com.applovin.exoplayer2.j.h_2;
import com.applovin.exoplayer2.v_2;

import java.io.IOException;

public interface b_2 {

    /**
     * Keeps the flag set in a and, in b, one a_2 per key taken from that set. b is built once in
     * the constructor and nothing in this class changes it afterwards.
     */
    final class b_3 {
        private final com.applovin.exoplayer2.l.m_2 a;
        private final SparseArray<a_2> b;

        public b_3(com.applovin.exoplayer2.l.m_2 flags, SparseArray<a_2> eventTimesMap) {
            this.a = flags;
            // The array is sized by flags.a(), the same bound the loop below runs to, so it never
            // has to grow while filling.
            SparseArray<a_2> eventTimes = new SparseArray<a_2>(flags.a());
            // For each index i below flags.a(), flags.b(i) gives the key, and the a_2 stored under
            // that key in eventTimesMap is passed through l.a_2.b and appended. SparseArray.append
            // is cheapest when keys arrive in ascending order and otherwise behaves like put, so a
            // repeated key keeps only its last value.
            for (int i = 0; i < flags.a(); i++) {
                int event = flags.b(i);
                eventTimes.append(event, com.applovin.exoplayer2.l.a_2.b(eventTimesMap.get(event)));
            }
            this.b = eventTimes;
        }
    }

    /**
     * Immutable snapshot of one event: every field is final and set once in the constructor.
     * equals and hashCode both read all ten fields, so any field added later must go into both to
     * keep equal objects hashing alike.
     */
    final class a_2 {
        public final long a;
        public final ba_2 b;
        public final int c;
        public final p_2.a_2 d;
        public final long e;
        public final ba_2 f;
        public final int g;
        public final p_2.a_2 h;
        public final long i;
        public final long j;

        /**
         * Arguments land in fields a through j in the same order, with no checks or copies, so
         * null timelines or period ids are stored as given.
         */
        public a_2(long realtimeMs, ba_2 timeline, int windowIndex,
                   p_2.a_2 mediaPeriodId, long eventPositionMs,
                   ba_2 currentTimeline, int currentWindowIndex, p_2.a_2 currentMediaPeriodId,
                   long currentPositionMs, long totalBufferedDurationMs) {
            this.a = realtimeMs;
            this.b = timeline;
            this.c = windowIndex;
            this.d = mediaPeriodId;
            this.e = eventPositionMs;
            this.f = currentTimeline;
            this.g = currentWindowIndex;
            this.h = currentMediaPeriodId;
            this.i = currentPositionMs;
            this.j = totalBufferedDurationMs;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }

            // The six primitive fields are compared with == before the four object fields, and &&
            // stops at the first mismatch, so Objects.equal runs only when all primitives already
            // agree.
            a_2 eventTime = (a_2) obj;
            return a == eventTime.a
                    && c == eventTime.c
                    && e == eventTime.e
                    && g == eventTime.g
                    && i == eventTime.i
                    && j == eventTime.j
                    && Objects.equal(b, eventTime.b)
                    && Objects.equal(d, eventTime.d)
                    && Objects.equal(f, eventTime.f)
                    && Objects.equal(h, eventTime.h);
        }

        @Override
        public int hashCode() {
            // Hashes exactly the ten fields that equals compares, so two snapshots equal under
            // equals always produce the same hash.
            return Objects.hashCode(
                    a,
                    b,
                    c,
                    d,
                    e,
                    f,
                    g,
                    h,
                    i,
                    j
            );
        }
    }

    /**
     * Each default body is empty and no default calls another overload, so a listener that skips a
     * callback silently ignores that event.
     */
    @Deprecated
    default void a(a_2 eventTime) {
    }

    default void a(a_2 eventTime, float floatValue) {
    }

    default void a(a_2 eventTime, int intValue) {
    }

    default void a(a_2 eventTime, int firstInt, int secondInt) {
    }

    @Deprecated
    default void a(a_2 eventTime, int firstInt, int secondInt, int thirdInt, float floatValue) {
    }

    /**
     * Overloads bind by static argument types: a(t, 5, 7L) reaches this method, while a(t, 7L, 5)
     * reaches the (long, int) form. Reordering arguments therefore picks a different callback
     * without any compile error.
     */
    default void a(a_2 eventTime, int intValue, long longValue) {
    }

    default void a(a_2 eventTime, int intValue, long firstLong, long secondLong) {
    }

    @Deprecated
    default void a(a_2 eventTime, int intValue, com.applovin.exoplayer2.c.e_2 info) {
    }

    @Deprecated
    default void a(a_2 eventTime, int intValue, v_2 info) {
    }

    @Deprecated
    default void a(a_2 eventTime, int intValue, String text, long longValue) {
    }

    /**
     * Because int widens to long, a(t, 5) still picks the int overload above, and only a(t, 5L)
     * lands here.
     */
    default void a(a_2 eventTime, long longValue) {
    }

    default void a(a_2 eventTime, long longValue, int intValue) {
    }

    default void a(a_2 eventTime, ab_2 info, int intValue) {
    }

    default void a(a_2 eventTime, ac_2 info) {
    }

    default void a(a_2 eventTime, ak info) {
    }

    default void a(a_2 eventTime, am info) {
    }

    default void a(a_2 eventTime, an.a_2 info) {
    }

    default void a(a_2 eventTime, an.e_2 firstInfo, an.e_2 secondInfo, int intValue) {
    }

    default void a(a_2 eventTime, com.applovin.exoplayer2.c.e_2 info) {
    }

    default void a(a_2 eventTime, com.applovin.exoplayer2.g.a_2 info) {
    }

    default void a(a_2 eventTime, ad_2 firstInfo, h_2 secondInfo) {
    }

    default void a(a_2 eventTime, j_2 firstInfo, com.applovin.exoplayer2.h.m_2 secondInfo) {
    }

    default void a(a_2 eventTime, j_2 firstInfo, com.applovin.exoplayer2.h.m_2 secondInfo, IOException error, boolean flag) {
    }

    default void a(a_2 eventTime, com.applovin.exoplayer2.h.m_2 info) {
    }

    default void a(a_2 eventTime, com.applovin.exoplayer2.m.o_2 info) {
    }

    @Deprecated
    default void a(a_2 eventTime, v_2 info) {
    }

    default void a(a_2 eventTime, v_2 firstInfo, com.applovin.exoplayer2.c.h_2 secondInfo) {
    }

    default void a(a_2 eventTime, Exception error) {
    }

    default void a(a_2 eventTime, Object value, long longValue) {
    }

    default void a(a_2 eventTime, String text) {
    }

    @Deprecated
    default void a(a_2 eventTime, String text, long longValue) {
    }

    default void a(a_2 eventTime, String text, long firstLong, long secondLong) {
    }

    default void a(a_2 eventTime, boolean flag) {
    }

    @Deprecated
    default void a(a_2 eventTime, boolean flag, int intValue) {
    }

    /**
     * The only callback without an a_2 first argument; it receives the player and a b_3 holding
     * the flagged keys with their event times.
     */
    default void a(an player, b_3 events) {
    }

    @Deprecated
    default void b(a_2 eventTime) {
    }

    default void b(a_2 eventTime, int intValue) {
    }

    default void b(a_2 eventTime, int intValue, long firstLong, long secondLong) {
    }

    @Deprecated
    default void b(a_2 eventTime, int intValue, com.applovin.exoplayer2.c.e_2 info) {
    }

    default void b(a_2 eventTime, com.applovin.exoplayer2.c.e_2 info) {
    }

    default void b(a_2 eventTime, j_2 firstInfo, com.applovin.exoplayer2.h.m_2 secondInfo) {
    }

    @Deprecated
    default void b(a_2 eventTime, v_2 info) {
    }

    default void b(a_2 eventTime, v_2 firstInfo, com.applovin.exoplayer2.c.h_2 secondInfo) {
    }

    default void b(a_2 eventTime, Exception error) {
    }

    default void b(a_2 eventTime, String text) {
    }

    @Deprecated
    default void b(a_2 eventTime, String text, long longValue) {
    }

    default void b(a_2 eventTime, String text, long firstLong, long secondLong) {
    }

    default void b(a_2 eventTime, boolean flag) {
    }

    default void b(a_2 eventTime, boolean flag, int intValue) {
    }

    @Deprecated
    default void c(a_2 eventTime) {
    }

    default void c(a_2 eventTime, int intValue) {
    }

    default void c(a_2 eventTime, com.applovin.exoplayer2.c.e_2 info) {
    }

    default void c(a_2 eventTime, j_2 firstInfo, com.applovin.exoplayer2.h.m_2 secondInfo) {
    }

    default void c(a_2 eventTime, Exception error) {
    }

    default void c(a_2 eventTime, boolean flag) {
    }

    default void d(a_2 eventTime) {
    }

    @Deprecated
    default void d(a_2 eventTime, int intValue) {
    }

    default void d(a_2 eventTime, com.applovin.exoplayer2.c.e_2 info) {
    }

    default void d(a_2 eventTime, Exception error) {
    }

    @Deprecated
    default void d(a_2 eventTime, boolean flag) {
    }

    default void e(a_2 eventTime) {
    }

    default void e(a_2 eventTime, int intValue) {
    }

    default void e(a_2 eventTime, boolean flag) {
    }

    default void f(a_2 eventTime) {
    }

    default void f(a_2 eventTime, int intValue) {
    }

    default void g(a_2 eventTime) {
    }

    default void h(a_2 eventTime) {
    }
}
