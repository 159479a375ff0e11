/*
 * Single-method callback that passes a changed int value to its implementer.
 */
package in.zennobex.android.ui.exchange.listeners;

public interface ValueListener {

  void onValueChanged(int value);
}
