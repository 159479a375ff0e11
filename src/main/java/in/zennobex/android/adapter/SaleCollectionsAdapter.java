/*
 * RecyclerView adapter that inflates one category_collections_item per sale plan. Its image is
 * half the screen width wide and as tall as the item's image aspect ratio demands, with name and
 * tagline text below it. setItems swaps the whole list and triggers a full rebind. getItemCount
 * and onBindViewHolder both read the same mItems field, so the count and the bound rows stay in
 * step.
 */
package in.zennobex.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.api.model.SalePlanDetail;
import in.zennobex.android.common.helper.ScreenMetrics;
import in.zennobex.android.network.widget.NetworkImageView;

import java.util.List;

/**
 * Shows sale collections two per screen width. Image heights keep each item's aspect ratio.
 */
public final class SaleCollectionsAdapter extends RecyclerView.Adapter {
    /**
     * Null until setItems is first called, which makes getItemCount return 0. The caller's list is
     * kept by reference, so later changes to it appear only after another notify.
     */
    private List<SalePlanDetail> mItems;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_collections_item, parent, false);
        return new CollectionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CollectionViewHolder viewHolder = (CollectionViewHolder) holder;
        // Guards against null or stale lists. A position past the end leaves the holder showing
        // its old content.
        if (mItems != null && mItems.size() > 0 && position < mItems.size()) {
            SalePlanDetail item = mItems.get(position);
            // Integer division drops an odd pixel: a 1081px screen also gives 540.
            int width = ScreenMetrics.screenWidth / 2;
            // The height is scaled from the source aspect ratio. With a 1080px screen the width is
            // 540, so a 600x800 image gets a height of 720. A flexiImageWidth of 0 gives an
            // infinite or NaN ratio, and the int cast saturates.
            int height = (int) (width * (item.flexiImageHeight / (item.flexiImageWidth * 1D)));
            // Set on every bind because holders are reused, and the previous item's height would
            // otherwise stay on the view.
            viewHolder.image.getLayoutParams().height = height;
            String url = item.flexiImageUrl;
            // Loads at the computed size so the image fits the resized view.
            viewHolder.image.loadUrlWithSize(width, height, url);
            viewHolder.header.setText(item.name);
            viewHolder.subHeader.setText(item.tagline);
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Replaces the list and redraws every row; passing null empties the adapter.
     */
    public void setItems(List<SalePlanDetail> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public final class CollectionViewHolder extends RecyclerView.ViewHolder {
        public final NetworkImageView image;
        public final TextView header;
        public final TextView subHeader;

        public CollectionViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.collection_image);
            // The placeholder is set once per holder, not per bind, because the holder is reused
            // across items.
            image.setDefaultImage(R.drawable.il_collection_placeholder);
            header = itemView.findViewById(R.id.header);
            subHeader = itemView.findViewById(R.id.sub_header);
            RelativeLayout collectionItemsLayout = itemView.findViewById(R.id.collections_item_layout);
        }
    }
}
