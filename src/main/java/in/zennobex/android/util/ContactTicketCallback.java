/*
 * Handles the reply to a login-ticket request and always opens one of two help web pages: with the
 * ticket when the reply carries one, without it otherwise. The isContactPage flag is fixed at
 * construction and picks the page. When true it routes to HelpCenterUtil.openHelpCenter, as
 * HelpCenterUtil.openHelpCenterWithLogin sets it; when false it routes to openContactUs.
 */
package in.zennobex.android.util;

import android.content.Context;

import in.zennobex.android.api.response.LoginTicketResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import retrofit2.Response;

public final class ContactTicketCallback extends HSRetrofitCallback<LoginTicketResponse> {
    public final Context context;
    public final boolean isContactPage;
    public final HelpCenterUtil helpCenter;

    public ContactTicketCallback(HelpCenterUtil helpCenter, boolean state, Context context) {
        this.helpCenter = helpCenter;
        this.isContactPage = state;
        this.context = context;
    }

    @Override
    public final void onResponse(Response<LoginTicketResponse> response) {
        // A ticket is used only when the HTTP call succeeded, the body is present and its action
        // equals "success" ignoring case. Every other reply drops to the ticketless call below, as
        // does onFailure.
        if (response != null && response.isSuccessful()) {
            LoginTicketResponse ticketResponse = response.body();
            if (ticketResponse != null && "success".equalsIgnoreCase(ticketResponse.action)) {
                String loginTicket = ticketResponse.loginTicket;
                if (isContactPage) {
                    helpCenter.openHelpCenter(context, loginTicket);
                } else {
                    helpCenter.openContactUs(context, loginTicket);
                }
                return;
            }
        }
        if (isContactPage) {
            helpCenter.openHelpCenter(context, null);
        } else {
            helpCenter.openContactUs(context, null);
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        if (isContactPage) {
            helpCenter.openHelpCenter(context, null);
        } else {
            helpCenter.openContactUs(context, null);
        }
    }

}
