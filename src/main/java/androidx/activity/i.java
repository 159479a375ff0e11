/*
 * Lifecycle observer holding a d0 and a j, which forwards each state change, with owner and event,
 * to the static j.H0, dispatcher first.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class i implements LifecycleEventObserver {

    public final d0 dispatcher;

    public final j host;

    public i(j host, d0 dispatcher) {
        this.dispatcher = dispatcher;
        this.host = host;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        j.H0(this.dispatcher, this.host, lifecycleOwner, event);
    }
}
