/*
 * Keeps the product listing's filter and sort state and turns user choices into changes of that
 * state, often followed by a listing reload through the view model. filterParams holds applied
 * filters by key, with multi-select values stored as one comma-joined String. Some methods reload
 * the listing themselves, while others only change the state. The listener object routes
 * filter-sheet callbacks into applyFilters and selectSortOption, and orderRule tracks the active
 * sort so that only a change of rule reloads. buildSearchPageParams separately turns the incoming
 * search context into searchPageBaseParams and a filterQuery string built from
 * filterQuerySubParts.
 */
package `in`.zennobex.android.hsplp.ui.manager

import android.util.Base64

import `in`.zennobex.android.common.model.FloatingFilterTile
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.observers.SortFilterChangedEvent
import `in`.zennobex.android.components.util.SearchResourcesManager
import `in`.zennobex.android.domain.model.search.SearchParameters
import `in`.zennobex.android.hsplp.analytics.PlpAnalytics
import `in`.zennobex.android.hsplp.ui.model.SearchPageData
import `in`.zennobex.android.hsplp.ui.viewmodel.ProductListViewModel
import `in`.zennobex.android.plpfilters.domain.model.SelectedFilters
import `in`.zennobex.android.plpfilters.domain.model.SortingOption
import `in`.zennobex.android.plpfilters.ui.listeners.FilterEventListener

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * The view model is both the source of listing data for sorting and the target of every reload
 * this class requests.
 */
internal class PlpFilterManager(
    private val plpAnalytics: PlpAnalytics,
    private val viewModel: ProductListViewModel,
) {

    /**
     * Starts at -1000, the same fallback that setOrderRule uses for null; selectSortOption
     * compares against it to decide on a reload, and the private setter limits changes to this
     * class.
     */
    var orderRule = -1000
        private set

    /**
     * Each entry is a "key=value" text added by addQueryPart and joined with "&" in
     * buildSearchPageParams; nothing in this class removes entries, so parts from earlier calls
     * stay in later joins.
     */
    val filterQuerySubParts = mutableListOf<String>()
    /**
     * Applied filters keyed by filter name; multi-select values are one comma-joined String such
     * as "12,5", which removeFilter splits and addFloatingFilter extends, and applyFilters also
     * stores the isFromRefineFilter marker here.
     */
    val filterParams = mutableMapOf<String, Any>()
    /**
     * Filled by buildSearchPageParams with putAll, so keys from an earlier call remain unless a
     * later call writes the same key.
     */
    val searchPageBaseParams = mutableMapOf<String, Any>()

    /**
     * Adapter for the filter sheet: filter callbacks report the sticky_filter source with click
     * tracking, and the index callback changes the sort.
     */
    val filterBottomSheetClickListener = object : FilterEventListener {

        override fun onFiltersApplied(
            paramsList: java.util.LinkedHashMap<*, *>?
        ) {
            // The cast is unchecked because of type erasure, so key and value types are not
            // verified here; a null or empty map leaves state and listing untouched.
            @Suppress("UNCHECKED_CAST")
            val selectedFilterPairs = paramsList as LinkedHashMap<String, Any>?
            if (!selectedFilterPairs.isNullOrEmpty()) {
                applyFilters("sticky_filter", selectedFilterPairs, trackClick = true)
            }
        }

        override fun onIndexChanged(
            sortIndex: Int,
            sortName: String?
        ) {
            // Goes through the normal sort path, so the listing reloads only if the chosen
            // option's order rule differs from the current one.
            selectSortOption(sortIndex, sortName)
        }

        override fun onValueSelected(
            filterKey: String?,
            filterValue: String?
        ) {
            // Both parts must be non-empty; the single pair overwrites any value already stored
            // under that key rather than adding to a comma list.
            if (!filterKey.isNullOrEmpty() && !filterValue.isNullOrEmpty()) {
                applyFilters(
                    "sticky_filter",
                    mapOf(filterKey to filterValue),
                    trackClick = true
                )
            }
        }
    }

    /**
     * Merges without reloading or sending analytics; an existing key is overwritten by the new
     * value.
     */
    fun addFilterParams(filterParams: LinkedHashMap<String, Any>) {
        this.filterParams.putAll(filterParams)
    }

    /**
     * Rebuilds filterParams from the list, skipping entries whose key or param is null or empty; a
     * null list leaves the map empty, the isFromRefineFilter marker is cleared too, and no reload
     * is requested.
     */
    fun replaceFilters(filters: List<SelectedFilters>?) {
        filterParams.clear()

        filters?.forEach { filter ->
            val key = filter.key
            val param = filter.param

            if (!key.isNullOrEmpty() && !param.isNullOrEmpty()) {
                filterParams[key] = param
            }
        }
    }

    /**
     * Requests no reload and sends no analytics.
     */
    fun clearFilters() {
        filterParams.clear()
    }

    /**
     * Drops every applied filter before the filter screen's result is applied.
     */
    fun reset() {
        clearFilters()
    }

    /**
     * Takes the filter screen's params as they are (null values dropped); the caller reloads the
     * listing afterwards.
     */
    fun applyFilters(filters: Map<String, Any?>) {
        // Unlike the three-argument overload, this one sets no isFromRefineFilter marker and sends
        // no analytics.
        filters.forEach { (key, value) -> if (value != null) filterParams[key] = value }
    }

    /**
     * Picks the sort option at sortIndex from the view model's listing data and reloads only when
     * its order rule differs from orderRule; missing listing data, missing options or an index
     * past the end return without effect.
     */
    fun selectSortOption(
        sortIndex: Int,
        sortName: String?
    ) {
        val filterData = viewModel.listingData ?: return
        val sortingOptions = filterData.sortingOptions ?: return

        // Read before selectedSort is replaced below, so the sorting event reports the sort that
        // was active before this call, or an empty name when none was set.
        val eventSortName =
            plpAnalytics.selectedSort?.eventSortName ?: ""

        if (sortingOptions.size <= sortIndex) return

        val selectedSort = sortingOptions[sortIndex]

        // The option is marked selected only when the passed name matches its own sortName; on a
        // mismatch its flag is cleared and plpAnalytics keeps its previous selection.
        selectedSort.isSelected = sortName == selectedSort.sortName

        if (selectedSort.isSelected) {
            plpAnalytics.selectedSort = selectedSort
        }

        val currentRule = orderRule
        val newRule = selectedSort.orderRule

        // The order rule is adopted even when the name did not match; with orderRule -1000 and an
        // option of rule 3, this sets 3, reloads and sends the event, and picking the same option
        // again does nothing.
        if (currentRule != newRule) {
            orderRule = newRule
            viewModel.getListingData(false)
            plpAnalytics.sendSortingEvent(eventSortName)
        }
    }

    /**
     * Removes one value of a filter and reloads the listing; a filter with a null or empty key is
     * ignored without a reload.
     */
    fun removeFilter(filter: SelectedFilters) {
        val key = filter.key?.takeIf { it.isNotEmpty() } ?: return

        when (val currentValue = filterParams[key]) {

            is String -> {

                // A comma-joined value loses only the matching entry, so "3,7" minus "7" leaves
                // "3"; if the param is not in the list, the same values are written back.
                if (currentValue.contains(",")) {

                    val updatedValue =
                        currentValue.split(",").toMutableList()

                    updatedValue.remove(filter.param)

                    if (updatedValue.isEmpty()) {
                        filterParams.remove(key)
                    } else {
                        filterParams[key] =
                            updatedValue.joinToString(",")
                    }

                } else {
                    // A single String value is dropped whole whether or not it equals the filter's
                    // param, and non-String values are dropped the same way below.
                    filterParams.remove(key)
                }
            }

            else -> filterParams.remove(key)
        }

        // Reloads even when the key was not present in filterParams.
        viewModel.getListingData(false)
    }

    fun addFloatingFilter(item: FloatingFilterTile) {
        // Tiles without a param are ignored with no reload.
        val param = item.param ?: return

        // A missing or non-String value starts from "". The id is appended after a comma
        // separator, so with "12" stored and id "5" the result is "12,5".
        val currentValue =
            filterParams[param] as? String ?: ""

        filterParams[param] =
            if (currentValue.isEmpty()) "${item.id}" else "$currentValue,${item.id}"

        // No filters are passed because the value was already written above; this call only adds
        // the refine marker, reloads, sets the floating_filter type and tracks the click.
        applyFilters(
            clickSource = "floating_filter",
            trackClick = true
        )
    }

    /**
     * Replaces all filters with the given map, reloads without click tracking, then publishes the
     * sort parameters on the event bus; the reload is requested before the event is sent.
     */
    fun applyGenieFilters(
        filters: Map<String, Any>,
        sortParam: Map<String, String>
    ) {
        filterParams.clear()

        applyFilters(
            clickSource = "genie_filter",
            filters = filters,
            trackClick = false
        )

        EventHub.eventBus.sendEvent(
            SortFilterChangedEvent(sortParam)
        )
    }

    /**
     * Null falls back to the same -1000 start value; no reload is requested here.
     */
    fun setOrderRule(value: Int?) {
        orderRule = value ?: -1000
    }

    /**
     * Merges search-page parameters into searchPageBaseParams and records query parts; branches
     * are tried in order: new autocomplete with a suggestion item, new autocomplete on the search
     * parameters, a typed search, passed category parameters, and otherwise an empty map.
     */
    fun buildSearchPageParams(searchPageData: SearchPageData) {
        val params = searchPageData.searchParameters
        val suggestionItem = searchPageData.suggestionItem
        val type = params?.type
        val passedParams = searchPageData.extraCategoryParams

        val finalData: MutableMap<String, Any>

        when {
            // New Autocomplete from SuggestionItem
            searchPageData.isFromNewAutoComplete && suggestionItem != null -> {

                val searchParams =
                    suggestionItem.searchParams?.takeIf { it.isNotBlank() }

                finalData = if (searchParams != null) {

                    // Base64.DEFAULT keeps line wrapping, so the encoded text ends with a newline,
                    // and "abc" is stored as "YWJj" plus a newline; neither autocomplete branch
                    // adds query parts, and blank input gives an empty map.
                    val base64 = Base64.encodeToString(
                        searchParams.toByteArray(Charsets.UTF_8),
                        Base64.DEFAULT
                    )

                    mutableMapOf(
                        "searchParams" to base64
                    )

                } else {
                    mutableMapOf()
                }
            }

            // New Autocomplete from SearchParameters
            params?.isNewAutocomplete == true -> {

                finalData = if (params == null) {
                    mutableMapOf()
                } else {

                    // Same encoding as the suggestion-item branch, taken from the search
                    // parameters' params text.
                    val searchParams =
                        params.params?.takeIf { it.isNotBlank() }

                    if (searchParams != null) {

                        val base64 = Base64.encodeToString(
                            searchParams.toByteArray(Charsets.UTF_8),
                            Base64.DEFAULT
                        )

                        mutableMapOf(
                            "searchParams" to base64
                        )

                    } else {
                        mutableMapOf()
                    }
                }
            }

            // Normal Type Flow
            type != null && params != null -> {

                // Each type writes its values to finalData and, for most types, the same key=value
                // text to filterQuerySubParts; APP_LINK only copies the passed parameters.
                when (type) {

                    SearchParameters.TYPE.CATEGORIES -> {

                        // The comma-separated subcategory ids found for the category id are used
                        // both as the query part and as the map value.
                        val subCategoryIds =
                            SearchResourcesManager.getInstance()
                                .getSubCategoryIdsCsv(params.id)!!

                        addQueryPart(
                            "subCategorys",
                            subCategoryIds
                        )

                        finalData = mutableMapOf(
                            "subCategorys" to subCategoryIds,
                            "suggestedSearchText" to params.name,
                            "shopForCategory" to params.name
                        )
                    }

                    SearchParameters.TYPE.BRANDS -> {

                        addQueryPart(
                            "brandId",
                            params.id.toString()
                        )

                        finalData = mutableMapOf(
                            "brandId" to params.id,
                            "suggestedSearchText" to params.name,
                            "shopForBrand" to params.shopForBrand
                        )
                    }

                    SearchParameters.TYPE.SUBCATEGORIES,
                    SearchParameters.TYPE.PRODUCT_TYPE_ID -> {

                        finalData = mutableMapOf()

                        // Both types share this branch; only the key under which the id is stored
                        // and queried differs.
                        if (type == SearchParameters.TYPE.SUBCATEGORIES) {

                            finalData["subCategorys"] = params.id

                            addQueryPart(
                                "subCategorys",
                                params.id.toString()
                            )

                        } else {

                            finalData["productTypeId"] = params.id

                            addQueryPart(
                                "productTypeId",
                                params.id.toString()
                            )
                        }

                        // Only this branch URL-encodes the name, with form encoding, so "Red
                        // Shirts" is stored as "Red+Shirts"; the name is not added as a query
                        // part.
                        val encodedName =
                            URLEncoder.encode(
                                params.name,
                                StandardCharsets.UTF_8.toString()
                            )

                        finalData["suggestedSearchText"] =
                            encodedName

                        // shopForSubCategory is skipped for recent searches and for blank values.
                        if (!params.isRecentSearch) {

                            params.shopForSubCategory
                                ?.takeIf { it.isNotBlank() }
                                ?.let {
                                    finalData["shopForSubCategory"] = it
                                }
                        }

                        // A brandId of 0 or below and a blank colour are left out of both the map
                        // and the query parts.
                        if (params.brandId > 0) {

                            finalData["brandIds"] =
                                params.brandId

                            addQueryPart(
                                "brandIds",
                                params.brandId.toString()
                            )
                        }

                        if (!params.colour.isNullOrBlank()) {

                            finalData["colour"] =
                                params.colour!!

                            addQueryPart(
                                "colour",
                                params.colour!!
                            )
                        }
                    }

                    SearchParameters.TYPE.PROFILES -> {

                        // Each of the three profile fields is added to the map and query parts
                        // only when non-empty, so a profile with none of them yields an empty map.
                        finalData = mutableMapOf()

                        params.shopForGender
                            ?.takeIf { it.isNotEmpty() }
                            ?.let {

                                finalData["shopForGender"] = it

                                addQueryPart(
                                    "shopForGender",
                                    it
                                )
                            }

                        params.shopForCategory
                            ?.takeIf { it.isNotEmpty() }
                            ?.let {

                                finalData["shopForCategory"] = it

                                addQueryPart(
                                    "shopForCategory",
                                    it
                                )
                            }

                        params.ageList
                            ?.takeIf { it.isNotEmpty() }
                            ?.let {

                                finalData["ageList"] = it

                                addQueryPart(
                                    "ageList",
                                    it
                                )
                            }
                    }

                    SearchParameters.TYPE.KEYWORDS -> {

                        finalData = mutableMapOf(
                            "keyWord" to params.name
                        )

                        addQueryPart(
                            "keyWord",
                            params.name
                        )
                    }

                    SearchParameters.TYPE.BROWSE_CATEGORIES -> {

                        finalData = mutableMapOf(
                            "shopForCategory" to
                                    params.shopForCategory
                        )

                        addQueryPart(
                            "shopForCategory",
                            params.shopForCategory
                        )
                    }

                    SearchParameters.TYPE.PRODUCT -> {

                        addQueryPart(
                            "productTypeId",
                            params.id.toString()
                        )

                        finalData = mutableMapOf(
                            "suggestedSearchText" to params.name,
                            "productTypeId" to params.id,
                            "shopForProduct" to params.name
                        )
                    }

                    SearchParameters.TYPE.APP_LINK -> {

                        // App links pass their parameters through unchanged and add no query
                        // parts.
                        finalData = passedParams
                            ?.toMutableMap()
                            ?: mutableMapOf()
                    }

                    // Produces the same keyWord entry and query part as KEYWORDS.
                    SearchParameters.TYPE.RECENT_SEARCH -> {

                        finalData = mutableMapOf(
                            "keyWord" to params.name
                        )

                        addQueryPart(
                            "keyWord",
                            params.name
                        )
                    }
                }
            }

            // Passed Category Params
            !passedParams.isNullOrEmpty() -> {

                // Reached only when no new-autocomplete case applies and type or params is null;
                // every passed entry goes into both the map and the query parts.
                finalData = passedParams.toMutableMap()

                passedParams.forEach { (key, value) ->

                    addQueryPart(
                        key,
                        value
                    )
                }
            }

            else -> {
                finalData = mutableMapOf()
            }
        }

        // Add filter query
        if (filterQuerySubParts.isNotEmpty()) {

            // Joins every recorded part, including those from earlier calls, so ["brandId=12",
            // "colour=red"] becomes "brandId=12&colour=red".
            finalData["filterQuery"] =
                filterQuerySubParts.joinToString("&")
        }

        // Merges rather than replaces, so keys from earlier calls stay unless overwritten.
        searchPageBaseParams.putAll(finalData)
    }

    /**
     * A cleared state wins and sends the filter event with true; otherwise, with any filter
     * stored, it sends false, first passing selectedFilters to analytics when the refine marker is
     * present; with neither, nothing is sent.
     */
    fun trackAppliedFilters(
        selectedFilters: List<SelectedFilters>
    ) {
        when {

            plpAnalytics.isFilterCleared() -> {

                plpAnalytics.sendFilterEvent(true)
            }

            filterParams.isNotEmpty() -> {

                if (filterParams.containsKey("isFromRefineFilter")) {

                    plpAnalytics.applyFilters(selectedFilters)
                }

                plpAnalytics.sendFilterEvent(false)
            }

            else -> {
                // No filters applied
            }
        }
    }

    fun addQueryPart(
        key: String,
        value: String
    ) {
        filterQuerySubParts.add("$key=$value")
    }

    /**
     * Merges the given filters into filterParams, marks the change as a refine, reloads and
     * updates analytics; values overwrite existing ones under the same key, and a null map adds
     * nothing but still reloads.
     */
    fun applyFilters(
        clickSource: String?,
        filters: Map<String, Any?>? = mapOf(),
        trackClick: Boolean = false
    ) {

        // Entries with null values are dropped
        val sanitizedFilters = filters
            ?.mapNotNull { (key, value) -> value?.let { key to it } }
            ?.toMap()

        filterParams.putAll(sanitizedFilters ?: mapOf())

        // The marker lives in filterParams itself; trackAppliedFilters checks for it, and
        // replaceFilters and clearFilters remove it.
        filterParams["isFromRefineFilter"] = true

        // Analytics records the apply before the reload is requested, and the filter type is set
        // after it.
        plpAnalytics.trackFilterApplied()

        viewModel.getListingData(false)

        clickSource?.let {
            plpAnalytics.setFilterType(it)
        }

        if (trackClick) {
            // Click tracking is off for genie filters and on for sticky and floating ones.
            plpAnalytics.sendFilterClicked(null)
        }
    }
}
