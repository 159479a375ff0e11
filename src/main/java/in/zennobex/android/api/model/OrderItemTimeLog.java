/*
 * Serializable log entry: a location, a long date and a remark.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class OrderItemTimeLog implements Serializable {

	public String location;
	public long date;
	public String remark;
}
