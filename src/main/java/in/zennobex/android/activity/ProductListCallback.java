/*
 * Turns the result of a product-listing request into the state and views of
 * ProductListPageActivity, for both plain listings and search results. onFailure and onResponse
 * act only while the activity exists and is not finishing, and both end by hiding the loader and
 * stopping the activity's screen trace. A successful body rebuilds the top filter chips,
 * applied-filter chips, request parameters, smart-filter bar, search-title chips, order
 * attribution, empty states and analytics. Most rebuilds are gated on the activity's
 * isLoadingNextPage flag so that pagination appends products without resetting page-one state. The
 * constructor's requestParams map is shared with the activity: it is read, merged and also written
 * to.
 */
package in.zennobex.android.activity;

import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import in.zennobex.android.R;
import in.zennobex.android.adapter.AppliedFilterAdapter;
import in.zennobex.android.adapter.PlpTopFilterAdapter;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.model.ProductPlp;
import in.zennobex.android.api.model.SalePlanDetail;
import in.zennobex.android.api.model.SmartFilter;
import in.zennobex.android.api.response.AppliedSmartFilters;
import in.zennobex.android.api.response.ProductListResponse;
import in.zennobex.android.api.response.SmartFilterSections;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.util.StringUtils2;
import in.zennobex.android.domain.model.department.DepartmentSearchCategory;
import in.zennobex.android.domain.model.search.QueryCorrection;
import in.zennobex.android.model.CrashAnalyticsInfo;
import in.zennobex.android.plpfilters.domain.model.Filter;
import in.zennobex.android.plpfilters.domain.model.FilterSection;
import in.zennobex.android.plpfilters.domain.model.PlpFilter;
import in.zennobex.android.plpfilters.domain.model.PlpTopFilter;
import in.zennobex.android.plpfilters.domain.model.SelectedFilters;
import in.zennobex.android.plpfilters.domain.model.SortingOption;
import in.zennobex.android.plpfilters.ui.enums.FilterMode;
import in.zennobex.android.plpfilters.ui.helpers.FilterSelectionHelper;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.EmptyPositionTracker;
import in.zennobex.android.util.SessionStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * One instance handles one request; the values captured at construction describe that request, so
 * a response is always interpreted against the parameters it was requested with, not whatever the
 * activity holds by the time it arrives.
 */
public final class ProductListCallback extends HSRetrofitCallback<ProductListResponse> {
    /**
     * Gates only the smart-filter-applied analytics call and the rebuilding of applied smart
     * filter names; the activity's own isSmartFilterEnabled flag separately decides whether any
     * smart-filter handling runs.
     */
    public final boolean smartFilterEnabled;
    /**
     * Chooses the attribution and analytics branches in onResponse: 2 takes the
     * listing-attribution branch and 3 takes the search-attribution and search-tracking branches;
     * other values skip both attribution blocks.
     */
    public final int sourceType;
    public final ProductListPageActivity activity;
    /**
     * Raw map of the parameters this request was sent with. It is merged into the activity's
     * request map on page-one rebuilds, read for the refine-filter flag and the shopFor, browse
     * and age keys, written with searchParams and filterQuery, and handed to removeAppliedFilter
     * when a chip is tapped.
     */
    public final Map requestParams;
    /**
     * Passed through unchanged to trackSmartFilterApplied; nothing else in this class reads it.
     */
    public final Map smartFilterParams;

    /**
     * Stores references only, so the two maps stay the caller's objects and later writes made here
     * through requestParams are visible to whoever else holds that map.
     */
    public ProductListCallback(ProductListPageActivity activity, Map requestParams, int sourceType, boolean smartFilterEnabled, Map smartFilterParams) {
        this.activity = activity;
        this.requestParams = requestParams;
        this.sourceType = sourceType;
        this.smartFilterEnabled = smartFilterEnabled;
        this.smartFilterParams = smartFilterParams;
    }

    /**
     * Network or conversion failure: shows the failure message with a null response and stops the
     * screen trace, doing nothing if the activity is gone or finishing so no views of a closing
     * screen are touched.
     */
    @Override
    public final void onFailure(Throwable throwable) {
        ProductListPageActivity productListPageActivity = this.activity;
        // The null and isFinishing check guards every view access below; without it a late
        // callback after the user leaves the screen would update a dead activity.
        if (productListPageActivity != null && !productListPageActivity.isFinishing()) {
            int defaultState = ProductListPageActivity.DEFAULT_STATE;
            // The loader is hidden before the message is shown so the error is not covered by a
            // spinner.
            productListPageActivity.hideLoader();
            displayFailureMessage(productListPageActivity, null);
            if (ProductListPageActivity.getScreenTrace(productListPageActivity) != null) {
                ProductListPageActivity.getScreenTrace(productListPageActivity).stop();
            }
        }
    }

    /**
     * Entry point for every HTTP response. Non-2xx results go to displayFailureMessage; a null
     * body or an action other than "success" shows AppUtils' error message; only a "success" body
     * drives the long rebuild, and the message bar and screen-trace stop run afterwards on all
     * three paths.
     */
    @Override
    public final void onResponse(Response<ProductListResponse> response) {
        // The pending source in the session store is cleared on any response, before the activity
        // check, so it is consumed even when the screen has already closed.
        if (!TextUtils.isEmpty(SessionStore.getInstance().getPendingSource())) {
            SessionStore.getInstance().setPendingSource(null);
        }
        ProductListPageActivity productListPageActivity = this.activity;
        if (productListPageActivity != null && !productListPageActivity.isFinishing()) {
            int defaultState = ProductListPageActivity.DEFAULT_STATE;
            productListPageActivity.hideLoader();
            if (response == null || !response.isSuccessful()) {
                displayFailureMessage(productListPageActivity, response);
            } else {
                ProductListResponse body = response.body();
                ProductListPageActivity.setListResponse(productListPageActivity, body);
                // Top filters are rebuilt from scratch only on a fresh load; on a next-page load
                // the list is kept untouched because every add below is also guarded by
                // isLoadingNextPage, and it is simply rebound to a new adapter later.
                if (!ProductListPageActivity.isLoadingNextPage(productListPageActivity)) {
                    ProductListPageActivity.getTopFilters(productListPageActivity).clear();
                }
                // Sets the applied-filter row from the chips left over from the previous response
                // (8 is GONE, 0 is VISIBLE); the row is set again later once the chips are rebuilt
                // from this body.
                if (ProductListPageActivity.getPageForChipRow(productListPageActivity) == 1) {
                    ProductListPageActivity.getBinding(productListPageActivity).appliedFilterContainer.setVisibility(ProductListPageActivity.getAppliedFilterChips(productListPageActivity).isEmpty() ? 8 : 0);
                }
                // A 2xx response can still carry no body; AppUtils shows its error and the code
                // falls through to showMessageBar with that null body.
                if (body == null) {
                    AppUtils.showErrorMessage(productListPageActivity, body, null);
                } else if ("success".equalsIgnoreCase(body.action)) {
                    ProductListPageActivity.setTotalRecords(productListPageActivity, body.totalRecords);
                    ProductListPageActivity.refreshCountView(productListPageActivity);
                    ProductListPageActivity.setExcludePreorderFilterApplied(productListPageActivity, body.excludePreorderFilterApplied);
                    ProductListPageActivity.setAvailableCollections(productListPageActivity, body.availablePLPCollections);
                    // Collection-click analytics fire only when a non-first collection is selected
                    // and the clicked flag is set; the flag is reset first so the event is sent
                    // once per click, not again on later pages.
                    if (ProductListPageActivity.getSelectedCollectionIndex(productListPageActivity) > 0 && ProductListPageActivity.isCollectionClicked(productListPageActivity)) {
                        ProductListPageActivity.resetCollectionClicked(productListPageActivity);
                        HashMap properties = new HashMap();
                        if (ProductListPageActivity.getProductListingId(productListPageActivity) != 0) {
                            properties.put("product_listing_id", ProductListPageActivity.getProductListingId(productListPageActivity));
                        }
                        // The size check guards get(index) against a selected index beyond the
                        // adapter's list.
                        if (ProductListPageActivity.getCollectionAdapter(productListPageActivity) != null && ProductListPageActivity.getCollectionAdapter(productListPageActivity).getCollections().size() > ProductListPageActivity.getSelectedCollectionIndex(productListPageActivity)) {
                            properties.put("collection_name", ProductListPageActivity.getCollectionAdapter(productListPageActivity).getCollections().size() > ProductListPageActivity.getSelectedCollectionIndex(productListPageActivity) ? ProductListPageActivity.getCollectionAdapter(productListPageActivity).getCollections().get(ProductListPageActivity.getSelectedCollectionIndex(productListPageActivity)).getCollectionName() : "");
                            // collection_count is one less than the adapter's collection size,
                            // e.g. 5 collections report 4; an empty list reports 0 instead of -1.
                            properties.put("collection_count", ProductListPageActivity.getCollectionAdapter(productListPageActivity).getCollections().size() > 0 ? ProductListPageActivity.getCollectionAdapter(productListPageActivity).getCollections().size() - 1 : 0);
                        }
                        properties.put("product_count", body.totalRecords);
                        AnalyticsHelper.getInstance().getClass();
                        AnalyticsHelper.trackEvent("plp_collection_clicked", properties, true, true);
                    }
                    if (!ProductListPageActivity.isLoadingNextPage(productListPageActivity)) {
                        // The Sort chip is added first and the top-filter bar is made visible only
                        // when the server sent at least one sorting option; with none, the bar
                        // keeps its previous visibility.
                        List<SortingOption> sortingOptions = body.sortingOptions;
                        if (sortingOptions != null && sortingOptions.size() > 0) {
                            ProductListPageActivity.setSortingOptions(productListPageActivity, body.sortingOptions);
                            ProductListPageActivity.getBinding(productListPageActivity).topFilterLayout.getRoot().setVisibility(View.VISIBLE);
                            ProductListPageActivity.getTopFilters(productListPageActivity).add(new PlpTopFilter("Sort by", true, R.drawable.sort, 0, FilterMode.SORT, null, false));
                            ProductListPageActivity.refreshSortView(productListPageActivity);
                        }
                    }
                    if (!ProductListPageActivity.isLoadingNextPage(productListPageActivity)) {
                        // Top chips follow a fixed order: Sort, then Gender, Age, Price and Colour
                        // when the body has a section with that name, and the Filter chip later.
                        // Each section chip carries its first filter entry, so a found section
                        // with an empty filter list would throw IndexOutOfBoundsException on
                        // get(0).
                        PlpFilter plpFilter = body.plpFilter;
                        if (plpFilter != null && plpFilter.getFilterSection() != null && body.plpFilter.getFilterSection().size() > 0) {
                            FilterSection genderSection = ProductListPageActivity.findFilterSection(productListPageActivity, body, "Gender");
                            if (genderSection != null) {
                                ProductListPageActivity.getTopFilters(productListPageActivity).add(new PlpTopFilter("Gender", genderSection.getHasSelected(), R.drawable.ic_chevron_down, 0, FilterMode.GENDER, genderSection.getFilterList().get(0), genderSection.isMultiSelect()));
                            }
                            FilterSection ageSection = ProductListPageActivity.findFilterSection(productListPageActivity, body, "Age");
                            if (ageSection != null) {
                                ProductListPageActivity.getTopFilters(productListPageActivity).add(new PlpTopFilter("Age", ageSection.getHasSelected(), R.drawable.ic_chevron_down, 0, FilterMode.AGE, ageSection.getFilterList().get(0), ageSection.isMultiSelect()));
                            }
                            ProductListPageActivity.findFilterSection(productListPageActivity, body, "Category");
                            FilterSection priceSection = ProductListPageActivity.findFilterSection(productListPageActivity, body, "Price");
                            if (priceSection != null) {
                                ProductListPageActivity.getTopFilters(productListPageActivity).add(new PlpTopFilter("Price", priceSection.getHasSelected(), R.drawable.ic_chevron_down, 0, FilterMode.PRICE, priceSection.getFilterList().get(0), priceSection.isMultiSelect()));
                            }
                            FilterSection colourSection = ProductListPageActivity.findFilterSection(productListPageActivity, body, "Colour");
                            if (colourSection != null) {
                                ProductListPageActivity.getTopFilters(productListPageActivity).add(new PlpTopFilter("Colour", colourSection.getHasSelected(), R.drawable.ic_chevron_down, 0, FilterMode.COLOR, colourSection.getFilterList().get(0), colourSection.isMultiSelect()));
                            }
                        }
                    }
                    // The listing header is bound for every successful page, including next pages.
                    ProductListPageActivity.bindListingHeader(productListPageActivity, body);
                    // Only a fresh page-one load resets the product list, clears
                    // EmptyPositionTracker, scrolls back to the top and shows any query
                    // correction; paginated loads keep the scroll position and existing items.
                    if (ProductListPageActivity.getPageForScrollReset(productListPageActivity) == 1 && !ProductListPageActivity.isLoadingNextPage(productListPageActivity)) {
                        EmptyPositionTracker.clearPositions();
                        ProductListPageActivity.resetProducts(productListPageActivity);
                        ProductListPageActivity.getBinding(productListPageActivity).productRecyclerView.smoothScrollToPosition(0);
                        ProductListPageActivity.showQueryCorrection(productListPageActivity, body.queryCorrection);
                    }
                    // For a refine-filter request, the body's selected filters are pushed into the
                    // FilterSelectionHelper singleton in this order, then applyRefineFilters
                    // receives the helper's collections. With no selected filters in the body, the
                    // helper is not updated and applyRefineFilters gets whatever it already held.
                    if (this.requestParams.containsKey("isFromRefineFilter")) {
                        PlpFilter plpFilter2 = body.plpFilter;
                        if (plpFilter2 != null && plpFilter2.getSelectedFilters() != null && body.plpFilter.getSelectedFilters().size() > 0) {
                            List<SelectedFilters> selectedFilters = body.plpFilter.getSelectedFilters();
                            FilterSelectionHelper.getInstance().updateSegmentEvents(selectedFilters);
                            FilterSelectionHelper.getInstance().updateFilterSectionCount(selectedFilters);
                            FilterSelectionHelper.getInstance().updateFilterSections(selectedFilters);
                            FilterSelectionHelper.getInstance().updateFilterAttributeCount(selectedFilters);
                            FilterSelectionHelper.getInstance().updateFilterAttributes(selectedFilters);
                        }
                        ProductListPageActivity.applyRefineFilters(this.activity, FilterSelectionHelper.getInstance().getSegmentEventList(), FilterSelectionHelper.getInstance().getFilterSectionCount(), FilterSelectionHelper.getInstance().getFilterSections(), FilterSelectionHelper.getInstance().getFilterAttributeCount(), FilterSelectionHelper.getInstance().getFilterAttributes());
                    }
                    // The PLP filter is stored only on fresh loads, so later pages reuse the
                    // page-one filter for the chip and parameter logic below.
                    if (!ProductListPageActivity.isLoadingNextPage(productListPageActivity)) {
                        ProductListPageActivity.setPlpFilter(productListPageActivity, body.plpFilter);
                    }
                    if (!(ProductListPageActivity.getPlpFilter(productListPageActivity) == null || ProductListPageActivity.getPlpFilter(productListPageActivity).getSelectedFilters() == null)) {
                        // Rebuilds the activity's request map for page one: clear, add base
                        // params, overlay this request's params, then one entry per selected
                        // filter keyed by getKey. Later puts win, so a selected filter whose key
                        // matches a request param replaces that param's value.
                        if (ProductListPageActivity.getPageForParamRebuild(productListPageActivity) == 1 && !ProductListPageActivity.isLoadingNextPage(productListPageActivity)) {
                            ProductListPageActivity.getRequestParams(productListPageActivity).clear();
                            productListPageActivity.addBaseRequestParams();
                            ProductListPageActivity.getRequestParams(productListPageActivity).putAll(this.requestParams);
                            for (int i = 0; i < ProductListPageActivity.getPlpFilter(productListPageActivity).getSelectedFilters().size(); i++) {
                                ProductListPageActivity.getRequestParams(productListPageActivity).put(ProductListPageActivity.getPlpFilter(productListPageActivity).getSelectedFilters().get(i).getKey(), ProductListPageActivity.getPlpFilter(productListPageActivity).getSelectedFilters().get(i).getParam());
                            }
                            // For search listings one source of search input is re-added, in
                            // priority order: filter query plus keyword, then a suggestion's
                            // searchParams, then a new-style autocomplete's params; only the first
                            // matching case applies.
                            if (ProductListPageActivity.isSearchListing(productListPageActivity)) {
                                if (StringUtils2.isNotEmpty(ProductListPageActivity.getFilterQuery(productListPageActivity)) && StringUtils2.isNotEmpty(ProductListPageActivity.getSearchKeyword(productListPageActivity))) {
                                    ProductListPageActivity.getRequestParams(productListPageActivity).put("keyWord", ProductListPageActivity.getSearchKeyword(productListPageActivity));
                                    this.requestParams.put("filterQuery", ProductListPageActivity.getFilterQueryValue(productListPageActivity));
                                } else if (ProductListPageActivity.isFromSuggestion(productListPageActivity) && ProductListPageActivity.getSearchSuggestion(productListPageActivity) != null) {
                                    String searchParams = ProductListPageActivity.getSearchSuggestion(productListPageActivity).getSearchParams();
                                    if (StringUtils2.isNotEmpty(searchParams)) {
                                        // Base64 flag 0 is Base64.DEFAULT, which wraps long output
                                        // and ends it with a line terminator; getBytes uses the
                                        // platform default charset.
                                        String encodeToString = Base64.encodeToString(searchParams.getBytes(), 0);
                                        ProductListPageActivity.getRequestParams(productListPageActivity).put("searchParams", encodeToString);
                                        this.requestParams.put("searchParams", encodeToString);
                                    }
                                } else if (ProductListPageActivity.getAutocompleteResult(productListPageActivity) != null && ProductListPageActivity.getAutocompleteResult(productListPageActivity).isNewAutocomplete) {
                                    String params = ProductListPageActivity.getAutocompleteResult(productListPageActivity).params;
                                    if (StringUtils2.isNotEmpty(params)) {
                                        String encodedParams = Base64.encodeToString(params.getBytes(), 0);
                                        ProductListPageActivity.getRequestParams(productListPageActivity).put("searchParams", encodedParams);
                                        this.requestParams.put("searchParams", encodedParams);
                                    }
                                }
                            }
                        }
                        // Applied-filter chips are rebuilt only on fresh loads; next pages rebind
                        // the existing chip list to a new adapter further down.
                        if (!ProductListPageActivity.isLoadingNextPage(productListPageActivity)) {
                            ProductListPageActivity.getBinding(productListPageActivity).appliedFilterRecyclerView.removeAllViews();
                            ProductListPageActivity.getAppliedFilterChips(productListPageActivity).clear();
                            // The Filter chip is unhighlighted with a zero badge when nothing is
                            // selected; otherwise it is highlighted and its badge counts
                            // selected-filter entries, not split values, so one entry "Red,Blue"
                            // plus one "Boys" gives a badge of 2 but three chips.
                            if (ProductListPageActivity.getPlpFilter(productListPageActivity) == null || ProductListPageActivity.getPlpFilter(productListPageActivity).getSelectedFilters() == null || ProductListPageActivity.getPlpFilter(productListPageActivity).getSelectedFilters().size() <= 0) {
                                List topFilters = ProductListPageActivity.getTopFilters(productListPageActivity);
                                String value = "Filter";
                                topFilters.add(new PlpTopFilter(value, false, R.drawable.ic_filter_icon, 0, FilterMode.FILTER, null, false));
                            } else {
                                List topFilters = ProductListPageActivity.getTopFilters(productListPageActivity);
                                topFilters.add(new PlpTopFilter("Filter", true, R.drawable.ic_filter_icon, ProductListPageActivity.getPlpFilter(productListPageActivity).getSelectedFilters().size(), FilterMode.FILTER, null, false));
                            }
                            // Each selected filter becomes one chip per comma-separated value when
                            // names and params pair up, e.g. names "Red,Blue" with params "r,b"
                            // give two chips Red/r and Blue/b under the same key.
                            for (int i = 0; i < ProductListPageActivity.getPlpFilter(productListPageActivity).getSelectedFilters().size(); i++) {
                                String[] filterNames = ProductListPageActivity.getPlpFilter(productListPageActivity).getSelectedFilters().get(i).getSelectedFilterName().split(",");
                                String[] filterParams = ProductListPageActivity.getPlpFilter(productListPageActivity).getSelectedFilters().get(i).getParam().split(",");
                                // String.split always returns at least one element, so this branch
                                // is taken whenever the name and param lists have the same length.
                                if (filterNames.length > 0 && filterNames.length == filterParams.length) {
                                    for (int j = 0; j < filterNames.length; j++) {
                                        SelectedFilters chip = new SelectedFilters();
                                        chip.setKey(ProductListPageActivity.getPlpFilter(productListPageActivity).getSelectedFilters().get(i).getKey());
                                        chip.setParam(filterParams[j]);
                                        chip.setSelectedFilterName(filterNames[j]);
                                        ProductListPageActivity.getAppliedFilterChips(productListPageActivity).add(chip);
                                    }
                                } else {
                                    SelectedFilters chip = new SelectedFilters();
                                    chip.setKey(ProductListPageActivity.getPlpFilter(productListPageActivity).getSelectedFilters().get(i).getKey());
                                    chip.setParam(ProductListPageActivity.getPlpFilter(productListPageActivity).getSelectedFilters().get(i).getParam());
                                    chip.setSelectedFilterName(ProductListPageActivity.getPlpFilter(productListPageActivity).getSelectedFilters().get(i).getSelectedFilterName());
                                    ProductListPageActivity.getAppliedFilterChips(productListPageActivity).add(chip);
                                }
                            }
                        }
                        // A new adapter is built on every pass; tapping a chip calls
                        // removeAppliedFilter with this callback's requestParams, so removal works
                        // from the parameters of the request that produced these chips.
                        AppliedFilterAdapter appliedFilterAdapter = new AppliedFilterAdapter(productListPageActivity);
                        appliedFilterAdapter.setItemClickListener(chip -> productListPageActivity.removeAppliedFilter(chip, this.requestParams));
                        appliedFilterAdapter.setItems(ProductListPageActivity.getAppliedFilterChips(productListPageActivity));
                        // Orientation 0 is LinearLayoutManager.HORIZONTAL, giving a
                        // sideways-scrolling chip row.
                        ProductListPageActivity.getBinding(productListPageActivity).appliedFilterRecyclerView.setLayoutManager(new LinearLayoutManager(productListPageActivity, 0, false));
                        ProductListPageActivity.getBinding(productListPageActivity).appliedFilterRecyclerView.setAdapter(appliedFilterAdapter);
                        // Final visibility of the applied-filter row for page one: shown when at
                        // least one chip exists, GONE otherwise.
                        if (ProductListPageActivity.getPageForChipVisibility(productListPageActivity) == 1 && !ProductListPageActivity.isLoadingNextPage(productListPageActivity)) {
                            ProductListPageActivity.getBinding(productListPageActivity).appliedFilterContainer.setVisibility(ProductListPageActivity.getAppliedFilterChips(productListPageActivity).size() > 0 ? 0 : 8);
                        }
                    }
                    // The top-filter adapter is replaced on every successful response, including
                    // next pages, and bound to the current top-filter list in a horizontal row.
                    ProductListPageActivity.setTopFilterAdapter(productListPageActivity, new PlpTopFilterAdapter(productListPageActivity));
                    ProductListPageActivity.getTopFilterAdapter(productListPageActivity).setItems(ProductListPageActivity.getTopFilters(productListPageActivity));
                    ProductListPageActivity.getBinding(productListPageActivity).topFilterLayout.recyclerView.setLayoutManager(new LinearLayoutManager(productListPageActivity, 0, false));
                    ProductListPageActivity.getBinding(productListPageActivity).topFilterLayout.recyclerView.setAdapter(ProductListPageActivity.getTopFilterAdapter(productListPageActivity));
                    // The screen name is recorded with CrashLogger under a "Search" tag for crash
                    // context.
                    if (body.screenName != null) {
                        CrashLogger.log(new CrashAnalyticsInfo(productListPageActivity.getClass().getName(), "Search", body.screenName + ""));
                    }
                    // Page-one fresh loads drop any pending scroll state before resetting list
                    // state, so a stored position is not restored onto a new result set.
                    if (ProductListPageActivity.getPageForListReset(productListPageActivity) == 1 && !ProductListPageActivity.isLoadingNextPage(productListPageActivity)) {
                        if (!(ProductListPageActivity.getPendingScrollState(productListPageActivity) == null)) {
                            ProductListPageActivity.clearPendingScrollState(productListPageActivity);
                        }
                        ProductListPageActivity.resetListState(productListPageActivity);
                    }
                    ProductListPageActivity.setScreenName(productListPageActivity, body.screenName);
                    ProductListPageActivity.setResponseKeyword(productListPageActivity, body.keyWord);
                    // The result count is shown only while shouldShowResultCount allows it, and
                    // markResultCountShown is called right after it is shown.
                    if (ProductListPageActivity.shouldShowResultCount(productListPageActivity)) {
                        ProductListPageActivity.showResultCount(productListPageActivity, body.totalRecords);
                        ProductListPageActivity.markResultCountShown(productListPageActivity);
                    }
                    // Listing attribution is set only for a fresh page one of a listing with a
                    // non-zero id and sourceType 2.
                    int listingAttributionPage = ProductListPageActivity.getPageForListingAttribution(productListPageActivity);
                    int sourceType = this.sourceType;
                    if (listingAttributionPage == 1 && ProductListPageActivity.getProductListingId(productListPageActivity) != 0 && sourceType == 2 && !ProductListPageActivity.isLoadingNextPage(productListPageActivity)) {
                        // Department listings prefer the dept_sub intent extra's category name as
                        // the attribution label, falling back to the body's screen name when the
                        // extra is absent, of another type or has an empty name.
                        if (ProductListPageActivity.isDepartmentListing(productListPageActivity)) {
                            if (!(productListPageActivity.getIntent().getSerializableExtra("dept_sub") == null || !(productListPageActivity.getIntent().getSerializableExtra("dept_sub") instanceof DepartmentSearchCategory))) {
                                DepartmentSearchCategory departmentSearchCategory = (DepartmentSearchCategory) productListPageActivity.getIntent().getSerializableExtra("dept_sub");
                                if (departmentSearchCategory == null || TextUtils.isEmpty(departmentSearchCategory.getCategoryName())) {
                                    ProductListPageActivity.setOrderAttribution(productListPageActivity, OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, body.screenName, null, null, null, null, null));
                                } else {
                                    ProductListPageActivity.setOrderAttribution(productListPageActivity, OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, departmentSearchCategory.getCategoryName(), null, null, null, null, null));
                                }
                            } else {
                                ProductListPageActivity.setOrderAttribution(productListPageActivity, OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, body.screenName, null, null, null, null, null));
                            }
                        } else {
                            // Other listings are labelled with "P" followed by the listing id,
                            // e.g. id 42 gives "P42".
                            ProductListPageActivity.setOrderAttribution(productListPageActivity, OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, "P" + ProductListPageActivity.getProductListingId(productListPageActivity), null, null, null, null, null));
                        }
                    }
                    // Search attribution for sourceType 3 on a fresh page one: an autocomplete
                    // display name is used trimmed, but when the body has a query correction both
                    // the label and the second argument become its getResultsOf value, which may
                    // itself be null.
                    if (ProductListPageActivity.isSearchListing(productListPageActivity) && ProductListPageActivity.getPageForSearchAttribution(productListPageActivity) == 1 && sourceType == 3 && !ProductListPageActivity.isLoadingNextPage(productListPageActivity)) {
                        if (ProductListPageActivity.getAutocompleteResult(productListPageActivity) != null && !TextUtils.isEmpty(ProductListPageActivity.getAutocompleteResult(productListPageActivity).displayName)) {
                            String trim = ProductListPageActivity.getAutocompleteResult(productListPageActivity).displayName.trim();
                            QueryCorrection queryCorrection = body.queryCorrection;
                            String resultsOf;
                            if (queryCorrection != null) {
                                resultsOf = queryCorrection.getResultsOf();
                                trim = resultsOf;
                            } else {
                                resultsOf = null;
                            }
                            ProductListPageActivity.setOrderAttribution(productListPageActivity, OrderAttributionHelper.getInstance().addAttributionData(null, resultsOf, 0, null, trim, null, null, null, null, null));
                        } else if (ProductListPageActivity.getSearchSuggestion(productListPageActivity) != null) {
                            String term = ProductListPageActivity.getSearchSuggestion(productListPageActivity).getTerm();
                            if (StringUtils2.isNotEmpty(term)) {
                                ProductListPageActivity.setOrderAttribution(productListPageActivity, OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, term.trim(), null, null, null, null, null));
                            }
                        }
                    }
                    // Three smart-filter cases follow. The first needs page one, non-null section
                    // and applied lists and at least one of them non-empty; the second handles
                    // page one with sections but no applied list; the third handles remaining
                    // bodies that still carry applied filters.
                    if (ProductListPageActivity.isSmartFilterEnabled(productListPageActivity)) {
                        SmartFilter smartFilter = body.smartFilter;
                        if (smartFilter != null && smartFilter.smartFilterSections != null && smartFilter.appliedSmartFilters != null && body.pageNo == 1 && (smartFilter.smartFilterSections.size() > 0 || body.smartFilter.appliedSmartFilters.size() > 0)) {
                            ProductListPageActivity.showSmartFilterBar(productListPageActivity);
                            ProductListPageActivity.setSmartFilter(productListPageActivity, body.smartFilter);
                            List<AppliedSmartFilters> appliedFilters = body.smartFilter.appliedSmartFilters;
                            // Analytics and the applied-name list are updated only when filters
                            // were applied and this request was made with smart filters enabled; a
                            // fresh ArrayList replaces the previous names.
                            if (appliedFilters != null && appliedFilters.size() > 0 && this.smartFilterEnabled) {
                                ProductListPageActivity.trackSmartFilterApplied(this.activity, !TextUtils.isEmpty(body.keyWord) ? body.keyWord : null, body.screenName, this.smartFilterParams, body.smartFilter.smartFilterRule, body.totalRecords);
                                ProductListPageActivity.setAppliedSmartFilterNames(productListPageActivity, new ArrayList());
                                // Each applied filter contributes its name, or its filterValue
                                // when the name is empty, so the list has exactly one entry per
                                // applied filter.
                                for (AppliedSmartFilters appliedSmartFilters : body.smartFilter.appliedSmartFilters) {
                                    if (!TextUtils.isEmpty(appliedSmartFilters.name)) {
                                        ProductListPageActivity.getAppliedSmartFilterNames(productListPageActivity).add(appliedSmartFilters.name);
                                    } else {
                                        ProductListPageActivity.getAppliedSmartFilterNames(productListPageActivity).add(appliedSmartFilters.filterValue);
                                    }
                                }
                            }
                            // The search-title chips are cleared and rebuilt in a fixed order, so
                            // the visible title order is decided by the sequence of
                            // addSearchTitleChip calls below.
                            if (ProductListPageActivity.isSearchTitleEnabled(productListPageActivity)) {
                                ProductListPageActivity.clearSearchTitle(productListPageActivity);
                                ProductListPageActivity.getSearchTitleParts(productListPageActivity).clear();
                                List<String> keywords = body.smartFilter.keywords;
                                // With smart-filter keywords, the title starts with at most one
                                // shopFor chip (category, brand, subcategory, product, in that
                                // priority), then a department chip, the applied smart-filter
                                // chips and one keyword chip per keyword.
                                if (keywords != null && keywords.size() > 0) {
                                    if (this.requestParams.containsKey("shopForCategory") && this.requestParams.get("shopForCategory") != null) {
                                        productListPageActivity.addSearchTitleChip("shopForCategory", this.requestParams.get("shopForCategory").toString(), "shopForCategory", true);
                                    } else if (this.requestParams.containsKey("shopForBrand") && this.requestParams.get("shopForBrand") != null) {
                                        // Here the brand chip's third argument is "brandId", while
                                        // the no-keyword branch below passes "shopForBrand" for
                                        // the same case.
                                        productListPageActivity.addSearchTitleChip("shopForBrand", this.requestParams.get("shopForBrand").toString(), "brandId", true);
                                    } else if (this.requestParams.containsKey("shopForSubCategory") && this.requestParams.get("shopForSubCategory") != null) {
                                        productListPageActivity.addSearchTitleChip("shopForSubCategory", this.requestParams.get("shopForSubCategory").toString(), "subCategorys", true);
                                    } else if (this.requestParams.containsKey("shopForProduct") && this.requestParams.get("shopForProduct") != null) {
                                        productListPageActivity.addSearchTitleChip("shopForProduct", this.requestParams.get("shopForProduct").toString(), "productTypeId", true);
                                    }
                                    if (productListPageActivity.getIntent().getSerializableExtra("dept_sub") != null && productListPageActivity.getIntent().getSerializableExtra("dept_sub") instanceof DepartmentSearchCategory) {
                                        DepartmentSearchCategory departmentSearchCategory = (DepartmentSearchCategory) productListPageActivity.getIntent().getSerializableExtra("dept_sub");
                                        if (departmentSearchCategory != null && !TextUtils.isEmpty(departmentSearchCategory.getCategoryName()) && !TextUtils.isEmpty(departmentSearchCategory.getParamName())) {
                                            productListPageActivity.addSearchTitleChip(departmentSearchCategory.getParamName(), departmentSearchCategory.getCategoryName(), "" + departmentSearchCategory.getCategoryId(), false);
                                        }
                                    }
                                    if (ProductListPageActivity.getSmartFilter(productListPageActivity).appliedSmartFilters != null && ProductListPageActivity.getSmartFilter(productListPageActivity).appliedSmartFilters.size() > 0) {
                                        for (int i = 0; i < ProductListPageActivity.getSmartFilter(productListPageActivity).appliedSmartFilters.size(); i++) {
                                            productListPageActivity.addSmartFilterChip(ProductListPageActivity.getSmartFilter(productListPageActivity).appliedSmartFilters.get(i).name, ProductListPageActivity.getSmartFilter(productListPageActivity).appliedSmartFilters.get(i).filterValue, ProductListPageActivity.getSmartFilter(productListPageActivity).appliedSmartFilters.get(i).sectionType, false);
                                        }
                                    }
                                    for (int i = 0; i < body.smartFilter.keywords.size(); i++) {
                                        productListPageActivity.addSearchTitleChip("keyWord", body.smartFilter.keywords.get(i), "keyWord", true);
                                    }
                                } else {
                                    if (this.requestParams.containsKey("shopForCategory") && this.requestParams.get("shopForCategory") != null) {
                                        productListPageActivity.addSearchTitleChip("shopForCategory", this.requestParams.get("shopForCategory").toString(), "shopForCategory", true);
                                    } else if (this.requestParams.containsKey("shopForBrand") && this.requestParams.get("shopForBrand") != null) {
                                        productListPageActivity.addSearchTitleChip("shopForBrand", this.requestParams.get("shopForBrand").toString(), "shopForBrand", true);
                                    } else if (this.requestParams.containsKey("shopForSubCategory") && this.requestParams.get("shopForSubCategory") != null) {
                                        productListPageActivity.addSearchTitleChip("shopForSubCategory", this.requestParams.get("shopForSubCategory").toString(), "subCategorys", true);
                                    } else if (this.requestParams.containsKey("shopForProduct") && this.requestParams.get("shopForProduct") != null) {
                                        productListPageActivity.addSearchTitleChip("shopForProduct", this.requestParams.get("shopForProduct").toString(), "productTypeId", true);
                                    } else if (this.requestParams.get("browseType") != null) {
                                        // substring(6) drops the first six characters of
                                        // browseType; a shorter value throws
                                        // StringIndexOutOfBoundsException.
                                        productListPageActivity.addSearchTitleChip("browseType", this.requestParams.get("browseType").toString().substring(6), "browseType", true);
                                        if (this.requestParams.get("browseAgeGroup") != null) {
                                            // An age group of exactly "0m" is shown as "Newborn";
                                            // any other value is shown as given.
                                            if (this.requestParams.get("browseAgeGroup").toString().equals("0m")) {
                                                productListPageActivity.addSearchTitleChip("browseAgeGroup", "Newborn", "browseAgeGroup", true);
                                            } else {
                                                productListPageActivity.addSearchTitleChip("browseAgeGroup", this.requestParams.get("browseAgeGroup").toString(), "browseAgeGroup", true);
                                            }
                                        }
                                    } else if (this.requestParams.get("shopForGender") != null) {
                                        productListPageActivity.addSearchTitleChip("shopForGender", this.requestParams.get("shopForGender").toString(), "shopForGender", true);
                                        if (this.requestParams.get("ageList") != null) {
                                            if (this.requestParams.get("ageList").toString().equals("0m")) {
                                                productListPageActivity.addSearchTitleChip("ageList", "Newborn", "ageList", true);
                                            } else {
                                                // age range is given in months, e.g. "12-24"
                                                String[] ageRange = this.requestParams.get("ageList").toString().split("-");
                                                // The first bound of the "12-24" style range is
                                                // compared with 72 months: "72-96" shows "6+ y",
                                                // while "12-24" shows monthsToYears(12) + "-" +
                                                // monthsToYears(24) + "y". A range below 72 without
                                                // a dash throws ArrayIndexOutOfBoundsException, and
                                                // non-numeric bounds throw NumberFormatException.
                                                if (Integer.parseInt(ageRange[0]) >= 72) {
                                                    productListPageActivity.addSearchTitleChip("ageList", "6+ y", "ageList", true);
                                                } else {
                                                    String[] ageLabels = {AppUtils.monthsToYears(Integer.parseInt(ageRange[0])), AppUtils.monthsToYears(Integer.parseInt(ageRange[1]))};
                                                    productListPageActivity.addSearchTitleChip("ageList", ageLabels[0] + "-" + ageLabels[1] + "y", "ageList", true);
                                                }
                                            }
                                        }
                                    } else {
                                        String screenName = body.screenName;
                                        if (screenName != null) {
                                            productListPageActivity.addSearchTitleChip("productListing", screenName, "productListing", true);
                                        } else if (ProductListPageActivity.getAutocompleteResult(productListPageActivity) != null && ProductListPageActivity.getAutocompleteResult(productListPageActivity).isRecentSearch && ProductListPageActivity.getAutocompleteResult(productListPageActivity).shopForSubCategory != null && !TextUtils.isEmpty(ProductListPageActivity.getAutocompleteResult(productListPageActivity).shopForSubCategory)) {
                                            productListPageActivity.addSearchTitleChip("shopForSubCategory", ProductListPageActivity.getAutocompleteResult(productListPageActivity).shopForSubCategory, "subCategorys", true);
                                        } else if (ProductListPageActivity.getAutocompleteResult(productListPageActivity) != null && ProductListPageActivity.getAutocompleteResult(productListPageActivity).isRecentSearch && ProductListPageActivity.getAutocompleteResult(productListPageActivity).isNewAutocomplete) {
                                            productListPageActivity.addSearchTitleChip(ProductListPageActivity.getAutocompleteResult(productListPageActivity).searchType, ProductListPageActivity.getAutocompleteResult(productListPageActivity).name, ProductListPageActivity.getAutocompleteResult(productListPageActivity).params, true);
                                        }
                                    }
                                    // The suggestion chip is added in addition to whichever first
                                    // chip was chosen above, not instead of it.
                                    if (ProductListPageActivity.getSearchSuggestion(productListPageActivity) != null) {
                                        productListPageActivity.addSearchTitleChip(ProductListPageActivity.getSearchSuggestion(productListPageActivity).getType(), ProductListPageActivity.getSearchSuggestion(productListPageActivity).getTerm(), ProductListPageActivity.getSearchSuggestion(productListPageActivity).getSearchParams(), true);
                                    }
                                    if (productListPageActivity.getIntent().getSerializableExtra("dept_sub") != null && productListPageActivity.getIntent().getSerializableExtra("dept_sub") instanceof DepartmentSearchCategory) {
                                        DepartmentSearchCategory departmentSearchCategory = (DepartmentSearchCategory) productListPageActivity.getIntent().getSerializableExtra("dept_sub");
                                        if (departmentSearchCategory != null && !TextUtils.isEmpty(departmentSearchCategory.getCategoryName()) && !TextUtils.isEmpty(departmentSearchCategory.getParamName())) {
                                            productListPageActivity.addSearchTitleChip(departmentSearchCategory.getParamName(), departmentSearchCategory.getCategoryName(), "" + departmentSearchCategory.getCategoryId(), false);
                                        }
                                    }
                                    if (ProductListPageActivity.getSmartFilter(productListPageActivity).appliedSmartFilters != null && ProductListPageActivity.getSmartFilter(productListPageActivity).appliedSmartFilters.size() > 0) {
                                        for (int i = 0; i < ProductListPageActivity.getSmartFilter(productListPageActivity).appliedSmartFilters.size(); i++) {
                                            productListPageActivity.addSmartFilterChip(ProductListPageActivity.getSmartFilter(productListPageActivity).appliedSmartFilters.get(i).name, ProductListPageActivity.getSmartFilter(productListPageActivity).appliedSmartFilters.get(i).filterValue, ProductListPageActivity.getSmartFilter(productListPageActivity).appliedSmartFilters.get(i).sectionType, false);
                                        }
                                    }
                                }
                                // A custom-tile search adds its PLP_ON_SEARCH_TITLE extra as a
                                // chip only when the body has no screen name, and this happens
                                // whether or not keywords were present.
                                if (ProductListPageActivity.isCustomTileSearch(productListPageActivity) && productListPageActivity.getIntent().getBooleanExtra("from_custom_tile", false) && !TextUtils.isEmpty(productListPageActivity.getIntent().getStringExtra("PLP_ON_SEARCH_TITLE")) && body.screenName == null) {
                                    productListPageActivity.addSearchTitleChip("Search", productListPageActivity.getIntent().getStringExtra("PLP_ON_SEARCH_TITLE"), "Search", false);
                                }
                            }
                            // Binding happens after all chips are added so the bar renders the
                            // completed title.
                            ProductListPageActivity.bindSmartFilter(productListPageActivity, ProductListPageActivity.getSmartFilter(productListPageActivity));
                        } else {
                            SmartFilter smartFilter2 = body.smartFilter;
                            // Given how the first case failed, this branch is reached only when
                            // appliedSmartFilters is null, so the hint is hidden and the title is
                            // joined with spaces from the stored title parts.
                            if (smartFilter2 != null && smartFilter2.smartFilterSections != null && ProductListPageActivity.getSmartFilterBar(productListPageActivity) != null && body.smartFilter.smartFilterSections.size() > 0 && body.pageNo == 1) {
                                ProductListPageActivity.getSmartFilterBar(productListPageActivity).setVisibility(View.GONE);
                                ProductListPageActivity.getBinding(productListPageActivity).smartFilterContainer.setVisibility(View.VISIBLE);
                                List<AppliedSmartFilters> appliedFilters = body.smartFilter.appliedSmartFilters;
                                if (appliedFilters == null || appliedFilters.size() == 0) {
                                    ProductListPageActivity.getSmartFilterHint(productListPageActivity).setVisibility(View.GONE);
                                    ProductListPageActivity.setSearchTitle(productListPageActivity, TextUtils.join(" ", ProductListPageActivity.getSearchTitleParts(productListPageActivity)));
                                }
                            } else {
                                SmartFilter smartFilter3 = body.smartFilter;
                                // Covers next pages and bodies without usable sections: applied
                                // filters alone show the applied bar and hide the hint.
                                if (smartFilter3 != null && smartFilter3.appliedSmartFilters != null && smartFilter3.appliedSmartFilters.size() > 0) {
                                    ProductListPageActivity.setSmartFilter(productListPageActivity, body.smartFilter);
                                    ProductListPageActivity.getSmartFilterHint(productListPageActivity).setVisibility(View.GONE);
                                    ProductListPageActivity.getAppliedSmartFilterBar(productListPageActivity).setVisibility(View.VISIBLE);
                                    SmartFilter smartFilter4 = body.smartFilter;
                                    if (smartFilter4 != null) {
                                        List<SmartFilterSections> sections = smartFilter4.smartFilterSections;
                                        // When no sections remain and the page counter is 1, both
                                        // the smart-filter bar and its container are hidden so an
                                        // empty bar is not left on screen.
                                        if ((sections == null || sections.size() == 0) && ProductListPageActivity.getSmartFilterBar(productListPageActivity) != null && ProductListPageActivity.getBinding(productListPageActivity).smartFilterContainer != null && ProductListPageActivity.getPageForSmartFilterHide(productListPageActivity) == 1) {
                                            ProductListPageActivity.getSmartFilterBar(productListPageActivity).setVisibility(View.GONE);
                                            ProductListPageActivity.getBinding(productListPageActivity).smartFilterContainer.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The product container is revealed and progress dismissed before the empty or
                    // non-empty results are handled, so either outcome is visible.
                    ProductListPageActivity.getBinding(productListPageActivity).productContainer.setVisibility(View.VISIBLE);
                    productListPageActivity.dismissProgress();
                    SalePlanDetail salePlanDetail = body.salePlanDetail;
                    if (salePlanDetail != null) {
                        // The sale plan id is recorded with CrashLogger under "BoutiqueId" for
                        // crash context.
                        CrashLogger.log(new CrashAnalyticsInfo(productListPageActivity.getClass().getName(), "BoutiqueId", String.valueOf(salePlanDetail.id)));
                    }
                    // Search listings take their title from the dept_sub category name when that
                    // extra exists, otherwise from a non-empty screen name.
                    if (ProductListPageActivity.isSearchListing(productListPageActivity)) {
                        if (productListPageActivity.getIntent().getSerializableExtra("dept_sub") != null) {
                            DepartmentSearchCategory departmentSearchCategory2 = (DepartmentSearchCategory) productListPageActivity.getIntent().getSerializableExtra("dept_sub");
                            if (departmentSearchCategory2 != null && !TextUtils.isEmpty(departmentSearchCategory2.getCategoryName())) {
                                ProductListPageActivity.setDepartmentTitle(productListPageActivity, departmentSearchCategory2.getCategoryName());
                            }
                        } else if (!TextUtils.isEmpty(body.screenName)) {
                            ProductListPageActivity.setScreenTitle(productListPageActivity, body.screenName);
                        }
                        List<ProductPlp> records = body.records;
                        // Null or empty records hide the loader and pick an empty state; the
                        // collection auto-advance below runs first when a non-first collection on
                        // a fresh page one comes back empty.
                        if (records == null || records.isEmpty()) {
                            productListPageActivity.hideLoader();
                            // isSwitchingCollection blocks re-entry: it is set true before
                            // selectNextCollection, so a second empty response during the switch
                            // does not advance again.
                            if (ProductListPageActivity.getPageForEmptyCollection(productListPageActivity) == 1 && !ProductListPageActivity.isLoadingNextPage(productListPageActivity) && !ProductListPageActivity.isSwitchingCollection(productListPageActivity) && ProductListPageActivity.getSelectedCollectionIndex(productListPageActivity) > 0) {
                                ProductListPageActivity.setShowingEmptyCollection(productListPageActivity, true);
                                ProductListPageActivity.setSwitchingCollection(productListPageActivity, true);
                                ProductListPageActivity.selectNextCollection(productListPageActivity);
                                ProductListPageActivity.refreshCollectionTabs(productListPageActivity);
                                HashMap properties = new HashMap();
                                properties.put("collection_name", ProductListPageActivity.getCollectionAdapter(productListPageActivity).getCollections().size() > ProductListPageActivity.getSelectedCollectionIndex(productListPageActivity) ? ProductListPageActivity.getCollectionAdapter(productListPageActivity).getCollections().get(ProductListPageActivity.getSelectedCollectionIndex(productListPageActivity)).getCollectionName() : "");
                                // The filters property holds the values of the activity's rebuilt
                                // request map, and product_listing_id is sent even when it is 0.
                                properties.put("filters", ProductListPageActivity.getRequestParams(productListPageActivity).values());
                                properties.put("product_listing_id", ProductListPageActivity.getProductListingId(productListPageActivity));
                                AnalyticsHelper.getInstance().getClass();
                                AnalyticsHelper.trackEvent("plp_collection_zero_products", properties, true, true);
                                productListPageActivity.updateRequestParams();
                                ProductListPageActivity.getEmptyView(productListPageActivity).setVisibility(View.GONE);
                            }
                            // The empty state is chosen after any auto-advance: a set empty-state
                            // type (not -1) shows the generic empty view, else applied filters
                            // show the filtered empty state, else the search empty state.
                            if (ProductListPageActivity.getEmptyStateType(productListPageActivity) != -1) {
                                ProductListPageActivity.getEmptyView(productListPageActivity).setVisibility(View.VISIBLE);
                            } else if (ProductListPageActivity.hasAppliedFilters(productListPageActivity)) {
                                ProductListPageActivity.showFilteredEmptyState(productListPageActivity);
                            } else {
                                ProductListPageActivity.showSearchEmptyState(productListPageActivity);
                            }
                        } else if (!ProductListPageActivity.isLoadingNextPage(productListPageActivity)) {
                            ProductListPageActivity.setShowingEmptyCollection(productListPageActivity, false);
                            ProductListPageActivity.showProducts(productListPageActivity, body);
                        } else {
                            ProductListPageActivity.showProducts(productListPageActivity, body);
                        }
                    } else {
                        List<ProductPlp> records = body.records;
                        // Non-search listings use the same empty-state order but end in the
                        // listing empty state instead of the search one.
                        if (records == null || records.size() <= 0) {
                            productListPageActivity.hideLoader();
                            if (ProductListPageActivity.getEmptyStateType(productListPageActivity) != -1) {
                                ProductListPageActivity.getEmptyView(productListPageActivity).setVisibility(View.VISIBLE);
                            } else if (ProductListPageActivity.hasAppliedFilters(productListPageActivity)) {
                                ProductListPageActivity.showFilteredEmptyState(productListPageActivity);
                            } else {
                                ProductListPageActivity.showListingEmptyState(productListPageActivity);
                            }
                        } else {
                            ProductListPageActivity.showProducts(productListPageActivity, body);
                        }
                        // With a reminder menu item, a sale plan with a start date shows that item
                        // only while the start is after the activity's current date; without a
                        // start date the item to hide is hidden.
                        if (ProductListPageActivity.getReminderMenuItem(productListPageActivity) != null) {
                            SalePlanDetail reminderPlan = body.salePlanDetail;
                            if (reminderPlan != null) {
                                if (reminderPlan.startDate != null) {
                                    ProductListPageActivity.getReminderMenuItemForStart(productListPageActivity).setVisible(body.salePlanDetail.startDate.after(ProductListPageActivity.getCurrentDate(productListPageActivity)));
                                } else {
                                    ProductListPageActivity.getReminderMenuItemToHide(productListPageActivity).setVisible(false);
                                }
                                if (!productListPageActivity.getIntent().getBooleanExtra("setReminder", false)) {
                                    boolean isRemind = body.salePlanDetail.isRemind;
                                }
                            }
                        }
                    }
                    // Auto-advances to the next collection when every product is loaded, e.g. 40
                    // loaded products against 42 list items with 2 extra items gives 40 == 40,
                    // provided a non-first collection is selected and no switch is in progress.
                    if (!ProductListPageActivity.isLoadingNextPage(productListPageActivity) && ProductListPageActivity.getLoadedProductCount(productListPageActivity) > 0 && ProductListPageActivity.getLoadedProductCount(productListPageActivity) == ProductListPageActivity.getListItems(productListPageActivity).size() - ProductListPageActivity.getExtraItemCount(productListPageActivity) && ProductListPageActivity.getPageForNextCollection(productListPageActivity) >= 1 && !ProductListPageActivity.isSwitchingCollection(productListPageActivity) && ProductListPageActivity.getSelectedCollectionIndex(productListPageActivity) > 0) {
                        ProductListPageActivity.setSwitchingCollection(productListPageActivity, true);
                        ProductListPageActivity.loadNextCollection(productListPageActivity);
                        productListPageActivity.updateRequestParams();
                    }
                    // The base filter query from the body is copied into the active filter query,
                    // discarding any active query from the previous response.
                    ProductListPageActivity.setSalePlanId(productListPageActivity, body.salePlanId);
                    ProductListPageActivity.setBaseFilterQuery(productListPageActivity, body.baseFilterQuery);
                    ProductListPageActivity.setActiveFilterQuery(productListPageActivity, ProductListPageActivity.getBaseFilterQuery(productListPageActivity));
                    SalePlanDetail currentPlan = body.salePlanDetail;
                    // The important tag is shown or hidden by the sale plan's isImportant flag,
                    // only when both the plan and the tag exist.
                    if (!(currentPlan == null || ProductListPageActivity.getImportantTag(productListPageActivity) == null)) {
                        ProductListPageActivity.getImportantTag(productListPageActivity).setVisibility(currentPlan.isImportant ? 0 : 8);
                    }
                    // The response is cached and the toolbar refreshed after all listing state
                    // above has been set.
                    ProductListPageActivity.cacheListingResponse(productListPageActivity, body);
                    ProductListPageActivity.refreshToolbar(productListPageActivity);
                    // Search requests (sourceType 3) track promo views or search results and then
                    // the search response; other requests track only when a listing id is set.
                    if (sourceType == 3) {
                        if (ProductListPageActivity.isRecentSearch(productListPageActivity)) {
                            ProductListPageActivity.setSearchSource(productListPageActivity, productListPageActivity.getString(R.string.recent_search));
                        }
                        if (ProductListPageActivity.isPromoListing(productListPageActivity)) {
                            productListPageActivity.trackPromoViewed(body.promoPLPSegmentEvents);
                        } else {
                            QueryCorrection queryCorrection2 = body.queryCorrection;
                            // The search-results confidence is -2 when the body has no query
                            // correction, and the last argument is true only when records are
                            // non-null and non-empty.
                            ProductListPageActivity.trackSearchResults(productListPageActivity, body, queryCorrection2 != null ? queryCorrection2.getConfidence() : -2, !(body.records == null || body.records.isEmpty()));
                        }
                        ProductListPageActivity.trackSearchResponse(productListPageActivity, body);
                    } else if (ProductListPageActivity.getProductListingId(productListPageActivity) != 0) {
                        if (ProductListPageActivity.isPromoListing(productListPageActivity)) {
                            productListPageActivity.trackPromoViewed(body.promoPLPSegmentEvents);
                        } else {
                            ProductListPageActivity.trackListingViewed(productListPageActivity);
                        }
                    }
                } else {
                    AppUtils.showErrorMessage(productListPageActivity, body, null);
                }
                // The message bar is shown for success, non-success actions and a null body alike,
                // unless the intent's setReminder extra is true.
                if (!productListPageActivity.getIntent().getBooleanExtra("setReminder", false)) {
                    productListPageActivity.showMessageBar(body);
                }
            }
            // The screen trace is stopped after every handled response, success or failure, while
            // the activity is alive.
            if (ProductListPageActivity.getScreenTrace(productListPageActivity) != null) {
                ProductListPageActivity.getScreenTrace(productListPageActivity).stop();
            }
        }
    }
}
