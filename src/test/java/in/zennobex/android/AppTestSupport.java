package in.zennobex.android;

import android.Manifest;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Method;

/**
 * Starts the app as a device does after install. Test classes that use it run with
 * {@code @LazyApplication(LazyLoad.ON)}, so HsApplication is created here, after the
 * install-time permissions are granted (Robolectric grants none by itself, and the analytics
 * SDK that HsApplication.onCreate builds refuses to start without INTERNET).
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static Application startApp() throws Exception {
        // ShadowInstrumentation's grant is package-private; no Context exists yet to go through.
        Method grant = ShadowInstrumentation.class.getDeclaredMethod("grantPermissions", String[].class);
        grant.setAccessible(true);
        grant.invoke(Shadow.extract(ShadowInstrumentation.getInstrumentation()), (Object) new String[] {
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE});
        return RuntimeEnvironment.getApplication();
    }
}
