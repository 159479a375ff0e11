/*
 * Gathers the return and refund requests into one lazily created object holding two Retrofit
 * proxies. OrderReturnApi handles refund lookups and return submissions, and OrdersApi loads the
 * order's items. Each method enqueues its call with a plain Retrofit Callback. getInstance checks,
 * locks and checks again, and makeNull clears the instance so both proxies are rebuilt on the next
 * call.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.response.MyOrderDetailsResponse;
import in.zennobex.android.api.response.OrderRefundInfo;
import in.zennobex.android.api.response.OrderReturnResponse;
import in.zennobex.android.api.rest.OrderReturnApi;
import in.zennobex.android.api.rest.OrdersApi;
import in.zennobex.android.model.ReturnRefundResponse;

import java.util.Map;

import retrofit2.Callback;

public class OrderReturnApiFactory {
    public static final String REFUND_TYPE_RETURN = "return";
    public static final String REFUND_TYPE_CANCEL = "cancel";

    private static OrderReturnApiFactory orderReturnApiFactory;
    private OrderReturnApi orderReturnApi;
    private OrdersApi ordersApi;

    public static OrderReturnApiFactory getInstance() {
        if (orderReturnApiFactory == null) {
            synchronized (OrderReturnApiFactory.class) {
                if (orderReturnApiFactory == null)
                    orderReturnApiFactory = new OrderReturnApiFactory();
            }
        }
        return orderReturnApiFactory;
    }

    private OrderReturnApiFactory() {
        orderReturnApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(OrderReturnApi.class);
        ordersApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(OrdersApi.class);
    }

    public void getReturnRefund
            (Map<String, Object> body, Callback<ReturnRefundResponse> callback) {
        orderReturnApi.getItemReturnRefund
                (body).enqueue(callback);
    }


    /**
     * Reuses the guest order-details endpoint of OrdersApi and passes the caller's string query
     * map through. OrdersApiFactory.getOrderDetails calls the same endpoint with an empty map.
     */
    public void getReturnItemsProducts(String orderNumber, Map<String, String> queryMap,
                                  Callback<MyOrderDetailsResponse> callback) {
        ordersApi.getOrderDetailsForGuest(orderNumber, queryMap).enqueue(callback);
    }

    /**
     * The email id and order number are passed as separate arguments alongside the body map.
     */
    public void getRefundInfoRequest(String emailId, long orderNumber, Map<String, Object> body, Callback<OrderRefundInfo> callback) {
        orderReturnApi.getRefundInfo(emailId, orderNumber, body).enqueue(callback);
    }

    public void returnItemRefundPostRequest(Map<String, Object> body, Callback<OrderReturnResponse> callback) {
        orderReturnApi.returnRefundPostRequest
                (body).enqueue(callback);
    }

    public static synchronized void makeNull() {
        orderReturnApiFactory = null;
    }

}
