/*
 * Holds no state or behaviour; its single instance is reachable through INSTANCE.
 */
package in.zennobex.android.application.observers;

import org.jetbrains.annotations.NotNull;

public final class ViewObserver {
    @NotNull
    public static final ViewObserver INSTANCE = new ViewObserver();

    private ViewObserver() {
    }
}
