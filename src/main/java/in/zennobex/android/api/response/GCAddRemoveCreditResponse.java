/*
 * Adds credit data and an order summary to the shared response fields.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.CreditData;
import in.zennobex.android.api.model.OrderSummary;

public class GCAddRemoveCreditResponse extends ActionResponse {
    public CreditData creditData;
    public OrderSummary orderSummary;
}
