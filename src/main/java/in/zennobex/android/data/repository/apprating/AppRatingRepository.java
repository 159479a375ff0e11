/*
 * Declares no members, so it serves only as a type.
 */
package in.zennobex.android.data.repository.apprating;

public interface AppRatingRepository {
}
