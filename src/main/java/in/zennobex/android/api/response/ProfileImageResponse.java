/*
 * Returns a profile image string on top of ActionResponse, with no logic.
 */
package in.zennobex.android.api.response;

public class ProfileImageResponse extends ActionResponse {
    public String profileImage;
}
