/*
 * Doorways carousel list item; plpId, name and fromScreen default to empty strings.
 */
package `in`.zennobex.android.hsplp.domain.model.main

import `in`.zennobex.android.doorways.ui.model.DoorWaysCarousel

data class ListItemDoorways(
    val doorways : DoorWaysCarousel? = null,
    val plpId: String = "",
    val name: String = "",
    val fromScreen: String = ""
) : ListItem()
