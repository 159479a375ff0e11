/*
 * Handles the reply to a login-ticket request for the web view screen. The progress indicator is
 * dismissed first on every outcome. On a 2xx reply with action "success" and a non-empty ticket,
 * the page is loaded again with the ticket added as query parameters. A network failure only
 * dismisses the progress indicator.
 */
package in.zennobex.android.activity;

import android.text.TextUtils;

import in.zennobex.android.api.response.LoginTicketResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import retrofit2.Response;

public final class LoginTicketCallback extends HSRetrofitCallback<LoginTicketResponse> {

    public final HSWebviewActivity activity;

    public LoginTicketCallback(HSWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Response<LoginTicketResponse> response) {
        activity.dismissProgress();
        if (response != null && response.isSuccessful()) {
            LoginTicketResponse ticketResponse = response.body();
            if (ticketResponse != null &&
                    "success".equalsIgnoreCase(ticketResponse.action) &&
                    !TextUtils.isEmpty(ticketResponse.loginTicket)) {
                String url;
                // A stored redirect URL takes precedence, and the web view's current URL is used
                // only when none is stored.
                if (!TextUtils.isEmpty(HSWebviewActivity.getUrlForRedirect(activity))) {
                    url = HSWebviewActivity.getUrlForRedirect(activity);
                } else {
                    url = HSWebviewActivity.getBinding(activity).webView.getUrl();
                }
                if (!TextUtils.isEmpty(url) && url.contains("http")) {
                    url = url.concat("?id=app&site=android&loginTicket=" + ticketResponse.loginTicket);
                    HSWebviewActivity.getBinding(activity).webView.loadUrl(url);
                }
            }
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        activity.dismissProgress();
    }
}
