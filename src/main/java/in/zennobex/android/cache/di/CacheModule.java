/*
 * Declares an empty final class with no members.
 */
package in.zennobex.android.cache.di;

public final class CacheModule {
}
