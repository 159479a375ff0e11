/*
 * Keeps one list of rows, each holding a header view, a footer view or a data item.
 * getItemViewType maps rows to 2 for data, 1 for header and 3 otherwise. onCreateViewHolder wraps
 * the stored header or footer in a ContainerViewHolder and passes other types to createViewHolder.
 * setHeader and setFooter only store views; addHeader and appendFooter insert them as rows.
 */
package `in`.zennobex.android.ui.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.model.OrdersListingWrapper

abstract class HeaderFooterAdapter<T> : RecyclerView.Adapter<BaseViewHolder>() {
    private val items: MutableList<HeaderFooterItem<T>> = mutableListOf()

    private var header: View? = null
    private var footer: View? = null

    fun setFooter(footer: View) {
        this.footer = footer
    }

    /**
     * Only position 0 is checked for an old header, and the new view is not shown until addHeader
     * is called.
     */
    fun setHeader(header: View) {
        if (items.isNotEmpty()) {
            val headerFooterItem = items[0]
            if (headerFooterItem.header != null) {
                items.remove(headerFooterItem)
                notifyItemRemoved(0)
            }
        }
        this.header = header
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun removeFooter() {
        if (items.isNotEmpty()) {
            val position = items.size - 1
            val headerFooterItem = items[position]
            if (headerFooterItem.footer != null) {
                items.remove(headerFooterItem)
                notifyItemRemoved(position)
            }
        }
    }

    fun appendFooter() {
        items.add(HeaderFooterItem(null, footer, null))
        notifyItemInserted(items.size - 1)
    }

    fun addHeader() {
        items.add(0, HeaderFooterItem(header, null, null))
        notifyItemInserted(0)
    }

    fun addAllItems(items: List<HeaderFooterItem<T>>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun addWrapper(endlessListManager: OrdersListingWrapper) {
        items.add(HeaderFooterItem(null, null, endlessListManager as T))
        notifyItemInserted(items.size - 1)
    }

    fun getItem(position: Int): HeaderFooterItem<T> = items[position]

    /**
     * Returns the backing list itself, so changes made through it are not reported to the
     * RecyclerView.
     */
    fun getItems(): MutableList<HeaderFooterItem<T>> = items

    final override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val holder: BaseViewHolder
        if (viewType != 1) {
            if (viewType != 3) {
                holder = createViewHolder(viewGroup, viewType)!!
            } else {
                // An unset header or footer falls back to an empty View, so the row still has a
                // holder.
                val view = if (footer != null) footer!! else View(viewGroup.context)
                holder = ContainerViewHolder(view)
            }
        } else {
            val view = if (header != null) header!! else View(viewGroup.context)
            holder = ContainerViewHolder(view)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        val headerFooterItem = items[position]
        // Data is checked first, so a row with data is type 2 even if it has a header. A row with
        // neither, including a footer row whose footer was null, is type 3.
        return if (headerFooterItem.data != null) {
            2
        } else if (headerFooterItem.header != null) {
            1
        } else 3
    }

    inner class ContainerViewHolder(private val containerView: View) : BaseViewHolder(containerView)
}
