package in.zennobex.android.activity.parent;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import in.zennobex.android.R;
import in.zennobex.android.activity.HorizontalScrollSyncListener;
import in.zennobex.android.activity.ScrollChangedSyncListener;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.AgeSizePickerAdapter;
import in.zennobex.android.adapter.AttributeListPagerAdapter;
import in.zennobex.android.analytics.AnalyticsTracker;
import in.zennobex.android.analytics.EventTracker;
import in.zennobex.android.animhelper.AnimationHelper;
import in.zennobex.android.api.factory.ProductApiFactory;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.api.response.PromoDetailResponse;
import in.zennobex.android.core.util.ClickTypeUtils;
import in.zennobex.android.databinding.ActivityPdpBaselineBinding;
import in.zennobex.android.db.SizePreferences;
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
import java.util.Locale;
import java.util.Map;

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageBaselineActivity extends BaseActivity implements View.OnClickListener,
        ClickActions.CarouselListener, CartActionListener, HorizontalScrollListener.HorizontalScrollCallback,
        ScrollHelper.OnSizeSelectedListener, GestureDetector.OnGestureListener, RecyclerView.OnItemTouchListener {
    private ActivityPdpBaselineBinding binding;
    private int qtyCounter;
    private String bottomButtonText;
    private int mProductId;
    private boolean serviceable;
    private boolean isReturnInfoDifferentForSKUs;
    private AttributeListPagerAdapter attributeListPagerAdapter;
    private TextView sizeChartTextAgePicker;
    private AgeSizePickerAdapter ageSizePickerAdapter;
    private ConstraintLayout ageSizePickerLayout;
    private RecyclerView ageSizePickerView;
    private TextView wishlistTextView;
    private boolean isFromUpcoming;
    private int listViewHeight;

    private boolean hasSelectedSizeFilter;


    private int imageCount;
    private ImageView wishListIcon;
    private String localAddFromDetails;
    private String eddPrefix;

    private String preorderInfo;

    private Button atcButton;
    private boolean shouldATCBottomVisible;
    private final static String MERCH_YES = "Yes";
    private final static String MERCH_NO = "No";

    private RelativeLayout promoLayout;
    private TextView seeAllPromo;

    private TextView soldOutPrompt;

    private TextView regularPrice;
    private TextView retailPrice;

    private int canWishListFromIntent;
    private ColorDrawable transitionWrapperBackground;

    private TextView productName;
    private String mBoutiqueNameForReminder;

    private String pdpTitle;
    private String pinCode;

    private void bindPromo() {
        if (promoDetailResponse != null) {
            // The promo block is shown only when there is at least one card; with a null response
            // or zero cards it keeps its current visibility.
            if (promoDetailResponse.cardCount > 0) {
                TextView title = promoLayout.findViewById(R.id.row_title);
                TextView promoDetailsTextView = promoLayout.findViewById(R.id.promo_description);
                seeAllPromo = promoLayout.findViewById(R.id.see_all_promo);
                // Empty title and action text leave the layout's own text in place, while empty
                // details hide the description row.
                if (!TextUtils.isEmpty(promoDetailResponse.title)) {
                    title.setText(promoDetailResponse.title);
                }

                if (!TextUtils.isEmpty(promoDetailResponse.promoDetails)) {
                    promoDetailsTextView.setVisibility(View.VISIBLE);
                    promoDetailsTextView.setText(promoDetailResponse.promoDetails);
                } else {
                    promoDetailsTextView.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(promoDetailResponse.actionText)) {
                    seeAllPromo.setText(promoDetailResponse.actionText);
                }

                // The "see all" link is wired to this activity's click handler every time the
                // promo is bound.
                seeAllPromo.setOnClickListener(this);

                promoLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    private void setupAgeSizePicker(ProductDetailResponse response) {
        // The picker is built only once per adapter and only when the response has at least one
        // simple SKU; later calls leave the existing list in place.
        if (ageSizePickerAdapter == null && response.simpleSkus != null && !response.simpleSkus.isEmpty()) {
            ageSizePickerLayout.setVisibility(View.VISIBLE);

            ageSizePickerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ageSizePickerAdapter = new AgeSizePickerAdapter(this, sizeSelectedListener);
            ageSizePickerAdapter.setServiceable(response.serviceable);

            // In-stock sizes first, sold-out sizes after them
            ArrayList<ProductDetailResponse.SimpleSku> soldOutSkus = new ArrayList<>();
            ArrayList<ProductDetailResponse.SimpleSku> sortedSkus = new ArrayList<>();
            for (int i = 0; i < response.simpleSkus.size(); i++) {
                if (response.simpleSkus.get(i).availableQuantity <= 0) {
                    soldOutSkus.add(response.simpleSkus.get(i));
                } else {
                    sortedSkus.add(response.simpleSkus.get(i));
                }
            }
            sortedSkus.addAll(soldOutSkus);
            ageSizePickerAdapter.setItems(sortedSkus);
            ageSizePickerView.setAdapter(ageSizePickerAdapter);

        }
    }

    private void updateSkuState() {
        if (!hasNoSizes) {
            // Preselect the size the user last saved for this product type
            String savedSize = SizePreferences.getPreferredSize(preferenceUserId, preferenceSection,
                    String.valueOf(productDetailResponse.productTypeId));
            ProductDetailResponse.SimpleSku savedSku = null;
            if (savedSize != null && savedSize.trim().length() > 0) {
                for (int i = 0; i < productDetailResponse.simpleSkus.size(); i++) {
                    ProductDetailResponse.SimpleSku sku = productDetailResponse.simpleSkus.get(i);
                    // The break leaves only the attribute loop, so the outer loop keeps scanning
                    // and the last SKU whose size matches the saved size wins.
                    for (int k = 0; k < sku.attrs.size(); k++) {
                        ProductDetailResponse.Attribute option = sku.attrs.get(k);
                        // Size names and the saved size are compared without regard to case.
                        if (option.name.equalsIgnoreCase("size") && savedSize.equalsIgnoreCase(option.value)) {
                            savedSku = sku;
                            break;
                        }
                    }
                }
            }

            if (savedSku != null) {
                // A saved size with exactly zero stock falls back to the cheapest available SKU; a
                // negative quantity is not caught here and is still selected as available.
                if (savedSku.availableQuantity == 0) {
                    isSkuAvailable = false;
                    selectedSku = getCheapestAvailableSku();
                } else {
                    selectedSku = savedSku;
                    isSkuAvailable = true;
                    onSizeAutoSelected();
                }
            } else {
                // Without a usable saved size, the cheapest available SKU is preselected and
                // onSizeAutoSelected is not called.
                selectedSku = getCheapestAvailableSku();
            }
        }

        updatePriceViews();

        if (sizeHintView != null) {
            sizeHintView.setVisibility(View.GONE);
        }

        // selectedSku is dereferenced here without a null check, so it must already be set when
        // the product has no sizes.
        if (selectedSku.availableQuantity > 0 && productDetailResponse != null) {
            updateDeliveryInfo(productDetailResponse.pinCode, selectedSku.deliveryMsg, selectedSku.eddPrefix, false);
        }

        if (hasNoSizes) {
            sizeChartTextAgePicker.setVisibility(View.GONE);
            sizeSelectionLabel.setVisibility(View.GONE);
            if (optionsLayout != null) {
                optionsLayout.setVisibility(View.GONE);
            }


            // For a sold-out product with no sizes, wishlisting follows the SKU's canWishList
            // flag, where 1 means allowed.
            if (isOutOfStock) {
                wishListEnabled = selectedSku.canWishList == 1;
                updateAddToCartState(wishListEnabled);
            } else {
                soldOutPrompt.setVisibility(View.GONE);
            }


        } else {
            if (!isSizeChartVisible) {
                sizeChartTextAgePicker.setVisibility(View.GONE);
            } else {
                sizeChartTextAgePicker.setVisibility(View.VISIBLE);
            }

            if (isOutOfStock) {
                // For a sold-out product with sizes, an auto-selected size forces wishlisting on;
                // otherwise the current wishListEnabled value is kept.
                if (hasAutoSelection) {
                    wishListEnabled = true;
                }
                updateAddToCartState(wishListEnabled);
            } else {
                soldOutPrompt.setVisibility(View.GONE);
            }
        }

        // Upcoming products switch both add-to-cart buttons to "notify me" and return early, so
        // recommendations and the attribute scroll sync below are never set up for them.
        if (isFromUpcoming) {
            binding.bottomBar.bottomAtcButton.setEnabled(true);
            atcButton.setEnabled(true);
            setBottomBarPadding(48);
            soldOutPrompt.setVisibility(View.GONE);
            String promptMessage = String.format(getString(R.string.sold_out_prompt_text),
                    (!TextUtils.isEmpty(mBoutiqueNameForReminder)? mBoutiqueNameForReminder : pdpTitle).trim());
            soldOutPrompt.setText(Html.fromHtml(promptMessage));

            binding.bottomBar.bottomAtcButton.setText(getString(R.string.notify_me));
            if (shouldATCBottomVisible) {
                binding.bottomBar.bottomAtcButton.setVisibility(View.VISIBLE);
            } else {
                binding.bottomBar.bottomAtcButton.setVisibility(View.GONE);
            }
            binding.bottomBar.bottomAtcButton.setTextColor(getResources().getColor(R.color.white));

            atcButton.setText(getString(R.string.notify_me));
            atcButton.setVisibility(View.VISIBLE);
            atcButton.setTextColor(getResources().getColor(R.color.white));
            wishlistTextView.setVisibility(View.GONE);
            return;
        }

        ProductApiFactory.getInstance().getProductRecommendations(mProductId, new RecommendationsCallback(this));
        attributeListPagerAdapter = new AttributeListPagerAdapter(this);
        attributeListPagerAdapter.setProductId(mProductId);

        // Update the horizontal scroll position
        if (Build.VERSION.SDK_INT >= 23) {
            binding.productContent.attributeSection.attributeScrollView.setOnScrollChangeListener(new HorizontalScrollSyncListener(
                    ProductDetailPageBaselineActivity.this, 1)
            );
            binding.stickyAttributeHeader.attributeScrollView.setOnScrollChangeListener(
                    new AttributeScrollSyncListener(ProductDetailPageBaselineActivity.this));
        } else {
            // Copies the content row's horizontal scroll offset onto the sticky header so both
            // attribute rows stay aligned.
            binding.productContent.attributeSection.attributeScrollView.getViewTreeObserver().addOnScrollChangedListener(() ->
                    binding.stickyAttributeHeader.attributeScrollView.setScrollX(
                            binding.productContent.attributeSection.attributeScrollView.getScrollX()
                    )
            );
            binding.stickyAttributeHeader.attributeScrollView.getViewTreeObserver().addOnScrollChangedListener(
                    new ScrollChangedSyncListener(ProductDetailPageBaselineActivity.this, 1)
            );
        }
    }



    private void updateWishListIcon(boolean isWishListed) {
        if (productDetailResponse != null) {
            // Updates the cached response flag along with the icon so the stored wishlist state
            // matches what is shown; nothing changes before a response has loaded.
            if (isWishListed) {
                wishListIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_wishlist_selected_24));
                // Only adding to the wishlist plays the pulse; removing just swaps the icon.
                AnimationHelper.pulse(wishListIcon, new com.payu.india.PostParams.a(2));
                productDetailResponse.isWishlisted = true;
            } else {
                wishListIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_wishlist_unselected_24));
                productDetailResponse.isWishlisted = false;
            }
        }
    }

    /**
     * Shrinks the view to nothing while moving it up by its top plus half its height, and fades
     * the wrapper background to transparent, all in parallel.
     */
    private void animateViewOut(final int swipeState, final View viewToAnimate) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewToAnimate, "scaleX", 0.0F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewToAnimate, "scaleY", 0.0F);
        float f = viewToAnimate.getTop();
        float f2 = viewToAnimate.getHeight() / 2.0F + f;
        // The sideways shift is a third of the view's width, or a fifth when swipeState is -1.
        ObjectAnimator translateX = ObjectAnimator.ofFloat(viewToAnimate, "translationX", viewToAnimate.getWidth() / 3.0F);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(viewToAnimate, "translationY", -f2);
        if (-1 == swipeState) {
            translateX = ObjectAnimator.ofFloat(viewToAnimate, "translationX", viewToAnimate.getWidth() / 5.0F);
            translateY = ObjectAnimator.ofFloat(viewToAnimate, "translationY", -f2);
        }

        ObjectAnimator backgroundAlpha = ObjectAnimator.ofInt(transitionWrapperBackground, "alpha", 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, translateX, translateY, backgroundAlpha);
        // The listener receives the view and swipe state so it can act once the animation
        // finishes.
        animatorSet.addListener(new SwipeOutAnimatorListener(this, viewToAnimate, swipeState));
        animatorSet.start();
    }

    private void trackProductViewed(ProductDetailResponse response,
                                    boolean includePromos) {
        // These flags are read from the response argument, while every other value comes from the
        // stored productDetailResponse and selectedSku, so the two can differ when a new response
        // is passed in.
        boolean hasPreorderInfo = !TextUtils.isEmpty(response.preorderInfo);
        boolean isEddDifferentForSKUs = response.isEddDifferentForSKUs;
        boolean isReturnInfoDifferentForSKUs = response.isReturnInfoDifferentForSKUs;

        AnalyticsTracker.getInstance().setScreenName("Product details");
        try {
            // The screen name is set before this guard, so it is recorded even when no event is
            // sent for upcoming products or before a product and SKU are loaded.
            if (this.productDetailResponse == null || selectedSku == null || isFromUpcoming) {
                return;
            }

            HashMap<String, Object> trackingHashMap = new HashMap<>();

            Intent intentData = getIntent();
            if (intentData != null) {
                SearchSuggestionItem searchSuggestionItem = intentData.getParcelableExtra("searchSuggestionData");
                if (searchSuggestionItem != null) {
                    Map<String, Object> searchTrackingMap = searchSuggestionItem.getTrackingData();
                    if (searchTrackingMap != null) {
                        trackingHashMap.putAll(searchTrackingMap);
                    }
                }

                if (!TextUtils.isEmpty(intentData.getStringExtra("FROM_SECTION"))) {
                    trackingHashMap.put("from_section",
                            intentData.getStringExtra("FROM_SECTION"));
                }
                if (!TextUtils.isEmpty(intentData.getStringExtra("FROM_SCREEN"))) {
                    trackingHashMap.put("from_screen",
                            intentData.getStringExtra("FROM_SCREEN"));
                }
                if (intentData.getIntExtra("photo_id", 0) != 0) {
                    trackingHashMap.put("photo_id",
                            intentData.getIntExtra("photo_id", 0));
                }
                if (intentData.getBooleanExtra("fromCollection", false)) {
                    trackingHashMap.put("from_collection",
                            intentData.getBooleanExtra("fromCollection", false));

                    if (!TextUtils.isEmpty(intentData.getStringExtra("collection_name"))) {
                        trackingHashMap.put("collection_name",
                                intentData.getStringExtra("collection_name"));
                    }
                }
            }

            if (productDetailResponse.id != null) {
                trackingHashMap.put("product_id", productDetailResponse.id);
            }

            trackingHashMap.put("sku", getSkuIds());

            if (selectedSku.productName != null) {
                trackingHashMap.put("name", selectedSku.productName);
            }
            if (productDetailResponse.brandName != null) {
                trackingHashMap.put("brand", productDetailResponse.brandName);
            }
            trackingHashMap.put("price", selectedSku.retailPrice);
            trackingHashMap.put("mrp", selectedSku.regularPrice);
            trackingHashMap.put("discount_percentage", selectedSku.discount + "%");
            if (!TextUtils.isEmpty(productDetailResponse.categoryName)) {
                trackingHashMap.put("category", productDetailResponse.categoryName);
            }
            if (!TextUtils.isEmpty(productDetailResponse.subcategoryName)) {
                trackingHashMap.put("subcategory", productDetailResponse.subcategoryName);
            }
            if (!TextUtils.isEmpty(productDetailResponse.productTypeName)) {
                trackingHashMap.put("product_type", productDetailResponse.productTypeName);
            }
            if (!TextUtils.isEmpty(productDetailResponse.subProductTypeName)) {
                trackingHashMap.put("subproduct_type", productDetailResponse.subProductTypeName);
            }
            if (selectedSku.isPresale == 1) {
                trackingHashMap.put("preorder", MERCH_YES);
            }
            if (selectedSku.onSale == 1) {
                trackingHashMap.put("sale", MERCH_YES);
            }
            if (!TextUtils.isEmpty(selectedSku.gender)) {
                trackingHashMap.put("gender", selectedSku.gender);
            }
            if (!TextUtils.isEmpty(getAttributeValue("colour"))) {
                trackingHashMap.put("colour", getAttributeValue("colour"));
            }

            // qtyCounter is a field that is never reset here, so each call adds the stock total
            // again; a second call for the same product doubles it and can push it past the
            // low-inventory range of 1 to 3.
            for (ProductDetailResponse.SimpleSku sku : productDetailResponse.simpleSkus) {
                this.qtyCounter += sku.availableQuantity;
            }

            // Low inventory means 1 to 3 units summed over all SKUs, e.g. quantities 1, 0 and 2
            // give 3 and report "Yes"; a sum of 0 is left to the sold-out check further down.
            if (qtyCounter <= 3 && qtyCounter > 0 && !isFromUpcoming) {
                trackingHashMap.put("low_inventory", MERCH_YES);
            }
            if (selectedSku.deliveryDate != null) {
                // "hh" is the 12-hour clock with no AM/PM marker, so 14:30 and 02:30 both format
                // as "02:30".
                String dateStr = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH).format(selectedSku.deliveryDate);
                trackingHashMap.put("delivery_date", dateStr);
            }
            trackingHashMap.put("delivery_days", selectedSku.maxDeliveryDays);
            trackingHashMap.put("from_age", selectedSku.fromAge);
            trackingHashMap.put("to_age", selectedSku.toAge);

            trackingHashMap.put("add_from_details", localAddFromDetails);

            if (hasPreorderInfo) {
                trackingHashMap.put("preorder_info", MERCH_YES);
            }

            if (productDetailResponse.simpleSkus != null) {
                trackingHashMap.put("sizes", productDetailResponse.simpleSkus.size());
            }
            // intentData is not null-checked here, unlike the block above; a null intent raises an
            // exception that the surrounding catch logs, and the event is then not sent.
            if(intentData.getIntExtra("FROM_FEED_SIZE", 0) != 0) {
                trackingHashMap.put("from_feed_size", intentData.getIntExtra("FROM_FEED_SIZE", 0));
            }

            if(intentData.getIntExtra("position", 0) != 0) {
                trackingHashMap.put("position", intentData.getIntExtra("position", 0));
            }
            
            addAttributeFilters(trackingHashMap);

            if (selectedSku != null && !TextUtils.isEmpty(selectedSku.merchType)) {
                trackingHashMap.put("merch_type", selectedSku.merchType);
            }

            if (!TextUtils.isEmpty(productDetailResponse.country)) {
                trackingHashMap.put("v_country", productDetailResponse.country);
            }
            if (AppUtils.isFreshLaunch()) {
                EventTracker.getInstance().setFirstScreen("First screen");
            }

            if (selectedSku != null && selectedSku.availableQuantity <= 0 && selectedSku.canWishList == 1) {
                trackingHashMap.put("is_notifiable", MERCH_YES);
            } else {
                trackingHashMap.put("is_notifiable", MERCH_NO);
            }

            if (imageCount > 0) {
                trackingHashMap.put("image_count", imageCount);
            }

            trackingHashMap.put("default_edd", productDetailResponse.maxDeliveryDays);

            // Check for SOLD OUT
            if (isOutOfStock) {
                trackingHashMap.put("low_inventory", "Sold out");
            } else if (qtyCounter <= 3 && qtyCounter > 0 && !isFromUpcoming) {
                trackingHashMap.put("low_inventory", MERCH_YES);
            }

            if (isEddDifferentForSKUs) {
                trackingHashMap.put("edd", getResources().getString(R.string.diff_for_sizes));
            }

            if (isReturnInfoDifferentForSKUs) {
                trackingHashMap.put("return", getResources().getString(R.string.diff_for_sizes));
            } else if (productDetailResponse.simpleSkus != null &&
                    !productDetailResponse.simpleSkus.isEmpty() &&
                    productDetailResponse.simpleSkus.get(0).deliveryMessage != null &&
                    !TextUtils.isEmpty(productDetailResponse.simpleSkus.get(0).deliveryMessage.msg)) {
                trackingHashMap.put("return", productDetailResponse.simpleSkus.get(0).deliveryMessage.msg);
            }

            if (includePromos && promoDetailResponse != null && promoDetailResponse.cardCount > 0) {
                if (!TextUtils.isEmpty(promoDetailResponse.bestPrice)) {
                    trackingHashMap.put("best_price", promoDetailResponse.bestPrice);
                }

                if (!TextUtils.isEmpty(promoDetailResponse.bestPricePromoCode)) {
                    trackingHashMap.put("promo_code", promoDetailResponse.bestPricePromoCode);
                }

                trackingHashMap.put("merch_promo", promoDetailResponse.isMerchRule ? MERCH_YES : MERCH_NO);
                trackingHashMap.put("offer_card_count", promoDetailResponse.cardCount);
            }

            String clickType;
            if (getIntent() != null) {
                String fromScreen = getIntent().getStringExtra("screenId");
                clickType = getIntent().getStringExtra("clickType");
                // The click type is kept only when both screenId and clickType pass this check;
                // otherwise it is reported as "none".
                if (androidx.datastore.preferences.b.b(fromScreen) && androidx.datastore.preferences.b.b(clickType)) {
                    // The click type is reported only once per screen
                    if (!ClickTypeUtils.isScreenTracked(fromScreen)) {
                        ClickTypeUtils.markScreenTracked(fromScreen);
                    } else {
                        clickType = "none";
                    }
                } else {
                    clickType = "none";
                }
            } else {
                clickType = "none";
            }
            trackingHashMap.put("click_type", clickType);

            // Falls back to "standard" when the response has no pin code.
            if (this.productDetailResponse != null && !TextUtils.isEmpty(this.productDetailResponse.pinCode)) {
                trackingHashMap.put("from_pincode", productDetailResponse.pinCode);
            } else {
                trackingHashMap.put("from_pincode", "standard");
            }

            addImageUrl(productDetailResponse, trackingHashMap);

            AnalyticsTracker.getInstance().trackEvent("product_viewed",
                    trackingHashMap, true, true);
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    // Copies the value under fromKey in source to toKey in target, if present
    public static void copyIfPresent(HashMap target, HashMap source,
                                     String fromKey, String toKey) {
        if (source.containsKey(fromKey)) {
            target.put(toKey, source.get(fromKey));
        }
    }

    /**
     * Static accessors let other classes reach this activity's private state and methods.
     */
    public static ActivityPdpBaselineBinding getBinding(ProductDetailPageBaselineActivity activity) {
        return activity.binding;
    }

    public static void bindPromo(ProductDetailPageBaselineActivity activity) {
        activity.bindPromo();
    }

    public static String getBottomButtonText(ProductDetailPageBaselineActivity activity) {
        return activity.bottomButtonText;
    }

    public static void updateSkuState(ProductDetailPageBaselineActivity activity) {
        activity.updateSkuState();
    }

    public static int getCanWishListFromIntent(ProductDetailPageBaselineActivity activity) {
        return activity.canWishListFromIntent;
    }

    public static void updateWishListIcon(ProductDetailPageBaselineActivity activity, boolean isWishListed) {
        activity.updateWishListIcon(isWishListed);
    }

    public static boolean getHasSelectedSizeFilter(ProductDetailPageBaselineActivity activity) {
        return activity.hasSelectedSizeFilter;
    }

    public static void setupAgeSizePicker(ProductDetailPageBaselineActivity activity,
                                          ProductDetailResponse productDetailResponse) {
        activity.setupAgeSizePicker(productDetailResponse);
    }

    public static int getImageCount(ProductDetailPageBaselineActivity activity) {
        return activity.imageCount;
    }

    public static void animateViewOut(ProductDetailPageBaselineActivity activity, int swipeState,
                                      View viewToAnimate) {
        activity.animateViewOut(swipeState, viewToAnimate);
    }

    public static boolean isUpcoming(ProductDetailPageBaselineActivity activity) {
        return activity.isFromUpcoming;
    }

    public static void trackProductViewed(ProductDetailPageBaselineActivity activity,
                                          ProductDetailResponse productDetailResponse,
                                          boolean includePromos) {
        activity.trackProductViewed(productDetailResponse, includePromos);
    }


    public static int getListViewHeight(ProductDetailPageBaselineActivity activity) {
        return activity.listViewHeight;
    }

    public static String getLocalAddFromDetails(ProductDetailPageBaselineActivity activity) {
        return activity.localAddFromDetails;
    }

}
