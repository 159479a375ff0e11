/*
 * Holds one Gson instance, created with the repository, and exposes it.
 */
package in.zennobex.android.components.base;

import com.google.gson.Gson;

public class BaseRepository {
    private final Gson gson;
    public BaseRepository() {
        gson = new Gson();
    }

    public final Gson getGson() {
        return this.gson;
    }
}
