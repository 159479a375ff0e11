/*
 * Shows collection banners for the product listing page and marks the selected one with a border.
 * The adapter owns its list: setCollections replaces it, updateSelection flips isSelected on two
 * entries, and onBindViewHolder draws each entry from that flag. Taps on an unselected entry go
 * through the listener, which must be a ProductListPageListener, to
 * ProductListPageActivity.onCollectionSelected with the tapped position. Selection lives only in
 * the PLPCollections objects, so the data and the drawn rows stay in step only through the notify
 * calls.
 */
package `in`.zennobex.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.ProductListPageActivity
import `in`.zennobex.android.activity.ProductListPageListener
import `in`.zennobex.android.api.response.PLPCollections
import `in`.zennobex.android.databinding.PdpCollectionBinding
import `in`.zennobex.android.listener.SpanMarkerListener
import `in`.zennobex.android.util.AppUtils

class PlpCollectionAdapter(
    private val listener: SpanMarkerListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getCollections hands out this same mutable list, so changes made through it show only after
     * a notify call.
     */
    private val plpCollections: MutableList<PLPCollections> = mutableListOf()

    fun getCollections() = plpCollections

    fun setCollections(data: List<PLPCollections>) {
        plpCollections.clear()
        plpCollections.addAll(data)
        // A full refresh is used because the new list may differ in size and order.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentHolder = holder as CollectionViewHolder
        val currentCollection = plpCollections[position]
        val layout = currentHolder.layout
        layout.collectionImage.loadImage(currentCollection.imageBanner, true, true)
        val pic = layout.contentLayout

        // A selected entry gets a border drawable with padding, so the image sits inside the
        // border. The first position uses its own border and a 2dp inset, and the others use a 4dp
        // inset.
        if (currentCollection.isSelected) {
            val padding = AppUtils.dpToPx(5, pic.context)
            pic.setPadding(padding, padding, padding, padding)
            if (position == 0) {
                val firstItemPadding = AppUtils.dpToPx(2, pic.context)
                pic.setPadding(firstItemPadding, firstItemPadding, firstItemPadding, firstItemPadding)
                pic.background = ContextCompat.getDrawable(pic.context, R.drawable.plp_collections_first_border)
            } else {
                val itemPadding = AppUtils.floatDpToPx(4.0f, pic.context)
                pic.setPadding(itemPadding, itemPadding, itemPadding, itemPadding)
                pic.background = ContextCompat.getDrawable(pic.context, R.drawable.plp_collections_border)
            }
        } else {
            // Padding and background are reset because holders are recycled and may still carry an
            // earlier selection's border.
            pic.setPadding(0, 0, 0, 0)
            pic.background = null
        }
        pic.setOnClickListener {
            // The position is read at click time rather than captured at bind, so the tap maps to
            // the right entry after items move. Tapping the already selected entry does nothing.
            if (!plpCollections[currentHolder.getBindingAdapterPosition()].isSelected) {
                listener?.let { callback ->
                    ProductListPageActivity.onCollectionSelected(
                        (callback as ProductListPageListener).activity,
                        currentHolder.getBindingAdapterPosition()
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<PdpCollectionBinding>(
            LayoutInflater.from(parent.context),
            R.layout.pdp_collection_item,
            parent,
            false
        )
        return CollectionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return plpCollections.size
    }

    fun updateSelection(newIndex: Int, currentIndex: Int) {
        // newIndex is marked first and currentIndex is cleared after it. A currentIndex of -1
        // means there was no earlier selection and is skipped. Equal indexes leave that entry
        // unselected, because the clear runs last.
        if (plpCollections.size > newIndex) {
            plpCollections[newIndex].isSelected = true
            notifyItemChanged(newIndex)
        }

        if (plpCollections.size > currentIndex && currentIndex >= 0) {
            plpCollections[currentIndex].isSelected = false
            notifyItemChanged(currentIndex)
        }
    }

    inner class CollectionViewHolder(val layout: PdpCollectionBinding) :
        RecyclerView.ViewHolder(layout.root)

    companion object {
        /**
         * A tap on a collection (activity.ClickDispatcher kind 1), as the click set in
         * onBindViewHolder: an unselected collection is opened on the listing page.
         */
        @JvmStatic
        fun handleItemClick(adapter: PlpCollectionAdapter, holder: CollectionViewHolder) {
            if (!adapter.plpCollections[holder.getBindingAdapterPosition()].isSelected) {
                adapter.listener?.let { callback ->
                    ProductListPageActivity.onCollectionSelected(
                        (callback as ProductListPageListener).activity,
                        holder.getBindingAdapterPosition()
                    )
                }
            }
        }
    }
}
