/*
 * Empty interface with no methods or constants; it only gives other code a type to name.
 */
package in.zennobex.android.ui.ratings;

public interface RatingsMarker {
}
