package in.zennobex.android.activity.parent;

import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.perf.metrics.Trace;
import in.zennobex.android.R;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.DeliveryMessagesAdapter;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.adapter.RecommendedProductsAdapter;
import in.zennobex.android.analytics.AnalyticsTracker;
import in.zennobex.android.api.response.ProductAttributesListResponse;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.components.CustomProgressbar;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.UnScrollRecyclerView;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.DeliveryMessage;
import in.zennobex.android.model.ScrollEventDataModel;
import in.zennobex.android.model.VisualCues;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.ErrorLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@Deprecated(
        since = "Old PDP flow and needs to be removed after final testing"
)
public class ProductDetailPageBaselineActivity extends BaseActivity implements View.OnClickListener,
        ClickActions.CarouselListener,
        CartActionListener,
        HorizontalScrollListener.HorizontalScrollCallback,
        ScrollHelper.OnSizeSelectedListener,
        GestureDetector.OnGestureListener, RecyclerView.r {

    private String pdpTitle;
    public UnScrollRecyclerView deliveryMessagesRecyclerView;
    private DeliveryMessagesAdapter deliveryMessagesAdapter;
    private Trace pdpTrace;
    public CustomProgressbar progressBar;
    private TextView wishlistTextView;
    private ProductDetailAdapter mAdapter;
    private List<ProductDetailResponse.SimpleSku> mSkus;
    private int mProductId;

    private int productID;

    private ProductAttributesListResponse mProductAttributesResponse;
    private int imageCount;
    private int quantity;

    public CustomTextView pinCodeTextView;
    public CustomTextView deliveryToTextView;

    private String eddPrefix;
    private String edd, eddColor, eddTextColor;
    private boolean showPinCodeBasedEdd;
    private String eddSuffix;
    private String pinCode;
    private int preSale;
    private int canWishListFromIntent;
    private boolean serviceable, isInternationalPreorder;
    private long boutiqueRestTime;

    private String preorderAction;
    private String preorderInfo;

    private String selectedSize;
    private boolean showSizePicker;
    private boolean showSizePickerDropdown;
    public CustomTextView selectedSizeTextView;
    private String sizePickerDropdownLabel;
    public CustomTextView sizePickerDropdownTextView;
    private List<DeliveryMessage> deliveryMessages;
    private boolean isReturnInfoDifferentForSKUs;

    private String bottomButtonText;
    private  RelativeLayout similarTag;
    private TextView seeSimilarTextView;

    public RelativeLayout relativeLayout;

    public RelativeLayout deliveryMessageLayout;

    private boolean eddChanged;

    private boolean shouldShowEddSecondaryMsg;

    private String eddSecondaryMsg;

    private String getAddToCartUserType;

    private TextView sizeChartTextAgePicker;

    private RelativeLayout rlVisualClues;

    private boolean scrollEventStarted;

    private boolean peopleAlsoLikeScrollEventStarted;
    private String recoFilter;
    private int qtyCounter;
    private boolean showPeopleAlsoLikeCarousel;
    private boolean hasSelectedSizeFilter;

    @Override
    public final void onCarouselItemClicked(int position, String carouselName) {
        // Names are matched without regard to case; unknown carousel names are ignored.
        if(carouselName.equalsIgnoreCase("RecoCarousel")) {
            onRecommendedProductsScrolled(position);
        } else if(carouselName.equalsIgnoreCase("peopleAlsoLikeCarousel")) {
            onPeopleAlsoLikeScrolled(position);
        }
    }

    public static void addImageUrl(ProductDetailResponse productDetailResponse, HashMap<String, String> map) {
        // Only the first image's full-size URL is used; the map is left unchanged if it is
        // missing.
        if (productDetailResponse != null && productDetailResponse.imgurls != null && !productDetailResponse.imgurls.isEmpty()) {
            ProductDetailResponse.ImgUrl imgUrl = productDetailResponse.imgurls.get(0);
            if (imgUrl != null && imgUrl.imgUrlFull != null) {
                map.put("image_url", imgUrl.imgUrlFull);
            }
        }
    }

    // Returns the value of the sku's "size" attribute, or null if it has none
    public static String getSizeValue(ProductDetailResponse.SimpleSku sku) {
        if (sku != null && sku.attrs != null) {
            for (int i = 0; i < sku.attrs.size(); i++) {
                // The attribute name is matched without regard to case, and the first match wins.
                if (sku.attrs.get(i) != null && !TextUtils.isEmpty(sku.attrs.get(i).name)
                        && sku.attrs.get(i).name.equalsIgnoreCase("size")) {
                    return sku.attrs.get(i).value;
                }
            }
        }
        return null;
    }

    public final void trackUserBackPressed(ScrollHelper scrollHelper, ScrollEventDataModel scrollEventData, boolean is_selected_size_filter) {
        if(scrollHelper != null && scrollEventData != null) {
            // Nothing is sent when the helper has no pending event data.
            HashMap<String, Object> scrollEventDataHashMap = scrollHelper.getEventData();
            if(scrollEventDataHashMap != null) {
                addScrollEventData(scrollHelper, scrollEventData, is_selected_size_filter);
                HashMap<String, Object> trigger = new HashMap<>();
                trigger.put("trigger", getString(R.string.user_back_pressed));
                // The trigger is written before the extra data, so an extra "trigger" key would
                // replace it.
                scrollEventDataHashMap.putAll(trigger);

                if(scrollEventData.getExtraEventData() != null) {
                    scrollEventDataHashMap.putAll(scrollEventData.getExtraEventData());
                }
                AnalyticsTracker.getInstance().trackEvent(scrollEventData.getEventName(), scrollEventDataHashMap, false, false);
                // Reset after sending so the same scroll data is not reported twice.
                scrollHelper.resetEventData();
            }
        }
    }

    @Override
    public final void onItemsVisibilityChanged(boolean isVisible) {
    }


    public final void trackSelectSizeClicked(boolean fromAddtoCart, boolean fromSizeChip) {
        try {
            // Returns only when both are null; if just one is null the field reads below throw and
            // the catch logs it without sending the event.
            if(productResponse == null && selectedSku == null) {
                return;
            }
            HashMap<String, Object> map = new HashMap<>();

            if(!TextUtils.isEmpty(productResponse.id)) {
                map.put("product_id", productResponse.id);
            }
            map.put("price", selectedSku.retailPrice);
            map.put("mrp", selectedSku.regularPrice);
            map.put("discount_percentage", selectedSku.discount + "%");

            if(selectedSku.deliveryDate != null) {
                // Formats with a 12-hour clock and no AM/PM marker, so morning and evening times
                // look the same.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
                map.put("delivery_date", simpleDateFormat.format(selectedSku.deliveryDate));
            }

            map.put("delivery_days", selectedSku.maxDeliveryDays);

            if(!TextUtils.isEmpty(selectedSku.productName)) {
                map.put("name", selectedSku.productName);
            }

            if(!TextUtils.isEmpty(productResponse.categoryName)) {
                map.put("category", productResponse.categoryName);
            }

            if(!TextUtils.isEmpty(productResponse.subcategoryName)) {
                map.put("subcategory", productResponse.subcategoryName);
            }

            if(!TextUtils.isEmpty(productResponse.productTypeName)) {
                map.put("product_type", productResponse.productTypeName);
            }

            if(!TextUtils.isEmpty(productResponse.subProductTypeName)) {
                map.put("subproduct_type", productResponse.subProductTypeName);
            }

            if(!TextUtils.isEmpty(productResponse.brandName)) {
                map.put("brand", productResponse.brandName);
            }

            if(!TextUtils.isEmpty(selectedSku.gender)) {
                map.put("gender", selectedSku.gender);
            }
            map.put("colour", getAttributeValue("colour"));

            addAttributeFilters(map);

            if(selectedSku != null && !TextUtils.isEmpty(selectedSku.merchType)) {
                map.put("merch_type", selectedSku.merchType);
            }

            // Notifiable means out of stock but wishlistable; any other state, including a null
            // SKU, reports No.
            if(selectedSku != null && selectedSku.availableQuantity <= 0 && selectedSku.canWishList == 1) {
                map.put("is_notifiable", "Yes");
            } else {
                map.put("is_notifiable", "No");
            }

            map.put("default_edd", productResponse.maxDeliveryDays);

            if(!TextUtils.isEmpty(productResponse.country)) {
                map.put("v_country", productResponse.country);
            }

            // With no pincode the event reports "standard".
            if(productResponse != null && !TextUtils.isEmpty(productResponse.pinCode)) {
                map.put("from_pincode", productResponse.pinCode);
            } else {
                map.put("from_pincode", "standard");
            }
            // Add-to-cart wins over the size chip, then the nudges; if none apply, from_location
            // is left out.
            if(fromAddtoCart) {
                map.put("from_location", getResources().getString(R.string.add_to_cart_button));
            } else if(fromSizeChip) {
                map.put("from_location", getResources().getString(R.string.size_chips_selection));
            } else if(productResponse.isReturnInfoDifferentForSKUs && productResponse.isEddDifferentForSKUs) {
                map.put("from_location", getResources().getString(R.string.diff_edd_return_nudge));
            } else if(productResponse.isReturnInfoDifferentForSKUs) {
                map.put("from_location", getResources().getString(R.string.diff_return_nudge));
            } else if(productResponse.isEddDifferentForSKUs) {
                map.put("from_location", getResources().getString(R.string.diff_edd_nudge));
            }
            AnalyticsTracker.getInstance().logEvent("select_size_clicked", map, true, true);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    public static boolean hasExpressDelivery(List<VisualCues> visualCues) {
        if(visualCues != null && !visualCues.isEmpty()) {
            for(int i = 0;i < visualCues.size();i++) {
                VisualCues visualCues1 = visualCues.get(i);
                // Throws if a cue has a null ui type or text; a null list or no match returns
                // false.
                if(visualCues1.getUiType().equalsIgnoreCase("TEXT") && visualCues1.getText().equalsIgnoreCase("EXPRESS DELIVERY")) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void updateDeliveryInfo(ProductDetailResponse productResponse, ProductDetailResponse.SimpleSku selectedSku) {
        if (this.deliveryMessages == null) {
            this.deliveryMessages = new ArrayList<>();
        } else {
            this.deliveryMessages.clear();
        }

        if (productResponse != null) {
            edd = productResponse.edd;
            eddPrefix = productResponse.eddPrefix;
            eddColor = productResponse.eddColor;
            eddTextColor = productResponse.eddTextColor;
            showPinCodeBasedEdd = productResponse.showPincodeBasedEdd;
            eddSuffix = productResponse.eddSuffix;
            pinCode = productResponse.pinCode;
            preSale = productResponse.isPresale;
            serviceable = productResponse.serviceable;
            isInternationalPreorder = productResponse.isInternationalPreorder;
            preorderAction = productResponse.preorderAction;
            preorderInfo = productResponse.preorderInfo;
            eddSecondaryMsg = productResponse.eddSecondaryMsg;
            shouldShowEddSecondaryMsg = productResponse.visualCues != null && !productResponse.visualCues.isEmpty() && hasExpressDelivery(productResponse.visualCues);
            // Runs after the visible list was cleared at the top, so the product-level messages
            // are always re-added fresh on each call rather than appended to stale ones.
            deliveryMessages.addAll(productResponse.deliveryMessages);
        }

        // A selected SKU overrides the product-level EDD text and colours set above; pincode,
        // presale and preorder values stay as taken from the product response.
        if (selectedSku != null) {
            edd = selectedSku.deliveryMsg;
            eddPrefix = selectedSku.eddPrefix;
            eddColor = selectedSku.eddColor;
            eddTextColor = selectedSku.eddTextColor;
            eddSecondaryMsg = selectedSku.eddSecondaryMsg;
            // Recomputed from the product's visual cues, not the SKU's, so it matches the
            // product-level value; false when productResponse is null.
            shouldShowEddSecondaryMsg = productResponse != null && productResponse.visualCues != null && !productResponse.visualCues.isEmpty() && hasExpressDelivery(productResponse.visualCues);
        }

        // The adapter is created once and reused; later calls only restyle it and swap its items.
        if (deliveryMessagesAdapter == null) {
            deliveryMessagesAdapter = new DeliveryMessagesAdapter(this);
            deliveryMessagesRecyclerView.setAdapter(deliveryMessagesAdapter);
        }

        // Styling is applied before setItems so the refreshed rows bind with the current EDD
        // colours and presale flag.
        deliveryMessagesAdapter.setEddStyle(eddColor, preSale, eddTextColor, shouldShowEddSecondaryMsg, eddSecondaryMsg);

        if(showSizePickerDropdown) {
            // The SKU's own message is added only when return info differs per SKU and the size
            // dropdown is shown.
            if (isReturnInfoDifferentForSKUs && selectedSku != null && selectedSku.deliveryMessage != null) {
                deliveryMessages.add(selectedSku.deliveryMessage);
            }
        }

        // Trimming happens after the per-SKU message is added but before the EDD row is built, so
        // only the EDD row sees trimmed prefix and suffix.
        if (!TextUtils.isEmpty(eddPrefix)) eddPrefix = eddPrefix.trim();
        if (!TextUtils.isEmpty(eddSuffix)) eddSuffix = eddSuffix.trim();
        // The EDD row is shown unless the EDD differs per SKU and both size-picker flags are on;
        // in that case the per-size dropdown section carries the delivery info instead.
        if (!TextUtils.isEmpty(edd) && (productResponse == null || !productResponse.isEddDifferentForSKUs || !showSizePicker || !showSizePickerDropdown)) {
            // Inserted at index 0 so the EDD row always comes before the product and per-SKU
            // messages added earlier.
            deliveryMessages.add(0, new DeliveryMessage(true, 1,
                    eddPrefix, edd, eddSuffix, preorderInfo, preorderAction, isInternationalPreorder, pinCode, productID));
        }

        progressBar.setVisibility(View.GONE);

        pinCodeTextView.setVisibility(showPinCodeBasedEdd ? View.VISIBLE : View.GONE);
        pinCodeTextView.setText(getString(!TextUtils.isEmpty(pinCode) ? R.string.edit_pincode : R.string.check_pincode));

        deliveryToTextView.setText(!TextUtils.isEmpty(pinCode) ? getString(R.string.delivery_to_pincode, pinCode) : getString(R.string.delivery));

        deliveryMessagesAdapter.setItems(deliveryMessages);
        deliveryMessagesAdapter.notifyDataSetChanged();

        //show animation only if EDD is changed which is handled by eddChanged var
        if (eddChanged) {
            deliveryMessagesRecyclerView.setAlpha(0);
            progressBar.setVisibility(View.VISIBLE);
            final Handler handler = new Handler();
            handler.postDelayed(() -> {
                progressBar.setVisibility(View.GONE);
                deliveryMessagesRecyclerView.animate().alpha(1).setDuration(500).start();
            }, 300);
            eddChanged = false;
        }
        if (!TextUtils.isEmpty(sizePickerDropdownLabel)) {
            sizePickerDropdownTextView.setText(sizePickerDropdownLabel);
        }
        // In both branches relativeLayout stays visible; only the per-size delivery section is
        // toggled.
        if (showSizePickerDropdown && ((productResponse != null && productResponse.isEddDifferentForSKUs) || isReturnInfoDifferentForSKUs)  && showSizePicker) {
            relativeLayout.setVisibility(View.VISIBLE);
            deliveryMessageLayout.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            deliveryMessageLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(selectedSize)) {
            selectedSizeTextView.setVisibility(View.VISIBLE);
            selectedSizeTextView.setText("for size " + selectedSize);
        } else {
            selectedSizeTextView.setVisibility(View.GONE);
        }

        //reposition relativeLayout and deliveryMessageLayout when the EDD is the same for all SKUs
        if (productResponse != null && !productResponse.isEddDifferentForSKUs) {
            RelativeLayout.LayoutParams deliveryLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            deliveryLayoutParams.addRule(RelativeLayout.BELOW, R.id.deliveryMessageContainer);
            deliveryLayoutParams.topMargin = AppUtils.dpToPx(14, this);
            deliveryLayoutParams.leftMargin = AppUtils.dpToPx(12, this);
            deliveryMessageLayout.setLayoutParams(deliveryLayoutParams);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.selected_size_container);
            layoutParams.topMargin = AppUtils.dpToPx(12, this);
            relativeLayout.setLayoutParams(layoutParams);
        }
    }

    public final HashMap<String, Object> buildFilterParams(int position, int lastVisibleItem, RecommendedProductsAdapter rsProductAdapter) {
        HashMap<String, Object> filterParams = new HashMap<>();
        try {
            // Returns an empty map when there is nothing to read or lastVisibleItem is past the
            // end; equal to the size is allowed, so it is treated as an exclusive bound.
            if (rsProductAdapter == null || rsProductAdapter.items.isEmpty() || lastVisibleItem > rsProductAdapter.items.size()) {
                return filterParams;
            }

            // Each set removes duplicate values across the visible range, so a brand shown by
            // three cards is reported once; list order follows the HashSet, not screen order.
            HashSet<String> brandSet = collectFieldValues(
                    position,
                    lastVisibleItem,
                    "brandNames",
                    rsProductAdapter
            );

            if (!brandSet.isEmpty()) {
                filterParams.put("brand", new ArrayList<>(brandSet));
            }

            HashSet<String> productIds = collectFieldValues(
                    position,
                    lastVisibleItem,
                    "productId",
                    rsProductAdapter
            );

            if(!productIds.isEmpty()){
                filterParams.put("product_id", new ArrayList<>(productIds));
            }

            HashSet<String> categorySet = collectFieldValues(
                    position,
                    lastVisibleItem,
                    "categoryName",
                    rsProductAdapter
            );

            if(!categorySet.isEmpty()){
                filterParams.put("category", new ArrayList<>(categorySet));
            }

            HashSet<String> subcategorySet = collectFieldValues(
                    position,
                    lastVisibleItem,
                    "subCategoryName",
                    rsProductAdapter
            );

            if(!subcategorySet.isEmpty()){
                filterParams.put("subcategory", new ArrayList<>(subcategorySet));
            }

            HashSet<String> productTypeSet = collectFieldValues(
                    position,
                    lastVisibleItem,
                    "productTypeName",
                    rsProductAdapter
            );

            if(!productTypeSet.isEmpty()){
                filterParams.put("product_type", new ArrayList<>(productTypeSet));
            }

            HashSet<String> subProductTypeSet = collectFieldValues(
                    position,
                    lastVisibleItem,
                    "subProductTypeName",
                    rsProductAdapter
            );

            if(!subProductTypeSet.isEmpty()){
                filterParams.put("subproduct_type", new ArrayList<>(subProductTypeSet));
            }

            // from_row is added only when the early return was not taken, so an empty map means no
            // usable items.
            filterParams.put("from_row", position);

        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        return filterParams;
    }

    public final void showDeliveryCountdown(long preorderRestTime, CustomTextView countDownView, boolean isPreOrder, LinearLayout container){
        // Preorder, unavailable and wishlist-only products never show the countdown.
        if (isPreOrder || isUnavailable || canWishListFromIntent == 1) {
            container.setVisibility(View.GONE);
            return;
        }
        if (preorderRestTime > 0) {
            // preorderRestTime is in seconds; the timer starts only within 6 whole days, e.g.
            // 604799 s is 6 days and shows, 604800 s is 7 and hides.
            int days = (int) TimeUnit.SECONDS.toDays(preorderRestTime);
            if(days <= 6) {
                startCountdownTimer(preorderRestTime, countDownView, isPreOrder, container);
                container.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Reached when the rest time is zero, negative or more than 6 days.
        countDownView.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
    }
}
