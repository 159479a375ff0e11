/*
 * Retrofit API that requests a login ticket; the POST carries no body or parameters, so the
 * request is identified only by what the client adds to every call.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.response.LoginTicketResponse;

import retrofit2.Call;
import retrofit2.http.POST;

public interface AccountCardsApi {

    @POST("customer/login/generate-ticket")
    Call<LoginTicketResponse> generateLoginTicketCall();

}
