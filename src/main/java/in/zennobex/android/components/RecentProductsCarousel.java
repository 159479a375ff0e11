/*
 * A horizontally scrolling product carousel view that inflates a layout with a title and a
 * RecyclerView, sizes itself from the carousel's tile metrics, and hides itself when too few
 * products arrive. The constructors run initView, which creates the adapter and wires the scroll
 * and touch listeners. bindCarousel must run before bindCarouselResponse: it stores the Carousel,
 * computes carouselHeight and sets up scroll tracking, and bindCarouselResponse then fills the
 * adapter and derives totalHeight from that height. As tiles scroll into view, onItemScrolled
 * merges brand and product-id extras into the ScrollEventDataModel registered with
 * ScrollEventTracker. Scroll and fling gestures ask the parent not to intercept touches, so
 * horizontal drags stay inside the carousel.
 */
package in.zennobex.android.components;

import ab.DimensionUtils;

import am.RecyclerItemScrollListener;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ao.DensityValues;

import bm.CarouselRequestListener;

import e2.ViewUtils;

import ej.ProductsCarouselBinding;

import ig.SpacingItemDecoration;

import in.zennobex.android.R;
import in.zennobex.android.api.response.ProductRecommendationResponse;
import in.zennobex.android.model.Carousel;
import in.zennobex.android.model.ScrollEventDataModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lg.ProductCarouselAdapter;

import pk.ScrollEventTracker;
import pk.ScrollHelper;

import androidx.core.view.GestureDetectorCompat;

import vn.Dimens;
import in.zennobex.android.util.CrashLogger;

import zq.RecyclerViewUtils;

public class RecentProductsCarousel extends ConstraintLayout implements RecyclerItemScrollListener.ScrollCallback,
        ScrollHelper.Callback,
        GestureDetector.OnGestureListener,
        RecyclerView.OnItemTouchListener{

    private static final String TAG = "RecentlyViewedProductsCarousel";
    /**
     * bindCarouselResponse shows the carousel only when the response list holds more than this
     * many products, so at least five; four or fewer hides it.
     */
    private static final int PRODUCTS_COUNT_LIMIT = 4;
    private int carouselHeight; //Includes dynamic calculation for header text along-with carousel
    /**
     * getViewHeight reports this value, and only bindCarouselResponse assigns it.
     */
    private int totalHeight; // includes carouselHeight int variable + paddings
    /**
     * Zero-based position, reported as the "row" scroll extra plus one, so position 2 is sent as
     * row 3.
     */
    private int mCarouselPosition;
    private int row;
    /**
     * Pixel size of one unit from DimensionUtils, truncated to an int in initView; it scales the
     * 36-unit header allowance and the 12-unit tile spacing.
     */
    private double DP;
    private String screenId;
    private ProductsCarouselBinding binding;
    private ProductRecommendationResponse carouselResponse;
    private Carousel carousel;
    private CarouselRequestListener carouselRequestListener;
    private ProductCarouselAdapter productCarouselAdapter;
    /**
     * Name of the section whose scroll event this view last registered; bindCarousel looks for it
     * among the tracker's event groups before reusing stored tracking.
     */
    private String scrollEventName = "";
    /**
     * Keyed by carousel id and created lazily in bindCarousel, so a rebind with the same id can
     * find its earlier scroll event.
     */
    private HashMap<Long, ScrollEventDataModel> carouselScrollEvents;
    private ScrollEventDataModel mHorizontalScrollData;
    private ScrollHelper mScrollHelper;
    private GestureDetectorCompat gestureDetectorCompat;
    private String mFromScreen;
    private boolean hasCarouselAbove;

    private RecyclerItemScrollListener recyclerItemScrollListener;
    /**
     * Holds from_screen, row and total_tiles once a response is bound, and is merged into every
     * map built by buildScrollExtraData, overriding keys of the same name.
     */
    private final HashMap<String, Object> initialScrollMap = new HashMap<>();
    private String section;
    private String funnelSection;

    public RecentProductsCarousel(Context context) {
        super(context);
        initView(context);
    }

    public RecentProductsCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecentProductsCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setCarouselPosition(int carouselPosition) {
        mCarouselPosition = carouselPosition;
    }

    public void setCarouselRequestListener(CarouselRequestListener carouselRequestListener) {
        this.carouselRequestListener = carouselRequestListener;
    }

    /**
     * Returns segmentEventName followed by a string-resource suffix, or null when no carousel or
     * event name is set; a null result makes bindCarousel skip all scroll-tracking setup.
     */
    private String getSectionName(){
        return carousel != null && carousel.segmentEventName != null ? carousel.segmentEventName + getContext().getString(R.string.carousel_scrolled_postfix) : null;
    }

    public void setFromScreen(String fromScreen) {
        mFromScreen = fromScreen;
    }

    public void setFunnelSection(String funnelSection) {
        this.funnelSection = funnelSection;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setHasCarouselAbove(boolean hasCarouselAbove) {
        this.hasCarouselAbove = hasCarouselAbove;
    }


    /**
     * These scroll callbacks are left empty; scroll tracking is driven only through
     * onItemScrolled.
     */
    @Override
    public void onScrollStarted() {

    }

    @Override
    public void onScrollStateChanged(int newState) {

    }

    @Override
    public void onScrollStopped() {
    }

    @Override
    public void onScrolled(int dx, int dy) {}

    @Override
    public void onItemEvent(int position, String eventName) {}

    @Override
    public int getItemOffset(int position) {
        return 0;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    /**
     * Every intercepted event is fed to the gesture detector so onScroll and onFling can fire, and
     * false is returned so the RecyclerView still handles the touch itself.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
        if(gestureDetectorCompat != null) {
            gestureDetectorCompat.onTouchEvent(motionEvent);
        }
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

    /**
     * Acts only when the position is past the tracked index and inside the adapter. The tracked
     * index moves to position + 1 and extras are built from there to the helper's end index; with
     * tracked index 0 and position 3, the index becomes 4. Build or merge failures are logged, not
     * rethrown.
     */
    @Override
    public void onItemScrolled(int position) {
        final String sectionName = getSectionName();
        if (mScrollHelper != null && productCarouselAdapter != null
                && position > mScrollHelper.getTrackedIndex() && position < productCarouselAdapter.getItemCount()) {
            mScrollHelper.setTrackedIndex(position + 1); // +1 to check between current index to next index
            try {
                Map<String, Object> extras =  buildScrollExtraData(mScrollHelper.getTrackedIndex(), mScrollHelper.getEndIndex());
                mHorizontalScrollData.addAllExtraEventData(extras);
            } catch (Exception e) {
                CrashLogger.logException(e);
            }
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Asking the parent not to intercept keeps an enclosing scroll container from taking over a
     * drag that began on the carousel; returning false leaves the gesture unconsumed.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (binding.recyclerView != null && binding.recyclerView.getParent() != null) {
            binding.recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (binding.recyclerView != null && binding.recyclerView.getParent() != null) {
            binding.recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    /**
     * Builds five placeholder products that share one fixed id and have no brand; because
     * collectFieldValues uses a set, their product ids collapse to a single entry.
     */
    public List<ProductRecommendationResponse.RecommendProductDetail> getDummyProducts() {
        List<ProductRecommendationResponse.RecommendProductDetail> products = new ArrayList<>();
        // Add products
        ProductRecommendationResponse.RecommendProductDetail product;
        for (int i = 0; i < 5; i++) {
            product = new ProductRecommendationResponse.RecommendProductDetail();
            product.id = 902293;
            products.add(product);
        }

        return products;
    }

    public int getViewHeight() {
        return totalHeight;
    }

    public void setScreenId(String id) {
        this.screenId = id;
        if (productCarouselAdapter != null) {
            productCarouselAdapter.setScreenId(screenId);
        }
    }

    /**
     * Walks adapter items in the half-open range [startIndex, endIndex). "productId" collects
     * non-zero ids as strings and "brandNames" collects non-empty brand names; any other field
     * name yields an empty set. Indices must be valid adapter positions, which
     * buildScrollExtraData checks for endIndex.
     */
    public final Set<String> collectFieldValues(int startIndex, int endIndex, String fieldName) {
        Set<String> valueSet = new HashSet<>();
        for (int i = startIndex; i < endIndex; i++) {
            if (fieldName.equals("productId")) {
                if (((ProductRecommendationResponse.RecommendProductDetail)productCarouselAdapter.getItem(i)).id != 0) {
                    valueSet.add(String.valueOf(((ProductRecommendationResponse.RecommendProductDetail)productCarouselAdapter.getItem(i)).id));
                }
            } else if (fieldName.equals("brandNames")) {
                if (((ProductRecommendationResponse.RecommendProductDetail)productCarouselAdapter.getItem(i)).brandName != null && !TextUtils.isEmpty(((ProductRecommendationResponse.RecommendProductDetail)productCarouselAdapter.getItem(i)).brandName)) {
                    valueSet.add(((ProductRecommendationResponse.RecommendProductDetail)productCarouselAdapter.getItem(i)).brandName);
                }
            }
        }
        return valueSet;
    }

    /**
     * Fills the map only when the adapter has items and endIndex does not exceed their count. For
     * example, with 10 items and the range 4 to 10, brands and ids come from items 4 to 9. Empty
     * sets leave the "brand" or "product_id" key out. After a caught exception, the partial map is
     * still returned, with initialScrollMap merged in.
     */
    public final HashMap<String, Object> buildScrollExtraData(int startIndex, int endIndex) {
        // Callback for horizontal tile scroll event
        HashMap<String, Object> scrollExtraData = new HashMap<>();

        try {
            if (productCarouselAdapter != null && productCarouselAdapter.items.size() > 0 && endIndex <= productCarouselAdapter.items.size()) {
                // Collect Brand name details from the items that were in view when scrolled
                Set<String> valueSet = collectFieldValues(startIndex, endIndex, "brandNames");
                if (valueSet.size() > 0) {
                    scrollExtraData.put("brand", new ArrayList<>(valueSet));
                }

                // Collect Product ID details from the items that were in view when scrolled
                Set<String> productIdSet = collectFieldValues(startIndex, endIndex, "productId");
                if (productIdSet.size() > 0) {
                    scrollExtraData.put("product_id", new ArrayList<>(productIdSet));
                }
            }

        } catch (Exception ex) {
            CrashLogger.logException(ex);
        }

        if (initialScrollMap != null && initialScrollMap.size() > 0) {
            scrollExtraData.putAll(initialScrollMap);
        }

        return scrollExtraData;
    }

    @Override
    public void onDetachedFromWindow() {
        // The scroll helper is released before the view detaches.
        if (mScrollHelper != null) mScrollHelper.release();
        super.onDetachedFromWindow();
    }

    /**
     * Needs a non-null carousel, since its tile fields are read unconditionally. The section and
     * funnel section reach the adapter only if their setters were called before this. Top padding
     * is 16 density units unless a carousel sits above; bottom padding is 8.
     */
    public void bindCarousel(Carousel carousel, int row) {
        this.carousel = carousel;
        this.row = row;

        if (productCarouselAdapter != null) {
            productCarouselAdapter.setFunnelSection(funnelSection);
            productCarouselAdapter.setSection(section);
        }
        if(productCarouselAdapter != null && carousel != null) {
            productCarouselAdapter.setTileImageAspectRatio(carousel.tileImageAspectRatio);
        }

        binding.carouselLayout.setPadding(0,
                hasCarouselAbove ? 0 : (int) (DensityValues.density * 16.0), 0, 8 * (int) DensityValues.density);

        binding.headerActionView.setVisibility(View.GONE);
        // Tile height is screen width × tileWidthFactor / tileImageAspectRatio. With width 1080,
        // factor 0.4 and ratio 0.8 that gives 540, so with DP 3 the carouselHeight is 108 + 540 =
        // 648.
        int imageHeight = (int) (Dimens.screenWidth * carousel.tileWidthFactor/carousel.tileImageAspectRatio);
        carouselHeight = (int) (DP * 36 + imageHeight);

        setVisibility(View.VISIBLE);

        binding.titleTextView.setTextColor(getResources().getColor(R.color.blackish_gray));
        productCarouselAdapter.setTileImageAspectRatio(carousel.tileImageAspectRatio);
        productCarouselAdapter.setTileWidthFactor(carousel.tileWidthFactor);
        productCarouselAdapter.setRow(row);

        // Tracking data is reused only when this carousel id already has an event here and the
        // tracker still holds an event whose name matches scrollEventName, ignoring case.
        // Otherwise a new horizontal ScrollHelper counting "scrolled_tiles" is created, registered
        // with the tracker and stored under the carousel id.
        final String sectionName = getSectionName();
        if (sectionName != null && carousel != null) {
            if (carouselScrollEvents == null) {
                carouselScrollEvents = new HashMap<>();
            }
            final boolean canAttachScrollHelper;
            if (carouselScrollEvents.get(carousel.id) != null) {
                List<List<ScrollEventDataModel>> scrollEventsDataLists = ScrollEventTracker.getInstance().getScrollEventGroups();
                boolean isExist = false;
                loop:
                for(int i = 0; i < scrollEventsDataLists.size(); i++) {
                    List<ScrollEventDataModel> scrollEventDataModels = scrollEventsDataLists.get(i);
                    for(int j = 0; j < scrollEventDataModels.size(); j++) {	//check for checking name of section
                        if(scrollEventDataModels.get(j).getEventName().equalsIgnoreCase(scrollEventName)) {
                            isExist = true;
                            break loop;
                        }
                    }
                }
                canAttachScrollHelper = !isExist;
            } else {
                canAttachScrollHelper = true;
            }
            if (canAttachScrollHelper) {
                mScrollHelper = new ScrollHelper(this);
                mScrollHelper.setHorizontal(true);
                mScrollHelper.setTrackingEnabled(true);
                mScrollHelper.setScrollCountKey("scrolled_tiles");
                mHorizontalScrollData = new ScrollEventDataModel(sectionName, mScrollHelper);
                scrollEventName = sectionName;
                ScrollEventTracker.getInstance().addScrollEvent(mHorizontalScrollData);
                carouselScrollEvents.put(carousel.id, mHorizontalScrollData);
            } else {
                mScrollHelper = carouselScrollEvents.get(carousel.id).getTrackingHelper();
                mHorizontalScrollData = carouselScrollEvents.get(carousel.id);
            }
        }
    }

    /**
     * Needs layout params and a prior bindCarousel call, since both are dereferenced. The title
     * falls back to the carousel title when the response title is empty. Density is truncated to
     * an int before multiplying, so 2.75 counts as 2.
     */
    public void bindCarouselResponse(ProductRecommendationResponse carouselResponse, boolean shouldScrollToFirstItem) {
        if (shouldScrollToFirstItem) binding.recyclerView.scrollToPosition(0);
        this.carouselResponse = carouselResponse;
        if (carouselResponse != null &&
                carouselResponse.recommendProductDetailList != null &&
                carouselResponse.recommendProductDetailList.size() > PRODUCTS_COUNT_LIMIT) {
            getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.titleTextView.setText(!TextUtils.isEmpty(this.carouselResponse.recommendationTitle) ?
                    this.carouselResponse.recommendationTitle : carousel.title);

            //This is for the padding above the carousel items
            binding.carouselLayout.setPadding(0, hasCarouselAbove ? 0 : (int) 16 * (int) DensityValues.density, 0, 8 * (int) DensityValues.density);

            // With carouselHeight 648, density 3 and no carousel above, this is 648 + 48 + 24 =
            // 720.
            totalHeight = carouselHeight+(hasCarouselAbove ? 0 : 16 * (int) DensityValues.density)+(8 * (int) DensityValues.density);
            if(productCarouselAdapter == null){
                this.productCarouselAdapter = new ProductCarouselAdapter(new WeakReference<>(getContext()), screenId);
            }
            productCarouselAdapter.setRow(row);
            productCarouselAdapter.setReloadable(carousel !=null && carousel.isReloadable);
            productCarouselAdapter.setTileWidthFactor(carousel.tileWidthFactor);
            // The adapter takes the response's list itself as its items, replacing whatever was
            // shown before.
            productCarouselAdapter.items = carouselResponse.recommendProductDetailList;
            productCarouselAdapter.notifyDataSetChanged();

            // Extras are attached only when bindCarousel set up scroll tracking; total_tiles is
            // the item count just bound.
            if (mHorizontalScrollData != null) {
                initialScrollMap.put("from_screen", mFromScreen);
                initialScrollMap.put("row", mCarouselPosition + 1);
                initialScrollMap.put("total_tiles", productCarouselAdapter.getItemCount());
                mHorizontalScrollData.addAllExtraEventData(initialScrollMap);
            }

            binding.recyclerView.setVisibility(VISIBLE);

            setVisibility(View.VISIBLE);
        } else {
            // With too few products, the padding is cleared and the height is collapsed to zero
            // inside a transition, and totalHeight is left as the bare carouselHeight.
            ViewUtils.beginTransition(this,null);
            binding.carouselLayout.setPadding(0,0,0, 0);
            totalHeight = carouselHeight;
            getLayoutParams().height = 0;
            hide();
        }
    }

    /**
     * Zero height together with GONE removes the view from layout; getLayoutParams must be
     * non-null here.
     */
    public void hide() {
        getLayoutParams().height = 0;
        setVisibility(View.GONE);
    }

    /**
     * The layout is inflated and attached to this view. The adapter is created while screenId is
     * still null, so setScreenId forwards the id later. This view registers itself as the
     * item-scroll callback, as the gesture listener and as the RecyclerView's item-touch listener.
     */
    public final void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = (ProductsCarouselBinding) DataBindingUtil.inflate(layoutInflater, R.layout.layout_products_carousel, this, true, DataBindingUtil.getDefaultComponent());
        DP = (int) DimensionUtils.applyDimension(context, 1, 1f);
        productCarouselAdapter = new ProductCarouselAdapter(new WeakReference<>(context), screenId);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration((int) (DP * 12),0, true));
        RecyclerViewUtils.configure(binding.recyclerView, 1);
        binding.recyclerView.setAdapter(productCarouselAdapter);
        recyclerItemScrollListener = new RecyclerItemScrollListener(this);
        binding.recyclerView.addOnScrollListener(recyclerItemScrollListener);
        gestureDetectorCompat = new GestureDetectorCompat(getContext(), this);
        binding.recyclerView.addOnItemTouchListener(this);
    }

    /**
     * Replaces the adapter's items with the placeholder products and redraws them.
     */
    public void showDummyProducts(){
        if(productCarouselAdapter != null) {
            productCarouselAdapter.items = getDummyProducts();
            productCarouselAdapter.notifyDataSetChanged();
        }
    }
}
