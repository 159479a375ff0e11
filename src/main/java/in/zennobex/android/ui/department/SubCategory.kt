/*
 * Parcelable value holding one subcategory's title, name, deeplink and icon URL.
 */
package `in`.zennobex.android.ui.department

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubCategory(
    val title: String?,
    val name: String?,
    val deeplink: String?,
    val iconUrl: String?,
) : Parcelable
