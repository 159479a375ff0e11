/*
 * Pairs a SKU string with an integer quantity, and is Serializable.
 */
package in.zennobex.android.model;

import java.io.Serializable;

public class ReturnableItems implements Serializable {
    public String sku;
    public int qty;
}
