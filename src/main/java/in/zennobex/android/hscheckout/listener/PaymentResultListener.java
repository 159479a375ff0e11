/*
 * Callback contract for payment messages, completion and cancellation.
 */
package in.zennobex.android.hscheckout.listener;

public interface PaymentResultListener {

    void onMessage(String message);

    void onFinished();

    void onCancelled();
}
