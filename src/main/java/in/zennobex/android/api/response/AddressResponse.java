/*
 * Adds a list of all addresses and a separately held current address to the shared response
 * fields.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.AllAddressItem;

import java.util.List;

public class AddressResponse extends ActionResponse{

    public List<AllAddressItem> allAddressItems;

    public AllAddressItem currentAddress;
}
