/*
 * Serializable order preview: item count, image list, amounts, and expiry held both as a string
 * and as a long.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;
import java.util.List;

public class OrderItem implements Serializable {
	public int itemCount;
	public List<String> imageList;
	public double payAmount;
	public String expireDate;
	public long expiredTime;
	public double totalAmount;
}
