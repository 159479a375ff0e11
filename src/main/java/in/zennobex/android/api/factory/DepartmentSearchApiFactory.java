/*
 * Lazily creates one shared object that turns a search term into an asynchronous department search
 * request, with the result delivered to the caller's callback. Callers go through getInstance and
 * then getDepartmentSearchResult. makeNull drops the cached object so the next getInstance builds
 * a fresh one.
 */
package in.zennobex.android.api.factory;

import in.zennobex.android.api.RetrofitApiBuilder;

import in.zennobex.android.api.rest.DepartmentSearchApi;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.model.DepartmentSearchResponse;

/**
 * Singleton wrapper that enqueues department search calls on the DepartmentSearchApi instance
 * built by RetrofitApiBuilder.
 */
public class DepartmentSearchApiFactory {
    private static DepartmentSearchApi deptSearchApi;
    private static DepartmentSearchApiFactory departmentSearchApiFactory;

    public static DepartmentSearchApiFactory getInstance() {
        if (departmentSearchApiFactory == null) {
            synchronized (DepartmentSearchApiFactory.class) {
                if (departmentSearchApiFactory == null) {
                    departmentSearchApiFactory = new DepartmentSearchApiFactory();
                }
            }
        }
        return departmentSearchApiFactory;
    }

    private DepartmentSearchApiFactory() {
        // The proxy is stored in a static field, so each new instance built after makeNull
        // replaces it for every holder of an older instance as well.
        deptSearchApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(DepartmentSearchApi.class);
    }

    public void getDepartmentSearchResult(String term, HSRetrofitCallback<DepartmentSearchResponse> callback) {
        deptSearchApi.getDepartmentSearchResponse(term).enqueue(callback);
    }

    public static synchronized void makeNull() {
        departmentSearchApiFactory = null;
    }
}
