/*
 * Serializable pair of a refund type name and its amount.
 */
package in.zennobex.android.model;

import java.io.Serializable;

public class RefundTypeItem implements Serializable{
    public String type;
    public double amount;
}
