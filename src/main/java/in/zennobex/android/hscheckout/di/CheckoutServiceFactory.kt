/*
 * Dagger factory for CheckoutService. Each get() takes a RetrofitProvider from its Provider and
 * asks CheckoutModule to build the service, with nothing cached here.
 */
package `in`.zennobex.android.hscheckout.di

import `in`.zennobex.android.hscheckout.data.remote.CheckoutService
import `in`.zennobex.android.remote.config.RetrofitProvider
import javax.inject.Provider

internal class CheckoutServiceFactory(
    private val module: CheckoutModule,
    private val retrofitProvider: Provider<RetrofitProvider>,
) : dagger.internal.Factory<CheckoutService> {
    companion object {
        @JvmStatic
        fun provideCheckoutService(
            module: CheckoutModule,
            retrofitProvider: RetrofitProvider,
        ): CheckoutService {
            val service = module.provideCheckoutService(retrofitProvider)
            // checkNotNullFromProvides throws NullPointerException if the module returned null, so
            // callers never receive a null service.
            dagger.internal.Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }

    override fun get(): CheckoutService {
        return provideCheckoutService(module, retrofitProvider.get())
    }
}
