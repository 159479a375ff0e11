package in.zennobex.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.test.platform.app.InstrumentationRegistry;

import in.zennobex.android.activity.OnBoardingActivity;
import in.zennobex.android.activity.SplashActivity;
import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.common.environment.ApiEnvironment;
import in.zennobex.android.db.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.aws.AwsServer;
import standin.server.ShopServer;

/**
 * Starts the app as a device does after install, and uses it as a shopper does: from the launcher,
 * tapping only what is shown and enabled. Test classes that use it run with
 * {@code @LazyApplication(LazyLoad.ON)}, so HsApplication is created here, after the
 * install-time permissions are granted (Robolectric grants none by itself, and the analytics
 * SDK that HsApplication.onCreate builds refuses to start without INTERNET).
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Starts the app pointed at the server: the host is in the app's stored setting before the application is
     * created, as the developer host picker leaves it after the restart it makes (DialogClickListener), so every
     * client and service is built with it.
     */
    public static Application startApp(ShopServer server) throws Exception {
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("in.zennobex.android-dataDir")
                .resolve("shared_prefs/in.zennobex.android.preference.xml");
        Files.createDirectories(prefs.getParent());
        Files.write(prefs, ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "<string name=\"environment\">http://127.0.0.1:" + server.port() + "/api</string>\n</map>\n")
                .getBytes(StandardCharsets.UTF_8));
        Application app = startApp();
        assertTrue("stored host not read", AppPreferences.getEnvironment().endsWith(server.port() + "/api"));
        return app;
    }

    public static Application startApp() throws Exception {
        // ShadowInstrumentation's grant is package-private; no Context exists yet to go through.
        Method grant = ShadowInstrumentation.class.getDeclaredMethod("grantPermissions", String[].class);
        grant.setAccessible(true);
        grant.invoke(Shadow.extract(ShadowInstrumentation.getInstrumentation()), (Object) new String[] {
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE});
        // Every Android process has a default uncaught-exception handler, which Crashlytics hands a failed thread on to;
        // with none, Crashlytics ends the whole test JVM. Some threads fail only on the JVM: the React host finds no JS
        // engine, and the AppsFlyer SDK's start-up request runs code that it loads as dex. Such a failure is printed.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace(System.out));
        // Retrofit picks its platform by the VM name: on a device (Dalvik) the legacy client's
        // callbacks run on the main thread, as the screens expect.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        // The AWS SDK (photo uploads, AmazonS3Util) finds Cognito and S3 through its own regions file setting, which it
        // reads once: the AWS stand-in keeps one address for the JVM.
        System.setProperty("com.amazonaws.regions.RegionUtils.fileOverride", AwsServer.start().regionsFile().toString());
        Application app = RuntimeEnvironment.getApplication();
        // Every device has an id and names the app's process; Robolectric leaves both unset (the API headers carry
        // the id; WorkManager runs no work in a process it cannot name).
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c0d1e7b3a64");
        app.getApplicationInfo().processName = app.getPackageName();
        return app;
    }

    /** The developer custom-host path (DialogClickListener): both API clients then talk to the server. */
    public static void useServer(ShopServer server) {
        ApiEnvironment.setApiHost("http://127.0.0.1:" + server.port());
        RetrofitApiBuilder.getInstance().createRetrofitClient();
        RetrofitApiBuilder.getInstance().environmentChanged();
        HsApplication.getInstance().remoteService.clearServices();
    }

    /** Taps the launcher icon: the splash, then onboarding's "Explore" on a first launch; answers the home screen. */
    public static Activity launch() throws Exception {
        return launch(null);
    }

    /**
     * Opens the app as a link (or a tap on nothing, when link is null) does: the launcher with the link as its data,
     * then, on a first launch, onboarding's "Explore", which follows the link. Answers the screen the app ends on.
     */
    public static Activity launch(Uri link) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).setData(link);
        SplashActivity splash = settle(Robolectric.buildActivity(SplashActivity.class, intent).setup().get());
        runScheduledJobs();
        Activity next = next(splash);
        if (shadowOf(splash).peekNextStartedActivity() != null) {
            // It opened over the launcher's next screen (the launch services' feature card): the shopper closes it.
            next.onBackPressed();
            next = next(settle(next));
        }
        if (next instanceof OnBoardingActivity) {
            tap(next, next.findViewById(R.id.exploreBtn));
            next = next(next);
        }
        return next;
    }

    /** Opens the screen that the activity started last (as the system would), lets it load and answers it. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(from.getClass().getSimpleName() + " started no screen", intent != null);
        Class<A> screen = (Class<A>) Class.forName(intent.getComponent().getClassName());
        if (screen == from.getClass() && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            // A single-top screen on top gets the intent itself.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(from, intent);
            return settle((A) from);
        }
        return settle(Robolectric.buildActivity(screen, intent).setup().get());
    }

    /** Taps a view a shopper can see and use; fails on a hidden, empty or disabled one. */
    public static void tap(Activity activity, View view) throws Exception {
        assertTrue("not shown: " + view, view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue("disabled: " + view, view.isEnabled());
        assertTrue("nothing happens on a tap: " + view, view.performClick());
        settle(activity);
    }

    /** Taps the shown text (the nearest view around it that reacts to a tap). */
    public static void tap(Activity activity, String text) throws Exception {
        tap(activity, activity.getWindow().getDecorView(), text);
    }

    /** Taps the text shown in the given window (a dialog's or a sheet's). */
    public static void tap(Activity activity, View window, String text) throws Exception {
        View view = find(window, text);
        assertTrue(text + " not shown in:\n" + texts(window), view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(activity, view);
    }

    /** Types into a field a shopper can see. */
    public static void type(EditText field, String text) {
        assertTrue("not shown: " + field, field.isShown() && field.isEnabled());
        field.requestFocus();
        field.setText(text);
    }

    /** Runs the main looper until the text shows (a reply can come late on a loaded machine), then settles. */
    public static <A extends Activity> A until(A activity, String text) throws Exception {
        View root = activity.getWindow().getDecorView();
        until(() -> texts(root).contains(text));
        return settle(activity);
    }

    /** Runs the main looper until done holds, for at most about a minute. */
    public static void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(300);
        }
    }

    /** Lets a screen load (network replies, posted work, animations). */
    public static <A extends Activity> A settle(A activity) throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(40);
        }
        return activity;
    }

    /** The shown view whose text is the given one, or null. */
    public static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown views, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Runs the work the app queued with JobIntentService (SplashActivity's launch services), as the system does on
     * a device; Robolectric's job scheduler only records it.
     */
    public static void runScheduledJobs() throws Exception {
        List<JobWorkItem> queued = new ArrayList<>(QueuedWork.items);
        List<JobInfo> jobs = new ArrayList<>(QueuedWork.jobs);
        QueuedWork.items.clear();
        QueuedWork.jobs.clear();
        Method handle = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        for (int i = 0; i < queued.size(); i++) {
            Class<?> service = Class.forName(jobs.get(i).getService().getClassName());
            handle.invoke(Robolectric.buildService(service.asSubclass(JobIntentService.class)).create().get(),
                    queued.get(i).getIntent());
        }
    }

    /** The job scheduler of the test device (robolectric.properties), which also keeps the work queued to it. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class QueuedWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final List<JobInfo> jobs = new ArrayList<>();
        static final List<JobWorkItem> items = new ArrayList<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem work) {
            jobs.add(job);
            items.add(work);
            return super.enqueue(job, work);
        }
    }
}
