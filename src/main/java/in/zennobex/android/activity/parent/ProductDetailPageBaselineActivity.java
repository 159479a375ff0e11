/*
 * Runs the product detail screen. onCreate reads the product id and tracking extras from the
 * intent, builds the header views, and starts the promo and product-detail requests. Their
 * callbacks fill the page, then request the attribute tabs, and each reports to
 * onPageComponentReady; the second report shows the list. The selected SKU (selectedSku) is the
 * state that the price, delivery, size panel, cart, wishlist and analytics code all read, so most
 * methods need productResponse and selectedSku set first. Scroll callbacks keep two attribute tab
 * strips in step, toggle a sticky card and the bottom add-to-cart bar, and gather carousel scroll
 * events that are flushed on pause and back press.
 */
package in.zennobex.android.activity.parent;

import android.animation.TimeInterpolator;
import in.zennobex.android.fragment.ProductAttributeListFragment;
import in.zennobex.android.adapter.ProductAttributeAdapter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewTreeObserver;
import in.zennobex.android.util.ui.DisplayScaleUtil;
import android.view.animation.Animation;
import android.animation.LayoutTransition;
import android.widget.ExpandableListView;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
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
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.SkuSelectAdapter;
import in.zennobex.android.interfaces.TabMarkerCallback;
import in.zennobex.android.adapter.SkuSizePickerAdapter;
import in.zennobex.android.adapter.DeliveryMessageAdapter;
import in.zennobex.android.adapter.ProductImageCarouselAdapter;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.adapter.RecommendationAdapter;
import in.zennobex.android.analytics.facebook.FacebookEventLogger;
import in.zennobex.android.api.response.ProductAttributesListResponse;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.api.response.ProductRecommendationResponse;
import in.zennobex.android.api.response.RecommendationSectionResponse;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.attribution.AttributionData;
import in.zennobex.android.components.CustomProgressbar;
import in.zennobex.android.components.carousel.AutoScrollPager;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.UnScrollRecyclerView;
import in.zennobex.android.databinding.ActivityPdpBaselineBinding;
import in.zennobex.android.fragment.EnterPinCodeFragment;
import in.zennobex.android.fragment.ProductDetailsBottomSheet;
import in.zennobex.android.common.helper.ScrollTrackerStack;
import in.zennobex.android.common.helper.ScrollTrackingHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.DeliveryMessage;
import in.zennobex.android.common.model.ScrollEventDataModel;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.util.MemoryMonitor;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.common.helper.ScreenMetrics;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Range;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.tabs.TabLayout;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.response.AddToCartResponse;
import in.zennobex.android.api.response.ProductAttributes;
import in.zennobex.android.application.CartQuantityManager;
import in.zennobex.android.core.util.ViewUtils;
import in.zennobex.android.db.PreferenceHelper;
import in.zennobex.android.components.util.WishlistCounter;
import in.zennobex.android.util.AppUtils;
import java.util.ArrayList;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import androidx.recyclerview.widget.LinearLayoutManager;
import in.zennobex.android.analytics.CommonPropertiesHelper;
import in.zennobex.android.animhelper.AnimationHelper;
import in.zennobex.android.api.factory.ProductApiFactory;
import in.zennobex.android.api.response.PromoDetailResponse;
import in.zennobex.android.core.util.CtrStore;
import in.zennobex.android.util.autocomplete.SearchSuggestionItem;
import java.text.SimpleDateFormat;
import java.util.Locale;
import in.zennobex.android.common.model.VisualCues;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import android.view.MotionEvent;
import android.view.ViewGroup;
import in.zennobex.android.activity.SizeChartActivity;
import in.zennobex.android.api.factory.BoutiquePLPApiFactory;
import in.zennobex.android.api.factory.ShoppingCartApiFactory;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.helper.FlowTracker;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.service.applaunch.CustomerInfoWorker;
import in.zennobex.android.util.UtilExtensionsKtKt;
import in.zennobex.android.components.util.ViewFactory;
import java.util.Set;
import retrofit2.Response;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import com.google.firebase.appindexing.internal.zzc;
import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.model.PinCodeCheckResponse;
import in.zennobex.android.application.IntentRouter;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import in.zennobex.android.activity.ProductListPageActivity;
import in.zennobex.android.activity.ProductsListingActivity;
import in.zennobex.android.api.model.SearchParameters;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.util.StringHelpers;
import in.zennobex.android.model.ProductDes;
import in.zennobex.android.ui.promos.ui.PromosActivity;
import in.zennobex.android.util.DeepLinkHelper;
import android.graphics.Point;
import android.widget.AbsListView;
import androidx.appcompat.app.ActionBar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import in.zennobex.android.components.util.SearchResourcesManager;
import in.zennobex.android.common.util.ScreenIdGenerator;
import in.zennobex.android.model.CrashAnalyticsInfo;
import in.zennobex.android.util.ui.CarouselUtil;
import com.google.firebase.appindexing.FirebaseUserActions;
import in.zennobex.android.animhelper.ViewAnimations;
import in.zennobex.android.util.DialogUtil;
import android.util.DisplayMetrics;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import in.zennobex.android.activity.customerinfo.LoginActivity;
import in.zennobex.android.api.factory.WishListApiFactory;


/**
 * Besides being the screen, the activity is the click listener for its own views and a memory and
 * cart listener. It also takes carousel scroll callbacks, serves as the depth calculator for its
 * ScrollTrackingHelper instances, and acts as gesture and RecyclerView item-touch listener. Item
 * touches go to the gesture detector built in onCreate. Its scroll and fling callbacks ask the
 * carousels' parents not to intercept.
 */
@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageBaselineActivity extends NewCartMenuActivity implements View.OnClickListener,
        MemoryMonitor.MemoryListener, CartActionListener, HorizontalScrollListener.HorizontalScrollCallback,
        ScrollTrackingHelper.DepthCalculator, GestureDetector.OnGestureListener, RecyclerView.OnItemTouchListener {
    public static final int NO_FLAGS = 0;
    private static final String TAG = ProductDetailPageBaselineActivity.class.getSimpleName();

    private static final String SELECT_SIZE_LOCATION = "Select Size";

    private static final int ANIM_DURATION = 350;
    /**
     * These are the carousel names that onCarouselScrolled matches, ignoring case. startPDP
     * compares a tile's carousel tag with the people-also-like name.
     */
    private static final String RECO_CAROUSEL = "RecoCarousel";
    private static final String PEOPLE_ALSO_LIKE_CAROUSEL = "peopleAlsoLikeCarousel";
    /**
     * One decelerating interpolator is shared by the cart image shrink and the size panel slide.
     */
    private static final TimeInterpolator sDecelerator = new DecelerateInterpolator();
    /**
     * This is the number of page parts that must report before the list is shown.
     * onPageComponentReady compares its counter with the same value, 2, written as a literal.
     */
    private final int PAGE_TOTAL_COMPONENTS = 2;

    /*Views*/
    private View header;
    private ConstraintLayout ageSizePickerLayout;
    private TextView sizeChartTextAgePicker;
    private RecyclerView ageSizePickerView;
    public RelativeLayout relativeLayout;

    private Button atcButton;
    private RelativeLayout atcLayout;

    private CardView remainingTime;
    private TextView restTime;
    /**
     * Starts from the BOUTIQUE_REST_TIME extra and is replaced by the response's restTime once the
     * product loads.
     */
    private long boutiqueRestTime;

    private AutoScrollPager autoScrollPager;

    /*Adapters*/
    private ProductDetailAdapter mAdapter;
    private ProductImageCarouselAdapter pdpImageHeaderLoopingAdapter;
    private RecommendationAdapter mRecommendedProductsAdapter;
    private RecommendationAdapter peopleAlsoLikeRecommendedProductsAdapter;
    private SkuSelectAdapter ageSizePickerAdapter;
    private SkuSizePickerAdapter sizePickerAdapter;
    /**
     * One listener serves both the size list and the age-size picker, so a pick in either one
     * updates the same selectedSku.
     */
    private final SizeSelectedListener sizeSelectedListener = new SizeSelectedListener();
    /**
     * Becomes true once the user or a remembered size has chosen a SKU. It decides whether
     * slideAtcBottomBar enables the buttons and whether toggleWishlist sends the SKU.
     */
    private boolean hasSelectedSku;
    private ProductAttributeAdapter attributeListPagerAdapter;
    private DeliveryMessageAdapter deliveryMessagesAdapter;

    /*Helpers*/
    private GestureDetectorCompat gestureDetectorCompat;
    /**
     * These are the scroll trackers for the two carousels. Each is replaced when its session
     * starts and cleared when the back press flushes it.
     */
    private ScrollTrackingHelper mScrollHelper;
    private ScrollTrackingHelper peopleAlsoLikeScrollHelper;

    /*Fragments*/
    private ProductDetailsBottomSheet productDetailsFragment;
    private EnterPinCodeFragment enterPinCodeFragment;

    /**
     * Holds the inflated page layout. The nested listener classes reach it through getBinding or
     * directly.
     */
    private ActivityPdpBaselineBinding binding;

    public ProductDetailResponse productResponse;

    /**
     * The SKU that prices, delivery, cart and analytics all refer to. It is null before the
     * product loads and after clearUnavailableSelection drops a sold-out choice.
     */
    public ProductDetailResponse.SimpleSku selectedSku;

    public PromoDetailResponse promoDetailResponse;

    /*Tracking Data*/
    private AttributionData localAttributionData;

    /**
     * True when the attribute tab section was built with at least one tab.
     */
    private boolean showingProductAttributes = false;

    /**
     * Recommendation filter label sent with reco analytics. Events send "none" while it is empty.
     */
    private String recoFilter = "";

    /**
     * Flags for the login round trip, read in onResume. fromLogin marks a pending action.
     * loggedInFromCart picks add to cart, fromLoginForReminder picks the reminder, and neither
     * picks the wishlist.
     */
    private boolean fromLogin = false;
    private boolean loggedInFromCart = true;

    private String boutiqueId;
    private String bottomButtonText;
    /**
     * The canWishlist launch extra. A value of 1 keeps the buttons enabled without stock, changes
     * the no-size prompt and hides the delivery countdown.
     */
    private int canWishListFromIntent;
    /**
     * Cart source and source details sent with add to cart. They come from a recommendation launch
     * when present, otherwise from FlowTracker.
     */
    private String localAddFrom;
    private String localAddFromDetails;

    private Vibrator myVib;
    private Trace pdpTrace;
    private String pdpTitle = "";

    private boolean peopleAlsoLikeScrollEventStarted = false;
    /**
     * Set when the activity object is constructed, from the stored A/B experiments through
     * isPeopleAlsoLikeHidden.
     */
    private boolean showPeopleAlsoLikeCarousel = !isPeopleAlsoLikeHidden();
    private String similarRecoType;

    private String fromPlp = "";
    private boolean isFromUpcoming = false;
    private boolean fromLoginForReminder = false;
    private boolean hasSelectedSizeFilter = false;

    /**
     * Gates the sold-out-sizes note. It also decides whether a scroll to the recommendations
     * follows the list's fade-in.
     */
    private boolean showingProductRecommendation = false;
    /**
     * Counts page parts reported so far. Only the report that brings it to exactly 2 reveals the
     * list.
     */
    private int pageComponentsCount = 0;
    /**
     * Number of product images in the response, counted before any see-similar page is added. It
     * is sent with several analytics events.
     */
    private int imageCount = 0;

    private int totalRecosRequired = 0;
    private int recoCounter = 0;
    private boolean isInternationalPreorder;
    private String preorderAction;

    /**
     * One-shot add-to-cart user type. When set, it overrides the stored type for one request, and
     * either reply clears it.
     */
    private String getAddToCartUserType = null;

    private ImageView productDetailsIv;
    private TextView productDetailsTv;
    private RelativeLayout productDetailsLayout;

    /**
     * Attribution segment params captured in onCreate. addScrollEventData merges them into every
     * scroll event.
     */
    private Map<String, Object> localAttributionDataForScroll = new HashMap<>();

    private String plpNameForScrollEvent = "";

    /**
     * True once the recommendation scroll session has started. The back press flushes that session
     * only when this is set.
     */
    private boolean scrollEventStarted = false;

    private boolean showPinCodeBasedEdd;

    public CustomTextView pinCodeTextView;
    public CustomTextView deliveryToTextView;
    public CustomTextView selectedSizeTextView;
    public CustomTextView sizePickerDropdownTextView;

    private boolean serviceable;
    private String pinCode;
    private String edd;

    /**
     * Whether the bottom add-to-cart bar may show. onPdpScrolled turns it off while the header's
     * own button or the sticky card is visible.
     */
    private boolean shouldATCBottomVisible = true;

    private LinearLayout wishListIconLayout;
    private ImageView wishListIcon;
    private TextView wishlistTextView;

    private NetworkImageView recommendedBoutiqueImage;
    private CardView recommendedBoutiqueContainer;
    private TextView recommendedBoutiqueName;
    private LinearLayout recommendedCategoryLayout;

    private String mScreenName = "PDP";

    private RecommendationSectionResponse recommendationSectionResponse;
    private LinearLayout productRecommendationsContainerLayout;

    private TextView soldOutBadge;
    private TextView soldOutPrompt;
    private TextView shopCollection;

    private RelativeLayout promoLayout;
    private RelativeLayout similarTag;
    private TextView seeAllPromo;
    private TextView seeSimilarTextView;
    private LinearLayout recommendationsTitleContainer;
    private TextView recommendationTitle;
    private RecyclerView mHorizontalScrollRecyclerView;
    private HorizontalScrollListener recyclerItemScrollListener;

    public UnScrollRecyclerView deliveryMessagesRecyclerView;
    private RelativeLayout pincodeInfoLayout;
    private RelativeLayout rlVisualClues;
    public RelativeLayout deliveryMessageLayout;

    private RadioGroup mPoints;
    private RecyclerView shopAlikeProductsCarsousel;
    private RecommendationAdapter shopAlikeProductsAdapter;

    private LinearLayout soldOutSizeMessageContainer;

    private LinearLayout peopleAlsoLikeRecommendationsLayout;
    private TextView peopleAlsoLikeRecommendationsTitle;
    private RecyclerView peopleAlsoLikeHorizontalScrollView;
    private HorizontalScrollListener peopleAlsoLikeRecyclerItemScrollListener;
    private ProductRecommendationResponse peopleAlsoLikeProductRecommendationResponse;
    private LinearLayout peopleAlsoLikeRecommendationContainer;
    private TextView retailPrice;
    private TextView regularPrice;
    private TextView productName;

    /**
     * Random id for this screen instance. It is the CtrStore key handed to PDPs opened from here,
     * so their click type is reported only once.
     */
    private String screenId;

    /**
     * Starts as the quantity extra, 1 by default, and later holds the total stock across SKUs. A
     * value of 0 without wishlist permission disables the buttons.
     */
    private int quantity;
    /**
     * Running total of available quantity summed in trackProductViewed and used for the
     * low_inventory field.
     */
    private int qtyCounter = 0;
    private int preSale;

    public CustomProgressbar progressBar;
    private String eddColor;
    private String eddTextColor;
    private String eddPrefix;
    private String eddSuffix;
    private String eddSecondaryMsg;
    /**
     * Set by onPinCodeChecked. The next updateDeliveryInfo call plays the fade-in and clears it.
     */
    private boolean eddChanged;
    /**
     * Measured heights of the scroll view's second and first children, the footer and the product
     * list. onPdpScrolled refreshes them on every page scroll.
     */
    private int footerViewHeight;
    private int listViewHeight;

    /**
     * Background of the add-to-cart overlay. animateViewOut fades its alpha to 0.
     */
    private ColorDrawable transitionWrapperBackground;

    /**
     * Rows handed to the delivery adapter. The same list object is cleared and refilled on each
     * update.
     */
    private List<DeliveryMessage> deliveryMessages;

    /**
     * Keyed by tab text. A missing entry or true means the next selection of that tab is tracked,
     * and false means one selection is skipped.
     */
    public final HashMap<String, Boolean> tabAttributeStates = new HashMap<>();

    private String mBoutiqueNameForReminder;

    /**
     * Whether the size picker row is still offered. refreshSkuDetails clears it after the first
     * size pick, which changes the EDD rows in updateDeliveryInfo.
     */
    private boolean showSizePicker;
    /**
     * True when the available quantities of all SKUs sum to zero.
     */
    private boolean isOutOfStock;
    /**
     * True for a product with a single SKU that has no real size. Such products skip the size
     * panel and wishlist directly.
     */
    private boolean hasNoSizes;
    private boolean isSizeChartVisible;
    private boolean isSkuAvailable;
    private boolean wishListEnabled;
    /**
     * When set, updateSkuState turns the wishlist on for a sold-out product that has sizes.
     */
    private boolean hasAutoSelection;
    /** Category and sub-category ids from the intent; also the key of the saved size. */
    private String categoryId;
    private String subCategoryId;
    /* Size select views (pdp_pop_layout) */
    private View blankFrame;
    private RelativeLayout sizeSelectContainer;
    /**
     * Size panel list height in density units, set by showSoldOutMessage to 48 per SKU up to a cap
     * of 168 or 264.
     */
    private int sizePickerHeight;
    /**
     * Turned on when any SKU is sold out and can be wishlisted. Nothing here turns it off again.
     */
    private boolean isNotifyEnabled;
    /**
     * The quantity addToCart sends. pdpBottomButtonClicked treats -1 as no size chosen.
     */
    private int selectedIndex;
    private TextView notifyMeCueBar;
    private RecyclerView sizeSelectList;
    private TextView sizeText;
    private TextView viewSizeChart;
    private TextView selectSizeText;
    private RelativeLayout sizeSelectLayout;
    private TextView preOrderDeliveryText;
    /* Header price views */
    private TextView minPrice;
    private TextView maxPrice;
    private TextView minPriceSymbol;
    private TextView maxPriceSymbol;
    private TextView regularPriceSymbol;
    private TextView productDiscount;
    private View maxPriceContainer;
    private View regularPriceContainer;
    private View priceContainer;
    private View inclusiveTaxesView;
    /** Ids of the SKUs this screen has added to the cart. */
    private final ArrayList<String> cartSkuIds = new ArrayList<>();
    /**
     * Dropdown-style size flag set through setShowSizePickerDropdown. updateDeliveryInfo reads it
     * to decide the EDD and return rows.
     */
    private boolean showSizePickerDropdown;
    private String sizePickerDropdownLabel;

    /**
     * Position of the selected attribute tab. Position 0 is the recommendation tab when one
     * exists.
     */
    private int selectedTabPosition;

    private ProductAttributesListResponse mProductAttributesResponse;

    private boolean isReturnInfoDifferentForSKUs;
    /**
     * Taken from the application object when the activity is constructed.
     */
    private FacebookEventLogger facebookAppEventsHelper = HsApplication.getInstance().facebookAnalytics;

    /**
     * The response's SKU list, the same list object as productResponse.simpleSkus. The price,
     * notify-me and clear-selection code loop over it.
     */
    private List<ProductDetailResponse.SimpleSku> mSkus;

    /**
     * Guards product_reco_viewed so it is sent at most once per screen.
     */
    private boolean productRecoViewed = false;

    /**
     * productID is passed into each delivery row. mProductId is the launch intent's id, used for
     * every request and most tracking.
     */
    private int productID;
    private int mProductId;
    private String preorderInfo;
    /**
     * Size text of the chosen SKU. When it is empty, the price block shows the product's price
     * range.
     */
    private String selectedSize;
    private String productShippingInfo;

    private boolean shouldShowEddSecondaryMsg;

    private ScrollEventDataModel mHorizontalScrollData;
    private ScrollEventDataModel peopleAlsoLikeScrollData;

    /**
     * recommendMatchingDetailList backs the category tiles handled in onClick.
     * mProductRecommendationResponse backs the recommendation carousel and startPDP.
     */
    private ProductRecommendationResponse listItemsRecommendationResponse;
    private ProductRecommendationResponse mProductRecommendationResponse;
    private final static String MERCH_YES = "Yes";
    private final static String MERCH_NO = "No";

    /**
     * The static helpers here take the activity as a parameter so the nested listener classes can
     * reach private state. This one records that the people-also-like session has begun, so the
     * list's scroll listener does not start it again.
     */
    public static void markPeopleAlsoLikeScrollEventStarted(ProductDetailPageBaselineActivity activity)
    {
        activity.peopleAlsoLikeScrollEventStarted = true;
    }

    /**
     * Fades the see-similar text from full to zero alpha over 250 ms. setFillAfter keeps it
     * transparent afterwards, and SeeSimilarFadeOutListener then hides it and narrows the similar
     * tag.
     */
    public static void fadeOutSeeSimilarText(ProductDetailPageBaselineActivity activity)
    {
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(250L);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setFillAfter(true);
        animation.setAnimationListener(new SeeSimilarFadeOutListener(activity, animation));
        activity.seeSimilarTextView.startAnimation(animation);
    }

    public static void setProductShippingInfo(ProductDetailPageBaselineActivity activity, String productShippingInfo)
    {
        activity.productShippingInfo = productShippingInfo;
    }

    public static void scrollListToTop(ProductDetailPageBaselineActivity activity)
    {
        // A zero-duration call jumps to the first row at once. The runnable posted 50 ms later
        // issues a smooth scroll to position 0, so the list settles there after layout.
        activity.binding.productDetailList.smoothScrollToPositionFromTop(0, 0, 0);
        activity.binding.productDetailList.postDelayed(new ScrollToTopRunnable(activity), 50L);
    }

    public static void setQuantity(ProductDetailPageBaselineActivity activity, int quantity)
    {
        activity.quantity = quantity;
    }

    public static void selectPagerIndicator(ProductDetailPageBaselineActivity activity, Integer position)
    {
        // getChildAt returns null for an index outside the dot group, so a page without a matching
        // dot is ignored. Checking a radio button inside a RadioGroup unchecks the previous one.
        if (activity.mPoints.getChildAt(position) != null)
        {
            ((RadioButton) activity.mPoints.getChildAt(position)).setChecked(true);
        }
    }

    public static void setRecoFilter(ProductDetailPageBaselineActivity activity, String recoFilter)
    {
        activity.recoFilter = recoFilter;
    }

    public static void fadeInProductList(ProductDetailPageBaselineActivity productDetailPage)
    {
        // The list becomes fully opaque over 50 ms. When recommendations are flagged as shown, a
        // scroll to them follows 250 ms later, after the fade.
        productDetailPage.binding.productDetailList.animate().setDuration(50).setInterpolator(new DecelerateInterpolator()).alpha(1f).start();
        if (productDetailPage.showingProductRecommendation)
        {
            productDetailPage.binding.productDetailList.postDelayed(new ShowRecommendationsRunnable(productDetailPage), 250);
        }
        productDetailPage.binding.productDetailList.setEnabled(true);
    }

    public static void markScrollEventStarted(ProductDetailPageBaselineActivity productDetailPageBaselineActivity)
    {
        productDetailPageBaselineActivity.scrollEventStarted = true;
    }

    /**
     * The unavailable selection is cleared before the size picker is closed. The delivery
     * estimate is shown again only when a recommendation response has arrived and a SKU is
     * selected.
     */
    public static void onProductDataRefreshed(ProductDetailPageBaselineActivity activity)
    {
        activity.clearUnavailableSelection();
        // The size picker slides down out of view; the add-to-cart buttons are enabled again and
        // keep their labels.
        activity.hideSizePicker(false);
        if (activity.mProductRecommendationResponse != null)
        {
            ProductDetailResponse.SimpleSku sku = activity.selectedSku;
            if (sku != null)
            {
                activity.updateDeliveryInfo(activity.productResponse, sku);
            }
        }
        // The whole bottom bar follows shouldATCBottomVisible, which onPdpScrolled keeps false
        // while the header's button or the sticky card is on screen.
        if (activity.shouldATCBottomVisible)
        {
            activity.binding.bottomButton.getRoot().setVisibility(View.VISIBLE);
        }
        else
        {
            activity.binding.bottomButton.getRoot().setVisibility(View.GONE);
        }
    }

    public static void setSelectedTabPosition(ProductDetailPageBaselineActivity activity, int selectedTabPosition)
    {
        activity.selectedTabPosition = selectedTabPosition;
    }

    public static void setShowSizePickerDropdown(ProductDetailPageBaselineActivity activity, boolean showSizePickerDropdown)
    {
        activity.showSizePickerDropdown = showSizePickerDropdown;
    }

    public static boolean isNonHeaderGroup(ProductDetailPageBaselineActivity activity, int groupPosition)
    {
        // Returning true consumes the click, so only groups of type 1 reach the list's own expand
        // and collapse handling.
        return activity.mAdapter.getGroupType(groupPosition) != 1;
    }

    public static void setSizePickerDropdownLabel(ProductDetailPageBaselineActivity activity, String sizePickerDropdownLabel)
    {
        activity.sizePickerDropdownLabel = sizePickerDropdownLabel;
    }

    public static void syncStickyTabScroll(ProductDetailPageBaselineActivity activity)
    {
        ActivityPdpBaselineBinding binding = activity.binding;
        // Copies the footer strip's horizontal offset to the sticky strip. This is the
        // ViewTreeObserver path used below API 23.
        binding.pageCarousel.tabs.setScrollX(binding.threeSection.footerBinding.tabs.getScrollX());
    }

    public static void scheduleSimilarTagAction(ProductDetailPageBaselineActivity activity)
    {
        // SimilarTagStyleRunnable runs one second later and gives the tag its left margin and
        // background.
        activity.similarTag.postDelayed(new SimilarTagStyleRunnable(activity), 1000L);
    }

    public static void setTabScrollX(ProductDetailPageBaselineActivity activity, int scrollX)
    {
        activity.binding.threeSection.footerBinding.tabs.setScrollX(scrollX);
    }

    public static void promptSizeSelection(ProductDetailPageBaselineActivity activity)
    {
        // This applies only when the response asks for the dropdown style. The panel title becomes
        // the select-size prompt, and the bottom bar is hidden with the list's bottom padding
        // removed.
        if (activity.productResponse.showSizePickerDropdown)
        {
            activity.selectSizeText.setText(R.string.selectSize);
            activity.binding.bottomButton.getRoot().setVisibility(View.GONE);
            activity.setBottomBarPadding(0);
        }
    }

    public static void fadeInSimilarTag(ProductDetailPageBaselineActivity activity)
    {
        // Alpha is set to 0 before the view is made visible, so the tag does not flash at full
        // opacity before the 250 ms fade-in starts.
        activity.similarTag.setAlpha(0.0F);
        activity.similarTag.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration(250L);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setFillAfter(true);
        animation.setAnimationListener(new SimilarTagFadeInListener(activity, animation));
        activity.similarTag.startAnimation(animation);
    }

    public static void startPeopleAlsoLikeScrollTracking(ProductDetailPageBaselineActivity activity)
    {
        // Locks the activity, as startRecoScrollTracking and onPageComponentReady also do, so a
        // session is created and pushed under one lock.
        synchronized (activity)
        {
            ProductRecommendationResponse peopleAlsoLikeProductRecommendationResponse = activity.peopleAlsoLikeProductRecommendationResponse;
            if (peopleAlsoLikeProductRecommendationResponse != null)
            {
                List<ProductRecommendationResponse.RecommendProductDetail> recommendProductDetailList = peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList;
                if (recommendProductDetailList != null && !recommendProductDetailList.isEmpty()
                        && activity.showPeopleAlsoLikeCarousel)
                {
                    // A new ScrollTrackingHelper replaces any earlier one each time this runs, and the
                    // data model is built around that same helper. A repeated call therefore also
                    // adds another event to the dispatcher.
                    ScrollTrackingHelper scrollHelper = activity.peopleAlsoLikeScrollHelper = new ScrollTrackingHelper(activity);
                    activity.peopleAlsoLikeScrollData = new ScrollEventDataModel("reco_collaborative_products_carousel_scrolled",
                            scrollHelper);
                    ScrollTrackerStack.getInstance().push(activity.peopleAlsoLikeScrollData);
                    // The data model was just assigned, so only the adapter can be missing here.
                    // total_tiles records how many products the carousel holds.
                    if (activity.peopleAlsoLikeScrollData != null
                            && activity.peopleAlsoLikeRecommendedProductsAdapter != null)
                    {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("total_tiles", activity.peopleAlsoLikeRecommendedProductsAdapter.items.size());
                        activity.peopleAlsoLikeScrollData.addAllExtraEventData(map);
                    }
                    // Position 1 goes through the same path as a real scroll, so the first tiles
                    // are counted as soon as the session exists.
                    activity.onPeopleAlsoLikeScrolled(1);
                }
            }
        }
    }

    public static void expandSimilarTagTouchArea(ProductDetailPageBaselineActivity activity)
    {
        // The margin is 24 density units, for example 72 px at density 3. The Rect starts at all
        // zeros, so the bounds become (-72, -72, 72, 72) in the header's coordinates, a 144 px
        // square around the header's top-left corner. Touches there are passed to the similar tag.
        int margin = (int) (ScreenMetrics.density * 24.0);
        Rect bounds = new Rect();
        bounds.left -= margin;
        bounds.right += margin;
        bounds.top -= margin;
        bounds.bottom += margin;
        TouchDelegate touchDelegate = new TouchDelegate(bounds, activity.similarTag);
        activity.header.setTouchDelegate(touchDelegate);
    }

    public static void startRecoScrollTracking(ProductDetailPageBaselineActivity activity)
    {
        synchronized (activity)
        {
            ProductRecommendationResponse mProductRecommendationResponse = activity.mProductRecommendationResponse;
            if (mProductRecommendationResponse != null)
            {
                List<ProductRecommendationResponse.RecommendProductDetail> recommendProductDetailList = mProductRecommendationResponse.recommendProductDetailList;
                if (recommendProductDetailList != null && !recommendProductDetailList.isEmpty())
                {
                    // Each run replaces mScrollHelper and pushes a new data model onto
                    // ScrollTrackerStack. onBackPressed later pops one entry and clears both
                    // fields.
                    ScrollTrackingHelper scrollHelper = activity.mScrollHelper = new ScrollTrackingHelper(activity);
                    activity.mHorizontalScrollData = new ScrollEventDataModel("reco_products_carousel_scrolled", scrollHelper);
                    ScrollTrackerStack.getInstance().push(activity.mHorizontalScrollData);
                    if (activity.mHorizontalScrollData != null && activity.mRecommendedProductsAdapter != null)
                    {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("total_tiles", activity.mRecommendedProductsAdapter.items.size());
                        activity.mHorizontalScrollData.addAllExtraEventData(map);
                    }
                    // Feeding position 1 records the first tiles as seen.
                    // onRecommendedProductsScrolled ignores it unless 1 is past the helper's start
                    // index and inside the adapter.
                    activity.onRecommendedProductsScrolled(1);
                }
            }
        }
    }

    public static void postContentAction(ProductDetailPageBaselineActivity activity)
    {
        // The posted runnable measures listViewHeight after the scroll view has laid out its first
        // child.
        activity.binding.scrollView.post(new PdpPostedRunnable(activity, 1));
    }

    public static void logFacebookProductEvent(ProductDetailPageBaselineActivity productDetailPageBaselineActivity)
    {
        // Logs the content view through facebookAppEventsHelper only when both the response and a
        // SKU exist. Any exception is logged and swallowed.
        try
        {
            ProductDetailResponse.SimpleSku simpleSku = productDetailPageBaselineActivity.selectedSku;
            ProductDetailResponse productDetailResponse = productDetailPageBaselineActivity.productResponse;

            if (simpleSku != null && productDetailResponse != null)
            {
                productDetailPageBaselineActivity.facebookAppEventsHelper.logContentView(simpleSku.skuId, simpleSku.retailPrice, productDetailResponse.brandName,
                        simpleSku.gender, simpleSku.productName);
            }
        }
        catch (Exception ex)
        {
            CrashLogger.logError(ex);
        }
    }

    /**
     * Builds the dot indicator and the looping image adapter for the header pager. The caller's
     * list is changed in place: with exactly one image, a see-similar entry is inserted at index
     * 1, so the pager shows two pages and two dots. ProductDetailCallback sets imageCount before
     * calling, so imageCount still counts one image in that case.
     */
    public static void setupImageCarousel(ProductDetailPageBaselineActivity activity, List<ProductDetailResponse.ImgUrl> imageUrlsOriginal) {
        // Add a "similar products" item at the second position
        if (imageUrlsOriginal.size() == 1) {
            ProductDetailResponse.ImgUrl similarImage = new ProductDetailResponse.ImgUrl();
            similarImage.isSimilar = true;
            imageUrlsOriginal.add(1, similarImage);
        }

        // Dots from an earlier call are removed first, so a second call does not stack another
        // set.
        if (activity.mPoints.getChildCount() > 0)
            activity.mPoints.removeAllViews();//Remove all views before adding more to avoid duplication

        activity.mPoints.setVisibility(View.VISIBLE);
        for (int i = 0; i < imageUrlsOriginal.size(); i++) {
            // Adding points
            if (imageUrlsOriginal.size() > 1) {
                // Each dot is 6 x 6 density units with a 14-unit top margin, and every dot after
                // the first gets 6 units on its left. At density 2 that gives 12 px dots spaced 12
                // px apart.
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                        (int) (6 * ScreenMetrics.density), (int) (6 * ScreenMetrics.density));
                params.topMargin = (int) (14 * ScreenMetrics.density);
                if (i > 0) {
                    params.leftMargin = (int) (6 * ScreenMetrics.density);
                }
                RadioButton rb = new RadioButton(activity);
                rb.setClickable(false);
                rb.setFocusable(false);
                rb.setButtonDrawable(activity.getResources().getDrawable(
                        R.drawable.point_selector));
                activity.mPoints.addView(rb, params);
            }
        }
        // The insertion above turns a single image into two entries, so any non-empty list reaches
        // this branch and page 0's dot starts checked.
        if (imageUrlsOriginal.size() > 1) {
            RadioButton current = (RadioButton) activity.mPoints.getChildAt(0);
            current.setChecked(true);
        }

        activity.pdpImageHeaderLoopingAdapter = new ProductImageCarouselAdapter(activity, imageUrlsOriginal, true);
        activity.pdpImageHeaderLoopingAdapter.setSeeSimilarClickListener(activity);
        activity.autoScrollPager.setCurrentItem(0);

        // The pager is a square with the screen width as both sides, for example 1080 x 1080 px on
        // a screen 1080 px wide.
        activity.autoScrollPager.getLayoutParams().height = ScreenMetrics.screenWidth;
        activity.autoScrollPager.getLayoutParams().width = ScreenMetrics.screenWidth;
        activity.autoScrollPager.setAdapter(activity.pdpImageHeaderLoopingAdapter);

        // IndicatorProgressCallback checks the dot for whichever page the pager reports.
        activity.autoScrollPager.setOnIndicatorProgress(new IndicatorProgressCallback(activity, 1));
    }

    /**
     * Builds the attribute tabs from mProductAttributesResponse. It ends by reporting one page
     * component on the empty, filled and exception paths alike.
     */
    public static void populateProductAttributes(ProductDetailPageBaselineActivity activity) {
        try {
            if (activity.mProductAttributesResponse == null) {
                activity.binding.threeSection.container.setVisibility(View.GONE);
                activity.onPageComponentReady();
                return;
            }

            // Tab 0 is the recommendation title when one is present, and the other tabs follow the
            // response's attribute list. TabSelectionListener reads that list at position minus
            // one to match this layout.
            ArrayList<ProductAttributes> productAttributesArrayList = new ArrayList<>();
            if (activity.mProductAttributesResponse != null) {

                activity.binding.threeSection.footerBinding.heading.setText(activity.mProductAttributesResponse.getHeader());
                activity.binding.pageCarousel.heading.setText(activity.mProductAttributesResponse.getHeader());


                if (activity.mProductAttributesResponse.getRecommendationAttribute() != null) {
                    if (activity.mProductAttributesResponse.getRecommendationAttribute().getRecommendationTitle() != null) {
                        ProductAttributes productAttributesRecommendations = new ProductAttributes(
                                null,
                                activity.mProductAttributesResponse.getRecommendationAttribute().getRecommendationTitle(),
                                null
                        );
                        productAttributesArrayList.add(productAttributesRecommendations);

                        activity.attributeListPagerAdapter.setRecommendation(activity.mProductAttributesResponse.getRecommendationAttribute());
                    }
                }
                // When attributes exist, both strips' frames show and the heading gets no bottom
                // margin. Without them, the frames hide and the heading gets a 14 dp bottom
                // margin.
                if (activity.mProductAttributesResponse.getProductRecommendAttributeList() != null
                        && activity.mProductAttributesResponse.getProductRecommendAttributeList().size() > 0) {
                    activity.binding.pageCarousel.frame.setVisibility(View.VISIBLE);
                    activity.binding.threeSection.footerBinding.frame.setVisibility(View.VISIBLE);
                    productAttributesArrayList.addAll(activity.mProductAttributesResponse.getProductRecommendAttributeList());

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );

                    layoutParams.bottomMargin = AppUtils.dpToPx(0.0F, activity);

                    activity.binding.pageCarousel.heading.setLayoutParams(layoutParams);
                    activity.binding.threeSection.footerBinding.heading.setLayoutParams(layoutParams);
                } else {
                    activity.binding.pageCarousel.frame.setVisibility(View.GONE);
                    activity.binding.threeSection.footerBinding.frame.setVisibility(View.GONE);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    layoutParams.bottomMargin = AppUtils.dpToPx(14.0F, activity);

                    activity.binding.pageCarousel.heading.setLayoutParams(layoutParams);
                    activity.binding.threeSection.footerBinding.heading.setLayoutParams(layoutParams);
                }
            }

            boolean isEmpty = productAttributesArrayList.isEmpty();
            if (!isEmpty) {
                // Each entry becomes one tab in the sticky strip and one in the footer strip, with
                // the same text and tag, so positions line up between the two strips.
                for (ProductAttributes productAttributes : productAttributesArrayList) {

                    TabLayout.Tab newTab = activity.binding.pageCarousel.tabs.newTab();
                    newTab.setText(productAttributes.getAttributeValue());
                    newTab.setTag(productAttributes.getAttributeValue());
                    activity.binding.pageCarousel.tabs.addTab(newTab);

                    TabLayout.Tab footerTab = activity.binding.threeSection.footerBinding.tabs.newTab();
                    footerTab.setText(productAttributes.getAttributeValue());
                    footerTab.setTag(productAttributes.getAttributeValue());
                    activity.binding.threeSection.footerBinding.tabs.addTab(footerTab);
                }

                // Each strip gets its own TabSelectionListener. Selecting in one strip also
                // selects in the other and swaps the attribute fragment.
                activity.binding.pageCarousel.tabs.addOnTabSelectedListener(new TabSelectionListener(
                        activity,
                        activity.attributeListPagerAdapter,
                        activity.mProductAttributesResponse
                ));

                activity.binding.threeSection.footerBinding.tabs.addOnTabSelectedListener(new TabSelectionListener(
                        activity,
                        activity.attributeListPagerAdapter,
                        activity.mProductAttributesResponse
                ));
                activity.attributeListPagerAdapter.setProductAttributes(productAttributesArrayList);
                // Selecting tab 0 in both strips runs the listeners, which set selectedTabPosition
                // to 0 and replace the container's fragment.
                activity.binding.threeSection.footerBinding.tabs.selectTab(activity.binding.threeSection.footerBinding.tabs.getTabAt(0), true);
                activity.binding.pageCarousel.tabs.selectTab(activity.binding.pageCarousel.tabs.getTabAt(0), true);
                activity.binding.threeSection.footerBinding.tabs.selectTab(activity.binding.threeSection.footerBinding.tabs.getTabAt(0), true);
                activity.binding.pageCarousel.tabs.selectTab(activity.binding.pageCarousel.tabs.getTabAt(0), true);


                // The fragment for position 0 is added under tag "f0", the same "f" plus position
                // scheme TabSelectionListener and onPdpScrolled use. commitAllowingStateLoss lets
                // the commit go through even after the activity state was saved.
                Fragment nextFragment = activity.attributeListPagerAdapter.createFragment(0);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.add(R.id.pdp_product_attributes_container, nextFragment, "f0");
                transaction.commitAllowingStateLoss();
            }

            activity.binding.threeSection.container.setVisibility(View.VISIBLE);
            // isEmpty is true when the response had neither a recommendation title nor attributes.
            // The container is then shown with no tabs and the flag stays false.
            activity.showingProductAttributes = !isEmpty;
            activity.onPageComponentReady();

        } catch (Exception e) {
            // On any exception the section is hidden and the component is still reported, so the
            // page can still reach its second report.
            CrashLogger.logException(e);

            activity.binding.threeSection.container.setVisibility(View.GONE);
            activity.onPageComponentReady();
        }
    }

    /**
     * PageScrollListener calls this on every scroll of the page. The scroll view's content is a
     * LinearLayout whose first child is the product list and whose second is the footer. Their
     * measured heights are re-read on each call.
     */
    public static void onPdpScrolled(ProductDetailPageBaselineActivity activity, NestedScrollView nestedScrollView, int scrollY, int oldScrollY) {

        activity.listViewHeight = ((LinearLayout) nestedScrollView.getChildAt(0)).getChildAt(0).getMeasuredHeight();
        activity.footerViewHeight = ((LinearLayout) nestedScrollView.getChildAt(0)).getChildAt(1).getMeasuredHeight();
        Log.e("SCROLL", "" + scrollY + " - " + activity.listViewHeight + " " + activity.footerViewHeight);

        // Once the scroll passes the whole product list, the sticky card with title and first
        // thumbnail and the sticky tab strip are shown. Above that point both are hidden.
        if (scrollY >= activity.listViewHeight) {
            final CharSequence title = activity.productName != null && !TextUtils.isEmpty(activity.productName.getText()) ? activity.productName.getText() : "";
            activity.binding.cardImage.title.setText(title);

            if (activity.productResponse != null) {
                if (activity.productResponse.imgurls != null &&
                        !activity.productResponse.imgurls.isEmpty() &&
                        activity.productResponse.imgurls.get(0) != null &&
                        !TextUtils.isEmpty(activity.productResponse.imgurls.get(0).imgUrlThumbnail)) {
                    activity.binding.cardImage.image.loadImage(activity.productResponse.imgurls.get(0).imgUrlThumbnail, true, false);
                }
            }

            // product_reco_viewed is sent at most once, guarded by productRecoViewed. It reports
            // whether attributes exist and how many, and reco_filter falls back to "none".
            if (!activity.productRecoViewed) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("product_id", activity.mProductId);
                if (activity.mProductAttributesResponse != null && activity.mProductAttributesResponse.getProductRecommendAttributeList() != null && !activity.mProductAttributesResponse.getProductRecommendAttributeList().isEmpty()) {
                    params.put("product_attribute_available", Boolean.TRUE);
                    params.put("total_product_attributes", activity.mProductAttributesResponse.getProductRecommendAttributeList().size());
                } else {
                    params.put("product_attribute_available", Boolean.FALSE);
                    params.put("total_product_attributes", 0);
                }

                params.put("reco_filter", !TextUtils.isEmpty(activity.recoFilter) ? activity.recoFilter : "none");

                AnalyticsHelper.getInstance().trackEvent("product_reco_viewed", params, true, true);

                activity.productRecoViewed = true;
            }

            activity.binding.pageCarousel.container.setVisibility(View.VISIBLE);
            activity.binding.cardImage.card.setVisibility(View.VISIBLE);
        } else {
            activity.binding.pageCarousel.container.setVisibility(View.GONE);
            activity.binding.cardImage.card.setVisibility(View.GONE);
        }

        // The bottom bar hides while ViewUtils.isViewOverlapping reports the header's add-to-cart
        // button against the scroll view, and while the sticky card shows. Otherwise only an
        // upward scroll (scrollY below oldScrollY) brings it back, 300 ms later; a downward scroll
        // leaves it as it was.
        if (ViewUtils.isViewOverlapping(nestedScrollView, activity.header.findViewById(R.id.pdp_atc_button))) {
            activity.shouldATCBottomVisible = false;
            activity.binding.bottomButton.bottomButton.setVisibility(View.GONE);
        } else if (activity.binding.cardImage.card.getVisibility() == View.VISIBLE) {
            activity.shouldATCBottomVisible = false;
            activity.binding.bottomButton.bottomButton.setVisibility(View.GONE);
        } else {
            // Scrolling up: reveal the bottom add-to-cart button after a short delay
            if ((scrollY - oldScrollY) < 0) {
                activity.shouldATCBottomVisible = true;
                new Handler(Looper.getMainLooper()).postDelayed(
                        new AtcRevealRunnable(activity, 0),
                        300L
                );
            }
        }

        Log.e("SCROLL", "" + scrollY + " " + activity.listViewHeight + " " + activity.footerViewHeight);
        // android.util.Range includes both ends. With a footer 1200 px tall, any scrollY from 1000
        // to 1200 falls in the zone. There, if a tab after the first is selected, the fragment
        // tagged "f" plus that position is asked for its next page.
        Range<Integer> triggerZone = new Range<>(activity.footerViewHeight - 200, activity.footerViewHeight);

        if (triggerZone.contains(scrollY) && activity.selectedTabPosition > 0) {
            ProductAttributeListFragment attributeFragment = (ProductAttributeListFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("f" + activity.selectedTabPosition);
            if (attributeFragment != null) {
                attributeFragment.loadNextPage();
            }
        }
    }

    /**
     * Sends product_attribute_tab_clicked with the product id, product type, the selected SKU's
     * gender when known, and the clicked attribute's name and value. productResponse must be set.
     */
    public static void trackAttributeTabClick(ProductDetailPageBaselineActivity activity, ProductAttributes productAttribute) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("product_id", activity.mProductId);
        params.put("from_location", "Product Attribute");
        params.put("from_screen", "Product details");

        if (!TextUtils.isEmpty(activity.productResponse.productTypeName)) {
            params.put("product_type", activity.productResponse.productTypeName);
        }

        if (activity.selectedSku != null && !TextUtils.isEmpty(activity.selectedSku.gender)) {
            params.put("gender", activity.selectedSku.gender);
        }
        if (productAttribute != null) {
            params.put("product_attribute_name", productAttribute.getAttributeName());
            params.put("product_attribute_value",
                    productAttribute.getAttributeValue());
        }

        AnalyticsHelper.trackEvent("product_attribute_tab_clicked", params, true, true);
    }

    public static void showAtcBottomButton(ProductDetailPageBaselineActivity productDetailPageActivity) {
        productDetailPageActivity.binding.bottomButton.bottomButton.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after a successful add-to-cart reply. It saves the SKU's size as the remembered size,
     * which updateSkuState looks up by category, subcategory and product type on a later visit. It
     * then logs the add-to-cart events, updates the cart count and plays the overlay. Finally it
     * relabels both buttons to go to cart and records the SKU in cartSkuIds.
     */
    public static void onAddToCartSuccess(ProductDetailPageBaselineActivity activity, AddToCartResponse addToCartResponse) {
        List<ProductDetailResponse.Attribute> skuAttrs = new ArrayList<>();
        if (activity.selectedSku != null && activity.selectedSku.attrs != null) {
            skuAttrs = activity.selectedSku.attrs;
        }
        // Only the first attribute named size, in any letter case, is saved.
        for (int i = 0; i < skuAttrs.size(); i++) {
            ProductDetailResponse.Attribute attribute = skuAttrs.get(i);
            if (attribute.name.equalsIgnoreCase("size")) {
                PreferenceHelper.saveSelectedSize(activity.categoryId, activity.subCategoryId,
                        String.valueOf(activity.productResponse.productTypeId), String.valueOf(activity.productResponse.subProductTypeId),
                        attribute.value);
                break;
            }
        }

        // To save PDP add to cart event to Facebook analytics
        try {
            ProductDetailResponse.SimpleSku selectedSku = activity.selectedSku;
            ProductDetailResponse productDetail = activity.productResponse;

            if (selectedSku != null && productDetail != null) {
                activity.facebookAppEventsHelper.logAddToCart(
                        selectedSku.skuId,
                        selectedSku.retailPrice,
                        productDetail.brandName,
                        selectedSku.gender,
                        selectedSku.productName
                );
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }

        try {
            // default_edd and pincode are added to the shared analytics parameters. pincode falls
            // back to "standard" when none is set.
            if (activity.productResponse != null || activity.selectedSku != null) {
                HashMap<String, Object> paramsMap = activity.getAnalyticsParams();

                paramsMap.put("default_edd", activity.productResponse.maxDeliveryDays);
                if (activity.productResponse != null && !TextUtils.isEmpty(activity.productResponse.pinCode)) {
                    paramsMap.put("pincode", activity.productResponse.pinCode);
                } else {
                    paramsMap.put("pincode", "standard");
                }
                AnalyticsHelper.getInstance().trackEvent("product_added_to_cart", paramsMap, true, true);
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }


        // The && binds before the ||. WishlistCounter.increment runs when there is no intent, or
        // when the intent has neither IS_FROM_PLP nor EXTERNAL_ACTION set to true.
        AppUtils.setCartResponse(null);
        if ((activity.getIntent() == null ||
                (!activity.getIntent().getBooleanExtra("IS_FROM_PLP", false)) &&
                        !activity.getIntent().getBooleanExtra("EXTERNAL_ACTION", false))) {
            WishlistCounter.increment();
        }


        // The cart count from the reply is applied at once. SwipeOutAnimatorListener applies it
        // again when the overlay leaves, if it is above zero.
        CartQuantityManager.setCartQuantity(addToCartResponse.cartItemQty, activity);

        //SHOW TRANSITION
        String text = activity.getString(R.string.add_to_cart_transition_added_to_cart_text);
        int totalCartItemsCount = addToCartResponse.cartItemQty;

        // The overlay wrapper gets a translucent ColorDrawable. It is kept in
        // transitionWrapperBackground so animateViewOut can fade its alpha to 0.
        final LinearLayout wrapper = activity.findViewById(R.id.plpForegroundTransitionWrapper);
        ColorDrawable background = new ColorDrawable(0x70000000);
        activity.transitionWrapperBackground = background;
        wrapper.setBackgroundDrawable(background);
        wrapper.setVisibility(View.VISIBLE);

        final View transitionView = activity.getLayoutInflater().inflate(R.layout.plp_add_to_cart_transition_layout, wrapper, false);
        wrapper.addView(transitionView);

        TextView addedToText = activity.findViewById(R.id.plpAddedToText);
        addedToText.setText(text);

        // The animation starts on the next pre-draw of emptyLayout, after the inflated overlay is
        // in the hierarchy. The listener removes itself, so it runs once. The cart count travels
        // on as the animation's limit.
        activity.emptyLayout.getViewTreeObserver().addOnPreDrawListener(
                new CartTransitionPreDrawListener(activity, totalCartItemsCount, transitionView));

        // getSkuPosition returns -1 when the SKU is not in the age-size picker. Otherwise the
        // picker scrolls to it and marks it selected.
        int selectedPosition = activity.ageSizePickerAdapter.getSkuPosition(activity.selectedSku);
        if (selectedPosition != -1) {
            if (activity.ageSizePickerView.getLayoutManager() != null) {
                activity.ageSizePickerView.getLayoutManager().scrollToPosition(selectedPosition);

                activity.ageSizePickerAdapter.updateSelectedPosition(selectedPosition);
            }
        }

        activity.binding.bottomButton.bottomButton.setText(activity.getString(R.string.go_to_cart));
        activity.atcButton.setText(activity.getString(R.string.go_to_cart));
        // From now on isSkuInCart holds for this SKU, so the next bottom-button press opens the
        // cart instead of adding again. selectedSku must not be null here.
        activity.cartSkuIds.add(activity.selectedSku.skuId);
    }

    public static void setPointsScrollX(ProductDetailPageBaselineActivity activity, int scrollX) {
        activity.binding.threeSection.footerBinding.tabs.setScrollX(scrollX);
    }

    /**
     * Shrinks the overlay image from full size to 60 percent on both axes, then
     * CartAnimatorListener flies it out. limit carries the cart count. The shrink takes 350 ms, or
     * 1050 ms (350 x 3) when the count is -1.
     */
    public static void animateAddToCartImage(

            final ProductDetailPageBaselineActivity activity, int limit, final View transitionView) {

        // A count of -1 plays the animation three times slower
        final long ANIMATION_DURATION = (long) (350 *
                (-1 == limit ? 3f : 1f));

        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(
                transitionView,
                "scaleY",
                1f,
                0.6f
        );

        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(
                transitionView,
                "scaleX",
                1f,
                0.6f
        );

        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.playTogether(scaleDownX, scaleDownY);
        scaleDown.setInterpolator(sDecelerator);
        scaleDown.setDuration(ANIMATION_DURATION);
        scaleDown.addListener(
                new CartAnimatorListener(
                        activity,
                        limit,
                        transitionView
                )
        );

        // The image is sized to a screen-width square and loaded from the first image URL, so
        // productResponse must hold at least one image.
        NetworkImageView plpForegroundImage =
                transitionView.findViewById(R.id.plpForeGroundTransitionImage);
        plpForegroundImage.getLayoutParams().height = ScreenMetrics.screenWidth;
        plpForegroundImage.getLayoutParams().width = ScreenMetrics.screenWidth;
        plpForegroundImage.setImageUrl(activity.productResponse.imgurls.get(0).imgUrl);

        scaleDown.start();
    }

    public static void scrollToTop(ProductDetailPageBaselineActivity activity) {
        // Scrolls the page to the top over 500 ms. The sticky card's action button calls it.
        activity.binding.scrollView.smoothScrollTo(0, 0, 500);
    }

    /**
     * Prepares the size panel as it slides in. showingAttributes receives slideUp from
     * SlideAnimatorListener, so opening from the bottom button uses the lower height cap.
     */
    public static void showSoldOutMessage(ProductDetailPageBaselineActivity activity, boolean showingAttributes) {
        // The sold-out-sizes note shows only when the product as a whole has stock, has more than
        // one SKU, has showingProductRecommendation set, and at least one SKU has exactly zero
        // available. Every other case hides it.
        if (!activity.isOutOfStock) {
            if (activity.mSkus != null) {
                int SKUSize = activity.mSkus.size();
                if (SKUSize > 1 && activity.showingProductRecommendation) {

                    boolean shouldShowSoldoutMessage = false;
                    for (int i = 0; i < activity.mSkus.size(); i++) {
                        if (activity.mSkus.get(i) != null && activity.mSkus.get(i).availableQuantity == 0) {
                            shouldShowSoldoutMessage = true;
                            break;
                        }
                    }

                    activity.soldOutSizeMessageContainer.setVisibility(shouldShowSoldoutMessage ? View.VISIBLE : View.GONE);
                } else {
                    activity.soldOutSizeMessageContainer.setVisibility(View.GONE);
                }
            } else {
                activity.soldOutSizeMessageContainer.setVisibility(View.GONE);
            }
        } else {
            activity.soldOutSizeMessageContainer.setVisibility(View.GONE);
        }

        activity.sizeSelectContainer.setVisibility(View.VISIBLE);

        if (activity.productResponse != null && activity.productResponse.simpleSkus != null && !activity.productResponse.simpleSkus.isEmpty()) {
            // For example, 4 SKUs give 192, which stays 192 under the 264 cap and becomes 168
            // under the 168 cap. 6 SKUs give 288, capped to 264 or 168.
            int simpleSkusSize = activity.productResponse.simpleSkus.size();
            // 48 units per size row, capped at a maximum section height
            int sectionHeight = simpleSkusSize * 48;
            if (!showingAttributes) {
                activity.sizePickerHeight = sectionHeight >= 264 ? 264 : sectionHeight;
            } else {
                activity.sizePickerHeight = sectionHeight >= 168 ? 168 : sectionHeight;
            }
        }
        // sizePickerHeight is kept in density-independent units and scaled here. For example, 168
        // at a density of 2.0 gives 336 pixels. If there are no SKUs, the previous
        // sizePickerHeight is reused.
        activity.sizeSelectContainer.getLayoutParams().height = (int) (ScreenMetrics.density * activity.sizePickerHeight);
        activity.sizeSelectContainer.requestLayout();

        if (activity.isSizeChartVisible) {
            activity.viewSizeChart.setVisibility(View.VISIBLE);
        } else {
            activity.viewSizeChart.setVisibility(View.GONE);
        }

        // The notify-me bar is hidden while the panel is open. Delivery text is refreshed only
        // when the response has a pincode and the selected SKU has both a delivery message and an
        // EDD prefix.
        activity.notifyMeCueBar.setVisibility(View.GONE);
        if (activity.productResponse != null && activity.selectedSku != null && activity.productResponse.pinCode != null && activity.selectedSku.deliveryMsg != null && activity.selectedSku.eddPrefix != null) {
            activity.updateDeliveryInfo(activity.productResponse, activity.selectedSku);
        }
    }

    public static Button getAtcButton(ProductDetailPageBaselineActivity activity) {
        return activity.atcButton;
    }

    public static void scrollToRecommendations(ProductDetailPageBaselineActivity activity) {
        // The target row is the adapter's section count plus 2, the same row scrollToSection uses.
        // After 100 ms the similar tag fades in.
        int position = 2 + activity.mAdapter.getSectionCount();
        activity.binding.productDetailList.smoothScrollToPositionFromTop(position, 0, 100);
        activity.binding.productDetailList.postDelayed(new SimilarTagRunnable(activity), 100L);
    }

    /**
     * Fills the promo row only when the response has at least one card. Title and action text keep
     * their layout defaults when empty, and the description hides when absent. The see-all link is
     * handled in onClick.
     */
    private void bindPromo() {
        if (promoDetailResponse != null) {
            if (promoDetailResponse.cardCount > 0) {
                TextView title = promoLayout.findViewById(R.id.row_title);
                TextView promoDetailsTextView = promoLayout.findViewById(R.id.promo_description);
                seeAllPromo = promoLayout.findViewById(R.id.see_all_promo);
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

                seeAllPromo.setOnClickListener(this);

                promoLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Builds the horizontal age-size picker once. A later call with the adapter already set, or a
     * response without SKUs, changes nothing.
     */
    private void setupAgeSizePicker(ProductDetailResponse response) {
        if (ageSizePickerAdapter == null && response.simpleSkus != null && !response.simpleSkus.isEmpty()) {
            ageSizePickerLayout.setVisibility(View.VISIBLE);

            ageSizePickerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ageSizePickerAdapter = new SkuSelectAdapter(this, sizeSelectedListener);
            ageSizePickerAdapter.setServiceable(response.serviceable);

            // In-stock sizes first, sold-out sizes after them
            ArrayList<ProductDetailResponse.SimpleSku> soldOutSkus = new ArrayList<>();
            ArrayList<ProductDetailResponse.SimpleSku> sortedSkus = new ArrayList<>();
            // For sizes S (0 left), M (3), L (0) and XL (2), the picker shows M, XL, S, L. Within
            // each group the order follows the response.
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

    /**
     * Chooses the starting SKU, then refreshes price, delivery and button state. For a product
     * without sizes, selectedSku is already the single SKU set by ProductDetailCallback. Otherwise
     * the SKU comes from the remembered size or the cheapest in-stock SKU. selectedSku must be
     * non-null for the code after the choice.
     */
    private void updateSkuState() {
        if (!hasNoSizes) {
            // Preselect the size the user last saved for this product type
            String savedSize = PreferenceHelper.getSavedSize(categoryId, subCategoryId,
                    String.valueOf(productResponse.productTypeId));
            ProductDetailResponse.SimpleSku savedSku = null;
            if (savedSize != null && savedSize.trim().length() > 0) {
                // The inner break leaves only the attribute loop. The scan goes on, so the last
                // SKU whose size matches the saved one is chosen.
                for (int i = 0; i < productResponse.simpleSkus.size(); i++) {
                    ProductDetailResponse.SimpleSku sku = productResponse.simpleSkus.get(i);
                    for (int k = 0; k < sku.attrs.size(); k++) {
                        ProductDetailResponse.Attribute option = sku.attrs.get(k);
                        if (option.name.equalsIgnoreCase("size") && savedSize.equalsIgnoreCase(option.value)) {
                            savedSku = sku;
                            break;
                        }
                    }
                }
            }

            if (savedSku != null) {
                // A remembered size that is sold out is not preselected. isSkuAvailable becomes
                // false and the cheapest in-stock SKU is used without being marked as chosen.
                if (savedSku.availableQuantity == 0) {
                    isSkuAvailable = false;
                    selectedSku = getCheapestAvailableSku();
                } else {
                    selectedSku = savedSku;
                    isSkuAvailable = true;
                    onSizeAutoSelected();
                }
            } else {
                selectedSku = getCheapestAvailableSku();
            }
        }

        updatePriceViews();

        if (preOrderDeliveryText != null) {
            preOrderDeliveryText.setVisibility(View.GONE);
        }

        // Delivery info is filled at this point only for an in-stock SKU.
        if (selectedSku.availableQuantity > 0 && productResponse != null) {
            updateDeliveryInfo(productResponse, selectedSku);
        }

        if (hasNoSizes) {
            sizeChartTextAgePicker.setVisibility(View.GONE);
            sizeSelectContainer.setVisibility(View.GONE);
            if (sizeSelectLayout != null) {
                sizeSelectLayout.setVisibility(View.GONE);
            }


            // A sold-out product without sizes offers the wishlist when its SKU allows it.
            // Otherwise updateAddToCartState(false) hides and disables both buttons.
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
                // For products with sizes, wishListEnabled is forced on only when hasAutoSelection
                // is set. Otherwise it keeps its earlier value.
                if (hasAutoSelection) {
                    wishListEnabled = true;
                }
                updateAddToCartState(wishListEnabled);
            } else {
                soldOutPrompt.setVisibility(View.GONE);
            }
        }

        // Upcoming products turn both buttons into an enabled notify-me action with 48 dp list
        // padding, then stop here. No attribute request is made, so onCreate's early report counts
        // in place of the attribute component. The prompt text names the reminder boutique, or the
        // page title, but the prompt itself stays hidden.
        if (isFromUpcoming) {
            binding.bottomButton.bottomButton.setEnabled(true);
            atcButton.setEnabled(true);
            setBottomBarPadding(48);
            soldOutPrompt.setVisibility(View.GONE);
            String promptMessage = String.format(getString(R.string.sold_out_prompt_text),
                    (!TextUtils.isEmpty(mBoutiqueNameForReminder)? mBoutiqueNameForReminder : pdpTitle).trim());
            soldOutPrompt.setText(Html.fromHtml(promptMessage));

            binding.bottomButton.bottomButton.setText(getString(R.string.notify_me));
            if (shouldATCBottomVisible) {
                binding.bottomButton.bottomButton.setVisibility(View.VISIBLE);
            } else {
                binding.bottomButton.bottomButton.setVisibility(View.GONE);
            }
            binding.bottomButton.bottomButton.setTextColor(getResources().getColor(R.color.white));

            atcButton.setText(getString(R.string.notify_me));
            atcButton.setVisibility(View.VISIBLE);
            atcButton.setTextColor(getResources().getColor(R.color.white));
            wishlistTextView.setVisibility(View.GONE);
            return;
        }

        // RecommendationsCallback loads the attribute tabs. Its handler reads
        // attributeListPagerAdapter, which is assigned on the next step.
        ProductApiFactory.getInstance().getProductRecommendations(mProductId, new RecommendationsCallback(this));
        attributeListPagerAdapter = new ProductAttributeAdapter(this);
        attributeListPagerAdapter.setProductId(mProductId);

        // Update the horizontal scroll position
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23, each strip gets a View.OnScrollChangeListener that copies its offset to
            // the other strip. Earlier versions use ViewTreeObserver scroll notifications instead.
            binding.threeSection.footerBinding.tabs.setOnScrollChangeListener(new StickyTabsScrollSync(ProductDetailPageBaselineActivity.this)
            );
            binding.pageCarousel.tabs.setOnScrollChangeListener(
                    new HeaderTabsScrollSync(ProductDetailPageBaselineActivity.this));
        } else {
            binding.threeSection.footerBinding.tabs.getViewTreeObserver().addOnScrollChangedListener(() ->
                    binding.pageCarousel.tabs.setScrollX(
                            binding.threeSection.footerBinding.tabs.getScrollX()
                    )
            );
            binding.pageCarousel.tabs.getViewTreeObserver().addOnScrollChangedListener(
                    new HeaderTabsScrollSync(ProductDetailPageBaselineActivity.this)
            );
        }
    }



    /**
     * Swaps the heart icon and mirrors the state into productResponse.isWishlisted. toggleWishlist
     * reads that value to choose add or remove, and onBackPressed returns it to the caller.
     * Nothing happens before a response has loaded.
     */
    private void updateWishListIcon(boolean isWishListed) {
        if (productResponse != null) {
            if (isWishListed) {
                wishListIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_wishlist_selected_24));
                ViewAnimations.playHeartBeat(wishListIcon, () -> { });
                productResponse.isWishlisted = true;
            } else {
                wishListIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_wishlist_unselected_24));
                productResponse.isWishlisted = false;
            }
        }
    }

    /**
     * Flies the overlay image out. It scales to zero while moving right by a third of its width
     * and up by its top plus half its height, so its centre ends on the parent's top edge; top 100
     * and height 600 give -400. With swipeState -1 the sideways move is a fifth of the width. The
     * background fades to alpha 0 at the same time.
     */
    private void animateViewOut(final int swipeState, final View viewToAnimate) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewToAnimate, "scaleX", 0.0F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewToAnimate, "scaleY", 0.0F);
        float f = viewToAnimate.getTop();
        float f2 = viewToAnimate.getHeight() / 2.0F + f;
        ObjectAnimator translateX = ObjectAnimator.ofFloat(viewToAnimate, "translationX", viewToAnimate.getWidth() / 3.0F);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(viewToAnimate, "translationY", -f2);
        if (-1 == swipeState) {
            translateX = ObjectAnimator.ofFloat(viewToAnimate, "translationX", viewToAnimate.getWidth() / 5.0F);
            translateY = ObjectAnimator.ofFloat(viewToAnimate, "translationY", -f2);
        }

        ObjectAnimator backgroundAlpha = ObjectAnimator.ofInt(transitionWrapperBackground, "alpha", 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, translateX, translateY, backgroundAlpha);
        // swipeState is the cart count handed down from animateAddToCartImage.
        // SwipeOutAnimatorListener uses it as the quantity to display.
        animatorSet.addListener(new SwipeOutAnimatorListener(this, viewToAnimate, swipeState));
        animatorSet.start();
    }

    /**
     * Sends product_viewed with product, SKU, price, stock, delivery, source and promo fields. It
     * returns early without a response or SKU, or for upcoming products. Any exception is logged
     * and dropped, so analytics never stops the page.
     */
    private void trackProductViewed(ProductDetailResponse response,
                                    boolean includePromos) {
        boolean hasPreorderInfo = !TextUtils.isEmpty(response.preorderInfo);
        boolean isEddDifferentForSKUs = response.isEddDifferentForSKUs;
        boolean isReturnInfoDifferentForSKUs = response.isReturnInfoDifferentForSKUs;

        AnalyticsHelper.getInstance().setCurrentScreen("Product details");
        try {
            if (this.productResponse == null || selectedSku == null || isFromUpcoming) {
                return;
            }

            HashMap<String, Object> trackingHashMap = new HashMap<>();

            // Source fields come from the intent: search suggestion tracking data, section and
            // screen, photo id, and collection details when the product came from a collection.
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

            if (productResponse.id != null) {
                trackingHashMap.put("product_id", productResponse.id);
            }

            trackingHashMap.put("sku", getSkuIds());

            if (selectedSku.productName != null) {
                trackingHashMap.put("name", selectedSku.productName);
            }
            if (productResponse.brandName != null) {
                trackingHashMap.put("brand", productResponse.brandName);
            }
            // discount_percentage is the SKU's discount with a percent sign, so 25 gives "25%".
            trackingHashMap.put("price", selectedSku.retailPrice);
            trackingHashMap.put("mrp", selectedSku.regularPrice);
            trackingHashMap.put("discount_percentage", selectedSku.discount + "%");
            if (!TextUtils.isEmpty(productResponse.categoryName)) {
                trackingHashMap.put("category", productResponse.categoryName);
            }
            if (!TextUtils.isEmpty(productResponse.subcategoryName)) {
                trackingHashMap.put("subcategory", productResponse.subcategoryName);
            }
            if (!TextUtils.isEmpty(productResponse.productTypeName)) {
                trackingHashMap.put("product_type", productResponse.productTypeName);
            }
            if (!TextUtils.isEmpty(productResponse.subProductTypeName)) {
                trackingHashMap.put("subproduct_type", productResponse.subProductTypeName);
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

            // qtyCounter adds up available quantity across the SKUs. Stock of 1, 2 and 0 gives 3,
            // which counts as low inventory; 4 or more does not.
            for (ProductDetailResponse.SimpleSku sku : productResponse.simpleSkus) {
                this.qtyCounter += sku.availableQuantity;
            }

            if (qtyCounter <= 3 && qtyCounter > 0 && !isFromUpcoming) {
                trackingHashMap.put("low_inventory", MERCH_YES);
            }
            if (selectedSku.deliveryDate != null) {
                // The pattern uses hh, a 12-hour clock with no AM/PM marker, formatted in the
                // English locale.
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

            if (productResponse.simpleSkus != null) {
                trackingHashMap.put("sizes", productResponse.simpleSkus.size());
            }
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

            if (!TextUtils.isEmpty(productResponse.country)) {
                trackingHashMap.put("v_country", productResponse.country);
            }
            if (AppUtils.isFreshLaunch()) {
                CommonPropertiesHelper.getInstance().addCommonProperty("First screen");
            }

            // is_notifiable is Yes only for a sold-out SKU that can be wishlisted.
            if (selectedSku != null && selectedSku.availableQuantity <= 0 && selectedSku.canWishList == 1) {
                trackingHashMap.put("is_notifiable", MERCH_YES);
            } else {
                trackingHashMap.put("is_notifiable", MERCH_NO);
            }

            if (imageCount > 0) {
                trackingHashMap.put("image_count", imageCount);
            }

            trackingHashMap.put("default_edd", productResponse.maxDeliveryDays);

            // Check for SOLD OUT
            if (isOutOfStock) {
                // A sold-out product overwrites the low_inventory value set earlier with "Sold
                // out".
                trackingHashMap.put("low_inventory", "Sold out");
            } else if (qtyCounter <= 3 && qtyCounter > 0 && !isFromUpcoming) {
                trackingHashMap.put("low_inventory", MERCH_YES);
            }

            if (isEddDifferentForSKUs) {
                trackingHashMap.put("edd", getResources().getString(R.string.diff_for_sizes));
            }

            // return carries a shared "differs by size" text when return info varies per SKU.
            // Otherwise it carries the first SKU's delivery message text, when that text exists.
            if (isReturnInfoDifferentForSKUs) {
                trackingHashMap.put("return", getResources().getString(R.string.diff_for_sizes));
            } else if (productResponse.simpleSkus != null &&
                    !productResponse.simpleSkus.isEmpty() &&
                    productResponse.simpleSkus.get(0).deliveryMessage != null &&
                    !TextUtils.isEmpty(productResponse.simpleSkus.get(0).deliveryMessage.msg)) {
                trackingHashMap.put("return", productResponse.simpleSkus.get(0).deliveryMessage.msg);
            }

            // Promo fields are added only when the caller asks for them and the promo reply has at
            // least one card.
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

            // screenId and clickType come from the PDP that opened this one (see startPDP).
            // CtrStore holds one flag per source screen. The first product_viewed reports the
            // click type and sets the flag; later ones report "none". The source screen removes
            // its flag in onDestroy.
            String clickType;
            if (getIntent() != null) {
                String fromScreen = getIntent().getStringExtra("screenId");
                clickType = getIntent().getStringExtra("clickType");
                if (!TextUtils.isEmpty(fromScreen) && !TextUtils.isEmpty(clickType)) {
                    // The click type is reported only once per screen
                    if (!CtrStore.getFlag(fromScreen)) {
                        CtrStore.setFlagTrue(fromScreen);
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

            if (this.productResponse != null && !TextUtils.isEmpty(this.productResponse.pinCode)) {
                trackingHashMap.put("from_pincode", productResponse.pinCode);
            } else {
                trackingHashMap.put("from_pincode", "standard");
            }

            // image_url is the first image's full-size URL when present.
            addImageUrl(productResponse, trackingHashMap);

            AnalyticsHelper.getInstance().trackEvent("product_viewed",
                    trackingHashMap, true, true);
        } catch (Exception ex) {
            CrashLogger.log(ex);
        }
    }

    // Copies the value under fromKey in source to toKey in target, if present
    public static void copyIfPresent(HashMap target, HashMap source,
                                     String fromKey, String toKey) {
        // A key that is present with a null value copies null. The attribute map built in
        // addAttributeFilters holds only non-empty values.
        if (source.containsKey(fromKey)) {
            target.put(toKey, source.get(fromKey));
        }
    }

    /**
     * The static accessors and forwarders that follow let the nested classes reach private members
     * and methods.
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

    /**
     * Routes a carousel's scroll position by name, ignoring case. The literals equal RECO_CAROUSEL
     * and PEOPLE_ALSO_LIKE_CAROUSEL, and any other name is ignored.
     */
    @Override
    public final void onCarouselScrolled(int position, String carouselName) {
        if(carouselName.equalsIgnoreCase("RecoCarousel")) {
            onRecommendedProductsScrolled(position);
        } else if(carouselName.equalsIgnoreCase("peopleAlsoLikeCarousel")) {
            onPeopleAlsoLikeScrolled(position);
        }
    }

    public static void addImageUrl(ProductDetailResponse productDetailResponse, HashMap map) {
        // Adds the first image's full-size URL under image_url. A missing response, empty image
        // list or null URL adds nothing.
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
                if (sku.attrs.get(i) != null && !TextUtils.isEmpty(sku.attrs.get(i).name)
                        && sku.attrs.get(i).name.equalsIgnoreCase("size")) {
                    return sku.attrs.get(i).value;
                }
            }
        }
        return null;
    }

    /**
     * Flushes one carousel's scroll session as an event when the user leaves. The payload is built
     * first. addScrollEventData then merges common fields into the data model's extras, the
     * trigger is set to the back-press string, and the extras are layered on top before sending.
     * markStartIndex is called on the helper afterwards.
     */
    public final void trackUserBackPressed(ScrollTrackingHelper scrollHelper, ScrollEventDataModel scrollEventData, boolean is_selected_size_filter) {
        if(scrollHelper != null && scrollEventData != null) {
            HashMap<String, Object> scrollEventDataHashMap = scrollHelper.buildScrollPayload();
            if(scrollEventDataHashMap != null) {
                addScrollEventData(scrollHelper, scrollEventData, is_selected_size_filter);
                HashMap<String, Object> trigger = new HashMap<>();
                trigger.put("trigger", getString(R.string.user_back_pressed));
                scrollEventDataHashMap.putAll(trigger);

                if(scrollEventData.getExtraEventData() != null) {
                    scrollEventDataHashMap.putAll(scrollEventData.getExtraEventData());
                }
                AnalyticsHelper.getInstance().trackEvent(scrollEventData.getEventName(), scrollEventDataHashMap, false, false);
                scrollHelper.markStartIndex();
            }
        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean isVisible) {
    }


    /**
     * Sends select_size_clicked with product, price, delivery and attribute fields. from_location
     * names what opened the size choice: the add-to-cart button, a size chip, or else whichever
     * per-size difference nudge applies. With none of these the key is left out, and any exception
     * is logged.
     */
    public final void trackSelectSizeClicked(boolean fromAddtoCart, boolean fromSizeChip) {
        try {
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

            if(selectedSku != null && selectedSku.availableQuantity <= 0 && selectedSku.canWishList == 1) {
                map.put("is_notifiable", "Yes");
            } else {
                map.put("is_notifiable", "No");
            }

            map.put("default_edd", productResponse.maxDeliveryDays);

            if(!TextUtils.isEmpty(productResponse.country)) {
                map.put("v_country", productResponse.country);
            }

            if(productResponse != null && !TextUtils.isEmpty(productResponse.pinCode)) {
                map.put("from_pincode", productResponse.pinCode);
            } else {
                map.put("from_pincode", "standard");
            }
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
            AnalyticsHelper.getInstance().trackEvent("select_size_clicked", map, true, true);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * True when any TEXT cue reads EXPRESS DELIVERY, both compared ignoring case. The cue's type
     * and text must not be null.
     */
    public static boolean hasExpressDelivery(List<VisualCues> visualCues) {
        if(visualCues != null && !visualCues.isEmpty()) {
            for(int i = 0;i < visualCues.size();i++) {
                VisualCues visualCue = visualCues.get(i);
                if(visualCue.getUiType().equalsIgnoreCase("TEXT") && visualCue.getText().equalsIgnoreCase("EXPRESS DELIVERY")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds the delivery rows. Product-level values from the response are read first, then the
     * SKU's own EDD text, prefix, colours and secondary message override them. A null response
     * keeps the previous field values, and a null SKU keeps the product-level ones.
     */
    public final void updateDeliveryInfo(ProductDetailResponse productResponse, ProductDetailResponse.SimpleSku selectedSku) {
        // The list object is reused and cleared, because the adapter is handed the same list on
        // every call.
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
            // The response's delivery messages are copied in, so the response must carry a
            // non-null list.
            deliveryMessages.addAll(productResponse.deliveryMessages);
        }

        if (selectedSku != null) {
            edd = selectedSku.deliveryMsg;
            eddPrefix = selectedSku.eddPrefix;
            eddColor = selectedSku.eddColor;
            eddTextColor = selectedSku.eddTextColor;
            eddSecondaryMsg = selectedSku.eddSecondaryMsg;
            shouldShowEddSecondaryMsg = productResponse != null && productResponse.visualCues != null && !productResponse.visualCues.isEmpty() && hasExpressDelivery(productResponse.visualCues);
        }

        if (deliveryMessagesAdapter == null) {
            deliveryMessagesAdapter = new DeliveryMessageAdapter(this);
            deliveryMessagesRecyclerView.setAdapter(deliveryMessagesAdapter);
        }

        deliveryMessagesAdapter.setEddInfo(eddColor, preSale, eddTextColor, shouldShowEddSecondaryMsg, eddSecondaryMsg);

        // In dropdown style, with return info that varies by size, the selected SKU's own return
        // message is appended after the product-level rows.
        if(showSizePickerDropdown) {
            if (isReturnInfoDifferentForSKUs && selectedSku != null && selectedSku.deliveryMessage != null) {
                deliveryMessages.add(selectedSku.deliveryMessage);
            }
        }

        if (!TextUtils.isEmpty(eddPrefix)) eddPrefix = eddPrefix.trim();
        if (!TextUtils.isEmpty(eddSuffix)) eddSuffix = eddSuffix.trim();
        // The EDD row goes first unless the EDD varies by SKU while both the size picker row and
        // the dropdown are shown. For example, with isEddDifferentForSKUs true, showSizePicker at
        // its starting true and the dropdown set, the row is left out. After a pick,
        // refreshSkuDetails sets showSizePicker false and the row appears.
        if (!TextUtils.isEmpty(edd) && (productResponse == null || !productResponse.isEddDifferentForSKUs || !showSizePicker || !showSizePickerDropdown)) {
            deliveryMessages.add(0, new DeliveryMessage(true, 1,
                    eddPrefix, edd, eddSuffix, preorderInfo, preorderAction, isInternationalPreorder, pinCode, productID));
        }

        progressBar.setVisibility(View.GONE);

        // The pincode link shows only for pincode-based EDD. It reads edit or check depending on
        // whether a pincode is known, and the heading names the pincode when there is one.
        pinCodeTextView.setVisibility(showPinCodeBasedEdd ? View.VISIBLE : View.GONE);
        pinCodeTextView.setText(getString(!TextUtils.isEmpty(pinCode) ? R.string.edit_pincode : R.string.check_pincode));

        deliveryToTextView.setText(!TextUtils.isEmpty(pinCode) ? getString(R.string.delivery_to_pincode, pinCode) : getString(R.string.delivery));

        deliveryMessagesAdapter.setItems(deliveryMessages);
        deliveryMessagesAdapter.notifyDataSetChanged();

        //show animation only if EDD is changed which is handled by eddChanged var
        if (eddChanged) {
            // The list hides behind the spinner for 300 ms, then fades back in over 500 ms. The
            // flag is cleared, so later calls do not animate unless it is set again.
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
        // The size dropdown row shows only in dropdown style, while the EDD or return info varies
        // by size and the size picker row is still shown. The delivery container is visible in
        // both branches.
        if (showSizePickerDropdown && ((productResponse != null && productResponse.isEddDifferentForSKUs) || isReturnInfoDifferentForSKUs)  && showSizePicker) {
            relativeLayout.setVisibility(View.VISIBLE);
            deliveryMessageLayout.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            deliveryMessageLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(selectedSize)) {
            selectedSizeTextView.setVisibility(View.VISIBLE);
            // A chosen size of M, for example, reads "for size M".
            selectedSizeTextView.setText("for size " + selectedSize);
        } else {
            selectedSizeTextView.setVisibility(View.GONE);
        }

        //reposition relativeLayout and deliveryMessageLayout when the EDD is the same for all SKUs
        if (productResponse != null && !productResponse.isEddDifferentForSKUs) {
            // The dropdown row is placed below the delivery container with 14 dp top and 12 dp
            // left margins. The delivery container is placed below the selected-size row with a 12
            // dp top margin.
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

    /**
     * Summarises carousel tiles from position up to, but not including, lastVisibleItem. Brands
     * and product ids come from each tile; category, subcategory and type values come from this
     * product's own response, so they give one value whenever the range is non-empty. A missing or
     * empty adapter, or an end past its size, gives an empty map. Errors are logged and the
     * partial map is returned.
     */
    public final HashMap<String, Object> buildFilterParams(int position, int lastVisibleItem, RecommendationAdapter rsProductAdapter) {
        HashMap<String, Object> filterParams = new HashMap<>();
        try {
            if (rsProductAdapter == null || rsProductAdapter.items.isEmpty() || lastVisibleItem > rsProductAdapter.items.size()) {
                return filterParams;
            }

            HashSet<String> brandSet = collectFieldValues(
                    position,
                    lastVisibleItem,
                    "brandNames",
                    rsProductAdapter
            );

            // For tiles 2, 3 and 4 with brands A, B and A, brand becomes a list holding A and B in
            // HashSet order. An empty set leaves the key out.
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

            // from_row records the row where the summarised range starts.
            filterParams.put("from_row", position);

        } catch (Exception e) {
            CrashLogger.logException(e);
        }

        return filterParams;
    }

    /**
     * preorderRestTime is in seconds. The timer shows only when at most 6 whole days remain:
     * 500000 s is 5 days and shows, while 604800 s is 7 days and hides. Preorders, sold-out
     * products, wishlist-only launches and non-positive times hide it. renderVisualCues passes
     * isFromUpcoming as isPreOrder.
     */
    public final void showDeliveryCountdown(long preorderRestTime, TextView countDownView, boolean isPreOrder, LinearLayout container){
        if (isPreOrder || isOutOfStock || canWishListFromIntent == 1) {
            container.setVisibility(View.GONE);
            return;
        }
        if (preorderRestTime > 0) {
            int days = (int) TimeUnit.SECONDS.toDays(preorderRestTime);
            if(days <= 6) {
                startCountdownWithContainer(preorderRestTime, countDownView, isPreOrder, container);
                container.setVisibility(View.VISIBLE);
                return;
            }
        }
        countDownView.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
    }

    /**
     * Fills the name and price block from the selected SKU and the product's price range. With no
     * size chosen and retailPriceMax above zero, it shows a range such as 499 to 899 and hides the
     * MRP, discount and tax note. Once a size is chosen, only the SKU's price shows, with MRP and
     * discount when it is marked down.
     */
    public final void updatePriceViews() {
        // The name falls back to the listing's name from the intent when the SKU has none.
        if (selectedSku.productName != null) {
            productName.setText(selectedSku.productName);
        } else if (getIntent().getStringExtra("PLP_PRODUCT_NAME")!=null) {
            productName.setText(getIntent().getStringExtra("PLP_PRODUCT_NAME"));

        }

        priceContainer.setVisibility(isFromUpcoming ? View.GONE : View.VISIBLE);

        if (TextUtils.isEmpty(selectedSize)) {
            minPrice.setText(AppUtils.formatPrice(productResponse.retailPrice));
        } else {
            minPrice.setText(AppUtils.formatPrice(selectedSku.retailPrice));
        }
        maxPriceContainer.setVisibility(productResponse.retailPriceMax > 0 && TextUtils.isEmpty(selectedSize) ? View.VISIBLE : View.GONE);
        maxPrice.setText(AppUtils.formatPrice(productResponse.retailPriceMax));
        inclusiveTaxesView.setVisibility(productResponse.retailPriceMax > 0 && TextUtils.isEmpty(selectedSize) ? View.GONE : View.VISIBLE);

        regularPriceContainer.setVisibility((selectedSku.retailPrice != selectedSku.regularPrice)
                && (productResponse.retailPriceMax <= 0 || !TextUtils.isEmpty(selectedSize))
                ? View.VISIBLE : View.GONE);

        regularPrice.setText(AppUtils.formatPrice(selectedSku.regularPrice));
        productDiscount.setVisibility(selectedSku.discount > 0 && (productResponse.retailPriceMax <= 0 || !TextUtils.isEmpty(selectedSize))
                ? View.VISIBLE : View.GONE);
        productDiscount.setText(getString(R.string.productDiscount, selectedSku.discount + "%"));

        // The min price gets the plain rupee symbol for a range or an unmarked-down SKU, and the
        // MRP-style symbol otherwise.
        if ((TextUtils.isEmpty(selectedSize) && productResponse.retailPriceMax > 0) || selectedSku.retailPrice == selectedSku.regularPrice) {
            minPriceSymbol.setText(getString(R.string.rupee_symbol));
            maxPriceSymbol.setText(getString(R.string.mrp_rupee_symbol));
            if (productResponse.retailPriceMax > 0 && TextUtils.isEmpty(selectedSize)) {
                maxPriceSymbol.setText(getString(R.string.rupee_symbol));
            } else {
                maxPriceSymbol.setText(getString(R.string.mrp_rupee_symbol));
            }
        } else {
            minPriceSymbol.setText(getString(R.string.mrp_rupee_symbol));
        }
        // isNotifyEnabled turns on if any SKU is sold out and can be wishlisted. mSkus must be
        // set.
        for (ProductDetailResponse.SimpleSku sku : mSkus) {
            if (sku.availableQuantity < 1 && sku.canWishList == 1) {
                isNotifyEnabled = true;
                break;
            }
        }
        // selectedIndex is the quantity addToCart sends, and an in-stock SKU sets it to 1.
        if (selectedSku.availableQuantity > 0) {
            selectedIndex = 1;
        }

        // Both buttons are disabled when quantity is 0 and the launch did not allow wishlisting.
        // On the first load this runs inside updateSkuState before ProductDetailCallback stores
        // the stock total, so quantity still holds the intent's value, 1 by default.
        if (quantity == 0 && canWishListFromIntent == 0) {
            binding.bottomButton.bottomButton.setEnabled(false);
            atcButton.setEnabled(false);
        }
    }

    /**
     * true turns both buttons into an enabled add-to-wishlist action with 48 dp list padding; the
     * bottom bar still follows shouldATCBottomVisible. false disables and hides both buttons,
     * restores the add-to-cart label in faded text, removes the padding and hides the age-size
     * picker.
     */
    public final void updateAddToCartState(boolean isVisible) {
        if (isVisible) {
            soldOutPrompt.setVisibility(View.GONE);
            soldOutPrompt.setText(getString(R.string.still_want_it));
            binding.bottomButton.bottomButton.setText(getString(R.string.add_to_wish_list));
            binding.bottomButton.bottomButton.setTextColor(getResources().getColor(R.color.white));
            if (shouldATCBottomVisible) {
                binding.bottomButton.bottomButton.setVisibility(View.VISIBLE);
            }else {
                binding.bottomButton.bottomButton.setVisibility(View.GONE);
            }
            binding.bottomButton.bottomButton.setEnabled(true);

            atcButton.setText(getString(R.string.add_to_wish_list));
            atcButton.setTextColor(getResources().getColor(R.color.white));
            atcButton.setVisibility(View.VISIBLE);
            atcButton.setEnabled(true);



            wishlistTextView.setVisibility(View.GONE);
            setBottomBarPadding(48);

        } else {
            binding.bottomButton.bottomButton.setEnabled(false);
            setBottomBarPadding(0);
            binding.bottomButton.bottomButton.setVisibility(View.GONE);
            soldOutPrompt.setVisibility(View.GONE);
            binding.bottomButton.bottomButton.setText(bottomButtonText);
            binding.bottomButton.bottomButton.setTextColor(getResources().getColor(R.color.translucent_white));

            atcButton.setEnabled(false);
            atcButton.setVisibility(View.GONE);

            atcButton.setText(bottomButtonText);
            atcButton.setTextColor(getResources().getColor(R.color.translucent_white));



            wishlistTextView.setVisibility(View.GONE);
            ageSizePickerLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Every item touch is fed to the gesture detector, whose onScroll and onFling stop the
        // carousels' parents from intercepting. Returning false never takes the touch from the
        // RecyclerView.
        if (gestureDetectorCompat != null) {
            gestureDetectorCompat.onTouchEvent(e);
        }
        return false;
    }

    /**
     * Places overlay badges on the image area. TEXT cues become a coloured box with a label, TIMER
     * cues add a clock icon and a countdown, and any other type loads a 26 dp image. Each cue's
     * location picks a corner.
     */
    public final void renderVisualCues(List<VisualCues> visualCues) {
        if (visualCues == null || visualCues.isEmpty()) {
            rlVisualClues.setVisibility(View.GONE);
            return;
        } else {
            rlVisualClues.setVisibility(View.VISIBLE);

        }
        for (int i = 0; i < visualCues.size(); i++) {
            if (visualCues.get(i).getUiType().equals("TEXT")) {
                LinearLayout child;
                RelativeLayout.LayoutParams params;

                switch (visualCues.get(i).getLocation()) {
                    // Bottom-left text sits 8 dp from the edges, and the other corners use 12 dp.
                    // Both left and start rules are set, so the corner holds in either layout
                    // direction.
                    case "BottomLeft":
                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_START);
                        params.bottomMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);

                        params.leftMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);

                        child = ViewFactory.createColoredLayout(ProductDetailPageBaselineActivity.this,
                                visualCues.get(i).getBackgroundColor());
                        child.setLayoutParams(params);
                        rlVisualClues.addView(child);
                        TextView text = ViewFactory.createLabel(ProductDetailPageBaselineActivity.this,
                                visualCues.get(i).getText(), visualCues.get(i).getTextColor());
                        child.addView(text);
                        break;

                    case "BottomRight":

                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        params.bottomMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);

                        params.rightMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);
                        child = ViewFactory.createColoredLayout(ProductDetailPageBaselineActivity.this,
                                visualCues.get(i).getBackgroundColor());
                        child.setLayoutParams(params);
                        rlVisualClues.addView(child);
                        text = ViewFactory.createLabel(ProductDetailPageBaselineActivity.this,
                                visualCues.get(i).getText(), visualCues.get(i).getTextColor());
                        child.addView(text);
                        break;

                    case "TopLeft":

                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_START);
                        params.topMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);

                        params.leftMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);


                        child = ViewFactory.createColoredLayout(ProductDetailPageBaselineActivity.this,
                                visualCues.get(i).getBackgroundColor());
                        child.setLayoutParams(params);
                        rlVisualClues.addView(child);
                        text = ViewFactory.createLabel(ProductDetailPageBaselineActivity.this,
                                visualCues.get(i).getText(), visualCues.get(i).getTextColor());
                        child.addView(text);
                        break;

                    // Any location other than the three named ones goes top-right.
                    default:
                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        params.topMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);

                        params.rightMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);

                        child = ViewFactory.createColoredLayout(ProductDetailPageBaselineActivity.this,
                                visualCues.get(i).getBackgroundColor());
                        child.setLayoutParams(params);
                        rlVisualClues.addView(child);
                        text = ViewFactory.createLabel(ProductDetailPageBaselineActivity.this,
                                visualCues.get(i).getText(), visualCues.get(i).getTextColor());
                        child.addView(text);
                        break;

                }
            } else if (visualCues.get(i).getUiType().equals("TIMER")) {
                RelativeLayout.LayoutParams params;


                switch (visualCues.get(i).getLocation()) {
                    case "BottomLeft":
                        // Timer text must be a whole number of seconds. Long.parseLong throws
                        // NumberFormatException otherwise, and nothing in this method catches it.
                        LinearLayout linearLayout = ViewFactory.createColoredLayout(this,
                                visualCues.get(i).getBackgroundColor());
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_START);
                        params.bottomMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);

                        params.leftMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);

                        linearLayout.setLayoutParams(params);
                        rlVisualClues.addView(linearLayout);

                        linearLayout.addView(ViewFactory.createTimeIcon(this));

                        TextView txtTimer = ViewFactory.createLabel(this,
                                visualCues.get(i).getText(), visualCues.get(i).getTextColor());
                        linearLayout.addView(txtTimer);

                        // The label starts with the raw seconds text. showDeliveryCountdown either
                        // starts the countdown on it or hides the box.
                        showDeliveryCountdown(Long.parseLong(visualCues.get(i).getText()), txtTimer, isFromUpcoming, linearLayout);
                        break;

                    case "BottomRight":


                        linearLayout = ViewFactory.createColoredLayout(this,
                                visualCues.get(i).getBackgroundColor());
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        params.bottomMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);

                        params.rightMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);

                        linearLayout.setLayoutParams(params);
                        rlVisualClues.addView(linearLayout);

                        linearLayout.addView(ViewFactory.createTimeIcon(this));

                        txtTimer = ViewFactory.createLabel(this,
                                visualCues.get(i).getText(), visualCues.get(i).getTextColor());
                        linearLayout.addView(txtTimer);

                        showDeliveryCountdown(Long.parseLong(visualCues.get(i).getText()), txtTimer, isFromUpcoming, linearLayout);


                        break;

                    case "TopLeft":
                        linearLayout = ViewFactory.createColoredLayout(this,
                                visualCues.get(i).getBackgroundColor());
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_START);
                        params.topMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);

                        params.leftMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);

                        linearLayout.setLayoutParams(params);
                        rlVisualClues.addView(linearLayout);

                        linearLayout.addView(ViewFactory.createTimeIcon(this));

                        txtTimer = ViewFactory.createLabel(this,
                                visualCues.get(i).getText(), visualCues.get(i).getTextColor());
                        linearLayout.addView(txtTimer);

                        showDeliveryCountdown(Long.parseLong(visualCues.get(i).getText()), txtTimer, isFromUpcoming, linearLayout);

                        break;

                    default:
                        linearLayout = ViewFactory.createColoredLayout(this,
                                visualCues.get(i).getBackgroundColor());
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        params.topMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);

                        params.rightMargin = AppUtils.dpToPx(12, ProductDetailPageBaselineActivity.this);

                        linearLayout.setLayoutParams(params);
                        rlVisualClues.addView(linearLayout);

                        linearLayout.addView(ViewFactory.createTimeIcon(this));

                        txtTimer = ViewFactory.createLabel(this,
                                visualCues.get(i).getText(), visualCues.get(i).getTextColor());
                        linearLayout.addView(txtTimer);

                        showDeliveryCountdown(Long.parseLong(visualCues.get(i).getText()), txtTimer, isFromUpcoming, linearLayout);

                        break;

                }
            } else {
                NetworkImageView imageView = null;
                RelativeLayout.LayoutParams params;

                // Image cues use 8 dp margins and a 26 dp height in every corner. Their default
                // case goes bottom-right, while text and timer cues default to top-right.
                switch (visualCues.get(i).getLocation()) {
                    case "TopRight":
                        imageView = new NetworkImageView(this);
                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.topMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);
                        params.rightMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);
                        params.height = AppUtils.dpToPx(26, ProductDetailPageBaselineActivity.this);
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        imageView.setLayoutParams(params);
                        rlVisualClues.addView(imageView);
                        UtilExtensionsKtKt.loadImageOrFallback(this, imageView, visualCues.get(i).getImageUrl());

                        break;
                    case "BottomLeft":
                        imageView = new NetworkImageView(this);
                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_START);
                        params.bottomMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);
                        params.leftMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);
                        params.height = AppUtils.dpToPx(26, ProductDetailPageBaselineActivity.this);
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        imageView.setLayoutParams(params);
                        UtilExtensionsKtKt.loadImageOrFallback(this, imageView, visualCues.get(i).getImageUrl());
                        rlVisualClues.addView(imageView);
                        break;
                    case "TopLeft":
                        imageView = new NetworkImageView(this);
                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_START);
                        params.topMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);
                        params.leftMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);
                        params.height = AppUtils.dpToPx(26, ProductDetailPageBaselineActivity.this);
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        imageView.setLayoutParams(params);
                        rlVisualClues.addView(imageView);
                        UtilExtensionsKtKt.loadImageOrFallback(this, imageView, visualCues.get(i).getImageUrl());
                        break;

                    default:
                        imageView = new NetworkImageView(this);
                        params = new RelativeLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        params.bottomMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);
                        params.rightMargin = AppUtils.dpToPx(8, ProductDetailPageBaselineActivity.this);
                        params.height = AppUtils.dpToPx(26, ProductDetailPageBaselineActivity.this);
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        imageView.setLayoutParams(params);
                        UtilExtensionsKtKt.loadImageOrFallback(this, imageView, visualCues.get(i).getImageUrl());
                        rlVisualClues.addView(imageView);
                        break;
                }
            }
        }
    }

    /**
     * Opens the size chart titled with the product name. The whole productResponse goes along as
     * SIZE_CHART_VALUES, and fromLocation is passed through for tracking.
     */
    public final void openSizeChart(String fromLocation) {
        Intent i = new Intent(this, SizeChartActivity.class);
        i.putExtra("INTENT_EXTRA_TITLE", getString(R.string.size_chart_for, productName.getText()));
        i.putExtra("TITLE_TEXT_COLOR", "WHITE");
        i.putExtra("INTENT_EXTRA_ID", mProductId);
        i.putExtra("FROM_SCREEN", getString(R.string.segment_product_details));
        i.putExtra("from_location",fromLocation);
        i.putExtra("name", productName.getText());
        i.putExtra("SIZE_CHART_VALUES", productResponse);
        startActivity(i);
    }

    /**
     * Copies up to seven SKU attributes into an analytics map under lower-case keys. Names are
     * lowered before matching, so an attribute Style with value Casual adds style=Casual.
     * Attributes with an empty name or value are skipped, and a later attribute of the same name
     * replaces an earlier one.
     */
    public final void addAttributeFilters(HashMap<String, Object> map) {
        if (selectedSku == null)
            return;
        ArrayList<ProductDetailResponse.Attribute> attrs = selectedSku.attrs;
        if (attrs == null || attrs.isEmpty())
            return;

        HashMap<String, String> attributes = new HashMap<>();
        for (int i = 0; i < selectedSku.attrs.size(); i++) {
            ProductDetailResponse.Attribute attribute = selectedSku.attrs.get(i);
            if (attribute != null) {
                String name = attribute.name;
                String value = attribute.value;
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                    attributes.put(name.toLowerCase(), value);
                }
            }
        }
        copyIfPresent(map, attributes, "hbt", "hbt");
        copyIfPresent(map, attributes, "taste", "taste");
        copyIfPresent(map, attributes, "style", "style");
        copyIfPresent(map, attributes, "season", "season");
        copyIfPresent(map, attributes, "pattern", "pattern");
        copyIfPresent(map, attributes, "character", "character");
        copyIfPresent(map, attributes, "weave", "weave");
    }

    /**
     * A logged-out user goes to the popup login with the reminder flags set, and onResume repeats
     * this call after login. A logged-in user gets the reminder request, and its callback closes
     * the screen.
     */
    public final void setProductReminder() {
        if (!UserStatus.getInstance().getLoginStatus()) {
            fromLogin = true;
            fromLoginForReminder = true;
            loggedInFromCart = false;
            redirectToLogin("Product details", "Reminder button", "REDIRECT_PRODUCT_REMINDER", null);
            return;
        }

        fromLogin = false;
        fromLoginForReminder = false;
        showProgress();
        HashMap<String, Object> map = new HashMap<>();
        map.put("boutiqueId", boutiqueId);
        map.put("productId", mProductId);
        BoutiquePLPApiFactory.getInstance().setBoutiqueReminder(map, new BoutiqueReminderCallback(this));

    }

    public final void setBottomBarPadding(int valueInDp) {
        // The dp value is converted by ScreenMetrics.density and truncated to whole pixels. It is
        // applied only as bottom padding, and the other sides are set to 0.
        binding.productDetailList.setPadding(0, 0, 0, (int) (valueInDp * ScreenMetrics.density));
        binding.productDetailList.requestLayout();
    }

    /**
     * Sends the add-to-cart request for selectedSku and selectedIndex. selectedSku and
     * productDetail must be set. A progress dialog stays up until either callback hides it.
     */
    public final void addToCart() {

        // The add-to-cart user type is stored first. A blank or placeholder saved type becomes
        // "unknown". For a logged-in user, GU, GUNB, GURB, NULL and NONE count as placeholders;
        // for a logged-out user only NULL and NONE do. All comparisons ignore case.
        if (!TextUtils.isEmpty(getAddToCartUserType)) {
            PreferenceHelper.setAtcUserType(getAddToCartUserType);
        } else {
            String savedType = PreferenceHelper.getUserType();

            boolean isLoggedIn = UserStatus.getInstance().getLoginStatus();

            String userType = savedType;

            if (TextUtils.isEmpty(savedType) ||
                    (isLoggedIn
                            ? savedType.equalsIgnoreCase("GU")
                            || savedType.equalsIgnoreCase("GUNB")
                            || savedType.equalsIgnoreCase("GURB")
                            || savedType.equalsIgnoreCase("NULL")
                            || savedType.equalsIgnoreCase("NONE")
                            : savedType.equalsIgnoreCase("NULL")
                            || savedType.equalsIgnoreCase("NONE"))) {
                userType = "unknown";
            }
            PreferenceHelper.setAtcUserType(userType);
        }

        fromLogin = false;
        showProgress();
        HashMap<String, Object> map = new HashMap<>();
        // quantity is selectedIndex, which updatePriceViews sets to 1 for an in-stock SKU.
        map.put("sku", selectedSku.skuId);
        map.put("quantity", selectedIndex);
        // The source becomes Product_ plus the product id, such as Product_123, when no source was
        // recorded but a navigation flow is active. It is also set that way whenever the details
        // say Cart.
        if (localAddFrom == null && !TextUtils.isEmpty(FlowTracker.getNavigationHook())){
            localAddFrom = "Product_"+productResponse.id;
        }

        // A missing details value is logged as a NullPointerException, but the request still goes
        // out.
        if (localAddFromDetails == null) {
            CrashLogger.logError(new NullPointerException());
        }else if (localAddFromDetails.equals("Cart")){
            localAddFrom = "Product_"+productResponse.id;
        }

        map.put("addFrom",localAddFrom);
        map.put("addFromDetails",localAddFromDetails);

        HashMap<String, Object> map2 = new HashMap<>();

        // Null values are dropped before sending, so a missing source or details value is left out
        // rather than sent as null.
        Set<String> keySet = map.keySet();
        for (String key: keySet) {
            Object value = map.get(key);

            if(value != null){
                map2.put(key,value);
            }
        }


        // atc_user comes from the one-shot field when it is set, otherwise from the stored
        // preference.
        if (!TextUtils.isEmpty(getAddToCartUserType)) {
            map2.put("atc_user", getAddToCartUserType);
        } else if (!TextUtils.isEmpty(PreferenceHelper.getAtcUser())) {
            map2.put("atc_user", PreferenceHelper.getAtcUser());
        }

        ShoppingCartApiFactory.getInstance().addToCart(map2, new HSRetrofitCallback<AddToCartResponse>() {
            @Override
            public final void onResponse(Response<AddToCartResponse> response) {
                // Both callbacks clear the one-shot user type and dismiss the progress dialog
                // before handling the result.
                ProductDetailPageBaselineActivity.this.getAddToCartUserType = null;
                dismissProgress();
                if (response != null && response.isSuccessful()) {
                    AddToCartResponse addToCartResponse = response.body();
                    if (addToCartResponse != null) {
                        String action = addToCartResponse.action;
                        String defaultMessage = AppUtils.defaultMessage;
                        // Only action "success" counts. Any other action shows the reply's dialog
                        // when it has one, or falls back to the generic handler.
                        if ("success".equalsIgnoreCase(action)) {
                            onAddToCartSuccess(ProductDetailPageBaselineActivity.this, addToCartResponse);
                            // After a successful add by a logged-out user whose customer info was
                            // never fetched, CustomerInfoWorker is queued to fetch it. A failure
                            // to enqueue is only logged.
                            if (!PreferenceHelper.isCustomerInfoFetched()) {
                                if (!UserStatus.getInstance().getLoginStatus()) {
                                    try {
                                        CustomerInfoWorker.Companion.enqueue(ProductDetailPageBaselineActivity.this, false);
                                    } catch (Exception e) {
                                        CrashLogger.logError(e);
                                    }
                                }
                            }
                        } else {
                            if (addToCartResponse != null && addToCartResponse.dialog != null) {
                                AppUtils.showDialog(addToCartResponse.dialog,ProductDetailPageBaselineActivity.this);
                            } else {
                                AppUtils.handleUnknownResponse(ProductDetailPageBaselineActivity.this, addToCartResponse, null);
                            }
                        }
                    } else {
                        AppUtils.handleUnknownResponse(ProductDetailPageBaselineActivity.this, addToCartResponse, null);
                    }
                } else {
                    displayFailureMessage(ProductDetailPageBaselineActivity.this, response);
                }
            }

            @Override
            public final void onFailure(Throwable t) {
                ProductDetailPageBaselineActivity.this.getAddToCartUserType = null;
                dismissProgress();
                displayFailureMessage(ProductDetailPageBaselineActivity.this, null);
            }
        });
    }

    /**
     * Adds the product to the notify list through addToWishList, and WishlistCallback closes the
     * screen on success. Logged-out users go to login first, with flags set so onResume retries
     * this call. Null values, such as a missing SKU or boutique id, are dropped from the request.
     */
    public final void addProductToWishlist() {
        if (!UserStatus.getInstance().getLoginStatus()) {
            fromLogin = true;
            loggedInFromCart = false;
            redirectToLogin("Product details", "Wishlist button", "REDIRECT_WISHLIST", null);
            return;
        }
        fromLogin = false;
        showProgress();
        HashMap<String, Object> param = new HashMap<>();
        param.put("productId", mProductId);
        if (selectedSku != null) {
            param.put("productName", selectedSku.productName);
            param.put("sku", selectedSku.skuId);
            param.put("skuName", selectedSku.productName);
        }
        param.put("wishCount", 1);
        param.put("boutiqueId", boutiqueId);
        HashMap<String, Object> requestMap = new HashMap<>();
        for (String key : param.keySet()) {
            if (param.get(key) != null) {
                requestMap.put(key, param.get(key));
            }
        }
        ProductApiFactory.getInstance().addToWishList(requestMap, new WishlistCallback(this));
    }

    /**
     * Closes the size panel and re-enables both buttons. The panel's parent moves from 0 down by
     * the full main layout height over 350 ms and is made invisible at the end. When closed from
     * the sold-out note, the page then scrolls to the recommendations.
     */
    public final void hideSizePicker(boolean fromSizePicker) {
        binding.bottomButton.getRoot().setEnabled(true);
        atcButton.setEnabled(true);
        if (shouldATCBottomVisible) {
            binding.bottomButton.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.bottomButton.getRoot().setVisibility(View.GONE);
        }
        // For a sold-out product with wishlisting on, the notify-me bar comes back if it was
        // hidden.
        if (isOutOfStock && wishListEnabled && notifyMeCueBar.getVisibility() == View.GONE) {
            notifyMeCueBar.setVisibility(View.VISIBLE);
        }
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(
                sizeSelectContainer.getParent(), "translationY", 0,
                mainLayout.getHeight());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(moveUp);
        animatorSet.setDuration(350L);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ((ViewGroup) sizeSelectContainer.getParent()).setVisibility(View.INVISIBLE);
                if (fromSizePicker) {
                    scrollToSection("Size picker", ProductDetailPageBaselineActivity.this.recoFilter, false);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Opens the size panel by sliding the content container up from below the main layout. With
     * slideUp it stops one bottom-bar height above its resting place, so the panel clears the bar;
     * otherwise it stops at 0. The buttons are enabled only once a size is chosen or when there
     * are no sizes.
     */
    public final void slideAtcBottomBar(final boolean slideUp) {
        binding.bottomButton.getRoot().setVisibility(View.VISIBLE);
        notifyMeCueBar.setVisibility(View.GONE);
        binding.bottomButton.getRoot().setEnabled(hasSelectedSku || hasNoSizes);
        atcButton.setEnabled(hasSelectedSku || hasNoSizes);
        ObjectAnimator moveUp;
        if (slideUp) {
            moveUp = ObjectAnimator.ofFloat(
                    binding.listContent.contentContainer, "translationY", mainLayout.getHeight(),
                    -binding.bottomButton.getRoot().getHeight());
        } else {
            moveUp = ObjectAnimator.ofFloat(
                    binding.listContent.contentContainer, "translationY", mainLayout.getHeight(), 0);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(moveUp);
        animatorSet.setDuration(350L);
        animatorSet.setInterpolator(sDecelerator);
        // SlideAnimatorListener sizes and titles the panel when the slide starts, and tracks the
        // first opening when it ends.
        animatorSet.addListener(new SlideAnimatorListener(this, slideUp));
        animatorSet.start();
    }

    /**
     * Counts reported page parts. Promos and product detail each report once, the attribute tabs
     * once when they were requested, and onCreate once for upcoming products. Only the call that
     * brings the count to exactly 2 shows the list, 100 ms later; later reports change nothing.
     * synchronized keeps the increment and the check together.
     */
    public final synchronized void onPageComponentReady() {
        ++pageComponentsCount;
        if (pageComponentsCount == 2) {
            //all pdp content is ready
            if (mAdapter != null) {
                binding.productDetailList.postDelayed(new PdpRunnable(this, 1), 100);
            } else {
                binding.productDetailList.setVisibility(View.VISIBLE);
                binding.productDetailList.setEnabled(true);
            }
        }
    }

    /**
     * Only size and colour can be looked up, ignoring case. Any other key, or a SKU without
     * attributes, gives an empty string. selectedSku must be set.
     */
    public final String getAttributeValue(String key) {
        if (selectedSku.attrs != null && !selectedSku.attrs.isEmpty()) {
            for (int i = 0; i < selectedSku.attrs.size(); i++) {
                if (selectedSku.attrs.get(i).name != null) {
                    if (key.equalsIgnoreCase("size")) {
                        if (selectedSku.attrs.get(i).name.equalsIgnoreCase("size")) {
                            return selectedSku.attrs.get(i).value;
                        }
                    } else if (key.equalsIgnoreCase("colour") &&
                            selectedSku.attrs.get(i).name.equalsIgnoreCase("colour")) {
                        return selectedSku.attrs.get(i).value;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Collects every non-empty SKU id of the product, in response order, for the sku field of
     * product_viewed.
     */
    public final ArrayList<String> getSkuIds() {
        ArrayList<String> skuIds = new ArrayList<>();
        if (productResponse.simpleSkus != null && !productResponse.simpleSkus.isEmpty()) {
            for (int i = 0; i < productResponse.simpleSkus.size(); i++) {
                if (productResponse.simpleSkus.get(i) != null && !TextUtils.isEmpty(productResponse.simpleSkus.get(i).skuId)) {
                    skuIds.add(productResponse.simpleSkus.get(i).skuId);
                }
            }
        }
        return skuIds;
    }

    /**
     * Builds the shared product and SKU analytics map used by the add-to-cart, view-more and
     * notify-list events. productResponse and selectedSku must both be set.
     */
    public final HashMap getAnalyticsParams() {
        HashMap<String, Object> params = new HashMap<>();

        if (!TextUtils.isEmpty(productResponse.id)) {
            params.put("product_id", productResponse.id);
        }

        if (!TextUtils.isEmpty(selectedSku.skuId)) {
            params.put("sku", selectedSku.skuId);
        }

        params.put("price", selectedSku.retailPrice);
        params.put("mrp", selectedSku.regularPrice);
        params.put("discount_percentage", selectedSku.discount + "%");
        params.put("quantity", quantity);
        // subtotal is price times quantity, where quantity is the value setQuantity stored last;
        // ProductDetailCallback stores the summed stock of all SKUs there. For example, 499.0 x 2
        // gives 998.0.
        params.put("subtotal", selectedSku.retailPrice * quantity);

        if (selectedSku.deliveryDate != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
            String deliveryDate = format.format(selectedSku.deliveryDate);
            params.put("delivery_date", deliveryDate);
        }

        params.put("delivery_days", selectedSku.maxDeliveryDays);

        if (!TextUtils.isEmpty(selectedSku.productName)) {
            params.put("name", selectedSku.productName);
        }

        if (!TextUtils.isEmpty(productResponse.categoryName)) {
            params.put("category", productResponse.categoryName);
        }

        if (!TextUtils.isEmpty(productResponse.subcategoryName)) {
            params.put("subcategory", productResponse.subcategoryName);
        }

        if (!TextUtils.isEmpty(productResponse.productTypeName)) {
            params.put("product_type", productResponse.productTypeName);
        }

        if (!TextUtils.isEmpty(productResponse.subProductTypeName)) {
            params.put("subproduct_type", productResponse.subProductTypeName);
        }

        if (!TextUtils.isEmpty(productResponse.brandName)) {
            params.put("brand", productResponse.brandName);
        }

        if (!TextUtils.isEmpty(selectedSku.gender)) {
            params.put("gender", selectedSku.gender);
        }

        if (!TextUtils.isEmpty(selectedSize)) {
            params.put("size_selection", selectedSize);
        }

        params.put("from_age", selectedSku.fromAge);
        params.put("to_age", selectedSku.toAge);

        if (selectedSku.isPresale == 1) {
            params.put("preorder", "Yes");
        }

        if (selectedSku.onSale == 1) {
            params.put("sale", "Yes");
        }

        // size and colour are always present, as empty strings when the SKU lacks them.
        params.put("size", getAttributeValue("size"));
        params.put("colour", getAttributeValue("colour"));
        
        params.put("add_from_details", localAddFromDetails);

        addAttributeFilters(params);

        if (selectedSku != null && !TextUtils.isEmpty(selectedSku.merchType)) {
            params.put("merch_type", selectedSku.merchType);
        }
        if (!TextUtils.isEmpty(productResponse.country)) {
            params.put("v_country", productResponse.country);
        }
        params.put("from_screen", "Product details");

        if (!TextUtils.isEmpty(PreferenceHelper.getAtcUser())) {
            params.put("atc_user", PreferenceHelper.getAtcUser());
        }
        if (imageCount > 0) {
            params.put("image_count", imageCount);
        }
        addImageUrl(productResponse, params);

        return params;
    }

    /**
     * productResponse must be set and its SKU list non-null. The candidate rule is explained
     * inside the loop.
     */
    public final ProductDetailResponse.SimpleSku getCheapestAvailableSku() {
        float cheapestPrice = -1;
        ProductDetailResponse.SimpleSku cheapestSku = null;
        for (int i = 0; i < productResponse.simpleSkus.size(); i++) {
            float price = productResponse.simpleSkus.get(i).retailPrice;
            int quantity = productResponse.simpleSkus.get(i).availableQuantity;
            // The first SKU is taken as the starting candidate whatever its stock. A later SKU
            // with availableQuantity above zero replaces it when the candidate is sold out or
            // dearer. For example, with prices 500 (out of stock), 400 (in stock) and 300 (out of
            // stock), the result is the 400 SKU. When every SKU is sold out, the first SKU is
            // returned. With an empty list, the result is null.
            if (cheapestSku == null || quantity > 0
                    && (cheapestSku.availableQuantity <= 0 || cheapestPrice > price)) {
                cheapestPrice = price;
                cheapestSku = productResponse.simpleSkus.get(i);
            }
        }
        return cheapestSku;
    }

    /**
     * Applies a pincode check. Per-SKU delivery fields from the response are matched to SKUs by
     * id, ignoring case, and copied into the product's SKU list and into selectedSku when it has
     * that id. The product-level EDD fields, pincode, serviceability and visual cues are then
     * replaced wholesale.
     */
    @Override
    public final void onPinCodeChecked(PinCodeCheckResponse response, String pincode) {
        if (response.simpleSkus != null) {
            for (String key : response.simpleSkus.keySet()) {
                if (!TextUtils.isEmpty(key) && response.simpleSkus.get(key) != null) {
                    for (int i = 0; i < productResponse.simpleSkus.size(); i++) {
                        if (productResponse.simpleSkus.get(i) != null && !TextUtils.isEmpty(productResponse.simpleSkus.get(i).skuId) &&
                                productResponse.simpleSkus.get(i).skuId.equalsIgnoreCase(key)) {
                            productResponse.simpleSkus.get(i).deliveryMsg = response.simpleSkus.get(key).deliveryMsg;
                            productResponse.simpleSkus.get(i).maxDeliveryDays = response.simpleSkus.get(key).maxDeliveryDays;
                            productResponse.simpleSkus.get(i).highlightEDD = response.simpleSkus.get(key).highlightEDD;
                            productResponse.simpleSkus.get(i).eddSecondaryMsg = response.simpleSkus.get(key).eddSecondaryMsg;
                        }

                        if (selectedSku != null && !TextUtils.isEmpty(selectedSku.skuId) && selectedSku.skuId.equalsIgnoreCase(key)) {
                            selectedSku.deliveryMsg = response.simpleSkus.get(key).deliveryMsg;
                            selectedSku.maxDeliveryDays = response.simpleSkus.get(key).maxDeliveryDays;
                            selectedSku.highlightEDD = response.simpleSkus.get(key).highlightEDD;
                            selectedSku.eddSecondaryMsg = response.simpleSkus.get(key).eddSecondaryMsg;
                        }
                    }
                }
            }
        }

        // Delivery messages are replaced only when the response has them. The other product-level
        // fields are overwritten even when null.
        if (response.deliveryMessages != null) {
            productResponse.deliveryMessages = response.deliveryMessages;
        }

        productResponse.edd = response.edd;
        productResponse.eddPrefix = response.eddPrefix;
        productResponse.pinCode = pincode;
        productResponse.serviceable = response.serviceable;
        productResponse.eddColor = response.eddColor;
        productResponse.eddTextColor = response.eddTextColor;
        productResponse.noPinCodeMessage = response.noPinCodeMessage;
        productResponse.eddSuffix = response.eddSuffix;
        productResponse.eddSecondaryMsg = response.eddSecondaryMsg;
        productResponse.visualCues = response.visualCues;
        renderVisualCues(productResponse.visualCues);

        // With a size chosen in the list, the SKU's delivery text is used. Otherwise only
        // product-level delivery is shown.
        if (mAdapter != null && !TextUtils.isEmpty(mAdapter.getSelectedSize())) {
            updateDeliveryInfo(productResponse, selectedSku);
        } else {
            updateDeliveryInfo(productResponse, null);
        }
        // eddChanged is set after updateDeliveryInfo has run, so the fade it controls plays on the
        // next updateDeliveryInfo call, such as the one after a size pick. mAdapter must exist
        // here.
        eddChanged = true;
        mAdapter.notifyDataSetChanged();
        if (sizePickerAdapter != null) {
            sizePickerAdapter.setServiceable(response.serviceable);
            // ageSizePickerAdapter is updated only when sizePickerAdapter is non-null. The code
            // expects both adapters to exist together.
            ageSizePickerAdapter.setServiceable(response.serviceable);
        }
        // An unserviceable pincode hides the notify-me bar.
        if (notifyMeCueBar != null && !response.serviceable) {
            notifyMeCueBar.setVisibility(View.GONE);
        }
    }

    /**
     * Builds an app-indexing action named after the product, pointing at a product URL, with
     * upload turned off. onStart starts it and onStop ends it, each building the action again from
     * the current name and id.
     */
    public final zzc getAppIndexingAction() {
        com.google.firebase.appindexing.Action.Builder action = new com.google.firebase.appindexing.Action.Builder("CommentAction");
        String note = productName.getText().toString().trim();
        String url = "https://www.shop.example/product/" + mProductId;
        action.setObject(note, url);
        com.google.firebase.appindexing.Action.Metadata.Builder builder = new com.google.firebase.appindexing.Action.Metadata.Builder();
        builder.setUpload(false);
        action.setMetadata(builder);
        return action.build();
    }

    /**
     * Switches on the result code, not the request code. RESULT_OK for request 2059, the login
     * code toggleWishlist and the wishlist menu item use, opens the wishlist if the user is now
     * logged in. A result code of 2060 toggles the wishlist, and other results go to the parent.
     * Exceptions are logged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (resultCode) {
                case RESULT_OK:
                    if (requestCode == 2059
                            && UserStatus.getInstance().getLoginStatus()) {
                        in.zennobex.android.helper.ActivityHelper.openWishlist(ProductDetailPageBaselineActivity.this,
                                "Product details", "Wishlist button");
                    }
                    break;
                case 2060:
                    toggleWishlist();
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * Back first closes an open size panel. Otherwise it returns the wishlist state and list
     * position to the caller with RESULT_CANCELED, leaves any navigation flow, cancels pending
     * requests and finishes. Open scroll sessions are flushed and popped from ScrollTrackerStack
     * in both cases.
     */
    @Override
    public final void onBackPressed() {
        if (binding.listContent.contentContainer.getVisibility() == View.VISIBLE) {
            clearUnavailableSelection();
            hideSizePicker(false);
        } else {
            Intent intent = new Intent();
            if (productResponse != null) {
                intent.putExtra("wishlistId", productResponse.wishlistId);
                intent.putExtra("productId", productResponse.id);
                intent.putExtra("isWishlisted", productResponse.isWishlisted);
            }
            if (getIntent() != null) {
                intent.putExtra("position", getIntent().getIntExtra("position", 0));
            }
            setResult(RESULT_CANCELED, intent);
            if (!TextUtils.isEmpty(FlowTracker.getNavigationHook())) {
                FlowTracker.exitFlow();
            }
            RetrofitApiBuilder.getInstance().cancelAllRequests();
            // Every branch finishes. An external launch without a task stack also goes home
            // through IntentRouter.
            if (getIntent().getStringExtra("fromPLP") != null && !getIntent().getStringExtra("fromPLP").equalsIgnoreCase("boutique")) {
                finish();
            } else if ("Cart".equalsIgnoreCase(getIntent().getStringExtra("FROM_SCREEN"))) {
                finish();
            } else if (getIntent().getBooleanExtra("EXTERNAL_ACTION", false) && !getIntent().getBooleanExtra("TASK_STACK_BUILDER_EXISTS", false)) {
                finish();
                IntentRouter.redirectToHomeIfNeeded(this, getIntent());
            } else {
                finish();
            }
        }
        // Each session is flushed once. Its fields are cleared after the pop, so a later back
        // press skips it.
        if (mHorizontalScrollData != null && scrollEventStarted) {
            trackUserBackPressed(mScrollHelper, mHorizontalScrollData, false);
            ScrollTrackerStack.getInstance().pop();
            mHorizontalScrollData = null;
            mScrollHelper = null;
        }
        if (peopleAlsoLikeScrollData != null && peopleAlsoLikeScrollEventStarted && showPeopleAlsoLikeCarousel) {
            trackUserBackPressed(peopleAlsoLikeScrollHelper, peopleAlsoLikeScrollData, true);
            ScrollTrackerStack.getInstance().pop();
            peopleAlsoLikeScrollData = null;
            peopleAlsoLikeScrollHelper = null;
        }
    }

  @Override
  public void onClick(View v) {
    // The header's add-to-cart button was looked up as R.id.bottomButton, so clicks on it and on
    // the bottom bar both reach pdpBottomButtonClicked.
    switch (v.getId()) {
      case R.id.checkPinCode:
        try {
          if (productResponse == null) return;
          // A fresh, non-cancelable pincode sheet is built on each tap. onPinCodeChecked receives
          // its result.
          if (enterPinCodeFragment != null) {
            enterPinCodeFragment = null;
          }
          enterPinCodeFragment = new EnterPinCodeFragment();
          enterPinCodeFragment.setPinCodeResponseListener(this);
          enterPinCodeFragment.setCancelable(false);
          enterPinCodeFragment.setProductId(mProductId);
          enterPinCodeFragment.setFromPincode(productResponse.pinCode);
          enterPinCodeFragment.setTitle(getString(R.string.deliver_to));
          sendPincodeCheckEvent();
          enterPinCodeFragment.show(
            getSupportFragmentManager(),
            "bottom sheet"
          );
        } catch (Exception e) {
          CrashLogger.log(e);
        }
        break;
      case R.id.wish_list_icon_layout:
        if (myVib != null) {
          myVib.vibrate(1);
        }
        toggleWishlist();
        break;
      // The similar tag and the see-similar container both scroll to the recommendations. The
      // tracking names where the tap came from.
      case R.id.see_similar_tag:
        scrollToSection("Overlay", recoFilter, true);
        break;
      case R.id.see_similar_container:
        scrollToSection("Image carousel", recoFilter, true);
        break;
      case R.id.pdp_group_item_arrow_layout:
        try {
          if (productResponse == null) return;
          if (productDetailsFragment != null) {
            productDetailsFragment = null;
          }
          // The bottom sheet shows the description with the first SKU's gender and attributes, so
          // productResponse needs at least one SKU. The view-more event is sent after the sheet
          // opens.
          productDetailsFragment = new ProductDetailsBottomSheet();
          Bundle bundle = new Bundle();
          bundle.putSerializable(
            "arg_product_details_bottom_sheet",
            new ProductDes(
              productResponse.productDesc,
              productResponse.moreInfo,
              productResponse.simpleSkus.get(0).gender,
              productResponse.colour,
              productResponse.simpleSkus.get(0).attrs,
              productResponse.productLevelAttrList
            )
          );
          bundle.putString("product_id", productResponse.id);
          productDetailsFragment.setArguments(bundle);
          productDetailsFragment.show(
            getSupportFragmentManager(),
            "product_details_bottom_sheet"
          );
          try {
            if (productResponse != null || selectedSku != null) {
              HashMap eventDetails = getAnalyticsParams();
              AnalyticsHelper.getInstance()
                .trackEvent(
                  "product_view_more_clicked",
                  eventDetails,
                  true,
                  true
                );
            }
          } catch (Exception e) {
            CrashLogger.log(e);
          }
        } catch (Exception e) {
          CrashLogger.log(e);
        }
        break;
      case R.id.bottomButton:
        pdpBottomButtonClicked(v);
        break;
      case R.id.recommendedBoutiqueContainer:
        try {
          // Opens the recommended boutique's listing. It records the boutique as the source for
          // later cart additions and for order attribution.
          if (
            mProductRecommendationResponse != null &&
            mProductRecommendationResponse.recommendBoutiqueDetail != null
          ) {
            Intent intentBoutique = new Intent(
              this,
              ProductsListingActivity.class
            );
            String boutiqueId = String.valueOf(
              mProductRecommendationResponse.recommendBoutiqueDetail.id
            );
            intentBoutique.putExtra(
              "INTENT_EXTRA_ID",
              String.valueOf(
                mProductRecommendationResponse.recommendBoutiqueDetail.id
              )
            );
            intentBoutique.putExtra(
              "INTENT_EXTRA_TITLE",
              mProductRecommendationResponse.recommendBoutiqueDetail.name
            );
            intentBoutique.putExtra("EXTERNAL_ACTION", false);
            intentBoutique.putExtra(
              "FROM_SCREEN",
              getString(R.string.segment_product_details)
            );
            intentBoutique.putExtra(
              "FROM_SECTION",
              getString(R.string.segment_rfy_products)
            );
            intentBoutique.putExtra(
              "reco_type",
              getString(R.string.segment_similar_products)
            );
            FlowTracker.setAddFromDetails(
                getString(R.string.addToCartFromRecommendationDetails)
              );
            FlowTracker.lastScreenName = getString(R.string.addToCartSourceBoutique) + "_" + boutiqueId;
            OrderAttributionHelper
              .getInstance()
              .addAttributionData(
                null,
                null,
                0,
                null,
                null,
                "RFYP",
                "Collection",
                null,
                null,
                null
              );
            this.startActivity(intentBoutique);
          }
        } catch (Exception e) {
          CrashLogger.log(e);
        }
        break;
      case R.id.recommendedCategoryItemContainer:
        // The tile's tag holds its index in recommendMatchingDetailList, and the search params
        // come from that entry.
        int position = (int) v.getTag();
        SearchParameters mSearchParams = new SearchParameters();
        mSearchParams.type = SearchParameters.TYPE.SUBCATEGORIES;
        mSearchParams.id =
          listItemsRecommendationResponse
            .recommendMatchingDetailList.get(position)
            .searchParams.subCategorys;
        mSearchParams.brandId =
          listItemsRecommendationResponse
            .recommendMatchingDetailList.get(position)
            .searchParams.brandId;
        mSearchParams.colour = listItemsRecommendationResponse
          .recommendMatchingDetailList.get(position)
          .searchParams.colour;

        // smartFilterSequence lists the filters present, in a fixed order. Brand id 12, colour red
        // and subcategory 5 give "brandIds::colour::subCategorys::". A brand id of 0 or less, a
        // null colour or a subcategory id of 0 leaves that part out.
        String smartFilterSeq = "";
        if (mSearchParams.brandId > 0) {
          smartFilterSeq = smartFilterSeq + "brandIds::";
        }

        if (mSearchParams.colour != null) {
          smartFilterSeq = smartFilterSeq + "colour::";
        }

        if (mSearchParams.id != 0) {
          smartFilterSeq = smartFilterSeq + "subCategorys::";
        }
        Intent intent = new Intent(this, ProductListPageActivity.class);
        intent.putExtra("fromNonSearchPage", true);
        intent.putExtra("SEARCH_PARAM", mSearchParams);
        intent.putExtra("IS_FROM_SEARCH", true);
        String name =
          listItemsRecommendationResponse
            .recommendMatchingDetailList.get(position)
            .name;
        // For example, the name "Shop Blue Shirts" gives the title "Blue Shirts".
        String title = "";
        try {
          // Title is the trimmed name without its first five characters
          title = name.trim().substring(5, name.trim().length());
        } catch (Exception e) {
          // Reached when the name is null or, once trimmed, shorter than five characters. The
          // title then stays empty.
          CrashLogger.log(e);
        }
        intent.putExtra("PLP_ON_SEARCH_TITLE", title);
        intent.putExtra("smartFilterSequence", smartFilterSeq);
        intent.putExtra("IS_FROM_RECO", true);
        intent.putExtra(
          "FROM_SCREEN",
          getString(R.string.segment_product_details)
        );
        intent.putExtra(
          "FROM_SECTION",
          getString(R.string.segment_rfy_products)
        );
        intent.putExtra(
          "reco_type",
          getString(R.string.segment_more_recommendations)
        );
        if (
          listItemsRecommendationResponse.recommendMatchingDetailList.size() >
          position
        ) {
          intent.putExtra(
            "plp_name",
            listItemsRecommendationResponse
              .recommendMatchingDetailList.get(position)
              .name
          );
        }
        // The source label starts with the category text. It adds brand-colour when a colour is
        // set, or else brand when the brand id is not -1.
        String source = getString(R.string.category);
        if (!TextUtils.isEmpty(mSearchParams.colour)) {
          source =
            source + " " + getString(R.string.addToCartSourceBrandColour);
        } else if (mSearchParams.brandId != -1) {
          source = source + " " + getString(R.string.addToCartSourceBrand);
        }
        FlowTracker.lastScreenName = source;
        FlowTracker.setAddFromDetails(
            getString(R.string.addToCartFromRecommendationDetails)
          );
        // Attribution uses the section and subsection of the first ListItems component among the
        // recommendation sections.
        if (
          this.recommendationSectionResponse != null &&
          this.recommendationSectionResponse.data != null
        ) {
          for (
            int i = 0;
            i < this.recommendationSectionResponse.data.size();
            i++
          ) {
            if (
              this.recommendationSectionResponse.data
                .get(i)
                .componentType.equalsIgnoreCase("ListItems")
            ) {
              OrderAttributionHelper
                .getInstance()
                .addAttributionData(
                  null,
                  null,
                  0,
                  null,
                  null,
                  this.recommendationSectionResponse.data.get(i).section,
                  this.recommendationSectionResponse.data.get(i).subsection,
                  null,
                  null,
                  null
                );
              break;
            }
          }
        }
        startActivity(intent);
        break;
      case R.id.recommendedProductItemContainer:
        startPDP(v);
        break;
      case R.id.eddDropdown:
        // The EDD dropdown opens the size panel only when it is not already open, and marks it as
        // not opened from the bottom button.
        if (binding.listContent.contentContainer.getVisibility() != View.VISIBLE) {
          if (sizePickerAdapter != null) {
            sizePickerAdapter.setFromBottomButton(false);
          }
          slideAtcBottomBar(false);
        }
        break;
      case R.id.see_all_promo:
        // A remote config flag chooses the promos screen, opened for a result, over the deep link
        // from the promo response.
        if (
          FirebaseRemoteConfig
            .getInstance()
            .getBoolean("coupon_new_flow")
        ) {
          var activity = PromosActivity.Companion;
          var pid = mProductId;
          startActivityForResult(
            activity.newIntent(this, null, null, null, null, "Product details", pid),
            20577
          );
        } else {
          Intent intentRateAndReview = DeepLinkHelper.getDeepLinkIntent(
            this,
            promoDetailResponse.actionURI,
            "",
            null,
            "",
            getResources().getString(R.string.segment_product_details),
            promoDetailResponse.actionText,
            null
          );
          if (intentRateAndReview != null) {
            final ComponentName cn = intentRateAndReview.getComponent();
            String className = null;
            if (cn != null) className = cn.getClassName();
            // For the web app screen, the product id is appended to the URL when missing, followed
            // by best price, saving and card count. These parts are joined with &, so the URL is
            // expected to carry a query already.
            if (
              !TextUtils.isEmpty(className) &&
              className.equalsIgnoreCase(
                "in.zennobex.android.ui.webapp.WebAppActivity"
              )
            ) {
              String url = intentRateAndReview.getStringExtra("WEB_URL");
              if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                String productIdInUrl = uri.getQueryParameter("productId");
                if (StringHelpers.BlankChecker.isNullOrEmpty(productIdInUrl)) {
                  url = url + "&productId=" + mProductId;
                }
                if (promoDetailResponse != null) {
                  url =
                    url +
                    "&bestPrice=" +
                    promoDetailResponse.bestPrice +
                    "&saving=" +
                    promoDetailResponse.saving +
                    "&offerCardsCount=" +
                    promoDetailResponse.cardCount;
                }
                intentRateAndReview.putExtra("WEB_URL", url);
              }
            }
            startActivity(intentRateAndReview);
          }
        }
        break;
    }
  }

    /**
     * Sets up the screen before any data arrives. It reads ids, titles and sources from the
     * intent, inflates the layout and list header, wires listeners, and starts the promo and
     * product-detail requests. The list stays disabled until onPageComponentReady shows it.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The performance trace started here carries the product id as an attribute.
        pdpTrace = FirebasePerformance.startTrace("pdp_trace");

        // A new screen id gets a cleared CtrStore flag. Child PDPs opened from here carry the id
        // for click-type reporting.
        screenId = ScreenIdGenerator.generateUuid();

        CtrStore.setFlagFalse(screenId);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            int color = getResources().getColor(R.color.white);
            actionBar.setBackgroundDrawable(new ColorDrawable(color));
        }

        // Source and details come from a recommendation launch when present, otherwise from
        // FlowTracker.
        if (getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM") != null) {
            localAddFrom = getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM");
        } else {
            localAddFrom = FlowTracker.lastScreenName;
        }

        localAttributionData = OrderAttributionHelper.getInstance().getCurrentAttributionData();

        if (getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS") != null) {
            localAddFromDetails = getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS");
        } else {
            localAddFromDetails = FlowTracker.resolveNavigationSource();
        }

        // bottomButtonText is the label restored whenever the buttons leave the wishlist or
        // notify-me state.
        bottomButtonText = getResources().getString(R.string.add_to_cart);

        FirebaseCrashlytics.getInstance().setCustomKey("ACTIVITY_NAME", this.getClass().getName());
        // A missing product id becomes -1. Category and subcategory ids default to 0 and are kept
        // as strings such as "0".
        mProductId = getIntent().getIntExtra("INTENT_EXTRA_ID", -1);
        pdpTitle = getIntent().getStringExtra("INTENT_EXTRA_TITLE");
        mBoutiqueNameForReminder = getIntent().getStringExtra("BOUTIQUE_NAME_FOR_REMINDER");
        canWishListFromIntent = getIntent().getIntExtra("canWishlist", 0);
        quantity = getIntent().getIntExtra("quantity", 1);
        boutiqueId = getIntent().getStringExtra("boutiqueId");
        fromPlp = getIntent().getStringExtra("fromPLP");
        categoryId = String.valueOf(getIntent().getIntExtra("CATEGORY_ID", 0));
        subCategoryId = String.valueOf(getIntent().getIntExtra("SUB_CATEGORY_ID", 0));

        if (null != getIntent().getStringExtra("plp_name_for_scroll_event")) {
            plpNameForScrollEvent = getIntent().getStringExtra("plp_name_for_scroll_event");
        }

        pdpTrace.putAttribute("PRODUCT_ID", String.valueOf(mProductId));
        // Launches that are not from a carousel bump the carousel refresh counter.
        if (!getIntent().getBooleanExtra("FROM_CAROUSEL", false)) {
            CarouselUtil.getInstance().incrementRefreshCounter();
        }

        // The layout inflates into mainLayout. The header goes into the list as a header view and
        // holds most of the product views looked up below.
        binding = in.zennobex.android.databinding.ActivityPdpBaselineBinding.inflate(getLayoutInflater(), mainLayout, true);
        mainLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        binding.productDetailList.setEnabled(false);
        header = getLayoutInflater().inflate(R.layout.pdp_header__baseline_layout, binding.productDetailList, false);

        autoScrollPager = header.findViewById(R.id.pdp_header_view_pager);
        productName = header.findViewById(R.id.productName);
        wishListIcon = header.findViewById(R.id.wish_list_icon);
        wishListIconLayout = header.findViewById(R.id.wish_list_icon_layout);
        regularPrice = header.findViewById(R.id.regularPrice);
        retailPrice = header.findViewById(R.id.retailPrice);

        mPoints = header.findViewById(R.id.radioGroup);

        remainingTime = header.findViewById(R.id.timerPdp);
        restTime = header.findViewById(R.id.rest_time);
        wishlistTextView = header.findViewById(R.id.itemWishlist);
        ageSizePickerLayout = header.findViewById(R.id.age_size_pick_layout);
        sizeChartTextAgePicker = header.findViewById(R.id.size_chart);
        ageSizePickerView = ageSizePickerLayout.findViewById(R.id.age_size_picker_list);
        promoLayout = header.findViewById(R.id.pdp_promo_layout);
        soldOutPrompt = header.findViewById(R.id.sold_out_prompt);
        rlVisualClues = header.findViewById(R.id.rl_visual_clues);
        LinearLayout minPriceContainer = header.findViewById(R.id.minPriceContainer);
        maxPriceContainer = header.findViewById(R.id.maxPriceContainer);
        minPrice = header.findViewById(R.id.minPrice);
        maxPrice = header.findViewById(R.id.maxPrice);
        regularPriceContainer = header.findViewById(R.id.regularPriceContainer);
        minPriceSymbol = header.findViewById(R.id.minPriceSymbol);
        maxPriceSymbol = header.findViewById(R.id.maxPriceSymbol);
        regularPriceSymbol = header.findViewById(R.id.regularPriceSymbol);

        priceContainer = header.findViewById(R.id.priceContainer);
        productDiscount = header.findViewById(R.id.productDiscount);
        inclusiveTaxesView = header.findViewById(R.id.inclusiveTaxesView);

        similarTag = header.findViewById(R.id.see_similar_tag);

        pincodeInfoLayout = header.findViewById(R.id.pdp_delivery_section_row_item);
        pinCodeTextView = pincodeInfoLayout.findViewById(R.id.checkPinCode);


        progressBar = pincodeInfoLayout.findViewById(R.id.edd_progress_bar);
        productDetailsLayout = header.findViewById(R.id.pdp_group_item_arrow_layout);
        productDetailsTv = productDetailsLayout.findViewById(R.id.rowName1);
        productDetailsIv = productDetailsLayout.findViewById(R.id.rowImage);
        atcLayout = header.findViewById(R.id.pdp_atc_button);
        atcButton = atcLayout.findViewById(R.id.bottomButton);
        relativeLayout = pincodeInfoLayout.findViewById(R.id.deliveryMessageContainer);
        deliveryToTextView = pincodeInfoLayout.findViewById(R.id.deliveryToPinCodeTextView);
        selectedSizeTextView = pincodeInfoLayout.findViewById(R.id.selectedSizeTextView);
        deliveryMessageLayout = pincodeInfoLayout.findViewById(R.id.eddDropdown);
        // The EDD dropdown, pincode link, similar tag, wishlist heart, details row and header
        // add-to-cart button all route to onClick.
        deliveryMessageLayout.setOnClickListener(this);
        sizePickerDropdownTextView = deliveryMessageLayout.findViewById(R.id.eddDropdownLabel);
        pinCodeTextView.setOnClickListener(this);
        deliveryMessagesRecyclerView = pincodeInfoLayout.findViewById(R.id.deliveryMessagesList);
        deliveryMessagesRecyclerView.setScrollingEnable(false);
        deliveryMessagesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The touch area is enlarged after the header's first layout pass.
        header.post(new SimilarTagTouchAreaRunnable(this));
        similarTag.setOnClickListener(this);
        // The size chart link beside the sizes opens the size chart.
        sizeChartTextAgePicker.setOnClickListener(v -> openSizeChart("see_size_guide"));

        wishListIconLayout.setOnClickListener(this);
        wishListIconLayout.setVisibility(View.VISIBLE);
        productDetailsLayout.setOnClickListener(this);
        atcButton.setOnClickListener(this);

        seeSimilarTextView = header.findViewById(R.id.see_similar_text);

        binding.productDetailList.addHeaderView(header);
        binding.productDetailList.setSmoothScrollbarEnabled(true);
        // Both add-to-cart buttons stay hidden until ProductDetailCallback shows them.
        binding.bottomButton.bottomButton.setVisibility(View.GONE);
        atcButton.setVisibility(View.GONE);

        // showSizePicker starts true in both the adapter and the field, and refreshSkuDetails
        // turns both off after a size pick.
        mAdapter = new ProductDetailAdapter(this, this, mProductId);
        mAdapter.setShowSizePicker(true);
        showSizePicker = true;

        productDetailsTv.setText(getString(R.string.productDetails));
        binding.cardImage.action.setOnClickListener(v -> scrollToTop(this));

        binding.productDetailList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // first case for main RV scrolling
                if (scrollState == 1) {
                    // State 1 is SCROLL_STATE_TOUCH_SCROLL, the user dragging the list. The first
                    // drag starts the recommendation scroll session, and also the people-also-like
                    // session when that carousel is on. Each session starts at most once.
                    ProductDetailPageBaselineActivity activity = ProductDetailPageBaselineActivity.this;
                    if (!activity.scrollEventStarted) {
                        markScrollEventStarted(activity);
                        startRecoScrollTracking(activity);
                    }
                    // 2nd case first check for people also like carousel and then check for rv scrolling
                    if (!activity.peopleAlsoLikeScrollEventStarted && activity.showPeopleAlsoLikeCarousel) {
                        markPeopleAlsoLikeScrollEventStarted(activity);
                        startPeopleAlsoLikeScrollTracking(activity);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // The group listener consumes clicks on every group except type 1. The page scroll
        // listener drives onPdpScrolled.
        binding.productDetailList.setOnGroupClickListener(new ProductDetailGroupClickListener(this));
        binding.scrollView.setOnScrollChangeListener(new PageScrollListener(this));

        isFromUpcoming = getIntent().getBooleanExtra("isUpcoming", false);
        boutiqueRestTime = getIntent().getLongExtra("BOUTIQUE_REST_TIME", 0L);
        // Prices are hidden for categories that PreferenceHelper flags.
        if (PreferenceHelper.shouldHidePrices(categoryId, subCategoryId)) {
            regularPrice.setVisibility(View.GONE);
            retailPrice.setVisibility(View.GONE);
        }
        // The size panel starts invisible. A failure while wiring its views is logged and the
        // screen carries on.
        try {
            binding.listContent.contentContainer.setVisibility(View.INVISIBLE);
            bindSizeSelectViews(binding.listContent.contentContainer);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        ProductApiFactory.getInstance().getProductPromos(mProductId, new ProductPromosCallback(this));
        binding.loaderView.setVisibility(View.VISIBLE);
        CrashLogger.logCrashInfo(new CrashAnalyticsInfo(getClass().getName(), "ProductId", "" + mProductId));
        // Promos and product detail load in parallel, and each callback reports one page
        // component.
        ProductApiFactory.getInstance().getProductDetail(mProductId, new ProductDetailCallback(this));

        // Upcoming products never request attribute tabs, so their report is made here.
        if (isFromUpcoming) {
            onPageComponentReady();
        }

        drawerToggle.syncState();

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);

        BottombarNavigationActivity.setScreenName(getString(R.string.segment_product_details));
        binding.bottomButton.bottomButton.setOnClickListener(this);
        gestureDetectorCompat = new GestureDetectorCompat(this, this);
        // Attribution segment params are captured now and added to every scroll event.
        localAttributionDataForScroll = OrderAttributionHelper.getInstance()
                .getOrderAttributionSegmentParams();
        myVib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    /**
     * Clears this screen's CtrStore flag and stops memory monitoring. It also detaches the
     * listeners and adapters that refer back to the activity before the parent's teardown.
     */
    @Override
    public final void onDestroy() {

        CtrStore.removeFlag(screenId);
        MemoryMonitor.getInstance().stop();
        if (SearchResourcesManager.getInstance() != null) {
            SearchResourcesManager.resetInstance();
        }
        if (recommendedBoutiqueContainer != null) {
            recommendedBoutiqueContainer.setOnClickListener(null);
        }
        if (pdpImageHeaderLoopingAdapter != null) {
            pdpImageHeaderLoopingAdapter.setSeeSimilarClickListener(null);
        }
        if (similarTag != null) {
            similarTag.setOnClickListener(null);
        }
        if (mHorizontalScrollRecyclerView != null) {
            mHorizontalScrollRecyclerView.setAdapter(null);
        }
        if (autoScrollPager != null) {
            autoScrollPager.setAdapter(null);
        }
        if (binding.productDetailList != null) {
            binding.productDetailList.setOnGroupClickListener(null);
        }
        if (enterPinCodeFragment != null) {
            enterPinCodeFragment.setPinCodeResponseListener(null);
            enterPinCodeFragment.setDeliveryPinCodeResponseListener(null);
            enterPinCodeFragment = null;
        }
        if (mHorizontalScrollRecyclerView != null) {
            mHorizontalScrollRecyclerView.removeOnScrollListener(recyclerItemScrollListener);
        }
        if (peopleAlsoLikeHorizontalScrollView != null) {
            peopleAlsoLikeHorizontalScrollView.removeOnScrollListener(peopleAlsoLikeRecyclerItemScrollListener);
        }
        if (seeAllPromo != null) {
            seeAllPromo.setOnClickListener(null);
        }
        pdpImageHeaderLoopingAdapter = null;
        mRecommendedProductsAdapter = null;
        peopleAlsoLikeRecommendedProductsAdapter = null;

        super.onDestroy();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Both scroll helpers drop their depth calculator, which is this activity.
        if (mScrollHelper != null) {
            mScrollHelper.releaseDepthCalculator();
        }
        if (peopleAlsoLikeScrollHelper != null) {
            peopleAlsoLikeScrollHelper.releaseDepthCalculator();
        }

        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // A fling over the list asks each carousel's parent not to intercept, so the carousel
        // keeps the gesture. Returning false leaves the event unconsumed.
        if (mHorizontalScrollRecyclerView != null && mHorizontalScrollRecyclerView.getParent() != null) {
            mHorizontalScrollRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (peopleAlsoLikeHorizontalScrollView != null && peopleAlsoLikeHorizontalScrollView.getParent() != null) {
            peopleAlsoLikeHorizontalScrollView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Only intents with an external or internal action replace the current one. The activity
        // is then recreated to load the new product, and other intents are ignored.
        if (intent.getBooleanExtra("EXTERNAL_ACTION", false) ||
                intent.getBooleanExtra("INTERNAL_ACTION", false)) {
            setIntent(intent);
            recreate();
        }
    }

  /**
   * Walks tiles from startPosition up to, but not including, endPosition. productId skips ids of 0
   * and brandNames skips empty names. The category and type fields ignore the tile and add this
   * product's value, which the set reduces to one entry. Any other field name adds nothing.
   */
  public final HashSet collectFieldValues(int startPosition, int endPosition,
      String fieldValue, RecommendationAdapter productsAdapter) {
    HashSet set = new HashSet();
    for (int i = startPosition; i < endPosition; i++) {
      switch (fieldValue) {
        case "productId":
          if (productsAdapter.items.get(i).id != 0) {
            set.add(String.valueOf(productsAdapter.items.get(i).id));
          }
          break;
        case "productTypeName":
          if (!TextUtils.isEmpty(productResponse.productTypeName)) {
            set.add(productResponse.productTypeName);
          }
          break;
        case "subCategoryName":
          if (!TextUtils.isEmpty(productResponse.subcategoryName)) {
            set.add(productResponse.subcategoryName);
          }
          break;
        case "categoryName":
          if (!TextUtils.isEmpty(productResponse.categoryName)) {
            set.add(productResponse.categoryName);
          }
          break;
        case "subProductTypeName":
          if (!TextUtils.isEmpty(productResponse.subProductTypeName)) {
            set.add(productResponse.subProductTypeName);
          }
          break;
        case "brandNames":
          if (productsAdapter.items.get(i).brandName != null && !TextUtils
              .isEmpty(productsAdapter.items.get(i).brandName)) {
            set.add(productsAdapter.items.get(i).brandName);
          }
          break;
        default:
          break;
      }
    }
    return set;
  }

  @Override
  public final boolean onOptionsItemSelected(android.view.MenuItem item) {

    // Share sends product_share_clicked, builds the share text with a link for product/ plus the
    // id, and asks for storage permission before sharing. It shares nothing while the name is
    // empty. The wishlist item opens the wishlist, through login with request 2059 when needed.
    // Both cases fall through to the parent.
    switch (item.getItemId()) {
      case R.id.actionbar_share:
        HashMap<String, Object> params = new HashMap<>();
        params.put("from_screen", "Product details");
        params.put("from_location", "Share icon");
        params.put("product_id", mProductId);
        if (productResponse != null) {
          if (!TextUtils.isEmpty(productResponse.categoryName)) {
            params.put("category", productResponse.categoryName);
          }
          if (!TextUtils.isEmpty(productResponse.subcategoryName)) {
            params.put("subcategory", productResponse.subcategoryName);
          }
          if (!TextUtils.isEmpty(productResponse.productTypeName)) {
            params.put("product_type", productResponse.productTypeName);
          }
          if (!TextUtils.isEmpty(productResponse.subProductTypeName)) {
            params.put("subproduct_type", productResponse.subProductTypeName);
          }
        }
        AnalyticsHelper.trackEvent("product_share_clicked", params, true, true);

        if (productName != null && !TextUtils.isEmpty(productName.getText())) {
          shareLink = getString(R.string.share_product_message,
              productName.getText().toString(), AppUtils.buildShareUrl("product/" + mProductId, "product_shared", true));
          shareSubject = getString(R.string.share_product_title);
          shareBody = getString(R.string.share_product_subject);
          // The share image is set only when the first image has a large URL. Otherwise
          // imageUrl keeps any earlier value.
          if (productResponse != null && productResponse.imgurls != null
              && !productResponse.imgurls.isEmpty() &&
              productResponse.imgurls.get(0) != null &&
              !TextUtils.isEmpty(productResponse.imgurls.get(0).imgUrlLarge)) {
            imageUrl = productResponse.imgurls.get(0).imgUrlLarge;
          }
          requestStoragePermissionThenShare();
        }
        break;
      case R.id.actionbar_wishlist:
        in.zennobex.android.helper.ActivityHelper.onWishlistClick(this, "Product details", "REDIRECT_WISHLIST_SCREEN", 2059);
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onPause() {
    // Stops memory monitoring. Unless the screen is finishing, it folds the current scroll state
    // into each open session's extras.
    MemoryMonitor.getInstance().stop();
    super.onPause();
    if (mHorizontalScrollData != null && mScrollHelper != null && !this.isFinishing()) {
      addScrollEventData(mScrollHelper, mHorizontalScrollData, false);
    }
    if (peopleAlsoLikeScrollData != null && peopleAlsoLikeScrollHelper != null && !this.isFinishing() && showPeopleAlsoLikeCarousel){
      addScrollEventData(peopleAlsoLikeScrollHelper, peopleAlsoLikeScrollData,true);
    }
  }

  @Override
  public final boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // On this screen the share item shows and the search item hides.
    if (menu != null) {
      android.view.MenuItem shareMenuItem = menu.findItem(R.id.actionbar_share);
      android.view.MenuItem searchMenuItem = menu.findItem(R.id.actionbar_search);
      if (shareMenuItem != null) {
        shareMenuItem.setVisible(true);
      }
      if (searchMenuItem != null) {
        searchMenuItem.setVisible(false);
      }
    }
    return true;
  }

  @Override
  public final void onResume() {
    // After returning from login, the interrupted action is retried: add to cart while
    // loggedInFromCart is still true, otherwise the reminder or the wishlist. Each of those clears
    // fromLogin, so the retry runs once. This screen's attribution data is then restored as
    // current.
    MemoryMonitor.getInstance().setMemoryListener(this);
    MemoryMonitor.getInstance().start();
    if (fromLogin && UserStatus.getInstance().getLoginStatus()) {
      if (loggedInFromCart) {
        addToCart();
      } else if (fromLoginForReminder) {
        setProductReminder();
      } else {
        addProductToWishlist();
      }
    }

    AppUtils.setSecureWindow(getWindow(), this);
    OrderAttributionHelper.getInstance().setCurrentOrderAttributionData(localAttributionData);
    super.onResume();
  }

  @Override
  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    // Same as onFling: a scroll over the list keeps the carousels' parents from intercepting.
    if (mHorizontalScrollRecyclerView != null && mHorizontalScrollRecyclerView.getParent() != null) {
      mHorizontalScrollRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
    }
    if (peopleAlsoLikeHorizontalScrollView != null && peopleAlsoLikeHorizontalScrollView.getParent() != null) {
      peopleAlsoLikeHorizontalScrollView.getParent().requestDisallowInterceptTouchEvent(true);
    }
    return false;
  }

  @Override
  public final void onStart() {
    super.onStart();
    FirebaseUserActions.getInstance(this).start(getAppIndexingAction());
  }

  @Override
  public final void onStop() {
    FirebaseUserActions.getInstance(this).end(getAppIndexingAction());

    super.onStop();
  }

  @Override
  public final int getRowHeight(int position) {
    // Always returns 0. position is first shifted down by one, so row 1 is tile 0. Inside range,
    // the tracking payload is built and its keys reshaped: scrolled_height removed and
    // scrolled_row renamed to scrolled_tiles. Errors are logged.
    try {
      position--;
      if (mRecommendedProductsAdapter != null && mScrollHelper != null && position >= 0
          && position < mRecommendedProductsAdapter.getItemCount()) {

        if (mHorizontalScrollData != null && mHorizontalScrollData.getTrackingHelper() != null
            && mHorizontalScrollData.getTrackingHelper().buildScrollPayload() != null) {
          HashMap<String, Object> currentParams = mHorizontalScrollData.getTrackingHelper().buildScrollPayload();
          currentParams.remove("scrolled_height");
          if (currentParams.containsKey("scrolled_row")) {
            currentParams.put("scrolled_tiles", currentParams.get("scrolled_row"));
            currentParams.remove("scrolled_row");
          }

        }

      }
      if (showPeopleAlsoLikeCarousel) {
        if (peopleAlsoLikeRecommendedProductsAdapter != null && peopleAlsoLikeScrollHelper != null
            && position >= 0
            && position < peopleAlsoLikeRecommendedProductsAdapter.getItemCount()) {

          if (peopleAlsoLikeScrollData != null && peopleAlsoLikeScrollData.getTrackingHelper() != null
              && peopleAlsoLikeScrollData.getTrackingHelper().buildScrollPayload() != null) {
            HashMap<String, Object> currentParams = peopleAlsoLikeScrollData.getTrackingHelper().buildScrollPayload();
            currentParams.remove("scrolled_height");
            if (currentParams.containsKey("scrolled_row")) {
              currentParams.put("scrolled_tiles", currentParams.get("scrolled_row"));
              currentParams.remove("scrolled_row");
            }

          }

        }
      }
    } catch (Exception e) {
      CrashLogger.logException(e);
    }
    return 0;
  }


  /**
   * Decides what the bottom or header button does, checked in order. It opens the cart for a SKU
   * already added here, or sets a reminder for an upcoming product, or sends a wishlistable
   * sizeless product to the notify list. Otherwise it acts on the current choice when the panel is
   * open, no SKU exists or the SKU is marked selected. Failing all those, it opens the size panel.
   */
  public void pdpBottomButtonClicked(View view) {
    // Check if item is already in cart
    if (isSkuInCart(selectedSku)) {
      startActivity(AppUtils.createGoToCartIntent(this,
          "Product details",
          getResources().getString(R.string.go_to_cart)));
    } else if (isFromUpcoming) {
      setProductReminder();
    } else if (hasNoSizes && wishListEnabled) {
      addProductToWishlist();
    } else if (binding.listContent.contentContainer.getVisibility() == View.VISIBLE
        || selectedSku == null || selectedSku.isSelected) {
      if (selectedSku != null) {
        // A chosen sold-out SKU that can be wishlisted closes the panel and goes to the notify
        // list.
        if (selectedSku.availableQuantity < 1 && selectedSku.canWishList == 1 && hasSelectedSku) {
          hideSizePicker(false);
          addProductToWishlist();
        } else if (selectedSku.availableQuantity >= 1) {
          // The && binds before ||, so this reads as (!hasNoSizes && !canWishList) || no size
          // chosen, where -1 means no size is chosen.
          if (!hasNoSizes && !hasSelectedSku || selectedIndex == -1) {
            // Show alert no size
            DialogUtil.showOneButtonDialog(ProductDetailPageBaselineActivity.this,
                getString(R.string.query_alert),
                getString(R.string.no_size_title));
          } else {
            hideSizePicker(false);
            // A serviceable pincode adds to the cart directly. Otherwise a dialog naming the
            // pincode lets the user continue with the add or cancel.
            if (productResponse.serviceable) {
              addToCart();
            } else {
              DialogUtil.showTwoButtonDialog(ProductDetailPageBaselineActivity.this, "",
                  getString(R.string.non_serrviceable_message,
                      productResponse.pinCode), (dialog, which) -> addToCart(),
                  getString(R.string.continue_cart), (dialog, which) -> dialog.dismiss(),
                  getString(R.string.cancel), true);
            }
          }
        } else if (!hasSelectedSku) {
          // A sold-out SKU with nothing chosen asks for a size. The wording mentions the wishlist
          // when the launch allowed it.
          DialogUtil.showOneButtonDialog(ProductDetailPageBaselineActivity.this,
              canWishListFromIntent == 1 ? getString(R.string.query_alert_wishlist)
                  : getString(R.string.query_alert),
              getString(R.string.no_size_title));
        }
      }
    } else if (!selectedSku.isSelected) {
      // An earlier branch takes a null selectedSku, so here a SKU is set but not yet chosen, and
      // the panel slides up as opened from the bottom button.
      if (sizePickerAdapter != null) {
        sizePickerAdapter.setFromBottomButton(true);
      }

      slideAtcBottomBar(true);
    }
  }

  /**
   * Some views are looked up in parentView and others in the whole activity, so the layout must
   * hold the activity-level ids too. The size layout is visible exactly when hasNoSizes is false.
   */
  public final void bindSizeSelectViews(LinearLayout parentView) {
    // Tapping the blank frame runs onProductDataRefreshed, which clears a sold-out choice and
    // closes the panel.
    blankFrame = parentView.findViewById(R.id.blank_frame);
    blankFrame.setOnClickListener(new SizeSelectDismissListener(this));
    sizeSelectContainer = (RelativeLayout) parentView.findViewById(R.id.sizeSelectContainer);
    notifyMeCueBar = (CustomTextView) findViewById(R.id.cuebar_for_notifyme);
    soldOutSizeMessageContainer = (LinearLayout) findViewById(R.id.soldOutSizeMessageContainer);
    soldOutSizeMessageContainer.setVisibility(View.GONE);
    sizeSelectList = (RecyclerView) findViewById(R.id.select_list);
    sizeSelectList.setLayoutManager(new LinearLayoutManager(ProductDetailPageBaselineActivity.this));
    sizeText = (TextView) findViewById(R.id.sizeText);
    ((TextView) findViewById(R.id.seeSimilarProductsText))
        .setText(Html.fromHtml(getString(R.string.see_similar_products)));
    viewSizeChart = (TextView) findViewById(R.id.viewSizeChart);
    selectSizeText = (TextView) findViewById(R.id.selectSizeText);
    viewSizeChart.setOnClickListener(v -> openSizeChart("see_size_guide"));
    sizeSelectLayout = (RelativeLayout) findViewById(R.id.size_select_layout);
    // During onCreate hasNoSizes is still false, so this layout starts visible. updateSkuState
    // hides it for products without sizes.
    sizeSelectLayout.setVisibility(!hasNoSizes ? View.VISIBLE : View.GONE);
    // Tapping the sold-out note closes the panel and then scrolls to the recommendations.
    soldOutSizeMessageContainer.setOnClickListener(v -> hideSizePicker(true));
    preOrderDeliveryText = (TextView) findViewById(R.id.preOrderDeliveryText);
  }

  public final void sendPincodeCheckEvent() {
    // Sends pincode_check_clicked with the current pincode, or "standard" when none is known.
    HashMap<String, Object> params = new HashMap<>();
    params.put("from_screen", "Product details");
    if (productResponse != null && !TextUtils.isEmpty(productResponse.pinCode)) {
      params.put("from_pincode", productResponse.pinCode);
    } else {
      params.put("from_pincode", "standard");
    }
    AnalyticsHelper.trackEvent("pincode_check_clicked", params, false, true);
  }

  /**
   * Opens another PDP for a tapped recommendation tile. The tile's tags give the carousel and the
   * index. An index outside the list, or a null entry, does nothing, and errors are logged.
   */
  public void startPDP(View view) {
    try {

      String carouselType = (String) view.getTag(R.id.carousel_reco_type_tag);
      int itempos = (Integer) view.getTag(R.id.carousel_position_tag);
      Intent mPdpIntent = new Intent(this, ProductDetailPageBaselineActivity.class);

      ProductRecommendationResponse.RecommendProductDetail recommendProduct = null;
      if (StringHelpers.BlankChecker.isNotEmpty(carouselType) && carouselType
          .equalsIgnoreCase("peopleAlsoLikeCarousel")) {
        if (peopleAlsoLikeProductRecommendationResponse != null &&
            peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList != null
            && peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.size() > itempos
            && peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.get(itempos)
            != null) {
          recommendProduct = peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.get(itempos);
        }
      } else {
        if (mProductRecommendationResponse != null &&
            mProductRecommendationResponse.recommendProductDetailList != null
            && mProductRecommendationResponse.recommendProductDetailList.size() > itempos
            && mProductRecommendationResponse.recommendProductDetailList.get(itempos)
            != null) {
          recommendProduct = mProductRecommendationResponse.recommendProductDetailList.get(itempos);
        }
      }
      if (recommendProduct == null) {
        return;
      }

      // The extras name the tile as the cart source and pass the sale price. They also pass this
      // screen's id and the RFYP CTR click type for the child's product_viewed.
      mPdpIntent.putExtra("INTENT_EXTRA_ID", recommendProduct.id);
      mPdpIntent.putExtra("INTENT_EXTRA_TITLE", recommendProduct.brandName);
      mPdpIntent.putExtra("IS_FROM_PLP", false);
      mPdpIntent.putExtra("PRODUCT_LISTING_PRICE", recommendProduct.salePrice);
      mPdpIntent.putExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM", "Product_" + recommendProduct.id);

      mPdpIntent.putExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS",
          getString(R.string.addToCartFromRecommendationDetails));
      mPdpIntent.putExtra("FROM_SECTION", getString(R.string.segment_rfy_products));
      mPdpIntent.putExtra("FROM_SCREEN", getString(R.string.segment_product_details));
      mPdpIntent.putExtra("screenId", screenId);
      mPdpIntent.putExtra("clickType", "RFYP CTR");

      OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, null,
          "UserRecoPDP", "Collection", null, null, null);

      // After the generic UserRecoPDP entry, attribution takes the first section whose deeplink
      // contains collaborative or /product/carousel/.
      if (recommendationSectionResponse != null && recommendationSectionResponse.data != null) {
        for(int i=0;i<recommendationSectionResponse.data.size();i++){
          if(recommendationSectionResponse.data.get(i).deeplink.contains("collaborative")){
            OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, null,
                recommendationSectionResponse.data.get(i).section, recommendationSectionResponse.data.get(i).subsection,
                null, null,null);
            break;
          }
          else if(recommendationSectionResponse.data.get(i).deeplink.contains("/product/carousel/")){
            OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, null,
                recommendationSectionResponse.data.get(i).section, recommendationSectionResponse.data.get(i).subsection,
                null, null,null);
            break;
          }
        }
      }

      startActivity(mPdpIntent);
    } catch (Exception e) {
      CrashLogger.logException(e);
    }
  }

  @Override
  public final void onTouchEvent(RecyclerView view, MotionEvent event) {

  }

  public final void onPeopleAlsoLikeScrolled(int scrollPosition) {
    int position = scrollPosition;
    // Progress only moves forward. A position past the session's start index and inside the
    // carousel advances the scrolled rows to position plus one, then refreshes the filter summary
    // of the rows seen so far.
    if (peopleAlsoLikeScrollHelper != null && peopleAlsoLikeRecommendedProductsAdapter != null
        && position > peopleAlsoLikeScrollHelper.getStartIndexWithExtra()
        && position < peopleAlsoLikeRecommendedProductsAdapter.getItemCount() && showPeopleAlsoLikeCarousel) {
      peopleAlsoLikeScrollHelper.advanceScrolledRows(position + 1);
      try {
        peopleAlsoLikeScrollData.addAllExtraEventData(buildFilterParams(peopleAlsoLikeScrollHelper.getStartIndexWithExtra(),
            peopleAlsoLikeScrollHelper.getLastRowWithExtra(), peopleAlsoLikeRecommendedProductsAdapter));
      } catch (Exception e) {
        CrashLogger.logException(e);
      }
    }
  }

  public final void onRecommendedProductsScrolled(int scrollPosition) {
    int position = scrollPosition;
    // Same rule as the people-also-like carousel, applied to the recommendation carousel and its
    // session.
    if (mScrollHelper != null && mRecommendedProductsAdapter != null
        && position > mScrollHelper.getStartIndexWithExtra()
        && position < mRecommendedProductsAdapter.getItemCount()) {
      mScrollHelper.advanceScrolledRows(position + 1);
      try {
        mHorizontalScrollData.addAllExtraEventData(buildFilterParams(mScrollHelper.getStartIndexWithExtra(),
            mScrollHelper.getLastRowWithExtra(), mRecommendedProductsAdapter));
      } catch (Exception e) {
        CrashLogger.logException(e);
      }
    }
  }

    /**
     * Refreshes prices and, for products with sizes, the buttons for the current SKU. A sold-out
     * SKU gets wishlist or disabled buttons. An in-stock SKU gets enabled buttons labelled add to
     * cart when it is chosen and not yet added here, and go to cart otherwise.
     */
    @Override
    public final void updateButtonStates() {
        updatePriceViews();

        if (!hasNoSizes) {
            if (selectedSku.availableQuantity < 1) {
                // SKU is out of stock
                updateAddToCartState(selectedSku.canWishList == 1);
            } else {
                wishlistTextView.setVisibility(View.GONE);

                binding.bottomButton.bottomButton.setEnabled(true);
                atcButton.setEnabled(true);
                soldOutPrompt.setVisibility(View.GONE);

                if (!isSkuInCart(selectedSku) && selectedSku.isSelected) {
                    binding.bottomButton.bottomButton.setText(getString(R.string.add_to_cart));
                    atcButton.setText(getString(R.string.add_to_cart));
                } else {
                    binding.bottomButton.bottomButton.setText(getString(R.string.go_to_cart));
                    atcButton.setText(getString(R.string.go_to_cart));
                }

                binding.bottomButton.bottomButton.setTextColor(getResources().getColor(R.color.white));
                atcButton.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Adds or removes the product from the wishlist according to productResponse.isWishlisted. The
     * SKU and its price go along only when a size was actively chosen; otherwise the product's
     * price is sent. Logged-out users go to mobile login with request 2059.
     */
    public final void toggleWishlist() {
        if (UserStatus.getInstance().getLoginStatus()) {
            if (null != productResponse && !productResponse.isWishlisted) {
                HashMap<String, Object> properties = new HashMap<>();
                if (null != productResponse) {
                    properties.put("productId", productResponse.id);
                }
                if (null != selectedSku && !TextUtils.isEmpty(selectedSku.skuId) && hasSelectedSku && selectedSku.isSelected) {
                    properties.put("sku", selectedSku.skuId);
                    properties.put("price", selectedSku.retailPrice);
                } else if (null != productResponse) {
                    properties.put("price", productResponse.retailPrice);
                }
                WishListApiFactory.getInstance().moveToWishList(properties, new AddToWishlistCallback(this, productResponse));
            } else if (productResponse != null) {
                WishListApiFactory.getInstance().removeFromWishList(productResponse.wishlistId, new RemoveFromWishlistCallback(this));
            }
        } else {
            String pageNameForTech = "Photo details";
            String loginSource = "Like button";
            String redirectAction = "REDIRECT_ADD_TO_WISHLIST_FROM_PLP";
            redirectToLogin(pageNameForTech, loginSource, redirectAction, 2059);
        }
    }

    /**
     * Redirect user to login activity
     */
    public final void redirectToLogin(String pageNameForTech, String loginSource, String redirectAction, Integer loginRequestCode) {
        // Without a request code the popup login opens; with one, the mobile login opens for a
        // result that onActivityResult handles.
        if (loginRequestCode == null) {
            LoginActivity.Companion.startPopupLogin(this, pageNameForTech, loginSource, "MOBILE_LOGIN", redirectAction, null);
        } else {
            LoginActivity.Companion.startMobileLogin(this, pageNameForTech, loginSource, redirectAction, false, null, loginRequestCode);
        }
    }

    /**
     * Runs after every SKU pick, through SizeSelectedListener. Turning showSizePicker off lets
     * updateDeliveryInfo show the EDD row even when EDD varies by size. The chosen size text
     * drives the price block and the delivery caption.
     */
    @Override
    public final void refreshSkuDetails() {
        if (null != mAdapter) {
            if (null != productResponse && productResponse.showShippingInfo) {
                mAdapter.setShippingInfoWithPrefix(productShippingInfo, selectedSku.shippingReturnInfoForSku);
            }
            mAdapter.setShowSizePicker(false);
            showSizePicker = false;
            selectedSize = getSizeValue(selectedSku);

            updateDeliveryInfo(productResponse, selectedSku);

            mAdapter.setSelectedSize(getSizeValue(selectedSku));
            trackSelectSizeClicked(false, true);
        }
    }

    /**
     * Undoes a choice of a sold-out, wishlistable SKU. All SKUs are unmarked, both pickers
     * refresh, selectedSku becomes null and the button labels return to add to cart; both picker
     * adapters must exist. Other choices are kept. The notify-me bar shows whenever the whole
     * product is sold out.
     */
    public final void clearUnavailableSelection() {
        if (selectedSku != null && selectedSku.availableQuantity <= 0 && selectedSku.isSelected && selectedSku.canWishList == 1) {
            for (ProductDetailResponse.SimpleSku sku : mSkus) {
                sku.isSelected = false;
            }
            sizePickerAdapter.notifyDataSetChanged();
            ageSizePickerAdapter.notifyDataSetChanged();
            selectedSku = null;
            updateSelectedSku(null);
            binding.bottomButton.bottomButton.setText(bottomButtonText);
            binding.bottomButton.bottomButton.setTextColor(getResources().getColor(R.color.white));
            atcButton.setText(bottomButtonText);
            atcButton.setTextColor(getResources().getColor(R.color.white));
            hasSelectedSku = false;
        }

        if (isOutOfStock) {
            notifyMeCueBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Merges common scroll fields into the session's extras. Existing extras are copied in last,
     * so values already there win over the fresh ones. The merged map is then passed to
     * addAllExtraEventData.
     */
    public final void addScrollEventData(ScrollTrackingHelper scrollHelper, ScrollEventDataModel scrollEventDataModel, boolean isProductWidgetEvent) {

        if (scrollEventDataModel != null && scrollHelper != null) {
            HashMap<String, Object> scrollData = new HashMap<>();

            scrollData.put("from_screen", getString(R.string.reco_products_from_screen));
            scrollData.put("from_section", getString(R.string.rfy_products));
            // adding reco_type
            scrollData.put("reco_type", getString(R.string.reco_products_reco_type));

            if (!TextUtils.isEmpty(plpNameForScrollEvent)) {
                scrollData.put("plp_name", plpNameForScrollEvent);
            }

            // total_tiles counts the people-also-like carousel for that carousel's events, and the
            // recommendation carousel otherwise.
            if (isProductWidgetEvent && peopleAlsoLikeRecommendedProductsAdapter != null && !AppUtils.isEmpty(peopleAlsoLikeRecommendedProductsAdapter.items)) {
                // adding total tiles for 'People also like' horizontal scroll
                scrollData.put("total_tiles", peopleAlsoLikeRecommendedProductsAdapter.items.size());
            } else {
                if (mRecommendedProductsAdapter != null && !AppUtils.isEmpty(mRecommendedProductsAdapter.items)) {
                    // adding total tiles for the recommended products horizontal scroll
                    scrollData.put("total_tiles", mRecommendedProductsAdapter.items.size());
                }
            }

            // scrolled_tiles is added only once something has been scrolled.
            if (scrollHelper.getScrolledRowCountWithExtra() > 0) {
                scrollData.put("scrolled_tiles", scrollHelper.getScrolledRowCountWithExtra());
            }

            if (null != localAttributionDataForScroll && localAttributionDataForScroll.size() > 0) {
                scrollData.putAll(localAttributionDataForScroll);
            }

            if (scrollEventDataModel.getExtraEventData() != null) {
                scrollData.putAll(scrollEventDataModel.getExtraEventData());
            }

            scrollEventDataModel.addAllExtraEventData(scrollData);
        }
    }

    public final void scrollToSection(String name, String type, boolean instant) {
        // Tracks the recommendation click, then scrolls the list to the row at section count plus
        // 2. The scroll takes 500 ms when instant and 750 ms otherwise, and is issued twice after
        // a layout request.
        AnalyticsHelper.getInstance().trackRecoClicked(imageCount, name, String.valueOf(mProductId), type);

        if (null != mAdapter) {
            int position = mAdapter.getSectionCount();
            position = position + 2;

            binding.productDetailList.requestLayout();
            binding.productDetailList.smoothScrollToPositionFromTop(position, 0, instant ? 500 : 750);
            binding.productDetailList.smoothScrollToPositionFromTop(position, 0, instant ? 500 : 750);
        }
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {

    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {

    }

    /**
     * One instance serves each tab strip. A selection records its position, mirrors the selection
     * into both strips, and replaces the attribute fragment. When the sticky card is on screen, it
     * also scrolls the page so the attribute section starts at the top.
     */
    public static final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
        public final ProductAttributeAdapter pagerAdapter;
        public final FragmentActivity host;
        public final ProductAttributesListResponse attributesList;

        public TabSelectionListener(FragmentActivity host, ProductAttributeAdapter pagerAdapter, ProductAttributesListResponse attributesList) {
            this.pagerAdapter = pagerAdapter;
            this.host = host;
            this.attributesList = attributesList;
        }

        @Override
        public final void onTabSelected(TabLayout.Tab tab) {

            if (host instanceof ProductDetailPageBaselineActivity) {
                ProductDetailPageBaselineActivity pdpActivity = (ProductDetailPageBaselineActivity) host;
                ProductDetailPageBaselineActivity.setSelectedTabPosition(pdpActivity, tab.getPosition());
                ProductDetailPageBaselineActivity.getBinding(pdpActivity).threeSection.footerBinding.tabs.selectTab(tab, true);
                ProductDetailPageBaselineActivity.getBinding(pdpActivity).pageCarousel.tabs.selectTab(tab, true);
                if (ProductDetailPageBaselineActivity.getBinding(pdpActivity).cardImage.card.getVisibility() == View.VISIBLE)
                    ProductDetailPageBaselineActivity.getBinding(pdpActivity).scrollView.smoothScrollTo(0, ProductDetailPageBaselineActivity.getListViewHeight(pdpActivity), 250);
                // The minimum height goes to dp and back, ending at about the screen height in
                // pixels: 2400 px at density 3 is 800 dp, which converts back to 2400 px. A short
                // fragment therefore still fills the screen.
                DisplayMetrics displayMetrics = pdpActivity.getResources().getDisplayMetrics();
                float heightInDp = displayMetrics.heightPixels / displayMetrics.density;
                ProductDetailPageBaselineActivity.getBinding(pdpActivity).threeSection.container.setMinimumHeight(AppUtils.dpToPx(heightInDp, pdpActivity));
                // Across calls for the same tab text, tracking alternates. The first call tracks
                // and stores false, the next removes the entry without tracking, and the one after
                // tracks again. The attribute is read at position minus one because tab 0 is the
                // recommendation entry.
                if (tab.getPosition() > 0 && attributesList != null && attributesList.getProductRecommendAttributeList() != null) {
                    if ((pdpActivity.tabAttributeStates.containsKey(tab.getText().toString()) && pdpActivity.tabAttributeStates.get(tab.getText().toString())) || !pdpActivity.tabAttributeStates.containsKey(tab.getText().toString())) {
                        ProductDetailPageBaselineActivity.trackAttributeTabClick(pdpActivity, attributesList.getProductRecommendAttributeList().get(tab.getPosition() - 1));
                        pdpActivity.tabAttributeStates.put(tab.getText().toString(), false);
                    } else {
                        pdpActivity.tabAttributeStates.remove(tab.getText().toString());
                    }
                }
            }

            // The fragment tag is "f" plus the position, which onPdpScrolled uses to find the
            // fragment to page.
            Fragment fragment = pagerAdapter.createFragment(tab.getPosition());
            FragmentTransaction fragmentTransaction = host.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
            fragmentTransaction.replace(R.id.pdp_product_attributes_container, fragment, "f" + tab.getPosition());
            fragmentTransaction.commitAllowingStateLoss();
        }

        @Override
        public final void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public final void onTabReselected(TabLayout.Tab tab) {
        }
    }


    /**
     * True when this screen has already added the SKU to the cart.
     */
    private boolean isSkuInCart(ProductDetailResponse.SimpleSku sku) {
        // A null SKU counts as not added.
        return sku != null && cartSkuIds.contains(sku.skuId);
    }

    /**
     * Promo block for the product; reported as one of the two page components whatever the result.
     */
    /** Attribute tabs of the product: the response is kept and shown; a failed call shows none. */
    public static final class RecommendationsCallback extends HSRetrofitCallback<ProductAttributesListResponse> {
        public final ProductDetailPageBaselineActivity activity;

        public RecommendationsCallback(ProductDetailPageBaselineActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onFailure(final Throwable t) {
            // A failed call clears the response, so the section is hidden and the component is
            // still reported.
            activity.mProductAttributesResponse = null;
            populateProductAttributes(activity);
        }

        @Override
        public final void onResponse(final Response<ProductAttributesListResponse> response) {
            // An unsuccessful reply, or one without a body, is handled the same way as a failure.
            activity.mProductAttributesResponse = response != null && response.isSuccessful() ? response.body() : null;
            populateProductAttributes(activity);
        }
    }

    /** Result of setting a boutique reminder for the product: success or failure closes the screen with its result. */
    public static final class BoutiqueReminderCallback extends HSRetrofitCallback<ActionResponse> {
        public final ProductDetailPageBaselineActivity activity;

        public BoutiqueReminderCallback(ProductDetailPageBaselineActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onFailure(final Throwable t) {
            activity.dismissProgress();
            activity.setResult(1002);
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }

        @Override
        public final void onResponse(final Response<ActionResponse> response) {
            // Success returns result 1004 with the title and a cart quantity of -1. A non-success
            // action keeps the screen open and uses the error handler. HTTP failures return 1002
            // and close the screen.
            activity.dismissProgress();
            if (response != null && response.isSuccessful()) {
                if (response.body() != null && "success".equalsIgnoreCase(response.body().action)) {
                    Intent data = new Intent();
                    data.putExtra("PRODUCT_ADDED_FOR_NOTIFICATION", activity.pdpTitle);
                    data.putExtra("CART_QTY", -1);
                    activity.setResult(1004, data);
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                    return;
                }
                AppUtils.handleErrorResponse(activity, response.body(), null);
            } else {
                activity.setResult(1002);
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Loads the promo block. A successful reply with a body is kept and bound, and every path
     * reports one page component.
     */
    public static final class ProductPromosCallback extends HSRetrofitCallback<PromoDetailResponse> {
        public final ProductDetailPageBaselineActivity activity;

        public ProductPromosCallback(ProductDetailPageBaselineActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onFailure(final Throwable t) {
            activity.onPageComponentReady();
        }

        @Override
        public final void onResponse(final Response<PromoDetailResponse> response) {
            if (response != null && response.isSuccessful() && response.body() != null) {
                activity.promoDetailResponse = response.body();
                bindPromo(activity);
            }
            activity.onPageComponentReady();
        }
    }

    /**
     * Listener of the size list and the age-size picker: the picked SKU becomes the selected one and the screen
     * refreshes what depends on it, as after any SKU pick (refreshSkuDetails).
     */
    public final class SizeSelectedListener implements TabMarkerCallback {
        @Override
        public void onSkuSelected(ProductDetailResponse.SimpleSku sku, String source, boolean isLastSku) {
            // A null SKU is ignored. Otherwise the pick counts as a choice (hasSelectedSku) before
            // the details refresh.
            if (sku != null) {
                selectedSku = sku;
                hasSelectedSku = true;
                refreshSkuDetails();
            }
        }
    }

    /** A remembered size that is in stock is preselected and counts as the user's choice. */
    final void onSizeAutoSelected() {
        selectedSku.isSelected = true;
        hasSelectedSku = true;
    }

    /** The chosen size (none after a reset) drives the price block and the size row of the detail list. */
    public final void updateSelectedSku(ProductDetailResponse.SimpleSku sku) {
        // A null SKU gives a null size, which clears the chosen size in the adapter.
        selectedSize = getSizeValue(sku);
        mAdapter.setSelectedSize(selectedSize);
    }

    /** After the jump to the top has been laid out, the list settles on its first row. */
    public static final class ScrollToTopRunnable implements Runnable {
        public final ProductDetailPageBaselineActivity activity;

        public ScrollToTopRunnable(ProductDetailPageBaselineActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            activity.binding.productDetailList.smoothScrollToPosition(0);
        }
    }

    /** After the list has faded in, it scrolls on to the recommendations. */
    public static final class ShowRecommendationsRunnable implements Runnable {
        public final ProductDetailPageBaselineActivity activity;

        public ShowRecommendationsRunnable(ProductDetailPageBaselineActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            scrollToRecommendations(activity);
        }
    }

    /** After the scroll to the recommendations, the "see similar" tag fades in. */
    public static final class SimilarTagRunnable implements Runnable {
        public final ProductDetailPageBaselineActivity activity;

        public SimilarTagRunnable(ProductDetailPageBaselineActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            fadeInSimilarTag(activity);
        }
    }

    /** A tap on the blank frame over the size select closes the picker and restores the bottom bar. */
    public static final class SizeSelectDismissListener implements View.OnClickListener {
        public final ProductDetailPageBaselineActivity activity;

        public SizeSelectDismissListener(ProductDetailPageBaselineActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            onProductDataRefreshed(activity);
        }
    }

    /** A click on a detail group is consumed (no collapse) unless the group is of type 1. */
    public static final class ProductDetailGroupClickListener implements ExpandableListView.OnGroupClickListener {
        public final ProductDetailPageBaselineActivity activity;

        public ProductDetailGroupClickListener(ProductDetailPageBaselineActivity activity) {
            this.activity = activity;
        }

        @Override
        public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            return isNonHeaderGroup(activity, groupPosition);
        }
    }

    /** Scrolling the page hands the new and old offsets to the screen's scroll handling. */
    public static final class PageScrollListener implements NestedScrollView.OnScrollChangeListener {
        public final ProductDetailPageBaselineActivity activity;

        public PageScrollListener(ProductDetailPageBaselineActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            onPdpScrolled(activity, v, scrollY, oldScrollY);
        }
    }

    /** Once the similar tag has faded in it stays visible at full alpha and its delayed restyle is scheduled. */
    public static final class SimilarTagFadeInListener implements Animation.AnimationListener {
        public final ProductDetailPageBaselineActivity activity;
        public final AlphaAnimation animation;

        public SimilarTagFadeInListener(ProductDetailPageBaselineActivity activity, AlphaAnimation animation) {
            this.activity = activity;
            this.animation = animation;
        }

        @Override
        public final void onAnimationStart(Animation animation) {
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            activity.similarTag.setVisibility(View.VISIBLE);
            activity.similarTag.setAlpha(1.0f);
            scheduleSimilarTagAction(activity);
            // The listener detaches itself after the first end.
            this.animation.setAnimationListener(null);
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }
    }

    /** Once the "see similar" text has faded out it is hidden and the similar tag shrinks to 36 dp. */
    public static final class SeeSimilarFadeOutListener implements Animation.AnimationListener {
        public final ProductDetailPageBaselineActivity activity;
        public final AlphaAnimation animation;

        public SeeSimilarFadeOutListener(ProductDetailPageBaselineActivity activity, AlphaAnimation animation) {
            this.activity = activity;
            this.animation = animation;
        }

        @Override
        public final void onAnimationStart(Animation animation) {
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            activity.seeSimilarTextView.setAlpha(0);
            activity.seeSimilarTextView.setVisibility(View.INVISIBLE);
            if (activity.similarTag != null) {
                // The tag's existing LayoutTransition is set to animate size changes after a 100
                // ms delay, so the shrink to 36 dp animates. The tag must already have a
                // LayoutTransition. At a scale of 3, 36 dp is 108 px.
                LayoutTransition layoutTransition = activity.similarTag.getLayoutTransition();
                layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
                layoutTransition.setStartDelay(LayoutTransition.CHANGING, 100);
                layoutTransition.setInterpolator(LayoutTransition.CHANGING, new DecelerateInterpolator());
                activity.similarTag.setLayoutTransition(layoutTransition);
                activity.similarTag.getLayoutParams().width = (int) (DisplayScaleUtil.dpScale * 36.0);
                activity.similarTag.requestLayout();
            }
            this.animation.setAnimationListener(null);
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }
    }

    /** A second after it shows, the similar tag gets its 16 dp left margin and its background. */
    public static final class SimilarTagStyleRunnable implements Runnable {
        public final ProductDetailPageBaselineActivity activity;

        public SimilarTagStyleRunnable(ProductDetailPageBaselineActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            // The tag's layout params must be LinearLayout params. At a scale of 3, the 16 dp
            // margin is 48 px.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.similarTag.getLayoutParams();
            layoutParams.leftMargin = (int) (DisplayScaleUtil.dpScale * 16);
            activity.similarTag.setLayoutParams(layoutParams);
            activity.similarTag.setBackground(activity.getDrawable(R.drawable.product_recommendation_similar_tag_background));
            activity.similarTag.setVisibility(View.VISIBLE);
        }
    }

    /** The attribute tab strip in the page scrolled: the sticky strip takes the same offset. */
    public static final class StickyTabsScrollSync implements View.OnScrollChangeListener, ViewTreeObserver.OnScrollChangedListener {
        public final ProductDetailPageBaselineActivity activity;

        public StickyTabsScrollSync(ProductDetailPageBaselineActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Setting the other strip's offset fires that strip's listener, which copies the same
            // value back. Scrolling to an unchanged offset reports no change, so the exchange
            // stops after one round.
            activity.binding.pageCarousel.tabs.setScrollX(scrollX);
        }

        @Override
        public final void onScrollChanged() {
            syncStickyTabScroll(activity);
        }
    }

    /** The sticky attribute tab strip scrolled: the strip in the page takes the same offset. */
    public static final class HeaderTabsScrollSync implements View.OnScrollChangeListener, ViewTreeObserver.OnScrollChangedListener {
        public final ProductDetailPageBaselineActivity activity;

        public HeaderTabsScrollSync(ProductDetailPageBaselineActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            setTabScrollX(activity, scrollX);
        }

        @Override
        public final void onScrollChanged() {
            activity.binding.threeSection.footerBinding.tabs.setScrollX(activity.binding.pageCarousel.tabs.getScrollX());
        }
    }

    /** Once the header is laid out, the similar tag's touch area is enlarged. */
    public static final class SimilarTagTouchAreaRunnable implements Runnable {
        public final ProductDetailPageBaselineActivity activity;

        public SimilarTagTouchAreaRunnable(ProductDetailPageBaselineActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            expandSimilarTagTouchArea(activity);
        }
    }

    /**
     * Fills the page from the product detail response; every path hides the loader and reports one
     * page component.
     */
    public static final class ProductDetailCallback extends HSRetrofitCallback<ProductDetailResponse> {
        public final ProductDetailPageBaselineActivity activity;

        public ProductDetailCallback(ProductDetailPageBaselineActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onFailure(final Throwable t) {
            // A failed call hides the loader and shows the failure message. It still reports its
            // component, so the page can finish loading.
            activity.binding.loaderView.setVisibility(View.GONE);
            activity.dismissProgress();
            displayFailureMessage(activity, null, true);
            activity.onPageComponentReady();
        }

        @Override
        public final void onResponse(final Response<ProductDetailResponse> response) {
            activity.binding.loaderView.setVisibility(View.GONE);
            activity.dismissProgress();
            // An HTTP success fills the page only with action success and at least one SKU. A
            // non-success action goes to the error handler. A success without SKUs changes nothing
            // but still reports.
            if (response == null || !response.isSuccessful()) {
                displayFailureMessage(activity, response);
            } else if (response.body() != null && "success".equalsIgnoreCase(response.body().action)
                    && response.body().simpleSkus != null && !response.body().simpleSkus.isEmpty()) {
                ProductDetailResponse body = response.body();
                // Both add-to-cart buttons are shown and enabled first; the stock state below may
                // hide or disable them again.
                activity.binding.bottomButton.bottomButton.setVisibility(View.VISIBLE);
                activity.binding.bottomButton.bottomButton.setEnabled(true);
                activity.atcButton.setVisibility(View.VISIBLE);
                activity.atcButton.setEnabled(true);
                // Total stock is the sum of every SKU's available quantity.
                body.quantity = 0;
                for (int i = 0; i < body.simpleSkus.size(); i++) {
                    body.quantity += body.simpleSkus.get(i).availableQuantity;
                }
                activity.productResponse = body;
                // The size list the price, notify-me and wishlist code walks.
                activity.mSkus = body.simpleSkus;
                activity.isOutOfStock = body.quantity == 0;
                activity.isSizeChartVisible = body.hasSizeChart;
                activity.boutiqueRestTime = body.restTime;
                // A single SKU whose size is "one size" (or that has no size) has no size choice.
                activity.hasNoSizes = body.simpleSkus.size() == 1;
                for (ProductDetailResponse.Attribute attribute : body.simpleSkus.get(0).attrs) {
                    if (activity.hasNoSizes && attribute.name.equalsIgnoreCase("size")
                            && !attribute.value.equalsIgnoreCase("one size")) {
                        activity.hasNoSizes = false;
                    }
                }
                if (activity.hasNoSizes) {
                    activity.selectedSku = body.simpleSkus.get(0);
                }
                if (body.imgurls != null && !body.imgurls.isEmpty()) {
                    activity.imageCount = body.imgurls.size();
                    setupImageCarousel(activity, body.imgurls);
                }
                // A blank title passed at launch is replaced with the brand name; a null one is
                // kept.
                if (activity.pdpTitle != null && activity.pdpTitle.trim().length() == 0) {
                    activity.pdpTitle = body.brandName;
                }
                // The size list adapter is built once and refilled on each response.
                if (!activity.hasNoSizes) {
                    if (activity.sizePickerAdapter == null) {
                        activity.sizePickerAdapter = new SkuSizePickerAdapter(activity, activity.sizeSelectedListener, false, body.showSizePickerDropdown);
                        activity.sizeSelectList.setAdapter(activity.sizePickerAdapter);
                        activity.sizePickerAdapter.setServiceable(body.serviceable);
                    }
                    activity.sizePickerAdapter.setItems(body.simpleSkus);
                }
                setupAgeSizePicker(activity, body);
                setProductShippingInfo(activity, body.shippingReturnInfo);
                // The first SKU supplies the attributes and gender for the detail sections,
                // whichever size is selected.
                ProductDetailResponse.SimpleSku defaultSku = body.simpleSkus.get(0);
                // updateSkuState must run before setProductInfo, which reads selectedSku's
                // shipping info.
                updateSkuState(activity);
                // The section titles the list shows; without them the list has no groups to count.
                activity.mAdapter.updateSectionList(body, activity.isFromUpcoming);
                activity.mAdapter.setProductInfo(body.productDesc, activity.selectedSku.shippingReturnInfoForSku, body.shippingReturnInfo, body.moreInfo, defaultSku.attrs, body.productLevelAttrList, defaultSku.gender, body.isEddDifferentForSKUs, body.isReturnInfoDifferentForSKUs, TextUtils.isEmpty(body.sizePickerDropdownLabel) ? "" : body.sizePickerDropdownLabel, body.showSizePickerDropdown);
                activity.binding.productDetailList.setAdapter(activity.mAdapter);
                updateWishListIcon(activity, body.isWishlisted);
                logFacebookProductEvent(activity);
                // quantity becomes the total stock summed above.
                setQuantity(activity, body.quantity);
                // Promo fields join product_viewed only if the promo reply, with cards, arrived
                // before this one.
                trackProductViewed(activity, body, activity.promoDetailResponse != null && activity.promoDetailResponse.cardCount > 0);
            } else if (response.body() != null && !"success".equalsIgnoreCase(response.body().action)) {
                AppUtils.handleErrorResponse(activity, response.body(), null);
            }
            activity.onPageComponentReady();
        }
    }

    /**
     * Shown when the A/B store holds experiments but neither "collaborative visibility" arm: the
     * people-also-like carousel is then hidden (same rule as the new PDP's
     * showPeopleAlsoLikeCarousel).
     */
    public static boolean isPeopleAlsoLikeHidden() {
        // No stored experiments hide the carousel. A map holding the baseline key also hides it. A
        // map holding the collabvisibility key without the baseline key shows it, and any other
        // map hides it.
        Map<String, ?> experiments = getAbTestExperiments();
        if (experiments == null || experiments.isEmpty()) {
            return true;
        }
        return experiments.containsKey("collaborativevisibility_baseline")
                || !experiments.containsKey("collaborativevisibility_collabvisibility");
    }

    /** The stored A/B experiments by key, or null when none are stored. */
    public static Map<String, ?> getAbTestExperiments() {
        in.zennobex.android.abtest.ExperimentStore experimentStore = in.zennobex.android.db.AppPreferences.getAbTestStore();
        return experimentStore == null ? null : experimentStore.getExperimentMap();
    }

    /** The header pager reports its page: the matching indicator point is checked. */
    public static final class IndicatorProgressCallback implements kotlin.jvm.functions.Function2<Integer, Float, kotlin.Unit> {
        public final ProductDetailPageBaselineActivity activity;
        public final int action;

        public IndicatorProgressCallback(ProductDetailPageBaselineActivity activity, int action) {
            this.activity = activity;
            this.action = action;
        }

        @Override
        public final kotlin.Unit invoke(Integer index, Float offset) {
            // The offset is ignored; only the page index picks the dot.
            selectPagerIndicator(activity, index);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Measures the product list (the scroll view's first row) once it is laid out. */
    public static final class PdpPostedRunnable implements Runnable {
        public final ProductDetailPageBaselineActivity activity;
        public final int action;

        public PdpPostedRunnable(ProductDetailPageBaselineActivity activity, int action) {
            this.activity = activity;
            this.action = action;
        }

        @Override
        public final void run() {
            // listViewHeight is where TabSelectionListener scrolls to bring the attribute section
            // to the top.
            activity.listViewHeight = ((LinearLayout) activity.binding.scrollView.getChildAt(0)).getChildAt(0).getMeasuredHeight();
        }
    }

    /** Brings the bottom add-to-cart button back after the page scrolled up. */
    public static final class AtcRevealRunnable implements Runnable {
        public final ProductDetailPageBaselineActivity activity;
        public final int action;

        public AtcRevealRunnable(ProductDetailPageBaselineActivity activity, int action) {
            this.activity = activity;
            this.action = action;
        }

        @Override
        public final void run() {
            // The bar is set visible without checking shouldATCBottomVisible again.
            showAtcBottomButton(activity);
        }
    }

    /** Once the added-to-cart overlay is laid out, its product image starts shrinking. */
    public static final class CartTransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        public final ProductDetailPageBaselineActivity activity;
        public final int cartQuantity;
        public final View transitionView;

        public CartTransitionPreDrawListener(ProductDetailPageBaselineActivity activity, int cartQuantity, View transitionView) {
            this.activity = activity;
            this.cartQuantity = cartQuantity;
            this.transitionView = transitionView;
        }

        @Override
        public final boolean onPreDraw() {
            // Removing itself first makes the listener run once, and returning true lets the
            // current frame draw.
            activity.emptyLayout.getViewTreeObserver().removeOnPreDrawListener(this);
            animateAddToCartImage(activity, cartQuantity, transitionView);
            return true;
        }
    }

    /** After the shrink, the image flies out towards the cart 500 ms later. */
    public static final class CartAnimatorListener extends AnimatorListenerAdapter {
        public final ProductDetailPageBaselineActivity activity;
        public final int cartQuantity;
        public final View transitionView;

        public CartAnimatorListener(ProductDetailPageBaselineActivity activity, int cartQuantity, View transitionView) {
            this.activity = activity;
            this.cartQuantity = cartQuantity;
            this.transitionView = transitionView;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            // After a 500 ms pause, the cart count travels on as animateViewOut's swipeState.
            new Handler().postDelayed(() -> animateViewOut(activity, cartQuantity, transitionView), 500L);
        }
    }

    /** When the image has flown out, the overlay is removed and the cart count shows the new quantity. */
    public static final class SwipeOutAnimatorListener extends AnimatorListenerAdapter {
        public final ProductDetailPageBaselineActivity activity;
        public final View view;
        public final int cartQuantity;

        public SwipeOutAnimatorListener(ProductDetailPageBaselineActivity activity, View view, int cartQuantity) {
            this.activity = activity;
            this.view = view;
            this.cartQuantity = cartQuantity;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            ((LinearLayout) activity.findViewById(R.id.plpForegroundTransitionWrapper)).removeView(view);
            // A count of zero or less, such as the -1 that slows the animation, leaves the cart
            // badge as it is.
            if (cartQuantity > 0) {
                CartQuantityManager.setCartQuantity(cartQuantity, activity);
                activity.updateCartQuantity(cartQuantity);
            }
        }
    }

    /**
     * The size section slid in: its list is sized (unless a size is already chosen), the title
     * set, and the first opening tracked as a select-size click.
     */
    public static final class SlideAnimatorListener extends AnimatorListenerAdapter {
        public final ProductDetailPageBaselineActivity activity;
        public final boolean slideUp;

        public SlideAnimatorListener(ProductDetailPageBaselineActivity activity, boolean slideUp) {
            this.activity = activity;
            this.slideUp = slideUp;
        }

        @Override
        public final void onAnimationStart(Animator animation) {
            // Sizing runs only for products with sizes when no size is chosen yet. slideUp, true
            // when opened from the bottom button, picks the lower height cap.
            if (!activity.hasNoSizes && activity.mAdapter != null && TextUtils.isEmpty(activity.mAdapter.getSelectedSize())) {
                showSoldOutMessage(activity, slideUp);
            }
            if (slideUp) {
                activity.selectSizeText.setText(R.string.size);
            } else {
                promptSizeSelection(activity);
            }
            activity.binding.listContent.contentContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            // select_size_clicked is sent on the first opening only.
            if (!activity.hasSelectedSizeFilter) {
                activity.hasSelectedSizeFilter = true;
                activity.trackSelectSizeClicked(slideUp, false);
            }
        }
    }

    /** Once both page components are in, the product list is shown and enabled. */
    public static final class PdpRunnable implements Runnable {
        public final ProductDetailPageBaselineActivity activity;
        public final int action;

        public PdpRunnable(ProductDetailPageBaselineActivity activity, int action) {
            this.activity = activity;
            this.action = action;
        }

        @Override
        public final void run() {
            activity.binding.productDetailList.setVisibility(View.VISIBLE);
            activity.binding.productDetailList.setEnabled(true);
        }
    }

    /**
     * Reply to the notify-me request (a sold-out product without sizes is added to the notify
     * list): on success a note, the event, and the page closes with result 1002; a refusal shows
     * the server's message and clears the sold-out selection; failures close the page.
     */
    public static final class WishlistCallback extends HSRetrofitCallback<ActionResponse> {
        public final ProductDetailPageBaselineActivity activity;

        public WishlistCallback(ProductDetailPageBaselineActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Response<ActionResponse> response) {
            activity.dismissProgress();
            // An unsuccessful reply takes the failure path, which closes the screen with result
            // 1002.
            if (response == null || !response.isSuccessful()) {
                onFailure(null);
                return;
            }
            ActionResponse body = response.body();
            if (body != null && "success".equalsIgnoreCase(body.action)) {
                in.zennobex.android.components.toast.ToastUtils.showSnackbarIfAllowed(activity.getApplicationContext(), 2, activity.getString(R.string.added_to_wishlist_text));
                activity.setResult(1002);
                try {
                    if (activity.productResponse != null || activity.selectedSku != null) {
                        AnalyticsHelper.getInstance().trackEvent("product_added_to_notifylist", activity.getAnalyticsParams(), true, true);
                    }
                } catch (Exception e) {
                    CrashLogger.logException(e);
                }
                activity.finish();
                return;
            }
            if (body != null) {
                DialogUtil.showSingleButtonDialogForResult(activity, body.message, null);
            }
            // A refused request keeps the screen open, shows the server's message when there is a
            // body, and drops a sold-out size choice.
            activity.clearUnavailableSelection();
        }

        @Override
        public void onFailure(Throwable t) {
            activity.dismissProgress();
            activity.setResult(1002);
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    /** Reply to adding the product to the wishlist: the heart fills, the count grows and the id is kept. */
    public static final class AddToWishlistCallback extends HSRetrofitCallback<in.zennobex.android.api.response.WishListResponse> {
        public final ProductDetailPageBaselineActivity activity;
        public final ProductDetailResponse detailResponse;

        public AddToWishlistCallback(ProductDetailPageBaselineActivity activity, ProductDetailResponse detailResponse) {
            this.activity = activity;
            this.detailResponse = detailResponse;
        }

        @Override
        public void onResponse(Response<in.zennobex.android.api.response.WishListResponse> response) {
            if (response != null && response.isSuccessful()) {
                activity.updateWishListIcon(true);
                WishlistCounter.increment();
                // The returned wishlist item id is stored, so a later toggle can remove this
                // entry.
                if (response.body() != null && detailResponse != null) {
                    detailResponse.wishlistId = response.body().wishlistItemId;
                }
                return;
            }
            onFailure(null);
        }

        @Override
        public void onFailure(Throwable t) {
            in.zennobex.android.components.toast.ToastUtils.showSnackbarIfAllowed(activity.getApplicationContext(), 2, activity.getString(R.string.wishlist_not_done));
        }
    }

    /** Reply to removing the product from the wishlist: the heart empties. */
    public static final class RemoveFromWishlistCallback extends HSRetrofitCallback<ActionResponse> {
        public final ProductDetailPageBaselineActivity activity;

        public RemoveFromWishlistCallback(ProductDetailPageBaselineActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Response<ActionResponse> response) {
            // Only a successful reply empties the heart. Any other reply shows the not-removed
            // message.
            if (response != null && response.isSuccessful()) {
                activity.updateWishListIcon(false);
                return;
            }
            onFailure(null);
        }

        @Override
        public void onFailure(Throwable t) {
            in.zennobex.android.components.toast.ToastUtils.showSnackbarIfAllowed(activity.getApplicationContext(), 2, "Item not removed from Wishlist. Please try again.");
        }
    }
}
