/*
 * Suspends while collecting viewModel.uiEvents, passing each event to an ErrorStateCollector for
 * this fragment.
 */
package `in`.zennobex.android.fragment.customeinfo

internal suspend fun EmailLoginFragment.flowCollectCoroutine() {
    viewModel.uiEvents.collect(ErrorStateCollector(fragment = this))
}
