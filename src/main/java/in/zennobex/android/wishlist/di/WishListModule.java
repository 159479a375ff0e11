package in.zennobex.android.wishlist.di;

import in.zennobex.android.remote.config.RetrofitProvider;
import in.zennobex.android.wishlist.data.remote.WishListApiService;

/**
 * The wishlist module's network binding: the wishlist API as a Retrofit proxy on the app's client.
 */
public final class WishListModule {

    public WishListApiService provideWishListApiService(RetrofitProvider retrofitProvider) {
        return retrofitProvider.getRetrofit().create(WishListApiService.class);
    }
}
