/*
 * Serializable holder of a card lookup result: a String isDomestic, an int status, card category,
 * card type, issuing bank and message.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class IsDomesticCardResponse implements Serializable {

    public String isDomestic;
    
    public int status;
    
    public String cardCategory;
    
    public String cardType;
    
    public String msg;
    
    public String issuingBank;
    
    
}
