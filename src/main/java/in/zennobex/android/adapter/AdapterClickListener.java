/*
 * Routes a click on a list row to one of two adapter actions, chosen by the integer kind given at
 * construction. Kind 0 treats the adapter and target as an address list adapter and one of its row
 * holders, then selects the carried ShipmentAddress at the stored position. Any other kind passes
 * the product and tile view model to the product listing's wishlist toggle.
 */
package in.zennobex.android.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.api.model.ProductPlp;
import in.zennobex.android.api.model.ShipmentAddress;
import in.zennobex.android.viewmodel.ProductTileViewModel;

import java.io.Serializable;

public final class AdapterClickListener implements View.OnClickListener {

    /**
     * item, target and adapter are held as loose types and cast only in onClick, so a caller must
     * pass objects that match the chosen kind or the click ends in a ClassCastException.
     */
    public final Serializable item;
    public final int position;
    public final int kind;
    public final Object target;
    public final RecyclerView.Adapter adapter;

    public AdapterClickListener(final RecyclerView.Adapter adapter, final Object target, final Serializable item, final int position, final int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.target = target;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind){
            case 0:
                AddressListAdapter2 addressListAdapter = (AddressListAdapter2) adapter;
                AddressListAdapter2.ListedAddressViewHolder holder = (AddressListAdapter2.ListedAddressViewHolder) target;
                if(!holder.shipmentRadioButton.isChecked()){
                    holder.shipmentRadioButton.setChecked(false);
                }


                addressListAdapter.selectAddress((ShipmentAddress) item, position);
                break;
            default:
                ProductsListingAdapter.onWishlistToggled((ProductsListingAdapter) adapter, (ProductTileViewModel) target, (ProductPlp) item, position);
                break;
        }
    }
}
