package in.zennobex.android.application.observers;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no state or behaviour of its own; the single shared instance is reachable only through
 * INSTANCE because the constructor is private.
 */
public final class AppStateObserver {
    @NotNull
    public static final AppStateObserver INSTANCE = new AppStateObserver();

    private AppStateObserver() {
    }
}
