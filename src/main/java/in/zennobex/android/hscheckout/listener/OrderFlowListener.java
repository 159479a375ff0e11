/*
 * Callback contract through which an order flow reports page changes, payment results, loading
 * state, cancellation and errors to its host.
 */
package in.zennobex.android.hscheckout.listener;

import in.zennobex.android.hscheckout.data.model.PaymentModeMessage;

import org.jetbrains.annotations.NotNull;

public interface OrderFlowListener {
    void onPageSelected(int position);

    void onPaymentResult(@NotNull PaymentModeMessage paymentModeMessage);

    void onLoadingChanged(boolean isLoading);

    void onCancel();

    void onError(String message);
}
