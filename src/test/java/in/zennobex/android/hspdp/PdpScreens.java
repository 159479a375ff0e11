/*
 * Reaches the product pages the way a shopper does, by launching the app on a link. It also finds
 * the sheets those pages show and reads the server's state over HTTP. sheet asserts a sheet is
 * showing before returning its window. checkLegacyPincode and closeDialog drive the legacy page's
 * pincode sheet and the dialog that answers it. box turns a view's screen position into a Rect
 * that tests compare.
 */
package in.zennobex.android.hspdp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.R;

import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.server.ShopServer;

/** The product pages as a shopper reaches them (a product link the app opens), their sheets, and the server's state. */
final class PdpScreens {

    /** The link the app opens on the new product page (DeepLinkHelper, host "product"). */
    static final String NEW_PAGE = "zennobex://product?id=";

    /** A product link of the shop's web site, opened on the legacy page the app config picks (AppLinkUtil). */
    static final String WEB_PAGE = "https://www.shop.example/product/";

    /**
     * Holds only static steps, so it is never instantiated.
     */
    private PdpScreens() {
    }

    static Activity open(String link) throws Exception {
        // The link's form picks the page: NEW_PAGE or WEB_PAGE followed by a product id, such as
        // NEW_PAGE + "2001".
        return AppTestSupport.launch(Uri.parse(link));
    }

    /** The window of the sheet (dialog fragment) shown under the tag. */
    static View sheet(Activity activity, String tag) {
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        // A missing or hidden sheet fails with the tag in the message, instead of as a
        // NullPointerException on the next line.
        assertTrue(tag + " not shown", sheet != null && sheet.getDialog() != null && sheet.getDialog().isShowing());
        return sheet.getDialog().getWindow().getDecorView();
    }

    /** Checks a pincode on a legacy page: its "Check pincode" link opens the sheet, where the shopper types and submits it. */
    static void checkLegacyPincode(Activity pdp, String link, String pincode) throws Exception {
        AppTestSupport.tap(pdp, link);
        // The legacy page shows its pincode sheet under the tag "bottom sheet".
        View sheet = sheet(pdp, "bottom sheet");
        // Types into the first EditText found in the sheet.
        AppTestSupport.type(find(sheet, EditText.class), pincode);
        // Settles after typing, before Apply is tapped.
        AppTestSupport.settle(pdp);
        AppTestSupport.tap(pdp, sheet, pdp.getString(R.string.apply));
    }

    /** The texts of the dialog shown last, which the shopper then closes with its OK button. */
    static String closeDialog(Activity pdp) throws Exception {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Texts are read before OK is tapped, while the dialog still shows them.
        String shown = AppTestSupport.texts(dialog);
        AppTestSupport.tap(pdp, dialog, pdp.getString(android.R.string.ok));
        return shown;
    }

    /**
     * Depth-first search: returns the view itself if it matches, else the first match among its
     * children in child order, else null. A view that is not a ViewGroup fails the loop test at
     * once.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Where the view lies on the screen. */
    static Rect box(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Rect takes left, top, right, bottom, so a view at (10, 20) sized 100 × 50 gives (10, 20,
        // 110, 70).
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * Sends a plain GET with no body; an error status makes getInputStream throw, which fails the
     * test.
     */
    static String get(ShopServer server, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
