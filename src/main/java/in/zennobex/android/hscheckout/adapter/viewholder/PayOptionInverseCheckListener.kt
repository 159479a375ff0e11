/*
 * Mirrors PayOptionCheckListener for the second button: the second option takes its checked state
 * and the first takes the opposite. The first option is reported to the listener, and both are
 * redrawn.
 */
package `in`.zennobex.android.hscheckout.adapter.viewholder

import android.widget.CompoundButton
import `in`.zennobex.android.hscheckout.data.model.PaymentModeMessage
import `in`.zennobex.android.hscheckout.listener.OrderFlowListener

class PayOptionInverseCheckListener(val firstItem: PaymentModeMessage?, val secondItem: PaymentModeMessage?, val viewHolder: PaymentViewHolder, val listener: OrderFlowListener?) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        firstItem?.selected = isChecked.not()
        firstItem?.let { listener?.onPaymentResult(it) }
        secondItem?.selected = isChecked
        viewHolder.updateSelection(firstItem, secondItem)
    }
}
