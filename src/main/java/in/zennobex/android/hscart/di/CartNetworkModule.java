/*
 * Declares an empty final class that has no fields or methods.
 */
package in.zennobex.android.hscart.di;

public final class CartNetworkModule {}
