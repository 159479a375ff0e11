/*
 * Callback that hands a changed int position to its implementer.
 */
package in.zennobex.android.ui.exchange.listeners;

public interface PositionListener {

  void onPositionChanged(int newPosition);
}
