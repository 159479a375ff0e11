/*
 * Collects viewModel.loginResponse, handing each emitted pair to a LoginResultCollector for this
 * fragment.
 */
package `in`.zennobex.android.fragment.customeinfo

internal suspend fun EmailLoginFragment.sharedFlowCollectCoroutine() {
    viewModel.loginResponse.collect(LoginResultCollector(fragment = this))
}
