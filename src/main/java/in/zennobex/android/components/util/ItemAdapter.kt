/*
 * Generic RecyclerView adapter that inflates one data-binding layout for every row and binds each
 * item, plus optional shared extra data, into it. Callers replace the contents through updateList,
 * which redraws every row. Row clicks are mapped back to the item at the clicked position and
 * passed to the listener.
 */
package `in`.zennobex.android.components.util

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.activity.customerinfo.AddressListingActivity

@Suppress("CyclomaticComplexMethod")
class ItemAdapter<TYPE>(
    @LayoutRes private val itemRes: Int,
    var extraData: ExtraData2? = null,
    internal val listener: (TYPE) -> Unit = {},
) : RecyclerView.Adapter<ItemAdapter<TYPE>.ViewHolder>() {

    interface ExtraData2

    // Private backing list; items exposes it read-only, so later updateList calls show through any
    // earlier reference to items.
    private val list: MutableList<TYPE> = mutableListOf()

    val items: List<TYPE>
        get() = list

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(list[position])

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            itemRes,
            parent,
            false,
        )
        return ViewHolder(binding)
    }

    fun setExtraData(extraDataParam: AddressListingActivity.AddressExtraData) {
        extraData = extraDataParam
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<TYPE>) {
        // The incoming list is copied rather than kept, so later changes to the caller's list do
        // not reach the adapter.
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // The position is read at click time, so rows that moved after binding still
                // report their current item.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) listener(list[position])
            }
        }

        fun bind(item: TYPE) {
            // 50 and 37 are the binding variable ids of the item and of the extra data
            binding.setVariable(50, item)
            // When extraData is null, no variable is set, so the binding keeps whatever extra
            // value it had before.
            extraData?.let { binding.setVariable(37, it) }
            // Applies the bindings now rather than on the next frame, so a recycled row shows the
            // new item right away.
            binding.executePendingBindings()
        }
    }
}
