/*
 * Declares one callback method that receives an OrderExchangeActivity instance.
 */
package in.zennobex.android.ui.exchange;

public interface OrderExchangeActivityCallback {
    void onOrderExchangeActivity(OrderExchangeActivity activity);
}
