/*
 * Callback reporting a newly changed position as an integer.
 */
package in.zennobex.android.plpfilters.ui.listeners;

public interface PositionListener {
    void onPositionChanged(int position);
}
