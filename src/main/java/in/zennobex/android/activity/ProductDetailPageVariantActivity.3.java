package in.zennobex.android.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import in.zennobex.android.R;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.AgeSizePickerAdapter;
import in.zennobex.android.adapter.ProductAttributePagerAdapter;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.analytics.AnalyticsTracker;
import in.zennobex.android.analytics.EventTracker;
import in.zennobex.android.animhelper.AnimationHelper;
import in.zennobex.android.api.factory.ProductApiFactory;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.api.response.PromoDetailResponse;
import in.zennobex.android.core.util.ClickTypeUtils;
import in.zennobex.android.databinding.PdpLayoutBinding;
import in.zennobex.android.db.PreferenceHelper;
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

@Deprecated(
        since = "Old PDP flow and needs to be removed after final testing"
)
public class ProductDetailPageVariantActivity
    extends BaseActivity
    implements
    View.OnClickListener,
    ClickActions.CarouselListener,
    CartActionListener,
    HorizontalScrollListener.HorizontalScrollCallback,
    ScrollHelper.OnSizeSelectedListener,
    GestureDetector.OnGestureListener,
    RecyclerView.OnItemTouchListener
{
    private ProductDetailAdapter mAdapter;
    private boolean                isReturnInfoDifferentForSKUs;
    private String                 pdpTitle;
    // total available quantity across all SKUs
    private int qtyCounter;
    private boolean serviceable;
    private String  pinCode;
    private String  mBoutiqueNameForReminder;
    private String  eddPrefix;
    private PdpLayoutBinding binding;
    private ProductAttributePagerAdapter attributeListPagerAdapter;
    private ColorDrawable transitionWrapperBackground;
    private int  listViewHeight;
    private TextView retailPrice, regularPrice, productName, soldOutPrompt,
    wishlistTextView;
    private boolean hasSelectedSizeFilter;
    private ImageView               wishListIcon;
    private TextView                sizeChartTextAgePicker, seeAllPromo;
    private AgeSizePickerAdapter    ageSizePickerAdapter;
    private RecyclerView            ageSizePickerView;
    private RelativeLayout          promoLayout;

    private Button atcButton, buyNowButton;

    private int    mProductId;
    private String preorderInfo;
    private int    canWishListFromIntent;
    private int    imageCount;

    private String localAddFromDetails;
    private boolean isFromUpcoming;
    private boolean shouldATCBottomVisible;

    private ConstraintLayout ageSizePickerLayout;

    /**
     * Shows the promo row only when a promo response exists and has at least one card; otherwise
     * the layout is left untouched.
     */
    public static void bindPromoLayout(ProductDetailPageVariantActivity activity)
    {
        if (activity.promoResponse != null && activity.promoResponse.cardCount > 0) {
            TextView rowTitle = activity.promoLayout.findViewById(R.id.row_title);

            TextView promoDetails = activity.promoLayout.findViewById(R.id.promo_description);

            activity.seeAllPromo = activity.promoLayout.findViewById(R.id.see_all_promo);

            // An empty title or action text keeps the text already in the layout rather than
            // blanking it.
            if (!TextUtils.isEmpty(activity.promoResponse.title)) {
                rowTitle.setText(activity.promoResponse.title);
            }

            if (!TextUtils.isEmpty(activity.promoResponse.promoDetails)) {
                promoDetails.setVisibility(View.VISIBLE);
                promoDetails.setText(activity.promoResponse.promoDetails);
            } else {
                promoDetails.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(activity.promoResponse.actionText)) {
                activity.seeAllPromo.setText(activity.promoResponse.actionText);
            }

            activity.seeAllPromo.setOnClickListener(activity);
            activity.promoLayout.setVisibility(View.VISIBLE);
        }
    }

    public static int getCanWishListFromIntent(ProductDetailPageVariantActivity activity)
    {
        return activity.canWishListFromIntent;
    }

    public static void applyProductDetails(ProductDetailPageVariantActivity activity)
    {
        // The stored-size lookup runs only until skuLookupDone is set, so later calls keep the
        // current selectedSku.
        if (!activity.skuLookupDone) {
            ArrayList<ProductDetailResponse.SimpleSku> list = activity.productResponse.simpleSkus;
            String uid = activity.sessionKey;
            String token = activity.sessionValue;
            String productTypeId = String.valueOf(activity.productResponse.productTypeId);
            String subProductTypeId = String.valueOf(activity.productResponse.subProductTypeId);
            String storedData = PreferenceHelper.getStoredSize(
                uid,
                token,
                productTypeId
            );

            ProductDetailResponse.SimpleSku selectedSku = null;
            // If a size was stored for this product type
            if (storedData != null && storedData.trim().length() > 0) {
                ProductDetailResponse.Attribute attribute;
                ProductDetailResponse.SimpleSku currentSku;
                for (int skuIndex = 0; skuIndex < list.size(); skuIndex++) {
                    currentSku = list.get(skuIndex);
                    for (int attNo = 0; attNo < currentSku.attrs.size(); attNo++) {
                        attribute = currentSku.attrs.get(attNo);
                        if (attribute.name.equalsIgnoreCase("size")) {
                            if (storedData.equalsIgnoreCase(attribute.value)) {
                                selectedSku = currentSku;
                            }
                        }
                    }
                }
            }

            if (selectedSku != null) {
                // A remembered size that is sold out is not kept: the lowest-priced SKU is shown
                // instead and stock is marked false.
                if (selectedSku.availableQuantity == 0) {

                    activity.isSkuInStock = false;
                    activity.selectedSku = activity.getLowestPricedSku();
                } else {
                    activity.selectedSku = selectedSku;
                    activity.isSkuInStock = true;
                    // refreshSelection runs only when the remembered size is in stock; the other
                    // two branches leave the selection as is.
                    activity.refreshSelection();
                }
            } else {
                activity.selectedSku = activity.getLowestPricedSku();
            }

        }

        activity.bindProductDetails();
        if (activity.loadingView != null) {
            activity.loadingView.setVisibility(View.GONE);
        }

        // selectedSku is set by every branch above on the first pass, but when skuLookupDone was
        // already true it must have been set earlier, or this dereference throws.
        ProductDetailResponse.SimpleSku simpleSku = activity.selectedSku;
        // Delivery info is refreshed only for an in-stock SKU; a sold-out SKU keeps whatever was
        // shown before.
        if (simpleSku.availableQuantity > 0) {
            ProductDetailResponse response = activity.productResponse;
            if (response != null) {
                activity.updateDeliveryInfo(
                    response.pinCode,
                    simpleSku.deliveryMsg,
                    simpleSku.eddPrefix,
                    false
                );
            }
        }

        if (activity.skuLookupDone) {
            activity.sizeChartTextAgePicker.setVisibility(View.GONE);
            activity.sizeFilterView.setVisibility(View.GONE);
            if (activity.noSizeView != null) {
                activity.noSizeView.setVisibility(View.GONE);
            }
            if (activity.isSoldOut) {
                // After the lookup is done, the wishlist state follows the SKU's own canWishList
                // flag (1 means wishlisted).
                activity.isWishListed = (activity.selectedSku.canWishList == 1);
                activity.setSoldOutState(activity.isWishListed);
            } else {
                activity.soldOutPrompt.setVisibility(View.GONE);
            }
        } else {
            if (!activity.hasSizeChart) {
                activity.sizeChartTextAgePicker.setVisibility(View.GONE);
            } else {
                activity.sizeChartTextAgePicker.setVisibility(View.VISIBLE);
            }
            if (activity.isSoldOut) {
                // The override can only turn the wishlist state on; without it the existing
                // isWishListed value is kept.
                if (activity.canWishListOverride) {
                    activity.isWishListed = true;
                }
                activity.setSoldOutState(activity.isWishListed);
            } else {
                activity.soldOutPrompt.setVisibility(View.GONE);
            }
        }

        // Upcoming products show a notify-me flow: the bottom bar and buy-now are hidden, both
        // add-to-cart buttons read "notify me", and no recommendations or attribute pager are set
        // up.
        if (activity.isFromUpcoming) {
            activity.binding.bottomBar.notifyButton.setEnabled(true);

            activity.binding.bottomBar.bottomBarLayout.setVisibility(View.GONE);

            activity.buyNowButton.setVisibility(View.GONE);

            activity.atcButton.setEnabled(true);

            activity.buyNowButton.setEnabled(true);

            activity.resetBottomPadding();

            activity.soldOutPrompt.setVisibility(View.GONE);

            // The prompt names the boutique, falling back to the page title when no boutique name
            // is set; it is filled in even though it stays hidden here.
            activity.soldOutPrompt.setText(Html.fromHtml(
                String.format(
                    activity.getString(R.string.sold_out_prompt_text),
                    (
                        TextUtils.isEmpty(activity.mBoutiqueNameForReminder) ?
                        activity.pdpTitle :
                        activity.mBoutiqueNameForReminder
                    ).trim()
                )
            ));
            activity.binding.bottomBar.notifyButton.setText(activity.getString(R.string.notify_me));

            activity.atcButton.setText(activity.getString(R.string.notify_me));

            if (activity.shouldATCBottomVisible) {
                activity.binding.bottomBar.notifyButton.setVisibility(View.VISIBLE);

                activity.atcButton.setVisibility(View.VISIBLE);
            } else {
                activity.binding.bottomBar.notifyButton.setVisibility(View.GONE);

                activity.atcButton.setVisibility(View.GONE);
            }
            activity.wishlistTextView.setVisibility(View.GONE);
        } else {
            // Fetch product recommendations from server
            ProductApiFactory.getInstance().getProductRecommendations(
                activity.mProductId,
                new RecommendationsCallback(activity)
            );
            activity.attributeListPagerAdapter = new ProductAttributePagerAdapter(activity);
            activity.attributeListPagerAdapter.setProductId(activity.mProductId);
            // View.setOnScrollChangeListener exists only from API 23, so older devices listen on
            // the ViewTreeObserver instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.binding.featureSection.scrollArea.scrollView.setOnScrollChangeListener(new PromoScrollListener(activity));
                activity.binding.recommendationSection.scrollView.setOnScrollChangeListener(new ImageScrollListener(
                    activity,
                    1
                ));
            } else {
                ViewTreeObserver vto = activity.binding.featureSection.scrollArea.scrollView.getViewTreeObserver();
                vto.addOnScrollChangedListener(new ViewTreeScrollListener(
                    activity,
                    0
                ));
                ViewTreeObserver recommendationScrollView = activity.binding.recommendationSection.scrollView.getViewTreeObserver();
                recommendationScrollView.addOnScrollChangedListener(new com.facebook.login.widget.c(
                    activity,
                    2
                ));
            }
        }
    }

    public static boolean getHasSelectedSizeFilter(ProductDetailPageVariantActivity activity)
    {
        return activity.hasSelectedSizeFilter;
    }

    public static void setWishListIconState(
        ProductDetailPageVariantActivity activity,
        boolean didClick
    )
    {
        if (activity.productResponse != null) {
            if (didClick) {
                activity.wishListIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_wishlist_selected_24));
                AnimationHelper.animateView(
                    activity.wishListIcon,
                    new WishListAnimationListener()
                );
                activity.productResponse.isWishlisted = true;
            } else {
                activity.wishListIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_wishlist_unselected_24));
                activity.productResponse.isWishlisted = false;
            }
        }
    }

    public static int getImageCount(ProductDetailPageVariantActivity activity)
    {
        return activity.imageCount;
    }

    /**
     * Builds the picker only once; later calls do nothing while the adapter exists, and an empty
     * or null SKU list leaves the picker hidden.
     */
    public static void setupAgeSizePicker(
        ProductDetailPageVariantActivity activity,
        ProductDetailResponse response
    )
    {
        if (activity.ageSizePickerAdapter == null) {
            if (response.simpleSkus != null && !response.simpleSkus.isEmpty()) {
                activity.ageSizePickerLayout.setVisibility(View.VISIBLE);
                activity.ageSizePickerView.setLayoutManager(new LinearLayoutManager(
                    activity,
                    RecyclerView.HORIZONTAL,
                    false
                ));
                activity.ageSizePickerAdapter = new AgeSizePickerAdapter(
                    activity,
                    activity.sizeSelectedListener
                );
                activity.ageSizePickerAdapter.setServiceable(response.serviceable);
                // Sold-out sizes are listed after the available ones
                ArrayList<ProductDetailResponse.SimpleSku> soldOutSkus = new ArrayList<>();
                ArrayList<ProductDetailResponse.SimpleSku> availableSkus = new ArrayList<>();
                for (int skuIndex = 0; skuIndex < response.simpleSkus.size(); skuIndex++) {
                    // A quantity of zero or below counts as sold out. Order within each group
                    // follows the response, e.g. [A:0, B:2, C:1] becomes [B, C, A].
                    if (response.simpleSkus.get(skuIndex).availableQuantity <= 0) {
                        soldOutSkus.add(response.simpleSkus.get(skuIndex));
                    } else {
                        availableSkus.add(response.simpleSkus.get(skuIndex));
                    }
                }
                availableSkus.addAll(soldOutSkus);
                activity.ageSizePickerAdapter.setSkus(availableSkus);
                activity.ageSizePickerView.setAdapter(activity.ageSizePickerAdapter);
            }
        }
    }

    public static boolean isFromUpcoming(ProductDetailPageVariantActivity activity)
    {
        return activity.isFromUpcoming;
    }

    /**
     * A direction of -1 uses a shorter sideways shift (width/5 instead of width/3); both move the
     * view up by its top plus half its height, e.g. top 100 and height 40 give -120.
     */
    public static void animateViewOut(
        ProductDetailPageVariantActivity activity,
        int direction,
        View view
    )
    {


        ObjectAnimator scaleX = ObjectAnimator.ofFloat(
            view,
            "scaleX",
            0f
        );
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(
            view,
            "scaleY",
            0f
        );
        float top = view.getTop();
        float bottom = top +view.getHeight()/2f;
        ObjectAnimator translateX = ObjectAnimator.ofFloat(
            view,
            "translationX",
            view.getWidth()/3f
        );
        ObjectAnimator translateY = ObjectAnimator.ofFloat(
            view,
            "translationY",
            -bottom
        );
        if (- 1 == direction) {
            translateX = ObjectAnimator.ofFloat(
                view,
                "translationX",
                view.getWidth()/5f
            );
            translateY = ObjectAnimator.ofFloat(
                view,
                "translationY",
                -bottom
            );
        }

        // The wrapper background fades to alpha 0 together with the view shrinking to scale 0.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofInt(
            activity.transitionWrapperBackground,
            "alpha",
            0
        );
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
            scaleX,
            scaleY,
            translateX,
            translateY,
            alphaAnimator
        );
        // The end listener gets the view and direction so it can finish the transition once all
        // five animations complete.
        set.addListener(new AnimationEndListener(
            activity,
            view,
            direction
        ));
        set.start();



    }

    public static int getListViewHeight(ProductDetailPageVariantActivity activity)
    {
        return activity.listViewHeight;
    }

    /**
     * Builds and sends one "product_viewed" event. Nothing is sent without a product response and
     * selected SKU, or for upcoming products; any exception while building is logged and the event
     * is dropped.
     */
    public static void trackProductViewed(
        ProductDetailPageVariantActivity activity,
        ProductDetailResponse response,
        boolean hasPromo
    )
    {

        boolean hasPreorderInfo = !TextUtils.isEmpty(response.preorderInfo);
        boolean isEddDifferentForSKUs = response.isEddDifferentForSKUs;
        boolean isReturnInfoDifferentForSKUs = response.isReturnInfoDifferentForSKUs;
        AnalyticsTracker.getInstance().setScreenName("Product details");
        try {
            String clickType = "none";
            ProductDetailResponse productResponse = activity.productResponse;
            if (productResponse != null && activity.selectedSku != null && !activity.isFromUpcoming) {

                HashMap<String, Object> products = new HashMap<>();

                Intent intent = activity.getIntent();

                if (intent != null) {
                    // Search tracking data goes in first, so any key set later in this method
                    // overwrites a matching key from it.
                    SearchSuggestionItem searchSuggestionData = intent.getParcelableExtra("searchSuggestionData");
                    if (searchSuggestionData != null) {
                        Map<String, Object> trackingData = searchSuggestionData.getTrackingData();

                        if (trackingData != null) {
                            products.putAll(trackingData);
                        }
                    }
                    if (!TextUtils.isEmpty(intent.getStringExtra("FROM_SECTION"))) {
                        products.put(
                            "from_section",
                            intent.getStringExtra("FROM_SECTION")
                        );
                    }
                    if (!TextUtils.isEmpty(intent.getStringExtra("FROM_SCREEN"))) {
                        products.put(
                            "from_screen",
                            intent.getStringExtra("FROM_SCREEN")
                        );
                    }
                    // An extra of 0 is treated as absent, so a real value of 0 is never reported.
                    if (intent.getIntExtra(
                        "photo_id",
                        0
                    ) != 0) {
                        products.put(
                            "photo_id",
                            intent.getIntExtra(
                                "photo_id",
                                0
                            )
                        );
                    }
                    if (intent.getBooleanExtra(
                        "fromCollection",
                        false
                    )) {
                        products.put(
                            "from_collection",
                            intent.getBooleanExtra(
                                "fromCollection",
                                false
                            )
                        );
                        if (!TextUtils.isEmpty(intent.getStringExtra("collection_name"))) {
                            products.put(
                                "collection_name",
                                intent.getStringExtra("collection_name")
                            );
                        }
                    }
                }

                if (productResponse.id != null) {
                    products.put(
                        "product_id",
                        productResponse.id
                    );
                }

                products.put(
                    "sku",
                    activity.getSkuIds()
                );

                if (activity.selectedSku.productName != null) {
                    products.put(
                        "name",
                        activity.selectedSku.productName
                    );
                }

                if (productResponse.brandName != null) {
                    products.put(
                        "brand",
                        productResponse.brandName
                    );
                }

                products.put(
                    "price",
                    activity.selectedSku.retailPrice
                );


                products.put(
                    "mrp",
                    activity.selectedSku.regularPrice
                );

                // The discount is sent as text with a percent sign, e.g. 25 becomes "25%".
                products.put("discount_percentage",
                    ""+activity.selectedSku.discount +"%"
                );



                if (!TextUtils.isEmpty(productResponse.categoryName)) {
                    products.put(
                        "category",
                        productResponse.categoryName
                    );
                }

                if (!TextUtils.isEmpty(productResponse.subcategoryName)) {
                    products.put(
                        "subcategory",
                        productResponse.subcategoryName
                    );
                }

                if (!TextUtils.isEmpty(productResponse.productTypeName)) {
                    products.put(
                        "product_type",
                        productResponse.productTypeName
                    );
                }

                if (!TextUtils.isEmpty(productResponse.subProductTypeName)) {
                    products.put(
                        "subproduct_type",
                        productResponse.subProductTypeName
                    );
                }

                if (activity.selectedSku.isPresale == 1) {
                    products.put(
                        "preorder",
                        "Yes"
                    );
                }
                if (activity.selectedSku.onSale == 1) {
                    products.put(
                        "sale",
                        "Yes"
                    );
                }

                if (!TextUtils.isEmpty(activity.selectedSku.gender)) {
                    products.put(
                        "gender",
                         activity.selectedSku.gender
                    );
                }

                if (!TextUtils.isEmpty(activity.getAttributeValue("colour"))) {
                    products.put(
                        "colour",
                        activity.getAttributeValue("colour")
                    );
                }

                // qtyCounter is added to, never reset here, so calling this method again counts
                // stock a second time.
                for (ProductDetailResponse.SimpleSku sku : productResponse.simpleSkus) {
                    activity.qtyCounter += sku.availableQuantity;
                }

                // One to three units in total counts as low inventory; zero does not.
                if (activity.qtyCounter <= 3 && activity.qtyCounter > 0 && !activity.isFromUpcoming) {
                    products.put(
                        "low_inventory",
                        "Yes"
                    );
                }

                if (activity.selectedSku.deliveryDate != null) {
                    // The pattern uses hh, a 12-hour clock with no AM/PM marker, so 14:05 and
                    // 02:05 format the same.
                    products.put("delivery_date", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss",
                                                                       Locale.ENGLISH
                    ).format(activity.selectedSku.deliveryDate));
                }

                products.put("delivery_days", activity.selectedSku.maxDeliveryDays);
                products.put("from_age", activity.selectedSku.fromAge);
                products.put("to_age", activity.selectedSku.toAge);
                products.put("add_from_details", activity.localAddFromDetails);

                if (hasPreorderInfo) {
                    products.put("preorder_info", "Yes");
                }

                if (productResponse.simpleSkus != null) {
                    products.put("sizes", productResponse.simpleSkus.size());
                }

                // The intent is used here without a null check, unlike above, so a null intent
                // throws and the event is dropped by the catch below.
                if (intent.getIntExtra("FROM_FEED_SIZE", 0) != 0) {
                    products.put("from_feed_size", intent.getIntExtra("FROM_FEED_SIZE", 0));
                }
                if (intent.getIntExtra("position", 0) != 0) {
                    products.put("position", intent.getIntExtra("position", 0));
                }


                activity.collectAttributes(products);

                if (activity.selectedSku != null && !TextUtils.isEmpty(activity.selectedSku.merchType)) {
                    products.put("merch_type", activity.selectedSku.merchType);
                }

                if (!TextUtils.isEmpty(productResponse.country)) {
                    products.put("v_country", productResponse.country);
                }

                if (AppUtils.isTablet()) {
                    EventTracker.getInstance().trackScreen("First screen");
                }

                if (activity.selectedSku != null &&
                    activity.selectedSku.availableQuantity <= 0 &&
                    activity.selectedSku.canWishList == 1)
                {
                    products.put(
                        "is_notifiable",
                        "Yes"
                    );
                } else {
                    products.put(
                        "is_notifiable",
                        "No"
                    );
                }

                if (activity.imageCount > 0) {
                    products.put(
                        "image_count",
                        activity.imageCount
                    );
                }

                products.put(
                    "default_edd",
                    productResponse.maxDeliveryDays
                );

                // A sold-out product overrides the earlier low-inventory value with "Sold out".
                if (activity.isSoldOut) {
                    products.put(
                        "low_inventory",
                        "Sold out"
                    );
                } else if (activity.qtyCounter <= 3 && activity.qtyCounter > 0 && !activity.isFromUpcoming) {
                    products.put(
                        "low_inventory",
                        "Yes"
                    );
                }

                if (isEddDifferentForSKUs) {
                    products.put(
                        "edd",
                        activity.getResources().getString(R.string.diff_for_sizes)
                    );
                }

                // When return info varies by size a fixed label is sent; otherwise the first SKU's
                // delivery message text is used, if there is one.
                if (isReturnInfoDifferentForSKUs) {
                    products.put(
                        "return",
                        activity.getResources().getString(R.string.diff_for_sizes)
                    );
                } else if (productResponse.simpleSkus != null && !productResponse.simpleSkus.isEmpty() &&
                    productResponse.simpleSkus.get(0).deliveryMessage != null &&
                    !TextUtils.isEmpty(productResponse.simpleSkus.get(0).deliveryMessage.msg))
                {
                    products.put(
                        "return",
                        productResponse.simpleSkus.get(0).deliveryMessage.msg
                    );
                }

                // Promo fields are added only when the caller passes hasPromo and the promo
                // response has at least one card.
                if (hasPromo && activity.promoResponse != null && activity.promoResponse.cardCount > 0) {
                    if (!TextUtils.isEmpty(activity.promoResponse.bestPrice)) {
                        products.put(
                            "best_price",
                            activity.promoResponse.bestPrice
                        );
                    }
                    if (!TextUtils.isEmpty(activity.promoResponse.bestPricePromoCode)) {
                        products.put(
                            "promo_code",
                            activity.promoResponse.bestPricePromoCode
                        );
                    }
                    products.put(
                        "merch_promo",
                        activity.promoResponse.isMerchRule ? "Yes" : "No"
                    );
                    products.put(
                        "offer_card_count",
                        activity.promoResponse.cardCount
                    );
                }

                // If the intent is null, clickType stays at its initial "none".
                if (activity.getIntent() != null) {
                    String rootClickEventId = activity.getIntent().getStringExtra("screenId");
                    clickType = activity.getIntent().getStringExtra("clickType");

                    // The click type is kept only when both extras pass the check and the screen
                    // id is not valid per ClickTypeUtils; every other case reports "none".
                    if (androidx.datastore.preferences.b.b(rootClickEventId)
                        && androidx.datastore.preferences.b.b(clickType)) {
                        boolean clickTypeValid = ClickTypeUtils.isValid(rootClickEventId);
                        if (!clickTypeValid) {
                            ClickTypeUtils.logClickType(rootClickEventId);
                        } else {
                            clickType = "none";
                        }
                    } else {
                        clickType = "none";
                    }
                }

                products.put("click_type", clickType);

                // With no pin code the event reports "standard".
                if (activity.productResponse != null && !TextUtils.isEmpty(activity.productResponse.pinCode)) {
                    products.put("from_pincode", activity.productResponse.pinCode);
                } else {
                    products.put("from_pincode", "standard");
                }
                addImageUrlToMap(
                    productResponse,
                    products
                );
                AnalyticsTracker.getInstance().trackEvent(
                    "product_viewed",
                    products,
                    true,
                    true
                );
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public static String getLocalAddFromDetails(ProductDetailPageVariantActivity activity)
    {
        return activity.localAddFromDetails;
    }

    public static ProductDetailAdapter getAdapter(ProductDetailPageVariantActivity activity)
    {
        return activity.mAdapter;
    }

    /**
     * Copies one entry under a new key only when the source has the key; a key present with a null
     * value is copied as null.
     */
    public static void copyMapValue(
        HashMap<String, Object> to,
        HashMap<String, Object> from,
        String fromKey,
        String toKey
    )
    {

        if (from.containsKey(fromKey)) {
            to.put(
                toKey,
                from.get(fromKey)
            );
        }
    }

}
