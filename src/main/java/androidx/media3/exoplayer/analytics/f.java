/*
 * Wraps one value: as a component factory it returns that value for any container, and as a
 * listener event it only casts the listener.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.n;

import com.google.firebase.components.r;

public final class f implements n.a, com.google.firebase.components.e {
    public f(Object value) {
        this.a = value;
    }


    public final Object a;

    /**
     * The event time and timestamp are discarded, so only value is kept.
     */
    public f(b.a eventTime, Object value, long timestampMs) {
        this.a = value;
    }

    @Override
    public void invoke(Object listener) {
        ((b) listener).getClass();
    }

    @Override
    public Object m(r container) {
        return a;
    }
}
