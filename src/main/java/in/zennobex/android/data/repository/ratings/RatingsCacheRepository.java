/*
 * Declares no members; RatingsCacheStore casts it to RatingsCacheImpl for every operation.
 */
package in.zennobex.android.data.repository.ratings;

public interface RatingsCacheRepository {
}
