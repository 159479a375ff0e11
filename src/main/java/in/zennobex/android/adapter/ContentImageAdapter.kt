/*
 * Shows a list of content items, giving image and GIF entries a data-bound image row and every
 * other type a homepage view holder. getItemViewType maps each item's type string to a view type,
 * and onCreateViewHolder builds the matching holder. onBindViewHolder fills only image rows and
 * leaves other rows as the factory created them.
 */
package `in`.zennobex.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.api.model.AContentItem
import `in`.zennobex.android.core.util.ViewUtils
import androidx.databinding.DataBindingUtil
import `in`.zennobex.android.databinding.PlpContentBinding
import `in`.zennobex.android.viewholders.homepage.HomepageViewHolderFactory
import java.util.ArrayList

class ContentImageAdapter(
    private val innerMargin: Int,
    private val contentItems: List<AContentItem> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentImageViewHolder) {
            val imageView = holder.binding.productImage
            // innerMargin is in dp and converted to px for the bottom gap.
            val params: ViewGroup.MarginLayoutParams = ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The margin parameters are rebuilt on each bind, so a recycled row always gets the
            // current bottom gap.
            params.bottomMargin = ViewUtils.convertDpToPx(innerMargin)
            imageView.setLayoutParams(params)
            imageView.setPlaceHolder(ContextCompat.getDrawable(holder.itemView.context, R.drawable.box))
            // position indexes contentItems directly, so adapter positions and list entries match
            // one to one.
            imageView.setImageResource(contentItems[position].url)
        }
    }

    override fun getItemCount(): Int {
        return contentItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any other type string, including a different letter case of these two, maps to view type
        // 0 and goes to the homepage factory.
        return if (contentItems[position].type == "IMAGE_CONTENT" || contentItems[position].type == "GIF_CONTENT") CONTENT_IMAGE else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CONTENT_IMAGE) {
            ContentImageViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_plp_content,
                    null,
                    false
                )
            )
        } else HomepageViewHolderFactory.create(parent)
    }

    /**
     * Keeps the binding so onBindViewHolder can reach productImage directly.
     */
    inner class ContentImageViewHolder(val binding: PlpContentBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Only this value is checked in onCreateViewHolder, and 0 is the fallback type.
         */
        private const val CONTENT_IMAGE = 1
    }
}
