/*
 * Search setup payload that inherits the update-dialog fields and adds lists of categories,
 * brands, browse categories and departments, together with support contacts, a background image
 * URL, a nudge flag, S3 settings and an A/B test value.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.AwsInfo;
import in.zennobex.android.api.model.BrowseCategoriesInfo;
import in.zennobex.android.api.model.DepartmentInfo;
import in.zennobex.android.api.model.SearchBrandInfo;
import in.zennobex.android.api.model.SearchCategoriesInfo;
import in.zennobex.android.api.model.SupportInfo;

import java.util.List;

/**
 * Because this extends ForceUpdateResponse, one search-resources reply can also tell the client to
 * show the update dialog.
 */
public class SearchResourcesResponse extends ForceUpdateResponse {

    public List<SearchCategoriesInfo> categories;
    public List<SearchBrandInfo> brands;
    public List<BrowseCategoriesInfo> browseCategoryList;
    public List<DepartmentInfo> departmentResponses;
    public SupportInfo supportInfo;
    public String searchBackgroundImageUrl;
    public boolean shouldShowSearchNudge;
    public AwsInfo awsInfo;
    public String abTest;
}
