/*
 * Handles a login-ticket reply for a given web page and always opens that page through
 * HelpCenterUtil.openWebPageWithTicket. HelpCenterUtil.openWebPageWithLogin builds it for
 * logged-in users.
 */
package in.zennobex.android.util;

import android.content.Context;

import in.zennobex.android.api.response.LoginTicketResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import retrofit2.Response;

public final class WebTicketCallback extends HSRetrofitCallback<LoginTicketResponse> {
    public final Context context;
    public final String webUrl;
    public final HelpCenterUtil helpCenter;

    public WebTicketCallback(HelpCenterUtil helpCenter, Context context, String url) {
        this.helpCenter = helpCenter;
        this.context = context;
        this.webUrl = url;
    }

    @Override
    public final void onResponse(Response<LoginTicketResponse> response) {
        // The ticket is passed only when the call succeeded, the body exists and its action is
        // "success" in any letter case. In every other case, including a network failure, the page
        // opens without a ticket.
        if (response != null && response.isSuccessful()) {
            LoginTicketResponse ticketResponse = response.body();
            if (ticketResponse != null && "success".equalsIgnoreCase(ticketResponse.action)) {
                HelpCenterUtil.openWebPageWithTicket(helpCenter, context, ticketResponse.loginTicket, webUrl);
                return;
            }
        }
        HelpCenterUtil.openWebPageWithTicket(helpCenter, context, null, webUrl);
    }

    @Override
    public final void onFailure(Throwable t) {
        HelpCenterUtil.openWebPageWithTicket(helpCenter, context, null, webUrl);
    }

}
