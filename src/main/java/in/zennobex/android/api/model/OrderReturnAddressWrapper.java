/*
 * Plain holder pairing a type string and a ShipmentAddress with three view-state flags.
 */
package in.zennobex.android.api.model;

public class OrderReturnAddressWrapper {

	public String type;
	public boolean radioButtonChecked;
	public boolean showPickUpdate;
	public ShipmentAddress shipmentAddress;
	public boolean receiveCallLayout;
}
