/*
 * Empty interface with no members, so an implementer needs nothing.
 */
package in.zennobex.android.activity;

public interface FavouriteBrandsActivityInjector {
}
