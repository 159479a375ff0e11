/*
 * Adds the card's domestic marker, type, category, brand and issuing bank to the PayU text
 * response.
 */
package in.zennobex.android.api.response;

public class CheckIsDomesticPayUResponse extends BasePayUTextResponse {
    public static final String IS_DOMESTIC = "Y";
    public String isDomestic;
    public String cardType;
    public String cardCategory;
    public String cardBrand;
    public String issuingBank;

    /**
     * True only when isDomestic is exactly Y; null or lowercase y give false, and equals on the
     * constant avoids a null error.
     */
    public boolean isDomestic() {
        return IS_DOMESTIC.equals(isDomestic);
    }
}
