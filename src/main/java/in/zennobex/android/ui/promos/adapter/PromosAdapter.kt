/*
 * Binds promo responses into cards through ListAdapter, where DiffUtil matches items by id and
 * compares their contents by equality. A card counts as applied when its own isApplied is set or
 * when it sits at the adapter's appliedPosition. That one test sets both the button text and the
 * applied flag sent on a tap. The three listeners are optional, and any left unset is skipped.
 * updateItemAt and resetItemState change the item object in place and then refresh only that row.
 */
package `in`.zennobex.android.ui.promos.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.domain.response.promos.PromoItemResponse

/**
 * Promo cards of the offers screen (layout promo_item): code, header, description and the card's
 * action. Tapping a card applies it, or removes it when it is the applied one; the action text
 * opens the promo's products.
 */
class PromosAdapter(private val context: Context, private val productId: Int?) :
    ListAdapter<PromoItemResponse, PromosAdapter.PromoViewHolder>(PromoDiff()) {

    /** The tapped card: its code and list position. */
    class PromoClick(val promoCode: String, val position: Int)

    /**
     * Receives the card view, the tapped code and position, and whether the card counted as
     * applied at tap time.
     */
    private var promoClickListener: ((View, PromoClick, Boolean) -> Unit)? = null
    private var viewAllClickListener: ((View, PromoItemResponse, String?) -> Unit)? = null
    /**
     * Called from updateItemAt with the position and the item that was just un-applied.
     */
    private var promoRemoveListener: ((Int, PromoItemResponse) -> Unit)? = null
    /**
     * Null matches no position; updateItemAt clears it only when it points at the card being
     * un-applied.
     */
    private var appliedPosition: Int? = null

    fun setOnPromoClickListener(listener: (View, PromoClick, Boolean) -> Unit) {
        promoClickListener = listener
    }

    fun setOnViewAllClickListener(listener: (View, PromoItemResponse, String?) -> Unit) {
        viewAllClickListener = listener
    }

    fun setOnPromoRemoveListener(listener: (Int, PromoItemResponse) -> Unit) {
        promoRemoveListener = listener
    }

    /** Marks the card at the position as the applied one; null leaves no card marked. */
    fun setAppliedPosition(position: Int?) {
        appliedPosition = position
        // Refreshes the whole list, because both the previously applied card and the newly applied
        // one change text.
        notifyDataSetChanged()
    }

    /** The card at the position is no longer applied; it is also taken off the cart's promos. */
    fun updateItemAt(position: Int?) {
        // A null or out-of-range position returns with no change; for example, updateItemAt(5) on
        // a three-card list does nothing.
        val item = position?.let { currentList.getOrNull(it) } ?: return
        item.clearApplied()
        // The applied state is cleared before the remove listener runs, so the listener sees the
        // card already un-applied.
        if (appliedPosition == position) appliedPosition = null
        promoRemoveListener?.invoke(position, item)
        notifyItemChanged(position)
    }

    /** Ends the loading state of the card at the position, for example after a failed call. */
    fun resetItemState(position: Int?) {
        val item = position?.let { currentList.getOrNull(it) } ?: return
        // Changes only the item; the row is redrawn by the notify that follows.
        item.markDismissed()
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder =
        PromoViewHolder(LayoutInflater.from(context).inflate(R.layout.promo_item, parent, false))

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        val promo = getItem(position)
        // Example: with appliedPosition 2, card 2 shows REMOVE even when its own isApplied is
        // false.
        val applied = promo.isApplied || appliedPosition == position
        holder.header.text = promo.header
        holder.description.text = promo.description
        holder.promoCode.text = promo.promoCode
        holder.callOut.text = promo.promoOfferText
        // A null or empty offer text hides the view, so no blank gap is left.
        holder.callOut.visibility = if (promo.promoOfferText.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.action.text = promo.actionText
        holder.action.visibility = if (promo.actionText.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.action.setOnClickListener { viewAllClickListener?.invoke(it, promo, promo.actionURI) }
        holder.copy.text = if (applied) "REMOVE" else "APPLY"
        // Non-applicable cards are drawn at half opacity, and onPromoClicked ignores their taps.
        holder.itemView.alpha = if (promo.isApplicable) 1f else 0.5f
        holder.itemView.setOnClickListener(PromoClickListener(holder, this, promo))
    }

    class PromoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val header: TextView = view.findViewById(R.id.header)
        val description: TextView = view.findViewById(R.id.description)
        val promoCode: TextView = view.findViewById(R.id.promoCode)
        val callOut: TextView = view.findViewById(R.id.callOut)
        val action: TextView = view.findViewById(R.id.action)
        val copy: TextView = view.findViewById(R.id.copy)

        companion object {
            /** A tap on an applicable card reports its code, position and whether it was applied. */
            @JvmStatic
            fun onPromoClicked(holder: PromoViewHolder, adapter: PromosAdapter, promo: PromoItemResponse) {
                if (!promo.isApplicable) return
                // The position is read at tap time, not bind time, so it reflects moves made after
                // binding.
                val position = holder.bindingAdapterPosition
                val applied = promo.isApplied || adapter.appliedPosition == position
                adapter.promoClickListener?.invoke(holder.itemView, PromoClick(promo.promoCode, position), applied)
            }
        }
    }

    class PromoDiff : DiffUtil.ItemCallback<PromoItemResponse>() {
        override fun areItemsTheSame(oldItem: PromoItemResponse, newItem: PromoItemResponse): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: PromoItemResponse, newItem: PromoItemResponse): Boolean =
            oldItem == newItem
    }
}
