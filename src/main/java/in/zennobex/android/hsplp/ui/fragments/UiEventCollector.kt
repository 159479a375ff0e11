/*
 * Forwards the view model's UI events to the bottom sheet fragment. An item action calls
 * updateButtons with the page number minus one, so page 3 gives 2. A go-to-next event scrolls to
 * the next page, and any other event is dropped.
 */
package `in`.zennobex.android.hsplp.ui.fragments

import `in`.zennobex.android.hsplp.ui.viewmodel.GenieViewModel
import kotlinx.coroutines.flow.FlowCollector

class UiEventCollector(private val fragment: GenieBottomSheetFragment) : FlowCollector<GenieViewModel.UiEvent> {
    override suspend fun emit(value: GenieViewModel.UiEvent) {
        when (value) {
            is GenieViewModel.UiEvent.ItemActionEvent -> fragment.updateButtons(value.pageNumber.dec())
            is GenieViewModel.UiEvent.GoToNextEvent -> fragment.scrollToNextPage()
            else -> {}
        }
    }
}
