/*
 * Plain data holder for an order value, its rule and its default flag.
 */
package in.zennobex.android.api.model;

public class SortingOrder {
    public int orderRule;
    public String order;
    public boolean isDefualtOrder;
}
