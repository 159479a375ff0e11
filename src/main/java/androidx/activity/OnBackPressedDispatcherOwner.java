/*
 * Lifecycle owner that must also return a non-null d0 from getOnBackPressedDispatcher.
 */
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public interface OnBackPressedDispatcherOwner extends LifecycleOwner {
    @NotNull
    d0 getOnBackPressedDispatcher();
}
