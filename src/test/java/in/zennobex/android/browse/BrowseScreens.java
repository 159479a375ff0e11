package in.zennobex.android.browse;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;


/** Lets a browse screen load (server replies, posted work) and reads the texts it shows. */
final class BrowseScreens {

    private BrowseScreens() {
    }

    /**
     * Runs the main looper until the text shows in the view (a server reply can come late on a
     * loaded machine), then settles the activity.
     */
    static <A extends Activity> A until(A activity, View root, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !texts(root).contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(200);
        }
        return settle(activity);
    }

    static <A extends Activity> A until(A activity, String text) throws InterruptedException {
        return until(activity, activity.getWindow().getDecorView(), text);
    }

    static <A extends Activity> A settle(A activity) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + "\n" + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    /** Clicks the nearest view with a click listener around the text shown. */
    static void click(Activity activity, String text) throws InterruptedException {
        click(activity, activity.getWindow().getDecorView(), text);
    }

    /** Clicks the text shown in the given window (e.g. a dialog's), then lets the activity settle. */
    static void click(Activity activity, View window, String text) throws InterruptedException {
        View view = find(window, text);
        assertNotNull(text + " not shown", view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle(activity);
    }

    static View find(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
