/*
 * Supplies two non-null OkHttp interceptors: an HttpLoggingInterceptor and a second, plain
 * Interceptor.
 */
package in.zennobex.android.api;

import androidx.annotation.NonNull;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public interface VarientHttpInterceptor {

    @NonNull
    HttpLoggingInterceptor getHttpInterceptor();

    @NonNull
    Interceptor getChuckerInterceptor();

}
