/*
 * Hosts the React Native screen that verifies a return or exchange code. onCreate reads the order
 * id and verifying action from the intent, builds the starting props and launches the "HSReturn"
 * app on the shared instance manager. It also registers itself as back handler and event receiver,
 * and onDestroy undoes that and unmounts. Events from the JS side either close the screen or
 * finish with RESULT_OK. They can also trigger the invoice and code-verification API calls, whose
 * callbacks get the JS result callback so they can answer it.
 */
package in.zennobex.android.activity;

import net.mischneider.MSREventBridgeReceiverCallback;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import in.zennobex.android.R;
import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.factory.ReturnsApiFactory;
import in.zennobex.android.application.ReactApplicationManager;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.common.util.StringHelpers;
import in.zennobex.android.databinding.ActivityReturnsBinding;
import in.zennobex.android.util.LaunchTimer;

import java.util.HashMap;

import net.mischneider.MSREventBridgeModule;

public class ReturnsActivity extends AppCompatActivity implements net.mischneider.MSREventBridgeEventReceiver,
        ReactApplicationManager.BackButtonHandler, net.mischneider.MSREventBridgeInstanceManagerProvider {
    private ActivityReturnsBinding binding;
    private static final String EXTRAS_ORDER_ID = "orderId";
    private static final String VERIFYING_ACTION = "verifyingAction";
    private String mOrderId;
    private String verifyingAction;
    /**
     * Answers a JS callback with success and the given map; a null callback is skipped without
     * error.
     */
    public static void sendEvent(net.mischneider.MSREventBridgeReceiverCallback resultCallback, WritableMap result) {
        if (resultCallback != null) resultCallback.onSuccess(result);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LaunchTimer.getInstance().recordTtl();
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_returns, null, false);
        setContentView(binding.getRoot());
        // Both extras stay null when the intent lacks them, and that null then reaches the props
        // and the request params below.
        if (getIntent() != null) {
            mOrderId = getIntent().getStringExtra(EXTRAS_ORDER_ID);
            verifyingAction = getIntent().getStringExtra(VERIFYING_ACTION);
        }
        String orderId = mOrderId;
        Bundle bundle = new Bundle();
        bundle.putString("initialRouteName", "VERIFY_RETURN_CODE");
        Bundle data = new Bundle();
        boolean isNotBlank = StringHelpers.BlankChecker.isNotBlank(verifyingAction);
        // isNotBlank rules out null before equalsIgnoreCase is called. "exchange" gives true,
        // while "Return", blank or null give false.
        boolean isExchangeFlow = isNotBlank && verifyingAction.equalsIgnoreCase("Exchange");
        data.putBoolean("isExchangeFlow", isExchangeFlow);
        // The order id is sent as JSON text, so an id 123 arrives as the quoted string "123" and a
        // null id as the text null.
        data.putSerializable(EXTRAS_ORDER_ID, GsonProvider.getInstance().getGson().toJson(orderId));
        bundle.putBundle("userData", data);
        // Registered before the React app starts and cleared again in onDestroy, so the shared
        // manager does not keep this activity as its handler afterwards.
        ReactApplicationManager.getInstance().setReactInstanceManagerBackButtonHandler(this);
        binding.reactRootView.setEventBridgeEventReceiver(this);
        binding.reactRootView.setBackground(getResources().getDrawable(R.drawable.activity_popup_bg));
        binding.reactRootView.startReactApplication(ReactApplicationManager.getInstance().getReactInstanceManager(), "HSReturn", bundle);
    }

    @Override
    public final void onDestroy() {
        // The handler is removed and the manager told about the destroy before the React app is
        // unmounted and the activity torn down.
        ReactApplicationManager.getInstance().setReactInstanceManagerBackButtonHandler(null);
        ReactApplicationManager.getInstance().onActivityDestroy(this);
        binding.reactRootView.unmountReactApplication();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        ReactApplicationManager.getInstance().onActivityPause(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        ReactApplicationManager.getInstance().onActivityResume(this);
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        // Cancels pending network calls, then lets the React manager handle the press; the
        // activity is not finished here.
        RetrofitApiBuilder.getInstance().cancelAllRequests();
        ReactApplicationManager.getInstance().getReactInstanceManager().onBackPressed();
    }

    @Override
    public final void onEvent(String eventName, @Nullable ReadableMap data) {
        switch (eventName) {
            // The JS side asked to leave, which takes the same native path as a closing back
            // press.
            case "exitReturnModule":
                handleBackPressed();
                break;
            case "verifyComplete":
                // RESULT_OK tells the launching activity that verification completed before this
                // screen closes.
                setResult(RESULT_OK);
                finish();
                break;
            // screenLoaded needs no native action, and any event name not listed is ignored too.
            case "screenLoaded":
                break;
        }
    }

    @Override
    public final void handleBackPressed() {
        RetrofitApiBuilder.getInstance().cancelAllRequests();
        // Hides the soft keyboard from the focused view before finishing; with no focused view
        // there is nothing to hide.
        final View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            final InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        finish();
    }

    @Override
    public final void onEventCallback(String eventName, @Nullable ReadableMap map, MSREventBridgeReceiverCallback resultCallback) {
        switch (eventName) {
            case "sampleInvoice":
                // The callback receives this activity and the JS result callback so the invoice
                // reply can be passed back to JS.
                ReturnsApiFactory.getInstance().getInvoiceDetails(new ReturnsInvoiceCallback(this, resultCallback));
                break;
            case "verifyCode":
                // Stays null when the map, the key or its value is missing or empty, and that null
                // is then sent as the code.
                String verificationCode = null;
                if (map != null && map.hasKey("verificationCode")) {
                    if (!TextUtils.isEmpty(map.getString("verificationCode"))) {
                        verificationCode = map.getString("verificationCode");
                    }
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderId", mOrderId);
                // The code goes under returnId for Return or exchangeId for Exchange, ignoring
                // case; for any other action only orderId is sent.
                if (StringHelpers.BlankChecker.isNotBlank(verifyingAction) && verifyingAction.equalsIgnoreCase("Return")) {
                    params.put("returnId", verificationCode);
                } else if (StringHelpers.BlankChecker.isNotBlank(verifyingAction) && verifyingAction.equalsIgnoreCase("Exchange")) {
                    params.put("exchangeId", verificationCode);
                }
                ReturnsApiFactory.getInstance().verifyInvoiceCode(params, new ReturnsVerifyCallback(this, resultCallback));
                break;
        }
    }

    @Override
    public final ReactInstanceManager getEventBridgeReactInstanceManager() {
        return ReactApplicationManager.getInstance().getReactInstanceManager();
    }
}
