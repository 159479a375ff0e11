/*
 * A parcelable GenieItem variant whose fields are all nullable; only isSelected is mutable, so
 * selection can change in place.
 */
package `in`.zennobex.android.hsplp.domain.model.genie.geniepage

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GenieIcon(
    val id: String?,
    val isEnabled: Boolean?,
    val iconTitle: String?,
    val iconSubTitle: String?,
    val iconImageURL: String?,
    val itemCount: Int?,
    var isSelected: Boolean?,
    val queryParam: Map<String, String>?
) : GenieItem(), Parcelable
