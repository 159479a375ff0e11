package in.zennobex.android.plpfilters.di;

/**
 * Holds no members.
 */
public final class PlpModule {
}
