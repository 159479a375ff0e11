package `in`.zennobex.android.hsplp.ui.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A helper class for setting up observers within the GenieBottomSheetFragment to respond to
 * data changes (`pages.collect`) and UI events (`uiListener.collect`)
 * from the `GenieViewModel`.
 */
class SetObserversCoroutine(private val fragment: GenieBottomSheetFragment) {
    /**
     * Both collectors run as sibling coroutines in the caller's scope; collect never returns for a
     * hot flow, so sequential calls would block the second.
     */
    suspend operator fun CoroutineScope.invoke() {
        launch { collectPages() }
        launch { collectUiEvents() }
    }

    /**
     * Observes the pages from the view model, whose first element is the page list,
     * and submits each new list to the adapter.
     */
    private suspend fun collectPages() {
        fragment.viewModel.pages.collect(GenieListCollector(fragment))
    }

    /**
     * Observes UI events from the view model, which update the page buttons
     * or move to the next page.
     */
    private suspend fun collectUiEvents() {
        fragment.viewModel.uiListener.collect(UiEventCollector(fragment))
    }
}
