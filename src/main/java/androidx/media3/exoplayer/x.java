/*
 * Stores two ints and, when invoked, passes both unchanged to the Z callback of a w.d listener,
 * keeping the order first, second.
 */
package androidx.media3.exoplayer;

public final class x implements androidx.media3.common.util.n.a {
    public final int a;
    public final int b;

    public x(int first, int second) {
        this.a = first;
        this.b = second;
    }

    @Override
    public final void invoke(Object listener) {
        ((androidx.media3.common.w.d) listener).Z(a, b);
    }
}
