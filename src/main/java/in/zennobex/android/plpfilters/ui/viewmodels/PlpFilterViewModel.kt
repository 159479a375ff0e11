/*
 * Holds UI state and an optional PlpFilter in two state flows. Each flow is shown to the UI
 * read-only as LiveData, and code in the same module writes the internal flows.
 */
package `in`.zennobex.android.plpfilters.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import `in`.zennobex.android.components.base.BaseUiState
import `in`.zennobex.android.plpfilters.domain.PlpFilterRepository
import `in`.zennobex.android.plpfilters.domain.model.PlpFilter
import kotlinx.coroutines.flow.MutableStateFlow

class PlpFilterViewModel(
    internal val repository: PlpFilterRepository
) : ViewModel() {

    internal val _uiState = MutableStateFlow(BaseUiState())
    val uiState: LiveData<BaseUiState> = _uiState.asLiveData()

    /**
     * Starts as null until some caller sets a filter.
     */
    internal val _filters = MutableStateFlow<PlpFilter?>(null)
    val filters: LiveData<PlpFilter?> = _filters.asLiveData()
}
