/*
 * Serializable return request bundling ReturnableItemList items, refund info, bank details, a
 * ShipmentAddress with an isNewAddress flag, payment and courier flags, the order number, and a
 * pickup date kept as a String.
 */
package in.zennobex.android.api.model;

import in.zennobex.android.model.ReturnRefundResponse;

import java.io.Serializable;
import java.util.List;

public class OrderReturnItemRequest implements Serializable {

    public boolean isSelfCourier;
    public List<ReturnableItemList> items;
    public ReturnRefundResponse refundInfo;
    public boolean isPol;
    public boolean isCod;
    public String orderNo;
    public boolean isNewAddress;
    public ShipmentAddress address;
    public CustomerBankInfo customerBankInfo;
    public String scheduledPickupDate;
}
