/*
 * Draws a two-choice payment row from a pair of PaymentModeMessage options, the first on the pol
 * views and the second on the cod views. bind clears old listeners, draws the stored selection and
 * applies the enabled state. It then attaches click and checked-change listeners, which change the
 * options' selected flags and call back into updateSelection. The option objects themselves
 * therefore hold the selection that the row's views share.
 */
package `in`.zennobex.android.hscheckout.adapter.viewholder

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.activity.MultiClickListener2
import `in`.zennobex.android.components.view.TextViewFonts
import `in`.zennobex.android.hscheckout.data.model.CheckoutModel
import `in`.zennobex.android.hscheckout.data.model.PaymentModeMessage
import `in`.zennobex.android.hscheckout.databinding.PaymentOptionsBinding
import `in`.zennobex.android.hscheckout.listener.OrderFlowListener

class PaymentViewHolder(private val binding: PaymentOptionsBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: CheckoutModel, listener: OrderFlowListener?) {
        // Data that is not a Pair, or a side that is not a PaymentModeMessage, leaves that option
        // null; updateSelection then skips that side, and its views keep whatever they showed
        // before.
        val paymentOptions = model.data as? Pair<*, *>
        val firstItem = paymentOptions?.first as? PaymentModeMessage
        val secondItem = paymentOptions?.second as? PaymentModeMessage
        // The buttons are drawn from the stored isSelected flags before this bind attaches its
        // listeners; a recycled holder's listeners from its previous row are removed first.
        binding.polButton.setOnCheckedChangeListener(null)
        binding.codButton.setOnCheckedChangeListener(null)
        updateSelection(firstItem, secondItem)

        // A disabled row is drawn at half opacity and its radio buttons and containers are
        // disabled, so a tap on the row changes nothing.
        binding.radioGroup.setAlpha(if (model.isEnabled) 1f else 0.5f)
        binding.polButton.setEnabled(model.isEnabled)
        binding.codButton.setEnabled(model.isEnabled)
        binding.polContainer.setEnabled(model.isEnabled)
        binding.codContainer.setEnabled(model.isEnabled)

        binding.polContainer.setOnClickListener(PayOptionClickListener(firstItem, secondItem, this, listener))
        binding.codContainer.setOnClickListener(MultiClickListener2(1, firstItem, secondItem, this, listener))
        binding.polButton.setOnCheckedChangeListener(PayOptionCheckListener(firstItem, secondItem, this, listener))
        binding.codButton.setOnCheckedChangeListener(PayOptionInverseCheckListener(firstItem, secondItem, this, listener))
    }

    /**
     * Each non-null option sets its button's label and checked state. When selected, it shows the
     * active message and color in regular font; otherwise it shows the inactive ones in semibold.
     * A null color falls back to black, and a color string that Color.parseColor cannot read
     * throws.
     */
    fun updateSelection(firstOption: PaymentModeMessage?, secondOption: PaymentModeMessage?) {
        firstOption?.run {
            binding.polButton.setText(this.label)
            // The listeners stay attached after bind, so flipping a button's checked state here
            // fires that button's listener. That listener sets the flags and calls this method
            // again, which repeats until no state changes.
            binding.polButton.isChecked = this.selected
            if (this.selected) {
                binding.polText.text = this.activeMessage
                binding.polText.setTextColor(this.activeColor?.let { Color.parseColor(it) } ?: Color.parseColor("#000000"))
                TextViewFonts.applyRegularFont(binding.polText)
            } else {
                binding.polText.text = this.inActiveMessage
                binding.polText.setTextColor(this.inActiveColor?.let { Color.parseColor(it) } ?: Color.parseColor("#000000"))
                TextViewFonts.applySemiboldFont(binding.polText)
            }
        }
        secondOption?.run {
            binding.codButton.setText(this.label)
            binding.codButton.isChecked = this.selected
            if (this.selected) {
                binding.codText.text = this.activeMessage
                binding.codText.setTextColor(this.activeColor?.let { Color.parseColor(it) } ?: Color.parseColor("#000000"))
                TextViewFonts.applyRegularFont(binding.codText)
            } else {
                binding.codText.text = this.inActiveMessage
                binding.codText.setTextColor(this.inActiveColor?.let { Color.parseColor(it) } ?: Color.parseColor("#000000"))
                TextViewFonts.applySemiboldFont(binding.codText)
            }
        }
    }
}
