/*
 * Shows floating filter tiles in a RecyclerView, each as either a sized image or a coloured text
 * chip, and reports taps to OnFloatingFilterListener. setItems replaces the tile list wholesale,
 * and imageWidth and imageHeight must both be above zero before binding, since bind does nothing
 * otherwise.
 */
package `in`.zennobex.android.components.floatingFilters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.common.helper.parseColorReporting
import `in`.zennobex.android.common.model.FloatingFilterTile
import `in`.zennobex.android.components.databinding.FloatingFilterItemBinding
import `in`.zennobex.android.components.view.HSImageView
import `in`.zennobex.android.core.util.gone
import `in`.zennobex.android.core.util.visible

class FloatingFilterAdapter(
    private val layoutInflater: LayoutInflater
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read when a tile is clicked, not at bind time, so it can be assigned or replaced after items
     * are bound.
     */
    var onFloatingFilterListener: OnFloatingFilterListener? = null

    private val list: MutableList<FloatingFilterTile> = mutableListOf()

    /**
     * Size in pixels applied to image tiles; while either value is 0 or less, bind leaves the
     * holder's views and click listener untouched.
     */
    var imageWidth = 0
    var imageHeight = 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(FloatingFilterItemBinding.inflate(layoutInflater, parent))
    }

    fun setItems(tileItems: List<FloatingFilterTile>?) {
        // A null list is ignored and keeps the current tiles; an empty list clears them.
        tileItems ?: return
        list.clear()
        list.addAll(tileItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ItemViewHolder(
        private val binding: FloatingFilterItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.image.apply {
                setRoundedCorners(12)
                setMemoryCacheType(HSImageView.CacheType.NONE)
            }
        }

        fun bind(item: FloatingFilterTile) {
            imageWidth.takeIf { it > 0 }?.let {
                imageHeight.takeIf { height -> height > 0 }?.let { height ->
                    if (!item.imageUrl.isNullOrEmpty()) {
                        binding.image.apply {
                            visible()
                            layoutParams.width = it
                            layoutParams.height = height
                            requestLayout()
                            setImageResource(item.imageUrl)
                        }
                        binding.textItem.gone()
                    } else {
                        binding.image.gone()
                        binding.textItem.apply {
                            visible()
                            text = item.text
                            // When parseColorReporting returns null, the tile falls back to a
                            // white background and black text.
                            backgroundTintList =
                                ColorStateList.valueOf(parseColorReporting(item.bgColor) ?: Color.WHITE)
                            setTextColor(
                                ColorStateList.valueOf(
                                    parseColorReporting(item.color) ?: Color.BLACK
                                )
                            )
                        }
                    }
                    binding.container.setOnClickListener {
                        // Sends param and id as the query key and value, plus the image URL as the
                        // filter type, or the string text for text tiles.
                        onFloatingFilterListener?.onFilterSelected(item.param, item.id, if (!item.imageUrl.isNullOrEmpty()) item.imageUrl else "text")
                    }
                }
            }
        }
    }

    interface OnFloatingFilterListener {
        fun onFilterSelected(queryParamKey: String?, queryParamValue: String?, filterType: String?)
    }
}
