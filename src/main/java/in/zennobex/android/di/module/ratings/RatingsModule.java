/*
 * Declares an abstract class holding no fields and no methods.
 */
package in.zennobex.android.di.module.ratings;

public abstract class RatingsModule {
}
