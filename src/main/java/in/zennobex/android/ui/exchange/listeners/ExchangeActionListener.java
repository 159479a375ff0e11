/*
 * Callback for an exchange action, reported either for a given list position or without one.
 */
package in.zennobex.android.ui.exchange.listeners;

public interface ExchangeActionListener {

  void onActionAt(int position);

  void onAction();
}
