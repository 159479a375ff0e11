/*
 * Drives an optional PhonePe payment library entirely through reflection. It loads
 * com.payu.phonepe.PhonePeWrapper with this class's class loader, builds it around an
 * InvocationHandler, and calls its availability and payment methods by name. Results come back as
 * calls on that handler, which logs an analytics status and forwards them to the PayUUPICallback
 * taken from UpiSdkState.SINGLETON. Initialisation results also add PhonePe to, or remove it from,
 * the shared available-options collection. makePayment stores the activity, config, utilities and
 * tracker that status logging reads, so nothing is logged until makePayment has set them.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.payu.payuanalytics.analytics.model.AnalyticsTracker;
import com.payu.payuanalytics.analytics.model.BaseAnalyticsTracker;
import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.Upi;
import com.payu.upisdk.UpiSdkState;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.SdkLogger;
import com.payu.upisdk.util.UpiUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class PhonePeWrapperHandler extends PaymentWrapperBase {

    public UpiUtils utils;
    public Object phonePeWrapper;
    public AnalyticsTracker analytics;
    public WeakReference<Activity> activityRef;
    public UpiConfig upiConfig;
    /**
     * One handler instance is passed to every PhonePeWrapper built here, so callbacks from any of
     * them reach this object's callback field.
     */
    public final PhonePeInvocationHandler invocationHandler = new PhonePeInvocationHandler();

    /**
     * phonePe wrapper checks availability via this method
     */
    @Override
    public void checkPaymentAvailability(Context context, String paymentOptionHash, String merchantKey, String userCredentials) throws Exception {

        // Replaces the inherited callback with the SDK-wide one only when one is registered;
        // otherwise the existing callback stays.
        PayUUPICallback cbListenerBuisness = UpiSdkState.SINGLETON.upiCallback;
        if (cbListenerBuisness != null)
            callback = cbListenerBuisness;
        try
        {
            // Each availability check builds a new wrapper and replaces any earlier one, whereas
            // makePayment reuses an existing wrapper.
            initPhonePeWrapper();
            SdkLogger.log("Class Name: " + PhonePeWrapperHandler.class.getCanonicalName()+" checkPaymentAvailability");
            // getMethod matches only a public method with exactly these parameter types; a missing
            // one raises NoSuchMethodException, which is logged and rethrown below.
            Method method = phonePeWrapper.getClass().getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class);
            method.invoke(phonePeWrapper,context, paymentOptionHash, merchantKey, userCredentials);
        }
        catch (Exception e)
        {
            SdkLogger.log("Class Name: "+PhonePeWrapperHandler.class.getCanonicalName()+"checkForPaymentOptionAvailability exception "+e.getCause());
            // The caught exception becomes the cause of the new one, so callers must unwrap
            // getCause to see the reflective failure.
            throw new Exception(e);
        }
    }

    /**
     * direct call to phonepe to make payment
     */
    public void makePayment(Activity activity, UpiConfig config) throws Exception {
        try {
            PayUUPICallback cbListenerBuisness = UpiSdkState.SINGLETON.upiCallback;
            if (cbListenerBuisness != null)
                callback = cbListenerBuisness;

            if (phonePeWrapper == null)
                initPhonePeWrapper();

            // These fields are set before the wrapper is invoked because callbacks may arrive
            // during the call, and logTransactionStatus reads activity, utils, config and
            // analytics from them.
            activityRef = new WeakReference<>(activity);
            utils = new UpiUtils();
            upiConfig = config;
            analytics = SdkLogger.getAnalytics(activity.getApplicationContext());
            SdkLogger.log("Class Name: "+PhonePeWrapperHandler.class.getCanonicalName()+" Postdata "+config.getPayuPostData());
            utils.setStaticFieldValue("com.payu.phonepe.PhonePe", Upi.cbVersion, "cb_version_name");
            utils.setStaticFieldValue("com.payu.phonepe.PhonePe", "1.6.21", "upi_sdk_version");
            // Boolean.class matches only a parameter declared as boxed Boolean, not primitive
            // boolean.
            Method method = phonePeWrapper.getClass().getMethod("makePayment", Activity.class, String.class, Boolean.class, View.class);
            method.invoke(phonePeWrapper, activity, config.getPayuPostData(),config.isPhonePeUserCacheEnabled(),config.getProgressDialogCustomView());
        }
        catch (Exception e)
        {
            SdkLogger.log("Class name "+PhonePeWrapperHandler.class.getCanonicalName()+" Exception "+e.getMessage());
            throw new Exception(e);
        }
    }

    public void initPhonePeWrapper() throws Exception {
        try {
            // If the PhonePe library is not on this class loader's path, loadClass throws
            // ClassNotFoundException, which surfaces wrapped as a plain Exception.
            final Constructor<?> constructor = PhonePeWrapperHandler.class.getClassLoader().loadClass("com.payu.phonepe.PhonePeWrapper").getDeclaredConstructor(InvocationHandler.class);
            constructor.setAccessible(true);
            phonePeWrapper = constructor.newInstance(invocationHandler);
        }
        catch (Exception e)
        {
            SdkLogger.log("Class name "+PhonePeWrapperHandler.class.getCanonicalName()+" Exception "+e.getMessage());
            throw new Exception(e);
        }
    }

    /**
     * invocation handler for the callbacks
     * invoked from the phonepe wrapper
     */
    private final class PhonePeInvocationHandler implements InvocationHandler {
        /**
         * Dispatches on the callback method's name, ignoring case; unmatched names do nothing, and
         * every call returns null.
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {

            if (method.getName().equalsIgnoreCase("onPaymentOptionSuccess")) {
                logTransactionStatus(PhonePeWrapperHandler.this, "success_transaction_upi_sdk_phonepe");
                // Arguments are turned into strings by concatenation, so a null argument reaches
                // the callback as the text "null".
                if (callback != null)
                    callback.onPaymentSuccess(args[0] + "", args[1] + "");
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {
                logTransactionStatus(PhonePeWrapperHandler.this, "failure_transaction_upi_sdk_phonepe");
                SdkLogger.log("Classname :" + PhonePeInvocationHandler.class.getCanonicalName() + " PAYMENT_OPTION_FAILURE");
                if (callback != null) {
                    callback.onPaymentFailure(args[0] + "", args[1] + "");
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                logTransactionStatus(PhonePeWrapperHandler.this, "onPaymentOptionInitialisationSuccess");
                SdkLogger.log("Class Name: " + PhonePeInvocationHandler.class.getCanonicalName() + "ispaymentoption available init sucess upidk phonepewrapper");
                if (callback != null)
                    callback.isPaymentOptionAvailable(true, PaymentOption.PHONEPE);
                // The option is added even when no callback is registered; the failure branch
                // removes the same name, so the latest initialisation result decides membership.
                UpiSdkState.SINGLETON.availablePaymentOptions.add(PaymentOption.PHONEPE.getPaymentName());
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {
                logTransactionStatus(PhonePeWrapperHandler.this, "onPaymentOptionInitialisationFailure");
                SdkLogger.log("Class Name: " + PhonePeInvocationHandler.class.getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE upidk phonepewrapper cbListerenr " + callback);
                SdkLogger.log("Class Name: " + PhonePeInvocationHandler.class.getCanonicalName() + "Value " + args[0]);
                if (callback != null) {
                    callback.isPaymentOptionAvailable(false, PaymentOption.PHONEPE);
                }
                UpiSdkState.SINGLETON.availablePaymentOptions.remove(PaymentOption.PHONEPE.getPaymentName());
            }
            else if (method.getName().equalsIgnoreCase("onBackApprove")) {
                logTransactionStatus(PhonePeWrapperHandler.this, "onBackApprove");
                if (callback != null) {
                    callback.onBackApprove();
                }

            }
            else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
                logTransactionStatus(PhonePeWrapperHandler.this, "onBackDismiss");
                if (callback != null) {
                    callback.onBackDismiss();
                }

            }
            else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
                logTransactionStatus(PhonePeWrapperHandler.this, "onPaymentTerminate");
                if (callback != null) {
                    callback.onPaymentTerminate();
                }
            }
            return null;
        }
    }

    /**
     *    Log the transaction status
     * @param handler  whose activity, config and analytics are used
     * @param transactionStatus  which is to be logged
     */

    public static void logTransactionStatus(PhonePeWrapperHandler handler, String transactionStatus) {

        // Logs only while the stored activity is neither finishing nor destroyed. An exception,
        // such as a null tracker or an activity that get() returns as null, is caught and logged,
        // so callback dispatch still continues.
        try {
            // Log the event

            if (handler.activityRef != null && !handler.activityRef.get().isFinishing() && !handler.activityRef.get().isDestroyed()) {
                BaseAnalyticsTracker analyticsModel = handler.analytics;
                // The event carries "key" and "txnId" read from the stored post data, so upiConfig
                // must be set too.
                analyticsModel.log(handler.utils.buildAnalyticsEvent(handler.activityRef.get().getApplicationContext(), "trxn_status_upi_sdk", transactionStatus
                        , handler.utils.getValueFromPostData(handler.upiConfig.getPayuPostData(), "key"), handler.utils.getValueFromPostData(handler.upiConfig.getPayuPostData(), "txnId")));
            }
        } catch (Exception exception) {
            SdkLogger.log("Class analyticsLogging: " + "trxn_status_upi_sdk" + " " + transactionStatus + " " + exception.getMessage());
        }
    }
}
