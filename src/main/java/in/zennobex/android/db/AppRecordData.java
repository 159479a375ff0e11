/*
 * Keeps the app's small persistent state (session and attribution values, user and checkout flags,
 * coach-mark and permission flags, saved sizes, recent searches, sort tiles, addresses and the A/B
 * experiment store) in one SharedPreferences file behind static methods. Reads go through
 * getPreferences(), and writes go through getEditor() followed by apply(); clearAbTestStore is the
 * one method here that uses commit() instead. Structured values are stored as JSON strings, so
 * methods such as putSize, saveSearchParameters and saveSortingTile read the string, parse it,
 * change it and write the whole value back. Both handles come from HsApplication's dbHelper, so
 * the application instance must exist before any method here runs.
 */
package in.zennobex.android.db;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import in.zennobex.android.abtest.ExperimentStore;
import in.zennobex.android.api.model.AllAddressItem;
import in.zennobex.android.api.model.AwsInfo;
import in.zennobex.android.api.model.SearchParameters;
import in.zennobex.android.api.response.AddressResponse;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.model.AgeGroup;
import in.zennobex.android.model.SortingTile;
import in.zennobex.android.util.AppLogger;
import in.zennobex.android.util.Util;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import in.zennobex.android.common.util.GsonProvider;


import com.google.gson.reflect.TypeToken;

/**
 * Every member is static, and the class keeps no instance state; the only in-memory state is the
 * setIsUpdatedValue flag.
 */
public class AppRecordData {

    /**
     * Preference key names. Values already on a device are stored under these exact strings, so
     * changing a string makes the earlier value unreadable through these methods.
     */
    private static final String UTM_GENDER = "utm_gender";
    private static final String ACCOUNT = "account";
    private static final String ENVIRONMENT = "environment";
    private static final String USER_TYPE = "userType";
    private static final String USER_GENDER = "gender";
    private static final String USERNAME = "username";
    private static final String UTM_CONTENT = "utm_content";
    private static final String ATTRIBUTION_DATA = "attribution_data";
    private static final String ATTRIBUTION_DATA_FOR_SCROLL = "attribution_data_for_scroll";
    private static final String HOMEPAGE_COACHMARK_COLLAPSED_VIEW = "coachmark_collapsed";
    private static final String HOMEPAGE_COACHMARK_EXPANDED_VIEW = "coachmark_expanded";
    private static final String HOMEPAGE_SORTUSED_TIMESTAMP = "coachmark_sortused_timestamp";
    private static final String HOMEPAGE_COACHMARK_TIMESTAMP = "coachmark_timestamp";
    private static final String HOMEPAGE_SEARCH_NUDGE_TIMESTAMP = "search_nudge_timestamp";
    private static final String DEVICE_PROFILE = "deviceProfile";
    private static final String SIZES_MAP = "SIZES";
    private static final String PUSH_ENABLED = "push_enabled";
    private static final String NOTIFICATION_SHOWN = "notificationShown";
    private static final String INSTALL_REFERRER_CALLED = "installReferrerCalled";
    private static final String WRITE_PERMISSION_GRANTED = "write_permission_granted";
    private static final String DEPARTMENT_DATA = "departmentData";

    private static final String IS_NEW_VISITOR = "isNewVisitor";
    private static final String IS_UPDATED = "is_updated";
    private static final String IS_REGISTERED = "is_registered";
    private static final String FIRST_NAME = "firstName";
    private static final String LAST_NAME = "lastName";
    private static final String PHONE = "phone";

    private static final String LAST_FEATURE_CARD_ID = "LAST_FEATURE_CARD_ID";
    private static final String LAST_USER_CARD = "last_used_card";

    private static final String HOME_PAGE_SKIN = "homepage_skin";
    private static final String DEEPLINK = "deeplink";
    private static final String APP_LINK_DATA = "app_link_data";
    private static final String UTM_PROMO = "utm_promo";
    private static final String SELECTED_SORT_OPTIONS = "selectedSortOptions";
    private static final String UTM_PRODUCT = "utm_product";
    private static final String UTM_SECTION = "utm_section";
    private static final String UTM_MEDIUM = "utm_medium";
    private static final String UTM_SOURCE = "utm_source";
    private static final String UTM_CAMPAIGN = "utm_campaign";
    private static final String UTM_REFERRER_INFO = "utm_referrer_info";
    private static final String SESSION_ID = "sessionId";

    private static final String MOBILE_NUMBER_AND_STATUS = "mobile_number_and_status";
    private static final String ADDRESS_TYPE_FOR_PAYPAL = "addressTypeForPaypal";
    private static final String ROOTED = "rooted";
    private static final String TIME_STAMP = "time_stamp";
    private static final String IS_ORDER_PAID = "IsOrderPaid";
    private static final String CUSTOM_TILES = "customTileId";
    private static final String IS_SEARCH_CLICKED = "IsSearchClicked";
    private static final String AWSINFO = "awsInfo";
    private static final String START_SESSION_ID = "startSessionId";
    private static final String VERSION_CODE = "hsVersionCode";
    private static final String VERSION_NAME = "hsVersionName";
    private static final String ORDER_BAR_CODE_FOR_PAYPAL = "orderBarCodeForPayPal";
    private static final String ORDER_ID_FOR_PAYPAL = "orderIdForPayPal";
    private static final String CANCEL_FROM_PAYPAL = "cancelFromPayPal";

    private static final String USERID = "userId";
    private static final String INSTALL_ID = "installId";
    private static final String UUID = "UUID";
    private static final String PERSISTENT_TICKET = "persistentTicket";
    private static final String USER_PROFILE_PHOTO = "userProfilePhoto";

    private static final String FB_AVAILABLE = "is_fb_available";
    private static final String WA_AVAILABLE = "WA_AVAILABLE";
    private static final String MY_AVAILABLE = "MY_AVAILABLE";
    private static final String FC_AVAILABLE = "FC_AVAILABLE";

    private static final String IS_DEVICE_TOKEN_SENT = "isDeviceTokenSent";
    private static final String IS_DEVICE_PROFILE_SET = "isDeviceProfileSet";

    private static final String APPLICATION_OPEN_STATUS = "application_open_status";


    private static final String REQUEST_CODE = "REQUEST_CODE";

    private static final String MOBILE_STATUS = "MOBILE_STATUS";
    private static final String SENT_MOBILE_STATUS = "SENT_MOBILE_STATUS";

    private static final String USER_NUDGE_DATA = "userNudgeData";

    private static final String FIRST_SCREEN = "first_screen";

    private static final String RESOURCE_JSON = "resource_json";
    private static final String FIRST_CALL_TO_GET_SEARCH_RESOURCES = "first_call_to_get_search_resources";
    private static final String SEGMENT_USER_TYPE = "segment_user_type";
    private static final String ATC_USER_TYPE = "atc_user_type";
    private static final String CHECKOUT_FLOW_USER_TYPE = "checkout_flow_user_type";
    private static final String GCM_TOKEN = "GCM_TOKEN";
    private static final String AB_TEST_FIRST_CALL_TRIGGER = "ab_test_first_call_trigger";
    private static final String AB_TEST_FIRST_CALL_REQUEST_SENT = "ab_test_first_call_request_sent";


    private static final String USER_ADDRESS_SELECTED = "user_address_selected";
    private static final String USER_ADDRESSES_NEW = "user_addresses_new";
    private static final String INSTANT_CHECKOUT_VARIANT = "instantCheckoutVariant";

    /**
     * setAbTestStore, getAbTestStore and clearAbTestStore all use this one key, so the serialized
     * ExperimentStore is written, read and cleared under the same name.
     */
    private static final String AB_TEST_STORE = "AB_TEST_STORE_NEW";
    private static final String USERS_ON_1_3_AND_HIGHER = "usersOn1_3AndHigher";

    private static final String CLOSE_MESSAGE_TIME = "close_message_time";
    private static final String CLOSE_MESSAGE_ID = "close_message_id";
    private static final String SMS_PERMISSION_DENIED = "SMS_PERMISSION_DENIED";
    private static final String STORAGE_PERMISSION_DENIED = "STORAGE_PERMISSION_DENIED";

    private static final String REFUND_MODES = "refund_modes";
    private static final String CANCELLATION_REASONS = "cancellation_reasons";

    private static final String FIRST_INSTALL_STATUS = "first_install_status";

    private static final String HAS_INSTALL = "hasInstall";
    private static final String HAS_GUEST_DATA = "HAS_GUEST_DATA";
    private static final String IS_LOGIN = "isLogin";


    private static final String SESSION_COUNT = "sessionCount";
    private static final String HEADER_FIRST_CALL = "header_first_call";
    private static final String COACHMARK_SHOWN_COUNT = "coachmark_count";
    private static final String CATEGORIES_COACH_MARK_STATE = "categoriesCoachMarkState";
    private static final String SEARCH_COACH_MARK_STATE = "searchCoachMarkState";
    private static final String SORTING_COACH_MARK_STATE = "sortingCoachMarkState";
    private static final String OLD_COOKIES = "old_cookies";

    private static final String APP_LAUNCH_COUNT = "app_launch_count";

    private static final String SEARCH_SAVED_KEYWORDS_MAP = "searchSavedKeywordsList";

    private static final String LAST_VISIT_DATE = "lastVisitDate";
    private static final String DAYS_SINCE_LAST_VISIT = "daysSinceLastVisit";
    private static final String CURRENT_USER_TYPE = "current_user_type";
    private static final String SHOULD_REFRESH_HOMEPAGE = "SHOULD_REFRESH_HOMEPAGE";
    private static final String HOME_ACTIVITY_START_TIME = "homeActivityStartTime";
    private static final String HELP_CENTER_LINK = "help_center_link";
    private static final String CONTACT_US_LINK = "contact_us_link";
    private static final String SPECIAL_PAGE_EXTRA_INTENT = "special_page_extra_intent";
    private static final String REFRESH_HOMEPAGE = "refreshHomePage";

    /**
     * Static, so it lasts only for the life of the process; a new process starts it at false, and
     * setUpdated will store a value again.
     */
    private static boolean setIsUpdatedValue = false;

    public static synchronized String getSegmentUserType() {
        // Returns null when no segment type has been stored.
        return getPreferences().getString(SEGMENT_USER_TYPE, null);
    }

    /**
     * A true flag stores utmMedium; a false flag removes the key and ignores the argument. The
     * other UTM setters, setAppLinkData and setDeeplink follow the same store-or-remove shape.
     */
    public static void setUtmMedium(String utmMedium, boolean onlyForThisSession) {
        if (onlyForThisSession) {
            getEditor().putString(UTM_MEDIUM, utmMedium);
        } else {
            getEditor().remove(UTM_MEDIUM);
        }
        getEditor().apply();
    }

    public static int getUserAddressSelected() {
        // -1 is the default when nothing has been stored, which keeps "no selection" distinct from
        // index 0.
        return getPreferences().getInt(USER_ADDRESS_SELECTED, -1);
    }

    public static void setUtmProduct(String utmProduct, boolean onlyForThisSession) {
        if (onlyForThisSession) {
            getEditor().putString(UTM_PRODUCT, utmProduct);
        } else {
            getEditor().remove(UTM_PRODUCT);
        }
        getEditor().apply();
    }

    public static LinkedList<SortingTile> getSelectedSortOptions() {
        String result = getPreferences().getString(SELECTED_SORT_OPTIONS, null);
        // A missing key gives a new empty list instead of null.
        if (result != null) {
            // Parsed with a plain new Gson instead of getGson(); saveSortingTile writes with a
            // plain new Gson as well, so the reader and the writer use the same settings.
            return new Gson().fromJson(result, new TypeToken<LinkedList<SortingTile>>() {
            }.getType());
        }
        return new LinkedList<>();
    }

    public static void setUtmPromo(String utmPromo, boolean onlyForThisSession) {
        if (onlyForThisSession) {
            getEditor().putString(UTM_PROMO, utmPromo);
        } else {
            getEditor().remove(UTM_PROMO);
        }
        getEditor().apply();
    }

    public static int getSessionCount() {
        // Returns 0 when no count has been stored.
        return getPreferences().getInt(SESSION_COUNT, 0);
    }

    public static void setUtmSection(String utmSection, boolean onlyForThisSession) {
        if (onlyForThisSession) {
            getEditor().putString(UTM_SECTION, utmSection);
        } else {
            getEditor().remove(UTM_SECTION);
        }
        getEditor().apply();
    }

    public static String getSessionId() {
        return getPreferences().getString(SESSION_ID, null);
    }

    public static void setUtmSource(String utmSource, boolean onlyForThisSession) {
        if (onlyForThisSession) {
            getEditor().putString(UTM_SOURCE, utmSource);
        } else {
            getEditor().remove(UTM_SOURCE);
        }
        getEditor().apply();
    }

    /**
     * The lock is held only while the SharedPreferences is fetched from HsApplication's dbHelper.
     * Reads that callers make on the returned object happen outside this class lock.
     */
    public static synchronized SharedPreferences getPreferences() {
        return HsApplication.getInstance().dbHelper.getSharedPreferences();
    }

    public static Map<String, Object> getSpecialPageExtraIntent() {
        Map<String, Object> specialPageExtraIntentMap = null;
        try {
            // The "{}" default makes a missing key parse to an empty map instead of going down the
            // failure path.
            String specialPageExtraString = getPreferences().getString(SPECIAL_PAGE_EXTRA_INTENT, "{}");
            specialPageExtraIntentMap = GsonProvider.getInstance().getGson().fromJson(specialPageExtraString, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            specialPageExtraIntentMap = new HashMap<>();
            AppLogger.logException(e);
        }
        return specialPageExtraIntentMap;

    }

    public static String getTimeStamp() {
        // Defaults to an empty string, while getUserType and getUtmGender default to null.
        return getPreferences().getString(TIME_STAMP, "");

    }


    public static String getUserId() {
        // An empty default. saveSearchParameters and getSearchSavedKeywords also use this value as
        // the key into the saved-search map.
        return getPreferences().getString(USERID, "");
    }

    public static String getUserType() {
        return getPreferences().getString(USER_TYPE, null);
    }

    public static String getUtmGender() {
        return getPreferences().getString(UTM_GENDER, null);
    }

    public static String getUtmReferrerInfo() {
        return getPreferences().getString(UTM_REFERRER_INFO, "");
    }

    public static synchronized boolean isHasGuestData() {
        return getPreferences().getBoolean(HAS_GUEST_DATA, false);
    }

    public static boolean isCategoriesCoachMarkState() {
        return getPreferences().getBoolean(CATEGORIES_COACH_MARK_STATE, false);
    }

    public static boolean isDeviceProfileSet() {
        // Reads its key through a literal that matches IS_DEVICE_PROFILE_SET, so the literal and
        // the constant must change together.
        return getPreferences().getBoolean("isDeviceProfileSet", false);
    }

    public static boolean isHeaderFirstCall() {
        // Defaults to true, so the value reads as true until false is stored under this key.
        return getPreferences().getBoolean(HEADER_FIRST_CALL, true);
    }

    public static boolean isSmsPermissionDenied() {
        return getPreferences().getBoolean(SMS_PERMISSION_DENIED, false);
    }

    public static boolean isSearchCoachMarkState() {
        return getPreferences().getBoolean(SEARCH_COACH_MARK_STATE, false);
    }

    /**
     * A size is recorded for this brand and category when a key starts with "brandId-categoryId-",
     * e.g. "12-34-5-99" from putSize. Null, blank or whitespace-only ids, a missing map and an
     * empty map all give false.
     */
    public static boolean isSizeAvailable(String brandId, String categoryId) {
        boolean flag = false;
        if (brandId == null || brandId.trim().length() <= 0 ||
                categoryId == null || categoryId.trim().length() <= 0)
            return flag;
        String mapString = getPreferences().getString(SIZES_MAP, null);
        if (mapString == null || mapString.trim().length() <= 0)
            return flag;
        Map<String, String> sizesMap = getGson().fromJson(mapString, new TypeToken<Map<String, String>>() {
        }.getType());
        if (sizesMap.size() <= 0)
            return flag;

        // The scan goes through every key and never sets the flag back to false, so one match is
        // enough.
        for (String key : sizesMap.keySet()) {
            // The trailing dash stops a partial id from matching. For example, brandId "1" with
            // categoryId "2" gives the prefix "1-2-", which does not match "12-34-5-99" or
            // "1-23-5-99".
            if (key.startsWith(brandId + "-" + categoryId + "-"))
                flag = true;
        }
        return flag;

    }

    public static void setShouldRefreshHomepage(boolean shouldRefreshHomepage) {
        // The put and apply are chained on the one editor returned by this getEditor() call.
        getEditor().putBoolean(SHOULD_REFRESH_HOMEPAGE, shouldRefreshHomepage).apply();
    }

    public static void clearUserAddresses() {
        // Only the stored address list is removed; the index under USER_ADDRESS_SELECTED is kept.
        getEditor().remove(USER_ADDRESSES_NEW);
        getEditor().apply();
    }

    public static void setAtcUserType(String atcUserType) {
        getEditor().putString(ATC_USER_TYPE, atcUserType).apply();

    }

    public static synchronized void setAbTestStore(ExperimentStore aBTestStore) {
        // Serialized with the shared Gson from getGson(), which getAbTestStore also uses to read
        // the value back.
        String abTestStoreString = getGson().toJson(aBTestStore);
        getEditor().putString(AB_TEST_STORE, abTestStoreString);
        getEditor().apply();
    }

    public static synchronized void setAddressTypeForPaypal(String addressTypeForPaypal) {
        getEditor().putString(ADDRESS_TYPE_FOR_PAYPAL, addressTypeForPaypal).apply();
    }

    public static void setAppLinkData(String appLinkData, boolean setPersistently) {
        // A true flag stores appLinkData; a false flag removes the key and ignores the argument.
        if (setPersistently) {
            getEditor().putString(APP_LINK_DATA, appLinkData);
        } else {
            getEditor().remove(APP_LINK_DATA);
        }
        getEditor().apply();
    }

    public static void setApplicationOpenStatus(boolean temp) {
        getEditor().putBoolean(APPLICATION_OPEN_STATUS, temp).apply();
    }


    public static void putSize(String brandId, String categoryId, String rootCategoryId, String productId, String size) {
        // Only brandId, categoryId and size are checked. A null rootCategoryId or productId is
        // joined into the key as the text "null", for example "12-34-null-null".
        if (brandId == null || brandId.trim().length() <= 0 ||
                categoryId == null || categoryId.trim().length() <= 0 ||
                size == null || size.trim().length() <= 0)
            return;
        String mapString = getPreferences().getString(SIZES_MAP, null);
        // Starts as an empty map when nothing is stored yet, so the first size saved creates the
        // map.
        Map<String, String> sizesMap = new HashMap<>();
        if (mapString != null && mapString.trim().length() > 0) {
            sizesMap = getGson().fromJson(mapString, new TypeToken<Map<String, String>>() {
            }.getType());
        }
        // The key is "brand-category-root-product". For example, ("12","34","5","99","M") stores
        // "12-34-5-99" → "M", and saving the same four ids again overwrites the earlier size.
        sizesMap.put(brandId + "-" + categoryId + "-" + rootCategoryId + "-" + productId, size);
        // The whole map is serialized again and written back as one string.
        String newMapString = getGson().toJson(sizesMap);
        getEditor().putString(SIZES_MAP, newMapString);
        getEditor().apply();
    }

    public static synchronized void setCancelFromPayPal(boolean cancelFromPayPal) {
        getEditor().putBoolean(CANCEL_FROM_PAYPAL, cancelFromPayPal).apply();
    }

    public static void saveSearchParameters(SearchParameters aNewSearchParameter) {
        // The empty default sends a first-ever save into the first branch.
        String previousSavedResults = getPreferences().getString(SEARCH_SAVED_KEYWORDS_MAP, "");

        Map<String, List<SearchParameters>> userSearchParameterMap;
        List<SearchParameters> listOfSearchParameters;
        // On the first save there is no duplicate check, and the map gets a one-item list.
        if (TextUtils.isEmpty(previousSavedResults)) {
            userSearchParameterMap = new HashMap<>();
            listOfSearchParameters = new ArrayList<>();
            listOfSearchParameters.add(aNewSearchParameter);
        } else {
            Type type = new TypeToken<Map<String, List<SearchParameters>>>() {
            }.getType();
            userSearchParameterMap = getGson().fromJson(previousSavedResults, type);

            // Looks up only the current user's list; lists stored under other user ids stay in the
            // map unchanged.
            listOfSearchParameters = userSearchParameterMap.get(getUserId());

            // A user with no saved searches yet starts with an empty list.
            if (listOfSearchParameters == null) {
                listOfSearchParameters = new ArrayList<>();
            }


            boolean shouldAddNewSearch = true;
            for (SearchParameters searchPrams : listOfSearchParameters) {
                // Names are compared without case, so "Shoes" and "shoes" count as the same
                // search.
                if (searchPrams.name.toLowerCase().equals(aNewSearchParameter.name.toLowerCase())) {
                    shouldAddNewSearch = false;
                    break;
                }
            }

            if (shouldAddNewSearch) {
                // Keeps at most five recent searches, dropping the oldest
                if (listOfSearchParameters.size() == 5) {
                    // New searches are added at the end, so index 0 is the oldest. For example,
                    // [a,b,c,d,e] plus f becomes [b,c,d,e,f].
                    listOfSearchParameters.remove(0);
                    listOfSearchParameters.add(aNewSearchParameter);
                } else {
                    listOfSearchParameters.add(aNewSearchParameter);
                }
            } else {
                // A repeated name returns without writing, so the existing entry keeps its place
                // and is not moved to the newest slot.
                return;
            }
        }

        // With no user id, the list is filed under the empty key, which is the value getUserId()
        // returns by default, so getSearchSavedKeywords looks up the same key.
        if (!TextUtils.isEmpty(getUserId())) {
            userSearchParameterMap.put(getUserId(), listOfSearchParameters);
        } else {
            userSearchParameterMap.put("", listOfSearchParameters);
        }
        // The whole map, with every user's list, is rewritten as one JSON string.
        String previousSortedResults = getGson().toJson(userSearchParameterMap);
        getEditor().putString(SEARCH_SAVED_KEYWORDS_MAP, previousSortedResults).apply();

    }


    public static void setAttributionData(String attributionData) {
        getEditor().putString(ATTRIBUTION_DATA, attributionData).apply();
    }

    public static synchronized void clearAbTestStore() {
        // commit() writes synchronously and blocks the calling thread until the write ends, unlike
        // the apply() calls elsewhere; its boolean result is not used.
        getEditor().remove(AB_TEST_STORE).commit();

    }

    public static void setDeviceProfile(String result) {
        getEditor().putString(DEVICE_PROFILE, result).apply();
    }

    public static void clearGcmToken() {
        // Removes the token only when a non-empty one is stored; otherwise no editor call is made.
        if (!TextUtils.isEmpty(getGcmToken())) {
            getEditor().remove(GCM_TOKEN);
            getEditor().apply();
        }
    }

    public static synchronized void setHasGuestData(boolean hasGuestData) {
        getEditor().putBoolean(HAS_GUEST_DATA, hasGuestData);
        getEditor().apply();
    }

    public static String getAtcUserType() {
        return getPreferences().getString(ATC_USER_TYPE, null);
    }

    public static void setDeviceTokenSent(boolean isDeviceTokenSent2) {
        getEditor().putBoolean(IS_DEVICE_TOKEN_SENT, isDeviceTokenSent2).apply();
    }


    public static synchronized ExperimentStore getAbTestStore() {
        String abTestStoreString = getPreferences().getString(AB_TEST_STORE, null);

        // isEmpty covers both a missing key (null) and an empty string, and both give null.
        if (!TextUtils.isEmpty(abTestStoreString)) {
            return getGson().fromJson(abTestStoreString, ExperimentStore.class);
        } else {
            return null;
        }
    }

    public static void setFirstInstallStatus(boolean temp) {
        getEditor().putBoolean(FIRST_INSTALL_STATUS, temp).apply();
    }


    public static synchronized String getAddressTypeForPaypal() {
        return getPreferences().getString(ADDRESS_TYPE_FOR_PAYPAL, null);
    }

    public static void setNewVisitor(boolean isNewVisitor) {
        getEditor().putBoolean(IS_NEW_VISITOR, isNewVisitor).apply();
    }

    public static String getAppLinkData() {
        return getPreferences().getString(APP_LINK_DATA, null);
    }

    public static void setOrderPaid(Boolean isOrderPaid) {
        // putBoolean takes a primitive, so a null isOrderPaid throws a NullPointerException when
        // it is unboxed.
        getEditor().putBoolean(IS_ORDER_PAID, isOrderPaid);
        getEditor().apply();
    }

    public static AwsInfo getAwsInfo() {
        // The contains check means a missing key returns null without calling Gson.
        if (getPreferences().contains(AWSINFO)) {
            return getGson().fromJson(getPreferences().getString(AWSINFO, ""), AwsInfo.class);
        }
        return null;
    }

    public static void setUpdated(boolean isUpdated) {
        // Only the first value given in this process is stored
        if (!setIsUpdatedValue) {
            getEditor().putBoolean(IS_UPDATED, isUpdated);
            setIsUpdatedValue = true;
        }
        // apply() runs on every call, even when the flag has already skipped the put.
        getEditor().apply();
    }

    public static synchronized String getCheckoutFlowUserType() {
        return getPreferences().getString(CHECKOUT_FLOW_USER_TYPE, null);
    }

    public static void setMobileNumberAndStatus(String mobileNumberAndStatus) {
        getEditor().putString(MOBILE_NUMBER_AND_STATUS, mobileNumberAndStatus).apply();
    }

    public static String getDeeplink() {
        return getPreferences().getString(DEEPLINK, null);
    }

    public static synchronized void setMobileStatus(String mobileStatus) {
        getEditor().putString(MOBILE_STATUS, mobileStatus);
        getEditor().apply();
    }

    public static String getStringValue(String key) {
        // Reads any key as a string and returns null when it is absent. SharedPreferences throws
        // ClassCastException if the key holds a value of another type.
        return getPreferences().getString(key, null);
    }


    public static void setUserAddresses(AddressResponse addressResponse) {
        // Stores the whole response, while getUserAddresses returns only its allAddressItems.
        String addressString = getGson().toJson(addressResponse);
        getEditor().putString(USER_ADDRESSES_NEW, addressString).apply();
    }

    public static String getDeviceProfile() {
        // Falls back to "normal" both when no preferences object is available and when the key is
        // missing.
        if (getPreferences() != null) {
            return getPreferences().getString(DEVICE_PROFILE, "normal");
        }
        return "normal";
    }

    public static void setNotificationShown(boolean notificationShown) {
        getEditor().putBoolean(NOTIFICATION_SHOWN, notificationShown).apply();
    }

    public static synchronized SharedPreferences.Editor getEditor() {
        // As with getPreferences, the class lock covers only fetching the editor and not the
        // writes that callers make with it.
        return HsApplication.getInstance().dbHelper.getEditor();
    }

    public static synchronized void setOrderBarCodeForPayPal(String orderBarCodeForPayPal) {
        getEditor().putString(ORDER_BAR_CODE_FOR_PAYPAL, orderBarCodeForPayPal).apply();
    }

    public static String getEnvironment() {
        return getPreferences().getString(ENVIRONMENT, null);
    }

    public static synchronized void setOrderIdForPayPal(long orderIdForPayPal) {
        // Stored as a long; getOrderIdForPayPal returns 0 when nothing is stored.
        getEditor().putLong(ORDER_ID_FOR_PAYPAL, orderIdForPayPal).apply();
    }

    public static synchronized Gson getGson() {
        // Most JSON in this class goes through this shared instance; the sort-tile list is the
        // exception and uses a plain new Gson.
        return GsonProvider.getInstance().getGson();
    }

    public static void setRequestCode(int requestCode) {
        getEditor().putInt(REQUEST_CODE, requestCode);
        getEditor().apply();
    }

    public static String getInstallId() {
        return getPreferences().getString(INSTALL_ID, null);
    }

    public static void setSmsPermissionDenied(boolean isDenied) {
        getEditor().putBoolean(SMS_PERMISSION_DENIED, isDenied).apply();
    }

    public static List<SearchParameters> getSearchSavedKeywords() {
        String previousResults = getPreferences().getString(SEARCH_SAVED_KEYWORDS_MAP, "");

        // A missing or empty value means nothing has been saved yet, so an empty list is returned.
        if (TextUtils.isEmpty(previousResults)) {
            return new ArrayList<>();
        }

        Type type = new TypeToken<Map<String, List<SearchParameters>>>() {
        }.getType();
        Map<String, List<SearchParameters>> userSearchParameterMap = getGson().fromJson(previousResults, type);

        // Only the current user's list is returned; lists stored under other ids are ignored.
        List<SearchParameters> listOfSearchParameters = userSearchParameterMap.get(getUserId());
        List<SearchParameters> renamedSearchParameters = new ArrayList<>();
        if (listOfSearchParameters != null) {
            for (SearchParameters searchParameter : listOfSearchParameters) {
                // Null entries are kept in the result as null and are not changed.
                if (searchParameter != null) {
                    searchParameter.isRecentSearch = true;
                    // Marks each entry as a recent search and uses name when displayName is empty.
                    // Only the freshly parsed objects change, and nothing is written back.
                    searchParameter.displayName = TextUtils.isEmpty(searchParameter.displayName) ? searchParameter.name : searchParameter.displayName;
                }
                renamedSearchParameters.add(searchParameter);
            }
            // saveSearchParameters appends the newest search last, so reversing puts it first. For
            // example, a stored [b,c,d,e,f] comes back as [f,e,d,c,b].
            Collections.reverse(renamedSearchParameters);
            return renamedSearchParameters;
        } else {
            return new ArrayList<>();
        }
    }

    public static synchronized void setSegmentUserType(String segmentUserType) {
        getEditor().putString(SEGMENT_USER_TYPE, segmentUserType);
        getEditor().apply();
    }

    public static String getMobileNumberAndStatus() {
        return getPreferences().getString(MOBILE_NUMBER_AND_STATUS, null);
    }

    public static void setUserAddressSelected(int userAddressSelected) {
        getEditor().putInt(USER_ADDRESS_SELECTED, userAddressSelected);
        getEditor().apply();
    }

    public static synchronized String getMobileStatus() {
        return getPreferences().getString(MOBILE_STATUS, null);
    }


    public static void saveSortingTile(SortingTile param, AgeGroup ageGroup) {
        // An empty list when nothing is stored yet.
        LinkedList<SortingTile> selectedSortOptions = getSelectedSortOptions();
        // Guards against the parse returning null.
        if (selectedSortOptions != null) {
            // Changes the caller's tile: its ageGroups is left holding only ageGroup, or nothing
            // when ageGroup is null.
            param.ageGroups.clear();
            if (ageGroup != null) {
                param.ageGroups.add(ageGroup);
            }
            // Drops the oldest tile once the list holds more than two, so after the offer it holds
            // at most three. For example, [A,B,C] plus D becomes [B,C,D].
            if (selectedSortOptions.size() > 2) {
                selectedSortOptions.poll();
            }
            boolean shouldAddToSortingList = false;
            String query = Util.pendingSearchText;
            // Skip the tile when it repeats the last one with the same age group
            if (selectedSortOptions.size() > 0
                    && selectedSortOptions.get(selectedSortOptions.size() - 1) != null
                    && selectedSortOptions.get(selectedSortOptions.size() - 1).name.equalsIgnoreCase(param.name)) {
                AgeGroup prevAgeGroup = (selectedSortOptions.get(selectedSortOptions.size() - 1)).getSelectedAgeGroup();
                AgeGroup newAgeGroup = param.getSelectedAgeGroup();
                // A name that matches the last tile counts as a repeat when both age groups are
                // null or the two are equal. The same name with a different age group is still
                // added.
                if ((prevAgeGroup == null) && (newAgeGroup == null)) {
                    shouldAddToSortingList = true;
                } else if (prevAgeGroup != null && prevAgeGroup.equals(newAgeGroup)) {
                    shouldAddToSortingList = true;
                } else {
                    shouldAddToSortingList = false;
                }
            }
            // The flag being true means the tile is a repeat, so it is not added.
            if (!shouldAddToSortingList) {
                selectedSortOptions.offer(param);
            }
            // Written with a plain new Gson, the same kind getSelectedSortOptions reads with.
            getEditor().putString(AppRecordData.SELECTED_SORT_OPTIONS, new Gson().toJson(selectedSortOptions));
            getEditor().apply();
        }
    }

    public static List<AllAddressItem> getUserAddresses() {
        String addressResponse = getPreferences().getString(USER_ADDRESSES_NEW, null);
        // A null or empty stored value gives an empty list.
        if (TextUtils.isEmpty(addressResponse)) {
            return new ArrayList<>();
        }
        AddressResponse addresses = getGson().fromJson(addressResponse, AddressResponse.class);
        // A null parse result or a null allAddressItems also gives an empty list instead of null.
        return addresses != null && addresses.allAddressItems != null ? addresses.allAddressItems : new ArrayList<>();
    }

    public static synchronized void setSentMobileStatus(boolean sentMobileStatus) {
        getEditor().putBoolean(SENT_MOBILE_STATUS, sentMobileStatus);
        getEditor().apply();
    }

    public static synchronized String getOrderBarCodeForPayPal() {
        return getPreferences().getString(ORDER_BAR_CODE_FOR_PAYPAL, null);
    }

    public static void setSpecialPageExtraIntent(Map<String, Object> specialPageExtraIntentMap) {

        // The map is serialized before the old value is removed.
        String specialPageExtraIntentString = GsonProvider.getInstance().getGson().toJson(specialPageExtraIntentMap);
        // The removal is applied first and the put is applied afterwards, so the key ends up
        // holding the new JSON.
        getEditor().remove(SPECIAL_PAGE_EXTRA_INTENT).apply();
        getEditor().putString(SPECIAL_PAGE_EXTRA_INTENT, specialPageExtraIntentString);
        getEditor().apply();
    }

    public static synchronized long getOrderIdForPayPal() {
        // Returns 0 when no order id has been stored.
        return getPreferences().getLong(ORDER_ID_FOR_PAYPAL, 0);
    }

    public static void setStoragePermissionDenied(boolean isDenied) {
        getEditor().putBoolean(STORAGE_PERMISSION_DENIED, isDenied).apply();
    }

    public static String getPersistentTicket() {
        return getPreferences().getString(PERSISTENT_TICKET, null);
    }

    public static void setDeeplink(String deeplink, boolean setPersistentUtm) {
        // A true flag stores deeplink; a false flag removes the key and ignores the argument.
        if (setPersistentUtm) {
            getEditor().putString(DEEPLINK, deeplink);
        } else {
            getEditor().remove(DEEPLINK);
        }
        getEditor().apply();
    }

    /**
     * Looks up the key putSize wrote for this brand, category and product, "brandId-categoryId-
     * rootCategoryId-productId", e.g. "12-34-5-99". It returns null for blank ids, a missing or
     * empty map, or a missing key.
     */
    public static String getSizeValue(String brandId, String categoryId, String productId) {
        String sizeValue = null;
        if (brandId == null || brandId.trim().length() <= 0 ||
                categoryId == null || categoryId.trim().length() <= 0)
            return sizeValue;
        String mapString = getPreferences().getString(SIZES_MAP, null);
        if (mapString == null || mapString.trim().length() <= 0)
            return sizeValue;
        Map<String, String> sizesMap = getGson().fromJson(mapString, new TypeToken<Map<String, String>>() {
        }.getType());
        if (sizesMap.size() <= 0)
            return sizeValue;
        for (Map.Entry<String, String> entry : sizesMap.entrySet()) {
            // The key must start with "brand-category-" and end with "-productId", and any
            // rootCategoryId in between matches. For example, ("12","34","99") finds "12-34-5-99".
            // When several keys match, the last one in the map's iteration order wins. A null
            // productId becomes "-null" and matches keys putSize built from a null productId.
            if (entry.getKey().startsWith(brandId + "-" + categoryId + "-") && entry.getKey().endsWith("-" + productId))
                sizeValue = entry.getValue();
        }
        return sizeValue;
    }

    public static void setUtmCampaign(String utmCampaign, boolean onlyForThisSession) {
        // Same store-or-remove pattern as setUtmMedium.
        if (onlyForThisSession) {
            getEditor().putString(UTM_CAMPAIGN, utmCampaign);
        } else {
            getEditor().remove(UTM_CAMPAIGN);
        }
        getEditor().apply();
    }

    public static String getGcmToken() {
        // Returns null when no token has been stored or after clearGcmToken has removed it.
        return getPreferences().getString(GCM_TOKEN, null);
    }

    public static void setUtmContent(String utmContent, boolean onlyForThisSession) {
        // Same store-or-remove pattern as setUtmMedium.
        if (onlyForThisSession) {
            getEditor().putString(UTM_CONTENT, utmContent);
        } else {
            getEditor().remove(UTM_CONTENT);
        }
        getEditor().apply();
    }
}
