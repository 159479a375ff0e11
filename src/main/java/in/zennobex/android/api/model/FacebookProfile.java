package in.zennobex.android.api.model;

import java.io.Serializable;

/**
 * Facebook profile fields plus a customId; the class has no parsing logic.
 */
public class FacebookProfile implements Serializable {
    public String id;
    public String customId;
    public String name;
    public String email;
    public String gender;
    public String profilePhoto;

}
