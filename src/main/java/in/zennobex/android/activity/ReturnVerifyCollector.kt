/*
 * Forwards each UI event from the returns view model flow to the activity's handleViewState, in
 * the order they are emitted.
 */
package `in`.zennobex.android.activity

import `in`.zennobex.android.viewmodel.ReturnsViewModel
import kotlinx.coroutines.flow.FlowCollector

class ReturnVerifyCollector(val activity: ReturnVerifyActivity) : FlowCollector<ReturnsViewModel.UiEvent> {
    override suspend fun emit(value: ReturnsViewModel.UiEvent) {
        activity.handleViewState(value)
    }
}
