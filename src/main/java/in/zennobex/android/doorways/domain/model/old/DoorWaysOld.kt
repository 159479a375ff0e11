/*
 * Gson-mapped doorway section that nests DoorWayItem tiles, each carrying its Action, alongside
 * margins, heading and carousel display settings.
 */
package `in`.zennobex.android.doorways.domain.model.old

import com.google.gson.annotations.SerializedName
import `in`.zennobex.android.common.model.Margins
import `in`.zennobex.android.domain.model.pagecarousel.TitleImage
import `in`.zennobex.android.domain.response.base.BaseResponse

/**
 * The JSON keys doorwayId and doorwayName fill id and name. Every property is nullable, so absent
 * keys leave nulls.
 */
data class DoorWaysOld(
    @SerializedName("doorwayId")
    val id: Int?,
    @SerializedName("doorwayName")
    val name: String?,
    val items: List<DoorWayItem?>?,
    val margin: Margins?,
    val minTilesToShow: Int?,
    val peepingFactor: Int?,
    val showPageIndicators: Boolean?,
    val itemAspectRatio: String?,
    val snapping: Boolean?,
    val heading: TitleImage?,
) : BaseResponse()
