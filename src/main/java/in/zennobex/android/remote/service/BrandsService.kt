/*
 * Retrofit endpoints for the paged brand list and for the user's favourite brands.
 */
package `in`.zennobex.android.remote.service

import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.domain.response.brands.BrandListResponse
import `in`.zennobex.android.domain.response.brands.FavBrandsResponse
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BrandsService {

    /**
     * Both paging values are sent as query parameters, so getAllBrands(2, 30) requests
     * brands?pageNo=2&pageSize=30.
     */
    @GET("brands")
    fun getAllBrands(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Single<BrandListResponse>

    /**
     * Adding and deleting a favourite use the same path; only the HTTP verb differs.
     */
    @POST("my/brands/{favBrandId}")
    fun favoriteBrand(@Path("favBrandId") favBrandId: Int): Single<BaseResponse>

    @DELETE("my/brands/{favBrandId}")
    fun deleteFavoriteBrand(@Path("favBrandId") favBrandId: Int): Single<BaseResponse>

    @GET("my/brands")
    fun getFavoriteBrands(): Single<FavBrandsResponse>

}
