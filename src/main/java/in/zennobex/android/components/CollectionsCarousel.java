/*
 * Shows a horizontally scrolling row of collection tiles with a title, an optional background
 * image and a see-all control. bind configures the adapter, sizes the list and background from the
 * carousel's tile width factor and aspect ratio, then either applies a cached response or calls
 * loadCollections, which requests data and passes a valid reply to setResponse. Once the
 * background bitmap loads, its most populous palette swatch picks dark or light text. Scroll
 * tracking models are cached per carousel id and rebuilt when the cache or the registry lacks
 * them. Touch gestures on the list ask the parent not to intercept.
 */
package in.zennobex.android.components;

import ab.DisplayUtils;

import am.RecyclerScrollListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.databinding.CollectionsCarouselBinding;

import ig.SpacingItemDecoration;

import in.zennobex.android.R;
import in.zennobex.android.api.factory.CarouselApiFactory;
import in.zennobex.android.api.model.SalePlanDetail;
import in.zennobex.android.api.response.CollectionsCarouselResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.components.BackgroundImageListener;
import in.zennobex.android.model.Carousel;
import in.zennobex.android.model.ScrollEventDataModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pk.ScrollEventRegistry;
import pk.ScrollTrackingHelper;

import androidx.core.view.GestureDetectorCompat;

import retrofit2.Response;

import t0.RetryAction;

import androidx.palette.graphics.Palette;

import vn.ScreenMetrics;
import vn.Utils;

import e2.ViewStateHelper;

import bm.CarouselClickListener;
import bm.CarouselRequestListener;

import lg.CollectionsCarouselAdapter;
import lg.HomeCarouselCallbacks;

import do_.CarouselHost;

import ao.ScreenScale;

import zq.ScrollHelper;

import n0.SwatchComparator;

/**
 * Acts as its own click, scroll, gesture and item-touch listener, so most callbacks below are
 * wired to the inner RecyclerView in init.
 */
public class CollectionsCarousel extends ConstraintLayout implements View.OnClickListener, RecyclerScrollListener.Callback, ScrollTrackingHelper.Listener, GestureDetector.OnGestureListener, RecyclerView.OnItemTouchListener {
    private static final String TAG = CollectionsCarousel.class.getCanonicalName();
    /**
     * Static, so every instance shares one pixels-per-dp value; each init overwrites it from the
     * current context, and it is 1.0 until the first init runs.
     */
    private static double DP = 1.0f;
    public static final int DEFAULT_INDEX = 0;
    private GestureDetectorCompat gestureDetectorCompat;
    private Map<String, Object> sortingData;

    /**
     * bind casts whatever it receives to CarouselBindArgs, so any other implementation fails there
     * with a ClassCastException.
     */
    public interface CarouselArgs {
    }

    /**
     * The four values bind reads at its end: the host holding this carousel, the loaded flags and
     * the cached responses by carousel id, and the carousel being bound.
     */
    public static final class CarouselBindArgs implements CarouselArgs {
        /**
         * Cast in bind to CarouselHost; its collectionsCarousel receives the loaded flag and
         * response.
         */
        public final Object host;
        /**
         * Cast in bind to Map<Long, Boolean>, keyed by carousel id.
         */
        public final Object loadedMap;
        public final Object carousel;
        /**
         * Cast in bind to Map<Long, CollectionsCarouselResponse>; a hit skips the network request.
         */
        public final Object responseMap;

        public CarouselBindArgs(Object host, Object loadedMap, Object carousel, Object responseMap) {
            this.host = host;
            this.loadedMap = loadedMap;
            this.carousel = carousel;
            this.responseMap = responseMap;
        }
    }

    private CarouselRequestListener carouselRequestListener;
    private CarouselClickListener carouselClickListener;
    private CollectionsCarouselBinding carouselBinding;
    private Carousel carousel;
    private boolean hasCarouselAbove;
    private ScrollEventDataModel mHorizontalScrollData;
    private ScrollTrackingHelper mScrollHelper;
    private RecyclerScrollListener recyclerItemScrollListener;
    private String fromScreen;
    private boolean fromHomePage;
    private String section;
    private String sortbar;
    private String sortbarGroup;
    private boolean footerAdded;
    private boolean dominantColorReceived;
    private int textViewColor;
    private CollectionsCarouselResponse carouselResponse;
    private boolean isLoadedOnce;
    private String subSection;
    private String sortby;
    private String funnelSection;
    private CollectionsCarouselAdapter collectionsCarouselAdapter;
    private int row;
    private int finalHeight;
    private int carouselPosition;
    private String scrollEventName = "";
    private HashMap<Long, ScrollEventDataModel> carouselScrollEvents;

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    /**
     * Each constructor runs init after super, so the binding and adapter exist before any setter
     * or bind is called.
     */
    public CollectionsCarousel(Context context) {
        super(context);
        init(context);
    }

    public CollectionsCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CollectionsCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the layout and attaches it to this view, so the binding's views are children of
        // this carousel.
        carouselBinding = DataBindingUtil.inflate(inflater, R.layout.layout_collections_carousel, this, true,
                DataBindingUtil.getDefaultComponent());
        DP = DisplayUtils.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, 1.0F);

        collectionsCarouselAdapter = new CollectionsCarouselAdapter(context);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        carouselBinding.recyclerView.setLayoutManager(mLayoutManager);
        // Spacing of 12 dp between tiles, converted with the DP value computed just above; at 2.0
        // pixels per dp that is 24 pixels.
        carouselBinding.recyclerView.addItemDecoration(new SpacingItemDecoration((int) (12 * DP), 0, true));
        ScrollHelper.configure(carouselBinding.recyclerView, 1);
        carouselBinding.recyclerView.setAdapter(collectionsCarouselAdapter);
        recyclerItemScrollListener = new RecyclerScrollListener(this);
        carouselBinding.recyclerView.addOnScrollListener(recyclerItemScrollListener);
        // Disabled so the horizontal list does not take part in the vertical parent's nested
        // scrolling.
        carouselBinding.recyclerView.setNestedScrollingEnabled(false);
        carouselBinding.seeAllButton.setOnClickListener(this);


        //Initial Loading
        collectionsCarouselAdapter.items = getDummyCollections();
        collectionsCarouselAdapter.notifyDataSetChanged();

        //Gesture Detection
        gestureDetectorCompat = new GestureDetectorCompat(getContext(), this);
        // The item-touch listener lets onInterceptTouchEvent feed every list touch to the gesture
        // detector created just above.
        carouselBinding.recyclerView.addOnItemTouchListener(this);
    }


    private List<SalePlanDetail> getDummyCollections() {
        List<SalePlanDetail> salePlanDetailList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            salePlanDetailList.add(new SalePlanDetail());
        }
        return salePlanDetailList;
    }

    /**
     * The adapter always exists after init, so the listener reaches the tiles right away; the
     * field copy is what onClick uses for see-all.
     */
    public void setCarouselClickListener(CarouselClickListener carouselClickListener) {
        this.carouselClickListener = carouselClickListener;
        if (collectionsCarouselAdapter != null) {
            collectionsCarouselAdapter.setClickListener(carouselClickListener);
        }
    }

    /**
     * Requires bind to have set carousel, since its query params are read without a null check.
     */
    public void loadCollections() {
        final Carousel requested = carousel;
        Map<String, Object> params = new HashMap<>();
        params.putAll(Utils.toMap(carousel.queryParams));
        // Sorting data is merged after the query params, so a key present in both takes the
        // sorting value.
        params.putAll(Utils.toMap(sortingData));

        CarouselApiFactory.getInstance().getCollectionsCarousel(params, new HSRetrofitCallback<CollectionsCarouselResponse>() {
            @Override
            public void onFailure(Throwable t) {
                // A failed request hides the whole carousel rather than leaving the placeholders
                // visible.
                setVisibility(GONE);
            }

            @Override
            public void onResponse(Response<CollectionsCarouselResponse> response) {
                if (response != null && response.isSuccessful() && response.body() != null && Utils.isValidAction(response.body().action)) {
                    // If the view was rebound to another carousel while the request ran, the stale
                    // reply is not shown, but the listener below still receives it under the
                    // requested id.
                    if (carousel == requested) {
                        setResponse(response.body(), true);
                    }
                    if (carouselRequestListener != null) {
                        ((HomeCarouselCallbacks) carouselRequestListener).onCarouselLoaded(requested.id, response.body());
                    }
                }
            }
        });
    }

    /**
     * Builds the see-all tile appended to the end of the list.
     */
    private View getFooter() {
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_carousel_see_all, carouselBinding.recyclerView, false);
        if (carousel != null) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (124 * ScreenScale.WIDTH), LinearLayout.LayoutParams.WRAP_CONTENT);
            // Same tile height formula as bind; with a width of 1080, factor 0.4 and aspect ratio
            // 0.8 it gives 540, and the footer gets 2 dp more.
            int tileHeight = (int) (ScreenMetrics.WIDTH * carousel.tileWidthFactor / carousel.tileImageAspectRatio);
            lp.height = (int) (tileHeight + 2 * DP);
            lp.gravity = Gravity.CENTER;
            footerView.setLayoutParams(lp);
        }
        // The footer shares onClick with the see-all button; onClick only acts on the
        // carousel_see_all id.
        footerView.setOnClickListener(this);
        return footerView;
    }

    @Override
    public void onClick(View v) {
        // The view's tag is turned into text, so a clicked view with this id is expected to carry
        // a tag.
        if (v.getId() == R.id.carousel_see_all) {
            if (carouselClickListener != null && carousel != null && !TextUtils.isEmpty(carousel.actionUri)) {
                ((HomeCarouselCallbacks) carouselClickListener).onSeeAllClicked(carousel, v.getTag().toString(), row);
            }
        }
    }

    /**
     * Clears the background bitmap only when it is showing, then drops the scroll tracking
     * references; bind creates or restores them again.
     */
    public void release() {
        if (carouselBinding.backgroundImage != null
                && carouselBinding.backgroundImage.getVisibility() == VISIBLE) {
            carouselBinding.backgroundImage.clearImage();
            carouselBinding.backgroundImage.setImageBitmap(null);
        }
        if (mScrollHelper != null) {
            mScrollHelper = null;
        }
        mHorizontalScrollData = null;
    }

    /**
     * Static entry for the background image callback; it reads the bitmap from the weak reference
     * and clears the reference after use.
     */
    public static void onBackgroundBitmapLoaded(CollectionsCarousel carousel, WeakReference reference) {
        if (reference != null) {
            carousel.setTextViewColor((Bitmap) reference.get());
            reference.clear();
        }
    }

    private void setTextViewColor(Bitmap bitmap) {
        List<Palette.Swatch> swatches = new Palette.Builder(bitmap)
                .generate().getSwatches();

        // Copies the swatches into a new list before sorting it by population, so the first entry
        // is the most populous one.
        List<Palette.Swatch> sortedSwatch = new ArrayList<>(swatches);
        Collections.sort(sortedSwatch, SwatchComparator.BY_POPULATION);

        int textViewRGB;
        if (sortedSwatch.size() > 0) {
            textViewRGB = sortedSwatch.get(0).getRgb();
        } else {
            // With no swatches the reference color is white, which scores above 186 below and so
            // yields dark text.
            textViewRGB = this.getContext().getResources().getColor(R.color.white);
        }
        int red = Color.red(textViewRGB);
        int green = Color.green(textViewRGB);
        int blue = Color.blue(textViewRGB);

        // Weighted brightness of the dominant color; for (200, 200, 200) it is 200, above 186, so
        // text turns blackish gray and layout mode 2; for (50, 50, 50) it is 50, giving white text
        // and mode 3.
        double grayscale = 0.299 * (double) red + 0.587 * (double) green + 0.114 * (double) blue;
        if (grayscale > 186) {
            textViewColor = R.color.blackish_gray;
        } else {
            textViewColor = R.color.white;
        }
        dominantColorReceived = true;
        // The title, the tile text through the adapter and the see-all button all receive the same
        // color resource.
        carouselBinding.titleView.setTextColor(getResources().getColor(textViewColor));
        if (collectionsCarouselAdapter != null) {
            collectionsCarouselAdapter.setTextColor(textViewColor);
            collectionsCarouselAdapter.setLayoutMode(grayscale > 186 ? 2 : 3);
            carouselBinding.seeAllButton.setTextColor(getResources().getColor(textViewColor));
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Asking the parent not to intercept keeps a horizontal fling inside the list; returning
        // false leaves the event unconsumed.
        if (carouselBinding.recyclerView != null
                && carouselBinding.recyclerView.getParent() != null) {
            carouselBinding.recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (carouselBinding.recyclerView != null
                && carouselBinding.recyclerView.getParent() != null) {
            carouselBinding.recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public void onHorizontalScroll(int dx) {
        if (collectionsCarouselAdapter != null) {
            if (collectionsCarouselAdapter.isPositionVisible(dx))
                carouselBinding.seeAllButton.animate().alpha(0f).setDuration(100).setInterpolator(new AccelerateInterpolator()).start();
            else
                carouselBinding.seeAllButton.setAlpha(1.0f);
        }
    }

    @Override
    public void onScrollIdle() {

    }

    @Override
    public void onScrollFinished() {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only observes the touch for onFling and onScroll; returning false leaves the
        // RecyclerView handling it as usual.
        if (gestureDetectorCompat != null) {
            gestureDetectorCompat.onTouchEvent(e);
        }
        return false;
    }

    @Override
    public int onFirstVisibleItemChanged(int firstVisiblePosition) {
        // The incoming position is shifted down by one before the range check against the tile
        // count.
        firstVisiblePosition--;
        if (collectionsCarouselAdapter != null && mScrollHelper != null) {
            // Needs mHorizontalScrollData too, which bind sets together with mScrollHelper and
            // release clears together with it.
            if (firstVisiblePosition >= 0 && firstVisiblePosition < collectionsCarouselAdapter.getTileCount()) {
                HashMap<String, Object> trackingData = mHorizontalScrollData.getTrackingHelper().getTrackingData();
                trackingData.remove("screen_height");
                // Renames the scrolled_row tracking key to scrolled_tiles, keeping its value.
                if (trackingData.containsKey("scrolled_row")) {
                    trackingData.put("scrolled_tiles", trackingData.get("scrolled_row"));
                    trackingData.remove("scrolled_row");
                }
            }
        }
        return 0;
    }

    @Override
    public void onLastVisibleItemChanged(int lastVisibleItem) {
        String sectionName = getSectionName();
        if (mScrollHelper != null) {
            // Reports only when the last visible item is past the helper's first visible item and
            // still a tile; a last item of 3 is reported as position 4.
            if (collectionsCarouselAdapter != null && lastVisibleItem > mScrollHelper.getFirstVisibleItem() && lastVisibleItem < collectionsCarouselAdapter.getTileCount()) {
                mScrollHelper.updatePosition(lastVisibleItem + 1);
            }
        }
    }

    @Override
    public void onLoadMore(int itemsToLoad, int maxBatchSize) {
    }

    /**
     * Returns null when there is no carousel or no segment event name, which makes bind skip
     * scroll tracking.
     */
    private String getSectionName() {
        String sectionName = null;
        if (carousel != null) {
            if (carousel.segmentEventName != null) {
                sectionName = carousel.segmentEventName +
                        getContext().getString(R.string.carousel_scrolled_postfix);
            }
        }
        return sectionName;
    }

    public Carousel getCarousel() {
        return carousel;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onImageLoaded(final int width, String imagePath) {
    }

    /**
     * The extra 24 dp is added only for a nonzero height; a height of 0 stays 0, while 400 becomes
     * 400 plus 24 dp in pixels.
     */
    public int getViewHeight() {
        //24 dps are added as bottom padding
        return finalHeight + (finalHeight != 0 ?
                Utils.dpToPx(getContext(), 24.0F) : 0);
    }

    public void setHasCarouselAbove(boolean hasCarouselAbove) {
        this.hasCarouselAbove = hasCarouselAbove;
    }

    public void setFromHomePage(boolean fromHomePage) {
        this.fromHomePage = fromHomePage;
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }

    /**
     * Expects args to be a CarouselBindArgs and this view to already have layout params, which it
     * resizes directly.
     */
    public void bind(Carousel carousel, int position, CarouselArgs args) {
        this.carousel = carousel;
        this.row = position;
        if (collectionsCarouselAdapter != null) {
            collectionsCarouselAdapter.setFunnelSection(funnelSection);
            collectionsCarouselAdapter.setSection(section);
            collectionsCarouselAdapter.setSubSection(subSection);
            collectionsCarouselAdapter.setFromHomePage(fromHomePage);
            collectionsCarouselAdapter.setFromScreen(fromScreen);

            String sectionName = getSectionName();
            if (sectionName != null && this.carousel != null) {
                if (carouselScrollEvents == null) {
                    carouselScrollEvents = new HashMap<>();
                }
                // A new tracking helper is built when this carousel id has no cached model, or
                // when the registry no longer has a group with the last used event name; otherwise
                // the cached helper and model are reused.
                if (carouselScrollEvents.get(this.carousel.id) == null
                        || isNotPresent(ScrollEventRegistry.getInstance().getScrollEventGroups(), scrollEventName)) {
                    this.mScrollHelper = new ScrollTrackingHelper(this);
                    this.mScrollHelper.setEnabled(true);
                    this.mScrollHelper.setReportOnScroll(true);
                    this.mScrollHelper.setKey("scrolled_tiles");
                    ScrollEventDataModel model = new ScrollEventDataModel(sectionName, mScrollHelper);
                    mHorizontalScrollData = model;
                    scrollEventName = sectionName;
                    // Registering the model makes it visible to isNotPresent on later binds, so a
                    // rebind of the same id reuses it.
                    ScrollEventRegistry.getInstance().register(model);
                    carouselScrollEvents.put(this.carousel.id, model);
                } else {
                    mScrollHelper = carouselScrollEvents.get(this.carousel.id).getTrackingHelper();
                    mHorizontalScrollData = carouselScrollEvents.get(this.carousel.id);
                }
            }

            collectionsCarouselAdapter.setSortBy(sortby);
            collectionsCarouselAdapter.setSortBar(sortbar);
            collectionsCarouselAdapter.setSortBarGroup(sortbarGroup);
            collectionsCarouselAdapter.setShowTileName(this.carousel.showTileName);
            // Starts in mode 1; setTextViewColor later switches to 2 or 3 if a background bitmap
            // arrives.
            collectionsCarouselAdapter.setLayoutMode(1);
            collectionsCarouselAdapter.setRow(position);
        }
        this.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();

        if (collectionsCarouselAdapter != null && this.carousel != null) {
            collectionsCarouselAdapter.setAspectRatio(carousel.tileImageAspectRatio);
            collectionsCarouselAdapter.setTileWidthFactor(carousel.tileWidthFactor);
        }
        carouselBinding.container.setPadding(0, hasCarouselAbove ? 0 : (int) (16 * DP), 0, (int) (8 * DP));
        carouselBinding.titleView.setText(this.carousel.title);
        carouselBinding.titleView.setVisibility(this.carousel.showTitle ? View.VISIBLE : View.INVISIBLE);
        // Hidden until setResponse learns whether more items exist than were sent.
        carouselBinding.seeAllButton.setVisibility(GONE);
        int tileHeight = (int) (ScreenMetrics.WIDTH * carousel.tileWidthFactor / carousel.tileImageAspectRatio);
        int descHeight = carousel.showTileName ? (int) (28 * DP) : 0;
        int totalHeight = tileHeight + descHeight;
        // The list height is the tile height plus 28 dp for names when shown; width 1080, factor
        // 0.4 and ratio 0.8 give 540 pixels of tiles.
        int recyclerHeight = carouselBinding.recyclerView.getLayoutParams().height = totalHeight;
        carouselBinding.recyclerView.requestLayout();

        setVisibility(VISIBLE);
        // Adds 76 dp to the list height for title and padding; this is the least height the
        // background may take.
        int defaultHeight = (int) (recyclerHeight + 76 * DP);

        if (this.carousel != null && !TextUtils.isEmpty(this.carousel.backgroundImageUrl)) {
            // Height over width of the image; a 1200 by 600 image on a 1080 wide screen gives 540
            // pixels.
            double imageAspectRatio = (double) this.carousel.backgroundImageHeight / this.carousel.backgroundImageWidth;
            int imageHeight = (int) (ScreenMetrics.WIDTH * imageAspectRatio);
            // If the scaled image is shorter than defaultHeight it is stretched to that height and
            // cropped; otherwise it keeps its own scaled height and fills it exactly.
            if (imageHeight < defaultHeight) {
                finalHeight = defaultHeight;
                carouselBinding.backgroundImage.getLayoutParams().height = finalHeight;
                carouselBinding.backgroundImage.requestLayout();
                carouselBinding.backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                finalHeight = imageHeight;
                carouselBinding.backgroundImage.getLayoutParams().height = finalHeight;
                carouselBinding.backgroundImage.requestLayout();
                carouselBinding.backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            // The listener returns here so the bitmap drives the text color; text colors set
            // before are replaced then.
            carouselBinding.backgroundImage.loadImage(this.carousel.backgroundImageUrl, false, -1, true, true, true, true, new BackgroundImageListener(this), new RetryAction(this, 25));
            carouselBinding.backgroundImage.setVisibility(View.VISIBLE);
        } else {
            // Without a background image the text keeps fixed colors and finalHeight keeps its
            // earlier value.
            carouselBinding.seeAllButton.setTextColor(getResources().getColor(R.color.colorPrimary));
            carouselBinding.titleView.setTextColor(getResources().getColor(R.color.blackish_gray));
            collectionsCarouselAdapter.setTextColor(R.color.blackish_gray);
            carouselBinding.backgroundImage.setVisibility(View.GONE);
        }
        CarouselBindArgs holder = (CarouselBindArgs) args;
        CarouselHost host = (CarouselHost) holder.host;
        Map<Long, Boolean> loadedMap = (Map<Long, Boolean>) holder.loadedMap;
        Carousel boundCarousel = (Carousel) holder.carousel;
        Map<Long, CollectionsCarouselResponse> responseMap = (Map<Long, CollectionsCarouselResponse>) holder.responseMap;

        // A missing id, or an id mapped to null, counts as not yet loaded.
        if (loadedMap.containsKey(boundCarousel.id))
            host.collectionsCarousel.setLoadedOnce(loadedMap.get(boundCarousel.id) != null && loadedMap.get(boundCarousel.id));
        else
            host.collectionsCarousel.setLoadedOnce(false);

        // A cached response is shown without scrolling to the start; otherwise a fresh request is
        // made.
        if (responseMap.containsKey(boundCarousel.id)) {
            host.collectionsCarousel.setResponse(responseMap.get(boundCarousel.id), false);
        } else {
            host.collectionsCarousel.loadCollections();
        }
    }

    /**
     * Compares names ignoring case across all groups; it returns true when nothing matches,
     * including when there are no groups.
     */
    private boolean isNotPresent(List<List<ScrollEventDataModel>> scrollEventGroups, String mFillableResolverScreenName) {
        for (int i = 0; i < scrollEventGroups.size(); i++) {
            List<ScrollEventDataModel> eventGroup = scrollEventGroups.get(i);
            for (int j = 0; j < eventGroup.size(); j++) {
                ScrollEventDataModel scrollEventDataModel = eventGroup.get(j);
                if (scrollEventDataModel.getEventName().equalsIgnoreCase(mFillableResolverScreenName))
                    return false;
            }
        }
        return true;
    }

    public void setResponse(CollectionsCarouselResponse carouselResponse, boolean shouldScrollToTop) {
        // Returns the list to its first item.
        if (shouldScrollToTop) carouselBinding.recyclerView.scrollToPosition(0);
        this.carouselResponse = carouselResponse;
        // Set before the emptiness check, so an empty reply still marks the carousel as loaded.
        isLoadedOnce = true;
        if (carouselResponse == null || carouselResponse.boutiqueList == null || carouselResponse.boutiqueList.size() <= 0) {
            // Handle Error Case
            ViewStateHelper.clear(this, null);
            carouselBinding.container.setPadding(0, 0, 0, 0);
            // An empty or missing list collapses the carousel to zero height and removes its
            // padding instead of hiding it.
            getLayoutParams().height = 0;
            return;
        }

        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        carouselBinding.container.setPadding(0, hasCarouselAbove ? 0 : (int) (16 * DP), 0, (int) (8 * DP));
        if (collectionsCarouselAdapter == null) {
            collectionsCarouselAdapter = new CollectionsCarouselAdapter(getContext());
        }
        collectionsCarouselAdapter.items = this.carouselResponse.boutiqueList;
        collectionsCarouselAdapter.notifyDataSetChanged();
        if (this.mHorizontalScrollData != null) {
            HashMap<String, Object> cascadingParams = new HashMap<>();
            cascadingParams.put("from_screen", this.fromScreen);
            // Row is reported one-based, so carousel position 0 becomes row 1.
            cascadingParams.put("row", carouselPosition + 1);
            cascadingParams.put("total_tiles", this.collectionsCarouselAdapter.getTileCount());
            this.mHorizontalScrollData.addAllExtraEventData(cascadingParams);
        }

        carouselBinding.recyclerView.setVisibility(VISIBLE);
        // See-all appears only when the server holds more items than it sent and the carousel has
        // an action; a total of 20 with a feed size of 10 qualifies.
        boolean seeAllExists = carouselResponse.boutiqueTotalCount > carouselResponse.feedSize && carousel != null && !TextUtils.isEmpty(carousel.actionUri);
        carouselBinding.seeAllButton.setVisibility(seeAllExists ? VISIBLE : GONE);
        if (seeAllExists) {
            // footerAdded keeps repeated responses from appending a second footer.
            if (!footerAdded) {
                collectionsCarouselAdapter.addFooter(getFooter());
                footerAdded = true;
            }
        } else {
            footerAdded = false;
            // Clearing the flag and removing any existing footer lets a later response add it
            // back.
            if (collectionsCarouselAdapter.footerCount > 0) {
                collectionsCarouselAdapter.removeFooter();
            }
        }
        carouselBinding.seeAllButton.setText(R.string.see_all);
    }

    public void setCarouselRequestListener(CarouselRequestListener homePageCarouselRequestListener) {
        this.carouselRequestListener = homePageCarouselRequestListener;
    }

    public void setLoadedOnce(boolean loadedOnce) {
        this.isLoadedOnce = loadedOnce;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSubSection(String subSection) {
        this.subSection = subSection;
    }

    public void setSortingData(Map<String, ?> sortingData) {
        // Copies into a new map, so later changes to the caller's map do not reach
        // loadCollections.
        this.sortingData = new HashMap<>();
        this.sortingData.putAll(sortingData);
    }

    public void setFunnelSection(String funnelSection) {
        this.funnelSection = funnelSection;
    }

    public void setCarouselPosition(int carouselPosition) {
        this.carouselPosition = carouselPosition;
    }

    public void setSortBy(String sortby) {
        this.sortby = sortby;
    }

    public void setSortBar(String sortbar) {
        this.sortbar = sortbar;
    }

    public void setSortBarGroup(String sortbarGroup) {
        this.sortbarGroup = sortbarGroup;
    }

    @Override
    public void onDetachedFromWindow() {
        // Resets tracking state before detaching; the helper stays cached under its carousel id
        // for a later bind.
        if (mScrollHelper != null) {
            mScrollHelper.reset();
        }
        super.onDetachedFromWindow();
    }
}
