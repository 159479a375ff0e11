/*
 * Routes an incoming app link string to an app screen and starts it. handleDeepLink HTML-decodes
 * the link, passes any UTM-tagged link to trackUtmParameters, then tests lowercase substrings in a
 * fixed order and builds an Intent for the first branch that matches. Branches use
 * createHomeTabIntent for home tabs and toWebUrl for web-view pages. Parsing failures of the
 * caught kinds fall back to home tab 0. startExternalIntent then resets the shared TrackerManager
 * source and launches the intent. Shared state is held in singletons (TrackerManager,
 * UtmHeaderUtil, UserStatus, ScreenIdTracker) and in AppRecordData preferences.
 */
package in.zennobex.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;



import in.zennobex.android.R;
import in.zennobex.android.activity.CustomerInfoActivity;
import in.zennobex.android.activity.FavouriteBrandsActivity;
import in.zennobex.android.activity.HSWebviewActivity;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.activity.MomentDetailActivity;
import in.zennobex.android.activity.MyMomentActivity;
import in.zennobex.android.activity.OrderDetailsActivity;
import in.zennobex.android.activity.ProductListPageActivity;
import in.zennobex.android.activity.ProductsListingActivity;
import in.zennobex.android.activity.SearchResultsShowingBoutiquesActivity;
import in.zennobex.android.api.model.SearchParameters;
import in.zennobex.android.application.IntentHelper;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.db.AppRecordData;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.ui.orders.OrdersMainActivity;
import in.zennobex.android.ui.ratings.RatingsActivity;
import in.zennobex.android.ui.webapp.WebAppActivity;

import java.util.HashMap;
import java.util.regex.PatternSyntaxException;

import in.zennobex.android.util.UtmHeaderUtil;

import in.zennobex.android.util.TrackerManager;

import in.zennobex.android.util.ScreenIdTracker;

import androidx.core.app.ActivityCompat;


public class AppLinkUtil {
    /**
     * Blanks any value whose lowercase form starts with "android" or "ios", and returns everything
     * else, null included, unchanged. For example "iOS_share" becomes "" and "summer-edit" stays
     * as it is. Callers run it on trailing path segments and query strings, so a platform tag in
     * that position gives an empty title or query instead of being shown as text.
     */
    public static String clearPlatformValue(String value) {
        return (value == null || !(value.toLowerCase().startsWith("android") || value.toLowerCase().startsWith("ios"))) ? value : "";
    }

    /**
     * Resets the tracker source to "AppLink" before launching. Unless isInternal is set, the activity is
     * marked external and opened as a fresh task that clears the current one.
     */
    public static void startExternalIntent(Context context, Intent intent, boolean isInternal) {
        // The source, screen and section are all set before refresh(), so the refreshed tracker
        // state shows "AppLink" with no screen or section, whichever screen was active before.
        TrackerManager.getInstance().setSource("AppLink");
        TrackerManager.getInstance().setSourceScreen(null);
        TrackerManager.getInstance().setSourceSection(null);
        TrackerManager.getInstance().refresh();
        if (!isInternal) {
            intent.putExtra("EXTERNAL_ACTION", true);
            // CLEAR_TASK together with NEW_TASK makes the target the only activity in a new task,
            // so Back from an external link leaves the app rather than returning to an older
            // screen. NEW_TASK is also what Android requires when startActivity is called from a
            // non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // For internal links no flags are added, so the screen is pushed on the caller's current
        // task and Back returns to it.
        context.startActivity(intent);
    }

    private static String toWebUrl(String link) {
        Uri uri = Uri.parse(link);
        return new Uri.Builder()
                .scheme("https")
                .encodedAuthority("www.shop.example")
                .encodedPath(uri.getEncodedPath())
                .encodedQuery(uri.getEncodedQuery())
                .encodedFragment(uri.getEncodedFragment())
                .build()
                .toString();
    }

    /**
     * Every unmatched or failed link comes back here with tab 0. Moment links use tab 2, and
     * account and help links use tab 3.
     */
    public static Intent createHomeTabIntent(Context context, int tab) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("HOME_TAB", tab);
        return intent;
    }

    /**
     * Routes a link to a screen by checking substrings in a fixed order. Empty input does nothing.
     * The input is HTML-decoded first, so entities such as "&amp;" become plain characters before
     * parsing.
     */
    public static void handleDeepLink(String link, Context context, boolean isInternal) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        // Decoding comes first so that every later substring test and split works on plain
        // characters. For example "a?x=1&amp;y=2" becomes "a?x=1&y=2", and '&' can then split
        // query pairs.
        String decodedLink = Html.fromHtml(link).toString();
        if (decodedLink.contains("utm_")) {
            // UTM data is recorded before any routing, so attribution is kept even when the route
            // later fails and falls back to the home tab.
            trackUtmParameters(decodedLink, context);
        }
        // The lowercase copy is taken before the branch_used query is cut off, so every contains()
        // test below still sees that query text. Substrings inside a query can therefore select a
        // branch too.
        String lowerCase = decodedLink.toLowerCase();
        if (lowerCase.contains("?branch_used")) {
            decodedLink = decodedLink.substring(0, decodedLink.lastIndexOf("?"));
        }
        Intent intent;
        try {
            // A cart link is taken as a cart link only if it mentions no catalogue path. A link
            // that contains "/shoppingcart" together with, for example, "/product/" skips this
            // branch and is routed by the later product tests.
            if (lowerCase.contains("/shoppingcart") && !lowerCase.contains("/collection/") && !lowerCase.contains("/brand/") && !lowerCase.contains("/products") && !lowerCase.contains("/boutique/") && !lowerCase.contains("/product/")) {
                intent = Util.createCartHomeIntent(context, "App Link", null);
                intent.putExtra("cart_deeplink", true);
            } else if (lowerCase.contains("/discover")) {
                intent = createHomeTabIntent(context, 0);
            } else if (lowerCase.contains("/special/fb") || lowerCase.contains("/bestsellers")) {
                intent = IntentHelper.createIntent(context, SearchResultsShowingBoutiquesActivity.class);
                HashMap params = new HashMap();
                params.put("pageNo", 1);
                params.put("pageSize", 20);
                params.put("pageName", "FB");
                intent.putExtra("INTENT_EXTRA_PARAM", params);
                intent.putExtra("INTENT_EXTRA_TITLE", "Bestsellers");
            } else if (lowerCase.contains("/endingsoon")) {
                intent = IntentHelper.createIntent(context, SearchResultsShowingBoutiquesActivity.class);
                HashMap params = new HashMap();
                params.put("pageNo", 1);
                params.put("pageSize", 20);
                intent.putExtra("INTENT_EXTRA_PARAM", params);
                intent.putExtra("INTENT_EXTRA_TITLE", "Ending soon");
                intent.putExtra("IS_ENDING_SOON_BOUTIQUES", true);
            } else if (lowerCase.contains("/new")) {
                intent = IntentHelper.createIntent(context, SearchResultsShowingBoutiquesActivity.class);
                HashMap params = new HashMap();
                params.put("pageNo", 1);
                params.put("pageName", "homepage");
                params.put("pageSize", 20);
                intent.putExtra("INTENT_EXTRA_PARAM", params);
                intent.putExtra("INTENT_EXTRA_TITLE", "New");
            } else if (lowerCase.contains("/special/sale") || lowerCase.contains("/sale")) {
                intent = IntentHelper.createIntent(context, SearchResultsShowingBoutiquesActivity.class);
                HashMap params = new HashMap();
                params.put("pageNo", 1);
                params.put("pageSize", 20);
                params.put("pageName", "sale");
                intent.putExtra("INTENT_EXTRA_PARAM", params);
                intent.putExtra("INTENT_EXTRA_TITLE", "Sale");
            } else if (lowerCase.contains("/coming_soon") || lowerCase.contains("/coming-soon")) {
                intent = IntentHelper.createIntent(context, SearchResultsShowingBoutiquesActivity.class);
                intent.putExtra("INTENT_EXTRA_TITLE", "Upcoming boutiques");
                intent.putExtra("IS_UPCOMING_BOUTIQUES", true);
            } else if (lowerCase.contains("/checkout")) {
                intent = Util.createCartHomeIntent(context, "App Link", null);
                intent.putExtra("cart_deeplink", true);
            } else if (lowerCase.contains("/special/") || lowerCase.contains("/collections/")) {
                // The page name is the last path segment with any query removed. For example
                // ".../special/summer?x=1" gives pageName "summer". A last segment starting with
                // "android" or "ios" gives an empty page name.
                String[] segments = decodedLink.split("/");
                String lastSegment = clearPlatformValue(segments[segments.length - 1]);
                String pageName = lastSegment.contains("?") ? lastSegment.split("\\?")[0] : lastSegment;
                HashMap params = new HashMap();
                params.put("pageName", pageName);
                intent = IntentHelper.createIntent(context, SearchResultsShowingBoutiquesActivity.class);
                intent.putExtra("INTENT_EXTRA_PARAM", params);
            } else if (lowerCase.contains("/moment")) {
                String[] segments = decodedLink.split("/");
                String lastSegment = segments[segments.length - 1];
                if (lowerCase.contains("?")) {
                    // Swapping '?' for '~' and splitting keeps only the path part of the
                    // lowercased link. For example ".../moment/ab12?s=1" gives segments ending in
                    // "moment", "ab12", so photo_id is "ab12". If several segments are "moment",
                    // the last one followed by a segment wins. Because the text is lowercased, the
                    // photo id reaches the detail screen in lowercase.
                    String[] momentSegments = lowerCase.replace("?", "~").split("~")[0].split("/");
                    intent = null;
                    for (int i10 = 0; i10 < momentSegments.length; i10++) {
                        if (momentSegments[i10].equalsIgnoreCase("moment") && momentSegments.length > i10 + 1) {
                            intent = IntentHelper.createIntent(context, MomentDetailActivity.class);
                            intent.putExtra("photo_id", momentSegments[i10 + 1]);
                        }
                    }
                    if (intent == null) {
                        intent = createHomeTabIntent(context, 2);
                    }
                } else if (lastSegment.equalsIgnoreCase("moment")) {
                    intent = createHomeTabIntent(context, 2);
                } else if (lastSegment.equalsIgnoreCase("upload")) {
                    intent = IntentHelper.createHomePageIntent(context);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("HOME_TAB", 2);
                    intent.putExtra("MOMENT_UPLOAD", true);
                } else if (lastSegment.equalsIgnoreCase("mymoments")) {
                    intent = IntentHelper.createIntent(context, MyMomentActivity.class);
                } else {
                    // With a null intent the final check launches nothing, so an unrecognised
                    // moment link is dropped without falling back to the home tab.
                    intent = null;
                }
            } else if (lowerCase.contains("/boutique")) {
                // The query is stripped, then the last two segments decide. "/boutique/123" gives
                // id "123" with no title, because the second-to-last segment is the word
                // "boutique". "/boutique/123/summer-edit" gives id "123" with title "summer-edit".
                // A link with a single segment makes segments.length - 2 negative, and the catch
                // below then routes it to home.
                String[] segments = decodedLink.split("\\?")[0].split("/");
                String boutiqueId = segments[segments.length - 2];
                String lastSegment = segments[segments.length - 1];
                String title = "";
                if (boutiqueId.equalsIgnoreCase("boutique")) {
                    boutiqueId = lastSegment;
                } else {
                    title = lastSegment;
                }
                String browseTitle = clearPlatformValue(title);
                intent = IntentHelper.createIntent(context, ProductListPageActivity.class);
                intent.putExtra("INTENT_EXTRA_ID", boutiqueId);
                intent.putExtra("BROWSE_TITLE", browseTitle);
            } else if (lowerCase.contains("/collection")) {
                // Same id and title rule as the boutique branch, but the split runs on the whole
                // decoded link, so any query text stays attached to the last segment.
                String[] segments = decodedLink.split("/");
                String collectionId = segments[segments.length - 2];
                String lastSegment = segments[segments.length - 1];
                String title = "";
                if (collectionId.equalsIgnoreCase("collection")) {
                    collectionId = lastSegment;
                } else {
                    title = lastSegment;
                }
                String browseTitle = clearPlatformValue(title);
                intent = IntentHelper.createIntent(context, ProductsListingActivity.class);
                intent.putExtra("INTENT_EXTRA_ID", collectionId);
                intent.putExtra("BROWSE_TITLE", browseTitle);
            } else if (lowerCase.contains("/brand/")) {
                String[] segments = decodedLink.split("\\?")[0].split("/");
                String brandId = segments[segments.length - 2];
                String lastSegment = segments[segments.length - 1];
                String title = "";
                if (brandId.equalsIgnoreCase("brand")) {
                    brandId = lastSegment;
                } else {
                    title = lastSegment;
                }
                String brandName = clearPlatformValue(title);
                SearchParameters searchParameters = new SearchParameters();
                searchParameters.type = SearchParameters.TYPE.BRANDS;
                // A brand id that is not numeric throws NumberFormatException. The catch below
                // turns that into the home-tab fallback.
                searchParameters.id = Integer.valueOf(brandId);
                searchParameters.name = brandName;
                intent = IntentHelper.createIntent(context, ProductListPageActivity.class);
                intent.putExtra("SEARCH_PARAM", searchParameters);
                intent.putExtra("IS_FROM_SEARCH", true);
                intent.putExtra("SHOW_BRAND_BANNER", true);
                intent.putExtra("PLP_ON_SEARCH_TITLE", brandName);
            } else if (lowerCase.contains("/products/")) {
                int linkId;
                String[] segments = decodedLink.split("/");
                String title = segments[segments.length - 1];
                try {
                    // The id comes from the second-to-last segment and the title from the last.
                    // "/products/55/Summer" gives 55 and "Summer". A non-numeric id is logged and
                    // sent as 0, so the listing still opens.
                    linkId = Integer.parseInt(segments[segments.length - 2]);
                } catch (Exception e10) {
                    AppLogger.logException(e10);
                    linkId = 0;
                }
                intent = IntentHelper.createIntent(context, ProductListPageActivity.class);
                intent.putExtra("IS_FROM_SEARCH", true);
                intent.putExtra("PLP_ON_SEARCH_TITLE", title);
                intent.putExtra("PRODUCTS_LINK_ID", linkId);
            } else if (lowerCase.contains("/shop-by/category")) {
                String[] segments = decodedLink.split("/");
                // The category name is the raw last segment, and the same value serves as the
                // search name, the category filter and the screen title.
                String category = clearPlatformValue(segments[segments.length - 1]);
                intent = IntentHelper.createIntent(context, ProductListPageActivity.class);
                SearchParameters searchParameters2 = new SearchParameters();
                searchParameters2.type = SearchParameters.TYPE.BROWSE_CATEGORIES;
                searchParameters2.name = category;
                searchParameters2.shopForCategory = category;
                intent.putExtra("SEARCH_PARAM", searchParameters2);
                intent.putExtra("IS_FROM_SEARCH", true);
                intent.putExtra("PLP_ON_SEARCH_TITLE", category);
            } else if (lowerCase.contains("/product/")) {
                intent = IntentHelper.createProductDetailIntent(context);
                String path = decodedLink.split("\\?")[0];
                String[] segments = path.split("/");
                // number of '/' characters in the link before any query
                int length = path.length() - path.replace("/", "").length();
                String productId;
                String title = "";
                if (length <= 4) {
                    productId = segments[segments.length - 1];
                } else if (length >= 5) {
                    productId = segments[segments.length - 2];
                    title = segments[segments.length - 1];
                } else {
                    productId = "";
                }
                String productTitle = clearPlatformValue(title);
                // A non-numeric id throws NumberFormatException here, before any extras are set,
                // and the catch routes the link to home instead.
                intent.putExtra("INTENT_EXTRA_ID", Integer.parseInt(productId));
                intent.putExtra("INTENT_EXTRA_TITLE", productTitle);
                // A new screen id is made the tracker's current id before launch and is passed
                // along, so the product screen and the tracker share the same value.
                String screenId = ScreenIdTracker.generateScreenId();
                ScreenIdTracker.setScreenId(screenId);
                intent.putExtra("screenId", screenId);
                intent.putExtra("clickType", "Direct PDP");
            } else if (lowerCase.contains("/my/order/")) {
                String[] segments = decodedLink.split("/");
                String orderId = segments[segments.length - 1];
                intent = IntentHelper.createIntent(context, OrderDetailsActivity.class);
                intent.putExtra("MY_ORDERS_ORDER_ID", orderId);
                intent.putExtra("INTENT_EXTRA_TITLE", "Order Details");
                intent.putExtra("ACTION_FLAG", 2000);
                intent.putExtra("MY_ORDERS_BARCODE", "");
            } else if (lowerCase.contains("/my/brands")) {
                // The favourites screen needs a signed-in user. Otherwise the OTP login screen
                // opens with a redirect marker for favourite brands.
                if (UserStatus.getInstance().getLoginStatus()) {
                    intent = IntentHelper.createIntent(context, FavouriteBrandsActivity.class);
                } else {
                    intent = CustomerInfoActivity.newInstance(context, null, null, "LOGIN_WITH_OTP", "REDIRECT_FAV_BRANDS", true, null);
                }
            } else if (lowerCase.contains("/login") || lowerCase.contains("/register")) {
                if (UserStatus.getInstance().getLoginStatus()) {
                    intent = createHomeTabIntent(context, 0);
                } else {
                    intent = CustomerInfoActivity.newInstance(context, null, null, "LOGIN_WITH_OTP", null, true, null);
                }
            } else if (lowerCase.contains("/my/account") && !lowerCase.contains("orders")) {
                // The "orders" exclusion hands "/my/account/orders" links to the orders branch
                // further down.
                intent = createHomeTabIntent(context, 3);
                intent.putExtra("HOME_TAB", 3);
            } else if (lowerCase.contains("/search")) {
                // Takes the text after the last '?'. With no '?', lastIndexOf is -1, so the whole
                // link is used. Each '&' piece that splits into exactly two parts on '=' becomes a
                // map entry: "a=1&b&c=2=3" keeps only a=1, and a repeated key keeps its last
                // value. Values are not URL-decoded.
                String query = clearPlatformValue(decodedLink.substring(decodedLink.lastIndexOf("?") + 1));
                HashMap params = new HashMap();
                if (!TextUtils.isEmpty(query)) {
                    String[] pairs = query.split("&");
                    if (pairs.length > 0) {
                        for (int i = 0; i < pairs.length; i++) {
                            String[] pair = pairs[i].split("=");
                            if (pair.length == 2) {
                                params.put(pair[0], pair[1]);
                            }
                        }
                    }
                }
                intent = IntentHelper.createIntent(context, ProductListPageActivity.class);
                SearchParameters searchParameters = new SearchParameters();
                searchParameters.type = SearchParameters.TYPE.APP_LINK;
                searchParameters.applink = query;
                intent.putExtra("SEARCH_PARAM", searchParameters);
                intent.putExtra("PLP_ON_SEARCH_TITLE", "Search");
                intent.putExtra("INTENT_EXTRA_PARAM", params);
                intent.putExtra("IS_FROM_SEARCH", true);
            } else if (lowerCase.contains("/productsearch/")) {
                // The "q=" position is found in the lowercased copy, so "Q=" also matches, and the
                // keyword is cut from the original link, so it keeps its case. For example
                // ".../productsearch/?q=Red Shoes" gives "Red Shoes".
                String keyword = clearPlatformValue(decodedLink.substring(lowerCase.lastIndexOf("q=") + 2));
                intent = IntentHelper.createIntent(context, ProductListPageActivity.class);
                SearchParameters searchParameters = new SearchParameters();
                searchParameters.type = SearchParameters.TYPE.KEYWORDS;
                searchParameters.name = keyword;
                intent.putExtra("SEARCH_PARAM", searchParameters);
                intent.putExtra("PLP_ON_SEARCH_TITLE", keyword.trim());
                intent.putExtra("IS_FROM_SEARCH", true);
            } else if (lowerCase.contains("/productssearch?") || lowerCase.contains("/productsearch?")) {
                // Splits on the first '?'. Only a pair whose key contains "keyword" sets the name:
                // its value after the first '=' is HTML-decoded, "%20" becomes a space, and the
                // result is trimmed.
                String[] pairs = decodedLink.split("\\?")[1].split("\\&");
                intent = IntentHelper.createIntent(context, ProductListPageActivity.class);
                SearchParameters searchParameters = new SearchParameters();
                searchParameters.type = SearchParameters.TYPE.KEYWORDS;
                for (int i = 0; i < pairs.length; i++) {
                    if (pairs[i].toLowerCase().contains("keyword")) {
                        searchParameters.name = Html.fromHtml(pairs[i].split("=")[1]).toString().replace("%20", " ").trim();
                    } else {
                        pairs[i].toLowerCase().contains("pageno");
                    }
                    // Runs on every pass, so the platform check applies to whatever name is set
                    // when the loop ends.
                    searchParameters.name = clearPlatformValue(searchParameters.name);
                }
                intent.putExtra("SEARCH_PARAM", searchParameters);
                intent.putExtra("PLP_ON_SEARCH_TITLE", searchParameters.name.trim());
                intent.putExtra("IS_FROM_SEARCH", true);
            } else if (lowerCase.contains("/feedback")) {
                intent = IntentHelper.createIntent(context, HSWebviewActivity.class);
                // Web pages keep the link's path, query and fragment but are always loaded from
                // the fixed https host via toWebUrl.
                intent.putExtra("WEB_URL", toWebUrl(decodedLink));
                intent.putExtra("INTENT_EXTRA_TITLE", "Feedback");
            } else if (lowerCase.contains("/about/returnpolicy")) {
                intent = IntentHelper.createIntent(context, HSWebviewActivity.class);
                intent.putExtra("WEB_URL", toWebUrl(decodedLink));
                intent.putExtra("INTENT_EXTRA_TITLE", "Return policy");
            } else if (lowerCase.contains("/about/privacy")) {
                intent = IntentHelper.createIntent(context, HSWebviewActivity.class);
                intent.putExtra("WEB_URL", toWebUrl(decodedLink));
                intent.putExtra("INTENT_EXTRA_TITLE", "Privacy policy");
            } else if (lowerCase.contains("/about/terms")) {
                intent = IntentHelper.createIntent(context, HSWebviewActivity.class);
                intent.putExtra("WEB_URL", toWebUrl(decodedLink));
                intent.putExtra("INTENT_EXTRA_TITLE", "Terms of service");
            } else if (lowerCase.contains("/about/aboutus")) {
                intent = IntentHelper.createIntent(context, HSWebviewActivity.class);
                intent.putExtra("WEB_URL", toWebUrl(decodedLink));
                intent.putExtra("INTENT_EXTRA_TITLE", "About us");
            } else if (lowerCase.contains("/my/account/orders")) {
                // Only reached for account links that mention "orders", because the earlier
                // "/my/account" test excludes them.
                intent = OrdersMainActivity.newIntent(context, "", false, OrdersMainActivity.OpenScreen.LISTING);
                intent.putExtra("FROM_NOTIFICATION", true);
            } else if (lowerCase.contains("helpcenter/#/") && !lowerCase.contains("contact_us")) {
                // When isInternal is set, help-center links open in a web view. Otherwise they open home
                // tab 3 with a flag asking it to show the help center.
                if (isInternal) {
                    intent = IntentHelper.createIntent(context, HSWebviewActivity.class);
                    intent.putExtra("WEB_URL", toWebUrl(decodedLink));
                    intent.putExtra("INTENT_EXTRA_TITLE", context.getString(R.string.help));
                } else {
                    intent = IntentHelper.createIntent(context, HomePageActivity.class);
                    intent.putExtra("HOME_TAB", 3);
                    intent.putExtra("OPEN_HELP_CENTER", true);
                }
            } else if (lowerCase.contains("helpcenter/#/contact_us")) {
                // Same internal versus external split as the help-center branch above, but for the
                // contact-us route, with its own title and home-tab flag.
                if (isInternal) {
                    intent = IntentHelper.createIntent(context, HSWebviewActivity.class);
                    intent.putExtra("WEB_URL", toWebUrl(decodedLink));
                    intent.putExtra("INTENT_EXTRA_TITLE", context.getString(R.string.contact_us));
                } else {
                    intent = IntentHelper.createIntent(context, HomePageActivity.class);
                    intent.putExtra("HOME_TAB", 3);
                    intent.putExtra("OPEN_CONTACT_US", true);
                }
            } else if (lowerCase.contains("/changesortbar")) {
                // The query is parsed into a map with the same two-part rule as the search branch,
                // and home tab 0 receives it with a flag marking an app-link origin.
                String query = clearPlatformValue(decodedLink.substring(decodedLink.lastIndexOf("?") + 1));
                HashMap params = new HashMap();
                if (!TextUtils.isEmpty(query)) {
                    String[] pairs = query.split("&");
                    if (pairs.length > 0) {
                        for (int i = 0; i < pairs.length; i++) {
                            String[] pair = pairs[i].split("=");
                            if (pair.length == 2) {
                                params.put(pair[0], pair[1]);
                            }
                        }
                    }
                }
                intent = IntentHelper.createIntent(context, HomePageActivity.class);
                intent.putExtra("HOME_TAB", 0);
                intent.putExtra("INTENT_EXTRA_PARAM", params);
                intent.putExtra("isComingFromAppLink", true);
            } else if (lowerCase.contains("/w/productrating") || lowerCase.contains("/w/productratings")) {
                String query = clearPlatformValue(decodedLink.substring(decodedLink.lastIndexOf("?") + 1));
                HashMap params = new HashMap();
                if (!TextUtils.isEmpty(query)) {
                    String[] pairs = query.split("&");
                    if (pairs.length > 0) {
                        for (int i = 0; i < pairs.length; i++) {
                            String[] pair = pairs[i].split("=");
                            if (pair.length == 2) {
                                params.put(pair[0], pair[1]);
                            }
                        }
                    }
                }
                // The full lowercased link is added after parsing, so a query pair named
                // "deepLink" is overwritten by it.
                params.put("deepLink", lowerCase);
                intent = IntentHelper.createIntent(context, RatingsActivity.class);
                intent.putExtra("INTENT_EXTRA_PARAM", params);
            } else if (lowerCase.contains("/v2/offers")) {
                HashMap params = new HashMap();
                String[] offerId = {""};
                if (decodedLink.contains("?")) {
                    // The offer id is whatever follows "v2/offers/" in the part before the last
                    // '?'. The offset 10 is the length of that prefix. For example
                    // ".../v2/offers/77?id=5" gives "77". Parameter values are trimmed here,
                    // unlike in the other query parsers.
                    String path = decodedLink.substring(0, decodedLink.lastIndexOf("?"));
                    if (path.contains("v2/offers/")) {
                        offerId[0] = path.substring(path.indexOf("v2/offers/") + 10);
                    }
                    String query = clearPlatformValue(decodedLink.substring(decodedLink.lastIndexOf("?") + 1));
                    if (!TextUtils.isEmpty(query)) {
                        String[] pairs = query.split("&");
                        if (pairs.length > 0) {
                            for (int i = 0; i < pairs.length; i++) {
                                String[] pair = pairs[i].split("=");
                                if (pair.length == 2) {
                                    params.put(pair[0], pair[1].trim());
                                }
                            }
                        }
                    }
                } else if (decodedLink.contains("/")) {
                    // With no query, the last segment is the offer id only if the text before the
                    // last '/' contains "v2/offers". A bare ".../v2/offers" therefore keeps an
                    // empty id.
                    int lastSlash = decodedLink.lastIndexOf("/");
                    if (decodedLink.substring(0, lastSlash).contains("v2/offers")) {
                        offerId[0] = decodedLink.substring(lastSlash + 1);
                    }
                }
                String str3 = Util.pendingSearchText;
                // Builds ".../v2/offers[/<id>]", then "?fromScreen=<value>" if either spelling of
                // the key is present, then "&productId=<id>". Without a fromScreen, the branch
                // below turns that '&' into '?'.
                String offersUrl = ("https://www.shop.example/v2/offers" + (!TextUtils.isEmpty(offerId[0]) ? "/" + offerId[0] : "")) + (((params.size() <= 0 || !params.containsKey("fromScreen")) && !params.containsKey("fromscreen")) ? "" : !TextUtils.isEmpty((String) params.get("fromScreen")) ? "?fromScreen=" + ((String) params.get("fromScreen")) : !TextUtils.isEmpty((String) params.get("fromscreen")) ? "?fromScreen=" + ((String) params.get("fromscreen")) : "") + ((params.size() <= 0 || !(params.containsKey("id") || params.containsKey("Id"))) ? "" : !TextUtils.isEmpty((String) params.get("id")) ? "&productId=" + ((String) params.get("id")) : !TextUtils.isEmpty((String) params.get("Id")) ? "&productId=" + ((String) params.get("Id")) : "");
                // With "?fromScreen=Home&id=5" on offer 77, the URL is
                // ".../v2/offers/77?fromScreen=Home&productId=5", and the screen value from the
                // link is passed as well. An empty fromScreen value adds nothing, so that link
                // falls to the next branch.
                if (offersUrl.contains("?fromScreen")) {
                    intent = WebAppActivity.createIntent(context, offersUrl, (String) params.get("fromScreen"), (String) params.get("fromScreen"), true, true, true, false, false, false, null, false, null);
                } else if (context != null) {
                    // Adds a fromScreen built from the product-details string resource.
                    // "&productId=5" is first turned into "?productId=5&", so
                    // ".../v2/offers/77&productId=5" becomes
                    // ".../v2/offers/77?productId=5&fromScreen=<encoded label>". With no product
                    // id, "?fromScreen=" follows the offers path directly.
                    intent = WebAppActivity.createIntent(context, (offersUrl.contains("&productId=") ? offersUrl.replace("&productId=", "?productId=") + "&" : offersUrl + "?") + "fromScreen=" + Uri.encode(context.getResources().getString(R.string.segment_product_details)), context.getResources().getString(R.string.segment_product_details), context.getResources().getString(R.string.segment_product_details), true, true, true, false, false, false, null, false, null);
                } else {
                    intent = createHomeTabIntent(context, 0);
                }
            } else if (lowerCase.contains("/v2/wishlist")) {
                String str5 = Util.pendingSearchText;
                String wishlistUrl = "https://www.shop.example/v2/wishlist";
                // Both TextUtils checks here test literals, so the URL is the wishlist address
                // with fromScreen=Applink and no fromLocation.
                if (!TextUtils.isEmpty("Applink")) {
                    wishlistUrl = "https://www.shop.example/v2/wishlist?fromScreen=" + Uri.encode("Applink");
                }
                intent = WebAppActivity.createIntent(context, !TextUtils.isEmpty("") ? wishlistUrl + "&fromLocation=" + Uri.encode("") : wishlistUrl, "Applink", "", false, true, true, true, true, true, "Wishlist CTR", true, "Wishlist");
                // Records wishlist attribution before launch, so that later order attribution can
                // refer to this entry point.
                OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, "Wishlist", "Wishlist", "Wishlist", null, null, null, null);
            } else {
                intent = createHomeTabIntent(context, 0);
            }
        } catch (IndexOutOfBoundsException e14) {
            // Covers short splits and substrings, missing values, bad split patterns and
            // non-numeric ids. Each of these is logged and replaced by home tab 0. Other exception
            // types are not caught here and propagate to the caller.
            AppLogger.logException(e14);
            intent = createHomeTabIntent(context, 0);
        } catch (NullPointerException e13) {
            AppLogger.logException(e13);
            intent = createHomeTabIntent(context, 0);
        } catch (PatternSyntaxException e12) {
            AppLogger.logException(e12);
            intent = createHomeTabIntent(context, 0);
        } catch (NumberFormatException e11) {
            AppLogger.logException(e11);
            intent = createHomeTabIntent(context, 0);
        }
        // Only the moment branch can leave intent null, and then nothing is launched or tracked.
        // Every launched intent is marked as coming from an app link.
        if (intent != null) {
            intent.putExtra("fromApplink", true);
            startExternalIntent(context, intent, isInternal);
        }
    }

    public static void trackUtmParameters(String link, Context context) {
        Uri referrer;
        try {
            // A link with no '?' makes linkParts[1] throw, and the catch below logs it, so only
            // links with a query reach the UTM code. The part before the query must also contain
            // "//", because split("//")[1] reads what follows it.
            String[] linkParts = link.split("\\?");
            String query = linkParts[1];
            String[] queryParams = query.split("&");
            String[] pathSegments = linkParts[0].split("//")[1].split("/");
            if (pathSegments != null && pathSegments.length == 0) {
                return;
            }
            // The header_first_call flag is cleared once, on the first UTM-tagged link that gets
            // this far, and is written with apply().
            if (AppRecordData.isHeaderFirstCall()) {
                AppRecordData.getEditor().putBoolean("header_first_call", false);
                AppRecordData.getEditor().apply();
            }
            // Stored UTM values are cleared before parsing, so parameters missing from this link
            // do not carry over from an earlier one. A pair without '=' throws at split("=")[1]
            // and stops the loop, which leaves only the values already set.
            UtmHeaderUtil.getInstance().resetUtmParams();
            String utmMedium = "";
            String utmSource = "";
            for (int i = 0; i < queryParams.length; i++) {
                // Keys are matched with contains(), and each value is the text between the first
                // and the second '='. For example "utm_source=news" sets the source to "news".
                if (queryParams[i].contains("utm_source")) {
                    String source = queryParams[i].split("=")[1];
                    UtmHeaderUtil.getInstance().setUtmSource(source);
                    utmSource = source;
                }
                if (queryParams[i].contains("utm_campaign")) {
                    UtmHeaderUtil.getInstance().setUtmCampaign(queryParams[i].split("=")[1]);
                }
                if (queryParams[i].contains("utm_medium")) {
                    String medium = queryParams[i].split("=")[1];
                    UtmHeaderUtil.getInstance().setUtmMedium(medium);
                    utmMedium = medium;
                }
                if (queryParams[i].contains("utm_content")) {
                    UtmHeaderUtil.getInstance().setUtmContent(queryParams[i].split("=")[1]);
                }
                if (queryParams[i].contains("utm_section")) {
                    UtmHeaderUtil.getInstance().setUtmSection(queryParams[i].split("=")[1]);
                }
                if (queryParams[i].contains("utm_product")) {
                    UtmHeaderUtil.getInstance().setUtmProduct(queryParams[i].split("=")[1]);
                }
                if (queryParams[i].contains("utm_promo")) {
                    UtmHeaderUtil.getInstance().setUtmPromo(queryParams[i].split("=")[1]);
                }
                if (queryParams[i].contains("utm_term")) {
                    UtmHeaderUtil.getInstance().setUtmTerm(queryParams[i].split("=")[1]);
                }
            }
            // Continues only when utm_medium is "sharing" (in any case), no utm_source was given,
            // and the activity's referrer is an android-app URI with a host. In every other case
            // the values parsed above stand. This check needs context to be an Activity, because
            // it is cast here to read the referrer.
            if (TextUtils.isEmpty(utmMedium) || !utmMedium.equalsIgnoreCase("sharing") || !TextUtils.isEmpty(utmSource) || (referrer = ActivityCompat.getReferrer((Activity) context)) == null || TextUtils.isEmpty(referrer.getScheme()) || !referrer.getScheme().equalsIgnoreCase("android-app") || TextUtils.isEmpty(referrer.getHost())) {
                return;
            }
            String appLabel = Util.getAppLabel(referrer.getHost(), context);
            // The referring app's label, looked up from the referrer host, becomes the UTM source.
            // So a shared link opened from another app is attributed to that app.
            UtmHeaderUtil.getInstance().setUtmSource(appLabel);
        } catch (NullPointerException | ArrayIndexOutOfBoundsException e10) {
            AppLogger.logException(e10);
        }
    }
}
