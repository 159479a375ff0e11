package in.zennobex.android.api.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Facebook user profile built from a Graph API JSON object; the constructor leaves isRegister
 * false.
 */
public class FaceBookUserInfo implements Serializable{
    public String id;
    public String name;
    public String email;
    public String gender;
    public String profilePhoto;
    public boolean isRegister;
    public String birthday;

    /**
     * Reads the profile fields of a Graph API "me" answer; the photo is picture.data.url.
     */
    public FaceBookUserInfo(JSONObject me) {
        // optString with a null fallback leaves a field null, not an empty string, when its key is
        // missing.
        id = me.optString("id", null);
        name = me.optString("name", null);
        email = me.optString("email", null);
        gender = me.optString("gender", null);
        birthday = me.optString("birthday", null);
        JSONObject picture = me.optJSONObject("picture");
        // Each nesting level is checked for null, so a missing picture or data object gives a null
        // photo instead of an exception.
        JSONObject pictureData = picture != null ? picture.optJSONObject("data") : null;
        profilePhoto = pictureData != null ? pictureData.optString("url", null) : null;
    }
}
