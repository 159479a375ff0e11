/*
 * Binds a message row by building a MessageBar2 inside the row's root view from the model's
 * MessageBar. The bar's message callbacks are routed to the order-flow listener as errors.
 */
package `in`.zennobex.android.hscheckout.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.components.messagebar.MessageBar2
import `in`.zennobex.android.components.messagebar.MessageBarListener
import `in`.zennobex.android.components.util.AppUtils
import `in`.zennobex.android.hscheckout.data.model.CheckoutModel
import `in`.zennobex.android.hscheckout.data.model.MessageBar
import `in`.zennobex.android.hscheckout.databinding.RootRelativeBinding
import `in`.zennobex.android.hscheckout.listener.OrderFlowListener

class MessageBarViewHolder(private val messageBarBinding: RootRelativeBinding) : RecyclerView.ViewHolder(messageBarBinding.root) {

    fun bind(context: Context, model: CheckoutModel, listener: OrderFlowListener?) {
        // Unlike the error row, this cast is unchecked and throws ClassCastException when data is
        // not a MessageBar.
        with(model.data as MessageBar) {
            val messageBar = MessageBar2(context)
            messageBar.inflateInto(messageBarBinding.root, AppUtils.dpToPx(16F, context), AppUtils.dpToPx(8F, context), AppUtils.dpToPx(16F, context), 0)
            messageBar.bindMessage(toBaseResponse())
            messageBar.setListener(MessageBarCallback(listener))
            messageBarBinding.root.visibility = View.VISIBLE
        }
    }

    /**
     * Forwards each message text, which may be null, to onError; with no listener the message is
     * dropped.
     */
    class MessageBarCallback(private val listener: OrderFlowListener?) : MessageBarListener {
        override fun onMessage(message: String?) {
            listener?.onError(message)
        }
    }
}
