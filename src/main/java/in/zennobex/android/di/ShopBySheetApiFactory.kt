/*
 * Dagger-style factory for ShopBySheetApiInterface, with the same shape as the home API factory.
 * get() resolves a RetrofitProvider and hands it to the static provideShopBySheetApi, which calls
 * create on the provider's Retrofit and checks that the proxy is not null.
 */
package `in`.zennobex.android.di

import `in`.zennobex.android.data.remote.ShopBySheetApiInterface
import `in`.zennobex.android.remote.config.RetrofitProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ShopBySheetApiFactory(
    private val module: Injector,
    private val retrofitProvider: Provider<RetrofitProvider>
) : Factory<Any?> {
    /**
     * Each get() asks the Provider again and calls create anew, so callers that need one shared
     * instance must scope or cache it themselves.
     */
    override fun get(): Any? = provideShopBySheetApi(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun provideShopBySheetApi(module: Injector, retrofitProvider: RetrofitProvider): ShopBySheetApiInterface =
            retrofitProvider.getRetrofit()
                .create(ShopBySheetApiInterface::class.java)
                .also { Preconditions.checkNotNullFromProvides(it) }
    }
}
