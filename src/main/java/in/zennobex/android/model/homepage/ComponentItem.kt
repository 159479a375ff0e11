/*
 * One home-page tile with an image, four optional labels and an action.
 */
package `in`.zennobex.android.model.homepage

import `in`.zennobex.android.doorways.domain.model.old.Action

/**
 * Only slicePosition is var, so it can change after construction.
 */
data class ComponentItem(
    val id: Int?,
    val image: String?,
    val label1: Label?,
    val label2: Label?,
    val label3: Label?,
    val label4: Label?,
    val action: Action?,
    var slicePosition: String?
)
