/*
 * Adds a single current address to the shared response fields.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.AllAddressItem;

public class GCAddressResponse extends ActionResponse {
    public AllAddressItem currentAddress;
}
