/*
 * Single-method listener that is asked to show the controls.
 */
package in.zennobex.android.listener;

public interface ScrollVisibilityListener {

    void showControls();
}
