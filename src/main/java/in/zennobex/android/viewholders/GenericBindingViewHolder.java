/*
 * Wraps an AddressItemBinding as a RecyclerView holder: the binding's root becomes the item view,
 * and the binding stays public for the adapter.
 */
package in.zennobex.android.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.databinding.AddressItemBinding;

public final class GenericBindingViewHolder extends RecyclerView.ViewHolder {
    public final AddressItemBinding binding;

    public GenericBindingViewHolder(AddressItemBinding addressItemBinding) {
        super(addressItemBinding.getRoot());
        this.binding = addressItemBinding;
    }
}
