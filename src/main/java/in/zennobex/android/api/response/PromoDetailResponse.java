/*
 * Holds a promo's detail text, best price with saving and its promo code, a card count, and two
 * flags.
 */
package in.zennobex.android.api.response;

public class PromoDetailResponse extends ActionResponse {

    public String  title;
    public String  promoOfferText;

    public String  bestPrice;
    public String  saving;
    public String  bestPricePromoCode;

    public int     cardCount;
    public String  promoDetails;

    public boolean isPromoAvailable;
    public boolean isMerchRule;
}
