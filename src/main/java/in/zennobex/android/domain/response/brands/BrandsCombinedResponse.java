/*
 * Groups favourite brands, all brands and a total count. All three are set only by the
 * constructor, and this class declares no getters.
 */
package in.zennobex.android.domain.response.brands;

import in.zennobex.android.domain.model.brands.BrandInfo;

import java.util.List;

public final class BrandsCombinedResponse {
    private List<BrandInfo> favBrands;

    private List<BrandInfo> allBrands;

    private int totalBrands;

    public BrandsCombinedResponse(List<BrandInfo> favBrands, List<BrandInfo> allBrands, int totalBrands) {
        this.favBrands = favBrands;
        this.allBrands = allBrands;
        this.totalBrands = totalBrands;
    }


}
