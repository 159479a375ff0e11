/*
 * Marks a page as selected for a clicked filter icon, then refreshes that page and notifies the
 * UI, all inside one coroutine launched in viewModelScope.
 */
package `in`.zennobex.android.hsplp.ui.viewmodel

import `in`.zennobex.android.hsplp.domain.usecase.UpdatePageStateAction

import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.hsplp.domain.model.genie.geniepage.GenieIcon
import `in`.zennobex.android.hsplp.ui.enums.SelectionMode
import `in`.zennobex.android.hsplp.ui.enums.SelectionState
import `in`.zennobex.android.hsplp.ui.viewmodel.GenieViewModel.UiEvent
import kotlinx.coroutines.launch

internal fun GenieViewModel.onFilterItemClick(
    position: Int,
    item: GenieIcon,
    filterType: SelectionMode
) {
    viewModelScope.launch {
        launch {
            // The state update targets getPageAt(position - 1), while the refresh and event below
            // use position itself; they run only after execute returns.
            UpdatePageStateAction(getPageAt(position - 1), pageStates, SelectionState.SELECTED, updatePageStateUseCase, item, filterType).execute()

            refreshPage(position)

            sendUIEvent(UiEvent.ItemActionEvent(position))
        }
    }
}
