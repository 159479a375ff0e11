package in.zennobex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.ReadableMap;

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
 * Job 16 rule: a cash-on-delivery order the server refuses (no delivery address yet) is not placed; the React page
 * gets the server's reply to show, and the checkout stays open.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GuestCheckoutCodRefusedTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void refusedCodOrderGoesBackToThePage() throws Exception {
        server = ShopServer.start(0);
        // The React host has no JS engine on the JVM: its context thread fails, and Crashlytics' handler
        // would end the JVM unless a default handler takes the exception (the native side runs on).
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> System.out.println("UNCAUGHT " + t.getName() + ": " + e));
        AppTestSupport.startApp(server);
        CartScreens.call(server, "POST", "customer/login/v2", "{\"loginId\":\"vikram.sen@mail.example\",\"password\":\"trek-2025\"}");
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

        assertEquals(0, server.orderIds().size());
        assertNull(shadowOf(checkout).getNextStartedActivity());
        assertFalse(checkout.isFinishing());
        ReadableMap reply = (ReadableMap) answer[0];
        assertEquals("failure", reply.getString("action"));
        assertEquals("Please add a delivery address", reply.getString("message"));
        assertEquals("paymentCod", reply.getString("source"));
    }
}
