/*
 * Opens the app's help, contact and ticket-bearing web pages in HSWebviewActivity, and dials
 * customer care. openHelpCenterWithLogin and openWebPageWithLogin first check login status. For a
 * logged-in user they send a login-ticket request, and its callback (ContactTicketCallback or
 * WebTicketCallback) later calls back into the static openers here. A logged-out user gets the
 * help center page straight away. Page links come from AppPreferences with built-in defaults, and
 * every opener starts its activity as a new task.
 */
package in.zennobex.android.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import in.zennobex.android.R;
import in.zennobex.android.activity.HSWebviewActivity;
import in.zennobex.android.api.factory.AccountCardApiFactory;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.model.UserStatus;

public final class HelpCenterUtil {

    private static HelpCenterUtil helpCenterUtil;

    private HelpCenterUtil() {
    }

    /**
     * Lazily creates the shared instance; synchronized so two threads calling at once get the same
     * object.
     */
    public static synchronized HelpCenterUtil getInstance() {
        if (helpCenterUtil == null) {
            helpCenterUtil = new HelpCenterUtil();
        }
        return helpCenterUtil;
    }

    public static void dialCustomerCare(Context context) {
        Intent intentCallCustomerCare = new Intent(Intent.ACTION_DIAL);
        intentCallCustomerCare.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With no stored number the dial intent carries no data, so the dialer opens with an empty
        // number.
        String contact = AppPreferences.getPreferences().getString("CUSTOMER_CARE_CONTACT", "");
        if (!TextUtils.isEmpty(contact)) {
            intentCallCustomerCare.setData(Uri.parse("tel:" + contact));
        }
        try {
            context.startActivity(intentCallCustomerCare);
        } catch (ActivityNotFoundException e) {
            CrashLogger.logException(e);
        }
    }

    public static void openContactUs(Context context, String ticket) {
        Intent intent = new Intent(context, HSWebviewActivity.class);
        // The stored link must already end in a query separator, since the suffix is appended
        // without one. With ticket "abc" the URL is the link followed by
        // "loginTicket=abc&id=app&site=android". An empty or null ticket leaves out the
        // loginTicket parameter.
        if (TextUtils.isEmpty(ticket)) {
            intent.putExtra("WEB_URL", AppPreferences.getPreferences().getString("contact_us_link",
                    "https://www.store.example/helpcenter/#/contact_us?") + "id=app&site=android");
        } else {
            intent.putExtra("WEB_URL", AppPreferences.getPreferences().getString("contact_us_link",
                    "https://www.store.example/helpcenter/#/contact_us?") + "loginTicket=" + ticket + "&id=app&site=android");
        }
        intent.putExtra("INTENT_EXTRA_TITLE", context.getString(R.string.contact_us));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openHelpCenter(Context context, String ticket) {
        Intent intent = new Intent(context, HSWebviewActivity.class);
        if (TextUtils.isEmpty(ticket)) {
            intent.putExtra("WEB_URL", AppPreferences.getPreferences().getString("help_center_link",
                    "https://www.store.example/helpcenter/#/?") + "id=app&site=android");
        } else {
            intent.putExtra("WEB_URL", AppPreferences.getPreferences().getString("help_center_link",
                    "https://www.store.example/helpcenter/#/?") + "loginTicket=" + ticket + "&id=app&site=android");
        }
        intent.putExtra("INTENT_EXTRA_TITLE", context.getString(R.string.help));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openWebPageWithTicket(HelpCenterUtil util, Context context, String ticket, String url) {
        Intent intent = new Intent(context, HSWebviewActivity.class);
        if (TextUtils.isEmpty(ticket)) {
            // Unlike the two openers above, this adds the "?" itself, so url must not already hold
            // a query. For example, url "X" with ticket "abc" gives
            // "X?loginTicket=abc&id=app&site=android".
            intent.putExtra("WEB_URL", url + "?id=app&site=android");
        } else {
            intent.putExtra("WEB_URL", url + "?loginTicket=" + ticket + "&id=app&site=android");
        }
        intent.putExtra("INTENT_EXTRA_TITLE", context.getString(R.string.help));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void openWebPageWithLogin(Context context, String webUrlLink) {
        if (UserStatus.getInstance().getLoginStatus()) {
            AccountCardApiFactory.getInstance().generateLoginTicketCall(new WebTicketCallback(this, context, webUrlLink));
        } else {
            openHelpCenter(context, null);
        }
    }

    public final void openHelpCenterWithLogin(Context context) {
        if (UserStatus.getInstance().getLoginStatus()) {
            AccountCardApiFactory.getInstance().generateLoginTicketCall(new ContactTicketCallback(this, true, context));
        } else {
            openHelpCenter(context, null);
        }
    }

}
