/*
 * Bundles an optional heading, a list of DoorWayItem entries, margins, view configuration and a
 * ParentCollection into one value.
 */
package `in`.zennobex.android.hspdp.domain.model.doorways

import `in`.zennobex.android.common.model.Margins
import `in`.zennobex.android.common.model.carousel.Heading
import `in`.zennobex.android.common.model.carousel.ViewConfig
import `in`.zennobex.android.domain.response.base.BaseResponse

/**
 * Because it extends BaseResponse, it can be passed wherever that base type is expected; items may
 * be null as well as empty.
 */
data class DoorWays(
    val id: String?,
    val heading: Heading?,
    val items: List<DoorWayItem>?,
    val margin: Margins?,
    val viewConfig: ViewConfig?,
    val parentCollection: ParentCollection?
) : BaseResponse()
