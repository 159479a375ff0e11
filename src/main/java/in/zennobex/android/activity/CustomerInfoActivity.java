/*
 * Hosts React Native customer-account screens inside a native activity and answers their bridge
 * events with native work. Requests that need a reply arrive in onEventCallback. Each is checked,
 * turned into a HashMap body and sent through CustomerInfoApiFactory, with a handler object that
 * holds the reply callback. One-way events arrive in onEvent. A successful login is held in
 * savedLoginResponse or savedFacebookResponse until the React side emits loggedInComplete, which
 * runs handleLoginSuccess to save the user, track analytics and navigate by redirectType. When the
 * launch asks for a sign-out first, each of the four sign-in requests passes through
 * logoutAndRetry before it proceeds.
 */
package in.zennobex.android.activity;

import net.mischneider.MSREventBridgeReceiverCallback;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.yalantis.ucrop.UCrop;

import in.zennobex.android.R;
import in.zennobex.android.activity.base.OtpBaseActivity;
import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.factory.CustomerInfoApiFactory;
import in.zennobex.android.api.model.FaceBookUserInfo;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.application.ReactApplicationManager;
import in.zennobex.android.common.util.FieldPatterns;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.common.util.StringUtils2;
import in.zennobex.android.components.toast.ToastUtils;
import in.zennobex.android.databinding.CustomerInfoBinding;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.domain.usecase.ValidateMobileUseCase;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.platform.DeviceTokenSender;
import in.zennobex.android.service.PhotoUploadService;
import in.zennobex.android.ui.orders.OrdersMainActivity;
import in.zennobex.android.util.AppLinkRouter;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.DeepLinkHelper;
import in.zennobex.android.util.DialogUtil;
import in.zennobex.android.util.LaunchTimer;
import in.zennobex.android.util.NudgeDetailHolder;
import in.zennobex.android.util.react.ReactJsonHelper;
import in.zennobex.android.ui.util.NavigationUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.mischneider.MSREventBridgeModule;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class CustomerInfoActivity extends OtpBaseActivity implements net.mischneider.MSREventBridgeEventReceiver, net.mischneider.MSREventBridgeInstanceManagerProvider, ReactApplicationManager.BackButtonHandler {

    //region fields
    private static final String TAG = CustomerInfoActivity.class.getSimpleName();

    public static String getLogTag() {
        return TAG;
    }
    /**
     * Key in the params of a loggedInComplete event. When it is true, the event completes a
     * Facebook sign-in from savedFacebookResponse instead of using savedLoginResponse.
     */
    private static final String FROM_FACEBOOK =  "fromFaceBook";
    public static final int DEFAULT_CODE = 0;
    private CustomerInfoBinding customerInfoBinding;
    /**
     * Read from the from_feature_card extra. When it is true, a profileStepUpdated event finishes
     * the activity before its tracking runs.
     */
    private boolean isFromFeatureCard;
    /**
     * Created lazily by onActivityResult or startFacebookLogin, whichever runs first. This way the
     * manager that registered the login callback is the same one that receives the result
     * forwarded from onActivityResult.
     */
    private CallbackManager mCallbackManager;
    private List<String> permissionNeeds;
    private ProgressDialog progressDialog;
    /**
     * Route names come from the React side in screenLoaded events, and currentRoute starts from
     * the initialRouteName extra. previousRoute stays null until the first screenLoaded.
     * updateAuthenticationTypes and the track methods derive their analytics values from this
     * pair.
     */
    private String currentRoute;
    private String previousRoute;
    private String fromScreen;
    private String fromLocation;
    /**
     * When true, handleLoginSuccess returns RESULT_OK to the caller and finishes instead of
     * routing by redirectType.
     */
    private boolean goBackOnFinish;
    /**
     * Sign action taken from the INTENT_FLAG_SIGN_ACTION extra, which newInstance defaults to
     * REDIRECT_LANDING. handleLoginSuccess switches on it to choose where to go after a login.
     */
    private String redirectType;
    /**
     * Login responses held between the API reply and the React loggedInComplete event that
     * consumes them. The Facebook branch and the default branch of loggedInComplete set them back
     * to null after use, so a repeated event on those branches finds nothing and does nothing.
     */
    private LoginResponse savedLoginResponse;
    private LoginResponse savedFacebookResponse;
    /**
     * Analytics labels computed by updateAuthenticationTypes from the current and previous routes.
     * They keep their last value when a route matches none of the names it checks.
     */
    private String validationType;
    private String authenticationType;
    private String fromValidationType;
    /**
     * Starts from the fromRedirect extra. A screenLoaded event with redirect=true overwrites it
     * with the previous route's title, but only when that route has a title.
     */
    private String fromRedirect;
    /**
     * Reply callback of the pending editAddPhoto request. photoUploadReceiver answers it once with
     * the uploaded photo URL and then clears it, so a later broadcast cannot answer it a second
     * time.
     */
    private net.mischneider.MSREventBridgeReceiverCallback msrEventBridgeReceiverCallback;
    /**
     * Set in onCreate only when userData asks for signOutRequestForPRR and a user is already
     * logged in. While it is true, filterSignInSignUpRequestForPRR sends each sign-in request
     * through logoutAndRetry first.
     */
    private boolean logoutUserForPRR = false;
    /**
     * Copied from userData in onCreate. It changes three things: the pincode check, which
     * address-save call is used, and the title shown for ADD_ADDRESS.
     */
    private boolean addNewAddressForExchange = false;
    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires. A null uri means the picker closed
     * without a choice. Otherwise the uri is resolved to a file path and the upload service is
     * started with it. Exceptions are logged, not thrown, so a bad pick does not crash the screen.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> imageActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                if(uri != null) {
                    try {
                        String filePath = AppUtils.getFilePath(this, uri);
                        // When no path comes back, no upload starts and the stored editAddPhoto
                        // callback stays pending.
                        if(!TextUtils.isEmpty(filePath)) {
                            Intent photoUploadIntent = new Intent(this, PhotoUploadService.class);
                            photoUploadIntent.putExtra("filePath", filePath);
                            startService(photoUploadIntent);
                            AnalyticsHelper.getInstance().trackProfilePhotoUploaded();
                        }
                    } catch (Exception e) {
                        CrashLogger.logException(e);
                    }
                }
            });
    /**
     * Registered with LocalBroadcastManager for the photo_upload action in onCreate and
     * unregistered in onDestroy. Every matching broadcast stops the upload service. The pending
     * editAddPhoto callback is answered only when the broadcast carries a non-empty
     * uploaded_photo_url; otherwise it stays stored for a later broadcast.
     */
    private BroadcastReceiver photoUploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equalsIgnoreCase("photo_upload")) {
                stopService(new Intent(CustomerInfoActivity.this, PhotoUploadService.class));
                if (msrEventBridgeReceiverCallback != null && !TextUtils.isEmpty(intent.getStringExtra("uploaded_photo_url"))){
                    msrEventBridgeReceiverCallback.onSuccess(intent.getStringExtra("uploaded_photo_url"));
                    msrEventBridgeReceiverCallback = null;
                }
            }
        }
    };
    /**
     * Read once from the application instance at construction. The loggedInComplete handling uses
     * it to send the device push token again after a login.
     */
    private final DeviceTokenSender platformPushManager = HsApplication.getInstance().deviceTokenSender;
    //endregion

    //region methods

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate. A missing extra counts as a popup, so only an explicit false
        // keeps the plain background instead of the popup drawable.
        boolean isPopupWindow = this.getIntent().getBooleanExtra("IS_POPUP_WINDOW", true);
        super.onCreate(savedInstanceState);
        LaunchTimer.getInstance().recordTtl();
        try {
            // Reading the field initializes AppUtils' static state.
            String appUtilsValue = AppUtils.appUtilsValue;
        } catch (Exception e){
            CrashLogger.logException(e);
        }
        customerInfoBinding = CustomerInfoBinding.inflate(getLayoutInflater());
        setContentView(customerInfoBinding.getRoot());
        // The back-button handler and the event receiver are set before startReactApplication. As
        // a result, bridge events and back presses from the React screens reach this activity from
        // the start.
        ReactApplicationManager.getInstance().setReactInstanceManagerBackButtonHandler(this);
        customerInfoBinding.reactRootView.setEventBridgeEventReceiver(this);
        if(isPopupWindow) {
            customerInfoBinding.reactRootView.setBackground(getResources().getDrawable(R.drawable.activity_popup_bg));
        }
        fromScreen = getIntent().getStringExtra("FROM_SCREEN");
        fromLocation = getIntent().getStringExtra("from_location");
        Log.d(TAG, "onCreate: fromScreen: "+fromScreen+"\tfromLocation: "+fromLocation);
        isFromFeatureCard = getIntent().getBooleanExtra("from_feature_card", false);
        goBackOnFinish = getIntent().getBooleanExtra("goBackOnFinish", false);
        currentRoute = getIntent().getStringExtra("initialRouteName");
        previousRoute = null;
        // Launch options for the React component. initialRouteName picks the first screen.
        // userData carries the caller's bundle, plus the redirect type, redirect message and
        // facebookEnabled flag added below.
        Bundle launchOptions = new Bundle();
        launchOptions.putString("initialRouteName", currentRoute);
        redirectType = getIntent().getStringExtra("INTENT_FLAG_SIGN_ACTION");
        fromRedirect = getIntent().getStringExtra("fromRedirect");
        String redirectMessage = getIntent().getStringExtra("redirectMessage");
        Bundle userData = getIntent().getBundleExtra("userData");
        if (userData==null){
            userData = new Bundle();
        }
        // Only non-empty values are added, so the React side sees loginRedirectType or
        // redirectMessage only when the launcher supplied them. Intents built by newInstance
        // always carry a sign action, so loginRedirectType is present for them.
        if(!TextUtils.isEmpty(redirectType)) {
            userData.putString("loginRedirectType", redirectType);
        }
        if(!TextUtils.isEmpty(redirectMessage)) {
            userData.putString("redirectMessage", redirectMessage);
        }
        launchOptions.putBundle("userData", userData);
        userData.putBoolean("facebookEnabled", false);
        // Mounts the React component registered as HSCustomer on the shared ReactInstanceManager
        // held by ReactApplicationManager.
        customerInfoBinding.reactRootView.startReactApplication(ReactApplicationManager.getInstance().getReactInstanceManager(), "HSCustomer", launchOptions);
        // The read permissions for Facebook login come from a string-array resource, and
        // startFacebookLogin requests exactly this list.
        permissionNeeds = Arrays.asList(getResources().getStringArray(R.array.face_book_permissions));
        // Each track method checks currentRoute itself, so only the one matching the initial route
        // records a view. The forgot-password tracker gets null params here, so its login-id
        // fields are reported as none.
        trackLoginViewed();
        trackSignUpViewed();
        trackForgotPasswordViewed(null);
        // The flag needs both the request and a current login. With no logged-in user there is
        // nothing to sign out, so sign-in goes ahead directly.
        if(userData.getBoolean("signOutRequestForPRR") && UserStatus.getInstance().getLoginStatus()) {
            logoutUserForPRR = true;
        } else {
            logoutUserForPRR = false;
        }
        addNewAddressForExchange = userData.getBoolean("addNewAddressForExchange", false);
        // The receiver is registered last, after the React application has started. onDestroy
        // unregisters it before clearing the field.
        IntentFilter filter = new IntentFilter();
        filter.addAction("photo_upload");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(photoUploadReceiver, filter);
    }

    /**
     * Builds the launch intent. An empty routeName falls back to LOGIN_WITH_OTP, and an empty
     * signAction falls back to REDIRECT_LANDING. For example, newInstance(ctx, "Cart", "Top",
     * null, "", true, null) opens the OTP login screen as a popup and routes by REDIRECT_LANDING
     * after login. userData may be null; onCreate replaces it with an empty bundle.
     */
    public static Intent newInstance(@NonNull Context context, String fromScreen, String fromLocation, String routeName, String signAction, boolean isPopUpWindow, Bundle userData) {
        Log.d(TAG, "newInstance: fromScreen: "+fromScreen+"\tfromLocation: "+fromLocation);
        Intent intent = new Intent(context, CustomerInfoActivity.class);
        intent.putExtra("FROM_SCREEN", fromScreen);
        intent.putExtra("from_location", fromLocation);
        if(TextUtils.isEmpty(routeName)) {
            routeName = "LOGIN_WITH_OTP";
        }
        intent.putExtra("initialRouteName", routeName);
        intent.putExtra("IS_POPUP_WINDOW", isPopUpWindow);
        intent.putExtra("userData", userData);
        if(TextUtils.isEmpty(signAction)) {
            signAction = "REDIRECT_LANDING";
        }
        intent.putExtra("INTENT_FLAG_SIGN_ACTION", signAction);
        return intent;
    }

    /**
     * A second entry point that returns exactly the intent newInstance builds from the same
     * arguments.
     */
    public static Intent getLoginIntent(@NonNull Context context, String fromScreen, String fromLocation, String routeName, String signAction, boolean isPopUpWindow, Bundle userData) {
        return newInstance(context, fromScreen, fromLocation, routeName, signAction, isPopUpWindow, userData);
    }

    /**
     * Teardown mirrors onCreate. The receiver is unregistered while the field still holds it, and
     * the SMS listener from the base class is released. The back-button handler is cleared before
     * the React view is unmounted, so the shared manager no longer holds this destroyed activity
     * as its handler.
     */
    @Override
    public final void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(photoUploadReceiver);
        unregisterSmsListener();
        ReactApplicationManager.getInstance().setReactInstanceManagerBackButtonHandler(null);
        ReactApplicationManager.getInstance().onActivityDestroy(this);
        customerInfoBinding.reactRootView.unmountReactApplication();
        photoUploadReceiver = null;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Forwards pause to the shared React manager so the React host follows this activity's
        // lifecycle.
        ReactApplicationManager.getInstance().onActivityPause(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Forwards resume to the shared React manager, matching the pause call in onPause.
        ReactApplicationManager.getInstance().onActivityResume(this);
        super.onResume();
    }

    /**
     * Second stage of an OTP action. signInSignUp picks which stored request to send, and the
     * stored requests live in signUpParams, signUpCallback, sendOtpParams and sendOtpCallback,
     * fields inherited from the base class. The method returns silently when the params or
     * callback for the chosen mode are null, or when the mode is neither signUp nor sendOTP.
     * canReadSMS is only logged.
     */
    @Override
    public final void onActionResult(String signInSignUp, boolean canReadSMS) {
        Log.d(TAG, "callSendOTPAPI: canReadSMS: "+canReadSMS+"\tsignInSignUp: "+signInSignUp);
        if(signInSignUp.equalsIgnoreCase("signUp")) {
            if(signUpParams != null && signUpCallback != null) {
                HashMap<String, Object> signUpMap = new HashMap<>();
                // All four sign-up fields are required, and an absent key or an empty string both
                // become null. If any is missing, the callback gets a null result, which is the
                // same failure signal handleApiFailure sends.
                final String email = signUpParams.hasKey("email") && !TextUtils.isEmpty(signUpParams.getString("email")) ? signUpParams.getString("email") : null;
                final String name= signUpParams.hasKey("name") && !TextUtils.isEmpty(signUpParams.getString("name")) ? signUpParams.getString("name") : null;
                final String mobileNumber= signUpParams.hasKey("mobile") && !TextUtils.isEmpty(signUpParams.getString("mobile")) ? signUpParams.getString("mobile") : null;
                final String otpReason = signUpParams.hasKey("otpReason") && !TextUtils.isEmpty(signUpParams.getString("otpReason")) ? signUpParams.getString("otpReason") : null;
                // A from_location in the request overrides the one from the launch intent, so
                // later login analytics in handleLoginSuccess report where this request came from.
                fromLocation = signUpParams.hasKey("from_location") && !TextUtils.isEmpty(signUpParams.getString("from_location")) ? signUpParams.getString("from_location") : fromLocation;
                if(TextUtils.isEmpty(email) || TextUtils.isEmpty(name) || TextUtils.isEmpty(mobileNumber) || TextUtils.isEmpty(otpReason)) {
                    sendCallbackResult(signUpCallback, null);
                    return;
                }
                signUpMap.put("email", email);
                signUpMap.put("name", name);
                signUpMap.put("phoneNo", mobileNumber);
                signUpMap.put("otpReason", otpReason);
                // The SMS listener is registered before the request is sent, so an OTP that
                // arrives quickly is not missed.
                registerSmsListeners();
                CustomerInfoApiFactory.getInstance().signUp(signUpMap, new LoginOtpCallback(this, otpReason, mobileNumber, email));
            }
        } else if(signInSignUp.equalsIgnoreCase("sendOTP")) {
            Log.d(TAG, "sendOTP: ");
            if(sendOtpParams != null && sendOtpCallback != null) {
                final String loginId = getStringOrNull(sendOtpParams, "loginId");
                final String otpReason = getStringOrNull(sendOtpParams, "otpReason");
                fromLocation = sendOtpParams.hasKey("from_location") && !TextUtils.isEmpty(sendOtpParams.getString("from_location")) ? sendOtpParams.getString("from_location") : fromLocation;
                // Unlike the sign-up branch, a failure here also clears the stored send-OTP params
                // and callback, so the next sendOTP starts with a clean state.
                if(TextUtils.isEmpty(loginId) || TextUtils.isEmpty(otpReason)) {
                    handleApiFailure(sendOtpCallback);
                    clearCallbacks();
                    return;
                }
                HashMap<String, Object> sendOTPMap = new HashMap<>();
                sendOTPMap.put("loginId", loginId);
                sendOTPMap.put("otpReason", otpReason);
                // The SMS listener is registered only when loginId passes the mobile check. An
                // email login id still sends the OTP request, but without listening for an SMS.
                if(new ValidateMobileUseCase().isValidMobile(loginId)) {
                    registerSmsListeners();
                }
                CustomerInfoApiFactory.getInstance().sendOTP(sendOTPMap, new CustomerLoginCallback(this, loginId, otpReason));
            }
        }
    }

    /**
     * Pushes an autoReadOTP event to the React screen with a map of the form {"OTP": otp}.
     * Conversion errors are logged and the event is dropped.
     */
    @Override
    public final void onOtpReceived(String otp) {
        Log.d(TAG, "otpReceived: ");
        JSONObject  jsonObject = new JSONObject();
        try {
            jsonObject.put("OTP", otp);
            WritableMap writableMap = ReactJsonHelper.getInstance().toWritableMap(jsonObject);
            MSREventBridgeModule.emitEventForActivity(this, customerInfoBinding.reactRootView, this, "autoReadOTP", writableMap);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * Entry point for React requests that expect a reply. Names match case-insensitively, and an
     * empty or unknown name returns without calling the callback. Each branch checks its params
     * and answers bad input at once with a null result through handleApiFailure. Otherwise it
     * starts an API call whose handler object receives the same callback.
     */
    @Override
    public final void onEventCallback(String eventName, ReadableMap params, final MSREventBridgeReceiverCallback eventBridgeCallback) {
        if(TextUtils.isEmpty(eventName)){
            return;
        }
        Log.d(TAG, "onEventCallback: name: " + eventName);
        if(eventName.equalsIgnoreCase("editAddPhoto")) {
            // The callback is stored instead of answered now; photoUploadReceiver replies later
            // with the uploaded URL. A second editAddPhoto before the upload finishes replaces the
            // stored callback.
            msrEventBridgeReceiverCallback = eventBridgeCallback;
            imageActivityResultLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build(), null);
        }  else if(eventName.equalsIgnoreCase("loginWithPassword")) {
            //region login with password
            filterSignInSignUpRequestForPRR(params, "loginWithPassword", eventBridgeCallback, null);
            //endregion
        } else if(eventName.equalsIgnoreCase("signUp")) {
            //region sign up
            filterSignInSignUpRequestForPRR(params, "signUp", eventBridgeCallback, eventName);
            //endregion
        } else if(eventName.equalsIgnoreCase("sendOTP")) {
            //region send otp
            filterSignInSignUpRequestForPRR(params, "sendOTP", eventBridgeCallback, eventName);
            //endregion
        } else if(eventName.equalsIgnoreCase("verifyOTP")) {
            //region verifyOTP
            Log.d(TAG, "verifyOTPNumber: ");
            // verifyOTP needs loginId, otpNumber and otpReason. The OTP goes into the body under
            // the key otp, and OtpVerificationCallback receives the login id and reason along with
            // the reply callback.
            if(params == null) {
                handleApiFailure(eventBridgeCallback);
                return;
            }
            String loginId = getStringOrNull(params, "loginId");
            String otpNumber = getStringOrNull(params, "otpNumber");
            final String otpReason = getStringOrNull(params, "otpReason");
            if(AppUtils.isAnyEmpty(loginId, otpNumber, otpReason)) {
                handleApiFailure(eventBridgeCallback);
                return;
            }
            HashMap<String, Object> verifyOTPMap = new HashMap<>();
            verifyOTPMap.put("loginId", loginId);
            verifyOTPMap.put("otp", otpNumber);
            verifyOTPMap.put("otpReason", otpReason);
            Log.d(TAG, "verifyOTPNumber: callback: "+eventBridgeCallback);
            CustomerInfoApiFactory.getInstance().verifyOTP(verifyOTPMap, new OtpVerificationCallback(this, eventBridgeCallback, loginId, otpReason));
            //endregion
        }  else if(eventName.equalsIgnoreCase("pincodeCheck")) {
            //region pincode check
            String pinCode = null;
            // A missing params map or key leaves pinCode null, and the empty check then answers
            // failure. The exchange flag from onCreate is passed along with the pincode.
            if(params != null && params.hasKey("pincode")) {
                pinCode = params.getString("pincode");
            }
            if(TextUtils.isEmpty(pinCode)) {
                handleApiFailure(eventBridgeCallback);
                return;
            }
            CustomerInfoApiFactory.getInstance().checkPinCode(pinCode, addNewAddressForExchange, new CheckPinCodeCallback(this, eventBridgeCallback));
            //endregion
        }  else if(eventName.equalsIgnoreCase("addAddress")) {
            //region add address
            if(params == null) {
                // Required fields are shipToName, city, zipCode, streetAddress, cellPhone and
                // state. landmark is sent only when it is non-empty, and defaultAddress is false
                // when absent.
                handleApiFailure(eventBridgeCallback);
                return;
            }
            String shipToName = params.hasKey("shipToName") ? params.getString("shipToName") : null;
            String city = params.hasKey("city") ? params.getString("city") : null;
            String zipCode = params.hasKey("zipCode") ? params.getString("zipCode") : null;
            String streetAddress = params.hasKey("streetAddress") ? params.getString("streetAddress") : null;
            String landmark = params.hasKey("landmark") ? params.getString("landmark") : null;
            String contactNumber = params.hasKey("cellPhone") ? params.getString("cellPhone") : null;
            String state = params.hasKey("state") ? params.getString("state") : null;
            boolean makeDefault = params.hasKey("defaultAddress") ? params.getBoolean("defaultAddress") : false;
            if(AppUtils.isAnyEmpty(shipToName, city, zipCode, streetAddress, contactNumber, state)) {
                handleApiFailure(eventBridgeCallback);
                return;
            }
            HashMap<String, Object> hashOfAddress = new HashMap<>();
            hashOfAddress.put("shipToName", shipToName);
            hashOfAddress.put("city", city);
            hashOfAddress.put("zipCode", zipCode);
            hashOfAddress.put("streetAddress", streetAddress);
            if(!TextUtils.isEmpty(landmark)) {
                hashOfAddress.put("landmark", landmark);
            }
            hashOfAddress.put("cellPhone", contactNumber);
            hashOfAddress.put("state", state);
            hashOfAddress.put("defaultAddress", makeDefault);
            // For an exchange address, the body gains deliveryAction=EXCHANGE and goes to
            // saveNewGCAddress with AddressSaveCallback. Otherwise it goes to saveNewAddress with
            // AddressAddCallback. Both handlers also receive the original params.
            if(addNewAddressForExchange) {
                hashOfAddress.put("deliveryAction", "EXCHANGE");
                CustomerInfoApiFactory.getInstance().saveNewGCAddress(hashOfAddress, new AddressSaveCallback(this, params, eventBridgeCallback));
            } else {
                CustomerInfoApiFactory.getInstance().saveNewAddress(hashOfAddress, new AddressAddCallback(this, params, eventBridgeCallback));
            }

            //endregion
        } else if(eventName.equalsIgnoreCase("editAddress")) {
            //region edit address
            if(params == null) {
                handleApiFailure(eventBridgeCallback);
                return;
            }
            // addressId is read as an int and turned into a string, so 42 becomes "42". It is
            // never empty when the key exists, so the empty check on it only catches a missing
            // key. The id is passed to updateAddress separately and is not put in the body map.
            String addressId = params.hasKey("addressId") ? String.valueOf(params.getInt("addressId")) : null;
            String shipToName = params.hasKey("shipToName") ? params.getString("shipToName") : null;
            String city = params.hasKey("city") ? params.getString("city") : null;
            String zipCode = params.hasKey("zipCode") ? params.getString("zipCode") : null;
            String streetAddress = params.hasKey("streetAddress") ? params.getString("streetAddress") : null;
            String landmark = params.hasKey("landmark") ? params.getString("landmark") : null;
            String contactNumber = params.hasKey("cellPhone") ? params.getString("cellPhone") : null;
            String state = params.hasKey("state") ? params.getString("state") : null;
            boolean makeDefault = params.hasKey("defaultAddress") ? params.getBoolean("defaultAddress") : false;
            if(AppUtils.isAnyEmpty(addressId, shipToName, city, zipCode, streetAddress, contactNumber, state)) {
                handleApiFailure(eventBridgeCallback);
                return;
            }
            HashMap<String, Object> hashOfAddress = new HashMap<>();
            hashOfAddress.put("shipToName", shipToName);
            hashOfAddress.put("city", city);
            hashOfAddress.put("zipCode", zipCode);
            hashOfAddress.put("streetAddress", streetAddress);
            if(!TextUtils.isEmpty(landmark)) {
                hashOfAddress.put("landmark", landmark);
            }
            hashOfAddress.put("cellPhone", contactNumber);
            hashOfAddress.put("state", state);
            hashOfAddress.put("defaultAddress", makeDefault);
            CustomerInfoApiFactory.getInstance().updateAddress(addressId, hashOfAddress, new AddressUpdateCallback(this, params, eventBridgeCallback));
            //endregion
        } else if(eventName.equalsIgnoreCase("getAddressList")) {
            //region get Address List
            CustomerInfoApiFactory.getInstance().getAddressesList(new AddressResponseCallback(this, eventBridgeCallback));
            //endregion
        } else if(eventName.equalsIgnoreCase("removeAddress")) {
            //region remove address
            if(params == null) {
                handleApiFailure(eventBridgeCallback);
                return;
            }
            // Uses the same int-to-string id handling as editAddress. The handler receives the id
            // together with the params and the callback.
            String addressId = params.hasKey("addressId") ? String.valueOf(params.getInt("addressId")) : null;
            if(TextUtils.isEmpty(addressId)) {
                handleApiFailure(eventBridgeCallback);
                return;
            }
            CustomerInfoApiFactory.getInstance().deleteAddress(addressId, new CustomerInfoAddressCallback(this, addressId, params, eventBridgeCallback));
            //endregion
        }else if(eventName.equalsIgnoreCase("myAccount")) {
            //region my account
            CustomerInfoApiFactory.getInstance().myAccount(new CustomerInfoCallback(this, eventBridgeCallback));
            //endregion
        } else if(eventName.equalsIgnoreCase("updateProfileItem")) {
            //region update profile item
            if(params == null) {
                // Both type and value are required and are sent unchanged. No check against a list
                // of known types happens here.
                handleApiFailure(eventBridgeCallback);
                return;
            }
            String type = params.hasKey("type") ? params.getString("type") : null;
            String value = params.hasKey("value") ? params.getString("value") : null;
            if(TextUtils.isEmpty(type) || TextUtils.isEmpty(value)) {
                handleApiFailure(eventBridgeCallback);
                return;
            }
            HashMap<String, Object> profileItemMap = new HashMap<>();
            profileItemMap.put("type", type);
            profileItemMap.put("value", value);
            CustomerInfoApiFactory.getInstance().updateAccount(profileItemMap, new MyAccountCallback(this, eventBridgeCallback));
            //endregion
        } else if(eventName.equalsIgnoreCase("facebookSignIn")) {
            //region facebookSignIn
            filterSignInSignUpRequestForPRR(null, "facebookSignIn", eventBridgeCallback, null);
            //endregion
        }
    }

    /**
     * Gate for the four sign-in modes. When logoutUserForPRR is set, the request goes to
     * logoutAndRetry; otherwise it goes straight to its handler. signUp and sendOTP share
     * startOtpAction from the base class, with name carrying the original event name;
     * loginWithPassword and facebookSignIn pass null. Any other mode is ignored and the callback
     * is not answered.
     */
    public final void filterSignInSignUpRequestForPRR(ReadableMap params, String signInMode, MSREventBridgeReceiverCallback eventBridgeCallback, String name) {
        Log.d(TAG, "filterSignInSignUpRequestForPRR: signInMode: "+signInMode+"\tname: "+name+"\tlogoutUserForPRR: "+logoutUserForPRR);
        switch (signInMode) {
            case "facebookSignIn":
                if (logoutUserForPRR) {
                    logoutAndRetry(params, "facebookSignIn", eventBridgeCallback, name);
                } else {
                    startFacebookLogin(eventBridgeCallback);
                }
                break;
            case "signUp":
                if (logoutUserForPRR) {
                    logoutAndRetry(params, "signUp", eventBridgeCallback, name);
                } else {
                    startOtpAction(params, eventBridgeCallback, name);
                }
                break;
            case "loginWithPassword":
                if (logoutUserForPRR) {
                    logoutAndRetry(params, "loginWithPassword", eventBridgeCallback, name);
                } else {
                    signInWithPassword(params, eventBridgeCallback);
                }
                break;
            case "sendOTP":
                if (logoutUserForPRR) {
                    logoutAndRetry(params, "sendOTP", eventBridgeCallback, name);
                } else {
                    startOtpAction(params, eventBridgeCallback, name);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles results from two sources. For result codes 10003 and 10002,
     * AppUtils.isValidActivityResult checks the data; when it is valid, the UCrop output is
     * resolved to a path and handed to the upload service. 10003 also reopens the image picker
     * afterwards. Every result, whatever its code, is then forwarded to the Facebook
     * CallbackManager, which is created here if startFacebookLogin has not run yet.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == 10003 || resultCode == 10002) {
            if(AppUtils.isValidActivityResult(resultCode, data, this)) {
                try {
                    final Uri resultUri = UCrop.getOutput(data);
                    String filePath = AppUtils.getFilePath(this, resultUri);
                    if(!TextUtils.isEmpty(filePath)) {
                        Intent photoUploadIntent = new Intent(this, PhotoUploadService.class);
                        photoUploadIntent.putExtra("filePath", filePath);
                        startService(photoUploadIntent);
                        AnalyticsHelper.getInstance().trackProfilePhotoUploaded();
                    }
                } catch (Exception e) {
                    CrashLogger.logException(e);
                }
            }
            if(resultCode == 10003) {
                imageActivityResultLauncher.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build(), null);
            }
        }
        if (mCallbackManager == null) {
            mCallbackManager = CallbackManager.Factory.create();
        }
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts the Facebook login flow with permissionNeeds and registers the handler on the shared
     * LoginManager. The login result comes back through onActivityResult into mCallbackManager. On
     * success, a Graph me-request for id, name and email runs asynchronously, and
     * FacebookGraphCallback continues with the reply callback of the facebookSignIn event, which
     * this method receives as its parameter.
     */
    public final void startFacebookLogin(final net.mischneider.MSREventBridgeReceiverCallback getAddNewAddressCallback) {
        if (mCallbackManager == null) {
            mCallbackManager = CallbackManager.Factory.create();
        }
        LoginManager.getInstance().logInWithReadPermissions(this, permissionNeeds);
        LoginManager.getInstance().registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new FacebookGraphCallback(CustomerInfoActivity.this, loginResult, getAddNewAddressCallback));
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,name,email");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled login clears the current access token before the cancel
                        // dialog is shown.
                        AccessToken.setCurrentAccessToken(null);
                        DialogUtil.showSingleButtonDialogForResult(CustomerInfoActivity.this,
                                getString(R.string.facebook_login_cancel), null);


                    }

                    @Override
                    public void onError(FacebookException error) {

                        // An authorization error also logs out of Facebook when a token exists, so
                        // the next attempt starts logged out. Other errors only show the generic
                        // failure dialog.
                        if (error instanceof FacebookAuthorizationException) {
                            DialogUtil.showSingleButtonDialogForResult(CustomerInfoActivity.this,
                                    getString(R.string.facebook_login_failed_try_again), null);

                            if (AccessToken.getCurrentAccessToken() != null) {
                                LoginManager.getInstance().logOut();
                            }
                        } else {
                            DialogUtil.showSingleButtonDialogForResult(CustomerInfoActivity.this,
                                    getString(R.string.facebook_login_failed), null);
                        }
                    }
                });
    }

    @Override
    public final void onBackPressed() {
        // Pending API calls are cancelled first, then the hardware back press goes to the React
        // instance so the React screens handle it. Leaving the module happens through
        // handleBackPressed, which this class also provides as the BackButtonHandler registered in
        // onCreate.
        RetrofitApiBuilder.getInstance().cancelAllRequests();
        ReactApplicationManager.getInstance().getReactInstanceManager().onBackPressed();
    }

    /**
     * Entry point for React events that need no reply. Names match case-insensitively, and empty
     * or unknown names are ignored.
     */
    @Override
    public final void onEvent(String name, final ReadableMap params) {
        if(TextUtils.isEmpty(name)){
            return;
        }
        if(name.equalsIgnoreCase("exitCustomerInfoModule")) {
            handleBackPressed();
        } else if(name.equalsIgnoreCase("loggedInComplete")) {
            // authenticationType is taken from the event when present. Otherwise it stays null and
            // handleLoginSuccess passes null on to analytics.
            String authType = null;
            if(params != null && params.hasKey("authenticationType") &&  !TextUtils.isEmpty(params.getString("authenticationType"))) {
                authType = params.getString("authenticationType");
            }

            // The branches are checked in order and only one runs: isFromAddAddress, then
            // verifyMobileForCart, then fromFaceBook, then a plain login. The first two set
            // RESULT_OK for the caller and pass fromNewAddAddress=true, so handleLoginSuccess
            // returns early through handleBackPressed, and then they finish.
            if(params != null && params.hasKey("isFromAddAddress") && params.getBoolean("isFromAddAddress")) {
                Intent requestBoard = new Intent();
                requestBoard.putExtra(
                        "isFromAddAddress", params.getBoolean("isFromAddAddress"));
                setResult(RESULT_OK, requestBoard);
                handleLoginSuccess(savedLoginResponse, authType, false, true);
                finish();
            } else if(params != null && params.hasKey("verifyMobileForCart") &&
                    params.getBoolean("verifyMobileForCart")){
                setResult(RESULT_OK);
                handleLoginSuccess(savedLoginResponse, authType, false, true);
                finish();
            }
            else if(params != null && params.hasKey(FROM_FACEBOOK) && params.getBoolean(FROM_FACEBOOK)) {
                // A Facebook login completes only when a saved response exists and its action is
                // success. The profile image is stored when present, and handleLoginSuccess runs
                // with authentication type Facebook. After that, the push token is cleared, marked
                // unsent and sent again.
                if (savedFacebookResponse != null) {
                    String appUtilsValue = AppUtils.appUtilsValue;
                    if ("success".equalsIgnoreCase(savedFacebookResponse.action)) {
                        if (!TextUtils.isEmpty(savedFacebookResponse.profileImage)) {
                            UserStatus.getInstance().setUserProfilePhoto(savedFacebookResponse.profileImage);
                        }
                        handleLoginSuccess(savedFacebookResponse, "Facebook", false, false);
                        AppPreferences.clearGcmToken();
                        AppPreferences.setDeviceTokenSent(false);
                        platformPushManager.sendDeviceTokenIfNeeded();
                        if(savedFacebookResponse != null) {
                            savedFacebookResponse = null;
                        }
                    }
                }
            } else {
                // Default branch. With a saved password or OTP login response, the push token is
                // reset and sent again before handleLoginSuccess runs. isRegister comes from
                // params, false when absent, and reaches the login tracking. Without a saved
                // response, nothing happens.
                if(savedLoginResponse != null) {
                    AppPreferences.clearGcmToken();
                    AppPreferences.setDeviceTokenSent(false);
                    platformPushManager.sendDeviceTokenIfNeeded();
                    boolean isRegister = params != null && params.hasKey("isRegister") ? params.getBoolean("isRegister") : false;
                    handleLoginSuccess(savedLoginResponse, authType, isRegister, false);
                    if(savedLoginResponse != null) {
                        savedLoginResponse = null;
                    }
                }
            }
        } else if(name.equalsIgnoreCase("screenLoaded")) {
                    // Sent on each React navigation. The route pair is updated and the three view
                    // trackers run again, each firing only for its own route. Example: moving from
                    // SIGN_UP to LOGIN_WITH_OTP with redirect=true sets fromRedirect to "Join" and
                    // records a login view with fromValidationType OTP.
                    if (params != null) {
                        currentRoute = params.getString("currentRouteName");
                        previousRoute = params.getString("previousRouteName");
                        String fromRedirectRoute = params.hasKey("redirect") && params.getBoolean("redirect") ? getRouteTitle(previousRoute) : null;
                        if(!TextUtils.isEmpty(fromRedirectRoute)) {
                            fromRedirect = fromRedirectRoute;
                        }
                        trackLoginViewed();
                        trackSignUpViewed();
                        trackForgotPasswordViewed(params);
                    }
                } else if(name.equalsIgnoreCase("messageDeeplink")) {
                    //region message deep link
                    if(params != null && params.hasKey("deeplink")) {
                        // A non-empty deep link replaces this screen and this activity finishes.
                        // The target intent carries the current route's title as fromRedirect, for
                        // example "Addresses" from the ADDRESSES route.
                        final String deepLinkUrl = params.getString("deeplink");
                        if(!TextUtils.isEmpty(deepLinkUrl)) {
                            Intent intent = DeepLinkHelper.getDeepLinkIntent(this, deepLinkUrl, "", null, null, fromScreen, fromLocation, null);
                            intent.putExtra("fromRedirect", getRouteTitle(currentRoute));
                            startActivity(intent);
                            finish();
                        }
                    }
                    //endregion
                } else if(name.equalsIgnoreCase("profileStepUpdated")) {
                    //region trackEvent
                    if(isFromFeatureCard) {
                        // finish only schedules the close and execution continues, so the tracking
                        // below still runs for feature-card launches.
                        finish();
                    }
                    // Only types that getProfileUpdateEvent maps are tracked: ACCOUNT_NAME, EMAIL,
                    // PHONE and PASSWORD. For any other type, the branch does nothing.
                    if(params.hasKey("type") && !TextUtils.isEmpty(getProfileUpdateEvent(params.getString("type")))) {
                        try {
                            HashMap<String, Object> eventProperties = new HashMap<>();
                            if(params.hasKey("fromScreen") && !TextUtils.isEmpty(params.getString("fromScreen"))) {
                                eventProperties.put("from_screen", params.getString("fromScreen"));
                            }
                            if(params.hasKey("from_name") && !TextUtils.isEmpty(params.getString("from_name"))) {
                                eventProperties.put("from_name", params.getString("from_name"));
                            }
                            String userName = null;
                            if(params.hasKey("name") && !TextUtils.isEmpty(params.getString("name"))) {
                                userName = params.getString("name");
                                String firstName;
                                UserStatus.getInstance().setUserName(userName);
                                if(!TextUtils.isEmpty(userName)) {
                                    // The first name is the text before the first space after
                                    // trimming, so "  first last " gives "first". The full name is
                                    // stored as the user name before the split.
                                    final String[] name1Arr = userName.trim().split(" ");
                                    firstName = name1Arr[0];
                                    UserStatus.getInstance().setFirstName(firstName);
                                }
                                eventProperties.put("name", userName);
                            }
                            if(params.hasKey("from_email") && !TextUtils.isEmpty(params.getString("from_email"))) {
                                eventProperties.put("from_email", params.getString("from_email"));
                            }
                            // Email and mobile, when present, are written to UserStatus as well as
                            // to the event properties.
                            String email = null;
                            if(params.hasKey("email") && !TextUtils.isEmpty(params.getString("email"))) {
                                email = params.getString("email");
                                UserStatus.getInstance().setUserEmail(email);
                                eventProperties.put("email", email);
                            }
                            if(params.hasKey("from_mobile") && !TextUtils.isEmpty(params.getString("from_mobile"))) {
                                eventProperties.put("from_mobile", params.getString("from_mobile"));
                            }
                            String mobile = null;
                            if(params.hasKey("mobile") && !TextUtils.isEmpty(params.getString("mobile"))) {
                                mobile = params.getString("mobile");
                                UserStatus.getInstance().setPhone(mobile);
                                eventProperties.put("mobile", mobile);
                            }
                            // from_password and from_location are copied whenever the key exists,
                            // even when the value is empty, unlike the fields above.
                            if(params.hasKey("from_password")) {
                                eventProperties.put("from_password", params.getString("from_password"));
                            }
                            if(params.hasKey("from_location")) {
                                eventProperties.put("from_location", params.getString("from_location"));
                            }
                            // Password updates skip the identify call. For other types, a mobile
                            // status is passed only when the MOBILE_STATUS preference exists. That
                            // presence check reads the preferences while holding the
                            // AppPreferences class lock, and setSentMobileStatus then marks the
                            // status as reported.
                            if(!"password_updated".equalsIgnoreCase(getProfileUpdateEvent(params.getString("type")))) {
                                String mobileStatus = null;
                                String storedMobileStatus;
                                synchronized (AppPreferences.class) {
                                    storedMobileStatus = AppPreferences.getPreferences().getString("MOBILE_STATUS", null);
                                }
                                if (storedMobileStatus != null) {
                                    mobileStatus = AppPreferences.getMobileStatus();
                                    AppPreferences.setSentMobileStatus();
                                }
                                AnalyticsHelper.getInstance().identifyWithContact(email, mobile, UserStatus.getInstance().getUserId(), userName, mobileStatus, false);
                            }
                            // The event name is the mapped type, so type EMAIL tracks
                            // email_updated. Any exception while building the properties is logged
                            // and the event is dropped.
                            AnalyticsHelper.getInstance().trackEvent(getProfileUpdateEvent(params.getString("type")), eventProperties, false, true);
                        } catch (Exception e) {
                            CrashLogger.logException(e);
                        }
                    }
                    //endregion
                } else if(name.equalsIgnoreCase("bypassLoggedInComplete")) {
                    //region comingFromDoneForCartPage
                    if(params != null && params.hasKey("verifyMobileForCart") && params.getBoolean("verifyMobileForCart")) {
                        // Returns isGUPhoneVerified=true with RESULT_OK without running
                        // handleLoginSuccess, so on this path no user details are saved and no
                        // login is tracked.
                        Intent requestBoard = new Intent();
                        requestBoard.putExtra("isGUPhoneVerified", true);
                        setResult(RESULT_OK, requestBoard);
                        finish();
                    }
                    //endregion
                }
    }

    /**
     * Leaves the module: it cancels pending API calls and hides the soft keyboard from the focused
     * view. When this activity is the task root, home is started first so closing it does not
     * leave the task empty; otherwise IntentRouter.redirectToHomeIfNeeded decides from the launch
     * intent. The activity finishes in every case.
     */
    @Override
    public final void handleBackPressed() {
        RetrofitApiBuilder.getInstance().cancelAllRequests();
        final View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if(imm!=null){
                imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        if(isTaskRoot()) {
            startActivity(IntentRouter.homeIntent(CustomerInfoActivity.this));
        } else {
            IntentRouter.redirectToHomeIfNeeded(this, getIntent());
        }
        finish();
    }

    /**
     * Runs once a login is confirmed. User details are saved and the login is tracked first, with
     * the stored route, validation and from-fields as extra analytics data, so every path below
     * starts with the user already saved. Navigation then takes the first option that applies: the
     * add-address return, a pending deep link, a pending app link, goBackOnFinish, and finally the
     * redirectType switch.
     */
    public final void handleLoginSuccess(LoginResponse response, String authenticationType, boolean isRegister, boolean fromNewAddAddress) {
        HashMap<String, String> analyticsExtraData = new HashMap<>();
        analyticsExtraData.put("fromScreen", fromScreen);
        analyticsExtraData.put("fromLocation", fromLocation);
        analyticsExtraData.put("fromRedirect", fromRedirect);
        analyticsExtraData.put("validationType", validationType);
        analyticsExtraData.put("authenticationType", authenticationType);
        analyticsExtraData.put("fromValidationType", fromValidationType);
        AppUtils.saveUserDetails(response);
        AppUtils.trackLogin(this, response, isRegister, analyticsExtraData, validationType);
        boolean shouldRefreshHomePage = true;
        // With a pending nudge, the activity finishes at once but the method still goes on to
        // route. The nudge is cleared unless the redirect is REDIRECT_ACCOUNT_CARDS, which keeps
        // it.
        if(NudgeDetailHolder.getInstance().getNudgeDetail() != null){
            finish();
            if(!TextUtils.equals(redirectType, "REDIRECT_ACCOUNT_CARDS"))
              NudgeDetailHolder.getInstance().setNudgeDetail(null);
        }
        if(fromNewAddAddress) {
            handleBackPressed();
            return;
        }
        // A saved deep link or app link takes precedence over redirectType. Each is cleared in
        // preferences before it is opened, so it opens once and a later login does not replay it.
        if(!TextUtils.isEmpty(AppPreferences.getDeeplink())) {
            String deepLink = AppPreferences.getDeeplink();
            AppPreferences.setDeeplink("",true);
            DeepLinkHelper.startDeepLink(CustomerInfoActivity.this, deepLink, "", null, "DeepLink", "", null, null, 0, 0,null);
            handleBackPressed();
        } else if(!TextUtils.isEmpty(AppPreferences.getAppLinkData())) {
            String appLinkData = AppPreferences.getAppLinkData();
            AppPreferences.setAppLinkData("",true);
            AppLinkRouter.handleAppLink(this, appLinkData, null, false);
            handleBackPressed();
        }else {
            Intent intent = null;
            final Bundle userData = getIntent().getBundleExtra("userData");
            if(goBackOnFinish) {
                AppPreferences.setShouldRefreshHomepage(true);
                setResult(RESULT_OK);
                finish();
            } else {
                Intent requestBoard;
                // Each case does one of four things: it leaves an intent for the shared start at
                // the end, starts something itself and returns, sets a result and finishes, or
                // relaunches this screen on a new route. Unlisted sign actions just finish.
                switch (redirectType) {
                    case "REDIRECT_LANDING":
                        //region redirect landing
                        if (UserStatus.hasInstall()) {
                            intent = IntentRouter.homeIntent(this);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            shouldRefreshHomePage = false;
                            break;
                        }
                        UserStatus.setInstall(true);
                        intent = IntentRouter.homeIntent(this);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        shouldRefreshHomePage = false;
                        break;
                    case "REDIRECT_ACCOUNT":
                        //region redirect account
                        if (UserStatus.hasInstall()) {
                            intent = IntentRouter.homeIntent(this);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            shouldRefreshHomePage = false;
                            break;
                        }
                        UserStatus.setInstall(true);
                        intent = IntentRouter.homeIntent(this);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        shouldRefreshHomePage = false;
                        break;
                    case "REDIRECT_PROFILE_UPDATE":
                        //region redirect profile update
                        relaunchWithRoute("PROFILE_UPDATE");
                        break;
                    // REDIRECT_PROFILE_IMAGE leaves intent null, so the shared start block is
                    // skipped.
                    case "REDIRECT_PROFILE_IMAGE":
                        break;
                    case "REDIRECT_ACCOUNT_SETTINGS":
                        //region redirect account settings
                        relaunchWithRoute("PROFILE_SETTINGS");
                        break;
                    case "REDIRECT_ADDRESSES":
                        //region redirect addresses
                        relaunchWithRoute("ADDRESSES");
                        break;
                    case "REDIRECT_ACCOUNT_CARDS":
                        //region redirect account cards
                        UserStatus.setInstall(true);
                        intent = IntentRouter.homeIntent(this);
                        intent.putExtra("HOME_TAB", 3);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                        break;
                    case "REDIRECT_CARDS":
                        //region redirect cards
                        AppPreferences.setShouldRefreshHomepage(true);
                        intent = IntentRouter.createTitledIntent(this, getResources().getString(R.string.stored_cards_activity), "Stored Cards", false);
                        break;
                    case "REDIRECT_CREDITS":
                        //region redirect credits
                        AppPreferences.setShouldRefreshHomepage(true);
                        // Credits only marks the home page for refresh and finishes, with no
                        // screen to open.
                        finish();
                        break;
                    // From a notification or external action, the cart opens as home tab 4 with a
                    // back stack and the method returns. An in-app launch instead gets the cart
                    // intent, which the shared start block starts.
                    case "REDIRECT_CART":
                        //region redirect cart
                        if (!getIntent().getBooleanExtra("FROM_NOTIFICATION",false) && !getIntent().getBooleanExtra("EXTERNAL_ACTION", false))
                            intent = AppUtils.getCartIntent(this, getString(R.string.join), null);
                        else {
                            Context context = getApplicationContext();
                            final Intent cartIntent = new Intent(context, HomePageActivity.class);
                            cartIntent.putExtra("HOME_TAB",4);
                            cartIntent.putExtra("cart_deeplink", true);
                            cartIntent.putExtra("FROM_NEW_CART",true);
                            NavigationUtil.startActivityWithBackStack(this,cartIntent);
                            return;
                        }
                        break;
                    // Favorites reopen the product listing with SET_FAVOURITE. The brand label
                    // extra is passed when present, otherwise INTENT_EXTRA_ID, along with the sale
                    // plan and image extras copied from the launch intent. CLEAR_TOP brings back
                    // an existing listing instead of stacking another one.
                    case "REDIRECT_FAV":
                        //region redirect fav
                        intent = IntentRouter.productListingIntent(this, true);
                        if (getIntent().getSerializableExtra("EXTRA_LABEL_BRAND") != null)
                            intent.putExtra("EXTRA_LABEL_BRAND", getIntent().getSerializableExtra("EXTRA_LABEL_BRAND"));
                        else
                            intent.putExtra("INTENT_EXTRA_ID", getIntent().getStringExtra("INTENT_EXTRA_ID"));
                        intent.putExtra("SET_FAVOURITE", true);
                        intent.putExtra("DO_PLP_TRANSITION", false);
                        intent.putExtra("SALE_PLAN_DETAIL", getIntent().getSerializableExtra("SALE_PLAN_DETAIL"));
                        intent.putExtra("IMAGE_URL", getIntent().getStringExtra("IMAGE_URL"));
                        intent.putExtra("IMAGE_WIDTH", getIntent().getIntExtra("IMAGE_WIDTH", 0));
                        intent.putExtra("IMAGE_HEIGHT", getIntent().getIntExtra("IMAGE_HEIGHT", 0));
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        break;
                    case "REDIRECT_FAV_BRANDS":
                        //region redirect fav brands
                        AppPreferences.setShouldRefreshHomepage(true);
                        intent = IntentRouter.createTitledIntent(this, getResources().getString(R.string.favourite_brands), "Favorite Brands", false);
                        break;
                    case "REDIRECT_KIDS":
                        //region redirect kids
                        AppPreferences.setShouldRefreshHomepage(true);
                        intent = IntentRouter.createTitledIntent(this, getResources().getString(R.string.my_kids_activity), "My Kids", false);
                        break;
                    case "REDIRECT_ORDERS":
                        //region redirect orders
                        AppPreferences.setShouldRefreshHomepage(true);
                        intent = OrdersMainActivity.Companion.newIntent(this, "Login", true, OrdersMainActivity.OpenScreen.LISTING);
                        break;
                    // Without userData, intent stays null and the shared start block is skipped.
                    case "REDIRECT_GO_TO_ORDER_DETAILS":
                        //region redirect go to order details
                        if (userData != null) {
                            final Intent orderIntent = new Intent(this, OrderDetailsActivity.class);
                            orderIntent.putExtra("MY_ORDERS_ORDER_ID", userData.getString("MY_ORDERS_ORDER_ID"));
                            orderIntent.putExtra("MY_ORDERS_BARCODE", userData.getString("MY_ORDERS_BARCODE"));
                            orderIntent.putExtra("INTENT_EXTRA_TITLE", userData.getString("INTENT_EXTRA_TITLE"));
                            // For in-app launches this only goes home, and orderIntent is unused. From
                            // a notification or external action, the order details open with a
                            // back stack.
                            if (!getIntent().getBooleanExtra("FROM_NOTIFICATION",false) && !getIntent().getBooleanExtra("EXTERNAL_ACTION", false)) {
                                intent = IntentRouter.homeIntent(this);
                                break;
                            }
                            NavigationUtil.startActivityWithBackStack(this,orderIntent);
                            return;
                        }
                        break;
                    // Order tracking launched inside the app leaves the tracking intent for the
                    // shared start block. From a notification or external action, it starts with a
                    // back stack and returns. Without userData, the user goes home instead.
                    case "REDIRECT_GO_TO_ORDER_TRACKING":
                        //region redirect go to order tracking
                        if (userData != null) {
                            intent = new Intent(this, OrderTrackingActivity.class);
                            intent.putExtra("INTENT_EXTRA_ID", userData.getString("INTENT_EXTRA_ID"));
                            if (!getIntent().getBooleanExtra("FROM_NOTIFICATION", false) && !getIntent().getBooleanExtra("EXTERNAL_ACTION", false)) {
                                break;
                            }
                            NavigationUtil.startActivityWithBackStack(this,intent);
                            return;
                        }
                        intent = IntentRouter.homeIntent(this);
                        break;
                    // Recently viewed opens home with the GO_TO_RECENTLY_VIEWED flag, started by
                    // the shared block.
                    case "REDIRECT_RECENT":
                        //region redirect recent
                        intent = IntentRouter.homeIntent(this);
                        intent.putExtra("GO_TO_RECENTLY_VIEWED",true);
                        break;
                    // Works like the favorites case, but with setReminder instead of
                    // SET_FAVOURITE, and it always uses INTENT_EXTRA_ID.
                    case "REDIRECT_REMINDER":
                        //region redirect reminder
                        intent = IntentRouter.productListingIntent(this, true);
                        intent.putExtra("INTENT_EXTRA_ID", getIntent().getStringExtra("INTENT_EXTRA_ID"));
                        intent.putExtra("setReminder", true);
                        intent.putExtra("DO_PLP_TRANSITION", false);
                        intent.putExtra("SALE_PLAN_DETAIL", getIntent().getSerializableExtra("SALE_PLAN_DETAIL"));
                        intent.putExtra("IMAGE_URL", getIntent().getStringExtra("IMAGE_URL"));
                        intent.putExtra("IMAGE_WIDTH", getIntent().getIntExtra("IMAGE_WIDTH", 0));
                        intent.putExtra("IMAGE_HEIGHT", getIntent().getIntExtra("IMAGE_HEIGHT", 0));
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        break;
                    case "REDIRECT_VERIFY_MOBILE":
                        //region redirect verify mobile
                        relaunchWithRoute("OTP_SCREEN");
                        break;
                    // Launched inside the app, these four redirects hand REDIRECT_ACTION back to
                    // the caller with RESULT_OK and finish. From a notification or external
                    // action, the account screen opens with a back stack instead. It uses the
                    // FROM_SCREEN and from_location values in userData, or Deeplink for both when
                    // either is missing.
                    case "REDIRECT_ORDER_CANCEL":
                    case "REDIRECT_ORDER_RETURN":
                    case "REDIRECT_WEBVIEW":
                    case "REDIRECT_GO_TO_WISHLIST":
                        //region redirect order cancel
                        if (!getIntent().getBooleanExtra("FROM_NOTIFICATION", false) && !getIntent().getBooleanExtra("EXTERNAL_ACTION", false)) {
                            requestBoard = new Intent();
                            requestBoard.putExtra("REDIRECT_ACTION", redirectType);
                            setResult(RESULT_OK, requestBoard);
                            finish();
                            break;
                        }
                        final String fromScreenType;
                        // This local fromLocation hides the field of the same name only inside
                        // this case, so the field used by analytics is unchanged.
                        final String fromLocation;
                        if (userData != null  && userData.getString("FROM_SCREEN") != null && userData.getString("from_location") != null) {
                            fromScreenType = userData.getString("FROM_SCREEN");
                            fromLocation = userData.getString("from_location");
                        } else {
                            fromScreenType = "Deeplink";
                            fromLocation = "Deeplink";
                        }
                        final Intent accountRequestBoard = IntentRouter.accountIntent(
                                getApplicationContext(),
                                fromScreenType,
                                fromLocation
                        );
                        NavigationUtil.startActivityWithBackStack(this,accountRequestBoard);
                        return;
                    // Wishlist redirects always return REDIRECT_ACTION to the caller and finish,
                    // whatever the launch source.
                    case "REDIRECT_WISHLIST_SCREEN":
                    case "REDIRECT_ADD_TO_WISHLIST":
                        //region redirect wishlist screen
                        requestBoard = new Intent();
                        requestBoard.putExtra("REDIRECT_ACTION", redirectType);
                        setResult(RESULT_OK, requestBoard);
                        finish();
                        break;

                    case "REDIRECT_PRODUCT_RATINGS":
                        // Reports isComingAfterSignInForPRR=true to the caller with RESULT_OK.
                        requestBoard = new Intent();
                        requestBoard.putExtra("isComingAfterSignInForPRR", true);
                        setResult(RESULT_OK, requestBoard);
                        finish();
                        break;
                    case "REDIRECT_ADD_TO_WISHLIST_FROM_PLP":
                        // Returns result code 2060 with no data and finishes.
                        setResult(2060);
                        finish();
                        break;
                    case "REDIRECT_WISHLIST_SCREEN_FROM_ACCOUNT":
                        // Opens the account screen with fixed from-values through the shared start
                        // block, after marking the home page for refresh.
                        AppPreferences.setShouldRefreshHomepage(true);
                        intent = IntentRouter.accountIntent(
                                getApplicationContext(),
                                "Account",
                                "Wishlist option");
                        break;

                    default:
                        //region default
                        finish();
                        break;
                }
                // Shared start for cases that left an intent. The refreshHomePage preference is
                // written first, then the intent starts and handleBackPressed closes this screen.
                // Example: REDIRECT_FAV stores true and opens the listing, while REDIRECT_LANDING
                // stores false. REDIRECT_ACCOUNT_CARDS is excluded because its case already
                // started its intent.
                if (intent != null && !TextUtils.isEmpty(redirectType) && !redirectType.equalsIgnoreCase("REDIRECT_MOMENT_UPLOAD") && !redirectType.equalsIgnoreCase("REDIRECT_ACCOUNT_CARDS")) {
                    AppPreferences.getEditor().putBoolean("refreshHomePage", shouldRefreshHomePage);
                    AppPreferences.getEditor().apply();
                    startActivity(intent);
                    handleBackPressed();
                }
            }
        }
    }


    /**
     * Replaces this screen with a fresh instance on the given route, as a popup, with empty
     * from-fields and the same userData. newInstance turns the null sign action into
     * REDIRECT_LANDING, so the relaunched screen routes by REDIRECT_LANDING after its next login.
     */
    public final void relaunchWithRoute(String route) {
        startActivity(newInstance(this, "", "", route, null, true, getIntent().getBundleExtra("userData")));
        finish();
    }

    /**
     * Drops the stored send-OTP request and callback inherited from the base class, so a later
     * sendOTP onActionResult finds nothing to send.
     */
    public final void clearCallbacks() {
        if(sendOtpParams != null) {
            sendOtpParams = null;
        }
        if(sendOtpCallback != null) {
            sendOtpCallback = null;
        }
    }

    /**
     * Replies to a React request; a null callback is skipped. A null map is the failure signal
     * used throughout this class, so the React side must treat a null result as a failure.
     */
    public static void sendCallbackResult(net.mischneider.MSREventBridgeReceiverCallback callback, WritableMap writableMap) {
        Log.d(TAG, "reactToNativeEvent: ");
        if(callback != null) {
            callback.onSuccess(writableMap);
        }
    }

    /**
     * Reports failure as a null result through sendCallbackResult; a null callback does nothing.
     */
    public static void handleApiFailure(net.mischneider.MSREventBridgeReceiverCallback callback) {
        Log.d(TAG, "handleApiFailure: callback: " + callback);
        if(callback != null) {
            sendCallbackResult(callback, null);
        }
    }

    /**
     * Derives analytics labels from the routes. LOGIN_WITH_OTP gives OTP and Mobile;
     * LOGIN_WITH_EMAIL gives Password and Email. fromValidationType is set only when the previous
     * route differs from the current one: OTP after LOGIN_WITH_OTP or SIGN_UP, Password after
     * LOGIN_WITH_EMAIL. Example: LOGIN_WITH_EMAIL after LOGIN_WITH_OTP gives Password, Email and
     * from OTP. Other routes leave the fields unchanged.
     */
    public final void updateAuthenticationTypes() {
        if(StringUtils2.isNotEmpty(currentRoute)) {
            if(currentRoute.equalsIgnoreCase("LOGIN_WITH_OTP")) {
                validationType = "OTP";
                authenticationType = "Mobile";
            }
            if(currentRoute.equalsIgnoreCase("LOGIN_WITH_EMAIL")) {
                validationType = "Password";
                authenticationType = "Email";
            }
            if(!TextUtils.isEmpty(previousRoute) && !previousRoute.equalsIgnoreCase(currentRoute)) {
                if(previousRoute.equalsIgnoreCase("LOGIN_WITH_OTP") || previousRoute.equalsIgnoreCase("SIGN_UP")) {
                    fromValidationType = "OTP";
                }
                if(previousRoute.equalsIgnoreCase("LOGIN_WITH_EMAIL")) {
                    fromValidationType = "Password";
                }
            }
        }
    }

    /**
     * Runs a sign-in mode directly, without the logoutUserForPRR check, so calling it after a
     * logout does not loop back into logoutAndRetry. signUp and sendOTP both go to startOtpAction
     * with signInMethodName; unknown modes are ignored.
     */
    public static void signInSignUpAfterLoggedOutForPRR(CustomerInfoActivity activity, ReadableMap params, String signInMode, net.mischneider.MSREventBridgeReceiverCallback eventBridgeCallback, String signInMethodName) {
        Log.d(TAG, "signInSignUpAfterLoggedOutForPRR: ");
        switch (signInMode) {
            case "facebookSignIn":
                activity.startFacebookLogin(eventBridgeCallback);
                break;
            case "signUp":
            case "sendOTP":
                activity.startOtpAction(params, eventBridgeCallback, signInMethodName);
                break;
            case "loginWithPassword":
                activity.signInWithPassword(params, eventBridgeCallback);
                break;
            default:
                break;
        }
    }

    /**
     * Records a login view only on the two login routes. The labels are refreshed first, so the
     * validation and authentication types match the route.
     */
    public final void trackLoginViewed() {
        if(StringUtils2.isNotEmpty(currentRoute) && (currentRoute.equalsIgnoreCase("LOGIN_WITH_OTP") || currentRoute.equalsIgnoreCase("LOGIN_WITH_EMAIL"))) {
            updateAuthenticationTypes();
            AnalyticsHelper.getInstance().trackLoginViewed(fromScreen, fromLocation, validationType, fromValidationType, authenticationType, fromRedirect);
        }
    }

    /**
     * Records a join view only on SIGN_UP. It passes fromValidationType, which
     * updateAuthenticationTypes sets from the route the user came from.
     */
    public final void trackSignUpViewed() {
        if(StringUtils2.isNotEmpty(currentRoute) && currentRoute.equalsIgnoreCase("SIGN_UP")) {
            updateAuthenticationTypes();
            AnalyticsHelper.getInstance().trackJoinViewed(fromScreen, fromLocation, fromValidationType, fromRedirect);
        }
    }

    /**
     * Records forgot_viewed on VERIFY_EMAIL. An all-digit loginId counts as a mobile number and
     * anything else as an email, and every missing value is sent as none. Example: loginId
     * "9876543210" gives from_authentication_type Mobile, mobile 9876543210 and email none. A
     * loginId with letters gives Email, the email set and mobile none.
     */
    public final void trackForgotPasswordViewed(ReadableMap params) {
        if(StringUtils2.isNotEmpty(currentRoute) && currentRoute.equalsIgnoreCase("VERIFY_EMAIL")) {
            String loginId = params != null && params.hasKey("loginId") && !TextUtils.isEmpty(params.getString("loginId")) ? params.getString("loginId") : null;
            long mobile = 0;
            String email = null;
            String fromAuthenticationType = null;
            if(!TextUtils.isEmpty(loginId)) {
                boolean isMobile = StringUtils.isNumeric(loginId);
                fromAuthenticationType = isMobile ? "Mobile" : "Email";
                mobile = isMobile ? Long.parseLong(loginId) : 0;
                email = isMobile ? null : loginId;
            }
            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("from_screen", TextUtils.isEmpty(fromScreen) ? "none" : fromScreen);
            eventProperties.put("from_location", TextUtils.isEmpty(fromLocation) ? "none" : fromLocation);
            eventProperties.put("from_authentication_type", TextUtils.isEmpty(fromAuthenticationType) ? "none" : fromAuthenticationType);
            eventProperties.put("from_redirect", TextUtils.isEmpty(fromRedirect) ? "none" : fromRedirect);
            eventProperties.put("mobile", mobile != 0L ? Long.valueOf(mobile) : "none");
            eventProperties.put("email", TextUtils.isEmpty(email) ? "none" : email);
            AnalyticsHelper.getInstance().trackEvent("forgot_viewed", eventProperties, false, true);
        }
    }

    /**
     * Maps a route name to the label used for fromRedirect. The parameter hides the currentRoute
     * field, so the title is for whichever route is passed in. ADD_ADDRESS reads "New address" or
     * "Add address" depending on addNewAddressForExchange. Unknown or empty routes give null, and
     * screenLoaded then keeps the old fromRedirect.
     */
    public final String getRouteTitle(String currentRoute) {
        String title = null;
        if(!TextUtils.isEmpty(currentRoute)) {
            if(currentRoute.equalsIgnoreCase("LOGIN_WITH_OTP") || currentRoute.equalsIgnoreCase("LOGIN_WITH_EMAIL")) {
                title = "Login";
            } else if(currentRoute.equalsIgnoreCase("SIGN_UP")) {
                title = "Join";
            } else if(currentRoute.equalsIgnoreCase("VERIFY_EMAIL")) {
                title = "Forgot password";
            } else if(currentRoute.equalsIgnoreCase("OTP_SCREEN")) {
                title = "OTP";
            } else if(currentRoute.equalsIgnoreCase("ADDRESSES")) {
                title = "Addresses";
            } else if(currentRoute.equalsIgnoreCase("PROFILE_SETTINGS")) {
                title = "Profile settings";
            } else if(currentRoute.equalsIgnoreCase("PROFILE_UPDATE")) {
                title = "Profile update";
            } else if(currentRoute.equalsIgnoreCase(("ADD_ADDRESS"))) {
                if(addNewAddressForExchange) {
                    title = "New address";
                } else {
                    title = "Add address";
                }
            } else if(currentRoute.equalsIgnoreCase(("EDIT_ADDRESS"))) {
                title = "Edit address";
            }
        }
        return title;
    }

    /**
     * Maps a profile field type to its analytics event name, or returns null for other types,
     * which lets profileStepUpdated skip tracking.
     */
    public static String getProfileUpdateEvent(final String profileUpdateType) {
        switch (profileUpdateType) {
            case "ACCOUNT_NAME":
                return "name_updated";
            case "EMAIL":
                return "email_updated";
            case "PHONE":
                return "mobile_updated";
            case "PASSWORD":
                return "password_updated";
            default:
                return null;
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Password login: loginId and password are required, and otpReason is sent even when null.
     * With a successful body, any popUpMessage is shown as a snackbar, the response is sent back
     * to React, and it is stored as savedLoginResponse for the loggedInComplete event. A missing
     * body answers failure; an HTTP error or network failure also shows the failure message.
     */
    public final void signInWithPassword(final ReadableMap params, final net.mischneider.MSREventBridgeReceiverCallback callback) {
        if(params == null) {
            handleApiFailure(callback);
            return;
        }
        String loginId = params.hasKey("loginId") ? params.getString("loginId") : null;
        final String password = params.hasKey("password") ? params.getString("password") : null;
        String otpReason = params.hasKey("otpReason") ? params.getString("otpReason") : null;
        if(TextUtils.isEmpty(loginId) || TextUtils.isEmpty(password)) {
            handleApiFailure(callback);
            return;
        }
        HashMap<String, Object> signInWithPasswordMap = new HashMap<>();
        signInWithPasswordMap.put("loginId", loginId);
        signInWithPasswordMap.put("password", password);
        signInWithPasswordMap.put("otpReason", otpReason);
        CustomerInfoApiFactory.getInstance().signWithPassword(signInWithPasswordMap, new HSRetrofitCallback<LoginResponse>() {
            @Override
            public void onResponse(Response<LoginResponse> response) {
                if (response != null && response.isSuccessful()) {
                    final LoginResponse userResponse = response.body();
                    if(userResponse != null) {
                        if(!TextUtils.isEmpty(userResponse.popUpMessage)) {
                            showToast(CustomerInfoActivity.this, userResponse.popUpMessage);
                        }
                        // Gson serializes the response and the result is parsed into a JSONObject
                        // that ReactJsonHelper can convert. The response is saved only when the
                        // conversion succeeds, so a failed conversion leaves any earlier saved
                        // response in place.
                        try {
                            String loginResponseString = GsonProvider.getInstance().getGson().toJson(userResponse);
                            JSONObject   jsonObject = new JSONObject(loginResponseString);
                            WritableMap writableMap = ReactJsonHelper.getInstance().toWritableMap(jsonObject);
                            sendCallbackResult(callback, writableMap);
                            setSavedLoginResponse(CustomerInfoActivity.this, userResponse);
                        } catch (JSONException e) {
                            CrashLogger.logException(e);
                            handleApiFailure(callback);
                        }
                    } else {
                        handleApiFailure(callback);
                    }
                } else {
                    displayFailureMessage(CustomerInfoActivity.this, response);
                    handleApiFailure(callback);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                displayFailureMessage(CustomerInfoActivity.this, null);
                handleApiFailure(callback);
            }
        });
    }

    public final void logoutAndRetry(ReadableMap params, final String signInMode, MSREventBridgeReceiverCallback eventBridgeCallback, String signInMethodName) {
        Log.d(TAG, "logoutUserRequestForPRR: ");
        // Logs the current user out through the API. LogoutCallback receives the original params,
        // sign-in mode, reply callback and method name.
        CustomerInfoApiFactory.getInstance().logout(new LogoutCallback(this, params, signInMode, eventBridgeCallback, signInMethodName));
    }

    @Override
    public final ReactInstanceManager getEventBridgeReactInstanceManager() {
        // Gives the event bridge the same shared ReactInstanceManager the root view was started
        // with.
        return ReactApplicationManager.getInstance().getReactInstanceManager();
    }

    public static void showToast(CustomerInfoActivity currentActivity, String message) {
        if(!TextUtils.isEmpty(message)) {
            // Only non-empty messages reach ToastUtils.showSnackbarIfAllowed, which gets the
            // application context.
            ToastUtils.showSnackbarIfAllowed(currentActivity.getApplicationContext(), 1, message);
        }
    }

    public static void dismissProgressDialog(CustomerInfoActivity customerInfoActivity) {
        // Dismisses only a dialog that is showing. IllegalStateException or
        // IllegalArgumentException from dismissing is logged instead of thrown.
        try {
            if (customerInfoActivity.progressDialog != null && customerInfoActivity.progressDialog.isShowing()) {
                customerInfoActivity.progressDialog.dismiss();
            }
        } catch (IllegalStateException | IllegalArgumentException e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * These static accessors and setters give code that holds an instance access to this
     * activity's private fields.
     */
    public static String getFromLocation(CustomerInfoActivity customerInfoActivity) {
        return customerInfoActivity.fromLocation;
    }

    public static String getFromScreen(CustomerInfoActivity customerInfoActivity) {
        return customerInfoActivity.fromScreen;
    }

    public static net.mischneider.MSREventBridgeReceiverCallback getEventBridgeCallback(CustomerInfoActivity customerInfoActivity) {
        return customerInfoActivity.msrEventBridgeReceiverCallback;
    }

    public static DeviceTokenSender getPlatformPushManager(CustomerInfoActivity customerInfoActivity) {
        return customerInfoActivity.platformPushManager;
    }

    public static LoginResponse getSavedFacebookResponse(CustomerInfoActivity customerInfoActivity) {
        return customerInfoActivity.savedFacebookResponse;
    }

    public static LoginResponse getSavedLoginResponse(CustomerInfoActivity customerInfoActivity) {
        return customerInfoActivity.savedLoginResponse;
    }

    /**
     * Drops the pending editAddPhoto callback, so the photo broadcast no longer answers it.
     */
    public static void clearEventBridgeCallback(CustomerInfoActivity customerInfoActivity) {
        customerInfoActivity.msrEventBridgeReceiverCallback = null;
    }

    public static void setSavedFacebookResponse(CustomerInfoActivity customerInfoActivity, LoginResponse loginResponse) {
        customerInfoActivity.savedFacebookResponse = loginResponse;
    }

    public static void setSavedLoginResponse(CustomerInfoActivity customerInfoActivity, LoginResponse loginResponse) {
        customerInfoActivity.savedLoginResponse = loginResponse;
    }

    /**
     * Handles the Graph me-request from startFacebookLogin. An error or a missing object dismisses
     * the progress dialog, shows the failure dialog and logs out of Facebook when a token exists.
     * Otherwise the JSON is parsed into FaceBookUserInfo and passed to signInWithFacebookInfo with
     * the login's access token and the reply callback.
     */
    public static class FacebookGraphCallback implements GraphRequest.GraphJSONObjectCallback {
        private CustomerInfoActivity activity;
        private LoginResult loginResult;
        private net.mischneider.MSREventBridgeReceiverCallback callback;

        FacebookGraphCallback(CustomerInfoActivity activity, LoginResult loginResult, net.mischneider.MSREventBridgeReceiverCallback callback) {
            this.activity = activity;
            this.loginResult = loginResult;
            this.callback = callback;
        }

        @Override
        public void onCompleted(JSONObject jsonObject, GraphResponse response) {
            if (null != response.getError() || jsonObject == null) {
                dismissProgressDialog(this.activity);

                DialogUtil.showSingleButtonDialogForResult(activity,
                        activity.getString(R.string.facebook_login_failed), null);

                if (AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut();
                }
            } else {
                // The object is serialized and parsed again into a fresh JSONObject before
                // FaceBookUserInfo reads it. A parse failure shows the dialog, logs out of
                // Facebook and leaves useInfo null, so no server sign-in happens.
                String result = jsonObject.toString();
                FaceBookUserInfo useInfo;
                try {
                    useInfo = new FaceBookUserInfo(new JSONObject(result));
                } catch (JSONException e) {
                    useInfo = null;
                    dismissProgressDialog(this.activity);
                    DialogUtil.showSingleButtonDialogForResult(activity,
                            activity.getString(R.string.facebook_login_failed), null);
                    LoginManager.getInstance().logOut();
                }
                if (null != useInfo) {
                    signInWithFacebookInfo(activity, useInfo, loginResult.getAccessToken(), callback);
                }
            }
        }
    }

    /**
     * Shows the activity's progress dialog, creating it on first use. Then it builds the server
     * login body from the Facebook profile and token and sends it with FacebookLoginCallback.
     * Errors while showing the dialog are logged and the request still goes out.
     */
    public static void signInWithFacebookInfo(CustomerInfoActivity activity, final FaceBookUserInfo faceBookUserInfo, AccessToken token, net.mischneider.MSREventBridgeReceiverCallback callback) {
        if (activity.progressDialog == null) {
            activity.progressDialog = new ProgressDialog(activity, R.style.AppDialogThemeTransparent);
            activity.progressDialog.setCancelable(true);
            activity.progressDialog.setCanceledOnTouchOutside(false);
        }
        try {
            activity.progressDialog.show();
            activity.progressDialog.setContentView(R.layout.my_progress);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("email", faceBookUserInfo.email);
        map.put("name", faceBookUserInfo.name);
        // The name is split on single spaces: the first token is firstName and the last is
        // lastName. "alpha beta gamma" gives alpha and gamma, and a one-word name fills both with
        // that word.
        map.put("firstName", faceBookUserInfo.name.split(" ")[0]);
        map.put("lastName", faceBookUserInfo.name.split(" ")[faceBookUserInfo.name.split(" ").length - 1]);
        map.put("profilePhoto", faceBookUserInfo.profilePhoto);
        map.put("gender", faceBookUserInfo.gender);
        map.put("userId", faceBookUserInfo.id);
        map.put("accessToken", token.getToken());
        final HashMap<String, Object> values = new HashMap<String, Object>();
        // Null entries, such as a profile without email or gender, are left out of the body
        // instead of being sent as null.
        for (String key : map.keySet()) {
            if (map.get(key) != null) {
                values.put(key, map.get(key));
            }
        }
        CustomerInfoApiFactory.getInstance().facebookLogin(values, new FacebookLoginCallback(activity, callback));
    }

    public static void fireCustomerRegisteredEvent(CustomerInfoActivity customerInfoActivity, LoginResponse loginResponse, final String signInMethodName) {
        Log.d(TAG, "fireCustomerRegisteredEvent: ");
        // Fires registration analytics only when signInMethodName equals SIGN_UP, ignoring case. A
        // non-null mobileStatus is saved and marked sent before identifyWithContact. Then
        // registration is tracked with this activity's from-fields, and a complete-registration
        // event goes to Facebook analytics.
        if(!TextUtils.isEmpty(signInMethodName) && signInMethodName.equalsIgnoreCase("SIGN_UP")) {
            String mobileStatus = null;
            if (loginResponse.mobileStatus != null) {
                AppPreferences.setMobileStatus(loginResponse.mobileStatus);
                AppPreferences.setSentMobileStatus();
                mobileStatus = loginResponse.mobileStatus;
            }
            AnalyticsHelper.getInstance().identifyWithContact(loginResponse.email, loginResponse.phoneNumber, loginResponse.userId, loginResponse.userName, mobileStatus, true);
            AnalyticsHelper.getInstance().trackCustomerRegistered(customerInfoActivity.fromScreen, customerInfoActivity.fromLocation, customerInfoActivity.fromRedirect);
            HsApplication.getInstance().facebookAnalytics.logCompleteRegistration();
        }
    }
    //endregion
}
