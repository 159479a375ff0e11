/*
 * Dagger factory for WishListApiService. Each get() fetches a RetrofitProvider from its Provider
 * and hands it to the module. checkNotNullFromProvides throws if the module returns null.
 */
package `in`.zennobex.android.wishlist.di

import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNullFromProvides
import `in`.zennobex.android.remote.config.RetrofitProvider
import `in`.zennobex.android.wishlist.data.remote.WishListApiService
import javax.inject.Provider

public class WishListApiServiceFactory(
  private val module: WishListModule,
  private val retrofitProvider: Provider<RetrofitProvider>,
) : Factory<WishListApiService> {
  override fun get(): WishListApiService = provideWishListApiService(module,
      retrofitProvider.get())

  public companion object {
    // The static form lets generated components build the service without first creating a factory
    // instance.
    @JvmStatic
    public fun provideWishListApiService(module: WishListModule, retrofitProvider: RetrofitProvider):
        WishListApiService = checkNotNullFromProvides(module.provideWishListApiService(retrofitProvider))
  }
}
