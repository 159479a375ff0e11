/*
 * Serializable notification with type and detail, plus a previous delivery date string and a delay
 * message.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

/**
 * Notification Model
 */
public class NotificationInfo implements Serializable {
	public String detail;
	public String type;
	public String previousEstimatedDeliveryDate;
	public String delayedDeliveryMessage;
}
