/*
 * Callback for key-value pairs being selected or changed, and for a reset.
 */
package in.zennobex.android.interfaces;

public interface PairActionCallback {

    void onPairSelected(String key, String value);
    void onReset();
    void onPairChanged(String key, String value);
}
