/*
 * A horizontal product carousel: it inflates a title, a "see all" label and a horizontal
 * RecyclerView, and shows five placeholder tiles until real products arrive. bindCarousel must run
 * first: it stores the Carousel, sizes the tiles and registers a ScrollEventDataModel with
 * ScrollEventTracker. fetchProducts then requests products with the carousel's query parameters.
 * applyResponse replaces the placeholders, sets padding and height, and adds or removes a "see
 * all" footer tile. As tiles scroll into view, scroll callbacks add the brand, id and category
 * values of the seen products to the tracked event, and a gesture detector keeps ancestors from
 * taking over horizontal drags.
 */
package in.zennobex.android.components;

import dimens.DimensionUtils;

import scroll.RecyclerItemScrollListener;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import adapter.ProductCarouselAdapter;

import in.zennobex.android.databinding.LayoutProductsCarouselBinding;

import display.DisplayInfo;

import recycler.SpacingItemDecoration;

import in.zennobex.android.R;
import in.zennobex.android.api.factory.CarouselApiFactory;
import in.zennobex.android.api.model.ProductPlp;
import in.zennobex.android.api.response.ProductCarouselResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.model.Carousel;
import in.zennobex.android.model.ScrollEventDataModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import listener.CarouselClickListener;
import listener.CarouselRequestListener;

import overscroll.OverScrollHelper;

import tracking.ScrollEventTracker;
import tracking.ScrollTrackingHelper;

import retrofit2.Response;

import util.CommonUtils;
import in.zennobex.android.util.CrashLogger;
import util.ScreenInfo;

/**
 * The class is its own click listener for the footer and label, its own scroll-tracking callback,
 * and its own item touch listener, which feeds touches to a gesture detector.
 */
public class ProductsCarousel extends ConstraintLayout implements View.OnClickListener,
        RecyclerItemScrollListener.Callback, ScrollTrackingHelper.Callback, GestureDetector.OnGestureListener,
        RecyclerView.OnItemTouchListener {

    private static final String TAG = "ProductsCarousel";
    /**
     * Inflated in initView and attached to this view, so every view reference below is valid from
     * construction on.
     */
    private LayoutProductsCarouselBinding binding;
    /**
     * Position given to bindCarousel; passed to the adapter and to onSeeAllClick.
     */
    private int row;
    /**
     * Height of the RecyclerView computed in bindCarousel; applyResponse builds totalHeight from
     * it.
     */
    private int carouselHeight;
    private ProductCarouselAdapter productCarouselAdapter;
    private ProductCarouselResponse carouselResponse;
    private RecyclerItemScrollListener recyclerItemScrollListener;
    private ScrollTrackingHelper mScrollHelper;
    private CarouselRequestListener carouselRequestListener;
    private CarouselClickListener carouselClickListener;
    /**
     * One dip converted by DimensionUtils.applyDimension, cut to a whole number by the int cast
     * before being stored as a double.
     */
    private double DP;
    /**
     * Set when the footer tile is added, so repeated responses don't add a second one; cleared
     * when "see all" is hidden.
     */
    private boolean footerAdded;
    /**
     * Reported as "row" in initialScrollMap, plus one, so position 0 is sent as row 1.
     */
    private int mCarouselPosition;
    private String mFromScreen;
    private String section, funnelSection;
    private String mSortBar;
    private String mSortBarGroup;
    /**
     * Returned by getViewHeight; stays 0 until applyResponse runs.
     */
    private int totalHeight;
    private boolean isLoadedOnce;
    /**
     * When true, bindCarousel and applyResponse drop the 16 dp top padding.
     */
    private boolean hasCarouselAbove;
    private int finalHeight;
    private String screenId;
    private String mSortBy;
    private Carousel carousel;
    private ScrollEventDataModel mHorizontalScrollData;
    /**
     * Created lazily in bindCarousel; maps carousel id to its scroll data so that rebinding the
     * same carousel can reuse the registered event.
     */
    private HashMap<Long, ScrollEventDataModel> carouselScrollEvents;
    /**
     * Name of the event this view registered last; bindCarousel looks it up in the tracker to
     * decide whether earlier scroll data is still live.
     */
    private String scrollEventName = "";
    private GestureDetectorCompat gestureDetectorCompat;

    /**
     * Holds from_screen, row and total_tiles once a response is applied; merged into every map
     * that buildScrollExtras returns.
     */
    private HashMap<String, Object> initialScrollMap = new HashMap<>();

    /**
     * Each constructor calls initView, so the binding, adapter and listeners exist before any
     * setter runs.
     */
    public ProductsCarousel(Context context) {
        super(context);
        initView(context);
    }

    public ProductsCarousel(Context context, AttributeSet set) {
        super(context, set);
        initView(context);
    }

    public ProductsCarousel(Context context, AttributeSet set, int i) {
        super(context, set, i);
        initView(context);
    }

    /**
     * Builds the "see all" footer tile, 124 dp wide and as tall as a tile plus 2 DP; e.g. screen
     * width 1080, tileWidthFactor 0.4 and aspect ratio 0.8 give 432 / 0.8 = 540 px, plus 6 px when
     * DP is 3. Without a carousel, the inflated layout's own params are kept.
     */
    private View getFooter() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_carousel_see_all, binding.productsRecyclerView, false);

        if (carousel != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (124 * DisplayInfo.density), -2);
            double height = (int) (ScreenInfo.screenWidth * carousel.tileWidthFactor / carousel.tileImageAspectRatio);
            layoutParams.height = (int) (height + (2 * DP));
            layoutParams.gravity = Gravity.CENTER;
            v.setLayoutParams(layoutParams);
        }

        // onClick reacts only when the clicked view's id is carousel_see_all.
        v.setOnClickListener(this);
        return v;
    }

    /**
     * Left empty; RecyclerView.OnItemTouchListener requires it.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Shifts the reported position back by one, then rewrites the tracking map only when that
     * index is a real product: e.g. position 3 gives index 2, which is valid when there are at
     * least 3 products. The returned value is always 0.
     */
    @Override
    public int onTrackFirstVisibleItem(int firstVisibleItemPosition) {
        // mHorizontalScrollData is set together with mScrollHelper in bindCarousel, so the
        // mScrollHelper check also guards the dereference below.
        int tempFirst = firstVisibleItemPosition - 1;
        if (productCarouselAdapter != null && mScrollHelper != null && tempFirst >= 0 && tempFirst < productCarouselAdapter.getProductCount()) {
            HashMap<String, Object> trackingEventMap = mHorizontalScrollData.getTrackingHelper().getTrackingMap();
            trackingEventMap.remove("scrolled_height");

            // horizontal carousels report scrolled tiles instead of scrolled rows
            if (trackingEventMap.containsKey("scrolled_row")) {
                trackingEventMap.put("scrolled_tiles", trackingEventMap.get("scrolled_row"));
                trackingEventMap.remove("scrolled_row");
            }
        }
        return 0;
    }

    @Override
    public void onScrolled(int dx, int dy) {

    }

    /**
     * Event name for this carousel's scroll tracking, made from segmentEventName plus a string
     * resource; null when there is no carousel or no segmentEventName, which makes bindCarousel
     * skip tracking.
     */
    private String getSectionName() {
        if (carousel == null || carousel.segmentEventName == null) return null;
        return carousel.segmentEventName + getContext().getString(R.string.carousel_scrolled_postfix);
    }

    /**
     * Acts only when the first visible item moves past the furthest position recorded so far and
     * is still a product, so scrolling back adds nothing.
     */
    @Override
    public void onFirstVisibleItemChanged(int firstVisibleItemPosition) {

        getSectionName();

        if (mScrollHelper != null && productCarouselAdapter != null && firstVisibleItemPosition > mScrollHelper.getLastPosition() && firstVisibleItemPosition < productCarouselAdapter.getProductCount()) {
            // The stored last position is exclusive: e.g. last 2, new first visible 4, 10 products
            // gives last 5, so collectProductValues reads indices up to 4.
            mScrollHelper.setLastPosition(firstVisibleItemPosition + 1);
            try {
                // Passes the first position as fromIndex and the last position as toIndex, so the
                // products from the first position up to the last one seen are added along with
                // initialScrollMap.
                mHorizontalScrollData.addAllExtraEventData(buildScrollExtras(mScrollHelper.getFirstPosition(), mScrollHelper.getLastPosition()));
            } catch (Exception e) {
                // Failures while building extras are only logged, so scroll handling continues.
                CrashLogger.logException(e);
            }
        }
    }

    @Override
    public void onScrollStarted() {

    }

    /**
     * When the footer tile comes into view, the header "see all" label fades to transparent over
     * 100 ms; any other visible item makes it opaque again at once.
     */
    @Override
    public void onItemVisible(int visibleItem) {
        if (productCarouselAdapter != null) {
            if (productCarouselAdapter.isFooterPosition(visibleItem)) {
                binding.seeAllText.animate().alpha(0f).setDuration(100).setInterpolator(new AccelerateInterpolator()).start();
            } else {
                binding.seeAllText.setAlpha(1.0f);
            }
        }
    }

    /**
     * Calls onSeeAllClick only when the title is showing, a listener is set and the carousel has a
     * non-empty actionUri; the clicked view must carry a tag, because its toString is passed on.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.carousel_see_all) {
            if (binding.titleText.getVisibility() == VISIBLE &&
                    carouselClickListener != null && (carousel != null && !TextUtils.isEmpty(carousel.actionUri))) {
                carouselClickListener.onSeeAllClick(
                        carousel,
                        view.getTag().toString(),
                        row);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The tracking helper is released before the view leaves the window; bindCarousel creates
        // or reuses one on the next bind.
        if (mScrollHelper != null) {
            mScrollHelper.release();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Order matters: the binding exists before its views are configured, and DP is computed before
     * the 12 dp item spacing uses it.
     */
    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = LayoutProductsCarouselBinding.inflate(inflater, this, true);
        DP = (int) DimensionUtils.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, 1);
        // screenId is still null while a constructor runs, so setScreenId forwards the real value
        // to the adapter later.
        productCarouselAdapter = new ProductCarouselAdapter(new WeakReference<>(context), screenId);
        // Five placeholder products fill the row until applyResponse replaces them.
        productCarouselAdapter.items = getDummyProducts();
        productCarouselAdapter.notifyDataSetChanged();
        binding.productsRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.productsRecyclerView.addItemDecoration(new SpacingItemDecoration((int) (12 * DP), 0, true));
        OverScrollHelper.setUp(binding.productsRecyclerView, 1);
        binding.productsRecyclerView.setAdapter(productCarouselAdapter);
        // Scroll callbacks from the RecyclerView come back to this view through
        // RecyclerItemScrollListener.Callback.
        recyclerItemScrollListener = new RecyclerItemScrollListener(this);
        binding.productsRecyclerView.addOnScrollListener(recyclerItemScrollListener);
        binding.seeAllText.setOnClickListener(this);
        gestureDetectorCompat = new GestureDetectorCompat(getContext(), this);
        binding.productsRecyclerView.addOnItemTouchListener(this);
    }

    /**
     * Requires a bound carousel, since carousel.queryParams is read at once. The carousel is
     * captured so that a response arriving after a rebind to another carousel is not shown here;
     * the listener still receives it under the id that was requested.
     */
    public void fetchProducts() {
        final Carousel requested = carousel;
        HashMap<String, Object> filterHashMap = new HashMap<>();
        filterHashMap.putAll(CommonUtils.getQueryMap(carousel.queryParams));
        CarouselApiFactory
                .getInstance()
                .getProductCarousel(filterHashMap, new HSRetrofitCallback<ProductCarouselResponse>() {
                    @Override
                    public void onResponse(Response<ProductCarouselResponse> response) {
                        // Responses that are unsuccessful, empty or fail isSuccessAction change
                        // nothing, so the placeholders stay.
                        if (response != null && response.isSuccessful() && response.body() != null &&
                                CommonUtils.isSuccessAction(response.body().action)) {
                            if (carousel == requested) {
                                ProductsCarousel.this.applyResponse(response.body(), true);
                            }
                            if (carouselRequestListener != null) {
                                // The response is applied to this view, while it still shows the
                                // requested carousel, before the listener hears of it.
                                carouselRequestListener.onCarouselLoaded(requested.id, response.body());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failed request hides the whole carousel.
                        setVisibility(GONE);
                    }
                });
    }

    /**
     * Puts the five placeholder tiles back, e.g. before the view is reused for another carousel.
     */
    public void resetProducts() {
        if (productCarouselAdapter != null) {
            productCarouselAdapter.items = getDummyProducts();
            productCarouselAdapter.notifyDataSetChanged();
        }
    }

    public void setCarouselClickListener(CarouselClickListener carouselClickListener) {
        this.carouselClickListener = carouselClickListener;
    }

    public void setCarouselPosition(int mCarouselPosition) {
        this.mCarouselPosition = mCarouselPosition;
    }

    public void setCarouselRequestListener(CarouselRequestListener carouselRequestListener) {
        this.carouselRequestListener = carouselRequestListener;
    }

    public void setFromScreen(String mFromScreen) {
        this.mFromScreen = mFromScreen;
    }

    public void setFunnelSection(String funnelSection) {
        this.funnelSection = funnelSection;
    }

    /**
     * Each call returns five new ProductPlp objects with quantity 1 and their other fields left as
     * the class creates them.
     */
    public List<ProductPlp> getDummyProducts() {
        List<ProductPlp> products = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ProductPlp plp = new ProductPlp();
            plp.quantity = 1;
            products.add(plp);
        }
        return products;
    }

    public int getViewHeight() {
        return totalHeight;
    }

    public void setHasCarouselAbove(boolean hasCarouselAbove) {
        this.hasCarouselAbove = hasCarouselAbove;
    }

    public void setLoadedOnce(boolean loadedOnce) {
        isLoadedOnce = loadedOnce;
    }

    /**
     * The adapter was built in initView before any screen id was known, so the value is forwarded
     * to it here.
     */
    public void setScreenId(String screenId) {
        this.screenId = screenId;
        if (productCarouselAdapter != null) {
            productCarouselAdapter.setScreenId(screenId);
        }
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSortBar(String mSortBar) {
        this.mSortBar = mSortBar;
    }

    public void setSortBarGroup(String mSortBarGroup) {
        this.mSortBarGroup = mSortBarGroup;
    }

    public void setSortBy(String mSortBy) {
        this.mSortBy = mSortBy;
    }

    /**
     * Reads one field of each product in the half-open range [fromIndex, toIndex). Null or empty
     * strings and zero ids are skipped, and the set drops duplicates: three tiles with brands A,
     * A, B give {A, B}. An unknown key gives an empty set.
     */
    public final Set<String> collectProductValues(int fromIndex, int toIndex, String key) {
        Set<String> valSet = new HashSet<>();
        for (int tempIndex = fromIndex; tempIndex < toIndex; tempIndex++) {
            switch (key) {
                case "brandNames":
                    if (productCarouselAdapter.getItem(tempIndex).brandName != null && !TextUtils.isEmpty(productCarouselAdapter.getItem(tempIndex).brandName)) {
                        valSet.add(productCarouselAdapter.getItem(tempIndex).brandName);
                    }
                    break;
                case "productId":
                    if (productCarouselAdapter.getItem(tempIndex).id != 0) {
                        valSet.add(String.valueOf(productCarouselAdapter.getItem(tempIndex).id));
                    }
                    break;
                case "categoryName":
                    if (productCarouselAdapter.getItem(tempIndex).categoryName != null && !TextUtils.isEmpty(productCarouselAdapter.getItem(tempIndex).categoryName)) {
                        valSet.add(productCarouselAdapter.getItem(tempIndex).categoryName);
                    }
                    break;
                case "subCategoryName":
                    if (productCarouselAdapter.getItem(tempIndex).subCategoryName != null && !TextUtils.isEmpty(productCarouselAdapter.getItem(tempIndex).subCategoryName)) {
                        valSet.add(productCarouselAdapter.getItem(tempIndex).subCategoryName);
                    }
                    break;
                case "productTypeName":
                    if (productCarouselAdapter.getItem(tempIndex).productTypeName != null && !TextUtils.isEmpty(productCarouselAdapter.getItem(tempIndex).productTypeName)) {
                        valSet.add(productCarouselAdapter.getItem(tempIndex).productTypeName);
                    }
                    break;
            }
        }
        return valSet;
    }

    /**
     * Collects each product attribute only when the adapter has items and toIndex is within them;
     * each non-empty set becomes a list under its event key. Errors are logged, and
     * initialScrollMap is merged in either way, so even a rejected range returns from_screen, row
     * and total_tiles.
     */
    public final HashMap<String, Object> buildScrollExtras(int fromIndex, int toIndex) {
        HashMap<String, Object> recordMap = new HashMap<>();
        try {
            if (productCarouselAdapter != null && productCarouselAdapter.items.size() > 0 && toIndex <= productCarouselAdapter.items.size()) {
                Set<String> brandNames = collectProductValues(fromIndex, toIndex, "brandNames");
                if (brandNames.size() > 0) {
                    recordMap.put("brand", new ArrayList<>(brandNames));
                }

                Set<String> productIds = collectProductValues(fromIndex, toIndex, "productId");
                if (productIds.size() > 0) {
                    recordMap.put("product_id", new ArrayList<>(productIds));
                }

                Set<String> categoryNames = collectProductValues(fromIndex, toIndex, "categoryName");
                if (categoryNames.size() > 0) {
                    recordMap.put("category", new ArrayList<>(categoryNames));
                }

                Set<String> subCategoryNames = collectProductValues(fromIndex, toIndex, "subCategoryName");
                if (subCategoryNames.size() > 0) {
                    recordMap.put("subcategory", new ArrayList<>(subCategoryNames));
                }

                Set<String> productTypes = collectProductValues(fromIndex, toIndex, "productTypeName");
                if (productTypes.size() > 0) {
                    recordMap.put("product_type", new ArrayList<>(productTypes));
                }
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        if (initialScrollMap != null && initialScrollMap.size() > 0) {
            recordMap.putAll(initialScrollMap);
        }
        return recordMap;
    }

    /**
     * Section and funnel section must be set before this call, because they are copied to the
     * adapter here. The view must already have layout params, since their height is set to
     * WRAP_CONTENT, which also undoes the zero height applyResponse sets for an empty result.
     */
    public void bindCarousel(Carousel carousel, int carouselPosition) {
        this.carousel = carousel;
        this.row = carouselPosition;
        if (productCarouselAdapter != null) {
            productCarouselAdapter.setFunnelSection(funnelSection);
            productCarouselAdapter.setSection(section);
        }

        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        if (productCarouselAdapter != null && carousel != null) {
            productCarouselAdapter.setTileImageAspectRatio(carousel.tileImageAspectRatio);
        }
        // At density 2.625 the top padding is 42 px; the bottom value casts density to int before
        // multiplying, giving 2 * 8 = 16 px.
        int topPadding = hasCarouselAbove ? 0 : (int) (DisplayInfo.density * 16);
        binding.rootContainer.setPadding(0, topPadding, 0, (int) DisplayInfo.density * 8);
        // The carousel must be non-null from here on, since its fields are read directly.
        binding.titleText.setText(this.carousel.title);

        // Hidden until applyResponse knows whether more records exist than are shown.
        binding.seeAllText.setVisibility(GONE);

        int tileHeight = (int) (ScreenInfo.screenWidth * carousel.tileWidthFactor / carousel.tileImageAspectRatio);
        // The RecyclerView gets the tile height plus 36 DP: 540 px tiles with DP 3 give 648 px,
        // stored as carouselHeight.
        carouselHeight = binding.productsRecyclerView.getLayoutParams().height = (int) (tileHeight + 36 * DP);
        setVisibility(VISIBLE);
        binding.titleText.setTextColor(getResources().getColor(R.color.blackish_gray));
        productCarouselAdapter.setTileImageAspectRatio(this.carousel.tileImageAspectRatio);
        productCarouselAdapter.setTileWidthFactor(this.carousel.tileWidthFactor);
        productCarouselAdapter.setRow(this.row);
        String prevSectionName;
        // Without an event name no tracking is set up, and mScrollHelper keeps whatever value it
        // had.
        if ((prevSectionName = getSectionName()) == null || this.carousel == null) return;
        if (carouselScrollEvents == null) carouselScrollEvents = new HashMap<>();
        if (carouselScrollEvents.get(this.carousel.id) != null) {
            // reuse the existing scroll data while its event is still registered with the tracker
            boolean carouselInstanceUpdated = true;
            // The tracker's lists are searched case-insensitively for the name this view
            // registered last; a match means the stored data and its helper are still live, so
            // both are reused.
            List<List<ScrollEventDataModel>> scrollEventsList = ScrollEventTracker.getInstance().getScrollEvents();
            for (int indx = 0; indx < scrollEventsList.size(); indx++) {
                List<ScrollEventDataModel> tempModelList = scrollEventsList.get(indx);
                for (int mindx = 0; mindx < tempModelList.size(); mindx++) {
                    if (tempModelList.get(mindx).getEventName().equalsIgnoreCase(scrollEventName)) {
                        carouselInstanceUpdated = false;
                        break;
                    }
                }
                if (!carouselInstanceUpdated) break;
            }
            if (!carouselInstanceUpdated) {
                mHorizontalScrollData = carouselScrollEvents.get(this.carousel.id);
                mScrollHelper = mHorizontalScrollData.getTrackingHelper();
                return;
            }
        }
        // No live event was found, so a new horizontal helper reporting under scrolled_tiles is
        // created, registered with the tracker and stored under the carousel id for later binds.
        mScrollHelper = new ScrollTrackingHelper(this);
        mScrollHelper.setTrackingEnabled(true);
        mScrollHelper.setHorizontal(true);
        mScrollHelper.setScrollKey("scrolled_tiles");
        mHorizontalScrollData = new ScrollEventDataModel(prevSectionName, mScrollHelper);
        scrollEventName = prevSectionName;
        ScrollEventTracker.getInstance().addScrollEvent(mHorizontalScrollData);
        carouselScrollEvents.put(this.carousel.id, mHorizontalScrollData);
    }

    /**
     * With applyOnlyOnce true the row scrolls back to its first tile. A null or empty record list
     * animates the view down to zero height with no padding; otherwise the records become the
     * adapter's items.
     */
    public void applyResponse(ProductCarouselResponse response, boolean applyOnlyOnce) {
        if (applyOnlyOnce) binding.productsRecyclerView.scrollToPosition(0);
        this.carouselResponse = response;
        isLoadedOnce = true;

        if (carouselResponse == null || carouselResponse.records == null ||
                carouselResponse.records.size() <= 0) {
            // beginDelayedTransition with a null transition uses the default AutoTransition to
            // animate the height change that follows.
            TransitionManager.beginDelayedTransition(this, null);
            binding.rootContainer.setPadding(0, 0, 0, 0);
            totalHeight = carouselHeight;
            getLayoutParams().height = 0;
            return;
        }

        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        int topPadding = hasCarouselAbove ? 0 : (int) DisplayInfo.density * 16;
        binding.rootContainer.setPadding(0, topPadding, 0, (int) DisplayInfo.density * 8);
        // totalHeight is the row plus its padding: 648 px with density 3 and no carousel above
        // gives 648 + 48 + 24 = 720.
        totalHeight = carouselHeight + (hasCarouselAbove ? 0 : (int) DisplayInfo.density * 16) + (int) DisplayInfo.density * 8;

        if (productCarouselAdapter == null) {
            productCarouselAdapter = new ProductCarouselAdapter(new WeakReference<>(getContext()), screenId);
        }

        productCarouselAdapter.setRow(this.row);

        productCarouselAdapter.setReloadable(carousel != null && carousel.isReloadable);
        // Reads carousel without a null check, so a bound carousel is required here too.
        productCarouselAdapter.setTileWidthFactor(carousel.tileWidthFactor);
        productCarouselAdapter.items = carouselResponse.records;
        productCarouselAdapter.notifyDataSetChanged();

        // Filled only when bindCarousel registered tracking; total_tiles counts the products in
        // the adapter.
        if (mHorizontalScrollData != null) {
            initialScrollMap.put("from_screen", mFromScreen);
            initialScrollMap.put("row", mCarouselPosition + 1);
            initialScrollMap.put("total_tiles", productCarouselAdapter.getProductCount());
            mHorizontalScrollData.addAllExtraEventData(initialScrollMap);
        }

        binding.productsRecyclerView.setVisibility(VISIBLE);
        // "See all" shows only when the server has more records than it sent and there is
        // somewhere to go, e.g. totalRecords 40 and feedSize 10 with a non-empty actionUri.
        boolean showSeeAll = carouselResponse.totalRecords > carouselResponse.feedSize && carousel != null &&
                !TextUtils.isEmpty(carousel.actionUri);
        binding.seeAllText.setVisibility(showSeeAll ? VISIBLE : GONE);
        if (showSeeAll) {
            if (!footerAdded) {
                footerAdded = true;
                productCarouselAdapter.addFooter(getFooter());
            }
        } else {
            // The flag is cleared so the footer can be added again if a later response needs it.
            footerAdded = false;
            if (productCarouselAdapter.footerCount > 0) {
                productCarouselAdapter.removeFooter();
            }
        }

        binding.seeAllText.setText(R.string.see_all);
    }

    /**
     * Every touch reaches the gesture detector, and returning false leaves the RecyclerView to
     * handle the touch itself.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetectorCompat != null) {
            gestureDetectorCompat.onTouchEvent(e);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Once a fling is detected, the parent and its ancestors are told not to intercept, so the
        // RecyclerView keeps the gesture; returning false does not consume it.
        if (binding.productsRecyclerView != null && binding.productsRecyclerView.getParent() != null) {
            binding.productsRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Same as onFling: a detected scroll stops ancestors from intercepting the rest of the
        // gesture.
        if (binding.productsRecyclerView != null && binding.productsRecyclerView.getParent() != null) {
            binding.productsRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Left empty; ScrollTrackingHelper.Callback requires it.
     */
    @Override
    public void onScrollStopped() {

    }

    /**
     * Left empty; ScrollTrackingHelper.Callback requires it.
     */
    @Override
    public void onSectionCompleted(int x, String sectionCompleted) {

    }
}
