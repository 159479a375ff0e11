package in.zennobex.android.cache.impl.brands;

import in.zennobex.android.data.repository.brands.BrandsCache;

/**
 * {@link BrandsCache} implementation.
 */
public final class BrandsRepositoryImpl implements BrandsCache {
}
