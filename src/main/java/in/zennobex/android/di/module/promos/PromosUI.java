/*
 * Declares an abstract class that adds no fields or methods.
 */
package in.zennobex.android.di.module.promos;

public abstract class PromosUI {
}
