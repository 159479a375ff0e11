package in.zennobex.android.activity;

import android.animation.TimeInterpolator;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.TouchDelegate;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.perf.metrics.Trace;
import in.zennobex.android.R;
import in.zennobex.android.abtest.AbTestManager;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.AgeSizePickerAdapter;
import in.zennobex.android.adapter.PdpImageHeaderLoopingAdapter;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.adapter.RecommendedProductsAdapter;
import in.zennobex.android.analytics.AnalyticsTracker;
import in.zennobex.android.analytics.facebook.FacebookEventsHelper;
import in.zennobex.android.api.model.SortByExplicitOrder;
import in.zennobex.android.api.response.AddToCartResponse;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.api.response.ProductRecommendationResponse;
import in.zennobex.android.api.response.RecommendationSectionResponse;
import in.zennobex.android.application.CartCountNotifier;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.attribution.AttributionData;
import in.zennobex.android.components.carousel.AutoScrollPager;
import in.zennobex.android.databinding.ProductDetailBinding;
import in.zennobex.android.db.PreferenceHelper;
import in.zennobex.android.fragment.EnterPinCodeFragment;
import in.zennobex.android.helper.ScrollEventDispatcher;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.ScrollEventDataModel;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.ui.util.CartUiUtils;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CartSessionManager;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.ErrorLogger;
import in.zennobex.android.util.ui.UiDimens;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageActivity extends BaseActivity implements View.OnClickListener, ClickActions.CarouselListener, CartActionListener, HorizontalScrollListener.HorizontalScrollCallback, ScrollHelper.OnSizeSelectedListener, GestureDetector.OnGestureListener, RecyclerView.OnItemTouchListener {

    private static final TimeInterpolator sDecelerator = new DecelerateInterpolator();
    private static final int ANIM_DURATION = 350;
    private static final String TAG = "ProductDetailPageActivity";
    private static final String SELECT_SIZE_LOCATION = "Select Size";
    private static final String RECO_CAROUSEL = "RecoCarousel";
    private static final String PEOPLE_ALSO_LIKE_CAROUSEL = "peopleAlsoLikeCarousel";
    public static final int NO_POSITION = 0;
    private final int PAGE_TOTAL_COMPONENTS = 2;
    private Trace pdpTrace;
    private boolean fromLogin = false;
    private boolean loggedInFromCart = true;
    private LinearLayout recommendationsTitleContainer;
    private TextView recommendationTitle;
    private RecyclerView mHorizontalScrollRecyclerView;
    private HorizontalScrollListener recyclerItemScrollListener;
    private ScrollHelper mScrollHelper;
    private ScrollEventDataModel mHorizontalScrollData;
    private RecommendedProductsAdapter mRecommendedProductsAdapter;
    private ProductRecommendationResponse mProductRecommendationResponse;
    private LinearLayout productRecommendationsContainerLayout;
    private ProductRecommendationResponse listItemsRecommendationResponse;
    private String pdpTitle = "";
    private boolean isFromBuyNowBtn = false;
    private LinearLayout peopleAlsoLikeRecommendationsLayout;
    private TextView peopleAlsoLikeRecommendationsTitle;
    private RecyclerView peopleAlsoLikeHorizontalScrollView;
    private ScrollHelper peopleAlsoLikeScrollHelper;
    private RecommendedProductsAdapter peopleAlsoLikeRecommendedProductsAdapter;
    private ProductRecommendationResponse peopleAlsoLikeProductRecommendationResponse;
    private HorizontalScrollListener peopleAlsoLikeRecyclerItemScrollListener;
    private ScrollEventDataModel peopleAlsoLikeScrollData;
    private boolean peopleAlsoLikeScrollEventStarted = false;
    private boolean showPeopleAlsoLikeCarousel =
            !AbTestManager.getInstance().shouldHidePeopleAlsoLike();
    private CardView recommendedBoutiqueContainer;
    private RecyclerView shopAlikeProductsCarsousel;
    private RecommendedProductsAdapter shopAlikeProductsAdapter;
    private CardView remainingTime;
    private RecommendationSectionResponse recommendationSectionResponse;
    private String fromPlp = "";
    private boolean isFromUpcoming = false;
    private RelativeLayout similarTag;
    private ImageView wishListIcon;
    private TextView retailPrice;
    private TextView regularPrice;
    private TextView wishlistTextView;
    private LinearLayout wishListIconLayout;
    private TextView seeAllPromo;
    private RelativeLayout promoLayout;
    private TextView restTime;
    private long boutiqueRestTime;
    private Vibrator myVib;
    private boolean fromLoginForReminder = false;
    private String boutiqueId;
    private String mBoutiqueNameForReminder;
    private boolean hasSelectedSizeFilter = false;
    private boolean showingProductRecommendation = false;


    private EnterPinCodeFragment enterPinCodeFragment;
    private TextView seeSimilarTextView;
    private int pageComponentsCount = 0;
    private int imageCount = 0;
    private ConstraintLayout ageSizePickerLayout;
    private TextView sizeChartTextAgePicker;
    private RecyclerView ageSizePickerView;
    private String similarRecoType;
    private LinearLayout recommendedCategoryLayout;
    private NetworkImageView recommendedBoutiqueImage;
    private TextView recommendedBoutiqueName;
    private TextView shopCollection;
    private String screenId;
    private String productShippingInfo;

    private int totalRecosRequired = 0;
    private int recoCounter = 0;

    private AutoScrollPager autoScrollPager;

    private int mProductId;
    private List<ProductDetailResponse.SimpleSku> mSkus;
    private String getAddToCartUserType = null;
    private Map<String, Object> localAttributionDataForScroll = new HashMap<>();
    private String plpNameForScrollEvent = "";
    private boolean scrollEventStarted = false;
    private String mScreenName = "PDP";

    private LinearLayout peopleAlsoLikeRecommendationContainer;
    private TextView soldOutPrompt;
    private TextView soldOutBadge;
    private LinearLayout soldOutSizeMessageContainer;
    private TextView productName;
    private RadioGroup mPoints;
    private ColorDrawable transitionWrapperBackground;
    private GestureDetectorCompat gestureDetectorCompat;
    private int quantity;
    private int qtyCounter = 0;
    private String recoFilter = "";

    private AgeSizePickerAdapter ageSizePickerAdapter;


    private int canWishListFromIntent;

    private ProductDetailBinding binding;

    private ProductDetailAdapter mAdapter;

    private String bottomButtonText;
    private String localAddFrom;
    private String localAddFromDetails;

    private AttributionData localAttributionData;

    private PdpImageHeaderLoopingAdapter pdpImageHeaderLoopingAdapter;


    /**
     * Shows the similar tag fully transparent first so the 250 ms fade starts from zero instead of
     * flashing in at full opacity. setFillAfter keeps the final alpha once the animation ends.
     */
    public static void fadeInSimilarTag(ProductDetailPageActivity activity) {
        activity.similarTag.setAlpha(0.0f);
        activity.similarTag.setVisibility(View.VISIBLE);
        AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.setDuration(250);
        animation1.setInterpolator(new DecelerateInterpolator());
        animation1.setFillAfter(true);
        animation1.setAnimationListener(new SimilarTagFadeInListener(activity, animation1));
        activity.similarTag.startAnimation(animation1);
    }

    /**
     * Fades the see-similar label out over 250 ms. setFillAfter keeps it invisible after the
     * animation until the listener acts on it.
     */
    public static void fadeOutSeeSimilar(ProductDetailPageActivity activity) {
        AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
        animation1.setDuration(250);
        animation1.setInterpolator(new DecelerateInterpolator());
        animation1.setFillAfter(true);
        animation1.setAnimationListener(new SeeSimilarFadeOutListener(activity, animation1));
        activity.seeSimilarTextView.startAnimation(animation1);
    }

    private FacebookEventsHelper facebookAppEventsHelper = HsApplication.getInstance()
            .facebookEventsHelper;

    /**
     * Only applies when the product uses the size dropdown. It puts the prompt text back, hides
     * both purchase buttons until a size is chosen again, and reports position 0 as the selection.
     */
    public static void resetSizePicker(ProductDetailPageActivity activity) {
        if (activity.productDetail.showSizePickerDropdown) {
            activity.selectSizeTextView.setText(R.string.selectSize);
            activity.binding.bottomBar.buyNowButton.setVisibility(View.GONE);
            activity.binding.bottomBar.addToCartButton.setVisibility(View.GONE);
            activity.onSizeSelected(0);
        }
    }

    /**
     * Fades the list in over 50 ms and re-enables it. When a recommendation view was requested,
     * the scroll waits 250 ms so it runs after the list is visible and laid out.
     */
    public static void fadeInProductList(ProductDetailPageActivity activity) {
        activity.binding.productListView.animate().setDuration(50)
                .setInterpolator(new DecelerateInterpolator())
                .alpha(1)
                .start();
        if (activity.showingProductRecommendation) {
            activity.binding.productListView.postDelayed(() -> scrollToRecommendations(activity), 250);
        }
        activity.binding.productListView.setEnabled(true);
    }

    /**
     * Counts finished recommendation loads on the activity monitor. The similar-products carousel
     * is bound once, by the call that brings the count exactly to totalRecosRequired. A later call
     * pushes the count past the target, so it never binds again.
     */
    public static void onRecoLoaded(ProductDetailPageActivity activity) {
        synchronized (activity) {
            ++activity.recoCounter;
            if (activity.recoCounter == activity.totalRecosRequired) {
                activity.bindSimilarProductsCarousel();
            }
        }
    }

    /**
     * Touch area around the similar tag grows by extraSpace on every side. For example, a
     * widthScale of 1.5 gives 36 px per side. The delegate replaces any touch delegate already set
     * on the parent.
     */
    public static void expandTouchArea(ProductDetailPageActivity activity, View parent) {
        // increase the radius of touch area
        final int extraSpace = (int) (UiDimens.widthScale * 24);
        Rect bounds = new Rect();
        bounds.left -= extraSpace;
        bounds.right += extraSpace;
        bounds.top -= extraSpace;
        bounds.bottom += extraSpace;
        parent.setTouchDelegate(new TouchDelegate(bounds, activity.similarTag));
    }

    /**
     * Binds the people-also-like carousel only when the response and its list exist and the list
     * has at least one item. It locks the activity like the other recommendation callbacks.
     */
    public static void showPeopleAlsoLikeIfAvailable(ProductDetailPageActivity activity) {
        synchronized (activity) {
            if (activity.peopleAlsoLikeProductRecommendationResponse != null
                    && activity.peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList != null
                    && activity.peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.size() > 0) {
                activity.bindPeopleAlsoLikeCarousel();
            }
        }
    }

    /**
     * Shares recoCounter with onRecoLoaded, so loads counted here and there together reach
     * totalRecosRequired. Footers are added only on the call that reaches the target, after every
     * section has arrived.
     */
    public static void addRecommendationFooters(ProductDetailPageActivity activity) {
        synchronized (activity) {
            ++activity.recoCounter;
            if (activity.recoCounter == activity.totalRecosRequired) {
                // Sections are sorted by their explicit order first, because footers appear in the
                // order they are added.
                Collections.sort(activity.recommendationSectionResponse.data, new SortByExplicitOrder());
                for (int i = 0; i < activity.recommendationSectionResponse.data.size(); i++) {
                    if (activity.recommendationSectionResponse.data.get(i).componentType.equals("Carousel")) {
                        // A carousel whose deeplink contains "collaborative" becomes the
                        // people-also-like footer. Any other carousel becomes the similar-products
                        // footer.
                        if (activity.recommendationSectionResponse.data.get(i).deeplink.contains("collaborative")) {
                            activity.binding.productListView.addFooterView(activity.createPeopleAlsoLikeFooter());
                            activity.bindPeopleAlsoLikeCarousel();
                        } else {
                            activity.binding.productListView.addFooterView(activity.createSimilarProductsFooter());
                            activity.rebindSimilarProductsCarousel();
                        }
                    } else if (activity.recommendationSectionResponse.data.get(i).componentType.equals("ListItems")) {
                        // A list-items section is framed by two pdp_footer_2 spacers added before
                        // and after the container. This keeps three footers per section.
                        activity.binding.productListView.addFooterView(activity.getLayoutInflater().inflate(R.layout.pdp_footer_2, activity.binding.productListView, false));
                        activity.binding.productListView.addFooterView(activity.createRecommendationContainerView());
                        activity.binding.productListView.addFooterView(activity.getLayoutInflater().inflate(R.layout.pdp_footer_2, activity.binding.productListView, false));
                    }
                }
            }
        }
    }

    /**
     * Registers a scroll-tracking model only when there is a non-empty people-also-like list and
     * the A/B flag allows the carousel. It is created again on every call. The total_tiles extra
     * is attached only when the adapter exists.
     */
    public static void startPeopleAlsoLikeScroll(ProductDetailPageActivity activity) {
        synchronized (activity) {
            if (activity.peopleAlsoLikeProductRecommendationResponse != null
                    && activity.peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList != null
                    && !activity.peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.isEmpty()) {
                if (activity.showPeopleAlsoLikeCarousel) {
                    activity.peopleAlsoLikeScrollHelper = new ScrollHelper(activity);
                    activity.peopleAlsoLikeScrollData = new ScrollEventDataModel("reco_collaborative_products_carousel_scrolled", activity.peopleAlsoLikeScrollHelper);
                    ScrollEventDispatcher.getInstance().
                            register(activity.peopleAlsoLikeScrollData);

                    if (activity.peopleAlsoLikeScrollData != null && activity.peopleAlsoLikeRecommendedProductsAdapter != null) {
                        HashMap<String, Object> extraData = new HashMap<>();

                        extraData.put("total_tiles", activity.peopleAlsoLikeRecommendedProductsAdapter.getTotalTiles());
                        activity.peopleAlsoLikeScrollData.addAllExtraEventData(extraData);
                    }
                    // Reports the first visible position, 1, right after registering, so the
                    // starting state is recorded before any swipe.
                    activity.trackPeopleAlsoLikeScroll(1);
                }
            }

        }
    }

    /**
     * The null check skips positions past the last indicator. A null pos would throw while
     * unboxing. A child that is not a RadioButton would fail the cast.
     */
    public static void selectPointRadio(ProductDetailPageActivity activity, Integer pos) {
        if (activity.mPoints.getChildAt(pos) != null) {
            ((RadioButton) activity.mPoints.getChildAt(pos)).setChecked(true);
        }
    }

    /**
     * Same pattern as startPeopleAlsoLikeScroll, for the main recommendation carousel. There is no
     * A/B check here.
     */
    public static void startRecommendationScroll(ProductDetailPageActivity activity) {
        synchronized (activity) {
            if (activity.mProductRecommendationResponse != null
                    && activity.mProductRecommendationResponse.recommendProductDetailList != null
                    && !activity.mProductRecommendationResponse.recommendProductDetailList.isEmpty()) {
                activity.mScrollHelper = new ScrollHelper(activity);
                activity.mHorizontalScrollData = new ScrollEventDataModel("reco_products_carousel_scrolled", activity.mScrollHelper);
                ScrollEventDispatcher.getInstance().
                        register(activity.mHorizontalScrollData);
                if (activity.mHorizontalScrollData != null && activity.mRecommendedProductsAdapter != null) {
                    HashMap<String, Object> extraData = new HashMap<>();

                    extraData.put("total_tiles", activity.mRecommendedProductsAdapter.getTotalTiles());
                    activity.mHorizontalScrollData.addAllExtraEventData(extraData);
                }
                activity.trackRecommendedScroll(1);
            }
        }
    }

    /**
     * Clears an unavailable-size selection and resets the action buttons first. After that the buy
     * and add buttons are always visible. Delivery info is shown only when recommendations were
     * loaded and a SKU is selected.
     */
    public static void refreshDeliveryInfo(ProductDetailPageActivity activity) {
        activity.resetUnavailableSelection();
        activity.updateActionButtons(false);
        if (activity.mProductRecommendationResponse != null) {
            final ProductDetailResponse.SimpleSku sku = activity.selectedSku;
            if (sku != null) {
                activity.showDeliveryInfo(activity.productDetail.pinCode, sku.deliveryMsg, sku.eddPrefix, false);
            }
        }
        activity.binding.bottomBar.buyNowButton.setVisibility(View.VISIBLE);
        activity.binding.bottomBar.addToCartButton.setVisibility(View.VISIBLE);
    }

    /**
     * Analytics failures are caught and logged so a logging error cannot break the page.
     */
    public static void logFacebookViewEvent(ProductDetailPageActivity activity) {

        try {
            final ProductDetailResponse.SimpleSku sku = activity.selectedSku;
            final ProductDetailResponse product = activity.productDetail;
            if (sku != null && product != null) {
                activity.facebookAppEventsHelper.logViewContent(sku.skuId,
                        sku.retailPrice, product.brandName, sku.gender, sku.productName);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Targets the row two past the adapter count, which is the first recommendations footer after
     * the product rows. The tag fades in 100 ms later, matching the scroll duration.
     */
    public static void scrollToRecommendations(ProductDetailPageActivity activity) {
        final int recommendationsPos = activity.mAdapter.getItemCount() + 2;
        activity.binding.productListView.smoothScrollToPositionFromTop(recommendationsPos, 0, 100);
        activity.binding.productListView.postDelayed(() -> fadeInSimilarTag(activity), 100);
    }

    public static void onAddToCartSuccess(ProductDetailPageActivity activity, AddToCartResponse response, boolean goToCart) {
        // Remembers the chosen "size" attribute per page, product type and subtype so it can be
        // preselected later. Only the first matching attribute is stored. Without a SKU or
        // attributes nothing is saved.
        List<ProductDetailResponse.Attribute> sizeAttributes = activity.selectedSku != null && activity.selectedSku.attrs != null ? activity.selectedSku.attrs : new ArrayList<>();
        for (int i = 0; i < sizeAttributes.size(); i++) {
            ProductDetailResponse.Attribute sizeAttribute = sizeAttributes.get(i);
            if (sizeAttribute.name.equalsIgnoreCase("size")) {
                PreferenceHelper.saveSelectedSize(activity.context, activity.pageName, String.valueOf(activity.productDetail.productTypeId), String.valueOf(activity.productDetail.subProductTypeId), sizeAttribute.value);
                break;
            }
        }
        try {
            final ProductDetailResponse.SimpleSku sku = activity.selectedSku;
            final ProductDetailResponse product = activity.productDetail;
            if (sku != null && product != null) {
                activity.facebookAppEventsHelper.logAddToCart(sku.skuId,
                        sku.retailPrice, product.brandName, sku.gender, sku.productName);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        try {
            // Because this is an OR, the body can run with productDetail null. The catch below
            // then logs the resulting exception instead of crashing.
            if (activity.productDetail != null || activity.selectedSku != null) {
                HashMap productDetails = activity.buildProductDataMap();
                productDetails.put("default_edd", activity.productDetail.maxDeliveryDays);
                if (activity.productDetail != null && !TextUtils.isEmpty(activity.productDetail.pinCode)) {
                    productDetails.put("from_pincode", activity.productDetail.pinCode);
                } else {
                    productDetails.put("from_pincode", "standard");
                }
                AnalyticsTracker.getInstance().trackEvent("product_added_to_cart",
                        productDetails, true, true);

            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        // Cart state is refreshed before the nudge and badge update so they read the new cart.
        CartSessionManager.onCartUpdated();
        // The nudge shows when there is no intent, or when the intent has neither IS_FROM_PLP nor
        // EXTERNAL_ACTION. && binds tighter than ||.
        if (activity.getIntent() == null
                || !activity.getIntent().getBooleanExtra("IS_FROM_PLP", false)
                && !activity.getIntent().getBooleanExtra("EXTERNAL_ACTION", false)) {
            CartUiUtils.showCartNudge();
        }
        CartCountNotifier.updateCartCount(response.cartItemQty, activity);

        final String addedText = activity.getString(R.string.add_to_cart_transition_added_to_cart_text);
        final int cartItemQty = response.cartItemQty;
        final LinearLayout transitionWrapper = activity.findViewById(R.id.plpForegroundTransitionWrapper);
        // The translucent black overlay is kept in transitionWrapperBackground so later transition
        // code can reach it.
        transitionWrapper.setBackgroundDrawable(activity.transitionWrapperBackground = new ColorDrawable(0x70000000));
        transitionWrapper.setVisibility(View.VISIBLE);

        final View addToCartTransitionLayout = activity.getLayoutInflater()
                .inflate(R.layout.plp_add_to_cart_transition_layout, transitionWrapper, false);
        transitionWrapper.addView(addToCartTransitionLayout);

        final TextView addedToText = activity.findViewById(R.id.plpAddedToText);
        addedToText.setText(addedText);
        // The transition is set up in a pre-draw listener so it runs once the added layout has
        // been measured.
        activity.rootView.getViewTreeObserver().addOnPreDrawListener(
                new AddToCartTransitionPreDrawListener(activity, cartItemQty, addToCartTransitionLayout));
        int sku_Position_for_selected_size = activity.ageSizePickerAdapter.getPositionOfSku(activity.selectedSku);
        // getPositionOfSku returns -1 when the selected SKU is not in the picker. In that case the
        // picker is left unchanged.
        if (sku_Position_for_selected_size != -1 && activity.ageSizePickerView.getLayoutManager() != null) {
            activity.ageSizePickerView.getLayoutManager().J0(sku_Position_for_selected_size);
            activity.ageSizePickerAdapter.selectPosition(sku_Position_for_selected_size);
        }

        // Buy-now opens the cart right away. A plain add keeps the user here and relabels the add
        // button as buy now.
        if (goToCart) {
            activity.startActivity(AppUtils.createCartIntent(activity,
                    "Product details",
                    activity.getResources()
                            .getString(R.string.buy_now)));
        } else {
            activity.binding.bottomBar.addToCartButton.setText(activity.getString(R.string.buy_now));
        }
        // Records the added SKU. This throws if selectedSku is null at this point.
        activity.addedSkuIds.add(activity.selectedSku.skuId);
    }

    /**
     * Jumps to the top instantly, then scrolls to position 0 again 50 ms later so the list still
     * ends at the top if the first jump stops short during layout.
     */
    public static void scrollToTop(ProductDetailPageActivity activity) {
        activity.binding.productListView.smoothScrollToPositionFromTop(0, 0, 0);
        activity.binding.productListView.postDelayed(() -> activity.binding.productListView.smoothScrollToPosition(0), 50);
    }
}
