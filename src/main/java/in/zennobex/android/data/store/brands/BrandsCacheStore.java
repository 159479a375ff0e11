/*
 * Holds a BrandsCache, and its constructor rejects null with IllegalArgumentException. It adds no
 * operations of its own beyond carrying the BrandsRepository type.
 */
package in.zennobex.android.data.store.brands;

import in.zennobex.android.data.repository.brands.BrandsCache;
import in.zennobex.android.data.repository.brands.BrandsRepository;

public final class BrandsCacheStore implements BrandsRepository {
   private final BrandsCache brandsCache;

    public BrandsCacheStore(BrandsCache brandsCache) {
        if (brandsCache == null) {
            throw new IllegalArgumentException("Cache cannot be null.");
        } else {
            this.brandsCache = brandsCache;
        }
    }
}
