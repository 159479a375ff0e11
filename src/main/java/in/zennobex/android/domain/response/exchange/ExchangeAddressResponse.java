/*
 * Holds the data for one exchange address step on top of what ActionResponse carries: an image
 * link, a quantity kept as text, a header text and a list of address items. Values arrive through
 * the four-argument constructor, or through the no-argument one followed by the setters.
 */
package in.zennobex.android.domain.response.exchange;

import in.zennobex.android.domain.model.exchange.ExchangeAddressItem;
import in.zennobex.android.domain.response.base.ActionResponse;

import java.util.List;

public final class ExchangeAddressResponse extends ActionResponse {

    private String imageUrl;
    private String qty;
    private String addressHeaderText;
    /**
     * There is no setter for this list, so after the no-argument constructor it stays null.
     */
    private List<ExchangeAddressItem> allAddressItems;

    public final String getAddressHeaderText() {
        return addressHeaderText;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that edits it changes this
     * response.
     */
    public final List<ExchangeAddressItem> getAllAddressItems() {
        return allAddressItems;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getQty() {
        return qty;
    }

    public final void setAddressHeaderText(String addressHeaderText) {
        this.addressHeaderText = addressHeaderText;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setQty(String qty) {
        this.qty = qty;
    }

    public ExchangeAddressResponse(String imageUrl, String qty, String addressHeaderText, List<ExchangeAddressItem> allAddressItems) {
        this.imageUrl = imageUrl;
        this.qty = qty;
        this.addressHeaderText = addressHeaderText;
        this.allAddressItems = allAddressItems;
    }

    public ExchangeAddressResponse() {}
}
