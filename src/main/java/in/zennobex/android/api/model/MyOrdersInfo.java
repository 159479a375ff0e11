/*
 * Serializable order entry with ids, customer name, dates as strings, string actions, a nested
 * ShipmentInfo list and an expired flag.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * Orders Model
 */
public class MyOrdersInfo implements Serializable{
    public List<String> actions;
	public String barCode;
	public String firstName;
	public String lastName;
	public String orderId;
	public String orderStatusCode;
	public String orderDate;
	public List<ShipmentInfo> shipments;
	public String pinCode;
    public boolean expired;
}
