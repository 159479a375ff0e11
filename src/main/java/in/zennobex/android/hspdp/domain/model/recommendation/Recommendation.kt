/*
 * Holds one page of recommended products with its heading, action and paging flag; timeStamp alone
 * is mutable and non-null.
 */
package `in`.zennobex.android.hspdp.domain.model.recommendation

import `in`.zennobex.android.common.model.carousel.ProductItem

data class Recommendation(
    val action: String?,
    val nextPageAvailable: Boolean?,
    val data: List<ProductItem>?,
    val feature:RecoFeature?,
    val heading: String?,
    var timeStamp: Long
)
