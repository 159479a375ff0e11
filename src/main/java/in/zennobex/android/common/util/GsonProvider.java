/*
 * Shares one Gson: getInstance creates the provider on its first call, synchronized so concurrent
 * first calls build just one, and getGson returns its Gson.
 */
package in.zennobex.android.common.util;

import com.google.gson.Gson;

public final class GsonProvider {

    private static GsonProvider gsonProvider;
    private Gson gson;

    private GsonProvider () {
        gson = new Gson();
    }

    public static synchronized GsonProvider getInstance () {
        if (gsonProvider == null) {
            gsonProvider = new GsonProvider();
        }
        return gsonProvider;
    }

    public Gson getGson() {
        return gson;
    }
}
