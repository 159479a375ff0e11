/*
 * Shows a fixed list of PayAmount entries, one row per entry, with the price type in the primary
 * text and the value in the secondary text. The list is never changed here, so showing new data
 * means building a new adapter, which is what PricingBreakupAdapter does on every bind.
 */
package `in`.zennobex.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import `in`.zennobex.android.R
import `in`.zennobex.android.databinding.TextPairBinding
import `in`.zennobex.android.hscheckout.data.model.PayAmount

class PayModeAdapter(
        private val payModes: List<PayAmount>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflated layout must produce a TextPairBinding, because that is the type the
        // holder's constructor takes.
        return PayModeViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.return_refund_credit_breakup_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val payModeViewHolder = holder as PayModeViewHolder
        payModeViewHolder.binding.primaryText.text = payModes[position].priceType
        payModeViewHolder.binding.secondaryText.text = payModes[position].value

    }

    override fun getItemCount() = payModes.size

    inner class PayModeViewHolder(val binding: TextPairBinding) : RecyclerView.ViewHolder(binding.root)
}
