/*
 * Stores one boolean and, when invoked, passes it to the E callback of a w.d listener.
 */
package androidx.media3.exoplayer;

public final class z implements androidx.media3.common.util.n.a {
    public final boolean a;

    public z(boolean enabled) {
        this.a = enabled;
    }

    @Override
    public final void invoke(Object listener) {
        ((androidx.media3.common.w.d) listener).E(a);
    }
}
