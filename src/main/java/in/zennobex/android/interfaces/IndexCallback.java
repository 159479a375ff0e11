/*
 * Single-method callback that reports a selected index.
 */
package in.zennobex.android.interfaces;

public interface IndexCallback {
    void onIndexSelected(int index);
}
