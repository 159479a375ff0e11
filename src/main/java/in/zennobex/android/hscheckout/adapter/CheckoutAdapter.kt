/*
 * Renders a list of CheckoutModel rows in a RecyclerView, picking each row's layout and view
 * holder from the model's type field. Address, product and seller rows share one layout and
 * holder, which is also told the row's type and whether the row is last. Message, error and
 * payment rows each have their own. The single listener set through setListener goes to every bind
 * that takes one. updateItems swaps the list without telling RecyclerView, so the caller must
 * notify.
 */
package `in`.zennobex.android.hscheckout.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hscheckout.adapter.viewholder.CheckoutItemViewHolder
import `in`.zennobex.android.hscheckout.adapter.viewholder.ErrorMessageViewHolder
import `in`.zennobex.android.hscheckout.adapter.viewholder.MessageBarViewHolder
import `in`.zennobex.android.hscheckout.adapter.viewholder.PaymentViewHolder
import `in`.zennobex.android.hscheckout.data.model.CheckoutModel
import `in`.zennobex.android.hscheckout.databinding.ItemCheckoutBinding
import `in`.zennobex.android.hscheckout.databinding.OrderSummaryBindingBase
import `in`.zennobex.android.hscheckout.databinding.PaymentOptionsBinding
import `in`.zennobex.android.hscheckout.databinding.RootRelativeBinding
import `in`.zennobex.android.hscheckout.listener.OrderFlowListener
import `in`.zennobex.android.hscheckout.ui.PaymentListener

class CheckoutAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each element's type must be one of the companion constants, because getItemViewType returns
     * it unchanged to choose the holder.
     */
    var items: List<CheckoutModel> = arrayListOf()
    /**
     * This stays null until setListener runs; holders then receive null, and the callbacks in this
     * package skip reporting.
     */
    private var listener: OrderFlowListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MESSAGE_BAR -> {
                val binding = RootRelativeBinding.inflate(LayoutInflater.from(context), parent, false)
                MessageBarViewHolder(binding)
            }
            ADDRESS_ITEM, PRODUCT_ITEM, SELLER_ITEM -> {
                val binding = ItemCheckoutBinding.inflate(LayoutInflater.from(context), parent, false)
                CheckoutItemViewHolder(binding)
            }
            ERROR_MESSAGE_BAR -> {
                val binding = OrderSummaryBindingBase.inflate(LayoutInflater.from(context), parent, false)
                ErrorMessageViewHolder(binding)
            }
            PAY_OPTIONS -> {
                val binding = PaymentOptionsBinding.inflate(LayoutInflater.from(context), parent, false)
                PaymentViewHolder(binding)
            }
            else -> createViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is read again from items, and each branch checks the holder's class, so a
        // holder that does not match its row's type is left unbound.
        when (getItemViewType(position)) {
            MESSAGE_BAR -> {
                if (holder is MessageBarViewHolder) {
                    holder.bind(context, items[position], listener)
                }
            }
            ADDRESS_ITEM, PRODUCT_ITEM, SELLER_ITEM -> {
                if (holder is CheckoutItemViewHolder) {
                    // The last flag tells the holder whether this row is the final entry in
                    // items.
                    holder.bind(context, items[position], getItemViewType(position), position == items.lastIndex, listener)
                }
            }
            ERROR_MESSAGE_BAR -> {
                if (holder is ErrorMessageViewHolder) {
                    holder.bind(items[position])
                }
            }
            PAY_OPTIONS -> {
                if (holder is PaymentViewHolder) {
                    holder.bind(items[position], listener)
                }
            }
        }
    }

    /**
     * The field is typed OrderFlowListener, so a PaymentListener must be one for this assignment
     * to compile.
     */
    fun setListener(listener: PaymentListener) {
        this.listener = listener
    }

    /** Replaces the rows without notifying; the caller refreshes the changed range. */
    fun updateItems(list: List<CheckoutModel>) {
        items = list
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    /**
     * These are the row types stored in CheckoutModel.type. For example, a model with type 3 gets
     * an ItemCheckoutBinding row bound with viewType 3, and type 2 gets the error layout.
     */
    companion object {
        const val MESSAGE_BAR: Int = 0
        const val ADDRESS_ITEM: Int = 1
        const val ERROR_MESSAGE_BAR = 2
        const val PRODUCT_ITEM: Int = 3
        const val SELLER_ITEM: Int = 4
        const val PAY_OPTIONS: Int = 5
    }
}
