/*
 * Empty interface with no members, so it can serve only as a type.
 */
package in.zennobex.android.activity;

public interface ProductListPageActivityInjector {
}
