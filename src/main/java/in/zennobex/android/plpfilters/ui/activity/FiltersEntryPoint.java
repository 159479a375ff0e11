/*
 * Empty entry-point type; injectOnce casts the generated component to it.
 */
package in.zennobex.android.plpfilters.ui.activity;

public interface FiltersEntryPoint {}
