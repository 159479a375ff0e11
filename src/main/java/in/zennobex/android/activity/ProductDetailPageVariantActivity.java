package in.zennobex.android.activity;

import android.animation.TimeInterpolator;
import in.zennobex.android.activity.parent.BottombarNavigationActivity;
import in.zennobex.android.fragment.ProductAttributeListFragment;
import in.zennobex.android.adapter.ProductAttributeAdapter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.util.Range;
import android.view.GestureDetector;
import android.view.TouchDelegate;
import android.view.View;
import in.zennobex.android.util.ui.DisplayScaleUtil;
import android.view.animation.Animation;
import android.animation.LayoutTransition;
import android.widget.ExpandableListView;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.perf.metrics.Trace;
import in.zennobex.android.R;
import in.zennobex.android.abtest.AbTestHelper;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.activity.parent.NewCartMenuActivity;
import in.zennobex.android.adapter.SkuSelectAdapter;
import in.zennobex.android.interfaces.TabMarkerCallback;
import in.zennobex.android.adapter.SkuSizePickerAdapter;
import in.zennobex.android.adapter.DeliveryMessageAdapter;
import in.zennobex.android.adapter.ProductImageCarouselAdapter;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.adapter.RecommendationAdapter;
import in.zennobex.android.analytics.AnalyticsHelper;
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
import in.zennobex.android.core.util.ViewUtils;
import in.zennobex.android.databinding.PdpLayoutBinding;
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
import in.zennobex.android.common.helper.ScreenMetrics;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AlphaAnimation;
import android.widget.RadioButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.tabs.TabLayout;
import in.zennobex.android.api.response.AddToCartResponse;
import in.zennobex.android.api.response.ProductAttributes;
import in.zennobex.android.application.CartQuantityManager;
import in.zennobex.android.db.PreferenceHelper;
import in.zennobex.android.components.util.WishlistCounter;
import in.zennobex.android.service.applaunch.CustomerInfoWorker;
import in.zennobex.android.util.AppUtils;
import retrofit2.Response;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.util.CrashLogger;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.ViewTreeObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import in.zennobex.android.analytics.CommonPropertiesHelper;
import in.zennobex.android.animhelper.AnimationHelper;
import in.zennobex.android.api.factory.ProductApiFactory;
import in.zennobex.android.api.response.PromoDetailResponse;
import in.zennobex.android.core.util.CtrStore;
import in.zennobex.android.util.autocomplete.SearchSuggestionItem;
import java.text.SimpleDateFormat;
import java.util.Locale;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.ViewGroup;
import in.zennobex.android.api.factory.BoutiquePLPApiFactory;
import in.zennobex.android.api.factory.ShoppingCartApiFactory;
import in.zennobex.android.api.model.PinCodeCheckResponse;
import in.zennobex.android.common.helper.FlowTracker;
import in.zennobex.android.model.UserStatus;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import android.net.Uri;
import android.os.Bundle;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.model.SearchParameters;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.util.StringHelpers;
import in.zennobex.android.model.ProductDes;
import in.zennobex.android.util.DeepLinkHelper;
import in.zennobex.android.ui.promos.ui.PromosActivity;
import android.graphics.Point;
import android.view.Display;
import android.widget.AbsListView;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import in.zennobex.android.components.util.SearchResourcesManager;
import in.zennobex.android.util.ScreenIdTracker;
import in.zennobex.android.model.CrashAnalyticsInfo;
import in.zennobex.android.util.ui.CarouselUtil;
import android.view.Menu;
import android.view.MenuItem;
import com.google.firebase.appindexing.internal.zzc;
import in.zennobex.android.animhelper.ViewAnimations;
import android.util.DisplayMetrics;
import androidx.fragment.app.FragmentActivity;
import in.zennobex.android.activity.customerinfo.LoginActivity;
import in.zennobex.android.api.factory.WishListApiFactory;
import in.zennobex.android.util.DialogUtil;


@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageVariantActivity extends NewCartMenuActivity implements View.OnClickListener,
        MemoryMonitor.MemoryListener, CartActionListener, HorizontalScrollListener.HorizontalScrollCallback,
        ScrollTrackingHelper.DepthCalculator, GestureDetector.OnGestureListener, RecyclerView.OnItemTouchListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Carousel names. onCarouselScrolled and startPDP compare incoming names against the same text
     * written as literals, ignoring case.
     */
    private static final String PEOPLE_ALSO_LIKE_CAROUSEL = "peopleAlsoLikeCarousel";
    private static final String RECO_CAROUSEL = "RecoCarousel";
    private static final String SELECT_SIZE_LOCATION = "Select Size";

    /**
     * The size-sheet and add-to-cart animations use this same 350 ms duration, written as literal
     * values.
     */
    private static final int ANIM_DURATION = 350;
    /**
     * One shared decelerating interpolator, used both by the size sheet's slide-in and by the
     * add-to-cart shrink.
     */
    private static final TimeInterpolator sDecelerator = new DecelerateInterpolator();
    private static final String TAG = "ProductDetailPageVariantActivity";
    private ConstraintLayout ageSizePickerLayout;
    private TextView sizeChartTextAgePicker;
    private RecyclerView ageSizePickerView;
    /**
     * Built once by setupAgeSizePicker; while it is non-null, later calls keep the first list.
     * onAddToCartSuccess scrolls it to the SKU just added and marks that position.
     */
    private SkuSelectAdapter ageSizePickerAdapter;
    /**
     * Adapter of the size sheet's list. The detail reply creates it only when a size must be
     * chosen (skuLookupDone false), so it stays null for one-size products.
     */
    private SkuSizePickerAdapter sizePickerAdapter;
    /**
     * One listener instance serves both the size sheet and the horizontal age-size picker, so a
     * pick in either runs the same selection path into refreshSkuDetails.
     */
    private final SizeSelectedListener sizeSelectedListener = new SizeSelectedListener();
    /**
     * Set when the user picks a size or when a remembered in-stock size is preselected; cleared by
     * clearUnavailableSelection. It gates the buttons in showSizePicker, the SKU sent by
     * toggleWishlist and several branches of handleBuyNowClick.
     */
    private boolean hasSelectedSku;


    /**
     * Add-to-cart label, read once in onCreate. It is put back on the buttons when a selection is
     * cleared or the product cannot be bought.
     */
    private String bottomButtonText;
    private String boutiqueId;
    private Button buyNowButton;
    private LinearLayout atcLayout;
    /**
     * Login retry flags. fromLogin marks that a login screen was opened for an action. Once the
     * user is logged in, onResume replays add to cart when loggedInFromCart is true, otherwise the
     * reminder when fromLoginForReminder is set, otherwise the notify-me add.
     */
    private boolean fromLogin = false;
    private boolean isInternationalPreorder;
    private String mBoutiqueNameForReminder;
    private Button atcButton;
    /**
     * The "canWishlist" intent extra, 0 when absent. A value of 1 suppresses the countdown and
     * changes the no-size dialog text; 0 together with a zero quantity disables all buy buttons in
     * bindProductDetails.
     */
    private int canWishListFromIntent;
    private CardView recommendedBoutiqueContainer;
    private NetworkImageView recommendedBoutiqueImage;
    private TextView recommendedBoutiqueName;

    /**
     * Measured height of the scroll view's second row, the footer. It is refreshed on every page
     * scroll and is the upper end of the window in which the selected attribute tab loads its next
     * page.
     */
    private int footerViewHeight;
    public CustomProgressbar eddProgressBar;
    /**
     * Measured height of the scroll view's first row, the product list, refreshed on every scroll
     * and by PdpDelayedAction. Scrolling to or past it shows the sticky bar, and a tab pick made
     * from the sticky bar scrolls back to it.
     */
    private int listViewHeight;
    private Trace pdpTrace;
    private String screenId;
    /**
     * Running total of all SKUs' stock, added to in trackProductViewed and starting at zero. A
     * total from 1 to 3 is reported as low inventory.
     */
    private int qtyCounter = 0;
    /**
     * Presale flag copied from the product in updateDeliveryInfo and handed to the delivery
     * message adapter together with the estimate colours.
     */
    private int preSale;
    private String productShippingInfo;
    public RelativeLayout eddDropdownLayout;
    public RelativeLayout deliveryInfoContainer;
    public UnScrollRecyclerView deliveryMessagesList;
    private DeliveryMessageAdapter deliveryMessagesAdapter;
    /**
     * Reused list behind the delivery messages view; updateDeliveryInfo clears and refills it on
     * each call.
     */
    private List<DeliveryMessage> deliveryMessages;
    private LinearLayout recommendationsTitleContainer;
    private LinearLayout productRecommendationsContainerLayout;
    private TextView wishlistTextView;
    private TextView seeSimilarTextView;
    public CustomTextView deliveryTitleView;
    public CustomTextView deliverySubtitleView;
    public CustomTextView pinCodeView;
    public CustomTextView checkPinCodeView;

    private ImageView wishListIcon;


    private LinearLayout wishListIconLayout;


    private PdpLayoutBinding binding;

    /**
     * The product detail reply, set by ProductDetailCallback. Most methods read it without a null
     * check, so they expect to run after that reply has arrived.
     */
    public ProductDetailResponse productDetail;

    /**
     * SKU whose price, stock and delivery are shown. It is chosen by the detail reply or
     * applyProductDetails, replaced by SizeSelectedListener, and set to null by
     * clearUnavailableSelection.
     */
    public ProductDetailResponse.SimpleSku selectedSku;

    public PromoDetailResponse promoResponse;


    private TextView recommendationTitle;
    /**
     * True when populateProductAttributes added at least one attribute tab.
     */
    private boolean showingProductAttributes = false;
    /**
     * Read by fadeInProductList, where it triggers the scroll to recommendations, and by
     * showSizeContainer, where it allows the sold-out-size message.
     */
    private boolean showingProductRecommendation = false;


    private Vibrator myVib;
    /**
     * Filter label. It is passed as the item name when scrolling to recommendations and sent as
     * reco_filter, with "none" sent when it is empty.
     */
    private String recoFilter = "";
    /**
     * True while the size sheet is open. The bottom buttons then keep the mode stored in
     * isFromBuyNowBtn, and setSoldOutState keeps the wishlist button visible.
     */
    private boolean fromPicker = false;
    /**
     * Whether the current purchase flow started from buy now. handleBuyNowClick sets it and
     * hideSizePicker resets it.
     */
    private boolean isFromBuyNowBtn = false;
    private GestureDetectorCompat gestureDetectorCompat;
    private boolean fromLoginForReminder = false;
    private boolean loggedInFromCart = true;
    private String pdpTitle = "";

    /**
     * Delivery estimate cache filled by updateDeliveryInfo. Product-level values are copied first,
     * then a given SKU's message, prefix and colours replace them.
     */
    private String edd;
    private String preorderInfo;
    private String preorderAction;
    private String pinCode;
    private String eddTextColor;
    private String eddSuffix;
    private String eddPrefix;
    private String eddColor;
    /**
     * Set by onPinCodeChecked. The next updateDeliveryInfo hides the messages behind the progress
     * bar for 300 ms and then clears it.
     */
    private boolean eddChanged;
    private boolean showPinCodeBasedEdd;

    private RelativeLayout productDetailsLayout;
    private ImageView productDetailsIv;
    private TextView productDetailsTv;


    private boolean serviceable;
    /**
     * Read by updateDeliveryInfo. With the size dropdown on and a SKU given, the SKU's own
     * delivery message is appended and the dropdown row is shown.
     */
    private boolean isReturnInfoDifferentForSKUs;

    /**
     * Category recommendation rows. A click on a recommended category reads the searchParams and
     * name of the row at the tapped position.
     */
    private ProductRecommendationResponse listItemsRecommendationResponse;
    /**
     * Recommendation sections whose section and subsection names feed order attribution when a
     * recommendation is opened.
     */
    private RecommendationSectionResponse recommendationSectionResponse;

    // Views for PDP Recommendations
    private RecommendationAdapter mRecommendedProductsAdapter;
    /**
     * Main recommended-products reply. Its presence gates the delivery refresh in
     * onSizePickerDismissed, the scroll-tracking setup, and the boutique and product clicks.
     */
    private ProductRecommendationResponse mProductRecommendationResponse;
    /**
     * Number of page components; onPageComponentReady compares against the literal 2.
     */
    final private int PAGE_TOTAL_COMPONENTS = 2;
    /**
     * Scroll tracker of the main carousel. It is created on the first touch scroll of the list and
     * cleared in onBackPressed after its event is sent.
     */
    private ScrollTrackingHelper mScrollHelper;

    // View and data for People also like
    private LinearLayout peopleAlsoLikeRecommendationsLayout;
    private LinearLayout peopleAlsoLikeRecommendationContainer;
    private TextView peopleAlsoLikeRecommendationsTitle;
    private RecyclerView peopleAlsoLikeHorizontalScrollView;
    private HorizontalScrollListener peopleAlsoLikeRecyclerItemScrollListener;
    private RecommendationAdapter peopleAlsoLikeRecommendedProductsAdapter;
    private ProductRecommendationResponse peopleAlsoLikeProductRecommendationResponse;
    /**
     * Set at the first touch scroll. Together with the data model and showPeopleAlsoLikeCarousel,
     * it decides whether onBackPressed sends and pops the people-also-like scroll event.
     */
    private boolean peopleAlsoLikeScrollEventStarted = false;
    /**
     * Fixed per instance by the initializer below. When false, every people-also-like tracking
     * path is skipped.
     */
    private boolean showPeopleAlsoLikeCarousel;

    /**
     * Count of components reported ready; the list is revealed when the count reaches exactly 2.
     */
    private int pageComponentsCount = 0;
    /**
     * imageCount holds the number of product images in the detail reply, counted before
     * setupImagePager may add a page. It is sent as image_count and passed to the recommendation
     * click event.
     */
    private int imageCount = 0, totalRecosRequired = 0, recoCounter = 0;

    private String mScreenName = "PDP";
    /**
     * From the INTENT_EXTRA_ID extra, -1 when absent; used for every product request and event on
     * this screen.
     */
    private int mProductId;
    /**
     * Starts as the "quantity" extra (default 1) and becomes the total stock once the detail reply
     * calls setQuantity. buildAnalyticsMap multiplies it by the price for the subtotal.
     */
    private int quantity;
    private int productID;
    private ProductAttributesListResponse mProductAttributesResponse;
    /**
     * User type handed in for the next add to cart. Both AddToCartCallback paths reset it to null,
     * so it applies to one request.
     */
    private String getAddToCartUserType = null;

    private AutoScrollPager autoScrollPager;
    private ProductImageCarouselAdapter pdpImageHeaderLoopingAdapter;
    private ProductDetailAdapter mAdapter;
    /**
     * Dot indicator with one radio button per pager page. setupImagePager rebuilds it and
     * selectPointIndicator checks it.
     */
    private RadioGroup mPoints;
    /**
     * Scroll event model of the main carousel. It is pushed on ScrollTrackerStack when tracking
     * starts and popped in onBackPressed.
     */
    private ScrollEventDataModel mHorizontalScrollData;
    // For scroll events for horizontal carousels
    private ScrollTrackingHelper peopleAlsoLikeScrollHelper;
    private ScrollEventDataModel peopleAlsoLikeScrollData;

    /**
     * Attribution segment values added to each carousel scroll event; replaced in onCreate with
     * the values from OrderAttributionHelper.
     */
    private Map<String, Object> localAttributionDataForScroll = new HashMap<>();
    /**
     * Listing name from the intent, sent as plp_name on scroll events when not empty.
     */
    private String plpNameForScrollEvent = "";
    /**
     * Set at the first touch scroll of the list, so the main carousel tracking is set up once.
     * onBackPressed sends its event only when this is set.
     */
    private boolean scrollEventStarted = false;
    private RecyclerView mHorizontalScrollRecyclerView;

    /**
     * App-wide app-events logger, taken from the application object when the screen is
     * constructed.
     */
    private FacebookEventLogger facebookAppEventsHelper = HsApplication.getInstance().facebookAnalytics;
    /**
     * The product's SKU list. setSkus stores the same list object as productDetail.simpleSkus, so
     * changes to the isSelected flags are seen through both.
     */
    private List<ProductDetailResponse.SimpleSku> mSkus;
    private TextView seeAllPromo;

    private RelativeLayout similarTag;
    private RelativeLayout promoLayout;
    private TextView restTime;
    /**
     * True from onCreate until a size is picked. While it is true and the dropdown is on, per-size
     * estimates are not put at the top of the delivery list.
     */
    private boolean showSizePicker;
    /**
     * True when the product has one SKU sized "one size" or without a size. That SKU is then
     * selected directly and no size UI is shown.
     */
    private boolean skuLookupDone;
    /**
     * True when the SKUs' stock adds up to zero in the detail reply.
     */
    private boolean isSoldOut;
    private boolean hasSizeChart;
    /**
     * When set, applyProductDetails treats a sold-out product that needs a size choice as
     * notify-able.
     */
    private boolean canWishListOverride;
    /**
     * True when the product is sold out but can be wishlisted for notification. The buttons then
     * read add to wishlist, and a click sends the notify-me add.
     */
    private boolean isWishListed;
    private boolean isSkuInStock;
    /** Category and sub-category ids from the intent; also the key of the saved size. */
    private String categoryId;
    private String subCategoryId;
    /* Size select views (pdp_pop_layout) */
    private View blankFrame;
    private RelativeLayout sizeSelectContainer;
    /**
     * Size list height in dp. showSizeContainer computes it and converts it to pixels with the
     * screen density.
     */
    private int sizePickerHeight;
    /**
     * Set by bindProductDetails when any SKU is sold out and wishlistable. updateBuyNowButton then
     * hides buy now when such a SKU is selected.
     */
    private boolean isNotifyEnabled;
    /**
     * Quantity sent with add to cart. bindProductDetails sets it to 1 for an in-stock selected
     * SKU, and handleBuyNowClick refuses to add when it is -1.
     */
    private int selectedIndex;
    private TextView notifyMeText;
    private RecyclerView sizeList;
    private TextView sizeText;
    private TextView viewSizeChartText;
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
    private final ArrayList<String> addedSkuIds = new ArrayList<>();
    /**
     * Whether sizes are chosen from a dropdown row in the delivery section. It changes which
     * delivery messages and rows updateDeliveryInfo shows.
     */
    private boolean showSizePickerDropdown;
    private String sizePickerDropdownLabel;
    /**
     * Size value of the picked SKU. When it is empty no size was picked, and the price block shows
     * the product's price range.
     */
    private String selectedSize;
    /**
     * Position of the selected attribute tab; onPageScrolled loads further pages only for tabs
     * after the first.
     */
    private int selectedTabPosition;
    private String similarRecoType;
    private long boutiqueRestTime;


    private View header;
    private TextView productName;
    private TextView shopCollection;
    /**
     * Dim background of the add-to-cart overlay, kept so animateViewOut can fade its alpha to 0.
     */
    private ColorDrawable transitionWrapperBackground;

    private CardView remainingTime;
    private RecommendationAdapter shopAlikeProductsAdapter;
    private RecyclerView shopAlikeProductsCarsousel;
    private LinearLayout recommendedCategoryLayout;
    /**
     * Whether the bottom buttons may show. onPageScrolled clears it while the in-page buttons or
     * the sticky bar are on screen, and sets it again on an upward scroll.
     */
    private boolean shouldATCBottomVisible = true;

    private EnterPinCodeFragment enterPinCodeFragment;

    /**
     * Set the first time the size sheet finishes opening, so the select_size_clicked event for
     * opening the sheet is sent once per screen.
     */
    private boolean hasSelectedSizeFilter = false;

    private String fromPlp = "";
    /**
     * The "isUpcoming" extra. It hides prices, turns the buttons into notify me, and replaces the
     * attribute request with a direct component report.
     */
    private boolean isFromUpcoming = false;

    private ProductDetailsBottomSheet productDetailsFragment;

    private TextView retailPrice;
    private TextView regularPrice;

    /**
     * Tracking toggle per attribute tab tag, maintained by AttributeTabListener.
     */
    public final HashMap<String, Boolean> booleanFlagMap = new HashMap<>();

    private HorizontalScrollListener recyclerItemScrollListener;
    private ProductAttributeAdapter attributeListPagerAdapter;
    private RelativeLayout pincodeInfoLayout;
    private TextView soldOutPrompt;
    private TextView soldOutBadge;

    /**
     * Ensures product_reco_viewed is sent only once, at the first scroll past the product list.
     */
    private boolean productRecoViewed = false;
    private LinearLayout soldOutSizeMessageContainer;

    /**
     * Order attribution that was current when the screen was created. onResume sets it as current
     * again each time the screen returns.
     */
    private AttributionData localAttributionData;
    /**
     * Source sent as addFrom: the intent's reco extra when present, otherwise the last screen name
     * from FlowTracker.
     */
    private String localAddFrom;
    /**
     * Source details sent as addFromDetails and in events. addToCart logs a NullPointerException
     * when this is null.
     */
    private String localAddFromDetails;
    public CustomTextView checkPinCodeTextView;
    public CustomTextView customTextViewSecond;
    public CustomTextView customTextViewThird;
    public CustomTextView customTextViewFourth;
    public CustomTextView deliveryToPinCodeTextView;
    public CustomTextView selectedSizeTextView;
    public CustomTextView eddDropdownLabel;

    private static final String PRODUCT_ID = "productId";
    private static final String PRICE = "price";
    private static final String REDIRECT_ADD_TO_WISHLIST_FROM_PLP = "REDIRECT_ADD_TO_WISHLIST_FROM_PLP";
    {
        // Runs for each instance before the constructor body, so the people-also-like flag is read
        // once from the baseline screen and kept for this screen's life. The result of the
        // helper's getInstance call is not kept.
        AbTestHelper.getInstance();
        showPeopleAlsoLikeCarousel = !in.zennobex.android.activity.parent.ProductDetailPageBaselineActivity.isPeopleAlsoLikeHidden();
    }

    /**
     * Stores the attribute-tab reply that populateProductAttributes and onPageScrolled read.
     */
    public static void setProductAttributesResponse(ProductDetailPageVariantActivity activity,
            ProductAttributesListResponse mProductAttributesResponse) {
        activity.mProductAttributesResponse = mProductAttributesResponse;
    }

    /**
     * Runs when the blank frame above the size sheet is tapped. Delivery info is refreshed only
     * once recommendations have loaded and a SKU is selected. Afterwards the header container and
     * button follow shouldATCBottomVisible, on top of the visibility hideSizePicker just set.
     */
    public static void onSizePickerDismissed(ProductDetailPageVariantActivity activity) {
        activity.fromPicker = false;
        // The size picker slides down out of view, and its buttons are enabled again.
        activity.hideSizePicker(false);
        if (activity.mProductRecommendationResponse != null) {
            ProductDetailResponse.SimpleSku sku = activity.selectedSku;
            if (sku != null) {
                activity.updateDeliveryInfo(activity.productDetail, sku);
            }
        }
        if (activity.shouldATCBottomVisible) {
            activity.binding.headerContent.container.setVisibility(View.VISIBLE);
            activity.binding.headerContent.button.setVisibility(View.VISIBLE);
        } else {
            activity.binding.headerContent.container.setVisibility(View.GONE);
            activity.binding.headerContent.button.setVisibility(View.GONE);
        }
    }

    /**
     * Raw list parameter. The detail reply passes body.simpleSkus, so mSkus and
     * productDetail.simpleSkus are the same list.
     */
    public static void setSkus(ProductDetailPageVariantActivity activity, List mSkus) {
        activity.mSkus = mSkus;
    }

    /**
     * Scrolls the list, in 100 ms, to two rows past its section count (e.g. 4 sections give
     * position 6). The similar-tag fade is posted to run 100 ms later.
     */
    public static void scrollToRecommendations(ProductDetailPageVariantActivity activity) {
        final int nextGroup = activity.mAdapter.getSectionCount() + 2;
        activity.binding.productDetailList.smoothScrollToPositionFromTop(nextGroup, 0, 100);
        activity.binding.productDetailList.postDelayed(new SimilarTagRunnable(activity), 100L);
    }

    public static void setPdpTitle(ProductDetailPageVariantActivity activity, String pdpTitle) {
        activity.pdpTitle = pdpTitle;
    }

    /**
     * Jumps to the top with zero duration; 50 ms later ScrollToTopRunnable smooth-scrolls to
     * position 0.
     */
    public static void scrollToTop(ProductDetailPageVariantActivity activity) {
        activity.binding.productDetailList.smoothScrollToPositionFromTop(0, 0, 0);
        activity.binding.productDetailList.postDelayed(new ScrollToTopRunnable(activity), 50L);
    }

    public static void markPeopleAlsoLikeScrollStarted(ProductDetailPageVariantActivity activity) {
        activity.peopleAlsoLikeScrollEventStarted = true;
    }

    // Keeps the sticky tab strip aligned with the tab strip in the page header
    public static void syncStickyTabsScroll(ProductDetailPageVariantActivity activity) {
        PdpLayoutBinding binding = activity.binding;
        binding.scrollContent.tabs.setScrollX(binding.footerContent.footerBinding.tabs.getScrollX());
    }

    public static void setProductShippingInfo(ProductDetailPageVariantActivity activity, String productShippingInfo) {
        activity.productShippingInfo = productShippingInfo;
    }

    /**
     * Called by StickyTabsScrollSync on API 23 and up with the in-page strip's new horizontal
     * offset.
     */
    public static void setStickyTabsScrollX(ProductDetailPageVariantActivity activity, int scrollX) {
        activity.binding.scrollContent.tabs.setScrollX(scrollX);
    }

    public static void setQuantity(ProductDetailPageVariantActivity activity, int quantity) {
        activity.quantity = quantity;
    }

    // Keeps the header tab strip aligned with the sticky tab strip
    public static void syncHeaderTabsScroll(ProductDetailPageVariantActivity activity) {
        PdpLayoutBinding binding = activity.binding;
        binding.footerContent.footerBinding.tabs.setScrollX(binding.scrollContent.tabs.getScrollX());
    }

    public static void setRecoFilter(ProductDetailPageVariantActivity activity, String recoFilter) {
        activity.recoFilter = recoFilter;
    }

    /**
     * Fades the list in over 50 ms and enables it at once. When showingProductRecommendation is
     * set, the scroll to the recommendations starts 250 ms later.
     */
    public static void fadeInProductList(ProductDetailPageVariantActivity activity) {
        activity.binding.productDetailList.animate().setDuration(50L)
                .setInterpolator(new DecelerateInterpolator()).alpha(1.0F).start();
        if (activity.showingProductRecommendation) {
            activity.binding.productDetailList.postDelayed(new ShowRecommendationsRunnable(activity), 250L);
        }
        activity.binding.productDetailList.setEnabled(true);
    }

    public static void markScrollEventStarted(ProductDetailPageVariantActivity activity) {
        activity.scrollEventStarted = true;
    }

    /**
     * The rectangle starts empty at 0,0 and grows by delta on each side, so it spans -delta to
     * delta around the header's top-left corner in header coordinates. For example, density 2
     * gives delta 48 and bounds -48,-48,48,48. Touches inside it are passed to the similar tag.
     */
    public static void expandSimilarTagTouchArea(ProductDetailPageVariantActivity activity) {
        final int delta = (int) (ScreenMetrics.density * 24.0);

        Rect rect = new Rect();
        rect.left -= delta;
        rect.right += delta;
        rect.top -= delta;
        rect.bottom += delta;

        TouchDelegate touchDelegate = new TouchDelegate(rect, activity.similarTag);
        activity.header.setTouchDelegate(touchDelegate);
    }

    public static void setSelectedTabPosition(ProductDetailPageVariantActivity activity, int selectedTabPosition) {
        activity.selectedTabPosition = selectedTabPosition;
    }

    public static void setHeaderTabsScrollX(ProductDetailPageVariantActivity activity, int scrollX) {
        activity.binding.footerContent.footerBinding.tabs.setScrollX(scrollX);
    }

    public static void setShowSizePickerDropdown(ProductDetailPageVariantActivity activity,
            boolean showSizePickerDropdown) {
        activity.showSizePickerDropdown = showSizePickerDropdown;
    }

    /**
     * Posts a PdpDelayedAction so listViewHeight is measured after the scroll view's next layout.
     * The action code 1 is stored with the runnable.
     */
    public static void postScrollAction(ProductDetailPageVariantActivity activity) {
        activity.binding.scrollView.post(new PdpDelayedAction(activity, 1));
    }

    public static void setSizePickerDropdownLabel(ProductDetailPageVariantActivity activity,
            String sizePickerDropdownLabel) {
        activity.sizePickerDropdownLabel = sizePickerDropdownLabel;
    }

    /**
     * Shows the sticky header once the list has scrolled past, hides the bottom buttons while the
     * header's add-to-cart button or the sticky header is visible, and notifies the selected tab
     * when the footer is reached.
     */
    public static void onPageScrolled(ProductDetailPageVariantActivity activity, NestedScrollView view, int scrollY,
            int oldScrollY) {
        // Child 0 of the scroll view's column is the product list and child 1 is the footer. Both
        // are re-measured on every scroll, so the thresholds below follow content that loads
        // later.
        activity.listViewHeight = ((LinearLayout) view.getChildAt(0)).getChildAt(0).getMeasuredHeight();
        activity.footerViewHeight = ((LinearLayout) view.getChildAt(0)).getChildAt(1).getMeasuredHeight();
        Log.e("SCROLL", scrollY + " - " + activity.listViewHeight + " " + activity.footerViewHeight);
        // At or past the bottom of the list, the sticky bar shows the product name and first
        // thumbnail. For example, with a 2400 px list, scrollY 2400 shows the bar and 2399 hides
        // it.
        if (scrollY >= activity.listViewHeight) {
            TextView stickyTitle = activity.binding.loaderContent.title;
            TextView productName = activity.productName;
            stickyTitle.setText(productName != null && !TextUtils.isEmpty(productName.getText())
                    ? activity.productName.getText() : "");
            ProductDetailResponse productDetailResponse = activity.productDetail;
            if (productDetailResponse != null) {
                ArrayList<ProductDetailResponse.ImgUrl> imgurls = productDetailResponse.imgurls;
                if (imgurls != null && !imgurls.isEmpty() && activity.productDetail.imgurls.get(0) != null
                        && !TextUtils.isEmpty(activity.productDetail.imgurls.get(0).imgUrlThumbnail)) {
                    activity.binding.loaderContent.image.setImageUrl(
                            activity.productDetail.imgurls.get(0).imgUrlThumbnail, true, false);
                }
            }
            // Sent once per screen. It carries true and the attribute count when an attribute list
            // exists, otherwise false and 0.
            if (!activity.productRecoViewed) {
                HashMap<String, Object> eventData = new HashMap<>();
                eventData.put("product_id", activity.mProductId);
                ProductAttributesListResponse attributesResponse = activity.mProductAttributesResponse;
                if (attributesResponse != null
                        && attributesResponse.getProductRecommendAttributeList() != null
                        && !activity.mProductAttributesResponse.getProductRecommendAttributeList().isEmpty()) {
                    eventData.put("product_attribute_available", Boolean.TRUE);
                    eventData.put("total_product_attributes",
                            activity.mProductAttributesResponse.getProductRecommendAttributeList().size());
                } else {
                    eventData.put("product_attribute_available", Boolean.FALSE);
                    eventData.put("total_product_attributes", 0);
                }
                eventData.put("reco_filter", !TextUtils.isEmpty(activity.recoFilter) ? activity.recoFilter : "none");
                AnalyticsHelper.getInstance();
                AnalyticsHelper.trackEvent("product_reco_viewed", eventData, true, true);
                activity.productRecoViewed = true;
            }
            activity.binding.scrollContent.container.setVisibility(View.VISIBLE);
            activity.binding.loaderContent.card.setVisibility(View.VISIBLE);
        } else {
            activity.binding.scrollContent.container.setVisibility(View.GONE);
            activity.binding.loaderContent.card.setVisibility(View.GONE);
        }
        // Checked in order. The in-page add-to-cart row on screen hides the bottom buttons;
        // otherwise a visible sticky bar hides them; otherwise only an upward scroll (negative
        // delta) re-allows them and reveals them 300 ms later. A downward scroll with neither
        // visible changes nothing.
        if (ViewUtils.isVisibleInScrollView(view, activity.header.findViewById(R.id.pdp_atc_button))) {
            activity.shouldATCBottomVisible = false;
            activity.binding.headerContent.container.setVisibility(View.GONE);
            activity.binding.headerContent.button.setVisibility(View.GONE);
        } else if (activity.binding.loaderContent.card.getVisibility() == View.VISIBLE) {
            activity.shouldATCBottomVisible = false;
            activity.binding.headerContent.container.setVisibility(View.GONE);
            activity.binding.headerContent.button.setVisibility(View.GONE);
        } else if (scrollY - oldScrollY < 0) {
            activity.shouldATCBottomVisible = true;
            new Handler(Looper.getMainLooper()).postDelayed(new AtcRevealRunnable(activity, 1), 300L);
        }
        Log.e("SCROLL", scrollY + " " + activity.listViewHeight + " " + activity.footerViewHeight);
        // A selected tab after the first loads its next page when scrollY is within the 200 px
        // before the footer height, ends included. For example, a 1500 px footer pages for scrollY
        // 1300 to 1500. The fragment is found by the tag "f" plus its position.
        if (new Range<>(activity.footerViewHeight - 200, activity.footerViewHeight).contains(Integer.valueOf(scrollY))
                && activity.selectedTabPosition > 0) {
            ProductAttributeListFragment tabFragment = (ProductAttributeListFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("f" + activity.selectedTabPosition);
            if (tabFragment != null) {
                tabFragment.loadNextPage();
            }
        }
    }

    /**
     * One second after the fade-in ends, SimilarTagStyleRunnable restyles the tag.
     */
    public static void revealSimilarTagDelayed(ProductDetailPageVariantActivity activity) {
        activity.similarTag.postDelayed(new SimilarTagStyleRunnable(activity), 1000L);
    }

    /**
     * Scrolls the page to the top in 500 ms; onCreate binds this to the sticky bar's action.
     */
    public static void smoothScrollPage(ProductDetailPageVariantActivity activity) {
        activity.binding.scrollView.smoothScrollTo(0, 0, 500);
    }

    /**
     * Applies only with the size dropdown: the sheet title asks the user to select a size, and the
     * header container and button are hidden.
     */
    public static void showSizeSelectionPrompt(ProductDetailPageVariantActivity activity) {
        if (activity.productDetail.showSizePickerDropdown) {
            activity.selectSizeText.setText(R.string.selectSize);
            activity.binding.headerContent.container.setVisibility(View.GONE);
            activity.binding.headerContent.button.setVisibility(View.GONE);
            activity.resetBottomPadding();
        }
    }

    /**
     * Shows the header button as buy now. The exception is when notify-me is on and the selected
     * SKU is sold out and wishlistable: the container still shows but the button stays hidden.
     */
    public static void updateBuyNowButton(ProductDetailPageVariantActivity activity) {
        activity.binding.headerContent.button.setText(activity.getString(R.string.buy_now));
        activity.binding.headerContent.container.setVisibility(View.VISIBLE);

        if (activity.isNotifyEnabled) {
            ProductDetailResponse.SimpleSku sku = activity.selectedSku;
            if (sku != null && sku.availableQuantity < 1 && sku.canWishList == 1) {
                activity.binding.headerContent.button.setVisibility(View.GONE);
                return;
            }
        }

        activity.binding.headerContent.button.setVisibility(View.VISIBLE);
    }

    /**
     * Synchronised on the screen, the same lock as onPageComponentReady. Each run pushes a new
     * model on the shared ScrollTrackerStack, and onBackPressed pops one per started carousel, so
     * the list's scroll listener guards this call with peopleAlsoLikeScrollEventStarted.
     */
    public static void setupPeopleAlsoLikeCarousel(ProductDetailPageVariantActivity activity) {
        synchronized (activity) {
            ProductRecommendationResponse recommendationResponse = activity.peopleAlsoLikeProductRecommendationResponse;
            if (recommendationResponse != null) {
                List<ProductRecommendationResponse.RecommendProductDetail> recommendProductDetailList =
                        recommendationResponse.recommendProductDetailList;
                if (recommendProductDetailList != null && !recommendProductDetailList.isEmpty()
                        && activity.showPeopleAlsoLikeCarousel) {

                    activity.peopleAlsoLikeScrollHelper = new ScrollTrackingHelper(activity);
                    activity.peopleAlsoLikeScrollData = new ScrollEventDataModel(
                            "reco_collaborative_products_carousel_scrolled", activity.peopleAlsoLikeScrollHelper);
                    ScrollTrackerStack.getInstance().push(activity.peopleAlsoLikeScrollData);

                    if (activity.peopleAlsoLikeScrollData != null
                            && activity.peopleAlsoLikeRecommendedProductsAdapter != null) {
                        HashMap<String, Object> scrollData = new HashMap<>();
                        // total_tiles is set from the adapter's items here; addScrollEventData
                        // recomputes it before sending.
                        scrollData.put("total_tiles", activity.peopleAlsoLikeRecommendedProductsAdapter.items.size());
                        activity.peopleAlsoLikeScrollData.addAllExtraEventData(scrollData);
                    }
                    // Position 1 is reported as the first scroll; trackPeopleAlsoLikeScroll counts
                    // it only if it lies past the helper's start index.
                    activity.trackPeopleAlsoLikeScroll(1);
                }
            }
        }
    }

    /**
     * True for every group whose type is not 1. ProductDetailGroupClickListener returns this
     * value, so only type 1 groups expand or collapse on a click.
     */
    public static boolean isRegularGroup(ProductDetailPageVariantActivity activity, int groupPosition) {
        return activity.mAdapter.getGroupType(groupPosition) != 1;
    }

    /**
     * Sets up the scroll tracking of the recommended products carousel
     */
    public static void setupRecommendationCarousel(ProductDetailPageVariantActivity activity) {
        // Synchronised on the screen, like the people-also-like setup. It runs only when the reply
        // has recommended products, and pushes one model on ScrollTrackerStack per call.
        synchronized (activity) {
            ProductRecommendationResponse recommendationResponse = activity.mProductRecommendationResponse;
            if (recommendationResponse != null && recommendationResponse.recommendProductDetailList != null
                    && !recommendationResponse.recommendProductDetailList.isEmpty()) {

                activity.mScrollHelper = new ScrollTrackingHelper(activity);
                activity.mHorizontalScrollData = new ScrollEventDataModel("reco_products_carousel_scrolled", activity.mScrollHelper);
                ScrollTrackerStack.getInstance().push(activity.mHorizontalScrollData);

                if (activity.mHorizontalScrollData != null && activity.mRecommendedProductsAdapter != null) {
                    HashMap<String, Object> extraEvents = new HashMap<>();
                    extraEvents.put("total_tiles", activity.mRecommendedProductsAdapter.getItemCount());
                    activity.mHorizontalScrollData.addAllExtraEventData(extraEvents);
                }

                // Counts position 1 as scrolled, provided it lies past the helper's start index
                // and inside the adapter.
                activity.onRecommendedPageScrolled(1);
            }
        }
    }

    /**
     * Fades in the view which has SIMILAR PRODUCTS tag based on an animation
     */
    public static void fadeInSimilarTag(ProductDetailPageVariantActivity activity) {
        // Alpha is set to zero before the view becomes visible, so the tag does not show at full
        // opacity before the 250 ms fade. fillAfter keeps the end state, and the listener then
        // schedules the restyle.
        activity.similarTag.setAlpha(0);
        activity.similarTag.setVisibility(View.VISIBLE);
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(250);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setAnimationListener(new SimilarTagFadeInListener(activity, fadeInAnimation));
        activity.similarTag.startAnimation(fadeInAnimation);
    }

    /**
     * Logs a content view for the selected SKU. Any exception is logged and swallowed, so the
     * detail reply that calls this carries on.
     */
    public static void logFacebookSkuEvent(ProductDetailPageVariantActivity activity) {
        try {
            ProductDetailResponse.SimpleSku sku = activity.selectedSku;
            ProductDetailResponse productDetails = activity.productDetail;
            if (sku != null && productDetails != null) {
                activity.facebookAppEventsHelper.logContentView(sku.skuId, sku.retailPrice, productDetails.brandName, sku.gender, sku.productName);
            }
        } catch (Exception e) {
            CrashLogger.log(e);
        }
    }

    /**
     * Fades the see-similar text out over 250 ms; the listener then hides it and narrows the tag.
     */
    public static void fadeOutSeeSimilarText(ProductDetailPageVariantActivity activity) {
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setDuration(250);
        fadeOutAnimation.setInterpolator(new DecelerateInterpolator());
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setAnimationListener(new SeeSimilarFadeOutListener(activity, fadeOutAnimation));
        activity.seeSimilarTextView.startAnimation(fadeOutAnimation);
    }

    /**
     * Track user click on product attribute tab in pdp page
     */
    public static void trackProductAttributeTabClick(ProductDetailPageVariantActivity activity, ProductAttributes productAttributes) {
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("product_id", activity.mProductId);
        attributes.put("from_location", "Product Attribute");
        attributes.put("from_screen", "Product details");

        // productDetail is read without a null check, so this must run after the detail reply; the
        // tabs only exist from then on.
        if (!TextUtils.isEmpty(activity.productDetail.productTypeName)) {
            attributes.put("product_type", activity.productDetail.productTypeName);
        }

        ProductDetailResponse.SimpleSku sku = activity.selectedSku;
        if (sku != null && !TextUtils.isEmpty(sku.gender)) {
            attributes.put("gender", activity.selectedSku.gender);
        }

        if (productAttributes != null) {
            attributes.put("product_attribute_name", productAttributes.getAttributeName());
            attributes.put("product_attribute_value", productAttributes.getAttributeValue());
        }

        AnalyticsHelper.getInstance().trackEvent("product_attribute_tab_clicked", attributes, true, true);
    }

    /**
     * Select the point indicator
     */
    public static void selectPointIndicator(ProductDetailPageVariantActivity activity, Integer position) {
        // An index past the last dot finds no child and changes nothing; e.g. with 3 dots, index 3
        // is ignored.
        if (activity.mPoints.getChildAt(position) != null) {
            RadioButton radioButton = (RadioButton) activity.mPoints.getChildAt(position);
            radioButton.setChecked(true);
        }
    }

    public static void onAddToCartSuccess(ProductDetailPageVariantActivity activity, AddToCartResponse response, boolean fromBuyNowButton) {
        // save cart item size in cache
        ProductDetailResponse.SimpleSku selectedSku = activity.selectedSku;
        // The added SKU's first size attribute is saved under the category, sub-category and
        // product ids. That is where applyProductDetails later looks for a remembered size to
        // preselect.
        if (selectedSku != null && selectedSku.attrs != null) {
            for (ProductDetailResponse.Attribute attribute : selectedSku.attrs) {
                if (attribute.name.equalsIgnoreCase("size")) {
                    PreferenceHelper.saveSelectedSize(activity.categoryId, activity.subCategoryId, String.valueOf(activity.productDetail.productTypeId), String.valueOf(activity.productDetail.subProductTypeId), attribute.value);
                    break;
                }
            }
        }

        // Errors from the app-events logger are logged and swallowed, so the cart update below
        // still runs.
        try {
            ProductDetailResponse.SimpleSku sku = activity.selectedSku;
            ProductDetailResponse productDetails = activity.productDetail;
            if (sku != null && productDetails != null) {
                activity.facebookAppEventsHelper.logAddToCart(sku.skuId, sku.retailPrice, productDetails.brandName, sku.gender, sku.productName);
            }
        } catch (Exception e) {
            CrashLogger.log(e);
        }

        try {
            // Event failures are caught and logged. default_edd, the pincode ("standard" when none
            // is set) and the source (buy now or add to cart) are sent along with the product map.
            if (activity.productDetail != null || activity.selectedSku != null) {
                HashMap<String, Object> attributes = activity.buildAnalyticsMap();
                attributes.put("default_edd", activity.productDetail.maxDeliveryDays);
                if (activity.productDetail != null && !TextUtils.isEmpty(activity.productDetail.pinCode)) {
                    attributes.put("pincode", activity.productDetail.pinCode);
                } else {
                    attributes.put("pincode", "standard");
                }
                if (fromBuyNowButton) {
                    attributes.put("source", "Buy now");
                } else {
                    attributes.put("source", "Add to cart");
                }

                AnalyticsHelper.getInstance().trackEvent("product_added_to_cart", attributes, true, true);
            }
        } catch (Exception e) {
            CrashLogger.log(e);
        }

        // Resets the cart reply that AppUtils holds.
        AppUtils.setCartResponse(null);

        // This counter goes up only when there is no intent, or when the screen came neither from
        // a listing nor from an external action.
        if (activity.getIntent() == null || (!activity.getIntent().getBooleanExtra("IS_FROM_PLP", false) && !activity.getIntent().getBooleanExtra("EXTERNAL_ACTION", false))) {
            WishlistCounter.increment();
        }

        // update the count
        CartQuantityManager.setCartQuantity(response.cartItemQty, activity);

        String addedToCart = activity.getString(R.string.add_to_cart_transition_added_to_cart_text);
        // Cart count from the reply. The overlay's end listener stores it and updates the badge
        // when it is positive.
        int cartCount = response.cartItemQty;

        // show the transitioning layout
        LinearLayout foregroundWrapper = (LinearLayout) activity.findViewById(R.id.plpForegroundTransitionWrapper);

        // set the background color
        activity.transitionWrapperBackground = new ColorDrawable(0x70000000);
        // The translucent black drawable is also kept on the screen, so animateViewOut can fade
        // its alpha to 0.
        foregroundWrapper.setBackgroundDrawable(activity.transitionWrapperBackground);

        // show our wrapper layout
        foregroundWrapper.setVisibility(View.VISIBLE);

        // load the foreground transition layout
        View foreGroundCartView = activity.getLayoutInflater().inflate(R.layout.plp_add_to_cart_transition_layout, foregroundWrapper, false);
        // The overlay view is added to the wrapper here; AnimationEndListener removes it when the
        // fly-out ends.
        foregroundWrapper.addView(foreGroundCartView);

        ((TextView) (activity.findViewById(R.id.plpAddedToText))).setText(addedToCart);

        // The shrink starts on the next pre-draw, once the overlay has been laid out. The listener
        // removes itself, so the shrink starts only once.
        activity.emptyLayout.getViewTreeObserver().addOnPreDrawListener(new AddToCartPreDrawListener(activity, cartCount, foreGroundCartView));

        // The age picker scrolls to and marks the added SKU; a position of -1 skips this.
        int skuPosition = activity.ageSizePickerAdapter.getSkuPosition(activity.selectedSku);
        if (skuPosition != -1) {
            if (activity.ageSizePickerView.getLayoutManager() != null) {
                activity.ageSizePickerView.getLayoutManager().scrollToPosition(skuPosition);
                activity.ageSizePickerAdapter.updateSelectedPosition(skuPosition);
            }
        }

        // Buy now opens the cart. Add to cart keeps the screen open and switches the buy buttons
        // to read buy now.
        if (fromBuyNowButton) {
            activity.startActivity(AppUtils.getCartIntent(activity, activity.getResources().getString(R.string.buy_now)));
        } else {
            activity.buyNowButton.setText(activity.getString(R.string.buy_now));
            activity.binding.headerContent.button.setText(activity.getString(R.string.buy_now));
        }
        // Both add-to-cart buttons now read go to cart, and the SKU id is remembered, so
        // handleBuyNowClick opens the cart for this SKU instead of adding it again.
        activity.binding.headerContent.bottomButton.setText(activity.getString(R.string.go_to_cart));
        activity.atcButton.setText(activity.getString(R.string.go_to_cart));
        activity.addedSkuIds.add(activity.selectedSku.skuId);
    }

    /**
     * Gets the add to cart button
     */
    public static Button getAtcButton(ProductDetailPageVariantActivity activity) {
        return activity.atcButton;
    }

    /**
     * Shows the size container, sized by the number of skus
     */
    public static void showSizeContainer(ProductDetailPageVariantActivity activity, boolean compactHeight) {
        // the sold out message is shown only when one of several sizes is sold out
        if (!activity.isSoldOut && activity.mSkus != null && activity.mSkus.size() > 1 && activity.showingProductRecommendation) {
            boolean hasSoldOutSize = false;
            for (int i = 0; i < activity.mSkus.size(); i++) {
                if (activity.mSkus.get(i) != null && activity.mSkus.get(i).availableQuantity == 0) {
                    hasSoldOutSize = true;
                    break;
                }
            }
            activity.soldOutSizeMessageContainer.setVisibility(hasSoldOutSize ? View.VISIBLE : View.GONE);
        } else {
            activity.soldOutSizeMessageContainer.setVisibility(View.GONE);
        }

        activity.sizeSelectContainer.setVisibility(View.VISIBLE);
        ProductDetailResponse productDetails = activity.productDetail;
        if (productDetails != null && productDetails.simpleSkus != null && !productDetails.simpleSkus.isEmpty()) {
            // Each sku row is 48 dp tall, capped at 168 dp (compact) or 264 dp; e.g. 4 skus give
            // 192 dp, capped to 168 dp when compact. With no skus the previous sizePickerHeight
            // is kept.
            int height = activity.productDetail.simpleSkus.size() * 48;
            activity.sizePickerHeight = Math.min(height, compactHeight ? 168 : 264);
        }
        // sizePickerHeight is in dp and is scaled by the density; e.g. 168 dp at density 3 is 504
        // px. requestLayout applies the new height.
        activity.sizeSelectContainer.getLayoutParams().height = (int) (ScreenMetrics.density * activity.sizePickerHeight);
        activity.sizeSelectContainer.requestLayout();

        // The size chart link follows the product's hasSizeChart flag, and the notify-me cue is
        // hidden while the sheet opens.
        if (activity.hasSizeChart) {
            activity.viewSizeChartText.setVisibility(View.VISIBLE);
        } else {
            activity.viewSizeChartText.setVisibility(View.GONE);
        }
        activity.notifyMeText.setVisibility(View.GONE);

        ProductDetailResponse.SimpleSku sku = activity.selectedSku;
        // Delivery info is refreshed only when the pin code, the SKU's delivery message and its
        // prefix all exist.
        if (productDetails != null && sku != null && productDetails.pinCode != null && sku.deliveryMsg != null && sku.eddPrefix != null) {
            activity.updateDeliveryInfo(productDetails, sku);
        }
    }

    public static PdpLayoutBinding getBinding(ProductDetailPageVariantActivity activity) {
        return activity.binding;
    }

    /**
     * Populates the product attributes from the product attributes response
     */
    public static void populateProductAttributes(ProductDetailPageVariantActivity activity) {
        try {
            // With no reply the footer hides. Every path, including the catch below, still reports
            // one ready component, so the list can still be revealed.
            if (activity.mProductAttributesResponse == null) {
                activity.binding.footerContent.container.setVisibility(View.GONE);
                activity.onPageComponentReady();
            } else {
                ArrayList<ProductAttributes> attributesList = new ArrayList<>();

                if (activity.mProductAttributesResponse != null) {
                    activity.binding.footerContent.footerBinding.heading.setText(activity.mProductAttributesResponse.getHeader());
                    activity.binding.scrollContent.heading.setText(activity.mProductAttributesResponse.getHeader());
                    // A recommendation title becomes an extra first tab that has only a value, and
                    // the adapter receives the recommendation; the product attribute tabs follow
                    // it. AttributeTabListener maps a tab position p above 0 to attribute p - 1.
                    if (activity.mProductAttributesResponse.getRecommendationAttribute() != null && activity.mProductAttributesResponse.getRecommendationAttribute().getRecommendationTitle() != null) {
                        attributesList.add(new ProductAttributes(null, activity.mProductAttributesResponse.getRecommendationAttribute().getRecommendationTitle(), null));
                        activity.attributeListPagerAdapter.setRecommendation(activity.mProductAttributesResponse.getRecommendationAttribute());
                    }
                    // With attributes, both tab frames show and the headings get no bottom margin.
                    // Without them, the frames hide and the headings keep a 14 dp margin.
                    if (activity.mProductAttributesResponse.getProductRecommendAttributeList() != null && activity.mProductAttributesResponse.getProductRecommendAttributeList().size() > 0) {
                        activity.binding.scrollContent.frame.setVisibility(View.VISIBLE);
                        activity.binding.footerContent.footerBinding.frame.setVisibility(View.VISIBLE);
                        attributesList.addAll(activity.mProductAttributesResponse.getProductRecommendAttributeList());
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params2.bottomMargin = AppUtils.dpToPx(0, activity);
                        activity.binding.scrollContent.heading.setLayoutParams(params2);
                        activity.binding.footerContent.footerBinding.heading.setLayoutParams(params2);
                    } else {
                        activity.binding.scrollContent.frame.setVisibility(View.GONE);
                        activity.binding.footerContent.footerBinding.frame.setVisibility(View.GONE);
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params2.bottomMargin = AppUtils.dpToPx(14, activity);
                        activity.binding.scrollContent.heading.setLayoutParams(params2);
                        activity.binding.footerContent.footerBinding.heading.setLayoutParams(params2);
                    }
                }

                if (!attributesList.isEmpty()) {
                    // Each entry adds a tab to both the sticky strip and the in-page strip, using
                    // its value as both text and tag; the tag is the booleanFlagMap key.
                    for (ProductAttributes attributes : attributesList) {
                        TabLayout stickyTabs = activity.binding.scrollContent.tabs;
                        TabLayout.Tab stickyTab = stickyTabs.newTab();
                        stickyTab.setText(attributes.getAttributeValue());
                        stickyTab.setTag(attributes.getAttributeValue());
                        stickyTabs.addTab(stickyTab);

                        TabLayout attributeTabs = activity.binding.footerContent.footerBinding.tabs;
                        TabLayout.Tab tab = attributeTabs.newTab();
                        tab.setText(attributes.getAttributeValue());
                        tab.setTag(attributes.getAttributeValue());
                        attributeTabs.addTab(tab);
                    }
                    // Each strip gets its own listener. A selection in either strip selects the
                    // same tab in the other strip and replaces the attributes fragment.
                    activity.binding.scrollContent.tabs.addOnTabSelectedListener(new AttributeTabListener(activity, activity.attributeListPagerAdapter, activity.mProductAttributesResponse));
                    activity.binding.footerContent.footerBinding.tabs.addOnTabSelectedListener(new AttributeTabListener(activity, activity.attributeListPagerAdapter, activity.mProductAttributesResponse));

                    activity.attributeListPagerAdapter.setProductAttributes(attributesList);

                    // The first tab is selected in both strips. Selecting a tab that is already
                    // selected counts as a reselect, which AttributeTabListener ignores.
                    TabLayout.Tab tab = activity.binding.footerContent.footerBinding.tabs.getTabAt(0);
                    activity.binding.footerContent.footerBinding.tabs.selectTab(tab, true);

                    TabLayout.Tab tab2 = activity.binding.scrollContent.tabs.getTabAt(0);
                    activity.binding.scrollContent.tabs.selectTab(tab2, true);

                    TabLayout.Tab tab3 = activity.binding.footerContent.footerBinding.tabs.getTabAt(0);
                    activity.binding.footerContent.footerBinding.tabs.selectTab(tab3, true);

                    TabLayout.Tab tab4 = activity.binding.scrollContent.tabs.getTabAt(0);
                    activity.binding.scrollContent.tabs.selectTab(tab4, true);

                    // The first tab's fragment is added directly under tag "f0", the tag that
                    // onPageScrolled and the tab listener look up. commitAllowingStateLoss lets
                    // this run from a network reply even after the screen's state was saved.
                    Fragment f = activity.attributeListPagerAdapter.createFragment(0);
                    FragmentManager fm = activity.getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.pdp_product_attributes_container, f, "f" + 0);
                    ft.commitAllowingStateLoss();
                }
                activity.binding.footerContent.container.setVisibility(View.VISIBLE);
                // Tabs count as shown only when at least one entry was added; the footer shows
                // either way.
                activity.showingProductAttributes = !attributesList.isEmpty();
                activity.onPageComponentReady();
            }
        } catch (Exception e) {
            CrashLogger.log(e);
            activity.binding.footerContent.container.setVisibility(View.GONE);
            activity.onPageComponentReady();
        }
    }

    public static String getBottomButtonText(ProductDetailPageVariantActivity activity) {
        return activity.bottomButtonText;
    }

    /**
     * Animates the add to cart transition
     *
     * @param cartCount            integer as num of items in a cart
     * @param foreGroundCartLayout view that has layout
     */
    public static void animateAddToCartTransition(ProductDetailPageVariantActivity activity, int cartCount, View foreGroundCartLayout) {

        // prepare the animation stuff
        final float startScale = 1.0f;
        // The overlay image shrinks from full size to 60% in both axes.
        final float endScale = 0.6f;

        // a cart count of -1 animates three times longer
        long addToCartAnimationTime = (long) ((-1 == cartCount ? 3.0f : 1.0f) * 350.0f);

        // create AnimatorSet and apply the decelerate interpolator
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(foreGroundCartLayout, "scaleY", startScale, endScale);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(foreGroundCartLayout, "scaleX", startScale, endScale);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setInterpolator(sDecelerator);
        animatorSet.setDuration(addToCartAnimationTime);
        // When the shrink ends, AddToCartAnimatorListener starts the fly-out 500 ms later.
        animatorSet.addListener(new AddToCartAnimatorListener(activity, cartCount, foreGroundCartLayout));

        // The image is sized to a square of the screen width and loads the first product image, so
        // the product must have at least one image here.
        NetworkImageView iconImage = (NetworkImageView) foreGroundCartLayout.findViewById(R.id.plpForeGroundTransitionImage);
        iconImage.getLayoutParams().height = ScreenMetrics.screenWidth;
        iconImage.getLayoutParams().width = ScreenMetrics.screenWidth;
        iconImage.setImageUrl(activity.productDetail.imgurls.get(0).imgUrl);
        animatorSet.start();
    }

    public static long getBoutiqueRestTime(ProductDetailPageVariantActivity activity) {
        return activity.boutiqueRestTime;
    }

    /**
     * Sets up the product images pager and its point indicators
     */
    public static void setupImagePager(ProductDetailPageVariantActivity activity, List<ProductDetailResponse.ImgUrl> imageUrls) {
        // a single image is followed by a similar products page
        if (imageUrls.size() == 1) {
            // The list passed in is changed: a single image gains a second entry flagged
            // isSimilar. The detail reply's imgurls therefore grows from 1 to 2, while imageCount,
            // set before this call, stays 1.
            ProductDetailResponse.ImgUrl similarUrl = new ProductDetailResponse.ImgUrl();
            similarUrl.isSimilar = true;
            imageUrls.add(1, similarUrl);
        }
        // Old dots are cleared so that a repeated call does not add a second set.
        if (activity.mPoints.getChildCount() > 0) {
            activity.mPoints.removeAllViews();
        }
        activity.mPoints.setVisibility(View.VISIBLE);
        // A dot is added per page only when there are two or more pages. Each dot is 6 dp with a
        // 14 dp top margin, and every dot after the first has a 6 dp gap before it.
        for (int i = 0; i < imageUrls.size(); i++) {
            if (imageUrls.size() > 1) {
                int pointSize = (int) (ScreenMetrics.density * 6.0);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(pointSize, pointSize);
                double density = ScreenMetrics.density;
                params.topMargin = (int) (14.0 * density);
                if (i > 0) {
                    params.leftMargin = (int) (density * 6.0);
                }
                RadioButton button = new RadioButton(activity);
                button.setClickable(false);
                button.setFocusable(false);
                button.setButtonDrawable(activity.getResources().getDrawable(R.drawable.point_selector));
                activity.mPoints.addView(button, params);
            }
        }
        // The first dot starts checked to match page 0.
        if (imageUrls.size() > 1) {
            ((RadioButton) activity.mPoints.getChildAt(0)).setChecked(true);
        }
        // The adapter is built on the list as changed above; taps on the see-similar page call
        // this screen's onClick.
        activity.pdpImageHeaderLoopingAdapter = new ProductImageCarouselAdapter(activity, imageUrls, true);
        activity.pdpImageHeaderLoopingAdapter.setSeeSimilarClickListener(activity);
        activity.autoScrollPager.setCurrentItem(0);
        // The pager is a square with sides equal to the screen width.
        activity.autoScrollPager.getLayoutParams().height = ScreenMetrics.screenWidth;
        activity.autoScrollPager.getLayoutParams().width = ScreenMetrics.screenWidth;
        activity.autoScrollPager.setAdapter(activity.pdpImageHeaderLoopingAdapter);
        // Pager progress checks the dot for the reported page index.
        activity.autoScrollPager.setOnIndicatorProgress(new PointIndicatorProgressListener(activity));
    }

    public static Button getBuyNowButton(ProductDetailPageVariantActivity activity) {
        return activity.buyNowButton;
    }

    public static void bindPromoLayout(ProductDetailPageVariantActivity activity)
    {
        // Bound only when the reply has at least one offer card; otherwise the promo layout keeps
        // its inflated state.
        if (activity.promoResponse != null && activity.promoResponse.cardCount > 0) {
            TextView rowTitle = activity.promoLayout.findViewById(R.id.row_title);

            TextView promoDetails = activity.promoLayout.findViewById(R.id.promo_description);

            activity.seeAllPromo = activity.promoLayout.findViewById(R.id.see_all_promo);

            // An empty title or action text keeps the layout's own text, while an empty
            // description hides its view.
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

            // The see-all link goes to onClick, which opens the promos screen or the offers deep
            // link.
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
        // The remembered-size lookup runs only when a size must be chosen; a one-size product
        // already has its single SKU selected by the detail reply.
        if (!activity.skuLookupDone) {
            ArrayList<ProductDetailResponse.SimpleSku> list = activity.productDetail.simpleSkus;
            String uid = activity.categoryId;
            String token = activity.subCategoryId;
            String productTypeId = String.valueOf(activity.productDetail.productTypeId);
            String subProductTypeId = String.valueOf(activity.productDetail.subProductTypeId);
            // The saved size is read by category, sub-category and product type id, the same ids
            // onAddToCartSuccess saves under.
            String storedData = PreferenceHelper.getSavedSize(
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
                // A remembered size that is sold out is not kept: the cheapest in-stock SKU is
                // shown and isSkuInStock records the miss. A remembered size in stock is selected
                // and marked as the user's own choice.
                if (selectedSku.availableQuantity == 0) {

                    activity.isSkuInStock = false;
                    activity.selectedSku = activity.getLowestPricedSku();
                } else {
                    activity.selectedSku = selectedSku;
                    activity.isSkuInStock = true;
                    activity.onSizeAutoSelected();
                }
            } else {
                // With no remembered size, the cheapest in-stock SKU is shown but not marked as
                // chosen, so handleBuyNowClick opens the size sheet first.
                activity.selectedSku = activity.getLowestPricedSku();
            }

        }

        // Prices and button enablement are bound before the stock states below, which may hide or
        // relabel the same buttons.
        activity.bindProductDetails();
        if (activity.emptyLayout != null) {
            activity.emptyLayout.setVisibility(View.GONE);
        }

        ProductDetailResponse.SimpleSku simpleSku = activity.selectedSku;
        // selectedSku must be set here. Delivery info is filled only for a SKU that has stock.
        if (simpleSku.availableQuantity > 0) {
            ProductDetailResponse response = activity.productDetail;
            if (response != null) {
                activity.updateDeliveryInfo(response, simpleSku);
            }
        }

        // One-size products hide all size UI. When sold out, the SKU's wishlist flag chooses
        // between notify-me buttons and disabled ones.
        if (activity.skuLookupDone) {
            activity.sizeChartTextAgePicker.setVisibility(View.GONE);
            activity.sizeSelectContainer.setVisibility(View.GONE);
            if (activity.sizeSelectLayout != null) {
                activity.sizeSelectLayout.setVisibility(View.GONE);
            }
            if (activity.isSoldOut) {
                activity.isWishListed = (activity.selectedSku.canWishList == 1);
                activity.setSoldOutState(activity.isWishListed);
            } else {
                activity.soldOutPrompt.setVisibility(View.GONE);
            }
        } else {
            // Products with sizes show the size chart link only when a chart exists. When such a
            // product is sold out, the override flag can switch on notify me.
            if (!activity.hasSizeChart) {
                activity.sizeChartTextAgePicker.setVisibility(View.GONE);
            } else {
                activity.sizeChartTextAgePicker.setVisibility(View.VISIBLE);
            }
            if (activity.isSoldOut) {
                if (activity.canWishListOverride) {
                    activity.isWishListed = true;
                }
                activity.setSoldOutState(activity.isWishListed);
            } else {
                activity.soldOutPrompt.setVisibility(View.GONE);
            }
        }

        // An upcoming product cannot be bought. Buy now and the header container hide, the
        // add-to-cart buttons read notify me, and their clicks reach setProductReminder through
        // handleBuyNowClick.
        if (activity.isFromUpcoming) {
            activity.binding.headerContent.bottomButton.setEnabled(true);

            activity.binding.headerContent.container.setVisibility(View.GONE);

            activity.buyNowButton.setVisibility(View.GONE);

            activity.atcButton.setEnabled(true);

            activity.buyNowButton.setEnabled(true);

            activity.resetBottomPadding();

            activity.soldOutPrompt.setVisibility(View.GONE);

            // The prompt names the boutique when its name is known, otherwise the page title.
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
            activity.binding.headerContent.bottomButton.setText(activity.getString(R.string.notify_me));

            activity.atcButton.setText(activity.getString(R.string.notify_me));

            if (activity.shouldATCBottomVisible) {
                activity.binding.headerContent.bottomButton.setVisibility(View.VISIBLE);

                activity.atcButton.setVisibility(View.VISIBLE);
            } else {
                activity.binding.headerContent.bottomButton.setVisibility(View.GONE);

                activity.atcButton.setVisibility(View.GONE);
            }
            activity.wishlistTextView.setVisibility(View.GONE);
        } else {
            // Fetch product recommendations from server
            ProductApiFactory.getInstance().getProductRecommendations(
                activity.mProductId,
                new RecommendationsCallback(activity)
            );
            // The request above returns the attribute tabs. RecommendationsCallback passes them to
            // populateProductAttributes, which reports a ready component. The pager adapter is
            // created now because that method hands it the tab list.
            activity.attributeListPagerAdapter = new ProductAttributeAdapter(activity);
            activity.attributeListPagerAdapter.setProductId(activity.mProductId);
            // From API 23 each strip's own scroll listener copies its offset to the other strip.
            // Earlier versions listen on each strip's view tree instead, whose callback fires on
            // any scroll and copies the current offset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.binding.footerContent.footerBinding.tabs.setOnScrollChangeListener(new StickyTabsScrollSync(activity));
                activity.binding.scrollContent.tabs.setOnScrollChangeListener(new HeaderTabsScrollSync(activity));
            } else {
                ViewTreeObserver vto = activity.binding.footerContent.footerBinding.tabs.getViewTreeObserver();
                vto.addOnScrollChangedListener(new StickyTabsScrollSync(activity));
                ViewTreeObserver recommendationScrollView = activity.binding.scrollContent.tabs.getViewTreeObserver();
                recommendationScrollView.addOnScrollChangedListener(new HeaderTabsScrollSync(activity));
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
        // Only updates a loaded product. A click fills the heart with a heartbeat animation, and
        // isWishlisted decides whether toggleWishlist adds or removes next time.
        if (activity.productDetail != null) {
            if (didClick) {
                activity.wishListIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_wishlist_selected_24));
                ViewAnimations.playHeartBeat(
                    activity.wishListIcon,
                    () -> { }
                );
                activity.productDetail.isWishlisted = true;
            } else {
                activity.wishListIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_wishlist_unselected_24));
                activity.productDetail.isWishlisted = false;
            }
        }
    }

    public static int getImageCount(ProductDetailPageVariantActivity activity)
    {
        return activity.imageCount;
    }

    public static void setupAgeSizePicker(
        ProductDetailPageVariantActivity activity,
        ProductDetailResponse response
    )
    {
        // Built once, so later replies keep the first list. Products without SKUs leave the picker
        // hidden.
        if (activity.ageSizePickerAdapter == null) {
            if (response.simpleSkus != null && !response.simpleSkus.isEmpty()) {
                activity.ageSizePickerLayout.setVisibility(View.VISIBLE);
                activity.ageSizePickerView.setLayoutManager(new LinearLayoutManager(
                    activity,
                    RecyclerView.HORIZONTAL,
                    false
                ));
                activity.ageSizePickerAdapter = new SkuSelectAdapter(
                    activity,
                    activity.sizeSelectedListener
                );
                activity.ageSizePickerAdapter.setServiceable(response.serviceable);
                // Sold-out sizes are listed after the available ones
                ArrayList<ProductDetailResponse.SimpleSku> soldOutSkus = new ArrayList<>();
                ArrayList<ProductDetailResponse.SimpleSku> availableSkus = new ArrayList<>();
                // Stock of zero or less counts as sold out, and each group keeps its relative
                // order; e.g. S(0), M(3), L(1) become M, L, S.
                for (int skuIndex = 0; skuIndex < response.simpleSkus.size(); skuIndex++) {
                    if (response.simpleSkus.get(skuIndex).availableQuantity <= 0) {
                        soldOutSkus.add(response.simpleSkus.get(skuIndex));
                    } else {
                        availableSkus.add(response.simpleSkus.get(skuIndex));
                    }
                }
                availableSkus.addAll(soldOutSkus);
                activity.ageSizePickerAdapter.setItems(availableSkus);
                activity.ageSizePickerView.setAdapter(activity.ageSizePickerAdapter);
            }
        }
    }

    public static boolean isFromUpcoming(ProductDetailPageVariantActivity activity)
    {
        return activity.isFromUpcoming;
    }

    public static void animateViewOut(
        ProductDetailPageVariantActivity activity,
        int direction,
        View view
    )
    {


        // The overlay shrinks to nothing while moving right by a third of its width and up by its
        // top plus half its height; e.g. top 200 and height 600 move it up 500 px.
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
        // The caller passes the cart count as the direction, so a count of -1 moves the overlay
        // right by only a fifth of its width.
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

        // The dim background fades to alpha 0 at the same time, which needs the drawable that
        // onAddToCartSuccess stored.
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
        // When the set ends, the listener removes the overlay and shows the new cart count.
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

    public static void trackProductViewed(
        ProductDetailPageVariantActivity activity,
        ProductDetailResponse response,
        boolean hasPromo
    )
    {

        // These flags come from the reply passed in; the rest of the event reads productDetail and
        // selectedSku.
        boolean hasPreorderInfo = !TextUtils.isEmpty(response.preorderInfo);
        boolean isEddDifferentForSKUs = response.isEddDifferentForSKUs;
        boolean isReturnInfoDifferentForSKUs = response.isReturnInfoDifferentForSKUs;
        AnalyticsHelper.getInstance().setCurrentScreen("Product details");
        try {
            String clickType = "none";
            ProductDetailResponse productResponse = activity.productDetail;
            // Sent only for a loaded product with a selected SKU that is not upcoming. Any error
            // is logged and the event is skipped.
            if (productResponse != null && activity.selectedSku != null && !activity.isFromUpcoming) {

                HashMap<String, Object> products = new HashMap<>();

                Intent intent = activity.getIntent();

                // Search suggestion tracking data goes in first, so keys written later with the
                // same name replace it.
                if (intent != null) {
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
                    // Numeric extras that are zero are left out, as are empty strings.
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

                // sku lists every non-empty SKU id of the product, not only the selected one.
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

                // The discount goes out as text with a percent sign; e.g. 20 becomes "20%".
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

                // Adds every SKU's stock. A total from 1 to 3 marks low inventory; e.g. 2 + 1 = 3
                // is low and 4 is not.
                for (ProductDetailResponse.SimpleSku sku : productResponse.simpleSkus) {
                    activity.qtyCounter += sku.availableQuantity;
                }

                if (activity.qtyCounter <= 3 && activity.qtyCounter > 0 && !activity.isFromUpcoming) {
                    products.put(
                        "low_inventory",
                        "Yes"
                    );
                }

                // Dates use a fixed English pattern whose hour field is on a 12-hour clock.
                if (activity.selectedSku.deliveryDate != null) {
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

                if (intent.getIntExtra("FROM_FEED_SIZE", 0) != 0) {
                    products.put("from_feed_size", intent.getIntExtra("FROM_FEED_SIZE", 0));
                }
                if (intent.getIntExtra("position", 0) != 0) {
                    products.put("position", intent.getIntExtra("position", 0));
                }


                // Seven named SKU attributes are copied in when present.
                activity.collectAttributes(products);

                if (activity.selectedSku != null && !TextUtils.isEmpty(activity.selectedSku.merchType)) {
                    products.put("merch_type", activity.selectedSku.merchType);
                }

                if (!TextUtils.isEmpty(productResponse.country)) {
                    products.put("v_country", productResponse.country);
                }

                if (AppUtils.isTablet()) {
                    CommonPropertiesHelper.getInstance().addCommonProperty("First screen");
                }

                // Notifiable means the selected SKU is out of stock and can be wishlisted.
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

                // low_inventory is written again here: a sold-out product gets "Sold out" in place
                // of any earlier value.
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

                // When estimates differ per size, edd is a fixed text rather than a date.
                if (isEddDifferentForSKUs) {
                    products.put(
                        "edd",
                        activity.getResources().getString(R.string.diff_for_sizes)
                    );
                }

                // Return info is the fixed differs-by-size text, or else the first SKU's delivery
                // message when it has one.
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

                // Promo fields are added only when the caller reports a promo reply with cards.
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

                // click_type counts once per originating screen. The first product view opened
                // from that screen keeps the intent's type and sets that screen's flag; later
                // views, or a missing id or type, send "none".
                if (activity.getIntent() != null) {
                    String rootClickEventId = activity.getIntent().getStringExtra("screenId");
                    clickType = activity.getIntent().getStringExtra("clickType");

                    if (!TextUtils.isEmpty(rootClickEventId)
                        && !TextUtils.isEmpty(clickType)) {
                        boolean clickTypeValid = CtrStore.getFlag(rootClickEventId);
                        if (!clickTypeValid) {
                            CtrStore.setFlagTrue(rootClickEventId);
                        } else {
                            clickType = "none";
                        }
                    } else {
                        clickType = "none";
                    }
                }

                products.put("click_type", clickType);

                // The pin code in use, or "standard" when none is set.
                if (activity.productDetail != null && !TextUtils.isEmpty(activity.productDetail.pinCode)) {
                    products.put("from_pincode", activity.productDetail.pinCode);
                } else {
                    products.put("from_pincode", "standard");
                }
                // The first full-size image URL is added when present.
                putImageUrl(
                    productResponse,
                    products
                );
                AnalyticsHelper.getInstance().trackEvent(
                    "product_viewed",
                    products,
                    true,
                    true
                );
            }
        } catch (Exception e) {
            CrashLogger.log(e);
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
     * Copies a value only when the source has the key, so absent attributes add nothing to the
     * event.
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
     * Runs only when the selected SKU is sold out, wishlistable and marked selected. Every SKU is
     * unselected, both pickers redraw, the selection becomes null, and the labels return to add to
     * cart and buy now in white.
     */
    public final void clearUnavailableSelection() {
        if (selectedSku != null && selectedSku.availableQuantity <= 0 && selectedSku.isSelected &&
                selectedSku.canWishList == 1) {
            for (ProductDetailResponse.SimpleSku sku : mSkus) {
                sku.isSelected = false;
            }
            sizePickerAdapter.notifyDataSetChanged();
            ageSizePickerAdapter.notifyDataSetChanged();
            selectedSku = null;
            updateSelectedSku(null);
            binding.headerContent.bottomButton.setText(bottomButtonText);
            binding.headerContent.button.setText(getString(R.string.buy_now));
            binding.headerContent.button.setTextColor(getResources().getColor(R.color.white));
            atcButton.setText(bottomButtonText);
            buyNowButton.setText(getString(R.string.buy_now));
            buyNowButton.setTextColor(getResources().getColor(R.color.white));
            hasSelectedSku = false;
        }
        // A sold-out product shows the notify-me cue whether or not a selection was cleared.
        if (isSoldOut) {
            notifyMeText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean isVisible) {
    }

    /**
     * Carousel names other than these two are ignored.
     */
    @Override
    public final void onCarouselScrolled(int item, String carouselName) {
        if (carouselName.equalsIgnoreCase("RecoCarousel")) {
            onRecommendedPageScrolled(item);
        } else if (carouselName.equalsIgnoreCase("peopleAlsoLikeCarousel")) {
            trackPeopleAlsoLikeScroll(item);
        }
    }

    /**
     * Builds the event's context: fixed screen, section and reco type, the listing name, tile
     * counts, scrolled tiles and attribution. The model's existing extras are put in last, so they
     * win over the values built here.
     */
    public final void addScrollEventData(ScrollTrackingHelper scrollHelper, ScrollEventDataModel scrollEventDataModel, boolean isPeopleAlsoLikeCarousel) {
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
        // People-also-like counts its own tiles. Otherwise, including when that adapter is empty,
        // the main carousel's count is used.
        if (isPeopleAlsoLikeCarousel && peopleAlsoLikeRecommendedProductsAdapter != null && !AppUtils.isNullOrEmpty(peopleAlsoLikeRecommendedProductsAdapter.items)) {
            extraEventData.put("total_tiles", peopleAlsoLikeRecommendedProductsAdapter.items.size());
        } else if (mRecommendedProductsAdapter != null && !AppUtils.isNullOrEmpty(mRecommendedProductsAdapter.items)) {
            extraEventData.put("total_tiles", mRecommendedProductsAdapter.items.size());
        }
        // scrolled_tiles is added only when the helper has counted at least one tile.
        if (scrollHelper.getScrolledRowCountWithExtra() > 0) {
            extraEventData.put("scrolled_tiles", scrollHelper.getScrolledRowCountWithExtra());
        }
        if (localAttributionDataForScroll != null && localAttributionDataForScroll.size() > 0)
            extraEventData.putAll(localAttributionDataForScroll);

        if (scrollEventDataModel.getExtraEventData() != null) {
            extraEventData.putAll(scrollEventDataModel.getExtraEventData());
        }
        scrollEventDataModel.addAllExtraEventData(extraEventData);
    }

    public final void trackAndScrollToItem(String itemId, String itemName, boolean hasScrolledFast) {
        // Tracks the recommendation click with the item id and name and the current image count,
        // then scrolls to two rows past the sections.
        AnalyticsHelper.getInstance().trackRecoClicked(imageCount, itemId, String.valueOf(mProductId), itemName);
        ProductDetailAdapter adapter = mAdapter;
        if (adapter != null) {
            int position = adapter.getSectionCount() + 2;
            binding.productDetailList.requestLayout();
            // The fast scroll takes 500 ms and the other 750 ms. The same scroll request is issued
            // twice after the layout request.
            binding.productDetailList.smoothScrollToPositionFromTop(position, 0, hasScrolledFast ? 500 : 750);
            binding.productDetailList.smoothScrollToPositionFromTop(position, 0, hasScrolledFast ? 500 : 750);

        }
    }

    public final void sendScrollEvent(ScrollTrackingHelper scrollHelper, ScrollEventDataModel scrollEventDataModel, boolean isPeopleAlsoLikeCarousel) {
        if (scrollHelper == null || scrollEventDataModel == null)
            return;
        // Nothing is sent when the helper has no payload. Otherwise the merged extras and a
        // back-pressed trigger go with it, and the helper's depth calculator is released
        // afterwards.
        HashMap<String, Object> map = scrollHelper.buildScrollPayload();
        if (map != null) {
            addScrollEventData(scrollHelper, scrollEventDataModel, isPeopleAlsoLikeCarousel);
            HashMap<String, Object> triggerData = new HashMap<>();
            triggerData.put("trigger", getString(R.string.user_back_pressed));
            map.putAll(triggerData);
            if (scrollEventDataModel.getExtraEventData() != null) {
                map.putAll(scrollEventDataModel.getExtraEventData());
            }
            AnalyticsHelper.getInstance().trackEvent(scrollEventDataModel.getEventName(), map, false, false);
            scrollHelper.releaseDepthCalculator();
        }
    }

    public final void trackSizeSelectionClicked(boolean isFromAddToCartOrBuyNow, boolean isFromSizeSelector) {
        try {
            // Any exception from a missing product or SKU is caught below and logged, and the
            // event is then skipped.
            if (productDetail == null && selectedSku == null)
                return;

            HashMap<String, Object> data = new HashMap<>();
            if (!TextUtils.isEmpty(productDetail.id))
                data.put("product_id", productDetail.id);

            data.put("price", selectedSku.retailPrice);
            data.put("mrp", selectedSku.regularPrice);
            data.put("discount_percentage", selectedSku.discount + "%");
            if (selectedSku.deliveryDate != null)
                data.put("delivery_date", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH).format(selectedSku.deliveryDate));

            data.put("delivery_days", selectedSku.maxDeliveryDays);
            if (!TextUtils.isEmpty(selectedSku.productName))
                data.put("name", selectedSku.productName);
            if (!TextUtils.isEmpty(productDetail.categoryName))
                data.put("category", productDetail.categoryName);

            if (!TextUtils.isEmpty(productDetail.subcategoryName))
                data.put("subcategory", productDetail.subcategoryName);

            if (!TextUtils.isEmpty(productDetail.productTypeName))
                data.put("product_type", productDetail.productTypeName);

            if (!TextUtils.isEmpty(productDetail.subProductTypeName))
                data.put("subproduct_type", productDetail.subProductTypeName);

            if (!TextUtils.isEmpty(productDetail.brandName))
                data.put("brand", productDetail.brandName);

            if (!TextUtils.isEmpty(selectedSku.gender))
                data.put("gender", selectedSku.gender);

            data.put("colour", getAttributeValue("colour"));
            collectAttributes(data);

            if (selectedSku != null && !TextUtils.isEmpty(selectedSku.merchType))
                data.put("merch_type", selectedSku.merchType);

            if (selectedSku != null && selectedSku.availableQuantity <= 0 &&
                    selectedSku.canWishList == 1)
                data.put("is_notifiable", "Yes");
            else
                data.put("is_notifiable", "No");

            data.put("default_edd", productDetail.maxDeliveryDays);
            if (!TextUtils.isEmpty(productDetail.country))
                data.put("v_country", productDetail.country);
            if (productDetail != null && !TextUtils.isEmpty(productDetail.pinCode))
                data.put("from_pincode", productDetail.pinCode);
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
            } else if (productDetail.isReturnInfoDifferentForSKUs && productDetail.isEddDifferentForSKUs) {
                data.put("from_location", getResources().getString(R.string.diff_edd_return_nudge));
            } else if (productDetail.isReturnInfoDifferentForSKUs) {
                data.put("from_location", getResources().getString(R.string.diff_return_nudge));
            } else if (productDetail.isEddDifferentForSKUs) {

                data.put("from_location", getResources().getString(R.string.diff_edd_nudge));
            }

            // from_location above follows this order: the add-to-cart flag, then the size chip,
            // then both nudges, the return nudge and the estimate nudge. When none applies, it is
            // left out.
            AnalyticsHelper.getInstance().trackEvent("select_size_clicked", data, true, true);
        } catch (Exception ex) {
            CrashLogger.logError(ex);
        }
    }

    public final void updateDeliveryInfo(ProductDetailResponse productDetailResponse, ProductDetailResponse.SimpleSku sku) {
        // The message list is reused and emptied on each call, so it holds only this call's
        // messages.
        if (deliveryMessages == null)
            deliveryMessages = new ArrayList<>();
        else
            deliveryMessages.clear();


        // The product's estimate, pin code, presale, serviceability and preorder values are
        // copied, and its messages are queued.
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
            deliveryMessages.addAll(productDetailResponse.deliveryMessages);
        }
        // A given SKU's message, prefix and colours replace the product's, e.g. after a pin code
        // check with a size chosen.
        if (sku != null) {
            edd = sku.deliveryMsg;
            eddPrefix = sku.eddPrefix;
            eddColor = sku.eddColor;
            eddTextColor = sku.eddTextColor;
        }
        // The adapter is created once and attached to the list on first use.
        if (deliveryMessagesAdapter == null) {
            deliveryMessagesAdapter = new DeliveryMessageAdapter(this);
            deliveryMessagesList.setAdapter(deliveryMessagesAdapter);
        }
        deliveryMessagesAdapter.setEddInfo(eddColor, preSale, eddTextColor, false, null);
        // With the size dropdown on and per-size return info, the SKU's own delivery message is
        // appended.
        if (showSizePickerDropdown && isReturnInfoDifferentForSKUs && sku != null && sku.deliveryMessage != null)
            deliveryMessages.add(sku.deliveryMessage);

        // The prefix and suffix are trimmed before they go into the message.
        if (!TextUtils.isEmpty(eddPrefix)) {
            eddPrefix = eddPrefix.trim();
        }

        if (!TextUtils.isEmpty(eddSuffix)) {
            eddSuffix = eddSuffix.trim();
        }
        // The estimate is put at the top of the list, except when estimates differ per size while
        // both the size dropdown and the size picker are in use; then it is left out.
        if (!TextUtils.isEmpty(edd) && !(productDetailResponse != null && productDetailResponse.isEddDifferentForSKUs && showSizePicker && showSizePickerDropdown)) {
            deliveryMessages.add(0, new DeliveryMessage(true, 1, eddPrefix, edd, eddSuffix, preorderInfo, preorderAction, isInternationalPreorder, pinCode, productID));
        }
        eddProgressBar.setVisibility(View.GONE);
        // The check link shows only when the reply enables pin-code-based estimates. It reads
        // check or edit depending on whether a pin code is set.
        checkPinCodeTextView.setVisibility(showPinCodeBasedEdd ? View.VISIBLE : View.GONE);
        checkPinCodeTextView.setText(getString(TextUtils.isEmpty(pinCode) ? R.string.check_pincode : R.string.edit_pincode));
        deliveryToPinCodeTextView.setText(!TextUtils.isEmpty(pinCode) ? getString(R.string.delivery_to_pincode, pinCode) : getString(R.string.delivery));
        deliveryMessagesAdapter.setItems(deliveryMessages);
        deliveryMessagesAdapter.notifyDataSetChanged();
        // After a pin code check the list hides behind the progress bar for 300 ms. The flag is
        // cleared so this happens once per check.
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
            eddDropdownLabel.setText(sizePickerDropdownLabel);

        // The delivery container is shown on both branches. The size dropdown row shows only with
        // the dropdown and the picker on, and with estimates or return info that differ per size.
        if (showSizePickerDropdown && ((productDetailResponse != null && productDetailResponse.isEddDifferentForSKUs) ||
                isReturnInfoDifferentForSKUs) && showSizePicker) {
            deliveryInfoContainer.setVisibility(View.VISIBLE);
            eddDropdownLayout.setVisibility(View.VISIBLE);
        } else {
            deliveryInfoContainer.setVisibility(View.VISIBLE);
            eddDropdownLayout.setVisibility(View.GONE);
        }

        // The selected size is shown as "for size" followed by its value, e.g. "for size M".
        if (!TextUtils.isEmpty(selectedSize)) {
            selectedSizeTextView.setVisibility(View.VISIBLE);
            selectedSizeTextView.setText("for size " + selectedSize);
        } else {
            selectedSizeTextView.setVisibility(View.GONE);
        }
        // When estimates do not differ per size, the dropdown sits 14 dp below the message
        // container with a 12 dp left margin, and the container sits 12 dp below the selected-size
        // row.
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

    /**
     * Covers tiles from "from" up to but not including "to". Brands and product ids come from
     * those tiles, while category and type values come from this product, so each of those holds
     * at most one entry. Nothing is added for an empty adapter or when "to" is past its size; e.g.
     * from 2 to 5 over 8 tiles reads tiles 2, 3 and 4.
     */
    public final HashMap<String, Object> buildFilterMap(int from, int to, RecommendationAdapter adapter) {
        HashMap<String, Object> map = new HashMap<>();

        if (adapter != null) {
            try {
                if (!adapter.items.isEmpty() && to <= adapter.items.size()) {
                    HashSet<String> brandNames = collectTrackingValues(from, to, "brandNames", adapter);
                    if (!brandNames.isEmpty()) {
                        map.put("brand", new ArrayList<>(brandNames));
                    }

                    HashSet<String> productIds = collectTrackingValues(from, to, "productId", adapter);
                    if (!productIds.isEmpty()) {
                        map.put("product_id", new ArrayList<>(productIds));
                    }

                    HashSet<String> categoryNames = collectTrackingValues(from, to, "categoryName", adapter);
                    if (!categoryNames.isEmpty()) {
                        map.put("category", new ArrayList<>(categoryNames));
                    }

                    HashSet<String> subCategoryNames = collectTrackingValues(from, to, "subCategoryName", adapter);
                    if (!subCategoryNames.isEmpty()) {
                        map.put("subcategory", new ArrayList<>(subCategoryNames));
                    }

                    HashSet<String> productTypeNames = collectTrackingValues(from, to, "productTypeName", adapter);
                    if (!productTypeNames.isEmpty()) {
                        map.put("product_type", new ArrayList<>(productTypeNames));
                    }

                    HashSet<String> subProductTypeNames = collectTrackingValues(from, to, "subProductTypeName", adapter);
                    if (!subProductTypeNames.isEmpty()) {
                        map.put("subproduct_type", new ArrayList<>(subProductTypeNames));
                    }

                    // from_row records where the range began.
                    map.put("from_row", from);
                }
            } catch (Exception e) {
                CrashLogger.log(e);
            }
        }

        return map;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Every touch goes to the gesture detector and false is returned, so the list keeps
        // handling the touch itself. onScroll and onFling then stop the carousels' parents from
        // intercepting.
        GestureDetectorCompat gestureDetectorCompat = this.gestureDetectorCompat;
        if (gestureDetectorCompat != null) {
            gestureDetectorCompat.onTouchEvent(motionEvent);
        }

        return false;
    }

    /**
     * The countdown shows only for a normal product that is not sold out and not flagged
     * wishlist-only, with a positive time in seconds of at most 6 whole days. For example, 518400
     * s (6 days) shows and 604800 s (7 days) hides. In every other case the container is hidden.
     */
    public final void showRemainingTime(long time, TextView timeTextView, boolean reductionText) {
        int visibility = View.GONE;

        if (!reductionText && !isSoldOut && canWishListFromIntent != 1) {
            if (time > 0 && ((int) TimeUnit.SECONDS.toDays(time)) <= 6) {
                visibility = View.VISIBLE;
                startCountdownWithContainer(time, timeTextView, reductionText, remainingTime);
            } else {
                timeTextView.setVisibility(View.GONE);
            }
        }

        remainingTime.setVisibility(visibility);
    }

    public final void bindProductDetails() {

        // The SKU's name is preferred; otherwise the listing's name from the intent is used.
        if (selectedSku.productName != null)
            productName.setText(selectedSku.productName);
        else if (getIntent().getStringExtra("PLP_PRODUCT_NAME") != null)
            productName.setText(getIntent().getStringExtra("PLP_PRODUCT_NAME"));

        // Upcoming products hide the whole price block.
        priceContainer.setVisibility(isFromUpcoming ? View.GONE : View.VISIBLE);

        // If special price is being show we ignore this
        if (TextUtils.isEmpty(selectedSize)) {
            // Without a chosen size the minimum is the product's lowest price; with a size chosen
            // it is the selected SKU's price.
            minPrice.setText(AppUtils.formatPrice(productDetail.retailPrice));
        } else {
            minPrice.setText(AppUtils.formatPrice(selectedSku.retailPrice));
        }

        // Show pricemax if we have valid pricemax and special price is not being shown
        maxPriceContainer.setVisibility((productDetail.retailPriceMax > 0) && TextUtils.isEmpty(selectedSize) ? View.VISIBLE : View.GONE);
        // The upper price shows as the end of a range only when a maximum exists and no size is
        // chosen, e.g. 499 to 899.
        maxPrice.setText(AppUtils.formatPrice(productDetail.retailPriceMax));

        // Hide price max row if we have valid pricemax and special price is not being shown
        inclusiveTaxesView.setVisibility((productDetail.retailPriceMax > 0) && TextUtils.isEmpty(selectedSize) ? View.GONE : View.VISIBLE);
        // The regular price and discount show only for a single price, meaning a chosen size or no
        // maximum. The regular price also needs to differ from the price, and the discount needs
        // to be positive.
        regularPriceContainer.setVisibility(((selectedSku.retailPrice != selectedSku.regularPrice) && ((productDetail.retailPriceMax <= 0) || !TextUtils.isEmpty(selectedSize))) ? View.VISIBLE : View.GONE);
        regularPrice.setText(AppUtils.formatPrice(selectedSku.regularPrice));

        productDiscount.setVisibility((selectedSku.discount > 0) && ((productDetail.retailPriceMax <= 0) || !TextUtils.isEmpty(selectedSize)) ? View.VISIBLE : View.GONE);
        productDiscount.setText(getString(R.string.productDiscount, (selectedSku.discount + "%")));

        // A single discounted price puts the MRP symbol on the minimum. Otherwise the minimum gets
        // the plain symbol, and the maximum gets the plain symbol for a range and the MRP symbol
        // otherwise.
        if ((!TextUtils.isEmpty(selectedSize) || (productDetail.retailPriceMax <= 0)) && selectedSku.retailPrice != selectedSku.regularPrice) {
            minPriceSymbol.setText(getString(R.string.mrp_rupee_symbol));
        } else {
            minPriceSymbol.setText(getString(R.string.rupee_symbol));
            maxPriceSymbol.setText(getString(R.string.mrp_rupee_symbol));
            if ((productDetail.retailPriceMax > 0) && TextUtils.isEmpty(selectedSize)) {
                maxPriceSymbol.setText(getString(R.string.rupee_symbol));
            } else {
                maxPriceSymbol.setText(getString(R.string.mrp_rupee_symbol));
            }
        }

        // Notify-me turns on if any SKU is sold out and wishlistable, and stays on once set.
        for (ProductDetailResponse.SimpleSku simpleSku : mSkus) {
            if (simpleSku.availableQuantity < 1 && simpleSku.canWishList == 1) {
                isNotifyEnabled = true;
                break;
            }
        }

        // An in-stock selection sends a quantity of one to the cart.
        if (selectedSku.availableQuantity > 0) {
            selectedIndex = 1;
        }

        // On the first bind from the detail reply, quantity is still the intent's value (default
        // 1), since setQuantity runs afterwards. When it is 0 and there is no wishlist flag, all
        // four buttons are disabled.
        if (quantity == 0 && canWishListFromIntent == 0) {
            binding.headerContent.bottomButton.setEnabled(false);
            binding.headerContent.button.setEnabled(false);
            atcButton.setEnabled(false);
            buyNowButton.setEnabled(false);
        }
    }

    public final void setSoldOutState(boolean disableButtons) {

        // True means sold out but notify-able: the buttons become enabled add-to-wishlist actions,
        // and buy now and the wishlist text hide.
        if (disableButtons) {
            soldOutPrompt.setVisibility(View.GONE);
            soldOutPrompt.setText(getString(R.string.still_want_it));
            binding.headerContent.bottomButton.setText(getString(R.string.add_to_wish_list));

            // The bottom button shows when scrolling allows it or while the size sheet is open.
            binding.headerContent.bottomButton.setVisibility((shouldATCBottomVisible || fromPicker) ? View.VISIBLE : View.GONE);

            binding.headerContent.bottomButton.setEnabled(true);
            binding.headerContent.button.setVisibility(View.GONE);

            atcButton.setText(getString(R.string.add_to_wish_list));
            atcButton.setVisibility(View.VISIBLE);
            atcButton.setEnabled(true);

            buyNowButton.setVisibility(View.GONE);

            wishlistTextView.setVisibility(View.GONE);

            resetBottomPadding();
        } else {
            // False means nothing can be done: all buttons are disabled and hidden, the labels go
            // back to add to cart in pink, and the age picker hides.
            binding.headerContent.bottomButton.setEnabled(false);
            binding.headerContent.button.setEnabled(false);

            resetBottomPadding();

            binding.headerContent.bottomButton.setVisibility(View.GONE);
            binding.headerContent.button.setVisibility(View.GONE);

            soldOutPrompt.setVisibility(View.GONE);
            binding.headerContent.bottomButton.setText(bottomButtonText);
            binding.headerContent.bottomButton.setTextColor(getResources().getColor(R.color.divider_pink));

            atcButton.setEnabled(false);
            atcButton.setVisibility(View.GONE);
            atcButton.setText(bottomButtonText);
            atcButton.setTextColor(getResources().getColor(R.color.divider_pink));

            buyNowButton.setVisibility(View.GONE);

            wishlistTextView.setVisibility(View.GONE);
            ageSizePickerLayout.setVisibility(View.GONE);
        }
    }

    public final void openSizeChart(String fromOfferProductsList) {
        // The whole product reply goes along as the size chart data, and the caller's location is
        // sent as from_location.
        Intent i = new Intent(this, SizeChartActivity.class);
        i.putExtra("INTENT_EXTRA_TITLE", getString(R.string.size_chart_for, productName.getText()));
        i.putExtra("TITLE_TEXT_COLOR", "WHITE");
        i.putExtra("INTENT_EXTRA_ID", mProductId);
        i.putExtra("FROM_SCREEN", getString(R.string.segment_product_details));
        i.putExtra("from_location", fromOfferProductsList);
        i.putExtra("name", productName.getText());
        i.putExtra("SIZE_CHART_VALUES", productDetail);
        startActivity(i);
    }

    public final void collectAttributes(HashMap map) {
        // Attribute names are lower-cased and only seven keys are copied. For example,
        // "Pattern"="Solid" becomes pattern=Solid, while an attribute named "Fit" is not sent.
        // Empty names or values are skipped.
        if (selectedSku != null && selectedSku.attrs != null && !selectedSku.attrs.isEmpty()) {
            HashMap<String, Object> attrs = new HashMap<>();
            for (int i = 0; i < selectedSku.attrs.size(); i++) {
                ProductDetailResponse.Attribute attribute = selectedSku.attrs.get(i);
                if (attribute != null) {
                    String key = attribute.name;
                    String value = attribute.value;
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        attrs.put(key.toLowerCase(), value);
                    }
                }
            }

            copyMapValue(map, attrs, "hbt", "hbt");
            copyMapValue(map, attrs, "taste", "taste");
            copyMapValue(map, attrs, "style", "style");
            copyMapValue(map, attrs, "season", "season");
            copyMapValue(map, attrs, "pattern", "pattern");
            copyMapValue(map, attrs, "character", "character");
            copyMapValue(map, attrs, "weave", "weave");
        }
    }

    public final void setProductReminder() {
        // Logged-out users go to login first, and onResume sends the reminder after a successful
        // login.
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
        HashMap<String, Object> params = new HashMap<>();
        params.put("boutiqueId", boutiqueId);
        params.put("productId", mProductId);
        // The reply closes the screen with result 1004 on success or 1002 on failure.
        BoutiquePLPApiFactory.getInstance().setBoutiqueReminder(params, new BoutiqueReminderCallback(this));
    }

    public final void resetBottomPadding() {
        binding.productDetailList.setPadding(0, 0, 0, (int) (ScreenMetrics.density * 0));
        binding.productDetailList.requestLayout();
    }

    public final void addToCart(boolean buyNow) {

        // A handed-in user type wins. Otherwise the stored type becomes "unknown" when it is
        // empty, NULL or NONE, and for logged-in users also when it is GU, GUNB or GURB.
        if (!TextUtils.isEmpty(getAddToCartUserType)) {
            PreferenceHelper.setAtcUserType(getAddToCartUserType);
        } else {
            String atcUserType = PreferenceHelper.getUserType();
            if (TextUtils.isEmpty(atcUserType) || (UserStatus.getInstance().getLoginStatus()
                    ? (atcUserType.equalsIgnoreCase("GU")
                    || atcUserType.equalsIgnoreCase("GUNB")
                    || atcUserType.equalsIgnoreCase("GURB")
                    || atcUserType.equalsIgnoreCase("NULL")
                    || atcUserType.equalsIgnoreCase("NONE"))
                    : (atcUserType.equalsIgnoreCase("NULL")
                    || atcUserType.equalsIgnoreCase("NONE")))) {
                atcUserType = "unknown";
            }

            PreferenceHelper.setAtcUserType(atcUserType);
        }

        fromLogin = false;
        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        params.put("sku", selectedSku.skuId);
        // quantity is selectedIndex, which is 1 for an in-stock SKU.
        params.put("quantity", selectedIndex);

        // When addFrom is missing and a navigation hook is set, the product itself becomes the
        // source, e.g. "Product_42".
        if (localAddFrom == null) {
            if (!TextUtils.isEmpty(FlowTracker.getNavigationHook())) {
                localAddFrom = "Product_" + productDetail.id;
            }
        }

        // A missing addFromDetails is logged as a NullPointerException without being thrown.
        // "Cart" as the details makes this product the source.
        if (localAddFromDetails == null) {
            CrashLogger.log(new NullPointerException());
        } else if (localAddFromDetails.equals("Cart")) {
            localAddFrom = "Product_" + productDetail.id;
        }

        params.put("addFrom", localAddFrom);
        params.put("addFromDetails", localAddFromDetails);

        // Null parameters are dropped before the request.
        HashMap<String, Object> filtered = new HashMap<>();
        for (String key : params.keySet()) {
            if (params.get(key) != null)
                filtered.put(key, params.get(key));
        }

        // atc_user is the handed-in type, or else the stored one when set.
        if (!TextUtils.isEmpty(getAddToCartUserType)) {
            filtered.put("atc_user", getAddToCartUserType);
        } else if (!TextUtils.isEmpty(PreferenceHelper.getAtcUser())) {
            filtered.put("atc_user", PreferenceHelper.getAtcUser());
        }

        // The callback clears the handed-in type and runs the success or failure steps.
        ShoppingCartApiFactory.getInstance().addToCart(filtered, buyNow).enqueue(new AddToCartCallback(this, buyNow));
    }

    public final void addToWishList() {
        // Logged-out users go to login with loggedInFromCart false, so onResume replays this add
        // after login, or the reminder if that flag is still set.
        if (!UserStatus.getInstance().getLoginStatus()) {
            fromLogin = true;
            loggedInFromCart = false;
            redirectToLogin("Product details", "Wishlist button", "REDIRECT_WISHLIST", null);
            return;
        }

        fromLogin = false;
        showProgress();
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId", mProductId);
        // The SKU goes along when one is selected; the product id and boutique id are always
        // included.
        if (selectedSku != null) {
            params.put("productName", selectedSku.productName);
            params.put("sku", selectedSku.skuId);
            params.put("skuName", selectedSku.productName);
        }
        params.put("wishCount", 1);
        params.put("boutiqueId", boutiqueId);
        HashMap<String, Object> filtered = new HashMap<>();
        for (String key : params.keySet()) {
            if (params.get(key) != null)
                filtered.put(key, params.get(key));
        }
        // The reply closes the screen on success or failure, and shows the server's message on a
        // refusal.
        ProductApiFactory.getInstance().addToWishList(filtered, new AddToWishListCallback(this));
    }

    public final void hideSizePicker(boolean recommendProducts) {
        // The labels go back to add to cart and buy now unless the product is in notify-me mode.
        if (!isWishListed) {
            binding.headerContent.bottomButton.setText(getString(R.string.add_to_cart));
            binding.headerContent.button.setText(getString(R.string.buy_now));
        }

        if (shouldATCBottomVisible) {
            binding.headerContent.bottomButton.setVisibility(View.VISIBLE);
            binding.headerContent.button.setVisibility(View.VISIBLE);
        } else {
            binding.headerContent.bottomButton.setVisibility(View.GONE);
            binding.headerContent.button.setVisibility(View.GONE);
        }

        // Closing resets the buy-now mode and the sheet flag, and re-enables every buy button.
        isFromBuyNowBtn = false;
        fromPicker = false;
        binding.headerContent.bottomButton.setEnabled(true);
        binding.headerContent.button.setEnabled(true);
        atcButton.setEnabled(true);
        buyNowButton.setEnabled(true);

        // A sold-out, notify-able product shows the notify-me cue again.
        if (isSoldOut && isWishListed && notifyMeText.getVisibility() == View.GONE) {
            notifyMeText.setVisibility(View.VISIBLE);
        }

        // The sheet's parent slides down by the main layout's height in 350 ms and is made
        // invisible when done. The listener is added right after start, which is still before the
        // end callback on a later frame.
        ObjectAnimator outAnimation = ObjectAnimator.ofFloat(sizeSelectContainer.getParent(), "translationY", 0, mainLayout.getHeight());
        AnimatorSet openSet = new AnimatorSet();
        openSet.play(outAnimation);
        openSet.setDuration(350);
        openSet.start();
        openSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ((ViewGroup) sizeSelectContainer.getParent()).setVisibility(View.INVISIBLE);

                // With recommendProducts set, the page then tracks a "Size picker" click and
                // scrolls to the recommendations.
                if (recommendProducts) {
                    trackAndScrollToItem("Size picker",
                            ProductDetailPageVariantActivity.this.recoFilter,
                            false);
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

    public final void showSizePicker(boolean recommendProducts) {
        // Opening hides the notify-me cue and shows only the header button. The buttons are
        // enabled only once a size is picked or when none is needed; SizeSelectedListener enables
        // the header button after a pick.
        fromPicker = true;
        notifyMeText.setVisibility(View.GONE);
        atcButton.setEnabled((hasSelectedSku || skuLookupDone));
        buyNowButton.setEnabled((hasSelectedSku || skuLookupDone));
        binding.headerContent.bottomButton.setEnabled((hasSelectedSku || skuLookupDone));
        binding.headerContent.bottomButton.setVisibility(View.GONE);
        binding.headerContent.button.setVisibility(View.VISIBLE);
        binding.headerContent.button.setEnabled((hasSelectedSku || skuLookupDone));

        // The header button keeps the mode that opened the sheet.
        if (isFromBuyNowBtn) {
            binding.headerContent.button.setText(getString(R.string.buy_now));
        } else {
            binding.headerContent.button.setText(getString(R.string.add_to_cart));
        }

        ObjectAnimator inAnimator;
        // The panel starts below the screen by the main layout's height. With recommendProducts it
        // stops the header button's height above 0 (e.g. -48 px for a 48 px button); otherwise it
        // stops at 0.
        if (recommendProducts) {
            inAnimator = ObjectAnimator.ofFloat(binding.bottomPanel.contentContainer, "translationY", mainLayout.getHeight(), -binding.headerContent.button.getHeight());
        } else {
            inAnimator = ObjectAnimator.ofFloat(binding.bottomPanel.contentContainer, "translationY", mainLayout.getHeight(), 0);
        }

        AnimatorSet enter = new AnimatorSet();
        enter.play(inAnimator);
        enter.setDuration(350);
        enter.setInterpolator(sDecelerator);

        // As the slide starts, the listener sizes the list, sets the title and makes the panel
        // visible.
        enter.addListener(new SizePickerAnimatorListener(this, recommendProducts));
        enter.start();

    }

    public final synchronized void onPageComponentReady() {
        // Exactly the second report reveals the list: 100 ms later through ProductDetailRunnable
        // when the adapter exists, otherwise at once. Later reports change nothing.
        if (++pageComponentsCount == 2) {
            if (mAdapter != null) {
                binding.productDetailList.postDelayed(new ProductDetailRunnable(this, 0), 100);
            } else {
                binding.productDetailList.setVisibility(View.VISIBLE);
                binding.productDetailList.setEnabled(true);
            }
        }
    }

    public final String getAttributeValue(String key) {
        // Only "size" and "colour" are looked up, by name and ignoring case. Any other key, or a
        // SKU without attributes, gives an empty string. selectedSku must not be null.
        if (selectedSku.attrs != null && !selectedSku.attrs.isEmpty()) {
            for (int i = 0; i < selectedSku.attrs.size(); i++) {
                if (selectedSku.attrs.get(i).name != null) {
                    if (key.equalsIgnoreCase("size")) {
                        if (selectedSku.attrs.get(i).name.equalsIgnoreCase("size")) {

                            return selectedSku.attrs.get(i).value;
                        }
                    } else if (key.equalsIgnoreCase("colour")) {
                        if (selectedSku.attrs.get(i).name.equalsIgnoreCase("colour")) {

                            return selectedSku.attrs.get(i).value;
                        }
                    }
                }
            }
        }

        return "";
    }

    @Override
    public final void onPinCodeChecked(PinCodeCheckResponse pinCodeCheckResponse, String pinCode) {
        // Each SKU id in the reply updates the matching product SKU and the selected SKU with its
        // delivery message, days and highlight flag. Ids are compared ignoring case.
        if (pinCodeCheckResponse.simpleSkus != null) {
            for (String keyset : pinCodeCheckResponse.simpleSkus.keySet()) {
                if (!TextUtils.isEmpty(keyset) && pinCodeCheckResponse.simpleSkus.get(keyset) != null) {
                    for (int i = 0; i < productDetail.simpleSkus.size(); i++) {
                        if (productDetail.simpleSkus.get(i) != null && !TextUtils.isEmpty(productDetail.simpleSkus.get(i).skuId)) {
                            if (productDetail.simpleSkus.get(i).skuId.equalsIgnoreCase(keyset)) {
                                productDetail.simpleSkus.get(i).deliveryMsg = pinCodeCheckResponse.simpleSkus.get(keyset).deliveryMsg;
                                productDetail.simpleSkus.get(i).maxDeliveryDays = pinCodeCheckResponse.simpleSkus.get(keyset).maxDeliveryDays;
                                productDetail.simpleSkus.get(i).highlightEDD = pinCodeCheckResponse.simpleSkus.get(keyset).highlightEDD;
                            }
                        }

                        if (selectedSku != null) {
                            if (!TextUtils.isEmpty(selectedSku.skuId)) {
                                if (selectedSku.skuId.equalsIgnoreCase(keyset)) {
                                    selectedSku.deliveryMsg = pinCodeCheckResponse.simpleSkus.get(keyset).deliveryMsg;
                                    selectedSku.maxDeliveryDays = pinCodeCheckResponse.simpleSkus.get(keyset).maxDeliveryDays;
                                    selectedSku.highlightEDD = pinCodeCheckResponse.simpleSkus.get(keyset).highlightEDD;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Delivery messages are replaced only when the reply has them; the estimate, pin code and
        // colour fields are always replaced.
        if (pinCodeCheckResponse.deliveryMessages != null) {
            productDetail.deliveryMessages = pinCodeCheckResponse.deliveryMessages;
        }
        productDetail.edd = pinCodeCheckResponse.edd;
        productDetail.eddPrefix = pinCodeCheckResponse.eddPrefix;
        productDetail.pinCode = pinCode;
        productDetail.serviceable = pinCodeCheckResponse.serviceable;
        productDetail.eddColor = pinCodeCheckResponse.eddColor;
        productDetail.eddTextColor = pinCodeCheckResponse.eddTextColor;
        productDetail.noPinCodeMessage = pinCodeCheckResponse.noPinCodeMessage;
        productDetail.eddSuffix = pinCodeCheckResponse.eddSuffix;
        // SKU values override the product's only when the list has a chosen size.
        if (mAdapter != null && !TextUtils.isEmpty(mAdapter.getSelectedSize())) {
            updateDeliveryInfo(productDetail, selectedSku);
        } else {
            updateDeliveryInfo(productDetail, null);
        }

        // The flag is set after the update above, so the 300 ms fade applies to the next
        // updateDeliveryInfo call.
        eddChanged = true;
        mAdapter.notifyDataSetChanged();

        // Serviceability goes to both pickers when the sheet's adapter exists.
        if (sizePickerAdapter != null) {
            sizePickerAdapter.setServiceable(pinCodeCheckResponse.serviceable);
            ageSizePickerAdapter.setServiceable(pinCodeCheckResponse.serviceable);
        }

        // An unserviceable pin code hides the notify-me cue.
        if (notifyMeText != null && !pinCodeCheckResponse.serviceable) {
            notifyMeText.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the non-empty SKU ids of the product.
     */
    public final ArrayList<String> getSkuIds() {
        ArrayList<String> skuIds = new ArrayList<>();
        if (productDetail.simpleSkus != null && !productDetail.simpleSkus.isEmpty()) {
            for (int i = 0; i < productDetail.simpleSkus.size(); i++) {
                if (productDetail.simpleSkus.get(i) != null && !TextUtils.isEmpty(productDetail.simpleSkus.get(i).skuId)) {
                    skuIds.add(productDetail.simpleSkus.get(i).skuId);
                }

            }
        }
        return skuIds;
    }

    /**
     * Build a HashMap of all the analytics parameters for this product.
     *
     * @return A HashMap of analytics parameters for this product.
     */
    public final HashMap buildAnalyticsMap() {
        HashMap mappedValues = new HashMap();

        if (!TextUtils.isEmpty(this.productDetail.id))
            mappedValues.put("product_id", this.productDetail.id);

        if (!TextUtils.isEmpty(this.selectedSku.skuId))
            mappedValues.put("sku", this.selectedSku.skuId);

        mappedValues.put("price", this.selectedSku.retailPrice);
        mappedValues.put("mrp", this.selectedSku.regularPrice);
        mappedValues.put("discount_percentage", this.selectedSku.discount + "%");
        mappedValues.put("quantity", this.quantity);
        // subtotal is the price times quantity, e.g. 499 × 2 = 998. After the detail reply,
        // quantity holds the total stock.
        mappedValues.put("subtotal", this.selectedSku.retailPrice * this.quantity);

        if (this.selectedSku.deliveryDate != null)
            mappedValues.put("delivery_date",
                    new SimpleDateFormat("yyyy-MM-dd hh:mm:ss",
                            Locale.ENGLISH).format(this.selectedSku.deliveryDate));
        mappedValues.put("delivery_days", this.selectedSku.maxDeliveryDays);

        if (!TextUtils.isEmpty(this.selectedSku.productName))
            mappedValues.put("name", this.selectedSku.productName);
        if (!TextUtils.isEmpty(productDetail.categoryName)) {
            mappedValues.put("category", productDetail.categoryName);
        }

        if (!TextUtils.isEmpty(productDetail.subcategoryName)) {
            mappedValues.put("subcategory", productDetail.subcategoryName);
        }

        if (!TextUtils.isEmpty(productDetail.productTypeName)) {
            mappedValues.put("product_type", productDetail.productTypeName);
        }

        if (!TextUtils.isEmpty(productDetail.subProductTypeName)) {
            mappedValues.put("subproduct_type", productDetail.subProductTypeName);
        }

        if (!TextUtils.isEmpty(productDetail.brandName))
            mappedValues.put("brand", productDetail.brandName);

        if (!TextUtils.isEmpty(selectedSku.gender))
            mappedValues.put("gender", selectedSku.gender);

        if (!TextUtils.isEmpty(selectedSize))
            mappedValues.put("size_selection", selectedSize);
        mappedValues.put("from_age", selectedSku.fromAge);
        mappedValues.put("to_age", selectedSku.toAge);
        if (selectedSku.isPresale == 1)
            mappedValues.put("preorder", "Yes");

        if (selectedSku.onSale == 1)
            mappedValues.put("sale", "Yes");

        // size and colour are empty strings when the SKU has no such attribute.
        mappedValues.put("size", getAttributeValue("size"));
        mappedValues.put("colour", getAttributeValue("colour"));
        mappedValues.put("add_from_details", localAddFromDetails);
        collectAttributes(mappedValues);
        if (selectedSku != null) {

            if (!TextUtils.isEmpty(selectedSku.merchType))
                mappedValues.put("merch_type", selectedSku.merchType);
        }

        if (!TextUtils.isEmpty(productDetail.country))
            mappedValues.put("v_country", productDetail.country);

        mappedValues.put("from_screen", "Product details");
        // atc_user comes from the stored value that addToCart sets.
        if (!TextUtils.isEmpty(PreferenceHelper.getAtcUser()))
            mappedValues.put("atc_user", PreferenceHelper.getAtcUser());

        if (imageCount > 0)
            mappedValues.put("image_count", imageCount);

        putImageUrl(productDetail, mappedValues);
        return mappedValues;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The switch is on the result code. RESULT_OK with request 2059 opens the wishlist
            // when the login succeeded; a result code of 2060 toggles the wishlist; anything else
            // goes to the parent. Exceptions are logged.
            switch (resultCode) {

                case RESULT_OK:

                    if (requestCode == 2059) {


                        if (UserStatus.getInstance().getLoginStatus())
                            in.zennobex.android.helper.ActivityHelper.openWishlist(this, "Product details", "Wishlist button");
                    }
                    break;
                case 2060: {

                    toggleWishlist();
                    break;
                }
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;

            }
        } catch (Exception exception) {
            CrashLogger.log(exception);
        }
    }

    @Override
    public final void onBackPressed() {
        // An open size sheet is closed first, clearing a sold-out selection, and the screen stays
        // open.
        if(binding.bottomPanel.contentContainer.getVisibility() == View.VISIBLE) {
            clearUnavailableSelection();
            hideSizePicker(false);
        } else {
            // The result is RESULT_CANCELED and carries the wishlist id and state, the product id,
            // and the position the intent passed in.
            Intent returnIntent = new Intent();
            if (productDetail != null) {
                returnIntent.putExtra("wishlistId", productDetail.wishlistId);
                returnIntent.putExtra("productId", productDetail.id);
                returnIntent.putExtra("isWishlisted", productDetail.isWishlisted);
            }
            if (getIntent() != null) {
                returnIntent.putExtra("position", getIntent().getIntExtra("position", 0));
            }
            setResult(RESULT_CANCELED, returnIntent);
            if (!TextUtils.isEmpty(FlowTracker.getNavigationHook()))
                FlowTracker.exitFlow();
            // All pending requests are cancelled through the API builder before finishing.
            RetrofitApiBuilder.getInstance().cancelAllRequests();
            // Every branch finishes the screen. An external action without a built task stack also
            // redirects home when needed.
            if (getIntent().getStringExtra("fromPLP") == null || getIntent().getStringExtra("fromPLP").equalsIgnoreCase("boutique")) {
                if ("Cart".equalsIgnoreCase(getIntent().getStringExtra("FROM_SCREEN"))) {
                    this.finish();
                } else if (getIntent().getBooleanExtra("EXTERNAL_ACTION", false) &&
                        !getIntent().getBooleanExtra("TASK_STACK_BUILDER_EXISTS", false)) {
                    this.finish();
                    IntentRouter.redirectToHomeIfNeeded(this, getIntent());
                } else {
                    this.finish();
                }
            } else {
                this.finish();
            }
        }
        // Runs after either branch: each carousel that started scrolling sends its event, pops its
        // stack entry, and has its tracking cleared.
        if (mHorizontalScrollData != null && scrollEventStarted) {
            sendScrollEvent(mScrollHelper, mHorizontalScrollData, false);
            ScrollTrackerStack.getInstance().pop();
            mHorizontalScrollData = null;
            mScrollHelper = null;
        }
        if (peopleAlsoLikeScrollData != null && peopleAlsoLikeScrollEventStarted && showPeopleAlsoLikeCarousel) {
            sendScrollEvent(peopleAlsoLikeScrollHelper, peopleAlsoLikeScrollData, true);
            ScrollTrackerStack.getInstance().pop();
            peopleAlsoLikeScrollData = null;
            peopleAlsoLikeScrollHelper = null;
        }

    }

        @Override
        public void onClick ( View view){
            switch (view.getId()) {
                // Opens the product details sheet with the description, more info, colour, and the
                // first SKU's gender and attributes, then tracks the click.
                case R.id.pdp_group_item_arrow_layout:


                    try {

                        if (productDetail == null) {
                            return;
                        }
                        if (productDetailsFragment != null) productDetailsFragment = null;
                        productDetailsFragment = new ProductDetailsBottomSheet();
                        Bundle b = new Bundle();
                        b.putSerializable("arg_product_details_bottom_sheet", new ProductDes(productDetail.productDesc, productDetail.moreInfo, productDetail.simpleSkus.get(0).gender, productDetail.colour, productDetail.simpleSkus.get(0).attrs, productDetail.productLevelAttrList));
                        b.putString("product_id", productDetail.id);
                        productDetailsFragment.setArguments(b);
                        productDetailsFragment.show(getSupportFragmentManager(), "product_details_bottom_sheet");

                        try {
                            if (productDetail != null || selectedSku != null) {
                                HashMap analyticsProperties = buildAnalyticsMap();
                                AnalyticsHelper.getInstance().trackEvent("product_view_more_clicked", analyticsProperties, true, true);

                            }
                        } catch (Exception e) {
                            CrashLogger.log(e);
                        }

                    } catch (Exception e) {
                        CrashLogger.log(e);
                    }
                    return;
                case R.id.wish_list_icon_layout:
                    // A 1 ms vibration gives touch feedback when a vibrator exists.
                    if (myVib != null)
                        myVib.vibrate(1L);

                    toggleWishlist();

                    return;
                case R.id.see_all_promo:
                    // The remote config flag chooses between the promos screen, opened with
                    // request code 20577, and a deep link.
                    if (FirebaseRemoteConfig.getInstance().getBoolean("coupon_new_flow")) {
                        startActivityForResult(PromosActivity.Companion.newIntent(this, null, null, null, null, "Product details", mProductId), 20577);
                    } else {
                        Intent intent = DeepLinkHelper.getDeepLinkIntent(this, promoResponse.actionURI, "", null, "", getResources().getString(R.string.segment_product_details), promoResponse.actionText,null);
                        if (intent != null) {
                            String intentClass = null;
                            if (intent.getComponent() != null) {
                                intentClass = intent.getComponent().getClassName();
                            }
                            // Pass the product and its offer details on to the offers web page
                            if (!TextUtils.isEmpty(intentClass) && intentClass.equalsIgnoreCase("in.zennobex.android.ui.webapp.WebAppActivity")) {
                                String offersUrl = intent.getStringExtra("WEB_URL");
                                if (!TextUtils.isEmpty(offersUrl)) {
                                    final Uri uri = Uri.parse(offersUrl);
                                    // productId is appended when the URL lacks it; e.g. a URL
                                    // ending "?a=1" gains "&productId=42". Best price, saving and
                                    // card count are then appended when a promo reply exists.
                                    String param = uri.getQueryParameter("productId");
                                    boolean productIdMissing = StringHelpers.BlankChecker.isNullOrEmpty(param);
                                    if (productIdMissing) {
                                        param = "productId" + "=" + mProductId;
                                        offersUrl = offersUrl + "&" + param;
                                    }

                                    intent.putExtra("WEB_URL", promoResponse != null ? offersUrl + "&bestPrice=" + promoResponse.bestPrice
                                            + "&saving=" + promoResponse.saving + "&offerCardsCount=" + promoResponse.cardCount : offersUrl);
                                }
                            }
                            startActivity(intent);
                        }
                    }
                    return;
                case R.id.bottomButton:
                    // While the sheet is open, both buttons keep the mode that opened it;
                    // otherwise this id means add to cart. The in-page add-to-cart button shares
                    // this id.
                    if (fromPicker) handleBuyNowClick(isFromBuyNowBtn);
                    else handleBuyNowClick(false);
                    return;
                case R.id.buyNowBottomButton:
                    // While the sheet is open the stored mode is kept; otherwise this id means buy
                    // now.
                    if (fromPicker) handleBuyNowClick(isFromBuyNowBtn);
                    else handleBuyNowClick(true);
                    return;
                case R.id.recommendedBoutiqueContainer:
                    try {
                        // Opens the recommended boutique's listing with tracking extras and
                        // recommendation attribution.
                        if (mProductRecommendationResponse != null && mProductRecommendationResponse.recommendBoutiqueDetail != null) {
                            Intent intent = new Intent(this, ProductsListingActivity.class);
                            String boutiqueId = String.valueOf(mProductRecommendationResponse.recommendBoutiqueDetail.id);
                            intent.putExtra("INTENT_EXTRA_ID", String.valueOf(mProductRecommendationResponse.recommendBoutiqueDetail.id));
                            intent.putExtra("INTENT_EXTRA_TITLE", mProductRecommendationResponse.recommendBoutiqueDetail.name);
                            intent.putExtra("EXTERNAL_ACTION", false);
                            intent.putExtra("FROM_SCREEN", getString(R.string.segment_product_details));
                            intent.putExtra("FROM_SECTION", getString(R.string.segment_rfy_products));
                            intent.putExtra("reco_type", getString(R.string.segment_similar_products));
                            FlowTracker.setAddFromDetails(getString(R.string.addToCartFromRecommendationDetails));
                            String source =  getString(R.string.addToCartSourceBoutique) + "_" + boutiqueId;
                            FlowTracker.lastScreenName = source;
                            OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, null, "RFYP", "Collection", null, null, null);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        CrashLogger.log(e);
                    }
                    return;
                case R.id.recommendedCategoryItemContainer:
                    // The tapped row's position is stored in the view's tag.
                    int position = (int) view.getTag();

                    SearchParameters searchParams = new SearchParameters();
                    searchParams.type = SearchParameters.TYPE.SUBCATEGORIES;
                    searchParams.id = listItemsRecommendationResponse.recommendMatchingDetailList.get(position).searchParams.subCategorys;

                    searchParams.brandId = listItemsRecommendationResponse.recommendMatchingDetailList.get(position).searchParams.brandId;

                    searchParams.colour = listItemsRecommendationResponse.recommendMatchingDetailList.get(position).searchParams.colour;
                    // Names of the filters that are pre-applied on the listing page
                    String smartFilters = "";
                    // Filter names are joined in a fixed order, each ending in "::"; e.g. brandId
                    // 5, no colour and sub-category 12 give "brandIds::subCategorys::".
                    if (searchParams.brandId > 0)
                        smartFilters = smartFilters + "brandIds" + "::";
                    if (searchParams.colour != null)
                        smartFilters = smartFilters + "colour" + "::";
                    if (searchParams.id != 0)
                        smartFilters = smartFilters + "subCategorys" + "::";
                    final Intent intentTShirt = new Intent(this, ProductListPageActivity.class);
                    intentTShirt.putExtra("fromNonSearchPage", true);
                    intentTShirt.putExtra("SEARCH_PARAM", searchParams);
                    intentTShirt.putExtra("IS_FROM_SEARCH", true);
                    String titleTest = listItemsRecommendationResponse.recommendMatchingDetailList.get(position).name;
                    String trimmed = "";
                    try {
                        // The trimmed title drops its first five characters; e.g. "Shop Tops"
                        // becomes "Tops". A shorter title throws, is logged, and leaves an empty
                        // title.
                        titleTest = titleTest.trim();
                        trimmed = titleTest.substring(5, titleTest.length());
                    } catch (Exception e) {
                        CrashLogger.log(e);
                    }
                    intentTShirt.putExtra("PLP_ON_SEARCH_TITLE", trimmed);
                    intentTShirt.putExtra("smartFilterSequence", smartFilters);
                    intentTShirt.putExtra("IS_FROM_RECO", true);
                    intentTShirt.putExtra("FROM_SCREEN", getString(R.string.segment_product_details));
                    intentTShirt.putExtra("FROM_SECTION", getString(R.string.segment_rfy_products));
                    intentTShirt.putExtra("reco_type", getString(R.string.segment_more_recommendations));
                    if (listItemsRecommendationResponse.recommendMatchingDetailList.size() > position) {
                        intentTShirt.putExtra("plp_name", listItemsRecommendationResponse.recommendMatchingDetailList.get(position).name);
                    }
                    // A colour filter makes the source brand-colour; otherwise a brandId other
                    // than -1 makes it brand; otherwise it stays category.
                    String source = getString(R.string.category);
                    if (!TextUtils.isEmpty(searchParams.colour)) {
                        source = source + " " + getString(R.string.addToCartSourceBrandColour);
                    } else if (searchParams.brandId != -1)
                        source = source + " " + getString(R.string.addToCartSourceBrand);
                    FlowTracker.lastScreenName = source;
                    FlowTracker.setAddFromDetails(getString(R.string.addToCartFromRecommendationDetails));
                    // Attribution uses the first section of type ListItems.
                    if (recommendationSectionResponse != null && recommendationSectionResponse.data != null) {
                        for (int i = 0; i < recommendationSectionResponse.data.size(); i++) {
                            if (recommendationSectionResponse.data.get(i).componentType.equalsIgnoreCase("ListItems")) {
                                OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, null, recommendationSectionResponse.data.get(i).section, recommendationSectionResponse.data.get(i).subsection, null, null, null);
                                break;
                            }
                        }
                    }
                    startActivity(intentTShirt);

                    return;
                case R.id.recommendedProductItemContainer:
                    startPDP(view);
                    return;
                case R.id.checkPinCode:
                    // A fresh pin code sheet is shown with the current pin code and the check is
                    // tracked. The sheet is not cancelable, so back presses and outside taps do
                    // not close it.
                    try {
                        if (productDetail == null) {
                            return;
                        }
                        if (enterPinCodeFragment != null) enterPinCodeFragment = null;
                        enterPinCodeFragment = new EnterPinCodeFragment();
                        enterPinCodeFragment.setPinCodeResponseListener(this);
                        enterPinCodeFragment.setCancelable(false);
                        enterPinCodeFragment.setProductId(mProductId);
                        enterPinCodeFragment.setFromPincode(productDetail.pinCode);
                        String title = getString(R.string.deliver_to);
                        enterPinCodeFragment.setTitle(title);
                        trackPincodeCheck();
                        enterPinCodeFragment.show(getSupportFragmentManager(), "bottom sheet");
                    } catch (Exception e) {
                        CrashLogger.log(e);
                    }
                    return;
                case R.id.see_similar_container:
                    // The see-similar page and the tag both scroll quickly to the recommendations,
                    // each with its own item name.
                    trackAndScrollToItem("Image carousel", recoFilter, true);
                    break;
                case R.id.eddDropdown:
                    // The dropdown opens the size sheet unless it is already open.
                    if (binding.bottomPanel.contentContainer.getVisibility() == View.VISIBLE) return;
                    if (sizePickerAdapter != null)
                        sizePickerAdapter.setFromBottomButton(false);
                    showSizePicker(false);
                    return;
                case R.id.see_similar_tag:
                    trackAndScrollToItem("Overlay", recoFilter, true);
                    break;

            }
        }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A performance trace starts, with the product id added as an attribute.
        pdpTrace = FirebasePerformance.startTrace("pdp_trace");

        screenId = ScreenIdTracker.generateScreenId();
        // This screen's click-through flag starts false, so a product opened from here counts its
        // click type once.
        CtrStore.setFlagFalse(screenId);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            int color = getResources().getColor(R.color.white);
            actionBar.setBackgroundDrawable(new ColorDrawable(color));
        }

        // The add-from sources come from the reco extras when present, otherwise from FlowTracker.
        if (getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM") != null)
            localAddFrom = getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM");
        else localAddFrom = FlowTracker.lastScreenName;
        localAttributionData = OrderAttributionHelper.getInstance().getCurrentAttributionData();
        if (getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS") != null)
            localAddFromDetails = getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS");
        else localAddFromDetails = FlowTracker.resolveNavigationSource();

        bottomButtonText = getResources().getString(R.string.add_to_cart);

        FirebaseCrashlytics.getInstance().setCustomKey("ACTIVITY_NAME", this.getClass().getName());

        // Missing extras take defaults: id -1, canWishlist 0, quantity 1.
        mProductId = getIntent().getIntExtra("INTENT_EXTRA_ID", -1);
        pdpTitle = getIntent().getStringExtra("INTENT_EXTRA_TITLE");
        mBoutiqueNameForReminder = getIntent().getStringExtra("BOUTIQUE_NAME_FOR_REMINDER");
        canWishListFromIntent = getIntent().getIntExtra("canWishlist", 0);
        quantity = getIntent().getIntExtra("quantity", 1);
        boutiqueId = getIntent().getStringExtra("boutiqueId");
        fromPlp = getIntent().getStringExtra("fromPLP");

        // The ids become strings, "0" when absent. They key the saved size and the price-hiding
        // check.
        categoryId = getIntent().getIntExtra("CATEGORY_ID", 0) + "";
        subCategoryId = getIntent().getIntExtra("SUB_CATEGORY_ID", 0) + "";

        if(getIntent().getStringExtra("plp_name_for_scroll_event") != null) {
            plpNameForScrollEvent = getIntent().getStringExtra("plp_name_for_scroll_event");
        }

        pdpTrace.putAttribute("PRODUCT_ID", String.valueOf(mProductId));

        // Entries that do not come from a carousel bump the carousel refresh counter.
        if (!getIntent().getBooleanExtra("FROM_CAROUSEL", false)) {
            CarouselUtil.getInstance().incrementRefreshCounter();
        }

        // The layout is attached straight into mainLayout, so the base loading view is hidden
        // right after and this screen's own loading layout is shown later instead.
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_pdp_variant, mainLayout, true, DataBindingUtil.getDefaultComponent());

        mainLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        // The list stays disabled until the page components are ready.
        binding.productDetailList.setEnabled(false);

        header = getLayoutInflater().inflate(
                R.layout.pdp_header_variant_layout, binding.productDetailList, false);
        autoScrollPager = header.findViewById(R.id.pdp_header_view_pager);
        productName = header.findViewById(R.id.productName);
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
        soldOutBadge = header.findViewById(R.id.sold_out_icon);
        LinearLayout minPriceContainer = header.findViewById(R.id.minPriceContainer);
        maxPriceContainer = header.findViewById(R.id.maxPriceContainer);
        minPrice = header.findViewById(R.id.minPrice);
        maxPrice = header.findViewById(R.id.maxPrice);
        regularPriceContainer = header.findViewById(R.id.regularPriceContainer);
        regularPriceSymbol = header.findViewById(R.id.regularPriceSymbol);
        maxPriceSymbol = header.findViewById(R.id.maxPriceSymbol);
        minPriceSymbol = header.findViewById(R.id.minPriceSymbol);
        priceContainer = header.findViewById(R.id.priceContainer);
        productDiscount = header.findViewById(R.id.productDiscount);
        inclusiveTaxesView = header.findViewById(R.id.inclusiveTaxesView);
        similarTag = header.findViewById(R.id.see_similar_tag);
        wishListIcon = header.findViewById(R.id.wish_list_icon);
        wishListIconLayout = header.findViewById(R.id.wish_list_icon_layout);

        pincodeInfoLayout = header.findViewById(R.id.pdp_delivery_section_row_item);
        checkPinCodeTextView  = pincodeInfoLayout.findViewById(R.id.checkPinCode);
        eddProgressBar = pincodeInfoLayout.findViewById(R.id.edd_progress_bar);

        productDetailsLayout=header.findViewById(R.id.pdp_group_item_arrow_layout);
        productDetailsTv=productDetailsLayout.findViewById(R.id.rowName1);
        productDetailsIv= productDetailsLayout.findViewById(R.id.rowImage);

        atcLayout=header.findViewById(R.id.pdp_atc_button);
        atcButton = atcLayout.findViewById(R.id.bottomButton);
        buyNowButton = atcLayout.findViewById(R.id.buyNowBottomButton);

        deliveryInfoContainer = pincodeInfoLayout.findViewById(R.id.deliveryMessageContainer);
        deliveryToPinCodeTextView = pincodeInfoLayout.findViewById(R.id.deliveryToPinCodeTextView);
        selectedSizeTextView = pincodeInfoLayout.findViewById(R.id.selectedSizeTextView);
        eddDropdownLayout = pincodeInfoLayout.findViewById(R.id.eddDropdown);
        eddDropdownLayout.setOnClickListener(this);
        eddDropdownLabel = eddDropdownLayout.findViewById(R.id.eddDropdownLabel);
        checkPinCodeTextView.setOnClickListener(this);

        deliveryMessagesList = pincodeInfoLayout.findViewById(R.id.deliveryMessagesList);
        deliveryMessagesList.setScrollingEnable(false);
        deliveryMessagesList.setLayoutManager(new LinearLayoutManager(this));

        // The tag's touch area is enlarged after the header's first layout.
        header.post(new SimilarTagTouchAreaRunnable(this));

        similarTag.setOnClickListener(this);
        // The size chart link beside the sizes opens the size chart.
        sizeChartTextAgePicker.setOnClickListener(v -> openSizeChart("see_size_guide"));
        wishListIconLayout.setOnClickListener(this);
        wishListIconLayout.setVisibility(View.VISIBLE);
        productDetailsLayout.setOnClickListener(this);
        atcButton.setOnClickListener(this);
        buyNowButton.setOnClickListener(this);
        seeSimilarTextView = header.findViewById(R.id.see_similar_text);

        binding.productDetailList.addHeaderView(header);
        binding.productDetailList.setSmoothScrollbarEnabled(true);

        // All buy buttons stay hidden until the detail reply shows them.
        binding.headerContent.bottomButton.setVisibility(View.GONE);
        binding.headerContent.button.setVisibility(View.GONE);
        atcButton.setVisibility(View.GONE);
        buyNowButton.setVisibility(View.GONE);

        // The list adapter exists before the reply, so onPageComponentReady takes the delayed
        // reveal path.
        mAdapter = new ProductDetailAdapter(this, this, mProductId);
        mAdapter.setShowSizePicker(true);

        showSizePicker = true;

        productDetailsTv.setText(getString(R.string.productDetails));

        binding.loaderContent.action.setOnClickListener(v -> smoothScrollPage(this));

        binding.productDetailList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only react when the user starts dragging the list
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    // On the first touch scroll, each carousel's tracking is set up once, guarded
                    // by its started flag.
                    ProductDetailPageVariantActivity activity = ProductDetailPageVariantActivity.this;
                    if (!activity.scrollEventStarted) {
                        ProductDetailPageVariantActivity.markScrollEventStarted(activity);
                        ProductDetailPageVariantActivity.setupRecommendationCarousel(activity);
                    }
                    if (!activity.peopleAlsoLikeScrollEventStarted
                            && activity.showPeopleAlsoLikeCarousel) {
                        ProductDetailPageVariantActivity.markPeopleAlsoLikeScrollStarted(activity);
                        ProductDetailPageVariantActivity.setupPeopleAlsoLikeCarousel(activity);
                    }
                }
            }

            @Override
            public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
        });

        binding.productDetailList.setOnGroupClickListener(new ProductDetailGroupClickListener(this));

        binding.scrollView.setOnScrollChangeListener(new PageScrollListener(this));

        // Read before the detail request, whose reply depends on it.
        isFromUpcoming = getIntent().getBooleanExtra("isUpcoming", false);
        boutiqueRestTime = getIntent().getLongExtra("BOUTIQUE_REST_TIME", 0);

        // Prices are hidden for the category pairs that the preferences mark.
        if (PreferenceHelper.shouldHidePrices(categoryId, subCategoryId)) {
            regularPrice.setVisibility(View.GONE);
            retailPrice.setVisibility(View.GONE);
        }
        try {
            // The size sheet starts invisible. Setup errors are logged so the screen still loads.
            binding.bottomPanel.contentContainer.setVisibility(View.INVISIBLE);
            initSizeViews(binding.bottomPanel.contentContainer);

        } catch (Exception e) {
            CrashLogger.logException(e);
        }

        // The promo request and the detail request each report one ready component.
        ProductApiFactory.getInstance().getProductPromos(mProductId, new ProductPromosCallback(this));

        binding.loaderView.setVisibility(View.VISIBLE);

        CrashLogger.logInfo(new CrashAnalyticsInfo(this.getClass().getName(), "ProductId", "" + mProductId));

        ProductApiFactory.getInstance().getProductDetail(mProductId, new ProductDetailCallback(this));

        // Upcoming products skip the attribute request, so this report counts in its place.
        if (isFromUpcoming) {
            onPageComponentReady();
        }

        drawerToggle.syncState();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        BottombarNavigationActivity.setScreenName(getString(R.string.segment_product_details));
        // The header buttons route to onClick, like the in-page buttons set above.
        binding.headerContent.bottomButton.setOnClickListener(this);
        binding.headerContent.button.setOnClickListener(this);

        // Init gesture detector
        gestureDetectorCompat = new GestureDetectorCompat(this, this);

        localAttributionDataForScroll = OrderAttributionHelper.getInstance().getOrderAttributionSegmentParams();
        myVib = (Vibrator) getSystemService(VIBRATOR_SERVICE);

    }

    @Override
    public final void onDestroy() {
        // Clears this screen's click-through flag and stops the memory monitor.
        CtrStore.removeFlag(screenId);
        MemoryMonitor.getInstance().stop();

        if (SearchResourcesManager.getInstance() != null) {
            SearchResourcesManager.resetInstance();
        }

        // Listeners and adapters are detached, so the views no longer call into this screen.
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

        if(peopleAlsoLikeHorizontalScrollView != null) {
            peopleAlsoLikeHorizontalScrollView.removeOnScrollListener(peopleAlsoLikeRecyclerItemScrollListener);
        }

        if(seeAllPromo != null) {
            seeAllPromo.setOnClickListener(null);
        }

        pdpImageHeaderLoopingAdapter = null;
        mRecommendedProductsAdapter = null;
        peopleAlsoLikeRecommendedProductsAdapter = null;
        super.onDestroy();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Both scroll helpers release their depth calculators.
        if (mScrollHelper != null) {
            mScrollHelper.releaseDepthCalculator();
        }
        if(peopleAlsoLikeScrollHelper != null) {
            peopleAlsoLikeScrollHelper.releaseDepthCalculator();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling asks both carousels' parents not to intercept, so the horizontal gesture stays
        // with the carousel. Returning false leaves the event unconsumed.
        if (mHorizontalScrollRecyclerView != null && mHorizontalScrollRecyclerView.getParent() != null) {
            mHorizontalScrollRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (peopleAlsoLikeHorizontalScrollView != null && peopleAlsoLikeHorizontalScrollView.getParent() != null) {
            peopleAlsoLikeHorizontalScrollView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an external or internal action restarts the screen with the new intent; other new
        // intents are ignored.
        if (intent.getBooleanExtra("EXTERNAL_ACTION", false) ||
            intent.getBooleanExtra("INTERNAL_ACTION", false)) {
            setIntent(intent);
            recreate();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {

            case R.id.actionbar_share:
                // The share event includes the product's category levels when the product is
                // loaded.
                HashMap<String, Object> map = new HashMap<>();
                map.put("from_screen", "Product details");
                map.put("from_location", "Share icon");
                map.put("product_id", mProductId);
                if (productDetail!=null) {
                    if(!TextUtils.isEmpty(productDetail.categoryName))
                        map.put("category", productDetail.categoryName);
                    if(!TextUtils.isEmpty(productDetail.subcategoryName))
                        map.put("subcategory", productDetail.subcategoryName);
                    if(!TextUtils.isEmpty(productDetail.productTypeName))
                        map.put("product_type", productDetail.productTypeName);
                    if(!TextUtils.isEmpty(productDetail.subProductTypeName))
                        map.put("subproduct_type", productDetail.subProductTypeName);
                }
                AnalyticsHelper.trackEvent("product_share_clicked", map, true, true);

                // Sharing needs a product name; the message holds the name and a product deep
                // link.
                if(productName != null && !TextUtils.isEmpty(productName.getText())) {
                    shareLink = getString(R.string.share_product_message, productName.getText().toString(), AppUtils.getDeepLink("product/" + mProductId, "product_shared", true));
                    shareSubject = getString(R.string.share_product_title);
                    shareBody = getString(R.string.share_product_subject);
                    // The first image's large URL is used only when present. Otherwise any earlier
                    // imageUrl is kept.
                    if (productDetail != null && productDetail.imgurls != null && !productDetail.imgurls.isEmpty()
                            && productDetail.imgurls.get(0) != null && !TextUtils.isEmpty(productDetail.imgurls.get(0).imgUrlLarge)) {
                        imageUrl = productDetail.imgurls.get(0).imgUrlLarge;
                    }

                    requestStoragePermissionThenShare();
                }
                break;

            case R.id.actionbar_wishlist:

                // The wishlist icon goes through the helper with request code 2059, which
                // onActivityResult handles.
                in.zennobex.android.helper.ActivityHelper.onWishlistClick(this, "Product details", "REDIRECT_WISHLIST_SCREEN", 2059);
                break;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // The memory monitor stops while the screen is paused and restarts in onResume.
        MemoryMonitor.getInstance().stop();
        super.onPause();

        // While the screen is not finishing, each carousel's model gathers the current context so
        // it is ready when sent.
        if (mHorizontalScrollData != null && mScrollHelper != null && !isFinishing()) {
            addScrollEventData(mScrollHelper, mHorizontalScrollData, false);
        }

        if (peopleAlsoLikeScrollData != null && peopleAlsoLikeScrollHelper != null && !isFinishing() && showPeopleAlsoLikeCarousel) {
            addScrollEventData(peopleAlsoLikeScrollHelper, peopleAlsoLikeScrollData, true);
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem itemSearch = null;
        MenuItem itemShare = null;
        if(menu!=null){
            itemShare = menu.findItem(R.id.actionbar_share);
            itemSearch = menu.findItem(R.id.actionbar_search);
        }
        if(itemShare!=null){
            itemShare.setVisible(true);
        }
        if(itemSearch!=null) {
            itemSearch.setVisible(false);
        }
        return true;
    }


    @Override
    public final void onResume() {
        MemoryMonitor.getInstance().setMemoryListener(this);
        MemoryMonitor.getInstance().start();
        // After a login opened for an action, that action is replayed: add to cart first,
        // otherwise the reminder, otherwise the notify-me add.
        if(fromLogin && UserStatus.getInstance().getLoginStatus()){
            if(loggedInFromCart){
                addToCart(false);
            } else {
                if (fromLoginForReminder) {
                    setProductReminder();
                } else {
                    addToWishList();
                }
            }
        }
        AppUtils.applyWindowSettings(getWindow(), this);
        // This screen's attribution becomes current again.
        OrderAttributionHelper.getInstance().setCurrentOrderAttributionData(localAttributionData);
        super.onResume();
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // A scroll gesture asks both carousels' parents not to intercept. Returning false leaves
        // the event unconsumed.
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
        // An app-indexing action for this product starts here and ends in onStop.
        com.google.firebase.appindexing.FirebaseUserActions.getInstance(this).start(getAppIndexAction());
    }

    @Override
    public final void onStop() {
        com.google.firebase.appindexing.FirebaseUserActions.getInstance(this).end(getAppIndexAction());
        super.onStop();
    }

    @Override
    public final int getRowHeight(int position) {
        // Always returns 0. For a position in a carousel's range, it builds the tracker payload,
        // and in the returned map drops scrolled_height and renames scrolled_row to
        // scrolled_tiles. Errors are logged.
        try {
            // Horizontal carousels report scrolled tiles instead of rows and drop the scrolled height
            if (mRecommendedProductsAdapter != null && mScrollHelper != null && (position - 1) >= 0 && (position - 1) < mRecommendedProductsAdapter.getItemCount()){
                if (mHorizontalScrollData != null && mHorizontalScrollData.getTrackingHelper() != null
                        && mHorizontalScrollData.getTrackingHelper().buildScrollPayload() != null) {
                    HashMap<String, Object> map = mHorizontalScrollData.getTrackingHelper().buildScrollPayload();
                    map.remove("scrolled_height");
                    if (map.containsKey("scrolled_row")) {
                        map.put("scrolled_tiles", map.get("scrolled_row"));
                        map.remove("scrolled_row");
                    }
                }
            }
            if (showPeopleAlsoLikeCarousel && peopleAlsoLikeRecommendedProductsAdapter != null && peopleAlsoLikeScrollHelper != null && (position - 1) >= 0 && (position - 1) < peopleAlsoLikeRecommendedProductsAdapter.getItemCount()){
                if (peopleAlsoLikeScrollData != null && peopleAlsoLikeScrollData.getTrackingHelper() != null
                        && peopleAlsoLikeScrollData.getTrackingHelper().buildScrollPayload() != null) {
                    HashMap<String, Object> map = peopleAlsoLikeScrollData.getTrackingHelper().buildScrollPayload();
                    map.remove("scrolled_height");
                    if (map.containsKey("scrolled_row")) {
                        map.put("scrolled_tiles", map.get("scrolled_row"));
                        map.remove("scrolled_row");
                    }
                }
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }

        return 0;
    }
    /**
     * Returns the in-stock simple sku with the lowest retail price, starting from the first sku
     */
    public final ProductDetailResponse.SimpleSku getLowestPricedSku() {
        // An empty SKU list returns null; the starting value of -1 marks that no SKU has been seen
        // yet.
        ProductDetailResponse.SimpleSku skuLow = null;
        float skuPriceLow = -1;
        for (int i = 0; i< productDetail.simpleSkus.size(); i++) {
            float price = productDetail.simpleSkus.get(i).retailPrice;
            int quantity = productDetail.simpleSkus.get(i).availableQuantity;
            // The first sku is accepted regardless of stock. After it, an in-stock sku replaces
            // the current pick when that pick is sold out or strictly dearer. For example, with
            // prices 500 (qty 0), 300 (qty 2) and 300 (qty 5), the result is the second sku,
            // because an equal price never replaces an in-stock pick.
            if(skuPriceLow == -1 || (quantity>0 && (skuLow.availableQuantity <= 0 || skuPriceLow > price)) ) {
                skuLow = productDetail.simpleSkus.get(i);
                skuPriceLow = price;
            }
        }
        return skuLow;
    }

    public final zzc getAppIndexAction() {
        // Builds an action, not uploaded, that names the product together with its web page.
        com.google.firebase.appindexing.Action.Builder action = new com.google.firebase.appindexing.Action.Builder("CommentAction");
        action.setObject(productName.getText().toString().trim(), "https://www.zennobex.in/product/"+mProductId);
        com.google.firebase.appindexing.Action.Metadata.Builder metadata = new com.google.firebase.appindexing.Action.Metadata.Builder();
        metadata.setUpload(false);
        action.setMetadata(metadata);
        return action.build();
    }

    /**
     * Collects distinct values for tiles from start up to end, exclusive. Brand and product id
     * come from each tile, skipping empty brands and id 0. The category and type keys add this
     * product's value once if the range is not empty. Unknown keys give an empty set.
     */
    public final HashSet collectTrackingValues(int start, int end, String keyName, RecommendationAdapter recommendedProductsAdapter){
        HashSet<String> events = new HashSet<>();

        for (int i = start; i<end; i++){
            switch (keyName) {
                case "categoryName":
                    if (!TextUtils.isEmpty(productDetail.categoryName)) {
                        events.add(productDetail.categoryName);
                    }
                    break;
                case "subCategoryName":
                    if (!TextUtils.isEmpty(productDetail.subcategoryName)) {
                        events.add(productDetail.subcategoryName);
                    }
                    break;
                case "productTypeName":
                    if (!TextUtils.isEmpty(productDetail.productTypeName)) {
                        events.add(productDetail.productTypeName);
                    }
                    break;
                case "subProductTypeName":
                    if (!TextUtils.isEmpty(productDetail.subProductTypeName)) {
                        events.add(productDetail.subProductTypeName);
                    }
                    break;
                case "brandNames":
                    if (recommendedProductsAdapter.items.get(i).brandName != null && !TextUtils.isEmpty(recommendedProductsAdapter.items.get(i).brandName)){
                        events.add(recommendedProductsAdapter.items.get(i).brandName);
                    }
                    break;
                case "productId":
                    if(recommendedProductsAdapter.items.get(i).id != 0){
                        events.add(String.valueOf(recommendedProductsAdapter.items.get(i).id));
                    }
                    break;
            }
        }
        return events;
    }

    public void startPDP(View view) {
        try {
            // The carousel name and tile position come from the view's tags.
            String collectionType = (String) view.getTag(R.id.carousel_reco_type_tag);
            int childPosition = (int) view.getTag(R.id.carousel_position_tag);
            Intent intent = new Intent(ProductDetailPageVariantActivity.this, ProductDetailPageVariantActivity.class);
            ProductRecommendationResponse.RecommendProductDetail recommendProductDetail = null;
            // The tile is taken from the people-also-like reply or from the main one. An
            // out-of-range position or a missing tile ends the method without opening anything.
            if (StringHelpers.BlankChecker.isNotEmpty(collectionType) && collectionType.equalsIgnoreCase("peopleAlsoLikeCarousel")) {
                if (peopleAlsoLikeProductRecommendationResponse != null && peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList != null && peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.size() > childPosition && peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.get(childPosition) != null) {
                    recommendProductDetail = peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.get(childPosition);
                }
            } else {
                if (mProductRecommendationResponse != null && mProductRecommendationResponse.recommendProductDetailList != null && mProductRecommendationResponse.recommendProductDetailList.size() > childPosition && mProductRecommendationResponse.recommendProductDetailList.get(childPosition) != null) {
                    recommendProductDetail = mProductRecommendationResponse.recommendProductDetailList.get(childPosition);
                }

            }
            if(recommendProductDetail==null)
                return;
            intent.putExtra("INTENT_EXTRA_ID", recommendProductDetail.id);
            intent.putExtra("INTENT_EXTRA_TITLE", recommendProductDetail.brandName);
            intent.putExtra("IS_FROM_PLP", false);
            intent.putExtra("PRODUCT_LISTING_PRICE", recommendProductDetail.salePrice);
            // The new screen gets this product as its add-from source and the recommendation
            // details.
            intent.putExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM", "Product_" + recommendProductDetail.id);
            intent.putExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS", getString(R.string.addToCartFromRecommendationDetails));
            intent.putExtra("FROM_SECTION", getString(R.string.segment_rfy_products));
            intent.putExtra("FROM_SCREEN", getString(R.string.segment_product_details));
            // This screen's id and "RFYP CTR" let the new screen count the click once.
            intent.putExtra("screenId", screenId);
            intent.putExtra("clickType", "RFYP CTR");
            OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null,
                    null, "UserRecoPDP", "Collection", null, null, null);
            // Attribution comes from the first section whose deeplink mentions collaborative or a
            // product carousel path.
            if (recommendationSectionResponse != null && recommendationSectionResponse.data != null) {
                for (int i = 0; i < recommendationSectionResponse.data.size(); i++) {
                    if (recommendationSectionResponse.data.get(i).deeplink.contains("collaborative")) {
                        OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null,
                                null, recommendationSectionResponse.data.get(i).section, recommendationSectionResponse.data.get(i).subsection, null, null, null);

                        break;
                    } else if (recommendationSectionResponse.data.get(i).deeplink.contains("/product/carousel/")) {
                        OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null,
                                null, recommendationSectionResponse.data.get(i).section, recommendationSectionResponse.data.get(i).subsection, null, null, null);

                        break;
                    }
                }
            }
            startActivity(intent);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }



    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    public final void initSizeViews(LinearLayout parent) {
        // The blank frame closes the sheet. Most views are looked up on the whole screen, not only
        // on the panel.
        blankFrame = parent.findViewById(R.id.blank_frame);
        blankFrame.setOnClickListener(new SizeSelectDismissListener(this));
        sizeSelectContainer = parent.findViewById(R.id.sizeSelectContainer);
        notifyMeText = findViewById(R.id.cuebar_for_notifyme);
        soldOutSizeMessageContainer = findViewById(R.id.soldOutSizeMessageContainer);
        soldOutSizeMessageContainer.setVisibility(View.GONE);
        sizeList = findViewById(R.id.select_list);
        sizeList.setLayoutManager(new LinearLayoutManager(this));
        sizeText = findViewById(R.id.sizeText);
        ((TextView)findViewById(R.id.seeSimilarProductsText)).setText(Html.fromHtml(getString(R.string.see_similar_products)));
        viewSizeChartText = findViewById(R.id.viewSizeChart);
        selectSizeText = findViewById(R.id.selectSizeText);
        viewSizeChartText.setOnClickListener(v -> openSizeChart("see_size_guide"));
        sizeSelectLayout = findViewById(R.id.size_select_layout);
        // Size selection is hidden on start when skuLookupDone is already set.
        sizeSelectLayout.setVisibility(skuLookupDone ? View.GONE : View.VISIBLE);
        // Tapping the sold-out-size message closes the sheet and scrolls to the recommendations.
        soldOutSizeMessageContainer.setOnClickListener(v -> hideSizePicker(true));
        preOrderDeliveryText = findViewById(R.id.preOrderDeliveryText);
    }

    public final void trackPincodeCheck() {
        // The pin code in use, or "standard", goes with the event.
        HashMap<String, Object> map = new HashMap<>();
        map.put("from_screen", "Product details");
        if (productDetail!=null && !TextUtils.isEmpty(productDetail.pinCode)){
            map.put("from_pincode", productDetail.pinCode);
        }
        else
            map.put("from_pincode", "standard");

        AnalyticsHelper.trackEvent("pincode_check_clicked", map, false, true);
    }


    @Override
    public final void updateButtonStates(){
        // Prices are rebound first; the rest applies only when a size must be chosen.
        bindProductDetails();

        if(!skuLookupDone){
            // A sold-out pick switches to notify-me or disabled buttons depending on its wishlist
            // flag; an in-stock pick enables every button.
            int q = selectedSku.availableQuantity;
            if (q < 1) {
                isWishListed = (selectedSku.canWishList == 1);
                setSoldOutState(isWishListed);
            } else {
                wishlistTextView.setVisibility(View.GONE);
                binding.headerContent.bottomButton.setEnabled(true);
                binding.headerContent.button.setEnabled(true);
                atcButton.setEnabled(true);
                buyNowButton.setEnabled(true);
                soldOutPrompt.setVisibility(View.GONE);
                // A selected size of "bottom_sheet" forces the header button on and the bottom
                // button off; otherwise the header button follows shouldATCBottomVisible.
                if("bottom_sheet".equalsIgnoreCase(selectedSize)){
                    binding.headerContent.button.setVisibility(View.VISIBLE);
                    binding.headerContent.bottomButton.setVisibility(View.GONE);
                }else{
                    if(shouldATCBottomVisible){
                        binding.headerContent.button.setVisibility(View.VISIBLE);
                    }else{
                        binding.headerContent.button.setVisibility(View.GONE);
                    }
                }
                atcButton.setVisibility(View.VISIBLE);
                buyNowButton.setVisibility(View.VISIBLE);
                // A picked SKU not yet added reads add to cart. Its header button reads buy now in
                // buy-now mode or while the bottom button shows. A SKU already added reads go to
                // cart.
                if (!isSkuInCart(selectedSku)&& selectedSku.isSelected) {
                    if(isFromBuyNowBtn){
                        binding.headerContent.button.setText(getString(R.string.buy_now));
                        buyNowButton.setText(getString(R.string.buy_now));
                    }else if(binding.headerContent.bottomButton.getVisibility()!=View.VISIBLE)
                        binding.headerContent.button.setText(getString(R.string.add_to_cart));
                    else
                        binding.headerContent.button.setText(getString(R.string.buy_now));
                    binding.headerContent.bottomButton.setText(getString(R.string.add_to_cart));
                    atcButton.setText(getString(R.string.add_to_cart));
                } else {
                    binding.headerContent.bottomButton.setText(getString(R.string.go_to_cart));
                    binding.headerContent.button.setText(getString(R.string.buy_now));
                    atcButton.setText(getString(R.string.go_to_cart));
                    buyNowButton.setText(getString(R.string.buy_now));
                }
            }
        }
    }

    public final void trackPeopleAlsoLikeScroll(int position) {
        // Counts only positions past the start index and inside the adapter, while the carousel is
        // on. For example, start 0 and position 3 of 10 tiles hand 4 to the helper; the filter
        // data for the seen range is then refreshed.
        if (peopleAlsoLikeScrollHelper != null && peopleAlsoLikeRecommendedProductsAdapter != null
                && position > peopleAlsoLikeScrollHelper.getStartIndexWithExtra() && position < peopleAlsoLikeRecommendedProductsAdapter.getItemCount() && showPeopleAlsoLikeCarousel) {

            peopleAlsoLikeScrollHelper.advanceScrolledRows(position + 1);

            try {
                peopleAlsoLikeScrollData.addAllExtraEventData(buildFilterMap(peopleAlsoLikeScrollHelper.getStartIndexWithExtra(), peopleAlsoLikeScrollHelper.getLastRowWithExtra(), peopleAlsoLikeRecommendedProductsAdapter));
            } catch (Exception e) {
                CrashLogger.logException(e);
            }

        }
    }

    public final void onRecommendedPageScrolled(final int position) {
        // The same rule applies to the main carousel, bounded by its item count.
        if (mScrollHelper != null && mRecommendedProductsAdapter != null && position > mScrollHelper.getStartIndexWithExtra()
                && position < mRecommendedProductsAdapter.items.size()) {
            mScrollHelper.advanceScrolledRows(position + 1);
            try {
                mHorizontalScrollData.addAllExtraEventData(
                        buildFilterMap(mScrollHelper.getStartIndexWithExtra(), mScrollHelper.getLastRowWithExtra(),
                                mRecommendedProductsAdapter));
            } catch (Exception e) {
                CrashLogger.logError(e);
            }
        }
    }

    @Override
    public final void refreshSkuDetails() {
        ProductDetailResponse productDetailResponse = productDetail;
        // Runs after a size pick. Shipping info, the hidden size row, the chosen size, delivery
        // info and the list's size row are all updated before the size click is tracked.
        if (mAdapter != null) {
            if (productDetailResponse != null && productDetailResponse.showShippingInfo)
                mAdapter.setShippingInfoWithPrefix(this.productShippingInfo,
                        selectedSku.shippingReturnInfoForSku);
            mAdapter.setShowSizePicker(false);
            showSizePicker = false;
            selectedSize = getSizeValue(selectedSku);
            updateDeliveryInfo(productDetailResponse, selectedSku);
            mAdapter.setSelectedSize(getSizeValue(selectedSku));
            trackSizeSelectionClicked(false, true);
        }
    }

    public final void toggleWishlist() {
        // Logged-out users go to login with request 2059. Otherwise an unwishlisted product is
        // added, with the SKU and its price only when the user chose one, and a wishlisted product
        // is removed by its wishlist id.
        if (!UserStatus.getInstance().getLoginStatus()) {
            redirectToLogin("Photo details", "Like button",
                    REDIRECT_ADD_TO_WISHLIST_FROM_PLP, 2059);
        } else {
            if (productDetail != null) {
                if (!productDetail.isWishlisted) {
                    HashMap<String, Object> map = new HashMap<>();
                    if (productDetail != null) {
                        map.put(PRODUCT_ID, productDetail.id);
                    }

                    if (selectedSku != null && !TextUtils.isEmpty(selectedSku.skuId)
                            && hasSelectedSku && selectedSku.isSelected) {
                        map.put("sku", selectedSku.skuId);
                        map.put(PRICE, selectedSku.retailPrice);
                    } else if (productDetail != null) {
                        map.put(PRICE, productDetail.retailPrice);
                    }
                    WishListApiFactory.getInstance().moveToWishList(map, new MoveToWishListCallback(this, productDetail));
                } else {
                    WishListApiFactory.getInstance().removeFromWishList(productDetail.wishlistId,
                            new RemoveFromWishListCallback(this));
                }
            }
        }
    }

    public final void handleBuyNowClick(final Boolean isFromBuyNowButtonClick) {
        // A SKU already added, clicked as add to cart, opens the cart.
        if (isSkuInCart(selectedSku) && !isFromBuyNowButtonClick) {
            startActivity(AppUtils.buildIntent(this,
                    "Product details",
                    getResources().getString(isFromBuyNowButtonClick ? R.string.buy_now : R.string.go_to_cart)));
        } else {
            if (isFromBuyNowButtonClick) {
                HashMap mp = new HashMap();
                mp.put("from_screen", "Product details");
                mp.put("product_id", mProductId);
                AnalyticsHelper.getInstance().trackEvent("buynow_clicked", mp, true, true);
            }

            // The mode is remembered for the size sheet and the label logic.
            isFromBuyNowBtn = isFromBuyNowButtonClick;
            if (isFromUpcoming) {
                setProductReminder();
            } else {
                // Notify-me products without sizes go straight to the wishlist.
                if (skuLookupDone && isWishListed) {
                    addToWishList();
                } else {
                    // Acts when the sheet is open or the selection is null or user-chosen;
                    // otherwise the sheet opens first.
                    if (binding.bottomPanel.contentContainer.getVisibility() == View.VISIBLE
                            || (selectedSku == null || selectedSku.isSelected)) {
                        if (selectedSku != null) {
                            // Sold out and wishlistable after a pick leads to notify-me. In stock
                            // with a chosen or single size leads to add to cart, after a
                            // confirmation when the pin code is not served. Sold out without a
                            // pick prompts the user to choose a size.
                            if (selectedSku.availableQuantity < 1 && selectedSku.canWishList == 1 && hasSelectedSku) {
                                hideSizePicker(false);
                                addToWishList();
                            } else if (selectedSku.availableQuantity >= 1) {
                                if ((skuLookupDone || hasSelectedSku) && selectedIndex != -1) {
                                    if (!productDetail.serviceable) {
                                        hideSizePicker(false);
                                        DialogUtil.showTwoButtonDialog(ProductDetailPageVariantActivity.this, "", getString(R.string.non_serrviceable_message, productDetail.pinCode), (dialog, which) -> addToCart(
                                                        isFromBuyNowButtonClick), getString(R.string.continue_cart), (dialog, which) -> dialog.dismiss(),
                                                getString(R.string.cancel), true);
                                    } else {
                                        hideSizePicker(false);
                                        addToCart(isFromBuyNowButtonClick);
                                    }
                                } else {
                                    DialogUtil.showOneButtonDialog(this, getString(R.string.query_alert), getString(R.string.no_size_title));
                                }
                            } else if (!hasSelectedSku) {
                                DialogUtil.showOneButtonDialog(this, canWishListFromIntent == 1
                                                ? getString(R.string.query_alert_wishlist)
                                                : getString(R.string.query_alert),
                                        getString(R.string.no_size_title));
                            }
                        }
                    } else {
                        // A preselected cheapest SKU does not count as a choice, so the sheet
                        // opens in recommend mode, flagged as coming from the bottom button.
                        if (sizePickerAdapter != null) {
                            sizePickerAdapter.setFromBottomButton(true);
                        }
                        showSizePicker(true);
                    }
                }
            }
        }
    }

    public final void redirectToLogin(String itemType, String categoryName, String type, Integer productId) {
        // A null id uses the popup login; otherwise the mobile login is started with the given
        // number.
        if (productId == null)
            LoginActivity.Companion.startPopupLogin(this, itemType, categoryName, "MOBILE_LOGIN", type, null);
        else
            LoginActivity.Companion.startMobileLogin(this, itemType, categoryName, type, false, null, productId);
    }

    @Override
    public final boolean onDown(final MotionEvent e) {
        return false;
    }

    @Override
    public final void onLongPress(final MotionEvent e) {
    }

    @Override
    public final void onShowPress(final MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapUp(final MotionEvent e) {
        return false;
    }

    /**
     * Shared by both attribute strips. A selection stores the position, selects the same tab in
     * both strips, scrolls back to the tabs when the sticky bar is showing, tracks the tab, and
     * swaps in its fragment.
     */
    public static final class AttributeTabListener
            implements TabLayout.OnTabSelectedListener {

        public final ProductAttributeAdapter pagerAdapter;
        public final FragmentActivity host;
        public final ProductAttributesListResponse attributesResponse;


        public AttributeTabListener(FragmentActivity host, ProductAttributeAdapter pagerAdapter, ProductAttributesListResponse attributesResponse) {
            this.pagerAdapter = pagerAdapter;
            this.host = host;
            this.attributesResponse = attributesResponse;
        }

        @Override
        public final void onTabSelected(TabLayout.Tab selectedTabView) {
            if (host instanceof ProductDetailPageVariantActivity) {
                ProductDetailPageVariantActivity activity = (ProductDetailPageVariantActivity) host;
                ProductDetailPageVariantActivity.setSelectedTabPosition(activity, selectedTabView.getPosition());
                ProductDetailPageVariantActivity.getBinding(activity).footerContent.footerBinding.tabs.selectTab(selectedTabView, true);
                ProductDetailPageVariantActivity.getBinding(activity).scrollContent.tabs.selectTab(selectedTabView, true);
                // With the sticky bar on, the page scrolls in 250 ms to the bottom of the list,
                // where the tabs begin.
                if (ProductDetailPageVariantActivity.getBinding(activity).loaderContent.card.getVisibility() == View.VISIBLE) {
                    ProductDetailPageVariantActivity.getBinding(activity).scrollView
                            .smoothScrollTo(0, ProductDetailPageVariantActivity.getListViewHeight(activity), 250);
                }
                // The footer gets a minimum height of one screen, converted through dp, so short
                // tab content still fills the page.
                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                final float dpHeight = displayMetrics.heightPixels / displayMetrics.density;
                ProductDetailPageVariantActivity.getBinding(activity).footerContent.container
                        .setMinimumHeight(AppUtils.toPixels(dpHeight, activity));
                if (selectedTabView.getPosition() > 0) {
                    if (attributesResponse != null && attributesResponse.getProductRecommendAttributeList() != null) {
                        // A tab flagged false is only unflagged on its next selection, not tracked again
                        if (!activity.booleanFlagMap.containsKey(selectedTabView.getTag().toString())
                                || activity.booleanFlagMap.get(selectedTabView.getTag().toString()).booleanValue()) {
                            ProductDetailPageVariantActivity.trackProductAttributeTabClick(activity,
                                    attributesResponse.getProductRecommendAttributeList().get(selectedTabView.getPosition() - 1));
                            activity.booleanFlagMap.put(selectedTabView.getTag().toString(), false);
                        } else {
                            activity.booleanFlagMap.remove(selectedTabView.getTag().toString());
                        }
                    }
                }
            }

            // The tab's fragment replaces the one in the container, under tag "f" plus its
            // position, with fade animations; state loss is allowed.
            Fragment fragment = pagerAdapter.createFragment(selectedTabView.getPosition());
            FragmentManager fm = host.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
            transaction.replace(R.id.pdp_product_attributes_container, fragment, "f" + selectedTabView.getPosition());
            transaction.commitAllowingStateLoss();
        }

        @Override
        public final void onTabUnselected(TabLayout.Tab selectedTabView) {

        }

        @Override
        public final void onTabReselected(TabLayout.Tab selectedTabView) {
        }
    }


    /**
     * True when this screen has already added the SKU to the cart.
     */
    private boolean isSkuInCart(ProductDetailResponse.SimpleSku sku) {
        return sku != null && addedSkuIds.contains(sku.skuId);
    }

    /**
     * Promo block for the product; reported as one of the two page components whatever the result.
     */
    /** Attribute tabs of the product: the response is kept and shown; a failed call shows none. */
    public static final class RecommendationsCallback extends HSRetrofitCallback<ProductAttributesListResponse> {
        public final ProductDetailPageVariantActivity activity;

        public RecommendationsCallback(ProductDetailPageVariantActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onFailure(final Throwable t) {
            activity.mProductAttributesResponse = null;
            populateProductAttributes(activity);
        }

        @Override
        public final void onResponse(final Response<ProductAttributesListResponse> response) {
            // An unsuccessful reply or a missing body is treated as having no attributes.
            activity.mProductAttributesResponse = response != null && response.isSuccessful() ? response.body() : null;
            populateProductAttributes(activity);
        }
    }

    /** Result of setting a boutique reminder for the product: success or failure closes the screen with its result. */
    public static final class BoutiqueReminderCallback extends HSRetrofitCallback<ActionResponse> {
        public final ProductDetailPageVariantActivity activity;

        public BoutiqueReminderCallback(ProductDetailPageVariantActivity activity) {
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
            activity.dismissProgress();
            if (response != null && response.isSuccessful()) {
                // A successful call whose action is not success shows the server's error and keeps
                // the screen open.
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
     * Promo reply: a body binds the promo block, and every path reports one ready component.
     */
    public static final class ProductPromosCallback extends HSRetrofitCallback<PromoDetailResponse> {
        public final ProductDetailPageVariantActivity activity;

        public ProductPromosCallback(ProductDetailPageVariantActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onFailure(final Throwable t) {
            activity.onPageComponentReady();
        }

        @Override
        public final void onResponse(final Response<PromoDetailResponse> response) {
            if (response != null && response.isSuccessful() && response.body() != null) {
                activity.promoResponse = response.body();
                bindPromoLayout(activity);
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
            // A null SKU is ignored.
            if (sku != null) {
                selectedSku = sku;
                hasSelectedSku = true;
                refreshSkuDetails();
                // The size sheet's button, greyed by showSizePicker while no size was picked, now adds this size.
                binding.headerContent.button.setEnabled(true);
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
        // A null SKU gives a null size.
        selectedSize = getSizeValue(sku);
        mAdapter.setSelectedSize(selectedSize);
    }

    /** After the jump to the top has been laid out, the list settles on its first row. */
    public static final class ScrollToTopRunnable implements Runnable {
        public final ProductDetailPageVariantActivity activity;

        public ScrollToTopRunnable(ProductDetailPageVariantActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            // The list settles on its first row after the instant jump.
            activity.binding.productDetailList.smoothScrollToPosition(0);
        }
    }

    /** After the list has faded in, it scrolls on to the recommendations. */
    public static final class ShowRecommendationsRunnable implements Runnable {
        public final ProductDetailPageVariantActivity activity;

        public ShowRecommendationsRunnable(ProductDetailPageVariantActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            scrollToRecommendations(activity);
        }
    }

    /** After the scroll to the recommendations, the "see similar" tag fades in. */
    public static final class SimilarTagRunnable implements Runnable {
        public final ProductDetailPageVariantActivity activity;

        public SimilarTagRunnable(ProductDetailPageVariantActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            fadeInSimilarTag(activity);
        }
    }

    /** A tap on the blank frame over the size select closes the picker and restores the bottom bar. */
    public static final class SizeSelectDismissListener implements View.OnClickListener {
        public final ProductDetailPageVariantActivity activity;

        public SizeSelectDismissListener(ProductDetailPageVariantActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            onSizePickerDismissed(activity);
        }
    }

    /** A click on a detail group is consumed (no collapse) unless the group is of type 1. */
    public static final class ProductDetailGroupClickListener implements ExpandableListView.OnGroupClickListener {
        public final ProductDetailPageVariantActivity activity;

        public ProductDetailGroupClickListener(ProductDetailPageVariantActivity activity) {
            this.activity = activity;
        }

        @Override
        public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            return isRegularGroup(activity, groupPosition);
        }
    }

    /** Scrolling the page hands the new and old offsets to the screen's scroll handling. */
    public static final class PageScrollListener implements NestedScrollView.OnScrollChangeListener {
        public final ProductDetailPageVariantActivity activity;

        public PageScrollListener(ProductDetailPageVariantActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            onPageScrolled(activity, v, scrollY, oldScrollY);
        }
    }

    /** Once the similar tag has faded in it stays visible at full alpha and its delayed restyle is scheduled. */
    public static final class SimilarTagFadeInListener implements Animation.AnimationListener {
        public final ProductDetailPageVariantActivity activity;
        public final AlphaAnimation animation;

        public SimilarTagFadeInListener(ProductDetailPageVariantActivity activity, AlphaAnimation animation) {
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
            revealSimilarTagDelayed(activity);
            // The listener detaches itself from the animation once it ends.
            this.animation.setAnimationListener(null);
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }
    }

    /** Once the "see similar" text has faded out it is hidden and the similar tag shrinks to 36 dp. */
    public static final class SeeSimilarFadeOutListener implements Animation.AnimationListener {
        public final ProductDetailPageVariantActivity activity;
        public final AlphaAnimation animation;

        public SeeSimilarFadeOutListener(ProductDetailPageVariantActivity activity, AlphaAnimation animation) {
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
                LayoutTransition layoutTransition = activity.similarTag.getLayoutTransition();
                layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
                layoutTransition.setStartDelay(LayoutTransition.CHANGING, 100);
                layoutTransition.setInterpolator(LayoutTransition.CHANGING, new DecelerateInterpolator());
                activity.similarTag.setLayoutTransition(layoutTransition);
                // The tag shrinks to 36 dp wide, animated by its CHANGING layout transition after
                // a 100 ms delay.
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
        public final ProductDetailPageVariantActivity activity;

        public SimilarTagStyleRunnable(ProductDetailPageVariantActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.similarTag.getLayoutParams();
            // The left margin is 16 dp at the display scale, e.g. 32 px at scale 2.
            layoutParams.leftMargin = (int) (DisplayScaleUtil.dpScale * 16);
            activity.similarTag.setLayoutParams(layoutParams);
            activity.similarTag.setBackground(activity.getDrawable(R.drawable.product_recommendation_similar_tag_background));
            activity.similarTag.setVisibility(View.VISIBLE);
        }
    }

    /** The attribute tab strip in the page scrolled: the sticky strip takes the same offset. */
    public static final class StickyTabsScrollSync implements View.OnScrollChangeListener, ViewTreeObserver.OnScrollChangedListener {
        public final ProductDetailPageVariantActivity activity;

        public StickyTabsScrollSync(ProductDetailPageVariantActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            setStickyTabsScrollX(activity, scrollX);
        }

        @Override
        public final void onScrollChanged() {
            syncStickyTabsScroll(activity);
        }
    }

    /** The sticky attribute tab strip scrolled: the strip in the page takes the same offset. */
    public static final class HeaderTabsScrollSync implements View.OnScrollChangeListener, ViewTreeObserver.OnScrollChangedListener {
        public final ProductDetailPageVariantActivity activity;

        public HeaderTabsScrollSync(ProductDetailPageVariantActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            setHeaderTabsScrollX(activity, scrollX);
        }

        @Override
        public final void onScrollChanged() {
            syncHeaderTabsScroll(activity);
        }
    }

    /** Once the header is laid out, the similar tag's touch area is enlarged. */
    public static final class SimilarTagTouchAreaRunnable implements Runnable {
        public final ProductDetailPageVariantActivity activity;

        public SimilarTagTouchAreaRunnable(ProductDetailPageVariantActivity activity) {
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
        public final ProductDetailPageVariantActivity activity;

        public ProductDetailCallback(ProductDetailPageVariantActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onFailure(final Throwable t) {
            // A failure hides the loader, shows the error, and still reports a ready component.
            activity.binding.loaderView.setVisibility(View.GONE);
            activity.dismissProgress();
            displayFailureMessage(activity, null, true);
            activity.onPageComponentReady();
        }

        @Override
        public final void onResponse(final Response<ProductDetailResponse> response) {
            activity.binding.loaderView.setVisibility(View.GONE);
            activity.dismissProgress();
            if (response == null || !response.isSuccessful()) {
                displayFailureMessage(activity, response);
            } else if (response.body() != null && "success".equalsIgnoreCase(response.body().action)
                    && response.body().simpleSkus != null && !response.body().simpleSkus.isEmpty()) {
                // Only a success reply with at least one SKU fills the page.
                ProductDetailResponse body = response.body();
                // The add-to-cart and buy-now buttons are shown and enabled first; the stock state
                // below may hide or disable them again.
                activity.binding.headerContent.container.setVisibility(View.VISIBLE);
                activity.binding.headerContent.bottomButton.setVisibility(View.VISIBLE);
                activity.binding.headerContent.bottomButton.setEnabled(true);
                activity.binding.headerContent.button.setVisibility(View.VISIBLE);
                activity.binding.headerContent.button.setEnabled(true);
                activity.atcButton.setVisibility(View.VISIBLE);
                activity.atcButton.setEnabled(true);
                activity.buyNowButton.setVisibility(View.VISIBLE);
                activity.buyNowButton.setEnabled(true);
                // Total stock is the sum of every SKU's available quantity.
                body.quantity = 0;
                // For example, stocks of 0, 2 and 1 give 3; a total of 0 makes the product sold
                // out.
                for (int i = 0; i < body.simpleSkus.size(); i++) {
                    body.quantity += body.simpleSkus.get(i).availableQuantity;
                }
                activity.productDetail = body;
                // The size list the price, notify-me and wishlist code walks.
                setSkus(activity, body.simpleSkus);
                activity.isSoldOut = body.quantity == 0;
                activity.hasSizeChart = body.hasSizeChart;
                activity.boutiqueRestTime = body.restTime;
                // A single SKU whose size is "one size" (or that has no size) needs no size lookup.
                activity.skuLookupDone = body.simpleSkus.size() == 1;
                // Only the first SKU's attributes are checked. A size other than "one size",
                // ignoring case, turns the lookup back on, e.g. a single SKU sized "M".
                for (ProductDetailResponse.Attribute attribute : body.simpleSkus.get(0).attrs) {
                    if (activity.skuLookupDone && attribute.name.equalsIgnoreCase("size")
                            && !attribute.value.equalsIgnoreCase("one size")) {
                        activity.skuLookupDone = false;
                    }
                }
                // A one-size product selects its only SKU before applyProductDetails runs.
                if (activity.skuLookupDone) {
                    activity.selectedSku = body.simpleSkus.get(0);
                }
                // imageCount is taken before setupImagePager may add a page to the list.
                if (body.imgurls != null && !body.imgurls.isEmpty()) {
                    activity.imageCount = body.imgurls.size();
                    setupImagePager(activity, body.imgurls);
                }
                // An empty but non-null title becomes the brand name; a null title stays null.
                if (activity.pdpTitle != null && activity.pdpTitle.trim().length() == 0) {
                    activity.pdpTitle = body.brandName;
                }
                // The size sheet's adapter is created once and receives this reply's SKUs.
                if (!activity.skuLookupDone) {
                    if (activity.sizePickerAdapter == null) {
                        activity.sizePickerAdapter = new SkuSizePickerAdapter(activity, activity.sizeSelectedListener, false, body.showSizePickerDropdown);
                        activity.sizeList.setAdapter(activity.sizePickerAdapter);
                        activity.sizePickerAdapter.setServiceable(body.serviceable);
                    }
                    activity.sizePickerAdapter.setItems(body.simpleSkus);
                }
                setupAgeSizePicker(activity, body);
                setProductShippingInfo(activity, body.shippingReturnInfo);
                // The first SKU's gender and attributes describe the product in the list.
                ProductDetailResponse.SimpleSku defaultSku = body.simpleSkus.get(0);
                // Runs after productDetail, mSkus, the flags and any one-size selection are set,
                // because it reads them.
                applyProductDetails(activity);
                // The section titles the list shows; without them the list has no groups to count.
                activity.mAdapter.updateSectionList(body, activity.isFromUpcoming);
                activity.mAdapter.setProductInfo(body.productDesc, activity.selectedSku.shippingReturnInfoForSku, body.shippingReturnInfo, body.moreInfo, defaultSku.attrs, body.productLevelAttrList, defaultSku.gender, body.isEddDifferentForSKUs, body.isReturnInfoDifferentForSKUs, TextUtils.isEmpty(body.sizePickerDropdownLabel) ? "" : body.sizePickerDropdownLabel, body.showSizePickerDropdown);
                activity.binding.productDetailList.setAdapter(activity.mAdapter);
                // The heart icon starts empty.
                setWishListIconState(activity, false);
                logFacebookSkuEvent(activity);
                // quantity becomes the total stock after binding, for analytics and later binds.
                setQuantity(activity, body.quantity);
                // The promo fields go in only if the promo reply arrived first.
                trackProductViewed(activity, body, activity.promoResponse != null && activity.promoResponse.cardCount > 0);
            } else if (response.body() != null && !"success".equalsIgnoreCase(response.body().action)) {
                // A reply with a non-success action shows the server's error; a success reply
                // without SKUs shows nothing.
                AppUtils.handleErrorResponse(activity, response.body(), null);
            }
            // Every response path reports one ready component.
            activity.onPageComponentReady();
        }
    }

    /** Measures the product list (the scroll view's first row) once it is laid out. */
    public static final class PdpDelayedAction implements Runnable {
        public final ProductDetailPageVariantActivity activity;
        public final int action;

        public PdpDelayedAction(ProductDetailPageVariantActivity activity, int action) {
            this.activity = activity;
            this.action = action;
        }

        @Override
        public final void run() {
            // Measures the first row of the scroll view's column, which is the product list.
            activity.listViewHeight = ((LinearLayout) activity.binding.scrollView.getChildAt(0)).getChildAt(0).getMeasuredHeight();
        }
    }

    /** Brings the bottom add-to-cart and buy-now buttons back after the page scrolled up. */
    public static final class AtcRevealRunnable implements Runnable {
        public final ProductDetailPageVariantActivity activity;
        public final int action;

        public AtcRevealRunnable(ProductDetailPageVariantActivity activity, int action) {
            this.activity = activity;
            this.action = action;
        }

        @Override
        public final void run() {
            updateBuyNowButton(activity);
        }
    }

    /** The header pager reports its page: the matching indicator point is checked. */
    public static final class PointIndicatorProgressListener implements kotlin.jvm.functions.Function2<Integer, Float, kotlin.Unit> {
        public final ProductDetailPageVariantActivity activity;

        public PointIndicatorProgressListener(ProductDetailPageVariantActivity activity) {
            this.activity = activity;
        }

        @Override
        public final kotlin.Unit invoke(Integer index, Float offset) {
            selectPointIndicator(activity, index);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Once the added-to-cart overlay is laid out, its product image starts shrinking. */
    public static final class AddToCartPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        public final ProductDetailPageVariantActivity activity;
        public final int cartCount;
        public final View transitionView;

        public AddToCartPreDrawListener(ProductDetailPageVariantActivity activity, int cartCount, View transitionView) {
            this.activity = activity;
            this.cartCount = cartCount;
            this.transitionView = transitionView;
        }

        @Override
        public final boolean onPreDraw() {
            // The listener removes itself so the shrink starts only once; returning true lets the
            // frame draw.
            activity.emptyLayout.getViewTreeObserver().removeOnPreDrawListener(this);
            animateAddToCartTransition(activity, cartCount, transitionView);
            return true;
        }
    }

    /** After the shrink, the image flies out towards the cart 500 ms later. */
    public static final class AddToCartAnimatorListener extends AnimatorListenerAdapter {
        public final ProductDetailPageVariantActivity activity;
        public final int cartCount;
        public final View transitionView;

        public AddToCartAnimatorListener(ProductDetailPageVariantActivity activity, int cartCount, View transitionView) {
            this.activity = activity;
            this.cartCount = cartCount;
            this.transitionView = transitionView;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            // The fly-out starts 500 ms after the shrink ends, and the cart count also serves as
            // its direction.
            new Handler().postDelayed(() -> animateViewOut(activity, cartCount, transitionView), 500L);
        }
    }

    /** When the image has flown out, the overlay is removed and the cart count shows the new quantity. */
    public static final class AnimationEndListener extends AnimatorListenerAdapter {
        public final ProductDetailPageVariantActivity activity;
        public final View view;
        public final int cartCount;

        public AnimationEndListener(ProductDetailPageVariantActivity activity, View view, int cartCount) {
            this.activity = activity;
            this.view = view;
            this.cartCount = cartCount;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            ((LinearLayout) activity.findViewById(R.id.plpForegroundTransitionWrapper)).removeView(view);
            // Only a positive count is stored and shown.
            if (cartCount > 0) {
                CartQuantityManager.setCartQuantity(cartCount, activity);
                activity.updateCartQuantity(cartCount);
            }
        }
    }

    /**
     * The size section slid in: its list is sized (unless a size is already chosen), the title
     * set, and the first opening tracked as a select-size click.
     */
    public static final class SizePickerAnimatorListener extends AnimatorListenerAdapter {
        public final ProductDetailPageVariantActivity activity;
        public final boolean recommendProducts;

        public SizePickerAnimatorListener(ProductDetailPageVariantActivity activity, boolean recommendProducts) {
            this.activity = activity;
            this.recommendProducts = recommendProducts;
        }

        @Override
        public final void onAnimationStart(Animator animation) {
            // The list is sized only when a size must be chosen and none has been chosen yet.
            if (!activity.skuLookupDone && activity.mAdapter != null && TextUtils.isEmpty(activity.mAdapter.getSelectedSize())) {
                showSizeContainer(activity, recommendProducts);
            }
            // Opened for recommendations, the title reads size; otherwise the dropdown prompt may
            // apply.
            if (recommendProducts) {
                activity.selectSizeText.setText(R.string.size);
            } else {
                showSizeSelectionPrompt(activity);
            }
            activity.binding.bottomPanel.contentContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            // The first opening is tracked once per screen.
            if (!activity.hasSelectedSizeFilter) {
                activity.hasSelectedSizeFilter = true;
                activity.trackSizeSelectionClicked(recommendProducts, false);
            }
        }
    }

    /** Reply to add to cart: success runs the added-to-cart steps, otherwise the server's dialog or failure. */
    public static final class AddToCartCallback extends HSRetrofitCallback<AddToCartResponse> {
        public final ProductDetailPageVariantActivity activity;
        public final boolean buyNow;

        public AddToCartCallback(ProductDetailPageVariantActivity activity, boolean buyNow) {
            this.activity = activity;
            this.buyNow = buyNow;
        }

        @Override
        public void onResponse(Response<AddToCartResponse> response) {
            // The passed-in user type applies to one request only.
            activity.getAddToCartUserType = null;
            activity.dismissProgress();
            if (response == null || !response.isSuccessful()) {
                displayFailureMessage(activity, response);
                return;
            }
            AddToCartResponse body = response.body();
            if (body != null && "success".equalsIgnoreCase(body.action)) {
                onAddToCartSuccess(activity, body, buyNow);
                // After a successful add, a logged-out user whose customer info has not been
                // fetched gets the customer info worker enqueued. Errors are logged.
                if (!PreferenceHelper.isCustomerInfoFetched() && !UserStatus.getInstance().getLoginStatus()) {
                    try {
                        CustomerInfoWorker.Companion.enqueue(activity, false);
                    } catch (Exception e) {
                        CrashLogger.logError(e);
                    }
                }
            } else if (body != null && body.dialog != null) {
                // A refusal that carries a dialog shows it; otherwise the reply is handled as
                // unknown.
                AppUtils.showDialog(body.dialog, activity);
            } else {
                AppUtils.handleUnknownResponse(activity, body, null);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            activity.getAddToCartUserType = null;
            activity.dismissProgress();
            displayFailureMessage(activity, null);
        }
    }

    /**
     * Reply to the notify-me request (a sold-out product without sizes is added to the notify
     * list): on success a note, the event, and the page closes with result 1002; a refusal shows
     * the server's message and clears the sold-out selection; failures close the page.
     */
    public static final class AddToWishListCallback extends HSRetrofitCallback<ActionResponse> {
        public final ProductDetailPageVariantActivity activity;

        public AddToWishListCallback(ProductDetailPageVariantActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Response<ActionResponse> response) {
            activity.dismissProgress();
            if (response == null || !response.isSuccessful()) {
                // An unsuccessful reply takes the failure path, which closes the screen with
                // result 1002.
                onFailure(null);
                return;
            }
            ActionResponse body = response.body();
            if (body != null && "success".equalsIgnoreCase(body.action)) {
                // Success shows a note, sets result 1002, tracks product_added_to_notifylist, and
                // closes the screen.
                in.zennobex.android.components.toast.ToastUtils.showSnackbarIfAllowed(activity.getApplicationContext(), 2, activity.getString(R.string.added_to_wishlist_text));
                activity.setResult(1002);
                try {
                    if (activity.productDetail != null || activity.selectedSku != null) {
                        AnalyticsHelper.getInstance().trackEvent("product_added_to_notifylist", activity.buildAnalyticsMap(), true, true);
                    }
                } catch (Exception e) {
                    CrashLogger.logException(e);
                }
                activity.finish();
                return;
            }
            // A refusal shows the server's message and then clears the sold-out selection.
            if (body != null) {
                DialogUtil.showSingleButtonDialogForResult(activity, body.message, null);
            }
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
    public static final class MoveToWishListCallback extends HSRetrofitCallback<in.zennobex.android.api.response.WishListResponse> {
        public final ProductDetailPageVariantActivity activity;
        public final ProductDetailResponse detailResponse;

        public MoveToWishListCallback(ProductDetailPageVariantActivity activity, ProductDetailResponse detailResponse) {
            this.activity = activity;
            this.detailResponse = detailResponse;
        }

        @Override
        public void onResponse(Response<in.zennobex.android.api.response.WishListResponse> response) {
            if (response != null && response.isSuccessful()) {
                setWishListIconState(activity, true);
                WishlistCounter.increment();
                // The new wishlist item id is kept, so a later toggle can remove the item.
                if (response.body() != null && detailResponse != null) {
                    detailResponse.wishlistId = response.body().wishlistItemId;
                }
                return;
            }
            // Any unsuccessful reply shows the not-done note.
            onFailure(null);
        }

        @Override
        public void onFailure(Throwable t) {
            in.zennobex.android.components.toast.ToastUtils.showSnackbarIfAllowed(activity.getApplicationContext(), 2, activity.getString(R.string.wishlist_not_done));
        }
    }

    /** Reply to removing the product from the wishlist: the heart empties. */
    public static final class RemoveFromWishListCallback extends HSRetrofitCallback<ActionResponse> {
        public final ProductDetailPageVariantActivity activity;

        public RemoveFromWishListCallback(ProductDetailPageVariantActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Response<ActionResponse> response) {
            if (response != null && response.isSuccessful()) {
                setWishListIconState(activity, false);
                return;
            }
            onFailure(null);
        }

        @Override
        public void onFailure(Throwable t) {
            in.zennobex.android.components.toast.ToastUtils.showSnackbarIfAllowed(activity.getApplicationContext(), 2, "Item not removed from Wishlist. Please try again.");
        }
    }

    /**
     * Once both page components are in, the product list is shown and enabled. (This screen's own
     * runnable: it shadows activity.ProductDetailRunnable, which serves the new product page.)
     */
    public static final class ProductDetailRunnable implements Runnable {
        public final ProductDetailPageVariantActivity activity;
        public final int action;

        public ProductDetailRunnable(ProductDetailPageVariantActivity activity, int action) {
            this.activity = activity;
            this.action = action;
        }

        @Override
        public final void run() {
            activity.binding.productDetailList.setVisibility(View.VISIBLE);
            activity.binding.productDetailList.setEnabled(true);
        }
    }
}
