/*
 * Turns the result of a follow-brand request into feedback: either a toast naming the brand or the
 * inherited failure display. Success needs a non-null, successful response whose body's action
 * equals "success" in any letter case; anything else counts as failure.
 */
package in.zennobex.android.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.components.toast.ToastHelper;

import retrofit2.Response;

/**
 * Reply to following a brand from a link: the user is told the brand was added to the favourite
 * brands, or why it failed.
 */
public final class FavoriteBrandCallback extends HSRetrofitCallback<ActionResponse> {
    public final Context context;
    public final String brandName;

    public FavoriteBrandCallback(Context context, String brandName) {
        this.context = context;
        this.brandName = brandName;
    }

    @Override
    public void onResponse(Response<ActionResponse> response) {
        if (response != null && response.isSuccessful() && response.body() != null
                && "success".equalsIgnoreCase(response.body().action)) {
            ToastHelper.show(context, Toast.LENGTH_SHORT, brandName + " added to your favourite brands");
        } else if (context instanceof Activity) {
            displayFailureMessage((Activity) context, response);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (context instanceof Activity) {
            // A transport failure has no response, so null is passed in its place.
            displayFailureMessage((Activity) context, null);
        }
    }
}
