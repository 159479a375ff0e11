package in.zennobex.android.hscheckout.di;

/**
 * Empty holder class in the dependency-injection package; it declares no bindings of its own.
 */
public final class CheckoutModule {
}
