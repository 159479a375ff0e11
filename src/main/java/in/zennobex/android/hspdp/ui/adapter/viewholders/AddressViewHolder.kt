/*
 * Binds one address row in a pin code selection list: it shows the name plus "city, zip code",
 * forwards taps to the supplied listener, and picks a radio icon from servicability and the view
 * model's currently selected address.
 */
package `in`.zennobex.android.hspdp.ui.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.common.model.Address
import `in`.zennobex.android.hspdp.R
import `in`.zennobex.android.hspdp.databinding.PinCodeAddressBinding
import `in`.zennobex.android.hspdp.ui.viewmodel.PinCodeSelectionViewModel

class AddressViewHolder(
    private val binding: PinCodeAddressBinding,
    private val listener: (Address) -> Unit,
    private val outViewModel: PinCodeSelectionViewModel
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(address: Address) {
        itemView.setOnClickListener { listener(address) }
        // Only an explicit true counts, so a null isServicable leaves the content unclickable, the
        // same as false.
        binding.content.isClickable = address.isServicable == true
        binding.nameView.text = address.name
        binding.addressView.text = "${address.city}, ${address.zipCode}"
        binding.tickView.setImageResource(
            when {
                address.isServicable != true -> R.drawable.ic_radio_disabled
                address.id == outViewModel.selectedAddress.value?.id -> R.drawable.ic_radio_active_new
                else -> R.drawable.ic_radio_default
            }
        )
    }
}
