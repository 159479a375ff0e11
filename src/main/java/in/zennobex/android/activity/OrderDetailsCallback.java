/*
 * Handles the order details reply for OrderDetailsActivity. The progress indicator is dismissed on
 * every outcome before branching. A successful body with a sub order list is shown, and then the
 * adapter redraws.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.response.MyOrderDetailsResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.util.AppUtils;

import retrofit2.Response;

/**
 * Order details answer for OrderDetailsActivity: shows the order, then redraws the list on
 * the UI thread.
 */
public final class OrderDetailsCallback extends HSRetrofitCallback<MyOrderDetailsResponse> {

    public final OrderDetailsActivity activity;

    public OrderDetailsCallback(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Response<MyOrderDetailsResponse> response) {
        activity.dismissProgress();
        // A successful reply without subOrderList goes to the shared error handler instead.
        if (response != null && response.isSuccessful() && response.body() != null && response.body().subOrderList != null) {
            activity.showOrderDetails(response.body());
            // The redraw is posted to the UI thread, so it runs after showOrderDetails has
            // replaced the adapter's data.
            activity.runOnUiThread(() -> OrderDetailsActivity.getOrderDetailsAdapter(activity).notifyDataSetChanged());
        } else if (response != null && response.isSuccessful()) {
            AppUtils.handleErrorResponse(activity, response.body(), null);
        } else {
            // Also covers a null response.
            displayFailureMessage(activity, response);
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        activity.dismissProgress();
        // A thrown failure has no response, so the generic message is shown.
        displayFailureMessage(activity, null);
    }
}
