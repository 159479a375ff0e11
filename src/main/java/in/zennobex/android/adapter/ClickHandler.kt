/*
 * Routes a row click to one of three actions, chosen by the kind value fixed when the listener is
 * built. The adapter constructor passes its kind through unchanged, while the tiles constructor
 * always sets kind 2, which falls to the else branch. onClick casts target and holder to the types
 * each branch expects, so a kind paired with the wrong arguments throws ClassCastException at
 * click time rather than at construction.
 */
package `in`.zennobex.android.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.activity.MyKidsActivity
import `in`.zennobex.android.model.CustomTiles
import `in`.zennobex.android.viewholders.homepage.CustomTilesViewHolder

/**
 * target is typed Any so one listener class can hold either an adapter or a CustomTiles object,
 * and position is captured when the listener is built rather than read from the holder at click
 * time.
 */
class ClickHandler private constructor(
        private val kind: Int,
        private val position: Int,
        private val target: Any,
        private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {

    constructor(adapter: RecyclerView.Adapter<*>, position: Int, holder: RecyclerView.ViewHolder, kind: Int) :
            this(kind, position, adapter, holder)

    constructor(tiles: CustomTiles, holder: CustomTilesViewHolder, position: Int) :
            this(2, position, tiles, holder)

    // kind selects which click action runs and how target and holder are read
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                target as MyKidsAdapter
                holder as MyKidsAdapter.KidViewHolder

                // Kind 0 reaches the activity through the adapter's context, which must be a
                // MyKidsActivity.
                val activity = target.context as MyKidsActivity
                activity.onKidClicked(position, holder.itemBinding.swipeLayout)
            }

            // Kind 1: target must be a ReturnReasonAdapter and holder its ReasonViewHolder.
            1 -> {
                holder as ReturnReasonAdapter.ReasonViewHolder
                ReturnReasonAdapter.onReasonSelected(target as ReturnReasonAdapter, position, holder, v)
            }
            else -> {
                target as CustomTiles
                holder as CustomTilesViewHolder
                CustomTilesViewHolder.onTileClicked(target, holder, position)
            }
        }
    }

}
