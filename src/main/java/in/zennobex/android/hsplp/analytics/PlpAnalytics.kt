/*
 * Builds and sends analytics events for a product listing screen, taking its payloads from screen
 * arguments, from the listing data held by ProductListViewModel and from state gathered during the
 * session. readArguments has to run first. It classifies the page as a product listing, boutique
 * or search page, loads the search, doorway and promotion inputs, and copies the stored
 * attribution. initPageName then sets the page name, the attribution value and the
 * query-correction label once, after listing data exists. Event methods build maps through
 * putIfNotEmpty and pass them to the static sendEvent, which forwards them to EventHub. Scroll
 * reporting uses a ScrollTrackingHelper that startScrollTracking pushes on the shared
 * ScrollTrackerStack and that flushScrollEvent and reset drain.
 */
package `in`.zennobex.android.hsplp.analytics

import android.os.Build
import android.os.Bundle
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.common.helper.ScrollTrackerStack
import `in`.zennobex.android.common.helper.ScrollTrackingHelper
import `in`.zennobex.android.common.helper.FlowTracker
import `in`.zennobex.android.common.helper.putIfNotEmpty
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.common.model.AttributionData
import `in`.zennobex.android.common.model.ScrollEventDataModel
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.util.AnalyticsEvent
import `in`.zennobex.android.components.util.CrashLogger
import `in`.zennobex.android.components.util.DoorwayData
import `in`.zennobex.android.domain.model.department.DepartmentSearchCategory
import `in`.zennobex.android.domain.model.search.QueryCorrection
import `in`.zennobex.android.domain.model.search.SearchParameters
import `in`.zennobex.android.domain.model.search.SearchSuggestionItem
import `in`.zennobex.android.hsplp.domain.model.main.ListItemProduct
import `in`.zennobex.android.hsplp.ui.model.SearchPageData
import `in`.zennobex.android.hsplp.ui.viewmodel.ProductListViewModel
import `in`.zennobex.android.plpfilters.domain.model.SelectedFilters
import `in`.zennobex.android.plpfilters.domain.model.SortingOption
import `in`.zennobex.android.plpfilters.ui.helpers.FilterSelectionHelper

/**
 * Handles analytics tracking for the product listing page.
 */
internal class PlpAnalytics(private val viewModel: ProductListViewModel) {

    /**
     * Shared sending entry point for every event in this class, callable from Java as a static
     * method.
     */
    companion object {
        @JvmStatic
        fun sendEvent(eventName: String, eventParams: Map<String, Any?>, sendToMoEngage: Boolean, sendToFirebase: Boolean) {
            // The cast to Map<String, Any> is unchecked and erased at runtime, so null values in
            // eventParams reach the analytics helper as they are; both flags are passed through
            // with the event.
            @Suppress("UNCHECKED_CAST")
            EventHub.analyticsHelper.send(
                AnalyticsEvent.SendEvent(eventName, eventParams as Map<String, Any>, sendToMoEngage, sendToFirebase)
            )
        }
    }

    // ── State ──
    private var viewedEventFired = false
    /**
     * Public so the screen can store the user's choice. While it is null, getSortName fills it
     * from the listing's sorting options and keeps that option for later calls.
     */
    var selectedSort: SortingOption? = null
    /**
     * Read from arguments and replaced by onQueryCorrection; its type decides the segment section
     * and value at the end of readArguments.
     */
    private var searchParameters: SearchParameters? = null
    private var searchSuggestionItem: SearchSuggestionItem? = null
    private var departmentSearchCategory: DepartmentSearchCategory? = null
    private var doorwayData: DoorwayData? = null
    private var fromSection: String? = null
    private var fromScreen: String? = null
    private var fromLocation: String? = null
    /**
     * fromFeedSize, position and row stay null until readArguments runs; after that Bundle.getInt
     * gives 0 for any missing key.
     */
    private var fromFeedSize: Int? = null
    private var position: Int? = null
    private var row: Int? = null
    /**
     * Reported only for similar-product lists, under the product_id key of the search branch.
     */
    private var productId: Int = 0
    private var isFromRecentSearch = false
    private var isFromSearch = false
    private var isRecoProductList = false
    private var isSimilarProductList = false
    private var isFromNewAutoComplete = false
    /**
     * Lets initPageName run its body only once per instance.
     */
    private var isInitDone = false
    private var recoType = ""
    private var promotionId: String = ""
    private var searchQuery = ""
    private var suggestionIndex = 0
    /**
     * Empty until initPageName or onQueryCorrection sets a label; buildListingParams sends an
     * empty label as none.
     */
    private var queryCorrectionType = ""

    // Segment from search/filter
    private var segmentSectionValue = ""
    /**
     * Set together with segmentSectionValue at the end of readArguments from the search parameter
     * type; buildListingParams uses the section to choose which key carries this value.
     */
    private var segmentEventValue = ""
    /**
     * Rebuilt by applyFilters, merged into filter events, handed out by reference through
     * getFilterParams, and emptied when a clear event is sent.
     */
    private val filterSegment = mutableMapOf<String, Any?>()
    /**
     * One-shot flags: trackFilterApplied sets filterApplied, and sendFilterEvent resets it after
     * sending filter_applied.
     */
    private var filterApplied = false
    private var filterCleared = false
    /**
     * Click source reported by filter events until setFilterType replaces it, possibly with null.
     */
    private var filterClickSource: String? = "standard_filters"

    // Navigation
    private var addFrom: String? = null
    /**
     * Taken from FlowTracker when arguments are read, and written back by restoreAddFrom.
     */
    private var addFromDetails: String? = null

    // Attribution
    private var attributionData: AttributionData? = null
    /**
     * Flat map form of the attribution, built by a Gson round trip in readArguments and merged
     * into every scroll payload.
     */
    private var scrollAttributionData: Map<String, Any>? = null

    // Scroll
    private var scrollData: ScrollEventDataModel? = null
    private var scrollTrackingHelper: ScrollTrackingHelper? = null
    /**
     * Every ScrollTrackingHelper this class builds receives this calculator, whose lambda returns
     * 0.
     */
    private val scrollDepthCalculator: ScrollTrackingHelper.DepthCalculator = ScrollTrackingHelper.DepthCalculator { 0 }

    // Promotion
    private var extraCatParam: Map<String, Any>? = null

    /**
     * Set from arguments and then settled by initPageName; many events send it as plp_name or
     * from_screen.
     */
    var pageName: String? = null
    /**
     * Holds Product listing, Boutique or Search as chosen by readArguments, or Reco after
     * buildListingParams meets a reco list. Only this class can change it.
     */
    var plpType: String = "Product listing"
        private set

    /**
     * The naming policy turns property names into lower case with underscores, so attributeValue
     * becomes attribute_value in the attribution map.
     */
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    // ── Public API ──

    fun getAttributionData(): AttributionData? = attributionData
    /**
     * Counts every entry of currentItemsList, not only ListItemProduct entries, so the scroll
     * index ranges are positions in that whole list.
     */
    fun getProductCount(): Int = viewModel.currentItemsList.size
    fun getScrollTrackingHelper(): ScrollTrackingHelper? = scrollTrackingHelper
    fun isFilterCleared(): Boolean = filterCleared
    /**
     * Returns the live map itself, so changes a caller makes appear in the next filter event.
     */
    fun getFilterParams(): MutableMap<String, Any?> = filterSegment
    fun setFilterType(source: String?) { filterClickSource = source }

    /**
     * For a filter_applied event to go out, this must be called before sendFilterEvent(false).
     */
    fun trackFilterApplied() { filterApplied = true }
    /**
     * isFilterCleared reads this flag; a clear sent by sendFilterEvent sets it back to false.
     */
    fun trackFilterCleared() { filterCleared = true }

    /**
     * Keeps the other attribution fields by copying the current value. The result is also written
     * to AppPreferences, so later instances start from it. A null value changes neither.
     */
    fun setAttributionValue(value: String?) {
        if (value == null) return
        val data = attributionData?.copy(attributeValue = value)
            ?: AttributionData(attributeValue = value)
        attributionData = data
        AppPreferences.attributionData = data
    }

    /**
     * Must run before updateScrollEventData or flushScrollEvent do any work, because both return
     * early while the helper or the model is null.
     */
    fun startScrollTracking() {
        val existing = scrollData
        if (existing == null) {
            val helper = ScrollTrackingHelper(scrollDepthCalculator)
            scrollTrackingHelper = helper
            scrollData = ScrollEventDataModel("plp_scrolled", helper)
            // The freshly built model is pushed so the shared tracker stack can report this page's
            // scroll. A later call (a reload) pushes it back only if it is off the stack.
            ScrollTrackerStack.getInstance().push(scrollData!!)
        } else if (existing !in ScrollTrackerStack.getInstance().trackers) {
            ScrollTrackerStack.getInstance().push(existing)
        }
    }

    /**
     * Rebuilds the extra fields of the pending scroll model: page identity, feed size, row count,
     * details of the products in the scrolled range, and attribution.
     */
    fun updateScrollEventData() {
        val scrollEvent = scrollData ?: return
        val scrollHelper = scrollTrackingHelper ?: return

        // Two products per row, rounded up: 7 records give (7 + 1) / 2 = 4 rows, and the helper's
        // extra rows are added to that.
        val totalRows = (viewModel.listingData?.totalRecords.unboxOrZero() + 1) / 2
        val totalRowsWithExtra = totalRows + scrollHelper.extraRowCount
        val extraParams = LinkedHashMap<String, Any?>()

        extraParams.putIfNotEmpty("screen_height", ScreenMetrics.screenHeight)
        extraParams.putIfNotEmpty("plp_type", plpType)
        extraParams.putIfNotEmpty("plp_name", pageName)
        extraParams.putIfNotEmpty("feed_size", viewModel.listingData?.totalRecords)
        extraParams.putIfNotEmpty("total_rows", totalRowsWithExtra)

        // Chooses the product range for the scrolled area from the helper's start index and last
        // row, with two items per row.
        scrollTrackingHelper?.let { helper ->
            val sIndex = helper.startIndexWithExtra
            val lRow = helper.lastRowWithExtra

            when {
                // Nothing has been scrolled yet, so all loaded products are described.
                sIndex == 0 && lRow == 0 -> {
                    addProductDetails(sIndex, getProductCount(), extraParams)
                }
                // The range ends at two items per row. For example, start 3 and last row 4 with 10
                // products gives start 6 and end 8, so positions 6 and 7. A start of 1 is passed
                // unchanged, and collectProductValues then reads it as 0.
                lRow * 2 <= getProductCount() -> {
                    val startIndex = if (sIndex == 1) sIndex else sIndex.times(2)
                    addProductDetails(startIndex, lRow * 2, extraParams)
                }
                // The last row reaches past the loaded items, so the range stops at the product
                // count.
                lRow * 2 >= getProductCount() -> {
                    addProductDetails(sIndex, getProductCount(), extraParams)
                }
            }
        }

        // Attribution captured in readArguments; its keys can replace keys of the same name added
        // above.
        if (scrollAttributionData != null) {
            extraParams.putAll(scrollAttributionData!!)
        }

        // Product listing and Search pages use the product_listing keys; every other type,
        // including Boutique and Reco, uses the boutique keys.
        val screenKey = if (plpType == "Product listing" || plpType == "Search") {
            "product_listing_name"
        } else {
            "boutique_name"
        }

        val sourceKey = if (plpType == "Product listing" || plpType == "Search") {
            "product_listing_id"
        } else {
            "boutique_id"
        }

        // from_screen is the same page name that goes under the screen key.
        extraParams.putIfNotEmpty(screenKey, pageName)
        extraParams.putIfNotEmpty(sourceKey, viewModel.plpId)
        extraParams.putIfNotEmpty("from_screen", pageName)
        // toMutableMap returns a LinkedHashMap, which is a subclass of HashMap, so this cast
        // holds.
        scrollEvent.addAllExtraEventData(extraParams.toMutableMap() as HashMap<String, Any?>)
    }

    /**
     * Sends plp_scrolled only when the helper returns a non-empty payload. The extras are
     * refreshed first so they match the current list, and are then merged over the helper's keys.
     */
    fun flushScrollEvent() {
        val scrollHelper = scrollTrackingHelper ?: return
        val payload = mutableMapOf<String, Any>()
        payload.putAll(scrollHelper.buildScrollPayload() ?: emptyMap())
        if (payload.isNotEmpty()) {
            updateScrollEventData()
            scrollData?.extraEventData?.let { payload.putAll(it) }
            EventHub.analyticsHelper.send(
                AnalyticsEvent.SendScrollEvent("plp_scrolled", payload, true, true, false)
            )
        }
    }

    // ============================================
    // Arguments / Init
    // ============================================

    fun readArguments(args: Bundle?) {
        // With a null bundle every field keeps its default, so plpType stays Product listing.
        if (args == null) return

        // Page/section info
        fromScreen = args.getString("FROM_SCREEN")
        // Falls back to the category name key when no section is given.
        fromSection = args.getString("FROM_SECTION") ?: args.getString("search_page_cat_subcat_name")
        // Classification order is a positive link id first, then a non-empty INTENT_EXTRA_ID, then
        // the search flag. When none of them applies, plpType keeps its current value.
        if (args.getInt("PRODUCTS_LINK_ID") > 0) {
            plpType = "Product listing"
        } else {
            val id = args.getString("INTENT_EXTRA_ID")
            if (!id.isNullOrEmpty()) plpType = "Boutique"
            else if (args.getBoolean("IS_FROM_SEARCH")) plpType = "Search"
        }
        fromLocation = args.getString("FROM_LOCATION")
        fromFeedSize = args.getInt("FROM_FEED_SIZE")
        position = args.getInt("position")

        // The typed getSerializable exists from Android 13 on. Older releases use the deprecated
        // form with a safe cast, which yields null for a value of the wrong type. The same split
        // repeats for each serialized argument below.
        doorwayData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("doorway_data", DoorwayData::class.java)
        } else {
            @Suppress("DEPRECATION") args.getSerializable("doorway_data") as? DoorwayData
        }

        // Navigation / tracking
        isFromSearch = args.getBoolean("IS_FROM_SEARCH", false)
        // Read when arguments arrive so that restoreAddFrom can put the same source back later.
        addFromDetails = FlowTracker.resolveNavigationSource()
        productId = args.getInt("PRODUCT_ID")
        row = args.getInt("row")
        isRecoProductList = args.getBoolean("IS_FROM_RECO", false)
        isSimilarProductList = args.getBoolean("SIMILAR_PRODUCTS_VIEWED", false)
        recoType = args.getString("RECO_TYPE", "")

        // Search
        isFromRecentSearch = args.getBoolean("FROM_RECENT_SEARCH", false)
        isFromNewAutoComplete = args.getBoolean("IS_FROM_NEW_AUTO_COMPLETE", false)
        departmentSearchCategory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("dept_sub", DepartmentSearchCategory::class.java)
        } else {
            @Suppress("DEPRECATION") args.getSerializable("dept_sub") as? DepartmentSearchCategory
        }
        searchParameters = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("SEARCH_PARAM", SearchParameters::class.java)
        } else {
            @Suppress("DEPRECATION") args.getSerializable("SEARCH_PARAM") as? SearchParameters
        }
        searchSuggestionItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Checking containsKey first makes an absent key give null on both paths.
            if (args.containsKey("searchSuggestionData")) args.getParcelable("searchSuggestionData", SearchSuggestionItem::class.java) else null
        } else {
            @Suppress("DEPRECATION") if (args.containsKey("searchSuggestionData")) args.getParcelable("searchSuggestionData") else null
        }
        searchQuery = args.getString("SEARCH_QUERY", "")
        suggestionIndex = args.getInt("SUGGESTION_INDEX", 0)

        // Promotion/extra params
        val intentExtra: Any? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            @Suppress("UNCHECKED_CAST") args.getSerializable("INTENT_EXTRA_PARAM", Any::class.java as Class<java.io.Serializable>)
        } else {
            @Suppress("DEPRECATION") args.getSerializable("INTENT_EXTRA_PARAM")
        }
        // The extra is treated as a String-keyed map; promotionId becomes its promotionId entry,
        // or empty when there is none.
        @Suppress("UNCHECKED_CAST")
        extraCatParam = intentExtra as Map<String, Any>?
        promotionId = (extraCatParam?.get("promotionId") ?: "") as String

        // Page name
        if (plpType == "Product listing" || isRecoProductList) {
            // Boutique pages get no name here; initPageName takes theirs from the sale plan.
            pageName = args.getString("plp_name")
        } else if (plpType == "Search") {
            pageName = "Search results"
        }

        // Attribution
        attributionData = AppPreferences.attributionData
        val attributionJson = gson.toJson(attributionData)
        scrollAttributionData = gson.fromJson(
            attributionJson,
            object : TypeToken<Map<String, Any?>>() {}.type
        )

        // Segment values are derived only when the page is not a new-autocomplete suggestion and
        // the parameters are not flagged as new autocomplete. A null type, which includes missing
        // parameters, counts as a recent search, and its value is empty when there is no name.
        if (!isFromNewAutoComplete || searchSuggestionItem == null) {
            val newAuto = searchParameters?.isNewAutocomplete
            if (newAuto != true) {
                when (searchParameters?.type) {
                    null -> {
                        segmentSectionValue = "Recent search"
                        segmentEventValue = searchParameters?.name ?: ""
                    }
                    SearchParameters.TYPE.CATEGORIES -> {
                        segmentSectionValue = "Category suggestion"
                        segmentEventValue = searchParameters?.shopForCategory ?: ""
                    }
                    SearchParameters.TYPE.BRANDS -> {
                        segmentSectionValue = "Brand suggestion"
                        segmentEventValue = searchParameters?.shopForBrand ?: ""
                    }
                    SearchParameters.TYPE.SUBCATEGORIES, SearchParameters.TYPE.PRODUCT_TYPE_ID -> {
                        segmentSectionValue = "Category suggestion"
                        segmentEventValue = searchParameters?.shopForSubCategory ?: ""
                    }
                    SearchParameters.TYPE.PROFILES -> {
                        segmentSectionValue = "Profile suggestion"
                        segmentEventValue = searchParameters?.shopForGender ?: ""
                    }
                    SearchParameters.TYPE.KEYWORDS -> {
                        segmentSectionValue = "keyword"
                        segmentEventValue = searchParameters?.name ?: ""
                    }
                    SearchParameters.TYPE.BROWSE_CATEGORIES -> {
                        segmentSectionValue = "Category suggestion"
                        segmentEventValue = searchParameters?.shopForCategory ?: ""
                    }
                    SearchParameters.TYPE.PRODUCT -> {
                        segmentSectionValue = "Category suggestion"
                        segmentEventValue = searchParameters?.shopForProduct ?: ""
                    }
                    SearchParameters.TYPE.RECENT_SEARCH -> {
                        segmentSectionValue = "Recent search"
                        segmentEventValue = searchParameters?.name ?: ""
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Reads listingData, so it must be called after the listing loads; isInitDone makes later
     * calls do nothing.
     */
    fun initPageName() {
        if (!isInitDone) {
            // Uses the server screen name first. Otherwise it uses No results for an empty feed,
            // or the name from the arguments. For any type other than Product listing the name is
            // replaced below.
            var screenName = viewModel.listingData?.screenName
                ?: if (viewModel.listingData?.totalRecords.unboxOrZero() == 0) "No results" else pageName
            // Boutique pages take the sale plan name, or empty. Non-reco search pages become
            // Search results, and reco lists keep the name from the arguments.
            if (plpType != "Product listing") {
                if (plpType == "Boutique") {
                    screenName = viewModel.listingData?.salePlanDetail?.name ?: ""
                } else if (!isRecoProductList) {
                    screenName = "Search results"
                } else {
                    screenName = pageName
                }
            }
            pageName = screenName

            // Attribution value by type. A product listing with plpId 42 gets P42, and a boutique
            // whose sale plan id is 7 gets B7. A boutique with id 0 sets nothing. A product
            // listing reached from search uses the department category name, or else the screen
            // name.
            if (plpType == "Product listing" && isFromSearch) {
                val searchData = departmentSearchCategory?.categoryName
                if (!searchData.isNullOrEmpty()) setAttributionValue(searchData)
                else setAttributionValue(viewModel.listingData?.screenName)
            } else if (plpType == "Product listing") {
                setAttributionValue("P${viewModel.plpId}")
            } else if (plpType == "Boutique" && viewModel.listingData?.salePlanDetail?.id.unboxOrZero() != 0) {
                setAttributionValue("B${viewModel.listingData?.salePlanDetail?.id}")
            } else if (plpType == "Search") {
                // Search pages prefer the trimmed display name, then the trimmed suggestion term;
                // if both are blank the attribution is left unchanged.
                var searchData = searchParameters?.displayName?.trim()
                if (searchData.isNullOrEmpty()) {
                    searchData = searchSuggestionItem?.term?.trim()
                }
                if (!searchData.isNullOrEmpty()) {
                    setAttributionValue(searchData)
                }
            }

            // Query correction
            when (viewModel.listingData?.queryCorrection?.confidence ?: -2) {
                // A missing confidence becomes -2, which matches no branch and keeps the current
                // label. Confidence -1 sets Auto trimmed only when results exist.
                0 -> queryCorrectionType = "Suggested correction"
                1 -> queryCorrectionType = "Autocorrected"
                -1 -> if (viewModel.listingData?.totalRecords.unboxOrZero() > 0) queryCorrectionType = "Auto trimmed"
            }

            isInitDone = true
        }
    }

    /**
     * Pushes the saved navigation values back into FlowTracker and enters a flow first when a
     * navigation hook is pending. Empty values are not written.
     */
    fun restoreAddFrom() {
        if (!FlowTracker.getNavigationHook().isNullOrEmpty()) {
            FlowTracker.enterFlow()
        }
        if (addFromDetails.isNullOrEmpty().not()) FlowTracker.setAddFromDetails(addFromDetails)
        if (addFrom.isNullOrEmpty().not()) FlowTracker.lastScreenName = addFrom
    }

    /**
     * Adopts the corrected search state and labels a confidence-0 correction as Suggestion used.
     * The pending scroll payload is sent before the attribution keyword and value move to the new
     * term.
     */
    fun onQueryCorrection(searchData: SearchPageData, data: QueryCorrection) {
        this.searchParameters = searchData.searchParameters
        this.searchSuggestionItem = searchData.suggestionItem
        isFromNewAutoComplete = searchData.isFromNewAutoComplete
        if (data.confidence == 0) queryCorrectionType = "Suggestion used"

        // Flush pending scroll events
        flushScrollEvent()

        // Update attribution with the searched term
        attributionData = attributionData?.copy(searchKeyword = data.searchFor, attributeValue = data.searchFor)
            ?: AttributionData(searchKeyword = data.searchFor, attributeValue = data.searchFor)
    }

    /**
     * Updates the shared FilterSelectionHelper only for a non-empty selection, so an empty list
     * rebuilds filterSegment from whatever the helper already holds.
     */
    fun applyFilters(filters: List<SelectedFilters>) {
        val filterSelectionHelper = FilterSelectionHelper.getInstance()

        if (filters.isNotEmpty()) {
            filterSelectionHelper.updateSegmentEvents(filters)
            filterSelectionHelper.updateFilterAttributes(filters)
            filterSelectionHelper.updateFilterSections(filters)
            filterSelectionHelper.updateFilterSectionCount(filters)
            filterSelectionHelper.updateFilterAttributeCount(filters)
        }

        // Cleared first so that keys from a previous selection do not linger.
        filterSegment.clear()

        val segmentList = filterSelectionHelper.segmentEventList
        val filterAttrs = filterSelectionHelper.filterAttributes
        val filterSections = filterSelectionHelper.filterSections
        val filterSectionCount = filterSelectionHelper.filterSectionCount
        val filterAttributeCount = filterSelectionHelper.filterAttributeCount

        if (!segmentList.isNullOrEmpty()) filterSegment.putAll(segmentList)
        filterSegment.putIfNotEmpty("filter_attribute", filterAttrs)
        filterSegment.putIfNotEmpty("filter_attribute_count", filterAttributeCount)
        filterSegment.putIfNotEmpty("filter_section", filterSections)
        filterSegment.putIfNotEmpty("filter_section_count", filterSectionCount)

        val excludePreorder = viewModel.listingData?.excludePreorderFilterApplied
        // Always present as Yes or No; only a true flag gives Yes.
        filterSegment.putIfNotEmpty("non_preorder_filter", if (excludePreorder == true) "Yes" else "No")
    }

    // ============================================
    // Events
    // ============================================

    fun sendViewedEvent() {
        // The first call sends the page's viewed event. Later calls send products_searched only
        // while the view model reports a query correction, and otherwise do nothing.
        if (!viewedEventFired) {
            val params = buildListingParams()
            // A promotion wins first, then similar or reco lists, then the page type. Any type
            // other than Product listing or Boutique counts as a search.
            val eventName = if (promotionId.isNotEmpty()) {
                "promo_products_viewed"
            } else if (isSimilarProductList || isRecoProductList) {
                "reco_products_viewed"
            } else when (plpType) {
                "Product listing" -> "product_listing_viewed"
                "Boutique" -> "boutique_viewed"
                else -> "products_searched"
            }
            sendEvent(eventName, params, true, true)
            viewedEventFired = true
        } else if (viewModel.afterQueryCorrection) {
            val params = mutableMapOf<String, Any?>()
            // Takes up to five product ids. With 3 records all 3 are taken, and with 40 records
            // the first 5. Records without an id are skipped.
            val maxCount = minOf(viewModel.listingData?.totalRecords.unboxOrZero(), 5)
            val top5 = viewModel.listingData?.records?.take(maxCount)?.mapNotNull { item -> item.id?.toString() }
                ?: emptyList()

            val searchData = mutableMapOf<String, Any?>()
            searchData.putIfNotEmpty("keyword", searchParameters?.keyword)
            searchData.putIfNotEmpty("sort_order", getSortName())
            searchData.putIfNotEmpty("add_from_details", addFromDetails)
            searchData.putIfNotEmpty("from_screen", "Search")
            // from_section prefers the argument, then Recent search, then the segment section
            // derived in readArguments.
            if (!fromSection.isNullOrEmpty()) {
                searchData.putIfNotEmpty("from_section", fromSection)
            } else if (isFromRecentSearch) {
                searchData.putIfNotEmpty("from_section", "Recent search")
            } else {
                searchData.putIfNotEmpty("from_section", segmentSectionValue)
            }
            searchData.putIfNotEmpty("search_result_pids", top5)
            searchData.putIfNotEmpty("plp_type", plpType)
            searchData.putIfNotEmpty("query_correction", queryCorrectionType)

            // The page name follows the result count: zero records report No results.
            if (viewModel.listingData?.totalRecords.unboxOrZero() == 0) {
                searchData.putIfNotEmpty("plp_name", "No results")
            } else {
                searchData.putIfNotEmpty("plp_name", "Search results")
            }

            params.putAll(searchData)
            sendEvent("products_searched", params, true, true)
        }
    }

    /**
     * Passes true for sendToMoEngage and false for sendToFirebase.
     */
    fun sendGenieLoaded() {
        val genieData = mutableMapOf<String, Any?>()
        genieData.putIfNotEmpty("plp_id", viewModel.plpId)
        sendEvent("plp_genie_loaded", genieData, true, false)
    }

    /**
     * Puts the common fields first, then the current filterSegment, then the names for each type.
     */
    fun sendFilterEvent(isClear: Boolean) {
        val selectionData = mutableMapOf<String, Any?>()
        selectionData.putIfNotEmpty("from_screen", pageName)
        selectionData.putIfNotEmpty("feed_size", viewModel.listingData?.totalRecords)
        selectionData.putIfNotEmpty("plp_type", plpType)
        selectionData.putIfNotEmpty("click_source", filterClickSource)
        selectionData.putAll(filterSegment)

        when (plpType) {
            "Product listing" -> {
                selectionData.putIfNotEmpty("product_listing_name", viewModel.listingData?.screenName ?: "")
                selectionData.putIfNotEmpty("plp_name", pageName)
            }
            "Search" -> selectionData.putIfNotEmpty("plp_name", pageName)
            "Boutique" -> {
                selectionData.putIfNotEmpty("boutique_name", viewModel.listingData?.salePlanDetail?.name ?: "")
            }
        }

        // Clearing always sends an event. Applying sends one only after trackFilterApplied, and
        // each flag allows a single send.
        if (isClear) {
            // selectionData already holds a copy of the filter keys, so the clear event still
            // reports the filters that were cleared.
            filterSegment.clear()
            filterCleared = false
            sendEvent("filter_cleared", selectionData, false, true)
        } else if (filterApplied) {
            filterApplied = false
            sendEvent("filter_applied", selectionData, true, true)
        }
    }

    /**
     * An explicit clickSource takes precedence over the stored filterClickSource.
     */
    fun sendFilterClicked(clickSource: String?) {
        val clickData = mutableMapOf<String, Any?>()
        clickData.putIfNotEmpty("plp_type", plpType)
        clickData.putIfNotEmpty("click_source", clickSource ?: filterClickSource)
        clickData.putIfNotEmpty("feed_size", viewModel.listingData?.totalRecords)

        when (plpType) {
            "Product listing" -> {
                clickData.putIfNotEmpty("product_listing_name", viewModel.listingData?.screenName ?: "")
                clickData.putIfNotEmpty("plp_name", pageName)
            }
            "Search" -> clickData.putIfNotEmpty("plp_name", pageName)
            "Boutique" -> {
                clickData.putIfNotEmpty("boutique_name", viewModel.listingData?.salePlanDetail?.name ?: "")
            }
        }

        sendEvent("filter_clicked", clickData, true, true)
    }

    /**
     * oldSort is the caller's previous sort label, and new_sort comes from selectedSort, so the
     * caller updates selectedSort before calling.
     */
    fun sendSortingEvent(oldSort: String) {
        val sortingData = mutableMapOf<String, Any?>()
        sortingData.putIfNotEmpty("plp_type", plpType)
        sortingData.putIfNotEmpty("from_sort", oldSort)
        sortingData.putIfNotEmpty("new_sort", selectedSort?.eventSortName)

        when (plpType) {
            "Product listing" -> {
                sortingData.putIfNotEmpty("product_listing_name", viewModel.listingData?.screenName ?: "")
                sortingData.putIfNotEmpty("plp_name", pageName)
            }
            "Search" -> sortingData.putIfNotEmpty("plp_name", pageName)
            "Boutique" -> {
                sortingData.putIfNotEmpty("boutique_name", viewModel.listingData?.salePlanDetail?.name ?: "")
            }
        }

        sendEvent("sorting_applied", sortingData, true, true)
    }

    /**
     * from_screen carries the page type, not the page name.
     */
    fun sendNotificationPermission(accepted: Boolean) {
        val notifData = mutableMapOf<String, Any?>()
        notifData["from_screen"] = plpType
        sendEvent(
            if (accepted) "notification_permission_accepted" else "notification_permission_rejected",
            notifData, true, true
        )
    }

    /**
     * A flag equal to 1 maps to Yes; any other value, null included, maps to No.
     */
    fun trackWishlistAdd(product: ListItemProduct) {
        val wishlistData = mutableMapOf<String, Any?>()
        wishlistData.putIfNotEmpty("from_screen", pageName)
        wishlistData.putIfNotEmpty("from_location", "Wishlist button")
        wishlistData.putIfNotEmpty("product_id", product.id)
        wishlistData.putIfNotEmpty("sku", product.sku)
        wishlistData.putIfNotEmpty("price", product.retailPrice)
        wishlistData.putIfNotEmpty("mrp", product.regularPrice)
        wishlistData.putIfNotEmpty("name", product.name)
        wishlistData.putIfNotEmpty("category", product.categoryName)
        wishlistData.putIfNotEmpty("subcategory", product.subCategoryName)
        wishlistData.putIfNotEmpty("product_type", product.productTypeName)
        wishlistData.putIfNotEmpty("brand", product.brandName)
        wishlistData.putIfNotEmpty("preorder", if (product.isPresale == 1) "Yes" else "No")
        wishlistData.putIfNotEmpty("sale", if (product.onSale == 1) "Yes" else "No")
        wishlistData.putIfNotEmpty("from_collection", false)
        wishlistData.putIfNotEmpty("merch_type", product.merchType)
        wishlistData.putIfNotEmpty("atc_user", AppPreferences.aTCUserType)
        wishlistData.putIfNotEmpty("image_url", product.largeImg)
        wishlistData.putIfNotEmpty("source_tile_type", if (product.isXLTile == true) "xl" else "normal")
        sendEvent("product_added_to_wishlist", wishlistData, true, true)
    }

    fun trackWishlistRemove(product: ListItemProduct) {
        val wishlistData = mutableMapOf<String, Any?>()
        wishlistData.putIfNotEmpty("from_screen", pageName)
        wishlistData.putIfNotEmpty("from_location", "Wishlist button")
        wishlistData.putIfNotEmpty("product_id", product.id)
        wishlistData.putIfNotEmpty("sku", product.sku)
        wishlistData.putIfNotEmpty("category", product.categoryName)
        wishlistData.putIfNotEmpty("subcategory", product.subCategoryName)
        wishlistData.putIfNotEmpty("brand", product.brandName)
        wishlistData.putIfNotEmpty("price_status", "none")
        // Quantity 1 to 3 counts as low: 3 gives Yes, while 0 or 4 give No.
        wishlistData.putIfNotEmpty("low_inventory", if (product.quantity in 1..3) "Yes" else "No")
        sendEvent("product_removed_from_wishlist", wishlistData, true, true)
    }

    fun trackSearchClicked() {
        val searchClickData = mutableMapOf<String, Any?>()
        // As in the notification event, from_screen is the page type here.
        searchClickData.putIfNotEmpty("from_screen", plpType)
        searchClickData.putIfNotEmpty("from_location", "Search icon")
        sendEvent("search_clicked", searchClickData, true, true)
    }

    /**
     * Reports a swipe inside an XL product card with the image position reached and the direction.
     */
    fun trackXLProductCardScrolled(position: Int, direction: String) {
        val scrollData = mutableMapOf<String, Any?>()
        scrollData.putIfNotEmpty("plp_type", plpType)
        scrollData.putIfNotEmpty("plp_name", pageName)
        scrollData.putIfNotEmpty("position", position)
        scrollData.putIfNotEmpty("direction", direction)
        sendEvent("xl_product_card_scrolled", scrollData, true, true)
    }

    // ============================================
    // Data builders
    // ============================================

    fun buildListingParams(): LinkedHashMap<String, Any?> {
        // Built as an ordered map; the promotion path returns early with only five keys.
        var plpParam = LinkedHashMap<String, Any?>()

        // A non-empty promotionId sends the promotion payload in place of all the type-specific
        // fields.
        if (promotionId.isNotEmpty()) {
            val promoSegment = viewModel.listingData?.promoPLPSegmentEvents
            val merchPromoValue = if (promoSegment?.isMerchRule == true) "Yes" else "No"
            plpParam.putIfNotEmpty("from_screen", fromScreen)
            plpParam.putIfNotEmpty("promo_code", promoSegment?.promotionCode)
            plpParam.putIfNotEmpty("merch_promo", merchPromoValue)
            plpParam.putIfNotEmpty("plp_name", promoSegment?.promotionName)
            plpParam.putIfNotEmpty("plp_type", "Promotion products")
            return plpParam
        }

        val pageHasXLTiles = viewModel.listingData?.hasXLTiles == true
        val isPageXLTileEligible = if (pageHasXLTiles) "Yes" else "No"
        // Ids from at most the first four list entries; non-product entries in that range add
        // nothing.
        val productIds = collectProductValues(0, minOf(getProductCount(), 4), "productId").toList()

        // Base params shared by all listing types
        plpParam.putIfNotEmpty("from_screen", fromScreen)
        plpParam.putIfNotEmpty("from_location", fromLocation)
        plpParam.putIfNotEmpty("from_section", fromSection)
        plpParam.putIfNotEmpty("feed_size", viewModel.listingData?.totalRecords)
        plpParam.putIfNotEmpty("is_page_xl_tile_eligible", isPageXLTileEligible)
        plpParam.putIfNotEmpty("sort_order", getSortName())
        plpParam.putIfNotEmpty("position", position)
        plpParam.putIfNotEmpty("add_from_details", addFromDetails)
        plpParam.putIfNotEmpty("plp_type", plpType)

        // Keys added for each type replace base keys of the same name, because putAll overwrites.
        when (plpType) {
            "Product listing" -> {
                plpParam.putIfNotEmpty("product_listing_id", viewModel.plpId)
                plpParam.putIfNotEmpty("product_listing_name", viewModel.listingData?.screenName)
                plpParam.putIfNotEmpty("product_id", productIds)
                plpParam.putAll(buildDoorwayParams())
            }
            "Search" -> {
                // Search-specific: sub-map + query params
                val searchData = mutableMapOf<String, Any?>()
                val merchPromoValue = if (viewModel.listingData?.promoPLPSegmentEvents?.isMerchRule == true) "Yes" else "No"
                // The suggestion's tracking data goes in first, so later keys with the same name
                // replace it.
                val trackingData = searchSuggestionItem?.trackingData
                if (trackingData != null) searchData.putAll(trackingData)
                val promotionCode = viewModel.listingData?.promoPLPSegmentEvents?.promotionCode
                searchData.putIfNotEmpty("promo_code", promotionCode)
                searchData.putIfNotEmpty("merch_promo", merchPromoValue)

                val eventData = mutableMapOf<String, Any?>()
                // A recent search always reports keyword. Otherwise the segment section chooses
                // the key, and sections that match nothing add no key.
                if (isFromRecentSearch) {
                    eventData.putIfNotEmpty("keyword", segmentEventValue)
                } else if (segmentSectionValue == "Category suggestion") {
                    eventData.putIfNotEmpty("category", segmentEventValue)
                } else if (segmentSectionValue == "Brand suggestion") {
                    eventData.putIfNotEmpty("brand", segmentEventValue)
                } else if (segmentSectionValue == "Profile suggestion") {
                    eventData.putIfNotEmpty("profile", segmentEventValue)
                } else if (segmentSectionValue == "keyword") {
                    eventData.putIfNotEmpty("keyword", segmentEventValue)
                } else if (segmentSectionValue == "Recent search") {
                    eventData.putIfNotEmpty("keyword", segmentEventValue)
                }
                searchData.putAll(eventData)

                when {
                    // Similar-product lists take precedence when both the similar and the reco
                    // flag are set.
                    isSimilarProductList -> {
                        searchData.putIfNotEmpty("product_id", productId)
                    }
                    isRecoProductList -> {
                        // Changes the field itself, so every later event reports Reco, and
                        // updateScrollEventData then uses the boutique key names.
                        plpType = "Reco"
                        searchData.putIfNotEmpty("plp_type", "Reco")
                        searchData.putIfNotEmpty("reco_type", recoType)
                        searchData.putIfNotEmpty("plp_name", pageName)
                    }
                    else -> {
                        // Non-reco search. A query of shoes gives length 5, and an empty
                        // correction label is sent as none.
                        val fromSectionValue = if (!fromSection.isNullOrEmpty()) fromSection else if (isFromRecentSearch) "Recent search" else segmentSectionValue
                        val correctionType = queryCorrectionType.ifEmpty { "none" }
                        val maxCount = minOf(viewModel.listingData?.totalRecords.unboxOrZero(), 5)
                        val searchResultPids = viewModel.listingData?.records?.take(maxCount)?.mapNotNull { it.id?.toString() } ?: emptyList()
                        searchData.putIfNotEmpty("from_section", fromSectionValue)
                        searchData.putIfNotEmpty("from_screen", "Search")
                        searchData.putIfNotEmpty("plp_name", "Search results")
                        searchData.putIfNotEmpty("suggestion_index", suggestionIndex)
                        searchData.putIfNotEmpty("keyword", searchQuery)
                        searchData.putIfNotEmpty("length", searchQuery.length)
                        searchData.putIfNotEmpty("query_correction", correctionType)
                        searchData.putIfNotEmpty("search_result_pids", searchResultPids)
                    }
                }

                plpParam.putAll(searchData)
            }
            "Boutique" -> {
                // The boutique fields, including row and from_feed_size, are added only when the
                // listing has sale plan details.
                plpParam.putIfNotEmpty("product_id", productIds)
                val boutiqueDetail = viewModel.listingData?.salePlanDetail
                val boutiqueData = mutableMapOf<String, Any?>()
                if (boutiqueDetail != null) {
                    boutiqueData.putIfNotEmpty("boutique_id", boutiqueDetail.id)
                    boutiqueData.putIfNotEmpty("boutique_name", boutiqueDetail.name)
                    boutiqueData.putIfNotEmpty("boutique_start_date", boutiqueDetail.startDate)
                    boutiqueData.putIfNotEmpty("boutique_end_date", boutiqueDetail.endDate)
                    boutiqueData.putIfNotEmpty("days_since_boutique_start", boutiqueDetail.daysSinceBoutiqueStart)
                    boutiqueData.putIfNotEmpty("boutique_type", boutiqueDetail.saleType)
                    boutiqueData.putIfNotEmpty("row", row)
                    boutiqueData.putIfNotEmpty("from_feed_size", fromFeedSize)
                }
                plpParam.putAll(boutiqueData)
                plpParam.putAll(buildDoorwayParams())
            }
        }

        return plpParam
    }

    /**
     * Adds the doorway fields when doorway data came with the arguments; redirected_from_doorway
     * is set to true or false in both cases.
     */
    fun buildDoorwayParams(): LinkedHashMap<String, Any?> {
        val data = doorwayData
        val doorwayParams = LinkedHashMap<String, Any?>()
        if (data != null) {
            doorwayParams.putIfNotEmpty("doorway_id", data.doorwayId)
            doorwayParams.putIfNotEmpty("doorway_name", data.doorwayName)
            doorwayParams.putIfNotEmpty("doorway_slice_count", data.doorWaySlices)
            doorwayParams.putIfNotEmpty("doorway_slice_id", data.doorWaySliceId)
            doorwayParams.putIfNotEmpty("collection_name", data.collectionName)
            doorwayParams.putIfNotEmpty("collection_id", data.collectionId)
            doorwayParams.putIfNotEmpty("dominant_pt", data.dominantPT)
            doorwayParams.putIfNotEmpty("redirected_from_doorway", true)
        } else {
            doorwayParams.putIfNotEmpty("redirected_from_doorway", false)
        }
        return doorwayParams
    }

    /**
     * Describes products from startIndex up to lastIndex, exclusive, with the end cut at the
     * product count: with 10 products, 6 to 12 becomes 6 to 10. Any exception goes to CrashLogger,
     * and params keeps whatever was added before it.
     */
    fun addProductDetails(startIndex: Int, lastIndex: Int, params: LinkedHashMap<String, Any?>) {
        try {
            val lastIdx = if (lastIndex >= getProductCount()) null else lastIndex
            val upto = lastIdx ?: getProductCount()

            val productCategories = collectProductValues(startIndex, upto, "brandNames")
            val productIds = collectProductValues(startIndex, upto, "productId")
            val productXLProduct = collectProductValues(startIndex, upto, "xlProductTile")
            val productSubCategory = collectProductValues(startIndex, upto, "categoryName")
            val productTypeSubCategory = collectProductValues(startIndex, upto, "subCategoryName")
            val productSubSubCategory = collectProductValues(startIndex, upto, "productTypeName")
            val productMerchType = collectProductValues(startIndex, upto, "merchType")

            params.putIfNotEmpty("brand", productCategories.toList())
            params.putIfNotEmpty("product_id", productIds.toList())
            params.putIfNotEmpty("xl_product_id", productXLProduct.toList())
            params.putIfNotEmpty("category", productSubCategory.toList())
            params.putIfNotEmpty("subcategory", productTypeSubCategory.toList())
            params.putIfNotEmpty("merch_type", productMerchType.toList())
            params.putIfNotEmpty("product_type", productSubSubCategory.toList())
        } catch (e: Exception) {
            CrashLogger.recordException(e)
        }
    }

    /**
     * Returns the distinct values of one field for list entries from startIdx up to lastIndex,
     * exclusive, skipping non-product entries and blank values. Three products of one brand give a
     * single brand. An unknown fieldName gives an empty set.
     */
    fun collectProductValues(startIdx: Int, lastIndex: Int, fieldName: String): Set<String> {
        if (getProductCount() == 0) return emptySet()

        // A start index of 1 is treated as the first item
        val start = if (startIdx == 1) 0 else startIdx

        // Sequence.take rejects a negative count, so lastIndex must not be below the adjusted
        // start.
        return viewModel.currentItemsList
            .asSequence()
            .drop(start)
            .take(lastIndex - start)
            .filterIsInstance<ListItemProduct>()
            .filter { getProductCount() > start }
            .mapNotNull { item ->
                when (fieldName) {
                    "productId" -> item.id.toString()
                    "brandNames" -> item.brandName?.takeIf { it.isNotEmpty() }
                    "xlProductTile" -> if (item.isXLTile == true) item.id.toString() else null
                    "categoryName" -> item.categoryName?.takeIf { it.isNotEmpty() }
                    "subCategoryName" -> item.subCategoryName?.takeIf { it.isNotEmpty() }
                    "productTypeName" -> item.productTypeName?.takeIf { it.isNotEmpty() }
                    "merchType" -> item.merchType?.takeIf { it.isNotEmpty() }
                    else -> null
                }
            }
            .toSet()
    }

    /**
     * Returns the cached sort name if there is one. Otherwise it stores the option flagged as
     * selected, or else the first option, in selectedSort; with no options it stays null. For
     * options A and B with B selected the result is B, and later calls keep returning B.
     */
    fun getSortName(): String? {
        val sortName = selectedSort?.sortName
        if (selectedSort == null) {
            selectedSort = viewModel.listingData?.sortingOptions
                ?.firstOrNull { it.isSelected == true }
            selectedSort?.let { return it.sortName }

            selectedSort = viewModel.listingData?.sortingOptions?.let { options ->
                if (options.isNotEmpty()) options[0] else null
            }
            return selectedSort?.sortName
        }
        return sortName
    }

    /**
     * Sends any pending scroll payload before popping the shared stack, then drops the helper and
     * the model so that the next startScrollTracking builds new ones.
     */
    fun reset() {
        flushScrollEvent()
        ScrollTrackerStack.getInstance().pop()
        scrollTrackingHelper = null
        scrollData = null
    }
}
