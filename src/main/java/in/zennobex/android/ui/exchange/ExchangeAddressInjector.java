/*
 * Single injection entry point that HiltExchangeAddressFragment calls with the address listing
 * fragment.
 */
package in.zennobex.android.ui.exchange;

/**
 * Implemented by the fragment component; HiltExchangeAddressFragment calls it once per instance.
 */
public interface ExchangeAddressInjector {

    void injectExchangeAddressListingFragment(ExchangeAddressListingFragment fragment);
}
