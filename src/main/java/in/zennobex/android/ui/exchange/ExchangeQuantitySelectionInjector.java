/*
 * Declares one injection entry point, which takes an ExchangeItemQuantitySelectionFragment.
 */
package in.zennobex.android.ui.exchange;

public interface ExchangeQuantitySelectionInjector {

    void injectQuantitySelection(ExchangeItemQuantitySelectionFragment fragment);
}
