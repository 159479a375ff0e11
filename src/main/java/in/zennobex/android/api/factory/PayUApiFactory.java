/*
 * Keeps one lazily created object that sends the payment requests: the bank list, the user's
 * cards, and two payment service calls built from a body map. Each call is enqueued and answered
 * on the caller's callback. getInstance and makeNull are synchronized, and makeNull makes the next
 * getInstance build a new instance and proxy.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.response.NetBankResponse;
import in.zennobex.android.api.response.PayUResponse;
import in.zennobex.android.api.response.UserCardsResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.api.rest.PayUApi;

import java.util.Map;

public class PayUApiFactory {

  private static PayUApiFactory payUApiFactory;
  private PayUApi payUApi;

  public static synchronized PayUApiFactory getInstance() {
    if (payUApiFactory == null) {
      payUApiFactory = new PayUApiFactory();
    }
    return payUApiFactory;
  }

  private PayUApiFactory() {
    payUApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(PayUApi.class);
  }

  public void getBanks(HSRetrofitCallback<NetBankResponse> callback) {
    payUApi.getBanks().enqueue(callback);
  }

  public void getUserCards(HSRetrofitCallback<UserCardsResponse> callback) {
    payUApi.getUserCards().enqueue(callback);
  }

  public void payUService(Map<String, Object> body, HSRetrofitCallback<PayUResponse> callback) {
    payUApi.payUService(body).enqueue(callback);
  }

    /**
     * Takes the same body and response type as payUService but calls the payUServiceForGC endpoint
     * instead.
     */
    public void payUServiceForGC(Map<String, Object> body, HSRetrofitCallback<PayUResponse> callback) {
        payUApi.payUServiceForGC(body).enqueue(callback);
    }


  public static synchronized void makeNull() {
    payUApiFactory = null;
  }
}
