/*
 * Adds the vpa, an int validity value and payer account name to the UPI response.
 */
package in.zennobex.android.api.response;

public class CheckVPAResponse extends BasePayuUPIResponse {
    public String vpa;
    public int isVPAValid;
    public String payerAccountName;

}
