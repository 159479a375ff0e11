package in.zennobex.android;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;

import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.common.environment.ApiEnvironment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Method;

import standin.server.ShopServer;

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
        // Retrofit picks its platform by the VM name: on a device (Dalvik) the legacy client's
        // callbacks run on the main thread, as the screens expect.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        Application app = RuntimeEnvironment.getApplication();
        // Every device has an id; Robolectric leaves it unset, and the API headers carry it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c0d1e7b3a64");
        return app;
    }

    /** The developer custom-host path (DialogClickListener): both API clients then talk to the server. */
    public static void useServer(ShopServer server) {
        ApiEnvironment.setApiHost("http://127.0.0.1:" + server.port());
        RetrofitApiBuilder.getInstance().createRetrofitClient();
        RetrofitApiBuilder.getInstance().environmentChanged();
        HsApplication.getInstance().remoteService.clearServices();
    }
}
