/*
 * Single injection entry point that takes the exchange items listing fragment.
 */
package in.zennobex.android.ui.exchange;

/**
 * Implemented by the fragment component; ExchangeItemsListingFragmentBase calls it once per
 * instance.
 */
public interface ExchangeItemsInjector {

    void injectItemsFragment(ExchangeItemsListingFragment fragment);
}
