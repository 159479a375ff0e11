/*
 * Serializable section title with its list of PromoItem codes.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;
import java.util.List;

public class PromotionData implements Serializable {

	public String sectionTitle;
	public List<PromoItem> orderPromocodes;
}
