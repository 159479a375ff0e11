/*
 * Callback that receives a non-null exception from whatever code holds the listener.
 */
package in.zennobex.android.core.util;

import org.jetbrains.annotations.NotNull;

public interface ErrorListener {

    void onError(@NotNull Exception e);
}
