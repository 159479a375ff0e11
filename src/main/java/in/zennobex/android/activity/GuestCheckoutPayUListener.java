/*
 * Reacts to a PayU reply about the chosen bank during guest checkout in
 * ReviewGuestCheckoutActivity. When the reply's up_status is 1, the order is placed with the
 * stored bank; any other status on the success path is shown as an error. onPayUFail builds a
 * failure ActionResponse with an INFO message bar and sends it to the React side as a
 * paymentPolCompleted event. Request errors and API failures only show an error on the activity.
 */
package in.zennobex.android.activity;

import in.zennobex.android.R;
import in.zennobex.android.api.model.Bank;
import in.zennobex.android.api.model.MessageBar;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.BasePayUTextResponse;
import in.zennobex.android.api.response.PayUResponse;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.model.PayURequestHelper;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;

import java.util.ArrayList;

public final class GuestCheckoutPayUListener extends PayURequestHelper.PayURequestListener<BasePayUTextResponse> {
    public final ReviewGuestCheckoutActivity activity;
    /**
     * The only non-null argument passed to placeOrder.
     */
    public final Bank bank;

    public GuestCheckoutPayUListener(ReviewGuestCheckoutActivity activity, Bank bank) {
        this.activity = activity;
        this.bank = bank;
    }

    @Override
    public final void onApiFail(PayUResponse response) {
        AppUtils.showError(activity, response, null);
    }

    @Override
    public final void onPayUSuccess(BasePayUTextResponse response) {
        // Only up_status exactly 1 goes ahead; 0 or 2, for example, shows the response as an error
        // and places no order.
        if (response.up_status == 1) {
            activity.placeOrder(null, null, bank, null, null, null);
        } else {
            AppUtils.showError(activity, response, null);
        }
    }

    @Override
    public final void onPayUFail(BasePayUTextResponse response) {
        ReviewGuestCheckoutActivity screen = activity;
        screen.getClass();
        try {
            // A null response, or up_status 1, sends nothing; otherwise one INFO bar carrying the
            // netbanking_down string is attached.
            if (response != null && response.up_status != 1) {
                ActionResponse model = new ActionResponse();
                model.action = "failure";
                MessageBar msg = new MessageBar();
                msg.message = screen.getString(R.string.netbanking_down);
                msg.messageType = "INFO";
                model.messageBars = new ArrayList<>();
                model.messageBars.add(msg);
                // The model is turned into JSON with Gson and then into a WritableMap before it is
                // sent.
                screen.emitEvent("paymentPolCompleted", ReviewGuestCheckoutActivity.toWritableMap(GsonProvider.getInstance().getGson().toJson(model)));
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    @Override
    public final void onRequestError(Throwable e) {
        AppUtils.showError(activity, null, null);
    }

    @Override
    public final void onRequestFail() {
        AppUtils.showError(activity, null, null);
    }
}
