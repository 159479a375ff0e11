package `in`.zennobex.android.hsplp.ui.viewmodel

import `in`.zennobex.android.hsplp.ui.enums.SelectionState

/**
 * Marks the page at 1-based position as skipped with no selection, then calls onComplete once the
 * update returns.
 */
internal suspend fun GenieViewModel.skipPage(
    position: Int,
    onComplete: () -> Unit
) {
    updatePageStateUseCase(
        page = getPageAt(position - 1),
        pageStates = pageStates,
        eventType = SelectionState.SKIPPED,
        selectedItem = null,
        selectionMode = null
    )
    onComplete()
}
