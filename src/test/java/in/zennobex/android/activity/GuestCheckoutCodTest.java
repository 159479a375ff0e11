package in.zennobex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.hscart.CartScreens;
import in.zennobex.android.api.response.GCBuyNowResponse;
import in.zennobex.android.common.util.GsonProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Job 16: the legacy checkout (opened as the legacy cart opens it with the buy-now reply) places a
 * cash-on-delivery order when its React page asks for one, and hands the order to the thank-you page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GuestCheckoutCodTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void codOrderIsPlacedAndConfirmed() throws Exception {
        server = ShopServer.start(0);
        // The React host has no JS engine on the JVM: its context thread fails, and Crashlytics' handler
        // would end the JVM unless a default handler takes the exception (the native side runs on).
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> System.out.println("UNCAUGHT " + t.getName() + ": " + e));
        AppTestSupport.startApp(server);
        CartScreens.call(server, "POST", "customer/login/v2", "{\"loginId\":\"asha.rao@mail.example\",\"password\":\"bloom-2025\"}");
        CartScreens.call(server, "POST", "shopping-cart/add-product/v2", "{\"sku\":\"2001-3-4Y\",\"quantity\":1}");

        // fragment.CartFragment.startReviewGuestCheckout: the buy-now reply as JSON in the "userData" bundle.
        GCBuyNowResponse buyNow = GsonProvider.getInstance().getGson().fromJson(CartScreens.call(server, "GET", "checkout/buy-now/v4", null), GCBuyNowResponse.class);
        Bundle args = new Bundle();
        args.putSerializable("response", GsonProvider.getInstance().getGson().toJson(buyNow));
        args.putString("saveCardMap", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewGuestCheckoutActivity.class);
        intent.putExtra("FROM_SCREEN", (String) null);
        intent.putExtra("from_location", "Cart");
        intent.putExtra("IS_POPUP_WINDOW", false);
        intent.putExtra("isFromBuyNow", false);
        intent.putExtra("userData", args);
        ReviewGuestCheckoutActivity checkout = Robolectric.buildActivity(ReviewGuestCheckoutActivity.class, intent).setup().get();
        AppTestSupport.settle(checkout);

        // The React page's "pay by cash" button sends this bridge event (the page's bundle is not in the tree).
        Object[] answer = new Object[1];
        checkout.onEventCallback("placeOrderCod", null, new net.mischneider.MSREventBridgeReceiverCallback() {
            @Override
            public void onSuccess(Object data) {
                answer[0] = data;
            }

            @Override
            public void onFailure(Object error) {
                answer[0] = error;
            }
        });
        AppTestSupport.settle(checkout);

        assertEquals(1, server.orderIds().size());
        long orderId = server.orderIds().get(0);
        Intent next = shadowOf(checkout).getNextStartedActivity();
        assertTrue("bridge answer " + answer[0], next != null);
        assertEquals(OrderConfirmationActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getLongExtra(OrderConfirmationActivityNew.EXTRA_ORDER_ID, 0));
        assertTrue(checkout.isFinishing());
        JsonObject held = JsonParser.parseString(CartScreens.call(server, "GET", "v2/checkout/" + orderId + "/confirmation", null)).getAsJsonObject();
        assertEquals("COD", held.getAsJsonObject("orderDetails").get("paymentMode").getAsString());
    }
}
