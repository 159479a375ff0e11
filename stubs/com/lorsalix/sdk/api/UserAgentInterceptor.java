// Stand-in for com.lorsalix.sdk.api.UserAgentInterceptor of the renamed checkout SDK (not served):
// sends the host app's name, version and Android release as the User-Agent of every SDK request.
package com.lorsalix.sdk.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {

    private final String userAgent;

    public UserAgentInterceptor(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown version is sent empty.
        }
        userAgent = context.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + ")";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build());
    }
}
