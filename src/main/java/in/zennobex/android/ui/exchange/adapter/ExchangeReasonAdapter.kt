/*
 * Renders the exchange reason screen as one RecyclerView list: a product image labelled with the
 * quantity, a header title and selectable reason rows, chosen by each ExchangeReasonListItem's
 * type. Tapping a reason reports its position to the ItemIndexListener; selection itself lives in
 * each ExchangeReason's isSelected. A selected reason with showInputBox shows a feedback field,
 * refilled from writtenReasonText, and whatever is typed there is copied into reasonFeedbackText
 * for the owner to read. setList and setQuantity only store values, so changes appear after the
 * affected rows are rebound.
 */
package `in`.zennobex.android.ui.exchange.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.databinding.ExchangeItemsQuantityHeaderBinding
import `in`.zennobex.android.databinding.ExchangeReasonItemBinding
import `in`.zennobex.android.databinding.ImageLayoutBinding
import `in`.zennobex.android.domain.model.exchange.ExchangeReason
import `in`.zennobex.android.ui.exchange.listeners.ItemIndexListener
import `in`.zennobex.android.ui.exchange.model.ExchangeReasonListItem

class ExchangeReasonAdapter(
        private val context: Context,
        private val exchangeReasonClickListener: ItemIndexListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mList: MutableList<ExchangeReasonListItem> = mutableListOf()
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Read only when the image row binds; for example, quantity 2 shows "Qty 2".
     */
    internal var quantity: Int = 0
    /**
     * One value shared by all reason rows, null until the first edit. It holds the full text of
     * whichever feedback field changed last and is not copied back into
     * ExchangeReason.writtenReasonText.
     */
    var reasonFeedbackText: String? = null

    /**
     * Type codes are 1 image, 2 header and 4 reason; any other code, 0 and 3 included, gets the
     * reason layout but no binding.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val imageBinding = ImageLayoutBinding.inflate(inflater, viewGroup)
                ImageViewHolder(imageBinding)
            }
            2 -> {
                val headerBinding = ExchangeItemsQuantityHeaderBinding.inflate(inflater, viewGroup, false)
                HeaderViewHolder(headerBinding)
            }
            4 -> {
                val reasonBinding = ExchangeReasonItemBinding.inflate(inflater, viewGroup, false)
                ReasonViewHolder(reasonBinding)
            }
            else -> {
                val reasonBinding = ExchangeReasonItemBinding.inflate(inflater, viewGroup, false)
                ReasonViewHolder(reasonBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // The payload is read once here and cast inside each branch; in the image and header
        // branches the String cast is unchecked and throws for any other type.
        val payloadObj = mList[position].value

        when (viewType) {
            1 -> {
                if (holder is ImageViewHolder) {
                    val resource: String = payloadObj as String
                    holder.imageBinding.quantityText.text = "Qty $quantity"
                    holder.imageBinding.quantityView.visibility = View.VISIBLE
                    holder.imageBinding.productImage.background = ContextCompat.getDrawable(context, R.drawable.order_listing_item_border_without_status)
                    holder.imageBinding.productImage.setImageResource(resource)
                }
            }
            2 -> {
                if (holder is HeaderViewHolder) {
                    val title: String = payloadObj as String
                    holder.headerBinding.title.text = title

                }
            }
            4 -> {
                if (holder is ReasonViewHolder && payloadObj is ExchangeReason) {
                    val reason = payloadObj
                    holder.reasonBinding.reason.text = reason.name

                    if (position == mList.size - 1) {
                        holder.reasonBinding.divider.visibility = View.GONE
                    } else holder.reasonBinding.divider.visibility = View.VISIBLE

                    if (reason.isSelected) {
                        // Focus is requested on every bind of a selected row with an input box, so
                        // each rebind moves focus back to this field.
                        if (reason.showInputBox) {
                            holder.reasonBinding.feedback.visibility = View.VISIBLE
                            holder.reasonBinding.feedback.isFocusableInTouchMode = true
                            holder.reasonBinding.feedback.requestFocus()

                            val text = reason.writtenReasonText
                            // With no saved text, setText is skipped and the field keeps whatever
                            // text the holder already had.
                            if (text != null) {
                                holder.reasonBinding.feedback.setText(text)
                                // This puts the cursor after the restored text; for "Too small"
                                // the selection is 9.
                                holder.reasonBinding.feedback.setSelection(text.length)
                            }
                        } else {
                            holder.reasonBinding.feedback.visibility = View.GONE
                        }
                        holder.reasonBinding.radioButton.setImageResource(R.drawable.ic_radio_active)
                    } else {
                        holder.reasonBinding.radioButton.setImageResource(R.drawable.ic_radio_default)
                        holder.reasonBinding.feedback.visibility = View.GONE
                    }
                    // The bind-time position is captured, and it counts the image and header rows
                    // that come before the reasons.
                    holder.reasonBinding.card.setOnClickListener { exchangeReasonClickListener?.onItemIndexChanged(position) }

                    // Each bind adds another watcher to the same field without removing earlier
                    // ones. All of them write the same property with the same text, so the stored
                    // value does not depend on how many are attached.
                    holder.reasonBinding.feedback.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                            // DO NOTHING
                        }

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            // The whole current text is stored, not just the changed part, so the
                            // property always matches the field's full contents.
                            reasonFeedbackText = s.toString()
                        }

                        override fun afterTextChanged(s: Editable) {
                            // DO NOTHING
                        }
                    })
                }
            }
        }
    }

    fun setList(mList: MutableList<ExchangeReasonListItem>) {
        this.mList = mList
    }

    fun setQuantity(quantity: Int) {
        this.quantity = quantity
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemViewType(position: Int): Int {
        return mList[position].type
    }

    inner class ImageViewHolder(val imageBinding: ImageLayoutBinding) : RecyclerView.ViewHolder(imageBinding.root) {
        init {
            imageBinding.productImage.setRoundedCorners(4)
        }
    }

    inner class HeaderViewHolder(val headerBinding: ExchangeItemsQuantityHeaderBinding) : RecyclerView.ViewHolder(headerBinding.root)

    inner class ReasonViewHolder(val reasonBinding: ExchangeReasonItemBinding) : RecyclerView.ViewHolder(reasonBinding.root)
}
