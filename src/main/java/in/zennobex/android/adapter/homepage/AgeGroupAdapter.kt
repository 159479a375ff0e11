/*
 * Shows AgeGroup items in a RecyclerView on top of HeaderFooterAdapter, which gets the first
 * chance to create each holder and whose items list backs the bound rows. Item rows are inflated
 * from item_age_group through data binding and wrapped in an AgeGroupViewHolder. Each holder gets
 * the click listener the adapter holds at the moment the holder is created. clearClickListener
 * drops only the adapter's own reference, so holders that already exist keep the listener they
 * were given.
 */
package `in`.zennobex.android.adapter.homepage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.common.util.HeaderFooterAdapter
import `in`.zennobex.android.databinding.AgeGroupBinding
import `in`.zennobex.android.listener.homepage.AgeGroupClickListener
import `in`.zennobex.android.model.AgeGroup
import `in`.zennobex.android.viewholders.homepage.AgeGroupViewHolder

class AgeGroupAdapter(
    context: Context,
    ageGroupClickListener: AgeGroupClickListener
) : HeaderFooterAdapter<AgeGroup>(context) {

    private var ageGroupClickListener: AgeGroupClickListener? = ageGroupClickListener

    /**
     * Any non-null holder from the base class is returned unchanged; only when it returns null is
     * an age-group item holder built here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder = super.onCreateViewHolder(parent, viewType)
        if (viewHolder == null) {
            viewHolder = AgeGroupViewHolder(
                DataBindingUtil.inflate<AgeGroupBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_age_group,
                    parent,
                    false
                )!!,
                ageGroupClickListener
            )
        }
        return viewHolder
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Cancels any animation left on the row's view once the row leaves the window.
        holder.itemView.clearAnimation()
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val ageGroupModels = items
        if (!isFooterPosition(position) && !isHeaderPosition(position)) {
            // Binding is skipped for a null list, for a holder of another type, and for a position
            // at or past the end of the list. The position indexes items directly.
            if (ageGroupModels == null || !(holder is AgeGroupViewHolder) || position >= ageGroupModels.size) {
                return
            }
            holder.bind(ageGroupModels[position])
        }
    }

    fun clearClickListener() {
        ageGroupClickListener = null
    }
}
