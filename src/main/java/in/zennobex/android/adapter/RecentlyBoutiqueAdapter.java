/*
 * Binds each SalePlanDetail to a card with one image sized to half the screen width and two text
 * lines, name and tagline. setItems swaps the list and redraws every row; a null list counts as
 * zero rows, and binding skips any position the list does not hold.
 */
package in.zennobex.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.api.model.SalePlanDetail;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.util.DefaultDisplay;

import java.util.List;

/**
 * Adapter showing boutique sale plans as collection cards.
 */
public class RecentlyBoutiqueAdapter extends RecyclerView.Adapter {
    /**
     * Null until setItems is called; the caller's list is stored as is, without copying.
     */
    private List<SalePlanDetail> mItems;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecentlyBoutiqueAdapter.BoutiqueViewHolder boutiqueViewHolder = (RecentlyBoutiqueAdapter.BoutiqueViewHolder) viewHolder;

        // Guards against a null list or an out-of-range position; getItemCount reports 0 for a
        // null list, so this normally passes.
        if (null != mItems && mItems.size() > 0 && position < mItems.size()) {
            SalePlanDetail item = mItems.get(position);

            // Width is half the screen and height keeps the image's aspect ratio; the 1d factor
            // makes the division floating point. With a screen width of 1080 and a 300 by 400
            // source: width 540, height 540 × 1.333 = 720, written into the layout params so the
            // image view takes that height.
            int imageWidth = DefaultDisplay.screenWidth / 2;
            int imageHeight = (int) (imageWidth * (item.flexiImageHeight / (item.flexiImageWidth * 1d)));

            boutiqueViewHolder.collectionImage.getLayoutParams().height = imageHeight;
            boutiqueViewHolder.collectionImage.loadImage(
                    item.flexiImageUrl,
                    imageWidth,
                    imageHeight,
                    -1,
                    true,
                    true);
            boutiqueViewHolder.headerText.setText(item.name);
            boutiqueViewHolder.subHeaderText.setText(item.tagline);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_collections_item, viewGroup, false);
        return new RecentlyBoutiqueAdapter.BoutiqueViewHolder(view);
    }

    /**
     * notifyDataSetChanged redraws all rows, since no per-item change is worked out.
     */
    public void setItems(List<SalePlanDetail> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == mItems ? 0 : mItems.size();
    }

    public class BoutiqueViewHolder extends RecyclerView.ViewHolder {
        public NetworkImageView collectionImage;
        public TextView headerText;
        public TextView subHeaderText;

        /**
         * Views are found once per holder here, and the default image is set at creation rather
         * than on each bind.
         */
        public BoutiqueViewHolder(View itemView) {
            super(itemView);
            collectionImage = (NetworkImageView) itemView.findViewById(R.id.collection_image);
            collectionImage.setDefaultImage(R.drawable.il_collection_placeholder);
            headerText = (TextView) itemView.findViewById(R.id.header);
            subHeaderText = (TextView) itemView.findViewById(R.id.sub_header);
            RelativeLayout collectionItemLayout = (RelativeLayout) itemView.findViewById(R.id.collections_item_layout);
        }
    }
}
