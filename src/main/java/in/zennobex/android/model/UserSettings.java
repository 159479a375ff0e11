/*
 * Process-wide settings holder that keeps recent search keywords in preferences as one JSON map
 * from a keywords key to a list, plus an in-memory force-update flag. addSearchKeyword reads,
 * updates and rewrites that whole map. getKeywordsList reads it and returns the list newest first.
 */
package in.zennobex.android.model;

import android.text.TextUtils;


import in.zennobex.android.api.model.SearchParameters;
import in.zennobex.android.db.PreferenceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserSettings {

    private static UserSettings instance = null;

    /**
     * Held only in memory, so it resets when the process restarts.
     */
    private boolean forceUpdateLater;

    private UserSettings() {

    }

    public static UserSettings getInstance() {
        // Creates the single instance lazily on the first call; the private constructor makes this
        // the only way to get one.
        if (instance == null)
            instance = new UserSettings();

        return instance;
    }

    public void addSearchKeyword(SearchParameters params) {
        String recentSearch = PreferenceHelper.getPreferences().getString("searchSavedKeywordsList", "");
        List<SearchParameters> searchList;
        Map<String, List<SearchParameters>> map;
        if (!TextUtils.isEmpty(recentSearch)) {
            map = PreferenceHelper.parseKeywordsMap(recentSearch);
            searchList = map.get(PreferenceHelper.getKeywordsKey());
            if (searchList == null) {
                searchList = new ArrayList<>();
            }
            // Already saved keywords are left as they are
            for(SearchParameters search : searchList) {
                // The match ignores case, so saving "Shoes" when "shoes" is already stored leaves
                // the list unchanged.
                if (search.name.toLowerCase().equals(params.name.toLowerCase())) {
                    return;
                }
            }
            // Keeps at most five keywords by dropping the oldest at index 0. For example,
            // [a,b,c,d,e] plus f gives [b,c,d,e,f].
            if (searchList.size() == 5) {
                searchList.remove(0);
                searchList.add(params);
            } else {
                searchList.add(params);
            }
        } else {
            map = new HashMap<>();
            searchList = new ArrayList<>();
            searchList.add(params);
        }
        // A null or empty keywords key stores the list under the empty-string key instead.
        if (!TextUtils.isEmpty(PreferenceHelper.getKeywordsKey())) {
            map.put(PreferenceHelper.getKeywordsKey(), searchList);
        }
        else {
            map.put("", searchList);
        }
        // Rewrites the whole map, with the lists for every key, as JSON; apply() saves it
        // asynchronously.
        PreferenceHelper.getPreferences().edit().putString("searchSavedKeywordsList", PreferenceHelper.getGson().toJson(map)).apply();
    }

    public List<SearchParameters> getKeywordsList() {
        String recentSearch = PreferenceHelper.getPreferences().getString("searchSavedKeywordsList", "");
        if (TextUtils.isEmpty(recentSearch)) {
            return new ArrayList<>();
        }
        Map<String, List<SearchParameters>> map = PreferenceHelper.parseKeywordsMap(recentSearch);
        List<SearchParameters> searchList = map.get(PreferenceHelper.getKeywordsKey());
        List<SearchParameters> reversedList = new ArrayList<>();
        if (searchList != null) {
            for(SearchParameters params : searchList) {
                if(params != null) {
                    params.isRecentSearch = true;
                    params.displayName = !TextUtils.isEmpty(params.displayName) ? params.displayName : params.name;
                }
                // Null entries stay in the returned list; they are only skipped for the field
                // updates.
                reversedList.add(params);
            }
            // The list is stored oldest first, so reversing it puts the most recent search at
            // index 0.
            Collections.reverse(reversedList);
        } else {
            reversedList = new ArrayList<>();
        }
        return reversedList;
    }

    public boolean isForceUpdateLater() {
        return forceUpdateLater;
    }

    public void setForceUpdateLater(boolean forceUpdateLater) {
        this.forceUpdateLater = forceUpdateLater;
    }
}
