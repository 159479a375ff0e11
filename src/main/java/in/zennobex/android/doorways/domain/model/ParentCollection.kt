/*
 * Describes a doorway section's parent collection; every field, including its Action and Media, is
 * nullable.
 */
package `in`.zennobex.android.doorways.domain.model

import `in`.zennobex.android.common.model.Media
import `in`.zennobex.android.doorways.domain.model.old.Action

data class ParentCollection(
    val action: Action?,
    val callout: String?,
    val heading: String?,
    val id: String?,
    val media: Media?,
    val name: String?
) {

}
