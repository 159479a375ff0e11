/*
 * Interface with a single method that takes a homepage shop-by sheet fragment to inject.
 */
package in.zennobex.android.fragment.homepage;

public interface FragmentInjector {

    void inject(HomepageShopBySheetFragment shopBySheetFragment);
}
