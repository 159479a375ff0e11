/*
 * Renders a ListItemMessageBar row by creating a MessageBar2 inside the layout's rootLayout and
 * passing it the message type, text and action link. A row with an action link also gets a click
 * listener on rootLayout. rootLayout is shown only after all of these steps.
 */
package `in`.zennobex.android.hsplp.ui.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.adapter.OrderItemClickListener
import `in`.zennobex.android.components.messagebar.MessageBar2
import `in`.zennobex.android.core.util.dp
import `in`.zennobex.android.core.util.show
import `in`.zennobex.android.hsplp.databinding.MessageBarLayoutBinding
import `in`.zennobex.android.hsplp.domain.model.main.ListItemMessageBar

class MessageBarViewHolder(
    private val binding: MessageBarLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindMessageBar(messageBar: ListItemMessageBar?) {
        // If the item or its data is null, the method returns before show(), so rootLayout is not
        // shown by this bind.
        messageBar ?: return

        val data = messageBar.data ?: return

        // A new component is built and inflated into rootLayout on every bind, including each
        // rebind of a recycled holder.
        val messageBarComponent = MessageBar2(itemView.context)

        messageBarComponent.inflateInto(
            binding.rootLayout,
            20.dp,
            16.dp,
            20.dp,
            16.dp
        )

        messageBarComponent.bindTypedMessage(
            data.messageType,
            data.message,
            data.actionLink
        )

        // When actionLink is null no listener is set, so a listener set by an earlier bind of this
        // holder stays on rootLayout.
        data.actionLink?.let {
            binding.rootLayout.setOnClickListener(
                OrderItemClickListener(
                    this,
                    it,
                    messageBar,
                    2
                )
            )
        }

        binding.rootLayout.show()
    }
}
