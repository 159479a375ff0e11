/*
 * Holds one lazily created object that sends filter requests built from a query map and returns
 * the parsed PlpFilter through a callback. getInstance checks, takes the class lock and checks
 * again, so concurrent first calls create only one instance. makeNull clears it so a later call
 * rebuilds it.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.rest.FilterApi;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.plpfilters.domain.model.PlpFilter;

import java.util.Map;

public class FilterApiFactory {
    private static FilterApiFactory filterApiFactory;
    /**
     * Set by a field initializer, so a new Retrofit proxy is created each time the private
     * constructor runs.
     */
    private FilterApi filterApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(FilterApi.class);

    public static FilterApiFactory getInstance() {
        if (filterApiFactory == null) {
            synchronized (FilterApiFactory.class) {
                if (filterApiFactory == null)
                    filterApiFactory = new FilterApiFactory();
            }
        }
        return filterApiFactory;
    }

    private FilterApiFactory() {

    }

    public void getFilters(Map<String, Object> queryMap, HSRetrofitCallback<PlpFilter> callback) {
        filterApi.getFilters(queryMap).enqueue(callback);
    }

    public static synchronized void makeNull() {
        filterApiFactory = null;
    }
}
