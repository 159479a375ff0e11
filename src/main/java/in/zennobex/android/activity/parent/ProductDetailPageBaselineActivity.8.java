package in.zennobex.android.activity.parent;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import in.zennobex.android.R;
import in.zennobex.android.adapter.PdpImageHeaderLoopingAdapter;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.adapter.RecommendedProductsAdapter;
import in.zennobex.android.api.factory.ProductApiFactory;
import in.zennobex.android.application.ActivityStateHolder;
import in.zennobex.android.application.AppPreferences;
import in.zennobex.android.attribution.AttributionData;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.common.util.ScreenIdGenerator;
import in.zennobex.android.components.CustomProgressbar;
import in.zennobex.android.components.carousel.AutoScrollPager;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.UnScrollRecyclerView;
import in.zennobex.android.core.util.ScreenTracker;
import in.zennobex.android.databinding.ActivityPdpBaselineBinding;
import in.zennobex.android.db.PreferenceHelper;
import in.zennobex.android.fragment.EnterPinCodeFragment;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.CrashAnalyticsInfo;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.ErrorLogger;
import in.zennobex.android.util.ui.CarouselStateHolder;
import java.util.Map;

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageBaselineActivity extends BaseActivity implements View.OnClickListener,
        ClickActions.CarouselListener, CartActionListener, HorizontalScrollListener.HorizontalScrollCallback,
        ScrollHelper.OnSizeSelectedListener, GestureDetector.OnGestureListener,
        RecyclerView.r {

    private ActivityPdpBaselineBinding binding;

    private PdpImageHeaderLoopingAdapter pdpImageHeaderLoopingAdapter;
    private RecommendedProductsAdapter mRecommendedProductsAdapter;
    private RecommendedProductsAdapter peopleAlsoLikeRecommendedProductsAdapter;
    private RecyclerView mHorizontalScrollRecyclerView;
    private RecyclerView peopleAlsoLikeHorizontalScrollView;

    private EnterPinCodeFragment enterPinCodeFragment;
    private ProductDetailAdapter mAdapter;

    private AutoScrollPager autoScrollPager;
    private View header;
    private CardView recommendedBoutiqueContainer;

    private ImageView wishListIcon, productDetailsIv;
    private TextView productName, productDetailsTv;
    private TextView regularPrice, retailPrice;
    private RadioGroup mPoints;

    private HorizontalScrollListener peopleAlsoLikeRecyclerItemScrollListener, recyclerItemScrollListener;

    private String mBoutiqueNameForReminder, bottomButtonText;

    private ScrollHelper mScrollHelper;
    private ScrollHelper peopleAlsoLikeScrollHelper;

    private CardView remainingTime;

    private Vibrator myVib;

    private TextView restTime, wishlistTextView;

    private RecyclerView ageSizePickerView;
    private ConstraintLayout ageSizePickerLayout;

    private RelativeLayout pincodeInfoLayout, promoLayout, rlVisualClues, productDetailsLayout, atcLayout, similarTag;

    private Button atcButton;

    private TextView sizeChartTextAgePicker;

    private TextView soldOutPrompt;

    private LinearLayout wishListIconLayout;

    private String boutiqueId, fromPlp, pdpTitle;

    private long boutiqueRestTime;

    private GestureDetectorCompat gestureDetectorCompat;

    private TextView seeAllPromo, seeSimilarTextView;
    private boolean showSizePicker;

    public CustomTextView pinCodeTextView, selectedSizeTextView, sizePickerDropdownTextView, deliveryToTextView;
    public CustomProgressbar progressBar;
    private int mProductId, canWishListFromIntent, quantity;

    private boolean isFromUpcoming;
    public RelativeLayout relativeLayout, deliveryMessageLayout;
    public UnScrollRecyclerView deliveryMessagesRecyclerView;

    private AttributionData localAttributionData;
    private String screenId;
    private String localAddFrom;
    private String localAddFromDetails;
    private Map<String, Object> localAttributionDataForScroll;


    private String plpNameForScrollEvent;
    private Trace pdpTrace;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pdpTrace = FirebasePerformance.startTrace("pdp_trace");

        screenId = ScreenIdGenerator.generate();

        ScreenTracker.onScreenCreated(screenId);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            int color = getResources().getColor(R.color.white);
            actionBar.p(new ColorDrawable(color));
        }

        // A value passed in the intent takes precedence; the stored preference is the fallback, so
        // a page opened from a recommendation keeps its own source.
        if (getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM") != null) {
            localAddFrom = getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM");
        } else {
            localAddFrom = AppPreferences.getInstance().getAddFrom();
        }

        localAttributionData = OrderAttributionHelper.getInstance().getCurrentAttributionData();

        // Same rule as the add-from source: the intent extra wins, otherwise the stored preference
        // is used.
        if (getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS") != null) {
            localAddFromDetails = getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS");
        } else {
            localAddFromDetails = AppPreferences.getInstance().getAddFromDetails();
        }

        bottomButtonText = getResources().getString(R.string.add_to_cart);

        FirebaseCrashlytics.getInstance().setCustomKey("ACTIVITY_NAME", this.getClass().getName());
        // A missing id yields -1, and that value is still sent to both product requests below, so
        // callers must supply the extra.
        mProductId = getIntent().getIntExtra("INTENT_EXTRA_ID", -1);
        pdpTitle = getIntent().getStringExtra("INTENT_EXTRA_TITLE");
        mBoutiqueNameForReminder = getIntent().getStringExtra("BOUTIQUE_NAME_FOR_REMINDER");
        // Defaults to 0 when absent, and quantity defaults to 1.
        canWishListFromIntent = getIntent().getIntExtra("canWishlist", 0);
        quantity = getIntent().getIntExtra("quantity", 1);
        boutiqueId = getIntent().getStringExtra("boutiqueId");
        fromPlp = getIntent().getStringExtra("fromPLP");
        // Missing category extras become the string "0", not null, so the price-hiding check below
        // always receives a non-null value.
        categoryId = String.valueOf(getIntent().getIntExtra("CATEGORY_ID", 0));
        subCategoryId = String.valueOf(getIntent().getIntExtra("SUB_CATEGORY_ID", 0));

        // Left null unless the extra is present.
        if (null != getIntent().getStringExtra("plp_name_for_scroll_event")) {
            plpNameForScrollEvent = getIntent().getStringExtra("plp_name_for_scroll_event");
        }

        pdpTrace.putAttribute("PRODUCT_ID", String.valueOf(mProductId));
        // The shared carousel state is kept only when this page was opened from a carousel; any
        // other entry starts from a cleared state.
        if (!getIntent().getBooleanExtra("FROM_CAROUSEL", false)) {
            CarouselStateHolder.getInstance().reset();
        }

        binding = in.zennobex.android.databinding.ActivityPdpBaselineBinding.inflate(getLayoutInflater(), contentContainer, true);
        contentContainer.setVisibility(View.VISIBLE);
        defaultContentView.setVisibility(View.GONE);
        // Disabled until the product detail response arrives.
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
        TextView maxPriceSymbol = header.findViewById(R.id.maxPriceSymbol);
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
        deliveryMessageLayout.setOnClickListener(this);
        sizePickerDropdownTextView = deliveryMessageLayout.findViewById(R.id.eddDropdownLabel);
        pinCodeTextView.setOnClickListener(this);
        deliveryMessagesRecyclerView = pincodeInfoLayout.findViewById(R.id.deliveryMessagesList);
        deliveryMessagesRecyclerView.setScrollingEnable(false);
        deliveryMessagesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Deferred with post so the runnable runs after the header has been laid out, once view
        // sizes are known; at this point in onCreate the header is not yet attached to the list.
        header.post(new PdpHeaderRunnable(this, 0));
        similarTag.setOnClickListener(this);

        wishListIconLayout.setOnClickListener(this);
        wishListIconLayout.setVisibility(View.VISIBLE);
        productDetailsLayout.setOnClickListener(this);
        atcButton.setOnClickListener(this);

        seeSimilarTextView = header.findViewById(R.id.see_similar_text);

        // The header must be added before the list gets an adapter, or older list implementations
        // reject header views; everything above it in the header is wired first.
        binding.productDetailList.addHeaderView(header);
        binding.productDetailList.setSmoothScrollbarEnabled(true);
        // Both add-to-cart buttons start hidden and are shown only once product data has loaded.
        binding.bottomBar.bottomButton.setVisibility(View.GONE);
        atcButton.setVisibility(View.GONE);

        mAdapter = new ProductDetailAdapter(this, this, mProductId);
        // The adapter flag and the local flag are set together and must stay in step.
        mAdapter.setShowSizePicker(true);
        showSizePicker = true;

        productDetailsTv.setText(getString(R.string.productDetails));
        binding.pdpToolbar.toolbarButton.setOnClickListener(new com.facebook.login.widget.d(this, 14));

        binding.productDetailList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // first case for main RV scrolling
                if (scrollState == 1) {
                    ProductDetailPageBaselineActivity activity = ProductDetailPageBaselineActivity.this;
                    if (!isScrollEventStarted(activity)) {
                        setScrollEventStarted(activity);
                        sendScrollEvent(activity);
                    }
                    // 2nd case first check for people also like carousel and then check for rv scrolling
                    if (!isPeopleAlsoLikeScrollEventStarted(activity) && isShowPeopleAlsoLikeCarousel(activity)) {
                        setPeopleAlsoLikeScrollEventStarted(activity);
                        sendPeopleAlsoLikeScrollEvent(activity);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        binding.productDetailList.setOnGroupClickListener(new PdpGroupClickListener(this));
        binding.scrollView.setOnScrollChangeListener(new androidx.core.view.inputmethod.b(this, 14));

        isFromUpcoming = getIntent().getBooleanExtra("isUpcoming", false);
        boutiqueRestTime = getIntent().getLongExtra("BOUTIQUE_REST_TIME", 0L);
        if (PreferenceHelper.shouldHidePrices(categoryId, subCategoryId)) {
            regularPrice.setVisibility(View.GONE);
            retailPrice.setVisibility(View.GONE);
        }
        // A failure while binding the size selector is logged and does not stop page setup.
        try {
            binding.sizeSelectLayout.sizeSelectContainer.setVisibility(View.INVISIBLE);
            bindSizeSelectViews(binding.sizeSelectLayout.sizeSelectContainer);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        // The promo and detail requests run in parallel; the loader stays visible until their
        // callbacks hide it.
        ProductApiFactory.getInstance().getProductPromos(mProductId, new ProductPromosCallback(this));
        binding.loaderView.setVisibility(View.VISIBLE);
        ErrorLogger.logCrashInfo(new CrashAnalyticsInfo(getClass().getName(), "ProductId", "" + mProductId));
        ProductApiFactory.getInstance().getProductDetail(mProductId, new ProductDetailCallback(this));

        // Upcoming products are marked ready right away instead of waiting for the detail
        // response.
        if (isFromUpcoming) {
            onPageComponentReady();
        }

        pageLoader.show();

        // The display size is read here but not used afterwards.
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);

        setScreenName(getString(R.string.segment_product_details));
        binding.bottomBar.bottomButton.setOnClickListener(this);
        gestureDetectorCompat = new GestureDetectorCompat(this, this);
        localAttributionDataForScroll = OrderAttributionHelper.getInstance()
                .getOrderAttributionSegmentParams();
        myVib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    /**
     * Listeners and adapters are detached before super.onDestroy so that views, fragments and
     * singletons do not keep references to this activity after it is gone.
     */
    @Override
    public final void onDestroy() {

        ScreenTracker.onScreenDestroyed(screenId);
        ClickActions.getInstance().clear();
        // The shared holder is released only if something is registered in it.
        if (ActivityStateHolder.getCurrent() != null) {
            ActivityStateHolder.release();
        }
        if (recommendedBoutiqueContainer != null) {
            recommendedBoutiqueContainer.setOnClickListener(null);
        }
        if (pdpImageHeaderLoopingAdapter != null) {
            pdpImageHeaderLoopingAdapter.setClickListener(null);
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
        // The fragment's callbacks are cleared before the reference is dropped, so a later
        // callback cannot reach this activity.
        if (enterPinCodeFragment != null) {
            enterPinCodeFragment.setPinCodeListener(null);
            enterPinCodeFragment.setDeliveryListener(null);
            enterPinCodeFragment = null;
        }
        // The same scroll listener instances that were added must be passed here, or they are not
        // removed.
        if (mHorizontalScrollRecyclerView != null) {
            mHorizontalScrollRecyclerView.r0(recyclerItemScrollListener);
        }
        if (peopleAlsoLikeHorizontalScrollView != null) {
            peopleAlsoLikeHorizontalScrollView.r0(peopleAlsoLikeRecyclerItemScrollListener);
        }
        if (seeAllPromo != null) {
            seeAllPromo.setOnClickListener(null);
        }
        pdpImageHeaderLoopingAdapter = null;
        mRecommendedProductsAdapter = null;
        peopleAlsoLikeRecommendedProductsAdapter = null;

        super.onDestroy();
    }

    /**
     * The scroll helpers are released when the window detaches, which can happen before or after
     * onDestroy.
     */
    @Override
    public final void onDetachedFromWindow() {
        if (mScrollHelper != null) {
            mScrollHelper.release();
        }
        if (peopleAlsoLikeScrollHelper != null) {
            peopleAlsoLikeScrollHelper.release();
        }

        super.onDetachedFromWindow();
    }

    /**
     * On a fling, both horizontal carousels stop their parents from intercepting touches, so the
     * vertical list does not take over a sideways swipe. Returning false leaves the event
     * unconsumed.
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
     * A new intent replaces the current one only for external or internal actions; the activity is
     * then recreated, so onCreate reads the new extras. Any other intent is ignored.
     */
    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("EXTERNAL_ACTION", false) ||
                intent.getBooleanExtra("INTERNAL_ACTION", false)) {
            setIntent(intent);
            recreate();
        }
    }

}
