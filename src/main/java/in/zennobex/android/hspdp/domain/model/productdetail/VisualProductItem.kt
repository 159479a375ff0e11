/*
 * Holds one nullable product media entry, and @Parcelize generates its Parcelable code so it can
 * be bundled.
 */
package `in`.zennobex.android.hspdp.domain.model.productdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VisualProductItem(
    val id : String?,
    val name : String?,
    val type : String?,
    val url : String?
): Parcelable
