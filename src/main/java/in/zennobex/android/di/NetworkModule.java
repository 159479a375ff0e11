/*
 * Declares a final class with no members beyond Java's implicit default constructor.
 */
package in.zennobex.android.di;

public final class NetworkModule {
}
