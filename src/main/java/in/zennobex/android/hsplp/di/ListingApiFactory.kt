/*
 * Supplies Dagger with a Retrofit-backed ListingApiInterface. get() asks the injected provider for
 * a RetrofitProvider and hands it to the static provideListingApi, which builds the service from
 * that provider's Retrofit instance.
 */
package `in`.zennobex.android.hsplp.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import `in`.zennobex.android.hsplp.data.remote.ListingApiInterface
import `in`.zennobex.android.remote.config.RetrofitProvider
import javax.inject.Provider

internal class ListingApiFactory(
  private val module: DiModule,
  private val retrofitProvider: Provider<RetrofitProvider>
) : Factory<ListingApiInterface> {
  public override fun `get`(): ListingApiInterface {
    // A fresh RetrofitProvider is requested on each call, and this factory caches nothing.
    return provideListingApi(module, retrofitProvider.get())
  }

  public companion object {
    /**
     * checkNotNullFromProvides throws if Retrofit's create returns null.
     */
    @JvmStatic
    public fun provideListingApi(module: DiModule, retrofitProvider: RetrofitProvider):
        ListingApiInterface = Preconditions.checkNotNullFromProvides(
        retrofitProvider.getRetrofit().create(ListingApiInterface::class.java))
  }
}
