// Stand-in for at.melvitra.spinnerwheel.library.OnWheelChangedListener of the renamed
// spinner-wheel picker library (not served): told when the wheel's current item changes.
package at.melvitra.spinnerwheel.library;

/**
 * Called after the new item's view is shown.
 */
public interface OnWheelChangedListener {
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
