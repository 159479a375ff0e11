/*
 * Shared steps for the bag and checkout tests. It seeds the shopper's server-side bag over plain
 * HTTP through call, launches the app on the Bag tab, drags a bag line with synthetic touch
 * events, and finds the checkout sheet. A test that needs a signed-in shopper runs signIn first,
 * because the stored login reply is what the app reads. openBag returns the home activity that
 * swipe, sheet and checkout then take. checkout depends on sheet finding a fragment tagged
 * "checkout", so it works only after the tap has shown that sheet.
 */
package in.zennobex.android.hscart;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.hscart.ui.viewholder.CartItemViewHolder;
import in.zennobex.android.hscheckout.ui.CheckoutBottomSheet;
import in.zennobex.android.util.AppUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.server.ShopServer;

/** The steps the bag, offers and checkout tests share: the shopper's bag on the server, the Bag tab, a line's options. */
public final class CartScreens {

    /**
     * Holds only static steps, so it is never instantiated.
     */
    private CartScreens() {
    }

    /** Signs the seeded shopper in on the server and keeps the reply as the login screens keep it. */
    public static void signIn(ShopServer server) throws Exception {
        // The reply is parsed with the app's own Gson into LoginResponse and stored through
        // AppUtils, so the app starts signed in without going through its login screens. An error
        // status makes call throw before anything is saved.
        AppUtils.saveLoginResponse(GsonProvider.getInstance().getGson().fromJson(call(server, "POST", "customer/login/v2",
                "{\"loginId\":\"asha.rao@mail.example\",\"password\":\"bloom-2025\"}"), LoginResponse.class));
    }

    /** Puts quantity of the sku in the shopper's bag on the server (as another device of theirs would). */
    public static void bag(ShopServer server, String sku, int quantity) throws Exception {
        // The JSON is built by concatenation, so sku must contain no quotes or backslashes. For
        // example, ("2001-3-4Y", 2) sends {"sku":"2001-3-4Y","quantity":2}.
        call(server, "POST", "shopping-cart/add-product/v2", "{\"sku\":\"" + sku + "\",\"quantity\":" + quantity + "}");
    }

    /** Launches the app and taps the Bag tab; answers the home screen showing the bag. */
    public static Activity openBag() throws Exception {
        Activity home = AppTestSupport.launch();
        // The tab is found by its label, read from the string resource so it matches whatever the
        // app shows.
        AppTestSupport.tap(home, home.getString(R.string.bag));
        return home;
    }

    /** Swipes the bag line at position aside, as a shopper does to see its options. */
    public static void swipe(Activity home, int position) throws Exception {
        RecyclerView lines = home.findViewById(R.id.productsRv);
        // Throws if the line at position is not bound on screen, because
        // findViewHolderForAdapterPosition then returns null. The touch goes to the content
        // layout, the part of the line that slides.
        View line = ((CartItemViewHolder) lines.findViewHolderForAdapterPosition(position)).getContentContainer().contentLayout;
        int[] at = new int[2];
        line.getLocationOnScreen(at);
        // The drag starts at mid-height and at 80% of the width; on a 1000 px line at x 0 it
        // starts at x 800.
        float y = at[1] + line.getHeight() / 2f;
        float x = at[0] + line.getWidth() * 0.8f;
        long t = SystemClock.uptimeMillis();
        line.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart each step 7% of the width further left, so the tenth lands at 80%
        // − 70% = 10% (x 100 on a 1000 px line).
        for (int i = 1; i <= 10; i++) {
            line.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x - i * line.getWidth() * 0.07f, y, 0));
        }
        // The up event lands where the last move was, 200 ms after the down, which ends a leftward
        // drag of 70% of the line.
        line.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x - line.getWidth() * 0.7f, y, 0));
        // Lets the screen settle so the caller acts on the swiped state.
        AppTestSupport.settle(home);
    }

    /** The checkout sheet the bag opened (its dialog's window is where it shows). */
    public static CheckoutBottomSheet sheet(Activity home) {
        // The sheet is a child fragment of one of the activity's top-level fragments, so each of
        // their child managers is searched for the tag. The method returns null when none holds
        // it.
        for (Fragment tab : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            Fragment sheet = tab.getChildFragmentManager().findFragmentByTag("checkout");
            if (sheet != null) {
                return (CheckoutBottomSheet) sheet;
            }
        }
        return null;
    }

    /** Opens the bag's checkout sheet (Proceed to checkout) and answers the window it shows in. */
    public static View checkout(Activity home) throws Exception {
        AppTestSupport.tap(home, home.getString(R.string.proceed_to_checkout));
        // Fails at once if the tap showed no sheet: a null from sheet throws here, and
        // requireDialog throws when the sheet has no dialog.
        return sheet(home).requireDialog().getWindow().getDecorView();
    }

    /**
     * Sends one request and returns the reply body as UTF-8 text. A null json sends no body and no
     * Content-Type, as the GET and DELETE callers need. Otherwise the body is written before the
     * reply is read. An error status makes getInputStream throw, so a refused request fails the
     * test.
     */
    public static String call(ShopServer server, String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
