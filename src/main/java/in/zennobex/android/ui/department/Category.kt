package `in`.zennobex.android.ui.department

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A top-level "shop by category" entry of a department, with the sub-categories it expands to.
 * A category without sub-categories opens its deeplink when tapped.
 */
@Parcelize
data class Category(
    val iconUrl: String?,
    val title: String?,
    val name: String?,
    val deeplink: String?,
    val sections: List<SubCategory>,
) : Parcelable
