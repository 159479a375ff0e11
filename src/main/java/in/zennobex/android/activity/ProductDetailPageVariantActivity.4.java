package in.zennobex.android.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.perf.metrics.Trace;
import in.zennobex.android.R;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.AgeSizePickerAdapter;
import in.zennobex.android.adapter.DeliveryMessagesAdapter;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.adapter.RecommendedProductsAdapter;
import in.zennobex.android.analytics.AnalyticsTracker;
import in.zennobex.android.api.response.ProductAttributesListResponse;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.components.CustomProgressbar;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.UnScrollRecyclerView;
import in.zennobex.android.databinding.PdpLayoutBinding;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.DeliveryMessage;
import in.zennobex.android.model.ScrollEventDataModel;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.ErrorLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageVariantActivity extends BaseActivity
        implements View.OnClickListener, ClickActions.CarouselListener,
        CartActionListener, HorizontalScrollListener.HorizontalScrollCallback, ScrollHelper.OnSizeSelectedListener, GestureDetector.OnGestureListener,
        RecyclerView.r {
    private String pdpTitle;
    private ProductDetailAdapter mAdapter;
    private boolean showSizePicker;

    private String plpNameForScrollEvent;
    private Trace pdpTrace;
    private AgeSizePickerAdapter ageSizePickerAdapter;
    private Button atcButton;
    private PdpLayoutBinding binding;
    private String bottomButtonText;
    private long boutiqueRestTime;
    private Button buyNowButton;
    private boolean eddChanged;
    private boolean isInternationalPreorder;
    private boolean isReturnInfoDifferentForSKUs;
    private ProductAttributesListResponse mProductAttributesResponse;
    private int mProductId;
    private RecommendedProductsAdapter mRecommendedProductsAdapter;
    private List<ProductDetailResponse.SimpleSku> mSkus;
    private RecommendedProductsAdapter peopleAlsoLikeRecommendedProductsAdapter;
    private String preorderAction;
    private String preorderInfo;
    private int productID;
    private int quantity;
    private TextView restTime;
    private TextView seeSimilarTextView;
    private String selectedSize;
    private boolean serviceable;
    private boolean showSizePickerDropdown;
    private String sizePickerDropdownLabel;
    private TextView soldOutBadge;
    private TextView wishlistTextView;
    private String recoFilter;
    private boolean peopleAlsoLikeScrollEventStarted;
    private boolean showPeopleAlsoLikeCarousel;
    private String getAddToCartUserType;
    private Map<String, Object> localAttributionDataForScroll;

    // Adds the first full-size image url of the product to the event data
    public static void putImageUrl(ProductDetailResponse response, HashMap map) {
        if (response != null && response.imgurls != null && !response.imgurls.isEmpty()) {
            ProductDetailResponse.ImgUrl imgUrl = response.imgurls.get(0);
            if (imgUrl != null && imgUrl.imgUrlFull != null) {
                map.put("image_url", imgUrl.imgUrlFull);
            }
        }
    }

    // Returns the value of the sku's "size" attribute, or null if it has none
    public static String getSizeValue(ProductDetailResponse.SimpleSku sku) {
        if (sku != null && sku.attrs != null) {
            for (int i = 0; i < sku.attrs.size(); i++) {
                if (sku.attrs.get(i) != null && !TextUtils.isEmpty(sku.attrs.get(i).name)
                        && sku.attrs.get(i).name.equalsIgnoreCase("size")) {
                    return sku.attrs.get(i).value;
                }
            }
        }
        return null;
    }

    /**
     * Runs only when the selected sku is out of stock (quantity 0 or less) but wishlistable. It
     * clears selection on every sku and resets both bottom bar copies of the add-to-cart and
     * buy-now buttons to their default text and colour.
     */
    public final void clearUnavailableSelection() {
        if (selectedSku != null && selectedSku.availableQuantity <= 0 && selectedSku.isSelected &&
                selectedSku.canWishList == 1) {
            for (ProductDetailResponse.SimpleSku sku : mSkus) {
                sku.isSelected = false;
            }
            skuAdapter.notifyDataChanged();
            ageSizePickerAdapter.notifyDataChanged();
            // Both the field and setSelectedSku are cleared, so anything tied to the setter sees
            // the deselection too.
            selectedSku = null;
            setSelectedSku(null);
            binding.bottomBar.atcText.setText(bottomButtonText);
            binding.bottomBar.buyNowText.setText(getString(R.string.buy_now));
            binding.bottomBar.buyNowText.setTextColor(getResources().getColor(R.color.white));
            atcButton.setText(bottomButtonText);
            buyNowButton.setText(getString(R.string.buy_now));
            buyNowButton.setTextColor(getResources().getColor(R.color.white));
            hasSelectedSku = false;
        }
        // Shows the progress view whether or not a selection was cleared.
        if (showProgress) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
    }

    @Override
    public final void onCarouselScrolled(int item, String carouselName) {
        // Carousel names are matched case-insensitively; any other name is ignored.
        if (carouselName.equalsIgnoreCase("RecoCarousel")) {
            onRecommendedPageScrolled(item);
        } else if (carouselName.equalsIgnoreCase("peopleAlsoLikeCarousel")) {
            trackPeopleAlsoLikeScroll(item);
        }
    }

    private boolean scrollEventStarted;
    private int qtyCounter;
    private int imageCount;

    /**
     * Merges the shared carousel fields into the model's extra data. Values already in the model
     * go in last and so override the defaults and attribution set here.
     */
    public final void addScrollEventData(ScrollHelper scrollHelper, ScrollEventDataModel scrollEventDataModel, boolean isPeopleAlsoLikeCarousel) {
        if (scrollEventDataModel == null || scrollHelper == null) {
            return;
        }
        HashMap<String, Object> extraEventData = new HashMap<>();
        extraEventData.put("from_screen", getString(R.string.reco_products_from_screen));
        extraEventData.put("from_section", getString(R.string.rfy_products));
        extraEventData.put("reco_type", getString(R.string.reco_products_reco_type));
        if (!TextUtils.isEmpty(plpNameForScrollEvent)) {
            extraEventData.put("plp_name", plpNameForScrollEvent);
        }
        // total_tiles uses the people-also-like list for that carousel and the reco list
        // otherwise. It is left out when the chosen list is empty.
        if (isPeopleAlsoLikeCarousel && peopleAlsoLikeRecommendedProductsAdapter != null && !AppUtils.isNullOrEmpty(peopleAlsoLikeRecommendedProductsAdapter.productList)) {
            extraEventData.put("total_tiles", peopleAlsoLikeRecommendedProductsAdapter.productList.size());
        } else if (mRecommendedProductsAdapter != null && !AppUtils.isNullOrEmpty(mRecommendedProductsAdapter.productList)) {
            extraEventData.put("total_tiles", mRecommendedProductsAdapter.productList.size());
        }
        // scrolled_tiles is only added once at least one tile has scrolled.
        if (scrollHelper.getScrolledTiles() > 0) {
            extraEventData.put("scrolled_tiles", scrollHelper.getScrolledTiles());
        }
        if (localAttributionDataForScroll != null && localAttributionDataForScroll.size() > 0)
            extraEventData.putAll(localAttributionDataForScroll);

        if (scrollEventDataModel.getExtraEventData() != null) {
            extraEventData.putAll(scrollEventDataModel.getExtraEventData());
        }
        scrollEventDataModel.addAllExtraEventData(extraEventData);
    }

    public final void trackAndScrollToItem(String itemId, String itemName, boolean hasScrolledFast) {
        AnalyticsTracker.getInstance().trackCarouselScroll(imageCount, itemId, String.valueOf(mProductId), itemName);
        ProductDetailAdapter adapter = mAdapter;
        if (adapter != null) {
            // Scrolls to two rows past the adapter's count. The scroll is issued twice with the
            // same target, and the duration is 500 ms for a fast scroll or 750 ms otherwise.
            int position = adapter.getCount() + 2;
            binding.pdpRecycler.requestLayout();
            binding.pdpRecycler.smoothScrollToPositionFromTop(position, 0, hasScrolledFast ? 500 : 750);
            binding.pdpRecycler.smoothScrollToPositionFromTop(position, 0, hasScrolledFast ? 500 : 750);

        }
    }

    /**
     * Sends the scroll event once, tagged with the back-press trigger, then stops tracking.
     * Nothing is sent when the helper has no event data.
     */
    public final void sendScrollEvent(ScrollHelper scrollHelper, ScrollEventDataModel scrollEventDataModel, boolean isPeopleAlsoLikeCarousel) {
        if (scrollHelper == null || scrollEventDataModel == null)
            return;
        HashMap<String, Object> map = scrollHelper.getEventData();
        if (map != null) {
            addScrollEventData(scrollHelper, scrollEventDataModel, isPeopleAlsoLikeCarousel);
            HashMap<String, Object> triggerData = new HashMap<>();
            triggerData.put("trigger", getString(R.string.user_back_pressed));
            map.putAll(triggerData);
            if (scrollEventDataModel.getExtraEventData() != null) {
                map.putAll(scrollEventDataModel.getExtraEventData());
            }
            AnalyticsTracker.getInstance().sendEvent(scrollEventDataModel.getEventName(), map, false, false);
            scrollHelper.stopTracking();
        }
    }

    private boolean hasSelectedSizeFilter;

    /**
     * Builds and sends the select_size_clicked event. Any exception, including from a null product
     * or sku, is logged instead of thrown.
     */
    public final void trackSizeSelectionClicked(boolean isFromAddToCartOrBuyNow, boolean isFromSizeSelector) {
        try {
            // Returns early only when both are null; if just one is null, the field reads below
            // throw and are caught.
            if (productResponse == null && selectedSku == null)
                return;

            HashMap<String, Object> data = new HashMap<>();
            if (!TextUtils.isEmpty(productResponse.id))
                data.put("product_id", productResponse.id);

            data.put("price", selectedSku.retailPrice);
            data.put("mrp", selectedSku.regularPrice);
            data.put("discount_percentage", selectedSku.discount + "%");
            if (selectedSku.deliveryDate != null)
                data.put("delivery_date", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH).format(selectedSku.deliveryDate));

            data.put("delivery_days", selectedSku.maxDeliveryDays);
            if (!TextUtils.isEmpty(selectedSku.productName))
                data.put("name", selectedSku.productName);
            if (!TextUtils.isEmpty(productResponse.categoryName))
                data.put("category", productResponse.categoryName);

            if (!TextUtils.isEmpty(productResponse.subcategoryName))
                data.put("subcategory", productResponse.subcategoryName);

            if (!TextUtils.isEmpty(productResponse.productTypeName))
                data.put("product_type", productResponse.productTypeName);

            if (!TextUtils.isEmpty(productResponse.subProductTypeName))
                data.put("subproduct_type", productResponse.subProductTypeName);

            if (!TextUtils.isEmpty(productResponse.brandName))
                data.put("brand", productResponse.brandName);

            if (!TextUtils.isEmpty(selectedSku.gender))
                data.put("gender", selectedSku.gender);

            data.put("colour", getAttributeValue("colour"));
            collectAttributes(data);

            if (selectedSku != null && !TextUtils.isEmpty(selectedSku.merchType))
                data.put("merch_type", selectedSku.merchType);

            // is_notifiable is "Yes" only for an out-of-stock sku that can be wishlisted; the same
            // condition drives clearUnavailableSelection.
            if (selectedSku != null && selectedSku.availableQuantity <= 0 &&
                    selectedSku.canWishList == 1)
                data.put("is_notifiable", "Yes");
            else
                data.put("is_notifiable", "No");

            data.put("default_edd", productResponse.maxDeliveryDays);
            if (!TextUtils.isEmpty(productResponse.country))
                data.put("v_country", productResponse.country);
            // Falls back to "standard" when no pincode is known.
            if (productResponse != null && !TextUtils.isEmpty(productResponse.pinCode))
                data.put("from_pincode", productResponse.pinCode);
            else
                data.put("from_pincode", "standard");

            //From where user clicked on add to cart / size chip / return / edd differnt
            // TODO:write a method using getString()
            if (isFromAddToCartOrBuyNow)
                data.put("from_location", getResources().getString(R.string.add_to_cart_button));
                //If Differnt size
            else if (isFromSizeSelector) {
                data.put("from_location", getResources().getString(R.string.size_chips_selection));
                // check for retrn and edd different respectively
                // TODO:write a method using getString()
            } else if (productResponse.isReturnInfoDifferentForSKUs && productResponse.isEddDifferentForSKUs) {
                data.put("from_location", getResources().getString(R.string.diff_edd_return_nudge));
            } else if (productResponse.isReturnInfoDifferentForSKUs) {
                data.put("from_location", getResources().getString(R.string.diff_return_nudge));
            } else if (productResponse.isEddDifferentForSKUs) {

                data.put("from_location", getResources().getString(R.string.diff_edd_nudge));
            }

            AnalyticsTracker.getInstance().trackEvent("select_size_clicked", data, true, true);
        } catch (Exception ex) {
            ErrorLogger.logError(ex);
        }
    }

    private String edd, eddPrefix, pinCode, eddColor, eddTextColor, eddSuffix;
    private boolean showPinCodeBasedEdd;
    private int preSale;
    private List<DeliveryMessage> deliveryMessages;
    public CustomProgressbar eddProgressBar;
    private TextView sizeChartTextAgePicker;
    public CustomTextView checkPinCodeTextView, customTextViewSecond, customTextViewThird, customTextViewFourth;
    public RelativeLayout eddDropdownLayout, deliveryInfoContainer;
    private RelativeLayout similarTag;
    public UnScrollRecyclerView deliveryMessagesList;
    private DeliveryMessagesAdapter deliveryMessagesAdapter;

    /**
     * Rebuilds the delivery message list from scratch each call, so messages from an earlier sku
     * or response never pile up. Response fields are read first and sku fields second, so a
     * non-null sku overrides edd, prefix and colours.
     */
    public final void updateDeliveryInfo(ProductDetailResponse productDetailResponse, ProductDetailResponse.SimpleSku sku) {
        if (deliveryMessages == null)
            deliveryMessages = new ArrayList<>();
        else
            deliveryMessages.clear();


        if (productDetailResponse != null) {
            edd = productDetailResponse.edd;
            eddPrefix = productDetailResponse.eddPrefix;
            eddColor = productDetailResponse.eddColor;
            eddTextColor = productDetailResponse.eddTextColor;
            showPinCodeBasedEdd = productDetailResponse.showPincodeBasedEdd;
            eddSuffix = productDetailResponse.eddSuffix;
            pinCode = productDetailResponse.pinCode;
            preSale = productDetailResponse.isPresale;
            serviceable = productDetailResponse.serviceable;
            isInternationalPreorder = productDetailResponse.isInternationalPreorder;
            preorderAction = productDetailResponse.preorderAction;
            preorderInfo = productDetailResponse.preorderInfo;
            // Requires a non-null deliveryMessages list on the response, since addAll throws on
            // null.
            deliveryMessages.addAll(productDetailResponse.deliveryMessages);
        }
        if (sku != null) {
            edd = sku.deliveryMsg;
            eddPrefix = sku.eddPrefix;
            eddColor = sku.eddColor;
            eddTextColor = sku.eddTextColor;
        }
        if (deliveryMessagesAdapter == null) {
            deliveryMessagesAdapter = new DeliveryMessagesAdapter(this);
            deliveryMessagesList.setAdapter(deliveryMessagesAdapter);
        }
        deliveryMessagesAdapter.setDeliveryData(eddColor, preSale, eddTextColor, false, null);
        // The sku's own delivery message is appended only when return info differs per sku and the
        // dropdown picker is on, so each size can show its own message.
        if (showSizePickerDropdown && isReturnInfoDifferentForSKUs && sku != null && sku.deliveryMessage != null)
            deliveryMessages.add(sku.deliveryMessage);

        if (!TextUtils.isEmpty(eddPrefix)) {
            eddPrefix = eddPrefix.trim();
        }

        if (!TextUtils.isEmpty(eddSuffix)) {
            eddSuffix = eddSuffix.trim();
        }
        // The main edd row goes in at index 0, ahead of the response's own messages. It is left
        // out when edd differs per sku and both size pickers are shown, because the per-size
        // dropdown then carries the delivery date.
        if (!TextUtils.isEmpty(edd) && !(productDetailResponse != null && productDetailResponse.isEddDifferentForSKUs && showSizePicker && showSizePickerDropdown)) {
            deliveryMessages.add(0, new DeliveryMessage(true, 1, eddPrefix, edd, eddSuffix, preorderInfo, preorderAction, isInternationalPreorder, pinCode, productID));
        }
        eddProgressBar.setVisibility(View.GONE);
        checkPinCodeTextView.setVisibility(showPinCodeBasedEdd ? View.VISIBLE : View.GONE);
        checkPinCodeTextView.setText(getString(TextUtils.isEmpty(pinCode) ? R.string.check_pincode : R.string.edit_pincode));
        customTextViewSecond.setText(!TextUtils.isEmpty(pinCode) ? getString(R.string.delivery_to_pincode, pinCode) : getString(R.string.delivery));
        deliveryMessagesAdapter.setMessages(deliveryMessages);
        deliveryMessagesAdapter.notifyDataChanged();
        // When the edd has just changed, the list is hidden (alpha 0) and the progress bar is
        // shown for 300 ms before both are restored. The flag is cleared right away so the next
        // call redraws without the delay.
        if (eddChanged) {
            deliveryMessagesList.setAlpha(0f);
            eddProgressBar.setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> {
                eddProgressBar.setVisibility(View.GONE);
                deliveryMessagesList.setAlpha(1f);
            }, 300);
            eddChanged = false;
        }

        if (!TextUtils.isEmpty(sizePickerDropdownLabel))
            customTextViewFourth.setText(sizePickerDropdownLabel);

        // deliveryInfoContainer is visible on both branches; only eddDropdownLayout depends on the
        // condition. It shows when the dropdown is on, the size picker is on, and either edd or
        // return info differs per sku.
        if (showSizePickerDropdown && ((productDetailResponse != null && productDetailResponse.isEddDifferentForSKUs) ||
                isReturnInfoDifferentForSKUs) && showSizePicker) {
            deliveryInfoContainer.setVisibility(View.VISIBLE);
            eddDropdownLayout.setVisibility(View.VISIBLE);
        } else {
            deliveryInfoContainer.setVisibility(View.VISIBLE);
            eddDropdownLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(selectedSize)) {
            customTextViewThird.setVisibility(View.VISIBLE);
            customTextViewThird.setText("for size " + selectedSize);
        } else {
            customTextViewThird.setVisibility(View.GONE);
        }
        // When edd is the same for all skus, the dropdown and container are re-anchored. The
        // dropdown goes below the delivery message container and the info box below the selected
        // size row, with margins converted from dp to px.
        if (productDetailResponse != null && !productDetailResponse.isEddDifferentForSKUs) {
            RelativeLayout.LayoutParams eddLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            eddLayoutParams.addRule(RelativeLayout.BELOW, R.id.deliveryMessageContainer);
            eddLayoutParams.topMargin = AppUtils.dpToPx(14.0F, this);
            eddLayoutParams.leftMargin = AppUtils.dpToPx(12.0F, this);
            eddDropdownLayout.setLayoutParams(eddLayoutParams);

            RelativeLayout.LayoutParams selectedSizeContainerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            selectedSizeContainerLayoutParams.addRule(RelativeLayout.BELOW, R.id.selected_size_container);
            selectedSizeContainerLayoutParams.topMargin = AppUtils.dpToPx(12.0F, this);
            deliveryInfoContainer.setLayoutParams(selectedSizeContainerLayoutParams);
        }
    }
}
