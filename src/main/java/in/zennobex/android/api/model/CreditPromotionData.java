/*
 * Section that combines user credits and order promo codes under one title.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;
import java.util.List;

public class CreditPromotionData implements Serializable {

    public List<UserCredit> userCredits;
    public List<PromoItem> orderPromocodes;
    public String sectionTitle;

}
