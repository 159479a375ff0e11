/*
 * Handles the refund details reply for OrderReturnActivity. After dismissing progress, it stores a
 * successful HTTP reply whose body reports success on the activity. Otherwise a snackbar shows the
 * server's message when there is one, or the generic error string.
 */
package in.zennobex.android.activity;

import in.zennobex.android.R;
import in.zennobex.android.api.response.OrderRefundInfo;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.components.toast.ToastUtils;

import retrofit2.Response;

public final class OrderRefundCallback extends HSRetrofitCallback<OrderRefundInfo> {

    public final OrderReturnActivity activity;

    public OrderRefundCallback(OrderReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Response<OrderRefundInfo> response) {
        activity.dismissProgress();
        if (response.isSuccessful()) {
            OrderRefundInfo refundInfo = response.body();
            if (refundInfo != null) {
                // A 2xx body can still report failure through its own flag; its message is shown
                // when present, and the generic error otherwise.
                if (refundInfo.isSuccessful()) {
                    OrderReturnActivity.setRefundInfo(activity, refundInfo);
                } else if (refundInfo.getMessage() != null) {
                    ToastUtils.showSnackbar(activity, 2, refundInfo.getMessage());
                } else {
                    ToastUtils.showSnackbar(activity, 2, activity.getString(R.string.generic_error));
                }
            } else {
                ToastUtils.showSnackbar(activity, 2, activity.getString(R.string.generic_error));
            }
        } else {
            ToastUtils.showSnackbar(activity, 2, activity.getString(R.string.generic_error));
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        activity.dismissProgress();
        ToastUtils.showSnackbar(activity, 2, activity.getString(R.string.generic_error));
    }
}
