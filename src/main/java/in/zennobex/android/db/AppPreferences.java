/*
 * Wraps the app's SharedPreferences, reached through the HsApplication instance's dbHelper, as
 * static getters and setters over fixed string keys. Each value is either a primitive or string,
 * or an object turned into JSON with Gson: experiment store, address response, recent sort
 * options, a sizes map and an extras map. Getters fall back to a default when the key is absent:
 * null, false, 0, -1, "normal", or an empty list or map. Writes go out with apply(), except
 * clearAbTestStore, which uses commit(). Methods marked synchronized lock the class object, and
 * the unmarked ones take no lock.
 */
package in.zennobex.android.db;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import in.zennobex.android.abtest.ExperimentStore;
import in.zennobex.android.api.model.AllAddressItem;
import in.zennobex.android.api.response.AddressResponse;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.domain.model.extras.AwsInfo;
import in.zennobex.android.model.AgeGroup;
import in.zennobex.android.model.SortingTile;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class AppPreferences
{

    /**
     * These texts are the names the values are stored under on the device, so changing one makes
     * existing installs read the default instead of their saved value.
     */
    private static final String APP_LAUNCH_COUNT = "app_launch_count";
    private static final String USER_TYPE = "userType";
    private static final String SEGMENT_USER_TYPE = "segment_user_type";
    private static final String AB_TEST_FIRST_CALL_TRIGGER = "ab_test_first_call_trigger";
    private static final String AB_TEST_FIRST_CALL_REQUEST_SENT = "ab_test_first_call_request_sent";
    private static final String CURRENT_USER_TYPE = "current_user_type";
    private static final String CUSTOMER_CARE_CONTACT = "CUSTOMER_CARE_CONTACT";
    private static final String APP_LINK_DATA = "app_link_data";
    private static final String INSTALL_ID = "installId";
    private static final String HAS_INSTALL = "hasInstall";
    private static final String INSTALL_REFERRER_CALLED = "installReferrerCalled";
    private static final String DEVICE_PROFILE = "deviceProfile";
    private static final String IS_NEW_VISITOR = "isNewVisitor";
    private static final String IS_SEARCH_CLICKED = "IsSearchClicked";
    private static final String OLD_COOKIES = "old_cookies";
    private static final String IS_LOGIN = "isLogin";
    private static final String ACCOUNT = "account";
    private static final String PERSISTENT_TICKET = "persistentTicket";
    private static final String IS_ORDER_PAID = "IsOrderPaid";
    private static final String DEPARTMENT_DATA = "departmentData";
    private static final String N7_HUMAN_DETECTOR_TOKEN_TIMEOUT = "N7_HUMAN_DETECTOR_TOKEN_TIMEOUT";
    private static final String AWSINFO = "awsInfo";
    private static final String MOBILE_STATUS = "MOBILE_STATUS";
    private static final String MY_AVAILABLE = "MY_AVAILABLE";
    private static final String FC_AVAILABLE = "FC_AVAILABLE";
    private static final String WA_AVAILABLE = "WA_AVAILABLE";
    private static final String FB_AVAILABLE = "is_fb_available";
    private static final String SENT_MOBILE_STATUS = "SENT_MOBILE_STATUS";
    private static final String ORDER_BAR_CODE_FOR_PAYPAL = "orderBarCodeForPayPal";
    private static final String ADDRESS_TYPE_FOR_PAYPAL = "addressTypeForPaypal";
    private static final String ORDER_ID_FOR_PAYPAL = "orderIdForPayPal";
    private static final String IS_DEVICE_PROFILE_SET = "isDeviceProfileSet";
    private static final String UTM_GENDER = "utm_gender";
    private static final String SMS_PERMISSION_DENIED = "SMS_PERMISSION_DENIED";
    private static final String PERMISSION_DENIED = "PERMISSION_DENIED";
    private static final String FIRST_LAUNCH = "firstLaunch";
    private static final String FIRST_TIME_SYNC = "firstTimeSync";
    private static final String VERSION_CODE = "hsVersionCode";
    private static final String VERSION_NAME = "hsVersionName";
    private static final String SHOULD_REFRESH_HOMEPAGE = "SHOULD_REFRESH_HOMEPAGE";
    private static final String SIZES_MAP = "SIZES";
    private static final String ENVIRONMENT = "environment";
    private static final String FIRST_CALL_TO_GET_SEARCH_RESOURCES = "first_call_to_get_search_resources";
    private static final String SEARCH_SAVED_KEYWORDS_MAP= "searchSavedKeywordsList";
    private static final String IS_UPDATED = "is_updated";
    private static final String FIRST_INSTALL_STATUS = "first_install_status";
    private static final String INSTALLED_DATE_TIME = "installed_date_time";
    private static final String HOME_ACTIVITY_START_TIME = "homeActivityStartTime";
    private static final String IS_REGISTERED = "is_registered";
    private static final String CANCEL_FROM_PAYPAL = "cancelFromPayPal";
    private static final String ORDER_PLACED = "orderPlaced";
    private static final String CUSTOM_TILES = "customTileId";
    private static final String PHONE = "phone";
    private static final String FIRST_NAME = "firstName";
    private static final String LAST_NAME = "lastName";
    private static final String USER_PROFILE_PHOTO = "userProfilePhoto";
    private static final String USERNAME = "username";
    private static final String USER_GENDER = "gender";
    private static final String UTM_CAMPAIGN = "utm_campaign";
    private static final String UTM_CONTENT = "utm_content";
    private static final String UTM_PROMO = "utm_promo";
    private static final String UTM_MEDIUM = "utm_medium";
    private static final String UTM_PRODUCT = "utm_product";
    private static final String UTM_SOURCE = "utm_source";
    private static final String IS_ONETIME_TARGET_NOTIFIED = "isOneTimeTargetNotified";
    private static final String UTM_SECTION = "utm_section";
    private static final String SESSION_ID = "sessionId";
    private static final String START_SESSION_ID = "startSessionId";
    private static final String SESSION_COUNT = "sessionCount";
    private static final String COACHMARK_SHOWN_COUNT = "coachmark_count";
    private static final String LAST_FEATURE_CARD_ID = "LAST_FEATURE_CARD_ID";
    /**
     * The stored key text differs from the constant's name, and data saved earlier is found only
     * under this text.
     */
    private static final String AB_TEST_STORE = "AB_TEST_STORE_NEW";
    private static final String DEEPLINK = "deeplink";
    private static final String USERS_ON_1_3_AND_HIGHER = "usersOn1_3AndHigher";
    private static final String CANCELLATION_REASONS = "cancellation_reasons";
    private static final String REFUND_MODES = "refund_modes";
    private static final String USER_ADDRESS_SELECTED = "user_address_selected";
    private static final String USER_ADDRESSES_NEW = "user_addresses_new";
    private static final String HEADER_FIRST_CALL = "header_first_call";
    private final static String SPECIAL_PAGE_EXTRA_INTENT = "special_page_extra_intent";

    private final static String ATC_USER_TYPE = "atc_user_type";
    private final static String CHECKOUT_FLOW_USER_TYPE = "checkout_flow_user_type";
    private final static String HAS_GUEST_DATA = "HAS_GUEST_DATA";
    private final static String MOBILE_NUMBER_AND_STATUS = "mobile_number_and_status";
    private final static String SEARCH_COACH_MARK_STATE = "searchCoachMarkState";
    private final static String SELECTED_SORT_OPTIONS = "selectedSortOptions";
    private final static String SORTING_COACH_MARK_STATE = "sortingCoachMarkState";
    private final static String CATEGORIES_COACH_MARK_STATE = "categoriesCoachMarkState";
    private final static String ATTRIBUTION_DATA = "attribution_data";
    private final static String LP_ATTRIBUTION_DATA = "lp_attribution_data";
    private final static String ATTRIBUTION_DATA_FOR_SCROLL = "attribution_data_for_scroll";
    private final static String GCM_TOKEN = "GCM_TOKEN";

    private final static String WRITE_PERMISSION_GRANTED = "write_permission_granted";

    private final static String IS_DEVICE_TOKEN_SENT = "isDeviceTokenSent";
    private final static String DEVICE_TOKEN = "deviceToken";
    private final static String IS_XIAOMI_PUSH_TOKEN_SENT = "IsXiaomiPushTokenSent";
    private final static String PENDING_ORDER_DATA = "pendingOrderData";
    private final static String PUSH_ENABLED = "push_enabled";
    private static final String NOTIFICATION_SHOWN = "notificationShown";
    private static final String NOTIFICATION_PLP_SHOWN_DATE_TIME = "notificationShownPlp";
    private static final String NOTIFICATION_NUDGE_PLP_DISMISSED = "notificationDismissedPLP";
    private static final String NOTIFICATION_TEXT = "notificationText";
    private static final String INSTANT_CHECKOUT_VARIANT = "instantCheckoutVariant";

    private static final String UUID = "UUID";
    private static final String REQUEST_CODE = "REQUEST_CODE";
    private static final String DAYS_SINCE_LAST_VISIT = "daysSinceLastVisit";
    private static final String ROOTED = "rooted";

    private static final String NOTIFICATION_SHOWN_DATE_TIME =  "notification_shown_date_time";
    private static final String LAST_USER_CARD = "last_used_card";
    private static final String NOTIFICATION_NUDGE_DISMISSED = "notification_nudge_dismissed";
    private static final String HOME_PAGE_SKIN =  "homepage_skin";

    // Refresh Homepage Flag
    private final static String REFRESH_HOMEPAGE = "refreshHomePage";
    private final static String APPLICATION_OPEN_STATUS = "application_open_status";
    private final static String CLOSE_MESSAGE_ID = "close_message_id";
    private final static String CLOSE_MESSAGE_TIME = "close_message_time";
    private final static String FIRST_SCREEN = "first_screen";

    private static final String HOMEPAGE_SORTUSED_TIMESTAMP = "coachmark_sortused_timestamp";
    private static final String HOMEPAGE_COACHMARK_TIMESTAMP = "coachmark_timestamp";
    private static final String HOMEPAGE_SEARCH_NUDGE_TIMESTAMP = "search_nudge_timestamp";
    private static final String HOMEPAGE_COACHMARK_EXPANDED_VIEW = "coachmark_expanded";
    private static final String HOMEPAGE_COACHMARK_COLLAPSED_VIEW = "coachmark_collapsed";
    private static final String NOTIFICATION_NUDGE_SHOWN_FIRST_SESSION = "notification_nudge_shown_first_session";
    private static final String LAST_VISIT_DATE = "lastVisitDate";

    private static final String UTM_REFERRER_INFO = "utm_referrer_info";

    private static final String USER_NUDGE_DATA = "userNudgeData";

    private static final String CONTACT_US_LINK = "contact_us_link";
	private static final String HELP_CENTER_LINK = "help_center_link";
    // the is_updated flag is written only once per process
    private static boolean setIsUpdatedValue = false;

    public static synchronized void setCheckoutFlowUserType(final String checkoutFlowUserType) {
        getEditor().putString(CHECKOUT_FLOW_USER_TYPE, checkoutFlowUserType);
        // The put and the apply come from two separate getEditor() calls, so the value is written
        // only if dbHelper hands back the same editor both times; many setters below follow this
        // pattern.
        getEditor().apply();
    }

    /**
     * Returns null until a value has been stored.
     */
    public static synchronized String getCheckoutFlowUserType() {
        return getPreferences().getString(CHECKOUT_FLOW_USER_TYPE, null);
    }

    public static synchronized void setHasGuestData(boolean hasGuest){
        getEditor().putBoolean(HAS_GUEST_DATA,hasGuest);
        getEditor().apply();
    }

    public static synchronized boolean hasGuestData() {
        return getPreferences().getBoolean(HAS_GUEST_DATA, false);
    }


    public static synchronized void setOldCookies(final String oldCookies) {
        getEditor().putString(OLD_COOKIES, oldCookies);
        getEditor().apply();
    }
    public static synchronized  void setAbTestStore(ExperimentStore experimentStore){

        // Serialized with the shared Gson from getGson, the same instance getAbTestStore uses to
        // read it back.
        final String prefValue = getGson().toJson(experimentStore);
        getEditor().putString(AB_TEST_STORE, prefValue);
        getEditor().apply();
    }

    public static synchronized ExperimentStore getAbTestStore(){
        final String prefValue = getPreferences().getString(AB_TEST_STORE, null);
        // A missing key and a stored empty string both end in null, so callers must handle a null
        // store.
        if (!TextUtils.isEmpty(prefValue)) {
            return getGson().fromJson(prefValue, ExperimentStore.class);
        }

        return null;
    }

    public static synchronized void clearAbTestStore() {
        // commit() writes to storage on the calling thread before returning. The other writers use
        // apply(), which updates memory at once and writes in the background.
        getEditor().remove(AB_TEST_STORE).commit();
    }

    public static synchronized String getOldCookies() {
        return getPreferences().getString(OLD_COOKIES, null);
    }

    public static synchronized void setSegmentUserType(String segmentUserType) {
        getEditor().putString(SEGMENT_USER_TYPE, segmentUserType);
        getEditor().apply();
    }

    public static synchronized String getSegmentUserType() {
        return getPreferences().getString(SEGMENT_USER_TYPE, null);
    }

    /**
     * Not synchronized, unlike its neighbours, so it does not wait for the class lock.
     */
    public static String getUserType() {
        return getPreferences().getString(USER_TYPE, null);
    }

    public static synchronized boolean isSentMobileStatus() {
        return getPreferences().getBoolean(SENT_MOBILE_STATUS, false);
    }

    /**
     * Every read in this class goes through here, so all keys share the one preferences file that
     * dbHelper supplies.
     */
    public static synchronized SharedPreferences getPreferences() {
        return HsApplication.getInstance().dbHelper.getSharedPreferences();
    }

    public static synchronized SharedPreferences.Editor getEditor() {
        return HsApplication.getInstance().dbHelper.getEditor();
    }

    public static void clearGcmToken() {
        // The token is removed only when a non-empty one is stored; otherwise nothing is applied.
        if (!TextUtils.isEmpty(getPreferences().getString(GCM_TOKEN, null))) {
            getEditor().remove(GCM_TOKEN);
            getEditor().apply();
        }
    }

    /**
     * Keeps a short history of chosen sort tiles, oldest first. The oldest entry is dropped once
     * there are more than two. A tile is then appended unless it repeats the latest entry's name
     * with the same selected age group. The list is written back as JSON.
     */
    public static void addSelectedSortOption (SortingTile _sortingTile, AgeGroup _ageGroup ) {
        LinkedList<SortingTile> selectedSortOptions = getSelectedSortOptions();
        if(selectedSortOptions != null) {
            // Changes the caller's tile in place: its age groups end up as only the given group,
            // or empty when ageGroup is null.
            _sortingTile.ageGroups.clear();
            if (_ageGroup != null) {
                _sortingTile.ageGroups.add(_ageGroup);
            }

            // Caps the history at three. With 3 stored entries, poll() removes the oldest, leaving
            // 2, and the offer below brings it back to 3. The poll runs even when the new tile is
            // later skipped as a repeat.
            if (selectedSortOptions.size() > 2) {
                selectedSortOptions.poll();
            }

            String sortingTitle = AppUtils.SORTING_TITLE;
            // Compares only with the newest entry, by name and ignoring case; an equal tile
            // further back does not count as a repeat.
            if (selectedSortOptions.size() > 0 && selectedSortOptions.get(selectedSortOptions.size() - 1) != null &&
                    selectedSortOptions.get(selectedSortOptions.size() - 1).name.equalsIgnoreCase(_sortingTile.name)) {
                AgeGroup selectedAgeGroup =  selectedSortOptions.get(selectedSortOptions.size() - 1).getSelectedAgeGroup();
                AgeGroup ageGroup = _sortingTile.getSelectedAgeGroup();
                // Same name as the latest entry: the tile is skipped when neither side has a
                // selected age group, or when both groups are equal. Otherwise it is appended. For
                // example, the latest entry has age group A and the new tile has B, or none, so
                // the tile is added.
                if (selectedAgeGroup != null || ageGroup != null) {
                    if (selectedAgeGroup != null && selectedAgeGroup.equals(ageGroup)) {
                    } else {
                        selectedSortOptions.offer(_sortingTile);
                    }
                }
            } else {
                selectedSortOptions.offer(_sortingTile);
            }
            // Serialized with a new plain Gson rather than the shared getGson instance;
            // getSelectedSortOptions reads it back with a plain Gson too.
            getEditor().putString(SELECTED_SORT_OPTIONS, new Gson().toJson(selectedSortOptions));
        }
    }

   /**
    * Returns a new empty list when nothing is stored, so callers such as addSelectedSortOption can
    * append to it directly.
    */
   public static LinkedList<SortingTile> getSelectedSortOptions(){
       String selectedSortOptionString = getPreferences().getString(SELECTED_SORT_OPTIONS, null);
       if (selectedSortOptionString != null) {
           // The anonymous TypeToken subclass keeps the element type SortingTile, which erasure
           // would otherwise lose, so Gson builds SortingTile objects and not plain maps.
           Type sortingType = new com.google.gson.reflect.TypeToken<LinkedList<SortingTile>>() {
           }.getType();
           return new Gson().fromJson(selectedSortOptionString, sortingType);
       } else {
           return new LinkedList<>();
       }
   }

    /**
     * Stores the whole response. getUserAddresses unwraps only its allAddressItems list.
     */
    public static void setUserAddresses(final AddressResponse addressResponse) {
        final Gson gson = getGson();
        getEditor().putString(USER_ADDRESSES_NEW, gson.toJson(addressResponse)).apply();
    }

    public static void setUserAddressSelected(final int selectedPos)
    {
        // An index into the stored address list. getUserAddressSelected returns -1 when none has
        // been saved.
        getEditor().putInt(USER_ADDRESS_SELECTED, selectedPos);
        getEditor().apply();
    }


    /**
     * Never returns null. A missing or empty string, a response that parses to null, or one
     * without an address list all give a new empty list.
     */
    public static List<AllAddressItem> getUserAddresses() {
        String userAddressResponse = getPreferences().getString(USER_ADDRESSES_NEW, null);
        if (TextUtils.isEmpty(userAddressResponse)) {
            return new ArrayList<>();
        }

        final Gson gson = getGson();
        AddressResponse addressResponse =
                gson.fromJson(userAddressResponse, AddressResponse.class);

        if(addressResponse != null && addressResponse.allAddressItems != null) {
            return addressResponse.allAddressItems;
        }

        return new ArrayList<>();
    }

    /**
     * The one Gson that the JSON setters and getters share, apart from the sort-option pair, which
     * creates its own.
     */
    public static synchronized Gson getGson() {
        GsonProvider instance = GsonProvider.getInstance();
        return instance.getGson();
    }

    public static int getUserAddressSelected() {
        return getPreferences().getInt(USER_ADDRESS_SELECTED, -1);
    }

    public static String getAtcUserType() {
        return getPreferences().getString(ATC_USER_TYPE, null);
    }

    public static void setAtcUserType(final String atcUserType) {
        getEditor().putString(ATC_USER_TYPE, atcUserType).apply();
    }

    public static synchronized void setMobileStatus(String status) {
        getEditor().putString(MOBILE_STATUS, status);
        getEditor().apply();
    }

    public static synchronized void setSentMobileStatus() {
        // Only ever writes true; no method here sets it back to false.
        getEditor().putBoolean(SENT_MOBILE_STATUS, true);
        getEditor().apply();
    }

    public static synchronized String getMobileStatus() {
        return getPreferences().getString(MOBILE_STATUS, null);
    }

    public static synchronized void setOrderBarCodeForPayPal(String orderBarCode) {
        getEditor().putString(ORDER_BAR_CODE_FOR_PAYPAL, orderBarCode).apply();
    }

    public static synchronized String getOrderBarCodeForPayPal() {
       return getPreferences().getString(ORDER_BAR_CODE_FOR_PAYPAL, null);
    }

    public static synchronized void setAddressTypeForPaypal(String addressType) {
        getEditor().putString(ADDRESS_TYPE_FOR_PAYPAL, addressType).apply();
    }

    public static synchronized void setOrderIdForPayPal(long orderId) {
        getEditor().putLong(ORDER_ID_FOR_PAYPAL, orderId).apply();
       }

    public static synchronized long getOrderIdForPayPal() {
        // Returns 0 when no order id has been saved.
        return getPreferences().getLong(ORDER_ID_FOR_PAYPAL, 0);
    }
    public static synchronized void setCancelFromPayPal(boolean cancelFromPayPal) {
        getEditor().putBoolean(CANCEL_FROM_PAYPAL, cancelFromPayPal).apply();
    }

    /**
     * Marks that this install has placed an order (set on order confirmation).
     */
    public static synchronized void setOrderPlaced(Boolean orderPlaced) {
        // The Boolean argument is unboxed for putBoolean, so passing null throws a
        // NullPointerException.
        getEditor().putBoolean(ORDER_PLACED, orderPlaced).apply();
    }

    public static boolean isSmsPermissionDenied() {
        return getPreferences().getBoolean(SMS_PERMISSION_DENIED, false);
    }

    public static void setSmsPermissionDenied(final boolean permissionDenied) {
        getEditor().putBoolean(SMS_PERMISSION_DENIED, permissionDenied).apply();
    }

    public static void setPermissionDenied(final boolean permissionDenied) {
        getEditor().putBoolean(PERMISSION_DENIED, permissionDenied).apply();
    }

    public static void setFirstLaunch(final boolean firstLaunch) {
        getEditor().putBoolean(FIRST_LAUNCH, firstLaunch).apply();
    }

    /**
     * Marks that the home page has made its first sync.
     */
    public static void setFirstTimeSync() {
        // Always stores true; there is no argument to clear the flag.
        getEditor().putBoolean(FIRST_TIME_SYNC, true).apply();
    }

    public static void setShouldRefreshHomepage(final boolean shouldRefresh) {
        getEditor().putBoolean(SHOULD_REFRESH_HOMEPAGE, shouldRefresh).apply();
    }

    /**
     * Keeps the sizes as one JSON object under SIZES_MAP, keyed
     * "department-category-subCategory-brand". For example, ("men", "shirts", "formal", "x", "M")
     * stores "M" under "men-shirts-formal-x". Saving the same four parts again replaces the
     * earlier size.
     */
    public static void saveSize(String department, String category, String subCategory, String brand, String size) {
        // Department, category and size must not be null or blank, or nothing is saved.
        // subCategory and brand are not checked, so a null one becomes the text "null" in the key.
        if(department != null && department.trim().length() > 0 && category != null && category.trim().length() > 0  && size != null && size.trim().length() > 0) {
            String savedSizes = getPreferences().getString(SIZES_MAP, null);
            Map<String,String> sizes = new HashMap<>();
            if(savedSizes != null && savedSizes.trim().length() > 0) {
                Type mapType = new com.google.gson.reflect.TypeToken<Map<String,String>>() {
                }.getType();

                // The stored map is read and extended, so sizes saved under other keys are kept
                // when the whole map is written back.
                sizes = getGson().fromJson(savedSizes, mapType);
            }
            sizes.put(department + "-" + category + "-" + subCategory + "-" + brand,size);
            getEditor().putString(SIZES_MAP, getGson().toJson(sizes));
            getEditor().apply();
        }
    }
    /**
     * A saved key matches when it starts with department-category-brand-, whatever fourth part
     * saveSize wrote after them: callers pass as brand the productTypeId they save third.
     */
    public static String getSize(String department, String category, String brand) {
        // Stays null when department or category is blank or no key matches. For example,
        // getSize("men", "shirts", "formal") finds "men-shirts-formal-x" and returns "M".
        String size = null;
        if(department != null && department.trim().length() > 0  && category != null && category.trim().length() > 0) {
            String savedSizes = getPreferences().getString(SIZES_MAP, null);
            Map<String, String> sizes = new HashMap<>();
            if (savedSizes != null && savedSizes.trim().length() > 0) {
                // StringMapTypeToken names the same Map<String,String> type that the anonymous
                // tokens in saveSize and isSizeAvailable build.
                Type mapType = new StringMapTypeToken().getType();

                sizes = getGson().fromJson(savedSizes, mapType);
            }
            // The loop does not stop at the first match, so when several keys match, the last one
            // it meets wins.
            for (Map.Entry<String, String> entry : sizes.entrySet()) {
                // The trailing dash keeps "formal" from matching a key that starts
                // "men-shirts-formalwear-".
                if (entry.getKey().startsWith(department + "-" + category + "-" + brand + "-")) {
                    size = entry.getValue();
                }
            }
        }
        return size;
    }

    /**
     * Any saved key that starts with department-category- counts as available, which covers the
     * four-part keys from saveSize.
     */
    public static boolean isSizeAvailable(String department, String category) {
        // False unless the department and category are non-blank and some stored key begins with
        // them.
        boolean isAvailable = false;
        if(department != null && department.trim().length() > 0  && category != null && category.trim().length() > 0) {
            String savedSizes = getPreferences().getString(SIZES_MAP, null);
            Map<String,String> sizes = new HashMap<>();
            if(savedSizes != null && savedSizes.trim().length() > 0) {
                Type mapType = new com.google.gson.reflect.TypeToken<Map<String,String>>() {
                }.getType();

                sizes = getGson().fromJson(savedSizes, mapType);
                // The loop keeps going after a match. The result is simply whether any key
                // matched.
                for (String key : sizes.keySet()) {
                    if (key.startsWith(department + "-" + category + "-")) {
                        isAvailable = true;
                    }
                }
            }
        }
        return isAvailable;
    }


    /**
     * Saves the app link data, or removes it when shouldCheck is false.
     */
    public static void setAppLinkData(String deeplink, boolean shouldCheck) {
        // When shouldCheck is false the key is removed whatever deeplink holds. The UTM setters
        // below work the same way, each with its own key.
        if (shouldCheck) {
            getEditor().putString(APP_LINK_DATA, deeplink);
        } else {
            getEditor().remove(APP_LINK_DATA);
        }
        getEditor().apply();
    }

    public static String getAppLinkData() {
        return getPreferences().getString(APP_LINK_DATA, null);
    }

    public static void setDeeplink(String deeplink, boolean shouldCheck) {
        // Same store-or-remove rule as setAppLinkData, under the DEEPLINK key.
        if (shouldCheck) {
            getEditor().putString(DEEPLINK, deeplink);
        } else {
            getEditor().remove(DEEPLINK);
        }
        getEditor().apply();
    }

    public static String getDeeplink() {
        return getPreferences().getString(DEEPLINK, null);
    }

    public static String getEnvironment() {
        return getPreferences().getString(ENVIRONMENT, null);
    }

    public static AwsInfo getAwsInfo() {
        AwsInfo sAwsInfo = null;

        final SharedPreferences preferences = AppPreferences.getPreferences();
        // The contains check makes a missing key return null without parsing. A stored value is
        // parsed into a new AwsInfo on each call.
        if (preferences.contains(AWSINFO)) {
            final String awsString = preferences.getString(AWSINFO, "");
            sAwsInfo = AppPreferences.getGson().fromJson(awsString, AwsInfo.class);
        }
        return sAwsInfo;
    }

    public static void setApplicationOpenStatus(final boolean applicationOpenStatus) {
        getEditor().putBoolean(APPLICATION_OPEN_STATUS, applicationOpenStatus).apply();
    }

    /**
     * Passing shouldCheck as false clears a campaign left from earlier instead of storing the
     * argument.
     */
    public static void setUtmCampaign(String utm_campaign, boolean shouldCheck) {
        if (shouldCheck) {
            getEditor().putString(UTM_CAMPAIGN, utm_campaign);
        } else {
            getEditor().remove(UTM_CAMPAIGN);
        }
        getEditor().apply();
    }

    public static void setUtmContent(String utm_content, boolean shouldCheck) {
        if (shouldCheck) {
            getEditor().putString(UTM_CONTENT, utm_content);
        } else {
            getEditor().remove(UTM_CONTENT);
        }
        getEditor().apply();
    }


    public static void setUtmMedium(String utm_medium, boolean shouldCheck) {
        if (shouldCheck) {
            getEditor().putString(UTM_MEDIUM, utm_medium);
        } else {
            getEditor().remove(UTM_MEDIUM);
        }
        getEditor().apply();
    }

    public static void setUtmProduct(String utm_product, boolean shouldCheck) {
        if (shouldCheck) {
            getEditor().putString(UTM_PRODUCT, utm_product);
        } else {
            getEditor().remove(UTM_PRODUCT);
        }
        getEditor().apply();
    }

    public static void setUtmPromo(String utm_promo, boolean shouldCheck) {
        if (shouldCheck) {
            getEditor().putString(UTM_PROMO, utm_promo);
        } else {
            getEditor().remove(UTM_PROMO);
        }
        getEditor().apply();
    }

    public static void setUtmSource(String utm_source, boolean shouldCheck) {
        if (shouldCheck) {
            getEditor().putString(UTM_SOURCE, utm_source);
        } else {
            getEditor().remove(UTM_SOURCE);
        }
        getEditor().apply();
    }

    public static void setUtmSection(String utm_section, boolean shouldCheck) {
        if (shouldCheck) {
            getEditor().putString(UTM_SECTION, utm_section);
        } else {
            getEditor().remove(UTM_SECTION);
        }
        getEditor().apply();
    }

    public static void setAttributionData(String data) {
        getEditor().putString(ATTRIBUTION_DATA, data).apply();
    }

    public static void clearUserAddresses() {
        // Only the address list is removed; the USER_ADDRESS_SELECTED index keeps its value.
        getEditor().remove(USER_ADDRESSES_NEW);
        getEditor().apply();
    }

    public static void setDeviceProfile(final String deviceProfile) {
        getEditor().putString(DEVICE_PROFILE, deviceProfile).apply();
    }

    public static String getDeviceProfile() {
        // Falls back to "normal" both when the key is absent and when no preferences object is
        // returned.
        if (AppPreferences.getPreferences() != null) {
            return AppPreferences.getPreferences().getString(DEVICE_PROFILE, "normal");
        } else {

            return "normal";
        }
    }

    public static void setDeviceTokenSent(final boolean isDeviceTokenSent) {
        getEditor().putBoolean(IS_DEVICE_TOKEN_SENT, isDeviceTokenSent).apply();
    }

    /**
     * The push token last handed to CleverTap (Huawei), so the same token is not sent twice.
     */
    public static String getDeviceToken() {
        return getPreferences().getString(DEVICE_TOKEN, null);
    }

    public static void saveDeviceToken(final String deviceToken) {
        getEditor().putString(DEVICE_TOKEN, deviceToken).apply();
    }

    public static void setXiaomiPushTokenSent(final boolean isXiaomiPushTokenSent) {
        getEditor().putBoolean(IS_XIAOMI_PUSH_TOKEN_SENT, isXiaomiPushTokenSent).apply();
    }

    /**
     * The order confirmation screen clears this (null) once an order result arrives.
     */
    public static void setPendingOrderData(final String pendingOrderData) {
        getEditor().putString(PENDING_ORDER_DATA, pendingOrderData).apply();
    }

    public static void setFirstInstallStatus(final boolean firstInstallStatus) {
        // Only a true status stamps INSTALLED_DATE_TIME with the current time in milliseconds.
        // False stores the flag and leaves any earlier timestamp unchanged.
        if(firstInstallStatus){
            AppPreferences.getEditor().putLong(INSTALLED_DATE_TIME, System.currentTimeMillis());
            AppPreferences.getEditor().apply();
        }
        getEditor().putBoolean(FIRST_INSTALL_STATUS,firstInstallStatus).apply();
    }

    public static void setIsUpdated(boolean isUpdated){
        // The static flag makes only the first call in a process store its value; later calls just
        // apply. The flag resets when a new process starts.
        if (!setIsUpdatedValue) {
            AppPreferences.getEditor().putBoolean(IS_UPDATED, isUpdated);
            setIsUpdatedValue = true;
        }

        AppPreferences.getEditor().apply();
    }

    public static void setIsOrderPaid(Boolean isOrderPaid) {
        // The Boolean is unboxed, so null throws a NullPointerException.
        AppPreferences.getEditor().putBoolean(IS_ORDER_PAID, isOrderPaid);
        AppPreferences.getEditor().apply();
    }

    public static void setRooted(boolean rooted) {
        getEditor().putBoolean(ROOTED, rooted).apply();
    }

    public static void setMobileNumberAndStatus(String mobileNumberAndStatus) {
        getEditor().putString(MOBILE_NUMBER_AND_STATUS, mobileNumberAndStatus).apply();
    }

    /**
     * save special page extra intent as JSON
     */
    public static void setSpecialPageExtraIntent(Map<String, Object> mapExtras)
    {
        // Serialized with the shared Gson so getSpecialPageExtraIntent parses it with the same
        // settings.
        String specialPageExtras = GsonProvider.getInstance().getGson().toJson(mapExtras);
        // Removal is applied first, and the new JSON is then stored and applied by the calls
        // below.
        AppPreferences.getEditor().remove(SPECIAL_PAGE_EXTRA_INTENT).apply();
        AppPreferences.getEditor().putString(SPECIAL_PAGE_EXTRA_INTENT,
                specialPageExtras);
        AppPreferences.getEditor().apply();
    }

    /**
     * get special page extra intent saved as JSON
     */
    public static Map<String, Object> getSpecialPageExtraIntent(){
        // This empty map is returned when parsing throws. A missing key reads as "{}", which also
        // parses to an empty map.
        Map<String, Object> mapExtras = new HashMap<>();
        try {
            String extras = AppPreferences.getPreferences().getString
                    (SPECIAL_PAGE_EXTRA_INTENT, "{}");
            Type mapType = new com.google.gson.reflect.TypeToken<Map<String, Object>>() {
            }.getType();

            mapExtras = GsonProvider.getInstance().getGson().fromJson(extras, mapType);

        } catch (Exception e) {
            // Parse failures are logged and swallowed, so callers get the empty map made above.
            CrashLogger.logException(e);
        }
        return mapExtras;
    }


}
