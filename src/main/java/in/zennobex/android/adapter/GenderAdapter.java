/*
 * Shows ITCGender entries as tiles with a name and a circle-cropped image, built on
 * HeaderFooterAdapter, which is asked first for every view holder. Every tile shares the single
 * click listener given at construction, and each tile's view stores its adapter position as its
 * tag, which the listener can read to tell which entry was tapped.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.Transformation;

import in.zennobex.android.common.util.HeaderFooterAdapter;
import in.zennobex.android.databinding.ItcGenderItemBinding;
import in.zennobex.android.model.ITCGender;
import in.zennobex.android.viewholders.TileBindingViewHolder;

public final class GenderAdapter extends HeaderFooterAdapter<ITCGender> {

    private View.OnClickListener clickListener;

    public GenderAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A non-null holder from the base class is returned unchanged; only when it gives null is
        // a gender tile inflated, not yet attached to the parent.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder == null) {
            ItcGenderItemBinding genderItemBinding = ItcGenderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new TileBindingViewHolder(genderItemBinding);
        }
        return viewHolder;
    }

    @Override
    public final void onBindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TileBindingViewHolder) {
            // Binding is skipped when the list is missing, the position is past its end or the
            // entry is null, so such a tile keeps its earlier text, image and listener.
            if (this.items != null && position < this.items.size() && this.items.get(position) != null) {
                ItcGenderItemBinding binding = ((TileBindingViewHolder) holder).binding;
                binding.genderName.setText(items.get(position).displayName);
                String imageUrl = items.get(position).imageUrl;
                holder.itemView.setTag(position);
                // The image is loaded with a CropCircleTransformation so the picture appears as a
                // circle.
                binding.genderImage.loadIfAllowed(imageUrl, false, -1, true, false, false, false, null,
                        new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation()});

                holder.itemView.setOnClickListener(clickListener);
            }
        }
    }
}
