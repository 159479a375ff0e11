package in.zennobex.android.plpfilters.di;

import in.zennobex.android.plpfilters.data.remote.FilterAPIInterface;
import in.zennobex.android.remote.config.RetrofitProvider;

/**
 * The filters module's network binding: the filter API as a Retrofit proxy on the app's client.
 */
public final class PlpModule {

    public FilterAPIInterface provideFilterApiInterface(RetrofitProvider retrofitProvider) {
        return retrofitProvider.getRetrofit().create(FilterAPIInterface.class);
    }
}
