/*
 * Carries the full detail of one order. This covers ids and status, the ship-to fields,
 * sub-orders, promotions, return reasons, a breakdown of discounts, credits and payments, and the
 * actions allowed on the order. It has no methods, and every value is a public field that callers
 * read directly. Nested values use model types such as OrderSummary2 and the package-private
 * OrderActions.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.Addresses;
import in.zennobex.android.api.model.Dates;
import in.zennobex.android.api.model.Notification;
import in.zennobex.android.api.model.OrderPromotionsInfo;
import in.zennobex.android.api.model.ReturnReasons;
import in.zennobex.android.api.model.ShipmentAddress;
import in.zennobex.android.api.model.SubOrderInfo;
import in.zennobex.android.hscheckout.data.model.OrderSummary2;

import java.util.List;
import java.util.Map;

public class MyOrderDetailsResponse extends ActionResponse {

    public String orderDate;
    public long orderId;
    public Notification orderNotification;

    public List<OrderPromotionsInfo> orderPromotions;
    public String orderStatus;
    public String orderStatusCode;
    public RefundPolicy refundPolicy;
    public List<ReturnReasons> returnReasons;
    public String shipToAddress;
    public String shipToCity;
    public String shipToFirstName;
    public String shipToLandmark;
    public String shipToLastName;
    public String shipToPhone;
    public String shipToState;
    public String shipToZipCode;
    public List<SubOrderInfo> subOrderList;
    public double totalDiscount;
    public OrderSummary2 orderSummary;
    public boolean expired;
    public boolean firstOrder;
    /**
     * Each credit kind has its own discount field. totalDiscount is stored separately, and nothing
     * here sums these into it.
     */
    public double welcomeCreditDiscount;

    public double merchandiseCreditDiscount;
    public double totalRefund;

    public double referralCreditDiscount;
    public double loyaltyCreditDiscount;
    public String orderBarCode;

    public double cashDue;

    public double cashPayment;

    public double cashPaid;
    public String payMethod;
    public double totalPayment;
    public double debitPayment;
    public double totalItemPrice;
    public double postage;
    /**
     * A whole-number percentage, unlike the double money amounts around it.
     */
    public int discountPercentage;
    public double totalSaving;
    public String placedDateMessage;
    public List<Dates> dates;
    public List<Addresses> addresses;
    public ShipmentAddress shipmentAddress;
    /**
     * OrderActions is package-private, so code outside this package can hold this list but cannot
     * name its element type.
     */
    public List<OrderActions> actions;
    public List<Integer> cancelOrdersIdList;
    public boolean isExchanged;
    /**
     * The values are untyped Objects, so a reader must cast each entry it fetches by key.
     */
    public Map<String, Object> paymentDetail;
}
