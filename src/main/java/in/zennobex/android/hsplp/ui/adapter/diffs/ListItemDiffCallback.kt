/*
 * Compares two snapshots of the main list for DiffUtil. The list sizes bound the positions.
 * areItemsTheSame decides whether two positions hold one item. DiffUtil asks areContentsTheSame
 * only for pairs already judged the same, and it decides whether that row is redrawn. Products
 * match by id and are redrawn on any field change.
 */
package `in`.zennobex.android.hsplp.ui.adapter.diffs

import androidx.recyclerview.widget.DiffUtil

import `in`.zennobex.android.hsplp.domain.model.main.ListItem
import `in`.zennobex.android.hsplp.domain.model.main.ListItemFloatingFilter
import `in`.zennobex.android.hsplp.domain.model.main.ListItemProduct

class ListItemDiffCallback(
    private val oldList: List<ListItem>, private val newList: List<ListItem>
) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return when {
            // A product with the same id but, say, a changed price gives false, so its row is
            // updated in place.
            newItem is ListItemProduct && oldItem is ListItemProduct -> {
                (newItem == oldItem)
            }
            newItem is ListItemFloatingFilter && oldItem is ListItemFloatingFilter -> {
                (newItem == oldItem)
            }
            else -> {
                // Pairs reaching here are not two products or two floating filters.
                // areItemsTheSame matches such pairs only when they are equal, so true agrees with
                // it.
                true
            }
        }
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Products match by id; other items that differ in any field are never the same item, so
        // their changes show as remove plus insert rather than an in-place update.
        return if (newItem is ListItemProduct && oldItem is ListItemProduct) {
            (newItem.id == oldItem.id)
        } else if (oldItem == newItem) {
            // Equal floating filters must also report the same position to count as one item.
            if (newItem is ListItemFloatingFilter && oldItem is ListItemFloatingFilter) {
                (newItem.position == oldItem.position)
            } else {
                true
            }
        } else {
            false
        }
    }
}
