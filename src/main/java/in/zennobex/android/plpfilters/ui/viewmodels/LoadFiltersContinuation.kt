/*
 * Extension on PlpFilterViewModel that fetches filters from its repository and publishes them
 * together with a loading, idle or error UI state.
 */
package `in`.zennobex.android.plpfilters.ui.viewmodels

import `in`.zennobex.android.components.base.BaseUiState
import `in`.zennobex.android.components.base.UiResult
import kotlinx.coroutines.flow.update

suspend fun  PlpFilterViewModel.loadFilters(params: Map<String, Any?>){
    _uiState.update { BaseUiState(isLoading = true) }
    val response = repository.getFilters(params)
    when (response) {
        is UiResult.Success -> {
            // Filters are stored before the state resets to the default, so observers see the data
            // by the time loading ends; on error the previous filters stay.
            _filters.update { response.data }
            _uiState.update { BaseUiState() }
        }
        is UiResult.Error -> {
            _uiState.update { BaseUiState(errorMessage = response.userMessage) }
        }
    }
}
