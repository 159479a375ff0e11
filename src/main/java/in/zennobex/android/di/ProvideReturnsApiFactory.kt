/*
 * Dagger factory that builds the returns Retrofit service on each get(). It resolves the
 * RetrofitProvider, asks its Retrofit for a ReturnsApiService proxy and checks that the result is
 * not null.
 */
package `in`.zennobex.android.di

import `in`.zennobex.android.data.remote.ReturnsApiService
import `in`.zennobex.android.remote.config.RetrofitProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Dagger factory for the returns API; the module argument is accepted but plays no part in
 * creation.
 */
class ProvideReturnsApiFactory (
    private val module: Injector,
    private val retrofitProvider: Provider<RetrofitProvider>
) : Factory<Any?> {
    /**
     * The return type is Any? to match Factory<Any?>, but the value is always the non-null service
     * from provideReturnsApi.
     */
    override fun get(): Any? = provideReturnsApi(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun provideReturnsApi(module: Injector, retrofitProvider: RetrofitProvider): ReturnsApiService {
            val returnsApiService = retrofitProvider.getRetrofit().create(ReturnsApiService::class.java)
            // Throws if create returned null, so callers always get a non-null service.
            Preconditions.checkNotNullFromProvides(returnsApiService)
            return returnsApiService
        }
    }
}
