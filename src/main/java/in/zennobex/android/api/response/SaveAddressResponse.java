/*
 * Extends the delivery address response with the current address; CustomerInfoApi.saveAddress
 * returns it.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.AddressItem;

public class SaveAddressResponse extends DeliveryAddressResponse {

    public AddressItem currentAddress;

}
