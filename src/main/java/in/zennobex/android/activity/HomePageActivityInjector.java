/*
 * Empty interface that declares no methods or constants for implementers.
 */
package in.zennobex.android.activity;

public interface HomePageActivityInjector {
}
