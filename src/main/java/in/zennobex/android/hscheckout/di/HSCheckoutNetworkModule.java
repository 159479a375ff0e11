/*
 * An empty final class with no fields or methods; only the implicit default constructor exists.
 */
package in.zennobex.android.hscheckout.di;

public final class HSCheckoutNetworkModule {
}
