/*
 * Serializable record of a promotion's code and name, plus a flag for whether it is a
 * merchandising rule.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class PromoPLPSegmentEvents implements Serializable {
    public String promotionCode;
    public boolean isMerchRule;
    public String promotionName;
}
