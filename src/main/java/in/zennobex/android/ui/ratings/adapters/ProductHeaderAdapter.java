/*
 * The caller supplies the header list and the NPS flag through setters, and the adapter reads both
 * on every bind, so it must be refreshed after they change. Each bind shows either a placeholder
 * for the NPS page or the product image cropped to a circle. It then sets opacity from the
 * selected flag and wires a tap that reads the row's current position.
 */
package in.zennobex.android.ui.ratings.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.domain.model.ratings.HeaderData;
import in.zennobex.android.network.widget.NetworkCircleImageView;
import in.zennobex.android.ui.ratings.listeners.RatingChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of the order's products on the review page. The selected product is drawn in
 * full, the others dimmed; with showNps the last entry (product id 0) is the NPS page. A tap
 * reports the position and SKU.
 */
public final class ProductHeaderAdapter extends RecyclerView.Adapter<ProductHeaderAdapter.HeaderViewHolder> {

    private final RatingChangeListener listener;
    /**
     * setHeaders replaces the reference rather than copying the list; getItemCount treats null as
     * empty.
     */
    private List<HeaderData> headers = new ArrayList<>();
    private boolean showNps;

    public ProductHeaderAdapter(RatingChangeListener listener) {
        this.listener = listener;
    }

    public void setHeaders(List<HeaderData> headers) {
        this.headers = headers;
    }

    public void setShowNps(boolean showNps) {
        this.showNps = showNps;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prr_product_header_item, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        HeaderData header = headers.get(position);
        // All three tests must hold; with showNps off, or a nonzero id in the last entry, that
        // entry is drawn as a product.
        boolean npsPage = showNps && position == headers.size() - 1 && header.getProductId() == 0;
        if (npsPage) {
            holder.productImage.setImageResource(R.drawable.grey_border_capsule_background);
        } else {
            // CropCircleTransformation, from the Glide transformations library, crops the loaded
            // image to a circle.
            holder.productImage.loadIfAllowed(header.getProductImage(), false, -1, true, false, false, false, null,
                    new jp.wasabeef.glide.transformations.CropCircleTransformation());
        }
        holder.productImage.setAlpha(header.isSelected() ? 1.0f : 0.5f);
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getAdapterPosition();
            // NO_POSITION means the row has no current adapter position; the tap is dropped, so
            // headers.get never receives -1.
            if (clicked != RecyclerView.NO_POSITION) {
                listener.onProductHeaderClicked(clicked, headers.get(clicked).getSku());
            }
        });
    }

    @Override
    public int getItemCount() {
        return headers == null ? 0 : headers.size();
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final NetworkCircleImageView productImage;

        public HeaderViewHolder(View view) {
            super(view);
            productImage = view.findViewById(R.id.product_header_image);
        }
    }
}
