/*
 * Creates one Gson instance when the provider is built and returns that same instance from every
 * getGson call.
 */
package in.zennobex.android.core.providers;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

public final class GsonProvider {

    @NotNull
    private final Gson gson = new Gson();

    @NotNull
    public final Gson getGson() {
        return this.gson;
    }
}
