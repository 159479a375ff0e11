/*
 * Bridges the Dagger graph to the module's product API method: get resolves RetrofitProvider from
 * its Provider at call time and hands it to the static provideProductApi, which calls the module
 * and rejects a null result.
 */
package `in`.zennobex.android.hspdp.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import `in`.zennobex.android.hspdp.data.remote.ProductApiInterface
import `in`.zennobex.android.remote.config.RetrofitProvider
import javax.inject.Provider

/**
 * Dagger factory that builds the product API from the module and a lazily resolved
 * RetrofitProvider.
 */
class ProvideProductApiFactory(
    private val module: DiModule,
    private val retrofitProvider: Provider<RetrofitProvider>
) : Factory<ProductApiInterface> {

    /**
     * No caching: each get resolves the provider and calls the module again.
     */
    override fun get(): ProductApiInterface = provideProductApi(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun provideProductApi(module: DiModule, retrofitProvider: RetrofitProvider): ProductApiInterface {
            // Throws if the module method returns null, so injected callers never receive a null
            // service.
            return Preconditions.checkNotNullFromProvides(
                module.provideProductApi(retrofitProvider)
            )
        }

    }
}
