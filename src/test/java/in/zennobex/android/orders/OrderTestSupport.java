/*
 * Helpers shared by the order tests. They cover server calls that put the shopper and orders in
 * place, navigation to the orders list and an order's details, handing results back between
 * screens, and synthetic finger gestures. Tests call signIn, then placeOrder, before orders or
 * details, because those screens show what the server holds for the signed-in shopper. get and
 * call speak plain HTTP to the server's base URL. touch, swipe and swipeUp all go through finger,
 * then settle the activity so the gesture's effects are in place before the next check.
 */
package in.zennobex.android.orders;

import static in.zennobex.android.AppTestSupport.launch;
import static in.zennobex.android.AppTestSupport.next;
import static in.zennobex.android.AppTestSupport.settle;
import static in.zennobex.android.AppTestSupport.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import in.zennobex.android.R;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.util.AppUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import standin.server.ShopServer;

/** Steps of the order tests that AppTestSupport has no helper for: the shopper's orders, and finger gestures. */
public final class OrderTestSupport {

    private OrderTestSupport() {
    }

    /** Asha signs in with the OTP the server sent her, and the app keeps the reply as its login screens do. */
    public static void signIn(ShopServer server) throws Exception {
        call(server, "customer/validate-sendotp", "{\"loginId\":\"9876543210\",\"otpReason\":\"SIGN_IN\"}");
        // The OTP is the one the server recorded for this number from the send call just before,
        // and the reply is the login JSON parsed into LoginResponse.
        String reply = call(server, "customer/verifyotp-delegate", "{\"loginId\":\"9876543210\",\"otp\":\"" + server.lastOtp("9876543210") + "\"}");
        AppUtils.saveLoginResponse(new Gson().fromJson(reply, LoginResponse.class));
    }

    /** Bags one of each size and places a cash-on-delivery order through the app's API path; answers its id. */
    public static long placeOrder(ShopServer server, String... skus) throws Exception {
        for (String sku : skus) {
            // Each SKU is added with quantity 1. A SKU given twice is added twice, and the server
            // decides how that shows in the bag.
            call(server, "shopping-cart/add-product/v2", "{\"sku\":\"" + sku + "\",\"quantity\":1}");
        }
        String placed = call(server, "checkout/v4/place-order", "{\"paymentCode\":\"COD\"}");
        // The reply is checked only for the substring success, and the whole reply becomes the
        // failure message.
        assertTrue(placed, placed.contains("success"));
        // The new id is taken as the last in server.orderIds(), which depends on that list keeping
        // placement order. For example, after two placeOrder calls, index 1 is the second order.
        return server.orderIds().get(server.orderIds().size() - 1);
    }

    /** From the launcher: the Account tab, then its orders row. */
    public static Activity orders() throws Exception {
        Activity home = launch();
        tap(home, home.getString(R.string.account_tab));
        tap(home, home.getString(R.string.account_item_text_orders));
        return next(home);
    }

    /** The orders list, then the order holding the product. */
    public static Activity details(String product) throws Exception {
        Activity orders = orders();
        tap(orders, product);
        return next(orders);
    }

    /** Hands the result of a finished screen to the one that started it for that result, as the system does. */
    public static <A extends Activity> A back(A to, Activity from, Intent started) throws Exception {
        // The finished screen must already be finishing, otherwise its result code and intent may
        // not be final.
        assertTrue(from + " is still open", from.isFinishing());
        // receiveResult matches started to its request and delivers the code and data to the
        // starting screen; settle then lets that screen react.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        return settle(to);
    }

    /** A finger's tap on a shown view (list rows and check boxes take taps this way). */
    public static void touch(Activity activity, View window, View view) throws Exception {
        // A null, hidden or disabled view fails here with its description, rather than the touch
        // landing on something else.
        assertTrue("not shown: " + view, view != null && view.isShown() && view.isEnabled());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The point is the view's centre in window coordinates, sent to the window's root so
        // normal dispatch finds the target. For example, a 200x80 view at (100, 300) is touched at
        // (200, 340).
        finger(window, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0, 0);
        settle(activity);
    }

    /** A finger drawn across a view from its start to its end. */
    public static void swipe(Activity activity, View view) throws Exception {
        // Coordinates are local to the view: the swipe starts 20 px from the left, halfway down,
        // and moves width - 40 to the right. For example, a 400 px wide view is swiped from x 20
        // to x 380.
        finger(view, 20, view.getHeight() / 2f, view.getWidth() - 40, 0);
        settle(activity);
    }

    /** A finger drawn up a view from near its foot to near its top (a list scrolls on). */
    public static void swipeUp(Activity activity, View view) throws Exception {
        // dy is 40 - height, so the finger goes from 20 px above the bottom to 20 px below the
        // top. For example, a view 800 px high is swiped from y 780 to y 20.
        finger(view, view.getWidth() / 2f, view.getHeight() - 20, 0, 40 - view.getHeight());
        settle(activity);
    }

    private static void finger(View view, float x, float y, float dx, float dy) {
        // Every event carries the same down time t, which ties them into one gesture.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 20 ms apart, each a tenth further along, give scrolling and paging a steady
        // velocity; with dx and dy both 0 the gesture is a still tap.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        // The up lands at the full offset 220 ms after the down, 20 ms after the last move.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** The code printed on the order's invoice: the last four digits of its barcode. */
    public static String invoiceCode(ShopServer server, long orderId) throws Exception {
        String barcode = JsonParser.parseString(get(server, "order/v7/" + orderId)).getAsJsonObject().get("orderBarCode").getAsString();
        // The last four characters are taken, and a barcode shorter than four makes substring
        // throw.
        return barcode.substring(barcode.length() - 4);
    }

    public static String get(ShopServer server, String path) throws Exception {
        // openStream throws on an error status, so a failing get ends the test with an IOException
        // instead of returning a body.
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static String call(ShopServer server, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Statuses of 400 and up are read from the error stream, so the body is returned either
        // way and callers judge by its content, not the status.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
