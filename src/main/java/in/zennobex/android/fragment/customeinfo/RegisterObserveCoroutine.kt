/*
 * Suspends while collecting registerResponse, passing each emission to RegisterResultCollector.
 */
package `in`.zennobex.android.fragment.customeinfo

suspend fun RegisterFragment.setObserver() {
    viewModel.registerResponse.collect(RegisterResultCollector(this))
}
