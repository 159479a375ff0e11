/*
 * One click listener class serves two adapters, and the kind field, fixed by the constructor used,
 * decides the target. The address constructor sets kind 1 and stores a ShipmentAddress; the
 * moments constructor sets kind 0 and stores a String. On click, kind 0 calls
 * MomentsAdapter.onEmptyHeartClicked and any other kind calls selectAddress on the address adapter
 * with the stored address and position.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.api.model.ShipmentAddress;

import java.io.Serializable;

public final class ShipmentClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * Typed as Serializable so it can hold either a ShipmentAddress or a String; onClick casts it
     * back according to kind.
     */
    public final Serializable payload;
    public final int position;
    // selects which handler onClick forwards to
    public final int kind;

    public ShipmentClickListener(AddressListAdapter2 adapter, RecyclerView.ViewHolder holder, ShipmentAddress payload, int position) {
        this.kind = 1;
        this.adapter = adapter;
        this.holder = holder;
        this.payload = payload;
        this.position = position;
    }

    public ShipmentClickListener(MomentsAdapter adapter, MomentsAdapter.MomentViewHolder holder, int position, String payload) {
        this.kind = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                // These casts hold because only the MomentsAdapter constructor sets kind 0, so
                // adapter, holder and payload all come from that constructor.
                MomentsAdapter.onEmptyHeartClicked((MomentsAdapter) this.adapter, (MomentsAdapter.MomentViewHolder) this.holder, this.position, (String) this.payload);
                return;
            default:
                AddressListAdapter2 adapter = (AddressListAdapter2) this.adapter;
                RadioButton radioButton = ((AddressListAdapter2.ListedAddressViewHolder) this.holder).shipmentRadioButton;
                adapter.selectAddress((ShipmentAddress) this.payload, this.position);
                return;
        }
    }
}
