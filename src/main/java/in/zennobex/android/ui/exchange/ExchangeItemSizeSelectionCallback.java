/*
 * Declares one callback method that receives an ExchangeItemSizeSelection instance.
 */
package in.zennobex.android.ui.exchange;

public interface ExchangeItemSizeSelectionCallback {
    void onExchangeItemSizeSelection(ExchangeItemSizeSelection fragment);
}
