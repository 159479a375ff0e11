/*
 * Holds the fields of one promo code offer: the code, its terms text and link, discount values,
 * background and logo image URLs with sizes, a time-left value with its prefix, and a description.
 */
package in.zennobex.android.api.response;

public class PromoCodeItemResponse extends ActionResponse {

    public String  promoCode;
    public String  promoTermsText;
    public String  promoTermsLink;
    public int     discountAmount;
    public int     discountPercentage;
    public String  backgroundImageUrl;
    public String  logoImageUrl;
    public int     backgroundImageWidth;
    public int     backgroundImageHeight;
    public int     logoImageHeight;
    public int     logoImageWidth;
    public long    timeLeft;
    public String  timePrefix;
    public String  description;
}
