/*
 * A single View.OnClickListener implementation serves three click sites. When caseId is 0 it
 * forwards to ProductListPageActivity.onViewClicked, and when it is 1 it moves a payment-mode
 * selection from one PaymentModeMessage to another. Any other caseId toggles a multi-select filter
 * item. The four untyped slots are cast separately in each branch, so the caller must fill them
 * with the types that branch expects, or the cast throws ClassCastException when the view is
 * clicked.
 */
package `in`.zennobex.android.activity

import android.view.View
import `in`.zennobex.android.hscheckout.adapter.viewholder.PaymentViewHolder
import `in`.zennobex.android.hscheckout.data.model.PaymentModeMessage
import `in`.zennobex.android.hscheckout.listener.OrderFlowListener
import `in`.zennobex.android.plpfilters.domain.model.Filter
import `in`.zennobex.android.plpfilters.domain.model.FilterMultiSelect
import `in`.zennobex.android.plpfilters.ui.adapters.MultiSelectFilterAdapter
import `in`.zennobex.android.plpfilters.ui.adapters.MultiSelectFilterAdapter.FilterItemViewHolder
import `in`.zennobex.android.plpfilters.ui.enums.FilterMode

// Shared click listener; caseId selects which handler runs with the captured values.
class MultiClickListener2(
    val caseId: Int,
    val payload: Any?,
    val holder: Any?,
    val target: Any?,
    val extra: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseId) {
            // Here payload is the activity, holder is the clicked anchor view, and target and
            // extra are the two strings, in that order.
            0 -> {
                val self    = payload as ProductListPageActivity
                val anchor  = holder   as android.view.View
                val label   = target   as String
                val eventNm = extra    as String
                ProductListPageActivity.onViewClicked(
                    self,
                    anchor,
                    label,
                    eventNm
                )
            }
            // Here payload is the previously selected mode and holder is the newly chosen one, and
            // either may be null. The old mode is cleared and reported before the new one is
            // marked, then the view holder redraws both.
            1 -> {
                val viewHolder = target as PaymentViewHolder
                val oldMode = payload as PaymentModeMessage?
                oldMode?.selected = false
                val listener = extra as OrderFlowListener?
                if (oldMode != null) {
                    // The listener hears only about the deselected mode, and only when one
                    // existed.
                    listener?.onPaymentResult(oldMode)
                }
                val newMode = holder as PaymentModeMessage?
                newMode?.selected = true
                viewHolder.updateSelection(oldMode, newMode)
            }
            else -> {
                // Any caseId other than 0 or 1 reaches this branch, so an unexpected id is handled
                // as a filter click.
                val subFilter  = payload as Filter
                val adapter    = holder  as MultiSelectFilterAdapter
                val viewHolder = target  as FilterItemViewHolder
                val filter     = extra   as FilterMultiSelect
                // The selection is flipped first so that the row rebind and the listener both see
                // the new state. For example, an unselected filter becomes selected,
                // notifyItemChanged rebinds that row, and the listener receives the now-selected
                // filter.
                subFilter.isSelected = !subFilter.isSelected
                val position = viewHolder.getBindingAdapterPosition()
                adapter.notifyItemChanged(position)
                val clickListener = adapter.plpMultiFilterClickListener
                // The mode passed is always CATEGORY, whatever filter was clicked.
                clickListener?.onMultiSelectChanged(FilterMode.CATEGORY, filter, subFilter, viewHolder.getBindingAdapterPosition())
            }
        }
    }
}
