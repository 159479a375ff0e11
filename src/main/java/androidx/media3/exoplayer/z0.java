/*
 * Runnable that bundles three unrelated tasks, chosen by kind, and reuses four untyped fields for
 * whichever task is selected. The meaning of d, e, b and c changes with kind, so the constructor
 * arguments must match the casts that the chosen branch performs.
 */
package androidx.media3.exoplayer;

import android.util.Pair;

import com.facebook.appevents.suggestedevents.ViewOnClickListener;

import org.json.JSONObject;

public final class z0 implements Runnable {
    public final Object d;
    public final Object e;
    public final Object b;
    public final Object c;
    public final int a;


    public z0(int kind, Object owner, Object pair, Object loadEventInfo, Object mediaLoadData) {
        this.a = kind;
        this.d = owner;
        this.e = pair;
        this.b = loadEventInfo;
        this.c = mediaLoadData;
    }

    @Override
    public final void run() {
        // a selects which of the bundled tasks runs
        switch (this.a) {
            case 0:
                CARRY_CASE0:
                {
                    // For kind 0, e is a Pair of an Integer and a z.b, and d is a c1.a whose
                    // owning c1 supplies the listener.
                    Pair pair = (Pair) e;
                    c1.c(((c1.a) d).this$0).G((Integer) pair.first, (androidx.media3.exoplayer.source.z.b) pair.second, (androidx.media3.exoplayer.source.u) b, (androidx.media3.exoplayer.source.x) c);
                }
                break;
            case 1:
                {
                    // For kind 1, d is a d0.a whose a and b fields become the first two arguments
                    // of G on the d0 held in e.
                    androidx.media3.exoplayer.source.d0.a dispatcher = (androidx.media3.exoplayer.source.d0.a) d;
                    ((androidx.media3.exoplayer.source.d0) e).G(dispatcher.a, dispatcher.b, (androidx.media3.exoplayer.source.u) b, (androidx.media3.exoplayer.source.x) c);
                }
                break;
            // Any kind other than 0 or 1 takes this branch, reading d as a JSONObject, e and c as
            // Strings and b as the click listener.
            default:
                ViewOnClickListener.a((JSONObject) d, (String) e, (ViewOnClickListener) b, (String) c);
        }
    }

}
