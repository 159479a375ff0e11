/*
 * Response model for a doorway section, extending BaseResponse: heading, items, margins, view
 * config and parent collection, each of them nullable.
 */
package `in`.zennobex.android.doorways.domain.model

import `in`.zennobex.android.common.model.Margins
import `in`.zennobex.android.common.model.carousel.Heading
import `in`.zennobex.android.common.model.carousel.ViewConfig
import `in`.zennobex.android.domain.response.base.BaseResponse

data class DoorWays(
    val id: String?,
    val heading: Heading?,
    val items: List<DoorWayItem>?,
    val margin: Margins?,
    val viewConfig: ViewConfig?,
    val parentCollection: ParentCollection?
): BaseResponse() {

}
