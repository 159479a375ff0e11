/*
 * Returns the master order id and the list of cancelled order ids. Both fields use snake-case
 * names.
 */
package in.zennobex.android.api.response;

import java.io.Serializable;
import java.util.List;

public class OrderCancelResponse extends ActionResponse implements Serializable {
    public int master_order_id;
    public List<Integer> cancelled_order_ids;
}
