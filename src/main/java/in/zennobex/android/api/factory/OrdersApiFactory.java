/*
 * Wraps the orders API in one lazily created shared object. It lists orders, loads one order's
 * details, reads cancellation information or cancellable items, and cancels items. Each method
 * enqueues its call with the caller's callback. makeNull clears the instance so the next
 * synchronized getInstance builds a new one.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.response.MyOrderDetailsResponse;
import in.zennobex.android.api.response.MyOrdersResponse;
import in.zennobex.android.api.response.OrderCancelInfoResponse;
import in.zennobex.android.api.response.OrderCancelResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.api.rest.OrdersApi;

import java.util.HashMap;
import java.util.Map;

public class OrdersApiFactory {
    /**
     * These select the endpoint in getCancelInfoItems. Only CANCEL_INFO is compared, so any other
     * value picks the items endpoint.
     */
    public static final int CANCEL_INFO = 1;
    public static final int CANCEL_ITEMS = 2;

    private OrdersApi ordersApi;
    private static OrdersApiFactory ordersApiFactory;

    public static synchronized OrdersApiFactory getInstance() {
        if (ordersApiFactory == null) {
            ordersApiFactory = new OrdersApiFactory();
        }
        return ordersApiFactory;
    }

    private OrdersApiFactory() {
        ordersApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(OrdersApi.class);
    }

    public void getOrders(Map<String, Object> queryMap, HSRetrofitCallback<MyOrdersResponse> callback) {
        // Listing goes to the guest orders endpoint with the caller's query map.
        ordersApi.getOrdersForGuest(queryMap).enqueue(callback);
    }

    public void getOrderDetails(String orderNumber,
                                HSRetrofitCallback<MyOrderDetailsResponse> callback) {
        // Passes a new empty HashMap, so the guest details endpoint gets no extra query
        // parameters.
        ordersApi.getOrderDetailsForGuest(orderNumber, new HashMap<>()).enqueue(callback);
    }

    public void getCancelInfoItems(long orderNumber, int API_CALLING_TYPE, HSRetrofitCallback<OrderCancelInfoResponse> callback) {
        if (API_CALLING_TYPE == CANCEL_INFO)
            ordersApi.getOrderCancelInfo(orderNumber).enqueue(callback);
        else
            ordersApi.getOrderCancelItems(orderNumber).enqueue(callback);

    }

    public void cancelOrderItems(Map<String, Object> queryMap, HSRetrofitCallback<OrderCancelResponse> callback) {
        ordersApi.cancelOrderItem(queryMap).enqueue(callback);
    }

    public static synchronized void makeNull() {
        ordersApiFactory = null;
    }

}
