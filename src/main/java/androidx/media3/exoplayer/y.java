/*
 * Stores one int and, when invoked, passes it to the i0 callback of a w.d listener.
 */
package androidx.media3.exoplayer;

public final class y implements androidx.media3.common.util.n.a {
    public final int a;

    public y(int value) {
        this.a = value;
    }

    @Override
    public final void invoke(Object listener) {
        ((androidx.media3.common.w.d) listener).i0(a);
    }
}
