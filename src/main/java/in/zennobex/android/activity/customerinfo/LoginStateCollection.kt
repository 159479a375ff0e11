/*
 * Sends every event from the view model's uiEvents flow to a LoginStateCollector bound to this
 * activity.
 */
package `in`.zennobex.android.activity.customerinfo

suspend fun LoginActivity.collectLoginState() {
        viewModel.uiEvents.collect(LoginStateCollector(this))
}
