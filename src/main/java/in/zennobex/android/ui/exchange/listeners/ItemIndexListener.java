/*
 * Callback that passes a new item index to whatever implements it.
 */
package in.zennobex.android.ui.exchange.listeners;

public interface ItemIndexListener {

  void onItemIndexChanged(int newItemIndex);
}
