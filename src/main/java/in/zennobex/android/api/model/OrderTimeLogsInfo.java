/*
 * Serializable timeline entry of string ids, creator, time and message.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class OrderTimeLogsInfo implements Serializable {

	public String createBy;
	public String createTime;
	public String id;
	public String message;
	public String orderId;
	public String purchaseOrderId;
}
