/*
 * Receives the result of a PayU domestic-card check made during guest checkout and answers the
 * React bridge handler. The fail and success callbacks both cast the response to
 * CheckIsDomesticPayUResponse and resolve the handler once. The fail path uses a map built by
 * ReviewGuestCheckoutActivity.buildDomesticJson, and the success path uses the whole response
 * serialized by Gson. A conversion error in either path is logged, and the handler is resolved
 * with null.
 */
package in.zennobex.android.activity;

import android.text.TextUtils;

import in.zennobex.android.api.response.BasePayUTextResponse;
import in.zennobex.android.api.response.CheckIsDomesticPayUResponse;
import in.zennobex.android.api.response.PayUResponse;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.model.PayURequestHelper;
import in.zennobex.android.util.CrashLogger;

import org.json.JSONObject;

/**
 * Resolves the bridge handler with card details from a PayU domestic-card check; the error
 * callbacks leave the handler unresolved.
 */
public final class GuestCheckoutDomesticCardListener extends PayURequestHelper.PayURequestListener {

    public final ReviewGuestCheckoutActivity activity;
    /**
     * The React-side callback; each result that reaches onPayUFail or onPayUSuccess resolves it
     * exactly once.
     */
    public final net.mischneider.MSREventBridgeReceiverCallback resultHandler;

    public GuestCheckoutDomesticCardListener(final ReviewGuestCheckoutActivity activity, final net.mischneider.MSREventBridgeReceiverCallback handler) {
        this.activity = activity;
        resultHandler = handler;
    }

    @Override
    public final void onRequestError(final Throwable t) {
    }

    @Override
    public final void onApiFail(final PayUResponse response) {
    }

    @Override
    public final void onRequestFail() {
    }

    @Override
    public final void onPayUFail(final BasePayUTextResponse response) {
        // Response is cast unchecked, so only CheckIsDomesticPayUResponse instances may reach this
        // listener.
        final CheckIsDomesticPayUResponse resp = (CheckIsDomesticPayUResponse) response;
        // Starts from an empty object, so without card data the handler still receives an empty
        // map rather than null.
        JSONObject result = new JSONObject();
        // Any non-empty card category, type or brand causes the domestic JSON to be built;
        // repeated matches rebuild the same result.
        if ((resp != null) && !TextUtils.isEmpty(resp.cardCategory)) {
            result = ReviewGuestCheckoutActivity.buildDomesticJson(activity, resp);
        }
        if ((resp != null) && (resp.cardCategory != null)) {
            result = ReviewGuestCheckoutActivity.buildDomesticJson(activity, resp);
        }
        if ((resp != null) && (resp.cardType != null) && !TextUtils.isEmpty(resp.cardType)) {
            result = ReviewGuestCheckoutActivity.buildDomesticJson(activity, resp);
        }
        if ((resp != null) && (resp.cardBrand != null) && !TextUtils.isEmpty(resp.cardBrand)) {
            result = ReviewGuestCheckoutActivity.buildDomesticJson(activity, resp);
        }
        try {
            final String jsonString = result.toString();
            // The string is converted so that the handler gets a React map. For example, a
            // response with only cardBrand set still yields buildDomesticJson's output, while one
            // with category, type and brand all null yields an empty map.
            ReviewGuestCheckoutActivity.resolveCallback(resultHandler,
                    ReviewGuestCheckoutActivity.toWritableMap(jsonString));
        } catch (Exception e) {
            CrashLogger.logException(e);
            // Null tells the React side that the conversion did not succeed.
            ReviewGuestCheckoutActivity.resolveCallback(resultHandler, null);
        }
    }

    @Override
    public final void onPayUSuccess(final BasePayUTextResponse response) {
        // The same unchecked cast as in onPayUFail; a null response falls through to the else
        // branch.
        final CheckIsDomesticPayUResponse resp = (CheckIsDomesticPayUResponse) response;
        // On success the handler is resolved with the card data when a card category is present;
        // otherwise it is resolved with null.
        if ((resp != null) && !TextUtils.isEmpty(resp.cardCategory)) {
            try {
                // Unlike the fail path, the full response object is serialized, so the handler
                // receives Gson's view of every field rather than the buildDomesticJson shape.
                final String jsonStr = GsonProvider.getInstance().getGson().toJson(resp);
                ReviewGuestCheckoutActivity.resolveCallback(resultHandler,
                        ReviewGuestCheckoutActivity.toWritableMap(jsonStr));
            } catch (Exception ex) {
                CrashLogger.logException(ex);
                ReviewGuestCheckoutActivity.resolveCallback(resultHandler, null);
            }
        } else {
            ReviewGuestCheckoutActivity.resolveCallback(resultHandler, null);
        }
    }
}
