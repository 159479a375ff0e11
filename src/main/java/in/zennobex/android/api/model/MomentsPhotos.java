/*
 * Serializable photo entry with no logic: an image URL, int width and height, like and comment
 * counts, a long createdDate, status text, and flags such as isLiked, isPopular, isWinner and
 * isTile, plus an actionUri.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class MomentsPhotos implements Serializable {
    public String title;
    public boolean showTileName;
    public boolean isLiked;
    public int likes;
    public int id;
    public String status;
    public int width;
    public int height;
    public String uploaderId;
    public boolean isEdit;
    public String imageUrl;
    public boolean isPopular;
    public boolean isWinner;
    public long createdDate;
    public boolean isShopTheLookProductExist;
    public String actionUri;
    public int comments;
    public boolean showFeatureVideo;
    public String description;
    public String source;
    public String contentType;
    public String statusMessage;
    public boolean isTile;
}
