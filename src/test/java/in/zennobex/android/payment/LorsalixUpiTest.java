package in.zennobex.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorsalix.sdk.CheckoutLauncher;
import com.lorsalix.sdk.LorsaLixActivity;
import com.lorsalix.sdk.R;

import in.zennobex.android.api.response.PlaceOrderResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.ShopServer;

/**
 * Job 19's UPI path: for a prepaid order LorsaLix lists the UPI apps installed here that the order offers, opens
 * the chosen one on the order's payment link, and after the shopper returns polls the capture until the payment
 * is seen (the test marks it paid, as the UPI app would) and closes. The SDK needs no app state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LorsalixUpiTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void prepaidOrderIsPaidInAnInstalledUpiApp() throws Exception {
        server = ShopServer.start(0);
        PayTestSupport.lorsalixUses(server);
        PlaceOrderResponse placed = new Gson().fromJson(PayTestSupport.placeOrder(server, "POL"), PlaceOrderResponse.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ComponentName phonePe = new ComponentName("com.phonepe.app", "com.phonepe.app.PayActivity");
        IntentFilter upiPay = new IntentFilter(Intent.ACTION_VIEW);
        upiPay.addCategory(Intent.CATEGORY_DEFAULT);
        upiPay.addCategory(Intent.CATEGORY_BROWSABLE);
        upiPay.addDataScheme("upi");
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(phonePe);
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(phonePe, upiPay);

        List<String> failures = new ArrayList<>();
        CheckoutLauncher.getInstance().startCheckout(host, failures::add, placed.getGoKiwkDetails());
        LorsaLixActivity sdk = Robolectric.buildActivity(LorsaLixActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        PayTestSupport.settle();
        RecyclerView apps = sdk.findViewById(R.id.upi_app_list);
        assertEquals(1, apps.getAdapter().getItemCount());
        View row = apps.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("PhonePe", ((TextView) row.findViewById(R.id.item_text_view)).getText().toString());

        row.performClick();
        Intent pay = shadowOf(sdk).getNextStartedActivityForResult().intent;
        assertEquals("com.phonepe.app", pay.getPackage());
        assertTrue(pay.getDataString(), pay.getDataString().startsWith("upi://pay?") && pay.getDataString().contains("tr=LX" + placed.orderId));
        server.setLorsalixCaptured("LX" + placed.orderId, true);
        shadowOf(sdk).receiveResult(pay, Activity.RESULT_OK, null);
        // The SDK polls every 3 s of real time.
        for (int i = 0; i < 8 && !sdk.isFinishing(); i++) {
            PayTestSupport.settle();
        }

        assertTrue(failures.toString(), failures.isEmpty());
        assertTrue(sdk.isFinishing());
    }
}
