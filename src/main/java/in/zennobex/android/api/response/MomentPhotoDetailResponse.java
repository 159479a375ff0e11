/*
 * Plain data holder for one moment photo's detail. It holds the image, kid names and linked
 * products, popularity and winner flags, like and comment counts, the uploader and status fields,
 * and has no methods.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.ProductInfos;

import java.util.List;

public class MomentPhotoDetailResponse extends ActionResponse {

    public String imageUrl;
    public List<String> kidNames;
    public List<ProductInfos> productInfos;
    public boolean isPopular;
    public boolean isWinner;
    public int likes;
    public int comments;
    public boolean isLiked;
    /**
     * height and width are plain ints. Nothing here scales them or checks them against each other.
     */
    public int height;
    public int width;
    public String description;
    public String customerName;
    public String customerProfileImageUrl;
    public int id;
    public String source;
    public long createdDate;
    public String status;
    public String statusMessage;
    public boolean isEdit;
    public String uploaderId;
}
