/*
 * Builds and starts navigation intents. Screens can be resolved from a class name held in a string
 * resource, and the product listing screen is picked by a feature flag and the caller's source.
 * Notification or external launches are sent back to home, and product detail can be opened
 * directly or for a result.
 */
package `in`.zennobex.android.application

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.HomePageActivity
import `in`.zennobex.android.activity.ProductListPageActivity
import `in`.zennobex.android.activity.ProductsListingActivity
import `in`.zennobex.android.common.helper.findActivity
import `in`.zennobex.android.common.util.CommonPreferences
import `in`.zennobex.android.helper.ActivityHelper
import `in`.zennobex.android.hspdp.ui.activity.ProductDetailActivity
import `in`.zennobex.android.hsplp.ui.activity.ProductListActivity
import `in`.zennobex.android.util.CrashLogger

object IntentRouter {

    @JvmStatic
    fun homeIntent(context: Context): Intent {
        // The home_page string is passed as the class name, so that resource must hold a fully
        // qualified activity class name for Class.forName to succeed.
        return createTitledIntent(
                context,
                context.resources.getString(R.string.home_page),
                context.resources.getString(R.string.home),
                true
        ).also {
            it.putExtra("DRAWER_CURRENT_CLASS_NAME", context.resources.getString(R.string.home_page))
        }
    }

    fun createIntent(context: Context, activity: Class<*>): Intent {
        return Intent(context, activity)
    }

    @JvmStatic
    fun productListingIntent(context: Context, migrateViaFcm: Boolean) : Intent {
        val intent: Intent
        if (CommonPreferences.isFeatureFlagUnifiedPlp())
            intent = Intent(context, ProductListActivity::class.java)
        else intent = if (migrateViaFcm)
            Intent(context, ProductsListingActivity::class.java)
        else
            Intent(context, ProductListPageActivity::class.java)
        return intent
    }

    @JvmStatic
    fun createTitledIntent(context: Context, className: String, title: String, finishCurrent: Boolean): Intent {
        // An unknown class name is logged, and the intent then targets the caller's own class
        // instead of crashing.
        val activityClass = try {
            Class.forName(className)
        } catch (e: Exception) {
            CrashLogger.logException(e)
            context.javaClass
        }

        val intent = Intent(context, activityClass)
        if (finishCurrent) {
            // Assigning flags replaces any existing flags instead of adding to them.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        intent.putExtra("INTENT_EXTRA_TITLE", title)
        // Sets FROM_SCREEN explicitly to null, so the key is present with no value.
        intent.putExtra("FROM_SCREEN", null as String?)
        return intent
    }

    @JvmStatic
    fun accountIntent(context: Context, screenName: String?, eventName: String?): Intent {
        // Missing arguments default to "Account" and "Wishlist option". The !! throws if the
        // helper returns null.
        val screenNameNonNull = screenName ?: "Account"
        val eventNameNonNull = eventName ?: "Wishlist option"
        return ActivityHelper.buildWishlistIntent(context, screenNameNonNull, eventNameNonNull)!!
    }

    @JvmStatic
    fun redirectToHomeIfNeeded(activity: Activity, intent: Intent?) {
        intent?.let {
            if (intent.getBooleanExtra("FROM_NOTIFICATION", false) ||
                    intent.getBooleanExtra("EXTERNAL_ACTION", false)
            ) {
                val homeIntent = Intent(activity, HomePageActivity::class.java)
                activity.startActivity(homeIntent)
                activity.finish()
            }
        }
    }

    @JvmStatic
    fun openProductDetail(productId: Int, context: Context, bundle: Bundle?) {
        // The detail launcher takes the product id as text.
        val productIdContent = productId.toString()

        val intent = ProductDetailActivity.Launcher.createIntent(context, productIdContent, bundle)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openProductDetailForResult(context: Context, productId: Int, bundle: Bundle?, requestCode: Int) {
        val productIdContent = productId.toString()
        val intent = ProductDetailActivity.Launcher.createIntent(context, productIdContent, bundle)
        // If no Activity can be found from the context, nothing is launched and no error is
        // raised.
        findActivity(context)?.startActivityForResult(intent, requestCode)
    }
}
