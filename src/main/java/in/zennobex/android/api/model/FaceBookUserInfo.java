package in.zennobex.android.api.model;

import java.io.Serializable;

/**
 * Serializable profile info plus a flag for whether the user is registered.
 */
public class FaceBookUserInfo implements Serializable{
    public String id;
    public String name;
    public String email;
    public String gender;
    public String profilePhoto;
    public boolean isRegister;
    public String birthday;

}
