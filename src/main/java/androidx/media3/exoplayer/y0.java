/*
 * Runnable that forwards a load event to the listener obtained through c1.c from the c1 that owns
 * b. The pair supplies an Integer and a z.b, and mode picks the callback.
 */
package androidx.media3.exoplayer;

import android.util.Pair;

public final class y0 implements Runnable {
    public final c1.a b;
    public final Pair c;
    public final androidx.media3.exoplayer.source.u d;
    public final androidx.media3.exoplayer.source.x e;
    public final int a;

    public y0(c1.a owner, Pair pair, androidx.media3.exoplayer.source.u loadEventInfo, androidx.media3.exoplayer.source.x mediaLoadData, int mode) {
        this.a = mode;
        this.b = owner;
        this.c = pair;
        this.d = loadEventInfo;
        this.e = mediaLoadData;
    }

    @Override
    public final void run() {
        // a selects which listener callback is forwarded
        switch (this.a) {
            case 0:
                // The pair must hold an Integer first and a z.b second, or the casts throw
                // ClassCastException.
                c1.c(b.this$0).R((Integer) c.first, (androidx.media3.exoplayer.source.z.b) c.second, d, e);
                break;
            // Every mode other than 0 falls through to S, so for example mode 1 and mode 5 behave
            // the same way.
            default:
                c1.c(b.this$0).S((Integer) c.first, (androidx.media3.exoplayer.source.z.b) c.second, d, e);
                break;
        }
    }
}
