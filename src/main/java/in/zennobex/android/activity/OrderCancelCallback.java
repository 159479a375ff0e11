/*
 * Handles the cancel-info reply for OrderCancelActivity. A successful reply with a cancellable
 * item list fills the screen. A successful reply without that list goes to the shared error
 * handler. Anything else shows the failure message. The progress indicator is dismissed before any
 * of these branches.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.response.OrderCancelInfoResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.util.AppUtils;

import retrofit2.Response;

/**
 * Cancellable items of the order for OrderCancelActivity: fills the list, the header toggles and
 * the footer, then asks the refund for the default selection.
 */
public final class OrderCancelCallback extends HSRetrofitCallback<OrderCancelInfoResponse> {

    public final OrderCancelActivity activity;

    public OrderCancelCallback(OrderCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Response<OrderCancelInfoResponse> response) {
        activity.dismissProgress();
        // All four checks must pass before the body is used. A successful reply whose
        // cancellableOrderItems is null falls to the next branch.
        if (response != null && response.isSuccessful() && response.body() != null && response.body().cancellableOrderItems != null) {
            // The info is stored and the cancellable ids are computed before the adapter, header
            // and footer read them. refreshRefundInfo runs last, once every view shows the new
            // items.
            OrderCancelActivity.setOrderCancelInfo(activity, response.body());
            OrderCancelActivity.computeCancellableOrderIds(activity);
            OrderCancelActivity.getCancellableOrderItemsAdapter(activity).setItems(response.body().cancellableOrderItems);
            OrderCancelActivity.updateHeaderButtons(activity);
            OrderCancelActivity.showFooterPrimaryAction(activity);
            activity.updateTitle();
            activity.updateSwipeButtonState();
            activity.refreshRefundInfo();
        } else if (response != null && response.isSuccessful()) {
            AppUtils.handleErrorResponse(activity, response.body(), null);
        } else {
            // Also reached when response itself is null.
            displayFailureMessage(activity, response);
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        activity.dismissProgress();
        // A thrown failure has no response, so only the generic message can be shown.
        displayFailureMessage(activity, null);
    }
}
