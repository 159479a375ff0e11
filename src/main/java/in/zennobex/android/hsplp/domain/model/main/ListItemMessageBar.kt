/*
 * List item wrapping a message bar, with fromScreen defaulting to "Products Listing".
 */
package `in`.zennobex.android.hsplp.domain.model.main

import `in`.zennobex.android.domain.response.base.MessageBar2

data class ListItemMessageBar(
    val data: MessageBar2,
    val fromScreen: String = "Products Listing"
) : ListItem()
