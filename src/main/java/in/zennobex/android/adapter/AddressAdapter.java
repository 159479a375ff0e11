/*
 * Shows a list of addresses as RecyclerView rows on top of HeaderFooterAdapter. Each row that is
 * neither header nor footer is bound to a fresh AddressItemViewModel built from its
 * AllAddressItem, the pin-code callback and a one-based index. Rows whose item is not serviceable
 * get a disabled overlay. The row at selectedPosition has its selection icon turned on; callers
 * change it with setSelectedPosition and then have rows bound again.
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
import in.zennobex.android.databinding.ItemAddressBinding;
import in.zennobex.android.interfaces.IndexedCallback;
import in.zennobex.android.viewmodel.AddressItemViewModel;

/**
 * This adapter is for all address screen.
 */
public final class AddressAdapter extends HeaderFooterAdapter<AllAddressItem> {

	/**
	 * Handed unchanged to every row's view model; the adapter itself never calls it.
	 */
	private IndexedCallback pinCodeChangedListener;
	/**
	 * -1 means no row is selected, because bound positions start at 0.
	 */
	private int selectedPosition = -1;

	public AddressAdapter(Context context, IndexedCallback listener) {
		super(context);
		pinCodeChangedListener = listener;
	}

	@Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
		// A null from the base class means it built no holder for this view type, so an address
		// row is inflated without attaching it to the parent; RecyclerView attaches it later.
		if (viewHolder == null) {
			ItemAddressBinding itemAddressBinding =
				        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
					R.layout.item_address, parent, false);
			viewHolder = new AddressViewHolder(itemAddressBinding);
		}

		return viewHolder;
	}

	@Override
    public final void onBindItem(RecyclerView.ViewHolder viewHolder, final int position) {


		if (!isFooterPosition(position) && !isHeaderPosition(position)) {

			// The null, type and size checks make sure items.get below cannot throw for a position
			// past the last address.
			if (items != null && viewHolder instanceof AddressViewHolder && position < items.size()) {

				ItemAddressBinding itemAddressBinding = AddressViewHolder.getItemAddressBinding((AddressViewHolder) viewHolder);
				// The view model receives position + 1, so the first address is numbered 1.
				AddressItemViewModel addressItemViewModel = new AddressItemViewModel(items.get(position),
					                                                                     pinCodeChangedListener, position + 1, context);
				itemAddressBinding.setViewModel(addressItemViewModel);
				// Both branches set the foreground because holders are recycled: without the null
				// case, an address bound into a holder that last showed a non-serviceable one
				// would keep the disabled overlay.
				if (!items.get(position).isServicable) {
					AddressViewHolder.getItemAddressBinding((AddressViewHolder) viewHolder).container
						.setForeground(context.getResources().getDrawable(R.drawable.address_item_disabled_background));
				} else {
					AddressViewHolder.getItemAddressBinding((AddressViewHolder) viewHolder).container
						.setForeground(null);
				}
				// Selection is worked out again on every bind; with selectedPosition 2, only the
				// third row turns its icon on and every other bound row turns it off.
				if (position == selectedPosition) {
					addressItemViewModel.updateSelectionIcon(true);
				} else {
					addressItemViewModel.updateSelectionIcon(false);
				}

			}
		}
	}

	/**
	 * Only stores the index; rows already on screen change when they are bound again.
	 */
	public final void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public static final class AddressViewHolder extends RecyclerView.ViewHolder {
		private ItemAddressBinding itemAddressBinding;

		public AddressViewHolder(ItemAddressBinding binding) {
			super(binding.getRoot());
			itemAddressBinding = binding;
		}

		public static ItemAddressBinding getItemAddressBinding(AddressViewHolder holder) {
			return holder.itemAddressBinding;
		}
	}
}
