/*
 * Supplies Dagger with a Retrofit-backed GenieApiInterface. get() asks the injected provider for a
 * RetrofitProvider and hands it to the static provideGenieApi, which builds the service from that
 * provider's Retrofit instance.
 */
package `in`.zennobex.android.hsplp.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import `in`.zennobex.android.hsplp.data.remote.GenieApiInterface
import `in`.zennobex.android.remote.config.RetrofitProvider
import javax.inject.Provider

internal class GenieApiFactory(
  private val module: DiModule,
  private val retrofitProvider: Provider<RetrofitProvider>
) : Factory<GenieApiInterface> {
  public override fun `get`(): GenieApiInterface {
    // A fresh RetrofitProvider is requested on each call, and this factory caches nothing.
    return provideGenieApi(module, retrofitProvider.get())
  }

  public companion object {
    /**
     * checkNotNullFromProvides throws if Retrofit's create returns null.
     */
    @JvmStatic
    public fun provideGenieApi(module: DiModule, retrofitProvider: RetrofitProvider):
        GenieApiInterface = Preconditions.checkNotNullFromProvides(
        retrofitProvider.getRetrofit().create(GenieApiInterface::class.java))
  }
}
