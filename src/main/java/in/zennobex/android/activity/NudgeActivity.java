/*
 * Hosts a React Native screen in a popup-style activity and chooses between two React modules
 * depending on whether the launch bundle carries nudge details. createIntent packs the extras that
 * onCreate reads back into fields and into the initial props for the React view. The activity
 * registers itself as both the back-button handler and the event-bridge receiver. Back presses and
 * the "exitNudgeModule" event therefore both reach handleBackPressed, which cancels requests,
 * hides the keyboard and leaves toward home. Lifecycle callbacks are forwarded to the shared
 * ReactApplicationManager.
 */
package in.zennobex.android.activity;

import net.mischneider.MSREventBridgeReceiverCallback;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.facebook.react.bridge.ReadableMap;

import in.zennobex.android.R;
import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.application.ReactApplicationManager;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.databinding.ActivityNudgeBinding;
import in.zennobex.android.domain.response.base.NudgeDetail2;
import in.zennobex.android.util.DeepLinkHelper;
import in.zennobex.android.util.LaunchTimer;

import net.mischneider.MSREventBridgeModule;

public class NudgeActivity extends AppCompatActivity implements net.mischneider.MSREventBridgeEventReceiver, ReactApplicationManager.BackButtonHandler {

    private static final String TAG = "NudgeActivity";

    private ActivityNudgeBinding binding;

    private String fromScreen;
    private String fromLocation;
    private String previousRoute;
    private String currentRoute;
    private String initialRouteName;
    private String redirectType;
    private String fromRedirect;
    private String moduleName;

    /**
     * Because TextUtils.isEmpty(null) is true, initialRouteName is always "LOGIN_WITH_OTP" and the
     * sign action is always "REDIRECT_LANDING". The bundle travels as "userData", where onCreate
     * looks up nudgeData and nudgeDetails.
     */
    public static Intent createIntent(Context context, String fromScreen, Bundle bundle) {
        Intent intent = new Intent(context, NudgeActivity.class);
        intent.putExtra("FROM_SCREEN", fromScreen);
        intent.putExtra("from_location", "Nudge");
        intent.putExtra("initialRouteName", TextUtils.isEmpty(null) ? "LOGIN_WITH_OTP" : null);
        intent.putExtra("IS_POPUP_WINDOW", true);
        intent.putExtra("userData", bundle);
        intent.putExtra("INTENT_FLAG_SIGN_ACTION", TextUtils.isEmpty(null) ? "REDIRECT_LANDING" : null);
        return intent;
    }

    @Override
    public void handleBackPressed() {
        RetrofitApiBuilder.getInstance().cancelAllRequests();

        // hide the keyboard before closing
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        // When nothing sits beneath this activity in its task, home is started explicitly so that
        // finishing does not empty the task. Otherwise IntentRouter decides from the launch intent
        // whether home is needed.
        if (isTaskRoot()) {
            startActivity(IntentRouter.homeIntent(this));
        } else {
            IntentRouter.redirectToHomeIfNeeded(this, this.getIntent());
        }
        finish();
    }

    @Override
    public void onEventCallback(String eventName, ReadableMap map, MSREventBridgeReceiverCallback callback) {
        // Callback-style events are only logged, and the callback is never invoked.
        Log.e(TAG, "onEventCallback: " + eventName);
    }

    @Override
    public void onEvent(String eventName, ReadableMap writableMap) {
        // Names are compared case-insensitively. "nudgeAction" opens its deep link under the
        // current moduleName and then finishes. A null map, a missing key or an empty target
        // leaves the screen open.
        if(eventName.equalsIgnoreCase("nudgeModuleLoaded")) {
            // nothing to do once the module has loaded
        }else if(eventName.equalsIgnoreCase("exitNudgeModule")) {
            handleBackPressed();
        }else if(eventName.equalsIgnoreCase("nudgeAction")) {
            if(writableMap != null && writableMap.hasKey("actionTarget")) {
                String actionTarget = writableMap.getString("actionTarget");
                if (!TextUtils.isEmpty(actionTarget)) {
                    startActivity(DeepLinkHelper.getDeepLinkIntent(this, actionTarget, moduleName, null, null ,fromScreen, fromLocation, null));
                    finish();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        LaunchTimer.getInstance().recordTtl();

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_nudge, null, false, DataBindingUtil.getDefaultComponent());
        setContentView(binding.getRoot());

        // Paired with the null reset in onDestroy, so the manager stops routing back presses here
        // once the activity is torn down.
        ReactApplicationManager.getInstance().setReactInstanceManagerBackButtonHandler(this);

        binding.reactView.setEventBridgeEventReceiver(this);

        this.fromScreen = getIntent().getStringExtra("FROM_SCREEN");
        this.fromLocation = getIntent().getStringExtra("from_location");

        // Both route fields start from the same extra, which createIntent always sets to
        // "LOGIN_WITH_OTP".
        this.currentRoute = this.initialRouteName = getIntent().getStringExtra("initialRouteName");
        this.previousRoute = null;

        Bundle initialProps = new Bundle();
        initialProps.putString("initialRouteName", this.initialRouteName);

        this.redirectType = getIntent().getStringExtra("INTENT_FLAG_SIGN_ACTION");
        this.fromRedirect = getIntent().getStringExtra("fromRedirect");

        Bundle userData = getIntent().getBundleExtra("userData");
        // An absent bundle is replaced by an empty one, so the lookups below return false and null
        // instead of failing.
        if (userData == null) userData = new Bundle();

        if (!TextUtils.isEmpty(this.redirectType)) {
            userData.putString("loginRedirectType", this.redirectType);
        }

        // Default module. It switches to "HSNudge" only when the flag is true and the details
        // object is present.
        this.moduleName = "HSCustomer";

        boolean isNudgeData = userData.getBoolean("nudgeData");
        NudgeDetail2 nudgeDetails = (NudgeDetail2) userData.getSerializable("nudgeDetails");

        Bundle props = new Bundle();
        props.putBoolean("nudgeData", isNudgeData);

        // Only the nudgeData flag is copied into the props passed to React as userData.
        initialProps.putBundle("userData", props);

        // Example: a flag of true with details present gives "HSNudge" and a JSON string under
        // "nudgeData". A flag of true with null details stays "HSCustomer", while props still
        // report nudgeData true. Note that the top-level "nudgeData" prop is a string, while the
        // one inside userData is a boolean.
        if (isNudgeData && nudgeDetails != null) {
            this.moduleName = "HSNudge";
            String nudgeDetailsString = GsonProvider.getInstance().getGson().toJson(nudgeDetails);
            initialProps.putSerializable("nudgeData", nudgeDetailsString);
        }

        // Must run after initialProps and moduleName are final, since both are handed over here.
        binding.reactView.startReactApplication(ReactApplicationManager.getInstance().getReactInstanceManager(),
                moduleName, initialProps);

    }

    @Override
    protected void onDestroy() {
        // Reverses each registration made in onCreate before the React view is unmounted and super
        // runs.
        ReactApplicationManager.getInstance().setReactInstanceManagerBackButtonHandler(null);
        ReactApplicationManager.getInstance().onActivityDestroy(this);
        binding.reactView.unmountReactApplication();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The manager is notified before super in both pause and resume.
        ReactApplicationManager.getInstance().onActivityPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        ReactApplicationManager.getInstance().onActivityResume(this);
        super.onResume();
    }
}
