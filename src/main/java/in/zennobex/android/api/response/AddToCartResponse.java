/*
 * Adds the cart item quantity to the shared response fields.
 */
package in.zennobex.android.api.response;

public class AddToCartResponse extends ActionResponse {
    public int cartItemQty;
}
