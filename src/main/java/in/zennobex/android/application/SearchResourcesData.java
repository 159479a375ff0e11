/*
 * Caches the search resources response as JSON in preferences and answers queries from it.
 * updateResourcesResponse either replaces the cache or merges the non-null fields of a new
 * response into the cached one. saveResourcesResponse then passes departments and the background
 * image URL to SearchMetadataStore and writes the JSON. getSubCategoryIds reads the cache back and
 * joins the subcategory ids of one category. The profiles list is rebuilt from fixed tables after
 * each update and each lookup.
 */
package in.zennobex.android.application;

import prefs.PreferenceUtils;

import android.text.TextUtils;

import in.zennobex.android.api.model.SearchCategoriesInfo;
import in.zennobex.android.api.model.SearchParameters;
import in.zennobex.android.api.model.SearchSubCategoriesInfo;
import in.zennobex.android.api.response.SearchResourcesResponse;
import in.zennobex.android.db.AppRecordData;
import in.zennobex.android.util.DateUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import managers.JsonManager;
import managers.SearchMetadataStore;

import sorting.SortComparators;

public class SearchResourcesData {
    private static SearchResourcesData instance;

    private final Comparator<SearchParameters> sortAscending = SortComparators.ASCENDING;

    private List<SearchParameters> profiles;

    /**
     * Creates the one shared instance on first use; it is synchronized so that concurrent first
     * calls get the same object.
     */
    public static synchronized SearchResourcesData getInstance() {
        if (instance == null) {
            instance = new SearchResourcesData();
        }
        return instance;
    }


    /**
     * The next getInstance call creates a fresh instance, which starts with no profiles.
     */
    public static void clearInstance() {
        instance = null;
    }

    /**
     * Builds one PROFILES entry for each index of three parallel arrays, so all three must keep
     * the same length of 11. The age ranges match the year bands in the names at 12 per year, so
     * 0-2y pairs with 0-24. The last three entries carry no age range.
     */
    public final List<SearchParameters> buildProfiles() {
        List<SearchParameters> profiles = new ArrayList<SearchParameters>();

        String[] names = {"Girl baby (0-2y)", "Girl toddler (2-4y)", "Girl kid (4-6y)", "Girl big kid (6+ y)", "Boy baby (0-2y)",
                "Boy toddler (2-4y)", "Boy kid (4-6y)", "Boy big kid (6+ y)", "Women", "Men", "Home"};
        String[] gender = {"Girl's", "Girl's", "Girl's", "Girl's", "Boy's", "Boy's", "Boy's", "Boy's", "Mom's", "Dad's", "Home"};
        String[] ageList = {"0-24", "24-48", "48-72", "72-10000", "0-24", "24-48", "48-72", "72-10000", null, null, null};

        for(int i = 0; i < names.length; i++) {
            SearchParameters searchParameters = new SearchParameters();
            searchParameters.type = SearchParameters.TYPE.PROFILES;
            searchParameters.name = names[i];
            searchParameters.shopForGender = gender[i];
            searchParameters.ageList = ageList[i];
            profiles.add(searchParameters);
        }

        return profiles;
    }

    /**
     * Returns the subcategory ids of every category whose id matches, separated by commas. With
     * subcategories 5 and 9 the builder holds "5,9," and the trailing comma is cut to give "5,9".
     * No match, or no cached response, gives an empty string.
     */
    public String getSubCategoryIds(int categoryId) {
        SearchResourcesResponse searchResourcesResponse = loadResourcesResponse();
        profiles = buildProfiles();

        if (searchResourcesResponse == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder(200);
        for (SearchCategoriesInfo information: searchResourcesResponse.categories) {
            if (information.id == categoryId) {
                for (SearchSubCategoriesInfo subCategory: information.subCategory) {
                    sb.append(subCategory.id);
                    sb.append(",");
                }
            }
        }

        if (sb.length() >= 1) {
            sb.setLength(sb.length() - 1);
        }

        return sb.toString();
    }

    /**
     * Returns whatever the converter parses from the stored JSON; both callers here handle a null
     * result.
     */
    public SearchResourcesResponse loadResourcesResponse() {
        String response = AppRecordData.getPreferences().getString("resource_json", "");
        return JsonManager.getInstance().getConverter().fromJson(response, SearchResourcesResponse.class);
    }

    /**
     * A null response skips both metadata saves, but it is still passed to the converter and the
     * result is stored.
     */
    public final void saveResourcesResponse(SearchResourcesResponse resourcesResponse) {
        if (resourcesResponse != null && resourcesResponse.departmentResponses != null) {
            SearchMetadataStore.getInstance().saveDepartments(resourcesResponse.departmentResponses);
        }
        if (resourcesResponse != null && resourcesResponse.searchBackgroundImageUrl != null) {
            SearchMetadataStore.getInstance().saveBackgroundImageUrl(resourcesResponse.searchBackgroundImageUrl);
        }

        String json = JsonManager.getInstance().getConverter().toJson(resourcesResponse);

        PreferenceUtils.saveString("resource_json", json);
    }

    public void updateResourcesResponse(SearchResourcesResponse resourcesResponse) {
        // With an empty short date the new response replaces the cache as it is; otherwise it is
        // merged field by field. The merge branch reads fields of resourcesResponse, so it needs a
        // non-null response.
        if(TextUtils.isEmpty(DateUtil.getShortDate())) {
            saveResourcesResponse(resourcesResponse);
        }
        else {
            // With nothing cached yet, the incoming response is the base.
            SearchResourcesResponse localRes = loadResourcesResponse();
            if (localRes == null) {
                localRes = resourcesResponse;
            }

            // Each non-null field of the incoming response overwrites the cached one, and a null
            // field keeps the cached value, so a partial response updates only what it carries.
            if (resourcesResponse.brands != null) {
                localRes.brands = resourcesResponse.brands;
            }

            if (resourcesResponse.categories != null) {
                localRes.categories = resourcesResponse.categories;
            }

            if (resourcesResponse.browseCategoryList != null) {
                localRes.browseCategoryList = resourcesResponse.browseCategoryList;
            }

            if (resourcesResponse.supportInfo != null) {
                localRes.supportInfo = resourcesResponse.supportInfo;
            }

            if (resourcesResponse.departmentResponses != null) {
                localRes.departmentResponses = resourcesResponse.departmentResponses;
            }

            if (resourcesResponse.searchBackgroundImageUrl != null) {
                localRes.searchBackgroundImageUrl = resourcesResponse.searchBackgroundImageUrl;
            }

            saveResourcesResponse(localRes);
        }

        profiles = buildProfiles();
    }
}
