/*
 * Asks the moments API for one page of the user's moments and hands the result to a
 * MomentCallbacks listener, while telling the owning MyMomentActivity to hide its progress
 * indicator once the call ends either way. Both collaborators are held through weak references set
 * in the constructor, so every use first checks that the referent is still alive and silently
 * skips the step if it has been collected.
 */
package in.zennobex.android.viewmodel.moments;

import in.zennobex.android.R;
import in.zennobex.android.activity.MyMomentActivity;
import in.zennobex.android.api.factory.MomentsApiFactory;
import in.zennobex.android.api.response.MomentResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.interfaces.MomentCallbacks;
import in.zennobex.android.viewmodel.BaseImageViewModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import retrofit2.Response;

public final class MyMomentsViewModel extends BaseImageViewModel {

    /**
     * Activity context
     */
    private WeakReference<MyMomentActivity> context;

    /**
     * Moment Callbacks
     */
    private WeakReference<MomentCallbacks> momentFragmentListener;


    public MyMomentsViewModel(MyMomentActivity context, MomentCallbacks listener) {
        this.context = new WeakReference<>(context);
        this.momentFragmentListener = new WeakReference<>(listener);
    }

    /**
     * Passes the "my moments" segment title to the listener
     */
    public static void sendTitle(MyMomentsViewModel viewModel) {
        // Both the listener and the activity references are null-checked before use.
        if (viewModel.momentFragmentListener != null && viewModel.momentFragmentListener.get() != null
                && viewModel.context != null && viewModel.context.get() != null) {
            viewModel.momentFragmentListener.get().showMessage(viewModel.context.get().getString(R.string.segment_my_moments));
        }
    }

    /**
     * Fetches a page of the user's moments from the server
     */
    public final void loadMyMoments(int pg, int size) {

        // Page number and size travel as the query parameters pageNo and pageSize, e.g.
        // loadMyMoments(2, 20) sends pageNo=2 and pageSize=20.
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("pageNo", pg);
        queryMap.put("pageSize", size);

        MomentsApiFactory.getInstance().getMyMomentsFeed(queryMap, new HSRetrofitCallback<MomentResponse>() {
            @Override
            public void onResponse(Response<MomentResponse> response) {
                // Progress is hidden before any checks so the indicator stops even when the
                // response is rejected below.
                if (context != null && context.get() != null) context.get().hideProgress();
                // A failed HTTP status or missing body returns without calling the listener at
                // all, unlike the empty-result case below, which reports null.
                if (response == null || !response.isSuccessful() || response.body() == null) return;
                // Only an action of "Success" in any letter case with at least one photo counts as
                // loaded data; a success with an empty or missing photo list falls through to
                // onMomentLoaded(null).
                if (response.body() != null && response.body().action.equalsIgnoreCase("Success") && response.body().momentsPhotos != null && response.body().momentsPhotos.size() > 0) {
                    if (momentFragmentListener != null && momentFragmentListener.get() != null) {
                        momentFragmentListener.get().onMomentLoaded(response.body());
                    }
                } else {
                    if (momentFragmentListener != null && momentFragmentListener.get() != null) {
                        momentFragmentListener.get().onMomentLoaded(null);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A network failure only hides progress; the listener is not told.
                if (context != null && context.get() != null) context.get().hideProgress();
            }
        });
    }
}
