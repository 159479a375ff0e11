/*
 * Produces a saved-state Bundle from one of three sources, chosen by kind: 0 calls j.M0, 1 calls
 * the fragment n.P0, and any other value calls SavedStateHandle.a. The target must have the type
 * its kind expects, or the cast throws ClassCastException.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

public final class g implements androidx.savedstate.c.c_2 {

    // Selects which owner supplies the saved state.
    public final int kind;

    public final Object target;

    public g(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.savedstate.c.c_2
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                return j.M0((j) this.target);
            case 1:
                return androidx.fragment.app.n.P0((androidx.fragment.app.n) this.target);
            default:
                return SavedStateHandle.a((SavedStateHandle) this.target);
        }
    }
}
