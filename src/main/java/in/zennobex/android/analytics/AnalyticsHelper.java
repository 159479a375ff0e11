/*
 * Builds events and user traits and sends them through the Segment library. Each track method
 * fills a HashMap from its arguments, stored preferences, the cart response from AppUtils and
 * timers, then passes it to trackEvent or a sibling sender. That sender adds time, attribution and
 * "universal" properties to the same map, then copies it into Segment Properties with the
 * AppsFlyer id and a cleverTapId. Trait builders fill a Traits object that identifyUser sends.
 * Properties queued in CommonPropertiesHelper are attached and cleared by the next call that asks
 * for universal properties, so a queued "First screen" must be added before the event meant to
 * carry it.
 */
package in.zennobex.android.analytics;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.segment.analytics.Analytics;
import com.segment.analytics.Options;
import com.segment.analytics.Properties;
import com.segment.analytics.Traits;
import com.segment.analytics.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.activity.MomentDetailActivity;
import in.zennobex.android.activity.MyMomentActivity;
import in.zennobex.android.abtest.ExperimentCookies;
import in.zennobex.android.api.model.CartTrackingData;
import in.zennobex.android.api.model.CreditPromotionData;
import in.zennobex.android.api.model.OrderDetails;
import in.zennobex.android.api.model.PromoItem;
import in.zennobex.android.api.model.PromotionData;
import in.zennobex.android.api.model.ReviewCartItem;
import in.zennobex.android.api.model.ShoppingBagResponse;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.util.StringUtils2;
import in.zennobex.android.common.util.UserDataUtils;
import in.zennobex.android.attribution.LPAttributionHelper;
import in.zennobex.android.core.model.ProductTrackingData;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.helper.TimeTracker;
import in.zennobex.android.model.FirstCartLoad;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.util.AbiResolver;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.UtmHeaderUtil;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.LaunchTimer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONObject;

public final class AnalyticsHelper {
    /**
     * Singleton behind getInstance and peekInstance. It stays null until getInstance first runs.
     * The class holds no other state, so the instance only serves as a receiver for the instance
     * methods.
     */
    private static AnalyticsHelper analyticsHelper;

    /**
     * The context argument is ignored. Instances are created only through getInstance, which
     * passes the application context.
     */
    private AnalyticsHelper(Context context){
    }

    /**
     * Sends an event the same way as trackEvent but adds no "timestamp" property. The caller's
     * paramsMap is modified: time fields, and attribution and universal properties when asked for,
     * are merged into it before it is copied, so a caller that reuses the map sees those keys.
     * Later putAll calls win on equal keys, so afUserId and cleverTapId always replace same-named
     * entries from paramsMap.
     */
    public static void trackWithExtras(String eventName, HashMap paramsMap, boolean includeAttribution,
                                       boolean includeUniversal) {
        // The merge uses forScrolling false, so any requested attribution comes from the live
        // order and landing-page helpers.
        paramsMap.putAll(getTimeAndAttributionParams(includeAttribution,includeUniversal,false));
        Properties properties = new Properties();
        properties.putAll(paramsMap);
        properties.putAll(getAppsFlyerParams());
        HashMap cleverTapMap = new HashMap();
        cleverTapMap.put("cleverTapId", UserDataUtils.getCleverTapId());
        properties.putAll(cleverTapMap);
        // getAnalyticsOptions attaches the stored session id for the Amplitude integration to
        // every event sent here.
        Analytics.with(HsApplication.getInstance()).track(eventName, properties,
                getAnalyticsOptions());
    }

    /**
     * Tracks the brand follow event to segment.
     * If follow is true, event is brand_followed else brand_unfollowed
     * @param fromScreen - Screen name from where follow/uf is called
     * @param boutiqueId - brand id
     * @param brand - brand name
     * @param follow   - true if follow false if unfollow
     * @param boutiqueName
     */

    public static void trackBrandFollow(String fromScreen, int boutiqueId, String brand, boolean follow, String boutiqueName) {
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        // Each argument is added only when it carries a value. Empty or null strings leave their
        // key out, and so does a boutiqueId of zero or below.
        if (!TextUtils.isEmpty(fromScreen)) {
            paramsMap.put("from_screen", fromScreen);
        }
        if (boutiqueId > 0) {
            paramsMap.put("boutique_id", boutiqueId);
        }
        if (!TextUtils.isEmpty(brand)) {
            paramsMap.put("brand", brand);
        }
        if (!TextUtils.isEmpty(boutiqueName)) {
            paramsMap.put("boutique_name", boutiqueName);
        }
        //Event name will change depending on follow or unfollow event
        String eventName = follow ? "brand_followed" : "brand_unfollowed";
        // No attribution is added, but universal properties are attached and then cleared from
        // CommonPropertiesHelper.
        trackEvent(eventName, paramsMap, false, true);
    }

    /**
     * Reports the checkout button press, starting from the cart snapshot built by getCartDetails.
     * atc_user is read from getUserType here. Both duration fields are fixed at zero rather than
     * read from TimeTracker.
     */
    public static void trackCheckoutClicked(boolean buyNow) {
        HashMap<String, Object> stringObjectHashMap = getCartDetails();
        stringObjectHashMap.put("from_screen", "Cart");
        if (!TextUtils.isEmpty(AppPreferences.getCheckoutFlowUserType()))
            stringObjectHashMap.put("checkout_user", AppPreferences.getCheckoutFlowUserType());
        if (!TextUtils.isEmpty(AppPreferences.getUserType()))
            stringObjectHashMap.put("atc_user", AppPreferences.getUserType());
        if(buyNow){
            stringObjectHashMap.put("source","Buy now");
        } else {
            stringObjectHashMap.put("source", "Cart");
        }
        stringObjectHashMap.put("step_duration",0);
        stringObjectHashMap.put("total_duration",0);
        // markEvent runs after the zero durations are written, so it does not change this event.
        // Later checkout events read TimeTracker through getCartUserParams.
        TimeTracker.markEvent();
        AnalyticsHelper.trackEvent("checkout_clicked", stringObjectHashMap,
                false, true);
    }

    /**
     * Reports the outcome of starting checkout: checkout_started when success is true, otherwise
     * checkout_failed. The error text is kept only on failure, so a message passed with success is
     * dropped.
     */
    public static void trackCheckoutResult(String error, boolean buyNow, boolean success) {
        HashMap<String, Object> hashMap = getCartDetails();
        if (!TextUtils.isEmpty(error) && !success) {
            hashMap.put("error", error);
        }
        if (buyNow) {
            hashMap.put("source", "Buy now");
        } else {
            hashMap.put("source", "Cart");
        }
        hashMap.put("from_screen", "Cart");
        // Merged after getCartDetails, so its atc_user, checkout_user and two durations replace
        // any same-named cart keys. step_duration is read with reset set to true.
        hashMap.putAll(getCartUserParams());
        String event = success ? "checkout_started" : "checkout_failed";
        trackEvent(event, hashMap, false, true);
    }

    /**
     * Every property is always present. Empty or null origin fields become "none", and the
     * authentication and validation types are fixed to "Mobile" and "OTP".
     */
    public static void trackCustomerRegistered(String fromScreen, String fromLocation, String fromRedirect) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<String, Object>();
        stringObjectHashMap.put("from_screen", TextUtils.isEmpty(fromScreen) ? "none" : fromScreen);
        stringObjectHashMap.put("from_location", TextUtils.isEmpty(fromLocation) ? "none" : fromLocation);
        stringObjectHashMap.put("from_redirect", TextUtils.isEmpty(fromRedirect) ? "none" : fromRedirect);
        stringObjectHashMap.put("authentication_type", "Mobile");
        stringObjectHashMap.put("validation_type", "OTP");
        // Neither attribution nor universal properties are added, so any queued common properties
        // stay for a later event.
        trackEvent("customer_registered", stringObjectHashMap, false, false);
    }

    public static void trackPhotoUploadClicked(String fromScreen, String fromLocation, int position, String userStatus, String uploadEligibility) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(fromScreen)) {
            stringObjectHashMap.put("from_screen", fromScreen);
        }
        if (!TextUtils.isEmpty(fromLocation)) {
            stringObjectHashMap.put("from_location", fromLocation);
        }
        // A position of -1 means no position. 0 is reported as 1 and any other value as passed, so
        // positions 0 and 1 both appear as 1.
        if (position != -1) {
            stringObjectHashMap.put("position", position == 0 ? 1 : position);
        }
        if (!TextUtils.isEmpty(userStatus)) {
            stringObjectHashMap.put("user_status", userStatus);
        }
        if (!TextUtils.isEmpty(uploadEligibility)) {
            stringObjectHashMap.put("upload_eligibility", uploadEligibility);
        }
        trackEvent("photo_upload_clicked", stringObjectHashMap, false, true);
    }

    /**
     * The main sender used by most methods here. It first merges time fields, and optionally
     * attribution and universal properties, into eventMap itself, so the caller's map gains those
     * keys and must be mutable and non-null. The map is then copied into Segment Properties. After
     * that it adds a "timestamp" with the current time in ISO 8601 form, the AppsFlyer id and the
     * cleverTapId. Each later put replaces a same-named key, so a caller's "timestamp", such as
     * the one getCartDetails adds, is overwritten.
     */
    public static void trackEvent(String eventName, Map eventMap, boolean includeAttribution,
                                  boolean includeuniversal) {
        // forScrolling is false here, so attribution comes from the live order and landing-page
        // helpers, not from the saved scroll snapshot.
        eventMap.putAll(getTimeAndAttributionParams(includeAttribution, includeuniversal,false));
        Properties properties = new Properties();
        properties.putAll(eventMap);
        properties.put("timestamp", Utils.toISO8601String(new Date()));
        properties.putAll(getAppsFlyerParams());
        HashMap cleverTapMap = new HashMap();
        cleverTapMap.put("cleverTapId", UserDataUtils.getCleverTapId());
        properties.putAll(cleverTapMap);
        Analytics.with(HsApplication.getInstance()).track(eventName, properties,
                getAnalyticsOptions());
    }

    /**
     * Reports applying or clearing list filters. plp_name and product_listing_name are mutually
     * exclusive, and the choice depends on whether pageType equals the product_listing string
     * resource. pageType must therefore be non-null whenever either name is non-empty. For
     * example, with pageType equal to that resource and both names set, only product_listing_name
     * is sent.
     */
    public static void trackFilterApplied(String plpName, int feedSize, String boutiqueName,
                                          String productListing, String pageType, String fromScreen,
                                          String clickSource, Map appliedFilters, boolean cleared) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(fromScreen)) {
            stringObjectHashMap.put("from_screen", fromScreen);
        }
        if (!TextUtils.isEmpty(pageType)) {
            stringObjectHashMap.put("plp_type", pageType);
        }
        if (!TextUtils.isEmpty(clickSource)) {
            stringObjectHashMap.put("click_source", clickSource);
        }
        if (!TextUtils.isEmpty(plpName) && !pageType.equals(HsApplication.getInstance().getString(R.string.product_listing))) {
            stringObjectHashMap.put("plp_name", plpName);
        }
        if (!TextUtils.isEmpty(productListing) && pageType.equals(HsApplication.getInstance().getString(R.string.product_listing))) {
            stringObjectHashMap.put("product_listing_name", productListing);
        }
        if (!TextUtils.isEmpty(boutiqueName)) {
            stringObjectHashMap.put("boutique_name", boutiqueName);
        }
        if (feedSize > 0) {
            stringObjectHashMap.put("feed_size", feedSize);
        }
        // appliedFilters is merged last, so its keys replace any same-named field set above; it
        // must be non-null.
        stringObjectHashMap.putAll(appliedFilters);
        String event = cleared ? "filter_cleared" : "filter_applied";
        // Attribution is added only for filter_applied. filter_cleared carries time and universal
        // properties only.
        trackEvent(event, stringObjectHashMap, event.equals(
                "filter_cleared") ? false : true, true);
    }

    /**
     * Follows the same plp_name and product_listing_name rule as trackFilterApplied, but has no
     * from_screen or filter values. Attribution and universal properties are always added.
     */
    public static void trackFilterClicked(String plpName, int feedSize, String boutiqueName,
                                          String productListingName, String pageType,
                                          String clickSource) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(pageType)) {
            stringObjectHashMap.put("plp_type", pageType);
        }
        if (!TextUtils.isEmpty(plpName) && !pageType.equals(HsApplication.getInstance().getString(R.string.product_listing))) {
            stringObjectHashMap.put("plp_name", plpName);
        }
        if (!TextUtils.isEmpty(productListingName) && pageType.equals(HsApplication.getInstance().getString(R.string.product_listing))) {
            stringObjectHashMap.put("product_listing_name", productListingName);
        }
        if (!TextUtils.isEmpty(boutiqueName)) {
            stringObjectHashMap.put("boutique_name", boutiqueName);
        }
        if (!TextUtils.isEmpty(clickSource)) {
            stringObjectHashMap.put("click_source", clickSource);
        }
        if (feedSize > 0) {
            stringObjectHashMap.put("feed_size", feedSize);
        }
        trackEvent("filter_clicked", stringObjectHashMap, true, true);
    }

    /**
     * Every field is present, with "none" for empty inputs. validation_type is always "OTP" and
     * authentication_type always "Mobile".
     */
    public static void trackJoinViewed(String fromScreen, String fromLocation, String fromValidationType, String fromRedirect) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("from_screen", TextUtils.isEmpty(fromScreen) ? "none" : fromScreen);
        eventMap.put("from_location", TextUtils.isEmpty(fromLocation) ? "none" : fromLocation);
        eventMap.put("validation_type", TextUtils.isEmpty("OTP") ? "none" : "OTP");
        eventMap.put("from_validation_type", TextUtils.isEmpty(fromValidationType) ? "none" : fromValidationType);
        eventMap.put("authentication_type", TextUtils.isEmpty("Mobile") ? "none" : "Mobile");
        eventMap.put("from_redirect", TextUtils.isEmpty(fromRedirect) ? "none" : fromRedirect);
        // trackAppLaunched runs first, so unless the launch timer reports stopped, app_launched is
        // sent with "Join" before join_viewed. It sends without universal properties, so it does
        // not take any queued for join_viewed.
        AnalyticsHelper.getInstance().trackAppLaunched("Join");
        AnalyticsHelper.trackEvent("join_viewed", eventMap, false, true);
    }

    /**
     * Same shape as trackJoinViewed, but all six fields come from the caller, each defaulting to
     * "none" when empty or null.
     */
    public static void trackLoginViewed(String fromScreen, String fromLocation, String validationType, String fromValidationType, String authenticationType, String fromRedirect) {
        HashMap<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("from_screen", TextUtils.isEmpty(fromScreen) ? "none" : fromScreen);
        eventMap.put("from_location", TextUtils.isEmpty(fromLocation) ? "none" : fromLocation);
        eventMap.put("validation_type", TextUtils.isEmpty(validationType) ? "none" : validationType);
        eventMap.put("from_validation_type", TextUtils.isEmpty(fromValidationType) ? "none" : fromValidationType);
        eventMap.put("authentication_type", TextUtils.isEmpty(authenticationType) ? "none" : authenticationType);
        eventMap.put("from_redirect", TextUtils.isEmpty(fromRedirect) ? "none" : fromRedirect);
        AnalyticsHelper.getInstance().trackAppLaunched("Login");
        AnalyticsHelper.trackEvent("login_viewed", eventMap, false, true);
    }

    /**
     * The screen label depends on the context's class: MyMomentActivity is checked first, then
     * MomentDetailActivity, and any other context falls back to the moment tab string. context
     * must be non-null, since its getString supplies every label. photoId and position of -1 are
     * left out, and position 0 is sent as 1.
     */
    public static void trackPhotoLiked(Context context, int photoId, String photoSource,
                                       String photoFrom, int position, boolean like) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<String, Object>();
        if (context instanceof MyMomentActivity) {
            stringObjectHashMap.put("from_screen", context.getString(R.string.my_moments_for_segment));
        } else if (context instanceof MomentDetailActivity) {
            stringObjectHashMap.put("from_screen", context.getString(R.string.photo_page));
        } else {
            stringObjectHashMap.put("from_screen", context.getString(R.string.moment_tab));
        }
        stringObjectHashMap.put("from_location", context.getString(R.string.heart));
        if (photoId != -1) {
            stringObjectHashMap.put("photo_id", photoId);
        }
        if (!TextUtils.isEmpty(photoSource)) {
            stringObjectHashMap.put("photo_source", photoSource);
        }
        if (!TextUtils.isEmpty(photoFrom)) {
            stringObjectHashMap.put("photo_from", photoFrom);
        }
        if (position != -1) {
            stringObjectHashMap.put("position", position == 0 ? 1 : position);
        }
        // A true like sends photo_liked; false sends photo_undid_like.
        String event = like ?  "photo_liked" : "photo_undid_like";
        trackEvent(event, stringObjectHashMap, false, true);
    }

    /**
     * Unlike trackPhotoUploadClicked, user_status and upload_eligibility are put even when null or
     * empty. Both origin labels come from string resources.
     */
    public static void trackMomentUploadClicked(String userStatus, String uploadEligibility) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<String, Object>();
        stringObjectHashMap.put("from_screen", HsApplication.getInstance().getString(R.string.moment_tab));
        stringObjectHashMap.put("from_location", HsApplication.getInstance().getString(R.string.add_moment_button));
        stringObjectHashMap.put("user_status", userStatus);
        stringObjectHashMap.put("upload_eligibility", uploadEligibility);
       AnalyticsHelper.trackEvent("photo_upload_clicked", stringObjectHashMap, false,true);
    }

    /**
     * Reports the moments feed being shown. position is sent only when fromLocation matches the
     * custom tile string (ignoring case) and position is not -1; 0 is mapped to 1. fromLocation
     * must be non-null for that comparison.
     */
    public static void trackMomentsViewed(int position, String fromScreen, String fromLocation) {
        HashMap<String,Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("from_screen", fromScreen);
        stringObjectHashMap.put("from_location", fromLocation);
        if (fromLocation.equalsIgnoreCase(HsApplication.getInstance().getString(R.string.from_custom_tile)) && position != -1) {
            stringObjectHashMap.put("position", position == 0 ? 1 : position);
        }
        // The "First screen" marker is queued before both sends below. app_launched is sent
        // without universal properties, so the marker survives until moments_viewed attaches and
        // clears it.
        if (AppUtils.isFirstScreen()) {
            CommonPropertiesHelper.getInstance().addCommonProperty("First screen");
        }
        AnalyticsHelper.getInstance().trackAppLaunched("Moments");
        trackEvent("moments_viewed", stringObjectHashMap, true, true);
    }

    /**
     * Adds checkout session timing and user types from getSessionParams to extraMap, then sends
     * with neither attribution nor universal properties. includeTime is passed on as the reset
     * flag for the step duration; it does not decide whether durations are included.
     */
    public static void trackEventWithUserData(String eventName, HashMap<String, Object> extraMap, boolean includeTime) {
        extraMap.putAll(getSessionParams(includeTime));
        AnalyticsHelper.getInstance().trackEvent(eventName,extraMap,false, false);
    }

    /**
     * The mobile number and email are sent as given, or "none" when empty or null, like every
     * other field here.
     */
    public static void trackOtpSent(String fromScreen, String fromLocation, String authType, String eventType, String mobile, String email) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<String, Object>();
        stringObjectHashMap.put("from_screen", TextUtils.isEmpty(fromScreen) ? "none" : fromScreen);
        stringObjectHashMap.put("from_location", TextUtils.isEmpty(fromLocation) ? "none" : fromLocation);
        stringObjectHashMap.put("authentication_type", TextUtils.isEmpty(authType) ? "none" : authType);
        stringObjectHashMap.put("verification_reason", TextUtils.isEmpty(eventType) ? "none" : eventType);
        stringObjectHashMap.put("mobile", TextUtils.isEmpty(mobile) ? "none" : mobile);
        stringObjectHashMap.put("email", TextUtils.isEmpty(email) ? "none" : email);
        trackEvent("otp_sent", stringObjectHashMap, false,false);
    }

    /**
     * Same fields as trackOtpSent; only the event name differs.
     */
    public static void trackOtpVerified(String fromScreen, String fromLocation, String authType, String eventType, String mobile, String email) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<String, Object>();
        stringObjectHashMap.put("from_screen", TextUtils.isEmpty(fromScreen) ? "none" : fromScreen);
        stringObjectHashMap.put("from_location", TextUtils.isEmpty(fromLocation) ? "none" : fromLocation);
        stringObjectHashMap.put("authentication_type", TextUtils.isEmpty(authType) ? "none" : authType);
        stringObjectHashMap.put("verification_reason", TextUtils.isEmpty(eventType) ? "none" : eventType);
        stringObjectHashMap.put("mobile", TextUtils.isEmpty(mobile) ? "none" : mobile);
        stringObjectHashMap.put("email", TextUtils.isEmpty(email) ? "none" : email);
        trackEvent("otp_verified", stringObjectHashMap, false, false);
    }

    /**
     * A true error selects payu_payment_failed instead of payu_payment_success. backgroundTime is
     * sent unchanged, with attribution and universal properties.
     */
    public static void trackPayuPayment(long backgroundTime, boolean error) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("from_screen", "Checkout");
        hashMap.put("background_time", backgroundTime);
        AnalyticsHelper.getInstance().trackEvent(error ? "payu_payment_failed" : "payu_payment_success", hashMap, true, true);
    }

    /**
     * Builds product_added_to_wishlist from the argument list and also logs the add through the
     * application's facebookAnalytics. Any exception is caught and passed to CrashLogger. If it is
     * thrown before the Segment send, nothing is sent; if the second logger throws, the Segment
     * event has already gone out.
     */
    public static void trackProductAddedToWishlist(String fromScreen, int productId, String sku,
                                                   float price, double mrp, String discount,
                                                   int quantity, double subTotal,
                                                   String deliveryDate, int deliveryDays,
                                                   String productName, String category,
                                                   String subcategory, String productType,
                                                   String brand, String gender, int fromAge,
                                                   int toAge, boolean preOrder, boolean isSale,
                                                   String colour, String size, String addFromDetails,
                                                   String taste, String hbt, String merchType,
                                                   String vCountry, int numOfPromos,
                                                   ArrayList promoCodeList, String atcUser,
                                                   int imageCount, boolean fromDetails,
                                                   String fromLocation, String imageUrl,
                                                   String style, String season,
                                                   String pattern, String character, String weave,
                                                   String subProductType, boolean fromCollection,
                                                   String collectionName, HashMap trackingData,
                                                   String sourceTileType) {
        try {
            HashMap<String, Object> stringObjectHashMap = new HashMap<String, Object>();
            //adding tracking data
            if (trackingData != null && !trackingData.isEmpty()) {
                // trackingData is copied in first, so every explicit field set below replaces a
                // same-named tracking key.
                stringObjectHashMap.putAll(trackingData);
            }
            //event properties
            if (StringUtils2.isNotEmpty(fromScreen)) {
                stringObjectHashMap.put("from_screen", fromScreen);
            }
            if (StringUtils2.isNotEmpty(fromLocation)) {
                stringObjectHashMap.put("from_location", fromLocation);
            }
            if (productId > 0) {
                stringObjectHashMap.put("product_id", productId);
            }
            // The item detail fields (sku, discount, quantity, subtotal, age range and variant
            // attributes) are sent only when fromDetails is true. price and mrp below are sent in
            // both cases.
            if (fromDetails) {
                if (StringUtils2.isNotEmpty(sku)) {
                    stringObjectHashMap.put("sku", sku);
                }
                // The discount text gets a percent sign appended, so "20" becomes "20%".
                stringObjectHashMap.put("discount_percentage", discount + "%");
                stringObjectHashMap.put("quantity", quantity);
                stringObjectHashMap.put("subtotal", subTotal);
                if (StringUtils2.isNotEmpty(gender)) {
                    stringObjectHashMap.put("gender", gender);
                }
                stringObjectHashMap.put("from_age", fromAge);
                stringObjectHashMap.put("to_age", toAge);
                if (StringUtils2.isNotEmpty(colour)) {
                    stringObjectHashMap.put("colour", colour);
                }
                if (StringUtils2.isNotEmpty(size)) {
                    stringObjectHashMap.put("size", size);
                }
                if (StringUtils2.isNotEmpty(taste)) {
                    stringObjectHashMap.put("taste", taste);
                }
                if (StringUtils2.isNotEmpty(hbt)) {
                    stringObjectHashMap.put("hbt", hbt);
                }
            }
            stringObjectHashMap.put("price", price);
            stringObjectHashMap.put("mrp", mrp);
            if (deliveryDate != null) {
                stringObjectHashMap.put("delivery_date", deliveryDate);
            }
            stringObjectHashMap.put("delivery_days", deliveryDays);
            if (StringUtils2.isNotEmpty(productName)) {
                stringObjectHashMap.put("name", productName);
            }
            if (StringUtils2.isNotEmpty(category)) {
                stringObjectHashMap.put("category", category);
            }
            if (StringUtils2.isNotEmpty(subcategory)) {
                stringObjectHashMap.put("subcategory", subcategory);
            }
            if (StringUtils2.isNotEmpty(productType)) {
                stringObjectHashMap.put("product_type", productType);
            }
            if (StringUtils2.isNotEmpty(brand)) {
                stringObjectHashMap.put("brand", brand);
            }
            stringObjectHashMap.put("promo_applied_count", numOfPromos);
            //Setting it as Yes or No depending on boolean passed
            String bucketLowInventory = "No";
            if (preOrder) {
                stringObjectHashMap.put("preorder", "Yes");
            } else {
                stringObjectHashMap.put("preorder", "No");
            }
            if (isSale) {
                stringObjectHashMap.put("sale", "Yes");
            } else {
                stringObjectHashMap.put("sale", "No");
            }
            stringObjectHashMap.put("image_count", imageCount);
            if (!TextUtils.isEmpty(collectionName)) {
                stringObjectHashMap.put("collection_name", collectionName);
            }
            // from_collection is always "Yes" or "No", while collection_name above is present only
            // when non-empty.
            stringObjectHashMap.put("from_collection", fromCollection ? "Yes" : bucketLowInventory);
            if (StringUtils2.isNotEmpty(merchType)) {
                stringObjectHashMap.put("merch_type", merchType);
            }
            if (StringUtils2.isNotEmpty(addFromDetails)) {
                stringObjectHashMap.put("add_from_details", addFromDetails);
            }
            if (StringUtils2.isNotEmpty(vCountry)) {
                stringObjectHashMap.put("v_country", vCountry);
            }
            if (promoCodeList != null) {
                stringObjectHashMap.put("promo_codes", promoCodeList);
            }
            if (StringUtils2.isNotEmpty(atcUser)) {
                stringObjectHashMap.put("atc_user", atcUser);
            }
            if(imageUrl != null) {
                stringObjectHashMap.put("image_url",imageUrl);
            }
            if (StringUtils2.isNotEmpty(style)) {
                stringObjectHashMap.put("style", style);
            }
            if (StringUtils2.isNotEmpty(season)) {
                stringObjectHashMap.put("season", season);
            }
            if (StringUtils2.isNotEmpty(pattern)) {
                stringObjectHashMap.put("pattern", pattern);
            }
            if (StringUtils2.isNotEmpty(character)) {
                stringObjectHashMap.put("character", character);
            }
            if (StringUtils2.isNotEmpty(weave)) {
                stringObjectHashMap.put("weave", weave);
            }
            if (StringUtils2.isNotEmpty(subProductType)) {
                stringObjectHashMap.put("subproduct_type", subProductType);
            }
            if (StringUtils2.isNotEmpty(sourceTileType)){
                stringObjectHashMap.put("source_tile_type", sourceTileType);
            }
            // Both attribution and universal properties are added.
            AnalyticsHelper.getInstance().trackEvent("product_added_to_wishlist", stringObjectHashMap, true, true);
            // Reached only when the Segment send returned without throwing.
            HsApplication.getInstance().facebookAnalytics.logAddToWishlist(sku, brand, price, gender);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }


    /**
     * from_location is always "Wishlist button" and price_status always "none". low_inventory
     * defaults to "No" when empty or null. Any exception is logged through CrashLogger instead of
     * propagating.
     */
    public static void trackProductRemovedFromWishlist(String fromScreen, int productId,
                                                       String category, String subCategory,
                                                       String brand, String lowInventory, String sku) {
        try {
            HashMap<String, Object> stringObjectHashMap = new HashMap<String, Object>();
            if (StringUtils2.isNotEmpty(fromScreen)) {
                stringObjectHashMap.put("from_screen", fromScreen);
            }
            if (StringUtils2.isNotEmpty("Wishlist button")) {
                stringObjectHashMap.put("from_location", "Wishlist button");
            }
            if (productId > 0) {
                stringObjectHashMap.put("product_id", productId);
            }
            if (StringUtils2.isNotEmpty(sku)) {
                stringObjectHashMap.put("sku", sku);
            }
            if (StringUtils2.isNotEmpty(category)) {
                stringObjectHashMap.put("category", category);
            }
            if (StringUtils2.isNotEmpty(subCategory)) {
                stringObjectHashMap.put("subcategory", subCategory);
            }
            if (StringUtils2.isNotEmpty(brand)) {
                stringObjectHashMap.put("brand", brand);
            }
            stringObjectHashMap.put("price_status", "none");
            if (StringUtils2.isNotEmpty(lowInventory)) {
                stringObjectHashMap.put("low_inventory", lowInventory);
            } else {
                stringObjectHashMap.put("low_inventory", "No");
            }
            AnalyticsHelper.getInstance().trackEvent("product_removed_from_wishlist", stringObjectHashMap, true, true);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * Reports a change to a cart line. quantity, product_id and the original price are always
     * sent. new_quantity and new_price appear only when they differ from the old values; for
     * example, quantity 2 changed to 3 adds new_quantity 3, while an unchanged price adds nothing.
     * The React Native status arrays are converted to ArrayLists and sent only when non-empty.
     */
    public static void trackProductUpdated(String fromScreen, int quantity, int newQuantity,
                                           int productId, float originalPrice, float newPrice,
                                           String brand, String sku, ReadableArray quantityStatus,
                                           ReadableArray priceStatus, String imageUrl) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(fromScreen)) {
            stringObjectHashMap.put("from_screen", fromScreen);
        }
        if (!TextUtils.isEmpty(sku)) {
            stringObjectHashMap.put("sku", sku);
        }
        stringObjectHashMap.put("quantity", quantity);
        stringObjectHashMap.put("product_id", productId);
        if (!TextUtils.isEmpty(brand)) {
            stringObjectHashMap.put("brand", brand);
        }
        stringObjectHashMap.put("price", originalPrice);

        if (newQuantity != quantity) {
            stringObjectHashMap.put("new_quantity", newQuantity);
        }
        String newSku = null;
        if (!TextUtils.isEmpty(sku) && !TextUtils.isEmpty(newSku) && !sku.equals(newSku)) {
            stringObjectHashMap.put("new_sku", newSku);
        }
        // This is an exact float comparison, so any difference at all adds new_price.
        if (originalPrice != newPrice) {
            stringObjectHashMap.put("new_price", newPrice);
        }
        if (quantityStatus != null && quantityStatus.size() > 0) {
            stringObjectHashMap.put("quantity_status", quantityStatus.toArrayList());
        }
        if (priceStatus != null && priceStatus.size() > 0) {
            stringObjectHashMap.put("price_status", priceStatus.toArrayList());
        }
        if (imageUrl != null) {
            stringObjectHashMap.put("image_url",imageUrl);
        }
        trackEvent("product_updated", stringObjectHashMap, false, true);
    }

    /**
     * Sends a fixed from_screen of "Profile Settings" and from_photo of "Upload".
     */
    public static void trackProfilePhotoUploaded() {

        HashMap<String, Object> stringObjectHashMap = new HashMap<String, Object>();

        if (!TextUtils.isEmpty("Profile Settings")) {
            stringObjectHashMap.put("from_screen", "Profile Settings");
        }
        String fromPhoto = "None";
        if (!TextUtils.isEmpty("Upload")) {
            fromPhoto = "Upload";
        }
        stringObjectHashMap.put("from_photo", fromPhoto);
        trackEvent("profile_photo_uploaded ", stringObjectHashMap, false, true);
    }


    /**
     * Reports a promo code attempt from the cart. Cart totals and the promo list summary from
     * getPromoListParams are always included. On success, a positive promotionDiscount replaces
     * the discount getPromoListParams found for the matching code. On failure, the requested
     * coupon and any error text are added. Both outcomes carry attribution and universal
     * properties.
     */
    public static void trackPromoCodeResult(boolean promoApplied, String requestCoupon,
                                            double totalItemPrice, float serverTotal,
                                            double shippingCharge, double promotionDiscount,
                                            String promoError, List<PromoItem> promoItemList,
                                            int promoCodeCount, double itemDiscount,
                                            double netAmount, String fromPromoCode) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("from_screen", "Cart");
        hashMap.put("total_item_price", totalItemPrice);
        hashMap.put("total_amount", serverTotal);
        hashMap.put("from_shipping", shippingCharge);
        hashMap.put("promo_applied_count", promoCodeCount);
        hashMap.put("item_discount", itemDiscount);
        hashMap.put("from_net_amount", netAmount);

        // Adds merch_promo and promo_code (the list of all codes). promotion_discount is added
        // when requestCoupon matched a code with a positive discount.
        hashMap.putAll(getPromoListParams(requestCoupon, promoItemList));
        // from_promo_code is added whenever fromPromoCode is non-null, even if it is empty.
        if (fromPromoCode != null) {
            hashMap.put("from_promo_code", fromPromoCode);
        }
        if (promoApplied) {
            if (promotionDiscount > 0) {
                hashMap.put("promotion_discount", promotionDiscount);
            }
            trackEvent("promo_code_applied", hashMap, true, true);
        } else {
            hashMap.put("failed_promo_code", requestCoupon);
            if (!TextUtils.isEmpty(promoError)) {
                hashMap.put("promo_error", promoError);
            }
            trackEvent("promo_code_failed", hashMap, true, true);
        }
    }

    /**
     * Reports removing a promo code. isApplied picks the key the code is stored under
     * (removed_promo_code or failed_promo_code) and the event (promo_code_removed or
     * promo_removed_failed). promoError is added only to the failure event. An empty promoCode
     * omits the code key but still sends the event.
     */
    public static void trackPromoCodeRemoved(int numberOfPromoCodes, double totalItemPrice,
                                             float serverTotal, double shippingCharge,
                                             List<PromoItem> promoItemList, String promoCode,
                                             boolean isApplied, String promoError,
                                             double itemDiscount, double netAmount) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("from_screen", "Cart");
        stringObjectHashMap.put("promo_applied_count", numberOfPromoCodes);
        if (!TextUtils.isEmpty(promoCode)) {
            if (isApplied) {
                stringObjectHashMap.put("removed_promo_code", promoCode);
            } else {
                stringObjectHashMap.put("failed_promo_code", promoCode);
            }
        }
        stringObjectHashMap.put("total_item_price", totalItemPrice);
        stringObjectHashMap.put("total_amount", serverTotal);
        stringObjectHashMap.put("from_shipping", shippingCharge);
        stringObjectHashMap.put("item_discount", itemDiscount);
        stringObjectHashMap.put("from_net_amount", netAmount);
        // promoCode serves as the requested coupon, so merch_promo and promotion_discount describe
        // the removed code if it is still in promoItemList.
        stringObjectHashMap.putAll(getPromoListParams(promoCode, promoItemList));
        if (isApplied) {
            trackEvent("promo_code_removed", stringObjectHashMap, true, true);
        } else {
            if (!TextUtils.isEmpty(promoError)) {
                stringObjectHashMap.put("promo_error", promoError);
            }
            trackEvent("promo_removed_failed", stringObjectHashMap, true, true);
        }
    }

    /**
     * Returns a one-entry map holding afUserId, the AppsFlyer id for this install, which every
     * sender merges into its properties.
     */
    public static HashMap getAppsFlyerParams() {
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("afUserId", AppsFlyerLib.getInstance().getAppsFlyerUID(HsApplication.getInstance()));
        return hashMap;
    }

    /**
     * from_screen and reco_type are fixed. productId and recoFilter fall back to "none", and
     * image_count is sent only when positive.
     */
    public static void trackRecoClicked(int imageCount, String fromLocation, String productId, String recoFilter) {
        HashMap<String, Object> trackData = new HashMap<String, Object>();
        trackData.put("from_screen", TextUtils.isEmpty("Product details") ? "none" : "Product details");
        trackData.put("from_location", TextUtils.isEmpty(fromLocation) ? "none" : fromLocation);
        trackData.put("reco_type", TextUtils.isEmpty("Similar products") ? "none" : "Similar products");
        trackData.put("product_id", TextUtils.isEmpty(productId) ? "none" : productId);
        trackData.put("reco_filter", TextUtils.isEmpty(recoFilter) ? "none" : recoFilter);
        if (imageCount > 0) {
            trackData.put("image_count", imageCount);
        }
        trackEvent("reco_clicked", trackData, true, true);
    }

    /**
     * Shared user-type and timing fields for checkout events. atc_user comes from getUserType
     * here, while getSessionParams uses getAtcUserType. step_duration is read with reset set to
     * true; total_duration takes no argument.
     */
    public static HashMap getCartUserParams() {
        HashMap<String,Object> stringObjectHashMap = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(AppPreferences.getUserType())) {
            stringObjectHashMap.put("atc_user", AppPreferences.getUserType());
        }
        if (!TextUtils.isEmpty(AppPreferences.getCheckoutFlowUserType())) {
            stringObjectHashMap.put("checkout_user", AppPreferences.getCheckoutFlowUserType());
        }
        stringObjectHashMap.put("step_duration", TimeTracker.getTimeSinceLastEvent(true));
        stringObjectHashMap.put("total_duration", TimeTracker.getTimeSinceFirstEvent());
        return stringObjectHashMap;
    }

    /**
     * Works like trackWithExtras, but lets the caller set forScrolling, which switches attribution
     * to the snapshot stored under attribution_data_for_scroll. No timestamp is added.
     */
    public static void trackEventWithOptions(String eventName, Map eventMap, boolean includeAttribution,
                                             boolean includeUniversal, boolean forScrolling) {
        eventMap.putAll(getTimeAndAttributionParams(includeAttribution, includeUniversal, forScrolling));
        Properties properties = new Properties();
        properties.putAll(eventMap);
        properties.putAll(getAppsFlyerParams());
        HashMap cleverTapMap = new HashMap();
        cleverTapMap.put("cleverTapId", UserDataUtils.getCleverTapId());
        properties.putAll(cleverTapMap);
        Analytics.with(HsApplication.getInstance()).track(eventName, properties,
                getAnalyticsOptions());
    }

    /**
     * Session fields for trackEventWithUserData. Both durations and the background time are read
     * before any reset, so this map reports them. The tracker is reset only when background time
     * is positive; with zero background time nothing is reset. The reset argument is forwarded
     * only to the step-duration read.
     */
    public static HashMap getSessionParams(boolean reset) {
        HashMap hashMap = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(AppPreferences.getAtcUserType())) {
            hashMap.put("atc_user", AppPreferences.getAtcUserType());
        }
        if (!TextUtils.isEmpty(AppPreferences.getCheckoutFlowUserType())) {
            hashMap.put("checkout_user", AppPreferences.getCheckoutFlowUserType());
        }
        hashMap.put("step_duration", TimeTracker.getTimeSinceLastEvent(reset));
        hashMap.put("total_duration", TimeTracker.getTimeSinceFirstEvent());
        hashMap.put("background_time", TimeTracker.getBackgroundDuration());
        if (TimeTracker.getBackgroundDuration() > 0) {
            TimeTracker.reset();
        }
        return hashMap;
    }

    /**
     * Both fields are sent as given, even when null, with attribution and universal properties.
     */
    public static void trackSearchClicked(String screenName, String position) {
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("from_screen", screenName);
        eventMap.put("from_location", position);
        AnalyticsHelper.trackEvent("search_clicked", eventMap, true, true);
    }

    /**
     * Uses the same plp_name and product_listing_name choice as trackFilterApplied. plp_type is
     * always put, and pageType must be non-null when either name is non-empty.
     */
    public static void trackSortingApplied(String plpName,String boutiqueName, String productListingName,String pageType,String oldSort,String newSort){
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("plp_type", pageType);
        if (!TextUtils.isEmpty(plpName) && !pageType.equals(HsApplication.getInstance().getString(R.string.product_listing))) {
            stringObjectHashMap.put("plp_name", plpName);
        }
        if (!TextUtils.isEmpty(productListingName) && pageType.equals(HsApplication.getInstance().getString(R.string.product_listing))) {
            stringObjectHashMap.put("product_listing_name", productListingName);
        }
        if (!TextUtils.isEmpty(boutiqueName)) {
            stringObjectHashMap.put("boutique_name", boutiqueName);
        }
        if (!TextUtils.isEmpty(oldSort)) {
            stringObjectHashMap.put("from_sort", oldSort);
        }
        if (!TextUtils.isEmpty(newSort)) {
            stringObjectHashMap.put("new_sort", newSort);
        }
        trackEvent("sorting_applied", stringObjectHashMap, true, true);
    }

    /**
     * Builds application_opened with the hard-coded current version name and build, Yes/No flags
     * read from preferences, and the CPU architecture. Install type, previous version and previous
     * build are included only when setUserParams is true, and a previous build of 0 is skipped.
     * application_open_status is cleared before the send, so the later check in trackAppLaunched
     * does not send this event again.
     */
    public static void trackAppOpened(int previousBuild, String installType, String previousVersion, boolean setUserParams) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("version", "9.7.1");
        stringObjectHashMap.put("build", 2025071113);
        //Adding device profile to applicationOpened events
        if (AppPreferences.getPreferences().getBoolean("isDeviceProfileSet",false) && !TextUtils.isEmpty(AppPreferences.getDeviceProfile())) {
            stringObjectHashMap.put("device_profile",AppPreferences.getDeviceProfile());
        }
        if (setUserParams) {
            if (!TextUtils.isEmpty(installType)) {
                stringObjectHashMap.put("install_type", installType);
            }
            if (!TextUtils.isEmpty(previousVersion)) {
                stringObjectHashMap.put("previous_version", previousVersion);
            }
            if (previousBuild != 0) {
                stringObjectHashMap.put("previous_build", previousBuild);
            }
        }
        // push_enabled defaults to true when never stored, while every other flag below defaults
        // to false. Each flag is sent as "Yes" or "No".
        boolean pushStatus = AppPreferences.getPreferences().getBoolean("push_enabled", true);
        stringObjectHashMap.put("push_enabled", pushStatus ? "Yes" : "No");
        // Adding facebook messenger and whatsapp availability status
        boolean messengerStatus = AppPreferences.getPreferences().getBoolean("is_fb_available",false);
        stringObjectHashMap.put("fmessenger", messengerStatus ? "Yes" : "No");
        boolean whatsappStatus= AppPreferences.getPreferences().getBoolean("WA_AVAILABLE",false);
        stringObjectHashMap.put("wa", whatsappStatus? "Yes" : "No");

        boolean fcstatus=AppPreferences.getPreferences().getBoolean("FC_AVAILABLE",false);
        stringObjectHashMap.put("fc", fcstatus ? "Yes" : "No");

        boolean mystatus=AppPreferences.getPreferences().getBoolean("MY_AVAILABLE",false);
        stringObjectHashMap.put("my", mystatus ? "Yes" : "No");

        boolean isRooted = AppPreferences.getPreferences().getBoolean("rooted", false);
        stringObjectHashMap.put("rooted", isRooted ? "Yes" : "No");

        String cpuArch = AbiResolver.getCpuArch();
        stringObjectHashMap.put("cpu_arch", cpuArch);

        AppPreferences.setApplicationOpenStatus(false);
        trackEvent("application_opened", stringObjectHashMap, false, false);
    }

    /**
     * Clears the identity the Segment library has stored on the device when no user is logged in,
     * so later events carry no earlier user id.
     */
    public static void resetIfLoggedOut() {
        if (!UserStatus.getInstance().getLoginStatus()) {
            Analytics.with(HsApplication.getInstance()).reset();
        }
    }

    /*
    Fire app open/update event only if its first time after install or update.
    Also save version name and code to shared preferences to figure out
    next time if its update flow or not
     */
    public static void checkAppVersion() {
        String previousVersionName = AppPreferences.getPreferences().getString("hsVersionName", null);
        int previousVersionCode = AppPreferences.getPreferences().getInt("hsVersionCode", 0);
        // There are three outcomes. With no stored version code, first_install_status chooses
        // between a new install (sent with previous build 0) and an update from an install that
        // never stored a code (sent with a fixed earlier build and name). With a stored code, a
        // different stored name (ignoring case) is an update reported with the stored values, and
        // the same name means no update.
        if (previousVersionCode == 0) { // No version code saved yet
            boolean isFirstInstall = AppPreferences.getPreferences().getBoolean("first_install_status", true);
            if (isFirstInstall) {
                LaunchTimer.getInstance().setInstallType("New");
                trackAppOpened(0, "New", "", true);
                AppPreferences.setFirstInstallStatus(false);
                AppPreferences.setApplicationOpenStatus(false);
            } else {
                AppPreferences.setIsUpdated(true);
                LaunchTimer.getInstance().setInstallType("Update");
                trackAppOpened(2016102904, "Update", "v1.10.2", true);
                AppPreferences.setApplicationOpenStatus(false);
                AppPreferences.setFirstInstallStatus(false);
            }
        } else if (!previousVersionName.equalsIgnoreCase("9.7.1")) { // If previous version and current versions are different than update has happened for sure
            AppPreferences.setIsUpdated(true);
            LaunchTimer.getInstance().setInstallType("Update");
            trackAppOpened(previousVersionCode, "Update", previousVersionName, true);
            AppPreferences.setApplicationOpenStatus(false);
            AppPreferences.setFirstInstallStatus(false);
        } else {
            AppPreferences.setIsUpdated(false);
        }
        // The current name and code are written on every call, so the next launch of the same
        // build takes the no-update branch.
        AppPreferences.getEditor().putString("hsVersionName", "9.7.1");
        AppPreferences.getEditor().putInt("hsVersionCode", 2025071113);
        AppPreferences.getEditor().apply();
    }

    /**
     * Looks up the cart's tracking record for skuId and copies its non-empty fields under event
     * key names. Returns an empty map when there is no cart response, no tracking data or no
     * record for the sku.
     */
    public static HashMap getProductTrackingParams(String skuId){
        ShoppingBagResponse response = AppUtils.getShoppingBagResponse();
        HashMap<String, Object> trackingParams = new HashMap<>();
        if (response != null) {
            CartTrackingData trackingData = response.trackingData;
            if(trackingData != null && trackingData.itemLevelTrackingData.get(skuId) != null) {
                ProductTrackingData productTrackingData = trackingData.itemLevelTrackingData.get(skuId);
                if (productTrackingData != null) {
                    if (!TextUtils.isEmpty(productTrackingData.atcUser))
                        trackingParams.put("atc_user", productTrackingData.atcUser);
                    if (!TextUtils.isEmpty(productTrackingData.funnel))
                        trackingParams.put("funnel", productTrackingData.funnel);
                    if (!TextUtils.isEmpty(productTrackingData.section))
                        trackingParams.put("section", productTrackingData.section);
                    if (!TextUtils.isEmpty(productTrackingData.subSection))
                        trackingParams.put("subsection", productTrackingData.subSection);
                    if (!TextUtils.isEmpty(productTrackingData.plp))
                        trackingParams.put("plp", productTrackingData.plp);
                    if (!TextUtils.isEmpty(productTrackingData.site))
                        trackingParams.put("atc_site", productTrackingData.site);
                    if (!TextUtils.isEmpty(productTrackingData.atcDate))
                        trackingParams.put("atc_date", productTrackingData.atcDate);
                    if (!TextUtils.isEmpty(productTrackingData.funnelSection))
                        trackingParams.put("funnel_section", productTrackingData.funnelSection);
                    if (!TextUtils.isEmpty(productTrackingData.funnelTile))
                        trackingParams.put("funnel_tile", productTrackingData.funnelTile);
                    // funnel_row is always present: 0 becomes "none", and any other value is sent
                    // as the number, so 3 stays 3.
                    trackingParams.put("funnel_row", productTrackingData.funnelRow == 0 ? "none" : productTrackingData.funnelRow);
                    if (!TextUtils.isEmpty(productTrackingData.sortBar))
                        trackingParams.put("sortbar", productTrackingData.sortBar);
                    if (!TextUtils.isEmpty(productTrackingData.sortBarGroup))
                        trackingParams.put("sortbar_group", productTrackingData.sortBarGroup);
                    if (!TextUtils.isEmpty(productTrackingData.sortBy))
                        trackingParams.put("sort_by", productTrackingData.sortBy);
                    if (!TextUtils.isEmpty(productTrackingData.merchType))
                        trackingParams.put("merch_type", productTrackingData.merchType);
                    if (!TextUtils.isEmpty(productTrackingData.country))
                        trackingParams.put("v_country", productTrackingData.country);
                    // atc_site is written twice, first from site and then from atcSite, so a
                    // non-empty atcSite wins.
                    if (!TextUtils.isEmpty(productTrackingData.atcSite))
                        trackingParams.put("atc_site", productTrackingData.atcSite);
                    if (!TextUtils.isEmpty(productTrackingData.hbt))
                        trackingParams.put("hbt", productTrackingData.hbt);
                    if (!TextUtils.isEmpty(productTrackingData.taste))
                        trackingParams.put("taste", productTrackingData.taste);
                    if (!TextUtils.isEmpty(productTrackingData.style))
                        trackingParams.put("style", productTrackingData.style);
                    if (!TextUtils.isEmpty(productTrackingData.season))
                        trackingParams.put("season", productTrackingData.season);
                    if (!TextUtils.isEmpty(productTrackingData.pattern))
                        trackingParams.put("pattern", productTrackingData.pattern);
                    if (!TextUtils.isEmpty(productTrackingData.character))
                        trackingParams.put("character", productTrackingData.character);
                    if (!TextUtils.isEmpty(productTrackingData.weave))
                        trackingParams.put("weave", productTrackingData.weave);
                    if(!TextUtils.isEmpty(productTrackingData.propertyType))
                        trackingParams.put("property_type", productTrackingData.propertyType);
                    if(!TextUtils.isEmpty(productTrackingData.sliceId)){
                        trackingParams.put("slice_id", productTrackingData.sliceId);
                    }
                    if(!TextUtils.isEmpty(productTrackingData.cta)){
                        trackingParams.put("cta", productTrackingData.cta);
                    }
                    if(!TextUtils.isEmpty(productTrackingData.bannerName)) {
                        trackingParams.put("banner_name", productTrackingData.bannerName);
                    }
                    if(!TextUtils.isEmpty(productTrackingData.isPidAPlus)) {
                        trackingParams.put("is_pid_aplus", productTrackingData.isPidAPlus);
                    }
                    if(!TextUtils.isEmpty(productTrackingData.aPlusVirtualGroupName)) {
                        trackingParams.put("aplus_virtual_group_name", productTrackingData.aPlusVirtualGroupName);
                    }
                    if(productTrackingData.aPlusUspList != null && !productTrackingData.aPlusUspList.isEmpty()) {
                        // The comma-separated text is split into a String array, so "a,b" becomes
                        // two elements and text with no commas gives one element.
                        trackingParams.put("aplus_usp_list", productTrackingData.aPlusUspList.split(","));
                    }
                    if(!TextUtils.isEmpty(productTrackingData.aPlusContentType)) {
                        trackingParams.put("aplus_content_type", productTrackingData.aPlusContentType);
                    }
                    if(!TextUtils.isEmpty(productTrackingData.sourceTileType)) {
                        trackingParams.put("source_tile_type", productTrackingData.sourceTileType);
                    }
                    if(!TextUtils.isEmpty(productTrackingData.countOfPidsInStyleCode)) {
                        trackingParams.put("count_of_pids_in_style_code", productTrackingData.countOfPidsInStyleCode);
                    }
                    if(!TextUtils.isEmpty(productTrackingData.styleCode)) {
                        trackingParams.put("style_code", productTrackingData.styleCode);
                    }
                    if(!TextUtils.isEmpty(productTrackingData.redirectedFromColourWidget)) {
                        trackingParams.put("redirected_from_colour_widget", productTrackingData.redirectedFromColourWidget);
                    }
                    // Adding LP attribution data
                    trackingParams.putAll(LPAttributionHelper.fillWithTrackingData(productTrackingData));
                }
            }
        }
        return trackingParams;
    }

    /*
       Fire session started event
     */
    public static void trackSessionStarted() {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // Only UTM values present for the current session are sent. With none, session_started
        // carries no session_ keys, only the fields every send adds.
        if (!TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentUtmSource())) {
            hashMap.put("session_utm_source", UtmHeaderUtil.getInstance().getCurrentUtmSource());
        }
        if (!TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentUtmCampaign())) {
            hashMap.put("session_utm_campaign", UtmHeaderUtil.getInstance().getCurrentUtmCampaign());
        }
        if (!TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentUtmMedium())) {
            hashMap.put("session_utm_medium", UtmHeaderUtil.getInstance().getCurrentUtmMedium());
        }
        if (!TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentDeeplink())) {
            hashMap.put("session_deeplink", UtmHeaderUtil.getInstance().getCurrentDeeplink());
        }
        if (!TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentUtmGender())) {
            hashMap.put("session_utm_gender", UtmHeaderUtil.getInstance().getCurrentUtmGender());
        }
        // Neither attribution nor universal properties are added.
        trackEvent("session_started", hashMap, false, false);
    }

    /**
     * Returns the singleton without creating it, so it is null until getInstance has run once.
     */
    public static synchronized AnalyticsHelper peekInstance() {
        return analyticsHelper;
    }

    /**
     * Snapshot of the current cart for checkout events. Order totals are added when the cart has
     * order details. Item lists, promo code, price statuses, checkout_user and timestamp are added
     * only when the cart also has items. With no cart response or no order details the map is
     * empty.
     */
    public static HashMap getCartDetails() {
        HashMap<String,Object> cartDetails = new HashMap<>();
        Map<String,Object> promoEventParams = new HashMap<String,Object>();
        ShoppingBagResponse shoppingBagResponse = AppUtils.getShoppingBagResponse();
        if(shoppingBagResponse != null) {
            OrderDetails orderDetails = shoppingBagResponse.orderDetails;
            if(orderDetails != null){
                cartDetails.put("total_item_price", orderDetails.productAmount);
                cartDetails.put("total_amount", orderDetails.totalAmount);
                // Math.round yields a whole number, so 149.5 becomes 150 and 149.4 becomes 149.
                cartDetails.put("discount",Math.round(orderDetails.discount));
                cartDetails.put("discount_percentage",orderDetails.discountPercentage+"%");
                cartDetails.put("shipping",orderDetails.shipping);
                cartDetails.put("net_amount",orderDetails.payAmount);
                cartDetails.put("total_quantity",orderDetails.itemCount);
                cartDetails.put("flow", "regular");
                List<ReviewCartItem> cartItems = shoppingBagResponse.cartItems;
                if(cartItems != null && cartItems.size() > 0) {
                    cartDetails.put("sku_count", shoppingBagResponse.cartItems.size());
                    CreditPromotionData creditPromotionData = shoppingBagResponse.creditPromotionData;
                    // Credit promotion data takes priority. When it has a non-null promo list, the
                    // plain promotion data is not consulted even if that list is empty, and no
                    // promo fields are added in that case.
                    if (creditPromotionData != null && creditPromotionData.orderPromocodes != null ) {
                        if (creditPromotionData.orderPromocodes.size() > 0) {
                            promoEventParams = getPromoCodeParams(shoppingBagResponse.creditPromotionData.orderPromocodes);
                        }
                    } else {
                        PromotionData promotionData = shoppingBagResponse.promotionData;
                        if (promotionData != null) {
                            List<PromoItem> arrayList = promotionData.orderPromocodes;
                            if (arrayList != null && arrayList.size() > 0)
                                promoEventParams = getPromoCodeParams(shoppingBagResponse.promotionData.orderPromocodes);
                        }
                    }

                    if (promoEventParams.size() > 0) {
                        cartDetails.putAll(promoEventParams);
                    }
                    List<ReviewCartItem> cartItemList = shoppingBagResponse.cartItems;
                    ArrayList<String> priceStatusList = new ArrayList<String>();
                    ArrayList<Integer> idList = new ArrayList<Integer>();
                    ArrayList<String> categoryList = new ArrayList<String>();
                    if(cartItemList != null && !cartItemList.isEmpty()) {
                        for(int i=0; i<cartItemList.size();i++){
                            idList.add(cartItemList.get(i).productId);
                            categoryList.add(cartItemList.get(i).categoryName);
                            // Each item gets at most one status: no message gives "Same", an
                            // "Info" message gives "Lower" and a "Warning" message gives "Higher",
                            // ignoring case. Any other or missing message type adds nothing, so
                            // price_status can be shorter than product_id.
                            if (cartItemList.get(i).message == null)
                            {
                                priceStatusList.add("Same");
                            }
                            else
                            {
                                if (cartItemList.get(i).message.messageType != null && cartItemList.get(i).message.messageType.equalsIgnoreCase("Info")) {
                                    priceStatusList.add("Lower");
                                } else if (cartItemList.get(i).message.messageType != null && cartItemList.get(i).message.messageType.equalsIgnoreCase("Warning")) {
                                    priceStatusList.add("Higher");
                                }
                            }
                        }
                    }
                    if(!idList.isEmpty()) {
                        cartDetails.put("product_id", idList);
                    }
                    if(!categoryList.isEmpty()) {
                        cartDetails.put("product_category", categoryList);
                    }
                    if(!priceStatusList.isEmpty()) {
                        cartDetails.put("price_status", priceStatusList);
                    }
                    if(!TextUtils.isEmpty(AppPreferences.getCheckoutFlowUserType()))
                        cartDetails.put("checkout_user", AppPreferences.getCheckoutFlowUserType());
                    // This timestamp is replaced by the one trackEvent adds when the map is sent
                    // through it.
                    cartDetails.put("timestamp", Utils.toISO8601String(new Date()));
                }
            }
        }
        return cartDetails;
    }

    /**
     * Same fields as trackCheckoutClicked plus time, attribution and universal properties,
     * returned for the caller to send. Building it clears the CommonPropertiesHelper queue even if
     * the map is never sent.
     */
    public static HashMap getCheckoutParams() {
        HashMap<String, Object> cartDetails = AnalyticsHelper.getCartDetails();
        cartDetails.put("from_screen", "Cart");
        if (!TextUtils.isEmpty(AppPreferences.getCheckoutFlowUserType())) {
            cartDetails.put("checkout_user", AppPreferences.getCheckoutFlowUserType());
        }
        if (!TextUtils.isEmpty(AppPreferences.getUserType())) {
            cartDetails.put("atc_user", AppPreferences.getUserType());
        }
        cartDetails.put("step_duration", 0);
        cartDetails.put("total_duration", 0);
        cartDetails.putAll(getTimeAndAttributionParams(true, true,false));
        return cartDetails;
    }

    /**
     * Shared property builder for every sender, and time fields are always added. Attribution
     * comes from one of two sources. When forScrolling is false and the order helper returns a
     * map, it uses live order and landing-page data. When forScrolling is true, it uses the JSON
     * snapshot saved under attribution_data_for_scroll. With includeUniversal, queued common
     * properties are attached as "universal" and the queue is cleared, so only the first such call
     * after queuing carries them.
     */
    public static HashMap getTimeAndAttributionParams(boolean includeAttribution, boolean includeUniversal, boolean forScrolling) {
        HashMap<String,Object> eventParams = new HashMap<>();
        eventParams.put("[time] hour_of_day", getTimeValue("[time] hour_of_day"));
        eventParams.put("[time] day_of_week",getTimeValue("[time] day_of_week"));
        eventParams.put("[time] day_of_month", getTimeValue("[time] day_of_month"));
        eventParams.put("[time] month_of_year", getTimeValue("[time] month_of_year"));
        String weekOfYear = getTimeValue("[time] week_of_year")+"";
        // week_of_year is the year followed by a two-digit week, with a leading zero for
        // single-digit weeks. For year Y, week 5 yields Y05 and week 23 yields Y23. The result is
        // a String, unlike the other time fields.
        eventParams.put("[time] week_of_year", weekOfYear.length()==1?getTimeValue("year")+"0"+weekOfYear:getTimeValue("year")+weekOfYear);
        // If the order helper returns null, no attribution is added even when includeAttribution
        // is true.
        if(includeAttribution && OrderAttributionHelper.getInstance().getOrderAttributionSegmentParams()!=null && !forScrolling) {
            eventParams.putAll(OrderAttributionHelper.getInstance().getOrderAttributionSegmentParams());
            eventParams.putAll(LPAttributionHelper.getLPAttributionSegmentData());
        } else if (includeAttribution && forScrolling) {
            // Putting data from preferences
            HashMap<String,Object> stringObjectHashMap = new HashMap<>();
            // The snapshot defaults to an empty JSON object, which gives no keys. If the stored
            // text cannot be parsed, the exception is printed and nothing from the snapshot is
            // added, so a bad snapshot does not stop the event.
            try {
                // Reading object for attribution params from preferences
                String input = AppPreferences.getPreferences().getString("attribution_data_for_scroll",new JSONObject().toString());
                // converting string back to json object
                JSONObject obj = new JSONObject(input);
                // for loop to convert json object back to hashmap
                for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                    String k = it.next();
                    Object v = obj.get(k);
                    stringObjectHashMap.put(k, v);
                }
            } catch (Exception e) {
                e.printStackTrace();
                stringObjectHashMap = null;
            }
            if (stringObjectHashMap != null && stringObjectHashMap.size() > 0) {
                eventParams.putAll(stringObjectHashMap);
            }
        }
        ArrayList<String> array = CommonPropertiesHelper.getInstance().getCommonProperties();
        Object data = array;
        if (includeUniversal) {
            // An empty queue is sent as the string "none" instead of an empty list.
            eventParams.put("universal", array.size() > 0? data : "none");
            CommonPropertiesHelper.getInstance().clearCommonProperties();
        }
        return eventParams;
    }

    /**
     * Get time based values corresponding to the parameter passed
     * @param key time key
     * @return value in the Asia/Calcutta time zone
     */
    public static int getTimeValue(String key) {
        // Each call builds a fresh Calendar for the current instant. DAY_OF_WEEK runs from 1 for
        // Sunday to 7 for Saturday. Any key not listed falls to the default, which returns the
        // 12-hour clock hour, so at 15:00 "[time] hour_of_day" gives 15 while an unknown key gives
        // 3.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        switch (key) {
            case "year":
                return calendar.get(Calendar.YEAR);
            case "[time] week_of_year":
                return calendar.get(Calendar.WEEK_OF_YEAR);
            case "[time] month_of_year": // Add 1 as calendar month values start from 0
                return ( calendar.get(Calendar.MONTH) + 1);
            case "[time] day_of_month":
                return calendar.get(Calendar.DAY_OF_MONTH);
            case "[time] day_of_week":
                return calendar.get(Calendar.DAY_OF_WEEK);
            case "[time] hour_of_day":
                return calendar.get(Calendar.HOUR_OF_DAY);
            default:
                return calendar.get(Calendar.HOUR);
        }
    }

    @NonNull
    public static synchronized AnalyticsHelper getInstance(){
        // Lazily creates the singleton. This method and peekInstance are both synchronized on the
        // class, so concurrent first calls create only one instance.
        if (analyticsHelper == null) {
            analyticsHelper = new AnalyticsHelper(HsApplication.getInstance().getApplicationContext());
        }
        return analyticsHelper;
    }

    public static Options getAnalyticsOptions(){
        // Every event is sent with Amplitude integration options carrying the session id saved
        // under startSessionId, or null when none has been saved.
        Options options = new Options();
        HashMap<String,Object> amplitude = new HashMap<>();
        amplitude.put("session_id", AppPreferences.getPreferences().getString("startSessionId", null));
        options.setIntegrationOptions("Amplitude",amplitude);
        return options;
    }


    /**
     * Reports the applied promo of a cart. The loop keeps overwriting, so the last applied entry
     * wins: for A applied, B not applied and C applied, the result holds C's code and discount.
     * The discount is turned into a String. With no applied entry the map is empty.
     */
    public static HashMap getPromoCodeParams(List<PromoItem> orderPromoList) {
        HashMap<String, Object> appliedPromoEventParams = new HashMap<String, Object>();
        String promoCode = "";
        String promotionDiscount = "";
        if (orderPromoList != null) {
            for (int i = 0; i < orderPromoList.size(); i++) {
                if (orderPromoList.get(i) != null && (orderPromoList.get(i).applied)) {
                    promoCode = orderPromoList.get(i).code;
                    promotionDiscount = orderPromoList.get(i).discount + "";
                }
            }
        }
        if (!TextUtils.isEmpty(promoCode)) {
            appliedPromoEventParams.put("promo_code", promoCode);
        }
        if (!TextUtils.isEmpty(promotionDiscount)) {
            appliedPromoEventParams.put("promotion_discount", promotionDiscount);
        }
        return appliedPromoEventParams;
    }

    /**
     * Summarises a promo list for promo events. promo_code is the list of every non-empty code,
     * and it is empty when promoItems is null. merch_promo and promotion_discount come from the
     * entry whose code equals requestCoupon, or the last such entry if there are several; for
     * coupon B in A, B, they take B's flag and discount. merch_promo is "No" without a match, and
     * promotion_discount is left out unless the matched discount is positive.
     */
    public static HashMap getPromoListParams(String requestCoupon, List<PromoItem> promoItems) {
        HashMap<String, Object> promoEventParams = new HashMap<String, Object>();
        boolean merchandisingRule = false;
        double promoDiscount = 0.0;
        ArrayList<String> promoCodeList = new ArrayList<String>();
        if (promoItems != null) {
            for (int i = 0; i < promoItems.size(); i++) {
                if (promoItems.get(i) != null && !TextUtils.isEmpty(promoItems.get(i).code)) {
                    promoCodeList.add(promoItems.get(i).code);
                    if (!TextUtils.isEmpty(requestCoupon) && requestCoupon.equals
                            (promoItems.get(i).code)) {
                        merchandisingRule = promoItems.get(i).isMerchRule;
                        promoDiscount = promoItems.get(i).discount;
                    }
                }
            }
        }
        promoEventParams.put("merch_promo", merchandisingRule ? "Yes" : "No");
        promoEventParams.put("promo_code", promoCodeList);
        if (promoDiscount > 0) {
            promoEventParams.put("promotion_discount", promoDiscount);
        }
        return promoEventParams;
    }

    /**
     * user_type prefers getUserType and falls back to getSegmentUserType. Site and device id are
     * always set, so the result holds at least two traits.
     */
    public static Traits getUserTraits() {
        Traits traits = new Traits();
        if (!TextUtils.isEmpty(AppPreferences.getUserType())) {
            traits.put("user_type", AppPreferences.getUserType());
        } else if (!TextUtils.isEmpty(AppPreferences.getSegmentUserType())) {
            traits.put("user_type", AppPreferences.getSegmentUserType());
        }
        traits.put("hs_site", "android");
        traits.put("hs_device_id", AnalyticsUtils.deviceId);
        return traits;
    }


    /**
     * Copies the experiment cookie list into an "experiments" trait. A leading "none" entry
     * (ignoring case) is dropped only when other entries follow: "none","x" becomes "x", while a
     * lone "none" stays. A null or empty list gives an empty trait list, and exceptions go to
     * CrashLogger.
     */
    public static void addExperimentTraits(Traits traits){
        try{
            ArrayList<String> experiments = new ArrayList<>();
            List<String> experimentList = ExperimentCookies.getInstance().getExperimentCookieList();
            if(experimentList != null && experimentList.size() > 0) {
                experiments.addAll(experimentList);
            }
            if(experiments.size()>1 && !TextUtils.isEmpty(experiments.get(0)) && experiments.get(0).equalsIgnoreCase("none")){
                experiments.remove(0);
            }
            traits.put("experiments",experiments);
        } catch(Exception e){
            CrashLogger.logException(e);
        }
    }

    /**
     * Adds last-visit traits and a visitor type. days_since_last_visit treats -1 as "not stored"
     * and is then left out. visitor_type reads isNewVisitor, which defaults to true, and the flag
     * is then set to false. So a call that reports "new visitor" leaves the next call reporting
     * "repeat visitor".
     */
    public static void addVisitTraits(Traits traits) {
            try {
                if(!TextUtils.isEmpty(AppPreferences.getPreferences().getString("lastVisitDate", null))){
                    traits.put("last_visit_date",AppPreferences.getPreferences().getString("lastVisitDate", null));
                }
                if (AppPreferences.getPreferences().getInt("daysSinceLastVisit",-1) != -1) {
                    traits.put("days_since_last_visit", AppPreferences.getPreferences().getInt("daysSinceLastVisit", -1));
                }
                traits.put("visitor_type", AppPreferences.getPreferences().getBoolean("isNewVisitor", true) ? "new visitor" : "repeat visitor");
                if (AppPreferences.getPreferences().getBoolean("isNewVisitor",true)) {
                    AppPreferences.getEditor().putBoolean("isNewVisitor", false);
                    AppPreferences.getEditor().apply();
                }
            } catch (Exception e) {
                CrashLogger.logException(e);
            }
    }

    /**
     * Every UTM trait is always put, with "none" when the current value is empty or null.
     */
    public static void addUtmTraits(Traits traits) {
            try {
                traits.put("utm_source", !TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentUtmSource()) ? UtmHeaderUtil.getInstance().getCurrentUtmSource() : "none");
                traits.put("utm_medium", !TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentUtmMedium()) ?UtmHeaderUtil.getInstance().getCurrentUtmMedium() : "none");
                traits.put("utm_campaign", !TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentUtmCampaign()) ? UtmHeaderUtil.getInstance().getCurrentUtmCampaign() : "none");
                traits.put("utm_content", !TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentUtmContent()) ? UtmHeaderUtil.getInstance().getCurrentUtmContent() : "none");
                traits.put("utm_term", !TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentUtmTerm()) ? UtmHeaderUtil.getInstance().getCurrentUtmTerm() : "none");
                traits.put("deeplink", !TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentDeeplink()) ? UtmHeaderUtil.getInstance().getCurrentDeeplink() : "none");
                traits.put("utm_gender", !TextUtils.isEmpty(UtmHeaderUtil.getInstance().getCurrentUtmGender()) ? UtmHeaderUtil.getInstance().getCurrentUtmGender() : "none");
                // The seven puts above already leave more than two traits, so utm_date is added
                // whenever they complete. It is formatted in the device's default time zone with
                // an English locale.
                if(traits.size()>2){
                    traits.put("utm_date", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH).format(new Date()));
                }
            } catch (Exception e) {
                CrashLogger.logException(e);
            }
    }

    /**
     * Maps address fields from the React Native map onto event keys, each only when present and
     * non-empty. A non-empty source takes precedence over the map's fromScreen. Any exception
     * while building or sending is logged and printed, and the event is skipped.
     */
    public static void trackAddressUpdated(ReadableMap address, String source) {
        try {
            HashMap<String, Object> addressParams = new HashMap<>();
            if (!TextUtils.isEmpty(source)) {
                addressParams.put("from_screen", source);
            } else if (address.hasKey("fromScreen") && !TextUtils.isEmpty(address.getString("fromScreen"))) {
                addressParams.put("from_screen", address.getString("fromScreen"));
            }
            if (address.hasKey("address") && !TextUtils.isEmpty(address.getString("address"))) {
                addressParams.put("address", address.getString("address"));
            }
            if (address.hasKey("zipCode") && !TextUtils.isEmpty(address.getString("zipCode"))) {
                addressParams.put("pincode", address.getString("zipCode"));
            }
            if (address.hasKey("deliveryAvailable") && !TextUtils.isEmpty(address.getString("deliveryAvailable"))) {
                addressParams.put("delivery_available", address.getString("deliveryAvailable"));
            }
            if (address.hasKey("canCod") && !TextUtils.isEmpty(address.getString("canCod"))) {
                addressParams.put("cod_available", address.getString("canCod"));
            }
            if (address.hasKey("city") && !TextUtils.isEmpty(address.getString("city"))) {
                addressParams.put("delivery_city", address.getString("city"));
            }
            if (address.hasKey("isDefaultAddress") && !TextUtils.isEmpty(address.getString("isDefaultAddress"))) {
                addressParams.put("default_address", address.getString("isDefaultAddress"));
            }
            AnalyticsHelper.getInstance().trackEvent("address_updated", addressParams, false, true);
        } catch (Exception e) {
            CrashLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Does nothing once LaunchTimer reports stopped. Otherwise it sends app_launched with
     * from_screen, ttl, tti, install type and launch source, resets the timer, and runs
     * checkAppVersion. It then sends application_opened only if application_open_status is still
     * true. trackAppOpened clears that flag, so this second send happens only when checkAppVersion
     * found neither a new install nor an update. The method is synchronized on the instance, so
     * concurrent screen calls run one at a time.
     */
    public final synchronized void trackAppLaunched(String fromScreen) {
        try {
            if (!LaunchTimer.getInstance().isStopped()) {
                LaunchTimer.getInstance().startBackground();
                HashMap<String, Object> launchedParams = new HashMap<String, Object>();
                launchedParams.put("from_screen", TextUtils.isEmpty(fromScreen) ? "none" : fromScreen);
                launchedParams.put("ttl", LaunchTimer.getInstance().getTtl());
                launchedParams.put("tti", LaunchTimer.getInstance().getTti());
                launchedParams.put("install_type", !TextUtils.isEmpty(LaunchTimer.getInstance().getInstallType()) ? LaunchTimer.getInstance().getInstallType() : "none");
                launchedParams.put("from_source", !TextUtils.isEmpty(LaunchTimer.getInstance().getLaunchSource()) ? LaunchTimer.getInstance().getLaunchSource() : "none");
                trackEvent("app_launched", launchedParams, false, false);
                LaunchTimer.getInstance().reset();
                checkAppVersion();
                // The version name and code are read after checkAppVersion has stored the current
                // ones, but with setUserParams false they are not added to the event.
                boolean appOpenStatus = AppPreferences.getPreferences().getBoolean("application_open_status",false);
                if (appOpenStatus) {
                    String versionName = AppPreferences.getPreferences().getString("hsVersionName", null);
                    int versionCode = AppPreferences.getPreferences().getInt("hsVersionCode", 0);
                    trackAppOpened(versionCode, "", versionName,false);
                    AppPreferences.setApplicationOpenStatus(false);
                }
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * Reports the cart screen. total_amount, net_amount and total_quantity depend on
     * productQuantity being positive, not on their own values. total_item_price, credit, shipping
     * and sku_count each depend on their own value being positive. shipping_minimum, tti,
     * cart_view_state (default "none") and first_load are always sent.
     */
    public final void trackCartViewed(String fromScreen, double productAmount, double totalAmount,
                                 double credit, double shipping, double netAmount, int cartItems,
                                 int productQuantity, String fromLocation, String ffType,
                                 String recoType, double shippingThreshold,
                                 ArrayList quantityStatus, ArrayList priceStatus,
                                 long tti, String cartViewState, ArrayList imageArrayList) {
        HashMap<String, Object> cartViewedParams = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(fromScreen)) {
            cartViewedParams.put("from_screen", fromScreen);
        }
        if (!TextUtils.isEmpty(fromLocation)) {
            cartViewedParams.put("from_location", fromLocation);
        }
        if (productAmount > 0) {
            cartViewedParams.put("total_item_price", productAmount);
        }
        if (productQuantity > 0) {
            cartViewedParams.put("total_amount", totalAmount);
        }
        if (credit > 0) {
            cartViewedParams.put("credit", credit);
        }
        if (shipping > 0) {
            cartViewedParams.put("shipping", shipping);
        }
        if (productQuantity > 0) {
            cartViewedParams.put("net_amount", netAmount);
        }
        if (cartItems > 0) {
            cartViewedParams.put("sku_count", cartItems);
        }
        if (productQuantity > 0) {
            cartViewedParams.put("total_quantity", productQuantity);
        }
        // The marker is queued before trackAppLaunched("Cart") below. app_launched does not take
        // universal properties, so the marker reaches cart_viewed.
        if (AppUtils.isFirstScreen()) {
            CommonPropertiesHelper.getInstance().addCommonProperty("First screen");
        }
        if (!TextUtils.isEmpty(ffType)) {
            cartViewedParams.put("message_bar", ffType);
        }
        if (!TextUtils.isEmpty(recoType)) {
            cartViewedParams.put("cart_filler_reco", recoType);
        }
        cartViewedParams.put("shipping_minimum", shippingThreshold);
        if (quantityStatus != null && quantityStatus.size() > 0) {
            cartViewedParams.put("quantity_status", quantityStatus);
        }
        if (priceStatus != null && priceStatus.size() > 0) {
            cartViewedParams.put("price_status", priceStatus);
        }
        cartViewedParams.put("tti",tti);
        if(!TextUtils.isEmpty(cartViewState)) {
            cartViewedParams.put("cart_view_state", cartViewState);
        } else {
            cartViewedParams.put("cart_view_state","none");
        }
        // The first-load flag is read here and dropped after the send, so a later cart_viewed
        // reports "No" unless the flag is set again.
        cartViewedParams.put("first_load",FirstCartLoad.getInstance().getFirstCartLoad()?"Yes":"No");
        trackAppLaunched("Cart");
        if(!TextUtils.isEmpty(AppPreferences.getAtcUserType())){
            cartViewedParams.put("atc_user", AppPreferences.getAtcUserType());
        }
        if(imageArrayList != null && !imageArrayList.isEmpty()){
            cartViewedParams.put("image_url",imageArrayList);
        }
        trackEvent("cart_viewed", cartViewedParams, true, true);

        // After tracking first cart load drop flag
        FirstCartLoad.getInstance().setFirstCartLoad(false);
    }

    /**
     * Sends the traits to the Segment identify call after adding cleverTapId to the caller's
     * traits object. With a non-empty user id from UserDataUtils, the traits are tied to that id;
     * otherwise they go to the anonymous identity. null is passed for options, so no integration
     * options are set.
     */
    public final synchronized void identifyUser(Traits traits) {
        traits.put("cleverTapId", UserDataUtils.getCleverTapId());
        if (!TextUtils.isEmpty(UserDataUtils.getUserId()))
            Analytics.with(HsApplication.getInstance()).identify(UserDataUtils.getUserId(), traits, null);
        else {
            Analytics.with(HsApplication.getInstance()).identify(traits);
        }
    }

    /**
     * app_launched is attempted before homepage_viewed is built. skin is read under a lock on
     * AppPreferences.class and defaults to "none".
     */
    public final void trackHomepageViewed(String fromScreen, String fromLocation) {
        trackAppLaunched("Discover");
        HashMap<String, Object> homepageViewedParams = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(fromLocation)) {
            homepageViewedParams.put("from_location",fromLocation);
        }
        if(!TextUtils.isEmpty(fromScreen)){
            homepageViewedParams.put("from_screen",fromScreen);
        }
        //Adding homepage skin type
        String homepageSkin;
        synchronized (AppPreferences.class) {
            homepageSkin = AppPreferences.getPreferences().getString("homepage_skin", null);
        }
        if(TextUtils.isEmpty(homepageSkin)){
            homepageSkin = "none";
        }
        homepageViewedParams.put("skin",homepageSkin);
        if (AppUtils.isFirstScreen()) {
            CommonPropertiesHelper.getInstance().addCommonProperty("First screen");
        }
        if (homepageViewedParams.size() > 0) {
            trackEvent("homepage_viewed", homepageViewedParams, true, true);
        }
    }

    /**
     * Builds traits from getUserTraits plus the given contact details. createdAt adds the current
     * UTC time as an ISO 8601 string. userId only decides whether the identify call is made:
     * identifyUser reads the id from UserDataUtils, and nothing is sent when userId is empty.
     */
    public final synchronized void identifyWithContact(String email, String mobile, String userId, String name, String mobileStatus, boolean createdAt) {
        Traits traits = getUserTraits();
        if (!TextUtils.isEmpty(email)) {
            traits.putEmail(email);
        }
        if(!TextUtils.isEmpty(name)) {
            traits.putName(name);
        }
        if(!TextUtils.isEmpty(mobile)){
            traits.put("mobile",mobile);
        }
        if(createdAt){
            traits.putCreatedAt(new DateTime(DateTimeZone.UTC).toString());
        }
        if(!TextUtils.isEmpty(mobileStatus)){
            traits.put("mobile_status",mobileStatus);
        }
        if(!TextUtils.isEmpty(userId))
            identifyUser(traits);
    }

    /**
     * Starts from two base traits, site and device id, and adds the selected groups. A group that
     * throws is logged and its remaining traits are skipped. With addUtmTraits true, the UTM group
     * alone adds enough traits for the identify call.
     */
    public final synchronized void identifyWithFlags(boolean addVisitTraits, boolean addUtmTraits, boolean addUserType, boolean addExpTraits){
        Traits traits = new Traits();
        traits.put("hs_site", "android");
        traits.put("hs_device_id", AnalyticsUtils.deviceId);
        if(addUserType){
            try {
                if (!TextUtils.isEmpty(AppPreferences.getUserType())) {
                    traits.put("user_type", AppPreferences.getUserType());
                } else if (!TextUtils.isEmpty(AppPreferences.getSegmentUserType())) {
                    traits.put("user_type", AppPreferences.getSegmentUserType());
                }
            } catch (Exception e){
                CrashLogger.logException(e);
            }
        }
        if (addVisitTraits) {
            addVisitTraits(traits);
        }
        if(addUtmTraits) {
            addUtmTraits(traits);
        }
        if (addExpTraits) {
            addExperimentTraits(traits);
        }
        // Only identify when something beyond site and device id was added
        if(traits.size()>2) {
            identifyUser(traits);
        }
    }

    public final synchronized void identifyAll() {
        // Requests all four trait groups. The UTM group adds seven traits when it completes, so
        // this normally ends in an identify call.
        identifyWithFlags(true, true, true, true);
    }

    /**
     * Does nothing for an empty or null gender. Otherwise it sends a single gender trait, plus the
     * cleverTapId that identifyUser adds.
     */
    public final synchronized void identifyGender(String gender) {
        if(!TextUtils.isEmpty(gender)) {
            Traits traits = new Traits();
            traits.putGender(gender);
            identifyUser(traits);
        }
    }

    /** Records the screen now shown as a Segment screen view. */
    public final void setCurrentScreen(String screenName) {
        Analytics.with(HsApplication.getInstance()).screen(screenName);
    }

    /**
     * Every field is present, with "none" for empty inputs. Attribution and universal properties
     * are added.
     */
    public final void trackCategoryTreeLoadEvent(String fromScreen, String fromLocation, String departmentName) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("from_screen", TextUtils.isEmpty(fromScreen) ? "none" : fromScreen);
        hashMap.put("from_location", TextUtils.isEmpty(fromLocation) ? "none" : fromLocation);
        hashMap.put("department", TextUtils.isEmpty(departmentName) ? "none" : departmentName);
        trackEvent("category_tree_loaded", hashMap, true, true);
    }
}
