/*
 * Holds a product-detail banner's nullable action link, id, media and position.
 */
package `in`.zennobex.android.hspdp.domain.model.productdetail

import `in`.zennobex.android.common.model.Media

data class Banner(
    val actionUri: String?,
    val id: String?,
    val media: Media?,
    val position: String?
)
