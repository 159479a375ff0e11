package in.zennobex.android.api.rest;

import in.zennobex.android.model.DepartmentSearchResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit API that fetches search results for one department, named by a path value.
 */
public interface DepartmentSearchApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * part of the base URL.
     */
    @GET("/api/departmentSearch/{department}")
    Call<DepartmentSearchResponse> getDepartmentSearchResponse(@Path("department") String department);
}
