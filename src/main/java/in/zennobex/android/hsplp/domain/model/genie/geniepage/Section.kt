/*
 * Groups an optionally titled list of GenieIcon items inside a GeniePage.
 */
package `in`.zennobex.android.hsplp.domain.model.genie.geniepage

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Section(
    val sectionTitle: String?,
    val icons: List<GenieIcon>?
) : Parcelable
