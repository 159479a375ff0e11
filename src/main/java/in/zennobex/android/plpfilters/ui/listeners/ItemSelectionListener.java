/*
 * Callback giving a chosen item's list position and filter name.
 */
package in.zennobex.android.plpfilters.ui.listeners;

public interface ItemSelectionListener {
    void onItemSelected(int position, String filterName);
}
