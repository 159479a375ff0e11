/*
 * Callback contract for reporting load errors, loaded URLs and reload requests.
 */
package in.zennobex.android.hscheckout.listener;

public interface ErrorListener {

    void onErrorCode(int errorCode, String description);

    void onUrlLoaded(String url);

    void onReload();
}
