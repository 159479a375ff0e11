/*
 * Lists pricing sections. Each row shows a section title above a nested RecyclerView, whose own
 * PayModeAdapter lists that section's PayAmount lines.
 */
package `in`.zennobex.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.api.response.OrderPricingData
import androidx.databinding.DataBindingUtil
import `in`.zennobex.android.R
import `in`.zennobex.android.databinding.ReturnRefundCreditHeaderItemBindingBase

class PricingBreakupAdapter(private val orderPricingData: List<OrderPricingData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is a single view type, so every position gets the header layout.
        return PricingHeaderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.return_refund_credit_header_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pricingHeaderViewHolder = holder as PricingHeaderViewHolder
        pricingHeaderViewHolder.binding.label.text = orderPricingData[position].title
        // A fresh PayModeAdapter is built on every bind, and the !! means a section with null
        // pricing throws here.
        pricingHeaderViewHolder.binding.recyclerView.adapter = PayModeAdapter(orderPricingData[position].pricing!!)
    }

    override fun getItemCount() = orderPricingData.size

    inner class PricingHeaderViewHolder(val binding: ReturnRefundCreditHeaderItemBindingBase) : RecyclerView.ViewHolder(binding.root)
}
