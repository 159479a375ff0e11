/*
 * Dagger-style factory for the HomeApiInterface Retrofit client. get() takes a RetrofitProvider
 * from the injected Provider and passes it to the static provideHomeApi. That method creates the
 * interface proxy from the provider's Retrofit and fails if the result is null.
 */
package `in`.zennobex.android.di

import `in`.zennobex.android.data.remote.HomeApiInterface
import `in`.zennobex.android.remote.config.RetrofitProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class HomeApiFactory (
    private val module: Injector,
    private val retrofitProvider: Provider<RetrofitProvider>
) : Factory<Any?> {
    override fun get(): Any? {
        return provideHomeApi(module, retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        fun provideHomeApi(module: Injector, retrofitProvider: RetrofitProvider): HomeApiInterface =
            retrofitProvider.getRetrofit()
                .create(HomeApiInterface::class.java)
                .also { Preconditions.checkNotNullFromProvides(it) }
    }
}
