/*
 * Exposes a single, eagerly created, stateless instance; the private constructor stops other code
 * from creating more.
 */
package in.zennobex.android.util.autocomplete;

import org.jetbrains.annotations.NotNull;

public final class AutocompleteSingleton {

    @NotNull
    public static final AutocompleteSingleton instance = new AutocompleteSingleton();

    private AutocompleteSingleton() {
    }
}
