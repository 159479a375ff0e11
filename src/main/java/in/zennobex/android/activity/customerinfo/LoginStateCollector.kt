/*
 * Turns the login view model's one-off UI events into actions on a LoginActivity. Page events move
 * the activity's pager to the mobile, email or join page. A success event resets device-token
 * state, saves and tracks the login, schedules the address service and then routes the user
 * onward. A deeplink event either opens the join page with a prefilled id or hands the link off. A
 * message event shows a dialog. The collector keeps no state of its own: everything it reads comes
 * from the activity, its view model, its launching intent or AppPreferences. On success, routing
 * checks the checkout flag first, then any stored deeplink or app-link data, and only then the
 * redirect type string.
 */
package `in`.zennobex.android.activity.customerinfo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.JobIntentService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.CreditDetailsActivity
import `in`.zennobex.android.activity.MyMomentActivity
import `in`.zennobex.android.activity.ProfileDetailsActivity
import `in`.zennobex.android.application.HsApplication
import `in`.zennobex.android.application.IntentRouter
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.service.applaunch.UserAddressesService
import `in`.zennobex.android.ui.orders.OrdersMainActivity
import `in`.zennobex.android.util.AppLinkRouter
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.DeepLinkHelper
import `in`.zennobex.android.util.DialogUtil
import `in`.zennobex.android.util.NudgeDetailHolder
import `in`.zennobex.android.util.TransitionUtil
import `in`.zennobex.android.viewmodel.customerinfo.LoginViewModel
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds only the activity it was built for. Every branch reaches the view model through
 * activity.viewModel and acts on that same activity, so one collector instance serves one
 * LoginActivity and its view model.
 */
class LoginStateCollector(private val activity: LoginActivity) : FlowCollector<LoginViewModel.LoginUiEvent> {

        /**
         * Runs once for each emitted event, in emission order, on the coroutine running collect.
         * The when has no else branch at this level, so any event subtype not listed here is
         * ignored. Only the goBackOnFinish path leaves early with an explicit return; every other
         * path ends at the bottom of its branch.
         */
        override suspend fun emit(event: LoginViewModel.LoginUiEvent) {
                when (event) {
                        is LoginViewModel.LoginUiEvent.GoToMobileEvent -> {
                                // Page index 0 is selected with the flag true. GoToEmailEvent
                                // below does the same with index 1.
                                activity.selectPage(0, true)
                        }

                        is LoginViewModel.LoginUiEvent.GoToEmailEvent -> {
                                activity.selectPage(1, true)
                        }

                        is LoginViewModel.LoginUiEvent.GoToJoinEvent -> {
                                // The second argument depends on where the pager is now. From item
                                // 0 it is false; from item 1, or any other item, it is true. The
                                // mobile and email events always pass true.
                                activity.selectPage(
                                        2,
                                        activity.binding.viewPager.currentItem != 0
                                )
                        }

                        is LoginViewModel.LoginUiEvent.SuccessEvent -> {
                                // Device-token state is reset before anything else on success. The
                                // cached token is cleared and the sent flag is set to false, and
                                // only then is sendDeviceTokenIfNeeded called, so whatever check
                                // it makes runs against this reset state and not the previous
                                // session's.
                                AppPreferences.clearGcmToken()
                                AppPreferences.setDeviceTokenSent(false)
                                HsApplication.getInstance().deviceTokenSender.sendDeviceTokenIfNeeded()

                                // Collects attribution for the login. Four values come from how
                                // the login screen was entered (screen, location, redirect and the
                                // earlier validation type), and two come from the event itself
                                // (validation and authentication type). Keys and values are
                                // nullable, so a missing value is stored as a null entry rather
                                // than dropped. LinkedHashMap keeps the insertion order shown here
                                // when the map is passed to trackLogin.
                                val attributionParams: LinkedHashMap<String?, String?> = LinkedHashMap()
                                attributionParams["fromScreen"] = activity.viewModel.fromScreen
                                attributionParams["fromLocation"] = activity.viewModel.fromLocation
                                attributionParams["fromRedirect"] = activity.viewModel.fromRedirect
                                attributionParams["validationType"] = event.validationType
                                attributionParams["authenticationType"] = event.authenticationType
                                attributionParams["fromValidationType"] = activity.viewModel.fromValidationType

                                // Hands the address service to JobIntentService with job id 6000
                                // and an empty Intent. enqueueWork only schedules the work and
                                // returns, so the service runs apart from the redirect below and
                                // from this activity finishing.
                                JobIntentService.enqueueWork(
                                        activity, UserAddressesService::class.java, 6000,
                                        Intent()
                                )

                                // The response is saved before trackLogin runs, so tracking
                                // happens after the login data is stored. event.response is passed
                                // to both calls unchanged; the checkout branch further down
                                // null-checks it before use.
                                val userData = event.response
                                AppUtils.saveLoginResponse(userData)
                                AppUtils.trackLogin(
                                        activity, userData, event.isRegister,
                                        attributionParams,
                                        event.validationType
                                )

                                // When a nudge detail is held, the activity is finished here
                                // before any routing below. Routing still continues afterward and
                                // may start activities or call finish again. The held detail is
                                // cleared for every redirect type except REDIRECT_ACCOUNT_CARDS,
                                // for which it stays in place.
                                if (NudgeDetailHolder.getInstance().nudgeDetail != null) {
                                        activity.finish()
                                        if (!TextUtils.equals(
                                                        activity.viewModel.redirectType,
                                                        "REDIRECT_ACCOUNT_CARDS"
                                                )
                                        ) {
                                                NudgeDetailHolder.getInstance().nudgeDetail = null
                                        }
                                }

                                // There are two top-level paths. Outside the checkout flow, stored
                                // links and then the redirect type pick the destination. Inside
                                // the checkout flow, the user goes on to address entry or address
                                // selection.
                                if (!activity.viewModel.isCheckoutFlow) {
                                        val redirectType = activity.viewModel.redirectType
                                        // A null or empty redirect type means no destination was
                                        // asked for. The activity only exits with RESULT_OK, and
                                        // no stored deeplink or app-link data is consumed.
                                        if (redirectType.isNullOrEmpty()) {
                                                activity.exitWithResult(Activity.RESULT_OK)
                                        } else {
                                                // Pending links take priority over the redirect
                                                // type. A stored deeplink is checked first, then
                                                // stored app-link data, and the redirect type is
                                                // switched on only when both are empty. Example:
                                                // with redirectType REDIRECT_ORDERS and a stored
                                                // deeplink, the deeplink opens and the orders screen
                                                // does not.
                                                if (!TextUtils.isEmpty(AppPreferences.getDeeplink())) {
                                                        // exitWithResult runs before the stored link is read
                                                        // and started. The app-link branch below keeps the
                                                        // same order.
                                                        activity.exitWithResult(Activity.RESULT_OK)
                                                        // The bundle flags this launch with INTERNAL_ACTION
                                                        // set to true and is passed as the last argument to
                                                        // startDeepLink.
                                                        val urlData = Bundle()
                                                        urlData.putBoolean(
                                                                "INTERNAL_ACTION",
                                                                true
                                                        )
                                                        // The deeplink is copied into a local and then
                                                        // overwritten with an empty string before it is
                                                        // started. The link is therefore consumed once, and
                                                        // a later successful login finds it empty and falls
                                                        // through to the next check.
                                                        val response = AppPreferences.getDeeplink()
                                                        AppPreferences.setDeeplink(
                                                                "",
                                                                true
                                                        )
                                                        // Only the activity, the link, the DeepLink label
                                                        // and the bundle carry real values here; the other
                                                        // arguments are empty strings, nulls and zeros.
                                                        DeepLinkHelper.startDeepLink(
                                                                activity,
                                                                response,
                                                                "",
                                                                null,
                                                                "DeepLink",
                                                                "",
                                                                null,
                                                                null,
                                                                0,
                                                                0,
                                                                urlData
                                                        )
                                                } else if (!TextUtils.isEmpty(
                                                                AppPreferences.getAppLinkData()
                                                        )
                                                ) {
                                                        // Follows the same consume-once pattern as the
                                                        // deeplink branch. The app-link data is copied, the
                                                        // stored value is reset to an empty string, and then
                                                        // the copy is handed to AppLinkRouter with the
                                                        // activity and the flag true.
                                                        activity.exitWithResult(Activity.RESULT_OK)
                                                        val data = AppPreferences.getAppLinkData()
                                                        AppPreferences.setAppLinkData(
                                                                "",
                                                                true
                                                        )
                                                        AppLinkRouter.handleAppLink(
                                                                activity,
                                                                data,
                                                                null,
                                                                true
                                                        )
                                                } else {
                                                        // goBackOnFinish overrides every redirect type. The
                                                        // homepage refresh is requested, RESULT_OK is
                                                        // returned to the caller through setResult and
                                                        // finish, and emit returns before the when below is
                                                        // reached.
                                                        if (activity.viewModel.goBackOnFinish) {
                                                                AppPreferences.setShouldRefreshHomepage(
                                                                        true
                                                                )
                                                                // setResult and finish are called directly here
                                                                // rather than through exitWithResult.
                                                                activity.setResult(Activity.RESULT_OK)
                                                                activity.finish()
                                                                return
                                                        }
                                                        // Each case matches the exact redirect string. Most
                                                        // destination cases share one shape: request a
                                                        // homepage refresh, exit with RESULT_OK, then start
                                                        // the next screen. Cases that only report back to
                                                        // the caller set a result and finish instead.
                                                        // REDIRECT_VERIFY_MOBILE and REDIRECT_PROFILE_IMAGE
                                                        // do nothing and leave the activity open. Any value
                                                        // not listed just finishes the activity with no new
                                                        // screen.
                                                        when (redirectType) {
                                                                "REDIRECT_LANDING",
                                                                "REDIRECT_ACCOUNT" -> {
                                                                        // REDIRECT_LANDING and REDIRECT_ACCOUNT share this
                                                                        // case. The UserStatus install flag is set to true
                                                                        // only when it is not already set, so after this
                                                                        // case it is always true. Either way the home intent
                                                                        // is started with NEW_TASK and CLEAR_TASK, which
                                                                        // removes the existing task's activities and makes
                                                                        // home the new root.
                                                                        val intent: Intent
                                                                        if (!UserStatus.hasInstall()) {
                                                                                UserStatus.setInstall(true)
                                                                                intent = IntentRouter.homeIntent(
                                                                                        activity
                                                                                )
                                                                                intent.flags =
                                                                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                                                activity.startActivity(intent)
                                                                        } else {
                                                                                intent = IntentRouter.homeIntent(
                                                                                        activity
                                                                                )
                                                                                intent.flags =
                                                                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                                                activity.startActivity(intent)
                                                                        }
                                                                        // refreshHomePage is written as false here, while
                                                                        // the other cases that write it use true. The value
                                                                        // is put and applied through two separate getEditor
                                                                        // calls, and both calls run before exitWithResult.
                                                                        AppPreferences.getEditor().putBoolean("refreshHomePage", false)
                                                                        AppPreferences.getEditor().apply()
                                                                        activity.exitWithResult(Activity.RESULT_OK)
                                                                }

                                                                "REDIRECT_WISHLIST_SCREEN_FROM_ACCOUNT" -> {
                                                                        // This case requests a refresh twice: through
                                                                        // setShouldRefreshHomepage and by writing
                                                                        // refreshHomePage directly. The account intent is
                                                                        // built from the application context rather than the
                                                                        // activity, with two null arguments.
                                                                        AppPreferences.setShouldRefreshHomepage(
                                                                                true
                                                                        )
                                                                        val intent = IntentRouter.accountIntent(
                                                                                activity.applicationContext,
                                                                                null,
                                                                                null
                                                                        )
                                                                        AppPreferences.getEditor().putBoolean("refreshHomePage", true)
                                                                        AppPreferences.getEditor().apply()
                                                                        activity.exitWithResult(Activity.RESULT_OK)
                                                                        // The account screen is started only after
                                                                        // exitWithResult has run. The orders, cards, kids,
                                                                        // favourites, reminder, recent, brands and cart
                                                                        // cases keep this same order.
                                                                        activity.startActivity(intent)
                                                                }

                                                                "REDIRECT_ADD_TO_WISHLIST_FROM_PLP" -> {
                                                                        // Returns the custom result code 2060, with no data
                                                                        // and no new screen, instead of RESULT_OK. A caller
                                                                        // has to test for that exact code to react to this
                                                                        // redirect.
                                                                        activity.setResult(2060)
                                                                        activity.finish()
                                                                }

                                                                "REDIRECT_ORDERS" -> {
                                                                        AppPreferences.setShouldRefreshHomepage(
                                                                                true
                                                                        )
                                                                        // Orders open on the LISTING screen, with Login
                                                                        // passed as the source and true as the flag
                                                                        // argument.
                                                                        val intentOrder =
                                                                                OrdersMainActivity.newIntent(
                                                                                        activity,
                                                                                        "Login",
                                                                                        true,
                                                                                        OrdersMainActivity.OpenScreen.LISTING
                                                                                )
                                                                        AppPreferences.getEditor().putBoolean("refreshHomePage", true)
                                                                        AppPreferences.getEditor().apply()
                                                                        activity.exitWithResult(Activity.RESULT_OK)
                                                                        activity.startActivity(intentOrder)
                                                                }

                                                                "REDIRECT_PRODUCT_RATINGS" -> {
                                                                        // No screen is started. The caller gets RESULT_OK
                                                                        // with isComingAfterSignInForPRR set to true and
                                                                        // decides what comes next.
                                                                        val resultIntent = Intent()
                                                                        resultIntent.putExtra(
                                                                                "isComingAfterSignInForPRR",
                                                                                true
                                                                        )
                                                                        activity.setResult(
                                                                                Activity.RESULT_OK,
                                                                                resultIntent
                                                                        )
                                                                        activity.finish()
                                                                }

                                                                "REDIRECT_CARDS" -> {
                                                                        AppPreferences.setShouldRefreshHomepage(
                                                                                true
                                                                        )
                                                                        // The titled intent is built from a string resource
                                                                        // plus a fixed title. The cards, kids and
                                                                        // favourite-brands cases differ only in those two
                                                                        // values and otherwise follow the same refresh, exit
                                                                        // and start order.
                                                                        val intent =
                                                                                IntentRouter.createTitledIntent(
                                                                                        activity,
                                                                                        activity.resources.getString(
                                                                                                R.string.stored_cards_activity
                                                                                        ),
                                                                                        "Stored Cards",
                                                                                        false
                                                                                )
                                                                        AppPreferences.getEditor().putBoolean("refreshHomePage", true)
                                                                        AppPreferences.getEditor().apply()
                                                                        activity.exitWithResult(Activity.RESULT_OK)
                                                                        activity.startActivity(intent)
                                                                }

                                                                "REDIRECT_ACCOUNT_CARDS" -> {
                                                                        // Unlike the landing case, the install flag is set
                                                                        // with no check. Home opens on HOME_TAB 3 in a
                                                                        // cleared task. The activity then finishes without
                                                                        // setting an explicit result. This is also the one
                                                                        // redirect for which the held nudge detail above is
                                                                        // kept.
                                                                        UserStatus.setInstall(true)
                                                                        val intent = IntentRouter.homeIntent(
                                                                                activity
                                                                        )
                                                                        intent.putExtra(
                                                                                "HOME_TAB",
                                                                                3
                                                                        )
                                                                        intent.flags =
                                                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                                        activity.startActivity(intent)
                                                                        activity.finish()
                                                                }

                                                                "REDIRECT_KIDS" -> {
                                                                        AppPreferences.setShouldRefreshHomepage(
                                                                                true
                                                                        )
                                                                        // Same shape as the stored-cards case, using the
                                                                        // my_kids_activity resource and the title My Kids.
                                                                        val intent =
                                                                                IntentRouter.createTitledIntent(
                                                                                        activity,
                                                                                        activity.resources.getString(
                                                                                                R.string.my_kids_activity
                                                                                        ),
                                                                                        "My Kids",
                                                                                        false
                                                                                )
                                                                        AppPreferences.getEditor().putBoolean("refreshHomePage", true)
                                                                        AppPreferences.getEditor().apply()
                                                                        activity.exitWithResult(Activity.RESULT_OK)
                                                                        activity.startActivity(intent)
                                                                }

                                                                "REDIRECT_CHECKOUT_SHEET", "REDIRECT_WEBVIEW", "REDIRECT_WISHLIST_SCREEN", "REDIRECT_GO_TO_WISHLIST", "REDIRECT_ORDER_RETURN", "REDIRECT_ORDER_CANCEL", "REDIRECT_ADD_TO_WISHLIST",
                                                                "REDIRECT_WISHLIST", "REDIRECT_WISHLIST_ITEM", "REDIRECT_PRODUCT_REMINDER", "REDIRECT_MOMENT_LIKE", "REDIRECT_MOMENT_DISLIKE", "REDIRECT_ADD_TO_CART" -> {
                                                                        // These thirteen redirect types start no screen. The
                                                                        // caller gets RESULT_OK with the redirect type
                                                                        // echoed under REDIRECT_ACTION, and that string is
                                                                        // how the caller tells which action to resume.
                                                                        val intent = Intent()
                                                                        intent.putExtra(
                                                                                "REDIRECT_ACTION",
                                                                                activity.viewModel.redirectType
                                                                        )
                                                                        activity.setResult(Activity.RESULT_OK, intent)
                                                                        activity.finish()
                                                                }

                                                                "REDIRECT_FAV" -> {
                                                                        // Builds a product listing intent and fills it from
                                                                        // the extras of the intent that opened this login
                                                                        // screen, so the listing reopens with the same
                                                                        // context it had before sign-in.
                                                                        val intent =
                                                                                IntentRouter.productListingIntent(
                                                                                        activity,
                                                                                        true
                                                                                )

                                                                        // On API 33 (TIRAMISU) and later the typed
                                                                        // getSerializableExtra overload is used; older
                                                                        // versions use the untyped call followed by a safe
                                                                        // cast. If a brand label extra is present it is
                                                                        // forwarded. Otherwise INTENT_EXTRA_ID is copied,
                                                                        // even when that is null. Exactly one of the two
                                                                        // keys is set on the new intent.
                                                                        if ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity.intent.getSerializableExtra(
                                                                                        "EXTRA_LABEL_BRAND",
                                                                                        Serializable::class.java
                                                                                ) else activity.intent.getSerializableExtra(
                                                                                        "EXTRA_LABEL_BRAND"
                                                                                ) as? Serializable) != null
                                                                        ) {
                                                                                intent.putExtra(
                                                                                        "EXTRA_LABEL_BRAND",
                                                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity.intent.getSerializableExtra(
                                                                                                "EXTRA_LABEL_BRAND",
                                                                                                Serializable::class.java
                                                                                        ) else activity.intent.getSerializableExtra(
                                                                                                "EXTRA_LABEL_BRAND"
                                                                                        ) as? Serializable
                                                                                )
                                                                        } else {
                                                                                intent.putExtra(
                                                                                        "INTENT_EXTRA_ID",
                                                                                        activity.intent.getStringExtra(
                                                                                                "INTENT_EXTRA_ID"
                                                                                        )
                                                                                )
                                                                        }
                                                                        // SET_FAVOURITE true and DO_PLP_TRANSITION false are
                                                                        // fixed values. The sale plan, image URL, width and
                                                                        // height are copied from the launching intent, and
                                                                        // width and height fall back to 0 when absent.
                                                                        intent.putExtra(
                                                                                "SET_FAVOURITE",
                                                                                true
                                                                        )
                                                                        intent.putExtra(
                                                                                "DO_PLP_TRANSITION",
                                                                                false
                                                                        )
                                                                        intent.putExtra(
                                                                                "SALE_PLAN_DETAIL",
                                                                                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) activity.intent.getSerializableExtra(
                                                                                        "SALE_PLAN_DETAIL",
                                                                                        Serializable::class.java
                                                                                ) else activity.intent.getSerializableExtra(
                                                                                        "SALE_PLAN_DETAIL"
                                                                                ) as? Serializable
                                                                        )
                                                                        intent.putExtra(
                                                                                "IMAGE_URL",
                                                                                activity.intent.getStringExtra(
                                                                                        "IMAGE_URL"
                                                                                )
                                                                        )
                                                                        intent.putExtra(
                                                                                "IMAGE_WIDTH",
                                                                                activity.intent.getIntExtra(
                                                                                        "IMAGE_WIDTH",
                                                                                        0
                                                                                )
                                                                        )
                                                                        intent.putExtra(
                                                                                "IMAGE_HEIGHT",
                                                                                activity.intent.getIntExtra(
                                                                                        "IMAGE_HEIGHT",
                                                                                        0
                                                                                )
                                                                        )
                                                                        // Assigning flags replaces any flags
                                                                        // productListingIntent may have set, leaving only
                                                                        // CLEAR_TOP.
                                                                        intent.flags =
                                                                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                                        AppPreferences.getEditor().putBoolean("refreshHomePage", true)
                                                                        AppPreferences.getEditor().apply()
                                                                        activity.exitWithResult(Activity.RESULT_OK)
                                                                        activity.startActivity(intent)
                                                                }

                                                                "REDIRECT_REMINDER" -> {
                                                                        // Mirrors REDIRECT_FAV with three differences:
                                                                        // INTENT_EXTRA_ID is always copied, there is no
                                                                        // brand-label branch, and the fixed extra is
                                                                        // setReminder rather than SET_FAVOURITE. The sale
                                                                        // plan and image extras are copied in the same way,
                                                                        // with the same version switch and 0 defaults.
                                                                        val intent =
                                                                                IntentRouter.productListingIntent(
                                                                                        activity,
                                                                                        true
                                                                                )
                                                                        intent.putExtra(
                                                                                "INTENT_EXTRA_ID",
                                                                                activity.intent.getStringExtra(
                                                                                        "INTENT_EXTRA_ID"
                                                                                )
                                                                        )
                                                                        intent.putExtra(
                                                                                "setReminder",
                                                                                true
                                                                        )
                                                                        intent.putExtra(
                                                                                "DO_PLP_TRANSITION",
                                                                                false
                                                                        )
                                                                        intent.putExtra(
                                                                                "SALE_PLAN_DETAIL",
                                                                                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) activity.intent.getSerializableExtra(
                                                                                        "SALE_PLAN_DETAIL",
                                                                                        Serializable::class.java
                                                                                ) else activity.intent.getSerializableExtra(
                                                                                        "SALE_PLAN_DETAIL"
                                                                                ) as? Serializable
                                                                        )
                                                                        intent.putExtra(
                                                                                "IMAGE_URL",
                                                                                activity.intent.getStringExtra(
                                                                                        "IMAGE_URL"
                                                                                )
                                                                        )
                                                                        intent.putExtra(
                                                                                "IMAGE_WIDTH",
                                                                                activity.intent.getIntExtra(
                                                                                        "IMAGE_WIDTH",
                                                                                        0
                                                                                )
                                                                        )
                                                                        intent.putExtra(
                                                                                "IMAGE_HEIGHT",
                                                                                activity.intent.getIntExtra(
                                                                                        "IMAGE_HEIGHT",
                                                                                        0
                                                                                )
                                                                        )
                                                                        // As in REDIRECT_FAV, flags are replaced with
                                                                        // CLEAR_TOP alone before the refresh flag, exit and
                                                                        // start steps.
                                                                        intent.flags =
                                                                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                                        AppPreferences.getEditor().putBoolean("refreshHomePage", true)
                                                                        AppPreferences.getEditor().apply()
                                                                        activity.exitWithResult(Activity.RESULT_OK)
                                                                        activity.startActivity(intent)
                                                                }

                                                                "REDIRECT_RECENT" -> {
                                                                        // Reuses the home intent with GO_TO_RECENTLY_VIEWED
                                                                        // set to true. No task flags are set here, unlike
                                                                        // the landing and account-cards cases.
                                                                        val intent = IntentRouter.homeIntent(
                                                                                activity
                                                                        )
                                                                        intent.putExtra(
                                                                                "GO_TO_RECENTLY_VIEWED",
                                                                                true
                                                                        )
                                                                        AppPreferences.getEditor().putBoolean("refreshHomePage", true)
                                                                        AppPreferences.getEditor().apply()
                                                                        activity.exitWithResult(Activity.RESULT_OK)
                                                                        activity.startActivity(intent)
                                                                }

                                                                "REDIRECT_FAV_BRANDS" -> {
                                                                        AppPreferences.setShouldRefreshHomepage(
                                                                                true
                                                                        )
                                                                        // Same shape as the stored-cards case, using the
                                                                        // favourite_brands resource and the title Favorite
                                                                        // Brands.
                                                                        val intent =
                                                                                IntentRouter.createTitledIntent(
                                                                                        activity,
                                                                                        activity.resources.getString(
                                                                                                R.string.favourite_brands
                                                                                        ),
                                                                                        "Favorite Brands",
                                                                                        false
                                                                                )
                                                                        AppPreferences.getEditor().putBoolean("refreshHomePage", true)
                                                                        AppPreferences.getEditor().apply()
                                                                        activity.exitWithResult(Activity.RESULT_OK)
                                                                        activity.startActivity(intent)
                                                                }

                                                                "REDIRECT_ADDRESSES" -> {
                                                                        // exitWithResult runs before the address listing
                                                                        // starts, and the start transition is applied after
                                                                        // startActivity. The extras match the checkout
                                                                        // path's listing launch except that FLOW is
                                                                        // ACCOUNT_FLOW. No homepage refresh is requested in
                                                                        // this case.
                                                                        activity.exitWithResult(Activity.RESULT_OK)
                                                                        val addressIntent = Intent(
                                                                                activity,
                                                                                AddressListingActivity::class.java
                                                                        )
                                                                        addressIntent.putExtra("POP_UP_STYLE", false)
                                                                        addressIntent.putExtra("FLOW", "ACCOUNT_FLOW")
                                                                        addressIntent.putExtra(
                                                                                "FROM_SCREEN",
                                                                                activity.viewModel.fromScreen
                                                                        )
                                                                        activity.startActivity(addressIntent)
                                                                        TransitionUtil.applyStartTransition(activity)
                                                                }

                                                                "REDIRECT_PROFILE_UPDATE", "REDIRECT_ACCOUNT_SETTINGS" -> {
                                                                        // fromScreen and fromLocation are passed through
                                                                        // toString, so if either is null it reaches
                                                                        // ProfileDetailsActivity as the text null. Two
                                                                        // redirect types, profile update and account
                                                                        // settings, share this case.
                                                                        activity.exitWithResult(Activity.RESULT_OK)
                                                                        ProfileDetailsActivity.start(
                                                                                activity,
                                                                                activity.viewModel.fromScreen.toString(),
                                                                                activity.viewModel.fromLocation.toString()
                                                                        )
                                                                }

                                                                "REDIRECT_MOMENT_UPLOAD" -> {
                                                                        val intent = Intent(
                                                                                activity,
                                                                                MyMomentActivity::class.java
                                                                        )
                                                                        // The extra key comes from the from_account string
                                                                        // resource rather than a literal. The activity
                                                                        // finishes after starting MyMomentActivity and sets
                                                                        // no explicit result.
                                                                        intent.putExtra(
                                                                                activity.getString(R.string.from_account),
                                                                                true
                                                                        )
                                                                        activity.startActivity(intent)
                                                                        activity.finish()
                                                                }

                                                                "REDIRECT_CREDITS" -> {
                                                                        val creditsIntent = Intent(
                                                                                activity,
                                                                                CreditDetailsActivity::class.java
                                                                        )
                                                                        // Credits open in a cleared task. The activity is
                                                                        // finished first, and after that the refresh flag is
                                                                        // written and exitWithResult is called.
                                                                        creditsIntent.flags =
                                                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                                        activity.startActivity(creditsIntent)
                                                                        activity.finish()
                                                                        AppPreferences.getEditor().putBoolean("refreshHomePage", true)
                                                                        AppPreferences.getEditor().apply()
                                                                        activity.exitWithResult(Activity.RESULT_OK)
                                                                }

                                                                "REDIRECT_CART" -> {
                                                                        // The cart destination is a link intent built from
                                                                        // the join string resource with a null third
                                                                        // argument. It is started after the refresh flag is
                                                                        // written and exitWithResult runs.
                                                                        val intent = AppUtils.createLinkIntent(
                                                                                activity,
                                                                                activity.getString(R.string.join),
                                                                                null
                                                                        )
                                                                        AppPreferences.getEditor().putBoolean("refreshHomePage", true)
                                                                        AppPreferences.getEditor().apply()
                                                                        activity.exitWithResult(Activity.RESULT_OK)
                                                                        activity.startActivity(intent)
                                                                }

                                                                "REDIRECT_VERIFY_MOBILE", "REDIRECT_PROFILE_IMAGE" -> {}
                                                                else -> activity.finish()
                                                        }
                                                }
                                        }
                                } else {
                                        // Checkout path: the activity exits with RESULT_OK first,
                                        // then the next screen is chosen by whether the response
                                        // marks a new registration. A null response counts as not
                                        // registered and goes to the address listing.
                                        activity.exitWithResult(Activity.RESULT_OK)
                                        val response = event.response
                                        if (response != null && response.isRegister) {
                                                // A newly registered user goes into
                                                // ManageAddressActivity's cart flow with the
                                                // response's phone number. The null and false
                                                // arguments are passed as they are.
                                                ManageAddressActivity.startCartFlow(
                                                        activity,
                                                        activity.viewModel.fromScreen,
                                                        response.phoneNumber,
                                                        null,
                                                        false
                                                )
                                        } else {
                                                val addressIntent = Intent(
                                                        activity,
                                                        AddressListingActivity::class.java
                                                )
                                                addressIntent.putExtra("POP_UP_STYLE", false)
                                                // FLOW CART_LOGIN_FLOW marks this listing launch as
                                                // part of checkout, as opposed to the ACCOUNT_FLOW
                                                // launch used by REDIRECT_ADDRESSES. The start
                                                // transition is applied after the launch in both
                                                // places.
                                                addressIntent.putExtra("FLOW", "CART_LOGIN_FLOW")
                                                addressIntent.putExtra(
                                                        "FROM_SCREEN",
                                                        activity.viewModel.fromScreen
                                                )
                                                activity.startActivity(addressIntent)
                                                TransitionUtil.applyStartTransition(activity)
                                        }
                                }
                        }

                        is LoginViewModel.LoginUiEvent.ProcessDeeplinkEvent -> {
                                // A null or empty link is ignored. A link containing signup in any
                                // letter case stays in the login screen and opens the join page.
                                // Any other link becomes a deeplink intent and this activity
                                // finishes.
                                val link = event.link
                                if (!link.isNullOrEmpty()) {
                                        if (link.contains("signup", true)) {
                                                val queryParams: Map<String, String> = if (link.isEmpty()) {
                                                        emptyMap()
                                                } else {
                                                        // Parsing is wrapped so that any exception is
                                                        // reported to Crashlytics and treated as having no
                                                        // parameters. For example, a non-hierarchical URI
                                                        // makes queryParameterNames throw, which the catch
                                                        // absorbs.
                                                        try {
                                                                val uri = Uri.parse(link)
                                                                val params = LinkedHashMap<String, String>()
                                                                // Parameters are copied in the order their names
                                                                // appear, and a name whose value comes back null is
                                                                // skipped. For a repeated name, getQueryParameter
                                                                // returns its first value. Example: a signup link
                                                                // with query id=abc&ref=x gives id mapped to abc and
                                                                // ref mapped to x.
                                                                for (name in uri.queryParameterNames) {
                                                                        val value = uri.getQueryParameter(name)
                                                                        if (value != null) {
                                                                                params[name] = value
                                                                        }
                                                                }
                                                                params
                                                        } catch (e: Exception) {
                                                                FirebaseCrashlytics.getInstance().recordException(e)
                                                                emptyMap()
                                                        }
                                                }
                                                // Only the id parameter is used, and when it is
                                                // absent prefilledLoginId becomes null. The switch
                                                // to the join page is requested by sending
                                                // GoToJoinEvent through the view model rather than
                                                // by calling selectPage here.
                                                activity.viewModel.prefilledLoginId =
                                                        queryParams["id"]
                                                activity.viewModel.sendEvent(LoginViewModel.LoginUiEvent.GoToJoinEvent)
                                        } else {
                                                // The deeplink intent carries the view model's
                                                // source screen and location. The login activity is
                                                // finished right after starting it, and no result is
                                                // set.
                                                activity.startActivity(
                                                        DeepLinkHelper.getDeepLinkIntent(
                                                                activity,
                                                                link,
                                                                "",
                                                                null,
                                                                null,
                                                                activity.viewModel.fromScreen,
                                                                activity.viewModel.fromLocation,
                                                                null
                                                        )
                                                )
                                                activity.finish()
                                        }
                                }
                        }

                        is LoginViewModel.LoginUiEvent.DisplayMessageEvent -> {
                                // A null or empty message falls back to the no_results_try_later
                                // string, so the dialog never shows blank text. The dialog is
                                // shown with null as its third argument.
                                var message = event.message
                                if (message.isNullOrEmpty()) {
                                        message = activity.getString(R.string.no_results_try_later)
                                }
                                DialogUtil.showSingleButtonDialogForResult(
                                        activity,
                                        message,
                                        null
                                )
                        }
                }
        }
}
