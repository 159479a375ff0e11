/*
 * Describes an order whose items may be exchanged: order id, bar code, postage, payment method, a
 * header text and the list of order items. Every field has a setter, so an instance can be built
 * in one constructor call, or created empty and filled field by field.
 */
package in.zennobex.android.domain.response.exchange;

import in.zennobex.android.domain.model.exchange.OrderItem;
import in.zennobex.android.domain.response.base.ActionResponse;

import java.util.List;

public final class ExchangeableItemResponse extends ActionResponse {

    private long orderId;
    private String orderBarCode;
    /**
     * Postage is a double, so amounts are held as binary floating point, and sums of them can show
     * small rounding differences.
     */
    private double postage;
    private String payMethod;
    private String exchangeHeaderText;
    private List<OrderItem> orderItems;

    public final String getExchangeHeaderText() {
        return exchangeHeaderText;
    }

    public final String getOrderBarCode() {
        return orderBarCode;
    }

    public final long getOrderId() {
        return orderId;
    }

    /**
     * Returns the stored list reference, and setOrderItems likewise keeps the caller's list
     * instead of copying it.
     */
    public final List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public final String getPayMethod() {
        return payMethod;
    }

    public final double getPostage() {
        return postage;
    }

    public final void setExchangeHeaderText(String exchangeHeaderText) {
        this.exchangeHeaderText = exchangeHeaderText;
    }

    public final void setOrderBarCode(String orderBarCode) {
        this.orderBarCode = orderBarCode;
    }

    public final void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public final void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public final void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public final void setPostage(double postage) {
        this.postage = postage;
    }

    public ExchangeableItemResponse(long orderId, String orderBarCode, double postage, String payMethod, String exchangeHeaderText, List<OrderItem> orderItems) {
        this.orderId = orderId;
        this.orderBarCode = orderBarCode;
        this.postage = postage;
        this.payMethod = payMethod;
        this.exchangeHeaderText = exchangeHeaderText;
        this.orderItems = orderItems;
    }

    /**
     * Leaves orderId at 0, postage at 0.0 and the other fields null until the setters run.
     */
    public ExchangeableItemResponse() {}
}
