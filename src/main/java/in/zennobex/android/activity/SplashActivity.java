/*
 * Drives app start-up. onCreate records any deep link and its source in the fields deepLink,
 * fromNotification, pushId and notificationId. It then queues the launch JobIntentServices, starts
 * the install referrer and deferred app link lookups, and asks SplashViewModel for the app config.
 * onAppConfigLoaded either blocks behind the hard update dialog or runs DeepLinkProcessor with
 * SplashResultFunction. proceed reads the fields set in onCreate, so it is only meaningful after
 * onCreate has run.
 */
package in.zennobex.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.JobIntentService;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.android.installreferrer.api.InstallReferrerClient;
import com.facebook.applinks.AppLinkData;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.zennobex.android.R;
import in.zennobex.android.analytics.DeepLinkProcessor;
import in.zennobex.android.api.response.AppConfigResponse;
import in.zennobex.android.application.ForceUpdateDialog;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.databinding.ActivitySplashBinding;
import in.zennobex.android.databinding.ForceUpdateDialogLayoutBinding;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.service.applaunch.AttributionDataLogService;
import in.zennobex.android.service.applaunch.DepartmentDataService;
import in.zennobex.android.service.applaunch.FeatureCardIntentService;
import in.zennobex.android.service.applaunch.FirstLaunchDataLogService;
import in.zennobex.android.service.applaunch.SearchDataIntentService;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.DeepLinkHelper;
import in.zennobex.android.util.ui.DisplayScaleUtil;
import in.zennobex.android.viewmodel.SplashViewModel;

import java.util.HashMap;

/**
 * Launcher. Loads the app config and the customer info, starts the launch-time services, and then
 * opens onboarding on the first launch or the home page, or the deep link the app was opened with
 * (a notification tap, a link, a deferred app link).
 */
public class SplashActivity extends AppCompatActivity {
    public static final int defaultCode = 0;

    // JobIntentService needs one fixed job id per service class.
    private static final int SEARCH_DATA_JOB_ID = 1001;
    private static final int FEATURE_CARD_JOB_ID = 1002;
    private static final int DEPARTMENT_DATA_JOB_ID = 1003;
    private static final int ATTRIBUTION_DATA_JOB_ID = 1004;
    private static final int FIRST_LAUNCH_JOB_ID = 1005;

    private ActivitySplashBinding binding;
    private SplashViewModel viewModel;

    /**
     * Set once in onCreate and read by proceed when choosing the route and its extras.
     */
    private boolean fromNotification;
    private String deepLink;
    private String pushId;
    private String notificationId;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow()
                .setStatusBarColor(getResources().getColor(R.color.colorPrimaryForSplashScreen));
        // Crash reports from this point carry the concrete activity class under the ACTIVITY_NAME
        // key.
        FirebaseCrashlytics.getInstance().setCustomKey("ACTIVITY_NAME", getClass().getName());

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        DisplayScaleUtil.initScale(this, getWindow());

        // A notification tap carries its deep link as INTENT_ACTION; a link opening the app
        // carries it as the intent data.
        Intent intent = getIntent();
        fromNotification = intent.getBooleanExtra("FROM_NOTIFICATION", false);
        // When FROM_NOTIFICATION is set, the intent data is ignored even if present; without
        // either source, deepLink stays null.
        if (fromNotification) {
            deepLink = intent.getStringExtra("INTENT_ACTION");
            pushId = intent.getStringExtra("PUSH_ID");
            notificationId = intent.getStringExtra("NOTIFICATION_ID");
        } else if (intent.getData() != null) {
            deepLink = intent.getData().toString();
        }

        // The jobs are queued every time this screen is created, before the config is known.
        startLaunchServices();

        // The referrer and the deferred app link only matter for a fresh install.
        if (!AppPreferences.getPreferences().getBoolean("installReferrerCalled", false)) {
            try {
                InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
                // Exceptions from building or connecting the client are only logged, so a missing
                // referrer service does not stop launch.
                referrerClient.startConnection(new InstallReferrerListener(this, referrerClient));
            } catch (Exception e) {
                CrashLogger.logException(e);
            }
        }
        if (!UserStatus.hasInstall()) {
            try {
                // The SDK result goes to handleFacebookDeepLink; a failure to start the lookup is
                // logged and ignored.
                AppLinkData.fetchDeferredAppLinkData(this, appLinkData -> handleFacebookDeepLink(this, appLinkData));
            } catch (Exception e) {
                CrashLogger.logException(e);
            }
        }

        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        // The observer is tied to this activity's lifecycle, so values are delivered only while it
        // is active and it is removed when the activity is destroyed.
        viewModel.getAppConfigLoaded().observe(this, new ActivityStateObserver(this, 0));
        viewModel.loadAppConfig();
    }

    private void startLaunchServices() {
        JobIntentService.enqueueWork(this, SearchDataIntentService.class, SEARCH_DATA_JOB_ID, new Intent());
        JobIntentService.enqueueWork(this, DepartmentDataService.class, DEPARTMENT_DATA_JOB_ID, new Intent());
        Intent featureCardIntent = new Intent();
        // The feature card job is told through the fromScreen extra that it was started from
        // Splash.
        featureCardIntent.putExtra("fromScreen", "Splash");
        JobIntentService.enqueueWork(this, FeatureCardIntentService.class, FEATURE_CARD_JOB_ID, featureCardIntent);
        // isNewVisitor is set when the install id is first made and cleared by the service once
        // the first launch is reported.
        if (AppPreferences.getPreferences().getBoolean("isNewVisitor", false)) {
            JobIntentService.enqueueWork(this, FirstLaunchDataLogService.class, FIRST_LAUNCH_JOB_ID, new Intent());
        }
    }

    /**
     * Runs when the config and customer info are in. A hard update blocks the app behind its
     * dialog; otherwise a pending AppsFlyer link is routed first and the splash proceeds only when
     * none was (SplashResultFunction).
     */
    public static void onAppConfigLoaded(SplashActivity activity, Boolean hardUpdate) {
        // When true, DeepLinkProcessor never runs, and proceed is not reached from here.
        if (hardUpdate) {
            activity.showHardUpdateDialog(activity.viewModel.getAppConfig());
            return;
        }
        new DeepLinkProcessor(new SplashResultFunction(activity), activity).process();
    }

    private void showHardUpdateDialog(AppConfigResponse config) {
        Dialog dialog = new Dialog(this, R.style.AppDialogTheme);
        ForceUpdateDialogLayoutBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.force_update_dialog_layout, null, false, DataBindingUtil.getDefaultComponent());
        dialog.setContentView(dialogBinding.getRoot());
        // Neither back press nor an outside touch can dismiss the dialog, so only its buttons act.
        dialog.setCancelable(false);
        // The title and message come from the same app config that flagged the hard update.
        dialogBinding.title.setText(config.getDialogTitle());
        dialogBinding.message.setText(config.getDialogContent());
        dialogBinding.updateButton.setOnClickListener(new MultiClickListener(2, this, dialog));
        dialogBinding.closeButton.setOnClickListener(new ViewClickDispatcher(3, this, dialog));
        dialog.show();
    }

    /**
     * The update button sends the user to the store; the dialog stays, so the app remains blocked
     * until it is updated or closed.
     */
    public static void handleDialogClick(SplashActivity activity, Dialog dialog) {
        ForceUpdateDialog.openPlayStore(activity);
    }

    /**
     * A deferred app link from a Facebook install is kept for the first "Explore" on onboarding,
     * and its query parameters are reported as the install's channel attribution.
     */
    public static void handleFacebookDeepLink(SplashActivity activity, AppLinkData appLinkData) {
        if (appLinkData == null || appLinkData.getTargetUri() == null) {
            return;
        }
        Uri targetUri = appLinkData.getTargetUri();
        AppPreferences.setAppLinkData(targetUri.toString(), true);
        HashMap<String, Object> attribution = new HashMap<>();
        // The names form a set and getQueryParameter returns the first value, so a repeated name
        // keeps only its first value; a target such as a?x=1&y=2 gives {x=1, y=2}.
        for (String name : targetUri.getQueryParameterNames()) {
            attribution.put(name, targetUri.getQueryParameter(name));
        }
        // A target with no query queues no attribution job, but its URI is still stored above.
        if (!attribution.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("attribution_data", attribution);
            JobIntentService.enqueueWork(activity, AttributionDataLogService.class, ATTRIBUTION_DATA_JOB_ID, intent);
        }
    }

    /**
     * Opens the next screen; the caller finishes the splash.
     */
    public void proceed() {
        // On a first launch onboarding wins even over a notification link; only the link string is
        // stored, not whether it came from a push.
        if (!UserStatus.hasInstall()) {
            // Onboarding comes first; the link the app was opened with waits for its "Explore".
            if (!TextUtils.isEmpty(deepLink)) {
                AppPreferences.setDeeplink(deepLink, true);
            }
            startActivity(new Intent(this, OnBoardingActivity.class));
            return;
        }
        if (!TextUtils.isEmpty(deepLink)) {
            Bundle extras = new Bundle();
            // Push and notification ids are added only for a notification tap; a plain link gets
            // an empty bundle.
            if (fromNotification) {
                extras.putBoolean("FROM_NOTIFICATION", true);
                extras.putString("PUSH_ID", pushId);
                extras.putString("NOTIFICATION_ID", notificationId);
            }
            // The source label passed on is "Push" for a notification tap and "DeepLink" for a
            // link.
            DeepLinkHelper.startDeepLink(this, deepLink, "", null, fromNotification ? "Push" : "DeepLink",
                    "", null, null, 0, 0, extras);
            return;
        }
        // With no link, an installed user lands on the home screen built by IntentRouter.
        startActivity(IntentRouter.homeIntent(this));
    }
}
