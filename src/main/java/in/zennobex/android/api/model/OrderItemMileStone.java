/*
 * Serializable milestone with a primitive long date, remark, time period, return tag message and a
 * list of OrderItemTimeLog entries.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;
import java.util.List;

public class OrderItemMileStone implements Serializable {

	public String name;
	public long date;
	public String milestoneType;
	public boolean presentMilestone;
	public String code;
	public String remark;
	public List<OrderItemTimeLog> timeLogs;
	public String timePeriod;
    public String returnTagMessage;
}
