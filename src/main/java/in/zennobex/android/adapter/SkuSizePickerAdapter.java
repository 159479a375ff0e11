/*
 * Backs a size picker list of a product's SKUs on HeaderFooterAdapter, and also serves as the
 * IndexCallback handed to each row's SkuItemViewModel. onBindItem builds the view model with
 * whether all SKUs share one price, auto-selects a lone SKU whose canWishList is 1, and dims rows
 * with nothing available. When a row reports a tap through onIndexSelected, the selection moves to
 * that SKU, the old and new rows are redrawn, and the listener is told. The isSelected flags on
 * the SKU objects are the shared selection state that every bind reads.
 */
package in.zennobex.android.adapter;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.ProductDetailPageActivityNew;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.common.util.HeaderFooterAdapter;
import in.zennobex.android.databinding.SizePickerItemBinding;
import in.zennobex.android.interfaces.IndexCallback;
import in.zennobex.android.interfaces.TabMarkerCallback;
import in.zennobex.android.viewmodel.SkuItemViewModel;

/**
 * A size picker for a product's SKUs. Only one SKU is selected at a time, and selection is
 * reported to the listener (TabMarkerCallback.onSkuSelected).
 */
public final class SkuSizePickerAdapter extends HeaderFooterAdapter<ProductDetailResponse.SimpleSku>
        implements IndexCallback {

    private Context context;
    private TabMarkerCallback skuSelectListener;
    private boolean showSizePickerDropdown;
    private boolean isFromBottomButton;
    private boolean isFromCart;
    private boolean serviceable;

    public SkuSizePickerAdapter(Context context, TabMarkerCallback listener, boolean isFromCart,
                                boolean showSizePickerDropdown) {
        super(context);
        this.context = context;
        this.skuSelectListener = listener;
        this.isFromCart = isFromCart;
        this.showSizePickerDropdown = showSizePickerDropdown;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // After the base class bind, the radio button is set from the SKU's isSelected flag.
        if (holder instanceof SkuSizePickerViewHolder && this.items.get(position) != null) {
            LayoutTransition transition = new LayoutTransition();
            transition.setDuration(300);
            ((SkuSizePickerViewHolder) holder).getSizePickerBinding().
                    radioButton.setChecked(items.get(position).isSelected);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        // The base class returns a holder for the view types it handles; on null a size picker row
        // is inflated.
        if (baseViewHolder == null) {
            SizePickerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.
                    item_size_picker, parent, false);
            baseViewHolder = new SkuSizePickerViewHolder(binding);
        }
        return baseViewHolder;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {

        // Header, footer, empty-list and out-of-range positions, and holders of other types,
        // return without touching the row.
        if (isFooterPosition(position) || isHeaderPosition(position))
            return;

        if (items == null || items.size() == 0) {
            return;
        }

        if (position >= items.size())
            return;

        if (!(holder instanceof SkuSizePickerViewHolder))
            return;

        SkuSizePickerViewHolder sizeHolder = (SkuSizePickerViewHolder) holder;
        SizePickerItemBinding itemBinding = sizeHolder.getSizePickerBinding();
        ProductDetailResponse.SimpleSku item = items.get(position);

        boolean isPriceSame = true;

        // Compares each SKU's price with the one before it and stops at the first difference; cart
        // mode compares price, otherwise retailPrice. Example: 499, 499, 599 sets isPriceSame to
        // false at the third SKU, and a single SKU leaves it true.
        ProductDetailResponse.SimpleSku prevSku = null;
        for (int i = 0; i < items.size(); i++) {
            if (i == 0) {
                prevSku = items.get(i);
            } else if (isFromCart) {
                if (prevSku.price != items.get(i).price) {
                    isPriceSame = false;
                    break;
                }
                prevSku = items.get(i);
            } else {
                if (prevSku.retailPrice != items.get(i).retailPrice) {
                    isPriceSame = false;
                    break;
                }
                prevSku = items.get(i);
            }
        }
        SkuItemViewModel viewModel =
                new SkuItemViewModel(item, context, isPriceSame, this, position, serviceable, isFromCart);
        // A list of exactly one SKU whose canWishList is 1 is selected on every bind and reported
        // to the listener each time, with the last-position flag true.
        if (items.size() == 1 && items.get(position).canWishList == 1) {
            items.get(position).isSelected = true;
            if (skuSelectListener != null) {
                skuSelectListener.onSkuSelected(items.get(position), "bottom_sheet",
                        position == items.size() - 1);
            }
        }
        // The checked state comes from the flag, which may have just been set above.
        viewModel.setChecked(items.get(position).isSelected);
        itemBinding.setViewModel(viewModel);
        // A dim overlay marks an unavailable size: in cart mode when selectMaxValue is 0,
        // otherwise when availableQuantity is 0. Other rows clear the overlay, since the frame may
        // be recycled.
        if (isFromCart) {
            if (items.get(position).selectMaxValue == 0)
                itemBinding.frame.setForeground(context.getResources().getDrawable(R.drawable.disabled_overlay));
            else
                itemBinding.frame.setForeground(null);
        } else {
            if (items.get(position).availableQuantity == 0)
                itemBinding.frame.setForeground(context.getResources().getDrawable(R.drawable.disabled_overlay));
            else
                itemBinding.frame.setForeground(null);
        }
    }

    /**
     * Only stored; onIndexSelected reads it to skip the bottom-bar reset.
     */
    public void setFromBottomButton(boolean fromBottomButton) {
        this.isFromBottomButton = fromBottomButton;
    }

    /**
     * Every row's view model is built with this value, so the whole list is rebound.
     */
    public void setServiceable(boolean serviceable) {
        this.serviceable = serviceable;
        notifyDataSetChanged();
    }

    @Override
    public void onIndexSelected(int position) {

        // Needs a non-empty list and a position below its size; otherwise the selection is left
        // unchanged.
        if (getItemCount() != 0 && items != null && position < items.size()) {
            // Starts at 0, so when nothing was selected, row 0 is redrawn along with the new one.
            int prevSelectedPosition = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) {
                    if (items.get(i).isSelected) {
                        prevSelectedPosition = i;
                        items.get(i).isSelected = false;
                    }
                }
            }

            items.get(position).isSelected = true;
            // Only the old and new rows are notified, each with its SKU object as the payload.
            notifyItemChanged(prevSelectedPosition, items.get(prevSelectedPosition));
            notifyItemChanged(position, items.get(position));
            if (skuSelectListener != null) {
                // The third argument is true when the chosen SKU is the last one in the list.
                skuSelectListener.onSkuSelected(items.get(position), "bottom_sheet",
                        position == items.size() - 1);
            }
        }
        // This runs even when the index is out of range. Only ProductDetailPageActivityNew has the
        // dropdown's bottom-bar reset; the legacy product pages that also use this list have none.
        if (showSizePickerDropdown && !isFromBottomButton && context instanceof ProductDetailPageActivityNew) {
            ((ProductDetailPageActivityNew) context).resetBottomBar();
        }
    }

    public static final class SkuSizePickerViewHolder extends RecyclerView.ViewHolder {
        private SizePickerItemBinding sizePickerBinding;

        public SkuSizePickerViewHolder(SizePickerItemBinding binding) {
            super(binding.getRoot());
            this.sizePickerBinding = binding;
        }

        public SizePickerItemBinding getSizePickerBinding() {
            return sizePickerBinding;
        }
    }
}
