/*
 * Loads and holds the pages of a filter flow for one product listing id. initialize stores the id,
 * parsed filters and mode, then fetchGenieData sends them with the current page states. On success
 * it replaces the page states and sort parameters and publishes the pages. Loading and errors go
 * to one state flow, and the pages, paired with a switched flag, go to another. The page-state
 * list is shared by the fetch, the filter checks and the summary builder.
 */
package `in`.zennobex.android.hsplp.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.common.helper.getGson
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.hsplp.StringResources
import `in`.zennobex.android.hsplp.data.model.GenieRequest
import `in`.zennobex.android.hsplp.data.model.PageStateDTO
import `in`.zennobex.android.hsplp.domain.model.genie.Filter
import `in`.zennobex.android.hsplp.domain.model.genie.GenieData
import `in`.zennobex.android.hsplp.domain.model.genie.PageState
import `in`.zennobex.android.hsplp.domain.model.genie.geniepage.GeniePage
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.hsplp.domain.usecase.FilterSummaryBuilder
import `in`.zennobex.android.hsplp.domain.usecase.GenieDataFetcher
import `in`.zennobex.android.hsplp.domain.usecase.GenieDataUseCase
import `in`.zennobex.android.hsplp.domain.usecase.GenieFilterConverter
import `in`.zennobex.android.hsplp.ui.enums.ApplyMode
import `in`.zennobex.android.hsplp.ui.uistates.GenieUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class GenieViewModel(
    private val getGenieDataUseCase: GenieDataUseCase,
    internal val updatePageStateUseCase: GenieFilterConverter,
    internal val getQueryParamsUseCase: FilterSummaryBuilder,
) : ViewModel() {
    /**
     * Stays null until initialize; while it is null, fetchGenieData does nothing.
     */
    private var plpId: Int? = null
    private var selectedFilters: List<Filter>? = null
    /**
     * Set only in initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var mode: ApplyMode
    private var sortParams: Map<String, String>? = null

    /**
     * Page states sent with every request and replaced by those in each successful response that
     * carries any.
     */
    internal var pageStates = ArrayList<PageState>()

    /**
     * True until the first response that carries data, so only the first request is marked as
     * started.
     */
    private var started = true

    internal val uiListenerChannel = Channel<UiEvent>()
    val uiListener = uiListenerChannel.receiveAsFlow()

    private val _uiState = MutableStateFlow(GenieUiState())
    val uiState: StateFlow<GenieUiState> = _uiState

    /**
     * The Boolean is the isSwitched flag passed to the fetch that produced the list.
     */
    private val _pages = MutableStateFlow(emptyList<GeniePage>() to false)
    val pages: StateFlow<Pair<List<GeniePage>, Boolean>> = _pages

    /**
     * Each call launches a coroutine that reads the value when it runs, so the function sees
     * earlier updates already applied.
     */
    fun <T> updateFlow(flow: MutableStateFlow<T>, function: (T) -> T) {
        viewModelScope.launch {
            flow.emit(function(flow.value))
        }
    }

    private fun applyGenieData(data: GenieData, isSwitched: Boolean) {
        // A response without page states keeps the previous ones.
        data.pageStates?.let {
            pageStates.clear()
            pageStates.addAll(it)
        }
        // Sort parameters are overwritten on every response, even with null.
        sortParams = data.sortParams
        // With no pages the error is shown and the previous page list stays published.
        if (data.pages.isNullOrEmpty()) {
            updateFlow(_uiState) { GenieUiState(errorMessage = StringResources.no_results_try_later) }
        } else {
            updateFlow(_pages) { data.pages.orEmpty() to isSwitched }
        }

    }

    fun fetchGenieData(isSwitched: Boolean) {
        plpId?.let {
            // Replaces the whole state, which also clears any earlier error.
            updateFlow(_uiState) { GenieUiState(loading = true) }

            viewModelScope.launch {
                val genieRequest = GenieRequest(
                    started = started,
                    plpId = plpId.unboxOrZero(),
                    selectedFilters = selectedFilters ?: emptyList(),
                    // Converts the page states into request DTOs through a JSON round trip
                    pageStates = Gson().let { gson ->
                        gson.fromJson<List<PageStateDTO>>(
                            gson.toJson(pageStates),
                            object : TypeToken<List<PageStateDTO>>() {}.type
                        )
                    }
                )

                when (val result = GenieDataFetcher(getGenieDataUseCase, genieRequest).fetch()) {
                    is UiResult.Success -> {
                        val genieData = result.data?.data
                        if (genieData != null) {
                            applyGenieData(genieData, isSwitched)
                            if (started) viewModelScope.launch(Dispatchers.Default) {
                            }
                            started = false
                        } else {
                            updateFlow(_uiState) {
                                GenieUiState(errorMessage = StringResources.no_results_try_later)
                            }
                        }
                        // Copies the latest state, so an error message set above is kept while
                        // loading turns off.
                        updateFlow(_uiState) { it.copy(loading = false) }
                    }
                    is UiResult.Error -> {
                        updateFlow(_uiState) { GenieUiState(errorMessage = result.userMessage) }
                    }
                }
            }
        }
    }

    fun buildQueryParams() = getQueryParamsUseCase.buildFilterSummary(pageStates, pages.value.first)

    internal fun refreshPage(position: Int) {
        updateFlow(_pages) { it.first.toList() to it.second }
    }

    fun getPageAt(index: Int) = pages.value.first.getOrNull(index)

    fun hasFiltersApplied(pageNumber: Int): Boolean {
        // False when no page state has this number; true only with non-empty filters and an action
        // other than SKIPPED.
        return pageStates.find { it.pageNumber == pageNumber }?.let { pageState ->
            !pageState.filters.isNullOrEmpty() && pageState.action != "SKIPPED"
        } ?: false
    }

    // Sums the item counts of the selected icons and caches the total on the page
    fun resolveSelectedProductCount(pageNumber: Int): Int? {
        // Page numbers start at 1, so page 1 is at index 0.
        val page = getPageAt(pageNumber - 1)
        var result: Int? = page?.selectedProductCount
        if (result == null) {
            val pageState = pageStates.find { it.pageNumber == pageNumber }
            // With no cached count and no filters on this page state, no count is given.
            if (pageState?.filters.isNullOrEmpty()) return null
            // Example: selected icons with counts 3 and null plus an unselected icon with 5 give
            // 3.
            result = page?.sections?.sumOf { section ->
                section.icons?.sumOf {
                    if (it.isSelected == true) it.itemCount ?: 0 else 0
                } ?: 0
            }
            // The count is stored only when the page exists, so later calls return it without
            // summing.
            page?.selectedProductCount = result
        }
        return result
    }

    fun initialize(plpId: Int?, selectedFilters: String?, mode: ApplyMode) {
        this.plpId = plpId
        // A null or empty string means no filters; otherwise it must be a JSON array of filters.
        this.selectedFilters = if (selectedFilters.isNullOrEmpty()) null else
            getGson().fromJson<List<Filter>>(selectedFilters, object : TypeToken<List<Filter>>() {}.type)
        this.mode = mode
        fetchGenieData(false)
    }

    fun getSortParams() = sortParams

    sealed class UiEvent {
        object GoToNextEvent : UiEvent() {
            override fun equals(other: Any?) = other is GoToNextEvent

            override fun hashCode() = 366017869

            override fun toString() = "GoToNext"
        }

        data class ItemActionEvent(
            val pageNumber: Int,
        ) : UiEvent() {
            override fun toString(): String {
                return "ItemAction(pageNumber=$pageNumber)"
            }
        }
    }
}
