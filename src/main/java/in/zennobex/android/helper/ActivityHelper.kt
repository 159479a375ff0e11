/*
 * Builds and opens the wishlist web screen, sending signed-out users to mobile login first.
 * onWishlistClick checks the login flag and either calls openWishlist or starts mobile login.
 * openWishlist starts whatever intent buildWishlistIntent returns. Building that intent also
 * records wishlist attribution data before a WebAppActivity intent is returned.
 */
package `in`.zennobex.android.helper

import android.content.Context
import android.content.Intent

import `in`.zennobex.android.activity.customerinfo.LoginActivity
import `in`.zennobex.android.attribution.OrderAttributionHelper
import `in`.zennobex.android.common.util.HeaderUtils
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.ui.webapp.WebAppActivity
import `in`.zennobex.android.util.findAppCompatActivity

object ActivityHelper {

    @JvmStatic
    fun buildWishlistIntent(context: Context?, fromScreen: String, fromLocation: String): Intent? {
        // With no context, this returns null before any attribution is recorded, and the safe call
        // in openWishlist then skips startActivity.
        context ?: return null
        // Both query values pass through HeaderUtils.encodeUrl before being joined into the query
        // string.
        val url = "https://www.shop.example/v2/wishlist?fromScreen=${
            HeaderUtils.encodeUrl(
                fromScreen
            )
        }&fromLocation=${HeaderUtils.encodeUrl(fromLocation)}"

        // Attribution is recorded every time an intent is built, even if the caller never starts
        // it.
        OrderAttributionHelper.getInstance().addAttributionData(
            "Wishlist",
            null,
            0,
            "Wishlist",
            "Wishlist",
            "Wishlist",
            null,
            null,
            null,
            null
        )

        return WebAppActivity.buildIntent(
            context, url,
            fromScreen,
            fromLocation,
            secureTrack = false,
            isWishList = true,
            showBottomNav = true,
            ctrTrack = true,
            CTR_NAME = "Wishlist CTR",
            showProfile = true,
            showCart = "Wishlist"
        )
    }

    @JvmStatic
    fun onWishlistClick(
        context: Context, fromScreen: String,
        redirectType: String,
        requestCode: Int
    ) {
        // Signed-out users only reach mobile login here, with the caller's redirectType and
        // requestCode passed along; the wishlist is not opened in that branch.
        if (UserStatus.getInstance().loginStatus) {
            openWishlist(context, fromScreen, "Wishlist button")
        } else {
            val activity = context.findAppCompatActivity()
            LoginActivity.startMobileLogin(
                activity, fromScreen, "Wishlist button",
                redirectType, false, null, requestCode
            )
        }

    }

    @JvmStatic
    fun openWishlist(context: Context?, fromScreen: String, fromLocation: String) {
        context?.startActivity(buildWishlistIntent(context, fromScreen, fromLocation))
    }
}
