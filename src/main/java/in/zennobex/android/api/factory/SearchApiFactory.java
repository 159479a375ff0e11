/*
 * Routes product-listing requests to one of two SearchApi endpoints based on a listing-type
 * constant, and fetches promo-code items. The callback version enqueues the call, while an
 * overload returns the unstarted Call so the caller chooses when and how to execute it. The
 * service lives in a lazily created singleton that makeNull resets.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.response.ProductListResponse;
import in.zennobex.android.api.response.PromoCodeItemResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.api.rest.SearchApi;

import java.util.Map;

import retrofit2.Call;

public class SearchApiFactory  {

    private static SearchApiFactory searchApiFactory;
    private SearchApi searchApi;

    /**
     * Listing types: boutique and search listings share getProducts, while the products listing
     * uses getProductsListing.
     */
    public static final int BOUTIQUE_PLP = 1;
    public static final int PRODUCTS_PLP = 2;
    public static final int SEARCH_PLP = 3;

    public static SearchApiFactory getInstance() {
        if (searchApiFactory == null) {
            synchronized (SearchApiFactory.class) {
                if (searchApiFactory == null) {
                    searchApiFactory = new SearchApiFactory();
                }
            }
        }
        return searchApiFactory;
    }

    private SearchApiFactory() {
        searchApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(SearchApi.class);
    }

    public synchronized static void makeNull() {
        searchApiFactory = null;
    }

    public void getProducts(Map<String, Object> params, int plpType, HSRetrofitCallback<ProductListResponse> callback) {
        // Any other plpType, such as 0, matches neither branch, so no request is made and the
        // callback is never called.
        if (plpType == BOUTIQUE_PLP || plpType == SEARCH_PLP) {
            searchApi.getProducts(params).enqueue(callback);
        } else if (plpType == PRODUCTS_PLP) {
            searchApi.getProductsListing(params).enqueue(callback);
        }
    }

    public void getPromoCodeItemResponse(Map<String, Object> params, HSRetrofitCallback<PromoCodeItemResponse> callback) {
        searchApi.getPromoCodeItemResponse(params).enqueue(callback);
    }

    public Call<ProductListResponse> getProducts(Map<String, Object> params, int plpType) {
        if (plpType == BOUTIQUE_PLP || plpType == SEARCH_PLP) {
            return searchApi.getProducts(params);
        } else if (plpType == PRODUCTS_PLP) {
            return searchApi.getProductsListing(params);
        } else {
            return searchApi.getProductsListing(params);
        }
    }
}
