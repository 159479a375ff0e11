/*
 * Accepts an action reply and does nothing with it on success or on failure, so a call made with
 * this callback has no effect on the screen whatever the outcome.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import retrofit2.Response;

public final class NoOpActionCallback extends HSRetrofitCallback<ActionResponse> {

    public NoOpActionCallback(final ReviewGuestCheckoutActivity activity) {

    }

    @Override
    public final void onResponse(Response<ActionResponse> response) {

    }

    @Override
    public final void onFailure(final Throwable t) {

    }
}
