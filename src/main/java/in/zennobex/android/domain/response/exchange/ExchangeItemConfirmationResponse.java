/*
 * Holds what an exchange confirmation screen needs: header texts, a delivery message, edd as a
 * long, image and background image links, a confirmation message, product name, size, quantity and
 * ids, plus a list of confirmation data entries. Fields are set only by the thirteen-argument
 * constructor because the class has no setters, so a filled instance keeps its values. The objects
 * it references can still change.
 */
package in.zennobex.android.domain.response.exchange;

import in.zennobex.android.domain.model.exchange.DeliveryMessage;
import in.zennobex.android.domain.model.exchange.ExchangeConfirmationData;
import in.zennobex.android.domain.response.base.ActionResponse;

import java.util.List;

public final class ExchangeItemConfirmationResponse extends ActionResponse {

    private String header;
    private DeliveryMessage deliveryMessage;
    private long edd;
    private String imageUrl;
    private String backgroundImageUrl;
    private String confirmationMessage;
    private String productName;
    private String size;
    private int quantity;
    private int orderId;
    private int confirmationId;
    private String confirmationStepHeader;
    private List<ExchangeConfirmationData> exchangeConfirmationData;

    /**
     * Leaves every field at its Java default: null for references, and 0 for edd, quantity and
     * both ids.
     */
    public ExchangeItemConfirmationResponse() {}

    public final String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public final String getConfirmationMessage() {
        return confirmationMessage;
    }

    public final DeliveryMessage getDeliveryMessage() {
        return deliveryMessage;
    }

    public final long getEdd() {
        return edd;
    }

    public final String getHeader() {
        return header;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getProductName() {
        return productName;
    }

    public final int getQuantity() {
        return quantity;
    }

    public final String getSize() {
        return size;
    }

    /**
     * Seven of the thirteen parameters are Strings and three adjacent ones are ints (quantity,
     * orderId, confirmationId). Callers must keep this exact order, because a swap compiles but
     * puts values in the wrong fields.
     */
    public ExchangeItemConfirmationResponse(String header, DeliveryMessage deliveryMessage, long edd, String imageUrl, String backgroundImageUrl, String confirmationMessage, String productName, String size, int quantity, int orderId, int confirmationId, String confirmationStepHeader, List<ExchangeConfirmationData> exchangeConfirmationData) {
        this.header = header;
        this.deliveryMessage = deliveryMessage;
        this.edd = edd;
        this.imageUrl = imageUrl;
        this.backgroundImageUrl = backgroundImageUrl;
        this.confirmationMessage = confirmationMessage;
        this.productName = productName;
        this.size = size;
        this.quantity = quantity;
        this.orderId = orderId;
        this.confirmationId = confirmationId;
        this.confirmationStepHeader = confirmationStepHeader;
        this.exchangeConfirmationData = exchangeConfirmationData;
    }
}
