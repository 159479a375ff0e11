/*
 * Turns a deep-link string from a tile, banner or notification into an Intent for an app screen,
 * and for the open* methods starts it. The open* methods and buildTileIntent all pass through
 * buildDeepLinkIntent. That method sends web links to a video player, an external viewer or an
 * in-app web view, and routes every other link by its host, compared against string resources, to
 * an Intent built inline or by the create* helpers. Most routes that don't return early reach one
 * shared tail, which falls back to the home screen, resets TrackerManager's source fields and
 * marks the Intent as an external or internal action. Login state from UserStatus picks between a
 * screen and a login flow with a redirect. Preferences in AppRecordData and a global screen id are
 * written along the way.
 */
package in.zennobex.android.util;


import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;



import in.zennobex.android.R;
import in.zennobex.android.activity.CustomerInfoActivity;
import in.zennobex.android.activity.EditAndAddChildActivity;
import in.zennobex.android.activity.FavouriteBrandsActivity;
import in.zennobex.android.activity.HSWebviewActivity;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.activity.MomentDetailActivity;
import in.zennobex.android.activity.MyMomentActivity;
import in.zennobex.android.activity.OrderDetailsActivity;
import in.zennobex.android.activity.OrderReturnActivity;
import in.zennobex.android.activity.OrderTrackingActivity;
import in.zennobex.android.activity.ProductListPageActivity;
import in.zennobex.android.activity.ProductsListingActivity;
import in.zennobex.android.activity.SearchResultsShowingBoutiquesActivity;
import in.zennobex.android.activity.SizeChartActivity;
import in.zennobex.android.activity.VideoPlayerActivity;
import in.zennobex.android.api.factory.UserAccountApiFactory;
import in.zennobex.android.api.model.SearchParameters;
import in.zennobex.android.application.IntentHelper;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.db.AppRecordData;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.ui.department.DepartmentCategoriesListingActivity;
import in.zennobex.android.ui.legal.LegalPageActivity;
import in.zennobex.android.ui.orders.OrdersMainActivity;
import in.zennobex.android.ui.ratings.RatingsActivity;
import in.zennobex.android.ui.webapp.WebAppActivity;

import java.util.HashMap;

import in.zennobex.android.util.FavoriteBrandCallback;
import in.zennobex.android.util.OtpReasonHolder;

import in.zennobex.android.util.TrackerManager;


import in.zennobex.android.util.ScreenIdTracker;

import in.zennobex.android.deeplinking.DeepLinkParser;

/**
 * Holds no instance state; every method is static and reads host names from the given Context's
 * resources on each call, so a Context is needed for any routing.
 */
public class TileAction {

    /**
     * Query parameter read by most routes; what its value means depends on the host: a numeric
     * listing, brand, product or category id, an email or mobile number, an offer name or an order
     * id.
     */
    private static final String KEY_ID = "id";

    /**
     * Hands off to openDeepLink with extras set to null, so bottom-sheet links opened this way
     * carry no extra bundle. The location, screen, custom tile type, story id and row extras are
     * only added when the Context is HomePageActivity.
     */
    public static void openDeepLinkFromTile(
            Context context,
            String deepLink,
            String name,
            String tileType,
            String source,
            boolean isFromCustomTile,
            String fromScreen,
            String segmentFromLocation,
            String customTileType,
            int row,
            String screenId,
            String bannerId,
            String clickType,
            Integer storyId) {
        openDeepLink(context, deepLink, name, tileType, source, fromScreen, segmentFromLocation, customTileType, row, storyId, null);
    }

    /**
     * Builds the Intent through buildTileIntent with a fixed location label from resources, saves
     * the offer id in preferences, then starts the Intent if one was built.
     */
    public static void openCustomProductTile(Context context, String deepLink, String name, String tileType, String source, int offerId, boolean isPriceOnTile, int position, String fromScreen, int feedSize) {
        Intent intent = buildTileIntent(context, deepLink, name, tileType, source, isPriceOnTile, fromScreen, context.getString(R.string.segment_custom_product_tile));
        // The offer id is written under "cptId" whether or not an Intent results; apply() saves it
        // in the background without blocking.
        AppRecordData.getEditor().putInt("cptId", offerId);
        AppRecordData.getEditor().apply();
        // The extra tracking fields are only attached when the caller is a
        // ProductsListingActivity; from other screens the target sees just what
        // buildDeepLinkIntent set.
        if (intent != null && context instanceof ProductsListingActivity) {

            if (!TextUtils.isEmpty(fromScreen)) {
                intent.putExtra("FROM_SCREEN", fromScreen);
            }
            intent.putExtra("FROM_LOCATION", context.getString(R.string.segment_custom_product_tile));
            intent.putExtra("cptId", offerId);
            // -1 means "no position"; position 0 is a real first slot and is still sent.
            if (position != -1) {
                intent.putExtra("position", position);
            }
            // A feed size of 0 or less is left out rather than sent as a count.
            if (feedSize > 0) {
                intent.putExtra("FROM_FEED_SIZE", feedSize);
            }
            intent.putExtra("IS_FROM_CUSTOM_PRODUCT_TILE", true);
        }
        // The Intent is null only when deepLink or name was null; every other link resolves to
        // some screen, at worst the home page.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Resolves the link through buildDeepLinkIntent and starts the result. When called from
     * HomePageActivity it also adds the caller's location, screen, tile type, story id and row.
     * Example: storyId 7 adds custom_tile_id 7, while null or 0 adds nothing; row is always added
     * there, even when it is 0.
     */
    public static void openDeepLink(
            Context context,
            String deepLink,
            String name,
            String tileType,
            String source,
            String fromscreen,
            String segmentFromLocation,
            String customTileType,
            int row,
            Integer storyId,
            Bundle extras) {
        Intent intent = buildDeepLinkIntent(context, deepLink, name, tileType, source, fromscreen, segmentFromLocation, extras);
        if (intent != null) {
            if (context instanceof HomePageActivity) {
                if (!TextUtils.isEmpty(segmentFromLocation)) {
                    intent.putExtra("FROM_LOCATION", segmentFromLocation);
                }
                if (!TextUtils.isEmpty(fromscreen)) {
                    intent.putExtra("FROM_SCREEN", fromscreen);
                }
                if (!TextUtils.isEmpty(customTileType)) {
                    // The custom tile type goes through Util.normalizeCapitalization before being
                    // attached, so the receiver gets the normalized text, not the raw input.
                    intent.putExtra("custom_tile_type", Util.normalizeCapitalization(customTileType));
                }
                if (storyId != null && storyId > 0) {
                    intent.putExtra("custom_tile_id", storyId);
                }
                intent.putExtra("row", row);
            }

            // No task flags are added here; only the routes that set their own flags (the moment
            // hosts and the bottom sheet) change how the activity stack is handled.
            context.startActivity(intent);
        }
    }

    /**
     * Central router: returns null only when context, deepLink or name is null, and otherwise a
     * non-null Intent. Steps run in order: the preference flag, DeepLinkParser, URI parsing, a
     * scheme check, a host chain where the first match wins, and then the shared tracking tail.
     * Several routes return early and skip that tail.
     */
    public static Intent buildDeepLinkIntent(Context context, String deepLink, String name, String tileType, String source, String fromscreen, String segmentFromLocation, Bundle extras) {
        if (context == null || deepLink == null || name == null) return null;
        // Sets the flag to true on the first resolved link; nothing in this class ever resets it
        // to false.
        if (!AppRecordData.getPreferences().getBoolean("ab_test_first_call_trigger", false)) {
            AppRecordData.getEditor().putBoolean("ab_test_first_call_trigger", true).apply();
        }
        // Every non-empty link is handed to DeepLinkParser before any routing, including links
        // that later fall back to home.
        if (!TextUtils.isEmpty(deepLink)) DeepLinkParser.handleDeepLink(deepLink, false);
        Intent intent = null;
        Uri uri = Uri.parse(deepLink);
        String host = uri.getHost();
        // A string with no authority part has no host. For example "promo" or "" opens home tab 0
        // and returns at once, without the tracker update or the action extra.
        if (host == null) return createHomeIntent(context); // return home page if not deeplink
        else if (!TextUtils.isEmpty(uri.getScheme()) && ((uri.getScheme().equalsIgnoreCase("http") || (uri.getScheme().equalsIgnoreCase("https"))))) {
            if (!TextUtils.isEmpty(tileType) && tileType.equalsIgnoreCase("video")) {
                if (!TextUtils.isEmpty(tileType) && tileType.equalsIgnoreCase("video")) {
                    intent = new Intent(context, VideoPlayerActivity.class);
                    intent.putExtra("WEB_URL", deepLink);
                    return intent;
                }
            } else {
                if (uri.getScheme().equalsIgnoreCase("http")) {
                    return new Intent(Intent.ACTION_VIEW, uri);
                } else {
                    intent = new Intent(context, HSWebviewActivity.class);
                    intent.putExtra("WEB_URL", deepLink);
                    intent.putExtra("INTENT_EXTRA_TITLE", name);
                    return intent;
                }
            }

        } else if (!TextUtils.isEmpty(uri.toString())) {

            if (host.equals(context.getString(R.string.deepLinkProductsListing))) {
                // Integer.valueOf throws NumberFormatException for a null id too, so a missing or
                // non-numeric id (for example "id=abc") logs the error and opens home tab 0
                // instead.
                try {
                    String strProductsListingId = uri.getQueryParameter(KEY_ID);
                    int productsListingId = Integer.valueOf(strProductsListingId);
                    intent = new Intent(context, ProductListPageActivity.class);
                    intent.putExtra("PRODUCTS_LINK_ID", productsListingId);
                    intent.putExtra("FROM_SCREEN", fromscreen);
                    // The empty search title is set on purpose, so the listing screen gets no
                    // search heading for this route.
                    intent.putExtra("PLP_ON_SEARCH_TITLE", "");
                } catch (NumberFormatException e) {
                    intent = createHomeIntent(context);
                    AppLogger.logException(e);
                }
            } else if (host.equals(context.getString(R.string.deepLinkCustomTiles))) {
                // The id goes on as a raw string, and even a missing id is put into the map as
                // null.
                String id = uri.getQueryParameter(KEY_ID);
                intent = new Intent(context, SearchResultsShowingBoutiquesActivity.class);
                HashMap<String, Object> boutiqueStoreDetails = new HashMap<>();
                boutiqueStoreDetails.put("id", id);
                intent.putExtra("INTENT_EXTRA_PARAM", boutiqueStoreDetails);
                intent.putExtra("INTENT_EXTRA_TITLE", name);
                intent.putExtra("IS_CUSTOM_BOUTIQUE_STORE", true);
            } else if (host.equals(context.getString(R.string.deepLinkBoutiquesListing))) {
                // A non-empty id selects boutiques by sub-URL. Without one, the whole query is
                // parsed into the parameter map. With neither, the Intent opens the listing with
                // no parameters or title.
                String boutiqueURL = uri.getQueryParameter(KEY_ID);
                intent = new Intent(context, SearchResultsShowingBoutiquesActivity.class);
                if (!TextUtils.isEmpty(boutiqueURL)) {
                    HashMap<String, Object> boutiqueStoreDetails = new HashMap<>();
                    boutiqueStoreDetails.put("Hs_SubUrl", boutiqueURL);
                    intent.putExtra("INTENT_EXTRA_PARAM", boutiqueStoreDetails);
                    intent.putExtra("INTENT_EXTRA_TITLE", name);
                    intent.putExtra("IS_SELECTED_BOUTIQUES", true);
                } else if (!TextUtils.isEmpty(uri.getQuery())) {
                    String parsedDetails = uri.getQuery();
                    HashMap<String, Object> customerSelectedBoutiques = new HashMap<>();
                    if (!TextUtils.isEmpty(parsedDetails)) {
                        // getQuery() returns the decoded query, so an encoded "&" or "=" inside a
                        // value acts as a separator here. Pairs that don't split into exactly two
                        // parts are dropped: "a=1&b=2&c&d=" gives {a=1, b=2}.
                        final String[] keyValuePairs = parsedDetails.split("&");
                        if (keyValuePairs.length > 0) {
                            for (String keyValuePair : keyValuePairs) {
                                final String[] split = keyValuePair.split("=");
                                if (split.length == 2) {
                                    customerSelectedBoutiques.put(split[0], split[1]);
                                }
                            }
                        }
                    }
                    intent.putExtra("INTENT_EXTRA_PARAM", customerSelectedBoutiques);
                    intent.putExtra("INTENT_EXTRA_TITLE", name);
                    intent.putExtra("IS_CUSTOMER_SELECTED_BOUTIQUES", true);
                }
            } else if (host.equals(context.getString(R.string.deepLinkSpecialPage))) {
                // The id is used as the special page's name, not as a number.
                String specialPageName = uri.getQueryParameter(KEY_ID);
                intent = new Intent(context, SearchResultsShowingBoutiquesActivity.class);
                HashMap<String, Object> specialPageBoutiquesQueryObject = new HashMap<>();
                specialPageBoutiquesQueryObject.put("pageName", specialPageName);
                intent.putExtra("INTENT_EXTRA_PARAM", specialPageBoutiquesQueryObject);
                intent.putExtra("INTENT_EXTRA_TITLE", name);
            } else if (host.equals(context.getString(R.string.deepLinkBrand))) {

                // The brand id must be numeric. On failure the listing Intent built just before is
                // replaced by the home Intent and the exception is logged.
                try {
                    String brandPageId = uri.getQueryParameter(KEY_ID);
                    intent = new Intent(context, ProductListPageActivity.class);
                    SearchParameters searchParameters = new SearchParameters();
                    searchParameters.type = SearchParameters.TYPE.BRANDS;
                    searchParameters.id = Integer.valueOf(brandPageId);
                    searchParameters.name = name;
                    intent.putExtra("SEARCH_PARAM", searchParameters);
                    intent.putExtra("IS_FROM_SEARCH", true);
                    intent.putExtra("SHOW_BRAND_BANNER", true);
                    intent.putExtra("PLP_ON_SEARCH_TITLE", name);
                } catch (NumberFormatException e) {
                    intent = createHomeIntent(context);
                    AppLogger.logException(e);
                }
            } else if (host.equals(context.getString(R.string.deepLinkProductPage))) {
                // A missing or blank id gives -1, and so does a non-numeric one, after logging.
                // Trimming only feeds the blank test, so "id= 42" fails parseInt and also gives
                // -1. The product screen still opens with that id.
                String productsListingId = uri.getQueryParameter(KEY_ID);
                int productPageId;
                try {
                    productPageId = productsListingId == null || productsListingId.trim().length() == 0 ? -1 : Integer.parseInt(productsListingId);
                } catch (NumberFormatException e) {
                    AppLogger.logException(e);
                    productPageId = -1;
                }
                intent = IntentHelper.createProductDetailIntent(context);
                intent.putExtra("INTENT_EXTRA_ID", productPageId);
                intent.putExtra("INTENT_EXTRA_TITLE", name);
                intent.putExtra("FROM_NOTIFICATION", true);
                if (fromscreen != null) intent.putExtra("FROM_SCREEN", fromscreen);
                // contains() is case-sensitive, so "PushCampaign" gets a new screen id while
                // "push" does not. The new id is also stored as the global current screen id
                // before the Intent is launched.
                if (!TextUtils.isEmpty(source) && (source.contains("DeepLink") || source.contains("Push"))) {
                    String screenID = ScreenIdTracker.generateScreenId();
                    ScreenIdTracker.setScreenId(screenID);
                    intent.putExtra("screenId", screenID);
                    intent.putExtra("clickType", "Direct PDP");
                }
            } else if (host.equals(context.getString(R.string.deepLinkBoutique))) {
                // Unlike the listing routes, the boutique id is passed as a String, not parsed to
                // an int.
                String boutiqueId = uri.getQueryParameter(KEY_ID);
                intent = new Intent(context, ProductsListingActivity.class);
                intent.putExtra("INTENT_EXTRA_ID", boutiqueId);
            } else if (host.equals(context.getString(R.string.deepLinkUpcomingPage))) {
                intent = new Intent(context, SearchResultsShowingBoutiquesActivity.class);
                intent.putExtra("INTENT_EXTRA_TITLE", "Upcoming boutiques");
                intent.putExtra("IS_UPCOMING_BOUTIQUES", true);
            } else if (host.equals(context.getString(R.string.deepLinkBestsellersPage))) {
                // All query parameters of the link are saved to AppRecordData first. The Intent
                // itself always carries the fixed first page of 20 items whatever the link says.
                saveQueryParams(deepLink);
                intent = new Intent(context, SearchResultsShowingBoutiquesActivity.class);
                HashMap<String, Object> bestsellersPageQueryObject = new HashMap<>();
                bestsellersPageQueryObject.put("pageNo", 1);
                bestsellersPageQueryObject.put("pageSize", 20);
                bestsellersPageQueryObject.put("pageName", "FB");
                intent.putExtra("INTENT_EXTRA_PARAM", bestsellersPageQueryObject);
                intent.putExtra("INTENT_EXTRA_TITLE", "Bestsellers");
            } else if (host.equals(context.getString(R.string.deepLinkNewPage))) {
                intent = new Intent(context, SearchResultsShowingBoutiquesActivity.class);
                HashMap<String, Object> newPageQueryObject = new HashMap<>();
                newPageQueryObject.put("pageNo", 1);
                newPageQueryObject.put("pageName", "homepage");
                newPageQueryObject.put("pageSize", 20);
                intent.putExtra("INTENT_EXTRA_PARAM", newPageQueryObject);
                intent.putExtra("INTENT_EXTRA_TITLE", "New");
            } else if (host.equals(context.getString(R.string.deepLinkDiscoverPage))
                    || host.equals(context.getString(R.string.deepLinkHomePage))
                    || host.equals(context.getString(R.string.deepLinkChangeSortBar))) {
                // The discover, home and sort-bar hosts all open home tab 0 and hand over the
                // link's query pairs, parsed with the same split rules as above, plus a marker
                // that the screen came from a deep link.
                intent = new Intent(context, HomePageActivity.class);
                intent.putExtra("HOME_TAB", 0);
                String discoverQuery = uri.getQuery();
                HashMap<String, Object> discoverTabQueryObject = new HashMap<>();
                if (!TextUtils.isEmpty(discoverQuery)) {
                    final String[] keyValuePairs = discoverQuery.split("&");
                    if (keyValuePairs.length > 0) {
                        for (int i = 0; i < keyValuePairs.length; i++) {
                            final String[] split = keyValuePairs[i].split("=");
                            if (split.length == 2) {
                                discoverTabQueryObject.put(split[0], split[1]);
                            }
                        }
                    }
                }
                intent.putExtra("INTENT_EXTRA_PARAM", discoverTabQueryObject);
                intent.putExtra("isComingFromDeepLink", true);
            } else if (host.equals(context.getString(R.string.deepLinkProductRatings)) || host.equals(context.getString(R.string.deepLinkProductRating))) {
                intent = new Intent(context, RatingsActivity.class);
                // This route reads the raw link after its last "?", so values stay URL-encoded,
                // unlike getQuery(). Example: "...?productId=5" gives {productId=5}. With no "?",
                // lastIndexOf gives -1, the whole link is scanned, and a link without "=" yields
                // an empty map.
                String productId = deepLink.substring(deepLink.lastIndexOf("?") + 1);
                HashMap<String, Object> ratingsQueryObject = new HashMap<>();
                if (!TextUtils.isEmpty(productId)) {
                    final String[] keyValuePairs = productId.split("&");
                    if (keyValuePairs.length > 0) {
                        for (String keyValuePair : keyValuePairs) {
                            final String[] split = keyValuePair.split("=");
                            if (split.length == 2) {
                                ratingsQueryObject.put(split[0], split[1]);
                            }
                        }
                    }
                }
                intent.putExtra("INTENT_EXTRA_PARAM", ratingsQueryObject);
            } else if (host.equals(context.getString(R.string.deepLinkSalePage))) {
                // Sale and ending-soon pages use fixed paging (page 1, size 20) and ignore any
                // query in the link.
                intent = new Intent(context, SearchResultsShowingBoutiquesActivity.class);
                HashMap<String, Object> specialPageQueryParamWithoutURL = new HashMap<>();
                specialPageQueryParamWithoutURL.put("pageNo", 1);
                specialPageQueryParamWithoutURL.put("pageName", "sale");
                specialPageQueryParamWithoutURL.put("pageSize", 20);
                intent.putExtra("INTENT_EXTRA_PARAM", specialPageQueryParamWithoutURL);
                intent.putExtra("INTENT_EXTRA_TITLE", "Sale");
            } else if (host.equals(context.getString(R.string.deepLinkEndingSoon))) {
                intent = new Intent(context, SearchResultsShowingBoutiquesActivity.class);
                HashMap<String, Object> endingSoonPageQueryParamWithoutURL = new HashMap<>();
                endingSoonPageQueryParamWithoutURL.put("pageNo", 1);
                endingSoonPageQueryParamWithoutURL.put("pageSize", 20);
                intent.putExtra("INTENT_EXTRA_PARAM", endingSoonPageQueryParamWithoutURL);
                intent.putExtra("INTENT_EXTRA_TITLE", "Ending soon");
                intent.putExtra("IS_ENDING_SOON_BOUTIQUES", true);
            } else if (host.equals(context.getString(R.string.deepLinkSearchPage))) {
                // The raw query is kept whole on SearchParameters and is also split into a map. A
                // "similarProductId" key marks the listing as a similar-products view. Any
                // exception here, not only a number error, falls back to home.
                try {
                    intent = new Intent(context, ProductListPageActivity.class);
                    SearchParameters searchParameters = new SearchParameters();
                    searchParameters.type = SearchParameters.TYPE.APP_LINK;
                    String applinkQuery = uri.getQuery();
                    searchParameters.applink = applinkQuery;
                    HashMap<String, Object> searchQueryObjectWithoutURL = new HashMap<>();
                    if (!TextUtils.isEmpty(applinkQuery)) {
                        final String[] keyValuePairs = applinkQuery.split("&");
                        if (keyValuePairs.length > 0) {
                            for (int i = 0; i < keyValuePairs.length; i++) {
                                final String[] split = keyValuePairs[i].split("=");
                                if (split.length == 2) {
                                    searchQueryObjectWithoutURL.put(split[0], split[1]);
                                }
                            }
                        }
                    }
                    intent.putExtra("SEARCH_PARAM", searchParameters);
                    intent.putExtra("PLP_ON_SEARCH_TITLE", name);
                    intent.putExtra("IS_FROM_SEARCH", true);
                    intent.putExtra("from_custom_tile", true);
                    intent.putExtra("INTENT_EXTRA_PARAM", searchQueryObjectWithoutURL);
                    if (!TextUtils.isEmpty(fromscreen)) {
                        intent.putExtra("FROM_SCREEN", fromscreen);
                    }
                    if (searchQueryObjectWithoutURL.containsKey("similarProductId")) {
                        intent.putExtra("SIMILAR_PRODUCTS_VIEWED", true);
                    }
                } catch (Exception e) {
                    intent = createHomeIntent(context);
                    AppLogger.logException(e);
                }
            } else if (host.equals(context.getString(R.string.deepLinkShoppingCart))) {
                // Both cart routes open home tab 4 with a cart marker; the merge route adds its
                // own flag instead of FROM_NEW_CART.
                intent = new Intent(context, HomePageActivity.class);
                intent.putExtra("HOME_TAB", 4);
                intent.putExtra("cart_deeplink", true);
                intent.putExtra("FROM_NEW_CART", true);
            } else if (host.equals(context.getString(R.string.deeplinkCartMerge))) {
                intent = new Intent(context, HomePageActivity.class);
                intent.putExtra("HOME_TAB", 4);
                intent.putExtra("cart_deeplink", true);
                intent.putExtra("isCartMerge", true);
            } else if (!UserStatus.getInstance().getLoginStatus() && host.equals(context.getString(R.string.deepLinkJoin))) {
                intent = CustomerInfoActivity.newInstance(context, null, null, "LOGIN_WITH_OTP", null, true, null);
            } else if (host.equals(context.getString(R.string.deepLinkFavoriteBrands)) && uri.getQueryParameter(KEY_ID) != null) {
                if (!UserStatus.getInstance().getLoginStatus()) {
                    intent = CustomerInfoActivity.newInstance(context, null, null, "LOGIN_WITH_OTP", "REDIRECT_FAV", true, null);
                    intent.putExtra("INTENT_EXTRA_ID", uri.getQueryParameter(KEY_ID));
                } else {
                    String id = uri.getQueryParameter(KEY_ID);
                    try {
                        UserAccountApiFactory.getInstance().favoriteBrand(Integer.parseInt(id), new FavoriteBrandCallback(context, name));
                    } catch (NumberFormatException e) {
                        AppLogger.logException(e);
                    }
                }
            } else if (host.equals(context.getString(R.string.deepLinkFavoriteBrands))) {
                if (!UserStatus.getInstance().getLoginStatus()) {
                    intent = CustomerInfoActivity.newInstance(context, null, null, "LOGIN_WITH_OTP", "REDIRECT_FAV_BRANDS", true, null);
                } else {
                    intent = new Intent(context, FavouriteBrandsActivity.class);
                }
            } else if (host.equals(context.getString(R.string.deepLinkAddKids))) {
                // Logged-out users go to OTP login with a kids redirect, and the add and about
                // kids hosts share that redirect. Logged-in users get the add-child screen or a
                // drawer screen.
                if (!UserStatus.getInstance().getLoginStatus()) {
                    intent = CustomerInfoActivity.newInstance(context, null, null, "LOGIN_WITH_OTP", "REDIRECT_KIDS", true, null);
                } else {
                    intent = new Intent(context, EditAndAddChildActivity.class);
                }
            } else if (host.equals(context.getString(R.string.deepLinkAboutKids))) {
                if (!UserStatus.getInstance().getLoginStatus()) {
                    intent = CustomerInfoActivity.newInstance(context, null, null, "LOGIN_WITH_OTP", "REDIRECT_KIDS", true, null);
                } else {
                    intent = Util.createDrawerIntent(context, context.getString(R.string.my_kids_activity), context.getString(R.string.my_kids), 0, 2, true);
                }
            } else if (host.equals(context.getString(R.string.deepLinkAddMobile))) {
                // Only logged-out users get an Intent here; for a logged-in user it stays null and
                // the fallback opens home.
                if (!UserStatus.getInstance().getLoginStatus()) {
                    intent = CustomerInfoActivity.newInstance(context, null, null, "LOGIN_WITH_OTP", "REDIRECT_VERIFY_MOBILE", true, null);
                }
            } else if (host.equals(context.getString(R.string.deepLinkRateApp)) || host.equals(context.getString(R.string.deepLinkUpdateApp)) || host.equals(context.getString(R.string.deepLinkUpdateApp2))) {
                Uri playUri = Uri.parse(new StringBuilder("market://details?id=").append(context.getPackageName()).toString());
                intent = new Intent(Intent.ACTION_VIEW, playUri);
            } else if (host.equals(context.getString((R.string.deepLinkOrdersListing)))) {
                intent = OrdersMainActivity.newIntent(context, "", false, OrdersMainActivity.OpenScreen.LISTING);
                intent.putExtra("FROM_NOTIFICATION", true);
            } else if (host.equals(context.getString(R.string.deepLinkOrderDetails))) {
                intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("MY_ORDERS_ORDER_ID", uri.getQueryParameter(KEY_ID));
                intent.putExtra("INTENT_EXTRA_TITLE", "Order Details");
                intent.putExtra("MY_ORDERS_BARCODE", "");
                intent.putExtra("FROM_NOTIFICATION", true);
            } else if (host.equalsIgnoreCase(context.getString(R.string.deepLinkMomentPage))) {
                intent = IntentHelper.createHomePageIntent(context);
                // Clearing the task makes the new home page the only activity, so Back from the
                // moments tab leaves the app instead of returning to the screen that followed the
                // link.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("HOME_TAB", 2);
                intent.putExtra("MOMENT_TAB", true);
                intent.putExtra("IS_FROM_CUSTOM_TILE", true);
            } else if (host.equalsIgnoreCase(context.getString(R.string.deepLinkMomentUpload))
                    || host.equalsIgnoreCase(context.getString(R.string.deepLinkMomentUpload2))) {
                intent = IntentHelper.createHomePageIntent(context);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("HOME_TAB", 2);
                intent.putExtra("MOMENT_UPLOAD", true);
                intent.putExtra("IS_FROM_CUSTOM_TILE", true);
            } else if (host.equalsIgnoreCase(context.getString(R.string.deepLinkMyMoment))) {
                intent = new Intent(context, MyMomentActivity.class);
            } else if (host.equalsIgnoreCase(context.getString(R.string.deepLinkPhoto))) {
                intent = new Intent(context, MomentDetailActivity.class);
                intent.putExtra("photo_id", uri.getQueryParameter(KEY_ID));
                intent.putExtra("MOMENT_DETAIL", true);
                intent.putExtra("IS_FROM_CUSTOM_TILE", true);
            } else if (host.equals(context.getString(R.string.deepLinkOrderTracking))) {
                intent = new Intent(context, OrderTrackingActivity.class);
                intent.putExtra("INTENT_EXTRA_ID", uri.getQueryParameter(KEY_ID));
            } else if (host.equals(context.getString(R.string.deepLinkMeTab))) {
                intent = new Intent(context, HomePageActivity.class);
                intent.putExtra("HOME_TAB", 3);
            } else if (host.equalsIgnoreCase(context.getString(R.string.deepLinkHelpCenter))) {
                // Help center and contact us share one helper and differ only in which of the two
                // flags is true; both open home tab 3.
                intent = createHelpIntent(context, true, false);
            } else if (host.equalsIgnoreCase(context.getString(R.string.deepLinkContactUs))) {
                intent = createHelpIntent(context, false, true);
            } else if (host.equals(context.getString(R.string.deepLinkSignInPage)) && !isLoggedIn()) {
                String email = uri.getQueryParameter(KEY_ID);
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(email)) {
                    bundle.putString("loginId", email);
                }
                intent = CustomerInfoActivity.newInstance(context, fromscreen, segmentFromLocation, "LOGIN_WITH_EMAIL", null, true, bundle);

            } else if (host.equals(context.getString(R.string.deepLinkSignInEmail))) {
                String email = uri.getQueryParameter(KEY_ID);
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(email)) {
                    bundle.putString("loginId", email);
                    bundle.putBoolean("isFromAddAddress", true);
                    if (!TextUtils.isEmpty(OtpReasonHolder.getInstance().getReason()))
                        bundle.putString("otpReason", OtpReasonHolder.getInstance().getReason());
                }
                intent = CustomerInfoActivity.newInstance(context, fromscreen, segmentFromLocation, "LOGIN_WITH_EMAIL", null, true, bundle);

            } else if (host.equals(context.getString(R.string.deepLinkVerifyEmail))) {
                String email = uri.getQueryParameter(KEY_ID);
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(email)) {
                    bundle.putString("loginId", email);
                    bundle.putBoolean("isFromAddAddress", true);
                    bundle.putBoolean("verifyEmail", true);
                    if (!TextUtils.isEmpty(OtpReasonHolder.getInstance().getReason()))
                        bundle.putString("otpReason", OtpReasonHolder.getInstance().getReason());
                }
                intent = CustomerInfoActivity.newInstance(context, fromscreen, segmentFromLocation, "VERIFY_EMAIL", null, true, bundle);

            } else if (host.equalsIgnoreCase(context.getString(R.string.deepLinkSignInMobile)) && !isLoggedIn()) {
                String mobile = uri.getQueryParameter(KEY_ID);
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(mobile)) {
                    bundle.putString("loginId", mobile);
                }
                intent = CustomerInfoActivity.newInstance(context, fromscreen, segmentFromLocation, "LOGIN_WITH_OTP", null, true, bundle);
            } else if (host.equalsIgnoreCase(context.getString(R.string.deepLinkSignUp)) && !isLoggedIn()) {
                String mobileOrEmail = uri.getQueryParameter(KEY_ID);
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(mobileOrEmail)) {
                    bundle.putString("loginId", mobileOrEmail);
                }
                intent = CustomerInfoActivity.newInstance(context, fromscreen, segmentFromLocation, "SIGN_UP", null, true, bundle);

            } else if (host.equals(context.getString(R.string.deepLinkForgotPassword))) {
                // Forgot-password reuses the verification mode with no bundle, so no email is
                // pre-filled.
                intent = CustomerInfoActivity.newInstance(context, fromscreen, segmentFromLocation, "VERIFY_EMAIL", null, true, null);
            } else if (host.equals(context.getString(R.string.deepLinkOTP))) {
                intent = CustomerInfoActivity.newInstance(context, fromscreen, segmentFromLocation, "OTP_SCREEN", null, true, null);
            } else if (host.equals(context.getString(R.string.deepLinkAccountPage))) {
                // The account page and the facebook host go to the same profile settings, behind
                // OTP login when logged out.
                intent = createAccountRedirectIntent(context, "PROFILE_SETTINGS", "REDIRECT_ACCOUNT_SETTINGS", fromscreen, segmentFromLocation);
            } else if (host.equals(context.getString(R.string.deepLinkFacebook))) {
                intent = createAccountRedirectIntent(context, "PROFILE_SETTINGS", "REDIRECT_ACCOUNT_SETTINGS", fromscreen, segmentFromLocation);
            } else if (host.equals(context.getString(R.string.deepLinkAddress))) {
                intent = createAccountRedirectIntent(context, "ADDRESSES", "REDIRECT_ADDRESSES", fromscreen, segmentFromLocation);
            } else if (host.equals(context.getString(R.string.deepLinkName))) {
                // The second-to-last argument is isToSet: true only for set-password and mobile,
                // false for the name, email, password-change and mobile-verify updates.
                intent = createProfileUpdateIntent(context, "ACCOUNT_NAME", uri, fromscreen, segmentFromLocation, false);
            } else if (host.equals(context.getString(R.string.deepLinkEmail))) {
                intent = createProfileUpdateIntent(context, "EMAIL", uri, fromscreen, segmentFromLocation, false);
            } else if (host.equals(context.getString(R.string.deepLinkPassword))) {
                intent = createProfileUpdateIntent(context, "PASSWORD", uri, fromscreen, segmentFromLocation, false);
            } else if (host.equals(context.getString(R.string.deepLinkSetPassword))) {
                intent = createProfileUpdateIntent(context, "PASSWORD", uri, fromscreen, segmentFromLocation, true);
            } else if (host.equals(context.getString(R.string.deepLinkMobile))) {
                intent = createProfileUpdateIntent(context, "PHONE", uri, fromscreen, segmentFromLocation, true);
            } else if (host.equals(context.getString(R.string.deepLinkMobileVerify))) {
                intent = createProfileUpdateIntent(context, "PHONE", uri, fromscreen, segmentFromLocation, false);
            } else if (host.equals(context.getString(R.string.deepLinkLegal))) {
                intent = new Intent(context, LegalPageActivity.class);
            } else if (host.equals(context.getString(R.string.deepLinkForOfferListing))) {
                // The offer name is appended to the web path without encoding, while fromScreen is
                // encoded. A fromScreen in the link overrides the caller's screen. With no offer
                // name the offers landing page is returned straight away, skipping the fallback
                // and tracking tail.
                String pendingSearchText = Util.pendingSearchText;
                String offerName = uri.getQueryParameter(KEY_ID);
                if (!TextUtils.isEmpty(offerName)) {
                    String offerFromScreen = uri.getQueryParameter("fromScreen");
                    if (TextUtils.isEmpty(offerFromScreen))
                        offerFromScreen = fromscreen;
                    String url = "https://www.storefront.example/v2/offers" + "/" + offerName;
                    intent = WebAppActivity.createIntent(context, !TextUtils.isEmpty(offerFromScreen) ?
                            new StringBuilder(url).append("?fromScreen=").append(Uri.encode(offerFromScreen)).toString() : url, offerFromScreen, segmentFromLocation, false, true, true, false, false, false, null, false, null);
                } else {
                    return WebAppActivity.createIntent(context, "https://www.storefront.example/v2/offers", null, null, false, true, true, false, false, false, null, false, null);
                }
            } else if (host.equals(context.getString(R.string.deepLinkForOfferListingFromPDP))) {
                // The screen label is picked in order: the link's fromScreen, then the caller's
                // screen, then "Product details". The product id is joined in unencoded. Without
                // an id this returns home directly and skips the tracking tail.
                String productId = uri.getQueryParameter(KEY_ID);
                if (!TextUtils.isEmpty(productId)) {
                    String offerFromScreen = uri.getQueryParameter("fromScreen");
                    if (TextUtils.isEmpty(offerFromScreen)) {
                        offerFromScreen = !TextUtils.isEmpty(fromscreen) ? fromscreen : "Product details";
                    }
                    String pendingSearchText = Util.pendingSearchText;
                    intent = WebAppActivity.createIntent(context, "https://www.storefront.example/v2/offers?productId=" + productId + "&fromScreen=" + Uri.encode(offerFromScreen), offerFromScreen, segmentFromLocation, false, true, true, false, false, false, null, false, null);
                } else {
                    return createHomeIntent(context);
                }
            } else if (host.equals(context.getString(R.string.deeplinkForReturn))) {
                intent = new Intent(context, OrderReturnActivity.class);
                intent.putExtra("MY_ORDERS_ORDER_ID", uri.getQueryParameter(KEY_ID));
                intent.putExtra("INTENT_EXTRA_TITLE", context.getString(R.string.order_return_titles));
            } else if (host.equalsIgnoreCase(context.getString(R.string.deeplinkSizeChart))) {
                // A missing or non-numeric id is logged and leaves the Intent null, so the
                // fallback below opens home instead of the size chart.
                try {
                    String sizeChartId = uri.getQueryParameter(KEY_ID);
                    if (!TextUtils.isEmpty(sizeChartId)) {
                        int productId = Integer.parseInt(uri.getQueryParameter(KEY_ID));
                        intent = new Intent(context, SizeChartActivity.class);
                        intent.putExtra("INTENT_EXTRA_ID", productId);
                    }
                } catch (Exception e) {
                    AppLogger.logException(e);
                }

            } else if (host.equalsIgnoreCase(context.getString(R.string.deeplinkWishlist))) {
                String pendingSearchText = Util.pendingSearchText;
                String wishlist = "https://www.storefront.example/v2/wishlist";
                // Null screen and location default to "Deeplink", but empty strings stay empty and
                // are left out of the URL. Example: screen "Home", location null gives
                // "...wishlist?fromScreen=Home&fromLocation=Deeplink".
                if (fromscreen == null)
                    fromscreen = "Deeplink";
                if (segmentFromLocation == null)
                    segmentFromLocation = "Deeplink";
                if (!TextUtils.isEmpty(fromscreen))
                    wishlist = new StringBuilder(wishlist).append("?fromScreen=").append(Uri.encode(fromscreen)).toString();
                if (!TextUtils.isEmpty(segmentFromLocation))
                    wishlist = new StringBuilder(wishlist).append(wishlist.contains("?") ? "&fromLocation=" : "?fromLocation=").append(Uri.encode(segmentFromLocation)).toString();
                intent = WebAppActivity.createIntent(context, wishlist, fromscreen, segmentFromLocation, false, true, true, true, true, true, "Wishlist CTR", true, "Wishlist");
                // Wishlist visits also record attribution data with "Wishlist" as every label, so
                // later orders can be credited to it.
                OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, "Wishlist", "Wishlist", "Wishlist", null, null, null, null);
            } else if (host.equalsIgnoreCase(context.getResources().getString(R.string.deepLinkCategories))) {
                String id = uri.getQueryParameter(KEY_ID);
                // A missing or empty id, or one that fails parseInt, opens the discover tab (home
                // tab 1) instead of a category listing.
                if (id == null || !!TextUtils.isEmpty(id)) {
                    intent = createDiscoverIntent(context);
                } else {
                    try {
                        int categoryId = Integer.parseInt(uri.getQueryParameter(KEY_ID));
                        intent = DepartmentCategoriesListingActivity.createIntent(context, categoryId, "", "", "");
                    } catch (NumberFormatException e) {
                        AppLogger.logException(e);
                        intent = createDiscoverIntent(context);
                    }
                }
            } else if (host.equalsIgnoreCase(context.getString(R.string.bottomSheet))) {
                // Bottom-sheet links are the only route that uses the caller's extras bundle.
                intent = createBottomSheetIntent(context, uri, extras);
            } else {
                intent = createHomeIntent(context);
            }
        }
        // Every branch that left the Intent null, such as a logged-in favourite-brand call or a
        // bad size-chart id, ends on home tab 0 here.
        if (intent == null) intent = createHomeIntent(context);
        // Only paths that reach this point reset the tracker: the source becomes the caller's, and
        // screen and section are cleared before refresh(). Early returns leave the tracker as it
        // was.
        TrackerManager.getInstance().setSource(source);
        TrackerManager.getInstance().setSourceScreen(null);
        TrackerManager.getInstance().setSourceSection(null);
        TrackerManager.getInstance().refresh();
        // A null or empty source adds neither marker. Example: "PushNotification" gives
        // EXTERNAL_ACTION, while "HomeTile" or "push" gives INTERNAL_ACTION, because the match is
        // case-sensitive.
        if (!TextUtils.isEmpty(source)) {
            if (source.contains("DeepLink") || source.contains("Push")) {
                intent.putExtra("EXTERNAL_ACTION", true);
            } else {
                intent.putExtra("INTERNAL_ACTION", true);
            }
        }
        return intent;
    }

    /**
     * Same routing as buildDeepLinkIntent with no extras bundle, so bottom-sheet links built this
     * way get only their own query values.
     */
    public static Intent buildTileIntent(Context context, String deepLink, String name, String tileType, String source, boolean isPriceOnTile, String fromscreen, String segmentFromLocation) {
        return buildDeepLinkIntent(context, deepLink, name, tileType, source, fromscreen, segmentFromLocation, null);
    }

    /**
     * Tab 0 is the default landing tab and the common fallback for links that can't be resolved.
     */
    public static Intent createHomeIntent(Context context) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("HOME_TAB", 0);
        return intent;
    }

    /**
     * Needs both "type" and "id" query values. Only the shop-by-category and shop-by-age types set
     * the SHOP_BY action, and any other type falls back to home even when extras were given.
     */
    public static Intent createBottomSheetIntent(Context context, Uri uri, Bundle extras) {
        Intent intent;

        String type = uri.getQueryParameter("type");
        String id = uri.getQueryParameter(KEY_ID);

        if (type == null || id == null) return createHomeIntent(context);

        intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("IS_BOTTOM_SHEET", true);
        // With CLEAR_TOP and SINGLE_TOP, a running home page is brought forward and gets the sheet
        // request through onNewIntent instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (type.equals(context.getString(R.string.typeShopByCategory))
                || type.equals(context.getString(R.string.typeShopByAge))) {
            intent.setAction("SHOP_BY");
            intent.putExtra("SHEET_ID", id);
        }

        // Extras are merged before the action check; they add bundle values but cannot set the
        // action, so they never rescue an unknown type.
        if (extras != null && !extras.isEmpty()) intent.putExtras(extras);

        if (intent.getAction() == null) return createHomeIntent(context);

        return intent;
    }

    /**
     * The id value is passed as updateValue only when non-empty, while update type, set mode and
     * location always go in. Logged-out users get the same bundle through OTP login, which
     * redirects to the profile update afterwards.
     */
    public static Intent createProfileUpdateIntent(Context context, String accountName, Uri uri, String fromscreen, String segmentFromLocation, boolean isToSet) {
        String name = uri.getQueryParameter(KEY_ID);
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(name)) {
            bundle.putString("updateValue", name);
        }
        bundle.putString("updateType", accountName);
        bundle.putBoolean("isToSet", isToSet);
        bundle.putString("fromLocation", segmentFromLocation);

        if (UserStatus.getInstance().getLoginStatus()) {
            return CustomerInfoActivity.newInstance(context, fromscreen, segmentFromLocation, "PROFILE_UPDATE", null, true, bundle);
        } else {
            return CustomerInfoActivity.newInstance(context, fromscreen, segmentFromLocation, "LOGIN_WITH_OTP", "REDIRECT_PROFILE_UPDATE", true, bundle);
        }

    }

    /**
     * Tab 1 is used by the categories route when no valid category id is available.
     */
    public static Intent createDiscoverIntent(Context context) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("HOME_TAB", 1);
        return intent;
    }

    /**
     * Logged in, the requested account screen opens directly. Logged out, the OTP login flow opens
     * carrying the redirect name, so the user continues to that screen after logging in.
     */
    public static Intent createAccountRedirectIntent(Context context, String accountName, String redirectName, String fromscreen, String segmentFromLocation) {
        if (UserStatus.getInstance().getLoginStatus()) {
            return CustomerInfoActivity.newInstance(context, fromscreen, segmentFromLocation, accountName, null, true, null);
        } else {
            return CustomerInfoActivity.newInstance(context, fromscreen, segmentFromLocation, "LOGIN_WITH_OTP", redirectName, true, null);
        }
    }

    /**
     * Opens home tab 3 and lets the flags pick which help screen the home page shows on arrival.
     */
    public static Intent createHelpIntent(Context context, boolean isHelpCenter, boolean isContactUs) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("HOME_TAB", 3);
        intent.putExtra("OPEN_HELP_CENTER", isHelpCenter);
        intent.putExtra("OPEN_CONTACT_US", isContactUs);
        return intent;
    }

    public static boolean isLoggedIn() {
        return UserStatus.getInstance().getLoginStatus();
    }

    /**
     * Stores the link's decoded query values in AppRecordData for the bestsellers page.
     * getQueryParameter returns the first value of a repeated name, so "?a=1&a=2" stores a=1. A
     * link with no parameters stores nothing and leaves any earlier saved map in place.
     */
    public static void saveQueryParams(String link) {
        if (!TextUtils.isEmpty(link)) {
            HashMap<String, Object> bestsellersQueryParams = new HashMap<>();
            Uri uri = Uri.parse(link);
            for (String queryParamterName : uri.getQueryParameterNames()) {
                bestsellersQueryParams.put(queryParamterName, uri.getQueryParameter(queryParamterName));
            }
            if (!bestsellersQueryParams.isEmpty()) {
                AppRecordData.setSpecialPageExtraIntent(bestsellersQueryParams);
            }
        }
    }
}
