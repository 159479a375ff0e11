/*
 * Non-instantiable holder exposing a single shared instance and nothing else.
 */
package in.zennobex.android.hsplp.util;

import org.jetbrains.annotations.NotNull;

public final class ImageLoader {

    private ImageLoader() {
    }

    @NotNull
    public static final ImageLoader INSTANCE = new ImageLoader();
}
