/*
 * Response holding whether a return code was verified and the attempts count.
 */
package in.zennobex.android.api.response;

public class VerifyReturnCodeResponse extends ActionResponse {

    public boolean verified;
    public int attempts;

}
