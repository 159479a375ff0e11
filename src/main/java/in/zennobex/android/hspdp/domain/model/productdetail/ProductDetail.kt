/*
 * Pairs a nullable banner list with a nullable product in a BaseResponse subclass.
 */
package `in`.zennobex.android.hspdp.domain.model.productdetail

import `in`.zennobex.android.domain.response.base.BaseResponse

data class ProductDetail(
    val banners: List<Banner>?,
    val product: Product?
) : BaseResponse()
