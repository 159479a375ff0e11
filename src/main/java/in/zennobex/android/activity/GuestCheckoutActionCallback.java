/*
 * Retrofit callback for a guest checkout action whose result is not read. A network failure and
 * any response, successful or not, all make the review activity reload the cart and finish.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import retrofit2.Response;

public final class GuestCheckoutActionCallback extends HSRetrofitCallback<ActionResponse> {

    public final ReviewGuestCheckoutActivity activity;

    public GuestCheckoutActionCallback(final ReviewGuestCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(final Throwable t) {
        activity.reloadCartAndFinish();
    }

    @Override
    public final void onResponse(final Response<ActionResponse> response) {
        activity.reloadCartAndFinish();
    }
}
