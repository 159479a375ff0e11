/*
 * Drives a product detail screen. onCreate places a header view (image pager, price block, size
 * chips, wishlist heart) and recommendation footers into an expandable list, then requests the
 * product's promos, its details and its recommendations. ProductDetailApiListener stores the
 * detail reply in productDetailResponse, mSkus and selectedSku and sets the stock flags isSoldOut
 * and isOutOfStock, which many other methods read afterwards, so those methods expect the reply to
 * be in place. The promo and detail replies each call onComponentLoaded, and the list is shown
 * after the second one. A size pick goes through SizeSelectedListener into refreshSkuDetails. The
 * bottom buttons go through onAddToCartTapped, which chooses between opening the size sheet, a
 * wishlist or reminder request, and addToCart; a successful add plays a chain of listener classes
 * that animate the product image into the cart, while static helpers take the activity as their
 * first argument and work on its private fields.
 */
package in.zennobex.android.activity;

import android.animation.TimeInterpolator;
import in.zennobex.android.activity.parent.BottombarNavigationActivity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.TouchDelegate;
import android.view.View;
import in.zennobex.android.util.ui.DisplayScaleUtil;
import android.view.animation.Animation;
import android.animation.LayoutTransition;
import android.widget.ExpandableListView;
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
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.activity.parent.NewCartMenuActivity;
import in.zennobex.android.adapter.SkuSelectAdapter;
import in.zennobex.android.interfaces.TabMarkerCallback;
import in.zennobex.android.adapter.SkuSizePickerAdapter;
import in.zennobex.android.adapter.ProductImageCarouselAdapter;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.adapter.RecommendationAdapter;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.analytics.facebook.FacebookEventLogger;
import in.zennobex.android.api.model.SortByExplicitOrder;
import in.zennobex.android.api.response.AddToCartResponse;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.api.response.PromoDetailResponse;
import in.zennobex.android.api.response.ProductRecommendationResponse;
import in.zennobex.android.api.response.RecommendationSectionResponse;
import in.zennobex.android.application.CartQuantityManager;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.attribution.AttributionData;
import in.zennobex.android.components.carousel.AutoScrollPager;
import in.zennobex.android.databinding.ProductDetailBinding;
import in.zennobex.android.db.PreferenceHelper;
import in.zennobex.android.fragment.EnterPinCodeFragment;
import in.zennobex.android.common.helper.ScrollTrackerStack;
import in.zennobex.android.common.helper.ScrollTrackingHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.common.model.ScrollEventDataModel;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.components.util.WishlistCounter;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.MemoryMonitor;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.common.helper.ScreenMetrics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.Html;
import androidx.recyclerview.widget.LinearLayoutManager;
import in.zennobex.android.animhelper.AnimationHelper;
import android.content.Intent;
import in.zennobex.android.analytics.CommonPropertiesHelper;
import in.zennobex.android.core.util.CtrStore;
import in.zennobex.android.util.autocomplete.SearchSuggestionItem;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import android.animation.Animator;
import android.view.MotionEvent;
import android.view.ViewGroup;
import in.zennobex.android.api.factory.BoutiquePLPApiFactory;
import in.zennobex.android.api.factory.ProductApiFactory;
import in.zennobex.android.api.factory.ShoppingCartApiFactory;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.helper.FlowTracker;
import in.zennobex.android.components.toast.ToastHelper;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.service.applaunch.CustomerInfoWorker;
import in.zennobex.android.util.DialogUtil;
import retrofit2.Response;
import com.google.firebase.appindexing.internal.zzc;
import in.zennobex.android.adapter.ItemSpacingDecoration;
import in.zennobex.android.api.factory.WishListApiFactory;
import in.zennobex.android.api.model.PinCodeCheckResponse;
import java.util.HashSet;
import android.content.ComponentName;
import android.net.Uri;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.model.SearchParameters;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.util.StringHelpers;
import in.zennobex.android.ui.promos.ui.PromosActivity;
import in.zennobex.android.util.DeepLinkHelper;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import androidx.appcompat.app.ActionBar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import in.zennobex.android.animhelper.ViewAnimations;
import in.zennobex.android.api.factory.RecommendationApiFactory;
import in.zennobex.android.util.ui.CarouselUtil;
import in.zennobex.android.components.util.SearchResourcesManager;
import in.zennobex.android.common.util.ScreenIdGenerator;
import in.zennobex.android.model.CrashAnalyticsInfo;
import android.view.Menu;
import android.view.MenuItem;
import in.zennobex.android.activity.customerinfo.LoginActivity;
import in.zennobex.android.api.response.ProductDetailResponse.SimpleSku;
import in.zennobex.android.api.response.ProductRecommendationResponse.RecommendProductDetail;


/**
 * One instance handles many kinds of events. It is the click listener of the buttons, tags and
 * rows set up here, the scroll callback given to both carousels' HorizontalScrollListener, the
 * depth calculator handed to each ScrollTrackingHelper, and the gesture listener of
 * gestureDetectorCompat.
 */
@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageActivity extends NewCartMenuActivity implements View.OnClickListener, MemoryMonitor.MemoryListener, CartActionListener, HorizontalScrollListener.HorizontalScrollCallback, ScrollTrackingHelper.DepthCalculator, GestureDetector.OnGestureListener, RecyclerView.OnItemTouchListener {

    /**
     * One shared decelerating interpolator, used by the add-to-cart image shrink and by the
     * size-sheet slide in animateBottomBar.
     */
    private static final TimeInterpolator sDecelerator = new DecelerateInterpolator();
    private static final int ANIM_DURATION = 350;
    private static final String TAG = "ProductDetailPageActivity";
    private static final String SELECT_SIZE_LOCATION = "Select Size";
    private static final String RECO_CAROUSEL = "RecoCarousel";
    private static final String PEOPLE_ALSO_LIKE_CAROUSEL = "peopleAlsoLikeCarousel";
    public static final int NO_POSITION = 0;
    /**
     * Two components report through onComponentLoaded: the promo reply and the detail reply. That
     * method compares against the literal 2.
     */
    private final int PAGE_TOTAL_COMPONENTS = 2;
    /**
     * Performance trace started in onCreate and tagged with the product id.
     */
    private Trace pdpTrace;
    /**
     * fromLogin and loggedInFromCart tell onResume which action to replay once a login started
     * from this screen has finished. onReminderClicked and onWishlistClicked set fromLogin and
     * clear loggedInFromCart before they open the login.
     */
    private boolean fromLogin = false;
    private boolean loggedInFromCart = true;
    private LinearLayout recommendationsTitleContainer;
    private TextView recommendationTitle;
    private RecyclerView mHorizontalScrollRecyclerView;
    /**
     * Kept so onDestroy can remove this same listener instance from the similar-products carousel.
     */
    private HorizontalScrollListener recyclerItemScrollListener;
    /**
     * Created together with mHorizontalScrollData by startRecommendationScroll. onBackPressed
     * sends their event, pops the tracker stack and clears both.
     */
    private ScrollTrackingHelper mScrollHelper;
    private ScrollEventDataModel mHorizontalScrollData;
    private RecommendationAdapter mRecommendedProductsAdapter;
    private ProductRecommendationResponse mProductRecommendationResponse;
    private LinearLayout productRecommendationsContainerLayout;
    /**
     * Source of the category rows built by createRecommendationContainerView, also read by the
     * category click in onClick. bindSimilarProductsCarousel points it at
     * mProductRecommendationResponse.
     */
    private ProductRecommendationResponse listItemsRecommendationResponse;
    private String pdpTitle = "";
    /**
     * Set by onAddToCartTapped. It makes animateBottomBar and updateButtonStates label the single
     * visible button buy now, and hideSizePicker clears it.
     */
    private boolean isFromBuyNowBtn = false;
    private LinearLayout peopleAlsoLikeRecommendationsLayout;
    private TextView peopleAlsoLikeRecommendationsTitle;
    private RecyclerView peopleAlsoLikeHorizontalScrollView;
    private ScrollTrackingHelper peopleAlsoLikeScrollHelper;
    private RecommendationAdapter peopleAlsoLikeRecommendedProductsAdapter;
    private ProductRecommendationResponse peopleAlsoLikeProductRecommendationResponse;
    private HorizontalScrollListener peopleAlsoLikeRecyclerItemScrollListener;
    private ScrollEventDataModel peopleAlsoLikeScrollData;
    /**
     * Set the first time the list is touch-scrolled or the people-also-like footer comes into
     * view, so startPeopleAlsoLikeScroll runs once per screen.
     */
    private boolean peopleAlsoLikeScrollEventStarted = false;
    /**
     * Read once when the activity object is built. It gates the collaborative request, that footer
     * in the reco flow, its scroll tracking, and its pause and back events.
     */
    private boolean showPeopleAlsoLikeCarousel =
            !in.zennobex.android.activity.parent.ProductDetailPageBaselineActivity.isPeopleAlsoLikeHidden();
    private CardView recommendedBoutiqueContainer;
    private RecyclerView shopAlikeProductsCarsousel;
    private RecommendationAdapter shopAlikeProductsAdapter;
    private CardView remainingTime;
    /**
     * Filled only in the section flow, by RecommendationSectionListener. startPDP and the category
     * click read it for attribution and skip that step while it is null.
     */
    private RecommendationSectionResponse recommendationSectionResponse;
    /**
     * The intent's fromPLP value. onCreate sends it as the fromPlp request parameter, mapping
     * null, empty and "carousel" to "others".
     */
    private String fromPlp = "";
    /**
     * Taken from the intent's isUpcoming extra. An upcoming product skips recommendations and the
     * product_viewed event, hides the price block, and turns the bottom button into a notify-me
     * reminder.
     */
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
    /**
     * Starts as the intent's BOUTIQUE_REST_TIME and is replaced by the detail reply's restTime.
     */
    private long boutiqueRestTime;
    /**
     * Used for a 1 ms vibration when the wishlist heart is tapped.
     */
    private Vibrator myVib;
    /**
     * Set when a reminder tap needed a login, so onResume calls onReminderClicked again instead of
     * onWishlistClicked.
     */
    private boolean fromLoginForReminder = false;
    private String boutiqueId;
    private String mBoutiqueNameForReminder;
    /**
     * Becomes true at the end of the first bottom-bar animation, so select_size_clicked is sent
     * from there only once.
     */
    private boolean hasSelectedSizeFilter = false;
    /**
     * True while a bound carousel has items; whichever carousel binds last decides the value.
     * refreshSkuLayout and fadeInProductList read it.
     */
    private boolean showingProductRecommendation = false;


    private EnterPinCodeFragment enterPinCodeFragment;
    private TextView seeSimilarTextView;
    /**
     * Counts onComponentLoaded calls and is changed only inside that synchronized method.
     */
    private int pageComponentsCount = 0;
    /**
     * Number of real product images, read before setupImagePager may append its placeholder page.
     * It is sent as image_count and with the reco-clicked event.
     */
    private int imageCount = 0;
    private ConstraintLayout ageSizePickerLayout;
    private TextView sizeChartTextAgePicker;
    private RecyclerView ageSizePickerView;
    private String similarRecoType;
    private LinearLayout recommendedCategoryLayout;
    private NetworkImageView recommendedBoutiqueImage;
    private TextView recommendedBoutiqueName;
    private TextView shopCollection;
    /**
     * Random id for this screen instance. It keys the CtrStore click flag, is removed in
     * onDestroy, and is passed to products opened from the carousels.
     */
    private String screenId;
    private String productShippingInfo;

    /**
     * totalRecosRequired and recoCounter gate carousel binding: onRecoLoaded and
     * addRecommendationFooters bind only when the counter reaches the required count.
     */
    private int totalRecosRequired = 0;
    private int recoCounter = 0;

    private AutoScrollPager autoScrollPager;

    /**
     * Product id from INTENT_EXTRA_ID, or -1 when the extra is missing. It is used in every
     * product request made from this screen.
     */
    private int mProductId;
    private List<ProductDetailResponse.SimpleSku> mSkus;
    /**
     * Optional user type for the next add-to-cart. It takes precedence over the stored type and is
     * cleared by either reply.
     */
    private String getAddToCartUserType = null;
    /**
     * Attribution segment params read in onCreate and merged into every scroll event by
     * addScrollEventData.
     */
    private Map<String, Object> localAttributionDataForScroll = new HashMap<>();
    /**
     * The intent's plp_name_for_scroll_event, sent as plp_name only when it is non-empty.
     */
    private String plpNameForScrollEvent = "";
    /**
     * Limits startRecommendationScroll to one run per screen and gates the back-pressed scroll
     * event of the similar carousel.
     */
    private boolean scrollEventStarted = false;
    /**
     * Screen name sent with the recommendation section request.
     */
    private String mScreenName = "PDP";

    private LinearLayout peopleAlsoLikeRecommendationContainer;
    private TextView soldOutPrompt;
    private TextView soldOutBadge;
    private LinearLayout soldOutSizeMessageContainer;
    private TextView productName;
    private RadioGroup mPoints;
    /**
     * Dim background created for each add-to-cart overlay. animateTransitionOut fades its alpha to
     * 0.
     */
    private ColorDrawable transitionWrapperBackground;
    /**
     * Receives the touches passed to onInterceptTouchEvent and calls back onScroll and onFling on
     * this screen.
     */
    private GestureDetectorCompat gestureDetectorCompat;
    /**
     * Units to add, from the intent's quantity extra (1 by default). It is sent with add-to-cart
     * and used for the analytics subtotal. When it is 0 and canWishListFromIntent is 0,
     * bindProductDetails disables both buttons.
     */
    private int quantity;
    /**
     * Starts at 0 and becomes 1 once bindProductDetails sees an in-stock selected SKU.
     * onAddToCartTapped adds to the cart only while it is not -1.
     */
    private int selectedIndex;
    /**
     * True when the reply has exactly one SKU whose size is absent or "one size". That SKU is then
     * preselected, the size sheet and the header chart link are hidden, and animateBottomBar
     * enables the buttons without a pick.
     */
    private boolean isOutOfStock;
    /**
     * True when the summed stock of all SKUs is 0.
     */
    private boolean isSoldOut;
    private boolean hasSizeChart;
    private boolean isWishListForced;
    /**
     * Whether the out-of-stock selection may be wishlisted. Together with isOutOfStock it routes
     * onAddToCartTapped to onWishlistClicked, and it drives updateAvailability and the notify-me
     * cue bar.
     */
    private boolean isWishListed;
    private boolean isSkuAvailable;
    /** Category and sub-category ids from the intent; also the key of the saved size. */
    private String categoryId;
    private String subCategoryId;
    /* Size select views (pdp_pop_layout) */
    private View blankFrame;
    /**
     * Holds the size list. refreshSkuLayout sets its height, and its parent is the view that
     * hideSizePicker slides away and hides.
     */
    private RelativeLayout sizeSelectContainer;
    /**
     * Size-sheet height in dp, converted to pixels with ScreenMetrics.density when it is applied.
     */
    private int sizePickerHeight;
    /**
     * Set by bindProductDetails once any SKU is out of stock and can be wishlisted; nothing here
     * clears it.
     */
    private boolean isNotifyEnabled;
    /**
     * Notify-me cue bar. It is shown for a sold-out product and hidden while the bottom bar
     * animates.
     */
    private TextView cueBarForNotifyMe;
    private RecyclerView selectList;
    private TextView sizeText;
    private TextView viewSizeChart;
    private TextView selectSizeText;
    private RelativeLayout sizeSelectLayout;
    private TextView preOrderDeliveryText;
    /**
     * Size of the chosen SKU, set by updateSelectedSku. While it is empty, bindProductDetails
     * shows the product-level price range.
     */
    private String selectedSize;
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
     * Running stock total that sendProductViewedEvent adds to. A value from 1 to 3 marks the view
     * event with low_inventory Yes.
     */
    private int qtyCounter = 0;
    /**
     * Action source passed to the reco-clicked event when the page scrolls to the recommendations.
     */
    private String recoFilter = "";

    /**
     * Horizontal size chips in the header, built once by setupAgeSizePicker.
     */
    private SkuSelectAdapter ageSizePickerAdapter;
    /**
     * Vertical size list in the size sheet, built by the first detail reply for a sized product.
     */
    private SkuSizePickerAdapter sizePickerAdapter;
    /**
     * One listener shared by both size pickers, so a pick in either updates the same selectedSku.
     */
    private final SizeSelectedListener sizeSelectedListener = new SizeSelectedListener();
    /**
     * True once a size was picked in a picker or restored by onSizeAutoSelected;
     * resetUnavailableSelection clears it.
     */
    private boolean hasSelectedSku;


    /**
     * The intent's canWishlist extra. A value of 1 hides the sale countdown, keeps the buttons
     * enabled at zero quantity, and chooses the wishlist wording of the no-size alert.
     */
    private int canWishListFromIntent;

    private ProductDetailBinding binding;

    /**
     * Detail reply. It stays null until ProductDetailApiListener stores a successful reply that
     * has SKUs.
     */
    public ProductDetailResponse productDetailResponse;

    /**
     * The SKU that the price block, buttons and analytics describe. It becomes null when
     * resetUnavailableSelection clears a pick.
     */
    public ProductDetailResponse.SimpleSku selectedSku;

    /**
     * Promo reply, stored only when the request succeeds with a body.
     */
    public PromoDetailResponse promoDetailResponse;

    private ProductDetailAdapter mAdapter;

    /**
     * Add-to-cart label, restored on the bottom button when a selection is cleared or availability
     * is switched off.
     */
    private String bottomButtonText;
    /**
     * localAddFrom and localAddFromDetails describe where an add came from. onCreate takes them
     * from the reco extras when present, otherwise from FlowTracker.
     */
    private String localAddFrom;
    private String localAddFromDetails;

    /**
     * Attribution that was current when the screen opened. onResume sets it back as current each
     * time the screen returns.
     */
    private AttributionData localAttributionData;

    /**
     * Adapter of the header image pager. The screen registers itself as its see-similar listener
     * and clears that in onDestroy.
     */
    private ProductImageCarouselAdapter pdpImageHeaderLoopingAdapter;

    /**
     * Logger that receives the content-view and add-to-cart events.
     */
    private FacebookEventLogger facebookAppEventsHelper = HsApplication.getInstance()
            .facebookAnalytics;


    /**
     * Sets the tag to alpha 0 and runs a 250 ms decelerating fade to 1. fillAfter keeps the end
     * frame, and SimilarTagFadeInListener then pins the real alpha at 1 and schedules the restyle.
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
     * The same 250 ms fade in reverse, on the see-similar text. SeeSimilarFadeOutListener then
     * hides the text and narrows the tag.
     */
    public static void fadeOutSeeSimilar(ProductDetailPageActivity activity) {
        AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
        animation1.setDuration(250);
        animation1.setInterpolator(new DecelerateInterpolator());
        animation1.setFillAfter(true);
        animation1.setAnimationListener(new SeeSimilarFadeOutListener(activity, animation1));
        activity.seeSimilarTextView.startAnimation(animation1);
    }

    /**
     * Acts only for products with the dropdown picker. The title returns to select size and both
     * buttons leave together with the bottom padding, so the list gets the full height.
     */
    public static void resetSizePicker(ProductDetailPageActivity activity) {
        if (activity.productDetailResponse.showSizePickerDropdown) {
            activity.selectSizeText.setText(R.string.selectSize);
            activity.binding.headerBinding.button.setVisibility(View.GONE);
            activity.binding.headerBinding.bottomButton.setVisibility(View.GONE);
            activity.setBottomPadding(0);
        }
    }

    /**
     * Fades the list to full alpha over 50 ms and enables it. When a carousel has items, the page
     * scrolls to it 250 ms later.
     */
    public static void fadeInProductList(ProductDetailPageActivity activity) {
        activity.binding.productList.animate().setDuration(50)
                .setInterpolator(new DecelerateInterpolator())
                .alpha(1)
                .start();
        if (activity.showingProductRecommendation) {
            activity.binding.productList.postDelayed(() -> scrollToRecommendations(activity), 250);
        }
        activity.binding.productList.setEnabled(true);
    }

    /**
     * Locks on the activity so two replies cannot both pass the check. In the reco flow onCreate
     * sets the required count to 1: the first reply makes the counter 1 and binds, and any further
     * call makes it 2 and binds nothing.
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
     * The margin is 24 dp in pixels; with density 3.0 it is 72. Each side of the rectangle moves
     * out by that much before the delegate routes touches inside it to the similar tag.
     */
    public static void expandTouchArea(ProductDetailPageActivity activity, View parent) {
        // increase the radius of touch area
        final int extraSpace = (int) (ScreenMetrics.density * 24);
        Rect bounds = new Rect();
        bounds.left -= extraSpace;
        bounds.right += extraSpace;
        bounds.top -= extraSpace;
        bounds.bottom += extraSpace;
        parent.setTouchDelegate(new TouchDelegate(bounds, activity.similarTag));
    }

    /**
     * Binds the people-also-like carousel only when the reply has at least one product. An empty
     * or missing list leaves the footer as it was inflated.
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
     * The whole build runs only when this call brings the counter to the required count. Sections
     * are first sorted with SortByExplicitOrder, so footers enter the list in that order. A
     * Carousel section whose deeplink contains "collaborative" gets the people-also-like footer,
     * any other Carousel gets the similar footer, and each ListItems section gets a category
     * container between two spacer footers. Other component types add nothing.
     */
    public static void addRecommendationFooters(ProductDetailPageActivity activity) {
        synchronized (activity) {
            ++activity.recoCounter;
            if (activity.recoCounter == activity.totalRecosRequired) {
                Collections.sort(activity.recommendationSectionResponse.data, new SortByExplicitOrder());
                for (int i = 0; i < activity.recommendationSectionResponse.data.size(); i++) {
                    if (activity.recommendationSectionResponse.data.get(i).componentType.equals("Carousel")) {
                        if (activity.recommendationSectionResponse.data.get(i).deeplink.contains("collaborative")) {
                            activity.binding.productList.addFooterView(activity.createPeopleAlsoLikeFooter());
                            activity.bindPeopleAlsoLikeCarousel();
                        } else {
                            activity.binding.productList.addFooterView(activity.createSimilarProductsFooter());
                            activity.rebindSimilarProductsCarousel();
                        }
                    } else if (activity.recommendationSectionResponse.data.get(i).componentType.equals("ListItems")) {
                        activity.binding.productList.addFooterView(activity.getLayoutInflater().inflate(R.layout.pdp_footer_2, activity.binding.productList, false));
                        activity.binding.productList.addFooterView(activity.createRecommendationContainerView());
                        activity.binding.productList.addFooterView(activity.getLayoutInflater().inflate(R.layout.pdp_footer_2, activity.binding.productList, false));
                    }
                }
            }
        }
    }

    /**
     * Starts scroll tracking of the people-also-like carousel, but only when its reply has
     * products and the carousel is enabled. It builds a fresh helper and event model, pushes the
     * model onto ScrollTrackerStack, records the tile count as total_tiles, and runs a first
     * tracking pass at position 1.
     */
    public static void startPeopleAlsoLikeScroll(ProductDetailPageActivity activity) {
        synchronized (activity) {
            if (activity.peopleAlsoLikeProductRecommendationResponse != null
                    && activity.peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList != null
                    && !activity.peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.isEmpty()) {
                if (activity.showPeopleAlsoLikeCarousel) {
                    activity.peopleAlsoLikeScrollHelper = new ScrollTrackingHelper(activity);
                    activity.peopleAlsoLikeScrollData = new ScrollEventDataModel("reco_collaborative_products_carousel_scrolled", activity.peopleAlsoLikeScrollHelper);
                    ScrollTrackerStack.getInstance().push(activity.peopleAlsoLikeScrollData);

                    if (activity.peopleAlsoLikeScrollData != null && activity.peopleAlsoLikeRecommendedProductsAdapter != null) {
                        HashMap<String, Object> extraData = new HashMap<>();

                        extraData.put("total_tiles", activity.peopleAlsoLikeRecommendedProductsAdapter.items.size());
                        activity.peopleAlsoLikeScrollData.addAllExtraEventData(extraData);
                    }
                    // Position 1 advances the helper to two seen rows, provided it passes the
                    // start-index and size checks in trackPeopleAlsoLikeScroll.
                    activity.trackPeopleAlsoLikeScroll(1);
                }
            }

        }
    }

    /**
     * Checks the dot for the pager's current page. An index past the last dot is ignored.
     */
    public static void selectPointRadio(ProductDetailPageActivity activity, Integer pos) {
        if (activity.mPoints.getChildAt(pos) != null) {
            ((RadioButton) activity.mPoints.getChildAt(pos)).setChecked(true);
        }
    }

    /**
     * The same setup as startPeopleAlsoLikeScroll, for the similar carousel and without the
     * enabled check. Nothing is tracked when its reply has no products.
     */
    public static void startRecommendationScroll(ProductDetailPageActivity activity) {
        synchronized (activity) {
            if (activity.mProductRecommendationResponse != null
                    && activity.mProductRecommendationResponse.recommendProductDetailList != null
                    && !activity.mProductRecommendationResponse.recommendProductDetailList.isEmpty()) {
                activity.mScrollHelper = new ScrollTrackingHelper(activity);
                activity.mHorizontalScrollData = new ScrollEventDataModel("reco_products_carousel_scrolled", activity.mScrollHelper);
                ScrollTrackerStack.getInstance().push(activity.mHorizontalScrollData);
                if (activity.mHorizontalScrollData != null && activity.mRecommendedProductsAdapter != null) {
                    HashMap<String, Object> extraData = new HashMap<>();

                    extraData.put("total_tiles", activity.mRecommendedProductsAdapter.items.size());
                    activity.mHorizontalScrollData.addAllExtraEventData(extraData);
                }
                activity.trackRecommendedScroll(1);
            }
        }
    }

    /**
     * Closes the size sheet after first clearing a sold-out wishlistable pick. Delivery info is
     * rebound only when a similar-products reply exists and a SKU is selected, and then both
     * buttons are shown.
     */
    public static void refreshDeliveryInfo(ProductDetailPageActivity activity) {
        activity.resetUnavailableSelection();
        // The size picker slides down out of view, and both buttons show again as add to cart and
        // buy now, enabled.
        activity.hideSizePicker(false);
        if (activity.mProductRecommendationResponse != null) {
            final ProductDetailResponse.SimpleSku sku = activity.selectedSku;
            if (sku != null) {
                activity.mAdapter.bindDeliveryInfo(activity.productDetailResponse, sku);
            }
        }
        activity.binding.headerBinding.button.setVisibility(View.VISIBLE);
        activity.binding.headerBinding.bottomButton.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the content-view event for the selected SKU. A missing SKU or reply skips it, and any
     * exception goes to CrashLogger so the detail binding carries on.
     */
    public static void logFacebookViewEvent(ProductDetailPageActivity activity) {

        try {
            final ProductDetailResponse.SimpleSku sku = activity.selectedSku;
            final ProductDetailResponse product = activity.productDetailResponse;
            if (sku != null && product != null) {
                activity.facebookAppEventsHelper.logContentView(sku.skuId,
                        sku.retailPrice, product.brandName, sku.gender, sku.productName);
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * The target row is the section count plus 2, so five sections scroll to row 7. The tag fades
     * in 100 ms after the scroll starts.
     */
    public static void scrollToRecommendations(ProductDetailPageActivity activity) {
        final int recommendationsPos = activity.mAdapter.getSectionCount() + 2;
        activity.binding.productList.smoothScrollToPositionFromTop(recommendationsPos, 0, 100);
        activity.binding.productList.postDelayed(() -> fadeInSimilarTag(activity), 100);
    }

    /**
     * Runs after the server confirms the add, in this order: remember the size, send the two
     * add-to-cart events, update the cart count, play the overlay animation, move the chips to the
     * SKU, open the cart or relabel the button, and finally record the SKU.
     */
    public static void onAddToCartSuccess(ProductDetailPageActivity activity, AddToCartResponse response, boolean goToCart) {
        // With no selected SKU or no attributes, the loop gets an empty list and no size is saved.
        List<ProductDetailResponse.Attribute> sizeAttributes = activity.selectedSku != null && activity.selectedSku.attrs != null ? activity.selectedSku.attrs : new ArrayList<>();
        for (int i = 0; i < sizeAttributes.size(); i++) {
            ProductDetailResponse.Attribute sizeAttribute = sizeAttributes.get(i);
            // The first attribute named size, ignoring case, is saved under the category,
            // sub-category, product type and sub-product type. refreshSkuSelection looks it up
            // when a later product loads.
            if (sizeAttribute.name.equalsIgnoreCase("size")) {
                PreferenceHelper.saveSelectedSize(activity.categoryId, activity.subCategoryId, String.valueOf(activity.productDetailResponse.productTypeId), String.valueOf(activity.productDetailResponse.subProductTypeId), sizeAttribute.value);
                break;
            }
        }
        try {
            final ProductDetailResponse.SimpleSku sku = activity.selectedSku;
            final ProductDetailResponse product = activity.productDetailResponse;
            if (sku != null && product != null) {
                activity.facebookAppEventsHelper.logAddToCart(sku.skuId,
                        sku.retailPrice, product.brandName, sku.gender, sku.productName);
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }

        try {
            if (activity.productDetailResponse != null || activity.selectedSku != null) {
                HashMap productDetails = activity.buildProductDataMap();
                // product_added_to_cart carries the buildProductDataMap fields plus default_edd
                // and the pincode, or "standard" when no pincode was entered.
                productDetails.put("default_edd", activity.productDetailResponse.maxDeliveryDays);
                if (activity.productDetailResponse != null && !TextUtils.isEmpty(activity.productDetailResponse.pinCode)) {
                    productDetails.put("from_pincode", activity.productDetailResponse.pinCode);
                } else {
                    productDetails.put("from_pincode", "standard");
                }
                AnalyticsHelper.getInstance().trackEvent("product_added_to_cart",
                        productDetails, true, true);

            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        AppUtils.setCartResponse(null);
        // && binds tighter than ||. The counter grows when there is no intent, or when the screen
        // was opened neither from a listing page nor by an external action.
        if (activity.getIntent() == null
                || !activity.getIntent().getBooleanExtra("IS_FROM_PLP", false)
                && !activity.getIntent().getBooleanExtra("EXTERNAL_ACTION", false)) {
            WishlistCounter.increment();
        }
        // The reply's cart quantity goes to CartQuantityManager at once. updateCartQuantity runs
        // only when the overlay animation ends with a positive value.
        CartQuantityManager.setCartQuantity(response.cartItemQty, activity);

        final String addedText = activity.getString(R.string.add_to_cart_transition_added_to_cart_text);
        final int cartItemQty = response.cartItemQty;
        final LinearLayout transitionWrapper = activity.findViewById(R.id.plpForegroundTransitionWrapper);
        // Translucent black (alpha 0x70 of 0xFF) behind the overlay. It is kept in a field so
        // animateTransitionOut can fade it.
        transitionWrapper.setBackgroundDrawable(activity.transitionWrapperBackground = new ColorDrawable(0x70000000));
        transitionWrapper.setVisibility(View.VISIBLE);

        final View addToCartTransitionLayout = activity.getLayoutInflater()
                .inflate(R.layout.plp_add_to_cart_transition_layout, transitionWrapper, false);
        transitionWrapper.addView(addToCartTransitionLayout);

        final TextView addedToText = activity.findViewById(R.id.plpAddedToText);
        addedToText.setText(addedText);
        // Waits for the next draw pass so the inflated overlay has a size before the image is
        // scaled. The cart quantity rides along to the end of the animation chain.
        activity.emptyLayout.getViewTreeObserver().addOnPreDrawListener(
                new AddToCartTransitionPreDrawListener(activity, cartItemQty, addToCartTransitionLayout));
        // getSkuPosition gives -1 for a SKU that is not among the chips, and then the chips are
        // left alone.
        int sku_Position_for_selected_size = activity.ageSizePickerAdapter.getSkuPosition(activity.selectedSku);
        if (sku_Position_for_selected_size != -1 && activity.ageSizePickerView.getLayoutManager() != null) {
            activity.ageSizePickerView.getLayoutManager().scrollToPosition(sku_Position_for_selected_size);
            activity.ageSizePickerAdapter.updateSelectedPosition(sku_Position_for_selected_size);
        }

        // goToCart is the buy-now flag from addToCart. Buy now opens the cart; a plain add
        // relabels the bottom button buy now.
        if (goToCart) {
            activity.startActivity(AppUtils.createCartIntent(activity,
                    "Product details",
                    activity.getResources()
                            .getString(R.string.buy_now)));
        } else {
            activity.binding.headerBinding.bottomButton.setText(activity.getString(R.string.buy_now));
        }
        // Recorded last. From now on onAddToCartTapped and updateButtonStates treat this SKU as
        // already in the cart.
        activity.addedSkuIds.add(activity.selectedSku.skuId);
    }

    /**
     * Jumps towards row 0, then 50 ms later issues a smooth scroll to row 0 so the list settles at
     * the top.
     */
    public static void scrollToTop(ProductDetailPageActivity activity) {
        activity.binding.productList.smoothScrollToPositionFromTop(0, 0, 0);
        activity.binding.productList.postDelayed(() -> activity.binding.productList.smoothScrollToPosition(0), 50);
    }


	/**
	 * Shows the size sheet and sizes it at 48 dp per SKU. The cap is 264 dp, or 168 dp when the
	 * flag is set (animateBottomBar passes toSizeSelector). For example, 4 SKUs give 192 dp, or
	 * 168 with the flag; 7 SKUs give 336, capped to 264.
	 */
	public static void refreshSkuLayout(ProductDetailPageActivity activity, boolean refreshProductReviews) {
		//shows the sold out size message when the product recommendation header is shown and one of several skus is sold out
		if(activity.isOutOfStock || activity.mSkus == null){
			activity.soldOutSizeMessageContainer.setVisibility(View.GONE);
		}
		else if (activity.mSkus.size() > 1 && activity.showingProductRecommendation) {

			// With two or more SKUs and a carousel showing, any SKU at zero stock shows the
			// message. Tapping it closes the sheet and scrolls to the recommendations.
			boolean hasOutOfStockSku = false;
			for (int i = 0; i < activity.mSkus.size(); i++) {
				if (activity.mSkus.get(i) != null && activity.mSkus.get(i).availableQuantity == 0) {
					hasOutOfStockSku = true;
					break;
				}
			}
			activity.soldOutSizeMessageContainer.setVisibility(hasOutOfStockSku ? View.VISIBLE : View.GONE);
		} else {
			activity.soldOutSizeMessageContainer.setVisibility(View.GONE);
		}

		activity.sizeSelectContainer.setVisibility(View.VISIBLE);


		if (activity.productDetailResponse != null && activity.productDetailResponse.simpleSkus != null &&
				!activity.productDetailResponse.simpleSkus.isEmpty()) {
			final int DEFAULT_SIZE_HEIGHT = 48;
			final int MAX_SIZE_LAYOUT_HEIGHT = 264;
			final int MAX_SIZE_LAYOUT_HEIGHT_WITH_ADS = 168;
			int skuSize = activity.productDetailResponse.simpleSkus.size();
			if (!refreshProductReviews) {
				activity.sizePickerHeight = skuSize * DEFAULT_SIZE_HEIGHT;
				if (activity.sizePickerHeight >= MAX_SIZE_LAYOUT_HEIGHT) {
					activity.sizePickerHeight = MAX_SIZE_LAYOUT_HEIGHT;
				}
			} else {
				activity.sizePickerHeight = skuSize * DEFAULT_SIZE_HEIGHT;
				if (activity.sizePickerHeight >= MAX_SIZE_LAYOUT_HEIGHT_WITH_ADS) {
					activity.sizePickerHeight = MAX_SIZE_LAYOUT_HEIGHT_WITH_ADS;
				}
			}
		}
		// When productDetail has no skus, sizePickerHeight keeps whatever value it had before, so
		// the layout keeps its previous height.
		activity.sizeSelectContainer.getLayoutParams().height = (int)(activity.sizePickerHeight * ScreenMetrics.density);
		// requestLayout applies the new height; at density 3.0, 192 dp becomes 576 px.
		activity.sizeSelectContainer.requestLayout();

		// The chart link inside the sheet follows hasSizeChart.
		if (activity.hasSizeChart) {
			activity.viewSizeChart.setVisibility(View.VISIBLE);
		} else {
			activity.viewSizeChart.setVisibility(View.GONE);
		}

		activity.cueBarForNotifyMe.setVisibility(View.GONE);
		// Delivery info is rebound only when the pincode, the delivery message and the prefix are
		// all present for the selected SKU.
		if(activity.productDetailResponse != null && activity.selectedSku != null && activity.productDetailResponse.pinCode != null && activity.selectedSku.deliveryMsg != null && activity.selectedSku.eddPrefix != null)
		activity.mAdapter.bindDeliveryInfo(activity.productDetailResponse, activity.selectedSku);
	}
	/**
	 * Type 1 groups give false and expand or collapse as usual. Every other type returns true,
	 * which the list treats as handled.
	 */
	public static boolean isNonHeaderGroup(ProductDetailPageActivity activity, int groupPosition) {
		return activity.mAdapter.getGroupType(groupPosition) != 1;
	}


	/**
	 * Shrinks the overlay to 60% and loads the first product image into it, sized square to the
	 * screen width, so imgurls must have an entry. The direction value is the cart quantity
	 * carried from AddToCartTransitionPreDrawListener; -1 triples the shrink from 350 to 1050 ms.
	 */
	public static void animateScaleAndLoadImage(ProductDetailPageActivity activity, int direction, View plpView) {
		int scaleDuration = 350;
		if (-1 == direction) {
			scaleDuration *= 3;
		}

		ObjectAnimator scaleY = ObjectAnimator.ofFloat(plpView, "scaleY",
				1, 0.6f);
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(plpView, "scaleX",
				1, 0.6f);
		AnimatorSet greenAnim = new AnimatorSet();

		greenAnim.playTogether(scaleX, scaleY);
		greenAnim.setInterpolator(sDecelerator);

		greenAnim.setDuration(scaleDuration);
		// ScaleOutListener waits 500 ms after the shrink and then starts the fly-out with the same
		// value.
		greenAnim.addListener(new ScaleOutListener(activity, direction, plpView));

		NetworkImageView imageView = plpView.findViewById(R.id.plpForeGroundTransitionImage);
		imageView.getLayoutParams().height = ScreenMetrics.screenWidth;
		imageView.getLayoutParams().width = ScreenMetrics.screenWidth;
		imageView.loadImage(activity.productDetailResponse.imgurls.get(0).imgUrl);
		greenAnim.start();
	}



	public static ProductDetailBinding getBinding(ProductDetailPageActivity activity) {
		return activity.binding;
	}

	public static void setupImagePager(ProductDetailPageActivity activity, final List<ProductDetailResponse.ImgUrl> imgUrlList) {
		//a single image gets a placeholder page for similar products as its second page
		if (imgUrlList.size() == 1) {
			ProductDetailResponse.ImgUrl imgUrl = new ProductDetailResponse.ImgUrl();
			imgUrl.isSimilar = true;
			// The placeholder goes into the caller's list, so imgurls grows from 1 to 2 entries
			// while get(0) stays the real image. imageCount was read before this.
			imgUrlList.add(1, imgUrl);
		}

		// Dots from an earlier call are removed first, so each call starts with an empty group.
		if (activity.mPoints.getChildCount() > 0) {
			activity.mPoints.removeAllViews();
		}
		activity.mPoints.setVisibility(View.VISIBLE);
		// One 6 dp dot per page, 14 dp from the top and 6 dp apart. One image plus the placeholder
		// gives two dots.
		for (int i = 0; i < imgUrlList.size(); i++) {
			if (imgUrlList.size() > 1) {
				int rbSize = (int) (6 * ScreenMetrics.density);
				RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(rbSize, rbSize);
				lp.topMargin = (int) (14 * ScreenMetrics.density);
				if (i > 0) {
					lp.leftMargin = (int) (6 * ScreenMetrics.density);
				}
				RadioButton rb = new RadioButton(activity);
				rb.setClickable(false);
				rb.setFocusable(false);
				rb.setButtonDrawable(activity.getResources()
						.getDrawable(R.drawable.point_selector));
				activity.mPoints.addView(rb, lp);
			}
		}
		// Page 0 starts checked; later pages are checked through ImageIndicatorProgressListener.
		if (imgUrlList.size() > 1) {
			((RadioButton) activity.mPoints.getChildAt(0)).setChecked(true);
		}
		activity.pdpImageHeaderLoopingAdapter = new ProductImageCarouselAdapter(activity, imgUrlList, true);
		activity.pdpImageHeaderLoopingAdapter.setSeeSimilarClickListener(activity);
		activity.autoScrollPager.setCurrentItem(0);

		// The pager is square, with ScreenMetrics.screenWidth on both sides, like the transition image.
		activity.autoScrollPager.getLayoutParams().height = (ScreenMetrics.screenWidth);
		activity.autoScrollPager.getLayoutParams().width = ScreenMetrics.screenWidth;
		activity.autoScrollPager.setAdapter(activity.pdpImageHeaderLoopingAdapter);
		activity.autoScrollPager.setOnIndicatorProgress(new ImageIndicatorProgressListener(activity));
	}

	public static String getBottomButtonText(ProductDetailPageActivity activity) {
		return activity.bottomButtonText;
	}

	/**
	 * Shows the promo card only when the reply has at least one card. An empty title or action
	 * text keeps the layout's own text, and an empty description hides that line.
	 */
	public static void showPromo(ProductDetailPageActivity activity) {
		if (activity.promoDetailResponse != null && activity.promoDetailResponse.cardCount > 0) {
			TextView promoTitle = activity.promoLayout.findViewById(R.id.row_title);
			TextView promoDescription = activity.promoLayout.findViewById(R.id.promo_description);
			activity.seeAllPromo = activity.promoLayout.findViewById(R.id.see_all_promo);

			if (!TextUtils.isEmpty(activity.promoDetailResponse.title)) {
				promoTitle.setText(activity.promoDetailResponse.title);
			}
			if (!TextUtils.isEmpty(activity.promoDetailResponse.promoDetails)) {
				promoDescription.setVisibility(View.VISIBLE);
				promoDescription.setText(activity.promoDetailResponse.promoDetails);
			} else {
				promoDescription.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(activity.promoDetailResponse.actionText)) {
				activity.seeAllPromo.setText(activity.promoDetailResponse.actionText);
			}

			// The see-all click is handled in onClick, which opens the promos screen or the promo
			// deeplink.
			activity.seeAllPromo.setOnClickListener(activity);

			activity.promoLayout.setVisibility(View.VISIBLE);

		}
	}

	public static long getBoutiqueRestTime(ProductDetailPageActivity activity) {
		return activity.boutiqueRestTime;
	}

	public static void refreshSkuSelection(ProductDetailPageActivity activity) {
		if (!activity.isOutOfStock) {
			//the cheapest available sku is selected, unless a saved preferred size matches one of the skus
			final ProductDetailResponse productDetail = activity.productDetailResponse;
			final String savedSize = PreferenceHelper.getSavedSize(activity.categoryId, activity.subCategoryId,
					String.valueOf(productDetail.productTypeId));
			String.valueOf(productDetail.subProductTypeId);
			ProductDetailResponse.SimpleSku savedSku = null;
			// A blank saved size skips the scan. break leaves only the attribute loop, so a later
			// SKU with the same size replaces an earlier match.
			if (savedSize != null && savedSize.trim().length() > 0) {
				for (int i = 0; i < productDetail.simpleSkus.size(); i++) {
					ProductDetailResponse.SimpleSku simpleSku = productDetail.simpleSkus.get(i);
					for (int j = 0; j < simpleSku.attrs.size(); j++) {
						final ProductDetailResponse.Attribute attr = simpleSku.attrs.get(j);
						if (attr.name.equalsIgnoreCase("size")) {
							if (savedSize.equalsIgnoreCase(attr.value)) {
								savedSku = simpleSku;
								break;
							}
						}
					}
				}
			}
			// A remembered size with no stock falls back to the cheapest SKU and is not marked as
			// picked. A remembered size in stock becomes selectedSku and counts as the user's
			// pick.
			if (savedSku != null) {
				if (savedSku.availableQuantity == 0) {
					activity.isSkuAvailable = false;
					activity.selectedSku = activity.getCheapestSku();
				} else {
					activity.selectedSku = savedSku;
					activity.isSkuAvailable = true;
					activity.onSizeAutoSelected();
				}
			} else {
				// With no remembered size the choice is getCheapestSku, which can still return a
				// zero-stock SKU when nothing is in stock.
				activity.selectedSku = activity.getCheapestSku();
			}
		}

		// From here on selectedSku must be set. For a one-size product the detail listener set it;
		// otherwise one of the branches above did.
		activity.bindProductDetails();
		if (activity.emptyLayout != null) {
			activity.emptyLayout.setVisibility(View.GONE);
		}

		// Delivery info is shown only for an in-stock selection.
		if (activity.selectedSku.availableQuantity > 0 && activity.productDetailResponse != null) {
			activity.mAdapter.bindDeliveryInfo(activity.productDetailResponse, activity.selectedSku);
		}

		// A one-size product has no sizes to pick, so the chart link, the sheet and the size
		// layout are hidden.
		if (activity.isOutOfStock) {
			activity.sizeChartTextAgePicker.setVisibility(View.GONE);
			activity.sizeSelectContainer.setVisibility(View.GONE);
			if (activity.sizeSelectLayout != null) {
				activity.sizeSelectLayout.setVisibility(View.GONE);
			}

			// For a sold-out one-size product, isWishListed follows the SKU's canWishList, and
			// updateAvailability then shows or hides the wishlist buttons.
			if (activity.isSoldOut) {
				activity.isWishListed = activity.selectedSku.canWishList == 1;
				activity.updateAvailability(activity.isWishListed);
			} else {
				activity.soldOutPrompt.setVisibility(View.GONE);
			}
		} else {
			if (!activity.hasSizeChart) {
				activity.sizeChartTextAgePicker.setVisibility(View.GONE);
			} else {
				activity.sizeChartTextAgePicker.setVisibility(View.VISIBLE);
			}

			// For a sized sold-out product, the current isWishListed decides the buttons; it is
			// forced to true when isWishListForced is set.
			if (activity.isSoldOut) {
				if (activity.isWishListForced) {
					activity.isWishListed = true;
				}
				activity.updateAvailability(activity.isWishListed);

			} else {
				activity.soldOutPrompt.setVisibility(View.GONE);
			}


		}

		// Upcoming products override everything above. Only the bottom button shows, enabled and
		// labelled notify me, with 48 dp padding. The prompt text is filled with the boutique
		// name, or the page title when that is empty, but the prompt stays hidden.
		if (activity.isFromUpcoming) {
			activity.binding.headerBinding.bottomButton.setEnabled(true);
			activity.binding.headerBinding.button.setVisibility(View.GONE);
			activity.setBottomPadding(48);
			activity.soldOutPrompt.setVisibility(View.GONE);
			activity.soldOutPrompt.setText((Html.fromHtml(String.format(activity.getString(R.string.sold_out_prompt_text), (TextUtils.isEmpty(
					activity.mBoutiqueNameForReminder) ? activity.pdpTitle : activity.mBoutiqueNameForReminder).trim()))));
			activity.binding.headerBinding.bottomButton.setText(activity.getString(R.string.notify_me));
			activity.binding.headerBinding.bottomButton.setVisibility(View.VISIBLE);
			activity.binding.headerBinding.bottomButton.setTextColor(activity.getResources().getColor(R.color.white));
			activity.wishlistTextView.setVisibility(View.GONE);
		}

	}

	public static int getCanWishListFromIntent(ProductDetailPageActivity activity) {
		return activity.canWishListFromIntent;
	}


	/**
	 * Also writes the state into the reply, so toggleWishlist knows whether the next tap adds or
	 * removes. The filled heart plays a heartbeat. Nothing happens before the detail reply exists.
	 */
	public static void updateWishlistIcon(ProductDetailPageActivity activity, boolean isWishListed) {
		if (activity.productDetailResponse != null) {
			if (isWishListed) {
				activity.wishListIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_wishlist_selected_24));
				ViewAnimations.playHeartBeat(activity.wishListIcon, () -> {
				});
				activity.productDetailResponse.isWishlisted = true;
			} else {
				activity.wishListIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_wishlist_unselected_24));
				activity.productDetailResponse.isWishlisted = false;
			}
		}
	}

	public static boolean getHasSelectedSizeFilter(ProductDetailPageActivity activity) {
		return activity.hasSelectedSizeFilter;
	}

	/**
	 * Built once per screen; a later reply does not rebuild it. A reply with no SKUs leaves the
	 * header chips hidden.
	 */
	public static void setupAgeSizePicker(ProductDetailPageActivity activity, final ProductDetailResponse productDetail) {
		if (activity.ageSizePickerAdapter == null) {
			if (productDetail.simpleSkus == null || productDetail.simpleSkus.isEmpty()) {
				return;
			}
			activity.ageSizePickerLayout.setVisibility(View.VISIBLE);
			activity.ageSizePickerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
			activity.ageSizePickerAdapter = new SkuSelectAdapter(activity, activity.sizeSelectedListener);
			activity.ageSizePickerAdapter.setServiceable(productDetail.serviceable);
			//available sizes first, sold out sizes after them
			ArrayList<ProductDetailResponse.SimpleSku> soldOutSkus = new ArrayList<>();
			ArrayList<ProductDetailResponse.SimpleSku> sortedSkus = new ArrayList<>();
			// A stable split. Stock of 0, 2, 0 and 5 for SKUs A to D gives the order B, D, A, C,
			// keeping each group's own order.
			for (int i = 0; i < productDetail.simpleSkus.size(); i++) {
				if (productDetail.simpleSkus.get(i).availableQuantity <= 0) {
					soldOutSkus.add(productDetail.simpleSkus.get(i));
				} else {
					sortedSkus.add(productDetail.simpleSkus.get(i));
				}
			}
			sortedSkus.addAll(soldOutSkus);
			activity.ageSizePickerAdapter.setItems(sortedSkus);
			activity.ageSizePickerView.setAdapter(activity.ageSizePickerAdapter);
		}
	}
	public static int getImageCount(ProductDetailPageActivity activity) {
		return activity.imageCount;
	}

	/**
	 * Runs the fly-out with the default animator duration. The image scales to 0 and moves right
	 * by a third of its width (a fifth when the value is -1) and up by the distance to its
	 * vertical centre, while the dim fades out. With top 200 and height 600 the centre is 500, so
	 * translationY ends at -500.
	 */
	public static void animateTransitionOut(ProductDetailPageActivity activity, final int direction, View container) {

		ObjectAnimator scaleX = ObjectAnimator.ofFloat(container, "scaleX", 0.0f);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(container, "scaleY", 0.0f);

		float top = container.getTop();
		float currentContainerYPos = top + (float) container.getHeight() / 2;
		ObjectAnimator transX = ObjectAnimator.ofFloat(container, "translationX", container
				.getWidth() / 3f);
		ObjectAnimator transY = ObjectAnimator.ofFloat(container, "translationY",
				-currentContainerYPos);
		if (-1 == direction) {
			transX = ObjectAnimator.ofFloat(container, "translationX", container
					.getWidth() / 5f);
			transY = ObjectAnimator.ofFloat(container, "translationY",
					-currentContainerYPos);
		}

		ObjectAnimator alphaBgAnim = ObjectAnimator.ofInt(activity.transitionWrapperBackground,
				"alpha", 0);

		AnimatorSet transitionSet = new AnimatorSet();
		transitionSet.playTogether(scaleX, scaleY, transX, transY, alphaBgAnim);
		transitionSet.addListener(new TransitionEndListener(activity,
				container, direction));

		transitionSet.start();

	}

	public static boolean isFromUpcoming(ProductDetailPageActivity activity) {
		return activity.isFromUpcoming;
	}


    /**
     * Sets the current screen in every case. product_viewed is sent only once the reply and a
     * selected SKU exist, and not for an upcoming product. Any exception goes to CrashLogger and
     * the event is dropped.
     */
    public static void sendProductViewedEvent(ProductDetailPageActivity activity, ProductDetailResponse response, boolean isV2) {
        boolean preorderInfo = !TextUtils.isEmpty(response.preorderInfo);
        boolean eddDifferentForSKUs = response.isEddDifferentForSKUs;
        boolean returnInfoDifferentForSKUs = response.isReturnInfoDifferentForSKUs;

        AnalyticsHelper.getInstance().setCurrentScreen("Product details");
        try {
            ProductDetailResponse productDetailResponse = activity.productDetailResponse;
            if (productDetailResponse != null && activity.selectedSku != null) {
                if (!activity.isFromUpcoming) {
                    HashMap<String, Object> trackingMap = new HashMap<>();
                    Intent intent = activity.getIntent();
                    // Intent extras add the search suggestion's tracking data and the source
                    // section, source screen, photo and collection, each only when set.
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
                    // sku is the list of every non-blank SKU id, while price, mrp and discount
                    // come from the selected SKU; a discount of 20 is sent as "20%".
                    trackingMap.put("sku", activity.getSimpleSkuIds());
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
                    // Adds every SKU's stock to qtyCounter. A total from 1 to 3 marks low
                    // inventory.
                    for (ProductDetailResponse.SimpleSku sku : productDetailResponse.simpleSkus)
                        activity.qtyCounter += sku.availableQuantity;
                    if (activity.qtyCounter <= 3 && activity.qtyCounter > 0 && !activity.isFromUpcoming)
                        trackingMap.put("low_inventory", "Yes");
                    if (activity.selectedSku.deliveryDate != null) {
                        // hh is the 12-hour field of SimpleDateFormat, so 3 pm prints as 03.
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
                    if (intent.getIntExtra("FROM_FEED_SIZE", 0) != 0)
                        trackingMap.put("from_feed_size", intent.getIntExtra("FROM_FEED_SIZE", 0));
                    if (intent.getIntExtra("position", 0) != 0)
                        trackingMap.put("position", intent.getIntExtra("position", 0));
                    // Adds the selected SKU's style attributes, such as season or pattern, when it
                    // has them.
                    activity.populateAttributeFilters(trackingMap);

                    if (activity.selectedSku != null && !TextUtils.isEmpty(activity.selectedSku.merchType)) {
                        trackingMap.put("merch_type", activity.selectedSku.merchType);
                    }

                    if (!TextUtils.isEmpty(productDetailResponse.country)) {
                        trackingMap.put("v_country", productDetailResponse.country);
                    }
                    if (AppUtils.isFirstScreen()) {
                        CommonPropertiesHelper.getInstance().addCommonProperty("First screen");
                    }
                    // is_notifiable is Yes only for a zero-stock SKU that can be wishlisted.
                    if (activity.selectedSku != null && activity.selectedSku.availableQuantity <= 0 && activity.selectedSku.canWishList == 1) {
                        trackingMap.put("is_notifiable", "Yes");
                    } else {
                        trackingMap.put("is_notifiable", "No");
                    }
                    if (activity.imageCount > 0) {
                        trackingMap.put("image_count", activity.imageCount);
                    }
                    trackingMap.put("default_edd", productDetailResponse.maxDeliveryDays);

                    // Written after the first low_inventory entry and replaces it; a sold-out
                    // product reports "Sold out".
                    if (activity.isSoldOut) {
                        trackingMap.put("low_inventory", "Sold out");
                    } else if (activity.qtyCounter <= 3 && activity.qtyCounter > 0 && !activity.isFromUpcoming) {
                        trackingMap.put("low_inventory", "Yes");
                    }
                    // When EDD or return info differ per SKU, the fixed different-for-sizes string
                    // is sent. Otherwise return carries the first SKU's delivery message, when it
                    // has one.
                    if (eddDifferentForSKUs) {
                        trackingMap.put("edd", activity.getResources().getString(R.string.diff_for_sizes));
                    }

                    if (returnInfoDifferentForSKUs) {
                        trackingMap.put("return", activity.getResources().getString(R.string.diff_for_sizes));
                    } else if (productDetailResponse.simpleSkus != null && !productDetailResponse.simpleSkus.isEmpty()
                            && productDetailResponse.simpleSkus.get(0).deliveryMessage != null && !TextUtils.isEmpty(productDetailResponse.simpleSkus.get(0).deliveryMessage.msg)) {
                        trackingMap.put("return", productDetailResponse.simpleSkus.get(0).deliveryMessage.msg);
                    }

                    // Promo fields are added only for the v2 call with a promo reply that has
                    // cards.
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
                    // The first product opened from a given screen id reports the intent's
                    // clickType and sets the CtrStore flag; later products from the same screen
                    // report none. For example, of two products opened from one carousel, the
                    // first sends its clickType extra and the second sends none.
                    String clickType = "none";
                    if (activity.getIntent() != null) {
                        String screenId = activity.getIntent().getStringExtra("screenId");
                        String getClickType = activity.getIntent().getStringExtra("clickType");
                        if (!TextUtils.isEmpty(screenId) && !TextUtils.isEmpty(getClickType)) {
                            boolean isClicked = CtrStore.getFlag(screenId);
                            if (!isClicked) {
                                CtrStore.setFlagTrue(screenId);
                                clickType = getClickType;
                            } else {
                                clickType = "none";
                            }
                        } else {
                            clickType = "none";
                        }
                    }
                    trackingMap.put("click_type", clickType);
                    // from_pincode is the entered pincode, or "standard" when none was entered.
                    if (activity.productDetailResponse != null && !TextUtils.isEmpty(activity.productDetailResponse.pinCode)) {
                        trackingMap.put("from_pincode", activity.productDetailResponse.pinCode);
                    } else {
                        trackingMap.put("from_pincode", "standard");
                    }
                    putImageUrl(productDetailResponse, trackingMap);
                    AnalyticsHelper.getInstance().trackEvent("product_viewed", trackingMap, true, true);
                }
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * SimilarTagStyleRunnable runs one second later on the tag's message queue.
     */
    public static void scheduleSimilarTagUpdate(ProductDetailPageActivity activity) {
        activity.similarTag.postDelayed(new SimilarTagStyleRunnable(activity), 1000L);
    }

    /**
     * Routes carousel scroll positions by the name given to each HorizontalScrollListener; any
     * other name is ignored.
     */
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
        // TimeUnit truncates, so 604799 s (6 days 23 h) shows the countdown while 604800 s hides
        // it. The countdown also stays hidden when hideTimer is set, the product is sold out, or
        // canWishListFromIntent is 1.
        int visibility = View.GONE;
        if (!hideTimer && !isSoldOut && canWishListFromIntent != 1) {
            if (timeLeft > 0L && (int) TimeUnit.SECONDS.toDays(timeLeft) <= 6) {
                startCountdownWithContainer(timeLeft, view, hideTimer, remainingTime);
                visibility = View.VISIBLE;
            } else {
                view.setVisibility(View.GONE);
            }
        }
        remainingTime.setVisibility(visibility);
    }

    /**
     * Left empty: a request to stop intercepting changes nothing here.
     */
    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean isLoading) {}

    /*
     * BIND PRODUCT DATA TO BASIC LAYOUT
     * THIS LAYOUT CONTAINS PRODUCT NAME AND PRICE
     * */
    public final void bindProductDetails() {
        // Uses the selected SKU's name, or the listing's PLP_PRODUCT_NAME extra when the SKU has
        // none.
        if (selectedSku.productName != null) {
            productName.setText(selectedSku.productName);
        } else {
            if (getIntent().getStringExtra("PLP_PRODUCT_NAME") != null)
                productName.setText(getIntent().getStringExtra("PLP_PRODUCT_NAME"));
        }
        priceContainer.setVisibility(isFromUpcoming ? View.GONE : View.VISIBLE);
        // Until a size is chosen, the product-level price and range show; after that, the SKU
        // price. For example, retailPriceMax 1299 with no size shows both prices and hides the
        // MRP, the discount and the tax line. Once a size is picked, the SKU price shows, with its
        // MRP when it differs and its discount when above 0.
        if (TextUtils.isEmpty(selectedSize)) {
            minPrice.setText(AppUtils.formatPrice(productDetailResponse.retailPrice));
        } else {
            minPrice.setText(AppUtils.formatPrice(selectedSku.retailPrice));
        }
        maxPriceContainer.setVisibility(productDetailResponse.retailPriceMax > 0 && TextUtils.isEmpty(selectedSize) ? View.VISIBLE : View.GONE);
        maxPrice.setText(AppUtils.formatPrice(productDetailResponse.retailPriceMax));
        inclusiveTaxesView.setVisibility(productDetailResponse.retailPriceMax > 0 && TextUtils.isEmpty(selectedSize) ? View.GONE : View.VISIBLE);
        regularPriceContainer.setVisibility(selectedSku.retailPrice != selectedSku.regularPrice && (productDetailResponse.retailPriceMax <= 0 || !TextUtils.isEmpty(selectedSize)) ? View.VISIBLE : View.GONE);
        regularPrice.setText(AppUtils.formatPrice(selectedSku.regularPrice));
        productDiscount.setVisibility(selectedSku.discount > 0 && (productDetailResponse.retailPriceMax <= 0 || !TextUtils.isEmpty(selectedSize)) ? View.VISIBLE : View.GONE);
        productDiscount.setText(getString(R.string.productDiscount, selectedSku.discount + "%"));
        // && binds before ||. The plain rupee symbol goes on the min price for an unpicked range
        // or when the SKU's price equals its MRP; otherwise the min price gets the MRP symbol.
        if (TextUtils.isEmpty(selectedSize) && productDetailResponse.retailPriceMax > 0 || selectedSku.retailPrice == selectedSku.regularPrice) {
            minPriceSymbol.setText(getString(R.string.rupee_symbol));
            maxPriceSymbol.setText(getString(R.string.mrp_rupee_symbol));
            if (productDetailResponse.retailPriceMax > 0 && TextUtils.isEmpty(selectedSize)) {
                maxPriceSymbol.setText(getString(R.string.rupee_symbol));
            } else {
                maxPriceSymbol.setText(getString(R.string.mrp_rupee_symbol));
            }
        } else {
            minPriceSymbol.setText(getString(R.string.mrp_rupee_symbol));
        }

        // isNotifyEnabled turns on once any SKU is out of stock and can be wishlisted.
        for (ProductDetailResponse.SimpleSku sku : mSkus) {
            if (sku.availableQuantity < 1 && sku.canWishList == 1) {
                isNotifyEnabled = true;
                break;
            }
        }
        if (selectedSku.availableQuantity > 0) {
            selectedIndex = 1;
        }
        if (quantity == 0 && canWishListFromIntent == 0) {
            binding.headerBinding.bottomButton.setEnabled(false);
            binding.headerBinding.button.setEnabled(false);
        }
    }

    /**
     * Adds the first image's full-size URL as image_url when the reply has one.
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
     * Copies the value under a new key only when the source has the key; a key mapped to null is
     * still copied.
     */
    public static void copyIfPresent(final HashMap target, final HashMap source, final String sourceKey, final String targetKey) {
        if (source.containsKey(sourceKey))
            target.put(targetKey, source.get(sourceKey));
    }

    /**
     * true offers the wishlist instead of buying: both buttons read add to wish list, enabled,
     * with 48 dp padding for them. false hides both buttons, disabled, drops the padding, and also
     * hides the header size chips.
     */
    public final void updateAvailability(boolean sizeSelected) {
        if (sizeSelected) {
            soldOutPrompt.setVisibility(View.GONE);
            soldOutPrompt.setText(getString(R.string.still_want_it));

            binding.headerBinding.bottomButton.setText(getString(R.string.add_to_wish_list));
            binding.headerBinding.bottomButton.setTextColor(getResources().getColor(R.color.white));
            binding.headerBinding.bottomButton.setVisibility(View.VISIBLE);
            binding.headerBinding.bottomButton.setEnabled(true);

            binding.headerBinding.button.setText(getString(R.string.add_to_wish_list));
            binding.headerBinding.button.setTextColor(getResources().getColor(R.color.white));
            binding.headerBinding.button.setVisibility(View.VISIBLE);
            binding.headerBinding.button.setEnabled(true);

            wishlistTextView.setVisibility(View.GONE);
            setBottomPadding(48);
        } else {

            // Common
            binding.headerBinding.bottomButton.setEnabled(false);
            binding.headerBinding.button.setEnabled(false);
            setBottomPadding(0);

            // Hide bottom options' UI
            binding.headerBinding.bottomButton.setVisibility(View.GONE);
            binding.headerBinding.button.setVisibility(View.GONE);

            soldOutPrompt.setVisibility(View.GONE);
            binding.headerBinding.bottomButton.setText(bottomButtonText);
            binding.headerBinding.bottomButton.setTextColor(getResources().getColor(R.color.translucent_white));

            // Hide
            wishlistTextView.setVisibility(View.GONE);
            ageSizePickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the size chart with the product name in the title. The whole detail reply goes along
     * as an extra, so it has to remain Parcelable or Serializable.
     */
    public final void openSizeChart(String pageName) {
        Intent intent = new Intent(this, SizeChartActivity.class);

        intent.putExtra(
                "INTENT_EXTRA_TITLE",
                getString(R.string.size_chart_for, productName.getText())
        );
        intent.putExtra("TITLE_TEXT_COLOR", "WHITE");
        intent.putExtra("INTENT_EXTRA_ID", mProductId);
        intent.putExtra("FROM_SCREEN", getString(R.string.segment_product_details));
        intent.putExtra("from_location", pageName);
        intent.putExtra("name", productName.getText());
        intent.putExtra("SIZE_CHART_VALUES", productDetailResponse);

        startActivity(intent);
    }

    /**
     * Feeds each touch to the gesture detector for onScroll and onFling. It returns false so the
     * RecyclerView still handles the touch itself.
     */
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        if (this.gestureDetectorCompat != null) {
            this.gestureDetectorCompat.onTouchEvent(motionEvent);
        }
        return false;
    }

    /**
     * Collects the selected SKU's attributes under lower-cased names, skipping blank names or
     * values; a later attribute with the same name overwrites an earlier one. Only hbt, taste,
     * style, season, pattern, character and weave are copied into the map.
     */
    public final void populateAttributeFilters(HashMap trackingData) {
        if (this.selectedSku != null) {
            final ArrayList<ProductDetailResponse.Attribute> attributes = this.selectedSku.attrs;
            if (attributes == null || attributes.isEmpty()) return;
            final HashMap<String, String> recommendationAttribute = new HashMap<>();

            for (int i = 0; i < this.selectedSku.attrs.size(); i++) {
                final ProductDetailResponse.Attribute attribute = this.selectedSku.attrs.get(i);
                if (attribute == null) {
                    continue;
                }
                String key = attribute.name;
                String value = attribute.value;
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                    continue;
                }
                recommendationAttribute.put(key.toLowerCase(), value);

            }

            copyIfPresent(trackingData, recommendationAttribute, "hbt", "hbt");
            copyIfPresent(trackingData, recommendationAttribute, "taste", "taste");
            copyIfPresent(trackingData, recommendationAttribute, "style", "style");
            copyIfPresent(trackingData, recommendationAttribute, "season", "season");
            copyIfPresent(trackingData, recommendationAttribute, "pattern", "pattern");
            copyIfPresent(trackingData, recommendationAttribute, "character", "character");
            copyIfPresent(trackingData, recommendationAttribute, "weave", "weave");
        }
    }

    /**
     * A guest is sent to login with the flags set, so onResume calls this again. A logged-in user
     * sends the reminder for this boutique and product.
     */
    public final void onReminderClicked() {
        if (!UserStatus.getInstance().getLoginStatus()) {
            fromLogin = true;
            loggedInFromCart = false;
            fromLoginForReminder = true;
            startLoginFlow("Product details", "Reminder button", "REDIRECT_PRODUCT_REMINDER", null);
            return;
        }
        fromLogin = false;
        fromLoginForReminder = false;
        showProgress();
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("boutiqueId", boutiqueId);
        requestParams.put("productId", mProductId);
        BoutiquePLPApiFactory.getInstance().setBoutiqueReminder(requestParams, new HSRetrofitCallback<ActionResponse>() {
            // A failure closes the screen with result 1002 and no transition.
            @Override
            public void onFailure(Throwable t) {
                dismissProgress();
                setResult(1002);
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onResponse(Response<ActionResponse> response) {
                dismissProgress();
                if (response != null && response.isSuccessful()) {
                    if (response.body() != null) {
                        // On success the screen returns result 1004 with the page title and
                        // CART_QTY -1, then closes.
                        if ("success".equalsIgnoreCase(response.body().action)) {
                            final Intent intent = new Intent();
                            final String pdpTitle = ProductDetailPageActivity.this.pdpTitle;
                            intent.putExtra("PRODUCT_ADDED_FOR_NOTIFICATION", pdpTitle);
                            intent.putExtra("CART_QTY", -1);
                            setResult(1004, intent);
                            finish();
                            overridePendingTransition(0, 0);
                            return;
                        }
                    }
                    // A reply that is not a success keeps the screen open and shows the server's
                    // error.
                    AppUtils.handleErrorResponse(ProductDetailPageActivity.this, response.body(), null);
                } else {
                    dismissProgress();
                    setResult(1002);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });
    }

    /**
     * Pads the bottom of the list by dp times density; 48 dp at density 3.0 is 144 px, which
     * leaves room for the bottom buttons.
     */
    public final void setBottomPadding(int paddingDP) {
        binding.productList.setPadding(
                0, 0, 0,
                (int) ((ScreenMetrics.density) * paddingDP)
        );
        binding.productList.requestLayout();
    }

    /**
     * Sends the add for the selected SKU. The ATC user type stored first is the explicit one, or
     * else the saved user type cleaned up: empty gives unknown, NULL or NONE give unknown, and for
     * a logged-in user GU, GUNB and GURB also give unknown. For example, a saved GU stores unknown
     * when logged in and GU when logged out.
     */
    public final void addToCart(boolean isSizePicker) {
        //ATC user
        if (!TextUtils.isEmpty(getAddToCartUserType)) {
            PreferenceHelper.setAtcUserType(getAddToCartUserType);
        } else {
            String userType = PreferenceHelper.getUserType();
            PreferenceHelper.setAtcUserType(TextUtils.isEmpty(userType)
                    || ((UserStatus.getInstance().getLoginStatus()) ?
                    (userType.equalsIgnoreCase("GU") || userType.equalsIgnoreCase("GUNB")
                    || userType.equalsIgnoreCase("GURB") || userType.equalsIgnoreCase("NULL") || userType.equalsIgnoreCase("NONE"))
                    : (userType.equalsIgnoreCase("NULL") || userType.equalsIgnoreCase("NONE"))) ? "unknown" : userType);
        }

        fromLogin = false;
        showProgress();
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("sku", selectedSku.skuId);
        requestParams.put("quantity", quantity);
        // With no source yet and an active navigation hook, the add is credited to Product_ plus
        // this product id.
        if (localAddFrom == null && !TextUtils.isEmpty(FlowTracker.getNavigationHook())) {
            localAddFrom = "Product_" + productDetailResponse.id;
        }
        // A missing details string is handed to CrashLogger as a new NullPointerException without
        // being thrown. A Cart source also credits the add to this product.
        if (localAddFromDetails == null) {
            CrashLogger.logException(new NullPointerException());
        } else if (localAddFromDetails.equals("Cart")) {
            localAddFrom = "Product_" + productDetailResponse.id;
        }
        requestParams.put("addFrom", localAddFrom);
        requestParams.put("addFromDetails", localAddFromDetails);

        //Filter out all null values
        final HashMap<String, Object> filteredRequestParams = new HashMap<>();
        for (String key : requestParams.keySet()) {
            if (requestParams.get(key) != null)
                filteredRequestParams.put(key, requestParams.get(key));
        }

        // atc_user is added after filtering: the explicit type, or else the stored one when it is
        // non-empty.
        if (!TextUtils.isEmpty(getAddToCartUserType)) {
            filteredRequestParams.put("atc_user", getAddToCartUserType);
        } else if (!TextUtils.isEmpty(PreferenceHelper.getAtcUserType())) {
            filteredRequestParams.put("atc_user", PreferenceHelper.getAtcUserType());
        }

        ShoppingCartApiFactory.getInstance().addToCart(
                filteredRequestParams,
                new HSRetrofitCallback<AddToCartResponse>() {
                    @Override
                    public void onFailure(Throwable t) {
                        // The one-off user type is cleared on either reply, so it covers a single
                        // attempt.
                        ProductDetailPageActivity.this.getAddToCartUserType = null;
                        dismissProgress();
                        displayFailureMessage(ProductDetailPageActivity.this, null);
                    }

                    @Override
                    public void onResponse(Response<AddToCartResponse> response) {
                        ProductDetailPageActivity.this.getAddToCartUserType = null;
                        dismissProgress();
                        if (response == null || !response.isSuccessful()) {
                            displayFailureMessage(ProductDetailPageActivity.this, response);
                            return;
                        }

                        final AddToCartResponse data = response.body();
                        // isSizePicker carries the buy-now flag from the caller, so a buy-now add
                        // continues to the cart.
                        if ((data != null) && ("success".equalsIgnoreCase(data.action))) {
                            onAddToCartSuccess(ProductDetailPageActivity.this, data, isSizePicker);

                            // A guest whose customer info was never fetched gets the fetch job
                            // queued; a failure to queue is only logged.
                            if (!PreferenceHelper.isCustomerInfoFetched() && !UserStatus.getInstance().getLoginStatus()) {
                                try {
                                    CustomerInfoWorker.Companion.enqueue(ProductDetailPageActivity.this, false);
                                } catch (Exception e) {
                                    CrashLogger.logException(e);
                                }
                            }
                        } else {
                            // A failed add shows the server's dialog when one is given, and
                            // otherwise uses the general error handling.
                            if (data != null && data.dialog != null) {
                                AppUtils.showDialog(data.dialog, ProductDetailPageActivity.this);
                            } else {
                                AppUtils.handleErrorResponse(ProductDetailPageActivity.this, data, null);
                            }
                        }
                    }
                }
        );
    }

    /**
     * A guest goes to login and onResume repeats this call. A logged-in user sends the wish with
     * the SKU fields only when a SKU is selected, with nulls removed.
     */
    public final void onWishlistClicked() {
        if (!UserStatus.getInstance().getLoginStatus()) {
            fromLogin = true;
            loggedInFromCart = false;
            startLoginFlow("Product details", "Wishlist button", "REDIRECT_WISHLIST", null);
            return;
        }
        fromLogin = false;
        showProgress();
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("productId", mProductId);
        if (selectedSku != null) {
            requestParams.put("productName", selectedSku.productName);
            requestParams.put("sku", selectedSku.skuId);
            requestParams.put("skuName", selectedSku.productName);
        }
        requestParams.put("wishCount", 1);
        requestParams.put("boutiqueId", boutiqueId);

        //Filter out all null values
        final HashMap<String, Object> filteredRequestParams = new HashMap<>();
        for (String key : requestParams.keySet()) {
            if (requestParams.get(key) != null)
                filteredRequestParams.put(key, requestParams.get(key));
        }
        ProductApiFactory.getInstance().addToWishList(
                filteredRequestParams,
                new HSRetrofitCallback<ActionResponse>() {
                    // A network failure or an unsuccessful response closes the screen with result
                    // 1002.
                    @Override
                    public void onFailure(Throwable t) {
                        dismissProgress();
                        setResult(1002);
                        finish();
                        overridePendingTransition(0, 0);
                    }

                    @Override
                    public void onResponse(Response<ActionResponse> response) {
                        dismissProgress();
                        if (response == null || !response.isSuccessful()) {
                            dismissProgress();
                            setResult(1002);
                            finish();
                            overridePendingTransition(0, 0);
                            return;
                        }
                        // Success shows a toast, sends product_added_to_notifylist, and closes
                        // with result 1002.
                        if ((response.body() != null) && ("success".equalsIgnoreCase(response.body().action))) {
                            ToastHelper.show(getApplicationContext(), 2, getString(R.string.added_to_wishlist_text));
                            setResult(1002);
                            try {
                                if (productDetailResponse != null || selectedSku != null) {
                                    final HashMap<String, Object> productData = buildProductDataMap();
                                    AnalyticsHelper.getInstance().trackEvent("product_added_to_notifylist", productData, true, true);
                                }
                            } catch (Exception e) {
                                CrashLogger.logException(e);
                            }
                            finish();
                        } else {
                            // A reply that is not a success shows its message in a dialog and
                            // keeps the screen.
                            if (response.body() != null) {
                                DialogUtil.showSingleButtonDialogForResult(ProductDetailPageActivity.this, response.body().message, dialog -> {
                                });
                            }
                        }
                        // Runs after every response that was successful at the HTTP level,
                        // including the success path that has already called finish.
                        resetUnavailableSelection();
                    }
                }
        );
    }

    /**
     * Closes the size sheet. Both buttons come back as add to cart and buy now, enabled, and the
     * sheet's parent slides down by mainLayout's height over 350 ms before it turns INVISIBLE.
     */
    public final void hideSizePicker(boolean shouldScroll) {
        binding.headerBinding.bottomButton.setVisibility(View.VISIBLE);
        binding.headerBinding.button.setVisibility(View.VISIBLE);
        binding.headerBinding.bottomButton.setText(getString(R.string.add_to_cart));
        binding.headerBinding.button.setText(getString(R.string.buy_now));
        isFromBuyNowBtn = false;
        binding.headerBinding.bottomButton.setEnabled(true);
        binding.headerBinding.button.setEnabled(true);
        // The notify-me cue bar returns only for a sold-out product with isWishListed set.
        if (isSoldOut && isWishListed && cueBarForNotifyMe.getVisibility() == View.GONE) {
            cueBarForNotifyMe.setVisibility(View.VISIBLE);
        }

        ObjectAnimator exitAnim = ObjectAnimator.ofFloat(
                sizeSelectContainer.getParent(),
                "translationY",
                new float[]{0, mainLayout.getHeight()}
        );
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(exitAnim);
        animatorSet.setDuration(350);
        animatorSet.start();
        // The listener is added after start(). Only its end callback does any work, and that still
        // fires once the slide ends.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ((ViewGroup) sizeSelectContainer.getParent()).setVisibility(View.INVISIBLE);
                if (shouldScroll) {
                    scrollToRecommendations("Size picker", ProductDetailPageActivity.this.recoFilter, false);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
    }

    /**
     * Opens or resets the size sheet. The buttons are enabled only after a pick or for a one-size
     * product. The content slides up from mainLayout's height to minus the button height when
     * going to the sheet, or to 0 otherwise; with mainLayout at 1800 px and a 150 px button, it
     * moves from 1800 to -150.
     */
    public final void animateBottomBar(final boolean toSizeSelector) {
        cueBarForNotifyMe.setVisibility(View.GONE);

        binding.headerBinding.bottomButton.setEnabled(hasSelectedSku || isOutOfStock);
        binding.headerBinding.bottomButton.setVisibility(View.GONE);

        binding.headerBinding.button.setEnabled(hasSelectedSku || isOutOfStock);
        int startY = binding.headerBinding.button.getHeight();

        //Change the text of buy-solo button
        if (isFromBuyNowBtn) {
            binding.headerBinding.button.setText(getString(R.string.buy_now));
        } else {
            binding.headerBinding.button.setText(getString(R.string.add_to_cart));
        }

        ObjectAnimator anim = toSizeSelector
                ? ObjectAnimator.ofFloat(
                binding.contentBinding.contentContainer
                , "translationY",
                new float[]{mainLayout.getHeight(), -startY}
        )
                : ObjectAnimator.ofFloat(
                binding.contentBinding.contentContainer,
                "translationY",
                new float[]{mainLayout.getHeight(), 0}
        );
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(anim);
        animatorSet.setDuration(350);
        animatorSet.setInterpolator(sDecelerator);
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

                // Check if the SKU value is being locked
                if (!isOutOfStock) {
                    // While no size is chosen, the sheet is resized at the start of the slide;
                    // toSizeSelector chooses the 168 dp cap.
                    if (ProductDetailPageActivity.this.mAdapter != null && TextUtils.isEmpty(ProductDetailPageActivity.this.mAdapter.getSelectedSize())) {
                        refreshSkuLayout(ProductDetailPageActivity.this, toSizeSelector);
                    }
                }

                //Change the title of size selector
                if (toSizeSelector) {
                    selectSizeText.setText(R.string.size);
                } else {
                    resetSizePicker(ProductDetailPageActivity.this);
                }

                binding.contentBinding.contentContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On the first completed slide only, marks the flag and sends select_size_clicked,
                // with from_location add to cart when toSizeSelector is true.
                if (!ProductDetailPageActivity.getHasSelectedSizeFilter(ProductDetailPageActivity.this)) {
                    ProductDetailPageActivity.this.hasSelectedSizeFilter = true;
                    trackSelectSizeClicked(toSizeSelector, false);

                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });

        animatorSet.start();
    }

    /**
     * Synchronized because both the promo reply and the detail reply call it. The second call
     * shows and enables the list, 100 ms later when the adapter exists; a third call changes
     * nothing.
     */
    public final synchronized void onComponentLoaded() {
        pageComponentsCount++;
        if (pageComponentsCount == 2) {
            // Both page components have loaded
            if (mAdapter != null) {
                // Show the list on a later pass instead of inside this callback
                binding.productList.postDelayed(() -> {
                    binding.productList.setVisibility(View.VISIBLE);
                    binding.productList.setEnabled(true);
                }, 100);
            } else {
                binding.productList.setVisibility(View.VISIBLE);
                binding.productList.setEnabled(true);
            }
            return;
        }
    }

    /**
     * Only size and colour are looked up, and the first attribute with that name wins. Any other
     * type, missing attributes or no match give "".
     */
    public final String getAttributeValue(String attributeType) {
        final ArrayList<ProductDetailResponse.Attribute> attributes = selectedSku.attrs;
        if (attributes == null || attributes.isEmpty()) return "";

        for (int i = 0; i < selectedSku.attrs.size(); i++) {
            if (selectedSku.attrs.get(i).name != null) {
                if (attributeType.equalsIgnoreCase("size")) {
                    if (selectedSku.attrs.get(i).name.equalsIgnoreCase("size"))
                        return selectedSku.attrs.get(i).value;
                } else if (attributeType.equalsIgnoreCase("colour")) {
                    if (selectedSku.attrs.get(i).name.equalsIgnoreCase("colour"))
                        return selectedSku.attrs.get(i).value;
                }
            }
        }
        return "";
    }

    /**
     * Ids of all SKUs, skipping null SKUs and blank ids. An empty or missing list gives an empty
     * list.
     */
    public final ArrayList getSimpleSkuIds() {
        ArrayList skuIds = new ArrayList<>();

        final ArrayList<ProductDetailResponse.SimpleSku> simpleSkus = productDetailResponse.simpleSkus;
        if (simpleSkus == null || simpleSkus.isEmpty()) return skuIds;

        for (int i = 0; i < productDetailResponse.simpleSkus.size(); i++) {
            if (productDetailResponse.simpleSkus.get(i) != null && !TextUtils.isEmpty(productDetailResponse.simpleSkus.get(i).skuId)) {
                skuIds.add(productDetailResponse.simpleSkus.get(i).skuId);
            }
        }
        return skuIds;
    }

    /**
     * Shared analytics payload of the add-to-cart and notify-list events. It reads
     * productDetailResponse and selectedSku directly, so both must be set. subtotal is price times
     * quantity: 499.0 for 2 units gives 998.0.
     */
    public final HashMap buildProductDataMap() {
        HashMap<String, Object> data = new HashMap<>();
        ProductDetailResponse productDetailResponse1 = productDetailResponse;
        if (!TextUtils.isEmpty(productDetailResponse1.id)) {
            data.put("product_id", productDetailResponse1.id);
        }
        if (!TextUtils.isEmpty(selectedSku.skuId)) {
            data.put("sku", selectedSku.skuId);
        }
        data.put("price", selectedSku.retailPrice);
        data.put("mrp", selectedSku.regularPrice);
        data.put("discount_percentage",selectedSku.discount +"%");
        data.put("quantity", quantity);
        data.put("subtotal", selectedSku.retailPrice * quantity);
        if (selectedSku.deliveryDate != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
            data.put("delivery_date", formatter.format(selectedSku.deliveryDate));
        }
        data.put("delivery_days", selectedSku.maxDeliveryDays);
        if (!TextUtils.isEmpty(selectedSku.productName)) {
            data.put("name", selectedSku.productName);
        }
        if (!TextUtils.isEmpty(productDetailResponse1.categoryName)) {
            data.put("category", productDetailResponse1.categoryName);
        }
        if (!TextUtils.isEmpty(productDetailResponse1.subcategoryName)) {
            data.put("subcategory", productDetailResponse1.subcategoryName);
        }
        if (!TextUtils.isEmpty(productDetailResponse1.productTypeName)) {
            data.put("product_type", productDetailResponse1.productTypeName);
        }
        if (!TextUtils.isEmpty(productDetailResponse1.subProductTypeName)) {
            data.put("subproduct_type", productDetailResponse1.subProductTypeName);
        }
        if (!TextUtils.isEmpty(productDetailResponse1.brandName)) {
            data.put("brand", productDetailResponse1.brandName);
        }
        if (!TextUtils.isEmpty(selectedSku.gender)) {
            data.put("gender", selectedSku.gender);
        }
        if (!TextUtils.isEmpty(selectedSize)) {
            data.put("size_selection", selectedSize);
        }
        data.put("from_age", selectedSku.fromAge);
        data.put("to_age", selectedSku.toAge);
        if (selectedSku.isPresale == 1) {
            data.put("preorder", "Yes");
        }
        if (selectedSku.onSale == 1) {
            data.put("sale", "Yes");
        }
        // size and colour are put in every case, as "" when the SKU lacks them.
        data.put("size", getAttributeValue("size"));
        data.put("colour", getAttributeValue("colour"));
        data.put("add_from_details",localAddFromDetails);
        populateAttributeFilters(data);
        if(selectedSku!=null){
            if(!TextUtils.isEmpty(selectedSku.merchType))data.put("merch_type",selectedSku.merchType);
        }

        if (!TextUtils.isEmpty(productDetailResponse1.country)) {
            data.put("v_country", productDetailResponse1.country);
        }
        data.put("from_screen", "Product details");
        if (!TextUtils.isEmpty(PreferenceHelper.getAtcUser())) {
            data.put("atc_user", PreferenceHelper.getAtcUser());
        }


        if (imageCount > 0){
            data.put("image_count", imageCount);
        }
        putImageUrl(productDetailResponse1, data);

        return data;
    }

    public final ProductDetailResponse.SimpleSku getCheapestSku() {
        ProductDetailResponse.SimpleSku cheapestSku = null;
        // -1 marks "nothing chosen yet". Because of this the first SKU is taken first even when it
        // has no stock, and it is kept only when no SKU is in stock.
        float lowestPrice = -1.0F;
        // Takes the first SKU, then the cheapest one that is in stock
        for (int i = 0; i < productDetailResponse.simpleSkus.size(); i++) {
            float skuPrice = productDetailResponse.simpleSkus.get(i).retailPrice;
            int availableQuantity = productDetailResponse.simpleSkus.get(i).availableQuantity;
            // A trace with price and stock A 500/0, B 400/2, C 300/1 and D 200/0: A is taken
            // first, B replaces it because B is in stock, C replaces B because it is cheaper and
            // in stock, and D has no stock. The result is C. An empty list returns null.
            if (lowestPrice == -1.0F || availableQuantity > 0 && (cheapestSku.availableQuantity <= 0 || lowestPrice > skuPrice)) {
                cheapestSku = productDetailResponse.simpleSkus.get(i);
                lowestPrice = skuPrice;
            }
        }
        return cheapestSku;
    }

    /**
     * Inflates the similar-products footer and sets up both of its carousels horizontally with 4
     * dp and 14 dp spacing. Each call replaces the footer fields and adapters, so later binds fill
     * the newest footer.
     */
    public final View createSimilarProductsFooter() {
        // Inflate and configure the similar products footer
        View similarProductsFooter = getLayoutInflater().inflate(R.layout.pdp_footer_layout, binding.productList, false);
        productRecommendationsContainerLayout = similarProductsFooter.findViewById(R.id.productRecommendationsContainerLayout);
        shopAlikeProductsCarsousel = similarProductsFooter.findViewById(R.id.shopAlikeProductsScrollView);
        recommendationsTitleContainer = similarProductsFooter.findViewById(R.id.recommendationsTitleContainer);
        recommendedBoutiqueContainer = similarProductsFooter.findViewById(R.id.recommendedBoutiqueContainer);
        mRecommendedProductsAdapter = new RecommendationAdapter(getApplicationContext(), this, "RecoCarousel");
        shopAlikeProductsAdapter = new RecommendationAdapter(getApplicationContext(), this, "RecoCarousel");
        mHorizontalScrollRecyclerView = similarProductsFooter.findViewById(R.id.recommendedProductsScrollView);
        recommendationTitle = similarProductsFooter.findViewById(R.id.productRecommendationsProductsTitle);
        recommendedBoutiqueName = similarProductsFooter.findViewById(R.id.recommendedBoutiqueName);
        recommendedBoutiqueImage = similarProductsFooter.findViewById(R.id.recommendedBoutiqueImage);
        shopCollection = similarProductsFooter.findViewById(R.id.shopCollection);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mHorizontalScrollRecyclerView.setLayoutManager(layoutManager);
        mHorizontalScrollRecyclerView.addItemDecoration(new ItemSpacingDecoration((int) (4 * ScreenMetrics.density), (int) (14 * ScreenMetrics.density), false));
        mHorizontalScrollRecyclerView.setAdapter(mRecommendedProductsAdapter);
        LinearLayoutManager savedLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        shopAlikeProductsCarsousel.setLayoutManager(savedLayoutManager);
        shopAlikeProductsCarsousel.addItemDecoration(new ItemSpacingDecoration((int) (4 * ScreenMetrics.density), (int) (14 * ScreenMetrics.density), false));
        shopAlikeProductsCarsousel.setAdapter(shopAlikeProductsAdapter);
        // The tag lets onScroll recognise this footer among the visible rows.
        similarProductsFooter.setTag(R.id.reco_similar_product, getString(R.string.reco_similar_product));
        return similarProductsFooter;
    }

    /**
     * The same setup for the people-also-like footer, with its own tag for onScroll.
     */
    public final View createPeopleAlsoLikeFooter() {
        // Inflate and configure the people also like footer
        View peopleAlsoLikeFooter = getLayoutInflater().inflate(R.layout.pdp_footer_people_also_like_layout, binding.productList, false);
        peopleAlsoLikeRecommendationsLayout = peopleAlsoLikeFooter.findViewById(R.id.productRecommendationsContainerLayout);
        peopleAlsoLikeRecommendationContainer = peopleAlsoLikeFooter.findViewById(R.id.recommendationsTitleContainer);
        peopleAlsoLikeRecommendedProductsAdapter = new RecommendationAdapter(getApplicationContext(), this, "peopleAlsoLikeCarousel");
        peopleAlsoLikeHorizontalScrollView = peopleAlsoLikeFooter.findViewById(R.id.recommendedProductsScrollView);
        peopleAlsoLikeRecommendationsTitle = peopleAlsoLikeFooter.findViewById(R.id.productRecommendationsProductsTitle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        peopleAlsoLikeHorizontalScrollView.setLayoutManager(layoutManager);
        peopleAlsoLikeHorizontalScrollView.addItemDecoration(new ItemSpacingDecoration((int) (4 * ScreenMetrics.density), (int) (14 * ScreenMetrics.density), false));
        peopleAlsoLikeHorizontalScrollView.setAdapter(peopleAlsoLikeRecommendedProductsAdapter);
        peopleAlsoLikeFooter.setTag(R.id.people_also_like_reco_similar_product, getString(R.string.people_also_like_reco_similar_product));
        return peopleAlsoLikeFooter;
    }

    /**
     * Builds the indexing action from the current product name and this product's page address,
     * with upload turned off. onStart and onStop each build a fresh action to start and end it.
     */
    public final zzc buildIndexingAction() {
        String title = productName.getText().toString().trim();
        String url = "https://www.store.example/product/" + mProductId;
        com.google.firebase.appindexing.Action.Builder builder = new com.google.firebase.appindexing.Action.Builder("CommentAction");
        builder.setObject(title, url);
        com.google.firebase.appindexing.Action.Metadata.Builder metadata = new com.google.firebase.appindexing.Action.Metadata.Builder();
        metadata.setUpload(false);
        builder.setMetadata(metadata);
        return builder.build();
    }

    /**
     * Collects distinct values over item indices from scrollPosition up to endCount, excluded.
     * Product ids skip 0 and brand names skip blanks. The category and type names come from this
     * product, so they add at most one value however many items lie in range. An unknown name
     * gives an empty set.
     */
    public final HashSet collectProductAttributes(int scrollPosition, int endCount, String fromName, RecommendationAdapter recommendedAdapter) {
        HashSet<String> productAttributeSet = new HashSet<>();
        for (int i = scrollPosition; i < endCount; i++) {
            switch (fromName) {
                case "productId":
                    if (recommendedAdapter.items.get(i).id != 0) {
                        productAttributeSet.add(String.valueOf(recommendedAdapter.items.get(i).id));
                    }
                    break;

                case "productTypeName":
                    if (!TextUtils.isEmpty(productDetailResponse.productTypeName)) {
                        productAttributeSet.add(productDetailResponse.productTypeName);
                    }
                    break;

                case "subCategoryName":
                    if (!TextUtils.isEmpty(productDetailResponse.subcategoryName)) {
                        productAttributeSet.add(productDetailResponse.subcategoryName);
                    }
                    break;

                case "categoryName":
                    if (!TextUtils.isEmpty(productDetailResponse.categoryName)) {
                        productAttributeSet.add(productDetailResponse.categoryName);
                    }
                    break;

                case "subProductTypeName":
                    if (!TextUtils.isEmpty(productDetailResponse.subProductTypeName)) {
                        productAttributeSet.add(productDetailResponse.subProductTypeName);
                    }
                    break;

                case "brandNames":
                    if (recommendedAdapter.items.get(i).brandName == null || TextUtils.isEmpty(recommendedAdapter.items.get(i).brandName)) {
                        break;
                    } else {
                        productAttributeSet.add(recommendedAdapter.items.get(i).brandName);
                    }
                    break;

                default:
                    break;
            }
        }
        return productAttributeSet;
    }

    /**
     * Binds the size sheet views. The blank frame above the sheet closes it. Most lookups go
     * through the activity's findViewById, not through the layout passed in. Tapping the sold-out
     * size message closes the sheet and scrolls to the recommendations.
     */
    public final void bindSizeSelectViews(LinearLayout layout) {
        LinearLayout mLayout = layout;

        blankFrame = mLayout.findViewById(R.id.blank_frame);
        blankFrame.setOnClickListener(new SizeSelectDismissListener(this));
        sizeSelectContainer = mLayout.findViewById(R.id.sizeSelectContainer);
        cueBarForNotifyMe = findViewById(R.id.cuebar_for_notifyme);
        soldOutSizeMessageContainer=findViewById(R.id.soldOutSizeMessageContainer);
        soldOutSizeMessageContainer.setVisibility(View.GONE);
        selectList = findViewById(R.id.select_list);
        selectList.setLayoutManager(new LinearLayoutManager(this));
        sizeText = findViewById(R.id.sizeText);
        TextView seeSimilarProducts = (TextView) findViewById(R.id.seeSimilarProductsText);
        seeSimilarProducts.setText(Html.fromHtml(getString(R.string.see_similar_products)));
        viewSizeChart = findViewById(R.id.viewSizeChart);
        selectSizeText = findViewById(R.id.selectSizeText);
        viewSizeChart.setOnClickListener(v -> openSizeChart("see_size_guide"));
        sizeSelectLayout = findViewById(R.id.size_select_layout);
        sizeSelectLayout.setVisibility(isOutOfStock ? View.GONE : View.VISIBLE);
        soldOutSizeMessageContainer.setOnClickListener(v -> hideSizePicker(true));
        preOrderDeliveryText = findViewById(R.id.preOrderDeliveryText);
    }

    /**
     * Sends pincode_check_clicked with the current pincode, or "standard" when none was entered.
     */
    public final void trackPincodeCheckClick() {
        HashMap data = new HashMap<>();
        data.put("from_screen", "Product details");
        if (productDetailResponse != null && !TextUtils.isEmpty(productDetailResponse.pinCode)) {
            data.put("pincode", productDetailResponse.pinCode);
        } else {
            data.put("pincode", "standard");
        }
        AnalyticsHelper.trackEvent("pincode_check_clicked", data, false, true);
    }

    /**
     * Counts only positions beyond the helper's start index and inside the list. Position p
     * advances the seen rows to p + 1 and merges the visible window's brands, ids and categories
     * into the event data.
     */
    public final void trackPeopleAlsoLikeScroll(int scrollPosition) {
        if (peopleAlsoLikeScrollHelper != null && peopleAlsoLikeRecommendedProductsAdapter != null && scrollPosition > peopleAlsoLikeScrollHelper.getStartIndexWithExtra() && scrollPosition < peopleAlsoLikeRecommendedProductsAdapter.items.size()) {
            if (showPeopleAlsoLikeCarousel) {
                peopleAlsoLikeScrollHelper.advanceScrolledRows(scrollPosition + 1);
                try {
                    peopleAlsoLikeScrollData.addAllExtraEventData(buildRecommendationEventData(peopleAlsoLikeScrollHelper.getStartIndexWithExtra(), peopleAlsoLikeScrollHelper.getLastRowWithExtra(), peopleAlsoLikeRecommendedProductsAdapter));
                } catch (Exception ex) {
                    CrashLogger.log(ex);
                }
            }

        }
    }

    /**
     * The same tracking for the similar carousel, without the enabled check.
     */
    public final void trackRecommendedScroll(int scrollPosition) {
        if (mScrollHelper != null && mRecommendedProductsAdapter != null && scrollPosition > mScrollHelper.getStartIndexWithExtra() && scrollPosition < mRecommendedProductsAdapter.items.size()) {
            mScrollHelper.advanceScrolledRows(scrollPosition + 1);
            try {
                mHorizontalScrollData.addAllExtraEventData(buildRecommendationEventData(mScrollHelper.getStartIndexWithExtra(), mScrollHelper.getLastRowWithExtra(), mRecommendedProductsAdapter));
            } catch (Exception ex) {
                CrashLogger.log(ex);
            }
        }
    }

    /**
     * Applies a pincode check. Every SKU whose id matches a key of the reply, ignoring case, gets
     * its delivery message, maximum days and highlight, and the product gets the EDD fields, the
     * pincode and serviceability. The delivery row is rebound with the selected SKU only once a
     * size is chosen.
     */
    @Override public final void onPinCodeChecked(PinCodeCheckResponse pinCodeCheckResponse, String pinCode) {

        if (pinCodeCheckResponse.simpleSkus != null) {
            for (String sku : pinCodeCheckResponse.simpleSkus.keySet()) {
                if (!TextUtils.isEmpty(sku) &&
                        pinCodeCheckResponse.simpleSkus.get(sku) != null) {

                    for (int i = 0; i < productDetailResponse.simpleSkus.size(); i++) {

                        if (productDetailResponse.simpleSkus.get(i) != null) {
                            if (!TextUtils.isEmpty(productDetailResponse.simpleSkus.get(i).skuId)) {
                                if (productDetailResponse.simpleSkus.get(i).skuId.equalsIgnoreCase(sku)) {
                                    productDetailResponse.simpleSkus.get(i).deliveryMsg = pinCodeCheckResponse.simpleSkus.get(sku).deliveryMsg;
                                    productDetailResponse.simpleSkus.get(i).maxDeliveryDays = pinCodeCheckResponse.simpleSkus.get(sku).maxDeliveryDays;
                                    productDetailResponse.simpleSkus.get(i).highlightEDD = pinCodeCheckResponse.simpleSkus.get(sku).highlightEDD;
                                }
                            }
                        }
                        if (selectedSku != null) {
                            if (!TextUtils.isEmpty(selectedSku.skuId)) {
                                if (selectedSku.skuId.equalsIgnoreCase(sku)) {
                                    selectedSku.deliveryMsg = pinCodeCheckResponse.simpleSkus.get(sku).deliveryMsg;
                                    selectedSku.maxDeliveryDays = pinCodeCheckResponse.simpleSkus.get(sku).maxDeliveryDays;
                                    selectedSku.highlightEDD = pinCodeCheckResponse.simpleSkus.get(sku).highlightEDD;

                                }
                            }
                        }
                    }
                }
            }
        }
        if (pinCodeCheckResponse.deliveryMessages != null) {
            productDetailResponse.deliveryMessages = pinCodeCheckResponse.deliveryMessages;
        }

        productDetailResponse.edd = pinCodeCheckResponse.edd;
        productDetailResponse.eddPrefix = pinCodeCheckResponse.eddPrefix;
        productDetailResponse.pinCode = pinCode;
        productDetailResponse.serviceable = pinCodeCheckResponse.serviceable;
        productDetailResponse.eddColor = pinCodeCheckResponse.eddColor;
        productDetailResponse.eddTextColor = pinCodeCheckResponse.eddTextColor;
        productDetailResponse.noPinCodeMessage = pinCodeCheckResponse.noPinCodeMessage;
        productDetailResponse.eddSuffix = pinCodeCheckResponse.eddSuffix;
        if (mAdapter != null && !TextUtils.isEmpty(mAdapter.getSelectedSize())) {
            mAdapter.bindDeliveryInfo(productDetailResponse, selectedSku);
        } else {
            mAdapter.bindDeliveryInfo(productDetailResponse, null);
        }
        mAdapter.markEddChanged();
        mAdapter.notifyDataSetChanged();
        // Serviceability reaches both size pickers only when sizePickerAdapter exists.
        if (sizePickerAdapter != null) {
            sizePickerAdapter.setServiceable(pinCodeCheckResponse.serviceable);
            ageSizePickerAdapter.setServiceable(pinCodeCheckResponse.serviceable);
        }

        // A pincode that cannot be served hides the pre-order delivery line.
        if (preOrderDeliveryText != null && !pinCodeCheckResponse.serviceable) {
            preOrderDeliveryText.setVisibility(View.GONE);
        }

    }

    /**
     * When logged in, it adds when the reply is not wishlisted and otherwise removes by
     * wishlistId. The add sends the SKU and its price only when the user picked that SKU, and
     * otherwise the product price. A guest goes to login with request code 2059.
     */
    public final void toggleWishlist() {
        if (UserStatus.getInstance().getLoginStatus()) {
            if (productDetailResponse != null && !productDetailResponse.isWishlisted) {
                HashMap<String, Object> wishlistData = new HashMap<>();
                if (productDetailResponse != null) {
                    wishlistData.put("productId", productDetailResponse.id);
                }
                if (selectedSku != null && !TextUtils.isEmpty(selectedSku.skuId) && hasSelectedSku && selectedSku.isSelected) {
                    wishlistData.put("sku", selectedSku.skuId);
                    wishlistData.put("price", selectedSku.retailPrice);
                } else if (productDetailResponse != null) {
                    wishlistData.put("price", productDetailResponse.retailPrice);
                }

                WishListApiFactory.getInstance().moveToWishList(wishlistData, new WishlistAddCallback(this, productDetailResponse));
            } else if (productDetailResponse != null) {
                WishListApiFactory.getInstance().removeFromWishList(productDetailResponse.wishlistId, new WishlistRemoveCallback(this));
            }
        } else {
            startLoginFlow("Photo details","Like button", "REDIRECT_ADD_TO_WISHLIST_FROM_PLP", 2059);
        }
    }

    /**
     * Bottom-button decision. A SKU already added opens the cart; an upcoming product sends a
     * reminder; a wishlisted one-size product goes to the wishlist; with the sheet closed and
     * nothing picked, the sheet opens. Otherwise the pick is added, after a confirmation for an
     * unserviceable pincode, or an alert asks for a size.
     */
    public final void onAddToCartTapped(Boolean isBuyNow) {
        if (selectedSku != null && isSkuInCart(selectedSku)) {
            startActivity(AppUtils.getCartIntent(this, "Product details", getResources().getString(R.string.go_to_cart)));
        } else {
            isFromBuyNowBtn = isBuyNow;
            if (isFromUpcoming) {
                onReminderClicked();
            } else {
                if (isOutOfStock && isWishListed){
                    // need to show product sheet to select variant
                    onWishlistClicked();
                } else {
                    // The sheet opens from here only while the header container is hidden and the
                    // SKU is not marked as selected.
                    if ((binding.headerBinding.container.getVisibility() != View.VISIBLE) && selectedSku != null && !selectedSku.isSelected) {
                        if (sizePickerAdapter != null) {
                            sizePickerAdapter.setFromBottomButton(true);
                        }
                        animateBottomBar(true);
                    } else if (selectedSku != null) {
                        int availableQuantity = selectedSku.availableQuantity;
                        // A picked zero-stock SKU that can be wishlisted closes the sheet and goes
                        // to the wishlist. An unpicked zero-stock SKU shows the no-size alert.
                        if(availableQuantity < 1 && selectedSku.canWishList == 1 && hasSelectedSku){
                            hideSizePicker(false);
                            onWishlistClicked();
                        } else if (availableQuantity < 1) {
                            if (!hasSelectedSku) {
                                DialogUtil.showOneButtonDialog(this, canWishListFromIntent == 1 ? getString(R.string.query_alert_wishlist) : getString(R.string.query_alert), getString(R.string.no_size_title));
                            }
                        } else {
                            // An in-stock SKU is added only after a pick, or for a one-size
                            // product, and only while selectedIndex is not -1.
                            if((isOutOfStock || hasSelectedSku) && selectedIndex != -1){
                                hideSizePicker(false);
                                if (!productDetailResponse.serviceable) {
                                    // For an unserviceable pincode, the dialog's continue button
                                    // adds anyway and cancel dismisses it.
                                    DialogUtil.showTwoButtonDialog(this, "", getString(R.string.non_serrviceable_message, productDetailResponse.pinCode), (dialog, which) -> addToCart(isBuyNow), getString(R.string.continue_cart), (dialog, which) -> dialog.dismiss(), getString(R.string.cancel), true);
                                } else {
                                    addToCart(isBuyNow);
                                }
                            } else {
                                DialogUtil.showOneButtonDialog(this, getString(R.string.query_alert), getString(R.string.no_size_title));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Result 2060 repeats the wishlist toggle, and other results that are not OK go to the parent.
     * An OK result for request 2059 opens the wishlist for a logged-in user.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            if (resultCode != RESULT_OK) {
                if (resultCode != 2060) {
                    super.onActivityResult(requestCode, resultCode, intent);
                    return;
                } else {
                    toggleWishlist();
                    return;
                }
            }
            if (requestCode == 2059 && UserStatus.getInstance().getLoginStatus()) {
                in.zennobex.android.helper.ActivityHelper.openWishlist(this, "Product details", "Wishlist button");
            }
        } catch (Exception e) {
            CrashLogger.log(e);
        }
    }

    @Override
    public final void onBackPressed() {
        // While the header container is visible, back closes the size sheet and keeps the screen.
        if (binding.headerBinding.container.getVisibility() == View.VISIBLE){
            resetUnavailableSelection();
            hideSizePicker(false);
        } else {
            // Returns the wishlist state, the product id and the list position to the caller with
            // RESULT_CANCELED.
            Intent intent = new Intent();
            if (productDetailResponse != null) {
                intent.putExtra("wishlistId", productDetailResponse.wishlistId);
                intent.putExtra("productId", productDetailResponse.id);
                intent.putExtra("isWishlisted", productDetailResponse.isWishlisted);
            }
            if (getIntent() != null) {
                int p = getIntent().getIntExtra("position", 0);
                intent.putExtra("position", p);
            }
            setResult(RESULT_CANCELED, intent);
            if (!TextUtils.isEmpty(FlowTracker.getNavigationHook())) {
                FlowTracker.exitFlow();
            }
            RetrofitApiBuilder.getInstance().cancelAllRequests();
            // Every branch finishes; an external action without a task stack also redirects home
            // afterwards.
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
        /*Horizontal*/
        if (mHorizontalScrollData != null && scrollEventStarted) {
            // Scroll events are sent after the branches above, once for each carousel whose
            // tracking started (for people-also-like, only when enabled), and the tracker stack is
            // popped for each.
            sendBackPressedScrollEvent(mScrollHelper, mHorizontalScrollData, false);
            ScrollTrackerStack.getInstance().pop();
            mHorizontalScrollData = null;
            mScrollHelper = null;
        }
        /*similar look*/
        if (peopleAlsoLikeScrollData != null && peopleAlsoLikeScrollEventStarted && showPeopleAlsoLikeCarousel) {
            sendBackPressedScrollEvent(peopleAlsoLikeScrollHelper, peopleAlsoLikeScrollData, true);
            ScrollTrackerStack.getInstance().pop();
            peopleAlsoLikeScrollData = null;
            peopleAlsoLikeScrollHelper = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottomButton:
                onAddToCartTapped(Boolean.FALSE);
                return;

            case R.id.buyNowBottomButton:
                onAddToCartTapped(Boolean.TRUE);
                return;

            case R.id.checkPinCode:
                try {
                    if (productDetailResponse != null) {

                        // A new pin code sheet is built for each tap, with this screen as its
                        // listener and the current pincode filled in.
                        if (enterPinCodeFragment != null) {
                            enterPinCodeFragment = null;
                        }

                        enterPinCodeFragment = new EnterPinCodeFragment();
                        enterPinCodeFragment.setPinCodeResponseListener(this);
                        enterPinCodeFragment.setCancelable(false);
                        enterPinCodeFragment.setProductId(mProductId);
                        enterPinCodeFragment.setFromPincode(productDetailResponse.pinCode);
                        String labelText = getString(R.string.deliver_to);
                        enterPinCodeFragment.setTitle(labelText);

                        trackPincodeCheckClick();

                        enterPinCodeFragment.show(getSupportFragmentManager(), "bottom sheet");
                    }
                } catch (Exception e) {
                    CrashLogger.log(e);
                }
                return;

            case R.id.eddDropdown:
                // The EDD dropdown opens the size sheet when it is closed, marked as not coming
                // from the bottom button.
                if (binding.headerBinding.container.getVisibility() != View.VISIBLE) {
                    if (sizePickerAdapter != null) {
                        sizePickerAdapter.setFromBottomButton(false);
                    }
                    animateBottomBar(false);
                }
                break;

            case R.id.see_similar_tag:
                scrollToRecommendations("Overlay",recoFilter,true);
                break;

            case R.id.see_similar_container:
                scrollToRecommendations("Image carousel",recoFilter,true);
                break;

            case R.id.wish_list_icon_layout:
                if (myVib != null) {
                    myVib.vibrate(1);
                }
                toggleWishlist();
                break;

            case R.id.recommendedProductItemContainer:
                startPDP(view);
                break;

            case R.id.recommendedBoutiqueContainer:
                try {
                    // The boutique row opens the recommended boutique's listing only when the
                    // reply has one.
                    if (mProductRecommendationResponse != null && mProductRecommendationResponse.recommendBoutiqueDetail != null) {
                        Intent intent = new Intent(ProductDetailPageActivity.this, ProductsListingActivity.class);
                        String boutiqueId = String.valueOf(mProductRecommendationResponse.recommendBoutiqueDetail.id);
                        intent.putExtra("INTENT_EXTRA_ID", String.valueOf(mProductRecommendationResponse.recommendBoutiqueDetail.id));
                        intent.putExtra("INTENT_EXTRA_TITLE", mProductRecommendationResponse.recommendBoutiqueDetail.name);
                        intent.putExtra("EXTERNAL_ACTION", false);
                        intent.putExtra("FROM_SCREEN", getString(R.string.segment_product_details));
                        intent.putExtra("FROM_SECTION", getString(R.string.segment_rfy_products));
                        intent.putExtra("reco_type", getString(R.string.segment_similar_products));
                        // The boutique click records fixed attribution strings, and FlowTracker
                        // credits later adds to this boutique.
                        FlowTracker.setAddFromDetails(getString(R.string.addToCartFromRecommendationDetails));
                        FlowTracker.lastScreenName = getString(R.string.addToCartSourceBoutique) + "_" + boutiqueId;
                        OrderAttributionHelper.getInstance().addAttributionData(null,null,0,null,null,"RFYP","Collection",null,null,null);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    CrashLogger.log(e);
                }
                break;

            // Category row. Its tag is the row's index into recommendMatchingDetailList, and that
            // entry becomes a subcategory search.
            case R.id.recommendedCategoryItemContainer:
                String title = "";
                final int position = (int) view.getTag();
                SearchParameters searchParam = new SearchParameters();
                searchParam.type = SearchParameters.TYPE.SUBCATEGORIES;
                searchParam.id = listItemsRecommendationResponse.recommendMatchingDetailList.get(position).searchParams.subCategorys;
                searchParam.brandId = listItemsRecommendationResponse.recommendMatchingDetailList.get(position).searchParams.brandId;
                searchParam.colour = listItemsRecommendationResponse.recommendMatchingDetailList.get(position).searchParams.colour;
                // Sequence of the filters applied on the listing page
                String appliedFilter = "";
                // The filter order string lists the filters that are set; brand 12, a colour and
                // subcategory 34 give "brandIds::colour::subCategorys::".
                if (searchParam.brandId > 0) {
                    appliedFilter = "brandIds::";
                }
                if (searchParam.colour != null) {
                    appliedFilter = appliedFilter.concat("colour::");
                }
                if (searchParam.id != 0) {
                    appliedFilter = appliedFilter + "subCategorys::";
                }
                Intent intent = new Intent(ProductDetailPageActivity.this, ProductListPageActivity.class);
                intent.putExtra("fromNonSearchPage", true);
                intent.putExtra("SEARCH_PARAM", searchParam);
                intent.putExtra("IS_FROM_SEARCH", true);
                String rawTitle = listItemsRecommendationResponse.recommendMatchingDetailList.get(position).name;
                try {
                    // Drops the first five characters of the trimmed name, so "Shop Shirts"
                    // becomes "Shirts". A shorter name throws, the exception is logged, and the
                    // title stays empty.
                    title = rawTitle.trim().substring(5, rawTitle.trim().length());
                } catch (Exception e) {
                    CrashLogger.log(e);
                }
                intent.putExtra("PLP_ON_SEARCH_TITLE", title);
                intent.putExtra("smartFilterSequence", appliedFilter);
                intent.putExtra("IS_FROM_RECO", true);
                intent.putExtra("FROM_SCREEN", getString(R.string.segment_product_details));
                intent.putExtra("FROM_SECTION", getString(R.string.segment_rfy_products));
                intent.putExtra("reco_type", getString(R.string.segment_more_recommendations));
                if (listItemsRecommendationResponse.recommendMatchingDetailList.size() > position) {
                    intent.putExtra("plp_name", listItemsRecommendationResponse.recommendMatchingDetailList.get(position).name);
                }
                // The source label is category, plus the colour label when a colour is set, or
                // else the brand label when brandId is not -1.
                String addToCartSourceBrand = getString(R.string.category);
                if (!TextUtils.isEmpty(searchParam.colour)) {
                    addToCartSourceBrand = addToCartSourceBrand + " " + getString(R.string.addToCartSourceBrandColour);
                } else if (searchParam.brandId != -1) {
                    addToCartSourceBrand = addToCartSourceBrand + " " + getString(R.string.addToCartSourceBrand);

                }
                FlowTracker.lastScreenName = addToCartSourceBrand;
                FlowTracker.setAddFromDetails(getString(R.string.addToCartFromRecommendationDetails));
                // Attribution comes from the first ListItems section, when sections were loaded.
                if(recommendationSectionResponse != null && recommendationSectionResponse.data != null){
                    for(int i = 0;i < recommendationSectionResponse.data.size();i++){
                        if(recommendationSectionResponse.data.get(i).componentType.equalsIgnoreCase("ListItems")){
                            OrderAttributionHelper.getInstance().addAttributionData(null,null,0,null,null,recommendationSectionResponse.data.get(i).section,recommendationSectionResponse.data.get(i).subsection,null,null,null);
                            break;
                        }
                    }
                }
                startActivity(intent);
                break;

            case R.id.see_all_promo:
                // The remote config flag opens the promos screen for this product with request
                // code 20577; otherwise the promo deeplink is opened.
                if(FirebaseRemoteConfig.getInstance().getBoolean("coupon_new_flow")){
                    Integer productId = mProductId;
                    startActivityForResult(PromosActivity.Companion.newIntent(this, null, null, null, null, "Product details", productId), 20577);
                    return;
                }

                Intent promosIntent = DeepLinkHelper.getDeepLinkIntent(this, promoDetailResponse.actionURI, "", null, "", getResources().getString(R.string.segment_product_details), promoDetailResponse.actionText, null);
                if (promosIntent != null) {
                    String className = null;
                    ComponentName componentName = promosIntent.getComponent();
                    if (componentName != null) {
                        className = componentName.getClassName();
                    }

                    // For the web app screen, the URL gets &productId= and this id when it has no
                    // productId, followed by the best price, saving and card count.
                    if (!TextUtils.isEmpty(className) && className.equalsIgnoreCase("in.zennobex.android.ui.webapp.WebAppActivity")) {
                        String url = promosIntent.getStringExtra("WEB_URL");
                        if (!TextUtils.isEmpty(url)) {
                            Uri uri = Uri.parse(url);
                            String productId = uri.getQueryParameter("productId");
                            if (StringHelpers.BlankChecker.isNullOrEmpty(productId)) {
                                url += ("&productId=" + mProductId);
                            }
                            // The price, saving and card count are added only when promoDetailResponse is
                            // non-null. Otherwise the URL is passed through with at most the
                            // productId added.
                            promosIntent.putExtra("WEB_URL", promoDetailResponse != null ? (url + "&bestPrice=" + promoDetailResponse.bestPrice + "&saving=" + promoDetailResponse.saving + "&offerCardsCount=" + promoDetailResponse.cardCount) : url);
                        }
                    }
                    startActivity(promosIntent);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Performance trace for this page, tagged with the product id further down.
        pdpTrace = FirebasePerformance.startTrace("pdp_trace");

        screenId = ScreenIdGenerator.generateUuid();

        // The flag for a new screen id starts false, so the first product opened from here reports
        // its click type.
        CtrStore.setFlagFalse(screenId);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            int color = getResources().getColor(R.color.white);
            actionBar.setBackgroundDrawable(new ColorDrawable(color));
        }
        // The reco extras, set by startPDP, take precedence over FlowTracker as the add-to-cart
        // source.
        if(getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM") != null) {
            localAddFrom = getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM");
        }
        else {
            localAddFrom = FlowTracker.lastScreenName;
        }
        // Snapshot of the current attribution, restored in onResume.
        localAttributionData = OrderAttributionHelper.getInstance().getCurrentAttributionData();
        if(getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS") != null) {
            localAddFromDetails = getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS");
        }
        else {
            localAddFromDetails = FlowTracker.resolveNavigationSource();
        }
        bottomButtonText = getResources().getString(R.string.add_to_cart);
        FirebaseCrashlytics.getInstance().setCustomKey("ACTIVITY_NAME", this.getClass().getName());

        mProductId = getIntent().getIntExtra("INTENT_EXTRA_ID", -1);

        pdpTitle = getIntent().getStringExtra("INTENT_EXTRA_TITLE");

        mBoutiqueNameForReminder = getIntent().getStringExtra("BOUTIQUE_NAME_FOR_REMINDER");
        canWishListFromIntent = getIntent().getIntExtra("canWishlist", 0);
        quantity = getIntent().getIntExtra("quantity", 1);
        boutiqueId = getIntent().getStringExtra("boutiqueId");
        fromPlp = getIntent().getStringExtra("fromPLP");
        // Both ids arrive as ints and become strings, "0" when missing; they key the saved size
        // and the hide-prices check.
        categoryId = getIntent().getIntExtra("CATEGORY_ID", 0) + "";
        subCategoryId = getIntent().getIntExtra("SUB_CATEGORY_ID", 0) + "";
        if(getIntent().getStringExtra("plp_name_for_scroll_event") != null) {
            plpNameForScrollEvent = getIntent().getStringExtra("plp_name_for_scroll_event");
        }
        pdpTrace.putAttribute("PRODUCT_ID", mProductId + "");


        // Opening from anywhere but a carousel counts as a carousel refresh.
        if(!getIntent().getBooleanExtra("FROM_CAROUSEL", false)) {
            CarouselUtil.getInstance().incrementRefreshCounter();
        }
        LayoutInflater inflater = getLayoutInflater();
        // The binding is attached straight into mainLayout, so the frame is shown and the
        // loading view hidden at once, while loadingIndicator below covers the wait for the
        // product data.
        binding = ProductDetailBinding.inflate(inflater, mainLayout, true);
        mainLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        // The list stays disabled until onComponentLoaded or fadeInProductList enables it.
        binding.productList.setEnabled(false);


        // Header row with the pager, prices, chips, promo and wishlist heart, inflated against the
        // list so its layout params fit it.
        View headerView = getLayoutInflater().inflate(R.layout.pdp_header_layout, binding.productList, false);
        autoScrollPager = headerView.findViewById(R.id.pdp_header_view_pager);
        productName = headerView.findViewById(R.id.productName);
        regularPrice = headerView.findViewById(R.id.regularPrice);
        retailPrice = headerView.findViewById(R.id.retailPrice);
        mPoints = headerView.findViewById(R.id.radioGroup);
        remainingTime = headerView.findViewById(R.id.timerPdp);
        restTime = headerView.findViewById(R.id.rest_time);
        wishlistTextView = headerView.findViewById(R.id.itemWishlist);
        ageSizePickerLayout = headerView.findViewById(R.id.age_size_pick_layout);
        sizeChartTextAgePicker = headerView.findViewById(R.id.size_chart);
        ageSizePickerView = ageSizePickerLayout.findViewById(R.id.age_size_picker_list);
        promoLayout = headerView.findViewById(R.id.pdp_promo_layout);
        soldOutPrompt = headerView.findViewById(R.id.sold_out_prompt);
        soldOutBadge = headerView.findViewById(R.id.sold_out_icon);
        LinearLayout minPriceContainer = headerView.findViewById(R.id.minPriceContainer);
        maxPriceContainer = headerView.findViewById(R.id.maxPriceContainer);
        minPrice = headerView.findViewById(R.id.minPrice);
        maxPrice = headerView.findViewById(R.id.maxPrice);
        regularPriceContainer = headerView.findViewById(R.id.regularPriceContainer);
        minPriceSymbol = headerView.findViewById(R.id.minPriceSymbol);
        maxPriceSymbol = headerView.findViewById(R.id.maxPriceSymbol);
        regularPriceSymbol = headerView.findViewById(R.id.regularPriceSymbol);
        priceContainer = headerView.findViewById(R.id.priceContainer);
        productDiscount = headerView.findViewById(R.id.productDiscount);
        inclusiveTaxesView = headerView.findViewById(R.id.inclusiveTaxesView);
        similarTag = headerView.findViewById(R.id.see_similar_tag);
        wishListIcon = headerView.findViewById(R.id.wish_list_icon);
        wishListIconLayout = headerView.findViewById(R.id.wish_list_icon_layout);
        headerView.post(() -> {
            // keeps the image pager as tall as the header is wide
            autoScrollPager.getLayoutParams().height = headerView.getWidth();
            autoScrollPager.requestLayout();
        });
        similarTag.setOnClickListener(this);
        // The size chart link beside the sizes opens the size chart.
        sizeChartTextAgePicker.setOnClickListener(v -> openSizeChart("see_size_guide"));
        wishListIconLayout.setOnClickListener(this);
        wishListIconLayout.setVisibility(View.VISIBLE);
        seeSimilarTextView = headerView.findViewById(R.id.see_similar_text);

        binding.productList.addHeaderView(headerView);
        binding.productList.setSmoothScrollbarEnabled(true);

        // Both buttons stay hidden until the detail reply shows them.
        binding.headerBinding.bottomButton.setVisibility(View.GONE);
        binding.headerBinding.button.setVisibility(View.GONE);
        // The adapter is set on the list only after the detail reply has filled it.
        mAdapter = new ProductDetailAdapter(this, this, mProductId);
        mAdapter.setShowSizePicker(true);
        binding.productList.setOnGroupClickListener(new ProductDetailGroupClickListener(this));
        // Scroll tracking of each carousel starts once, on the first touch scroll of the list or
        // when its footer comes into view.
        binding.productList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged (AbsListView view, int scrollState) {
                // State 1 is AbsListView's SCROLL_STATE_TOUCH_SCROLL, a drag by the user's finger.
                if(scrollState == 1) {
                    if(!ProductDetailPageActivity.this.scrollEventStarted) {
                        ProductDetailPageActivity.this.startRecommendationScroll(ProductDetailPageActivity.this);
                        ProductDetailPageActivity.this.scrollEventStarted = true;
                    }
                    if(!ProductDetailPageActivity.this.peopleAlsoLikeScrollEventStarted && ProductDetailPageActivity.this.showPeopleAlsoLikeCarousel) {
                        ProductDetailPageActivity.this.startPeopleAlsoLikeScroll(ProductDetailPageActivity.this);
                        ProductDetailPageActivity.this.peopleAlsoLikeScrollEventStarted = true;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                for(int i = 0; i < view.getChildCount(); i++) {
                    // The similar footer counts as in view when the visible row count equals the
                    // total minus 2 and a visible child carries its tag. The people-also-like
                    // footer uses the total minus 3 and its own tag.
                    if(visibleItemCount == totalItemCount - 2 && view.getChildAt(i) != null && view.getChildAt(i).getTag(R.id.reco_similar_product) != null && view.getChildAt(i).getTag(R.id.reco_similar_product).equals(ProductDetailPageActivity.this.getString(R.string.reco_similar_product)) && !ProductDetailPageActivity.this.scrollEventStarted){
                        ProductDetailPageActivity.this.startRecommendationScroll(ProductDetailPageActivity.this);
                        ProductDetailPageActivity.this.scrollEventStarted = true;
                    }
                    if(visibleItemCount == totalItemCount - 3 && ProductDetailPageActivity.this.showPeopleAlsoLikeCarousel && view.getChildAt(i) != null && view.getChildAt(i).getTag(R.id.people_also_like_reco_similar_product) != null && view.getChildAt(i).getTag(R.id.people_also_like_reco_similar_product).equals(ProductDetailPageActivity.this.getString(R.string.people_also_like_reco_similar_product)) && !ProductDetailPageActivity.this.peopleAlsoLikeScrollEventStarted){
                        ProductDetailPageActivity.this.startPeopleAlsoLikeScroll(ProductDetailPageActivity.this);
                        ProductDetailPageActivity.this.peopleAlsoLikeScrollEventStarted = true;
                    }
                }
            }
        });
        isFromUpcoming = getIntent().getBooleanExtra("isUpcoming", false);
        boutiqueRestTime = getIntent().getLongExtra("BOUTIQUE_REST_TIME", 0);

        // Prices are hidden for the category and sub-category pairs that are set to hide them.
        if (PreferenceHelper.shouldHidePrices(categoryId, subCategoryId)){
            regularPrice.setVisibility(View.GONE);
            retailPrice.setVisibility(View.GONE);
        }
        // The size sheet starts INVISIBLE; a failure while binding it is logged and the page
        // carries on.
        try {
            binding.contentBinding.contentContainer.setVisibility(View.INVISIBLE);
            bindSizeSelectViews(binding.contentBinding.contentContainer);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        // The promo and detail requests both report to onComponentLoaded; the loader hides when
        // the detail reply arrives.
        ProductApiFactory.getInstance().getProductPromos(mProductId, new ProductPromosListener(this));
        binding.loadingIndicator.setVisibility(View.VISIBLE);
        CrashAnalyticsInfo crashAnalyticsInfoPDP = new CrashAnalyticsInfo(this.getClass().getName(), "ProductId", mProductId + "");
        CrashLogger.log(crashAnalyticsInfoPDP);
        ProductApiFactory.getInstance().getProductDetail(mProductId, new ProductDetailApiListener(this));

        // Upcoming products get no recommendations. The section flow is used only when the
        // experiment map is non-empty, lacks the baseline key and has the reco-section-visibility
        // key; otherwise the reco flow runs.
        if(isFromUpcoming == false) {
            String productId = String.valueOf(mProductId);
            boolean startRecoSectionWithRecoFlow = true;
            Map<String, ?> mapOfVariant = in.zennobex.android.activity.parent.ProductDetailPageBaselineActivity.getAbTestExperiments();
            if(mapOfVariant != null && mapOfVariant.size() > 0 && !mapOfVariant.containsKey("pdprecosectionvisibility_baseline") && mapOfVariant.containsKey("pdprecosectionvisibility_recosectionvisibility")) {
                startRecoSectionWithRecoFlow = false;
            }
            if (startRecoSectionWithRecoFlow) {
                // One reply is expected, so the first onRecoLoaded call binds the similar
                // carousel.
                totalRecosRequired = 1;
                recoCounter = 0;
                HashMap<String,Object> map = new HashMap<>();
                if(fromPlp != null && fromPlp.equalsIgnoreCase("carousel")) {
                        map.put("fromPlp","others");
                }
                else {
                    if(fromPlp != null) {
                        map.put("fromPlp", !TextUtils.isEmpty(fromPlp)?fromPlp:"others");
                    }
                    else {
                        map.put("fromPlp","others");
                    }
                }
                // A boutique listing also sends its boutique id.
                if("boutique".equalsIgnoreCase(fromPlp) && !TextUtils.isEmpty(boutiqueId)) {
                    map.put("boutiqueId",boutiqueId);
                }

                RecommendationApiFactory.getInstance().getProductRecommendations(mProductId, map, new ProductRecommendationsListener(this));
                // The people-also-like footer is added before the similar one, so it sits above
                // it.
                if (showPeopleAlsoLikeCarousel) {
                    RecommendationApiFactory.getInstance().getCollaborativeProductRecommendations(mProductId, new PeopleAlsoLikeRecommendationsListener(this));
                    binding.productList.addFooterView(createPeopleAlsoLikeFooter());
                }
                binding.productList.addFooterView(createSimilarProductsFooter());
            }
            else {
                // In the section flow, the footers follow the server's section list.
                RecommendationApiFactory.getInstance().getRecommendationSectionResponse(mScreenName, productId, new RecommendationSectionListener(this));
            }
        }

        drawerToggle.syncState();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        BottombarNavigationActivity.setScreenName(getString(R.string.segment_product_details));

        binding.headerBinding.bottomButton.setOnClickListener(this);
        binding.headerBinding.button.setOnClickListener(this);

        gestureDetectorCompat = new GestureDetectorCompat(this, this);

        localAttributionDataForScroll = OrderAttributionHelper.getInstance().getOrderAttributionSegmentParams();
        myVib = (Vibrator) getSystemService(VIBRATOR_SERVICE);

    }


    /**
     * Drops the CtrStore flag, stops memory monitoring, and detaches the listeners and adapters
     * that point back at this screen before the parent's teardown.
     */
    @Override
    public final void onDestroy() {
        CtrStore.removeFlag(screenId);

        MemoryMonitor.getInstance().stop();

        if (SearchResourcesManager.getInstance() != null) {
            SearchResourcesManager.resetInstance();

        }
        if(recommendedBoutiqueContainer != null) {
            recommendedBoutiqueContainer.setOnClickListener(null);
        }
        if(pdpImageHeaderLoopingAdapter != null) {
            pdpImageHeaderLoopingAdapter.setSeeSimilarClickListener(null);
        }
        if(similarTag != null) {
            similarTag.setOnClickListener(null);
        }
        if(mHorizontalScrollRecyclerView != null) {
            mHorizontalScrollRecyclerView.setAdapter(null);
        }
        if(autoScrollPager != null) {
            autoScrollPager.setAdapter(null);
        }
        if(binding.productList != null) {
            binding.productList.setOnGroupClickListener(null);
        }
        if(enterPinCodeFragment != null) {
            enterPinCodeFragment.setPinCodeResponseListener(null);
            enterPinCodeFragment.setDeliveryPinCodeResponseListener(null);
            enterPinCodeFragment = null;
        }
        if(mHorizontalScrollRecyclerView != null) {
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

    /**
     * Releases this screen as the depth calculator of both scroll helpers.
     */
    @Override
    public final void onDetachedFromWindow() {
        if (mScrollHelper != null) {
            mScrollHelper.releaseDepthCalculator();
        }
        if(peopleAlsoLikeScrollHelper != null) {
            peopleAlsoLikeScrollHelper.releaseDepthCalculator();
        }
        super.onDetachedFromWindow();
    }

    /**
     * A fling asks the parents of both carousels not to intercept, so a sideways gesture stays
     * with the carousel; false lets normal handling go on.
     */
    @Override
    public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        View hrv = mHorizontalScrollRecyclerView;
        if (hrv != null && hrv.getParent() != null) {
            hrv.getParent().requestDisallowInterceptTouchEvent(true);
        }

        View prv = peopleAlsoLikeHorizontalScrollView;
        if (prv != null && prv.getParent() != null) {
            prv.getParent().requestDisallowInterceptTouchEvent(true);
        }

        return false;
    }

    /**
     * External or PDP-to-PDP navigation replaces the intent and rebuilds the screen; other intents
     * are ignored.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean isUriRequest = intent.getBooleanExtra("EXTERNAL_ACTION", false);
        boolean internalNavigationBetweenPDP = intent.getBooleanExtra("INTERNAL_ACTION", false);
        if (isUriRequest || internalNavigationBetweenPDP) {
            setIntent(intent);
            recreate();
        }
    }

    /**
     * Share sends product_share_clicked with the category names, then builds the message, subject
     * and body from the product name and a share deeplink. Nothing is shared while the name is
     * empty.
     */
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.actionbar_wishlist) {
            in.zennobex.android.helper.ActivityHelper.onWishlistClick(this, "Product details", "REDIRECT_WISHLIST_SCREEN", 2059);
        } else if (itemId == R.id.actionbar_share) {
            HashMap dictionaryShareProductPDP = new HashMap<>();
            dictionaryShareProductPDP.put("from_screen", "Product details");
            dictionaryShareProductPDP.put("from_location", "Share icon");
            dictionaryShareProductPDP.put("product_id", mProductId);
            if (productDetailResponse != null) {
                if (!TextUtils.isEmpty(productDetailResponse.categoryName)) {
                    dictionaryShareProductPDP.put("category", productDetailResponse.categoryName);
                }
                if (!TextUtils.isEmpty(productDetailResponse.subcategoryName)) {
                    dictionaryShareProductPDP.put("subcategory", productDetailResponse.subcategoryName);
                }
                if (!TextUtils.isEmpty(productDetailResponse.productTypeName)) {
                    dictionaryShareProductPDP.put("product_type", productDetailResponse.productTypeName);
                }
                if (!TextUtils.isEmpty(productDetailResponse.subProductTypeName)) {
                    dictionaryShareProductPDP.put("subproduct_type", productDetailResponse.subProductTypeName);
                }
            }
            AnalyticsHelper.trackEvent("product_share_clicked", dictionaryShareProductPDP, true, true);
            if (productName != null && !TextUtils.isEmpty(productName.getText())) {
                String url = AppUtils.buildDeepLink("product/" + mProductId, "product_shared", true);
                shareLink = getString(R.string.share_product_message, productName.getText().toString(), url);
                shareSubject = getString(R.string.share_product_title);
                shareBody = getString(R.string.share_product_subject);
                // The first image is used only when it exists and has a non-empty large URL.
                // Otherwise imageUrl keeps whatever value it already had.
                if (productDetailResponse != null
                        && productDetailResponse.imgurls != null
                        && !productDetailResponse.imgurls.isEmpty()
                        && productDetailResponse.imgurls.get(0) != null
                        && !TextUtils.isEmpty(productDetailResponse.imgurls.get(0).imgUrlLarge)) {
                    imageUrl = productDetailResponse.imgurls.get(0).imgUrlLarge;
                }

                requestStoragePermissionThenShare();

            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * While the screen is not finishing, pause folds the current scroll data into each started
     * carousel's event model.
     */
    @Override
    public final void onPause() {
        MemoryMonitor.getInstance().stop();
        super.onPause();
        if (mHorizontalScrollData != null && mScrollHelper != null && !isFinishing()) {
            addScrollEventData(mScrollHelper, mHorizontalScrollData, false);
        }
        if (peopleAlsoLikeScrollData != null && peopleAlsoLikeScrollHelper != null && !isFinishing() && showPeopleAlsoLikeCarousel) {
            addScrollEventData(peopleAlsoLikeScrollHelper, peopleAlsoLikeScrollData, true);
        }
    }

    /**
     * On this screen the share item shows and the search item is hidden.
     */
    @Override
    public final boolean onPrepareOptionsMenu(final Menu menu) {
        if (menu != null) {
            MenuItem shareIcon = menu.findItem(R.id.actionbar_share);
            MenuItem cartIcon = menu.findItem(R.id.actionbar_search);
            if (shareIcon != null) {
                shareIcon.setVisible(true);
            }
            if (cartIcon != null) {
                cartIcon.setVisible(false);
            }
        }
        return true;
    }

    /**
     * After a login started here, the pending add, reminder or wishlist call runs again.
     */
    @Override
    public final void onResume() {
        MemoryMonitor.getInstance().setMemoryListener(this);
        MemoryMonitor.getInstance().start();
        if (fromLogin && UserStatus.getInstance().getLoginStatus()) {
            if (loggedInFromCart) {
                addToCart(false);
            } else if (fromLoginForReminder) {
                onReminderClicked();
            } else {
                onWishlistClicked();
            }
        }

        AppUtils.applyWindowSettings(getWindow(), this);

        OrderAttributionHelper.getInstance().setCurrentOrderAttributionData(localAttributionData);

        super.onResume();
    }

    /**
     * Does the same as onFling, for scroll gestures.
     */
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        View hrv = mHorizontalScrollRecyclerView;
        if (hrv != null && hrv.getParent() != null) {
            hrv.getParent().requestDisallowInterceptTouchEvent(true);
        }

        View prv = peopleAlsoLikeHorizontalScrollView;
        if (prv != null && prv.getParent() != null) {
            prv.getParent().requestDisallowInterceptTouchEvent(true);
        }

        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        com.google.firebase.appindexing.FirebaseUserActions.getInstance(this).start(buildIndexingAction());
    }

    @Override
    public final void onStop() {
        com.google.firebase.appindexing.FirebaseUserActions.getInstance(this).end(buildIndexingAction());
        super.onStop();
    }

    /**
     * Position p reads index p − 1, so position 0 is skipped. For an index inside the list it
     * drops scrolled_height and renames scrolled_row to scrolled_tiles on the map that
     * buildScrollPayload returns. The height returned is 0 in every case.
     */
    @Override
    public final int getRowHeight(final int position) {

        try {
            if (mRecommendedProductsAdapter != null && mScrollHelper != null) {
                int index = position - 1;
                if (0 <= index && index < mRecommendedProductsAdapter.getItemCount() && mHorizontalScrollData != null) {
                    if (mHorizontalScrollData.getTrackingHelper() != null && mHorizontalScrollData.getTrackingHelper().buildScrollPayload() != null) {
                        HashMap trackingParams = mHorizontalScrollData.getTrackingHelper().buildScrollPayload();
                        trackingParams.remove("scrolled_height");

                        if (trackingParams.containsKey("scrolled_row")) {
                            Object scrolledRowValue = trackingParams.get("scrolled_row");
                            trackingParams.put("scrolled_tiles", scrolledRowValue);
                            trackingParams.remove("scrolled_row");
                        }
                    }
                }
            }

            if (showPeopleAlsoLikeCarousel && peopleAlsoLikeRecommendedProductsAdapter != null && peopleAlsoLikeScrollHelper != null) {
                int index = position - 1;
                if (0 <= index && index < peopleAlsoLikeRecommendedProductsAdapter.getItemCount() && peopleAlsoLikeScrollData != null) {
                    if (peopleAlsoLikeScrollData.getTrackingHelper() != null && peopleAlsoLikeScrollData.getTrackingHelper().buildScrollPayload() != null) {
                        HashMap trackingParams = peopleAlsoLikeScrollData.getTrackingHelper().buildScrollPayload();
                        trackingParams.remove("scrolled_height");

                        if (trackingParams.containsKey("scrolled_row")) {
                            Object scrolledRowValue = trackingParams.get("scrolled_row");
                            trackingParams.put("scrolled_tiles", scrolledRowValue);
                            trackingParams.remove("scrolled_row");
                        }
                    }
                }
            }

        } catch (Exception exception) {
            CrashLogger.log(exception);
        }
        return 0;
    }

    //Methods for binding people also like carousel
    public final void bindPeopleAlsoLikeCarousel() {
        try {
            if (peopleAlsoLikeProductRecommendationResponse == null) {
                dismissProgress();
                return;
            }
            int width = (ScreenMetrics.screenWidth - AppUtils.dpToPx(38f, this)) / 5 * 2;

            LinearLayout.LayoutParams layoutParams = new
                    LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (width + AppUtils.dpToPx(30f, this)));
            // The top margin is 12 units scaled by ScreenMetrics.density and truncated to an int.
            layoutParams.topMargin = (int) (ScreenMetrics.density * 12.0);
            me.everything.android.ui.overscroll.OverScrollDecoratorHelper.setUpOverScroll(peopleAlsoLikeHorizontalScrollView, me.everything.android.ui.overscroll.OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
            peopleAlsoLikeHorizontalScrollView.setLayoutParams(layoutParams);
            peopleAlsoLikeRecommendedProductsAdapter.setRecoType("peopleAlsoLikeCarousel");

            boolean isRecommendationAvailable = false;

            // The items, the scroll listener and the title are set only for a non-empty list, and
            // the title row shows only when there is a title.
            if (peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList != null && !peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.isEmpty()) {
                isRecommendationAvailable = true;
                peopleAlsoLikeHorizontalScrollView.setVisibility(View.VISIBLE);
                peopleAlsoLikeRecommendedProductsAdapter.setItems(peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList);
                peopleAlsoLikeRecyclerItemScrollListener = new HorizontalScrollListener(this, "peopleAlsoLikeCarousel");
                peopleAlsoLikeHorizontalScrollView.addOnScrollListener(peopleAlsoLikeRecyclerItemScrollListener);
                if (!TextUtils.isEmpty(peopleAlsoLikeProductRecommendationResponse.recommendationTitle)) {
                    peopleAlsoLikeRecommendationsTitle.setText(peopleAlsoLikeProductRecommendationResponse.recommendationTitle);
                    peopleAlsoLikeRecommendationContainer.setVisibility(View.VISIBLE);
                }
            }

            // Sets showingProductRecommendation from this carousel alone, replacing what the
            // similar carousel set.
            showingProductRecommendation = isRecommendationAvailable;
            peopleAlsoLikeRecommendationsLayout.setVisibility(isRecommendationAvailable ? View.VISIBLE : View.GONE);
            dismissProgress();
        } catch (Exception exception) {
            CrashLogger.log(exception);
            dismissProgress();
        }
    }

    //Methods for binding "Similar" carousel
    public final void bindSimilarProductsCarousel() {
        try {
            if (mProductRecommendationResponse == null) {
                dismissProgress();
                return;
            }
            int width = (ScreenMetrics.screenWidth - AppUtils.dpToPx(38f, this)) / 5 * 2;

            LinearLayout.LayoutParams layoutParams = new
                    LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (width + AppUtils.dpToPx(30f, this)));
            layoutParams.topMargin = (int) (ScreenMetrics.density * 12.0);
            me.everything.android.ui.overscroll.OverScrollDecoratorHelper.setUpOverScroll(mHorizontalScrollRecyclerView, me.everything.android.ui.overscroll.OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
            mHorizontalScrollRecyclerView.setLayoutParams(layoutParams);
            mRecommendedProductsAdapter.setRecoType(similarRecoType);

            boolean isRecommendationAvailable = false;

            if (mProductRecommendationResponse.recommendProductDetailList != null && mProductRecommendationResponse.recommendProductDetailList.size() > 0) {
                isRecommendationAvailable = true;
                mHorizontalScrollRecyclerView.setVisibility(View.VISIBLE);
                mRecommendedProductsAdapter.setItems(mProductRecommendationResponse.recommendProductDetailList);
                recyclerItemScrollListener = new HorizontalScrollListener(this, "RecoCarousel");
                mHorizontalScrollRecyclerView.addOnScrollListener(recyclerItemScrollListener);
                if (!TextUtils.isEmpty(mProductRecommendationResponse.recommendationTitle)) {
                    recommendationTitle.setText(mProductRecommendationResponse.recommendationTitle);
                    recommendationsTitleContainer.setVisibility(View.VISIBLE);
                }
            }

            listItemsRecommendationResponse = mProductRecommendationResponse;

            binding.productList.addFooterView(createRecommendationContainerView());
            showingProductRecommendation = isRecommendationAvailable;
            productRecommendationsContainerLayout.setVisibility(isRecommendationAvailable ? View.VISIBLE : View.GONE);
            dismissProgress();
        } catch (Exception exception) {
            CrashLogger.log(exception);
            dismissProgress();
        }
    }

    //Rebind Methods for binding "Similar" carousel
    public final void rebindSimilarProductsCarousel() {
        try {
            if (mProductRecommendationResponse == null) {
                dismissProgress();
                return;
            }
            int width = (ScreenMetrics.screenWidth - AppUtils.dpToPx(38f, this)) / 5 * 2;

            LinearLayout.LayoutParams layoutParams = new
                    LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (width + AppUtils.dpToPx(30f, this)));
            layoutParams.topMargin = (int) (ScreenMetrics.density * 12.0);
            me.everything.android.ui.overscroll.OverScrollDecoratorHelper.setUpOverScroll(mHorizontalScrollRecyclerView, me.everything.android.ui.overscroll.OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
            mHorizontalScrollRecyclerView.setLayoutParams(layoutParams);
            mRecommendedProductsAdapter.setRecoType(similarRecoType);

            boolean isRecommendationAvailable = false;

            if (mProductRecommendationResponse.recommendProductDetailList != null && !mProductRecommendationResponse.recommendProductDetailList.isEmpty()) {
                isRecommendationAvailable = true;
                mHorizontalScrollRecyclerView.setVisibility(View.VISIBLE);
                mRecommendedProductsAdapter.setItems(mProductRecommendationResponse.recommendProductDetailList);
                recyclerItemScrollListener = new HorizontalScrollListener(this, "RecoCarousel");
                mHorizontalScrollRecyclerView.addOnScrollListener(recyclerItemScrollListener);
                if (!TextUtils.isEmpty(mProductRecommendationResponse.recommendationTitle)) {
                    recommendationTitle.setText(mProductRecommendationResponse.recommendationTitle);
                    recommendationsTitleContainer.setVisibility(View.VISIBLE);
                }
            }

            showingProductRecommendation = isRecommendationAvailable;
            productRecommendationsContainerLayout.setVisibility(isRecommendationAvailable ? View.VISIBLE : View.GONE);
            dismissProgress();
        } catch (Exception exception) {
            CrashLogger.log(exception);
            dismissProgress();
        }
    }

    /**
     * Builds one row per matching category.
     */
    public final View createRecommendationContainerView() {
        View recommendationContainerView = getLayoutInflater().inflate(R.layout.layout_recommendation_listitem_container, binding.productList, false);
        // With no response or no matching categories, an empty container is returned and
        // recommendedCategoryLayout is left unchanged.
        if (listItemsRecommendationResponse == null || listItemsRecommendationResponse.recommendMatchingDetailList == null || listItemsRecommendationResponse.recommendMatchingDetailList.isEmpty()) {
            return recommendationContainerView;
        }
        recommendedCategoryLayout = recommendationContainerView.findViewById(R.id.recommendationCategoryContainer);

        for (int i = 0; i < listItemsRecommendationResponse.recommendMatchingDetailList.size(); i++) {
            View view = View.inflate(this, R.layout.recommended_category_item, null);
            TextView title = view.findViewById(R.id.recommendedCategoryName);
            title.setText(listItemsRecommendationResponse.recommendMatchingDetailList.get(i).name);

            RelativeLayout categoryContainer = view.findViewById(R.id.recommendedCategoryItemContainer);
            // The row index is the tag that onClick reads to find the category.
            categoryContainer.setTag(i);
            categoryContainer.setOnClickListener(this);
            recommendedCategoryLayout.addView(view);
        }

        recommendedCategoryLayout.setVisibility(View.VISIBLE);
        return recommendationContainerView;
    }

	/**
	 * Reapplies the prices, then the buttons. For a sized product, a zero-stock SKU goes to
	 * updateAvailability. An in-stock SKU enables both buttons: go to cart when the SKU is in the
	 * cart or not picked, else add to cart, with the other button's label chosen by the buy-now
	 * flag and whether the bottom button shows.
	 */
	@Override
	public final void updateButtonStates()
	{
		bindProductDetails();
		if (!isOutOfStock)
		{
			// In case sold out
			if (selectedSku.availableQuantity < 1)
			{
				updateAvailability(selectedSku.canWishList == 1);
			}
			else
			{
				wishlistTextView.setVisibility(View.GONE);
				binding.headerBinding.bottomButton.setEnabled(true);
				binding.headerBinding.button.setEnabled(true);
				soldOutPrompt.setVisibility(View.GONE);

				if (isSkuInCart(selectedSku) || !selectedSku.isSelected)
				{
					binding.headerBinding.bottomButton.setText(getString(R.string.go_to_cart));
					binding.headerBinding.button.setText(getString(R.string.buy_now));
				}
				else
				{
					if (isFromBuyNowBtn)
					{
						binding.headerBinding.button.setText(getString(R.string.buy_now));
					}
					else if (binding.headerBinding.bottomButton.getVisibility() != View.VISIBLE)
					{
						binding.headerBinding.button.setText(getString(R.string.add_to_cart));
					}
					else
					{
						binding.headerBinding.button.setText(getString(R.string.buy_now));
					}
					binding.headerBinding.bottomButton.setText(getString(R.string.add_to_cart));
				}
			}
		}
	}

	// Clears the selection when the selected sku is sold out but can be wishlisted
	public final void resetUnavailableSelection()
	{
		// Needs both size adapters. Every SKU loses its selected flag, both pickers redraw,
		// selectedSku and selectedSize become null, and the labels return to add to cart and buy
		// now.
		if (selectedSku != null && selectedSku.availableQuantity <= 0 && selectedSku.isSelected)
		{
			if (selectedSku.canWishList == 1)
			{
				for (SimpleSku sku : mSkus)
				{
					sku.isSelected = false;
				}

				sizePickerAdapter.notifyDataSetChanged();

				ageSizePickerAdapter.notifyDataSetChanged();

				selectedSku = null;

				updateSelectedSku(null);
				binding.headerBinding.bottomButton.setText(bottomButtonText);
				binding.headerBinding.bottomButton.setTextColor(getResources().getColor(R.color.white));
				binding.headerBinding.button.setText(getString(R.string.buy_now));
				binding.headerBinding.button.setTextColor(getResources().getColor(R.color.white));
				hasSelectedSku = false;
			}
		}
		// A sold-out product gets its notify-me cue bar back whether or not a selection was
		// cleared.
		if (isSoldOut)
		{
			cueBarForNotifyMe.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Without a request code a popup login opens; with one, the mobile login reports to
	 * onActivityResult under that code.
	 */
	public final void startLoginFlow(String from_screen, String from_section, String clientDeepLink, Integer requestCode)
	{
		if (requestCode == null)
		{
			LoginActivity.Companion.startPopupLogin(this, from_screen, from_section, "MOBILE_LOGIN", clientDeepLink, null);
		}
		else
		{
			LoginActivity.Companion.startMobileLogin(this, from_screen, from_section, clientDeepLink, false, null, requestCode);
		}
	}

	/**
	 * Opens a recommended product. The carousel name and position come from the tapped view's
	 * tags. The position indexes the people-also-like list, or the similar list for any other
	 * name, and an out-of-range or missing product opens nothing. Any exception is logged.
	 */
	public void startPDP(View view)
	{
		try
		{
			String recoType = (String) view.getTag(R.id.carousel_reco_type_tag);
			int position = (int) view.getTag(R.id.carousel_position_tag);
			Intent productDetailIntent = new Intent(this, ProductDetailPageActivity.class);
			RecommendProductDetail recommendProductDetail = null;

			if (StringHelpers.BlankChecker.isNotEmpty(recoType) && recoType.equalsIgnoreCase("peopleAlsoLikeCarousel"))
			{
				if (peopleAlsoLikeProductRecommendationResponse != null)
				{
					if (peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList != null
						&& peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.size() > position
						&& peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.get(position) != null)
					{
						recommendProductDetail = peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList.get(position);
					}
				}
			}
			else
			{
				if (mProductRecommendationResponse != null)
				{
					if (mProductRecommendationResponse.recommendProductDetailList != null
						&& mProductRecommendationResponse.recommendProductDetailList.size() > position
						&& mProductRecommendationResponse.recommendProductDetailList.get(position) != null)
					{
						recommendProductDetail = mProductRecommendationResponse.recommendProductDetailList.get(position);
					}
				}
			}


			if (recommendProductDetail == null)
				return;

			// The extras credit the next screen's add-to-cart to this carousel and pass this
			// screen id and click type for click_type.
			productDetailIntent.putExtra("INTENT_EXTRA_ID", recommendProductDetail.id);
			productDetailIntent.putExtra("INTENT_EXTRA_TITLE", recommendProductDetail.brandName);
			productDetailIntent.putExtra("IS_FROM_PLP", false);
			productDetailIntent.putExtra("PRODUCT_LISTING_PRICE", recommendProductDetail.salePrice);
			productDetailIntent.putExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM", "Product_" + recommendProductDetail.id);
			productDetailIntent.putExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS", getString(R.string.addToCartFromRecommendationDetails));
			productDetailIntent.putExtra("FROM_SECTION", getString(R.string.segment_rfy_products));
			productDetailIntent.putExtra("FROM_SCREEN", getString(R.string.segment_product_details));
			productDetailIntent.putExtra("screenId", screenId);
			productDetailIntent.putExtra("clickType", "RFYP CTR");

			// Generic recommendation attribution is recorded for every product opened here.
			OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, null,
				"UserRecoPDP",
				"Collection", null, null, null);

			// The first section whose deeplink is collaborative or a product carousel adds its
			// section attribution after the generic one.
			if (recommendationSectionResponse != null && recommendationSectionResponse.data != null)
			{
				for (int i = 0; i < recommendationSectionResponse.data.size(); i++)
				{
					if (recommendationSectionResponse.data.get(i).deeplink.contains("collaborative"))
					{
						OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, null,
							recommendationSectionResponse.data.get(i).section, recommendationSectionResponse.data.get(i).subsection , null, null, null);
						break;
					}
					else if (recommendationSectionResponse.data.get(i).deeplink.contains("/product/carousel/"))
					{
						OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, null,
							recommendationSectionResponse.data.get(i).section, recommendationSectionResponse.data.get(i).subsection , null, null, null);
						break;
					}
				}
			}

			startActivity(productDetailIntent);
		}
		catch (Exception e)
		{
			CrashLogger.logException(e);
		}
	}

	/**
	 * Merges into the model in this order: the fixed from fields, the plp name, the chosen
	 * carousel's total tiles, scrolled tiles when above 0, the attribution params, and last the
	 * model's own extras, so its existing values win on equal keys.
	 */
	public final void addScrollEventData(ScrollTrackingHelper scrollHelper, ScrollEventDataModel model, boolean isPeopleAlsoLike)
	{
		if (model == null || scrollHelper == null)
			return;

		HashMap<String, Object> scrollEventData = new HashMap<>();
		scrollEventData.put("from_screen", getString(R.string.reco_products_from_screen));
		scrollEventData.put("from_section", getString(R.string.rfy_products));
		scrollEventData.put("reco_type", getString(R.string.reco_products_reco_type));

		if (!TextUtils.isEmpty(plpNameForScrollEvent))
			scrollEventData.put("plp_name", plpNameForScrollEvent);

		// With the people-also-like flag but an empty list, total_tiles falls back to the similar
		// carousel's count.
		if (isPeopleAlsoLike && peopleAlsoLikeRecommendedProductsAdapter != null
			&& !AppUtils.isEmptyList(peopleAlsoLikeRecommendedProductsAdapter.items))
		{

			scrollEventData.put("total_tiles", peopleAlsoLikeRecommendedProductsAdapter.items.size());
		}
		else if (mRecommendedProductsAdapter != null && !AppUtils.isEmptyList(mRecommendedProductsAdapter.items))
		{
			scrollEventData.put("total_tiles", mRecommendedProductsAdapter.items.size());
		}

		if (scrollHelper.getScrolledRowCountWithExtra() > 0)
			scrollEventData.put("scrolled_tiles", scrollHelper.getScrolledRowCountWithExtra());

        if (localAttributionDataForScroll != null && localAttributionDataForScroll.size() > 0)
        	scrollEventData.putAll(localAttributionDataForScroll);

		if (model.getExtraEventData() != null)
			scrollEventData.putAll(model.getExtraEventData());

		model.addAllExtraEventData(scrollEventData);
	}

	@Override
	public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent)
	{

	}

	/**
	 * Sends the model's event with the back-pressed trigger and the merged extras, then marks the
	 * helper's start index. A null payload sends nothing.
	 */
	public final void sendBackPressedScrollEvent(ScrollTrackingHelper scrollHelper, ScrollEventDataModel model, boolean isPeopleAlsoLike)
	{
		if (scrollHelper == null || model == null) return;

		HashMap<String, Object> scrollEventData = scrollHelper.buildScrollPayload();
		if (scrollEventData != null)
		{
			addScrollEventData(scrollHelper, model, isPeopleAlsoLike);
			HashMap<String, Object> closeScrollEventData = new HashMap<>();
			closeScrollEventData.put("trigger", getString(R.string.user_back_pressed));
    		scrollEventData.putAll(closeScrollEventData);

			if (model.getExtraEventData() != null)
				scrollEventData.putAll(model.getExtraEventData());

			AnalyticsHelper.getInstance().trackEvent(model.getEventName(), scrollEventData, false, false);
			scrollHelper.markStartIndex();
		}
	}

	/**
	 * Sends the reco-clicked event, then scrolls to the section count plus 2, the same row as the
	 * static version, over 500 ms for an incremental scroll and 750 ms otherwise.
	 */
	public final void scrollToRecommendations(String eventSource, String actionSource, boolean incrementalScroll)
	{
		// Tracks the scroll to the recommendations
		AnalyticsHelper.getInstance().trackRecoClicked(imageCount, eventSource, String.valueOf(mProductId), actionSource);

		if (mAdapter != null)
		{
			int position = mAdapter.getSectionCount() + 2;
			binding.productList.requestLayout();
			binding.productList.smoothScrollToPositionFromTop(position, 0, incrementalScroll ? 500 : 750);
			binding.productList.smoothScrollToPositionFromTop(position, 0, incrementalScroll ? 500 : 750);
		}
	}

	/**
	 * Sends select_size_clicked for the selected SKU. from_location is add to cart for the button
	 * and size chips for a chip; otherwise it is a nudge string for whichever per-SKU info differs
	 * (both, return, or EDD). When neither differs, no from_location is sent.
	 */
	public final void trackSelectSizeClicked(boolean isAddToCartClick, boolean isFromSizeChip)
	{
		try
		{
			if (productDetailResponse == null || selectedSku == null)
			{
				return;
			}

			HashMap<String, Object> data = new HashMap<>();

			if (!TextUtils.isEmpty(productDetailResponse.id))
			{
				data.put("product_id", productDetailResponse.id);
			}

			data.put("price", selectedSku.retailPrice);
			data.put("mrp", selectedSku.regularPrice);
			data.put("discount_percentage", selectedSku.discount + "%");

			if (selectedSku.deliveryDate != null)
			{
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
				data.put("delivery_date", simpleDateFormat.format(selectedSku.deliveryDate));
			}
			data.put("delivery_days", selectedSku.maxDeliveryDays);

			if (!TextUtils.isEmpty(selectedSku.productName))
			{
				data.put("name", selectedSku.productName);
			}

			if (!TextUtils.isEmpty(productDetailResponse.categoryName))
			{
				data.put("category", productDetailResponse.categoryName);
			}

			if (!TextUtils.isEmpty(productDetailResponse.subcategoryName))
			{
				data.put("subcategory", productDetailResponse.subcategoryName);
			}

			if (!TextUtils.isEmpty(productDetailResponse.productTypeName))
			{
				data.put("product_type", productDetailResponse.productTypeName);
			}

			if (!TextUtils.isEmpty(productDetailResponse.subProductTypeName))
			{
				data.put("subproduct_type", productDetailResponse.subProductTypeName);
			}

			if (!TextUtils.isEmpty(productDetailResponse.brandName))
			{
				data.put("brand", productDetailResponse.brandName);
			}

			if (!TextUtils.isEmpty(selectedSku.gender))
			{
				data.put("gender", selectedSku.gender);
			}

			data.put("colour", getAttributeValue("colour"));

			populateAttributeFilters(data);

			if((selectedSku != null) && !TextUtils.isEmpty(selectedSku.merchType)){
				data.put("merch_type", selectedSku.merchType);
			}

			if(selectedSku!=null && selectedSku.availableQuantity<=0 && selectedSku.canWishList==1){
				data.put("is_notifiable","Yes");
			}else{
				data.put("is_notifiable","No");
			}

			data.put("default_edd", productDetailResponse.maxDeliveryDays);

			if (!TextUtils.isEmpty(productDetailResponse.country))
			{
				data.put("v_country", productDetailResponse.country);
			}

			if (productDetailResponse != null && !TextUtils.isEmpty(productDetailResponse.pinCode))
			{
				data.put("from_pincode", productDetailResponse.pinCode);
			}
			else
			{
				data.put("from_pincode", "standard");
			}

			if (isAddToCartClick)
			{
				data.put("from_location", getResources().getString(R.string.add_to_cart_button));
			}
			else if (isFromSizeChip)
			{
				data.put("from_location", getResources().getString(R.string.size_chips_selection));
			}
			else
			{
				if(productDetailResponse.isReturnInfoDifferentForSKUs && productDetailResponse.isEddDifferentForSKUs)
				{
					data.put("from_location", getResources().getString(R.string.diff_edd_return_nudge));
				}
				else if (productDetailResponse.isReturnInfoDifferentForSKUs)
				{
					data.put("from_location", getResources().getString(R.string.diff_return_nudge));
				}
				else if (productDetailResponse.isEddDifferentForSKUs)
				{
					data.put("from_location", getResources().getString(R.string.diff_edd_nudge));
				}
			}

			AnalyticsHelper.getInstance().trackEvent("select_size_clicked", data, true, true);
		}
		catch (Exception e)
		{
			CrashLogger.logException(e);
		}
	}

	/**
	 * Builds the visible-window payload. Each list covers items from startIndex up to
	 * noOfRowsVisible, excluded; 2 and 5 read items 2 to 4. A window end past the list or an empty
	 * adapter returns an empty map, and a failure returns what was built so far.
	 */
	public final HashMap<String, Object> buildRecommendationEventData(int startIndex, int noOfRowsVisible, RecommendationAdapter adapter)
	{
		HashMap<String, Object> argsMap = new HashMap<>();

		try
		{
			if (adapter == null || adapter.items.isEmpty())
			{
				return argsMap;
			}

			if (noOfRowsVisible > adapter.items.size())
			{
				return argsMap;
			}

			HashSet<String> tempBrandList = collectProductAttributes(startIndex, noOfRowsVisible, "brandNames", adapter);

			if (!tempBrandList.isEmpty())
			{
				argsMap.put("brand", new ArrayList<>(tempBrandList));
			}

			HashSet<String> tempProductIdList = collectProductAttributes(startIndex, noOfRowsVisible, "productId", adapter);

			if (!tempProductIdList.isEmpty())
			{
				argsMap.put("product_id", new ArrayList<>(tempProductIdList));
			}

			HashSet<String> tempCategoryList = collectProductAttributes(startIndex, noOfRowsVisible, "categoryName", adapter);

			if (!tempCategoryList.isEmpty())
			{
				argsMap.put("category", new ArrayList<>(tempCategoryList));
			}

			HashSet<String> tempSubCategoryList = collectProductAttributes(startIndex, noOfRowsVisible, "subCategoryName", adapter);

			if (!tempSubCategoryList.isEmpty())
			{
				argsMap.put("subcategory", new ArrayList<>(tempSubCategoryList));
			}

			HashSet<String> tempProductTypeList = collectProductAttributes(startIndex, noOfRowsVisible, "productTypeName", adapter);

			if (!tempProductTypeList.isEmpty())
			{
				argsMap.put("product_type", new ArrayList<>(tempProductTypeList));
			}

			HashSet<String> tempSubProductTypeList = collectProductAttributes(startIndex, noOfRowsVisible, "subProductTypeName", adapter);

			if (!tempSubProductTypeList.isEmpty())
			{
				argsMap.put("subproduct_type", new ArrayList<>(tempSubProductTypeList));
			}

			argsMap.put("from_row", startIndex);

			return argsMap;
		}
		catch (Exception e)
		{
			CrashLogger.logException(e);
			return argsMap;
		}
	}

	/**
	 * After a size pick: shipping info with its prefix when enabled, the size picker row hidden in
	 * the list, delivery info and the size row bound to the SKU, then select_size_clicked from the
	 * chips.
	 */
	@Override
	public final void refreshSkuDetails()
	{
		if (mAdapter != null)
		{
			if (productDetailResponse != null && productDetailResponse.showShippingInfo)
			{
				mAdapter.setShippingInfoWithPrefix(productShippingInfo, selectedSku.shippingReturnInfoForSku);
			}
			mAdapter.setShowSizePicker(false);
			mAdapter.bindDeliveryInfo(productDetailResponse, selectedSku);

			// Value of the selected sku's "size" attribute, if any
			String selectedSize = null;
			if (selectedSku != null && selectedSku.attrs != null)
			{
				for (int i = 0; i < selectedSku.attrs.size(); i++)
				{
					if (selectedSku.attrs.get(i) != null && !TextUtils.isEmpty(selectedSku.attrs.get(i).name)
						&& selectedSku.attrs.get(i).name.equalsIgnoreCase("size"))
					{
						selectedSize = selectedSku.attrs.get(i).value;
						break;
					}
				}
			}
			mAdapter.setSelectedSize(selectedSize);
			trackSelectSizeClicked(false, true);
		}
	}

	@Override
	public final boolean onDown(MotionEvent event)
	{
		// The gesture callbacks other than onScroll and onFling do nothing here.
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent event)
	{
		// Do nothing
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent event)
	{
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent event)
	{
		// Do nothing
	}


    /**
     * True when this screen has already added the SKU to the cart.
     */
    private boolean isSkuInCart(ProductDetailResponse.SimpleSku sku) {
        // contains uses equals on skuId, so the ids must match exactly, including case.
        return addedSkuIds.contains(sku.skuId);
    }

    /**
     * Promo block for the product; reported as one of the two page components whatever the result.
     */
    public static final class ProductPromosListener extends HSRetrofitCallback<PromoDetailResponse> {
        public final ProductDetailPageActivity activity;

        public ProductPromosListener(ProductDetailPageActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onFailure(final Throwable t) {
            activity.onComponentLoaded();
        }

        @Override
        public final void onResponse(final Response<PromoDetailResponse> response) {
            // Only a successful reply with a body is shown; any reply or failure counts as a
            // loaded component.
            if (response != null && response.isSuccessful() && response.body() != null) {
                activity.promoDetailResponse = response.body();
                showPromo(activity);
            }
            activity.onComponentLoaded();
        }
    }

    /**
     * Listener of the size list and the age-size picker: the picked SKU becomes the selected one and the screen
     * refreshes what depends on it, as after any SKU pick (refreshSkuDetails).
     */
    public final class SizeSelectedListener implements TabMarkerCallback {
        @Override
        public void onSkuSelected(ProductDetailResponse.SimpleSku sku, String source, boolean isLastSku) {
            // A null pick is ignored and leaves the current selection in place.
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
        // The first attribute named size, ignoring case, supplies the size. A null SKU or no size
        // leaves it null, which brings back the price range.
        String size = null;
        if (sku != null && sku.attrs != null) {
            for (int i = 0; i < sku.attrs.size(); i++) {
                if (sku.attrs.get(i) != null && !TextUtils.isEmpty(sku.attrs.get(i).name)
                        && sku.attrs.get(i).name.equalsIgnoreCase("size")) {
                    size = sku.attrs.get(i).value;
                    break;
                }
            }
        }
        selectedSize = size;
        mAdapter.setSelectedSize(selectedSize);
    }

    /** A tap on the blank frame over the size select closes the picker and restores the bottom bar. */
    public static final class SizeSelectDismissListener implements View.OnClickListener {
        public final ProductDetailPageActivity activity;

        public SizeSelectDismissListener(ProductDetailPageActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            refreshDeliveryInfo(activity);
        }
    }

    /** A click on a detail group is consumed (no collapse) unless the group is of type 1. */
    public static final class ProductDetailGroupClickListener implements ExpandableListView.OnGroupClickListener {
        public final ProductDetailPageActivity activity;

        public ProductDetailGroupClickListener(ProductDetailPageActivity activity) {
            this.activity = activity;
        }

        @Override
        public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            return isNonHeaderGroup(activity, groupPosition);
        }
    }

    /** Once the similar tag has faded in it stays visible at full alpha and its delayed restyle is scheduled. */
    public static final class SimilarTagFadeInListener implements Animation.AnimationListener {
        public final ProductDetailPageActivity activity;
        public final AlphaAnimation animation;

        public SimilarTagFadeInListener(ProductDetailPageActivity activity, AlphaAnimation animation) {
            this.activity = activity;
            this.animation = animation;
        }

        @Override
        public final void onAnimationStart(Animation animation) {
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            // The real alpha is set here because the view animation only drew the fade; the view's
            // own alpha was still 0.
            activity.similarTag.setVisibility(View.VISIBLE);
            activity.similarTag.setAlpha(1.0f);
            scheduleSimilarTagUpdate(activity);
            // Detached from the animation so it runs a single time.
            this.animation.setAnimationListener(null);
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }
    }

    /** Once the "see similar" text has faded out it is hidden and the similar tag shrinks to 36 dp. */
    public static final class SeeSimilarFadeOutListener implements Animation.AnimationListener {
        public final ProductDetailPageActivity activity;
        public final AlphaAnimation animation;

        public SeeSimilarFadeOutListener(ProductDetailPageActivity activity, AlphaAnimation animation) {
            this.activity = activity;
            this.animation = animation;
        }

        @Override
        public final void onAnimationStart(Animation animation) {
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            // Hides the text for good, since the fade changed only what was drawn.
            activity.seeSimilarTextView.setAlpha(0);
            activity.seeSimilarTextView.setVisibility(View.INVISIBLE);
            if (activity.similarTag != null) {
                LayoutTransition layoutTransition = activity.similarTag.getLayoutTransition();
                layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
                layoutTransition.setStartDelay(LayoutTransition.CHANGING, 100);
                layoutTransition.setInterpolator(LayoutTransition.CHANGING, new DecelerateInterpolator());
                activity.similarTag.setLayoutTransition(layoutTransition);
                // 36 dp in pixels, which is 108 px at dpScale 3.0. The CHANGING transition
                // animates the narrowing after 100 ms.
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
        public final ProductDetailPageActivity activity;

        public SimilarTagStyleRunnable(ProductDetailPageActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            // A 16 dp left margin, which is 48 px at dpScale 3.0.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.similarTag.getLayoutParams();
            layoutParams.leftMargin = (int) (DisplayScaleUtil.dpScale * 16);
            activity.similarTag.setLayoutParams(layoutParams);
            activity.similarTag.setBackground(activity.getDrawable(R.drawable.product_recommendation_similar_tag_background));
            activity.similarTag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the page from the product detail response; every path hides the loader and reports one
     * page component.
     */
    public static final class ProductDetailApiListener extends HSRetrofitCallback<ProductDetailResponse> {
        public final ProductDetailPageActivity activity;

        public ProductDetailApiListener(ProductDetailPageActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onFailure(final Throwable t) {
            // A failure hides the loader, shows the error and still reports the component, so the
            // list is shown.
            activity.binding.loadingIndicator.setVisibility(View.GONE);
            activity.dismissProgress();
            displayFailureMessage(activity, null, true);
            activity.onComponentLoaded();
        }

        @Override
        public final void onResponse(final Response<ProductDetailResponse> response) {
            activity.binding.loadingIndicator.setVisibility(View.GONE);
            activity.dismissProgress();
            // A failed HTTP reply shows the failure message. A success reply with no SKUs does
            // nothing except report the component.
            if (response == null || !response.isSuccessful()) {
                displayFailureMessage(activity, response);
            } else if (response.body() != null && "success".equalsIgnoreCase(response.body().action)
                    && response.body().simpleSkus != null && !response.body().simpleSkus.isEmpty()) {
                ProductDetailResponse body = response.body();
                // The add-to-cart and buy-now buttons are shown and enabled first; the stock state
                // below may hide or disable them again.
                activity.binding.headerBinding.container.setVisibility(View.VISIBLE);
                activity.binding.headerBinding.bottomButton.setVisibility(View.VISIBLE);
                activity.binding.headerBinding.bottomButton.setEnabled(true);
                activity.binding.headerBinding.button.setVisibility(View.VISIBLE);
                activity.binding.headerBinding.button.setEnabled(true);
                // Total stock is the sum of every SKU's available quantity.
                body.quantity = 0;
                for (int i = 0; i < body.simpleSkus.size(); i++) {
                    body.quantity += body.simpleSkus.get(i).availableQuantity;
                }
                activity.productDetailResponse = body;
                // The size list the price, notify-me and wishlist code walks.
                activity.mSkus = body.simpleSkus;
                activity.isSoldOut = body.quantity == 0;
                activity.hasSizeChart = body.hasSizeChart;
                activity.boutiqueRestTime = body.restTime;
                // A single SKU whose size is "one size" (or that has no size) has no size choice.
                activity.isOutOfStock = body.simpleSkus.size() == 1;
                // Only the first SKU's attributes are read. One SKU sized "One Size" keeps the
                // flag, one SKU sized M clears it, and two SKUs never set it.
                for (ProductDetailResponse.Attribute attribute : body.simpleSkus.get(0).attrs) {
                    if (activity.isOutOfStock && attribute.name.equalsIgnoreCase("size")
                            && !attribute.value.equalsIgnoreCase("one size")) {
                        activity.isOutOfStock = false;
                    }
                }
                if (activity.isOutOfStock) {
                    // A one-size product has its only SKU selected here, since no picker will
                    // select it.
                    activity.selectedSku = body.simpleSkus.get(0);
                }
                if (body.imgurls != null && !body.imgurls.isEmpty()) {
                    // The count is taken before setupImagePager may add the placeholder page.
                    activity.imageCount = body.imgurls.size();
                    setupImagePager(activity, body.imgurls);
                }
                // A blank title falls back to the brand name; a missing title stays null.
                if (activity.pdpTitle != null && activity.pdpTitle.trim().length() == 0) {
                    activity.pdpTitle = body.brandName;
                }
                if (!activity.isOutOfStock) {
                    // The size list adapter is created on the first reply for a sized product and
                    // refilled on later ones.
                    if (activity.sizePickerAdapter == null) {
                        activity.sizePickerAdapter = new SkuSizePickerAdapter(activity, activity.sizeSelectedListener, false, body.showSizePickerDropdown);
                        activity.selectList.setAdapter(activity.sizePickerAdapter);
                        activity.sizePickerAdapter.setServiceable(body.serviceable);
                    }
                    activity.sizePickerAdapter.setItems(body.simpleSkus);
                }
                setupAgeSizePicker(activity, body);
                ProductDetailResponse.SimpleSku defaultSku = body.simpleSkus.get(0);
                // Needs productDetailResponse and mSkus set above. It picks selectedSku for a
                // sized product and binds the price block.
                refreshSkuSelection(activity);
                // The section titles the list shows; without them the list has no groups to count.
                activity.mAdapter.updateSectionList(body, activity.isFromUpcoming);
                // This page's header has no delivery row (the other legacy pages' has), so its pincode check is a list row.
                activity.mAdapter.addDeliverySection();
                // The first SKU supplies the attributes and gender, and the selected SKU supplies
                // the shipping info.
                activity.mAdapter.setProductInfo(body.productDesc, activity.selectedSku.shippingReturnInfoForSku, body.shippingReturnInfo, body.moreInfo, defaultSku.attrs, body.productLevelAttrList, defaultSku.gender, body.isEddDifferentForSKUs, body.isReturnInfoDifferentForSKUs, TextUtils.isEmpty(body.sizePickerDropdownLabel) ? "" : body.sizePickerDropdownLabel, body.showSizePickerDropdown);
                activity.binding.productList.setAdapter(activity.mAdapter);
                updateWishlistIcon(activity, body.isWishlisted);
                logFacebookViewEvent(activity);
                // product_viewed goes out with the v2 promo fields, using the promo reply only if
                // it has already arrived.
                sendProductViewedEvent(activity, body, true);
            } else if (response.body() != null && !"success".equalsIgnoreCase(response.body().action)) {
                AppUtils.handleErrorResponse(activity, response.body(), null);
            }
            activity.onComponentLoaded();
        }
    }

    /** Once the added-to-cart overlay is laid out, its product image starts shrinking. */
    public static final class AddToCartTransitionPreDrawListener implements android.view.ViewTreeObserver.OnPreDrawListener {
        public final ProductDetailPageActivity activity;
        public final int cartItemQty;
        public final View transitionLayout;

        public AddToCartTransitionPreDrawListener(ProductDetailPageActivity activity, int cartItemQty, View transitionLayout) {
            this.activity = activity;
            this.cartItemQty = cartItemQty;
            this.transitionLayout = transitionLayout;
        }

        @Override
        public final boolean onPreDraw() {
            // Removed first so it runs once; true lets this frame draw.
            activity.emptyLayout.getViewTreeObserver().removeOnPreDrawListener(this);
            animateScaleAndLoadImage(activity, cartItemQty, transitionLayout);
            return true;
        }
    }

    /** After the shrink, the image flies out towards the cart 500 ms later. */
    public static final class ScaleOutListener extends android.animation.AnimatorListenerAdapter {
        public final ProductDetailPageActivity activity;
        public final int direction;
        public final View plpView;

        public ScaleOutListener(ProductDetailPageActivity activity, int direction, View plpView) {
            this.activity = activity;
            this.direction = direction;
            this.plpView = plpView;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            // The no-argument Handler uses the current thread's looper, the thread the animator
            // ran on.
            new android.os.Handler().postDelayed(() -> animateTransitionOut(activity, direction, plpView), 500L);
        }
    }

    /** When the image has flown out, the overlay is removed and the cart count shows the new quantity. */
    public static final class TransitionEndListener extends android.animation.AnimatorListenerAdapter {
        public final ProductDetailPageActivity activity;
        public final View container;
        public final int cartItemQty;

        public TransitionEndListener(ProductDetailPageActivity activity, View container, int cartItemQty) {
            this.activity = activity;
            this.container = container;
            this.cartItemQty = cartItemQty;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            ((LinearLayout) activity.findViewById(R.id.plpForegroundTransitionWrapper)).removeView(container);
            // The quantity is stored and the badge redrawn only when it is positive.
            if (cartItemQty > 0) {
                CartQuantityManager.setCartQuantity(cartItemQty, activity);
                activity.updateCartQuantity(cartItemQty);
            }
        }
    }

    /** The header pager reports its page: the matching indicator point is checked. */
    public static final class ImageIndicatorProgressListener implements kotlin.jvm.functions.Function2<Integer, Float, kotlin.Unit> {
        public final ProductDetailPageActivity activity;

        public ImageIndicatorProgressListener(ProductDetailPageActivity activity) {
            this.activity = activity;
        }

        @Override
        public final kotlin.Unit invoke(Integer index, Float offset) {
            // Only the page index is used to check a dot; the offset is ignored.
            selectPointRadio(activity, index);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Similar products for the page: kept and counted; the carousel binds once all expected loads are in. */
    public static final class ProductRecommendationsListener extends HSRetrofitCallback<ProductRecommendationResponse> {
        public final ProductDetailPageActivity activity;

        public ProductRecommendationsListener(ProductDetailPageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Response<ProductRecommendationResponse> response) {
            if (response != null && response.isSuccessful()) {
                activity.mProductRecommendationResponse = response.body();
            }
            // Any outcome counts, so the carousel binds even after a failure; without a stored
            // reply the bind only dismisses the progress.
            onRecoLoaded(activity);
        }

        @Override
        public void onFailure(Throwable t) {
            onRecoLoaded(activity);
        }
    }

    /** "People also like" products: kept, and the carousel binds when the list has items. */
    public static final class PeopleAlsoLikeRecommendationsListener extends HSRetrofitCallback<ProductRecommendationResponse> {
        public final ProductDetailPageActivity activity;

        public PeopleAlsoLikeRecommendationsListener(ProductDetailPageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Response<ProductRecommendationResponse> response) {
            if (response != null && response.isSuccessful()) {
                activity.peopleAlsoLikeProductRecommendationResponse = response.body();
                showPeopleAlsoLikeIfAvailable(activity);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // A failure is only logged and binds nothing.
            CrashLogger.log(t);
        }
    }

    /** The page's recommendation sections: kept, and their footers are added in section order. */
    public static final class RecommendationSectionListener extends HSRetrofitCallback<RecommendationSectionResponse> {
        public final ProductDetailPageActivity activity;

        public RecommendationSectionListener(ProductDetailPageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Response<RecommendationSectionResponse> response) {
            if (response != null && response.isSuccessful() && response.body() != null && response.body().data != null) {
                activity.recommendationSectionResponse = response.body();
                // The counter is set to 0 of 1, so the call below reaches the count and adds the
                // footers at once.
                activity.totalRecosRequired = 1;
                activity.recoCounter = 0;
                addRecommendationFooters(activity);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            CrashLogger.log(t);
        }
    }

    /** Reply to adding the product to the wishlist: the heart fills, the count grows and the id is kept. */
    public static final class WishlistAddCallback extends HSRetrofitCallback<in.zennobex.android.api.response.WishListResponse> {
        public final ProductDetailPageActivity activity;
        public final ProductDetailResponse detailResponse;

        public WishlistAddCallback(ProductDetailPageActivity activity, ProductDetailResponse detailResponse) {
            this.activity = activity;
            this.detailResponse = detailResponse;
        }

        @Override
        public void onResponse(Response<in.zennobex.android.api.response.WishListResponse> response) {
            // On success the heart fills, the global counter grows, and the new wishlist item id
            // is kept for a later removal. Any other reply shows the failure snackbar.
            if (response != null && response.isSuccessful()) {
                updateWishlistIcon(activity, true);
                WishlistCounter.increment();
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
    public static final class WishlistRemoveCallback extends HSRetrofitCallback<ActionResponse> {
        public final ProductDetailPageActivity activity;

        public WishlistRemoveCallback(ProductDetailPageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Response<ActionResponse> response) {
            // Any reply that is not a success shows the failure snackbar.
            if (response != null && response.isSuccessful()) {
                updateWishlistIcon(activity, false);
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
