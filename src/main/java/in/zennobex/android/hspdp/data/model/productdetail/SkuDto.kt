/*
 * Holds one SKU of a product as read-only, all-nullable properties, so readers must handle null
 * for each field and changes go through copy.
 */
package `in`.zennobex.android.hspdp.data.model.productdetail

import `in`.zennobex.android.common.model.carousel.Price
import `in`.zennobex.android.hspdp.domain.model.productdetail.EddInfo
import `in`.zennobex.android.hspdp.domain.model.productdetail.Warning

data class SkuDto(
    val eddInfo: EddInfo?,
    val enable: Boolean?,
    val maxDeliveryDays: Int?,
    val price: Price?,
    val size: String?,
    val skuId: String?,
    val availableQuantity: Int?,
    val warning: Warning?
)
