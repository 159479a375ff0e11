/*
 * Serializable phone number with a verified flag, the same shape as MobileDetails.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class MobileDetail implements Serializable {
	public String number;
	public boolean isVerified;
}
