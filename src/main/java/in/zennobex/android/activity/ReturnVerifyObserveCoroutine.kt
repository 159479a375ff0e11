/*
 * Suspends while collecting UI events until the flow completes or the coroutine is cancelled.
 */
package `in`.zennobex.android.activity

suspend fun observeUiEvents(activity: ReturnVerifyActivity) {
    activity.viewModel.uiEvents.collect(ReturnVerifyCollector(activity))
}
