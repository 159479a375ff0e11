/*
 * Immutable value holder for a collection that DoorWays refers to, pairing an Action and media
 * with text fields, all of them nullable.
 */
package `in`.zennobex.android.hspdp.domain.model.doorways

import `in`.zennobex.android.common.model.Media
import `in`.zennobex.android.hspdp.domain.model.promo.Action

data class ParentCollection(
    val action: Action?,
    val callout: String?,
    val heading: String?,
    val id: String?,
    val media: Media?,
    val name: String?
)
