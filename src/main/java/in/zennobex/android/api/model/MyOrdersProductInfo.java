/*
 * Serializable product row of an order: id, image, item count, short name and status strings.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class MyOrdersProductInfo implements Serializable {
	public String id;
	public String imageUrl;
	public int itemCounts;
	public String rackStatus;
	public String orderId;
	public String shortName;
	public String imageItemStatus;
}
