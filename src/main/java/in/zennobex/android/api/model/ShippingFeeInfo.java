/*
 * Shipping-fee notice for the cart: a message, an action with its label, a minimum amount and a
 * tooltip.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class ShippingFeeInfo implements Serializable {

    public String message;

    public String action;

    public String actionLabel;

    public double shippingMinimum;

    public ToolTip toolTip;
}
