/*
 * Serializable pay-by entry with value and amount, both as strings.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class PayBy implements Serializable {
	public String value;
	public String amount;

}
