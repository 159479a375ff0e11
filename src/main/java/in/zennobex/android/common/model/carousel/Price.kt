/*
 * Holds price texts plus an integer amount; @Parcelize generates the Parcelable code so it can
 * travel between Android components.
 */
package `in`.zennobex.android.common.model.carousel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Price(
    val callout: String?,
    val discount: String?,
    val mrp: String?,
    val type: String?,
    val displayValue: String?,
    val absoluteValue: Int?
) : Parcelable
