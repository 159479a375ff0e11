/*
 * Serializable phone number with a verified flag, the same shape as MobileDetail.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class MobileDetails implements Serializable {

	public String number;
	public boolean isVerified;
}
