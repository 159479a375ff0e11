/*
 * Builds the collections header on the product list page from a collections response. On success
 * it fills the adapter and adds a row of overlapping collapsed images. It then collapses the
 * header, shows the selected collection's name and logs a collections_loaded event. On failure it
 * marks the load failed, empties the image row and hides the header. Both response branches, and
 * the failure path while the activity is live, end by calling prepareRequestParams.
 */
package in.zennobex.android.activity;

import android.view.View;
import android.widget.LinearLayout;

import in.zennobex.android.R;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.response.PLPCollectionsResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.util.AppUtils;

import java.util.HashMap;

import retrofit2.Response;

public final class PlpCollectionsCallback extends HSRetrofitCallback<PLPCollectionsResponse> {

    public final ProductListPageActivity activity;

    public PlpCollectionsCallback(final ProductListPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(final Throwable throwable) {
        // Skips all work when the activity is null or finishing, so prepareRequestParams is not
        // called in that case.
        if (activity != null && !activity.isFinishing()) {
            displayFailureMessage(activity, null);
            activity.prepareRequestParams();
        }
    }

    @Override
    public final void onResponse(final Response<PLPCollectionsResponse> response) {
        // Any missing link (null response, unsuccessful status, null body, null or empty list) is
        // treated as a load failure.
        if (response != null && response.isSuccessful() && response.body() != null && response.body().getPlpCollections() != null && !response.body().getPlpCollections().isEmpty()) {
            // Clears any earlier failure flag before the header is rebuilt.
            ProductListPageActivity.setCollectionsLoadFailed(activity, false);
            ProductListPageActivity.getBinding(activity).collectionsHeader.getRoot().setVisibility(View.VISIBLE);
            ProductListPageActivity.getPlpCollectionsAdapter(activity).setCollections(response.body().getPlpCollections());
            // Removes images from a previous load so repeated responses do not stack up in the
            // row.
            ProductListPageActivity.getBinding(activity).collectionsHeader.itemList.removeAllViews();
            for (int i = 0; i < response.body().getPlpCollections().size(); i++) {
                // Inflated against the row but not attached (false), so the params built below are
                // the ones applied by addView.
                View view = activity.getLayoutInflater()
                        .inflate(
                                R.layout.pdp_collection_collapse_item,
                                ProductListPageActivity.getBinding(activity).collectionsHeader.itemList,
                                false
                        );
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // The first image keeps a zero margin and each later one gets -25dp. With three
                // images, the second and third each slide 25dp over the image before them.
                if (i > 0) {
                    // Overlap the collapsed collection images
                    params.leftMargin = AppUtils.dpToPx(-25, activity);
                }
                NetworkImageView networkImageView = (NetworkImageView) view.findViewById(R.id.collection_image);
                networkImageView.loadUrlWithOptions(response.body().getPlpCollections().get(i).getImageBanner(), true, true);
                ProductListPageActivity.getBinding(activity).collectionsHeader.itemList.addView(view, params);
            }
            ProductListPageActivity.getPlpCollectionsAdapter(activity).updateSelection(0, ProductListPageActivity.getSelectedCollectionPosition(activity));
            // After every successful load the header starts collapsed, and refreshCollectionsView
            // redraws it in that state.
            ProductListPageActivity.setCollectionsExpanded(activity, false);
            ProductListPageActivity.refreshCollectionsView(activity);
            ProductListPageActivity.getCollectionsPlaceholder(activity).setVisibility(View.GONE);

            // The title is read at the stored selected position in the adapter's new list. That
            // position must be a valid index there, or get throws.
            ProductListPageActivity.getBinding(activity).collectionsHeader.titleText.setText(ProductListPageActivity.getPlpCollectionsAdapter(activity).getCollections().get(ProductListPageActivity.getSelectedCollectionPosition(activity)).getCollectionName());

            HashMap<String, Object> params = new HashMap<>();
            if (ProductListPageActivity.getPlpCollectionsAdapter(activity) != null) {
                // The reported count is the collection total minus one, floored at zero: 5
                // collections send 4, and 1 collection sends 0.
                params.put("collection_count", ProductListPageActivity.getPlpCollectionsAdapter(activity).getCollections().size() > 0 ? ProductListPageActivity.getPlpCollectionsAdapter(activity).getCollections().size() - 1 : 0);
            }
            AnalyticsHelper.getInstance().trackEvent("collections_loaded", params, true, true);
            activity.prepareRequestParams();
        } else {
            // On failure the flag is set, old images are removed and the header is hidden, and
            // prepareRequestParams still runs afterwards.
            ProductListPageActivity.setCollectionsLoadFailed(activity, true);
            ProductListPageActivity.getBinding(activity).collectionsHeader.itemList.removeAllViews();
            ProductListPageActivity.getBinding(activity).collectionsHeader.getRoot().setVisibility(View.GONE);
            activity.prepareRequestParams();
        }
    }
}
