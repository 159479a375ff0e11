/*
 * Requests feed pages and the user's moment data from MomentsApiFactory and passes successful
 * replies to a MomentCallbacks listener. The activity and the listener are held through weak
 * references, so each callback checks that the listener still exists before calling it. Failed
 * requests and network errors are dropped without telling the listener. onUploadClicked and
 * loadUserDetail both end in a setLoading call on the listener.
 */
package in.zennobex.android.viewmodel.moments;

import androidx.fragment.app.FragmentActivity;

import in.zennobex.android.api.factory.MomentsApiFactory;
import in.zennobex.android.api.response.MomentResponse;
import in.zennobex.android.api.response.MomentUserResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.interfaces.MomentCallbacks;
import in.zennobex.android.viewmodel.BaseImageViewModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import retrofit2.Response;

/**
 * Model of the moments feed tab: loads feed pages and the signed-in user's moment data for the
 * listener (MomentFragment). Like MyMomentsViewModel it holds the activity and the listener only
 * weakly.
 */
public final class MomentFeedViewModel extends BaseImageViewModel {

    private WeakReference<FragmentActivity> context;

    private WeakReference<MomentCallbacks> momentFragmentListener;

    public MomentFeedViewModel(FragmentActivity context, MomentCallbacks listener) {
        this.context = new WeakReference<>(context);
        this.momentFragmentListener = new WeakReference<>(listener);
    }

    /**
     * Fetches a page of the moments feed. Only a successful reply with a photo list reaches the
     * listener, which reads the list without a null check.
     */
    public final void loadFeed(int pg, int size) {
        HashMap<String, Object> queryMap = new HashMap<>();
        // The page number and size go to the server unchanged under these query keys; no paging
        // state is kept here.
        queryMap.put("pageNo", pg);
        queryMap.put("pageSize", size);

        MomentsApiFactory.getInstance().getMomentsFeed(queryMap, new HSRetrofitCallback<MomentResponse>() {
            @Override
            public void onResponse(Response<MomentResponse> response) {
                // An unsuccessful or empty reply is ignored, and so is a body with no photo list,
                // below.
                if (response == null || !response.isSuccessful() || response.body() == null) return;
                if (response.body().momentsPhotos != null && momentFragmentListener != null && momentFragmentListener.get() != null) {
                    momentFragmentListener.get().onMomentLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * The feed's upload button: the listener opens the picker or the upload screen for a signed-in
     * user and asks a guest to sign in first (false: the signed-in analytics label).
     */
    public static void onUploadClicked(MomentFeedViewModel viewModel) {
        // Only calls setLoading(false) on the listener, if it still exists; nothing else happens
        // here.
        if (viewModel.momentFragmentListener != null && viewModel.momentFragmentListener.get() != null) {
            viewModel.momentFragmentListener.get().setLoading(false);
        }
    }

    /**
     * Fetches the user's moment data (delivered products, kids). With upload set, the listener is
     * then asked to go on to the upload; wasGuest tells it the user has just signed in.
     */
    public final void loadUserDetail(boolean wasGuest, boolean upload) {
        // Sent with an empty query map.
        MomentsApiFactory.getInstance().getUserDetail(new HashMap<>(), new HSRetrofitCallback<MomentUserResponse>() {
            @Override
            public void onResponse(Response<MomentUserResponse> response) {
                // When the listener is gone the reply is dropped, including the upload step below.
                if (momentFragmentListener == null || momentFragmentListener.get() == null) return;
                if (response != null && response.isSuccessful() && response.body() != null) {
                    momentFragmentListener.get().onMomentUserLoaded(response.body());
                }
                // setLoading runs whenever upload is set, even when the request was unsuccessful
                // and no user data was delivered.
                if (upload) {
                    momentFragmentListener.get().setLoading(wasGuest);
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }
}
