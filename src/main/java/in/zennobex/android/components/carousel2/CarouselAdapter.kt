/*
 * Feeds carousel items into a RecyclerView, using a product layout for items that carry a product
 * and a plain image layout for the rest. setItems copies the items into carouselItems and records
 * the unpadded count in realSize; with infinite scroll it also adds a copy of the last item in
 * front and a copy of the first item at the end. At bind time each adapter position is mapped back
 * to a data position and passed to the holder, together with first and last flags.
 */
package `in`.zennobex.android.components.carousel2

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.common.model.carousel.CarouselItem
import `in`.zennobex.android.components.databinding.CarouselImageBinding
import `in`.zennobex.android.components.databinding.CarouselItemBinding

/**
 * Only the fact that these two ids differ matters: getItemViewType returns them and
 * onCreateViewHolder switches on them.
 */
private const val VIEW_TYPE_CAROUSEL = 1181994
private const val VIEW_TYPE_PID = 881996

internal class CarouselAdapter(
    private val configuration: CarouselConfiguration,
    private val onImageLoaded: (Boolean, Drawable, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Item count from the last non-empty setItems call, without the two padding copies;
     * toDataPosition maps adapter position 0 to realSize - 1.
     */
    var realSize = 0
        private set

    private val carouselItems = mutableListOf<CarouselItem>()
    var onItemClick: ((Int, CarouselItem) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val realPosition = toDataPosition(position)
        val carouselItem = carouselItems[position]

        holder.itemView.setOnClickListener {
            // The click reports the adapter position, not realPosition.
            onItemClick?.invoke(position, carouselItem)
        }

        // With infinite scroll, position 0 holds the padding copy, so the first real item sits at
        // position 1.
        val isFirst = if (configuration.infiniteScroll) position == 1 else position == 0
        val isLast = isLastVisualPosition(position)

        when(holder) {
            is ImageViewHolder -> holder.bind(carouselItem, realPosition, isFirst, isLast)
            is CarouselViewHolder -> holder.bind(carouselItem, realPosition, isFirst, isLast)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == VIEW_TYPE_PID){

            val materialBinding = CarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            CarouselViewHolder(materialBinding, onImageLoaded, configuration)
        }else {
            val binding = CarouselImageBinding.inflate(LayoutInflater.from(parent.context), parent)
            ImageViewHolder(binding, onImageLoaded, configuration)
        }
    }

    // With infinite scroll the first and last entries are copies of the last and first items
    fun toDataPosition(position: Int): Int {
        return if (!configuration.infiniteScroll) {
            position
        } else {
            // With 3 items the padded list has 5 entries: position 0 maps to 2, position 4 maps to
            // 0 and position 2 maps to 1.
            when (position) {
                0 -> realSize - 1
                carouselItems.size - 1 -> 0
                else -> position - 1
            }
        }
    }

    /**
     * With infinite scroll the trailing copy is at size - 1, so the last real item is at size - 2,
     * for example position 3 when there are 3 items.
     */
    fun isLastVisualPosition(position: Int) =
        if (configuration.infiniteScroll) position == carouselItems.size - 2
        else position == carouselItems.size - 1

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newImages: List<CarouselItem>) {

        // An empty list is ignored, so the previous items stay shown.
        if (newImages.isEmpty()) return

        with(carouselItems) {
            clear()
            this@CarouselAdapter.realSize = newImages.size
            if (configuration.infiniteScroll) {
                add(newImages.last())
                addAll(newImages)
                add(newImages.first())
            } else {
                newImages.forEach(::add)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = carouselItems.size

    override fun getItemViewType(position: Int): Int {
        return if (carouselItems[position].product != null){
            VIEW_TYPE_PID
        }else {
            VIEW_TYPE_CAROUSEL
        }
    }
}
