/*
 * Declares an abstract class with no members of its own.
 */
package in.zennobex.android.di.module.brands;

public abstract class BrandsModule {

}
