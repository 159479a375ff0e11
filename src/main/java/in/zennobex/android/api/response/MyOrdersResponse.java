/*
 * Holds a list of orders alongside a separate totalRecords count, with no logic.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.MyOrdersInfo;

import java.util.List;

public class MyOrdersResponse extends ActionResponse {

    public List<MyOrdersInfo> orders;
    public int totalRecords;
}
