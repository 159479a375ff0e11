/*
 * Handles the reply to a moment action request for the moment detail screen, and reaches the
 * activity through the weak context held by MomentPhotoDetailViewModel. A successful reply whose
 * action is "success", in any letter case, finishes the activity with that reply. Any other reply,
 * or a network failure, goes to displayFailureMessage.
 */
package in.zennobex.android.viewmodel.moments;

import java.lang.ref.WeakReference;

import in.zennobex.android.activity.MomentDetailActivity;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import retrofit2.Response;

/**
 * Answer to deleting a moment from its detail screen: a success closes the screen with the delete
 * result; anything else shows the failure message.
 */
public final class MomentDetailActionCallback extends HSRetrofitCallback<ActionResponse> {

    public final MomentPhotoDetailViewModel viewModel;

    public MomentDetailActionCallback(MomentPhotoDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private MomentDetailActivity activity() {
        WeakReference context = MomentPhotoDetailViewModel.getContext(viewModel);
        // The weak reference is read and cast to MomentDetailActivity; the result is null when it
        // was never set or the activity has been collected.
        return context != null ? (MomentDetailActivity) context.get() : null;
    }

    @Override
    public void onResponse(Response<ActionResponse> response) {
        MomentDetailActivity activity = activity();
        // When the activity is gone, the reply is dropped silently.
        if (activity == null) return;
        if (response != null && response.isSuccessful() && response.body() != null
                && "success".equalsIgnoreCase(response.body().action)) {
            activity.finishWithDeleteResult(response.body());
        } else {
            displayFailureMessage(activity, response);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        MomentDetailActivity activity = activity();
        // A network failure has no reply, so null is passed on.
        if (activity != null) displayFailureMessage(activity, null);
    }
}
