/*
 * An OkHttp interceptor that copies the outgoing request, adds one Cookie header for each stored
 * cookie string and passes the copy on down the chain.
 */
package in.zennobex.android.api.cookies;

import java.io.IOException;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every cookie the store holds (see {@link CookiesReceiverInterceptor}) as a Cookie header
 * on each request of the legacy client.
 */
public class CookiesAddInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        Set<String> cookies = HSCookieStore.getCookies();
        // A null set lets the request go on without any Cookie header.
        if (cookies != null) {
            for (String cookie : cookies) {
                // Only the part before the first ';' is sent, so attributes are dropped. For
                // example, "id=5; Path=/" sends "id=5". A cookie with no ';' is sent whole.
                builder.addHeader("Cookie", cookie.split(";")[0].trim());
            }
        }
        return chain.proceed(builder.build());
    }
}
