/*
 * Holds a login ticket and an action string; not an ActionResponse, so isSuccessful is not
 * available.
 */
package in.zennobex.android.api.response;

public class LoginTicketResponse {
    public String loginTicket;
    public String action;
}
