/*
 * Serializable return reason with an int id, a description and placeholder text.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class ReturnReasons implements Serializable {

	public String description;
	public int id;
	public String reasonPlaceholder;
}
