/*
 * Renders one promotional offer in a RecyclerView row and wires its user interactions. The
 * constructor installs a touch listener that calls stopForUserAction on finger-down. bind fills
 * the views from a PromoData and attaches click handlers that go through the private companion
 * helpers. Copying puts the promo code on the clipboard, shows a toast and logs analytics, while
 * tapping the action sends its URI through EventHub and logs analytics. The keepCalloutSpace and
 * keepActionSpace flags let the caller reserve empty space when a promo lacks a callout or action.
 */
package `in`.zennobex.android.hspdp.ui.adapter.viewholders

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.common.helper.setTextColorHex
import `in`.zennobex.android.common.helper.setTextOrHide
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.util.setVisible
import `in`.zennobex.android.hspdp.StringResourceIds
import `in`.zennobex.android.hspdp.analytics.PdpAnalytics
import `in`.zennobex.android.hspdp.databinding.PromoItemBinding
import `in`.zennobex.android.hspdp.domain.model.promo.PromoData

@SuppressLint("ClickableViewAccessibility")
class PromoViewHolder(
    private val binding: PromoItemBinding,
    private val stopForUserAction: () -> Unit,
    private val pdpAnalytics: PdpAnalytics
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Returning false leaves the event unconsumed, so the row's normal touch handling
        // continues after the callback.
        itemView.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // Only ACTION_DOWN triggers the callback, so one gesture calls it once rather than
                // on every move or up event.
                stopForUser(this)
            }
            false
        }
    }

    companion object {
        private fun stopForUser(holder: PromoViewHolder) {
            holder.stopForUserAction()
        }

        /**
         * The item context must be a LifecycleOwner, because it is cast directly to get the
         * lifecycleScope. A null action or URI is sent as an empty string.
         */
        private fun openPromoAction(holder: PromoViewHolder, promo: PromoData) {
            EventHub.commonEvents.sendTileAction(
                (holder.itemView.context as LifecycleOwner).lifecycleScope,
                holder.itemView.context,
                promo.action?.uri.orEmpty(),
                "",
                holder.itemView.context.getString(StringResourceIds.pdp),
                null
            )
            holder.pdpAnalytics.trackCouponCodeClicked(promo.action?.text, promo.promoCode)
        }

        /**
         * A null or empty code returns early, so nothing is copied, no toast appears and no
         * analytics event is sent.
         */
        private fun copyPromoCode(promo: PromoData, holder: PromoViewHolder, view: View) {
            val promoCode = promo.promoCode
            if (promoCode.isNullOrEmpty()) {
                return
            }
            val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = ClipData.newPlainText("HsPromoCode", promoCode)
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(
                holder.itemView.context,
                holder.itemView.context.getString(StringResourceIds.coupon_code_copied),
                Toast.LENGTH_SHORT
            ).show()
            // The fixed label in place of the action text separates copies from action taps within
            // the same trackCouponCodeClicked event.
            holder.pdpAnalytics.trackCouponCodeClicked("Coupon Code Copied", promoCode)
        }
    }

    /**
     * Visibility is set explicitly in each branch because a recycled holder may still show views
     * from an earlier promo. Each listener set here replaces the previous one, so clicks use the
     * promo bound most recently.
     */
    fun bind(promo: PromoData, keepCalloutSpace: Boolean, keepActionSpace: Boolean) {
        binding.copy.setVisible(promo.features?.copyCoupon ?: false)
        binding.copy.setOnClickListener {
            copyPromoCode(promo, this, binding.copy)
        }
        val displayPromoCode = promo.features?.displayCoupon ?: false

        // The promo code and the icon are alternatives; when the code shows, the icon is hidden.
        if (displayPromoCode) {
            binding.iconView.visibility = View.GONE
            binding.promoCode.setTextOrHide(promo.promoCode)
            binding.promoCode.visibility = View.VISIBLE
        } else {
            binding.promoCode.visibility = View.GONE
            // Without displayCoupon, the icon shows only for a non-empty icon value; otherwise
            // neither the code nor an icon is visible.
            if (!promo.icon.isNullOrEmpty()) {
                binding.iconView.setImageResource(promo.icon)
                binding.iconView.visibility = View.VISIBLE
            } else {
                binding.iconView.visibility = View.GONE
            }
        }

        binding.header.setTextOrHide(promo.header)

        binding.description.setTextOrHide(promo.description)

        // Without a callout, INVISIBLE keeps the callout's layout space reserved while GONE
        // collapses it. The same rule applies to the action below.
        if (promo.callout != null) {
            binding.callOut.setTextColorHex(promo.callout.textColor)
            binding.callOut.text = promo.callout.text
            binding.callOut.visibility = View.VISIBLE
            if (!promo.callout.icon.isNullOrEmpty()) {
                binding.callOutIconView.setImageResource(promo.callout.icon)
                binding.callOutIconView.visibility = View.VISIBLE
            } else {
                binding.callOutIconView.visibility = View.GONE
            }
        } else {
            if (keepCalloutSpace) {
                binding.callOut.visibility = View.INVISIBLE
            } else {
                binding.callOut.visibility = View.GONE
            }
            binding.callOutIconView.visibility = View.GONE
        }

        if (promo.action != null) {
            binding.action.setTextColorHex(promo.action.textColor)
            binding.action.text = promo.action.text
            binding.action.setOnClickListener {
                openPromoAction(this, promo)
            }
            binding.action.visibility = View.VISIBLE
            if (promo.action.icon.isNullOrEmpty().not()) {
                binding.actionIconView.setImageResource(promo.action.icon)
                binding.actionIconView.visibility = View.VISIBLE
            } else {
                binding.actionIconView.visibility = View.GONE
            }
        } else {
            if (keepActionSpace) {
                binding.action.visibility = View.INVISIBLE
            } else {
                binding.action.visibility = View.GONE
            }
            binding.actionIconView.visibility = View.GONE
        }
    }
}
