/*
 * Declares an abstract class with no state and no behavior.
 */
package in.zennobex.android.di.module.orders;

public abstract class OrdersListingModule {
}
