/*
 * Dagger factory for PaymentStatusService. Each get() resolves a RetrofitProvider from its
 * Provider and has CheckoutModule build the service, without caching.
 */
package `in`.zennobex.android.hscheckout.di

import `in`.zennobex.android.hscheckout.data.remote.PaymentStatusService
import `in`.zennobex.android.remote.config.RetrofitProvider
import javax.inject.Provider

internal class PaymentStatusServiceFactory(
    private val module: CheckoutModule,
    private val retrofitProvider: Provider<RetrofitProvider>,
) : dagger.internal.Factory<PaymentStatusService> {

    companion object {
        @JvmStatic
        fun providePaymentStatusService(
            module: CheckoutModule,
            retrofitProvider: RetrofitProvider,
        ): PaymentStatusService {
            val service = module.providePaymentStatusService(retrofitProvider)
            // checkNotNullFromProvides throws NullPointerException if the module returned null
            // instead of handing null to the caller.
            dagger.internal.Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }

    override fun get(): PaymentStatusService {
        return providePaymentStatusService(module, retrofitProvider.get())
    }
}
