/*
 * Serializable price line with value, type, color, sub text, and a ToolTip with its action text.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class PricingData implements Serializable {
	public String priceColorType;
	public String value;
	public String priceType;
    public String subText;
    public ToolTip toolTip;
    public String actionTextToolTip;
}
