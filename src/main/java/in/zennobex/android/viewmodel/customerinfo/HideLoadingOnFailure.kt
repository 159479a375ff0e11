/*
 * Maps any LoginUiState to LoginUiState(loading = false), ignoring the input, for unsuccessful
 * responses.
 */
package `in`.zennobex.android.viewmodel.customerinfo

import `in`.zennobex.android.model.customerinfo.LoginUiState

internal object HideLoadingOnFailure : Function1<LoginUiState, LoginUiState> {
    override fun invoke(loginUiState: LoginUiState): LoginUiState {
        return LoginUiState(loading = false)
    }
}
