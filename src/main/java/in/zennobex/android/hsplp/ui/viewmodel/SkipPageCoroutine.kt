package `in`.zennobex.android.hsplp.ui.viewmodel

import `in`.zennobex.android.hsplp.domain.usecase.UpdatePageStateAction
import `in`.zennobex.android.hsplp.ui.enums.SelectionMode

import `in`.zennobex.android.hsplp.ui.enums.SelectionState

/**
 * Marks the page at getPageAt(position - 1) as SKIPPED, with no icon and single-select mode. It
 * calls onComplete only after execute returns, inside the caller's coroutine.
 */
internal suspend fun GenieViewModel.skipPage(
    position: Int,
    onComplete: () -> Unit
) {
    UpdatePageStateAction(getPageAt(position - 1), pageStates, SelectionState.SKIPPED, updatePageStateUseCase, null, SelectionMode.SINGLE_SELECT).execute()
    onComplete()
}
