/*
 * Holds one page carousel's layout settings, tracking string and tiles as an all-nullable data
 * class that Gson can fill from JSON and Java serialization can carry.
 */
package `in`.zennobex.android.model

import com.google.gson.annotations.SerializedName
import `in`.zennobex.android.api.model.Margins
import `in`.zennobex.android.domain.model.tile.PageCarouselTile
import `in`.zennobex.android.domain.model.pagecarousel.TitleImage
import java.io.Serializable

/**
 * Gson fills snapBehaviour from the JSON key snapping, and the var fields can be replaced after
 * parsing.
 */
data class PageCarousel(
    val id: Int?,
    val type: String?,
    val title: String?,
    val sectionName: String?,
    val tileWidth: Int?,
    val tileHeight: Int?,
    val minTilesToShow: Int?,
    val showPageIndicators: Boolean?,
    @SerializedName("snapping") val snapBehaviour: Boolean?,
    val queryParams: Map<String, Any>?,
    var titleImage: TitleImage?,
    val tracking: String?,
    var tiles: List<PageCarouselTile>?,
    var margins: Margins?,
    var peepingFactor: Int?,
    var useCase: String?
) : Serializable
