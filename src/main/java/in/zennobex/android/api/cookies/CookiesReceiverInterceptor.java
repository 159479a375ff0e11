/*
 * OkHttp interceptor that lets each request go ahead, then copies any Set-Cookie headers from the
 * response into HSCookieStore and asks the shared CookieEventsUtil, under its lock, to track
 * session changes.
 */
package in.zennobex.android.api.cookies;

import android.text.TextUtils;

import in.zennobex.android.util.CookieEventsUtil;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Response;

public class CookiesReceiverInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String uri = chain.request().url().toString();
        Response response = chain.proceed(chain.request());
        // Requests whose URL contains "latencycheck" are still sent, but their cookies and session
        // tracking are skipped.
        if(!TextUtils.isEmpty(uri) && uri.contains("latencycheck")) return response;
        if (!response.headers("Set-Cookie").isEmpty()) {
            HashSet<String> cookies = new HashSet<>(response.headers("Set-Cookie"));
            HSCookieStore.setCookies(cookies);
        }
        CookieEventsUtil cookieEventsUtil = CookieEventsUtil.getInstance();
        synchronized (cookieEventsUtil) {
            cookieEventsUtil.trackSessionChanges();
        }
        return response;
    }
}
