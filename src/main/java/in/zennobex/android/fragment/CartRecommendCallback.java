/*
 * Retrofit callback that forwards cart recommendations to the React side. It serializes the
 * response body to JSON with the shared Gson instance, converts it with CartFragment.toWritableMap
 * and emits it as the "loadCartReco" event. A missing body is only logged, and a network failure
 * shows the failure message.
 */
package in.zennobex.android.fragment;

import android.util.Log;

import in.zennobex.android.api.response.CartRecommendProductDetailResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.util.CrashLogger;

import retrofit2.Response;

public final class CartRecommendCallback extends HSRetrofitCallback<CartRecommendProductDetailResponse> {

    public final CartFragment fragment;

    public CartRecommendCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response<CartRecommendProductDetailResponse> response) {
        if (response != null && response.body() != null) {
            try {
                fragment.emitEvent("loadCartReco", CartFragment.toWritableMap(GsonProvider.getInstance().getGson().toJson(response.body())));
            } catch (Exception exception) {
                CrashLogger.logException(exception);
            }
        } else {
            Log.d(CartFragment.getLogTag(), "onResponse: getCartRecommendProductDetailResponse: response is null");
        }
    }

    @Override
    public void onFailure(Throwable th) {
        Log.d(CartFragment.getLogTag(), "onResponse: getCartRecommendProductDetailResponse: onFailure");
        displayFailureMessage(fragment.getActivity(), null);
    }
}
