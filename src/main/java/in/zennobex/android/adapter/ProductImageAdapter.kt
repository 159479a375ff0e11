/*
 * Keeps its own copy of the thumbnail URLs and a selected index; binding marks the row whose
 * position equals that index, and a tap reports the holder's current position to the callback
 * passed in.
 */
package `in`.zennobex.android.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hspdp.databinding.ProductImageItemBinding

/**
 * Thumbnail strip of the full-screen image viewer. A tap reports the thumbnail's position to
 * [itemSelectListener]; the shown page is marked selected through [setSelectedPosition].
 */
class ProductImageAdapter(
    private val itemSelectListener: (Int) -> Unit
) : RecyclerView.Adapter<ProductImageAdapter.ProductImageViewHolder>() {

    private val images = mutableListOf<String>()
    private var selectedPosition = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setImages(imageUrls: List<String>) {
        images.clear()
        images.addAll(imageUrls)
        notifyDataSetChanged()
    }

    /**
     * Both the old and the new row are redrawn so only one shows as selected: moving from 2 to 5
     * rebinds rows 2 and 5, and selecting the current index redraws it twice.
     */
    fun setSelectedPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductImageViewHolder {
        return ProductImageViewHolder(ProductImageItemBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun getItemCount() = images.size

    override fun onBindViewHolder(holder: ProductImageViewHolder, position: Int) {
        holder.binding.productImage.setImageResource(images[position])
        holder.binding.root.isSelected = position == selectedPosition
        holder.binding.root.setOnClickListener {
            // bindingAdapterPosition is read at tap time, so it follows any moves since the row
            // was bound.
            itemSelectListener(holder.bindingAdapterPosition)
        }
    }

    class ProductImageViewHolder(val binding: ProductImageItemBinding) : RecyclerView.ViewHolder(binding.root)
}
