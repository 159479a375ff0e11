package in.zennobex.android.activity;

import android.animation.TimeInterpolator;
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
import in.zennobex.android.abtest.AbTestManager;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.AgeSizePickerAdapter;
import in.zennobex.android.adapter.AttributeListPagerAdapter;
import in.zennobex.android.adapter.DeliveryMessagesAdapter;
import in.zennobex.android.adapter.PdpImageHeaderLoopingAdapter;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.adapter.RecommendedProductsAdapter;
import in.zennobex.android.analytics.AnalyticsTracker;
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
import in.zennobex.android.core.util.ViewUtils;
import in.zennobex.android.databinding.PdpLayoutBinding;
import in.zennobex.android.fragment.EnterPinCodeFragment;
import in.zennobex.android.fragment.ProductDetailsBottomSheetFragment;
import in.zennobex.android.fragment.RecommendationFragment;
import in.zennobex.android.helper.ScrollEventDispatcher;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.DeliveryMessage;
import in.zennobex.android.model.ScrollEventDataModel;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.ui.UiDimens;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Legacy product detail screen. Its static helpers take the activity as an argument and read or
 * write its private state directly. Bottom-bar visibility is driven by the scroll position
 * together with shouldATCBottomVisible.
 */
@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageVariantActivity extends BaseActivity implements View.OnClickListener,
        ClickActions.CarouselListener, CartActionListener, HorizontalScrollListener.HorizontalScrollCallback,
        ScrollHelper.OnSizeSelectedListener, GestureDetector.OnGestureListener, RecyclerView.OnItemTouchListener {

    public static final int DEFAULT_VALUE = 0;
    private static final String PEOPLE_ALSO_LIKE_CAROUSEL = "peopleAlsoLikeCarousel";
    private static final String RECO_CAROUSEL = "RecoCarousel";
    private static final String SELECT_SIZE_LOCATION = "Select Size";

    private static final int ANIM_DURATION = 350;
    private static final TimeInterpolator sDecelerator = new DecelerateInterpolator();
    private static final String TAG = "ProductDetailPageVariantActivity";
    private ConstraintLayout ageSizePickerLayout;
    private TextView sizeChartTextAgePicker;
    private RecyclerView ageSizePickerView;
    private AgeSizePickerAdapter ageSizePickerAdapter;


    private String bottomButtonText;
    private String boutiqueId;
    private Button buyNowButton;
    private LinearLayout atcLayout;
    private boolean fromLogin = false;
    private boolean isInternationalPreorder;
    private String mBoutiqueNameForReminder;
    private Button atcButton;
    private int canWishListFromIntent;
    private CardView recommendedBoutiqueContainer;
    private NetworkImageView recommendedBoutiqueImage;
    private TextView recommendedBoutiqueName;

    private int footerViewHeight;
    public CustomProgressbar eddProgressBar;
    private int listViewHeight;
    private Trace pdpTrace;
    private String screenId;
    private int qtyCounter = 0;
    private int preSale;
    private String productShippingInfo;
    public RelativeLayout eddDropdownLayout;
    public RelativeLayout deliveryInfoContainer;
    public UnScrollRecyclerView deliveryMessagesList;
    private DeliveryMessagesAdapter deliveryMessagesAdapter;
    private List<DeliveryMessage> deliveryMessages;
    private LinearLayout recommendationsTitleContainer, productRecommendationsContainerLayout;
    private TextView wishlistTextView, seeSimilarTextView;
    public CustomTextView deliveryTitleView, deliverySubtitleView, pinCodeView, checkPinCodeView;

    private ImageView wishListIcon;


    private LinearLayout wishListIconLayout;


    private PdpLayoutBinding binding;


    private TextView recommendationTitle;
    private boolean showingProductAttributes = false;
    private boolean showingProductRecommendation = false;


    private Vibrator myVib;
    private String recoFilter = "";
    private boolean fromPicker = false;
    private boolean isFromBuyNowBtn = false;
    private GestureDetectorCompat gestureDetectorCompat;
    private boolean fromLoginForReminder = false;
    private boolean loggedInFromCart = true;
    private String pdpTitle = "";

    private String edd, preorderInfo, preorderAction, pinCode, eddTextColor, eddSuffix, eddPrefix, eddColor;
    private boolean eddChanged;
    private boolean showPinCodeBasedEdd;

    private RelativeLayout productDetailsLayout;
    private ImageView productDetailsIv;
    private TextView productDetailsTv;


    private boolean serviceable;
    private boolean isReturnInfoDifferentForSKUs;

    private ProductRecommendationResponse listItemsRecommendationResponse;
    private RecommendationSectionResponse recommendationSectionResponse;

    // Views for PDP Recommendations
    private RecommendedProductsAdapter mRecommendedProductsAdapter;
    private ProductRecommendationResponse mProductRecommendationResponse;
    final private int PAGE_TOTAL_COMPONENTS = 2;
    private ScrollHelper mScrollHelper;

    // View and data for People also like
    private LinearLayout peopleAlsoLikeRecommendationsLayout;
    private LinearLayout peopleAlsoLikeRecommendationContainer;
    private TextView peopleAlsoLikeRecommendationsTitle;
    private RecyclerView peopleAlsoLikeHorizontalScrollView;
    private HorizontalScrollListener peopleAlsoLikeRecyclerItemScrollListener;
    private RecommendedProductsAdapter peopleAlsoLikeRecommendedProductsAdapter;
    private ProductRecommendationResponse peopleAlsoLikeProductRecommendationResponse;
    private boolean peopleAlsoLikeScrollEventStarted = false;
    private boolean showPeopleAlsoLikeCarousel;
    {
        // Runs as an instance initializer, before any constructor body, so the A/B flag is read
        // once per activity instance and later changes to it are not picked up.
        AbTestManager.getInstance();
        showPeopleAlsoLikeCarousel = !AbTestManager.isPeopleAlsoLikeDisabled();
    }

    private int pageComponentsCount = 0;
    private int imageCount = 0, totalRecosRequired = 0, recoCounter = 0;

    private String mScreenName = "PDP";
    private int mProductId, quantity;
    private int productID;
    private ProductAttributesListResponse mProductAttributesResponse;
    private String getAddToCartUserType = null;

    private AutoScrollPager autoScrollPager;
    private PdpImageHeaderLoopingAdapter pdpImageHeaderLoopingAdapter;
    private ProductDetailAdapter mAdapter;
    private RadioGroup mPoints;
    private ScrollEventDataModel mHorizontalScrollData;
    // For scroll events for horizontal carousels
    private ScrollHelper peopleAlsoLikeScrollHelper;
    private ScrollEventDataModel peopleAlsoLikeScrollData;

    private Map<String, Object> localAttributionDataForScroll = new HashMap<>();
    private String plpNameForScrollEvent = "";
    private boolean scrollEventStarted = false;
    private RecyclerView mHorizontalScrollRecyclerView;

    /**
     * Read from the application singleton while the activity object is being constructed, so the
     * application instance must already exist.
     */
    private FacebookEventsHelper facebookAppEventsHelper = HsApplication.getInstance().facebookEventsHelper;
    private List<ProductDetailResponse.SimpleSku> mSkus;
    private TextView seeAllPromo;

    private RelativeLayout similarTag, promoLayout;
    private TextView restTime;
    private boolean showSizePicker;
    private boolean showSizePickerDropdown;
    private String sizePickerDropdownLabel;
    private String selectedSize;
    private int selectedTabPosition;
    private String similarRecoType;
    private long boutiqueRestTime;


    private View header;
    private TextView productName;
    private TextView shopCollection;
    private ColorDrawable transitionWrapperBackground;

    private CardView remainingTime;
    private RecommendedProductsAdapter shopAlikeProductsAdapter;
    private RecyclerView shopAlikeProductsCarsousel;
    private LinearLayout recommendedCategoryLayout;
    /**
     * Written by onPageScrolled and read when the size picker closes, so the bottom bar comes back
     * in the state the last scroll left it.
     */
    private boolean shouldATCBottomVisible = true;

    private EnterPinCodeFragment enterPinCodeFragment;

    private boolean hasSelectedSizeFilter = false;

    private String fromPlp = "";
    private boolean isFromUpcoming = false;

    private ProductDetailsBottomSheetFragment productDetailsFragment;

    private TextView retailPrice, regularPrice;

    public final HashMap<String, Boolean> booleanFlagMap = new HashMap<>();

    private HorizontalScrollListener recyclerItemScrollListener;
    private AttributeListPagerAdapter attributeListPagerAdapter;
    private RelativeLayout pincodeInfoLayout;
    private TextView soldOutPrompt, soldOutBadge;

    private boolean productRecoViewed = false;
    private LinearLayout soldOutSizeMessageContainer;

    private AttributionData localAttributionData;
    private String localAddFrom, localAddFromDetails;

    public static void setProductAttributesResponse(ProductDetailPageVariantActivity activity,
            ProductAttributesListResponse mProductAttributesResponse) {
        activity.mProductAttributesResponse = mProductAttributesResponse;
    }

    /**
     * Delivery info is refreshed only when a recommendation response has been loaded and a SKU is
     * selected. Otherwise the previous delivery message stays on screen.
     */
    public static void onSizePickerDismissed(ProductDetailPageVariantActivity activity) {
        activity.fromPicker = false;
        activity.updateSizePickerState(false);
        if (activity.mProductRecommendationResponse != null) {
            ProductDetailResponse.SimpleSku sku = activity.selectedSku;
            if (sku != null) {
                activity.updateDeliveryInfo(activity.productDetailResponse.pinCode, sku.deliveryMsg, sku.eddPrefix, false);
            }
        }
        // Restores the bottom bar to whatever the last scroll decided, instead of always showing
        // it after the picker closes.
        if (activity.shouldATCBottomVisible) {
            activity.binding.bottomAtcBar.atcLayout.setVisibility(View.VISIBLE);
            activity.binding.bottomAtcBar.buyNowButton.setVisibility(View.VISIBLE);
        } else {
            activity.binding.bottomAtcBar.atcLayout.setVisibility(View.GONE);
            activity.binding.bottomAtcBar.buyNowButton.setVisibility(View.GONE);
        }
    }

    public static void setSkus(ProductDetailPageVariantActivity activity, List mSkus) {
        activity.mSkus = mSkus;
    }

    public static void scrollToRecommendations(ProductDetailPageVariantActivity activity) {
        // The target is two positions past the adapter's components. For example, with 5
        // components the list scrolls to position 7.
        final int nextGroup = activity.mAdapter.getComponentCount() + 2;
        activity.binding.productListView.smoothScrollToPositionFromTop(nextGroup, 0, 100);
        // The runnable is delayed by 100 ms, the same length as the scroll animation, so it runs
        // once the scroll has roughly finished.
        activity.binding.productListView.postDelayed(new androidx.appcompat.widget.c1(activity, 13), 100L);
    }

    public static void setPdpTitle(ProductDetailPageVariantActivity activity, String pdpTitle) {
        activity.pdpTitle = pdpTitle;
    }

    public static void scrollToTop(ProductDetailPageVariantActivity activity) {
        // A duration of 0 makes this an immediate jump rather than an animated scroll.
        activity.binding.productListView.smoothScrollToPositionFromTop(0, 0, 0);
        // The follow-up action waits 50 ms so that it runs after the jump has been laid out.
        activity.binding.productListView.postDelayed(new PdpDelayedAction(activity, 0), 50L);
    }

    public static void markPeopleAlsoLikeScrollStarted(ProductDetailPageVariantActivity activity) {
        activity.peopleAlsoLikeScrollEventStarted = true;
    }

    // Keeps the sticky tab strip aligned with the tab strip in the page header
    public static void syncStickyTabsScroll(ProductDetailPageVariantActivity activity) {
        PdpLayoutBinding binding = activity.binding;
        binding.stickyTabs.tabsScrollView.setScrollX(binding.pdpHeader.tabsLayout.tabsScrollView.getScrollX());
    }

    public static void setProductShippingInfo(ProductDetailPageVariantActivity activity, String productShippingInfo) {
        activity.productShippingInfo = productShippingInfo;
    }

    public static void setStickyTabsScrollX(ProductDetailPageVariantActivity activity, int scrollX) {
        activity.binding.stickyTabs.tabsScrollView.setScrollX(scrollX);
    }

    public static void setQuantity(ProductDetailPageVariantActivity activity, int quantity) {
        activity.quantity = quantity;
    }

    // Keeps the header tab strip aligned with the sticky tab strip
    public static void syncHeaderTabsScroll(ProductDetailPageVariantActivity activity) {
        PdpLayoutBinding binding = activity.binding;
        binding.pdpHeader.tabsLayout.tabsScrollView.setScrollX(binding.stickyTabs.tabsScrollView.getScrollX());
    }

    public static void setRecoFilter(ProductDetailPageVariantActivity activity, String recoFilter) {
        activity.recoFilter = recoFilter;
    }

    public static void fadeInProductList(ProductDetailPageVariantActivity activity) {
        // A short 50 ms fade back to full opacity.
        activity.binding.productListView.animate().setDuration(50L)
                .setInterpolator(new DecelerateInterpolator()).alpha(1.0F).start();
        // The recommendation follow-up is posted only while recommendations are showing. Its 250
        // ms delay lets the fade finish first.
        if (activity.showingProductRecommendation) {
            activity.binding.productListView.postDelayed(new PdpFadeAction(activity, 0), 250L);
        }
        // The list accepts input again only after the fade has been started.
        activity.binding.productListView.setEnabled(true);
    }

    public static void markScrollEventStarted(ProductDetailPageVariantActivity activity) {
        activity.scrollEventStarted = true;
    }

    public static void expandSimilarTagTouchArea(ProductDetailPageVariantActivity activity) {
        // The touch area is 24 dp on each side. For example, at density 3.0 the delta is 72 px.
        final int delta = (int) (UiDimens.density * 24.0);

        // The Rect starts at zero, so after the adjustments it spans from -delta to +delta around
        // the origin of the header's coordinate space.
        Rect rect = new Rect();
        rect.left -= delta;
        rect.right += delta;
        rect.top -= delta;
        rect.bottom += delta;

        TouchDelegate touchDelegate = new TouchDelegate(rect, activity.similarTag);
        // A view holds only one TouchDelegate, so this replaces any delegate already set on the
        // header.
        activity.header.setTouchDelegate(touchDelegate);
    }

    public static void setSelectedTabPosition(ProductDetailPageVariantActivity activity, int selectedTabPosition) {
        activity.selectedTabPosition = selectedTabPosition;
    }

    public static void setHeaderTabsScrollX(ProductDetailPageVariantActivity activity, int scrollX) {
        activity.binding.pdpHeader.tabsLayout.tabsScrollView.setScrollX(scrollX);
    }

    public static void setShowSizePickerDropdown(ProductDetailPageVariantActivity activity,
            boolean showSizePickerDropdown) {
        activity.showSizePickerDropdown = showSizePickerDropdown;
    }

    public static void postScrollAction(ProductDetailPageVariantActivity activity) {
        activity.binding.nestedScrollView.post(new PdpDelayedAction(activity, 1));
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
        // Assumes the scroll view's only child is a LinearLayout whose first child is the list and
        // whose second is the footer. Any other layout would throw here.
        activity.listViewHeight = ((LinearLayout) view.getChildAt(0)).getChildAt(0).getMeasuredHeight();
        activity.footerViewHeight = ((LinearLayout) view.getChildAt(0)).getChildAt(1).getMeasuredHeight();
        Log.e("SCROLL", scrollY + " - " + activity.listViewHeight + " " + activity.footerViewHeight);
        // The sticky header and sticky tabs appear once the scroll offset reaches the list's
        // height. For example, with a list height of 2400, they appear from scrollY 2400 onward.
        if (scrollY >= activity.listViewHeight) {
            TextView stickyTitle = activity.binding.stickyHeader.productNameText;
            TextView productName = activity.productName;
            // Falls back to an empty title when the product name view is missing or empty.
            stickyTitle.setText(productName != null && !TextUtils.isEmpty(productName.getText())
                    ? activity.productName.getText() : "");
            ProductDetailResponse productDetailResponse = activity.productDetailResponse;
            if (productDetailResponse != null) {
                ArrayList<ProductDetailResponse.ImgUrl> imgurls = productDetailResponse.imgurls;
                // Only the first image's thumbnail is used. The sticky image is left unchanged
                // when there is no usable thumbnail.
                if (imgurls != null && !imgurls.isEmpty() && activity.productDetailResponse.imgurls.get(0) != null
                        && !TextUtils.isEmpty(activity.productDetailResponse.imgurls.get(0).imgUrlThumbnail)) {
                    activity.binding.stickyHeader.productImage.setImageUrl(
                            activity.productDetailResponse.imgurls.get(0).imgUrlThumbnail, true, false);
                }
            }
            // The recommendation-viewed event is sent at most once per activity instance.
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
                // When no filter is set, "none" is reported so the event always carries a value.
                eventData.put("reco_filter", !TextUtils.isEmpty(activity.recoFilter) ? activity.recoFilter : "none");
                AnalyticsTracker.getInstance();
                AnalyticsTracker.trackEvent("product_reco_viewed", eventData, true, true);
                activity.productRecoViewed = true;
            }
            activity.binding.stickyTabs.tabsContainer.setVisibility(View.VISIBLE);
            activity.binding.stickyHeader.container.setVisibility(View.VISIBLE);
        } else {
            activity.binding.stickyTabs.tabsContainer.setVisibility(View.GONE);
            activity.binding.stickyHeader.container.setVisibility(View.GONE);
        }
        // The order of checks matters. If the header's add-to-cart button is on screen, or the
        // sticky header is showing, the bottom bar is hidden. Only when neither applies does
        // scrolling up bring it back.
        if (ViewUtils.isVisibleInScrollView(view, activity.header.findViewById(R.id.pdp_atc_button))) {
            activity.shouldATCBottomVisible = false;
            activity.binding.bottomAtcBar.atcLayout.setVisibility(View.GONE);
            activity.binding.bottomAtcBar.buyNowButton.setVisibility(View.GONE);
        } else if (activity.binding.stickyHeader.container.getVisibility() == View.VISIBLE) {
            activity.shouldATCBottomVisible = false;
            activity.binding.bottomAtcBar.atcLayout.setVisibility(View.GONE);
            activity.binding.bottomAtcBar.buyNowButton.setVisibility(View.GONE);
        } else if (scrollY - oldScrollY < 0) {
            activity.shouldATCBottomVisible = true;
            new Handler(Looper.getMainLooper()).postDelayed(new PdpFadeAction(activity, 1), 300L);
        }
        Log.e("SCROLL", scrollY + " " + activity.listViewHeight + " " + activity.footerViewHeight);
        // The range is inclusive and covers the 200 px just below the footer height. For example,
        // with a footer height of 1500 it is 1300 to 1500. Tab 0 never receives the near-end
        // callback.
        if (new Range<>(activity.footerViewHeight - 200, activity.footerViewHeight).contains(Integer.valueOf(scrollY))
                && activity.selectedTabPosition > 0) {
            // The tab fragment is found by a tag built from the tab position, for example "f2" for
            // position 2. The callback is skipped if no fragment with that tag exists.
            RecommendationFragment tabFragment = (RecommendationFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("f" + activity.selectedTabPosition);
            if (tabFragment != null) {
                tabFragment.onScrollNearEnd();
            }
        }
    }

    public static void revealSimilarTagDelayed(ProductDetailPageVariantActivity activity) {
        // The similar tag is revealed one second after this is called.
        activity.similarTag.postDelayed(new SimilarTagRevealAction(activity, 1), 1000L);
    }

    public static void smoothScrollPage(ProductDetailPageVariantActivity activity) {
        activity.binding.nestedScrollView.w(0, 500, false);
    }

    public static void showSizeSelectionPrompt(ProductDetailPageVariantActivity activity) {
        // This has an effect only when the product enables the size dropdown. The bottom bar is
        // hidden before the picker opens so they do not overlap.
        if (activity.productDetailResponse.showSizePickerDropdown) {
            activity.sizeDropdownTitle.setText(R.string.selectSize);
            activity.binding.bottomAtcBar.atcLayout.setVisibility(View.GONE);
            activity.binding.bottomAtcBar.buyNowButton.setVisibility(View.GONE);
            activity.openSizePicker();
        }
    }

    public static void updateBuyNowButton(ProductDetailPageVariantActivity activity) {
        activity.binding.bottomAtcBar.buyNowButton.setText(activity.getString(R.string.buy_now));
        // The add-to-cart layout is always shown here. Only the buy-now button is conditional.
        activity.binding.bottomAtcBar.atcLayout.setVisibility(View.VISIBLE);

        // Buy now is hidden only when buy now is enabled and the selected SKU is out of stock
        // (quantity below 1) but can be wishlisted. In every other case the button is visible.
        if (activity.showBuyNow) {
            ProductDetailResponse.SimpleSku sku = activity.selectedSku;
            if (sku != null && sku.availableQuantity < 1 && sku.canWishList == 1) {
                activity.binding.bottomAtcBar.buyNowButton.setVisibility(View.GONE);
                return;
            }
        }

        activity.binding.bottomAtcBar.buyNowButton.setVisibility(View.VISIBLE);
    }

    public static void setupPeopleAlsoLikeCarousel(ProductDetailPageVariantActivity activity) {
        // Locks on the activity so that concurrent calls do not interleave the setup of the helper
        // and the scroll data.
        synchronized (activity) {
            ProductRecommendationResponse recommendationResponse = activity.peopleAlsoLikeProductRecommendationResponse;
            if (recommendationResponse != null) {
                List<ProductRecommendationResponse.RecommendProductDetail> recommendProductDetailList =
                        recommendationResponse.recommendProductDetailList;
                // Setup needs both a non-empty recommendation list and the A/B flag. Otherwise
                // nothing is registered.
                if (recommendProductDetailList != null && !recommendProductDetailList.isEmpty()
                        && activity.showPeopleAlsoLikeCarousel) {

                    // Each call creates and registers a new scroll helper and data model.
                    activity.peopleAlsoLikeScrollHelper = new ScrollHelper(activity);
                    activity.peopleAlsoLikeScrollData = new ScrollEventDataModel(
                            "reco_collaborative_products_carousel_scrolled", activity.peopleAlsoLikeScrollHelper);
                    ScrollEventDispatcher.getInstance().register(activity.peopleAlsoLikeScrollData);

                    // The total_tiles count is attached only when the carousel adapter already
                    // exists.
                    if (activity.peopleAlsoLikeScrollData != null
                            && activity.peopleAlsoLikeRecommendedProductsAdapter != null) {
                        HashMap<String, Object> scrollData = new HashMap<>();
                        scrollData.put("total_tiles", activity.peopleAlsoLikeRecommendedProductsAdapter.getProductCount());
                        activity.peopleAlsoLikeScrollData.addAllExtraEventData(scrollData);
                    }
                    activity.trackPeopleAlsoLikeScroll(1);
                }
            }
        }
    }

    public static boolean isRegularGroup(ProductDetailPageVariantActivity activity, int groupPosition) {
        // Group type 1 is the only non-regular type. Every other type counts as regular.
        return activity.mAdapter.getGroupType(groupPosition) != 1;
    }

}
