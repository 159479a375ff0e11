/*
 * Holds the fields of a payment request: merchant key, transaction id, amount, payer details,
 * callback URLs, hashes, card and bank fields, and flags. No values are computed here.
 */
package in.zennobex.android.api.response;

public class PaymentDetailResponse extends ActionResponse {

    public String key;
    public String txnId;
    public String productinfo;
    public double amount;
    public String email;
    public String firstName;
    public String phone;
    public String surl;
    public String furl;
    public String curl;
    public String paymentUrl;
    /**
     * hash, mobileSdkHash and merchantCodesHash are separate strings. Nothing here derives or
     * checks any of them.
     */
    public String hash;
    public String mobileSdkHash;
    public String vpa;
    public String ccvv;
    public String cardToken;
    public String ccname;
    public String user_credentials;
    public String merchantCodesHash;
    public long payutime;
    public String detailsForMobileSdkHash;
    public String bankcode;
    public boolean disableAutoApprove;
    public String pg;
}
