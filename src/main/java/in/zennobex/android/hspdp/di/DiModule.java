package in.zennobex.android.hspdp.di;

import in.zennobex.android.hspdp.data.remote.ProductApiInterface;
import in.zennobex.android.remote.config.RetrofitProvider;

/**
 * The product page module's network binding: the product API is a Retrofit proxy on the app's
 * Retrofit client.
 */
public final class DiModule {
    public ProductApiInterface provideProductApi(RetrofitProvider retrofitProvider) {
        return retrofitProvider.getRetrofit().create(ProductApiInterface.class);
    }
}
