/*
 * Adds mobile details, one address, payment details, an email with a presence flag, a path string
 * and a mobile-screen flag to the shared ActionResponse fields.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.AllAddressItem;
import in.zennobex.android.api.model.MobileDetails;
import in.zennobex.android.api.model.PaymentDetails;

public class AccountMobileResponse extends ActionResponse {
    public MobileDetails mobile;
    public AllAddressItem address;
    public PaymentDetails paymentDetail;
    public boolean showMobileScreen;
    public String pathUri;
    public String emailId;
    public boolean hasEmail;

}
