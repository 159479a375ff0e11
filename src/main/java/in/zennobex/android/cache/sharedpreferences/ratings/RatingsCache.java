/*
 * Stores three rating-related objects as JSON strings in a shared-preferences store and reads them
 * back. Each save method serializes with the provider's Gson instance and commits under a fixed
 * key. Each get method reads that key and deserializes to the same class, so a value reads back
 * correctly only if it was written by its matching save method. clear removes all three keys in
 * one commit.
 */
package in.zennobex.android.cache.sharedpreferences.ratings;

import in.zennobex.android.cache.sharedpreferences.CacheSharedPreferences;
import in.zennobex.android.core.providers.GsonProvider;
import in.zennobex.android.domain.request.ratings.RatingDetailsRequest;
import in.zennobex.android.domain.request.ratings.ReviewRatingRequest;
import in.zennobex.android.domain.response.ratings.RatingsOrderResponse;

public final class RatingsCache {

    private final CacheSharedPreferences cacheSharedPreferencesProvider;
    private final GsonProvider gsonProvider;

    public RatingsCache(CacheSharedPreferences cacheSharedPreferencesProvider, GsonProvider gsonProvider) {
        this.cacheSharedPreferencesProvider = cacheSharedPreferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public void saveRatingsData(RatingsOrderResponse ratingsData) {
        String json = gsonProvider.getGson().toJson(ratingsData);
        // commit writes synchronously, but its success flag is dropped here, unlike in
        // saveSendRatingsData.
        cacheSharedPreferencesProvider.getEditor().putString("ratings_data", json).commit();
    }

    public RatingsOrderResponse getRatingsData() {
        String json = cacheSharedPreferencesProvider.getSharedPreferences().getString("ratings_data", null);
        // getString returns null for an absent key, so callers get null, not an empty object,
        // before the first save or after clear.
        if (json != null) {
            return gsonProvider.getGson().fromJson(json, RatingsOrderResponse.class);
        }
        return null;
    }



    public void saveNpsData(RatingDetailsRequest npsData) {
        String json = gsonProvider.getGson().toJson(npsData);
        cacheSharedPreferencesProvider.getEditor().putString("nps_data", json).commit();
    }

    public RatingDetailsRequest getNpsData() {
        String json = cacheSharedPreferencesProvider.getSharedPreferences().getString("nps_data", null);
        if (json != null) {
            return gsonProvider.getGson().fromJson(json, RatingDetailsRequest.class);
        }
        return null;
    }


    public boolean saveSendRatingsData(ReviewRatingRequest sendRatingsData) {
        String json = gsonProvider.getGson().toJson(sendRatingsData);
        // Returns the commit result so the caller can tell whether the write reached storage.
        return cacheSharedPreferencesProvider.getEditor().putString("send_ratings_data", json).commit();
    }

    public ReviewRatingRequest getSendRatingsData() {
        String json = cacheSharedPreferencesProvider.getSharedPreferences().getString("send_ratings_data", null);
        if (json != null) {
            return gsonProvider.getGson().fromJson(json, ReviewRatingRequest.class);
        }
        return null;
    }


    public void clear() {
        // All three removals share one editor chain and one commit, so they are applied together.
        cacheSharedPreferencesProvider.getEditor()
                .remove("ratings_data")
                .remove("nps_data")
                .remove("send_ratings_data")
                .commit();
    }

}
