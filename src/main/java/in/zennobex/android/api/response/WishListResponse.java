/*
 * Response holding the id of a wishlist item.
 */
package in.zennobex.android.api.response;

public class WishListResponse extends ActionResponse {

    public int wishlistItemId;

}
