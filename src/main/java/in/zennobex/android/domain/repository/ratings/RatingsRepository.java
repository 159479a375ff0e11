/*
 * An empty interface that declares no methods to implement.
 */
package in.zennobex.android.domain.repository.ratings;

public interface RatingsRepository {
}
