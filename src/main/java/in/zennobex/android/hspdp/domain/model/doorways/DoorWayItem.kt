/*
 * Immutable value holder for one doorway entry; every field except dominantPT may be null.
 */
package `in`.zennobex.android.hspdp.domain.model.doorways

import `in`.zennobex.android.common.model.Media

data class DoorWayItem(
    val id: String?,
    val actionUri: String?,
    val name: String?,
    val dominantPT: List<String>,
    val media: Media?
)
