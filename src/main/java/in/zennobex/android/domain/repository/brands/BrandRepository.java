/*
 * An empty interface with no methods for an implementer to provide.
 */
package in.zennobex.android.domain.repository.brands;

public interface BrandRepository {
}
