/*
 * Fetches the app config and the customer info at launch and applies both. loadAppConfig starts a
 * coroutine in the view model's scope that runs SplashDataCoroutine, which hands both results to
 * onConfigAndLogin. That method keeps the config for getAppConfig, writes its values to
 * preferences through saveAppConfig, and passes the login reply to LoginResponseHandler. Only then
 * does it post whether a hard update is required, so observers of getAppConfigLoaded hear nothing
 * until the preferences have been written.
 */
package in.zennobex.android.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import in.zennobex.android.api.response.AppConfigResponse;
import in.zennobex.android.api.response.FeatureFlags;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.api.response.RemoteConfigFlags;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.common.util.AppPreferences;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.core.providers.UpiRefundPrefs;
import in.zennobex.android.notificationnudge.NotificationNudgeRegistry;
import in.zennobex.android.util.LoginResponseHandler;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Loads the app config and the customer info together at launch, keeps what they carry, and then
 * tells the splash screen whether the server asks for a hard update.
 */
public final class SplashViewModel extends ViewModel {

    /**
     * Same shape as onConfigAndLogin, which is handed to SplashDataCoroutine as this interface.
     */
    public interface ConfigLoginCallback {
        void onConfigAndLogin(AppConfigResponse appConfigResponse, LoginResponse loginResponse);
    }

    /**
     * Emits once per load: true when the config demands a hard update, false otherwise (also when
     * the config could not be fetched).
     */
    private final MutableLiveData<Boolean> appConfigLoaded = new MutableLiveData<>();
    /**
     * Null until a load finishes, and null again after a load whose config request failed.
     */
    private AppConfigResponse appConfig;

    public LiveData<Boolean> getAppConfigLoaded() {
        return appConfigLoaded;
    }

    public AppConfigResponse getAppConfig() {
        return appConfig;
    }

    /**
     * Both requests run in parallel; the callback runs once both have finished or failed.
     */
    public void loadAppConfig() {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared; each
        // call starts another load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new SplashDataCoroutine(this::onConfigAndLogin).run(continuation));
    }

    /**
     * Called once both requests have finished; either may be null when its request failed.
     */
    public void onConfigAndLogin(AppConfigResponse appConfigResponse, LoginResponse loginResponse) {
        // Assigned before the null check, so a failed fetch replaces any earlier config with null.
        appConfig = appConfigResponse;
        if (appConfigResponse != null) {
            saveAppConfig(appConfigResponse);
        }
        // A null or failed customer info leaves the stored user untouched.
        LoginResponseHandler.handleLoginResponse(HsApplication.getInstance(), loginResponse);
        // postValue lets this run off the main thread; if two values are posted before the main
        // thread runs, observers see only the last one.
        appConfigLoaded.postValue(appConfigResponse != null && appConfigResponse.isHardUpdate());
    }

    /**
     * Writes the config values to the preferences and registries their readers use. Flags left
     * out of the payload keep the defaults of FeatureFlags and RemoteConfigFlags.
     */
    private static void saveAppConfig(AppConfigResponse config) {
        AppPreferences preferences = AppPreferences.INSTANCE;
        preferences.setSortBarEnabled(config.isSortBarEnabled());
        preferences.setRecentlySortVisible(config.isRecentlySortVisible());
        preferences.setUPIRefundsEnabled(config.isUPIRefundsEnabled());
        // The same flag is stored both in AppPreferences and in UpiRefundPrefs.
        UpiRefundPrefs.setUpiRefundsEnabled(config.isUPIRefundsEnabled());

        // A missing flag block is replaced by a new FeatureFlags, so each setter below still gets
        // a value instead of reading from a null object.
        FeatureFlags featureFlags = config.getFeatureFlags() != null ? config.getFeatureFlags() : new FeatureFlags();
        preferences.setFeatureFlagOrderConfirmation(featureFlags.getOrderConfirmation());
        preferences.setFeatureFlagProfile(featureFlags.getProfile());
        preferences.setFeatureFlagLogin(featureFlags.getLogin());
        preferences.setFeatureFlagCart(featureFlags.getCart());
        preferences.setFeatureFlagVerifyReturn(featureFlags.getVerifyReturn());
        preferences.setFeatureFlagNewPDP(featureFlags.getNewPdp());
        preferences.setFeatureClarity(featureFlags.getClarity());
        preferences.setFeatureFlagUnifiedPlp(featureFlags.getUnifiedPlp());

        RemoteConfigFlags remoteFlags = config.getRemoteConfigFlags() != null ? config.getRemoteConfigFlags() : new RemoteConfigFlags();
        preferences.setFeatureFlagInAppUpdate(remoteFlags.getFeatureInAppUpdateEnabled());
        preferences.setFeatureFlagRatingAfterShopping(remoteFlags.isRatingAfterShoppingExperienceEnabled());
        preferences.setFeatureFlagHomeAnalytics(remoteFlags.isHomepageAnalyticsEnabled());
        preferences.setCardTokenizationLearnMoreLink(remoteFlags.getCardTokenisationLearnMoreLink());
        preferences.setFeatureFlagGoWik(remoteFlags.isLorsalixEnabled());
        preferences.setFeatureFlagDeleteAccount(remoteFlags.getFeatureEnableDeleteAccountAndroid());

        // Written only when present, so a config without transformations leaves the previously
        // stored aspect ratios in place.
        if (config.getVideoTransformations() != null) {
            // Stored as JSON text built with the shared Gson instance.
            preferences.setVideoAspectRatios(GsonProvider.getInstance().getGson().toJson(config.getVideoTransformations()));
        }
        if (config.getNotificationNudges() != null) {
            NotificationNudgeRegistry.INSTANCE.setNotificationNudges(config.getNotificationNudges());
        }
        // This is a second preferences store, from the db package, and apply writes
        // asynchronously. A null first contact removes the key instead of storing null, and a
        // missing checkout variant is stored as "baseline".
        in.zennobex.android.db.AppPreferences.getEditor()
                .putString("CUSTOMER_CARE_CONTACT", config.getFirstContact())
                .putString("instantCheckoutVariant", config.getInstantCheckoutVariant() != null ? config.getInstantCheckoutVariant() : "baseline")
                .apply();
    }
}
