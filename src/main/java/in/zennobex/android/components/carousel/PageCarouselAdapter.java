/*
 * Supplies a RecyclerView with one data-bound item per PageCarouselTile, taking the tile list, a
 * click handler and image dimensions through setters. onCreateViewHolder inflates the item layout,
 * and onBindViewHolder hands the tile at each position to the inner ViewHolder. The ViewHolder
 * sizes and loads the image and installs a click listener. Images are sized and loaded only once
 * both dimensions hold positive values. Setting the tile list sends no change notification, so the
 * RecyclerView refreshes only when told elsewhere.
 */
package in.zennobex.android.components.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.EmptyList;

import androidx.databinding.DataBindingUtil;

import lambdas.TileClickListener;

import display.DisplayUtils;

import in.zennobex.android.R;
import in.zennobex.android.domain.model.tile.PageCarouselTile;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import databinding.ItemPageCarouselBinding;

import kotlin.Unit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public final class PageCarouselAdapter extends RecyclerView.Adapter<PageCarouselAdapter.ViewHolder> {

    private List<PageCarouselTile> carouselTiles;
    /**
     * Starts null; TileClickListener is given the adapter itself rather than this field, along
     * with the tile and its position.
     */
    private Function2<? super PageCarouselTile,? super Integer,Unit> clickHandler;
    /**
     * Both dimensions stay 0 until set, and bind skips image sizing and loading while either is 0
     * or negative.
     */
    private int imageWidth;
    private int imageHeight;

    public PageCarouselAdapter() {
        // Starts as Kotlin's shared empty list, so getItemCount returns 0 before setCarouselTiles
        // is called.
        this.carouselTiles = EmptyList.INSTANCE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup,"parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Reading this constant initializes the binding class.
        int i2 = ItemPageCarouselBinding.INIT_FLAG;
        // Inflated with attachToParent false because RecyclerView adds the item view to the parent
        // itself.
        ItemPageCarouselBinding binding = (ItemPageCarouselBinding) DataBindingUtil.inflate(from, R.layout.item_page_carousel, viewGroup, false, DataBindingUtil.getDefaultComponent());
        Intrinsics.checkNotNullExpressionValue(binding,"inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i2) {
        Intrinsics.checkNotNullParameter(viewHolder,"holder");
        // List.get throws if i2 is outside the current list; the position is forwarded so the
        // click listener knows which item was tapped.
        viewHolder.bind(this.carouselTiles.get(i2), i2);
    }

    @Override
    public int getItemCount() {
        return this.carouselTiles.size();
    }

    /**
     * The field is stored with wildcard bounds; the unchecked cast exposes it with exact types and
     * returns null if no handler was set.
     */
    public final Function2<PageCarouselTile,Integer,Unit> getClickHandler() {
        return (Function2<PageCarouselTile,Integer,Unit>) this.clickHandler;
    }

    public final int getImageHeight() {
        return this.imageHeight;
    }

    public final int getImageWidth() {
        return this.imageWidth;
    }

    /**
     * Replaces only the reference; items already bound keep showing the old tiles until the
     * RecyclerView rebinds them.
     */
    public final void setCarouselTiles(List<PageCarouselTile> list) {
        Intrinsics.checkNotNullParameter(list,"<set-?>");
        this.carouselTiles = list;
    }

    public final void setClickHandler(Function2<? super PageCarouselTile,? super Integer,Unit> handler) {
        this.clickHandler = handler;
    }

    public final void setImageHeight(int i2) {
        this.imageHeight = i2;
    }

    public final void setImageWidth(int i2) {
        this.imageWidth = i2;
    }


    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemPageCarouselBinding binding;
        public static final int DEFAULT_TYPE = 0;

        public final void bind(PageCarouselTile pageCarouselTile,int i2) {
            Intrinsics.checkNotNullParameter(pageCarouselTile,"pageCarouselTile");
            int i3 = PageCarouselAdapter.this.getImageWidth();
            int i4 = PageCarouselAdapter.this.getImageHeight();
            // Example: width 300 and height 0 leave the layout params and image untouched, but the
            // click listener below is still set.
            if (!(i3 <= 0 || i4 <= 0)) {
                this.binding.carouselImage.getLayoutParams().width = i3;
                this.binding.carouselImage.getLayoutParams().height = i4;
                this.binding.carouselImage.requestLayout();
                String imageUrl = pageCarouselTile.getImageUrl();
                if (imageUrl != null) {
                    // Rounds all four corners with a 12dp radius converted to pixels and a margin
                    // of 0.
                    RoundedCornersTransformation transformation = new RoundedCornersTransformation(DisplayUtils.dpToPx(12),0,RoundedCornersTransformation.CornerType.ALL);
                    // With a null URL no load happens, so a recycled view keeps whatever image it
                    // showed before.
                    this.binding.carouselImage.loadImage(imageUrl,true,R.drawable.custom_tile_placeholder,true,false,true,true,null,null,transformation);
                }
            }
            View view = this.itemView;
            // A new listener is created on every bind and replaces the one left by the tile
            // previously bound to this recycled view.
            view.setOnClickListener(new TileClickListener(pageCarouselTile,PageCarouselAdapter.this,i2,3));
        }

        public ViewHolder(ItemPageCarouselBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
