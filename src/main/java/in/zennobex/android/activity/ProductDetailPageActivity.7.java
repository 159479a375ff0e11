package in.zennobex.android.activity;

import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import in.zennobex.android.R;
import in.zennobex.android.abtest.AbTestManager;
import in.zennobex.android.abtest.AbTestVariant;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.adapter.PdpImageHeaderLoopingAdapter;
import in.zennobex.android.adapter.ProductDetailAdapter;
import in.zennobex.android.adapter.RecommendedProductsAdapter;
import in.zennobex.android.api.factory.ProductApiFactory;
import in.zennobex.android.api.factory.RecommendationApiFactory;
import in.zennobex.android.application.AddFromTracker;
import in.zennobex.android.application.PdpDataHolder;
import in.zennobex.android.attribution.AttributionData;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.util.ScreenIdGenerator;
import in.zennobex.android.components.carousel.AutoScrollPager;
import in.zennobex.android.core.util.ClickTypeUtils;
import in.zennobex.android.databinding.ProductDetailBinding;
import in.zennobex.android.db.PreferenceHelper;
import in.zennobex.android.fragment.EnterPinCodeFragment;
import in.zennobex.android.helper.ScrollHelper;
import in.zennobex.android.interfaces.CartActionListener;
import in.zennobex.android.listener.HorizontalScrollListener;
import in.zennobex.android.model.CrashAnalyticsInfo;
import in.zennobex.android.util.ClickActions;
import in.zennobex.android.util.ErrorLogger;
import in.zennobex.android.util.ui.CarouselTracker;
import java.util.HashMap;
import java.util.Map;

@Deprecated(since = "Old PDP flow and needs to be removed after final testing")
public class ProductDetailPageActivity extends BaseActivity implements View.OnClickListener, ClickActions.CarouselListener, CartActionListener, HorizontalScrollListener.HorizontalScrollCallback, ScrollHelper.OnSizeSelectedListener, GestureDetector.OnGestureListener, RecyclerView.r {

    private TextView soldOutPrompt;
    private TextView soldOutBadge;
    private ProductDetailAdapter mAdapter;
    private TextView productName;
    private TextView seeSimilarTextView;
    private TextView sizeChartTextAgePicker;
    private TextView regularPrice;
    private TextView retailPrice;
    private TextView wishlistTextView;
    private TextView seeAllPromo;
    private RadioGroup mPoints;
    private int mProductId;
    private String mBoutiqueNameForReminder;
    private RecyclerView mHorizontalScrollRecyclerView;
    private TextView restTime;
    private CardView remainingTime;
    private AutoScrollPager autoScrollPager;
    private ScrollHelper mScrollHelper;
    private int canWishListFromIntent;
    private int quantity;
    private RecommendedProductsAdapter mRecommendedProductsAdapter;
    private GestureDetectorCompat gestureDetectorCompat;
    private RelativeLayout promoLayout;
    private EnterPinCodeFragment enterPinCodeFragment;
    private String boutiqueId;
    private long boutiqueRestTime;
    private LinearLayout wishListIconLayout;
    private CardView recommendedBoutiqueContainer;
    private ImageView wishListIcon;
    private RelativeLayout similarTag;
    private String localAddFrom;
    private String localAddFromDetails;
    private ConstraintLayout ageSizePickerLayout;
    private RecyclerView ageSizePickerView;
    private Vibrator myVib;

    private String bottomButtonText;
    private String screenId;

    private PdpImageHeaderLoopingAdapter pdpImageHeaderLoopingAdapter;
    private String fromPlp;
    private RecyclerView peopleAlsoLikeHorizontalScrollView;
    private RecommendedProductsAdapter peopleAlsoLikeRecommendedProductsAdapter;
    private HorizontalScrollListener peopleAlsoLikeRecyclerItemScrollListener;
    private HorizontalScrollListener recyclerItemScrollListener;
    private AttributionData localAttributionData;
    private boolean isFromUpcoming;
    private ScrollHelper peopleAlsoLikeScrollHelper;
    private ProductDetailBinding binding;
    private String pdpTitle;
    private boolean showPeopleAlsoLikeCarousel;
    private int totalRecosRequired;
    private int recoCounter;
    private Map<String, Object> localAttributionDataForScroll;
    private String plpNameForScrollEvent;
    private String mScreenName;
    private Trace pdpTrace;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        pdpTrace = FirebasePerformance.startTrace("pdp_trace");

        screenId = ScreenIdGenerator.generate();

        ClickTypeUtils.onScreenCreated(screenId);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            int color = getResources().getColor(R.color.white);
            actionBar.p(new ColorDrawable(color));
        }
        // An extra from a product recommendation wins over the shared AddFromTracker value, so
        // opening one product page from another keeps the add-from source it was given.
        if(getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM") != null) {
            localAddFrom = getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM");
        }
        else {
            localAddFrom = AddFromTracker.getInstance().getAddFrom();
        }
        localAttributionData = OrderAttributionHelper.getInstance().getCurrentAttributionData();
        // Same rule as for localAddFrom: the intent extra wins, else the tracker's current details
        // are used.
        if(getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS") != null) {
            localAddFromDetails = getIntent().getStringExtra("FROM_PRODUCT_RECO_PDP_ADD_FROM_DETAILS");
        }
        else {
            localAddFromDetails = AddFromTracker.getInstance().getAddFromDetails();
        }
        bottomButtonText = getResources().getString(R.string.add_to_cart);
        FirebaseCrashlytics.getInstance().setCustomKey("ACTIVITY_NAME", this.getClass().getName());

        // -1 marks a missing product id; it is still passed to the adapter and to every API call
        // below.
        mProductId = getIntent().getIntExtra("INTENT_EXTRA_ID", -1);

        pdpTitle = getIntent().getStringExtra("INTENT_EXTRA_TITLE");

        mBoutiqueNameForReminder = getIntent().getStringExtra("BOUTIQUE_NAME_FOR_REMINDER");
        canWishListFromIntent = getIntent().getIntExtra("canWishlist", 0);
        // Quantity defaults to 1 when the intent gives none.
        quantity = getIntent().getIntExtra("quantity", 1);
        boutiqueId = getIntent().getStringExtra("boutiqueId");
        fromPlp = getIntent().getStringExtra("fromPLP");
        // Missing category ids become the string "0", which is then passed to
        // PreferenceHelper.shouldHidePrices.
        categoryId = getIntent().getIntExtra("CATEGORY_ID", 0) + "";
        subCategoryId = getIntent().getIntExtra("SUB_CATEGORY_ID", 0) + "";
        if(getIntent().getStringExtra("plp_name_for_scroll_event") != null) {
            plpNameForScrollEvent = getIntent().getStringExtra("plp_name_for_scroll_event");
        }
        pdpTrace.putAttribute("PRODUCT_ID", mProductId + "");


        // The carousel tracker is kept only when coming from a carousel; any other entry starts it
        // fresh.
        if(!getIntent().getBooleanExtra("FROM_CAROUSEL", false)) {
            CarouselTracker.getInstance().reset();
        }
        LayoutInflater inflater = getLayoutInflater();
        // The binding is attached straight into contentFrame, so the frame is shown and the
        // loading view hidden at once, while loadingIndicator below covers the wait for the
        // product data.
        binding = ProductDetailBinding.inflate(inflater, contentFrame, true);
        contentFrame.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);

        // The list stays disabled while the adapter is in its loading state.
        binding.productList.setEnabled(false);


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
        TextView maxPriceSymbol = headerView.findViewById(R.id.maxPriceSymbol);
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
        wishListIconLayout.setOnClickListener(this);
        wishListIconLayout.setVisibility(View.VISIBLE);
        seeSimilarTextView = headerView.findViewById(R.id.see_similar_text);

        // The header has to be added to the list before any adapter is set on it.
        binding.productList.addHeaderView(headerView);
        binding.productList.setSmoothScrollbarEnabled(true);

        // Both footer buttons stay hidden until product detail arrives.
        binding.footerButtons.addToCart.setVisibility(View.GONE);
        binding.footerButtons.buyNow.setVisibility(View.GONE);
        mAdapter = new ProductDetailAdapter(this, this, mProductId);
        mAdapter.setLoading(true);
        binding.productList.setOnGroupClickListener(new ProductDetailGroupClickListener(this));
        binding.productList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged (AbsListView view, int scrollState) {
                // State 1 is a touch scroll. The first drag starts both recommendation scroll
                // events even if neither footer is on screen yet, and the started flags stop any
                // later drag from starting them again.
                if(scrollState == 1) {
                    if(!ProductDetailPageActivity.this.isScrollEventStarted(ProductDetailPageActivity.this)) {
                        ProductDetailPageActivity.this.startRecommendationScroll(ProductDetailPageActivity.this);
                        ProductDetailPageActivity.this.markScrollEventStarted(ProductDetailPageActivity.this);
                    }
                    if(!ProductDetailPageActivity.this.isPeopleAlsoLikeScrollEventStarted(ProductDetailPageActivity.this) && ProductDetailPageActivity.this.isShowPeopleAlsoLikeCarousel(ProductDetailPageActivity.this)) {
                        ProductDetailPageActivity.this.startPeopleAlsoLikeScroll(ProductDetailPageActivity.this);
                        ProductDetailPageActivity.this.markPeopleAlsoLikeScrollEventStarted(ProductDetailPageActivity.this);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                for(int i = 0; i < view.getChildCount(); i++) {
                    // Only counts as the similar products footer coming into view when all but two
                    // rows are visible and a child row carries the similar product tag; the
                    // started check keeps the start call to one per screen.
                    if(visibleItemCount == totalItemCount - 2 && view.getChildAt(i) != null && view.getChildAt(i).getTag(R.id.reco_similar_product) != null && view.getChildAt(i).getTag(R.id.reco_similar_product).equals(ProductDetailPageActivity.this.getString(R.string.reco_similar_product)) && !ProductDetailPageActivity.this.isScrollEventStarted(ProductDetailPageActivity.this)){
                        ProductDetailPageActivity.this.startRecommendationScroll(ProductDetailPageActivity.this);
                        ProductDetailPageActivity.this.markScrollEventStarted(ProductDetailPageActivity.this);
                    }
                    // Same rule for the people also like footer, but with three rows held back,
                    // since that footer is added before the similar products footer and so sits
                    // one row higher.
                    if(visibleItemCount == totalItemCount - 3 && ProductDetailPageActivity.this.isShowPeopleAlsoLikeCarousel(ProductDetailPageActivity.this) && view.getChildAt(i) != null && view.getChildAt(i).getTag(R.id.people_also_like_reco_similar_product) != null && view.getChildAt(i).getTag(R.id.people_also_like_reco_similar_product).equals(ProductDetailPageActivity.this.getString(R.string.people_also_like_reco_similar_product)) && !ProductDetailPageActivity.this.isPeopleAlsoLikeScrollEventStarted(ProductDetailPageActivity.this)){
                        ProductDetailPageActivity.this.startPeopleAlsoLikeScroll(ProductDetailPageActivity.this);
                        ProductDetailPageActivity.this.markPeopleAlsoLikeScrollEventStarted(ProductDetailPageActivity.this);
                    }
                }
            }
        });
        isFromUpcoming = getIntent().getBooleanExtra("isUpcoming", false);
        boutiqueRestTime = getIntent().getLongExtra("BOUTIQUE_REST_TIME", 0);

        if (PreferenceHelper.shouldHidePrices(categoryId, subCategoryId)){
            regularPrice.setVisibility(View.GONE);
            retailPrice.setVisibility(View.GONE);
        }
        // A failure while binding the size picker is logged and does not stop the page from
        // loading.
        try {
            binding.sizeSelectContainer.sizeSelectLayout.setVisibility(View.INVISIBLE);
            bindSizeSelectViews(binding.sizeSelectContainer.sizeSelectLayout);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        ProductApiFactory.getInstance().getProductPromos(mProductId, new ProductPromosListener(this));
        binding.loadingIndicator.setVisibility(View.VISIBLE);
        // The product id is logged to the crash reports before the detail request, so crashes
        // during loading carry it.
        CrashAnalyticsInfo crashAnalyticsInfoPDP = new CrashAnalyticsInfo(this.getClass().getName(), "ProductId", mProductId + "");
        ErrorLogger.log(crashAnalyticsInfoPDP);
        ProductApiFactory.getInstance().getProductDetail(mProductId, new ProductDetailApiListener(this));

        // Upcoming products skip every recommendation request and only show the upcoming state.
        if(isFromUpcoming == false) {
            String productId = String.valueOf(mProductId);
            boolean startRecoSectionWithRecoFlow = true;
            Map<String,AbTestVariant> mapOfVariant = AbTestManager.getInstance().getVariants();
            // Reco flow stays on unless variants exist, the baseline key is absent and the section
            // visibility key is present. A null or empty variant map keeps the reco flow.
            if(mapOfVariant != null && mapOfVariant.size() > 0 && !mapOfVariant.containsKey("pdprecosectionvisibility_baseline") && mapOfVariant.containsKey("pdprecosectionvisibility_recosectionvisibility")) {
                startRecoSectionWithRecoFlow = false;
            }
            if (startRecoSectionWithRecoFlow) {
                // One reco response is expected on this path; recoCounter starts at 0 and counts
                // the responses as they arrive.
                totalRecosRequired = 1;
                recoCounter = 0;
                HashMap<String,Object> map = new HashMap<>();
                // A carousel origin is sent as "others", and so is a null or empty fromPlp; any
                // other value goes to the API as given.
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
                // The boutique id is only sent when the product was opened from a boutique listing
                // and the id is non-empty; equalsIgnoreCase on the literal also covers a null
                // fromPlp.
                if("boutique".equalsIgnoreCase(fromPlp) && !TextUtils.isEmpty(boutiqueId)) {
                    map.put("boutiqueId",boutiqueId);
                }

                RecommendationApiFactory.getInstance().getProductRecommendations(mProductId, map, new ProductRecommendationsListener(this));
                // This runs in onCreate, so showPeopleAlsoLikeCarousel still holds the field
                // default unless a call above has set it. The people also like footer is added
                // before the similar products footer, so it always lists above it.
                if (showPeopleAlsoLikeCarousel) {
                    RecommendationApiFactory.getInstance().getCollaborativeProductRecommendations(mProductId, new PeopleAlsoLikeRecommendationsListener(this));
                    binding.productList.addFooterView(createPeopleAlsoLikeFooter());
                }
                binding.productList.addFooterView(createSimilarProductsFooter());
            }
            else {
                // mScreenName is sent here before setScreenName below runs.
                RecommendationApiFactory.getInstance().getRecommendationSectionResponse(mScreenName, productId, new RecommendationSectionListener(this));
            }
        }
        else {
            showUpcomingProduct();
        }

        screenHelper.refresh();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        setScreenName(getString(R.string.segment_product_details));

        binding.footerButtons.addToCart.setOnClickListener(this);
        binding.footerButtons.buyNow.setOnClickListener(this);

        gestureDetectorCompat = new GestureDetectorCompat(this, this);

        // The attribution params are stored once here, so later scroll events use the values from
        // when the page opened.
        localAttributionDataForScroll = OrderAttributionHelper.getInstance().getOrderAttributionSegmentParams();
        myVib = (Vibrator) getSystemService(VIBRATOR_SERVICE);

    }


    @Override
    public final void onDestroy() {
        ClickTypeUtils.onScreenDestroyed(screenId);

        // The shared click and data holders are cleared when the screen closes so no state from
        // this product carries over into the next page.
        ClickActions.getInstance().clear();

        if (PdpDataHolder.getInstance() != null) {
            PdpDataHolder.clear();

        }
        // Listeners, adapters and scroll listeners are dropped so the views and singletons keep no
        // reference to this activity after it is destroyed.
        if(recommendedBoutiqueContainer != null) {
            recommendedBoutiqueContainer.setOnClickListener(null);
        }
        if(pdpImageHeaderLoopingAdapter != null) {
            pdpImageHeaderLoopingAdapter.setImpressionList(null);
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
        // The pin code dialog's listeners point back at this activity, so they are cleared and the
        // reference is dropped.
        if(enterPinCodeFragment != null) {
            enterPinCodeFragment.setPinCodeListener(null);
            enterPinCodeFragment.setOnDismissListener(null);
            enterPinCodeFragment = null;
        }
        if(mHorizontalScrollRecyclerView != null) {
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
        // The scroll helpers are released when the window detaches, which is separate from
        // onDestroy.
        if (mScrollHelper != null) {
            mScrollHelper.release();
        }
        if(peopleAlsoLikeScrollHelper != null) {
            peopleAlsoLikeScrollHelper.release();
        }
        super.onDetachedFromWindow();
    }
}
