/*
 * Keeps recent searches per user in one JSON map stored in AppPreferences. Each user's list sits
 * under the user id, or under an empty key when there is no id. saveRecentSearch parses the stored
 * map and appends the search to the user's list unless the same name is already there, ignoring
 * case. It then caps the list at five and writes the whole map back. The singleton instance only
 * carries a force-update-later flag.
 */
package in.zennobex.android.components.util;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import in.zennobex.android.common.util.AppPreferences;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.domain.model.search.SearchParameters;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RecentSearchManager {
    private static RecentSearchManager instance;
    /**
     * Instance flag, so it has meaning only on the object returned by getInstance.
     */
    private boolean forceUpdateLater;

    private RecentSearchManager() {
    }

    public static void saveRecentSearch(SearchParameters currentSearch) {
        String savedSearchKeywords = AppPreferences.INSTANCE.getSearchSavedKeywords();
        List<SearchParameters> queryList = null;
        Map<String, List<SearchParameters>> searchQueryMap;

        if (!TextUtils.isEmpty(savedSearchKeywords)) {
            searchQueryMap = parseSearchHistory(savedSearchKeywords);
            queryList = searchQueryMap.get(AppPreferences.INSTANCE.getUserId());

            if (queryList == null) {
                queryList = new ArrayList<>();
            }

            for (SearchParameters savedSearch : queryList) {
                if (savedSearch.name.toLowerCase().equals(currentSearch.name.toLowerCase())) {
                    return;
                }
            }

            // Only the exact size 5 triggers eviction: the oldest entry at index 0 is dropped
            // before the append, so [a,b,c,d,e] becomes [b,c,d,e,f].
            if (queryList.size() == 5) {
                queryList.remove(0);
                queryList.add(currentSearch);
            } else {
                queryList.add(currentSearch);
            }
        } else {
            // When nothing is stored yet, the search becomes the only entry of a new map and skips
            // the duplicate check.
            searchQueryMap = new HashMap<>();
            queryList = new ArrayList<>();
            queryList.add(currentSearch);
        }

        if (!TextUtils.isEmpty(AppPreferences.INSTANCE.getUserId())) {
            searchQueryMap.put(AppPreferences.INSTANCE.getUserId(), queryList);
        } else {
            searchQueryMap.put("", queryList);
        }

        AppPreferences.INSTANCE.setSearchSavedKeywords(GsonProvider.getInstance().getGson().toJson(searchQueryMap));
    }

    public static RecentSearchManager getInstance() {
        if (instance == null) {
            instance = new RecentSearchManager();
        }
        return instance;
    }

    public static Map<String, List<SearchParameters>> parseSearchHistory(String searchHistoryJson) {
        Type searchQueryListType = new TypeToken<Map<String, List<SearchParameters>>>() {
        }.getType();
        return GsonProvider.getInstance().getGson().fromJson(searchHistoryJson, searchQueryListType);
    }

    public final void markForceUpdateLater() {
        forceUpdateLater = true;
    }

    public final boolean isForceUpdateLater() {
        return forceUpdateLater;
    }
}
