/*
 * Holds a nullable warning text and its color, made Parcelable through @Parcelize.
 */
package `in`.zennobex.android.hspdp.domain.model.productdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Warning(
    val text: String?,
    val textColor: String?
) : Parcelable
