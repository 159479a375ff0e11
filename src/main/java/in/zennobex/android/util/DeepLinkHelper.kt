/*
 * Turns a deep-link URL into an Android Intent for an in-app screen, and can also start that
 * screen. getDeepLinkIntent parses the URL and hands web-style URLs accepted by isValidUrl to
 * AppLinkRouter, returning null for them. Otherwise it matches the URI host against string
 * resources in one long when chain, builds the target intent and falls back to the home intent.
 * After the chain it merges the caller's bundle, resets FlowTracker state and tags the intent as
 * an external or internal action from source. startDeepLink, openCustomProductTile and
 * startDeepLinkForResult call it, add tracking extras and start the activity; the other helpers
 * build intents for the branches.
 */
package `in`.zennobex.android.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.CreditDetailsActivity
import `in`.zennobex.android.activity.CustomerInfoActivity
import `in`.zennobex.android.activity.EditAndAddChildActivity
import `in`.zennobex.android.activity.FavouriteBrandsActivity
import `in`.zennobex.android.activity.HomePageActivity
import `in`.zennobex.android.activity.MomentDetailActivity
import `in`.zennobex.android.activity.MyMomentActivity
import `in`.zennobex.android.activity.OrderDetailsActivity
import `in`.zennobex.android.activity.OrderReturnActivity
import `in`.zennobex.android.activity.OrderTrackingActivity
import `in`.zennobex.android.activity.ProductsListingActivity
import `in`.zennobex.android.activity.ProfileItemBaseActivity
import `in`.zennobex.android.activity.SearchResultsShowingBoutiquesActivity
import `in`.zennobex.android.activity.SizeChartActivity
import `in`.zennobex.android.activity.customerinfo.AddressListingActivity
import `in`.zennobex.android.activity.customerinfo.LoginActivity
import `in`.zennobex.android.api.factory.UserAccountApiFactory
import `in`.zennobex.android.application.IntentRouter
import `in`.zennobex.android.attribution.OrderAttributionHelper
import `in`.zennobex.android.common.helper.FlowTracker
import `in`.zennobex.android.common.helper.isValidUrl
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.common.util.HeaderUtils
import `in`.zennobex.android.common.util.ScreenIdGenerator
import `in`.zennobex.android.common.util.StringUtils2
import `in`.zennobex.android.components.util.BundleFactory
import `in`.zennobex.android.core.util.CtrStore
import `in`.zennobex.android.deeplinking.DeepLinkParser
import `in`.zennobex.android.domain.model.search.SearchParameters
import `in`.zennobex.android.hspdp.ui.activity.ProductDetailActivity
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.ui.department.DepartmentCategoriesListingActivity
import `in`.zennobex.android.ui.legal.LegalPageActivity
import `in`.zennobex.android.ui.orders.OrdersMainActivity
import `in`.zennobex.android.ui.ratings.RatingsActivity
import `in`.zennobex.android.ui.webapp.WebAppActivity
import java.util.HashMap

object DeepLinkHelper {

    /**
     * The query parameter name most branches read for the link's target, such as a product, brand,
     * order or photo id in a link ending "?id=42".
     */
    private const val KEY_ID = "id"

    /*
     * Method to get deep link intent
     * url : deep link url
     * title : title of deep link
     * screenName : screen name
     * source : source of deep link
     * fromScreen : from screen
     * fromLocation : from location
     * bundle : extra bundle
     */
    @JvmStatic
    fun getDeepLinkIntent(context: Context?, url: String?, title: String?, screenName: String?, source: String?,
                           fromScreen: String?, fromLocation: String?, bundle: Bundle?): Intent? {
        // A null context, url or title gives null, which every caller here treats as nothing to
        // start. Title must be non-null even for branches that never read it, so callers with no
        // title have to pass a string.
        if (null == context || null == url || null == title) return null

        // Stays null until a branch assigns it. Some branches can leave it null, such as the
        // favourite-brand request or a size chart with a missing id, and the check after the when
        // then replaces null with the home intent.
        var intent: Intent? = null
        // This is the preferences object from the db package. It is a different class from the
        // common.util.AppPreferences imported at the top, which getProfileUpdateIntent and
        // openCustomProductTile use.
        val appPreferences = `in`.zennobex.android.db.AppPreferences.getPreferences()
        // mark the first A/B test call trigger
        if(!appPreferences.getBoolean("ab_test_first_call_trigger", false))
        {
            // Written only while the stored flag is false, so later calls skip the write. The flag
            // is read from the db preferences but written through its editor.
            `in`.zennobex.android.db.AppPreferences.getEditor().putBoolean("ab_test_first_call_trigger", true).apply()
        }
        // url is already known to be non-null here, so this check only skips DeepLinkParser for an
        // empty string. The parser runs before any routing decision, on every non-empty url,
        // including those later sent to AppLinkRouter.
        if(!TextUtils.isEmpty(url))
        {
            DeepLinkParser.handleDeepLink(url, false)
        }

        // Uri.parse does not throw on malformed input. Odd strings simply yield a null or empty
        // host, which the next checks handle.
        val uri = Uri.parse(url)
        val scheme = uri.host
        // A URL without an authority part, such as an empty string or a bare path, has a null
        // host. This path returns home at once, so the caller's bundle, the FlowTracker reset and
        // the EXTERNAL_ACTION or INTERNAL_ACTION tag below are not applied.
        if (null == scheme) {
            // take to the home page
            intent = getHomeIntent(context)
            return intent
        }
        // When the host is non-empty and isValidUrl accepts the url, routing is delegated to
        // AppLinkRouter. Returning null tells every caller in this object not to start anything
        // itself. INTERNAL_ACTION is read from the bundle and is false when there is no bundle.
        if (!TextUtils.isEmpty(scheme) && isValidUrl(url)) {
            AppLinkRouter.handleAppLink(context, url, screenName, bundle?.getBoolean("INTERNAL_ACTION", false) ?: false)
            return null
        }

        // When this check fails, no branch runs and intent stays null, so the fallback below opens
        // home.
        if (!TextUtils.isEmpty(uri.toString())) {

            // Branches are checked in order and the first match wins. Several links appear more
            // than once with different login guards, so order matters. A favourite-brands link
            // with an id favourites that brand; one without an id opens FavouriteBrandsActivity, or
            // sign-in first when logged out.
            when {
                // Integer.parseInt throws NumberFormatException both for a non-numeric id and for
                // a missing one (null). For example, "?id=abc" lands in the catch, which opens
                // home and logs the exception.
                scheme.equals(context.getString(R.string.deepLinkProductsListing))   -> {
                    try {
                        val id = Integer.parseInt(uri.getQueryParameter(KEY_ID))
                        intent = IntentRouter.productListingIntent(context, false)
                        intent?.putExtra("PRODUCTS_LINK_ID", id)
                        intent?.putExtra("FROM_SCREEN", fromScreen)
                        // The listing title extra is set to an empty string here. In the brand and
                        // search branches it carries the link title instead.
                        intent?.putExtra("PLP_ON_SEARCH_TITLE","")
                    } catch (nfe: NumberFormatException) {
                        intent = getHomeIntent(context)
                        CrashLogger.logException(nfe)
                    }
                }

                // The id is passed through unchecked. A link without "id" still opens the
                // boutiques screen, with a null value stored under "id" in the param map.
                scheme.equals(context.getString(R.string.deepLinkCustomTiles)) -> {
                    val id = uri.getQueryParameter(KEY_ID)
                    intent = Intent(context, SearchResultsShowingBoutiquesActivity::class.java)
                    val param = HashMap<String, Any>()
                    param[KEY_ID] = id
                    intent?.putExtra("INTENT_EXTRA_PARAM", param)
                    intent?.putExtra("INTENT_EXTRA_TITLE", title)
                    intent?.putExtra("IS_CUSTOM_BOUTIQUE_STORE", true)
                }

                // Three outcomes. With an id, it becomes the "Hs_SubUrl" param with
                // IS_SELECTED_BOUTIQUES. Without an id but with a query, every key=value pair is
                // copied with IS_CUSTOMER_SELECTED_BOUTIQUES. With neither, the bare activity
                // intent is returned with no extras.
                scheme.equals(context.getString(R.string.deepLinkBoutiquesListing))  -> {
                    val id = uri.getQueryParameter(KEY_ID)
                    intent = Intent(context, SearchResultsShowingBoutiquesActivity::class.java)
                    if (!TextUtils.isEmpty(id)) {
                        val param = HashMap<String, Any>()
                        param["Hs_SubUrl"] = id
                        intent.putExtra("INTENT_EXTRA_PARAM", param)
                        intent.putExtra("INTENT_EXTRA_TITLE", title)
                        intent.putExtra("IS_SELECTED_BOUTIQUES", true)
                    } else if (!TextUtils.isEmpty(uri.query)) {
                        val query = uri.query
                        val param = HashMap<String, Any>()
                        if (!TextUtils.isEmpty(query)) {
                            // The same hand parsing appears in several branches below. For
                            // "a=1&b=&c&d=1=2", only "a" is kept: "b=" drops its trailing empty
                            // piece and leaves size 1, "c" has size 1, and "d=1=2" has size 3. A
                            // repeated key keeps its last value.
                            val array = query.split("&")
                            for (queryParam in array) {
                                val keyValueArray = queryParam.split("=").dropLastWhile { it.isEmpty() }
                                if (keyValueArray.size == 2) {
                                    val key = keyValueArray[0]
                                    val value: Any = keyValueArray[1]
                                    param[key] = value
                                }
                            }
                        }
                        intent.putExtra("INTENT_EXTRA_PARAM", param)
                        intent.putExtra("INTENT_EXTRA_TITLE", title)
                        intent.putExtra("IS_CUSTOMER_SELECTED_BOUTIQUES", true)
                    }
                }

                // The id parameter is reused as the special page's name, not as a numeric id. A
                // missing id stores null under "pageName".
                scheme.equals(context.getString(R.string.deepLinkSpecialPage))       -> {
                    val pageName = uri.getQueryParameter(KEY_ID)
                    intent = Intent(context, SearchResultsShowingBoutiquesActivity::class.java)
                    val param = HashMap<String, Any>()
                    param["pageName"] = pageName
                    intent.putExtra("INTENT_EXTRA_PARAM", param)
                    intent.putExtra("INTENT_EXTRA_TITLE", title)
                }

                // The title doubles as the brand name in SearchParameters and as the listing
                // title. On a bad id the half-built listing intent is discarded for home.
                scheme.equals(context.getString(R.string.deepLinkBrand))             -> {
                    val id = uri.getQueryParameter(KEY_ID)
                    intent = IntentRouter.productListingIntent(context, false)
                    val vm = SearchParameters()
                    vm.type = SearchParameters.TYPE.BRANDS
                    try {
                        // Integer.valueOf throws on a missing or non-numeric id. It is caught
                        // below, and the link falls back to the home intent.
                        vm.id = Integer.valueOf(id)
                        vm.name = title
                        intent.putExtra("SEARCH_PARAM", vm)
                        intent.putExtra("IS_FROM_SEARCH", true)
                        intent.putExtra("SHOW_BRAND_BANNER", true)
                        intent.putExtra("PLP_ON_SEARCH_TITLE", title)
                    } catch (nfe: NumberFormatException) {
                        intent = getHomeIntent(context)
                        CrashLogger.logException(nfe)
                    }
                }

                scheme.equals(context.getString(R.string.deepLinkProductPage))       -> {
                    val id = uri.getQueryParameter(KEY_ID)
                    var productId = -1
                    // A missing, empty or non-numeric id opens the page with product id "-1".
                    if (!id.isNullOrBlank()) {
                        productId = id.toIntOrNull() ?: -1
                    }
                    // A fresh id is generated on each call and used only for the CtrStore call
                    // below. It is not put into the intent.
                    val screenId = ScreenIdGenerator.generateUuid()
                    val from = bundle?.getString("FROM_PAGE", null)
                    val screenTrackingBldl = BundleFactory.buildSearchBundle(fromScreen, from, null, null, null)
                    intent = ProductDetailActivity.createIntent(context, productId.toString(),screenTrackingBldl)

                    // The !! cannot fail, because TextUtils.isEmpty is true for null. The CtrStore
                    // flag is cleared only for sources naming "DeepLink" or "Push", such as a
                    // notification tap, and not for in-app taps.
                    if (!TextUtils.isEmpty(source) && (source!!.contains("DeepLink") || source.contains("Push"))) {
                        CtrStore.setFlagFalse(screenId)
                    }
                }

                // The boutique id goes out as a string, possibly null, under INTENT_EXTRA_ID. The
                // true argument selects a different listing intent from the false used by the
                // product-listing, brand and search branches.
                scheme.equals(context.getString(R.string.deepLinkBoutique))           -> {
                    val id = uri.getQueryParameter(KEY_ID)
                        intent = IntentRouter.productListingIntent(context, true)
                        intent?.putExtra("INTENT_EXTRA_ID", id)
                }

                scheme.equals(context.getString(R.string.deepLinkUpcomingPage))       -> {
                    intent = Intent(context, SearchResultsShowingBoutiquesActivity::class.java)
                    intent?.putExtra("INTENT_EXTRA_TITLE", "Upcoming boutiques")
                    intent?.putExtra("IS_UPCOMING_BOUTIQUES", true)
                }

                // Every query parameter is copied, using the first value per name, into a map
                // stored in db preferences, so the opened screen can read it later. With no
                // parameters the store call is skipped and any earlier stored map is left as is.
                scheme.equals(context.getString(R.string.deepLinkBestsellersPage))    -> {
                    if ((url != null) && !TextUtils.isEmpty(url)) {
                        val collect = HashMap<String, Any>()
                        val deep = Uri.parse(url)
                        for (key in deep.getQueryParameterNames()) {
                            collect[key] = deep.getQueryParameter(key)
                        }

                        if (!collect.isNullOrEmpty()) {
                            `in`.zennobex.android.db.AppPreferences.setSpecialPageExtraIntent(collect)
                        }
                    }
                    // The page request itself is fixed: page 1, 20 items, page name "FB". Only the
                    // stored preference map carries the link's own parameters.
                    intent = Intent(context, SearchResultsShowingBoutiquesActivity::class.java)
                    val param = HashMap<String, Any>()
                    param["pageNo"] = 1
                    param["pageSize"] = 20
                    param["pageName"] = "FB"
                    intent?.putExtra("INTENT_EXTRA_PARAM", param)
                    intent?.putExtra("INTENT_EXTRA_TITLE", "Bestsellers")
                }

                scheme.equals(context.getString(R.string.deepLinkNewPage))           -> {
                    intent = Intent(context, SearchResultsShowingBoutiquesActivity::class.java)
                    val param = HashMap<String, Any>()
                    param["pageNo"] = 1
                    param["pageName"] = "homepage"
                    param["pageSize"] = 20
                    intent?.putExtra("INTENT_EXTRA_PARAM", param)
                    intent?.putExtra("INTENT_EXTRA_TITLE", "New")
                }

                // Three different hosts share one target: home tab 0 with the link's query pairs
                // as INTENT_EXTRA_PARAM and isComingFromDeepLink. For example, "?sort=new&x"
                // yields {sort=new}.
                scheme.equals(context.getString(R.string.deepLinkDiscoverPage))      ||
                scheme.equals(context.getString(R.string.deepLinkHomePage))          ||
                scheme.equals(context.getString(R.string.deepLinkChangeSortBar))     -> {
                    intent = IntentRouter.createIntent(context, HomePageActivity::class.java)
                    intent?.putExtra("HOME_TAB", 0)
                    val query = uri.query
                    val param = HashMap<String, Any>()
                    if (!TextUtils.isEmpty(query)) {
                        val array = query.split("&")
                        if (array.size > 0) {
                            for (queryParam in array) {
                                val keyValueArray = queryParam.split("=").dropLastWhile { it.isEmpty() }
                                if (keyValueArray.size == 2) {
                                    val key = keyValueArray[0]
                                    val value: Any = keyValueArray[1]
                                    param[key] = value
                                }
                            }
                        }
                    }
                    intent.putExtra("INTENT_EXTRA_PARAM", param)
                    intent?.putExtra("isComingFromDeepLink", true)
                }

                // Opens home tab 0 with a flag for notification handling. No parameters are read
                // from the link.
                scheme.equals(context.getString(R.string.deepLinkNotificationPermission)) -> {
                    intent = Intent(context, HomePageActivity::class.java)
                    intent.putExtra("HOME_TAB", 0)
                    intent.putExtra("isComingFromDeepLink", true)
                    intent.putExtra("isDeepLinkForNotification", true)
                }

                scheme.equals(context.getString(R.string.deepLinkProductRatings))   ||
                scheme.equals(context.getString(R.string.deepLinkProductRating))          -> {
                    intent = IntentRouter.createIntent(context, RatingsActivity::class.java)
                    val array = url.substring(url.lastIndexOf("?") + 1)
                    val param = HashMap<String, Any>()
                    if (!TextUtils.isEmpty(array)) {
                        val queryParameter = array.split("&")
                        if (queryParameter.size > 0) {
                            for (queryParam in queryParameter) {
                                val keyValueArray = queryParam.split("=").dropLastWhile { it.isEmpty() }
                                if (keyValueArray.size == 2) {
                                    val key = keyValueArray[0]
                                    val value: Any = keyValueArray[1]
                                    param[key] = value
                                }
                            }
                        }
                    }
                    intent.putExtra("INTENT_EXTRA_PARAM", param)
                }

                // Fixed "sale" page request of page 1 with 20 items. No link parameters are used.
                scheme.equals(context.getString(R.string.deepLinkSalePage))          -> {
                    intent = Intent(context, SearchResultsShowingBoutiquesActivity::class.java)
                    val param = HashMap<String, Any>()
                    param["pageNo"] = 1
                    param["pageName"] = "sale"
                    param["pageSize"] = 20
                    intent?.putExtra("INTENT_EXTRA_PARAM", param)
                    intent?.putExtra("INTENT_EXTRA_TITLE", "Sale")
                }

                // No pageName is set, so only IS_ENDING_SOON_BOUTIQUES tells the screen which list
                // to load.
                scheme.equals(context.getString(R.string.deepLinkEndingSoon))         -> {
                    intent = Intent(context, SearchResultsShowingBoutiquesActivity::class.java)
                    val param = HashMap<String, Any>()
                    param["pageNo"] = 1
                    param["pageSize"] = 20
                    intent?.putExtra("INTENT_EXTRA_PARAM", param)
                    intent?.putExtra("INTENT_EXTRA_TITLE", "Ending soon")
                    intent?.putExtra("IS_ENDING_SOON_BOUTIQUES", true)
                }

                // The raw query string goes into SearchParameters.applink, and its parsed pairs go
                // into INTENT_EXTRA_PARAM. The catch takes any exception, not only number errors,
                // and falls back to home.
                scheme.equals(context.getString(R.string.deepLinkSearchPage))        -> {
                    try {
                        intent = IntentRouter.productListingIntent(context, false)
                        val vm = SearchParameters()
                        vm.type = SearchParameters.TYPE.APP_LINK
                        val query = uri.query
                        vm.applink = query
                        val param = HashMap<String, Any>()
                        if (!TextUtils.isEmpty(query)) {
                            val array = query.split("&")
                            if (array.size > 0) {
                                for (queryParam in array) {
                                    val keyValueArray = queryParam.split("=").dropLastWhile { it.isEmpty() }
                                    if (keyValueArray.size == 2) {
                                        val key = keyValueArray[0]
                                        val value: Any = keyValueArray[1]
                                        param[key] = value
                                    }
                                }
                            }
                        }
                        intent.putExtra("SEARCH_PARAM", vm)
                        intent.putExtra("PLP_ON_SEARCH_TITLE", title)
                        intent.putExtra("IS_FROM_SEARCH", true)
                        intent.putExtra("from_custom_tile", true)

                        intent.putExtra("INTENT_EXTRA_PARAM", param)
                        if (!TextUtils.isEmpty(fromScreen)) {
                            intent.putExtra("FROM_SCREEN", fromScreen)
                        }
                        // A link carrying similarProductId, for example "?similarProductId=55",
                        // also marks the listing as a similar-products view.
                        if (param.containsKey("similarProductId")) {
                            intent.putExtra("SIMILAR_PRODUCTS_VIEWED", true)
                        }
                    } catch (e: Exception) {
                        intent = getHomeIntent(context)
                        CrashLogger.logException(e)
                    }
                }

                // Both cart hosts open home tab 4. This one adds FROM_NEW_CART; the merge host
                // below adds isCartMerge instead.
                scheme.equals(context.getString(R.string.deepLinkShoppingCart))       -> {
                    intent = Intent(context, HomePageActivity::class.java)
                    intent.putExtra("HOME_TAB", 4)
                    intent.putExtra("cart_deeplink", true)
                    intent.putExtra("FROM_NEW_CART", true)
                }

                scheme.equals(context.getString(R.string.deeplinkCartMerge))          -> {
                    intent = Intent(context, HomePageActivity::class.java)
                    intent.putExtra("HOME_TAB", 4)
                    intent.putExtra("cart_deeplink", true)
                    intent.putExtra("isCartMerge", true)
                }

                // Matches only when logged out. A logged-in user following this link matches no
                // later branch and reaches the else, which opens home.
                scheme.equals(context.getString(R.string.deepLinkJoin)) && !UserStatus.getInstance().loginStatus -> {
                    intent = getLoginIntent(context, "", "", "MOBILE_LOGIN"
                            , "", null)
                }

                scheme.equals(context.getString(R.string.deepLinkFavoriteBrands))     && uri.getQueryParameter(KEY_ID) != null && UserStatus.getInstance().loginStatus -> {
                    val id = uri.getQueryParameter(KEY_ID)
                    val service = UserAccountApiFactory.getInstance()
                    // This only fires the add-favourite request and sets no intent. The fallback
                    // after the when opens home while the callback finishes. A non-numeric id
                    // sends no request.
                    id?.toIntOrNull()?.let { service.favoriteBrand(it, FavoriteBrandCallback(context, title)) }
                }

                // Logged out with an id: the id rides in the login bundle under INTENT_EXTRA_ID
                // with action REDIRECT_FAV, so the favourite can be applied after sign-in.
                scheme.equals(context.getString(R.string.deepLinkFavoriteBrands))     && uri.getQueryParameter(KEY_ID) != null && !UserStatus.getInstance().loginStatus -> {
                    val extras = Bundle()
                    val id = uri.getQueryParameter(KEY_ID)
                    extras.putString("INTENT_EXTRA_ID", id)
                    intent = getLoginIntent(context, "", "", "MOBILE_LOGIN"
                            , "REDIRECT_FAV", extras)
                }

                // Reached only when logged in and there is no id, because the id-with-login case
                // above matches first.
                scheme.equals(context.getString(R.string.deepLinkFavoriteBrands))     && UserStatus.getInstance().loginStatus -> {
                    intent = Intent(context, FavouriteBrandsActivity::class.java)
                }

                scheme.equals(context.getString(R.string.deepLinkFavoriteBrands))     -> {
                    intent = getLoginIntent(context, "", "", "MOBILE_LOGIN"
                            , "REDIRECT_FAV_BRANDS", null)
                }

                // Both kids hosts send logged-out users to login with REDIRECT_KIDS. Logged-in
                // users get the add-child screen or the kids drawer screen.
                scheme.equals(context.getString(R.string.deepLinkAddKids))            && !UserStatus.getInstance().loginStatus -> {
                    intent = getLoginIntent(context, "", "", "MOBILE_LOGIN"
                            , "REDIRECT_KIDS", null)
                }

                scheme.equals(context.getString(R.string.deepLinkAddKids))            && UserStatus.getInstance().loginStatus -> {
                    intent = Intent(context, EditAndAddChildActivity::class.java)
                }

                scheme.equals(context.getString(R.string.deepLinkAboutKids))          && !UserStatus.getInstance().loginStatus -> {
                    intent = getLoginIntent(context, "", "", "MOBILE_LOGIN",
                            "REDIRECT_KIDS", null)
                }

                scheme.equals(context.getString(R.string.deepLinkAboutKids))  && UserStatus.getInstance().loginStatus -> {
                    intent = Util.createDrawerIntent(context, context.getString(R.string.my_kids_activity), context.getString(R.string.my_kids), 0, 2, true)
                }

                // There is no logged-in branch for this host, so a logged-in user falls through to
                // the else and gets home.
                scheme.equals(context.getString(R.string.deepLinkAddMobile))          && !UserStatus.getInstance().loginStatus -> {
                    intent = getLoginIntent(context, "", "", "MOBILE_LOGIN",
                            "REDIRECT_VERIFY_MOBILE", null)
                }

                (scheme.equals(context.getString(R.string.deepLinkRateApp))           ||
                 scheme.equals(context.getString(R.string.deepLinkUpdateApp))         ||
                 scheme.equals(context.getString(R.string.deepLinkUpdateApp2)))           -> {
                    // All three hosts open the store listing for this app's own package name
                    // through the "market" scheme.
                    val marketUrl = "market://details?id=" + context.packageName
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl))
                }

                // This branch does not check login status.
                scheme.equals(context.getString(R.string.deepLinkOrdersListing))      -> {
                    intent = OrdersMainActivity.newIntent(context, "", false, OrdersMainActivity.OpenScreen.LISTING)
                }

                // Logged in opens order details directly. Logged out sends the same order id,
                // title and empty barcode through an OTP login with redirect
                // REDIRECT_GO_TO_ORDER_DETAILS, so the screen opens after sign-in.
                scheme.equals(context.getString(R.string.deepLinkOrderDetails))       -> {
                    if (UserStatus.getInstance().loginStatus) {
                        intent = Intent(context, OrderDetailsActivity::class.java)
                        intent.putExtra("MY_ORDERS_ORDER_ID", uri.getQueryParameter(KEY_ID))
                        intent.putExtra("INTENT_EXTRA_TITLE", "Order Details")
                        intent.putExtra("MY_ORDERS_BARCODE", "")
                        intent.putExtra("to_screen_from_notification", context.getString(R.string.deepLinkOrderDetails))
                    } else {
                        val orderDetailsBundle = Bundle()
                        orderDetailsBundle.putString("MY_ORDERS_ORDER_ID", uri.getQueryParameter(KEY_ID))
                        orderDetailsBundle.putString("INTENT_EXTRA_TITLE", "Order Details")
                        orderDetailsBundle.putString("MY_ORDERS_BARCODE", "")
                        // A null source on this logged-out path is treated as not from a
                        // notification. The same holds on the order-tracking path below.
                        if (source?.contains("Push") == true) {
                            orderDetailsBundle.putBoolean("FROM_NOTIFICATION", true)
                        }
                        intent = CustomerInfoActivity.newInstance(context, null,
                                null, "LOGIN_WITH_OTP",
                                "REDIRECT_GO_TO_ORDER_DETAILS", true, orderDetailsBundle)
                    }
                }

                // Matched case-insensitively. The new-task and clear-task flags replace the whole
                // back stack with home on tab 2 showing moments.
                scheme.equals(context.getString(R.string.deepLinkMomentPage), ignoreCase = true) -> {
                    intent = IntentRouter.homeIntent(context)
                    intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent?.putExtra("HOME_TAB", 2)
                    intent?.putExtra("MOMENT_TAB", true)
                    intent?.putExtra("IS_FROM_CUSTOM_TILE", true)
                }

                (scheme.equals(context.getString(R.string.deepLinkMomentUpload), ignoreCase = true) ||
                 scheme.equals(context.getString(R.string.deepLinkMomentUpload2), ignoreCase = true))     -> {
                    // Same as the moment page but asks tab 2 to start an upload. Either of two
                    // host strings matches, ignoring case.
                    intent = IntentRouter.homeIntent(context)
                    intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent?.putExtra("HOME_TAB", 2)
                    intent?.putExtra("MOMENT_UPLOAD", true)
                    intent?.putExtra("IS_FROM_CUSTOM_TILE", true)
                }

                scheme.equals(context.getString(R.string.deepLinkMyMoment), ignoreCase = true)            -> {
                    intent = Intent(context, MyMomentActivity::class.java)
                }

                // The photo id is passed as a string without checking. A missing id sends null
                // under "photo_id".
                scheme.equals(context.getString(R.string.deepLinkPhoto), ignoreCase = true)               -> {
                    intent = Intent(context, MomentDetailActivity::class.java)
                    intent?.putExtra("photo_id", uri.getQueryParameter(KEY_ID))
                    intent?.putExtra("MOMENT_DETAIL", true)
                    intent?.putExtra("IS_FROM_CUSTOM_TILE", true)
                }

                (scheme.equals(context.getString(R.string.deepLinkOrderTracking)))       -> {
                    if (UserStatus.getInstance().loginStatus) {
                        intent = Intent(context, OrderTrackingActivity::class.java)
                        intent?.putExtra("INTENT_EXTRA_ID", uri.getQueryParameter(KEY_ID))
                        intent?.putExtra("to_screen_from_notification", context.getString(R.string.deepLinkOrderTracking))
                    } else {
                        val orderTrackingBundle = Bundle()
                        orderTrackingBundle.putString("INTENT_EXTRA_ID", uri.getQueryParameter(KEY_ID))
                        if (source?.contains("Push") == true) {
                            orderTrackingBundle.putBoolean("FROM_NOTIFICATION", true)
                        }
                        intent = CustomerInfoActivity.newInstance(context, null,
                                null, "LOGIN_WITH_OTP",
                                "REDIRECT_GO_TO_ORDER_TRACKING", true, orderTrackingBundle)
                    }
                }

                // Home tab 3. The two branches below open the same tab and choose help centre or
                // contact us with a pair of opposite flags.
                scheme.equals(context.getString(R.string.deepLinkMeTab))                  -> {
                    intent = Intent(context, HomePageActivity::class.java)
                    intent.putExtra("HOME_TAB", 3)
                }

                scheme.equals(context.getString(R.string.deepLinkHelpCenter), ignoreCase = true)          -> {
                    intent = Intent(context, HomePageActivity::class.java)
                    intent.putExtra("HOME_TAB", 3)
                    intent.putExtra("OPEN_HELP_CENTER", true)
                    intent.putExtra("OPEN_CONTACT_US", false)
                }

                scheme.equals(context.getString(R.string.deepLinkContactUs), ignoreCase = true)           -> {
                    intent = Intent(context, HomePageActivity::class.java)
                    intent.putExtra("HOME_TAB", 3)
                    intent.putExtra("OPEN_HELP_CENTER", false)
                    intent.putExtra("OPEN_CONTACT_US", true)
                }

                // Only for logged-out users; when logged in it falls through to home. A non-empty
                // id pre-fills "loginId" for email login.
                scheme.equals(context.getString(R.string.deepLinkSignInPage)) && !UserStatus.getInstance().loginStatus  -> {
                    val id = uri.getQueryParameter(KEY_ID)
                    val signUpBundle = Bundle()
                    if (!TextUtils.isEmpty(id))
                        signUpBundle.putString("loginId", id)
                    intent = getLoginIntent(context, fromScreen, fromLocation, "EMAIL_LOGIN", "", signUpBundle)
                }

                // Has no login-status guard. An id sets the login id and marks the flow as coming
                // from add-address, and a pending OTP reason from OtpReasonUtil is forwarded when
                // one is set.
                scheme.equals(context.getString(R.string.deepLinkSignInEmail))     -> {
                    val id = uri.getQueryParameter(KEY_ID)
                    val verifyEmailBundle = Bundle()
                    if (!TextUtils.isEmpty(id)) {
                        verifyEmailBundle.putString("loginId", id)
                        verifyEmailBundle.putBoolean("isFromAddAddress", true)
                        if (!TextUtils.isEmpty(OtpReasonUtil.getInstance().getOtpReason())) {
                            verifyEmailBundle.putString("otpReason", OtpReasonUtil.getInstance().getOtpReason())
                        }
                    }
                    intent = getLoginIntent(context, fromScreen, fromLocation, "EMAIL_LOGIN", "", verifyEmailBundle)
                }

                // Same bundle as the email sign-in branch plus "verifyEmail", but it opens
                // CustomerInfoActivity in VERIFY_EMAIL mode instead of the login screen.
                scheme.equals(context.getString(R.string.deepLinkVerifyEmail))     -> {
                    val id = uri.getQueryParameter(KEY_ID)
                    val verifyEmailBundle = Bundle()
                    if (!TextUtils.isEmpty(id)) {
                        verifyEmailBundle.putString("loginId", id)
                        verifyEmailBundle.putBoolean("isFromAddAddress", true)
                        verifyEmailBundle.putBoolean("verifyEmail", true)
                        if (!TextUtils.isEmpty(OtpReasonUtil.getInstance().getOtpReason())) {
                            verifyEmailBundle.putString("otpReason", OtpReasonUtil.getInstance().getOtpReason())
                        }
                    }
                    intent = CustomerInfoActivity.newInstance(context, fromScreen, fromLocation,
                            "VERIFY_EMAIL", null, true, verifyEmailBundle)
                }

                // The post-login action comes from the caller's bundle key
                // INTENT_FLAG_SIGN_ACTION, or "" when the bundle or key is absent.
                scheme.equals(context.getString(R.string.deepLinkSignInMobile), ignoreCase = true) && !UserStatus.getInstance().loginStatus -> {
                    val id = uri.getQueryParameter(KEY_ID)
                    val signUpBundle = Bundle()
                    if (!TextUtils.isEmpty(id))
                        signUpBundle.putString("loginId", id)
                    intent = getLoginIntent(context, fromScreen, fromLocation, "MOBILE_LOGIN", bundle?.getString("INTENT_FLAG_SIGN_ACTION", "") ?: "", signUpBundle)
                }

                // Sign-up screen for logged-out users only, with the optional id pre-filled as
                // "loginId".
                scheme.equals(context.getString(R.string.deepLinkSignUp), ignoreCase = true)     && !UserStatus.getInstance().loginStatus -> {
                    val id = uri.getQueryParameter(KEY_ID)
                    val loginBundle = Bundle()
                    if (!TextUtils.isEmpty(id))
                        loginBundle.putString("loginId", id)
                    intent = getLoginIntent(context, fromScreen, fromLocation, "SIGN_UP", "", loginBundle)
                }

                scheme.equals(context.getString(R.string.deepLinkForgotPassword))         -> {
                    intent = CustomerInfoActivity.newInstance(context, fromScreen, fromLocation, "VERIFY_EMAIL", null, true, null)
                }

                scheme.equals(context.getString(R.string.deepLinkOTP))                    -> {
                    intent = CustomerInfoActivity.newInstance(context, fromScreen, fromLocation, "OTP_SCREEN", null, true, null)
                }

                // The account-page host and the Facebook host below behave the same: profile
                // settings when logged in, mobile login redirecting to account settings when not.
                scheme.equals(context.getString(R.string.deepLinkAccountPage))            && UserStatus.getInstance().loginStatus -> {
                    intent = CustomerInfoActivity.newInstance(context, fromScreen, fromLocation, "PROFILE_SETTINGS", null, true, null)
                }

                scheme.equals(context.getString(R.string.deepLinkAccountPage))            && !UserStatus.getInstance().loginStatus -> {
                    intent = LoginActivity.createIntent(context, fromScreen, fromLocation, "MOBILE_LOGIN", "REDIRECT_ACCOUNT_SETTINGS", true, false, null)
                }

                scheme.equals(context.getString(R.string.deepLinkFacebook))                     && UserStatus.getInstance().loginStatus -> {
                    intent = CustomerInfoActivity.newInstance(context, fromScreen, fromLocation, "PROFILE_SETTINGS", null, true, null)
                }

                scheme.equals(context.getString(R.string.deepLinkFacebook))                     && !UserStatus.getInstance().loginStatus -> {
                    intent = LoginActivity.createIntent(context, fromScreen, fromLocation, "MOBILE_LOGIN", "REDIRECT_ACCOUNT_SETTINGS", true, false, null)
                }

                scheme.equals(context.getString(R.string.deepLinkAddress))                -> {
                    intent = AddressListingActivity.createRedirectIntent(context, fromScreen, fromLocation)
                }

                // Each profile host maps to an update type and a set flag. Name, email, password
                // and mobile-verify pass false; set-password and mobile pass true.
                // getProfileUpdateIntent forces verify on for PHONE in one of its paths.
                scheme.equals(context.getString(R.string.deepLinkName))                   -> {
                    intent = getProfileUpdateIntent(context, "ACCOUNT_NAME", uri, fromScreen, fromLocation, false)
                }

                scheme.equals(context.getString(R.string.deepLinkEmail))                  -> {
                    intent = getProfileUpdateIntent(context, "EMAIL", uri, fromScreen, fromLocation, false)
                }

                scheme.equals(context.getString(R.string.deepLinkPassword))               -> {
                    intent = getProfileUpdateIntent(context, "PASSWORD", uri, fromScreen, fromLocation, false)
                }

                scheme.equals(context.getString(R.string.deepLinkSetPassword))            -> {
                    intent = getProfileUpdateIntent(context, "PASSWORD", uri, fromScreen, fromLocation, true)
                }

                scheme.equals(context.getString(R.string.deepLinkMobile))                 -> {
                    intent = getProfileUpdateIntent(context, "PHONE", uri, fromScreen, fromLocation, true)
                }

                scheme.equals(context.getString(R.string.deepLinkMobileVerify))           -> {
                    intent = getProfileUpdateIntent(context, "PHONE", uri, fromScreen, fromLocation, false)
                }

                scheme.equals(context.getString(R.string.deepLinkLegal))                  -> {
                    intent = LegalPageActivity.createIntent(context)
                }

                // Without an offer id, this returns the general offers web page at once. Like the
                // PDP branch's early return, that skips the bundle merge, the FlowTracker reset
                // and the action tags below.
                scheme.equals(context.getString(R.string.deepLinkForOfferListing))         -> {
                    val offerId = uri.getQueryParameter(KEY_ID)
                    if(AppUtils.isNullOrEmpty(offerId)) {
                        return WebAppActivity.createIntent(context, "https://www.store.example/v2/offers",
                            null, null, false, false, false, false, null, false, null)
                    }
                    var comingFromScreen: String? = uri.getQueryParameter("fromScreen")
                    if (AppUtils.isNullOrEmpty(comingFromScreen)) {
                        comingFromScreen = fromScreen
                    }
                    // For offer 77 and fromScreen "Home", the URL becomes
                    // ".../offers/77?fromScreen=" followed by "Home" encoded by HeaderUtils. The
                    // link's own fromScreen parameter wins over the caller's.
                    var finalPlpUrl = "https://www.store.example/v2/offers/$offerId"
                    if (StringUtils2.isNotEmpty(comingFromScreen)) {
                        finalPlpUrl += "?fromScreen=${HeaderUtils.encode(comingFromScreen!!)}"
                    }
                    intent = WebAppActivity.createIntent(context,finalPlpUrl, comingFromScreen,
                        fromLocation, false, false, false, false, null, false, null)
                }

                // Here the id is a product id, not an offer id. A missing id returns home
                // directly, skipping the steps after the when.
                scheme.equals(context.getString(R.string.deepLinkForOfferListingFromPDP))  -> {
                    val offerId = uri.getQueryParameter(KEY_ID)
                    if (AppUtils.isNullOrEmpty(offerId)) {
                        return getHomeIntent(context)
                    }
                    // The screen name falls back from the link's fromScreen to the caller's
                    // fromScreen and then to "Product details", so the !! below always has a
                    // value.
                    var comingFromScreen: String? = uri.getQueryParameter("fromScreen")
                    if (AppUtils.isNullOrEmpty(comingFromScreen)) {
                        comingFromScreen =
                            if (StringUtils2.isNotEmpty(fromScreen)) fromScreen else "Product details"
                    }
                    val finalPdpUrl =
                        "https://www.store.example/v2/offers?productId=$offerId&fromScreen=${HeaderUtils.encode(comingFromScreen!!)}"
                    intent = WebAppActivity.createIntent(
                        context,
                        finalPdpUrl,
                        comingFromScreen,
                        fromLocation, false, false, false, false, null, false, null
                    )
                }

                // No login check. The order id may be null when the link has no "id".
                scheme.equals(context.getString(R.string.deeplinkForReturn))  -> {
                    intent = IntentRouter.createIntent(context, OrderReturnActivity::class.java)
                    intent.putExtra("MY_ORDERS_ORDER_ID", uri.getQueryParameter(KEY_ID))
                    intent.putExtra("INTENT_EXTRA_TITLE", context.getString(R.string.order_return_titles))
                }

                // toInt throws on a non-numeric id, which the catch logs. That case and an empty
                // id both leave intent null, and the fallback after the when opens home.
                scheme.equals(context.getString(R.string.deeplinkSizeChart), ignoreCase = true)        -> {
                    try {
                        val scProductId = uri.getQueryParameter(KEY_ID)
                        if (StringUtils2.isNotEmpty(scProductId)) {
                            val pId = scProductId.toInt()
                            intent = Intent(context, SizeChartActivity::class.java)
                            intent.putExtra("INTENT_EXTRA_ID", pId)
                        }
                    } catch (e:Exception) {
                        CrashLogger.logException(e)
                    }
                }

                scheme.equals(context.getString(R.string.deeplinkWishlist), ignoreCase = true)        -> {
                    // A null value defaults to "Deeplink". The fromLocation part starts with "?"
                    // when no fromScreen part was added, and with "&" otherwise.
                    val webFromScreen = fromScreen ?: "Deeplink"
                    val webFromLocation = fromLocation ?: "Deeplink"
                    var webWishlistUrl = "https://www.store.example/v2/wishlist"
                    if (StringUtils2.isNotEmpty(webFromScreen)) {
                        webWishlistUrl += "?fromScreen=${HeaderUtils.encode(webFromScreen)}"
                    }
                    if (StringUtils2.isNotEmpty(webFromLocation)) {
                        webWishlistUrl += (if (webWishlistUrl.contains("?")) "&" else "?") + "fromLocation=${HeaderUtils.encode(webFromLocation)}"
                    }
                    // Logged in opens the wishlist web page with tracking labels. Logged out sends
                    // the computed screen and location through an OTP login redirecting to the
                    // wishlist, while the login intent itself gets the raw, possibly null, values.
                    if (UserStatus.getInstance().loginStatus) {
                        intent = WebAppActivity.createIntent(context, webWishlistUrl, webFromScreen, webFromLocation,
                            false, true, true, true, "Wishlist CTR", true, "Wishlist")
                    } else {
                        val bundleWishlist = Bundle()
                        bundleWishlist.putString("FROM_SCREEN", webFromScreen)
                        bundleWishlist.putString("from_location", webFromLocation)
                        intent = CustomerInfoActivity.newInstance(context, fromScreen, fromLocation,
                                "LOGIN_WITH_OTP", "REDIRECT_GO_TO_WISHLIST", true, bundleWishlist)
                    }
                    // Wishlist attribution is recorded on both the logged-in and the logged-out
                    // path, before the user reaches the page.
                    OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, "Wishlist", "Wishlist",
                            "Wishlist", null, null, null, null)
                }

                scheme.equals(context.getString(R.string.deepLinkCategories), ignoreCase = true)           -> {
                    val departmentId = uri.getQueryParameter(KEY_ID)
                    intent = if (departmentId != null && StringUtils2.isNotEmpty(departmentId) && departmentId.toIntOrNull() != null) {
                        // A non-numeric department id opens the categories tab instead.
                        DepartmentCategoriesListingActivity.createIntent(context, departmentId.toInt())
                    } else {
                        Intent(context, HomePageActivity::class.java).apply { putExtra("HOME_TAB", 1) }
                    }
                }

                // Both "type" and "id" are required, or home opens. Only the shop-by-category and
                // shop-by-age types set the SHOP_BY action with SHEET_ID. Any other type has no
                // action and falls back to home.
                scheme.equals(context.getString(R.string.bottomSheet), ignoreCase = true) -> {
                    val type = uri.getQueryParameter("type")
                    val id: String? = uri.getQueryParameter(KEY_ID)
                    if (type == null || id == null) {
                        intent = getHomeIntent(context)
                    } else {
                        intent = Intent(context, HomePageActivity::class.java)
                        intent.putExtra("IS_BOTTOM_SHEET", true)
                        // Clear-top plus single-top reuses an existing HomePageActivity on top of
                        // the stack instead of stacking a new one, so the sheet opens over the
                        // current home.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        if (type.equals(context.getString(R.string.typeShopByCategory)) || type.equals(context.getString(R.string.typeShopByAge))) {
                            intent.action = "SHOP_BY"
                            intent.putExtra("SHEET_ID", id)
                        }
                        // The caller's bundle is merged here and again after the when. The repeat
                        // is harmless because putExtras overwrites the same keys.
                        if (null != bundle && !bundle.isEmpty) {
                            intent.putExtras(bundle)
                        }
                        if (intent.action == null) {
                            // fail-safe default
                            intent = getHomeIntent(context)
                        }
                    }
                }

                // Logged out goes to mobile login with REDIRECT_CREDITS. Logged in opens the
                // credit details screen.
                scheme.equals(context.getString(R.string.deepLinkCredits))                  -> {
                    intent = if (!UserStatus.getInstance().loginStatus) {
                        getLoginIntent(context, fromScreen, fromLocation,
                                "MOBILE_LOGIN", "REDIRECT_CREDITS", null)
                    } else {
                        IntentRouter.createIntent(context, CreditDetailsActivity::class.java)
                    }
                }

                else -> {
                    // Any host not matched above, including guarded hosts whose login condition
                    // failed, opens home tab 0.
                    intent = getHomeIntent(context)
                }
            }
        }

        // getDeepLinkIntent never returns null past this point. Null comes only from the input
        // checks at the top and from the AppLinkRouter path.
        if(intent == null) {
            intent = getHomeIntent(context)
        }

        // The caller's extras are copied last, so any key they share with a branch's extras, such
        // as FROM_SCREEN, replaces the branch's value.
        if (null != bundle && !bundle.isEmpty) {
            intent!!.putExtras(bundle)
        }
        // The FlowTracker state is reset on every path that reaches here, but not on the early
        // returns. The navigation hook is set from source before the flow is entered.
        FlowTracker.setNavigationHook(source)
        FlowTracker.lastScreenName = null
        FlowTracker.setAddFromDetails(null)
        FlowTracker.enterFlow()
        // Sources naming "DeepLink" or "Push" mark the intent EXTERNAL_ACTION; any other non-empty
        // source marks it INTERNAL_ACTION. For example, "Custom boutique_null" from
        // startDeepLinkForResult gets INTERNAL_ACTION, and a null source gets neither.
        if (!TextUtils.isEmpty(source)) {
            if (source!!.contains("DeepLink") || source.contains("Push")) {
                intent!!.putExtra("EXTERNAL_ACTION", true)
            } else {
                intent!!.putExtra("INTERNAL_ACTION", true)
            }
        }

        return intent
    }

    /*
         Helper to get the Profile update Intent
      */
    @JvmStatic
    fun getProfileUpdateIntent(context: Context, updateType: String, uri: Uri, fromScreen: String?, fromLocation: String?, fromMobileVerify: Boolean): Intent {
        // The update value comes from the link's "id" parameter and is added to the bundle only
        // when non-empty.
        val updateValue = uri.getQueryParameter(KEY_ID)
        val bundle = Bundle()
        if (!TextUtils.isEmpty(updateValue))
            bundle.putString("updateValue", updateValue)
        bundle.putString("updateType",updateType)
        // The bundle keeps the caller's flag unchanged. The local isToSet below adds the PHONE
        // override, so only the ProfileItemBaseActivity path sees it. For example, "PHONE" with
        // false stores isToSet=false but sends verify=true.
        bundle.putBoolean("isToSet", fromMobileVerify)
        bundle.putString("fromLocation",fromLocation)
        var isToSet = fromMobileVerify
        if ("PHONE" == updateType)
            isToSet = true
        return if (UserStatus.getInstance().loginStatus) {
            // Feature flag from common.util.AppPreferences. When on, the profile item screen gets
            // the update type through FROM_SCREEN. When off, the older CustomerInfoActivity flow
            // gets the bundle.
            if (AppPreferences.featureFlagProfile)
                Intent(context, ProfileItemBaseActivity::class.java)
                        .putExtra("FROM_SCREEN", updateType)
                        .putExtra("INTENT_EXTRA_VALUE", updateValue)
                        .putExtra("verify", isToSet)
            else
                CustomerInfoActivity.newInstance(context, fromScreen, fromLocation, "PROFILE_UPDATE", null, true, bundle)
        } else {
            // Logged-out users go to mobile login with REDIRECT_PROFILE_UPDATE, carrying the same
            // bundle so the update can continue after sign-in.
            LoginActivity.createIntent(context, fromScreen, fromLocation, "MOBILE_LOGIN", "REDIRECT_PROFILE_UPDATE", true, false, bundle)
        }
    }

    /*
        Helper to get the Home Intent
     */
    @JvmStatic
    fun getHomeIntent(context: Context): Intent {
        // Fallback target for every unmatched or failed link: HomePageActivity on tab 0, with no
        // flags.
        val intent = Intent(context, HomePageActivity::class.java)
        intent.putExtra("HOME_TAB", 0)
        return intent
    }


    @JvmStatic
    fun getLoginIntent(context: Context, fromScreen: String?, fromLocation: String?, loginType: String
                               , action: String, bundle: Bundle?): Intent {
        // Always passes true and false for LoginActivity's two boolean arguments. Callers that
        // need other values, such as the account-page branches, call LoginActivity.createIntent
        // directly.
        return LoginActivity.createIntent(context, fromScreen, fromLocation, loginType, action, true, false, bundle)
    }

    @JvmStatic
    fun openCustomProductTile(context: Context, url: String?, title: String?,
                               screenName: String?, source: String?, cptId: Int,
                               isFromListingActivity: Boolean, position: Int,
                               fromScreen: String?, feedSize: Int) {
        // The location is always the custom product tile segment, whatever the caller wanted. A
        // null intent here means AppLinkRouter already handled the url or the url or title was
        // null.
        val intent = getDeepLinkIntent(context, url, title, screenName, source,
                fromScreen, context.getString(R.string.segment_custom_product_tile), null)
        // Stored before starting, even when no intent comes back, so the saved tile id changes on
        // every call.
        AppPreferences.customProductTileId = cptId
        // Tracking extras are added only when called from the product listing screen. These puts
        // come after getDeepLinkIntent, so they replace the same keys from its merged bundle.
        if (context is ProductsListingActivity) {
            if (!TextUtils.isEmpty(fromScreen))
                intent?.putExtra("FROM_SCREEN", fromScreen)
            intent?.putExtra("from_location", context.getString(R.string.segment_custom_product_tile))
            intent?.putExtra("cptId", cptId)
            // -1 means no position and is left out. A feed size is added only when positive.
            if (position != -1)
                intent?.putExtra("position", position)
            if (feedSize > 0) {
                intent?.putExtra("FROM_FEED_SIZE", feedSize)
            }
            intent?.putExtra("IS_FROM_CUSTOM_PRODUCT_TILE", true)
        }
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    @JvmStatic
    fun startDeepLink(context: Context, url: String?, title: String?, screenName: String?, source: String?,
                       fromScreen: String?, fromLocation: String?, tileType: String?, horizontalRowPosition: Int
                       ,id: Int?, bundle: Bundle?) {
        // When the url is routed to AppLinkRouter, intent is null and nothing below runs.
        val intent = getDeepLinkIntent(context, url, title, screenName, source, fromScreen, fromLocation, bundle)

        /*
            Custom tile tracking extras
         */
        if (intent != null) {
            // Custom tile tracking extras are added only when called from HomePageActivity. From
            // other contexts the intent starts as built.
            if (context is HomePageActivity) {
                if (!TextUtils.isEmpty(fromLocation)) {
                    intent.putExtra("from_location", fromLocation)
                }
                if (!TextUtils.isEmpty(fromScreen)) {
                    intent.putExtra("FROM_SCREEN", fromScreen)
                }
                if (bundle != null) {
                    val fromPage = bundle.getString("FROM_PAGE", null)
                    if (!TextUtils.isEmpty(fromPage)) {
                        intent.putExtra("FROM_PAGE", fromPage)
                    }
                }
                if (!TextUtils.isEmpty(tileType)){
                    // lower-case the tile type and capitalise its first letter
                    val standardString = if (!TextUtils.isEmpty(tileType)) {
                        // Lower-cases the whole tile type, then capitalises its first character:
                        // "BANNER" becomes "Banner", and "hero TILE" becomes "Hero tile".
                        val lowerCase = tileType!!.lowercase()
                        lowerCase.substring(0, 1).uppercase() + lowerCase.substring(1)
                    } else {
                        ""
                    }
                    intent.putExtra("custom_tile_type", standardString)
                }
                // Tile ids of zero or below, or null, are left out of the intent.
                if (null != id && id > 0){
                    intent.putExtra("custom_tile_id", id)
                }
                // The row position is always added for home-page callers, even when it is a
                // default value.
                intent.putExtra("row", horizontalRowPosition)
            }
            context.startActivity(intent)
        }
    }

    /*
     * Method to start deep link for result
     */
    @JvmStatic
    fun startDeepLinkForResult(activity: FragmentActivity?, context: Context?, url: String?, title: String?,
                                fromScreen: String?, code: Int) {
        // The intent is built with the activity. The separate context is used only to read the
        // from_custom_tile string resource.
        if (null == activity || null == context) return
        // The fixed source "Custom boutique_null" contains neither "DeepLink" nor "Push", so these
        // intents are always tagged INTERNAL_ACTION.
        val intent = getDeepLinkIntent(activity, url, title, null, "Custom boutique_null", fromScreen,
                context.getString(R.string.from_custom_tile), null)
        // Null only when the url or title is null or AppLinkRouter took the url. The result then
        // arrives through the caller's request code, except for the fixed 2029 case below.
        if (null != intent) {
            if (intent.javaClass.name.contains("VerifyMobileActivity")) {
                activity.startActivityForResult(intent, 2029)
            } else
                activity.startActivityForResult(intent, code)
        }
    }
}
