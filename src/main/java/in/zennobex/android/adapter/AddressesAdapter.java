/*
 * Shows address items in a RecyclerView. The base item adapter handles header and footer positions
 * first and gets the first chance to create view holders. Each bound row gets a fresh
 * AddressItemViewModel that wraps the item and the shared pin-code listener. A row also gets a
 * dimmed foreground when its item is not serviceable, and a selected flag taken from
 * selectedPosition.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;
import in.zennobex.android.api.model.AllAddressItem;

import java.util.List;

import common.app.core.adapter.BaseItemAdapter;
import common.app.core.viewmodel.AddressItemViewModel;
import common.app.core.databinding.AddressItemBinding;
import common.app.core.listener.PinCodeChangeListener;

public class AddressesAdapter extends BaseItemAdapter<AllAddressItem> {

    public PinCodeChangeListener pinCodeChangedListener;

    /**
     * Adapter position of the selected row. -1 matches no position, so no row shows as selected
     * until a caller sets this and the row is rebound.
     */
    public int selectedPosition = -1;

    public AddressesAdapter(Context context,
                            PinCodeChangeListener pinCodeChangedListener){
        super(context);
        this.pinCodeChangedListener=pinCodeChangedListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(isHeader(position) || isFooter(position)){
            return;
        }

        List<AllAddressItem> items = this.items;
        if(items != null){

            // The size check keeps get() from throwing when a position past the end of the list
            // reaches here.
            if(holder!=null && holder instanceof AddressViewHolder && (position < items.size())){
                AddressViewHolder addressViewHolder= (AddressViewHolder) holder;
                AddressItemBinding itemAddressBinding=addressViewHolder.itemAddressBinding;
                // The view model receives position+1, so the row at position 0 gets 1.
                AddressItemViewModel addressItemViewModel= new AddressItemViewModel(this.items.get(position),
                        pinCodeChangedListener, position+1,context);
                itemAddressBinding.setViewModel(addressItemViewModel);
                // Both branches are needed because holders are recycled. Without the reset to
                // null, a serviceable item could keep the disabled overlay of the item the holder
                // showed before.
                if(!this.items.get(position).isServicable) {
                    ((AddressViewHolder) holder).container
                            .setForeground(context.getResources().getDrawable(R.drawable.address_item_disabled_background));
                }
                else {
                    ((AddressViewHolder) holder).container
                            .setForeground(null);
                }

                if(position == selectedPosition){
                    addressItemViewModel.setSelected(true);
                }else{
                    addressItemViewModel.setSelected(false);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base adapter is asked first. An address row is inflated and wrapped in a holder only
        // when the base adapter returns null.
        RecyclerView.ViewHolder viewHolder=super.onCreateViewHolder(parent, viewType);
        if(viewHolder==null){
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            AddressItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_address, parent, false);
            viewHolder= new AddressViewHolder(binding);
        }
        return viewHolder;
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {

        public AddressItemBinding itemAddressBinding;
        @BindView(R.id.addressContainer)
        public FrameLayout container;

        public AddressViewHolder(AddressItemBinding itemAddressBinding) {
            super(itemAddressBinding.getRoot());
            this.itemAddressBinding = itemAddressBinding;
            ButterKnife.bind(this,itemAddressBinding.getRoot());
        }

    }
}
