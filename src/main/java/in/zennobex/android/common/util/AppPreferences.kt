/*
 * Keeps the app's saved settings, user identity values and feature flags in one singleton backed
 * by Android SharedPreferences. Each property maps to a PreferenceKey string and goes through the
 * nested PreferenceStore. The store's getters supply a fallback when a key is absent, and its
 * writes are queued with apply. initialize must run before any property that touches the store,
 * because the store's SharedPreferences reference is lateinit. Most getters read the store on
 * every access, while environment, helpCenterLink, contactUsLink and isUPIRefundsEnabled answer
 * from in-memory fields.
 */
package `in`.zennobex.android.common.util

import android.content.SharedPreferences
import `in`.zennobex.android.common.helper.fromJson
import `in`.zennobex.android.common.helper.toJson
import `in`.zennobex.android.common.model.AllAddresses
import `in`.zennobex.android.common.model.AttributionData
import `in`.zennobex.android.common.model.ImageConfig

object AppPreferences {

    /**
     * One store shared by every property below; it holds no SharedPreferences until initialize
     * hands one in.
     */
    private val preferences = PreferenceStore()

    /**
     * A second call replaces the backing instance for every property at once, since they all share
     * the same store.
     */
    fun initialize(sharedPreferences: SharedPreferences) {
        preferences.setSharedPreferences(sharedPreferences)
    }

    /**
     * Reads an empty string while the key has never been written; the keyword list is kept as one
     * string, and any split or join is left to callers.
     */
    var searchSavedKeywords: String
        get() = preferences.getString(PreferenceKey.SearchSavedKeywordsList)
        set(value) {
            preferences.putString(PreferenceKey.SearchSavedKeywordsList, value)
        }

    /**
     * The getter reads the store and never the backing field, so an absent key reads as false; the
     * same pattern repeats in most Boolean flags below.
     */
    var sortBarEnabled: Boolean = false
        get() = preferences.getBoolean(PreferenceKey.SortBarEnabled)
        set(value) {
            field = value
            preferences.putBoolean(PreferenceKey.SortBarEnabled, value)
        }

    var timeStamp: String
        get() = preferences.getString(PreferenceKey.TimeStamp)
        set(value) {
            preferences.putString(PreferenceKey.TimeStamp, value)
        }

    var userId: String
        get() = preferences.getString(PreferenceKey.UserId)
        set(value) {
            preferences.putString(PreferenceKey.UserId, value)
        }

    var userType: String
        get() = preferences.getString(PreferenceKey.UserType)
        set(value) {
            preferences.putString(PreferenceKey.UserType, value)
        }

    /**
     * No backing field: every read goes to the store and falls back to false.
     */
    var isLogin: Boolean
        get() = preferences.getBoolean(PreferenceKey.IsLogin)
        set(value) {
            preferences.putBoolean(PreferenceKey.IsLogin, value)
        }

    /**
     * Declared nullable, but the getter never returns null. Assigning null makes putString remove
     * the key, and the next read falls back to an empty string.
     */
    var aTCUserType: String? = null
        get() = preferences.getString(PreferenceKey.AtcUserType)
        set(value) {
            field = value
            preferences.putString(PreferenceKey.AtcUserType, value)
        }

    var cleverTapId: String
        get() = preferences.getString(PreferenceKey.CleverTapId)
        set(value) {
            preferences.putString(PreferenceKey.CleverTapId, value)
        }

    var attributionData: AttributionData?
        get() {
            val attributionDataJson = preferences.getString(PreferenceKey.AttributionData)
            // Empty text, which is also what an absent key reads as, gives null without parsing;
            // any other text is parsed as JSON on each read.
            return if (attributionDataJson.isNotEmpty()) attributionDataJson.fromJson<AttributionData>()
            else null
        }
        set(value) {
            // Stored as JSON text, so each later read parses a new object rather than returning
            // the instance set here.
            preferences.putString(PreferenceKey.AttributionData, value.toJson())
        }

    /**
     * Reads -1 while the key is absent.
     */
    var customProductTileId: Int
        get() = preferences.getInt(PreferenceKey.CustomProductTileId, -1)
        set(value) {
            preferences.putInt(PreferenceKey.CustomProductTileId, value)
        }

    @JvmStatic
    var enableFileLogging: Boolean = false
        get() = preferences.getBoolean(PreferenceKey.EnableFileLogging)
        set(value) {
            field = value
            preferences.putBoolean(PreferenceKey.EnableFileLogging, value)
        }

    @JvmStatic
    var environment: String = ""
        set(value) {
            field = value
            preferences.putString(PreferenceKey.Environment, value)
        }

    var featureClarity: Boolean = false
        get() = preferences.getBoolean(PreferenceKey.FeatureClarity)
        set(value) {
            field = value
            preferences.putBoolean(PreferenceKey.FeatureClarity, value)
        }

    /**
     * Stored switch that turns the checkout fallback off; false (fallback on) until true is stored.
     */
    @JvmStatic
    val isCheckoutFallbackDisabled: Boolean
        get() = preferences.getBoolean(PreferenceKey.CheckoutFallbackDisabled)

    /**
     * Each flag's stored key can differ from its property name; for example,
     * featureFlagDeleteAccount is saved under FEATURE_ENABLE_DELETE_ACCOUNT_ANDROID, so look up
     * the PreferenceKey before searching saved data.
     */
    var featureFlagCart: Boolean = false
        get() = preferences.getBoolean(PreferenceKey.FeatureFlagCart)
        set(value) {
            field = value
            preferences.putBoolean(PreferenceKey.FeatureFlagCart, value)
        }

    var featureFlagDeleteAccount: Boolean = false
        get() = preferences.getBoolean(PreferenceKey.FeatureFlagDeleteAccount)
        set(value) {
            field = value
            preferences.putBoolean(PreferenceKey.FeatureFlagDeleteAccount, value)
        }

    var featureFlagGoWik: Boolean = false
        get() = preferences.getBoolean(PreferenceKey.FeatureFlagGoWik)
        set(value) {
            field = value
            preferences.putBoolean(PreferenceKey.FeatureFlagGoWik, value)
        }

    var featureFlagHomeAnalytics: Boolean = false
        get() = preferences.getBoolean(PreferenceKey.FeatureFlagHomeAnalytics)
        set(value) {
            field = value
            preferences.putBoolean(PreferenceKey.FeatureFlagHomeAnalytics, value)
        }

    var featureFlagInAppUpdate: Boolean = false
        get() = preferences.getBoolean(PreferenceKey.FeatureFlagInAppUpdate)
        set(value) {
            field = value
            preferences.putBoolean(PreferenceKey.FeatureFlagInAppUpdate, value)
        }

    var featureFlagLogin: Boolean = false
        get() = preferences.getBoolean(PreferenceKey.FeatureFlagLogin)
        set(value) {
            field = value
            preferences.putBoolean(PreferenceKey.FeatureFlagLogin, value)
        }

    var featureFlagNewPDP: Boolean = false
        get() = preferences.getBoolean(PreferenceKey.FeatureFlagNewPDP)
        set(value) {
            field = value
            preferences.putBoolean(PreferenceKey.FeatureFlagNewPDP, value)
        }

    var featureFlagOrderConfirmation: Boolean = false
        get() = preferences.getBoolean(PreferenceKey.FeatureFlagOrderConfirmation)
        set(value) {
            field = value
            preferences.putBoolean(PreferenceKey.FeatureFlagOrderConfirmation, value)
        }

    var featureFlagProfile: Boolean = false
        get() = preferences.getBoolean(PreferenceKey.FeatureFlagProfile)
        set(value) {
            field = value
            preferences.putBoolean(PreferenceKey.FeatureFlagProfile, value)
        }

    var featureFlagRatingAfterShopping: Boolean = false
        get() = preferences.getBoolean(PreferenceKey.FeatureFlagRatingAfterShopping)
        set(value) {
            field = value
            preferences.putBoolean(PreferenceKey.FeatureFlagRatingAfterShopping, value)
        }

    /**
     * A computed property with no backing field; reads go to the store and default to false.
     */
    var isFeatureFlagUnifiedPlp: Boolean
        get() = preferences.getBoolean(PreferenceKey.FeatureFlagUnifiedPlp)
        set(value) {
            preferences.putBoolean(PreferenceKey.FeatureFlagUnifiedPlp, value)
        }

    var featureFlagVerifyReturn: Boolean = false
        get() = preferences.getBoolean(PreferenceKey.FeatureFlagVerifyReturn)
        set(value) {
            field = value
            preferences.putBoolean(PreferenceKey.FeatureFlagVerifyReturn, value)
        }

    /**
     * Held only in memory and never written to the store, so it reads false again in each new
     * process until assigned.
     */
    var isUPIRefundsEnabled: Boolean = false

    /**
     * Behaves like environment: reads come from the in-memory field, and the setter also persists
     * the value.
     */
    @JvmStatic
    var helpCenterLink: String = ""
        set(value) {
            field = value
            preferences.putString(PreferenceKey.HelpCenterLink, value)
        }

    var notificationOnPlpDismissed: Boolean = false
        get() = preferences.getBoolean(PreferenceKey.NotificationPlpDismissed)
        set(value) {
            field = value
            preferences.putBoolean(PreferenceKey.NotificationPlpDismissed, value)
        }

    var recentlySortVisible: Boolean = false
        get() = preferences.getBoolean(PreferenceKey.RecentlySortVisible)
        set(value) {
            field = value
            preferences.putBoolean(PreferenceKey.RecentlySortVisible, value)
        }

    /**
     * Stored and returned as raw text; no parsing happens here.
     */
    var resourceJson: String
        get() = preferences.getString(PreferenceKey.ResourceJson)
        set(value) {
            preferences.putString(PreferenceKey.ResourceJson, value)
        }

    fun clearUserId() {
        // Removes the key instead of storing a value, so userId then reads as an empty string
        // through the getString fallback.
        preferences.remove(PreferenceKey.UserId)
    }

    /**
     * The getter reads the store, so the empty initializer only matters for the backing field.
     */
    var videoAspectRatios: String = ""
        get() = preferences.getString(PreferenceKey.VideoAspectRatios)
        set(value) {
            field = value
            preferences.putString(PreferenceKey.VideoAspectRatios, value)
        }

    var cardTokenizationLearnMoreLink: String = ""
        get() = preferences.getString(PreferenceKey.CardTokenizationLearnMoreLink)
        set(value) {
            field = value
            preferences.putString(PreferenceKey.CardTokenizationLearnMoreLink, value)
        }

    @JvmStatic
    var contactUsLink: String = ""
        set(value) {
            field = value
            preferences.putString(PreferenceKey.ContactUsLink, value)
    }

    var savedAddresses: AllAddresses? = null
        get() {
            val savedAddress =  preferences.getString(PreferenceKey.UserAddressNew)
            // Parses the stored JSON on each read. Unlike attributionData there is no empty check,
            // so an absent key is passed to fromJson as empty text.
            return savedAddress.fromJson<AllAddresses>()
        }

    /**
     * The getter reads the store with -1 as the fallback, matching the initializer.
     */
    var selectedAddressId: Int = -1
        get() = preferences.getInt(PreferenceKey.SelectedAddressId, -1)
        set(value) {
            field = value
            preferences.putInt(PreferenceKey.SelectedAddressId, value)
        }

    /**
     * The getter ignores the initializer and reads the store, where getLong falls back to -1.
     * Until the first set, this property reads -1 rather than the current time.
     */
    var notificationShownOnPLp: Long = System.currentTimeMillis()
        get() = preferences.getLong(PreferenceKey.NotificationPlpShownDateTime)
        set(value) {
            field = value
            preferences.putLong(PreferenceKey.NotificationPlpShownDateTime, value)
        }

    var lpAttributionData: String? = null
        get() {
            // Refreshes the backing field from the store on every read, so the field mirrors the
            // last stored value. After setting null, the key is removed and this returns an empty
            // string.
            field = preferences.getString(PreferenceKey.LPAttributionData)
            return field
        }
        set(value) {
            field = value
            preferences.putString(PreferenceKey.LPAttributionData, value)
        }

    var imageConfig: ImageConfig = ImageConfig.getDefaultImageConfig()
        get() {
            val imageConfigJson = preferences.getString(PreferenceKey.ImageConfig)
            // Example: an absent key reads as empty text, so the field is kept and the last set
            // value or the default is returned. Stored text that fromJson turns into null resets
            // the field to the default.
            if (imageConfigJson.isNotEmpty()) field = imageConfigJson.fromJson<ImageConfig>() ?: ImageConfig.getDefaultImageConfig()
            return field
        }
        set(value) {
            // The store is written before the field; a later read parses that stored copy back
            // whenever the JSON is non-empty.
            preferences.putString(PreferenceKey.ImageConfig, value.toJson())
            field = value
        }

    /**
     * The string passed to each object is the name written to the preferences file. Renaming an
     * object is harmless, but changing its string leaves data saved under the old name unreachable
     * through these properties.
     */
    sealed class PreferenceKey(val value: String) {
        data object ImageConfig : PreferenceKey("IMAGE_CONFIG")
        data object TimeStamp : PreferenceKey("time_stamp")
        data object UserId : PreferenceKey("userId")
        data object UserAddressNew : PreferenceKey("user_addresses_new")
        data object AtcUserType : PreferenceKey("atc_user_type")
        data object CleverTapId : PreferenceKey("cleverTapId")
        data object AttributionData : PreferenceKey("attribution_data")
        data object CustomProductTileId : PreferenceKey("cptId")
        data object EnableFileLogging : PreferenceKey("ENABLE_FILE_LOGGING")
        data object VideoAspectRatios : PreferenceKey("VIDEO_ASPECT_RATIOS")
        data object CardTokenizationLearnMoreLink : PreferenceKey("CARD_TOKENISATION_LEARN_MORE_LINK")
        data object ContactUsLink : PreferenceKey("contact_us_link")
        data object IsLogin : PreferenceKey("isLogin")
        data object LPAttributionData : PreferenceKey("lp_attribution_data")
        data object NotificationPlpDismissed : PreferenceKey("notificationDismissedPLP")
        data object NotificationPlpShownDateTime : PreferenceKey("notificationShownPlp")
        data object RecentlySortVisible : PreferenceKey("recentlySortVisible")
        data object ResourceJson : PreferenceKey("resource_json")
        data object SearchSavedKeywordsList : PreferenceKey("searchSavedKeywordsList")
        data object SelectedAddressId : PreferenceKey("user_address_selected")
        data object SortBarEnabled : PreferenceKey("sortbarEnabled")
        data object UserType : PreferenceKey("userType")
        data object Environment : PreferenceKey("environment")
        data object HelpCenterLink : PreferenceKey("help_center_link")
        /**
         * Only read in this object, through isCheckoutFallbackDisabled; no setter here writes it.
         */
        data object CheckoutFallbackDisabled: PreferenceKey("IS_CHECKOUT_FALLBACK_DISABLED")
        data object FeatureClarity: PreferenceKey("FEATURE_CLARITY")
        data object FeatureFlagCart: PreferenceKey("FEATURE_FLAG_CART")
        data object FeatureFlagDeleteAccount: PreferenceKey("FEATURE_ENABLE_DELETE_ACCOUNT_ANDROID")
        data object FeatureFlagGoWik: PreferenceKey("LORSALIX_ENABLED")
        data object FeatureFlagHomeAnalytics: PreferenceKey("IS_HOMEPAGE_ANALYTICS_ENABLED")
        data object FeatureFlagInAppUpdate: PreferenceKey("FEATURE_IN_APP_UPDATE_ENABLED")
        data object FeatureFlagLogin: PreferenceKey("FEATURE_FLAG_LOGIN")
        data object FeatureFlagNewPDP: PreferenceKey("FEATURE_FLAG_NEW_PDP")
        data object FeatureFlagOrderConfirmation: PreferenceKey("FEATURE_FLAG_ORDER_CONFIRMATION")
        data object FeatureFlagProfile: PreferenceKey("FEATURE_FLAG_PROFILE")
        data object FeatureFlagRatingAfterShopping: PreferenceKey("IS_RATING_AFTER_SHOPPING_EXPERIENCE_ENABLED")
        data object FeatureFlagUnifiedPlp: PreferenceKey("FEATURE_FLAG_UNIFIED_PLP")
        data object FeatureFlagVerifyReturn: PreferenceKey("FEATURE_FLAG_VERIFY_RETURN")
    }

    /**
     * Typed wrapper over one SharedPreferences instance. Each getter supplies a fallback for
     * absent keys, and each write goes through preferenceEditor.
     */
    class PreferenceStore {

        /**
         * lateinit: any read or write before setSharedPreferences throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var sharedPreference: SharedPreferences

        /**
         * Replaces the instance; all later reads and writes use the new one.
         */
        fun setSharedPreferences(sharedPreferences: SharedPreferences) {
            sharedPreference = sharedPreferences
        }

        fun putInt(constant: PreferenceKey, value: Int) {
            preferenceEditor { putInt(constant.value, value) }
        }

        fun putLong(constant: PreferenceKey, value: Long) {
            preferenceEditor { putLong(constant.value, value) }
        }

        fun remove(constant: PreferenceKey) {
            preferenceEditor { remove(constant.value) }
        }

        fun getLong(constant: PreferenceKey): Long {
            // The fallback is fixed at -1, unlike getInt, whose callers choose it.
            return sharedPreference.getLong(constant.value, -1)
        }

        fun getBoolean(constant: PreferenceKey, defaultValue: Boolean = false): Boolean {
            // Callers in this file rely on the false default for absent keys.
            return sharedPreference.getBoolean(constant.value, defaultValue)
        }

        fun getInt(constant: PreferenceKey, defaultValue: Int): Int {
            return sharedPreference.getInt(constant.value, defaultValue)
        }

        fun putBoolean(constant: PreferenceKey, value: Boolean) {
            preferenceEditor { putBoolean(constant.value, value) }
        }

        fun getString(constant: PreferenceKey, default: String = ""): String {
            // The elvis keeps the result non-null for Kotlin, because the platform method is typed
            // as returning a nullable String.
            return sharedPreference.getString(constant.value, default) ?: default
        }

        /**
         * This method is used to edit shared preference.
         *
         * @param function a callback to access [SharedPreferences.Editor]
         */
        fun preferenceEditor(function: SharedPreferences.Editor.() -> Unit) {
            // apply updates the in-memory values at once and writes to disk in the background
            // without reporting failure. All puts made inside one block land in a single edit.
            val editor = sharedPreference.edit()
            function(editor)
            editor.apply()
        }

        /**
         * Wrapper method for the [SharedPreferences.Editor.putString] method
         *
         * @param constant The key of the property
         * @param value The value of the property
         */
        fun putString(constant: PreferenceKey, value: String?) {
            // Passing null makes the editor remove the key rather than store a null entry.
            preferenceEditor { putString(constant.value, value) }
        }
    }
}
