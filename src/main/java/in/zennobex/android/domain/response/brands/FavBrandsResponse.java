/*
 * A Gson-mapped response whose favourite_brand_list key fills favBrands, alongside BaseResponse's
 * fields. getFavBrands returns the stored list itself.
 */
package in.zennobex.android.domain.response.brands;

import com.google.gson.annotations.SerializedName;

import in.zennobex.android.domain.model.brands.BrandInfo;
import in.zennobex.android.domain.response.base.BaseResponse;

import java.util.List;

public final class FavBrandsResponse extends BaseResponse {

    @SerializedName("favourite_brand_list")
    private List<BrandInfo> favBrands;

    public FavBrandsResponse(List<BrandInfo> favBrands) {
        this.favBrands = favBrands;
    }

    public final List<BrandInfo> getFavBrands() {
        return this.favBrands;
    }
}
