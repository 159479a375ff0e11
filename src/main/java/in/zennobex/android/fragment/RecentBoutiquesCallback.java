/*
 * Handles the recently viewed boutiques response for RecentlyFragment, always hiding the spinner
 * first. A non-empty list is appended to the fragment's item list. An empty list shows the empty
 * view and the order button. A non-success body goes to the app's error display. On an
 * unsuccessful response or a transport failure, the failure message is shown and the refresh text
 * is wired to send the same request again.
 */
package in.zennobex.android.fragment;

import android.view.View;

import in.zennobex.android.api.factory.UserAccountApiFactory;
import in.zennobex.android.api.response.BoutiqueResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.util.AppUtils;

import retrofit2.Response;

public final class RecentBoutiquesCallback extends HSRetrofitCallback<BoutiqueResponse> {

    public final RecentlyFragment fragment;

    public RecentBoutiquesCallback(RecentlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response<BoutiqueResponse> response) {
        RecentlyFragment.hideProgressSpinner(fragment);
        if (response != null && response.isSuccessful()) {
            if (response.body() != null && "success".equalsIgnoreCase(response.body().action)) {
                if (response.body().boutiqueList != null && response.body().boutiqueList.size() > 0) {
                    RecentlyFragment.getEmptyRecentlyView(fragment).setVisibility(View.GONE);
                    RecentlyFragment.getPlaceOrderBtn(fragment).setVisibility(View.GONE);
                    RecentlyFragment.getItemLists(fragment).addAll(response.body().boutiqueList);
                    // Inserts from position 0 because onViewCreated clears the list before the
                    // request is sent; for example, 12 boutiques fill positions 0 to 11.
                    RecentlyFragment.getRecentBoutiquesAdapter(fragment).notifyItemRangeInserted(0, response.body().boutiqueList.size());
                } else {
                    RecentlyFragment.getEmptyRecentlyView(fragment).setVisibility(View.VISIBLE);
                    RecentlyFragment.getPlaceOrderBtn(fragment).setVisibility(View.VISIBLE);
                }
            } else {
                AppUtils.showErrorResponse(fragment.getActivity(), response.body(), null);
            }
        } else {
            RecentlyFragment.showFailureMessage(fragment);
            // The retry reuses this callback instance, so its result updates the same fragment.
            RecentlyFragment.setRefreshClickListener(fragment, v ->
                    UserAccountApiFactory.getInstance().getRecentlyViewedBoutiques(
                            RecentBoutiquesCallback.this));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        RecentlyFragment.hideProgressSpinner(fragment);
        RecentlyFragment.showFailureMessage(fragment);
        RecentlyFragment.setRefreshClickListener(fragment, v -> {
            UserAccountApiFactory.getInstance().getRecentlyViewedBoutiques(
                    RecentBoutiquesCallback.this);
        });
    }
}
