/*
 * Holds one event index and, when invoked, forwards it to a b listener through its d callback; the
 * other constructor arguments are not kept.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.n;
import androidx.media3.common.w;

public final class d implements n.a {
    public final int a;
    public d(b.a eventTime, int eventIndex, w.e oldPosition, w.e newPosition) {
        this.a = eventIndex;
    }


    @Override
    public final void invoke(Object listener) {
        final b events = (b) listener;
        // Calling getClass on a null listener throws NullPointerException before the callback is
        // reached.
        events.getClass();
        events.d(a);
    }
}
