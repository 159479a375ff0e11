/*
 * Shows a horizontal-or-vertical list of returned-item images from two parallel lists, one of
 * image strings and one of counts at the same indexes. Each row loads its image without memory
 * caching and adds an "xN" badge when the count at that index is above 1.
 */
package in.zennobex.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.view.HSImageView;

import java.util.List;

public final class ReturnImagesAdapter extends RecyclerView.Adapter {

    private List<String> mDataset;
    /**
     * Raw list read by index alongside mDataset, so it must be at least as long as mDataset. Each
     * element's toString must parse as an int, or binding throws NumberFormatException.
     */
    private List mProductCountList;

    public ReturnImagesAdapter(List<String> mDataset, List productCountList) {
        this.mDataset = mDataset;
        this.mProductCountList = productCountList;
    }

    public static final class ReturnImageViewHolder extends RecyclerView.ViewHolder {

        private final HSImageView returnImageItem;
        private final TextView productCountView;

        public ReturnImageViewHolder(View view) {
            super(view);
            returnImageItem = (HSImageView) view.findViewById(R.id.returnImageItem);
            productCountView = (TextView) view.findViewById(R.id.product_count_view);

            // Applied once per holder, because recycled holders keep their views.
            returnImageItem.setRoundedCorners(4);
        }

        public static TextView getProductCountView(ReturnImageViewHolder holder) {
            return holder.productCountView;
        }

        public static HSImageView getReturnImageItem(ReturnImageViewHolder holder) {
            return holder.returnImageItem;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_returns_img_list_item, parent, false);
        return new ReturnImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReturnImageViewHolder holder = (ReturnImageViewHolder) viewHolder;
        // Set before the image call on every bind so this image is never served from the memory
        // cache.
        ReturnImageViewHolder.getReturnImageItem(holder).setMemoryCacheType(HSImageView.CacheType.NONE);
        ReturnImageViewHolder.getReturnImageItem(holder).setImageResource(mDataset.get(position));

        // A count of 3 shows "x3"; counts of 1, 0 or below are hidden.
        if (Integer.parseInt(mProductCountList.get(position).toString()) > 1) {
               ReturnImageViewHolder.getProductCountView(holder).setText("x" + mProductCountList.get(position).toString());
               ReturnImageViewHolder.getProductCountView(holder).setVisibility(View.VISIBLE);
        } else {
            // The count is hidden here and shown again above when a recycled holder binds a
            // count above 1.
            ReturnImageViewHolder.getProductCountView(holder).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Only mDataset decides the row count; extra entries in the count list are ignored.
        return mDataset.size();
    }
}
