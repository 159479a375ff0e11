/*
 * Extends LoginResponse with a FaceBookUserInfo profile field.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.FaceBookUserInfo;

public class FacebookLoginResponse extends LoginResponse {
    public FaceBookUserInfo facebookProfile;
}
