/*
 * Adds a list of favourite brand entries to the shared response fields.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.FavoriteBrandInfo;

import java.util.List;

public class FavouriteBrandsResponse extends ActionResponse {
    public List<FavoriteBrandInfo> favourite_brand_list;
}
