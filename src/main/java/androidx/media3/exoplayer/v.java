/*
 * Forwards one field of a d1 snapshot to a player listener. Id 0 passes field e to B, and any
 * other id passes field f to m0.
 */
package androidx.media3.exoplayer;

public final class v implements androidx.media3.common.util.n.a {
    public final int a;
    public final d1 b;

    public v(d1 source, int id) {
        this.a = id;
        this.b = source;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.a;
        androidx.media3.common.w.d playerListener = (androidx.media3.common.w.d) listener;
        switch (kind) {
            case 0:
                playerListener.B(this.b.e);
                break;
            default:
                playerListener.m0(this.b.f);
                break;
        }
    }
}
