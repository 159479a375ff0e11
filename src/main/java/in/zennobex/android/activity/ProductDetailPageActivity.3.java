package in.zennobex.android.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.perf.metrics.Trace;
import in.zennobex.android.R;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.analytics.AnalyticsTracker;
import in.zennobex.android.analytics.EventTracker;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.api.response.ProductRecommendationResponse;
import in.zennobex.android.api.response.RecommendationSectionResponse;
import in.zennobex.android.core.util.ClickTypeUtils;
import in.zennobex.android.databinding.ProductDetailBinding;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.ErrorLogger;
import in.zennobex.android.util.autocomplete.SearchSuggestionItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Deprecated(
        since = "Old PDP flow and needs to be removed after final testing"
)
public class ProductDetailPageActivity extends BaseActivity implements View.OnClickListener,
        ClickActions.CarouselListener, CartActionListener, HorizontalScrollListener.HorizontalScrollCallback, ScrollHelper.OnSizeSelectedListener, GestureDetector.OnGestureListener, RecyclerView.OnItemTouchListener {


    private TextView productName;
    private ProductRecommendationResponse listItemsRecommendationResponse;
    private RelativeLayout similarTag;
    private TextView seeSimilarTextView, wishlistTextView;
    private TextView soldOutBadge;
    private RecommendationSectionResponse recommendationSectionResponse;
    private ProductRecommendationResponse mProductRecommendationResponse;
    private long boutiqueRestTime;
    private CardView remainingTime;
    private TextView restTime;
    private String recoFilter;
    private String getAddToCartUserType;
    private boolean showPeopleAlsoLikeCarousel;
    private int quantity;
    private int totalRecosRequired;
    private ProductRecommendationResponse peopleAlsoLikeProductRecommendationResponse;
    private boolean scrollEventStarted, peopleAlsoLikeScrollEventStarted, isFromUpcoming;
    private boolean hasSelectedSizeFilter;
    private int imageCount;
    private int qtyCounter;
    private int canWishListFromIntent;
    private String localAddFromDetails;
    private String productShippingInfo;
    private String bottomButtonText;
    private List<ProductDetailResponse.SimpleSku> mSkus;
    private String pdpTitle;
    private Trace pdpTrace;
    private TextView regularPrice;
    private TextView retailPrice;
    private TextView sizeChartTextAgePicker;
    private ProductDetailAdapter mAdapter;
    private ProductDetailBinding binding;


    /**
     * Builds and sends the product_viewed analytics event for the selected SKU. Nothing is sent
     * when the product response or the selected SKU is null, or when the page was opened from
     * upcoming. Any exception is logged and swallowed, so analytics failures never reach the
     * caller.
     */
    public static void sendProductViewedEvent(ProductDetailPageActivity activity, ProductDetailResponse response, boolean isV2) {
        // These three values are read from the response parameter. The rest of the event reads the
        // activity's own productDetailResponse field, which is the object the null check below
        // guards.
        boolean preorderInfo = !TextUtils.isEmpty(response.preorderInfo);
        boolean eddDifferentForSKUs = response.isEddDifferentForSKUs;
        boolean returnInfoDifferentForSKUs = response.isReturnInfoDifferentForSKUs;

        // The screen name is set even when no event is sent.
        AnalyticsTracker.getInstance().setScreenName("Product details");
        try {
            ProductDetailResponse productDetailResponse = activity.productDetailResponse;
            if (productDetailResponse != null && activity.selectedSku != null) {
                if (!activity.isFromUpcoming) {
                    HashMap<String, Object> trackingMap = new HashMap<>();
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        SearchSuggestionItem searchSuggestionItem = intent.getParcelableExtra("searchSuggestionData");
                        if (searchSuggestionItem != null) {
                            Map<String, Object> searchTrackingMap = searchSuggestionItem.getTrackingData();
                            if (searchTrackingMap != null)
                                trackingMap.putAll(searchTrackingMap);
                        }
                        if (!TextUtils.isEmpty(intent.getStringExtra("FROM_SECTION"))) {
                            trackingMap.put("from_section", intent.getStringExtra("FROM_SECTION"));
                        }
                        if (!TextUtils.isEmpty(intent.getStringExtra("FROM_SCREEN"))) {
                            trackingMap.put("from_screen", intent.getStringExtra("FROM_SCREEN"));
                        }
                        // Intent extras default to 0 or false, so a 0 photo_id, feed size or
                        // position is treated as absent and left out of the map.
                        if (intent.getIntExtra("photo_id", 0) != 0) {
                            trackingMap.put("photo_id", intent.getIntExtra("photo_id", 0));
                        }
                        if (intent.getBooleanExtra("fromCollection", false)) {
                            trackingMap.put("from_collection", intent.getBooleanExtra("fromCollection", false));
                            if (!TextUtils.isEmpty(intent.getStringExtra("collection_name")))
                                trackingMap.put("collection_name", intent.getStringExtra("collection_name"));
                        }
                    }
                    if (productDetailResponse.id != null) {
                        trackingMap.put("product_id", productDetailResponse.id);
                    }
                    trackingMap.put("sku", activity.getSkuList());
                    if (activity.selectedSku.productName != null) {
                        trackingMap.put("name", activity.selectedSku.productName);
                    }
                    if (productDetailResponse.brandName != null) {
                        trackingMap.put("brand", productDetailResponse.brandName);
                    }
                    trackingMap.put("price", activity.selectedSku.retailPrice);
                    trackingMap.put("mrp", activity.selectedSku.regularPrice);
                    trackingMap.put("discount_percentage", activity.selectedSku.discount + "%");
                    if (!TextUtils.isEmpty(productDetailResponse.categoryName))
                        trackingMap.put("category", productDetailResponse.categoryName);
                    if (!TextUtils.isEmpty(productDetailResponse.subcategoryName))
                        trackingMap.put("subcategory", productDetailResponse.subcategoryName);
                    if (!TextUtils.isEmpty(productDetailResponse.productTypeName))
                        trackingMap.put("product_type", productDetailResponse.productTypeName);
                    if (!TextUtils.isEmpty(productDetailResponse.subProductTypeName))
                        trackingMap.put("subproduct_type", productDetailResponse.subProductTypeName);
                    if (activity.selectedSku.isPresale == 1) {
                        trackingMap.put("preorder", "Yes");
                    }
                    if (activity.selectedSku.onSale == 1) {
                        trackingMap.put("sale", "Yes");
                    }
                    if (!TextUtils.isEmpty(activity.selectedSku.gender))
                        trackingMap.put("gender", activity.selectedSku.gender);
                    if (!TextUtils.isEmpty(activity.getAttributeValue("colour")))
                        trackingMap.put("colour", activity.getAttributeValue("colour"));
                    // qtyCounter is a field and is never reset here, so each call adds every SKU's
                    // available quantity again. The low_inventory checks below compare this
                    // running total, not a fresh count.
                    for (ProductDetailResponse.SimpleSku sku : productDetailResponse.simpleSkus)
                        activity.qtyCounter += sku.availableQuantity;
                    // Low inventory means a summed stock of 1 to 3 units across all SKUs. For
                    // example, quantities 1, 0 and 2 total 3, which counts as low, while a total
                    // of 0 does not.
                    if (activity.qtyCounter <= 3 && activity.qtyCounter > 0 && !activity.isFromUpcoming)
                        trackingMap.put("low_inventory", "Yes");
                    if (activity.selectedSku.deliveryDate != null) {
                        // The "hh" pattern is a 12-hour clock with no AM/PM marker, so 14:30 and
                        // 02:30 format the same way.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
                        trackingMap.put("delivery_date", simpleDateFormat.format(activity.selectedSku.deliveryDate));
                    }
                    trackingMap.put("delivery_days", activity.selectedSku.maxDeliveryDays);
                    trackingMap.put("from_age", activity.selectedSku.fromAge);
                    trackingMap.put("to_age", activity.selectedSku.toAge);
                    trackingMap.put("add_from_details", activity.localAddFromDetails);
                    if (preorderInfo)
                        trackingMap.put("preorder_info", "Yes");
                    if (productDetailResponse.simpleSkus != null)
                        trackingMap.put("sizes", productDetailResponse.simpleSkus.size());
                    // intent is only null-checked above; if getIntent() returned null, this line
                    // throws, and the catch below logs the exception and drops the event.
                    if (intent.getIntExtra("FROM_FEED_SIZE", 0) != 0)
                        trackingMap.put("from_feed_size", intent.getIntExtra("FROM_FEED_SIZE", 0));
                    if (intent.getIntExtra("position", 0) != 0)
                        trackingMap.put("position", intent.getIntExtra("position", 0));
                    // Keys added after this call never reach trackLabel; it only sees the map as
                    // built so far, while the final product_viewed event carries everything added
                    // later as well.
                    activity.trackLabel(trackingMap);

                    if (activity.selectedSku != null && !TextUtils.isEmpty(activity.selectedSku.merchType)) {
                        trackingMap.put("merch_type", activity.selectedSku.merchType);
                    }

                    if (!TextUtils.isEmpty(productDetailResponse.country)) {
                        trackingMap.put("v_country", productDetailResponse.country);
                    }
                    if (AppUtils.isFirstScreen()) {
                        EventTracker.getInstance().trackEvent("First screen");
                    }
                    // A product counts as notifiable when the selected SKU is out of stock but can
                    // still be wishlisted.
                    if (activity.selectedSku != null && activity.selectedSku.availableQuantity <= 0 && activity.selectedSku.canWishList == 1) {
                        trackingMap.put("is_notifiable", "Yes");
                    } else {
                        trackingMap.put("is_notifiable", "No");
                    }
                    if (activity.imageCount > 0) {
                        trackingMap.put("image_count", activity.imageCount);
                    }
                    trackingMap.put("default_edd", productDetailResponse.maxDeliveryDays);

                    // This overwrites any low_inventory set above: a sold-out product reports
                    // "Sold out" even if the earlier check had already put "Yes".
                    if (activity.isSoldOut) {
                        trackingMap.put("low_inventory", "Sold out");
                    } else if (activity.qtyCounter <= 3 && activity.qtyCounter > 0 && !activity.isFromUpcoming) {
                        trackingMap.put("low_inventory", "Yes");
                    }
                    if (eddDifferentForSKUs) {
                        trackingMap.put("edd", activity.getResources().getString(R.string.diff_for_sizes));
                    }

                    // When returns differ per size, the event uses the shared "different for
                    // sizes" text. Otherwise it takes the first SKU's delivery message, if there
                    // is one.
                    if (returnInfoDifferentForSKUs) {
                        trackingMap.put("return", activity.getResources().getString(R.string.diff_for_sizes));
                    } else if (productDetailResponse.simpleSkus != null && !productDetailResponse.simpleSkus.isEmpty()
                            && productDetailResponse.simpleSkus.get(0).deliveryMessage != null && !TextUtils.isEmpty(productDetailResponse.simpleSkus.get(0).deliveryMessage.msg)) {
                        trackingMap.put("return", productDetailResponse.simpleSkus.get(0).deliveryMessage.msg);
                    }

                    // Promo fields are sent only on the v2 flow, and only when at least one offer
                    // card exists.
                    if (isV2 && activity.promoDetailResponse != null) {
                        if (activity.promoDetailResponse.cardCount > 0) {
                            if (!TextUtils.isEmpty(activity.promoDetailResponse.bestPrice)) {
                                trackingMap.put("best_price", activity.promoDetailResponse.bestPrice);
                            }
                            if (!TextUtils.isEmpty(activity.promoDetailResponse.bestPricePromoCode)) {
                                trackingMap.put("promo_code", activity.promoDetailResponse.bestPricePromoCode);
                            }
                            trackingMap.put("merch_promo", activity.promoDetailResponse.isMerchRule ? "Yes" : "No");
                            trackingMap.put("offer_card_count", activity.promoDetailResponse.cardCount);
                        }
                    }
                    String clickType = "none";
                    if (activity.getIntent() != null) {
                        String screenId = activity.getIntent().getStringExtra("screenId");
                        String getClickType = activity.getIntent().getStringExtra("clickType");
                        // A click type is reported only once per screenId. The first view marks
                        // the screen as tracked, and any later view of the same screen reports
                        // "none".
                        if (androidx.datastore.preferences.b.b(screenId) && androidx.datastore.preferences.b.b(getClickType)) {
                            boolean isClicked = ClickTypeUtils.isClickTracked(screenId);
                            if (!isClicked) {
                                ClickTypeUtils.markClickTracked(screenId);
                                clickType = getClickType;
                            } else {
                                clickType = "none";
                            }
                        } else {
                            clickType = "none";
                        }
                    }
                    trackingMap.put("click_type", clickType);
                    // When no pin code is known, the string "standard" is sent instead.
                    if (activity.productDetailResponse != null && !TextUtils.isEmpty(activity.productDetailResponse.pinCode)) {
                        trackingMap.put("from_pincode", activity.productDetailResponse.pinCode);
                    } else {
                        trackingMap.put("from_pincode", "standard");
                    }
                    putImageUrl(productDetailResponse, trackingMap);
                    AnalyticsTracker.getInstance().trackEvent("product_viewed", trackingMap, true, true);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Posts the similar-tag update to run one second later, on the view's own message queue.
     */
    public static void scheduleSimilarTagUpdate(ProductDetailPageActivity activity) {
        activity.similarTag.postDelayed(new androidx.appcompat.widget.d1(activity, 21), 1000L);
    }

    @Override
    public final void onCarouselScrolled(int pos, String from) {
        if (from.equalsIgnoreCase("RecoCarousel")) {
            trackRecommendedScroll(pos);
        } else if (from.equalsIgnoreCase("peopleAlsoLikeCarousel")) {
            trackPeopleAlsoLikeScroll(pos);
        }
    }

    /*
     * The countdown is shown only when less than a week of sale time remains.
     */
    public final void updateRemainingTime(long timeLeft, TextView view, boolean hideTimer) {
        int visibility = View.GONE;
        if (!hideTimer && !isSoldOut && canWishListFromIntent != 1) {
            if (timeLeft > 0L && (int) TimeUnit.SECONDS.toDays(timeLeft) <= 6) {
                startRemainingTimeCountdown(timeLeft, view, hideTimer, remainingTime);
                visibility = View.VISIBLE;
            } else {
                // On this path the container is hidden as well, because visibility is still GONE.
                view.setVisibility(View.GONE);
            }
        }
        remainingTime.setVisibility(visibility);
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {}

    /*
     * BIND PRODUCT DATA TO BASIC LAYOUT
     * THIS LAYOUT CONTAINS PRODUCT NAME AND PRICE
     * */
    public final void bindProductDetails() {
        // When the SKU has no name, the name passed from the listing page is used instead; if
        // neither exists, the text is left unchanged.
        if (selectedSku.productName != null) {
            productName.setText(selectedSku.productName);
        } else {
            if (getIntent().getStringExtra("PLP_PRODUCT_NAME") != null)
                productName.setText(getIntent().getStringExtra("PLP_PRODUCT_NAME"));
        }
        upcomingBadge.setVisibility(isFromUpcoming ? View.GONE : View.VISIBLE);
        // Without an offer, the product-level price is shown, with an optional maximum for a price
        // range. With an offer, the selected SKU's price is shown.
        if (TextUtils.isEmpty(offerText)) {
            retailPriceView.setText(AppUtils.formatPrice(productDetailResponse.retailPrice));
        } else {
            retailPriceView.setText(AppUtils.formatPrice(selectedSku.retailPrice));
        }
        retailPriceRangeView.setVisibility(productDetailResponse.retailPriceMax > 0 && TextUtils.isEmpty(offerText) ? View.VISIBLE : View.GONE);
        retailPriceMaxView.setText(AppUtils.formatPrice(productDetailResponse.retailPriceMax));
        retailPriceSeparatorView.setVisibility(productDetailResponse.retailPriceMax > 0 && TextUtils.isEmpty(offerText) ? View.GONE : View.VISIBLE);
        // The regular price and discount appear only when no price range is shown, since a range
        // has no single MRP to compare against.
        regularPriceContainer.setVisibility(selectedSku.retailPrice != selectedSku.regularPrice && (productDetailResponse.retailPriceMax <= 0 || !TextUtils.isEmpty(offerText)) ? View.VISIBLE : View.GONE);
        regularPrice.setText(AppUtils.formatPrice(selectedSku.regularPrice));
        discountView.setVisibility(selectedSku.discount > 0 && (productDetailResponse.retailPriceMax <= 0 || !TextUtils.isEmpty(offerText)) ? View.VISIBLE : View.GONE);
        discountView.setText(getString(R.string.productDiscount, selectedSku.discount + "%"));
        // Because && binds tighter than ||, this reads as (no offer and a price range) or no
        // markdown.
        if (TextUtils.isEmpty(offerText) && productDetailResponse.retailPriceMax > 0 || selectedSku.retailPrice == selectedSku.regularPrice) {
            rupeeSymbolView.setText(getString(R.string.rupee_symbol));
            mrpRupeeSymbolView.setText(getString(R.string.mrp_rupee_symbol));
            if (productDetailResponse.retailPriceMax > 0 && TextUtils.isEmpty(offerText)) {
                mrpRupeeSymbolView.setText(getString(R.string.rupee_symbol));
            } else {
                mrpRupeeSymbolView.setText(getString(R.string.mrp_rupee_symbol));
            }
        } else {
            rupeeSymbolView.setText(getString(R.string.mrp_rupee_symbol));
        }

        // Stops at the first out-of-stock SKU that can still be wishlisted; one is enough to set
        // the flag.
        for (ProductDetailResponse.SimpleSku sku : mSkus) {
            if (sku.availableQuantity < 1 && sku.canWishList == 1) {
                hasNotifiableSku = true;
                break;
            }
        }
        if (selectedSku.availableQuantity > 0) {
            inStock = 1;
        }
        // With no quantity and no wishlist option from the intent, both bottom actions are
        // disabled. They are not re-enabled here in any other case.
        if (quantity == 0 && canWishListFromIntent == 0) {
            binding.bottomActionLayout.primaryButton.setEnabled(false);
            binding.bottomActionLayout.secondaryButton.setEnabled(false);
        }
    }

    /**
     * Only the first image's full-size URL is recorded, and nothing is added when there are no
     * images.
     */
    public static void putImageUrl(ProductDetailResponse productDetailResponse, HashMap<String, Object> data) {
        if (productDetailResponse != null && productDetailResponse.imgurls != null && !productDetailResponse.imgurls.isEmpty()) {
            final ProductDetailResponse.ImgUrl imgUrl = productDetailResponse.imgurls.get(0);
            if (imgUrl != null && imgUrl.imgUrlFull != null) {
                data.put("image_url", imgUrl.imgUrlFull);
            }
        }
    }

    /**
     * Copies a value under a new key only when the source has the key. A key present with a null
     * value is still copied as null.
     */
    public static void copyIfPresent(final HashMap<String, Object> target, final HashMap<String, Object> source, final String sourceKey, final String targetKey) {
        if (source.containsKey(sourceKey))
            target.put(targetKey, source.get(sourceKey));
    }
}
