/*
 * Handles the reply to a request to change a cart item to a higher size. A "success" action
 * reloads the cart. A returned dialog is sent to the React Native layer as a "showDialogData"
 * event, and a transport failure shows the generic failure message.
 */
package in.zennobex.android.fragment;

import in.zennobex.android.api.model.DialogDataItem;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.react.ReactJsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class HigherSizeCallback extends HSRetrofitCallback<ActionResponse> {
    public final CartFragment cartFragment;

    public HigherSizeCallback(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public final void onResponse(Response<ActionResponse> response) {
        // The action match here is case-sensitive, so "SUCCESS" does not reload the cart.
        if (response != null && response.isSuccessful() && response.body() != null && "success".equals(response.body().action)) {
            this.cartFragment.loadCart(null, "", true, false, "Cart reload", "Change to higher size");
        } else if (!(response == null || response.body() == null || response.body().dialog == null)) {
            DialogDataItem dialogDataItem = response.body().dialog;
            try {
                // The dialog is serialized by Gson, parsed into a JSONObject and converted to a
                // writable map for the event.
                this.cartFragment.emitEvent("showDialogData", ReactJsonHelper.getInstance().toWritableMap(new JSONObject(GsonProvider.getInstance().getGson().toJson(dialogDataItem))));
            } catch (JSONException e) {
                CrashLogger.logException(e);
            }
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        displayFailureMessage(cartFragment.getActivity(), null);
    }
}
