package in.zennobex.android.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.api.model.ShipmentAddress;
import in.zennobex.android.components.carousel.CarouselAdapter2;
import in.zennobex.android.domain.model.tile.PageCarouselTile;

/**
 * A click dispatcher keyed on kind. Kind 0 is a moment heart, kind 1 is an address, and any other
 * kind is a carousel tile. In the tile branch, holder is the adapter and payload is the view
 * holder.
 */
public final class DispatchingClickListener2 implements View.OnClickListener {
    public final Object owner;
    public final Object holder;
    public final Object payload;
    public final int position;
    // selects which handler onClick forwards to
    public final int kind;

    /**
     * This constructor always sets kind 1, the address selection path.
     */
    public DispatchingClickListener2(AddressListAdapter2 owner, RecyclerView.ViewHolder holder, ShipmentAddress payload, int position) {
        this.kind = 1;
        this.owner = owner;
        this.holder = holder;
        this.payload = payload;
        this.position = position;
    }

    public DispatchingClickListener2(Object owner, Object holder, int position, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                MomentsAdapter.onFilledHeartClicked((MomentsAdapter) this.owner, (MomentsAdapter.MomentViewHolder) this.holder, this.position, (String) this.payload);
                return;
            case 1:
                AddressListAdapter2 adapter = (AddressListAdapter2) this.owner;
                RadioButton radioButton = ((AddressListAdapter2.AddressSelectionViewHolder1) (RecyclerView.ViewHolder) this.holder).radioButton;
                adapter.selectAddress((ShipmentAddress) this.payload, this.position);
                return;
            default:
                CarouselAdapter2.TileViewHolder.handleTileClick(
                        (PageCarouselTile) this.owner,
                        (CarouselAdapter2) this.holder,
                        this.position,
                        (CarouselAdapter2.TileViewHolder) this.payload);
        }
    }
}
