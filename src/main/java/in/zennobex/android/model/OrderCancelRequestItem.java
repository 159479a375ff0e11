/*
 * Serializable cancel line item: SKU, order id, and quantity kept as a string.
 */
package in.zennobex.android.model;

import java.io.Serializable;

public class OrderCancelRequestItem implements Serializable {
    public String sku;
    public String order_id;
    public String qty;
}
