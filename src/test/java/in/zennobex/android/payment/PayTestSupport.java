package in.zennobex.android.payment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.content.Intent;

import com.lorsalix.sdk.common.di.CompositionRoot;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.api.factory.CheckoutApiFactory;
import in.zennobex.android.api.response.InitDortaRixResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.server.ShopServer;

/** Shared steps of the payment tests: the app against the stand-in server, and orders placed through its API. */
final class PayTestSupport {

    private PayTestSupport() {
    }

    /** Starts the app against the server. */
    static void startApp(ShopServer server) throws Exception {
        AppTestSupport.startApp(server);
    }

    /** The checkout SDK's sandbox hosts are fixed in CompositionRoot: its two clients are pointed at the server. */
    static void lorsalixUses(ShopServer server) throws Exception {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.port() + "/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
        for (String name : new String[] {"mRetrofit", "mAnalyticsRetrofit"}) {
            Field f = CompositionRoot.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(CompositionRoot.getInstance(), retrofit);
        }
    }

    /** Signs the seeded shopper in, bags one size and places an order paid by paymentCode; answers the reply. */
    static String placeOrder(ShopServer server, String paymentCode) throws Exception {
        call(server, "customer/login/v2", "{\"loginId\":\"asha.rao@mail.example\",\"password\":\"bloom-2025\"}");
        call(server, "shopping-cart/add-product/v2", "{\"sku\":\"2001-3-4Y\",\"quantity\":1}");
        return call(server, "checkout/v4/place-order", "{\"paymentCode\":\"" + paymentCode + "\"}");
    }

    /**
     * The Dortarix payment screen as the guest checkout opens it for a placed prepaid order: the payment-page
     * session of the order's record (asked for with the checkout's parameters) and the order id.
     */
    static PaymentStateActivity paymentScreen(long orderId) throws Exception {
        HashMap<String, Object> initParams = new HashMap<>();
        initParams.put("paymentAction", "paymentPage");
        initParams.put("paymentGateway", "DORTARIX");
        initParams.put("recordId", orderId);
        AtomicReference<InitDortaRixResponse> session = new AtomicReference<>();
        CheckoutApiFactory.getInstance().initDortaRixPayment(initParams, new HSRetrofitCallback<InitDortaRixResponse>() {
            @Override
            public void onResponse(Response<InitDortaRixResponse> response) {
                session.set(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
        settle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentStateActivity.class)
                .putExtra("dortarixResponse", session.get()).putExtra("dortarixPayment", true).putExtra("ORDER_ID", orderId);
        return Robolectric.buildActivity(PaymentStateActivity.class, intent).setup().get();
    }

    static String get(ShopServer server, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String call(ShopServer server, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Lets network replies and posted work arrive. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }
}
