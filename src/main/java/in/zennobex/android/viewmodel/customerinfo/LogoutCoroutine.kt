/*
 * Logs the customer out through the view model's logout use case. When the server confirms, it
 * clears cart, user, analytics, address, sorting and guest-data state and reports true to
 * onResult. When it fails, it sends a display-message event and reports false.
 */
package `in`.zennobex.android.viewmodel.customerinfo

import `in`.zennobex.android.R
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.application.CartQuantityManager
import `in`.zennobex.android.application.HsApplication
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.util.SelectedAddressUtil
import `in`.zennobex.android.util.SortingTileUtil

/**
 * onResult is called only from the Success and Error branches, so any other UiResult case returns
 * without calling it.
 */
suspend fun LoginViewModel.logoutCoroutine(onResult: (Boolean) -> Unit){
    // the use case switches to the IO dispatcher itself
    val result = logoutUseCase.invoke()
    when(result){
        is UiResult.Success->{
            // A Success with null data or an unsuccessful body lands in the else branch, which
            // shows the server's message instead of the fixed sign-out string.
            if (result.data?.isSuccessful() == true){
                // The local resets run only after the server has confirmed the logout, so a failed
                // call leaves the cart count, session, addresses and guest flag unchanged.
                CartQuantityManager.setCartQuantity(0, getApplication());
                UserStatus.getInstance().customerLogout(getApplication());
                HsApplication.getInstance().deviceTokenSender.sendDeviceTokenIfNeeded()
                AnalyticsHelper.trackEvent(
                        "customer_logged_out",
                        hashMapOf<String, Any>(),
                        false,
                        false
                    );
                AnalyticsHelper.resetIfLoggedOut()
                AppPreferences.clearUserAddresses()
                SortingTileUtil.getInstance().sortingTileData = null
                AppPreferences.setHasGuestData(false)
                SelectedAddressUtil.getInstance().addressId = -1
                onResult.invoke(true)
            } else{
                val message = result.message
                sendEvent(LoginViewModel.LoginUiEvent.DisplayMessageEvent(message))
                onResult.invoke(false)
            }
        }

        is UiResult.Error-> {
            // On Error the result's own message is not used; the user always sees the
            // sign_out_failed string resource.
            val message = getApplication<HsApplication>().getString(R.string.sign_out_failed)
            sendEvent(LoginViewModel.LoginUiEvent.DisplayMessageEvent(message))
            onResult.invoke(false)
        }
        else -> {

        }
    }
}
