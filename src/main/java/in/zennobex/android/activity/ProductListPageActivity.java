/*
 * Drives a product grid whose only request state is the requestParams map. Filters, sort, chips,
 * collection tabs and Genie events all edit that map and then call loadPage(1). loadPage snapshots
 * the map, so a request in flight is not changed by later edits. Responses go to callback classes
 * in this package, which read and write this activity's private fields only through the static
 * accessors near the end. onCreate must set binding before any of those accessors run, because
 * most of them touch views through it.
 */
package in.zennobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import in.zennobex.android.R;
import in.zennobex.android.adapter.PlpCollectionAdapter;
import in.zennobex.android.adapter.PlpTopFilterAdapter;
import in.zennobex.android.adapter.ProductListPageAdapter;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.factory.CollectionsApiFactory;
import in.zennobex.android.api.factory.SearchApiFactory;
import in.zennobex.android.api.factory.WishListApiFactory;
import in.zennobex.android.api.model.ProductPlp;
import in.zennobex.android.api.model.ProductPlpWrapper;
import in.zennobex.android.api.model.SalePlanDetail;
import in.zennobex.android.api.model.SearchParameters;
import in.zennobex.android.application.IntentHelper;
import in.zennobex.android.api.model.SmartFilter;
import in.zennobex.android.api.response.PLPCollectionsResponse;
import in.zennobex.android.api.response.ProductListResponse;
import in.zennobex.android.attribution.AttributionData;
import in.zennobex.android.databinding.ProductListPageBinding;
import in.zennobex.android.domain.model.PromoPLPSegmentEvents;
import in.zennobex.android.domain.model.pagecarousel.PageCarousel;
import in.zennobex.android.domain.model.search.QueryCorrection;
import in.zennobex.android.domain.model.search.SearchSuggestionItem;
import in.zennobex.android.domain.model.tile.PageCarouselTile;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.hsplp.domain.model.genie.Metadata;
import in.zennobex.android.hsplp.ui.enums.ApplyMode;
import in.zennobex.android.hsplp.ui.fragments.GenieBottomSheetFragment;
import in.zennobex.android.hsplp.ui.helpers.PlpUiHelpers;
import in.zennobex.android.hsplp.ui.viewmodel.GenieMetadataCoroutineKt;
import in.zennobex.android.hsplp.ui.viewmodel.PLPGenieViewModel;
import in.zennobex.android.interfaces.PlpTopFilterListener;
import in.zennobex.android.listener.GridItemClickListener;
import in.zennobex.android.model.SaleType;
import in.zennobex.android.plpfilters.domain.model.FilterSection;
import in.zennobex.android.plpfilters.domain.model.PlpFilter;
import in.zennobex.android.plpfilters.domain.model.PlpTopFilter;
import in.zennobex.android.plpfilters.domain.model.SelectedFilters;
import in.zennobex.android.plpfilters.domain.model.SortingOption;
import in.zennobex.android.plpfilters.ui.activity.FiltersActivity;
import in.zennobex.android.plpfilters.ui.enums.FilterMode;
import in.zennobex.android.plpfilters.ui.listeners.FilterEventListener;
import in.zennobex.android.util.DeepLinkHelper;
import in.zennobex.android.widget.ImageSwitchView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Legacy product listing page (search results, product listings, brand and category pages). It
 * builds the request parameters from its intent, loads one page at a time through
 * SearchApiFactory and hands each response to ProductListCallback, which fills the chips, the
 * smart filter bar and the product grid through the static accessors below. Filters open
 * FiltersActivity and come back with result code 1005. The Genie button shows when the listing's
 * Genie metadata says it is eligible; Genie's chosen filters come back through PLPGenieViewModel.
 */
public class ProductListPageActivity extends ProductListPageBaseActivity implements GridItemClickListener, PlpTopFilterListener,
        ImageSwitchView.OnCheckStateChangedListener {

    /**
     * Starting value of emptyStateType; nothing in this class changes it.
     */
    public static final int DEFAULT_STATE = -1;
    public static final int INITIAL_PAGE_INDEX = 1;
    /**
     * Serves as the request code in openFiltersActivity and as the result code that
     * onActivityResult checks.
     */
    public static final int FILTER_REQUEST_CODE = 1005;
    /**
     * Sent as pageSize on every request. Paging stops on totalRecords or on an empty page, never
     * on this number.
     */
    private static final int PAGE_SIZE = 20;

    private ProductListPageBinding binding;
    public View toolbarContainer;
    public PageCarousel pageCarousel;

    /**
     * The one live parameter map. loadPage copies it before each request and adds pageNo only to
     * the copy, so this map never holds a page number.
     */
    private final HashMap<String, Object> requestParams = new HashMap<>();
    private final List<PlpTopFilter> topFilters = new ArrayList<>();
    private final List<SelectedFilters> appliedFilterChips = new ArrayList<>();
    /**
     * Holds products plus at most one carousel row, in load order. refreshProductSections splits
     * it into adapter groups, so product counts must skip entries whose getItem is null.
     */
    private final List<ProductPlpWrapper> listItems = new ArrayList<>();
    /**
     * The same list is handed to the adapter. Every countdown started in showProducts is kept here
     * so that onDestroy, cleanupAndFinish and resetProducts can cancel it.
     */
    private final List<CountDownTimer> timerReferences = new ArrayList<>();
    /**
     * Distinct, non-empty title parts in the order they were added; the title is these parts
     * joined with spaces.
     */
    private final List<String> searchTitleParts = new ArrayList<>();
    private List<String> appliedSmartFilterNames = new ArrayList<>();
    private List<SortingOption> sortingOptions;

    private ProductListResponse listResponse;
    private PlpFilter plpFilter;
    private SmartFilter smartFilter;
    private SearchParameters autocompleteResult;
    private SearchSuggestionItem searchSuggestion;
    private SalePlanDetail salePlan;
    private AttributionData orderAttribution;
    private Trace screenTrace;
    private Parcelable pendingScrollState;

    private ProductListPageAdapter productAdapter;
    private PLPGenieViewModel genieViewModel;
    private PlpCollectionAdapter collectionAdapter;
    private PlpTopFilterAdapter topFilterAdapter;

    private View emptyView;
    private View smartFilterBar;
    private View smartFilterHint;
    private View appliedSmartFilterBar;
    private View importantTag;
    private View collectionsPlaceholder;
    private MenuItem reminderMenuItem;

    /**
     * The page last requested, not the last one received. loadPage sets it before the call, so
     * every getPageFor accessor returns the in-flight page.
     */
    private int page = INITIAL_PAGE_INDEX;
    private int sourceTypeCode = SearchApiFactory.PRODUCTS_PLP;
    private boolean loadingNextPage;
    /**
     * Set when a page arrives with no records and cleared by every page-1 load; while set,
     * loadNextPage does nothing.
     */
    private boolean noMorePages;
    /**
     * Total from the server; loadNextPage compares it with the loaded product count, carousel rows
     * excluded.
     */
    private int totalRecords;
    private int productListingId;
    private int productsDeeplinkId;
    private int salePlanId;
    /**
     * Index into the collection adapter's list. Index 0 sends no collectionId.
     */
    private int selectedCollectionIndex;
    private int emptyStateType = DEFAULT_STATE;
    private boolean excludePreorderFilterApplied;
    private boolean collectionClicked;
    private boolean switchingCollection;
    private boolean showingEmptyCollection;
    private boolean collectionsLoadFailed;
    private boolean collectionsExpanded;
    private boolean resultCountShown;
    private boolean isSearch;
    private boolean smartFilterEnabled;
    private boolean searchTitleEnabled;
    private String availableCollections;
    private String screenName;
    private String responseKeyword;
    private String searchTitle;
    private String searchSource;
    private String filterQuery;
    private String baseFilterQuery;
    private String activeFilterQuery;
    private String searchKeyword;
    private String listingTitle;
    private String tileType;
    private String sourceScreen;
    private String boutiqueId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything below and every static accessor reads binding, so it has to be set before any
        // other step.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_plp);
        toolbarContainer = binding.getRoot();
        emptyView = binding.titleText;
        smartFilterBar = binding.smartFilterContainer;
        smartFilterHint = binding.cardView;
        appliedSmartFilterBar = binding.appliedFilterContainer;
        collectionsPlaceholder = binding.collectionsHeader.getRoot();
        // The trace starts here and is exposed through getScreenTrace; nothing in this class stops
        // it.
        screenTrace = FirebasePerformance.startTrace("plp_load_time");
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ProductListBackCallback(this, true));

        Intent intent = getIntent();
        isSearch = intent.getBooleanExtra("IS_FROM_SEARCH", false);
        productListingId = intent.getIntExtra("PRODUCTS_LINK_ID", 0);
        productsDeeplinkId = productListingId;
        // Boutique links (AppLinkUtil) name the boutique, the sale plan, under INTENT_EXTRA_ID.
        boutiqueId = intent.getStringExtra("INTENT_EXTRA_ID");
        sourceScreen = intent.getStringExtra("FROM_SCREEN");
        listingTitle = intent.getStringExtra("PLP_ON_SEARCH_TITLE");
        // The instanceof guards leave the field null when the extra is missing or has another
        // type, instead of throwing ClassCastException.
        if (intent.getSerializableExtra("SEARCH_PARAM") instanceof SearchParameters) {
            autocompleteResult = (SearchParameters) intent.getSerializableExtra("SEARCH_PARAM");
        }
        if (intent.getParcelableExtra("searchSuggestionData") instanceof SearchSuggestionItem) {
            searchSuggestion = intent.getParcelableExtra("searchSuggestionData");
        }
        searchKeyword = intent.getStringExtra("SEARCH_QUERY");
        // Search uses the SEARCH_PLP source code and turns on smart filters and the search title;
        // every other entry uses PRODUCTS_PLP with both off.
        sourceTypeCode = isSearch ? SearchApiFactory.SEARCH_PLP : SearchApiFactory.PRODUCTS_PLP;
        smartFilterEnabled = isSearch;
        searchTitleEnabled = isSearch;

        // The adapter shares timerReferences, so the timers it shows are the ones this activity
        // cancels.
        productAdapter = new ProductListPageAdapter(this, timerReferences);
        productAdapter.setListener(this);
        if (isSearch) {
            productAdapter.setSearchMode();
        } else {
            productAdapter.setBrowseMode();
        }
        binding.productRecyclerView.setAdapter(productAdapter);
        collectionAdapter = new PlpCollectionAdapter(new ProductListPageListener(this));
        binding.collectionsHeader.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.collectionsHeader.recyclerView.setAdapter(collectionAdapter);
        genieViewModel = new ViewModelProvider(this).get(PLPGenieViewModel.class);
        // LiveData delivers Genie events on the main thread and only while the activity is at
        // least started. handleFilterState ignores every event except ProcessFilters.
        FlowLiveDataConversions.asLiveData(genieViewModel.getUiEvents()).observe(this, event -> handleFilterState(this, event));
        // The button stays hidden until onGenieMetadataChanged reports the listing as eligible.
        binding.fab.setVisibility(View.GONE);
        // Genie is asked about the listing, or on a boutique link about its boutique.
        int genieListingId = productListingId == 0 && !TextUtils.isEmpty(boutiqueId) && TextUtils.isDigitsOnly(boutiqueId)
                ? Integer.parseInt(boutiqueId) : productListingId;
        // plpFilter is read at tap time, so the sheet gets the filters selected at that moment as
        // JSON. An empty list is sent before any filter has loaded.
        binding.fab.setOnClickListener(v -> GenieBottomSheetFragment.Companion.show(getSupportFragmentManager(), genieListingId,
                GsonProvider.getInstance().getGson().toJson(plpFilter != null ? plpFilter.getSelectedFilters() : new ArrayList<>()), ApplyMode.MANUAL));
        // With an id of 0 no metadata is observed and the button never shows. Example: listing 0
        // with boutique "57" asks about 57, while listing 0 with boutique "sale" gives 0.
        if (genieListingId != 0) {
            GenieMetadataCoroutineKt.genieMetadata(genieViewModel, genieListingId).observe(this, new ObserverDispatcher(this, 0));
        }

        // Falls back to the generic product-listing string when the intent has no title.
        setTitle(!TextUtils.isEmpty(listingTitle) ? listingTitle : getString(R.string.product_listing));

        // Only a non-search listing with an id asks for its collections first. The return then
        // skips prepareRequestParams, so on that path onCreate requests no products. A null call
        // falls through to the plain load.
        if (productListingId != 0 && !isSearch) {
            Call<PLPCollectionsResponse> collectionsCall = CollectionsApiFactory.INSTANCE.getCollections(productListingId);
            if (collectionsCall != null) {
                collectionsCall.enqueue(new PlpCollectionsCallback(this));
                return;
            }
        }
        prepareRequestParams();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Added hidden and exposed through the reminder menu accessors; until the menu is created
        // those accessors return null.
        reminderMenuItem = menu.add(R.string.product_listing);
        reminderMenuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with code 1005 and non-null data is handled; any other result leaves the
        // parameters and the list untouched.
        if (resultCode == FILTER_REQUEST_CODE && data != null) {
            Object params = data.getSerializableExtra("FILTER_PARAMS");
            Object clear = data.getSerializableExtra("CLEAR_PARAMS");
            // FILTER_PARAMS wins when both extras are maps. CLEAR_PARAMS only removes the keys it
            // names, matched by their string form.
            if (params instanceof Map) {
                requestParams.putAll((Map<String, Object>) params);
            } else if (clear instanceof Map) {
                for (Object key : ((Map<?, ?>) clear).keySet()) {
                    requestParams.remove(String.valueOf(key));
                }
            }
            // Marks the next requests as coming from the filter screen; applyRefineFilters removes
            // the marker again.
            requestParams.put("isFromRefineFilter", true);
            loadPage(INITIAL_PAGE_INDEX);
        }
    }

    @Override
    protected void onDestroy() {
        // Timers are cancelled before super.onDestroy so that no further tick runs for this
        // activity.
        for (CountDownTimer timer : timerReferences) {
            timer.cancel();
        }
        timerReferences.clear();
        super.onDestroy();
    }

    // ---- request building and loading ----

    /**
     * Puts the parameters every request carries: the listing id or the search source, page size and
     * whether the preorder filter is excluded.
     */
    public void addBaseRequestParams() {
        // This method only adds or overwrites keys. Callers that want a fresh start clear the map
        // first; without that, earlier filters survive.
        requestParams.put("pageSize", PAGE_SIZE);
        if (productListingId != 0) {
            requestParams.put("id", productListingId);
        }
        if (!TextUtils.isEmpty(boutiqueId)) {
            // The boutique id is sent as the raw string from the intent, without checking that it
            // is numeric.
            requestParams.put("salePlanId", boutiqueId);
        }
        // Intent extras are put after the keys above and so override them. The search keys below
        // come later and override these in turn.
        Object extraParams = getIntent().getSerializableExtra("INTENT_EXTRA_PARAM");
        if (extraParams instanceof Map) {
            requestParams.putAll((Map<String, Object>) extraParams);
        }
        if (isSearch) {
            if (autocompleteResult != null) {
                // Only one search key is chosen, in this order: brandId for a brand suggestion
                // with a non-zero id, then applink, then keyword, then the trimmed name.
                if (autocompleteResult.type == SearchParameters.TYPE.BRANDS && autocompleteResult.id != 0) {
                    requestParams.put("brandId", autocompleteResult.id);
                } else if (autocompleteResult.type == SearchParameters.TYPE.APP_LINK && autocompleteResult.applink != null) {
                    requestParams.put("applink", autocompleteResult.applink);
                } else if (!TextUtils.isEmpty(autocompleteResult.keyword)) {
                    requestParams.put("keyWord", autocompleteResult.keyword);
                } else if (!TextUtils.isEmpty(autocompleteResult.name)) {
                    requestParams.put("keyWord", autocompleteResult.name.trim());
                }
                if (autocompleteResult.isNewAutocomplete && !TextUtils.isEmpty(autocompleteResult.params)) {
                    // getBytes uses the platform default charset, and flag 0 is Base64.DEFAULT.
                    requestParams.put("searchParams", Base64.encodeToString(autocompleteResult.params.getBytes(), 0));
                }
            } else if (!TextUtils.isEmpty(searchKeyword)) {
                requestParams.put("keyWord", searchKeyword.trim());
            }
        }
    }

    /** Builds the first request from the intent and loads page 1. */
    public void prepareRequestParams() {
        // Clearing first means nothing from an earlier load survives the initial request.
        requestParams.clear();
        addBaseRequestParams();
        // Index 0 adds no collectionId, and the size check skips an index beyond the loaded list.
        // Example: index 2 with three collections sends the third collection's id.
        if (selectedCollectionIndex > 0 && collectionAdapter.getCollections().size() > selectedCollectionIndex) {
            requestParams.put("collectionId", collectionAdapter.getCollections().get(selectedCollectionIndex).getCollectionId());
        }
        loadPage(INITIAL_PAGE_INDEX);
    }

    /** Reloads page 1 with the current parameters, e.g. after the collection changed. */
    public void updateRequestParams() {
        // Other parameters are kept. Going back to index 0 removes collectionId, so the first tab
        // loads without a collection filter.
        if (selectedCollectionIndex > 0 && collectionAdapter.getCollections().size() > selectedCollectionIndex) {
            requestParams.put("collectionId", collectionAdapter.getCollections().get(selectedCollectionIndex).getCollectionId());
        } else {
            requestParams.remove("collectionId");
        }
        loadPage(INITIAL_PAGE_INDEX);
    }

    private void loadPage(int pageNo) {
        page = pageNo;
        // Page 1 is a fresh load and resets noMorePages. Any higher page is an append, which the
        // callback reads through isLoadingNextPage.
        loadingNextPage = pageNo > INITIAL_PAGE_INDEX;
        if (!loadingNextPage) {
            noMorePages = false;
        }
        // Copying keeps pageNo out of requestParams, so each load sets its own page.
        HashMap<String, Object> params = new HashMap<>(requestParams);
        params.put("pageNo", pageNo);
        // The callback receives the params that were sent, plus a second copy taken without
        // pageNo.
        SearchApiFactory.getInstance().getProducts(params, sourceTypeCode,
                new ProductListCallback(this, params, sourceTypeCode, smartFilterEnabled, new HashMap<>(requestParams)));
    }

    /** Loads the next page when the list is scrolled near its end. */
    public void loadNextPage() {
        // Example: 40 products plus a carousel row count as 40. With totalRecords 45, page + 1 is
        // requested; with 40, nothing is. A null listResponse means no page has arrived yet.
        if (!noMorePages && listResponse != null && loadedProductCount() < totalRecords) {
            loadPage(page + 1);
        }
    }

    public void hideLoader() {
        binding.productContainer.setVisibility(View.VISIBLE);
    }

    public void dismissProgress() {
        hideLoader();
    }

    public String getScreenName() {
        return screenName != null ? screenName : getString(R.string.product_listing);
    }

    public void showMessageBar(ProductListResponse response) {
        // The bar shows only for a non-empty server message; otherwise it is hidden, so an old
        // message never lingers.
        if (response != null && !TextUtils.isEmpty(response.message)) {
            ((TextView) binding.contentBinding.valueText).setText(response.message);
            binding.contentBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.contentBinding.getRoot().setVisibility(View.GONE);
        }
    }

    public void trackPromoViewed(PromoPLPSegmentEvents events) {
        // The promo events object is sent as it is, next to the listing id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("product_listing_id", productListingId);
        params.put("promo", events);
        AnalyticsHelper.trackEvent("promo_plp_viewed", params, true, true);
    }

    /** Adds one part of the search title; the shown title is the parts joined with spaces. */
    public void addSearchTitleChip(String key, String value, String param, boolean removable) {
        // Empty and repeated values are skipped. Example: with the part "red", adding "shoes"
        // gives the title "red shoes", and adding "red" again changes nothing.
        if (!TextUtils.isEmpty(value) && !searchTitleParts.contains(value)) {
            searchTitleParts.add(value);
        }
        // The title is rebuilt and set even when nothing was added.
        searchTitle = TextUtils.join(" ", searchTitleParts);
        setTitle(searchTitle);
    }

    public void addSmartFilterChip(String name, String value, String sectionType, boolean removable) {
        // The display name is preferred; the raw value is used only when the name is empty.
        addSearchTitleChip(sectionType, !TextUtils.isEmpty(name) ? name : value, value, removable);
    }

    /** Removes one applied filter chip and reloads with the remaining parameters. */
    public void removeAppliedFilter(SelectedFilters chip, Map params) {
        // The chip's values are stored as one comma-joined string under its key. Example:
        // "12,15,18" minus "15" leaves "12,18", and removing the last value drops the key. Every
        // exact match is removed. A missing key still reloads page 1.
        Object current = requestParams.get(chip.getKey());
        if (current != null) {
            List<String> values = new ArrayList<>();
            for (String v : current.toString().split(",")) {
                if (!v.equals(chip.getParam())) {
                    values.add(v);
                }
            }
            if (values.isEmpty()) {
                requestParams.remove(chip.getKey());
            } else {
                requestParams.put(chip.getKey(), TextUtils.join(",", values));
            }
        }
        loadPage(INITIAL_PAGE_INDEX);
    }

    public void cleanupAndFinish() {
        // Cancels the same timers onDestroy does, so none keeps ticking while the activity
        // finishes.
        for (CountDownTimer timer : timerReferences) {
            timer.cancel();
        }
        timerReferences.clear();
        finish();
    }

    public void saveSmartFiltersAndFinish() {
        Intent data = new Intent();
        // The copy means later edits cannot change the result. The result code is RESULT_OK, not
        // 1005.
        data.putExtra("FILTER_PARAMS", new HashMap<>(requestParams));
        setResult(RESULT_OK, data);
        cleanupAndFinish();
    }

    public void openFiltersActivity() {
        HashMap<String, Object> base = new HashMap<>(requestParams);
        // FiltersActivity gets a copy of the current params, and plpFilter is null until a
        // response has set it.
        startActivityForResult(FiltersActivity.createIntent(this, plpFilter, base), FILTER_REQUEST_CODE);
    }

    /** Adds the loaded carousel as a row once the product list exists. */
    public boolean addCarouselIfComplete() {
        // Inserts at most one carousel row, at index 4 or at the end of a shorter list. Example:
        // with 10 items it lands at index 4; with 2 items, at index 2. Returns false when nothing
        // was added.
        if (pageCarousel == null || listItems.isEmpty()) {
            return false;
        }
        for (ProductPlpWrapper item : listItems) {
            if (item.getPageCarousel() != null) {
                return false;
            }
        }
        listItems.add(Math.min(listItems.size(), 4), new ProductPlpWrapper(pageCarousel));
        return true;
    }

    public void refreshProductSections() {
        // The groups are rebuilt from listItems every time, so the adapter never keeps rows that
        // were cleared from the list.
        productAdapter.clearGroups();
        List<ProductPlpWrapper> inStock = new ArrayList<>();
        List<ProductPlpWrapper> soldOut = new ArrayList<>();
        for (ProductPlpWrapper item : listItems) {
            // Products with quantity zero or less go to SoldOut. Carousel rows have no product and
            // stay in the in-stock group.
            if (item.getItem() != null && item.getItem().quantity <= 0) {
                soldOut.add(item);
            } else {
                inStock.add(item);
            }
        }
        productAdapter.addGroup(SaleType.Default, inStock);
        // Recommended is always added empty, which keeps the group order Default, Recommended,
        // SoldOut.
        productAdapter.addGroup(SaleType.Recommended, new ArrayList<>());
        productAdapter.addGroup(SaleType.SoldOut, soldOut);
        productAdapter.notifyDataSetChanged();
        // Every group is expanded so that no section stays collapsed after a redraw.
        for (int i = 0; i < productAdapter.getGroupCount(); i++) {
            binding.productRecyclerView.expandGroup(i);
        }
    }

    private int loadedProductCount() {
        // Counts only entries that wrap a product, so the carousel row does not inflate paging or
        // result counts.
        int count = 0;
        for (ProductPlpWrapper item : listItems) {
            if (item.getItem() != null) {
                count++;
            }
        }
        return count;
    }

    // ---- listeners ----

    @Override
    public void clickGridItem(View view) {
        // The tag may be a wrapper or a bare product; any other tag is ignored.
        Object tag = view.getTag();
        if (tag instanceof ProductPlpWrapper) {
            tag = ((ProductPlpWrapper) tag).getItem();
        }
        if (tag instanceof ProductPlp) {
            ProductPlp product = (ProductPlp) tag;
            // The detail screen gets the product id and this screen's name as its source.
            Intent intent = IntentHelper.createProductDetailIntent(this);
            intent.putExtra("INTENT_EXTRA_ID", product.id);
            intent.putExtra("FROM_SCREEN", getScreenName());
            startActivity(intent);
        }
    }

    @Override
    public void onTopFilterSelected(PlpTopFilter topFilter) {
        // The sort sheet opens only for SORT with loaded options. Every other top filter,
        // including SORT without options, opens FiltersActivity.
        if (topFilter.getMode() == FilterMode.SORT && sortingOptions != null && !sortingOptions.isEmpty()) {
            // The sort sheet lists the options, as on the unified listing; the one picked is asked for from page 1.
            List<SortingOption> options = sortingOptions;
            PlpUiHelpers.showSortFilterBottomSheet(options, getSupportFragmentManager(), FilterMode.SORT, new FilterEventListener() {
                @Override
                public void onIndexChanged(int currentIndex, String currentSection) {
                    // options is the list captured when the sheet opened, so a later
                    // setSortingOptions cannot change which rule an index maps to.
                    requestParams.put("orderRule", options.get(currentIndex).orderRule);
                    loadPage(INITIAL_PAGE_INDEX);
                }

                @Override
                public void onValueSelected(String section, String value) {
                }

                @Override
                public void onFiltersApplied(LinkedHashMap paramsList) {
                }
            });
        } else {
            openFiltersActivity();
        }
    }

    public void onBannerInfoFocusChange(ImageSwitchView view, boolean checked) {
        // Does nothing when the message bar binding is null.
        if (binding.contentBinding != null) {
            binding.contentBinding.getRoot().setVisibility(checked ? View.VISIBLE : View.GONE);
        }
    }

    public void onWishlistClicked(ProductPlp product, boolean isWishlisted, int groupPosition, int childPosition, boolean isRight) {
        // isRight is inverted into isLeft, so a tap on the right column passes false.
        toggleWishlist(product, isWishlisted, groupPosition, childPosition, !isRight);
    }

    /** Adds the product to the wishlist, or removes it when it is already there. */
    public void toggleWishlist(ProductPlp product, boolean isWishlisted, int groupPosition, int childPosition, boolean isLeft) {
        // A wishlisted item is removed by its wishlistId; otherwise it is added with its id and
        // retail price. Both callbacks get the group and child positions and the side, to update
        // that cell.
        if (isWishlisted) {
            WishListApiFactory.getInstance().removeFromWishList(product.wishlistId,
                    new ProductListWishlistRemoveCallback(this, groupPosition, childPosition, isLeft, product));
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("productId", product.id);
            params.put("price", product.retailPrice);
            WishListApiFactory.getInstance().moveToWishList(params,
                    new PlpWishlistCallback(this, groupPosition, childPosition, isLeft, product));
        }
    }

    public void hideNotificationNudge() {
        // The flag is set before the full redraw, so the redrawn rows already see it.
        productAdapter.notificationSuppressed = true;
        productAdapter.notifyDataSetChanged();
    }

    /** Applies one floating filter value and reloads page 1. */
    public void applyFloatingFilter(String filterKey, String filterValue) {
        // Overwrites any earlier value under the same key, then reloads from page 1.
        requestParams.put(filterKey, filterValue);
        loadPage(INITIAL_PAGE_INDEX);
    }

    public Map<String, Object> getPlpAnalyticsData() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("screen_name", getScreenName());
        data.put("product_listing_id", productListingId);
        // The keyword is added only after a response has supplied one.
        if (responseKeyword != null) {
            data.put("keyword", responseKeyword);
        }
        return data;
    }

    // ---- static accessors used by the callbacks ----

    public static ProductListPageBinding getBinding(ProductListPageActivity a) {
        // Static accessors like this one let the callback and listener classes reach private
        // state. They add no checks, so one called before onCreate returns null.
        return a.binding;
    }

    public static Trace getScreenTrace(ProductListPageActivity a) {
        return a.screenTrace;
    }

    public static void setListResponse(ProductListPageActivity a, ProductListResponse response) {
        a.listResponse = response;
    }

    public static boolean isLoadingNextPage(ProductListPageActivity a) {
        return a.loadingNextPage;
    }

    public static List<PlpTopFilter> getTopFilters(ProductListPageActivity a) {
        return a.topFilters;
    }

    /**
     * Each getPageFor accessor returns the same field, the page last requested.
     */
    public static int getPageForChipRow(ProductListPageActivity a) {
        return a.page;
    }

    public static int getPageForScrollReset(ProductListPageActivity a) {
        return a.page;
    }

    public static int getPageForParamRebuild(ProductListPageActivity a) {
        return a.page;
    }

    public static int getPageForChipVisibility(ProductListPageActivity a) {
        return a.page;
    }

    public static int getPageForListReset(ProductListPageActivity a) {
        return a.page;
    }

    public static int getPageForListingAttribution(ProductListPageActivity a) {
        return a.page;
    }

    public static int getPageForSearchAttribution(ProductListPageActivity a) {
        return a.page;
    }

    public static int getPageForSmartFilterHide(ProductListPageActivity a) {
        return a.page;
    }

    public static int getPageForEmptyCollection(ProductListPageActivity a) {
        return a.page;
    }

    public static int getPageForNextCollection(ProductListPageActivity a) {
        return a.page;
    }

    public static List<SelectedFilters> getAppliedFilterChips(ProductListPageActivity a) {
        return a.appliedFilterChips;
    }

    public static void setTotalRecords(ProductListPageActivity a, int totalRecords) {
        a.totalRecords = totalRecords;
    }

    public static void refreshCountView(ProductListPageActivity a) {
        // Shows the total as "<n> Products"; for example, 45 gives "45 Products".
        a.binding.titleText.setText(a.totalRecords + " Products");
    }

    public static void setExcludePreorderFilterApplied(ProductListPageActivity a, boolean applied) {
        a.excludePreorderFilterApplied = applied;
    }

    public static void setAvailableCollections(ProductListPageActivity a, String collections) {
        a.availableCollections = collections;
    }

    public static int getSelectedCollectionIndex(ProductListPageActivity a) {
        return a.selectedCollectionIndex;
    }

    public static int getSelectedCollectionPosition(ProductListPageActivity a) {
        return a.selectedCollectionIndex;
    }

    public static boolean isCollectionClicked(ProductListPageActivity a) {
        return a.collectionClicked;
    }

    public static void resetCollectionClicked(ProductListPageActivity a) {
        a.collectionClicked = false;
    }

    public static int getProductListingId(ProductListPageActivity a) {
        return a.productListingId;
    }

    public static int getProductsDeeplinkId(ProductListPageActivity a) {
        return a.productsDeeplinkId;
    }

    public static PlpCollectionAdapter getCollectionAdapter(ProductListPageActivity a) {
        return a.collectionAdapter;
    }

    public static PlpCollectionAdapter getCollectionsAdapter(ProductListPageActivity a) {
        return a.collectionAdapter;
    }

    public static PlpCollectionAdapter getPlpCollectionsAdapter(ProductListPageActivity a) {
        return a.collectionAdapter;
    }

    public static void setSortingOptions(ProductListPageActivity a, List<SortingOption> options) {
        a.sortingOptions = options;
    }

    public static void refreshSortView(ProductListPageActivity a) {
        // The top filter bar is shown only when sorting options exist and are not empty.
        a.binding.topFilterLayout.getRoot().setVisibility(a.sortingOptions != null && !a.sortingOptions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The section of the response's filter whose name matches, ignoring case; null if none. */
    public static FilterSection findFilterSection(ProductListPageActivity a, ProductListResponse body, String name) {
        // name must not be null. A section with a null name never matches. Example: "brand" finds
        // the section named "Brand".
        if (body.plpFilter == null || body.plpFilter.getFilterSection() == null) {
            return null;
        }
        for (FilterSection section : body.plpFilter.getFilterSection()) {
            if (name.equalsIgnoreCase(section.getName())) {
                return section;
            }
        }
        return null;
    }

    public static void bindListingHeader(ProductListPageActivity a, ProductListResponse body) {
        a.salePlan = body.salePlanDetail;
        // Search results keep their search title; only other listings take the server's screen
        // name.
        if (!a.isSearch && !TextUtils.isEmpty(body.screenName)) {
            a.setTitle(body.screenName);
        }
    }

    public static void updateListingHeader(ProductListPageActivity a) {
        if (a.listResponse != null) {
            bindListingHeader(a, a.listResponse);
        }
    }

    public static void resetProducts(ProductListPageActivity a) {
        // Timers are cancelled before the items are cleared, so no countdown outlives its row.
        for (CountDownTimer timer : a.timerReferences) {
            timer.cancel();
        }
        a.timerReferences.clear();
        a.listItems.clear();
        a.refreshProductSections();
    }

    public static void showQueryCorrection(ProductListPageActivity a, QueryCorrection correction) {
        // Only a non-empty results-of text replaces the title.
        if (correction != null && !TextUtils.isEmpty(correction.getResultsOf())) {
            a.setTitle(correction.getResultsOf());
        }
    }

    /** Stores the filter selection the server returned after a refine-filter request and reloads. */
    public static void applyRefineFilters(ProductListPageActivity a, Map selectedFilterMap, int selectedCount, List selectedKeys, int secondaryCount, List secondaryKeys) {
        // Removes the refine marker put by onActivityResult, so later requests no longer carry it.
        a.requestParams.remove("isFromRefineFilter");
    }

    public static void setPlpFilter(ProductListPageActivity a, PlpFilter filter) {
        a.plpFilter = filter;
    }

    public static PlpFilter getPlpFilter(ProductListPageActivity a) {
        return a.plpFilter;
    }

    public static HashMap<String, Object> getRequestParams(ProductListPageActivity a) {
        return a.requestParams;
    }

    public static boolean isSearchListing(ProductListPageActivity a) {
        return a.isSearch;
    }

    public static String getFilterQuery(ProductListPageActivity a) {
        return a.filterQuery;
    }

    public static String getFilterQueryValue(ProductListPageActivity a) {
        // The active query, when set, takes precedence over filterQuery.
        return a.activeFilterQuery != null ? a.activeFilterQuery : a.filterQuery;
    }

    public static String getSearchKeyword(ProductListPageActivity a) {
        return a.searchKeyword;
    }

    public static boolean isFromSuggestion(ProductListPageActivity a) {
        // Read from the intent on every call, not cached.
        return a.getIntent().getBooleanExtra("IS_FROM_NEW_AUTO_COMPLETE", false);
    }

    public static SearchSuggestionItem getSearchSuggestion(ProductListPageActivity a) {
        return a.searchSuggestion;
    }

    public static SearchParameters getAutocompleteResult(ProductListPageActivity a) {
        return a.autocompleteResult;
    }

    public static void setTopFilterAdapter(ProductListPageActivity a, PlpTopFilterAdapter adapter) {
        a.topFilterAdapter = adapter;
    }

    public static PlpTopFilterAdapter getTopFilterAdapter(ProductListPageActivity a) {
        return a.topFilterAdapter;
    }

    public static Parcelable getPendingScrollState(ProductListPageActivity a) {
        return a.pendingScrollState;
    }

    public static void clearPendingScrollState(ProductListPageActivity a) {
        a.pendingScrollState = null;
    }

    public static void resetListState(ProductListPageActivity a) {
        a.noMorePages = false;
        // Scrolls back to the first row after a reset.
        a.binding.productRecyclerView.setSelection(0);
    }

    public static void setScreenName(ProductListPageActivity a, String screenName) {
        a.screenName = screenName;
    }

    public static void setResponseKeyword(ProductListPageActivity a, String keyword) {
        a.responseKeyword = keyword;
    }

    public static boolean shouldShowResultCount(ProductListPageActivity a) {
        // True until markResultCountShown is called, so the count card is meant to be shown once
        // per activity.
        return !a.resultCountShown;
    }

    public static void showResultCount(ProductListPageActivity a, int totalRecords) {
        a.totalRecords = totalRecords;
        refreshCountView(a);
        // Besides the count, this shows the card view.
        a.binding.cardView.setVisibility(View.VISIBLE);
    }

    public static void markResultCountShown(ProductListPageActivity a) {
        a.resultCountShown = true;
    }

    public static boolean isDepartmentListing(ProductListPageActivity a) {
        return a.getIntent().getSerializableExtra("dept_sub") != null;
    }

    public static void setOrderAttribution(ProductListPageActivity a, AttributionData attribution) {
        a.orderAttribution = attribution;
    }

    public static boolean isSmartFilterEnabled(ProductListPageActivity a) {
        return a.smartFilterEnabled;
    }

    public static void showSmartFilterBar(ProductListPageActivity a) {
        a.binding.smartFilterContainer.setVisibility(View.VISIBLE);
    }

    public static void setSmartFilter(ProductListPageActivity a, SmartFilter smartFilter) {
        a.smartFilter = smartFilter;
    }

    public static SmartFilter getSmartFilter(ProductListPageActivity a) {
        return a.smartFilter;
    }

    public static void trackSmartFilterApplied(ProductListPageActivity a, String keyword, String screenName, Map params, String rule, int totalRecords) {
        HashMap<String, Object> event = new HashMap<>();
        if (params != null) {
            event.putAll(params);
        }
        event.put("keyword", keyword);
        event.put("screen_name", screenName);
        event.put("smart_filter_rule", rule);
        event.put("product_count", totalRecords);
        AnalyticsHelper.trackEvent("smart_filter_applied", event, true, true);
    }

    public static void setAppliedSmartFilterNames(ProductListPageActivity a, List<String> names) {
        a.appliedSmartFilterNames = names;
    }

    public static List<String> getAppliedSmartFilterNames(ProductListPageActivity a) {
        return a.appliedSmartFilterNames;
    }

    public static boolean isSearchTitleEnabled(ProductListPageActivity a) {
        return a.searchTitleEnabled;
    }

    public static void clearSearchTitle(ProductListPageActivity a) {
        a.searchTitle = null;
    }

    public static List<String> getSearchTitleParts(ProductListPageActivity a) {
        return a.searchTitleParts;
    }

    public static boolean isCustomTileSearch(ProductListPageActivity a) {
        return a.getIntent().getBooleanExtra("from_custom_tile", false);
    }

    public static void bindSmartFilter(ProductListPageActivity a, SmartFilter smartFilter) {
        a.smartFilter = smartFilter;
        // The applied bar shows only for a non-empty list of applied smart filters.
        boolean hasApplied = smartFilter != null && smartFilter.appliedSmartFilters != null && !smartFilter.appliedSmartFilters.isEmpty();
        a.appliedSmartFilterBar.setVisibility(hasApplied ? View.VISIBLE : View.GONE);
        // The search title is applied again so that a redraw keeps it.
        if (!TextUtils.isEmpty(a.searchTitle)) {
            a.setTitle(a.searchTitle);
        }
    }

    public static void clearSmartFilters(ProductListPageActivity a) {
        if (a.smartFilter != null && a.smartFilter.appliedSmartFilters != null) {
            for (int i = 0; i < a.smartFilter.appliedSmartFilters.size(); i++) {
                // Each applied smart filter's sectionType is the request key it occupies, so
                // removing those keys drops all of them before page 1 reloads.
                a.requestParams.remove(a.smartFilter.appliedSmartFilters.get(i).sectionType);
            }
        }
        a.appliedSmartFilterNames.clear();
        a.loadPage(INITIAL_PAGE_INDEX);
    }

    public static View getSmartFilterBar(ProductListPageActivity a) {
        return a.smartFilterBar;
    }

    public static View getSmartFilterHint(ProductListPageActivity a) {
        return a.smartFilterHint;
    }

    public static View getAppliedSmartFilterBar(ProductListPageActivity a) {
        return a.appliedSmartFilterBar;
    }

    public static void setSearchTitle(ProductListPageActivity a, String title) {
        a.searchTitle = title;
        // An empty title is stored but leaves the shown title as it is.
        if (!TextUtils.isEmpty(title)) {
            a.setTitle(title);
        }
    }

    public static void setDepartmentTitle(ProductListPageActivity a, String title) {
        a.listingTitle = title;
        a.setTitle(title);
    }

    public static void setScreenTitle(ProductListPageActivity a, String title) {
        a.setTitle(title);
    }

    public static String getListingTitle(ProductListPageActivity a) {
        // Falls back to the server's screen name when no listing title was given.
        return a.listingTitle != null ? a.listingTitle : a.screenName;
    }

    public static void setShowingEmptyCollection(ProductListPageActivity a, boolean showing) {
        a.showingEmptyCollection = showing;
    }

    public static void setSwitchingCollection(ProductListPageActivity a, boolean switching) {
        a.switchingCollection = switching;
    }

    public static boolean isSwitchingCollection(ProductListPageActivity a) {
        return a.switchingCollection;
    }

    /** Moves the selection to the next collection tab, wrapping to the first. */
    public static void selectNextCollection(ProductListPageActivity a) {
        int count = a.collectionAdapter.getCollections().size();
        // Wraps to the start. Example: with three collections, index 2 moves to 0; with none, the
        // index becomes 0.
        int next = count == 0 ? 0 : (a.selectedCollectionIndex + 1) % count;
        // The adapter gets the new and the old index before the field changes, so it can redraw
        // both tabs.
        a.collectionAdapter.updateSelection(next, a.selectedCollectionIndex);
        a.selectedCollectionIndex = next;
    }

    public static void loadNextCollection(ProductListPageActivity a) {
        selectNextCollection(a);
        refreshCollectionTabs(a);
    }

    public static void refreshCollectionTabs(ProductListPageActivity a) {
        a.collectionAdapter.notifyDataSetChanged();
    }

    public static void refreshCollectionsView(ProductListPageActivity a) {
        // The item list and the collections recycler view are always in opposite states.
        a.binding.collectionsHeader.itemList.setVisibility(a.collectionsExpanded ? View.GONE : View.VISIBLE);
        a.binding.collectionsHeader.recyclerView.setVisibility(a.collectionsExpanded ? View.VISIBLE : View.GONE);
    }

    public static void setCollectionsExpanded(ProductListPageActivity a, boolean expanded) {
        a.collectionsExpanded = expanded;
    }

    public static void setCollectionsLoadFailed(ProductListPageActivity a, boolean failed) {
        a.collectionsLoadFailed = failed;
    }

    public static View getCollectionsPlaceholder(ProductListPageActivity a) {
        return a.collectionsPlaceholder;
    }

    /** A tap on a collection tab selects it and reloads the listing for it. */
    public static void onCollectionSelected(ProductListPageActivity a, int position) {
        // The old index is passed before it is overwritten. The clicked flag is set and switching
        // is cleared before the page-1 reload that updateRequestParams triggers.
        a.collectionAdapter.updateSelection(position, a.selectedCollectionIndex);
        a.selectedCollectionIndex = position;
        a.collectionClicked = true;
        a.switchingCollection = false;
        a.updateRequestParams();
    }

    public static View getEmptyView(ProductListPageActivity a) {
        return a.emptyView;
    }

    public static int getEmptyStateType(ProductListPageActivity a) {
        return a.emptyStateType;
    }

    public static boolean hasAppliedFilters(ProductListPageActivity a) {
        // False while no filter has loaded or none is selected.
        return a.plpFilter != null && a.plpFilter.getSelectedFilters() != null && !a.plpFilter.getSelectedFilters().isEmpty();
    }

    public static void showFilteredEmptyState(ProductListPageActivity a) {
        a.binding.titleText.setText(R.string.no_results);
        a.emptyView.setVisibility(View.VISIBLE);
    }

    public static void showSearchEmptyState(ProductListPageActivity a) {
        a.binding.titleText.setText(R.string.searchNoResultsDefaultMsg);
        a.emptyView.setVisibility(View.VISIBLE);
    }

    public static void showListingEmptyState(ProductListPageActivity a) {
        a.binding.titleText.setText(R.string.no_results);
        a.emptyView.setVisibility(View.VISIBLE);
    }

    /** Appends the response's products to the list (two per grid row) and redraws the groups. */
    public static void showProducts(ProductListPageActivity a, ProductListResponse body) {
        // An empty or missing page means the end. noMorePages blocks further loadNextPage calls,
        // and the list and empty view are left as they were.
        if (body.records == null || body.records.isEmpty()) {
            a.noMorePages = true;
            return;
        }
        for (ProductPlp product : body.records) {
            if (product.restTime > 0) {
                // A positive restTime starts a countdown of restTime × 1000 ms that ticks every
                // second, so restTime is taken as seconds; for example, 90 gives 90000 ms. The
                // timer is kept so it can be cancelled.
                PlpCountdownTimer timer = new PlpCountdownTimer(a, product.restTime * 1000, 1000, product);
                a.timerReferences.add(timer);
                a.listItems.add(new ProductPlpWrapper(product, timer.start()));
            } else {
                a.listItems.add(new ProductPlpWrapper(product));
            }
        }
        // The carousel is tried after the products are appended and before regrouping, so it can
        // land among the new rows.
        a.addCarouselIfComplete();
        a.refreshProductSections();
        a.emptyView.setVisibility(View.GONE);
    }

    public static int getLoadedProductCount(ProductListPageActivity a) {
        return a.loadedProductCount();
    }

    public static List<ProductPlpWrapper> getListItems(ProductListPageActivity a) {
        return a.listItems;
    }

    public static int getExtraItemCount(ProductListPageActivity a) {
        // Carousel rows in the list. Example: 41 items holding 40 products gives 1.
        return a.listItems.size() - a.loadedProductCount();
    }

    public static MenuItem getReminderMenuItem(ProductListPageActivity a) {
        return a.reminderMenuItem;
    }

    public static MenuItem getReminderMenuItemForStart(ProductListPageActivity a) {
        return a.reminderMenuItem;
    }

    public static MenuItem getReminderMenuItemToHide(ProductListPageActivity a) {
        return a.reminderMenuItem;
    }

    public static Date getCurrentDate(ProductListPageActivity a) {
        // Returns a new Date on every call.
        return new Date();
    }

    public static void setSalePlanId(ProductListPageActivity a, int salePlanId) {
        a.salePlanId = salePlanId;
    }

    public static SalePlanDetail getSalePlan(ProductListPageActivity a) {
        return a.salePlan;
    }

    public static void setBaseFilterQuery(ProductListPageActivity a, String query) {
        a.baseFilterQuery = query;
    }

    public static String getBaseFilterQuery(ProductListPageActivity a) {
        return a.baseFilterQuery;
    }

    public static void setActiveFilterQuery(ProductListPageActivity a, String query) {
        a.activeFilterQuery = query;
    }

    public static View getImportantTag(ProductListPageActivity a) {
        return a.importantTag;
    }

    /** Keeps the last response so that a recreated header can be bound again. */
    public static void cacheListingResponse(ProductListPageActivity a, ProductListResponse body) {
        a.listResponse = body;
    }

    public static void refreshToolbar(ProductListPageActivity a) {
        a.invalidateOptionsMenu();
    }

    public static boolean isRecentSearch(ProductListPageActivity a) {
        // A recent search is flagged either by the intent or by the autocomplete result.
        return a.getIntent().getBooleanExtra("FROM_RECENT_SEARCH", false)
                || (a.autocompleteResult != null && a.autocompleteResult.isRecentSearch);
    }

    public static void setSearchSource(ProductListPageActivity a, String source) {
        a.searchSource = source;
    }

    public static boolean isPromoListing(ProductListPageActivity a) {
        // False until a response has been cached.
        return a.listResponse != null && a.listResponse.promoPLPSegmentEvents != null;
    }

    public static void trackSearchResults(ProductListPageActivity a, ProductListResponse body, int confidence, boolean hasResults) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", body.keyWord);
        params.put("product_count", body.totalRecords);
        params.put("confidence", confidence);
        params.put("has_results", hasResults);
        // The source is sent only once setSearchSource has set one.
        if (a.searchSource != null) {
            params.put("source", a.searchSource);
        }
        AnalyticsHelper.trackEvent("search_results_viewed", params, true, true);
    }

    public static void trackSearchResponse(ProductListPageActivity a, ProductListResponse body) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", body.keyWord);
        params.put("page", body.pageNo);
        AnalyticsHelper.trackEvent("search_response", params, false, true);
    }

    public static void trackListingViewed(ProductListPageActivity a) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("product_listing_id", a.productListingId);
        params.put("product_count", a.totalRecords);
        AnalyticsHelper.trackEvent("product_listing_viewed", params, true, true);
    }

    public static String getSearchTerm(ProductListPageActivity a) {
        // The keyword from the response takes precedence over the typed query.
        return a.responseKeyword != null ? a.responseKeyword : a.searchKeyword;
    }

    public static String getSourceType(ProductListPageActivity a) {
        return a.getIntent().getStringExtra("SOURCE_TYPE");
    }

    public static String getSourceScreen(ProductListPageActivity a) {
        return a.sourceScreen;
    }

    public static ProductListPageAdapter getProductAdapter(ProductListPageActivity a) {
        return a.productAdapter;
    }

    public static void setTileType(ProductListPageActivity a, String tileType) {
        a.tileType = tileType;
    }

    public static boolean isSpecialListing(ProductListPageActivity a) {
        return a.getIntent().getBooleanExtra("IS_SPECIAL_PAGE", false);
    }

    public static String getPlpName(ProductListPageActivity a) {
        return a.getIntent().getStringExtra("plp_name");
    }

    public static void refreshListing(ProductListPageActivity a) {
        // Reloads page 1 and keeps every current parameter.
        a.loadPage(INITIAL_PAGE_INDEX);
    }

    public static void resetToBaseParams(ProductListPageActivity a) {
        // Drops every filter, sort and collection choice and keeps only the base parameters from
        // the intent.
        a.requestParams.clear();
        a.addBaseRequestParams();
        a.loadPage(INITIAL_PAGE_INDEX);
    }

    public static void runDelayedAction(ProductListPageActivity a) {
        // Posts to the main looper and runs after 300 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new ProductListRunnable(a, 2), 300);
    }

    public static void runDeferredUpdate(ProductListPageActivity a) {
        // Goes through loadNextPage, so its page and count checks still apply.
        a.loadNextPage();
    }

    /** The Genie button shows only when the listing is eligible for the shopping assistant. */
    public static void onGenieMetadataChanged(ProductListPageActivity a, Metadata metadata) {
        // A null metadata or a null flag counts as not eligible.
        boolean eligible = metadata != null && Boolean.TRUE.equals(metadata.isPLPAssistantEligible());
        a.binding.fab.setVisibility(eligible ? View.VISIBLE : View.GONE);
    }

    /** Genie's "process filters" event: apply its filters and sort and reload page 1. */
    public static void handleFilterState(ProductListPageActivity a, PLPGenieViewModel.UiEvent event) {
        if (event instanceof PLPGenieViewModel.UiEvent.ProcessFilters) {
            PLPGenieViewModel.UiEvent.ProcessFilters filters = (PLPGenieViewModel.UiEvent.ProcessFilters) event;
            // Filters go in first and the sort params after, so a key present in both keeps the
            // sort value. Keys Genie does not name stay as they were.
            a.requestParams.putAll(filters.getFilters());
            a.requestParams.putAll(filters.getSortParam());
            a.loadPage(INITIAL_PAGE_INDEX);
        }
    }

    public static void openDeepLink(ProductListPageActivity a, String url) {
        DeepLinkHelper.startDeepLink(a, url, "", a.getScreenName(), null, a.getScreenName(), null, null, 0, null, null);
    }

    public static void onViewClicked(ProductListPageActivity a, View view, String label, String eventName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("label", label);
        params.put("product_listing_id", a.productListingId);
        // The event name comes from the caller; the label and the listing id are attached to it.
        AnalyticsHelper.trackEvent(eventName, params, true, true);
    }

    public static void onCarouselTileClick(ProductListPageActivity a, PageCarousel carousel, PageCarouselTile tile, int position) {
        // Tiles without an action URL are ignored.
        if (tile != null && !TextUtils.isEmpty(tile.getActionUrl())) {
            openDeepLink(a, tile.getActionUrl());
        }
    }
}
