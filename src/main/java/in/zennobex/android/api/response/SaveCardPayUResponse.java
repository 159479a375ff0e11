/*
 * PayU text response extended with the saved card's token, label and number.
 */
package in.zennobex.android.api.response;

public class SaveCardPayUResponse extends BasePayUTextResponse {

    public String cardToken;
    public String card_label;
    public String card_number;
}
