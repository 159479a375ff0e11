/*
 * Lists pricing rows, each inflated from cart_price_item and bound to one PricingData.
 * setPricingList swaps the whole list and redraws every row. A tap on a row's tooltip view goes to
 * an AgeGroupClickAction with event id 3, this adapter as parent and that row's data.
 */
package `in`.zennobex.android.hscart.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.adapter.AgeGroupClickAction
import `in`.zennobex.android.hscart.LayoutResources
import `in`.zennobex.android.hscart.databinding.CartPriceItemBinding
import `in`.zennobex.android.hscheckout.data.model.PricingData
import `in`.zennobex.android.hscheckout.data.model.PricingToolTip

class PricingAdapter(
    val toolTipListener: (PricingToolTip) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so nothing shows until setPricingList is called.
     */
    private var pricingList: List<PricingData> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = DataBindingUtil.inflate<CartPriceItemBinding>(
            layoutInflater,
            LayoutResources.cart_price_item,
            parent,
            false
        )

        return PriceViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPricingList(pricingList: List<PricingData>) {
        this.pricingList = pricingList
        // No diff is computed, so every visible row is rebound even when unchanged.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PriceViewHolder).bind(pricingList[position])
    }

    override fun getItemCount(): Int = pricingList.size

    inner class PriceViewHolder(
        private val binding: CartPriceItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(pricingData: PricingData) {
            // The click listener is replaced on every bind, so a recycled holder reports its
            // current row's data rather than a previous one.
            binding.toolTipView.setOnClickListener(
                AgeGroupClickAction(
                    eventId = 3,
                    parent = this@PricingAdapter,
                    any = pricingData
                )
            )
            binding.setSummary(pricingData)
            // Applies the new summary at once instead of on the next frame, so a recycled row does
            // not briefly show old values.
            binding.executePendingBindings()
        }
    }
}
