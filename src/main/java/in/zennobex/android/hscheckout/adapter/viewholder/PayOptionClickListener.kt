/*
 * A tap on the first option's container always selects the first option and clears the second. It
 * then reports the second option and redraws both through the view holder.
 */
package `in`.zennobex.android.hscheckout.adapter.viewholder

import android.view.View
import `in`.zennobex.android.hscheckout.data.model.PaymentModeMessage
import `in`.zennobex.android.hscheckout.listener.OrderFlowListener

class PayOptionClickListener(val firstItem: PaymentModeMessage?, val secondItem: PaymentModeMessage?, val viewHolder: PaymentViewHolder, val listener: OrderFlowListener?) : View.OnClickListener {

    override fun onClick(view: View?) {
        firstItem?.selected = true
        secondItem?.selected = false
        secondItem?.let { listener?.onPaymentResult(it) }
        viewHolder.updateSelection(firstItem, secondItem)
    }
}
