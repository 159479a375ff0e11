/*
 * Serializable liker entry holding a customer name and a profile image URL.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class MomentsPhotoLikeInfos implements Serializable{

    public String customerProfileImageUrl;
    public String name;

}
