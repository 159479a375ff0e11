/*
 * When the first payment button's checked state changes, marks the first option selected to match
 * and the second the opposite. It then reports the second option to the listener whatever the new
 * state is, and redraws both through the view holder.
 */
package `in`.zennobex.android.hscheckout.adapter.viewholder

import android.widget.CompoundButton
import `in`.zennobex.android.hscheckout.data.model.PaymentModeMessage
import `in`.zennobex.android.hscheckout.listener.OrderFlowListener

class PayOptionCheckListener(val firstItem: PaymentModeMessage?, val secondItem: PaymentModeMessage?, val viewHolder: PaymentViewHolder, val listener: OrderFlowListener?) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        firstItem?.selected = isChecked
        secondItem?.selected = isChecked.not()
        secondItem?.let { listener?.onPaymentResult(it) }
        viewHolder.updateSelection(firstItem, secondItem)
    }
}
