/*
 * Receives a loaded ProductPlp plus a load-more flag, or an int error code with a @NotNull
 * message.
 */
package in.zennobex.android.components;

import in.zennobex.android.api.model.ProductPlp;

import org.jetbrains.annotations.NotNull;

public interface ProductPlpCallback {
    void onProductsLoaded(ProductPlp productPlp, boolean isLoadMore);
    void onError(int code, @NotNull String message);
}
