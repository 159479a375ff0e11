/*
 * Pairs a nullable banner list with a nullable product payload.
 */
package `in`.zennobex.android.hspdp.data.model.productdetail

import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.hspdp.domain.model.productdetail.Banner

/**
 * Extending BaseResponse carries its fields alongside these.
 */
data class ProductDetailDto(
        val banners: List<Banner>?,
        val product: ProductDto?
) : BaseResponse()
