/*
 * Callback for a quantity that either changes to a given int or is reset.
 */
package in.zennobex.android.ui.exchange.listeners;

public interface QuantityListener {

  void onQuantityChanged(int quantity);

  void onQuantityReset();
}
