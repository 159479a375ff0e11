/*
 * Caches the search resources response as JSON in AppPreferences and rebuilds it from the JSON on
 * read. storeResources also pushes department data and the background URL into DepartmentTileUtil
 * before saving. mergeAndStore replaces the cache outright when there is no short session id, and
 * otherwise overlays each non-null field of the new response onto the cached one.
 * getSubCategoryIdsCsv reads the cache to list one category's sub-category ids, and both instance
 * methods rebuild the fixed default profile list.
 */
package in.zennobex.android.components.util;

import android.text.TextUtils;

import in.zennobex.android.common.util.AppPreferences;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.domain.model.extras.SearchCategoriesInfo;
import in.zennobex.android.domain.model.extras.SearchResourcesResponse;
import in.zennobex.android.domain.model.extras.SearchSubCategoriesInfo;
import in.zennobex.android.domain.model.search.SearchParameters;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class SearchResourcesManager {
    private static SearchResourcesManager instance = null;
    /**
     * Overwritten with a fresh default profile list by getSubCategoryIdsCsv and by mergeAndStore.
     */
    private List<SearchParameters> profiles;

    private final Comparator<SearchParameters> sortAscending = (o1, o2) -> o1.name.compareToIgnoreCase(o2.name);

    public static synchronized SearchResourcesManager getInstance() {
        if (instance == null) {
            instance = new SearchResourcesManager();
        }
        return instance;
    }

    /**
     * Drops the singleton so that the next getInstance builds a new one with no profiles; the
     * cached JSON in preferences is left untouched.
     */
    public static void resetInstance() {
        instance = null;
    }

    public static SearchResourcesResponse getCachedResources() {
        // Gson returns null for a null or empty stored string, so callers must handle a null
        // result.
        return GsonProvider.getInstance().getGson().fromJson(AppPreferences.INSTANCE.getResourceJson(), SearchResourcesResponse.class);
    }

    public static void storeResources(SearchResourcesResponse searchResourcesResponse) {
        // A null field leaves DepartmentTileUtil's earlier value in place rather than clearing it.
        if (searchResourcesResponse.departmentResponses != null) {
            DepartmentTileUtil.getInstance().setDepartmentInfoList(searchResourcesResponse.departmentResponses);
        }

        if (searchResourcesResponse.searchBackgroundImageUrl != null) {
            DepartmentTileUtil.getInstance().setSearchBackgroundUrl(searchResourcesResponse.searchBackgroundImageUrl);
        }

        AppPreferences.INSTANCE.setResourceJson(GsonProvider.getInstance().getGson().toJson(searchResourcesResponse));
    }

    public static ArrayList createDefaultProfiles() {
        ArrayList<SearchParameters> items = new ArrayList<>();

        // The three arrays are parallel: index i of each describes one profile, so they must keep
        // the same length and order. For example, index 4 gives "Boy baby (0-2y)", "Boy's" and the
        // age range "0-24"; the last three profiles have no age range.
        final String[] SEARCH_PROFILES = new String[]{
                "Girl baby (0-2y)", "Girl toddler (2-4y)", "Girl kid (4-6y)", "Girl big kid (6+ y)",
                "Boy baby (0-2y)", "Boy toddler (2-4y)", "Boy kid (4-6y)", "Boy big kid (6+ y)",
                "Women", "Men", "Home",
        };
        final String[] shopForGender = new String[]{
                "Girl's", "Girl's", "Girl's", "Girl's",
                "Boy's", "Boy's", "Boy's", "Boy's",
                "Mom's", "Dad's", "Home",
        };
        final String[] AGE_LIST = new String[]{
                "0-24", "24-48", "48-72", "72-10000",
                "0-24", "24-48", "48-72", "72-10000",
                null, null, null,
        };
        final SearchParameters.TYPE type = SearchParameters.TYPE.PROFILES;

        for (int i = 0; i < SEARCH_PROFILES.length; i++) {
            SearchParameters parameter = new SearchParameters();
            parameter.type = type;
            parameter.name = SEARCH_PROFILES[i];
            parameter.shopForGender = shopForGender[i];
            parameter.ageList = AGE_LIST[i];
            items.add(parameter);
        }
        return items;
    }

    public final String getSubCategoryIdsCsv(int categoryId) {
        final SearchResourcesResponse searchBrandsJson = getCachedResources();
        profiles = createDefaultProfiles();

        if (searchBrandsJson == null) {
            return "";
        }

        StringBuilder subCategoryIds = new StringBuilder(200);
        // Every category with a matching id contributes, so duplicate ids would add their
        // sub-categories in list order.
        for (SearchCategoriesInfo category : searchBrandsJson.categories) {
            if (category.id == categoryId) {
                for (SearchSubCategoriesInfo subcategory : category.subCategory) {
                    subCategoryIds.append(subcategory.id).append(",");
                }
            }
        }
        // Trims the trailing comma, so ids 3 and 7 give "3,7"; when nothing matches, the result is
        // an empty string.
        if (subCategoryIds.length() >= 1) {
            subCategoryIds.setLength(subCategoryIds.length() - 1);
        }
        return subCategoryIds.toString();
    }

    public final void mergeAndStore(SearchResourcesResponse searchResourcesResponse) {

        // Without a short session id, the new response replaces the cache whole, null fields
        // included.
        if (TextUtils.isEmpty(SessionIdUtil.getShortSessionId())) {
            storeResources(searchResourcesResponse);
        } else {
            SearchResourcesResponse existing = getCachedResources();
            if (existing == null) {
                // With no cache, the new response merges onto itself and is stored as given.
                existing = searchResourcesResponse;
            }

            // Each field is copied only when non-null, so a partial response keeps the cached
            // values for the fields it leaves out.
            if (searchResourcesResponse.brands != null) {
                existing.brands = searchResourcesResponse.brands;
            }
            if (searchResourcesResponse.categories != null) {
                existing.categories = searchResourcesResponse.categories;
            }
            if (searchResourcesResponse.browseCategoryList != null) {
                existing.browseCategoryList = searchResourcesResponse.browseCategoryList;
            }
            if (searchResourcesResponse.supportInfo != null) {
                existing.supportInfo = searchResourcesResponse.supportInfo;
            }
            if (searchResourcesResponse.departmentResponses != null) {
                existing.departmentResponses = searchResourcesResponse.departmentResponses;
            }
            if (searchResourcesResponse.searchBackgroundImageUrl != null) {
                existing.searchBackgroundImageUrl = searchResourcesResponse.searchBackgroundImageUrl;
            }

            storeResources(existing);
        }

        profiles = createDefaultProfiles();
    }
}
