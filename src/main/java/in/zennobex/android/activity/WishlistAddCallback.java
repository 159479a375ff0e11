/*
 * Handles the add-to-wishlist reply on the product detail page. A successful HTTP reply marks the
 * product as wishlisted and increments the shared counter. When a SKU is selected and details
 * exist, it also sends an analytics event built from the SKU, the product details and the SKU's
 * attributes. The wishlist item id from the reply is stored on the details when both are present.
 * Unsuccessful replies and network errors show the "not done" snackbar.
 */
package in.zennobex.android.activity;

import android.text.TextUtils;

import in.zennobex.android.R;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.api.response.WishListResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.components.toast.ToastUtils;
import in.zennobex.android.components.util.WishlistCounter;
import in.zennobex.android.db.AppPreferences;

import java.util.HashMap;

import retrofit2.Response;

public final class WishlistAddCallback extends HSRetrofitCallback<WishListResponse> {

    public final ProductDetailResponse detailResponse;
    
    public final ProductDetailPageActivityNew productActivity;
    
    public WishlistAddCallback(ProductDetailPageActivityNew productActivity, ProductDetailResponse detailResponse) {
        this.productActivity = productActivity;
        this.detailResponse = detailResponse;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.showSnackbarIfAllowed(productActivity.getApplicationContext(), 2, productActivity.getString(R.string.wishlist_not_done));
    }

    @Override
    public void onResponse(Response<WishListResponse> response) {
        // These stay null unless the selected SKU has an attribute of that name, so the event gets
        // null for each missing one.
        String hbt = null;
        String taste = null;
        String style = null;
        String season = null;
        String character = null;
        String pattern = null;
        String weave = null;

        if (response != null && response.isSuccessful()) {
            ProductDetailPageActivityNew.setWishListState(productActivity, true);
            WishlistCounter.increment();
            // Names are lower-cased before use as keys, so "Season" and "SEASON" both match
            // "season". Null entries and those with an empty name or value are skipped, and a
            // later duplicate name replaces an earlier value.
            if (productActivity.selectedSku != null && productActivity.selectedSku.attrs != null && !productActivity.selectedSku.attrs.isEmpty()) {
                HashMap<String, String> skuMap = new HashMap<>();
                for (int i = 0; i < productActivity.selectedSku.attrs.size(); i++) {
                    ProductDetailResponse.Attribute attribute = productActivity.selectedSku.attrs.get(i);
                    if (attribute != null) {
                        String attrName = attribute.name;
                        String attrValue = attribute.value;
                        if (!TextUtils.isEmpty(attrName) && !TextUtils.isEmpty(attrValue)) {
                            skuMap.put(attrName.toLowerCase(), attrValue);
                        }
                    }
                }
                hbt = skuMap.get("hbt");
                taste = skuMap.get("taste");
                style = skuMap.get("style");
                season = skuMap.get("season");
                character = skuMap.get("character");
                pattern = skuMap.get("pattern");
                weave = skuMap.get("weave");
            }

            String defaultImgLink = null;
            // Only the first image is considered, and only its full-size link; otherwise the event
            // gets a null image.
            if (detailResponse != null && detailResponse.imgurls != null && !detailResponse.imgurls.isEmpty()) {
                ProductDetailResponse.ImgUrl imgUrl = detailResponse.imgurls.get(0);
                if (imgUrl != null && imgUrl.imgUrlFull != null) {
                    defaultImgLink = imgUrl.imgUrlFull;
                }
            }

            // Needs both a selected SKU and product details; without either, the wishlist state
            // and counter still change but no event is sent.
            if (productActivity.selectedSku != null && detailResponse != null) {
                // The value is the retail price times the selected index, so 499 with index 2
                // sends 998. The discount goes as text, for example 20 becomes "20% off". The
                // change flag is true only when a SKU was both selected and changed.
                AnalyticsHelper.getInstance().trackProductAddedToWishlist("Product details", Integer.parseInt(detailResponse.id), productActivity.selectedSku.skuId, productActivity.selectedSku.retailPrice, productActivity.selectedSku.regularPrice, productActivity.selectedSku.discount + "% off", ProductDetailPageActivityNew.getSelectedIndex(productActivity),
                        productActivity.selectedSku.retailPrice * ProductDetailPageActivityNew.getSelectedIndex(productActivity), productActivity.selectedSku.deliveryDate, productActivity.selectedSku.maxDeliveryDays, productActivity.selectedSku.productName, detailResponse.categoryName, detailResponse.subcategoryName, detailResponse.productTypeName, detailResponse.brandName, productActivity.selectedSku.gender, productActivity.selectedSku.fromAge, productActivity.selectedSku.toAge, productActivity.selectedSku.isPresale == 1,
                        productActivity.selectedSku.onSale == 1, productActivity.getAttributeValue("colour"), productActivity.getAttributeValue("size"), ProductDetailPageActivityNew.getLocalAddFromDetails(productActivity), taste,
                        hbt, productActivity.selectedSku.merchType, detailResponse.country, 0, null, AppPreferences.getAtcUserType(),
                        ProductDetailPageActivityNew.getImageCount(productActivity), productActivity.skuSelected && productActivity.skuChanged, "Wishlist button", defaultImgLink, style,
                        season, pattern, character, weave,
                        detailResponse.subProductTypeName, false, "", productActivity.getAPlusAnalytics(false), ProductDetailPageActivityNew.getSourceTileType(productActivity));
            }
            // Skipped when the reply body or the details are null, in which case the details keep
            // their previous wishlist id.
            if (!(response.body() == null || detailResponse == null)) {
                detailResponse.wishlistId = response.body().wishlistItemId;
            }
            return;
        }
        ToastUtils.showSnackbarIfAllowed(productActivity.getApplicationContext(), 2, productActivity.getString(R.string.wishlist_not_done));
    }
}
