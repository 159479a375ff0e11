/*
 * Places a two-item order on a local ShopServer, marks it delivered and taps Return on the
 * sneakers' details, which must open the code page. The test opens the page info's help through
 * its clickable span, leaves it with Go back, then types the server's invoice code and taps
 * Verify. Back on the details, a second Return must open OrderReturnActivity directly, so the
 * verification has to hold for that order.
 */
package in.zennobex.android.orders;

import static in.zennobex.android.AppTestSupport.next;
import static in.zennobex.android.AppTestSupport.tap;
import static in.zennobex.android.AppTestSupport.texts;
import static in.zennobex.android.AppTestSupport.type;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;
import in.zennobex.android.activity.OrderReturnActivity;
import in.zennobex.android.activity.ReturnVerifyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.server.ShopServer;

/**
 * Returning an item the shop asks the invoice code for (one worth ₹1,000 or more) opens the code page; the
 * code on the invoice (the order barcode's last four digits) verifies it, and Return then opens the return.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w900dp-h1600dp")
public class ReturnVerifyTest {

    private ShopServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void invoiceCodeVerifiesTheReturn() throws Exception {
        server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        OrderTestSupport.signIn(server);
        long orderId = OrderTestSupport.placeOrder(server, "2008-UK9", "2003-5-6Y");
        server.deliverOrder(orderId);

        Activity details = OrderTestSupport.details("Light-Up Velcro Sneakers");
        tap(details, details.getString(R.string.order_details_return_action));
        // Peeking leaves the intent queued for next. The copy kept here is what back is given
        // later to return to the details.
        Intent started = shadowOf(details).peekNextStartedActivity();
        Activity verify = next(details);
        assertTrue(verify instanceof ReturnVerifyActivity);
        // "Need help?" shows where the invoice prints the code, and Go back returns to the code.
        TextView info = verify.findViewById(R.id.pageInfo);
        assertTrue(info.getText().toString(), info.getText().toString().contains("printed on your invoice"));
        ((Spanned) info.getText()).getSpans(0, info.length(), ClickableSpan.class)[0].onClick(info);
        AppTestSupport.settle(verify);
        String help = texts(verify.getWindow().getDecorView());
        // Each phrase is matched with a trailing newline, so it must end a line of the collected
        // text and not merely sit inside a longer one.
        assertTrue(help, help.contains("Find the code on your invoice\n") && help.contains("Type the code exactly as printed\n"));
        tap(verify, verify.getString(R.string.go_back));
        type(verify.findViewById(R.id.otpView), OrderTestSupport.invoiceCode(server, orderId));
        tap(verify, verify.getString(R.string.verify));

        // After going back, the same Return action is tapped again. This time the next activity
        // must be the return page, not the code page.
        OrderTestSupport.back(details, verify, started);
        tap(details, details.getString(R.string.order_details_return_action));
        assertTrue(next(details) instanceof OrderReturnActivity);
    }
}
