/*
 * Wraps the list of carousels in a response; data may be null.
 */
package `in`.zennobex.android.domain.model.pagecarousel

import `in`.zennobex.android.domain.response.base.BaseResponse

data class PageCarouselResponse(

    val data: List<PageCarousel>?

) : BaseResponse()
