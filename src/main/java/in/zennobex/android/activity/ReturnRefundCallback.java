/*
 * Handles the refund reply for ReturnItemsRefundActivity. The progress indicator is dismissed
 * first on every outcome. A 2xx reply with a body is stored on the activity, summarized and
 * revealed; anything else shows an error.
 */
package in.zennobex.android.activity;

import android.view.View;

import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.model.ReturnRefundResponse;
import in.zennobex.android.util.AppUtils;

import retrofit2.Response;

public final class ReturnRefundCallback extends HSRetrofitCallback<ReturnRefundResponse> {
    public final ReturnItemsRefundActivity activity;

    public ReturnRefundCallback(ReturnItemsRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Response<ReturnRefundResponse> response) {
        ReturnItemsRefundActivity screen = activity;
        screen.dismissProgress();
        if (response != null && response.isSuccessful() && response.body() != null) {
            screen.refundResponse = response.body();
            // True when any of referral, merchandise or loyalty is positive; for example, 0, 0 and
            // 50 gives true, and all zero gives false.
            boolean hasRefund = response.body().referral > 0 || response.body().merchandise > 0 || response.body().loyalty > 0;
            ReturnItemsRefundActivity.showRefundSummary(screen, hasRefund, response.body());
            ReturnItemsRefundActivity.getBinding(screen).refundSection.setVisibility(View.VISIBLE);
            // refundInfo is set to the same object just stored in refundResponse.
            screen.refundData.refundInfo = screen.refundResponse;
        } else {
            // A null response passes null, so the error is shown without response data.
            AppUtils.showError(screen, response == null ? null : response.body(), null);
        }
    }

    @Override
    public final void onFailure(Throwable e) {
        // A transport failure only hides the progress indicator; no error is shown.
        activity.dismissProgress();
    }
}
