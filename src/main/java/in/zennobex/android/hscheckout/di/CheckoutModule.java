/*
 * Builds the checkout network services by taking the Retrofit instance from the shared
 * RetrofitProvider and creating an interface proxy for each service type.
 */
package in.zennobex.android.hscheckout.di;

import in.zennobex.android.hscheckout.data.remote.CheckoutService;
import in.zennobex.android.hscheckout.data.remote.CustomerInfoService;
import in.zennobex.android.hscheckout.data.remote.PaymentStatusService;
import in.zennobex.android.remote.config.RetrofitProvider;

/**
 * The checkout module's network bindings: each service is a Retrofit proxy on the app's Retrofit
 * client.
 */
public final class CheckoutModule {

    /**
     * Each call asks the provider for Retrofit again, and Retrofit.create returns a new proxy, so
     * two calls give two separate proxy objects.
     */
    public CheckoutService provideCheckoutService(RetrofitProvider retrofitProvider) {
        return retrofitProvider.getRetrofit().create(CheckoutService.class);
    }

    public CustomerInfoService provideCustomerInfoService(RetrofitProvider retrofitProvider) {
        return retrofitProvider.getRetrofit().create(CustomerInfoService.class);
    }

    public PaymentStatusService providePaymentStatusService(RetrofitProvider retrofitProvider) {
        return retrofitProvider.getRetrofit().create(PaymentStatusService.class);
    }
}
