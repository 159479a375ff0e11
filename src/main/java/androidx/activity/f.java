/*
 * Routes lifecycle events to one of two handlers, chosen by kind. Kind 0 casts the target to j and
 * calls j.L0; any other kind casts it to the navigation h and calls h.a, passing the owner and
 * event through unchanged.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.h;

public final class f implements LifecycleEventObserver {

    // Selects which handler receives the lifecycle event.
    public final int kind;

    /**
     * Its runtime type must match kind, or the cast in onStateChanged throws ClassCastException.
     */
    public final Object target;

    public f(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                j.L0((j) this.target, lifecycleOwner, event);
                break;
            default:
                h.a((h) this.target, lifecycleOwner, event);
                break;
        }
    }
}
