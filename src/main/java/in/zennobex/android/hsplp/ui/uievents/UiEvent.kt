/*
 * A closed set of UI events, each carrying the product, filter tile, scroll data or query
 * correction it concerns, so a `when` over it can be exhaustive.
 */
package `in`.zennobex.android.hsplp.ui.uievents

import `in`.zennobex.android.common.model.FloatingFilterTile
import `in`.zennobex.android.domain.model.search.QueryCorrection
import `in`.zennobex.android.hsplp.domain.model.main.ListItemProduct

sealed class UiEvent {
    data class TileClicked(
        val item: ListItemProduct,
        val position: Int,
    ) : UiEvent()

    data class WishListClicked(
        val item: ListItemProduct,
        val position: Int,
    ) : UiEvent()

    data class FloatingFilterClicked(
        val item: FloatingFilterTile,
    ) : UiEvent()

    /**
     * The direction is a plain String, so no set of allowed values is enforced here.
     */
    data class XLTileScrolled(
        val position: Int,
        val direction: String,
    ) : UiEvent()

    data class QueryCorrectionClicked(
        val data: QueryCorrection,
    ) : UiEvent()
}
