/*
 * Back-press callback that hands itself to a wrapped Kotlin function whenever d is called, with
 * the initial enabled flag passed to the superclass.
 */
package androidx.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class g0 extends OnBackPressedCallback {

    public final Function1<OnBackPressedCallback, Unit> callback;

    public g0(boolean enabled, Function1<? super c0, Unit> function1) {
        super(enabled);
        // An unchecked cast stores the function typed for this callback's own class.
        this.callback = (Function1<OnBackPressedCallback, Unit>) function1;
    }

    // Passes this instance to the wrapped function.
    @Override // androidx.activity.c0
    public final void d() {
        this.callback.invoke(this);
    }
}
