/*
 * Wraps an ItcGenderItemBinding as a RecyclerView holder, using the binding's root as the item
 * view and keeping the binding public for the adapter.
 */
package in.zennobex.android.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.databinding.ItcGenderItemBinding;

public final class TileBindingViewHolder extends RecyclerView.ViewHolder {
    public final ItcGenderItemBinding binding;

    public TileBindingViewHolder(ItcGenderItemBinding itcGenderItemBinding) {
        super(itcGenderItemBinding.getRoot());
        this.binding = itcGenderItemBinding;
    }
}
