/*
 * Loads one shop-by sheet, keeps it in the saved state and exposes it, plus the page components to
 * render and a UI status, as StateFlows. initialize must run first: it stores the sheet id and tab
 * name, then either shows the saved sheet or fetches it through the use case on the IO dispatcher.
 * showShopByData writes the sheet to the saved state, which drives dataShopBy. selectTab then
 * reads that sheet, marks the chosen tab and swaps in its components. Every change goes through
 * updateState.
 */
package `in`.zennobex.android.viewmodel.homepage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.R
import `in`.zennobex.android.analytics.HomeTrackAnalytics
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.model.PageComponent
import `in`.zennobex.android.model.homepage.ExtraData
import `in`.zennobex.android.model.homepage.ShopByData
import `in`.zennobex.android.model.homepage.Tab
import `in`.zennobex.android.ui.homepage.model.ShopByUIState
import `in`.zennobex.android.usecase.GetShopByDataUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopBySheetViewModel(
    private val state: SavedStateHandle,
    private val shopByDataUseCase: GetShopByDataUseCase,
    val homeTrackAnalyticManager: HomeTrackAnalytics,
) : ViewModel() {
    /**
     * Backed by the saved-state key, so it stays null until showShopByData first stores a sheet.
     */
    val dataShopBy: StateFlow<ShopByData?> = state.getStateFlow(SHOP_BY_DATA, null)

    var extraData: ExtraData? = null
        private set
    /**
     * Both are lateinit, so initialize must run before fetchShopByData reads them, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedTabName: String
    private lateinit var sheetId: String

    private val _uiState = MutableStateFlow(ShopByUIState())
    val uiState: StateFlow<ShopByUIState> = _uiState

    private val _components = MutableStateFlow<List<PageComponent>?>(null)
    val components: StateFlow<List<PageComponent>?> = _components

    fun initialize(
        sheetId: String,
        selectedTabName: String,
        extraData: ExtraData?,
    ) {
        this.sheetId = sheetId
        this.selectedTabName = selectedTabName
        this.extraData = extraData

        // A sheet already in the saved state, for example after the process is recreated, is shown
        // again without a new fetch.
        state.get<ShopByData?>(SHOP_BY_DATA)?.let {
            showShopByData(it)
        } ?: viewModelScope.launch {
            fetchShopByData()
        }
    }

    fun selectTab(tabId: Int) {
        dataShopBy.value?.let { data ->
            var selectedTab: Tab? = null

            // Each tab's flag is rewritten, so only tabs whose id equals tabId stay selected; with
            // duplicate ids the last match becomes selectedTab.
            data.tabs?.forEach { tab ->
                tab.isSelected = tab.id == tabId

                if (tab.isSelected == true) {
                    selectedTab = tab
                }
            }
            selectedTab?.let {
                homeTrackAnalyticManager.sendTabClick(it, data.title, -1, null)
            }

            // An unknown tabId leaves selectedTab null, which clears the components.
            updateState(_components) {
                selectedTab?.pageComponents
            }
        }
    }

    fun showShopByData(data: ShopByData) {
        updateState(_uiState) { ShopByUIState() }
        state[SHOP_BY_DATA] = data

        data.tabs?.find { it.isSelected == true }?.let { tab ->
            updateState(_components) {
                tab.pageComponents
            }
        }
        // Sheet-level components are applied after the selected tab's, so when both exist these
        // replace them.
        data.pageComponents?.let { pageComponents ->
            updateState(_components) {
                pageComponents
            }
        }
    }

    fun <T> updateState(
        state: MutableStateFlow<T>,
        task: (T) -> T,
    ) {
        // Each call launches its own coroutine and reads state.value when that coroutine runs, not
        // when updateState is called.
        viewModelScope.launch {
            state.emit(task.invoke(state.value))
        }
    }

    private suspend fun fetchShopByData() {
        updateState(_uiState) {
            it.copy()
        }
        when (
            val result =
                withContext(Dispatchers.IO) {
                    shopByDataUseCase(sheetId, selectedTabName)
                }
        ) {
            is UiResult.Success -> {
                val shopByDataList = result.data?.data
                // An empty or missing list leaves the state untouched
                if (!shopByDataList.isNullOrEmpty()) {
                    val selectedShopByData =
                        shopByDataList.find { shopByData ->
                            shopByData.id == sheetId.toIntOrNull()
                        }
                    if (selectedShopByData != null) {
                        showShopByData(selectedShopByData)
                    } else {
                        // The fetch succeeded, but no entry has this sheet's id, so a generic
                        // no-results message is shown instead.
                        updateState(_uiState) {
                            ShopByUIState(false, R.string.no_results_try_later)
                        }
                    }
                }
            }

            is UiResult.Error -> {
                updateState(_uiState) {
                    ShopByUIState(false, result.userMessage)
                }
            }
        }
    }

    companion object {
        /**
         * The SavedStateHandle key under which the current sheet is stored and read back.
         */
        private const val SHOP_BY_DATA = "shopByData"
        const val DEFAULT_INDEX = 0
    }
}
