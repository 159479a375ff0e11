/*
 * Reacts to the a callback by calling c1.a on the owning c1; the source and data arguments are
 * ignored, so every callback triggers the same action.
 */
package androidx.media3.exoplayer;

public final class x0 implements androidx.media3.exoplayer.source.z.c {
    public final c1 a;

    public x0(c1 owner) {
        this.a = owner;
    }

    @Override
    public final void a(androidx.media3.exoplayer.source.z source, androidx.media3.common.a0 data) {
        c1.a(this.a);
    }
}
