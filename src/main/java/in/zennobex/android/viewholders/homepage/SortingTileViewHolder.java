/*
 * Holds a sorting tile made of an image, its container, an outer container and two name text
 * views. The binding object and the ButterKnife fields share one root view.
 */
package in.zennobex.android.viewholders.homepage;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

import in.zennobex.android.databinding.SortingTileBinding;

public class SortingTileViewHolder extends RecyclerView.ViewHolder {
    public @BindView(R.id.sortingTileName) CustomTextView sortingTileNameTextView;
    public @BindView(R.id.sortingTileImage) ImageView sortTileImageView;
    public @BindView(R.id.sortingTileImageContainer) FrameLayout sortingTileImageContainerLayout;
    public @BindView(R.id.sortingTileContainer) RelativeLayout sortingTileContainer;
    public @BindView(R.id.sortingTileNameSelected) CustomTextView sortingTileNameTextViewSelected;
    public SortingTileBinding binding;

    public SortingTileViewHolder(SortingTileBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Every annotated field is null until this call returns.
        ButterKnife.bind(this, binding.getRoot());
    }
}
