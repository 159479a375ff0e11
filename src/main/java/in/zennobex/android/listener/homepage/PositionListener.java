/*
 * Callback that reports a new integer position to its implementer.
 */
package in.zennobex.android.listener.homepage;

public interface PositionListener {
  void onPositionChanged(int position);
}
