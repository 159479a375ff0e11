/*
 * Implements BrandsCache without declaring any members of its own.
 */
package in.zennobex.android.cache.impl.brands;

import in.zennobex.android.data.repository.brands.BrandsCache;

public final class BrandsCacheImpl implements BrandsCache {
}
