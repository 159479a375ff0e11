/*
 * Response holding the account email and its credit balance as a double.
 */
package in.zennobex.android.api.response;

public class UserAccountResponse extends ActionResponse {

    public String  email;
    public double  credit;

}
