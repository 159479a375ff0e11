/*
 * Declares one callback method that receives an ExchangeItemReasonFragment instance.
 */
package in.zennobex.android.ui.exchange;

public interface ExchangeItemReasonCallback {
    void onExchangeItemReasonFragment(ExchangeItemReasonFragment fragment);
}
