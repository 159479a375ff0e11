/*
 * Callback for a toggle state, an index with its value, or an index change.
 */
package in.zennobex.android.interfaces;

public interface IndexedCallback {

    void onToggle(boolean isSelected);
    void onIndexedValue(int index, String value);
    void onIndexChanged(int index);

}
