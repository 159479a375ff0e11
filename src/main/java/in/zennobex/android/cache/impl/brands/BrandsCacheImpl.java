package in.zennobex.android.cache.impl.brands;

/**
 * Has no members, so it holds no state.
 */
public final class BrandsCacheImpl {
}
