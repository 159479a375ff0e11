/*
 * Supplies FilterAPIInterface to Dagger. Each get() call pulls a RetrofitProvider from its
 * Provider and passes it to PlpModule's provide method. The static helper rejects a null result
 * through Preconditions, so a broken binding fails at injection time.
 */
package `in`.zennobex.android.plpfilters.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import `in`.zennobex.android.plpfilters.data.remote.FilterAPIInterface
import `in`.zennobex.android.remote.config.RetrofitProvider
import javax.inject.Provider

class ProvideFilterApiFactory(
    private val module: PlpModule, private val retrofitProvider: Provider<RetrofitProvider>
) : Factory<FilterAPIInterface> {

    override fun get(): FilterAPIInterface {
        return provideFilterApiInterface(module, retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        fun provideFilterApiInterface(
            instance: PlpModule, retrofitProvider: RetrofitProvider
        ): FilterAPIInterface {
            return Preconditions.checkNotNullFromProvides(
                instance.provideFilterApiInterface(retrofitProvider)
            )
        }
    }
}
