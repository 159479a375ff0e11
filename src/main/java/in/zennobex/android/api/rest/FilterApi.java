package in.zennobex.android.api.rest;

import in.zennobex.android.plpfilters.domain.model.PlpFilter;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit API that loads PLP filters, passing each map entry as a query parameter.
 */
public interface FilterApi {

    @GET("filter")
    Call<PlpFilter> getFilters(@QueryMap Map<String,Object> parameters);
}
