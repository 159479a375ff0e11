/*
 * Serializable holder of one boolean flag and two promotion strings, all public fields.
 */
package in.zennobex.android.domain.model;

import java.io.Serializable;

public class PromoPLPSegmentEvents implements Serializable {

  public boolean isMerchRule;
  public String promotionName;
  public String promotionCode;
}
