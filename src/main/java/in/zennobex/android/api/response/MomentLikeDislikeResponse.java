package in.zennobex.android.api.response;

/**
 * Answer to a like or unlike; on a like, isLiked says the photo was liked already (a repeat).
 */
public class MomentLikeDislikeResponse extends ActionResponse {
    public boolean isLiked;
}
