/*
 * Loads the size chart reply into the activity's adapter and then builds its analytics map. The
 * progress indicator is dismissed first on every outcome. HTTP or network failures show the
 * standard failure message, and a body whose action is not "success" goes to the shared API error
 * handler.
 */
package in.zennobex.android.activity;

import in.zennobex.android.api.response.SizeChartResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.util.AppUtils;

import retrofit2.Response;

public final class SizeChartCallback extends HSRetrofitCallback<SizeChartResponse> {

    public final SizeChartActivity activity;

    public SizeChartCallback(SizeChartActivity sizeChartActivity) {
        this.activity = sizeChartActivity;
    }

    @Override
    public void onFailure(Throwable t) {
        activity.dismissProgress();
        displayFailureMessage(activity, null);
    }

    @Override
    public void onResponse(Response<SizeChartResponse> response) {
        activity.dismissProgress();
        if (response == null || !response.isSuccessful()) {
            displayFailureMessage(activity, response);
        } else if (response.body() == null || !"success".equalsIgnoreCase(response.body().action)) {
            AppUtils.handleApiError(activity, response.body(), null);
        } else {
            SizeChartActivity.getAdapter(activity).setItems(response.body().sizeChartDTOList);
            SizeChartActivity.buildAnalyticsMap(activity);
        }
    }
}
