/*
 * Forwards a tap on a sorting tile, with the tapped view, to the click listener.
 */
package `in`.zennobex.android.viewmodel.homepage

import android.view.View
import `in`.zennobex.android.listener.homepage.SortingTileClickListener
import `in`.zennobex.android.model.SortingTile

/**
 * View model of one sorting tile row: a tap on the tile hands the tile and the tapped view to the
 * listener.
 */
class SortingTileViewModel(
    val sortingTile: SortingTile?,
    private val sortingTileClickListener: SortingTileClickListener?
) {
    fun onTileClick(view: View) {
        // A null tile or a null listener makes the tap do nothing.
        sortingTile?.let { sortingTileClickListener?.onSortingTileClicked(it, view) }
    }
}
