/*
 * Selects a shipment address when a view is clicked, passing the address and position captured at
 * construction to the address list adapter's selectAddress. The holder is kept and cast to the
 * listed-address holder on every click, so it has to be of that type.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.api.model.ShipmentAddress;

public final class ShipmentAddressClickListener implements View.OnClickListener {

    public final ShipmentAddress address;
    public final int position;
    public final RecyclerView.ViewHolder holder;
    public final AddressListAdapter2 adapter;

    public ShipmentAddressClickListener(final AddressListAdapter2 adapter, final RecyclerView.ViewHolder holder, final  ShipmentAddress address, final  int  position){
        this.adapter = adapter;
        this.holder = holder;
        this.address = address;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final RadioButton radioButton = ((AddressListAdapter2.ListedAddressViewHolder) holder).shipmentRadioButton;
        adapter.selectAddress(address, position);

    }
}
