package `in`.zennobex.android.fragment.customeinfo

import `in`.zennobex.android.viewmodel.customerinfo.LoginViewModel

/**
 * Wraps clearUiState as a plain function for text-change callbacks.
 */
class ClearUiStateReference(private val receiver:LoginViewModel):()->Unit {
    override fun invoke() {
        receiver.clearUiState()
    }
}
