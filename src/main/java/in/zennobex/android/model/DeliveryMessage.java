/*
 * Serializable bundle of delivery text for one product and pin code: the main message,
 * estimated-delivery text with its suffix, and preorder details.
 */
package in.zennobex.android.model;

import java.io.Serializable;

public class DeliveryMessage implements Serializable{
    public boolean isEdd;
    public int type;
    public String msg;
    public String eddMsg;
    public String preorderInfo;
    public String preorderAction;
    public boolean isInternationalPreorder;
    public String pinCode;
    public int productID;
    public String eddSuffix;
    public String subtext;
    public String icon;

    /**
     * Sets ten fields; subtext and icon are not parameters and stay null until assigned directly.
     * eddSuffix comes right after eddMsg here, ahead of preorderInfo, unlike the field order.
     */
    public DeliveryMessage(boolean isEdd, int type, String msg, String eddMsg,String eddSuffix, String preorderInfo,
                           String preorderAction, boolean isInternationalPreorder,
                           String pinCode, int productID){
        this.isEdd = isEdd;
        this.type = type;
        this.msg = msg;
        this.eddMsg = eddMsg;
        this.eddSuffix = eddSuffix;
        this.preorderInfo = preorderInfo;
        this.preorderAction = preorderAction;
        this.isInternationalPreorder = isInternationalPreorder;
        this.pinCode = pinCode;
        this.productID = productID;
    }
}
