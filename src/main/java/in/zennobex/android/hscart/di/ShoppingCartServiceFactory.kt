/*
 * Builds the Retrofit-backed ShoppingCartService for dependency injection. get() resolves a
 * RetrofitProvider from its Provider on each call and hands it to the static helper, which creates
 * the service interface from that provider's Retrofit instance.
 */
package `in`.zennobex.android.hscart.di

import `in`.zennobex.android.hscart.data.remote.ShoppingCartService
import `in`.zennobex.android.remote.config.RetrofitProvider
import javax.inject.Provider

class ShoppingCartServiceFactory(
    private val module: CartNetworkModule,
    private val retrofitProvider: Provider<RetrofitProvider>
) : dagger.internal.Factory<ShoppingCartService> {

    override fun get(): ShoppingCartService {
        return provideShoppingCartService(module, retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        fun provideShoppingCartService(
            module: CartNetworkModule,
            retrofitProvider: RetrofitProvider
        ): ShoppingCartService {
            val service: ShoppingCartService = retrofitProvider.getRetrofit().create(ShoppingCartService::class.java)
            // Dagger's check throws if create returned null, so injection fails at this point
            // instead of passing a null service onward.
            dagger.internal.Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
