/*
 * Serializable promo code entry: a double discount, an int percentage and id, and flags for
 * applied, auto-applied, expired, forced removal, merch rule and stacking.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class PromoItem implements Serializable {

	public boolean applied;
	public double discount;
	public String code;
	public int discountPercentage;
	public boolean forceRemove;
	public boolean isExpired;
	public boolean isMerchRule;
	public int id;
	public boolean autoApplied;
	public boolean stackableWithWC;
}
