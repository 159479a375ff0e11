/*
 * Lists the items of an order that may be returned. Each item carries its quantities, refund,
 * reasons, pickup dates and addresses, plus fields that record what the user picked.
 * ReturnableOrderItem implements ReturnableItem and always reports itself as a non-header row with
 * no header name. The outer list is initialised to an empty ArrayList rather than left null.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.Addresses;
import in.zennobex.android.api.model.Dates;
import in.zennobex.android.api.model.ReturnReasons;
import in.zennobex.android.api.model.ShipmentAddress;
import in.zennobex.android.api.model.SkuAttrsInfo;
import in.zennobex.android.domain.model.orders.listing.ReturnInfoMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderReturnInfoResponse extends ActionResponse implements Serializable {

    /**
     * Keeps server data and selection state side by side: the is...Selected flags and the
     * selected... fields sit next to the values they choose from.
     */
    public static class ReturnableOrderItem implements Serializable, ReturnableItem{
        public ReturnInfoMessage returnTagMessage;
        public String productName;
        public String orderId;
        public String hsBrandLabel;
        public String sku;
        public double returnRefund;
        public String orderBarCode;
        public String payMethod;
        public List<Addresses> addresses;
        public List<Dates> dates;
        /**
         * initialQty and returnableQty are separate counts. Nothing here checks returnableQty
         * against initialQty.
         */
        public int initialQty;
        public int returnableQty;
        public double subTotal;
        public String selectedReturnReason;
        public String writtenComment;
        public boolean isReturnable;
        public int id;
        public String reasonForNoReturn;
        public String imgUrl;
        public boolean showRefund;
        public List<ReturnReasons> returnReasons;
        public boolean isSelfCourier;
        public boolean showEdit;

        /**
         * isNewAddress and shipmentAddress describe the address on offer; selectedShipmentAddress
         * and selectedPickUpDate further down hold the chosen values.
         */
        public boolean isNewAddress;
        public ShipmentAddress shipmentAddress;

        public boolean isReturnableItemSelected;
        public boolean isShipmentAddressSelected;
        public boolean isPickUpDateSelected;

        public List<SkuAttrsInfo> skuAttrsInfosList;
        public ShipmentAddress selectedShipmentAddress;
        public Dates selectedPickUpDate;

        /**
         * Always returns null, matching isHeader returning false, so the item is never treated as
         * a header row.
         */
        @Override
        public String headerName() {
            return null;
        }

        @Override
        public boolean isHeader() {
            return false;
        }
    }

    public List<ReturnableOrderItem> ReturnableOrderItems = new ArrayList<>();

}
