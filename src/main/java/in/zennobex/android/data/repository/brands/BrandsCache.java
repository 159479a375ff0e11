/*
 * Declares no members; BrandsCacheStore takes one at construction and rejects null.
 */
package in.zennobex.android.data.repository.brands;

public interface BrandsCache {
}
