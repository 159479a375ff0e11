/*
 * Handles the reply to a promo code removal request from CartFragment. Progress is dismissed first
 * in every outcome. A successful response is handed to CartFragment.handleRemovePromoCodeResponse.
 * Transport failures and unsuccessful responses show a failure message and reply to the bridge
 * with null. An unsuccessful response also reports the failed removal to AnalyticsHelper, using
 * cart figures read from the fragment's shopping bag response.
 */
package in.zennobex.android.fragment;

import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.analytics.AnalyticsHelper;

import java.util.List;

import retrofit2.Response;

public final class PromoResponseCallback extends HSRetrofitCallback<ActionResponse> {
    public final CartFragment fragment;
    public final net.mischneider.MSREventBridgeReceiverCallback callback;
    public final String promoCode;

    public PromoResponseCallback(CartFragment fragment, net.mischneider.MSREventBridgeReceiverCallback callback, String promoCode) {
        super();
        this.fragment = fragment;
        this.callback = callback;
        this.promoCode = promoCode;
    }

    @Override
    public final void onFailure(Throwable t) {
        fragment.dismissProgress();
        displayFailureMessage(fragment.getActivity(), null);
        CartFragment.reactToNativeEvent(null, callback);
    }

    @Override
    public final void onResponse(Response<ActionResponse> response) {
        // Progress is dismissed before branching, so neither path has to do it.
        fragment.dismissProgress();
        if (response != null && response.isSuccessful()) {
            ActionResponse body = response.body();
            // The body is passed on even if null. Handling of both the action and the bridge reply
            // is left to the fragment.
            CartFragment.handleRemovePromoCodeResponse(fragment, body, this.callback);
            return;
        }
        // Reached for a null response or a non-success status.
        displayFailureMessage(fragment.getActivity(), response);
        CartFragment.reactToNativeEvent(null, callback);
        AnalyticsHelper analytics = AnalyticsHelper.getInstance();
        int promoCodeCount = 0;
        // The promo count is 0 when promotionData or its orderPromocodes list is missing. With two
        // applied codes it is 2.
        if (CartFragment.getShoppingBagResponse(fragment).promotionData != null
                && CartFragment.getShoppingBagResponse(fragment).promotionData.orderPromocodes != null) {
            promoCodeCount = CartFragment.getShoppingBagResponse(fragment).promotionData.orderPromocodes.size();
        }
        // Each order amount defaults to 0 when orderDetails is absent. totalAmount is read as a
        // float, while the other amounts are doubles.
        double ordDetailsProductAmount = 0.0;
        if (CartFragment.getShoppingBagResponse(fragment).orderDetails != null) {
            ordDetailsProductAmount = CartFragment.getShoppingBagResponse(fragment).orderDetails.productAmount;
        }
        float totalAmount = 0.0f;
        if (CartFragment.getShoppingBagResponse(fragment).orderDetails != null) {
            totalAmount = CartFragment.getShoppingBagResponse(fragment).orderDetails.totalAmount;
        }
        double fromShipping = CartFragment.getFromShipping(fragment);
        // The applied list is the same list whose size was counted above, or null when it is
        // missing.
        List applied = null;
        if (CartFragment.getShoppingBagResponse(fragment).promotionData != null
                && CartFragment.getShoppingBagResponse(fragment).promotionData.orderPromocodes != null) {
            applied = CartFragment.getShoppingBagResponse(fragment).promotionData.orderPromocodes;
        }
        // The error text is the HTTP status message, or null when there is no response.
        String errorMessage = (response != null && response.message() != null) ? response.message() : null;
        double discountAmount = 0.0;
        if (CartFragment.getShoppingBagResponse(fragment).orderDetails != null) {
            discountAmount = CartFragment.getShoppingBagResponse(fragment).orderDetails.discount;
        }
        double sourceOrderAmount = CartFragment.getFromNetAmount(fragment);
        analytics.getClass();
        // Sends the figures gathered above, the promo code captured at construction and the
        // literal false.
        AnalyticsHelper.trackPromoCodeRemoved(promoCodeCount, ordDetailsProductAmount, totalAmount, fromShipping, applied,
                this.promoCode, false, errorMessage, discountAmount, sourceOrderAmount);
    }
}
