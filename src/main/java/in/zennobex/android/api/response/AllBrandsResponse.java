/*
 * Adds a brand list and a total record count to the shared response fields.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.BrandInfo;

import java.util.List;

public class AllBrandsResponse extends ActionResponse {
    public int totalRecords;

    public List<BrandInfo> brand_list;
}
