package in.zennobex.android.api.response;

/**
 * Like state after the toggle.
 */
public class MomentLikeDislikeResponse extends ActionResponse {
    public boolean isLiked;
}
