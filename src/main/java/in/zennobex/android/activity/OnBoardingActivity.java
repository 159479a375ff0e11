/*
 * Shows the first-run welcome screen, where a button bar slides up after a one-second delay. Its
 * buttons send the user either to login or onward to a pending deep link, a pending app link or
 * home. Environment buttons open dialogs that pick an API host, rebuild the network clients and
 * relaunch the app. A force-update dialog listens for a local broadcast only between onStart and
 * onStop and is checked again on each resume. A switch starts from the stored file-logging
 * preference.
 */
package in.zennobex.android.activity;

import in.zennobex.android.application.EnvironmentSelector;
import in.zennobex.android.api.RetrofitApiBuilder;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

import in.zennobex.android.R;
import in.zennobex.android.activity.customerinfo.LoginActivity;
import in.zennobex.android.application.ForceUpdateDialog;
import in.zennobex.android.application.ForceUpdateReceiver;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.common.environment.ApiEnvironment;
import in.zennobex.android.common.environment.EnvironmentUrls;
import in.zennobex.android.common.util.CommonPreferences;
import in.zennobex.android.databinding.ActivityOnBoardingBinding;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.remote.service.ZennobexApiServiceFactory;
import in.zennobex.android.util.AppLinkRouter;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.DeepLinkHelper;

public class OnBoardingActivity extends HiltOnBoardingActivity implements Animation.AnimationListener {
    public static final int DEFAULT_INT = 0;

    private ActivityOnBoardingBinding binding;
    private Animation buttonBarSlideUpIn;

    @Inject public ZennobexApiServiceFactory remoteService;

    private ForceUpdateDialog mForceUpdateManager;
    private BroadcastReceiver mForceUpdateBroadcastReceiver;

    @Override
    public void onCreate(Bundle bundle) {
        // Set before super.onCreate so the parent already sees it during its own onCreate.
        isOnBoardingScreen = true;
        super.onCreate(bundle);
        remoteService.resetRetrofit();

        this.getWindow()
                .setStatusBarColor(getResources().getColor(R.color.colorPrimaryForSplashScreen));

        mForceUpdateManager = new ForceUpdateDialog(this);
        mForceUpdateBroadcastReceiver = new ForceUpdateReceiver(mForceUpdateManager);

        FirebaseCrashlytics.getInstance().setCustomKey("ACTIVITY_NAME", getClass().getName());

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_on_boarding, null, false, DataBindingUtil.getDefaultComponent());
        setContentView(binding.getRoot());
        // INVISIBLE keeps the bar's layout space. It becomes VISIBLE only in onAnimationEnd, after
        // the slide-up finishes.
        binding.buttonBar.setVisibility(View.INVISIBLE);

        // A Handler made on the main thread posts there, so the animation starts on the UI thread
        // 1000 ms after creation.
        Handler handler = new Handler();
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        animateButtonBarIn(OnBoardingActivity.this);
                    }
                }, 1000);

        // Both environment buttons start hidden, so selectEnvironment is reachable only if
        // something else shows them.
        binding.chooseCustomEnvBtn.setVisibility(View.GONE);
        binding.chooseEnvBtn.setVisibility(View.GONE);

        binding.chooseEnvBtn.setOnClickListener(this::selectEnvironment);
        binding.chooseCustomEnvBtn.setOnClickListener(this::selectEnvironment);

        binding.joinBtn.setOnClickListener(this::signInOrJoinOrExplore);
        binding.exploreBtn.setOnClickListener(this::signInOrJoinOrExplore);

        // The listener is removed before setChecked, so restoring the stored value does not fire
        // it and write the preference back. The real listener is attached only afterwards.
        binding.fileLoggingSwitch.setOnCheckedChangeListener(null);
        binding.fileLoggingSwitch.setChecked(CommonPreferences.isEnableFileLogging());
        binding.fileLoggingSwitch.setOnCheckedChangeListener(new OnBoardingCheckedListener());
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The identity check against the field means only the button-bar animation reveals the
        // bar.
        if (animation == buttonBarSlideUpIn) {
            binding.buttonBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onLoadFinished() {
    }

    /**
     * Offers a free-text host entry. Only an OK button is added, and DialogClickListener receives
     * the EditText to read the value when it is pressed.
     */
    public void onCustomEnvBtnClick(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.AppDialogTheme);
        alert.setTitle("Custom environment");
        alert.setMessage("IP address");

        final EditText input = new EditText(this);
        input.setHint("192.168.0.1");
        alert.setView(input);

        alert.setPositiveButton(
                getString(R.string.dialog_btn_ok), new DialogClickListener(0, this, input));

        alert.show();
    }

    /**
     * Finds the index of the current host for preselection. A stored preference wins over
     * ApiEnvironment, and an empty ApiEnvironment host defaults to 2. If nothing matches, value
     * stays -1 and no item is checked. Labels below correspond to apiHosts by position only. For
     * example, a preference equal to apiHosts[3] checks the fourth label.
     */
    public void onEnvBtnClick(View view) {
        int value = -1;
        if (AppPreferences.getEnvironment() != null) {
            if (AppPreferences.getEnvironment().equals(EnvironmentUrls.apiHosts[0])) {
                value = 0;
            } else if (AppPreferences.getEnvironment().equals(EnvironmentUrls.apiHosts[1])) {
                value = 1;
            } else if (AppPreferences.getEnvironment().equals(EnvironmentUrls.apiHosts[2])) {
                value = 2;
            } else if (AppPreferences.getEnvironment().equals(EnvironmentUrls.apiHosts[3])) {
                value = 3;
            } else if (AppPreferences.getEnvironment().equals(EnvironmentUrls.apiHosts[4])) {
                value = 4;
            } else if (AppPreferences.getEnvironment().equals(EnvironmentUrls.apiHosts[5])) {
                value = 5;
            } else if (AppPreferences.getEnvironment().equals(EnvironmentUrls.apiHosts[6])) {
                value = 6;
            } else if (AppPreferences.getEnvironment().equals(EnvironmentUrls.apiHosts[7])) {
                value = 7;
            }
        } else {
            if (TextUtils.isEmpty(ApiEnvironment.getApiHost())) {
                value = 2;
            } else {
                if (ApiEnvironment.getApiHost().equals(EnvironmentUrls.apiHosts[0])) {
                    value = 0;
                } else if (ApiEnvironment.getApiHost().equals(EnvironmentUrls.apiHosts[1])) {
                    value = 1;
                } else if (ApiEnvironment.getApiHost().equals(EnvironmentUrls.apiHosts[2])) {
                    value = 2;
                } else if (ApiEnvironment.getApiHost().equals(EnvironmentUrls.apiHosts[3])) {
                    value = 3;
                } else if (ApiEnvironment.getApiHost().equals(EnvironmentUrls.apiHosts[4])) {
                    value = 4;
                } else if (ApiEnvironment.getApiHost().equals(EnvironmentUrls.apiHosts[5])) {
                    value = 5;
                } else if (ApiEnvironment.getApiHost().equals(EnvironmentUrls.apiHosts[6])) {
                    value = 6;
                } else if (ApiEnvironment.getApiHost().equals(EnvironmentUrls.apiHosts[7])) {
                    value = 7;
                }
            }
        }

        final AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.AppDialogTheme);
        alert.setTitle(getString(R.string.select_environment))
                .setSingleChoiceItems(
                        new String[] {
                                "production",
                                "uat",
                                "qa",
                                "staging",
                                "dev",
                                "beta",
                                "qa2",
                                "dev2"
                        },
                        value,
                        (dialog, which) -> EnvironmentSelector.selectEnvironment(which));

        alert.setPositiveButton(
                getString(R.string.dialog_btn_ok), (dialog, which) -> applyEnvironment(dialog));

        alert.show();
    }

    /**
     * Rebuilds the API clients for the environment picked in the list, then restarts the app.
     */
    public void applyEnvironment(DialogInterface dialog) {
        // The client is recreated before dependants are notified and cached services cleared. The
        // dialog is dismissed before restartApp finishes this activity.
        RetrofitApiBuilder.getInstance().createRetrofitClient();
        RetrofitApiBuilder.getInstance().environmentChanged();
        AppUtils.resetCache(getApplicationContext());
        remoteService.clearServices();
        dialog.dismiss();
        restartApp();
    }

    public void selectEnvironment(View view) {
        // Views other than the two environment buttons are ignored.
        switch (view.getId()) {
            case R.id.chooseEnvBtn:
                onEnvBtnClick(view);
                break;
            case R.id.chooseCustomEnvBtn:
                onCustomEnvBtnClick(view);
                break;
        }
    }

    public void signInOrJoinOrExplore(View view) {
        int id = view.getId();
        // Both handled buttons finish this activity after routing. Any other id does nothing.
        if (id == R.id.exploreBtn || id == R.id.joinBtn) {
            if (view.getId() == R.id.exploreBtn) {
                // A stored deep link takes precedence over stored app-link data. Each is
                // overwritten with "" before it is handled, so it is consumed once. With neither
                // stored, home opens.
                if (!TextUtils.isEmpty(AppPreferences.getDeeplink())) {
                    String tag = AppUtils.TAG;
                    String deeplink = AppPreferences.getDeeplink();
                    AppPreferences.setDeeplink("", true);
                    DeepLinkHelper.startDeepLink(
                            this,
                            deeplink,
                            "",
                            null,
                            "DeepLink",
                            "",
                            null,
                            null,
                            0,
                            0,
                            null);
                } else if (!TextUtils.isEmpty(AppPreferences.getAppLinkData())) {
                    String tag = AppUtils.TAG;
                    String appLinkData = AppPreferences.getAppLinkData();
                    AppPreferences.setAppLinkData("", true);
                    AppLinkRouter.handleAppLink(this, appLinkData, null, false);
                } else {
                    startActivity(IntentRouter.homeIntent(this));
                }
            } else {
                // Join opens the popup login with "Onboarding" as source and "MOBILE_LOGIN" as
                // mode.
                LoginActivity.Companion.startPopupLogin(
                        this, "Onboarding", "", "MOBILE_LOGIN", "", null);
            }
            this.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a pending forced update is shown again when the user returns.
        mForceUpdateManager.checkAndShow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so the broadcast only reaches a visible
        // screen and registrations stay balanced.
        LocalBroadcastManager
                .getInstance(this)
                .registerReceiver(
                        mForceUpdateBroadcastReceiver,
                        new IntentFilter("displayUpdateDialog"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager
                .getInstance(this)
                .unregisterReceiver(mForceUpdateBroadcastReceiver);
        super.onStop();
    }

    /**
     * Relaunches through the package's launch intent with CLEAR_TOP. If the package has no launch
     * intent, nothing happens and this activity stays open.
     */
    public void restartApp() {
        Intent mStartActivity = getBaseContext()
                .getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        if (mStartActivity != null) {
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mStartActivity);
            finish();
        }
    }

    /**
     * Static, so it takes the activity explicitly. Storing the animation in the field lets
     * onAnimationEnd recognise it, and the activity itself is the listener.
     */
    public static void animateButtonBarIn(OnBoardingActivity onBoardingActivity) {
        onBoardingActivity.buttonBarSlideUpIn =
                AnimationUtils.loadAnimation(onBoardingActivity, R.anim.slide_up_in);
        onBoardingActivity.buttonBarSlideUpIn.setAnimationListener(onBoardingActivity);
        onBoardingActivity.binding.buttonBar.startAnimation(onBoardingActivity.buttonBarSlideUpIn);
    }
}
