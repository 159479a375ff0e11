/*
 * Shows addresses in a RecyclerView. Each row is an AddressViewHolder created with the shared
 * click listener and pin-code selection view model. Rows come from an internal list that
 * setAddresses replaces as a whole.
 */
package `in`.zennobex.android.hspdp.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.common.model.Address
import `in`.zennobex.android.hspdp.databinding.PinCodeAddressBinding
import `in`.zennobex.android.hspdp.ui.adapter.viewholders.AddressViewHolder
import `in`.zennobex.android.hspdp.ui.viewmodel.PinCodeSelectionViewModel

internal class AddressAdapter(
  private val viewModel: PinCodeSelectionViewModel,
  private val listener: (Address) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Holds the adapter's own copy of the rows, so later changes to the caller's list are not shown
   * until setAddresses runs again.
   */
  private val list = mutableListOf<Address>()

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as AddressViewHolder).bind(list[position])
  }
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return AddressViewHolder(
        PinCodeAddressBinding.inflate(LayoutInflater.from(parent.context), parent),
        listener,
        viewModel
    )
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setAddresses(list: List<Address>) {
    this.list.clear()
    this.list.addAll(list)
    // The whole list is replaced with no per-row diff, so every row is refreshed.
    notifyDataSetChanged()
  }

  override fun getItemCount() = list.size
}
