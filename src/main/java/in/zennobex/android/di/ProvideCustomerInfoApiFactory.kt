/*
 * Builds the customer-info Retrofit service for Dagger. get() pulls a RetrofitProvider from its
 * Provider and passes it, with the module, to the static provideCustomerInfoApi, which creates the
 * interface proxy and rejects null.
 */
package `in`.zennobex.android.di

import `in`.zennobex.android.data.remote.CustomerInfoApiInterface
import `in`.zennobex.android.remote.config.RetrofitProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Dagger factory for the customer-info API; the injected module is passed through but never used
 * to build the service.
 */
class ProvideCustomerInfoApiFactory (
    private val module: Injector,
    private val retrofitProvider: Provider<RetrofitProvider>
) : Factory<Any?> {
    /**
     * Resolves the Retrofit provider on every call, so each call creates a new proxy.
     */
    override fun get(): Any? =
        provideCustomerInfoApi(module, retrofitProvider.get())

    companion object {
        // @JvmStatic lets Java callers invoke this without going through the Companion instance.
        @JvmStatic
        fun provideCustomerInfoApi(module: Injector, retrofitProvider: RetrofitProvider): CustomerInfoApiInterface =
            retrofitProvider.getRetrofit()
                .create(CustomerInfoApiInterface::class.java)
                .also { Preconditions.checkNotNullFromProvides(it) }
    }
}
