/*
 * Applies a login response to app-wide state, but only when the response is non-null and its
 * action equals "success", ignoring case. It stores the guest-data flag, cart count and profile
 * fields, then picks a gender to report to analytics. It then branches on login status. Logged-in
 * users get a profile photo, an attribution user id and a one-time mobile-status identify.
 * Logged-out users without guest data are logged out and their stored data is cleared. Finally the
 * product image config comes from the response, or from the default.
 */
package `in`.zennobex.android.util

import android.content.Context
import com.appsflyer.AppsFlyerLib
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.api.response.LoginResponse
import `in`.zennobex.android.application.CartQuantityManager
import `in`.zennobex.android.common.helper.HelperHolder
import `in`.zennobex.android.common.model.ImageConfig
import `in`.zennobex.android.common.util.StringUtils2
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.model.UserStatus

object LoginResponseHandler {
	@JvmStatic
	fun handleLoginResponse(
		context: Context,
		loginResponse: LoginResponse?,
	) {
		if (loginResponse != null && "success".equals(loginResponse.action, ignoreCase = true)) {
			AppPreferences.setHasGuestData(loginResponse.hasGuestData)
			CartQuantityManager.setCartQuantity(loginResponse.cartItemQty, context)
			UserStatus.getInstance().setPhone(loginResponse.phoneNumber)
			UserStatus.getInstance().setUserName(loginResponse.userName)
			UserStatus.getInstance().setFirstName(loginResponse.firstName)
			UserStatus.getInstance().setLastName(loginResponse.lastName)
			UserStatus.getInstance().setUserAction(loginResponse.actionURI)
			UserStatus.getInstance().setUserActionText(loginResponse.actionText)
			AppUtils.saveLoginResponse(loginResponse)
			var gender: String? = loginResponse.gender
			var genderAvailable = false
			if (StringUtils2.isNotEmpty(gender)) {
				// The stored gender is read under the AppPreferences class lock. Only a value that
				// differs from it, ignoring case, is set and marked for reporting.
				val genderPref = synchronized(AppPreferences::class.java) {
					AppPreferences.getPreferences().getString("gender", null)
				}
				if (!gender.equals(genderPref, ignoreCase = true)) {
					genderAvailable = true
					UserStatus.getInstance().setGender(gender)
				}
			}
			// Falls back to the UTM gender when the response had none, or had one equal to the
			// stored preference.
			if (!genderAvailable) {
				val utmGender =
					UtmHeaderUtil.getInstance().currentUtmGender
				if (StringUtils2.isNotEmpty(utmGender)) {
					genderAvailable = true
					gender = UtmHeaderUtil.getInstance().currentUtmGender
					UserStatus.getInstance()
						.setGender(UtmHeaderUtil.getInstance().currentUtmGender)
				}
			}
			if (loginResponse.isLoggedIn) {
				UserStatus.getInstance().setLoginStatus(true)
				CartQuantityManager.setCartQuantity(loginResponse.cartItemQty, context)
				if (loginResponse.profileImage != null && loginResponse.profileImage.isNotEmpty()) {
					UserStatus.getInstance()
						.setUserProfilePhoto(loginResponse.profileImage)
				}
				AppsFlyerLib.getInstance()
					.setCustomerUserId(loginResponse.userId)
				HelperHolder.Companion.setCustomerUserId(loginResponse.userId)
				// Runs at most once: after setSentMobileStatus, isSentMobileStatus makes later
				// responses skip this block.
				if (loginResponse.mobileStatus != null &&
					!AppPreferences.isSentMobileStatus()
				) {
					AnalyticsHelper.getInstance().identifyWithContact(
						null,
						null,
						UserStatus.getInstance().getUserId(),
						null,
						loginResponse.mobileStatus,
						false
					)
					AppPreferences.setMobileStatus(loginResponse.mobileStatus)
					AppPreferences.setSentMobileStatus()
					// Clearing the flag means identifyGender below is skipped on any call that
					// sends the mobile status.
					genderAvailable = false
				}
			} else if (!loginResponse.hasGuestData) {
				UserStatus.getInstance().customerLogout(context)
				AnalyticsHelper.resetIfLoggedOut()
				AppPreferences.clearUserAddresses()
				SortingTileUtil.getInstance().setSortingTileData(null)
				AnalyticsHelper.getInstance().identifyAll()
			}
			if (genderAvailable) {
				AnalyticsHelper.getInstance().identifyGender(gender)
			}
			// This is a different AppPreferences from the imported one. The default is used when
			// either appConfigUser or its productImageConfig is null.
			`in`.zennobex.android.common.util.AppPreferences.imageConfig =
				loginResponse.appConfigUser?.productImageConfig ?: ImageConfig.getDefaultImageConfig()
		}
	}
}
