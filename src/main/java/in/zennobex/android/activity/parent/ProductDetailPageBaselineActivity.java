package in.zennobex.android.activity.parent;

import android.animation.TimeInterpolator;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.TouchDelegate;
import android.view.View;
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
import in.zennobex.android.abtest.AbTestManager;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.AgeSizePickerAdapter;
import in.zennobex.android.adapter.AttributeListPagerAdapter;
import in.zennobex.android.adapter.DeliveryMessagesAdapter;
import in.zennobex.android.adapter.PdpImageHeaderLoopingAdapter;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.adapter.RecommendedProductsAdapter;
import in.zennobex.android.analytics.facebook.FacebookEventsHelper;
import in.zennobex.android.api.response.ProductAttributesListResponse;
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
import in.zennobex.android.fragment.ProductDetailsBottomSheetFragment;
import in.zennobex.android.helper.ScrollEventDispatcher;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.DeliveryMessage;
import in.zennobex.android.model.ScrollEventDataModel;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.ErrorLogger;
import in.zennobex.android.util.ui.UiDimens;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageBaselineActivity extends BaseActivity
        implements
        View.OnClickListener,
        ClickActions.CarouselListener,
        CartActionListener,
        HorizontalScrollListener.HorizontalScrollCallback,
        ScrollHelper.OnSizeSelectedListener,
        GestureDetector.OnGestureListener,
        RecyclerView.r
{
    public static final int NO_FLAGS = 0;
    private static final String TAG = ProductDetailPageBaselineActivity.class.getSimpleName();

    private static final String SELECT_SIZE_LOCATION = "Select Size";

    /**
     * Animation length in milliseconds.
     */
    private static final int ANIM_DURATION = 350;
    private static final String RECO_CAROUSEL = "RecoCarousel";
    private static final String PEOPLE_ALSO_LIKE_CAROUSEL = "peopleAlsoLikeCarousel";
    private static final TimeInterpolator sDecelerator = new DecelerateInterpolator();
    /**
     * Number of page components that must report in; compared against pageComponentsCount.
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
    private long boutiqueRestTime;

    private AutoScrollPager autoScrollPager;

    /*Adapters*/
    private ProductDetailAdapter mAdapter;
    private PdpImageHeaderLoopingAdapter pdpImageHeaderLoopingAdapter;
    private RecommendedProductsAdapter mRecommendedProductsAdapter;
    private RecommendedProductsAdapter peopleAlsoLikeRecommendedProductsAdapter;
    private AgeSizePickerAdapter ageSizePickerAdapter;
    private AttributeListPagerAdapter attributeListPagerAdapter;
    private DeliveryMessagesAdapter deliveryMessagesAdapter;

    /*Helpers*/
    private GestureDetectorCompat gestureDetectorCompat;
    private ScrollHelper mScrollHelper;
    private ScrollHelper peopleAlsoLikeScrollHelper;

    /*Fragments*/
    private ProductDetailsBottomSheetFragment productDetailsFragment;
    private EnterPinCodeFragment enterPinCodeFragment;

    private ActivityPdpBaselineBinding binding;

    /*Tracking Data*/
    private AttributionData localAttributionData;

    private boolean showingProductAttributes = false;

    private String recoFilter = "";

    private boolean fromLogin = false;
    private boolean loggedInFromCart = true;

    private String boutiqueId;
    private String bottomButtonText;
    private int canWishListFromIntent;
    private String localAddFrom;
    private String localAddFromDetails;

    private Vibrator myVib;
    private Trace pdpTrace;
    private String pdpTitle = "";

    private boolean peopleAlsoLikeScrollEventStarted = false;
    /**
     * Read once when the activity is built. The carousel is shown only while the people-also-like
     * A/B test is inactive, and later test changes have no effect on this instance.
     */
    private boolean showPeopleAlsoLikeCarousel = !AbTestManager.getInstance().isPeopleAlsoLikeTestActive();
    private String similarRecoType;

    private String fromPlp = "";
    private boolean isFromUpcoming = false;
    private boolean fromLoginForReminder = false;
    private boolean hasSelectedSizeFilter = false;

    private boolean showingProductRecommendation = false;
    private int pageComponentsCount = 0;
    private int imageCount = 0;

    private int totalRecosRequired = 0;
    private int recoCounter = 0;
    private boolean isInternationalPreorder;
    private String preorderAction;

    private String getAddToCartUserType = null;

    private ImageView productDetailsIv;
    private TextView productDetailsTv;
    private RelativeLayout productDetailsLayout;

    private Map<String, Object> localAttributionDataForScroll = new HashMap<>();

    private String plpNameForScrollEvent = "";

    private boolean scrollEventStarted = false;

    private boolean showPinCodeBasedEdd;

    public CustomTextView pinCodeTextView;
    public CustomTextView deliveryToTextView;
    public CustomTextView selectedSizeTextView;
    public CustomTextView sizePickerDropdownTextView;

    private boolean serviceable;
    private String pinCode;
    private String edd;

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
    private RecommendedProductsAdapter shopAlikeProductsAdapter;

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

    private String screenId;

    private int quantity;
    private int qtyCounter = 0;
    private int preSale;

    public CustomProgressbar progressBar;
    private String eddColor;
    private String eddTextColor;
    private String eddPrefix;
    private String eddSuffix;
    private String eddSecondaryMsg;
    private boolean eddChanged;
    private int footerViewHeight;
    private int listViewHeight;

    private ColorDrawable transitionWrapperBackground;

    private List<DeliveryMessage> deliveryMessages;

    /**
     * Keyed by attribute tab and shared with outside callers through public access.
     */
    public final HashMap<String, Boolean> tabAttributeStates = new HashMap<>();

    private String mBoutiqueNameForReminder;

    private boolean showSizePicker;
    private boolean showSizePickerDropdown;
    private String sizePickerDropdownLabel;

    private int selectedTabPosition;

    private ProductAttributesListResponse mProductAttributesResponse;

    private boolean isReturnInfoDifferentForSKUs;
    private FacebookEventsHelper facebookAppEventsHelper = HsApplication.getInstance().facebookEventsHelper;

    private List<ProductDetailResponse.SimpleSku> mSkus;

    private boolean productRecoViewed = false;

    private int productID;
    private int mProductId;
    private String preorderInfo;
    private String selectedSize;
    private String productShippingInfo;

    private boolean shouldShowEddSecondaryMsg;

    private ScrollEventDataModel mHorizontalScrollData;
    private ScrollEventDataModel peopleAlsoLikeScrollData;

    private ProductRecommendationResponse listItemsRecommendationResponse;
    private ProductRecommendationResponse mProductRecommendationResponse;

    /**
     * Static accessors like this one let helper classes set private state on a given activity
     * instance.
     */
    public static void markPeopleAlsoLikeScrollEventStarted(ProductDetailPageBaselineActivity activity)
    {
        activity.peopleAlsoLikeScrollEventStarted = true;
    }

    /**
     * Fades the "see similar" text from opaque to clear over 250 ms. setFillAfter keeps it
     * transparent once the animation ends, and the listener handles what happens after the fade.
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

    /**
     * Scrolls to position 0 with zero offset and zero duration, then posts a follow-up 50 ms later
     * so it runs after that scroll has been laid out.
     */
    public static void scrollListToTop(ProductDetailPageBaselineActivity activity)
    {
        activity.binding.pageRecyclerView.smoothScrollToPositionFromTop(0, 0, 0);
        activity.binding.pageRecyclerView.postDelayed(new androidx.activity.q(activity, 24), 50L);
    }

    public static void setQuantity(ProductDetailPageBaselineActivity activity, int quantity)
    {
        activity.quantity = quantity;
    }

    /**
     * The position can be past the last indicator dot. In that case getChildAt returns null and
     * the call does nothing. The child is assumed to be a RadioButton.
     */
    public static void selectPagerIndicator(ProductDetailPageBaselineActivity activity, Integer position)
    {
        if (activity.mPoints.getChildAt(position) != null)
        {
            ((RadioButton) activity.mPoints.getChildAt(position)).setChecked(true);
        }
    }

    public static void setRecoFilter(ProductDetailPageBaselineActivity activity, String recoFilter)
    {
        activity.recoFilter = recoFilter;
    }

    /**
     * The list fades back to full opacity over 50 ms and is re-enabled right away, not when the
     * fade ends. With recommendations showing, a follow-up action runs 250 ms later.
     */
    public static void fadeInProductList(ProductDetailPageBaselineActivity productDetailPage)
    {
        productDetailPage.binding.pageRecyclerView.animate().setDuration(50).setInterpolator(new DecelerateInterpolator()).alpha(1f).start();
        if (productDetailPage.showingProductRecommendation)
        {
            productDetailPage.binding.pageRecyclerView.postDelayed(new androidx.activity.e(productDetailPage, 23), 250);
        }
        productDetailPage.binding.pageRecyclerView.setEnabled(true);
    }

    public static void markScrollEventStarted(ProductDetailPageBaselineActivity productDetailPageBaselineActivity)
    {
        productDetailPageBaselineActivity.scrollEventStarted = true;
    }

    /**
     * The product details are refreshed before the add-to-cart state is updated. The delivery
     * estimate is shown again only when a recommendation response has arrived and a SKU is
     * selected.
     */
    public static void onProductDataRefreshed(ProductDetailPageBaselineActivity activity)
    {
        activity.refreshProductDetails();
        activity.updateAddToCartState(false);
        if (activity.mProductRecommendationResponse != null)
        {
            ProductDetailResponse.SimpleSku sku = activity.selectedSku;
            if (sku != null)
            {
                // This reads productDetailResponse.pinCode, so productDetailResponse must be set
                // whenever a SKU is selected.
                activity.showDeliveryEstimate(activity.productDetailResponse.pinCode, sku.deliveryMsg, sku.eddPrefix, false);
            }
        }
        // The bottom add-to-cart bar follows shouldATCBottomVisible on every refresh. GONE removes
        // it from the layout, whereas INVISIBLE would still reserve its space.
        if (activity.shouldATCBottomVisible)
        {
            activity.binding.bottomAtcBar.atcBarContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            activity.binding.bottomAtcBar.atcBarContainer.setVisibility(View.GONE);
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

    /**
     * Group type 1 is the one treated as the header group; any other type counts as non-header.
     */
    public static boolean isNonHeaderGroup(ProductDetailPageBaselineActivity activity, int groupPosition)
    {
        return activity.mAdapter.getGroupType(groupPosition) != 1;
    }

    public static void setSizePickerDropdownLabel(ProductDetailPageBaselineActivity activity, String sizePickerDropdownLabel)
    {
        activity.sizePickerDropdownLabel = sizePickerDropdownLabel;
    }

    /**
     * The sticky tab strip copies the horizontal scroll offset of the in-list tab header, so both
     * strips show the same tabs when they swap.
     */
    public static void syncStickyTabScroll(ProductDetailPageBaselineActivity activity)
    {
        ActivityPdpBaselineBinding binding = activity.binding;
        binding.stickyTabHeader.tabStrip.tabScrollView.setScrollX(binding.tabHeader.tabScrollView.getScrollX());
    }

    /**
     * The similar-tag action runs one second after this call, on the tag view's message queue.
     */
    public static void scheduleSimilarTagAction(ProductDetailPageBaselineActivity activity)
    {
        activity.similarTag.postDelayed(new PdpDelayedRunnable(activity, 1), 1000L);
    }

    public static void setTabScrollX(ProductDetailPageBaselineActivity activity, int scrollX)
    {
        activity.binding.tabHeader.tabScrollView.setScrollX(scrollX);
    }

    /**
     * Only the dropdown flavour of the size picker is handled here; otherwise the call does
     * nothing. The button is switched to the select-size prompt, and the bottom bar is hidden so
     * it does not overlap the picker opened at position 0.
     */
    public static void promptSizeSelection(ProductDetailPageBaselineActivity activity)
    {
        if (activity.productDetailResponse.showSizePickerDropdown)
        {
            activity.actionButton.setText(R.string.selectSize);
            activity.binding.bottomAtcBar.atcBarContainer.setVisibility(View.GONE);
            activity.showAgeSizePicker(0);
        }
    }

    /**
     * The alpha is set to 0 before the view becomes visible so it never flashes at full opacity.
     * The AlphaAnimation then runs from 0 to 1 over 250 ms, and fill-after keeps the final frame.
     */
    public static void fadeInSimilarTag(ProductDetailPageBaselineActivity activity)
    {
        activity.similarTag.setAlpha(0.0F);
        activity.similarTag.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration(250L);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setFillAfter(true);
        animation.setAnimationListener(new SimilarTagFadeInListener(activity, animation));
        activity.similarTag.startAnimation(animation);
    }

    /**
     * Builds the scroll-tracking record for the "people also like" carousel only when its response
     * holds at least one product and the carousel is shown; otherwise nothing is registered and no
     * scroll is tracked. The block holds the activity's monitor, so it cannot interleave with
     * startRecoScrollTracking or any other code synchronized on this activity.
     */
    public static void startPeopleAlsoLikeScrollTracking(ProductDetailPageBaselineActivity activity)
    {
        synchronized (activity)
        {
            ProductRecommendationResponse peopleAlsoLikeProductRecommendationResponse = activity.peopleAlsoLikeProductRecommendationResponse;
            if (peopleAlsoLikeProductRecommendationResponse != null)
            {
                List<ProductRecommendationResponse.RecommendProductDetail> recommendProductDetailList = peopleAlsoLikeProductRecommendationResponse.recommendProductDetailList;
                if (recommendProductDetailList != null && !recommendProductDetailList.isEmpty()
                        && activity.showPeopleAlsoLikeCarousel)
                {
                    // A new ScrollHelper replaces any earlier one each time this runs, and the
                    // data model is built around that same helper. A repeated call therefore also
                    // adds another event to the dispatcher.
                    ScrollHelper scrollHelper = activity.peopleAlsoLikeScrollHelper = new ScrollHelper(activity);
                    activity.peopleAlsoLikeScrollData = new ScrollEventDataModel("reco_collaborative_products_carousel_scrolled",
                            scrollHelper);
                    ScrollEventDispatcher.getInstance().addScrollEvent(activity.peopleAlsoLikeScrollData);
                    // The "total_tiles" extra is attached only when the adapter exists. If the
                    // adapter is missing, the event is still registered, just without a tile
                    // count.
                    if (activity.peopleAlsoLikeScrollData != null
                            && activity.peopleAlsoLikeRecommendedProductsAdapter != null)
                    {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("total_tiles", activity.peopleAlsoLikeRecommendedProductsAdapter.getTotalItemCount());
                        activity.peopleAlsoLikeScrollData.addAllExtraEventData(map);
                    }
                    // The first scroll report is sent as soon as tracking starts, with the
                    // argument 1.
                    activity.trackPeopleAlsoLikeScroll(1);
                }
            }
        }
    }

    /**
     * Margin is 24 dp converted to pixels. For example, a density of 2.0 gives 48 px on each side.
     * The delegate is installed on the header, so touches inside the bounds are routed to
     * similarTag.
     */
    public static void expandSimilarTagTouchArea(ProductDetailPageBaselineActivity activity)
    {
        int margin = (int) (UiDimens.density * 24.0);
        Rect bounds = new Rect();
        bounds.left -= margin;
        bounds.right += margin;
        bounds.top -= margin;
        bounds.bottom += margin;
        TouchDelegate touchDelegate = new TouchDelegate(bounds, activity.similarTag);
        activity.header.setTouchDelegate(touchDelegate);
    }

    /**
     * Same pattern as the people-also-like tracker, but for the main recommendation carousel. It
     * needs a non-empty product list and has no A/B visibility check, and it locks the same
     * monitor as its sibling.
     */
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
                    ScrollHelper scrollHelper = activity.mScrollHelper = new ScrollHelper(activity);
                    activity.mHorizontalScrollData = new ScrollEventDataModel("reco_products_carousel_scrolled", scrollHelper);
                    ScrollEventDispatcher.getInstance().addScrollEvent(activity.mHorizontalScrollData);
                    // Without an adapter, the event goes out with no "total_tiles" extra.
                    if (activity.mHorizontalScrollData != null && activity.mRecommendedProductsAdapter != null)
                    {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("total_tiles", activity.mRecommendedProductsAdapter.getTotalItemCount());
                        activity.mHorizontalScrollData.addAllExtraEventData(map);
                    }
                    activity.trackRecoCarouselScroll(1);
                }
            }
        }
    }

    /**
     * Posted to the content view so the work runs after the current layout pass.
     */
    public static void postContentAction(ProductDetailPageBaselineActivity activity)
    {
        activity.binding.contentView.post(new PdpPostedRunnable(activity, 1));
    }

    /**
     * Logged only when both a selected SKU and a product response exist. Any exception from the
     * Facebook helper is logged and swallowed, so it never reaches the caller.
     */
    public static void logFacebookProductEvent(ProductDetailPageBaselineActivity productDetailPageBaselineActivity)
    {
        try
        {
            ProductDetailResponse.SimpleSku simpleSku = productDetailPageBaselineActivity.selectedSku;
            ProductDetailResponse productDetailResponse = productDetailPageBaselineActivity.productDetailResponse;

            if (simpleSku != null && productDetailResponse != null)
            {
                productDetailPageBaselineActivity.facebookAppEventsHelper.logProductEvent(simpleSku.skuId, simpleSku.retailPrice, productDetailResponse.brandName,
                        simpleSku.gender, simpleSku.productName);
            }
        }
        catch (Exception ex)
        {
            ErrorLogger.logError(ex);
        }
    }

}
