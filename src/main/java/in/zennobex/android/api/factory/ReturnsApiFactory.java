/*
 * Singleton holder for the return-order Retrofit service, offering an invoice-details fetch and an
 * invoice-code check that both enqueue and report through the callback. Creation and reset are
 * both synchronized on the class.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.response.ReturnsInvoiceResponse;
import in.zennobex.android.api.response.VerifyReturnCodeResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.api.rest.ReturnOrderApi;

import java.util.HashMap;

public class ReturnsApiFactory  {

    private static ReturnsApiFactory returnsAPIFactory;
    /**
     * Package-private rather than private, so other classes in this package can reach the service
     * directly.
     */
    ReturnOrderApi returnsAPI;

    public synchronized static void makeNull() {
        returnsAPIFactory = null;
    }

    public static synchronized ReturnsApiFactory getInstance() {

        if (returnsAPIFactory == null) {
            returnsAPIFactory = new ReturnsApiFactory();
        }
        return returnsAPIFactory;
    }

    private ReturnsApiFactory() {
        returnsAPI = RetrofitApiBuilder.getInstance().getRetrofitClient().create(ReturnOrderApi.class);
    }

    public void getInvoiceDetails(HSRetrofitCallback<ReturnsInvoiceResponse> callback) {
        returnsAPI.getInvoiceDetails().enqueue(callback);
    }

    public void verifyInvoiceCode(HashMap<String, Object> bodyMap, HSRetrofitCallback<VerifyReturnCodeResponse> callback) {
        // The body map is sent exactly as given; its keys come entirely from the caller.
        returnsAPI.verifyInvoiceCode(bodyMap).enqueue(callback);
    }
}
