/*
 * Handles the product-detail network result for ProductDetailPageActivityNew. On every outcome it
 * clears the add-to-cart user type, hides the content frame and dismisses the progress indicator.
 * A success body fills the activity's fields (stock total, size picker, selected SKU, delivery
 * info, promo offer) and first shows and enables every action button. onResponse then picks one
 * bottom-button state from the upcoming flag, the one-size or single-SKU flags, the quantity, the
 * wishlist permission, the notify flag and the FROM_SCREEN extra; this chain runs for error
 * replies too. Apart from the early return for a body with no SKUs, both callbacks end by calling
 * onComponentLoaded and then stopping the page trace when one is set.
 */
package in.zennobex.android.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import in.zennobex.android.R;
import in.zennobex.android.adapter.SkuSizePickerAdapter;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.helper.ScreenMetrics;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.DimensionUtil;

import java.util.Objects;

import retrofit2.Response;

/**
 * Class representing the Retrofit Callback for Product Detail Page.
 */
public final class ProductDetailCallback extends HSRetrofitCallback<ProductDetailResponse> {

    /**
     * This is the screen whose views and fields this callback writes; its other state is reached
     * through static accessors that take the activity.
     */
    public final ProductDetailPageActivityNew activity;

    public ProductDetailCallback(final ProductDetailPageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(final Throwable t) {
        // This is cleared before any UI work, the same as at the start of onResponse.
        ProductDetailPageActivityNew.clearAddToCartUserType(activity);
        activity.binding.contentFrame.setVisibility(View.GONE);
        activity.dismissProgress();
        displayFailureMessage(activity, null, true);
        // The component is marked loaded even on failure, and before the trace is stopped,
        // matching the end of onResponse.
        activity.onComponentLoaded();
        // The trace accessor can return null, so stop is guarded.
        if (ProductDetailPageActivityNew.getPdpTrace(activity) != null) {
            ProductDetailPageActivityNew.getPdpTrace(activity).stop();
        }
    }

    @Override
    public final void onResponse(final Response<ProductDetailResponse> response) {
        ProductDetailPageActivityNew.clearAddToCartUserType(activity);
        activity.binding.contentFrame.setVisibility(View.GONE);
        activity.dismissProgress();
        // A null or non-2xx response shows the failure message but does not return. It still
        // reaches the button-state chain below, which then works from whatever flags the activity
        // already holds.
        if (response == null || !response.isSuccessful()) {
            displayFailureMessage(activity, response);
        } else if (Objects.nonNull(response.body()) && "success"
                .equalsIgnoreCase(response.body().action)) {

            // The image count is set only when the URL list is non-null; an empty list sets it to
            // 0.
            if (response.body().imgurls != null)
                ProductDetailPageActivityNew.setImageCount(activity, response.body().imgurls.size());

            // Quantity is recomputed as the sum of availableQuantity over every SKU, replacing
            // whatever the server sent. For example, SKUs with 2, 0 and 3 give 5. simpleSkus is
            // read here without a null check, so a success body must carry the list.
            response.body().quantity = 0;
            for (int i = 0; i < response.body().simpleSkus.size(); i++) {
                response.body().quantity += response.body().simpleSkus.get(i).availableQuantity;
            }

            activity.hasSizeChart = response.body().hasSizeChart;

            // Every action button is shown and enabled up front, and the branches further down
            // hide, relabel or disable them.
            activity.binding.toolbarBinding.container.setVisibility(View.VISIBLE);
            activity.binding.toolbarBinding.container.setEnabled(true);
            activity.binding.toolbarBinding.bottomButton.setVisibility(View.VISIBLE);
            activity.binding.toolbarBinding.bottomButton.setEnabled(true);
            activity.binding.toolbarBinding.button.setVisibility(View.VISIBLE);
            activity.binding.toolbarBinding.button.setEnabled(true);
            ProductDetailPageActivityNew.getShareTheProduct(activity).setVisibility(View.VISIBLE);
            ProductDetailPageActivityNew.getShareTheProduct(activity).setEnabled(true);

            ProductDetailPageActivityNew.getAddToCart(activity).setVisibility(View.VISIBLE);
            ProductDetailPageActivityNew.getAddToCart(activity).setEnabled(true);

            ProductDetailPageActivityNew.getBuyNow(activity).setVisibility(View.VISIBLE);
            ProductDetailPageActivityNew.getBuyNow(activity).setEnabled(true);

            // Image indicators are built only for a non-empty image list.
            if (Objects.nonNull(response.body().imgurls) && !response.body().imgurls.isEmpty()) {
                ProductDetailPageActivityNew.setupImageIndicators(activity, response.body().imgurls);
            }
            if (ProductDetailPageActivityNew.getProductAdapter(activity) != null) {
                ProductDetailPageActivityNew.getProductAdapter(activity).updateSectionList(response.body(), ProductDetailPageActivityNew.isFromUpcoming(activity));
            }
            // With no SKUs the buttons stay visible but disabled, and the method returns here.
            // That skips the button-state chain, onComponentLoaded and the trace stop.
            if (response.body().simpleSkus.isEmpty()) {
                activity.binding.toolbarBinding.container.setEnabled(false);
                activity.binding.toolbarBinding.bottomButton.setEnabled(false);
                activity.binding.toolbarBinding.button.setEnabled(false);
                ProductDetailPageActivityNew.getShareTheProduct(activity).setEnabled(false);
                ProductDetailPageActivityNew.getAddToCart(activity).setEnabled(false);
                ProductDetailPageActivityNew.getBuyNow(activity).setEnabled(false);
                return;
            }
            // The first SKU supplies the attributes and gender passed to the product info, even
            // when a different in-stock SKU is selected below.
            final ProductDetailResponse.SimpleSku defaultSku =
                    response.body().simpleSkus.get(0);

            // The product counts as out of stock exactly when the summed quantity is zero.
            activity.isOutOfStock =
                    response.body().quantity == 0;

            // A wishlist flag of 1 from the intent hides the wishlist text view.
            if (ProductDetailPageActivityNew.getCanWishListFromIntent(activity) == 1) {
                ProductDetailPageActivityNew.getWishlistTextView(activity).setVisibility(View.GONE);
            }
            ProductDetailPageActivityNew.setBoutiqueRestTime(activity, response.body().restTime);

            // For any non-empty SKU list, every branch here leaves isOneSize false, so the
            // size-picker setup below always runs on this path.
            if (Objects.nonNull(response.body().simpleSkus) && !response.body().simpleSkus.isEmpty()) {
                if (response.body().simpleSkus.size() > 1) {
                    activity.isOneSize = false;
                } else if (response.body().simpleSkus.size() == 1) {
                    activity.isOneSize = false;
                    for (ProductDetailResponse.Attribute attributeValue : response.body().simpleSkus.get(0).attrs) {
                        if (attributeValue.name.equalsIgnoreCase("size")
                                && !attributeValue.value.equalsIgnoreCase("one size")) {
                            activity.isOneSize = false;
                            break;
                        }
                    }
                }
            }
            if (!activity.isOneSize) {
                // The adapter, its container height and its serviceable flag are set only on the
                // first response; later responses only replace the items.
                if (activity.sizePickerAdapter == null) {
                    activity.sizePickerAdapter = new SkuSizePickerAdapter(activity, activity.skuSelectionListener, false, response.body().showSizePickerDropdown);
                    if (response.body().simpleSkus != null && !response.body().simpleSkus.isEmpty()) {
                        // The height is 48 dp per SKU, capped at 168 dp. For example, 2 SKUs give
                        // 96 dp and 3 give 144 dp, while 4 would give 192 and so are held at 168.
                        activity.sizePickerHeight = (response.body().simpleSkus.size() * 48 < 168) ? response.body().simpleSkus.size() * 48 : 168;
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(activity.sizePickerHeight, activity));
                        layoutParams.height = (AppUtils.dpToPx(activity.sizePickerHeight, activity));
                        activity.sizePickerContainer.setLayoutParams(layoutParams);
                    }
                    activity.sizePickerList.setAdapter(activity.sizePickerAdapter);
                    activity.sizePickerAdapter.setServiceable(response.body().serviceable);
                }
                activity.sizePickerAdapter.setItems((response.body().simpleSkus));
            }
            // The age-size picker is populated whatever the value of isOneSize.
            ProductDetailPageActivityNew.populateAgeSizePicker(activity, response.body());

            // The body is stored on the activity before the helper calls below, which take only
            // the activity and so read state from it.
            activity.productDetail = response.body();
            ProductDetailPageActivityNew.getSizeChartTextAgePicker(activity).setOnClickListener(v -> activity.openSizeChart("see_size_guide"));
            ProductDetailPageActivityNew.setSkus(activity, response.body().simpleSkus);
            // Select the first SKU that is in stock
            if (Objects.nonNull(response.body().simpleSkus) && !response.body().simpleSkus.isEmpty()) {
                // With quantities 0, 2 and 5 the second SKU is chosen. A selectedSku left from an
                // earlier response is replaced only if some SKU is in stock.
                for (int i = 0; i < response.body().simpleSkus.size(); i++) {
                    if (response.body().simpleSkus.get(i).availableQuantity > 0) {
                        activity.selectedSku = response.body().simpleSkus.get(i);
                        break;
                    }
                }
            }
            // When nothing is in stock and nothing was selected before, the first SKU is used, so
            // selectedSku is non-null for the calls below.
            if (activity.selectedSku == null) {
                activity.selectedSku = response.body().simpleSkus.get(0);
            }
            // Doorways are fetched only after selectedSku has been settled.
            ProductDetailPageActivityNew.fetchDoorways(activity);

            // With cues present, the area spans the full screen width, and its height comes from
            // scaling that width by the aspect-ratio helper.
            if (response.body().visualCues != null && !response.body().visualCues.isEmpty()) {
                ProductDetailPageActivityNew.getRlVisualClues(activity).setVisibility(View.VISIBLE);
                ProductDetailPageActivityNew.getRlVisualClues(activity).getLayoutParams()
                        .height = DimensionUtil.scaleByAspectRatio(ScreenMetrics.screenWidth);
                ProductDetailPageActivityNew.getRlVisualClues(activity).getLayoutParams().width = ScreenMetrics.screenWidth;
                activity.addVisualCues(response.body().visualCues);
            } else {
                ProductDetailPageActivityNew.getRlVisualClues(activity).setVisibility(View.GONE);
            }
            // The brand name becomes the title only when a title exists but is blank; a null title
            // is left as it is.
            if (ProductDetailPageActivityNew.getPdpTitle(activity) != null && ProductDetailPageActivityNew.getPdpTitle(activity).trim().length() == 0) {
                ProductDetailPageActivityNew.setPdpTitle(activity, response.body().brandName);
            }

            // Refreshing the selected SKU happens after the SKU list, selection and title are in
            // place.
            ProductDetailPageActivityNew.refreshSelectedSku(activity);
            ProductDetailPageActivityNew.bindAPlusContent(activity, response.body());
            ProductDetailPageActivityNew.logFacebookProductEvent(activity);
            ProductDetailPageActivityNew.getDetailsDescription(activity).setText(response.body().productDetailInfo);
            ProductDetailPageActivityNew.setProductShippingInfo(activity, response.body().shippingReturnInfo);
            // selectedSku supplies the per-SKU shipping info and defaultSku supplies the
            // attributes and gender. A missing dropdown label is passed as an empty string.
            ProductDetailPageActivityNew.getProductAdapter(activity).setProductInfo(response.body().productDesc, activity.selectedSku.shippingReturnInfoForSku, response.body().shippingReturnInfo, response.body().moreInfo, defaultSku.attrs, response.body().productLevelAttrList, defaultSku.gender, response.body().isEddDifferentForSKUs, response.body().isReturnInfoDifferentForSKUs, TextUtils.isEmpty(response.body().sizePickerDropdownLabel) ? "" : response.body().sizePickerDropdownLabel, response.body().showSizePickerDropdown);
            // Delivery info is bound with a null second argument, and only then is the adapter
            // attached to the expandable list.
            ProductDetailPageActivityNew.getProductAdapter(activity).bindDeliveryInfo(response.body(), null);
            activity.binding.expandableList.setAdapter(ProductDetailPageActivityNew.getProductAdapter(activity));
            activity.updateDeliveryInfo(response.body(), null);
            // An upcoming product is never treated as single-SKU, even with exactly one SKU.
            activity.isSingleSku = !ProductDetailPageActivityNew.isFromUpcoming(activity)
                    && Objects.nonNull(response.body().simpleSkus)
                    && response.body().simpleSkus.size() == 1;
            ProductDetailPageActivityNew.setWishListState(activity, response.body().isWishlisted);

            // Get Promo Offers
            boolean showPromoText = false;
            // showPromoText is true only when an offer exists with at least one card, and it is
            // forwarded to product-view tracking.
            if (response.body().offer != null) {
                showPromoText = response.body().offer.cardCount > 0;
                activity.promoOffer = response.body().offer;
                ProductDetailPageActivityNew.bindPromoLayout(activity);
            }
            // Set quantity
            ProductDetailPageActivityNew.setQuantity(activity, response.body().quantity);
            // Product view tracking
            ProductDetailPageActivityNew.trackProductViewed(activity, response.body(), showPromoText);
        } else {
            // A successful HTTP reply whose action is not success, or which has no body, goes to
            // the shared error handler; in the second case that handler receives a null body.
            AppUtils.handleErrorResponse(
                    activity,
                    response.body(),
                    null
            );
        }
        // From here the first matching branch sets the buttons. An upcoming product applies
        // markNotify and notify-me labels with everything enabled, then hides every button, the
        // button panel and the divider.
        if (ProductDetailPageActivityNew.isFromUpcoming(activity)) {
            ProductDetailPageActivityNew.markNotify(activity);
            ProductDetailPageActivityNew.setBottomButtonText(activity, activity.getString(R.string.notify_me));
            activity.binding.toolbarBinding.bottomButton.setText(activity.getString(R.string.notify_me));
            activity.binding.toolbarBinding.bottomButton.setEnabled(true);
            activity.binding.toolbarBinding.button.setText(activity.getString(R.string.notify_me));
            activity.binding.toolbarBinding.button.setEnabled(true);
            ProductDetailPageActivityNew.getShareTheProduct(activity).setEnabled(true);
            ProductDetailPageActivityNew.getAddToCart(activity).setText(ProductDetailPageActivityNew.getBottomButtonText(activity));
            ProductDetailPageActivityNew.getAddToCart(activity).setEnabled(true);
            ProductDetailPageActivityNew.getBuyNow(activity).setText(activity.getString(R.string.notify_me));
            ProductDetailPageActivityNew.getBuyNow(activity).setEnabled(true);
            activity.binding.toolbarBinding.container.setVisibility(View.GONE);
            activity.binding.toolbarBinding.bottomButton.setVisibility(View.GONE);
            activity.binding.toolbarBinding.button.setVisibility(View.GONE);
            ProductDetailPageActivityNew.getShareTheProduct(activity).setVisibility(View.GONE);
            ProductDetailPageActivityNew.getBuyNow(activity).setVisibility(View.GONE);
            ProductDetailPageActivityNew.getShareTheProduct(activity).setVisibility(View.GONE);
            ProductDetailPageActivityNew.getAddToCart(activity).setVisibility(View.GONE);
            ProductDetailPageActivityNew.getButtonPanelGroup(activity).setVisibility(View.GONE);
            ProductDetailPageActivityNew.getAddToCartDivider(activity).setVisibility(View.GONE);
        } else if (activity.isOneSize || activity.isSingleSku) {
            // Outside the cart flow, a positive page quantity gives add-to-bag and buy-now labels
            // while leaving the buttons visible.
            if (!"Cart".equalsIgnoreCase(activity.getIntent().getStringExtra(
                    "FROM_SCREEN"))
                    && ProductDetailPageActivityNew.getQuantity(activity) > 0) {
                activity.binding.toolbarBinding.bottomButton
                        .setText(activity.getString(R.string.add_to_bag_txt));
                activity.binding.toolbarBinding.button
                        .setText(activity.getString(R.string.buy_now));
                ProductDetailPageActivityNew.getAddToCart(activity).setText(activity.getString(R.string.add_to_bag_txt));
                ProductDetailPageActivityNew.getBuyNow(activity).setText(activity.getString(R.string.buy_now));
            } else if (activity.selectedSku.availableQuantity > 0) {
                activity.binding.toolbarBinding.bottomButton.setText(activity.getString(R.string.add_to_bag_txt));
                activity.binding.toolbarBinding.button.setText(activity.getString(R.string.buy_now));
                ProductDetailPageActivityNew.getAddToCart(activity).setText(activity.getString(R.string.add_to_bag_txt));
                ProductDetailPageActivityNew.getBuyNow(activity).setText(activity.getString(R.string.buy_now));
            } else if (activity.isNotifyEnabled) {
                ProductDetailPageActivityNew.markNotify(activity);
                ProductDetailPageActivityNew.setBottomButtonText(activity, activity.getString(R.string.notify_me));
                activity.binding.toolbarBinding.bottomButton.setText(activity.getString(R.string.notify_me));
                activity.binding.toolbarBinding.button.setText(activity.getString(R.string.notify_me));
                ProductDetailPageActivityNew.getAddToCart(activity).setText(activity.getString(R.string.notify_me));
                ProductDetailPageActivityNew.getBuyNow(activity).setText(activity.getString(R.string.notify_me));
                activity.notifyMeView.setVisibility(View.VISIBLE);
                activity.binding.toolbarBinding.container.setVisibility(View.GONE);
                activity.binding.toolbarBinding.bottomButton.setVisibility(View.GONE);
                activity.binding.toolbarBinding.button.setVisibility(View.GONE);
                ProductDetailPageActivityNew.getShareTheProduct(activity).setVisibility(View.GONE);
                ProductDetailPageActivityNew.getBuyNow(activity).setVisibility(View.GONE);
                ProductDetailPageActivityNew.getAddToCart(activity).setVisibility(View.GONE);
                ProductDetailPageActivityNew.getButtonPanelGroup(activity).setVisibility(View.GONE);
                ProductDetailPageActivityNew.getAddToCartDivider(activity).setVisibility(View.GONE);

            }
        } else if (ProductDetailPageActivityNew.getQuantity(activity) == 0
                && (ProductDetailPageActivityNew.getCanWishListFromIntent(activity) == 1 || activity.isNotifyEnabled)) {
            // For zero stock with wishlist permission or notify enabled, the stored bottom text
            // becomes notify me while the toolbar buttons read add to wish list. The whole buy
            // area is then hidden after markNotify.
            ProductDetailPageActivityNew.setBottomButtonText(activity, activity.getString(R.string.notify_me));
            activity.binding.toolbarBinding.bottomButton
                    .setText(activity.getString(R.string.add_to_wish_list));
            activity.binding.toolbarBinding.bottomButton.setEnabled(true);
            activity.binding.toolbarBinding.button
                    .setText(activity.getString(R.string.add_to_wish_list));
            activity.binding.toolbarBinding.button.setEnabled(true);
            ProductDetailPageActivityNew.getAddToCart(activity).setText(ProductDetailPageActivityNew.getBottomButtonText(activity));
            ProductDetailPageActivityNew.getBuyNow(activity).setText(activity.getString(R.string.add_to_wish_list));
            ProductDetailPageActivityNew.getShareTheProduct(activity).setEnabled(true);
            ProductDetailPageActivityNew.getBuyNow(activity).setEnabled(true);
            ProductDetailPageActivityNew.getAddToCart(activity).setEnabled(true);
            // The notify-me view is hidden only when out of stock; otherwise its visibility stays
            // as it was.
            if (activity.isOutOfStock) {
                activity.notifyMeView.setVisibility(View.GONE);
            }

            ProductDetailPageActivityNew.markNotify(activity);
            activity.binding.toolbarBinding.container.setVisibility(View.GONE);
            activity.binding.toolbarBinding.bottomButton.setVisibility(View.GONE);
            activity.binding.toolbarBinding.button.setVisibility(View.GONE);
            ProductDetailPageActivityNew.getShareTheProduct(activity).setVisibility(View.GONE);
            ProductDetailPageActivityNew.getBuyNow(activity).setVisibility(View.GONE);
            ProductDetailPageActivityNew.getAddToCart(activity).setVisibility(View.GONE);
            ProductDetailPageActivityNew.getButtonPanelGroup(activity).setVisibility(View.GONE);
            ProductDetailPageActivityNew.getAddToCartDivider(activity).setVisibility(View.GONE);
        } else if ("Cart".equalsIgnoreCase(activity.getIntent().getStringExtra(
                "FROM_SCREEN"))
                && activity.selectedSku != null
                && activity.selectedSku.availableQuantity == 0 && activity.isNotifyEnabled) {
            // Cart entry with a sold-out selected SKU and notify enabled gets the same labels as
            // the branch above and also enables the toolbar container, before the buy area is
            // hidden.
            ProductDetailPageActivityNew.setBottomButtonText(activity, activity.getString(R.string.notify_me));
            activity.binding.toolbarBinding.bottomButton
                    .setText(activity.getString(R.string.add_to_wish_list));
            activity.binding.toolbarBinding.bottomButton.setEnabled(true);
            activity.binding.toolbarBinding.button
                    .setText(activity.getString(R.string.add_to_wish_list));
            activity.binding.toolbarBinding.button.setEnabled(true);
            activity.binding.toolbarBinding.container.setEnabled(true);
            ProductDetailPageActivityNew.getShareTheProduct(activity).setEnabled(true);
            ProductDetailPageActivityNew.getAddToCart(activity).setText(ProductDetailPageActivityNew.getBottomButtonText(activity));
            ProductDetailPageActivityNew.getAddToCart(activity).setEnabled(true);
            ProductDetailPageActivityNew.getBuyNow(activity).setText(activity.getString(R.string.add_to_wish_list));
            ProductDetailPageActivityNew.getBuyNow(activity).setEnabled(true);
            if (activity.isOutOfStock) {
                activity.notifyMeView.setVisibility(View.GONE);
            }

            ProductDetailPageActivityNew.markNotify(activity);
            activity.binding.toolbarBinding.container.setVisibility(View.GONE);
            activity.binding.toolbarBinding.bottomButton.setVisibility(View.GONE);
            activity.binding.toolbarBinding.button.setVisibility(View.GONE);
            ProductDetailPageActivityNew.getShareTheProduct(activity).setVisibility(View.GONE);
            ProductDetailPageActivityNew.getBuyNow(activity).setVisibility(View.GONE);
            ProductDetailPageActivityNew.getAddToCart(activity).setVisibility(View.GONE);
            ProductDetailPageActivityNew.getButtonPanelGroup(activity).setVisibility(View.GONE);
            ProductDetailPageActivityNew.getAddToCartDivider(activity).setVisibility(View.GONE);

        } else {
            // In the fallback, being out of stock hides the buy area. The labels are still set
            // either way, from the stored bottom text and buy now.
            if (activity.isOutOfStock) {
                ProductDetailPageActivityNew.markNotify(activity);
                activity.binding.toolbarBinding.container.setVisibility(View.GONE);
                activity.binding.toolbarBinding.bottomButton.setVisibility(View.GONE);
                activity.binding.toolbarBinding.button.setVisibility(View.GONE);
                ProductDetailPageActivityNew.getShareTheProduct(activity).setVisibility(View.GONE);
                ProductDetailPageActivityNew.getBuyNow(activity).setVisibility(View.GONE);
                ProductDetailPageActivityNew.getAddToCart(activity).setVisibility(View.GONE);
                ProductDetailPageActivityNew.getButtonPanelGroup(activity).setVisibility(View.GONE);
                ProductDetailPageActivityNew.getAddToCartDivider(activity).setVisibility(View.GONE);
            }
            activity.binding.toolbarBinding.bottomButton
                    .setText(ProductDetailPageActivityNew.getBottomButtonText(activity));
            activity.binding.toolbarBinding.button.setText(activity.getString(R.string.buy_now));
            ProductDetailPageActivityNew.getAddToCart(activity).setText(ProductDetailPageActivityNew.getBottomButtonText(activity));
        }
        // This is reached by every response except the early return for a body with no SKUs.
        activity.onComponentLoaded();
        if (ProductDetailPageActivityNew.getPdpTrace(activity) != null) {
            ProductDetailPageActivityNew.getPdpTrace(activity).stop();
        }
    }
}
