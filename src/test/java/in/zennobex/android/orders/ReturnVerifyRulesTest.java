/*
 * Drives a delivered order's return to its invoice-code page on a local ShopServer and types a
 * code that cannot be the order's. After the first refusal, the page must show the mismatch
 * message and stay open. After two more wrong tries, the code field must be disabled while the
 * page still stays open.
 */
package in.zennobex.android.orders;

import static in.zennobex.android.AppTestSupport.next;
import static in.zennobex.android.AppTestSupport.tap;
import static in.zennobex.android.AppTestSupport.texts;
import static in.zennobex.android.AppTestSupport.type;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Rules: a code that is not on the invoice is refused; the page says so and stays for another try, and after
 * the third wrong code the field is locked.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w900dp-h1600dp")
public class ReturnVerifyRulesTest {

    private ShopServer server;

    @After
    public void stopServer() {
        // The server is set only inside the test, so if ShopServer.start throws, this runs with
        // server still null; the check keeps that first failure from being hidden behind a
        // NullPointerException.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void wrongInvoiceCodeIsRefused() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        OrderTestSupport.signIn(server);
        long orderId = OrderTestSupport.placeOrder(server, "2008-UK9", "2003-5-6Y");
        server.deliverOrder(orderId);

        Activity details = OrderTestSupport.details("Light-Up Velcro Sneakers");
        tap(details, details.getString(R.string.order_details_return_action));
        Activity verify = next(details);
        EditText code = verify.findViewById(R.id.otpView);
        // Picks a code that can never equal the real one: if the invoice code is 9999 it types
        // 1234, otherwise 9999. The test therefore never enters the right code by chance.
        String wrong = OrderTestSupport.invoiceCode(server, orderId).equals("9999") ? "1234" : "9999";
        type(code, wrong);
        tap(verify, verify.getString(R.string.verify));
        String shown = texts(verify.getWindow().getDecorView());
        assertTrue(shown, shown.contains("This code does not match your invoice"));
        assertFalse(verify.isFinishing());

        // Runs tries two and three, so the lock is checked after exactly three wrong codes in all.
        // The same EditText reference from the first try is reused for each.
        for (int attempt = 2; attempt <= 3; attempt++) {
            type(code, wrong);
            tap(verify, verify.getString(R.string.verify));
        }
        assertFalse(code.isEnabled());
        assertFalse(verify.isFinishing());
    }
}
