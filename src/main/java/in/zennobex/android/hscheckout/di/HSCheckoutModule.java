/*
 * An empty abstract class that declares no fields, constructors or methods of its own.
 */
package in.zennobex.android.hscheckout.di;

public abstract class HSCheckoutModule {
}
