/*
 * Adds one flag telling whether the brand is marked favourite.
 */
package in.zennobex.android.api.response;

public class IsFavouriteBrandResponse extends ActionResponse {
    public boolean favourite;
}
