/*
 * Carries the data for picking a new size during an exchange: product id and name, image link,
 * quantity, a header text and the list of offered sizes. Three request-style fields (order item
 * id, reason id and quantity) sit beside them and can be replaced after construction through their
 * setters.
 */
package in.zennobex.android.domain.response.exchange;

import in.zennobex.android.domain.model.exchange.ExchangeSize;
import in.zennobex.android.domain.response.base.ActionResponse;

import java.util.List;

public final class ExchangeFetchSizeResponse extends ActionResponse {

    private String orderItemIdParam;
    private int reasonIdParam;
    private int quantityParam;
    private String imageUrl;
    private int qty;
    private int productId;
    private String productName;
    private String fetchSizeHeaderText;
    private List<ExchangeSize> sizes;

    public final String getFetchSizeHeaderText() {
        return fetchSizeHeaderText;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getOrderItemIdParam() {
        return orderItemIdParam;
    }

    public final int getProductId() {
        return productId;
    }

    public final String getProductName() {
        return productName;
    }

    public final int getQty() {
        return qty;
    }

    public final List<ExchangeSize> getSizes() {
        return sizes;
    }

    public final void setOrderItemIdParam(String orderItemIdParam) {
        this.orderItemIdParam = orderItemIdParam;
    }

    public final void setQuantityParam(int quantityParam) {
        this.quantityParam = quantityParam;
    }

    public final void setReasonIdParam(int reasonIdParam) {
        this.reasonIdParam = reasonIdParam;
    }

    /**
     * Arguments are stored one to one, and orderItemId goes into orderItemIdParam. Several int
     * parameters are adjacent (reasonIdParam, quantityParam, then qty and productId), so swapping
     * two of them still compiles but stores wrong values.
     */
    public ExchangeFetchSizeResponse(String orderItemId, int reasonIdParam, int quantityParam, String imageUrl, int qty, int productId, String productName, String fetchSizeHeaderText, List<ExchangeSize> sizes) {
        this.orderItemIdParam = orderItemId;
        this.reasonIdParam = reasonIdParam;
        this.quantityParam = quantityParam;
        this.imageUrl = imageUrl;
        this.qty = qty;
        this.productId = productId;
        this.productName = productName;
        this.fetchSizeHeaderText = fetchSizeHeaderText;
        this.sizes = sizes;
    }

    /**
     * Leaves the strings and the list null and every int at 0.
     */
    public ExchangeFetchSizeResponse() {}
}
