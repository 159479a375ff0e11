/*
 * Describes one carousel of page tiles: its ids, type, title, tile sizing, title image, tiles,
 * margins and layout flags. Gson fills snapBehaviour from the JSON key "snapping". Java
 * serialization of a carousel also needs every nested value, such as TitleImage, to be
 * serializable.
 */
package `in`.zennobex.android.domain.model.pagecarousel

import com.google.gson.annotations.SerializedName
import `in`.zennobex.android.common.model.Margins
import `in`.zennobex.android.domain.model.tile.PageCarouselTile
import `in`.zennobex.android.domain.response.base.BaseResponse
import java.io.Serializable

/**
 * Fields declared var, such as tiles, margins and minTilesToShow, can be replaced after parsing.
 * Each field defaults to null, except the two booleans, which default to false.
 */
data class PageCarousel(

    val id: Int? = null,

    val type: String? = null,

    val carouselId: Int? = null,

    val carouselType: String? = null,

    val title: String? = null,
    val sectionName : String? = null,

    val tileWidth: Int? = null,

    val tileHeight: Int? = null,

    val itemAspectRatio: String? = null,

    var minTilesToShow: Int? = null,

    val showPageIndicators: Boolean? = false,

    @SerializedName("snapping")
    val snapBehaviour: Boolean? = false,

    val queryParams: Map<String, Any>? = null,

    var titleImage: TitleImage? = null,

    val tracking: String? = null,

    var tiles: List<PageCarouselTile>? = null,

    var margins: Margins? = null,

    var peepingFactor: Int? = null,

    var useCase: String? = null,

    var navigation: Boolean? = null,

) : BaseResponse(), Serializable
