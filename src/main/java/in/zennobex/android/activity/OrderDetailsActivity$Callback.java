package in.zennobex.android.activity;

import in.zennobex.android.api.response.MyOrderDetailsResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.util.AppUtils;

import retrofit2.Response;

/**
 * Order details answer for OrderDetailsActivity (this$0): shows the order, then redraws the list on
 * the UI thread.
 */
public final class OrderDetailsActivity$Callback extends HSRetrofitCallback<MyOrderDetailsResponse> {

    public final OrderDetailsActivity this$0;

    public OrderDetailsActivity$Callback(OrderDetailsActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void onResponse(Response<MyOrderDetailsResponse> response) {
        this$0.dismissProgress();
        if (response != null && response.isSuccessful() && response.body() != null && response.body().subOrderList != null) {
            this$0.showOrderDetails(response.body());
            this$0.runOnUiThread(() -> OrderDetailsActivity.getOrderDetailsAdapter(this$0).notifyDataSetChanged());
        } else if (response != null && response.isSuccessful()) {
            AppUtils.handleErrorResponse(this$0, response.body(), null);
        } else {
            displayFailureMessage(this$0, response);
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        this$0.dismissProgress();
        displayFailureMessage(this$0, null);
    }
}
