/*
 * Reports a chosen SKU with its source and whether it is the last one.
 */
package in.zennobex.android.interfaces;

import in.zennobex.android.api.response.ProductDetailResponse;

public interface TabMarkerCallback {
    void onSkuSelected(ProductDetailResponse.SimpleSku sku, String source, boolean isLastSku);
}
