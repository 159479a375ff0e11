/*
 * Response holding the uuid, email and reset token for a password reset.
 */
package in.zennobex.android.api.response;

public class ResetPasswordResponse extends ActionResponse {
    public String uuid;
    public String email;
    public String resetToken;
}
