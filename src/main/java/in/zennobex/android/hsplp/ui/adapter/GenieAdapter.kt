/*
 * Shows section headers and tappable icons from one flat list of GenieItem values. getItemViewType
 * maps each item's type to a layout resource id, and onCreateViewHolder inflates that layout into
 * the matching holder. onBindViewHolder then casts the item back to the type that holder expects.
 * updateItems replaces the whole list and redraws every row. An icon tap is looked up in that same
 * list at click time and passed to itemListener.
 */
package `in`.zennobex.android.hsplp.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import `in`.zennobex.android.hsplp.R
import `in`.zennobex.android.hsplp.databinding.GenieHeaderBinding
import `in`.zennobex.android.hsplp.databinding.GenieIconBinding
import `in`.zennobex.android.hsplp.domain.model.genie.geniepage.GenieHeader
import `in`.zennobex.android.hsplp.domain.model.genie.geniepage.GenieIcon
import `in`.zennobex.android.hsplp.domain.model.genie.geniepage.GenieItem

class GenieAdapter(
    private val itemListener: (genieIcon: GenieIcon) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared with IconViewHolder, which is an inner class so that its click handler can read the
     * latest contents of this list.
     */
    private val list = mutableListOf<GenieItem>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind(list[position] as GenieHeader)
        } else if (holder is IconViewHolder) {
            holder.bind(list[position] as GenieIcon)
        }
    }

    /**
     * viewType is the layout id returned by getItemViewType, so the two must stay in step; any
     * other value throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_header -> {
                val binder = DataBindingUtil.inflate<GenieHeaderBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_header,
                    parent,
                    false
                )

                HeaderViewHolder(binder)
            }

            R.layout.item_genie -> {
                val binder = DataBindingUtil.inflate<GenieIconBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_genie,
                    parent,
                    false
                )

                IconViewHolder(binder, itemListener)
            }

            else -> throw IllegalArgumentException("viewType $viewType is not registered. Please check.")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(list: List<GenieItem>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    /**
     * Layout ids double as view types, so no separate constants are needed. The when has no else
     * branch, so a new GenieItem subtype needs a branch here and a matching case in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) =
        when (list[position]) {
            is GenieHeader -> R.layout.item_header
            is GenieIcon -> R.layout.item_genie
        }

    class HeaderViewHolder(
        private val binding: GenieHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GenieHeader) {
            with(binding) {
                setGenieHeader(item)
                // Applies the new header values right away rather than on the next frame, so a
                // recycled row never shows the previous item's values.
                executePendingBindings()
            }
        }
    }

    inner class IconViewHolder(
        private val binding: GenieIconBinding,
        private val itemListener: (genieIcon: GenieIcon) -> Unit
    ): RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once when the holder is created rather than on each bind; the tapped item is
            // found later by handleClick.
            itemView.setOnClickListener {
                handleClick()
            }
        }

        private fun handleClick() {
            // Reads the item at click time from the current position, so it follows list updates
            // after binding; a NO_POSITION click while the row is being removed is ignored.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val item = list[position]
            if (item is GenieIcon) {
                itemListener(item)
            }
        }

        fun bind(item: GenieIcon) {
            with(binding) {
                setGenieIcon(item)
                executePendingBindings()
                val iconUrl = item.iconImageURL
                // An empty or missing URL becomes null, which makes Glide show the fallback
                // drawable. Any other URL is wrapped with Accept and User-Agent headers that are
                // sent with the image request.
                val imageUri = if (iconUrl.isNullOrEmpty()) null
                    else {
                        val gurlHeaders = LazyHeaders.Builder().apply {
                            addHeader("Accept", "image/gif,image/webp")
                            addHeader("User-Agent", "android_8.7.0")
                        }
                        GlideUrl(iconUrl, gurlHeaders.build())
                    }
                val timeDrawable = R.drawable.icon_placeholder
                // The same placeholder drawable covers loading, a failed load and a null source,
                // so the icon slot never stays blank.
                Glide.with(icon)
                    .load(imageUri)
                    .centerCrop()
                    .placeholder(timeDrawable)
                    .error(timeDrawable)
                    .fallback(timeDrawable)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(icon)
            }
        }
    }
}
