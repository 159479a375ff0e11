/*
 * Drives a paged product listing for plain, boutique and search sources. Request parameters come
 * from the page counter, the filter manager and the page type, and are fetched through
 * ProductListDataFetcher. The results become display rows published on listItemsResult, while
 * loading, empty and error states go out on uiState. A full load (isAutoShow false) restarts at
 * page 1 and refreshes the top banner, applied filters and sticky filters; an auto-show load
 * requests the next page and appends its rows after currentItemsList. currentPage advances only
 * after a successful fetch, and productListSize counts the records received so far to decide when
 * the doorways row closes the list.
 */
package `in`.zennobex.android.hsplp.ui.viewmodel

import `in`.zennobex.android.hsplp.domain.usecase.AppliedFiltersSplitter
import `in`.zennobex.android.hsplp.domain.usecase.ListPageItemsBuilder
import `in`.zennobex.android.hsplp.domain.usecase.ProductListDataFetcher
import `in`.zennobex.android.hsplp.domain.usecase.StickyFilterBuilder

import android.app.Application
import android.graphics.Color

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import `in`.zennobex.android.cache.usecases.plp.GetAutoShowUseCase
import `in`.zennobex.android.cache.usecases.plp.SetAutoShowUseCase
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.common.util.ScreenIdGenerator
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.doorways.domain.usecase.GetDoorwaysUseCase
import `in`.zennobex.android.domain.model.search.QueryCorrection
import `in`.zennobex.android.domain.model.search.SearchParameters
import `in`.zennobex.android.hsplp.analytics.PlpAnalytics
import `in`.zennobex.android.hsplp.domain.model.main.ListItem
import `in`.zennobex.android.hsplp.domain.model.main.ListItemDoorways
import `in`.zennobex.android.hsplp.domain.model.main.ListItemMessageBar
import `in`.zennobex.android.hsplp.domain.model.main.ListItemProduct
import `in`.zennobex.android.hsplp.domain.model.main.ListItemQueryCorrectionView
import `in`.zennobex.android.hsplp.domain.model.main.ListingData
import `in`.zennobex.android.hsplp.domain.usecase.FilterUseCase
import `in`.zennobex.android.hsplp.domain.usecase.ListingUseCase
import `in`.zennobex.android.hsplp.domain.usecase.PlpAndBoutiqueUseCases
import `in`.zennobex.android.hsplp.domain.usecase.SearchUseCase
import `in`.zennobex.android.hsplp.ui.enums.ListingSource
import `in`.zennobex.android.hsplp.ui.manager.PlpFilterManager
import `in`.zennobex.android.hsplp.ui.model.PageTitle
import `in`.zennobex.android.hsplp.ui.model.SearchPageData
import `in`.zennobex.android.hsplp.ui.model.TopImageBanners
import `in`.zennobex.android.hsplp.ui.uistates.ProductListUiState
import `in`.zennobex.android.plpfilters.domain.model.PlpTopFilter
import `in`.zennobex.android.plpfilters.domain.model.SelectedFilters
import `in`.zennobex.android.wishlist.domain.usecase.RemoveWishListUseCase
import `in`.zennobex.android.wishlist.domain.usecase.WishListUseCase

import java.util.LinkedHashMap

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * getProductListDataUseCase feeds ProductListDataFetcher, getListPageItemsUseCase feeds
 * ListPageItemsBuilder, and the auto-show pair reads and stores autoShowEnabled; the remaining use
 * cases are not called within this class.
 */
internal class ProductListViewModel(
    application: Application,
    internal val getProductListDataUseCase: PlpAndBoutiqueUseCases,
    private val getListPageItemsUseCase: FilterUseCase,
    private val getAppliedFiltersUseCase: ListingUseCase,
    private val getStickyFilterUseCase: SearchUseCase,
    internal val addToWishListUseCase: WishListUseCase,
    internal val removeFromWishlistUseCase: RemoveWishListUseCase,
    internal val doorwaysUseCase: GetDoorwaysUseCase,
    internal val getAutoShowUseCase: GetAutoShowUseCase,
    internal val setAutoShowUseCase: SetAutoShowUseCase
) : AndroidViewModel(application) {

    /**
     * Sent as "id" for PLP pages and as "salePlanId" plus a filterQuery for boutique pages; search
     * pages do not use it.
     */
    var plpId = 0
    var showGenie = false
    /**
     * Pages fetched successfully since the last full load; the next request asks for currentPage +
     * 1.
     */
    private var currentPage = 0
    /**
     * Running total of records received since the last full load that had rows, compared with
     * totalRecords to detect the last page.
     */
    private var productListSize = 0

    var pageType: ListingSource = ListingSource.PLP
    /**
     * Built with this instance during construction, before later properties such as filterManager
     * are initialised.
     */
    val plpAnalytics = PlpAnalytics(this)

    var currentItemsList: List<ListItem> = arrayListOf()
        private set

    var screenId: String = ""
        private set

    var pageTitle = PageTitle()
    var dominantBannerImageColor = Color.WHITE
    var searchPageData = SearchPageData()

    var genieAutoShowScrolls = 3
    var autoShowEnabled = true
        set(value) {
            // The field changes at once, while the persisted value is written later by the
            // launched coroutine.
            field = value

            viewModelScope.launch {
                setAutoShowUseCase(value)
            }
        }

    /**
     * Every update below builds a fresh state instead of copying the previous one, so flags such
     * as loading, empty and errorMessage never combine.
     */
    private val _uiState = MutableStateFlow(ProductListUiState(loading = true))
    val uiState: StateFlow<ProductListUiState> = _uiState

    /**
     * With no replay, a collector receives only lists emitted after it subscribes;
     * currentItemsList keeps the latest list.
     */
    private val _listItemsResult = MutableSharedFlow<List<ListItem>>()
    val listItemsResult: SharedFlow<List<ListItem>> = _listItemsResult

    private val _appliedFilters = MutableStateFlow<List<SelectedFilters>>(emptyList())
    val appliedFilters: StateFlow<List<SelectedFilters>> = _appliedFilters

    /**
     * Stays null until the first full load that has rows.
     */
    private val _stickyFilters = MutableStateFlow<List<PlpTopFilter>?>(null)
    val stickyFilters: StateFlow<List<PlpTopFilter>?> = _stickyFilters

    private val _topBanner = MutableStateFlow<TopImageBanners?>(null)
    val topBanner: StateFlow<TopImageBanners?> = _topBanner

    /**
     * Created after plpAnalytics, which it receives along with this instance.
     */
    val filterManager = PlpFilterManager(plpAnalytics, this)

    init {
        screenId = ScreenIdGenerator.generateUuid()

        // The stored flag arrives asynchronously; until then autoShowEnabled keeps its default of
        // true, and the assignment runs the custom setter.
        viewModelScope.launch {
            autoShowEnabled = getAutoShowUseCase()
        }
    }

    /**
     * Appended as the final row once productListSize equals totalRecords; nothing is added while
     * it is null.
     */
    var doorways: ListItemDoorways? = null
    var wishlistProductPosition: Int? = null
    var wishListedProduct: ListItemProduct? = null

    /**
     * Latest successful response, or null after a failed fetch.
     */
    var listingData: ListingData? = null
        private set

    /**
     * Set by applyQueryCorrection and never cleared within this class.
     */
    var afterQueryCorrection: Boolean = false
        private set

    /**
     * Example: with currentPage 0, a PLP page, plpId 42 and no order chosen, the map is pageNo=1,
     * pageSize=20, id=42, in that insertion order.
     */
    fun buildRequestParams(): LinkedHashMap<String, Any?> {
        val requestParams = linkedMapOf<String, Any?>()
        requestParams["pageNo"] = currentPage + 1
        requestParams["pageSize"] = 20

        // -1000 means no ordering has been chosen yet
        if (filterManager.orderRule != -1000) {
            requestParams["orderRule"] = filterManager.orderRule
        }

        when (pageType) {
            ListingSource.PLP -> {
                requestParams["id"] = plpId
            }

            ListingSource.BOUTIQUE -> {
                requestParams["salePlanId"] = plpId
                requestParams["filterQuery"] = "salePlanId=$plpId"
            }

            ListingSource.SEARCH -> {
                // Search pages take their identifying keys from the filter manager instead of
                // plpId.
                requestParams.putAll(filterManager.searchPageBaseParams)
            }

            else -> {}
        }

        return requestParams
    }

    companion object {
        const val defaultCount = 0
    }

    /**
     * Rebuilds the search as a keyword search for the corrected term and reloads from page 1.
     */
    fun applyQueryCorrection(data: QueryCorrection) {
        // Drops filter query parts built for the previous keyword.
        filterManager.filterQuerySubParts.clear()

        val parameters = SearchParameters()
        parameters.keyword = data.searchFor
        parameters.displayName = data.searchFor
        // Keeps the previous search name, or an empty string when there was none.
        parameters.name = searchPageData.searchParameters?.name ?: ""
        parameters.type = SearchParameters.TYPE.KEYWORDS
        searchPageData.resetFromNewAutoComplete()
        searchPageData.searchTitle = data.searchFor ?: ""
        searchPageData.clearSuggestionItem()
        searchPageData.searchParameters = parameters
        afterQueryCorrection = true

        plpAnalytics.onQueryCorrection(searchPageData, data)
        // getListingData merges filterParams into the request, so the reload carries
        // autocorrect=false.
        filterManager.filterParams["autocorrect"] = false
        getListingData(false)
    }

    fun getListingData(isAutoShow: Boolean) {
        // A full load resets paging so buildRequestParams asks for page 1; an auto-show load keeps
        // the counter.
        if (!isAutoShow) currentPage = 0

        val queryParams = linkedMapOf<String, Any?>()
        // The parameters are captured here, before the coroutine starts, so later changes to the
        // filter manager do not affect this request.
        queryParams.putAll(buildRequestParams())
        // Merged after the request params, so a filterParams key with the same name overrides
        // them.
        queryParams.putAll(filterManager.filterParams)

        viewModelScope.launch {
            // Set inside the coroutine, so it turns true only once the coroutine starts running.
            isLoadingData = true

            if (isAutoShow) {
                _uiState.update { ProductListUiState(loadingNextPage = true) }
            } else {
                _uiState.update { ProductListUiState(loading = true) }
            }

            // Null entries are removed before the unchecked cast, which needs non-null values.
            @Suppress("UNCHECKED_CAST")
            val result = ProductListDataFetcher(pageType, getProductListDataUseCase, queryParams.filterValues { it != null } as Map<String, Any>).fetch()

            isLoadingData = false

            if (result is UiResult.Success) {
                // Example: the first load asks for pageNo 1, success sets currentPage to 1, and
                // the next auto-show load asks for pageNo 2; after a failure the same page is
                // requested again.
                currentPage++
                _uiState.update { ProductListUiState() }
                processListingData(result.data, isAutoShow)
            } else if (result is UiResult.Error) {
                // This marks the list as empty and emits an empty list first; the error state then
                // replaces the empty state.
                processListingData(null, isAutoShow)
                _uiState.update { ProductListUiState(errorMessage = result.userMessage) }
            }
        }
    }

    /**
     * Reloads the listing, from page 1 unless isAutoShow asks for the next page.
     */
    fun loadListing(isAutoShow: Boolean) {
        getListingData(isAutoShow)
    }

    /**
     * Turns a response into rows, updating shared paging state and filters; a null response clears
     * the list.
     */
    private suspend fun processListingData(
        listingData: ListingData?,
        isAutoShow: Boolean
    ) {

        if (listingData == null) {
            _uiState.update { ProductListUiState(empty = true) }

            _listItemsResult.emit(arrayListOf())
            this@ProductListViewModel.listingData = null
            return
        } else {
            this@ProductListViewModel.listingData = listingData
        }

        // Only full loads refresh the banner and filters; auto-show pages leave them unchanged.
        if (!isAutoShow) {
            _topBanner.update {
                TopImageBanners(listingData.salePlanDetail, listingData.plpConfig?.topBanner)
            }

            // A non-empty currentItemsList from an earlier load lets a zero-record response still
            // refresh filters and rebuild rows.
            if ((listingData.records?.size ?: 0) != 0 || currentItemsList.isNotEmpty()) {
                // Restarts the running count, because this response begins a new listing.
                productListSize = 0
                plpAnalytics.initPageName()
                val plpFilter = listingData.plpFilter
                val selectedFilters = plpFilter?.selectedFilters
                filterManager.setOrderRule(listingData.orderRule)
                filterManager.trackAppliedFilters(selectedFilters ?: emptyList())
                filterManager.replaceFilters(selectedFilters)
                plpAnalytics.startScrollTracking()

                _appliedFilters.update {
                    AppliedFiltersSplitter(selectedFilters).split()
                }

                _stickyFilters.update {
                    StickyFilterBuilder(plpFilter, listingData.sortingOptions).build()
                }
            } else {
                _uiState.update { ProductListUiState(empty = true) }
                _listItemsResult.emit(arrayListOf())
                return
            }
        }

        val listItems = ListPageItemsBuilder(
            listingData,
            getListPageItemsUseCase,
            getApplication(),
            pageType
        ).build()
        // Null records count as 0.
        productListSize += listingData.records?.size.unboxOrZero()

        val itemsList = arrayListOf<ListItem>()

        if (isAutoShow) {
            // Earlier rows come first, so the new page is appended below them.
            itemsList.addAll(currentItemsList)
        } else {
            listingData.messageBar
                ?.takeIf { !it.message.isNullOrEmpty() }
                ?.let { itemsList.add(0, ListItemMessageBar(it, plpAnalytics.pageName ?: "")) }

            listingData.queryCorrection?.let {
                // Also inserted at index 0 after the message bar, so the query correction row ends
                // up above it.
                itemsList.add(0, ListItemQueryCorrectionView(it))
            }
        }

        itemsList.addAll(listItems)

        // Example: with totalRecords 45 and pages of 20, the count goes 20, 40, then 45 on the
        // third page, which appends doorways.
        if (productListSize == listingData.totalRecords) {
            doorways?.let { itemsList.add(it) }
        }

        if (itemsList.isNotEmpty()) {
            // Kept so the next auto-show page is appended after the rows already shown.
            currentItemsList = itemsList
            _listItemsResult.emit(itemsList)
        } else {
            _listItemsResult.emit(arrayListOf())
            // Reached when the response produced no rows at all.
            _uiState.update { ProductListUiState(empty = true) }
        }
    }

    /**
     * True from the start of a fetch in getListingData until that fetch returns, whatever its
     * result.
     */
    var isLoadingData: Boolean = false
}
