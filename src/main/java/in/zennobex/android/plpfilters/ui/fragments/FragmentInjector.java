/*
 * Component interface that InjectableFragment casts its generated component to when it injects a
 * FilterContentFragment.
 */
package in.zennobex.android.plpfilters.ui.fragments;

public interface FragmentInjector {
    void inject(FilterContentFragment filterContentFragment);
}
