/*
 * Wraps a HomeSectionBinding as a RecyclerView holder, handing the binding's root to the
 * superclass as the item view and keeping the binding for the adapter.
 */
package in.zennobex.android.viewholders.homepage;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.databinding.HomeSectionBinding;

public final class HomepageSectionViewHolder extends RecyclerView.ViewHolder {
    public final HomeSectionBinding binding;

    public HomepageSectionViewHolder(HomeSectionBinding homeSectionBinding) {
        super(homeSectionBinding.getRoot());
        this.binding = homeSectionBinding;
    }
}
