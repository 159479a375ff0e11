/*
 * Binds one checkout row, picking the layout by viewType: 1 is an address row, 3 is a credits
 * checkbox row and 4 is a payment method row. Any other type only gets its divider set. Each
 * branch reads model.data through a safe cast, so data of the wrong type gives null fields rather
 * than an exception. Taps go to the optional OrderFlowListener: onCancel for the address row,
 * onLoadingChanged for credits and onPageSelected for payment.
 */
package `in`.zennobex.android.hscheckout.adapter.viewholder

import android.content.Context
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.core.util.DebouncedClickListener
import `in`.zennobex.android.core.util.gone
import `in`.zennobex.android.core.util.onSingleClick
import `in`.zennobex.android.core.util.visible
import `in`.zennobex.android.hscheckout.R
import `in`.zennobex.android.hscheckout.data.model.Address2
import `in`.zennobex.android.hscheckout.data.model.CheckoutModel
import `in`.zennobex.android.hscheckout.data.model.PaymentDetails
import `in`.zennobex.android.hscheckout.data.model.UserCredits
import `in`.zennobex.android.hscheckout.databinding.ItemCheckoutBinding
import `in`.zennobex.android.hscheckout.listener.OrderFlowListener

class CheckoutItemViewHolder(private val binding: ItemCheckoutBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        context: Context,
        model: CheckoutModel,
        viewType: Int,
        showDivider: Boolean,
        listener: OrderFlowListener?
    ) {
        // The label text is set only for types 3 and 4, so the address row keeps whatever label
        // the layout supplies.
        when (viewType) {
            1 -> {
                // Null data means the address is still loading, so the row shows muted text and a
                // spinner instead of the arrow.
                model.data?.let {
                    val address = (it as? Address2)
                    var name = address?.name
                    // Only the first word of the name is shown
                    if (!name.isNullOrEmpty()) {
                        // The name is split on single spaces, so "first second" becomes "first".
                        if (name.contains(" "))
                            name = name.split(" ")[0]
                    } else {
                        name = ""
                    }
                    val landmark =
                        if (address?.landMark.isNullOrEmpty()) "" else address?.landMark
                    var zipCode = address?.zipCode
                    if (zipCode.isNullOrEmpty()) {
                        zipCode = ""
                    } else {
                        // Insert a space after the first three digits
                        val repZipCode = zipCode.replaceRange(3, 3, " ")
                        zipCode = repZipCode
                    }
                    // A missing streetAddress, state or city is passed to the placeholder as null.
                    // Only name, landmark and zipCode are turned into empty strings.
                    binding.tvAddress.text = context.getString(
                        R.string.address_text_placeholder,
                        name,
                        address?.streetAddress,
                        landmark,
                        address?.state,
                        address?.city,
                        zipCode
                    )
                    // Context.getColor(int) needs API 23, so older devices read the color through
                    // ContextCompat.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        binding.tvAddress.setTextColor(context.getColor(R.color.black_80))
                    else
                        binding.tvAddress.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black_80
                            )
                        )
                    binding.ivNext.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                } ?: run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        binding.tvAddress.setTextColor(context.getColor(R.color.black_36))
                    else binding.tvAddress.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black_36
                        )
                    )
                    binding.ivNext.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }
                // The click listener is attached even while the row is loading. A 1000 ms interval
                // is passed to DebouncedClickListener.
                binding.root.setOnClickListener(DebouncedClickListener(1000L) {
                    listener?.onCancel()
                })
            }
            3 -> {
                val userCredits = (model.data as? UserCredits)
                binding.tvLabel.text = context.getString(R.string.credits)
                binding.tvAddress.text = userCredits?.displayText
                binding.progressBar.visibility = View.GONE
                binding.ivNext.visibility = View.VISIBLE
                // Missing credits data counts as inactive, so the box shows unselected.
                if (userCredits?.active == true)
                    binding.ivNext.setImageResource(R.drawable.checkbox_selected)
                else binding.ivNext.setImageResource(R.drawable.checkbox_unselected)
                binding.root.onSingleClick {
                    // The listener gets the current active state, or false when there is no data.
                    // The row does not flip its own checkbox.
                    listener?.onLoadingChanged(userCredits?.active ?: false)
                }
            }
            4 -> {
                val payment = (model.data as? PaymentDetails)
                binding.tvLabel.text = context.getString(R.string.pay_by)
                binding.tvAddress.text = payment?.paymentLabel
                binding.progressBar.visibility = View.GONE
                // A payment row that is missing or disabled is drawn at half opacity. INVISIBLE
                // keeps the arrow's space, so the label does not shift.
                if (payment?.isEnabled == true) {
                    binding.root.alpha = 1f
                    // The loading flag is only checked for an enabled payment method.
                    if (model.loading) {
                        binding.ivNext.visibility = View.GONE
                        binding.progressBar.visibility = View.VISIBLE
                    } else {
                        binding.ivNext.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                    }
                } else {
                    binding.root.alpha = 0.5f
                    binding.ivNext.visibility = View.INVISIBLE
                    binding.progressBar.visibility = View.GONE
                }
                binding.root.onSingleClick {
                    if (payment?.isEnabled == true) {
                        // bindingAdapterPosition is read when the tap happens, not when the row is
                        // bound. It is RecyclerView.NO_POSITION (-1) if the holder is no longer
                        // bound.
                        listener?.onPageSelected(bindingAdapterPosition)
                    }
                }
            }
        }
        // The divider is applied after every branch, including unknown view types.
        if (showDivider)
            binding.divider.visible()
        else
            binding.divider.gone()
    }
}
