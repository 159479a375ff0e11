/*
 * Wraps a HomeItemBinding as a RecyclerView holder; the binding's root is passed to the superclass
 * as the item view, and the binding is kept public.
 */
package in.zennobex.android.viewholders.homepage;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.databinding.HomeItemBinding;

public final class HomepageItemViewHolder extends RecyclerView.ViewHolder {
    public final HomeItemBinding binding;

    public HomepageItemViewHolder(HomeItemBinding homeItemBinding) {
        super(homeItemBinding.getRoot());
        this.binding = homeItemBinding;
    }
}
