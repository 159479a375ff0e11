package in.zennobex.android.api.model;

import java.io.Serializable;

/**
 * Discount detail holding a single double field, ItemsSale.
 */
public class DiscountDetailInfo implements Serializable {

    public double ItemsSale;

}
