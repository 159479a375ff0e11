/*
 * Bundles an OrderSummary and credit data with flags saying which payment options are active and
 * whether canCod applies.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.CreditData;
import in.zennobex.android.api.model.OrderSummary;

public class OrderSummaryResponse extends ActionResponse {

    public boolean isCodLorsalixDisabled;
    public OrderSummary orderSummary;
    /**
     * Held as a long, unlike the double amounts elsewhere, so it cannot carry a fractional part.
     */
    public long displayPayButtonAmount;
    public boolean canCod;
    public String codMessage;
    public boolean walletsActive;
    public boolean paypalActive;
    public boolean upiActive;
    public boolean isPhoneVerifiedForCod;
    public CreditData creditData;
}
