/*
 * Adapts a flow collector so that each UI event it receives is passed, with the listener's
 * activity, to the activity's static filter-state handler.
 */
package `in`.zennobex.android.hsplp.ui.viewmodel

import `in`.zennobex.android.activity.ProductListPageActivity
import `in`.zennobex.android.activity.ProductListPageListener
import `in`.zennobex.android.hsplp.ui.viewmodel.PLPGenieViewModel.GenieEvent
import `in`.zennobex.android.hsplp.ui.viewmodel.PLPGenieViewModel.UiEvent
import kotlinx.coroutines.flow.FlowCollector

// Forwards every UI event to the product list page behind the listener
class EventCollector(
  private val listener: GenieEvent,
) : FlowCollector<UiEvent> {
  override suspend fun emit(value: UiEvent) {
    // The listener must be a ProductListPageListener; any other GenieEvent implementation makes
    // this cast throw ClassCastException.
    ProductListPageActivity.handleFilterState(
      (listener as ProductListPageListener).activity,
      value,
    )
  }
}
