/*
 * Response holding the cell phone number that was verified.
 */
package in.zennobex.android.api.response;

public class VerifyPhoneResponse extends ActionResponse {

    public String cellPhone;
}
