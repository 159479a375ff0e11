/*
 * A Gson-mapped list of brands. The brand_list key fills brands and totalRecords fills total, next
 * to BaseResponse's own fields.
 */
package in.zennobex.android.domain.response.brands;

import in.zennobex.android.domain.model.brands.BrandInfo;
import in.zennobex.android.domain.response.base.BaseResponse;

import java.util.List;

public final class BrandListResponse extends BaseResponse {

    /**
     * The JSON key comes from SerializedName, not the field name, so the field can be renamed
     * without changing parsing.
     */
    @com.google.gson.annotations.SerializedName("brand_list")
    private List<BrandInfo> brands;

    @com.google.gson.annotations.SerializedName("totalRecords")
    private int total;

    public BrandListResponse(List<BrandInfo> brands, int total) {
        this.brands = brands;
        this.total = total;
    }

    public final List<BrandInfo> getBrands() {
        return this.brands;
    }

    public final int getTotal() {
        return this.total;
    }
}
