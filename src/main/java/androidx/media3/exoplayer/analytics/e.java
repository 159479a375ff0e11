/*
 * Captures an event time, a window index and a position, then delivers them to a b listener
 * through e.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.n;

public final class e implements n.a {

    public final b.a a;
    public final int b;
    public final long c;

    /**
     * contentPositionMs is not stored, and invoke passes the fields in the order index, position,
     * event time, which differs from the constructor's order.
     */
    public e(b.a eventTime, int windowIndex, long positionMs, long contentPositionMs) {
        this.a = eventTime;
        this.b = windowIndex;
        this.c = positionMs;
    }


    @Override
    public final void invoke(Object listener) {
        ((b) listener).e(b, c, a);
    }
}
