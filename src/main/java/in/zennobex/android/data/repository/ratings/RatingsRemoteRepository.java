/*
 * Declares no members; RatingsRemoteStore casts it to RatingsRemoteSource for every call.
 */
package in.zennobex.android.data.repository.ratings;

public interface RatingsRemoteRepository {
}
