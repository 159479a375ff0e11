/*
 * Wraps a LoginChildViewModel as a no-argument function that resets its UI state.
 */
package `in`.zennobex.android.fragment.customeinfo

import `in`.zennobex.android.viewmodel.customerinfo.LoginChildViewModel

class ClearUiStateReference(private val receiver:LoginChildViewModel):()->Unit {
    override fun invoke() {
        receiver.resetUiState()
    }
}
