/*
 * Defers one call until run, carrying up to three captured arguments. The id picks which call is
 * made, and the meaning of b, c and d differs for each id, so the constructor arguments must be
 * given in the order that id's branch expects.
 */
package androidx.media3.exoplayer;

import android.content.Context;
import android.util.Pair;

import com.appsflyer.internal.AFd1dSDK;
import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.internal.FetchedAppGateKeepersManager;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class u0 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public u0(Object first, Object second, Object third, int id) {
        this.a = id;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                v0.a((v0) this.b, (com.google.common.collect.z.a) this.c, (androidx.media3.exoplayer.source.z.b) this.d);
                break;
            case 1:
                // c must be a Pair whose first element is an Integer and whose second is a z.b.
                // Both are unpacked and passed on with d.
                c1.c(((c1.a) this.b).this$0).T((Integer) ((Pair) this.c).first, (androidx.media3.exoplayer.source.z.b) ((Pair) this.c).second, (androidx.media3.exoplayer.source.x) this.d);
                break;
            case 2:
                ((androidx.media3.exoplayer.drm.b) this.c).Q(((androidx.media3.exoplayer.drm.b.a) this.b).a, ((androidx.media3.exoplayer.drm.b.a) this.b).b, (Exception) this.d);
                break;
            case 3:
                androidx.work.impl.s.c((androidx.work.impl.s) this.b, (com.google.common.util.concurrent.f) this.c, (androidx.work.impl.y0) this.d);
                break;
            case 4:
                AFd1dSDK.b((AFd1dSDK) this.b, (Throwable) this.c, (String) this.d);
                break;
            case 5:
                Task.Companion.d((CancellationToken) this.b, (TaskCompletionSource) this.c, (Callable) this.d);
                break;
            case 6:
                // The Context is taken from the second slot and the first string from the first
                // slot, so the argument order differs from that of the other cases.
                FetchedAppGateKeepersManager.b((Context) this.c, (String) this.b, (String) this.d);
                break;
            // Calls the callable on the thread running this Runnable and attaches a listener to
            // the returned task through the given executor. Only an exception thrown by call
            // itself is reported to completionSource here. Failures of the returned task go
            // through the listener instead.
            default:
                Callable callable = (Callable) this.b;
                Executor executor = (Executor) this.c;
                com.google.android.gms.tasks.i completionSource = (com.google.android.gms.tasks.i) this.d;
                try {
                    com.google.android.gms.tasks.Task task = (com.google.android.gms.tasks.Task) callable.call();
                    h0 listener = new h0(completionSource, 7);
                    task.e(executor, listener);
                } catch (Exception exception) {
                    completionSource.b(exception);
                }
                break;
        }
    }
}
