/*
 * Renders visual product content. Items of type IMAGE_CONTENT or GIF_CONTENT become a
 * VisualProductViewHolder, which is bound with the shared margins. Every other type becomes a
 * spacer from SpacerViewHolder. setContentItems replaces the items and margins together and
 * refreshes all rows.
 */
package `in`.zennobex.android.hspdp.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.common.helper.SpacerViewHolder
import `in`.zennobex.android.common.model.Margins
import `in`.zennobex.android.hspdp.databinding.APlusContentItemBinding
import `in`.zennobex.android.hspdp.domain.model.productdetail.VisualProductItem
import `in`.zennobex.android.hspdp.ui.adapter.viewholders.VisualProductViewHolder

class VisualContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Shared by every content row; null until setContentItems supplies a value.
   */
  private var margins: Margins? = null
  private val contentItems = mutableListOf<VisualProductItem>()

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Spacer rows get no bind call; only content holders receive an item and margins.
    if (holder is VisualProductViewHolder) holder.bind(contentItems[position], margins)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // The view type from getItemViewType decides the holder, so a type of 0 yields a spacer.
    return if (viewType == CONTENT_IMAGE) {
      VisualProductViewHolder(
          APlusContentItemBinding.inflate(LayoutInflater.from(parent.context), parent)
      )
    } else SpacerViewHolder.create(parent)
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setContentItems(list: List<VisualProductItem>, margins: Margins?) {
    contentItems.clear()
    contentItems.addAll(list)
    this.margins = margins
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = contentItems.size

  /**
   * The type is compared as an exact string. A null type or something like VIDEO_CONTENT gives 0,
   * which makes a spacer row.
   */
  override fun getItemViewType(position: Int) =
      if (contentItems[position].type == "IMAGE_CONTENT" ||
          contentItems[position].type == "GIF_CONTENT"
      )
          CONTENT_IMAGE
      else 0

  companion object {
    /**
     * Only needs to differ from 0, the spacer view type.
     */
    private const val CONTENT_IMAGE = 1
  }
}
