package in.zennobex.android.activity;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import in.zennobex.android.R;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.PdpImageHeaderLoopingAdapter;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.adapter.RecommendedProductsAdapter;
import in.zennobex.android.api.factory.ProductApiFactory;
import in.zennobex.android.application.AppPreferences;
import in.zennobex.android.application.SessionHolder;
import in.zennobex.android.attribution.AttributionData;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.util.ScreenIdUtils;
import in.zennobex.android.components.CustomProgressbar;
import in.zennobex.android.components.carousel.AutoScrollPager;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.UnScrollRecyclerView;
import in.zennobex.android.core.util.ClickTypeUtils;
import in.zennobex.android.databinding.PdpLayoutBinding;
import in.zennobex.android.db.PreferenceHelper;
import in.zennobex.android.fragment.EnterPinCodeFragment;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.CrashAnalyticsInfo;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.ErrorLogger;
import in.zennobex.android.util.ui.UiStateHelper;
import java.util.Map;

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageVariantActivity extends BaseActivity implements
        View.OnClickListener,
        ClickActions.CarouselListener, CartActionListener,
        HorizontalScrollListener.HorizontalScrollCallback, ScrollHelper.OnSizeSelectedListener,
        GestureDetector.OnGestureListener, RecyclerView.r {
    private RecyclerView peopleAlsoLikeHorizontalScrollView;

    private Button atcButton;
    private String localAddFrom;
    private String localAddFromDetails;
    private AttributionData localAttributionData;
    private Button buyNowButton;
    private View header;
    private PdpLayoutBinding binding;
    private RadioGroup mPoints;
    private TextView productName, regularPrice, retailPrice, restTime;
    private RelativeLayout similarTag;
    private CardView remainingTime;
    private ImageView wishListIcon;
    private LinearLayout wishListIconLayout;
    private TextView wishlistTextView;
    private TextView seeSimilarTextView;
    private TextView soldOutPrompt;
    private TextView soldOutBadge;
    private String bottomButtonText;
    private String mBoutiqueNameForReminder;
    private String plpNameForScrollEvent;
    private long boutiqueRestTime;
    private String boutiqueId;
    private ProductDetailAdapter mAdapter;
    private AutoScrollPager autoScrollPager;
    private RecyclerView mHorizontalScrollRecyclerView;
    private RecommendedProductsAdapter mRecommendedProductsAdapter;
    private ScrollHelper mScrollHelper;
    private HorizontalScrollListener recyclerItemScrollListener;
    private PdpImageHeaderLoopingAdapter pdpImageHeaderLoopingAdapter;
    private int mProductId;
    private int quantity;
    private int canWishListFromIntent;
    private String screenId;
    private CardView recommendedBoutiqueContainer;
    private String fromPlp;
    private TextView sizeChartTextAgePicker;
    private ImageView productDetailsIv;
    private Trace pdpTrace;
    private Vibrator myVib;
    private GestureDetectorCompat gestureDetectorCompat;
    private String pdpTitle;
    private ConstraintLayout ageSizePickerLayout;
    private RecyclerView ageSizePickerView;
    private RelativeLayout promoLayout;
    private Map<String, Object> localAttributionDataForScroll;
    private TextView productDetailsTv;
    private LinearLayout atcLayout;
    private boolean showSizePicker;
    private RelativeLayout productDetailsLayout;
    private RelativeLayout pincodeInfoLayout;
    public CustomTextView checkPinCodeTextView;
    public CustomTextView deliveryToPinCodeTextView;
    public CustomTextView selectedSizeTextView;
    public CustomTextView eddDropdownLabel;
    public RelativeLayout eddDropdownLayout;
    public RelativeLayout deliveryInfoContainer;
    public UnScrollRecyclerView deliveryMessagesList;
    private HorizontalScrollListener peopleAlsoLikeRecyclerItemScrollListener;
    private ScrollHelper peopleAlsoLikeScrollHelper;
    public CustomProgressbar eddProgressBar;
    private RecommendedProductsAdapter peopleAlsoLikeRecommendedProductsAdapter;
    private TextView seeAllPromo;
    private boolean isFromUpcoming;
    private EnterPinCodeFragment enterPinCodeFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pdpTrace = FirebasePerformance.startTrace("pdp_trace");

        screenId = ScreenIdUtils.generateScreenId();
        ClickTypeUtils.onScreenCreated(screenId);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.F("");
            int color = getResources().getColor(R.color.white);
            actionBar.p(new ColorDrawable(color));
        }

        // An intent extra for add-from overrides the stored preference; the value is read from the
        // intent only when present, otherwise the app-wide setting is used. The same rule applies
        // to the details extra below.
        if (getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM") != null)
            localAddFrom = getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM");
        else localAddFrom = AppPreferences.getInstance().getAddFrom();
        localAttributionData = OrderAttributionHelper.getInstance().getCurrentAttributionData();
        if (getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS") != null)
            localAddFromDetails = getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS");
        else localAddFromDetails = AppPreferences.getInstance().getAddFromDetails();

        bottomButtonText = getResources().getString(R.string.add_to_cart);

        FirebaseCrashlytics.getInstance().setCustomKey("ACTIVITY_NAME", this.getClass().getName());

        // A missing product id becomes -1 and is still sent to both product requests and the trace
        // attribute, so callers must always pass this extra.
        mProductId = getIntent().getIntExtra("INTENT_EXTRA_ID", -1);
        pdpTitle = getIntent().getStringExtra("INTENT_EXTRA_TITLE");
        mBoutiqueNameForReminder = getIntent().getStringExtra("BOUTIQUE_NAME_FOR_REMINDER");
        // Defaults: wishlisting is off (0) and quantity is 1 when the caller omits these extras.
        canWishListFromIntent = getIntent().getIntExtra("canWishlist", 0);
        quantity = getIntent().getIntExtra("quantity", 1);
        boutiqueId = getIntent().getStringExtra("boutiqueId");
        fromPlp = getIntent().getStringExtra("fromPLP");

        // Category ids are stored as strings; a missing extra becomes "0", which is what the
        // hide-prices check below receives.
        categoryId = getIntent().getIntExtra("CATEGORY_ID", 0) + "";
        subCategoryId = getIntent().getIntExtra("SUB_CATEGORY_ID", 0) + "";

        // Only overwritten when the extra is present, so the field stays null otherwise.
        if(getIntent().getStringExtra("plp_name_for_scroll_event") != null) {
            plpNameForScrollEvent = getIntent().getStringExtra("plp_name_for_scroll_event");
        }

        pdpTrace.putAttribute("PRODUCT_ID", String.valueOf(mProductId));

        // Shared UI state is kept when arriving from a carousel and reset for every other entry
        // point.
        if (!getIntent().getBooleanExtra("FROM_CAROUSEL", false)) {
            UiStateHelper.getInstance().reset();
        }

        // The layout is attached straight into contentFrame, so the base loading view is hidden
        // right after and this screen's own loading layout is shown later instead.
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_pdp_variant, contentFrame, true, DataBindingUtil.getDefaultComponent());

        contentFrame.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);

        binding.productList.setEnabled(false);

        // The header is inflated with the list as parent for layout params but not attached; it is
        // added as a list header further down, after all its views and listeners are wired.
        header = getLayoutInflater().inflate(
                R.layout.pdp_header_variant_layout, binding.productList, false);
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
        TextView maxPriceSymbol = header.findViewById(R.id.maxPriceSymbol);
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

        // Deferred with post so the runnable runs after the header has been laid out.
        header.post(new PdpVariantRunnable(this,2));

        similarTag.setOnClickListener(this);
        wishListIconLayout.setOnClickListener(this);
        wishListIconLayout.setVisibility(View.VISIBLE);
        productDetailsLayout.setOnClickListener(this);
        atcButton.setOnClickListener(this);
        buyNowButton.setOnClickListener(this);
        seeSimilarTextView = header.findViewById(R.id.see_similar_text);

        binding.productList.addHeaderView(header);
        binding.productList.setSmoothScrollbarEnabled(true);

        // Both sets of cart buttons start hidden and are set up before any product data arrives.
        binding.bottomButtonLayout.bottomButton.setVisibility(View.GONE);
        binding.bottomButtonLayout.buyNowBottomButton.setVisibility(View.GONE);
        atcButton.setVisibility(View.GONE);
        buyNowButton.setVisibility(View.GONE);

        mAdapter = new ProductDetailAdapter(this, this, mProductId);
        mAdapter.setVariantFlow(true);

        showSizePicker = true;

        productDetailsTv.setText(getString(R.string.productDetails));

        binding.toolbarLayout.actionView.setOnClickListener(new com.facebook.login.widget.d(this,9));

        binding.productList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only react when the user starts dragging the list
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    ProductDetailPageVariantActivity activity = ProductDetailPageVariantActivity.this;
                    // Each scroll event is sent at most once per screen: the flag is set before
                    // tracking so repeated drags do nothing.
                    if (!ProductDetailPageVariantActivity.isScrollTracked(activity)) {
                        ProductDetailPageVariantActivity.markScrollTracked(activity);
                        ProductDetailPageVariantActivity.trackScroll(activity);
                    }
                    // The secondary scroll event also needs its own precondition, so it can fire
                    // on a later drag than the first event.
                    if (!ProductDetailPageVariantActivity.isSecondaryScrollTracked(activity)
                            && ProductDetailPageVariantActivity.canTrackSecondaryScroll(activity)) {
                        ProductDetailPageVariantActivity.markSecondaryScrollTracked(activity);
                        ProductDetailPageVariantActivity.trackSecondaryScroll(activity);
                    }
                }
            }

            @Override
            public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
        });

        binding.productList.setOnGroupClickListener(new ProductGroupClickListener(this));

        binding.scrollContainer.setOnScrollChangeListener(new com.facebook.gamingservices.c(this,10));

        isFromUpcoming = getIntent().getBooleanExtra("isUpcoming", false);
        boutiqueRestTime = getIntent().getLongExtra("BOUTIQUE_REST_TIME", 0);

        // Prices are hidden purely by category and subcategory, before any product data is loaded.
        if (PreferenceHelper.shouldHidePrices(categoryId, subCategoryId)) {
            regularPrice.setVisibility(View.GONE);
            retailPrice.setVisibility(View.GONE);
        }
        // A failure while setting up the size views is logged and does not stop the screen from
        // loading; the container stays invisible.
        try {
            binding.sizeLayout.sizeContainer.setVisibility(View.INVISIBLE);
            initSizeViews(binding.sizeLayout.sizeContainer);

        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        // Promos and product detail are requested independently, so their callbacks may arrive in
        // either order.
        ProductApiFactory.getInstance().getProductPromos(mProductId, new ProductPromosCallback(this));

        binding.loadingLayout.setVisibility(View.VISIBLE);

        ErrorLogger.logInfo(new CrashAnalyticsInfo(this.getClass().getName(), "ProductId", "" + mProductId));

        ProductApiFactory.getInstance().getProductDetail(mProductId, new ProductDetailCallback(this));

        // Upcoming products mark the page ready at once instead of waiting for the detail
        // response.
        if (isFromUpcoming) {
            onPageComponentReady();
        }

        ScreenLoadTracker.start();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        trackScreenView(getString(R.string.segment_product_details));
        binding.bottomButtonLayout.bottomButton.setOnClickListener(this);
        binding.bottomButtonLayout.buyNowBottomButton.setOnClickListener(this);

        // Init gesture detector
        gestureDetectorCompat = new GestureDetectorCompat(this, this);

        // Attribution params are captured once at creation for later scroll events.
        localAttributionDataForScroll = OrderAttributionHelper.getInstance().getOrderAttributionSegmentParams();
        myVib = (Vibrator) getSystemService(VIBRATOR_SERVICE);

    }

    /**
     * Listeners and adapters are detached here so views and callbacks do not keep this activity
     * referenced after it is destroyed; super is called last.
     */
    @Override
    public final void onDestroy() {
        ClickTypeUtils.onScreenDestroyed(screenId);
        ClickActions.getInstance().clear();

        // The current session is cleared when this screen goes away.
        if (SessionHolder.getCurrent() != null) {
            SessionHolder.clear();
        }

        if (recommendedBoutiqueContainer != null) {
            recommendedBoutiqueContainer.setOnClickListener(null);
        }

        if (pdpImageHeaderLoopingAdapter != null) {
            pdpImageHeaderLoopingAdapter.setListener(null);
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

        if (binding.productList != null) {
            binding.productList.setOnGroupClickListener(null);
        }

        // The fragment's listener and callback are cleared before the reference is dropped so it
        // cannot call back into a destroyed activity.
        if (enterPinCodeFragment != null) {
            enterPinCodeFragment.setPinCodeListener(null);
            enterPinCodeFragment.setCallback(null);
            enterPinCodeFragment = null;
        }

        // The same scroll listener instances that were added must be passed here for removal to
        // take effect.
        if (mHorizontalScrollRecyclerView != null) {
            mHorizontalScrollRecyclerView.r0(recyclerItemScrollListener);
        }

        if(peopleAlsoLikeHorizontalScrollView != null) {
            peopleAlsoLikeHorizontalScrollView.r0(peopleAlsoLikeRecyclerItemScrollListener);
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
        // Scroll helpers are released when the window detaches, which can happen separately from
        // onDestroy.
        if (mScrollHelper != null) {
            mScrollHelper.release();
        }
        if(peopleAlsoLikeScrollHelper != null) {
            peopleAlsoLikeScrollHelper.release();
        }
        super.onDetachedFromWindow();
    }

    /**
     * On a fling the parents of both horizontal lists are told not to intercept, so the sideways
     * gesture stays with the list. Returning false leaves the event unconsumed.
     */
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (mHorizontalScrollRecyclerView != null && mHorizontalScrollRecyclerView.getParent() != null) {
            mHorizontalScrollRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (peopleAlsoLikeHorizontalScrollView != null && peopleAlsoLikeHorizontalScrollView.getParent() != null) {
            peopleAlsoLikeHorizontalScrollView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    /**
     * A new intent only replaces the current one and rebuilds the screen when it carries an
     * external or internal action flag; otherwise the current intent and state are kept.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("EXTERNAL_ACTION", false) ||
            intent.getBooleanExtra("INTERNAL_ACTION", false)) {
            setIntent(intent);
            recreate();
        }
    }

}
