/*
 * Runs a paged product grid whose rows all live in one list, feedItems, which the adapter is
 * handed at creation and which is then changed in place. Product rows are appended by
 * loadProducts, the doorways row is put at the front, and recommendation rows are swapped in at
 * the end, each change followed by notifyDataSetChanged. Paging is steered by three fields:
 * loading blocks overlapping requests, pageNo picks the next page, and totalRecords tells when
 * every product has arrived. Callback and listener classes reach the private state through the
 * static accessors at the bottom, and the brand-favourite request needs a non-zero brand id before
 * it can go out.
 */
package in.zennobex.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import in.zennobex.android.R;
import in.zennobex.android.activity.parent.CartMenuActivity;
import in.zennobex.android.adapter.ProductsListingAdapter;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.factory.BoutiquePLPApiFactory;
import in.zennobex.android.api.factory.SearchApiFactory;
import in.zennobex.android.api.factory.WishListApiFactory;
import in.zennobex.android.api.model.ProductPlp;
import in.zennobex.android.api.model.SalePlanDetail;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.ProductListResponse;
import in.zennobex.android.api.response.RecommendBoutiqueResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.databinding.BoutiqueProductsListingBinding;
import in.zennobex.android.domain.model.pagecarousel.PageCarousel;
import in.zennobex.android.listener.TouchMarkerListener;
import in.zennobex.android.model.ProductsListingWrapper;
import in.zennobex.android.widget.BoutiqueInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Boutique (sale plan) product listing. It is opened with "INTENT_EXTRA_ID" (the sale plan id as a
 * string) and usually "SALE_PLAN_DETAIL"; it loads the boutique's products page by page through
 * SearchApiFactory (BOUTIQUE_PLP), shows the brand-favourite and reminder state, and appends
 * recommended boutiques and doorways to the feed. With "DO_PLP_TRANSITION" the shared-element
 * transition listener starts loading once the header has animated in.
 */
public class ProductsListingActivity extends CartMenuActivity implements TouchMarkerListener, BoutiqueInfoView.ToolBarHandler {

    /**
     * Sent as pageSize; a page of products holds at most this many records.
     */
    private static final int PAGE_SIZE = 20;

    public BoutiqueProductsListingBinding binding;
    public ProductsListingAdapter adapter;
    public boolean isExit;
    public boolean isBoutiqueInfoVisible;
    public boolean isFromRefineQuery;
    public boolean isIconsRequestSent;
    public String imageUrl;

    /**
     * Mixed feed: product rows plus doorways and recommendation rows, told apart by their type;
     * only product rows are counted toward totalRecords.
     */
    private final List<ProductsListingWrapper> feedItems = new ArrayList<>();
    private List<ProductsListingWrapper> recommendedBoutiques = new ArrayList<>();
    private RecommendBoutiqueResponse recommendBoutiqueResponse;
    private PageCarousel doorWaysCarousel;
    private SalePlanDetail salePlanDetail;
    private View favoriteFilledIcon;
    private View favoriteHollowIcon;
    private View reminderFilledIcon;
    private View reminderHollowIcon;
    private boolean favoriteBrand;
    private boolean reminderSet;
    private boolean enterAnimationDone;
    private boolean transitionEnded;
    private boolean onCreatePLPLoaded;
    /**
     * True from the moment a page request goes out until its success or failure callback runs; the
     * scroll listener may call loadProducts many times meanwhile.
     */
    private boolean loading;
    private int extraHeaderCount;
    /**
     * One-based page to ask for next; it advances only on a successful response, so a failed page
     * is asked for again.
     */
    private int pageNo = 1;
    /**
     * Product total reported by the server; zero until the first response, which keeps the
     * end-of-list check in loadProducts from stopping the first request.
     */
    private int totalRecords;
    /**
     * Deepest doorways position reported so far; only a deeper position sends another analytics
     * event.
     */
    private int maxScrollDepth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_boutique_products_listing);
        setSupportActionBar(binding.toolbar);
        if (getIntent().getSerializableExtra("SALE_PLAN_DETAIL") instanceof SalePlanDetail) {
            salePlanDetail = (SalePlanDetail) getIntent().getSerializableExtra("SALE_PLAN_DETAIL");
        } else {
            salePlanDetail = new SalePlanDetail();
            String id = getIntent().getStringExtra("INTENT_EXTRA_ID");
            // An empty or missing id gives 0; a non-numeric id makes parseInt throw, so this extra
            // must hold only digits.
            salePlanDetail.id = TextUtils.isEmpty(id) ? 0 : Integer.parseInt(id);
        }
        // The IMAGE_URL extra wins over the sale plan's own image URL, which is used only when
        // that extra is absent.
        imageUrl = getIntent().getStringExtra("IMAGE_URL") != null ? getIntent().getStringExtra("IMAGE_URL") : salePlanDetail.imageUrl;
        setFromScreen(getIntent().getStringExtra("FROM_SCREEN"));
        favoriteFilledIcon = findViewById(R.id.favoriteFilledIcon);
        favoriteHollowIcon = findViewById(R.id.favoriteHollowIcon);
        reminderFilledIcon = binding.sortCard;
        reminderHollowIcon = binding.resultCountText;

        // The adapter key joins the prefix with the id, so a sale plan with id 42 gives "PLP42".
        adapter = new ProductsListingAdapter(this, "PLP" + salePlanDetail.id);
        adapter.setListener(this);
        adapter.setBoutiqueId(salePlanDetail.id);
        adapter.setBoutiqueName(salePlanDetail.name);
        adapter.setUpcoming(salePlanDetail.isUpcoming);
        adapter.setItems(feedItems);
        binding.productList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.productList.setAdapter(adapter);
        binding.productList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list can no longer move down, so every
                // scroll event at the bottom asks for the next page and the guard in loadProducts
                // drops the repeats.
                if (!recyclerView.canScrollVertically(1)) {
                    loadProducts();
                }
            }
        });
        bindSalePlanViewModel();

        Transition transition = getWindow().getSharedElementEnterTransition();
        // Both the extra and a real shared-element transition are needed; when the transition
        // listener takes over, none of the steps in the else branch run here.
        if (getIntent().getBooleanExtra("DO_PLP_TRANSITION", false) && transition != null) {
            transition.addListener(new ProductsListingTransitionListener(this));
        } else {
            // Without a transition everything starts at once: the header counts as shown, the
            // first page and the favourite state are requested, and the buttons get their
            // listeners.
            isBoutiqueInfoVisible = true;
            setEnterAnimationDone();
            loadProducts();
            onCreatePLPLoaded = true;
            loadBoutiqueUserState();
            setupClickListeners();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        // Read after super has run; the reminder item is shown only for upcoming boutiques.
        reminderMenuItem.setVisible(salePlanDetail.isUpcoming);
        return result;
    }

    @Override
    public void onBackPressed() {
        // Set before super so that any code reading isExit while the activity finishes already
        // sees true.
        isExit = true;
        super.onBackPressed();
    }

    /** Loads the next page of the boutique's products; does nothing while a page is loading. */
    public void loadProducts() {
        // Stops once every product is loaded: with totalRecords 45, pages of 20, 20 and 5 give a
        // count of 45 and no fourth request goes out.
        if (loading || (totalRecords > 0 && countProducts() >= totalRecords)) {
            return;
        }
        loading = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("salePlanId", salePlanDetail.id);
        params.put("pageNo", pageNo);
        params.put("pageSize", PAGE_SIZE);
        SearchApiFactory.getInstance().getProducts(params, SearchApiFactory.BOUTIQUE_PLP, new HSRetrofitCallback<ProductListResponse>() {
            @Override
            public void onFailure(Throwable t) {
                // Clearing the flag lets the next scroll at the bottom retry the same page, since
                // pageNo was not advanced.
                loading = false;
                binding.progressBar.setVisibility(View.GONE);
                displayFailureMessage(ProductsListingActivity.this, null);
            }

            @Override
            public void onResponse(Response<ProductListResponse> response) {
                loading = false;
                binding.progressBar.setVisibility(View.GONE);
                // A null response, an error status or an empty body are all reported the same way
                // and leave pageNo unchanged.
                if (response == null || !response.isSuccessful() || response.body() == null) {
                    displayFailureMessage(ProductsListingActivity.this, response);
                    return;
                }
                ProductListResponse body = response.body();
                totalRecords = body.totalRecords;
                if (body.salePlanDetail != null) {
                    // Opened with the boutique's id alone, the screen learns its brand only here.
                    int knownBrandId = salePlanDetail.brandId;
                    salePlanDetail = body.salePlanDetail;
                    bindSalePlanViewModel();
                    // loadBoutiqueUserState sends nothing for brand id 0, so it is called again
                    // only when the first detail had no brand and the new one may.
                    if (knownBrandId == 0) {
                        loadBoutiqueUserState();
                    }
                }
                if (body.records != null) {
                    for (ProductPlp product : body.records) {
                        feedItems.add(ProductsListingWrapper.addProduct(product));
                    }
                }
                // Advances even when the page brought no records.
                pageNo++;
                // Shows the server's total, not the number of rows loaded so far.
                binding.resultCountText.setText(totalRecords + " Products");
                // Counts only product rows, so a feed holding only doorways or recommendations
                // still shows the empty text.
                showNoResults(countProducts() == 0, isFromRefineQuery);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Walks the whole feed on every call; doorways and recommendation rows are skipped by their
     * type.
     */
    private int countProducts() {
        int count = 0;
        for (ProductsListingWrapper item : feedItems) {
            if (ProductsListingWrapper.TYPE_PRODUCT.equals(item.type)) {
                count++;
            }
        }
        return count;
    }

    public void bindSalePlanViewModel() {
        // Called again whenever a response brings a new sale plan detail, so the header and title
        // follow the latest name.
        binding.boutiqueInfo.headerText.setText(salePlanDetail.name);
        setTitle(salePlanDetail.name);
    }

    public void animateHeaderEntrance() {
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        binding.boutiqueInfo.getRoot().startAnimation(fadeIn);
    }

    public void animateBoutiqueIn(Animation.AnimationListener listener) {
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        // The caller's listener receives the fade's start, end and repeat callbacks.
        fadeIn.setAnimationListener(listener);
        binding.productList.startAnimation(fadeIn);
    }

    public void setBoutiqueInfoVisible(boolean visible) {
        isBoutiqueInfoVisible = visible;
        binding.boutiqueInfo.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void markTransitionEnded() {
        transitionEnded = true;
    }

    public void setEnterAnimationDone() {
        enterAnimationDone = true;
    }

    public void setContentVisible(boolean visible) {
        binding.productList.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void showNoResults(boolean show, boolean fromRefineQuery) {
        binding.emptyText.setVisibility(show ? View.VISIBLE : View.GONE);
        // The refine-query text is chosen only when the caller passes true; isFromRefineQuery is
        // what loadProducts passes.
        binding.emptyText.setText(fromRefineQuery ? R.string.no_results_try_later : R.string.no_results);
    }

    public SalePlanDetail getSalePlanDetail() {
        return salePlanDetail;
    }

    public boolean isFromCarousel() {
        return getIntent().getBooleanExtra("FROM_CAROUSEL", false);
    }

    public boolean isOnCreatePLPLoaded() {
        return onCreatePLPLoaded;
    }

    public void setupClickListeners() {
        // The lambdas read salePlanDetail when tapped, so a detail replaced by a later page
        // response supplies the brand id.
        favoriteFilledIcon.setOnClickListener(v -> BoutiquePLPApiFactory.getInstance().unFavoriteBrand(salePlanDetail.brandId, new ProductsListingActionCallback(this)));
        favoriteHollowIcon.setOnClickListener(v -> BoutiquePLPApiFactory.getInstance().favoriteBrand(salePlanDetail.brandId, new HSRetrofitCallback<ActionResponse>() {
            // A failed favourite call is ignored and the hollow icon stays as it was.
            @Override
            public void onFailure(Throwable t) {
            }

            @Override
            public void onResponse(Response<ActionResponse> response) {
                // Any response, error status included, asks again for the favourite state.
                loadBoutiqueUserState();
            }
        }));
        binding.cartIcon.setOnClickListener(new ProductsListingClickListener(this, 1));
        binding.backIcon.setOnClickListener(v -> onBackPressed());
    }

    /** Asks for the brand-favourite state of the boutique's brand once per screen. */
    public void loadBoutiqueUserState() {
        // Set before the brand check, so it is true even when brand id 0 means no request goes
        // out.
        isIconsRequestSent = true;
        if (salePlanDetail.brandId != 0) {
            BoutiquePLPApiFactory.getInstance().getFavoriteBrandState(salePlanDetail.brandId, new FavouriteBrandCallback(this));
        }
    }

    public void setHeaderVisible(boolean visible) {
        // INVISIBLE, unlike GONE, keeps the header's space in the layout while hidden.
        binding.boutiqueInfo.headerText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setTransitionBarVisible(boolean visible) {
        binding.toolbar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void showSnackbar(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_SHORT).show();
    }

    /** Adds the product to the wishlist, or removes it when it is already there. */
    public void toggleWishlist(ProductPlp product, boolean isWishlisted, int position) {
        if (isWishlisted) {
            // Removal uses the product's wishlist id; adding sends its product id and retail
            // price. The position lets the callbacks update that row.
            WishListApiFactory.getInstance().removeFromWishList(product.wishlistId, new ProductsListingWishlistRemoveCallback(this, position, product));
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("productId", product.id);
            params.put("price", product.retailPrice);
            WishListApiFactory.getInstance().moveToWishList(params, new ProductsListingWishlistAddCallback(this, position, product));
        }
    }

    public Map<String, Object> buildBoutiqueAnalyticsMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("boutique_id", salePlanDetail.id);
        map.put("boutique_name", salePlanDetail.name);
        // brand_name comes from getBoutiqueBrandName, which returns the sale plan's name, so it
        // holds the same value as boutique_name.
        map.put("brand_name", getBoutiqueBrandName(this));
        return map;
    }

    // ---- static accessors used by the callbacks ----

    public static SalePlanDetail getSalePlanDetail(ProductsListingActivity a) {
        // These accessors let the separate callback and listener classes read and write this
        // activity's private fields.
        return a.salePlanDetail;
    }

    public static View getFavoriteFilledIcon(ProductsListingActivity a) {
        return a.favoriteFilledIcon;
    }

    public static View getFavoriteHollowIcon(ProductsListingActivity a) {
        return a.favoriteHollowIcon;
    }

    public static void setFavoriteBrand(ProductsListingActivity a, boolean favourite) {
        a.favoriteBrand = favourite;
    }

    public static String getBoutiqueBrandName(ProductsListingActivity a) {
        return a.salePlanDetail.name;
    }

    public static MenuItem getReminderMenuItem(ProductsListingActivity a) {
        return a.reminderMenuItem;
    }

    public static View getReminderFilledIcon(ProductsListingActivity a) {
        return a.reminderFilledIcon;
    }

    public static View getReminderHollowIcon(ProductsListingActivity a) {
        return a.reminderHollowIcon;
    }

    public static void setReminderSet(ProductsListingActivity a, boolean set) {
        a.reminderSet = set;
    }

    public static void setRecommendBoutiqueResponse(ProductsListingActivity a, RecommendBoutiqueResponse response) {
        a.recommendBoutiqueResponse = response;
    }

    public static List<ProductsListingWrapper> getRecommendedBoutiques(ProductsListingActivity a) {
        return a.recommendedBoutiques;
    }

    public static void setRecommendedBoutiques(ProductsListingActivity a, List<ProductsListingWrapper> boutiques) {
        a.recommendedBoutiques = boutiques;
    }

    /** The recommendation header row is not a boutique; it is left out of the boutique count. */
    public static void setExtraHeaderToExcludeOne(ProductsListingActivity a) {
        // Once set it stays 1 for every later call to addRecommendedBoutiques.
        a.extraHeaderCount = 1;
    }

    /** Appends the recommended boutiques after the products (replacing an earlier set). */
    public static void addRecommendedBoutiques(ProductsListingActivity a, boolean notifyOnly) {
        // Goes from the end so that removing a row does not shift the indexes still to be visited.
        for (int i = a.feedItems.size() - 1; i >= 0; i--) {
            String type = a.feedItems.get(i).type;
            if (ProductsListingWrapper.TYPE_RECO_BOUTIQUE.equals(type) || ProductsListingWrapper.TYPE_RECO_HEADER.equals(type)) {
                a.feedItems.remove(i);
            }
        }
        a.feedItems.addAll(a.recommendedBoutiques);
        // With six entries that include the header, the count passed is 5.
        a.adapter.setTotalBoutiqueCount(a.recommendedBoutiques.size() - a.extraHeaderCount);
        a.adapter.notifyDataSetChanged();
    }

    public static void setDoorWaysCarousel(ProductsListingActivity a, PageCarousel carousel) {
        a.doorWaysCarousel = carousel;
    }

    /** Puts the doorways carousel at the top of the feed, once. */
    public static void addDoorwaysToFeed(ProductsListingActivity a) {
        // Does nothing until a carousel has been stored by setDoorWaysCarousel.
        if (a.doorWaysCarousel == null) {
            return;
        }
        for (ProductsListingWrapper item : a.feedItems) {
            if (ProductsListingWrapper.TYPE_DOORWAYS.equals(item.type)) {
                return;
            }
        }
        // Inserting at index 0 pushes every product row down by one position.
        a.feedItems.add(0, ProductsListingWrapper.addDoorways(a.doorWaysCarousel));
        a.adapter.notifyDataSetChanged();
    }

    public static void recordCarouselScrollDepth(ProductsListingActivity a, int position) {
        // Only a new maximum is tracked: positions 3, 2 and 5 send events for 3 and 5 only.
        if (position > a.maxScrollDepth) {
            a.maxScrollDepth = position;
            // The analytics map is copied into a new map so that scroll_depth is added to this
            // event alone.
            HashMap<String, Object> params = new HashMap<>(a.buildBoutiqueAnalyticsMap());
            params.put("scroll_depth", position);
            AnalyticsHelper.trackEvent("doorways_scrolled", params, true, true);
        }
    }

    public static String getSourceTileType(ProductsListingActivity a) {
        // Returns null when the screen was opened without this extra.
        return a.getIntent().getStringExtra("SOURCE_TILE_TYPE");
    }

    public static void triggerWishlistAction(ProductsListingActivity a) {
        // Goes through the normal options-menu handling, as if the wishlist item had been tapped.
        a.onOptionsItemSelected(a.wishlistMenuItem);
    }

    public static void triggerCartAction(ProductsListingActivity a) {
        CartMenuActivity.triggerCartClick(a);
    }
}
