/*
 * Holds one lazily created object that requests tracking information for an order number and
 * delivers the OrderTrackingResponse through the caller's callback. getInstance checks for an
 * instance, takes the class lock and checks again, so concurrent first calls create one object.
 * makeNull clears it so the next call rebuilds the object and its API proxy.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.response.OrderTrackingResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.api.rest.OrderTrackingApi;

public class OrderTrackingApiFactory {

    private OrderTrackingApi orderTrackingApi;
    private static OrderTrackingApiFactory orderTrackingApiFactory;

    public static OrderTrackingApiFactory getInstance() {
        if (orderTrackingApiFactory == null) {
            synchronized (OrderTrackingApiFactory.class) {
                if (orderTrackingApiFactory == null)
                    orderTrackingApiFactory = new OrderTrackingApiFactory();
            }
        }
        return orderTrackingApiFactory;
    }

    private OrderTrackingApiFactory() {
        orderTrackingApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(OrderTrackingApi.class);
    }

    public void getItemTrackingInfo(String orderNumber, HSRetrofitCallback<OrderTrackingResponse> callback) {
        orderTrackingApi.getNewOrderTracking
                (orderNumber).enqueue(callback);
    }


    public static synchronized void makeNull() {
        orderTrackingApiFactory = null;
    }

}
