/*
 * Serializable notification with type, detail and description strings and no logic.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class Notification implements Serializable {
	public String type;
	public String detail;
	public String description;
}
