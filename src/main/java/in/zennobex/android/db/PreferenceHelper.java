/*
 * Static facade over AppPreferences. Most methods forward to it unchanged, while
 * isCustomerInfoFetched, shouldHidePrices and saveLpAttributionData read or write their own keys
 * through getPreferences or AppPreferences.getEditor. No state is kept here. The keyword helpers
 * pair a per-user map key with a Gson parse of a JSON map of keyword lists.
 */
package in.zennobex.android.db;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.zennobex.android.api.model.SearchParameters;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes of the app preferences that screens share: add-to-cart user type, saved sizes,
 * deep-link and app-link data, landing-page attribution, recent-search keywords. Stored in the same
 * preferences as AppPreferences.
 */
public final class PreferenceHelper {
    private static final String LP_ATTRIBUTION_DATA = "lp_attribution_data";
    private static final String CUSTOMER_INFO_FETCHED = "customerInfoFetched";
    /**
     * shouldHidePrices reads the value under this key as one comma-separated string.
     */
    private static final String HIDE_PRICE_CATEGORIES = "hidePriceCategories";

    private PreferenceHelper() {
    }

    public static SharedPreferences getPreferences() {
        return AppPreferences.getPreferences();
    }

    public static Gson getGson() {
        return AppPreferences.getGson();
    }

    public static String getUserType() {
        return AppPreferences.getUserType();
    }

    public static String getAtcUserType() {
        return AppPreferences.getAtcUserType();
    }

    public static void setAtcUserType(String atcUserType) {
        AppPreferences.setAtcUserType(atcUserType);
    }

    /** The add-to-cart user type sent as "atc_user" with product events. */
    public static String getAtcUser() {
        // Returns the same value as getAtcUserType, since both read AppPreferences.getAtcUserType.
        return AppPreferences.getAtcUserType();
    }

    public static void saveSelectedSize(String department, String category, String subCategory, String brand, String size) {
        AppPreferences.saveSize(department, category, subCategory, brand, size);
    }

    public static String getSavedSize(String department, String category, String brand) {
        return AppPreferences.getSize(department, category, brand);
    }

    /** Whether the customer info of this install has been fetched once (set by the fetch). */
    public static boolean isCustomerInfoFetched() {
        // Returns false until the key has been written.
        return getPreferences().getBoolean(CUSTOMER_INFO_FETCHED, false);
    }

    /**
     * Prices are hidden for the categories listed (comma separated, as "categoryId" or
     * "categoryId-subCategoryId") under the hide-price setting.
     */
    public static boolean shouldHidePrices(String categoryId, String subCategoryId) {
        // A missing key gives no non-empty entry, so the result is false.
        String categories = getPreferences().getString(HIDE_PRICE_CATEGORIES, "");
        for (String entry : categories.split(",")) {
            String key = entry.trim();
            // Matching is exact and case-sensitive after trimming. With "12, 30-7" stored, ("12",
            // anything) and ("30", "7") are true, but ("30", "8") is false.
            if (!key.isEmpty() && (key.equals(categoryId) || key.equals(categoryId + "-" + subCategoryId))) {
                return true;
            }
        }
        return false;
    }

    public static void saveLpAttributionData(String data) {
        // apply saves in the background, and reads through the same SharedPreferences see the new
        // value at once.
        AppPreferences.getEditor().putString(LP_ATTRIBUTION_DATA, data).apply();
    }

    public static String getDeviceProfile() {
        return AppPreferences.getDeviceProfile();
    }

    public static String getDeeplink() {
        return AppPreferences.getDeeplink();
    }

    public static void setDeeplink(String deeplink, boolean shouldCheck) {
        AppPreferences.setDeeplink(deeplink, shouldCheck);
    }

    public static String getAppLinkData() {
        return AppPreferences.getAppLinkData();
    }

    public static void setAppLinkData(String appLinkData, boolean shouldCheck) {
        AppPreferences.setAppLinkData(appLinkData, shouldCheck);
    }

    /** Recent searches are kept per user: the key is the signed-in user's id. */
    public static String getKeywordsKey() {
        return AppRecordData.getUserId();
    }

    public static Map<String, List<SearchParameters>> parseKeywordsMap(String json) {
        // The anonymous TypeToken subclass keeps the full generic map type at run time. Gson needs
        // that type to build SearchParameters lists instead of plain maps.
        Type type = new TypeToken<Map<String, List<SearchParameters>>>() {
        }.getType();
        // Malformed JSON makes Gson throw JsonSyntaxException, and this method does not catch it.
        return getGson().fromJson(json, type);
    }
}
