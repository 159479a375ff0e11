/*
 * Single injection entry point that takes the exchange confirmation fragment as its only argument.
 */
package in.zennobex.android.ui.exchange;

/**
 * Implemented by the fragment component; HiltExchangeConfirmationFragment calls it once per
 * instance.
 */
public interface ExchangeConfirmationInjector {

    void injectExchangeConfirmationFragment(ExchangeConfirmationFragment fragment);
}
