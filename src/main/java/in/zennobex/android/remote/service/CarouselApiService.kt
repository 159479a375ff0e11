/*
 * Retrofit endpoints for hero and page carousel data. Wrapping in Response delivers non-2xx
 * statuses as values, not as errors.
 */
package `in`.zennobex.android.remote.service

import `in`.zennobex.android.domain.model.pagecarousel.PageCarouselResponse
import `in`.zennobex.android.domain.response.carousel.HeroCarouselResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface CarouselApiService {
    @GET("herocarousel")
    fun getHeroCarouselData(
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any?>
    ): Single<Response<HeroCarouselResponse>>

    @GET("v2/pagecarousel")
    fun getPageCarouselData(
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any?>
    ): Single<Response<PageCarouselResponse>>
}
