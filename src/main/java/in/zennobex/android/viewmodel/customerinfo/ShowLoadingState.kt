/*
 * Maps any LoginUiState to LoginUiState(loading = true), ignoring the input, before the account
 * lookup.
 */
package `in`.zennobex.android.viewmodel.customerinfo

import `in`.zennobex.android.model.customerinfo.LoginUiState

internal object ShowLoadingState : Function1<LoginUiState, LoginUiState> {
    override fun invoke(loginUiState: LoginUiState): LoginUiState {
        return LoginUiState(loading = true)
    }
}
