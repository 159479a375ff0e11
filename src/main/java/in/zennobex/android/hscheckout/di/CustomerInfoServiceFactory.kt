/*
 * Dagger factory for CustomerInfoService. Each get() resolves a RetrofitProvider from its Provider
 * and has CheckoutModule build the service, without caching.
 */
package `in`.zennobex.android.hscheckout.di

import `in`.zennobex.android.hscheckout.data.remote.CustomerInfoService
import `in`.zennobex.android.remote.config.RetrofitProvider
import javax.inject.Provider

internal class CustomerInfoServiceFactory(
    private val module: CheckoutModule,
    private val retrofitProvider: Provider<RetrofitProvider>,
) : dagger.internal.Factory<CustomerInfoService> {

    companion object {
        @JvmStatic
        fun provideCustomerInfoService(
            module: CheckoutModule,
            retrofitProvider: RetrofitProvider,
        ): CustomerInfoService {
            val service = module.provideCustomerInfoService(retrofitProvider)
            // checkNotNullFromProvides throws NullPointerException if the module returned null
            // instead of handing null to the caller.
            dagger.internal.Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }

    override fun get(): CustomerInfoService {
        return provideCustomerInfoService(module, retrofitProvider.get())
    }
}
