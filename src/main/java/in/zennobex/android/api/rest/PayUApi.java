/*
 * Declares GET endpoints for the net-bank list, payment service options and saved user cards.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.response.NetBankResponse;
import in.zennobex.android.api.response.PayUResponse;
import in.zennobex.android.api.response.UserCardsResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PayUApi {

	@GET("payu/net-banks-list")
	Call<NetBankResponse> getBanks();

	@GET("payu/services")
	Call<PayUResponse> payUService(@QueryMap Map<String, Object> queryParams);

	/**
	 * The v2 path returns the same response type as payUService and takes the same kind of query
	 * map.
	 */
	@GET("payu/services/v2")
	Call<PayUResponse> payUServiceForGC(@QueryMap Map<String, Object> queryParams);

	@GET("payu/services/user-cards")
	Call<UserCardsResponse> getUserCards();
}
