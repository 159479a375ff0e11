/*
 * Adds a list of address items to the shared response fields.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.AddressItem;

import java.util.List;

public class DeliveryAddressResponse extends ActionResponse {
    public List<AddressItem> allAddressItems;
}
