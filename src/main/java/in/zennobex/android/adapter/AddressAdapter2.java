/*
 * Shows address cards in a list that can also have header and footer rows, which the
 * HeaderFooterAdapter base handles. For each address row, onBindItem builds a fresh
 * AddressItemViewModel from the item, the shared pin code callback, a 1-based index and the
 * context. It then greys out addresses that cannot be served and marks the row that matches
 * selectedPosition. setSelectedPosition only stores the index, so the caller must refresh the rows
 * for the selection icon to change.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.api.model.AllAddressItem;
import in.zennobex.android.common.util.HeaderFooterAdapter;
import in.zennobex.android.databinding.ItemAddressNewBinding;
import in.zennobex.android.interfaces.IndexedCallback;
import in.zennobex.android.viewmodel.AddressItemViewModel;

public final class AddressAdapter2 extends HeaderFooterAdapter<AllAddressItem> {

    /**
     * Passed unchanged to every AddressItemViewModel this adapter creates.
     */
    private IndexedCallback pinCodeChangedListener;

    public AddressAdapter2(Context context, IndexedCallback pinCodeChangedListener) {
        super(context);
        this.pinCodeChangedListener = pinCodeChangedListener;
    }

    public static final class AddressViewHolder extends RecyclerView.ViewHolder {

        private ItemAddressNewBinding itemAddressBinding;

        public AddressViewHolder(ItemAddressNewBinding itemAddressBinding) {
            super(itemAddressBinding.getRoot());
            this.itemAddressBinding = itemAddressBinding;
        }

        public static ItemAddressNewBinding getItemAddressBinding(AddressViewHolder addressViewHolder) {
            return addressViewHolder.itemAddressBinding;
        }
    }

    /**
     * -1 matches no row, because real positions are never negative, so no card starts out
     * selected.
     */
    private int selectedPosition = -1;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentViewGroup, int viewTypeId) {
        // The base class gets the first chance to create a holder; a non-null result is returned
        // as is, and only otherwise is an address card inflated.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parentViewGroup, viewTypeId);
        if (viewHolder != null) {
            return viewHolder;
        }
        ItemAddressNewBinding itemBinding = (ItemAddressNewBinding) DataBindingUtil.inflate(LayoutInflater.from(parentViewGroup.getContext()), R.layout.item_address_new, parentViewGroup, false);
        viewHolder = new AddressViewHolder(itemBinding);
        return viewHolder;
    }

    @Override
    public final void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows carry no address, so they get no binding here.
        if (isFooterPosition(position) || isHeaderPosition(position)) {
            return;
        }

        if (items == null) {
            return;
        }

        if (!(holder instanceof AddressAdapter2.AddressViewHolder)) {
            return;
        }
        AddressAdapter2.AddressViewHolder addressViewHolder = (AddressAdapter2.AddressViewHolder) holder;

        // Positions past the end of items are skipped instead of throwing.
        if(position < items.size()) {
            // The index passed in is 1-based, so position 0 is shown as address 1.
            AddressItemViewModel itemViewModel = new AddressItemViewModel(items.get(position), pinCodeChangedListener, position + 1, context);
            AddressViewHolder.getItemAddressBinding(addressViewHolder).setViewModel(itemViewModel);

            if (!items.get(position).isServicable) {
                AddressViewHolder.getItemAddressBinding(addressViewHolder).frameContainer.setForeground(context.getResources().getDrawable(R.drawable.address_item_disabled_background));
            }
            else {
                // The overlay is cleared explicitly because holders are reused; otherwise a
                // serviceable address could keep the disabled overlay left by an earlier item.
                AddressViewHolder.getItemAddressBinding(addressViewHolder).frameContainer.setForeground(null);
            }

            // check selected card position
            if (position == selectedPosition) {
                // Both branches set the icon so that a reused card never keeps a selection mark
                // from an earlier binding.
                itemViewModel.updateSelectionIcon(true);
            }
            else {
                itemViewModel.updateSelectionIcon(false);
            }

        }
    }

    /**
     * Does not notify the adapter; rows change only when they are next bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
