/*
 * Groups colour variants under a nullable heading and shared media metadata.
 */
package `in`.zennobex.android.hspdp.data.model.productdetail

import `in`.zennobex.android.common.model.MediaMetaData

data class ColorVariantsDto(
    val heading: String?,
    val mediaMetaData: MediaMetaData?,
    val variants: List<ColorVariantDto>?,
)
