package in.zennobex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.lorsalix.sdk.LorsaLixActivity;
import com.lorsalix.sdk.common.di.CompositionRoot;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.fragment.CartFragment;
import in.zennobex.android.hscart.CartScreens;

import java.lang.reflect.Field;

import net.mischneider.MSREventBridgeReceiverCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.server.ShopServer;

/**
 * The legacy checkout, as the Bag tab opens it when the stand-in's app config turns the native
 * cart off. Its React pages run no JS here, so their buttons' bridge events ("checkClicked" on the cart, "placeOrderCod"
 * on the checkout) go to the app's handlers the pages would send them to; everything after is the app's own.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GuestCheckoutTest {

    private ShopServer server;
    private Object answer;
    private final MSREventBridgeReceiverCallback page = new MSREventBridgeReceiverCallback() {
        @Override
        public void onSuccess(Object data) {
            answer = data;
        }

        @Override
        public void onFailure(Object error) {
            answer = error;
        }
    };

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Signs the shopper in with a dress in the bag, taps the Bag tab (the legacy cart, as the config picks it) and
     * sends its page's load, a refused promo removal and checkout events; answers the legacy checkout the cart opens.
     */
    public static ReviewGuestCheckoutActivity openCheckout(ShopServer server, MSREventBridgeReceiverCallback page) throws Exception {
        server.setFeatureFlag("cart", false);
        AppTestSupport.startApp(server);
        CartScreens.signIn(server);
        CartScreens.bag(server, "2001-3-4Y", 1);
        Activity home = CartScreens.openBag();
        for (Fragment tab : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (tab instanceof CartFragment) {
                ((CartFragment) tab).onEvent("loadCart", null);
                AppTestSupport.settle(home);
                // No code is applied to the bag: the server refuses to remove one, and the page still gets its answer.
                Object[] removed = {"unanswered"};
                ((CartFragment) tab).onEventCallback("removePromo", JavaOnlyMap.of("promoCode", "FLAT150"), new MSREventBridgeReceiverCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        removed[0] = data;
                    }

                    @Override
                    public void onFailure(Object error) {
                        removed[0] = error;
                    }
                });
                AppTestSupport.settle(home);
                assertNull(removed[0]);
                ((CartFragment) tab).onEventCallback("checkClicked", null, page);
            }
        }
        return AppTestSupport.next(AppTestSupport.settle(home));
    }

    @Test
    public void codOrderIsRefusedForAnEmptiedBagThenConfirmedAndItsOtpVerified() throws Exception {
        server = ShopServer.start(0);
        ReviewGuestCheckoutActivity checkout = openCheckout(server, page);
        // The page's payment step: the shopper's Mumbai address allows cash on delivery.
        checkout.onEventCallback("loadPayment", null, page);
        AppTestSupport.settle(checkout);
        assertTrue(String.valueOf(answer), ((ReadableMap) answer).getBoolean("canCod") && ((ReadableMap) answer).getBoolean("upiActive"));
        assertEquals(899.0, ((ReadableMap) answer).getDouble("displayPayButtonAmount"), 0);
        // LorsaLix's sandbox hosts are fixed in its CompositionRoot: its clients are pointed at the stand-in.
        Retrofit lorsalix = new Retrofit.Builder().baseUrl(server.baseUrl().replace("api/", "")).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
        for (String name : new String[] {"mRetrofit", "mAnalyticsRetrofit"}) {
            Field f = CompositionRoot.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(CompositionRoot.getInstance(), lorsalix);
        }

        // The bag is emptied on another device: the server refuses the order, and the page shows its reason.
        CartScreens.call(server, "DELETE", "shopping-cart/v2/2001-3-4Y", null);
        checkout.onEventCallback("placeOrderCod", null, page);
        AppTestSupport.settle(checkout);
        assertEquals(0, server.orderIds().size());
        assertTrue(shadowOf(checkout).peekNextStartedActivity() == null);
        assertFalse(checkout.isFinishing());
        assertEquals("Your bag is empty", ((ReadableMap) answer).getString("message"));

        CartScreens.bag(server, "2001-3-4Y", 1);
        checkout.onEventCallback("placeOrderCod", null, page);
        AppTestSupport.settle(checkout);
        assertEquals(1, server.orderIds().size());
        Activity thanks = AppTestSupport.until(AppTestSupport.next(checkout), "Floral Tiered Party Dress");
        assertEquals(OrderConfirmationActivityNew.class, thanks.getClass());
        assertTrue(checkout.isFinishing());
        // The stand-in's app config has LorsaLix on: the COD order's OTP is asked for on the order's phone.
        LorsaLixActivity otp = AppTestSupport.until(AppTestSupport.next(checkout), "Enter the OTP you received on 9876543210");
        int[] fields = {com.lorsalix.sdk.R.id.editTextone, com.lorsalix.sdk.R.id.editTexttwo, com.lorsalix.sdk.R.id.editTextthree, com.lorsalix.sdk.R.id.editTextfour};
        String sent = server.lastOtp("9876543210");
        for (int i = 0; i < 4; i++) {
            AppTestSupport.type(otp.findViewById(fields[i]), String.valueOf((sent.charAt(i) - '0' + 1) % 10));
        }
        AppTestSupport.tap(otp, otp.findViewById(com.lorsalix.sdk.R.id.submit_otp));
        AppTestSupport.until(otp, "Incorrect OTP");
        assertFalse(otp.isFinishing());
        for (int i = 0; i < 4; i++) {
            AppTestSupport.type(otp.findViewById(fields[i]), sent.substring(i, i + 1));
        }
        AppTestSupport.tap(otp, otp.findViewById(com.lorsalix.sdk.R.id.submit_otp));
        assertTrue("the server took the OTP sent to the order's phone", otp.isFinishing());
    }
}
