/*
 * Extends the update-dialog response with search screen data. It carries a nudge flag, a
 * background image URL, and lists of brands, categories, browse categories and departments. It
 * also holds an abTest string, support contacts and storage settings.
 */
package in.zennobex.android.domain.model.extras;

import java.util.List;

public class SearchResourcesResponse extends ForceUpdateResponse {
    public boolean shouldShowSearchNudge;
    public String searchBackgroundImageUrl;
    public List<SearchBrandInfo> brands;
    public List<SearchCategoriesInfo> categories;

    public List<BrowseCategoriesInfo> browseCategoryList;
    public List<DepartmentInfo> departmentResponses;
    public String abTest;
    public SupportInfo supportInfo;
    public AwsInfo awsInfo;
}
