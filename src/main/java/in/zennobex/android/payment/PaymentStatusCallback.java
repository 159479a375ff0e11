/*
 * Handles the reply to a payment status request for a PaymentStateActivity. A successful reply
 * with a body does one of two things. While the payment is PENDING it schedules more status
 * checks. Otherwise it hands the final outcome to the activity. Failed calls, unsuccessful HTTP
 * codes and empty bodies are dropped without any action.
 */
package in.zennobex.android.payment;

import com.google.gson.Gson;

import in.zennobex.android.api.response.PaymentState;
import in.zennobex.android.api.response.PaymentStatusResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import retrofit2.Response;

public final class PaymentStatusCallback extends HSRetrofitCallback<PaymentStatusResponse> {
    public final PaymentStateActivity activity;

    public PaymentStatusCallback(PaymentStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<PaymentStatusResponse> payStatusResponse) {
        if (payStatusResponse != null && payStatusResponse.isSuccessful()) {
            PaymentStatusResponse response = payStatusResponse.body();
            if (response != null) {
                if (response.getPaymentStatusEnum() == PaymentState.PENDING) {
                    // The second argument is the number of retries: total time divided by retry
                    // time, so 60 and 10 give 6. A retry time below one is treated as one.
                    PaymentStateActivity.schedulePayStatusWork(activity, response.getTotalTime() / Math.max(response.getRetryTime(), 1));
                } else {
                    // Any state other than PENDING, including null, is treated as final here: the
                    // activity receives the state, the error and the selected payment methods as a
                    // Gson JSON string.
                    PaymentStateActivity.handlePaymentResult(
                            activity,
                            response.getPaymentStatusEnum(),
                            response.getError(),
                            new Gson().toJson(response.getUserSelectedPaymentMethods()));
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // do nothing
    }
}
