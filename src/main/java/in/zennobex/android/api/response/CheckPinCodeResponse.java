/*
 * Adds the canCod, canPol and isOpa flags plus city and state to the shared fields.
 */
package in.zennobex.android.api.response;

public class CheckPinCodeResponse extends ActionResponse {
    public boolean canCod;
    public boolean canPol;
    public String city;
    public String state;
    public boolean isOpa;
}
