/*
 * Checks whether the optional Samsung Pay library is present by loading
 * com.payu.samsungpay.SamsungWrapper reflectively, building it with an InvocationHandler and
 * invoking checkSamsungPayAvailability. The library reports back through the handler. It forwards
 * payment and initialisation results to the callback taken from UpiSdkState.SINGLETON and updates
 * the shared available-options collection. On successful initialisation it also stores this
 * handler in UpiSdkState.SINGLETON.samsungPayWrapper. Failures while loading or invoking are only
 * logged, never rethrown.
 */
package com.payu.upisdk.wrapper;

import android.content.Context;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiSdkState;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.SdkLogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class SamsungPayWrapperHandler extends PaymentWrapperBase {

    public Object samsungWrapper;
    public final SamsungPayInvocationHandler invocationHandler = new SamsungPayInvocationHandler();

    /**
     * Samsung pay wrapper , method used to check samsung pay availability
     * SamsungWrapper Check available on the classpath or not.
     */
    @Override
    public void checkPaymentAvailability(Context context, String paymentOptionHash, String merchantKey, String userCredentials) {

        PayUUPICallback cbListenerBuisness = UpiSdkState.SINGLETON.upiCallback;
        if (cbListenerBuisness != null)
            callback = cbListenerBuisness;

        // A fresh wrapper is built on every check; if the library is absent, the catch only logs,
        // so the caller receives neither an exception nor an availability callback.
        try {
            final Class<?> cls = SamsungPayWrapperHandler.class.getClassLoader().loadClass("com.payu.samsungpay.SamsungWrapper");
            Constructor<?> constructor = cls.getDeclaredConstructor(InvocationHandler.class);
            constructor.setAccessible(true);
            samsungWrapper = constructor.newInstance(invocationHandler);
            // The library method takes the three strings first and the Context last, unlike the
            // order this method receives them.
            Method checkSamsungPayAvailabilityMethod = samsungWrapper.getClass().getMethod("checkSamsungPayAvailability", String.class, String.class, String.class, Context.class);
            checkSamsungPayAvailabilityMethod.invoke(samsungWrapper, paymentOptionHash, merchantKey, userCredentials, context);
        } catch (Exception exception) {
           SdkLogger.log("Class Name: " + SamsungPayWrapperHandler.class.getCanonicalName() + "Sampay ca exception "+exception.getMessage());
        }
    }

    private final class SamsungPayInvocationHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Success and failure forward only the first argument as a string and pass null as the
            // second.
            if (method.getName().equalsIgnoreCase("onSamsungPaySuccess")) {
                SdkLogger.log("Class Name: " + SamsungPayInvocationHandler.class.getCanonicalName() + "Sampay PAYMENT_OPTION_SUCCESS");
                if (callback != null)
                    callback.onPaymentSuccess(args[0] + "", null);
            } else if (method.getName().equalsIgnoreCase("onSamsungPayFailure")) {
                if (callback != null)
                    callback.onPaymentFailure(args[0] + "", null);
            } else if (method.getName().equalsIgnoreCase("onSamsungPayInitialisationSuccess")) {
                SdkLogger.log("Class Name: " + SamsungPayInvocationHandler.class.getCanonicalName() + "Sampay ispaymentoption available init sucess upidk samsung");
                if (callback != null) {
                    // Adding the option requires a registered callback, while removal on failure
                    // does not, and this handler is stored globally in either case.
                    UpiSdkState.SINGLETON.availablePaymentOptions.add(PaymentOption.SAMSUNGPAY.getPaymentName());
                }
                UpiSdkState.SINGLETON.samsungPayWrapper = SamsungPayWrapperHandler.this;
                if (callback != null) {
                    callback.isPaymentOptionAvailable(true, PaymentOption.SAMSUNGPAY);
                }

            } else if (method.getName().equalsIgnoreCase("onSamsungPayInitialisationFailure")) {
                SdkLogger.log("Class Name: " + SamsungPayInvocationHandler.class.getCanonicalName() + "Sampay ispaymentoption available init failure upidk sam wrapper 0: " + args[0] + "  1:" + args[1]);
                if (callback != null) {
                    callback.isPaymentOptionAvailable(false, PaymentOption.SAMSUNGPAY);
                }
                UpiSdkState.SINGLETON.availablePaymentOptions.remove(PaymentOption.SAMSUNGPAY.getPaymentName());
            }
            return null;
        }
    }
}
