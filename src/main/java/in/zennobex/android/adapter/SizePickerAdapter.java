/*
 * Shows the sizes (SKUs) of a product as a RecyclerView list of radio-style rows and reports the
 * chosen size to a SkuSelectListener. Each row is inflated with data binding and also bound with
 * ButterKnife. onBindItemViewHolder builds a SizePickerItemViewModel for each row and passes the
 * adapter itself in as the SizeSelectionCallback. It also greys out or recolours sold-out sizes,
 * and onBindViewHolder syncs the radio button with the item's isSelected flag. selectSku moves the
 * selected flag, refreshes the old and new rows and, when a dropdown is in use, notifies the
 * ProductDetailPageActivity.
 */
package in.zennobex.android.adapter;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;
import in.zennobex.android.activity.ProductDetailPageActivity;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.components.textview.CustomTextView;

import app.common.ui.adapter.BaseItemAdapter;
import app.common.ui.databinding.SizePickerItemBinding;
import app.common.ui.listener.SizeSelectionCallback;
import app.common.ui.listener.SkuSelectListener;
import app.common.ui.viewmodel.SizePickerItemViewModel;

public class SizePickerAdapter extends BaseItemAdapter<ProductDetailResponse.SimpleSku> implements SizeSelectionCallback {

    /**
     * Set from outside; when true, selectSku skips the dropdown callback on the activity.
     */
    public boolean isFromBottomButton;
    /**
     * Only forwarded to each SizePickerItemViewModel.
     */
    public boolean serviceable;
    public Context context;
    public SkuSelectListener skuSelectListener;
    /**
     * When true, the cart fields (price, selectMaxValue) are read instead of the product-page
     * fields (retailPrice, availableQuantity) for the price comparison and the stock checks.
     */
    public boolean isFromCart;
    /**
     * When true, selectSku casts context to ProductDetailPageActivity, unless isFromBottomButton
     * is set, so the adapter must then be built with that activity as its context.
     */
    public boolean showSizePickerDropdown;

    public SizePickerAdapter(Context context, SkuSelectListener skuSelectListener, boolean isFromCart, boolean showSizePickerDropdown) {
        super(context);
        this.context = context;
        this.skuSelectListener = skuSelectListener;
        this.isFromCart = isFromCart;
        this.showSizePickerDropdown = showSizePickerDropdown;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows carry no SKU, so nothing is bound for them.
        if (isHeader(position) || isFooter(position)) {
            return;
        }

        // Guards against a bind arriving for a position the list no longer has.
        if (items == null || items.size() == 0 || position >= items.size()) {
            return;
        }

        if (holder instanceof SizePickerViewHolder) {
            SizePickerViewHolder sizePickerViewHolder = (SizePickerViewHolder) holder;
            SizePickerItemBinding binding = sizePickerViewHolder.binding;

            ProductDetailResponse.SimpleSku item = items.get(position);
            Context context = this.context;
            // true when every size has the same price
            boolean uniformPriceFlag = true;
            // Compares each price with the one before it and stops at the first difference. For
            // example, prices 499, 499, 599 clear the flag at i = 2, while a one-item list keeps
            // it true. The scan is repeated for every row that is bound.
            for(int i= 0 ; i < items.size();i++)
            {
                if(i !=0)
                {
                    if(isFromCart)
                    {
                        if(items.get(i-1).price != items.get(i).price)
                        {
                            uniformPriceFlag = false;
                            break;
                        }
                    }
                    else if(items.get(i-1).retailPrice != items.get(i).retailPrice)
                    {
                        uniformPriceFlag = false;
                        break;
                    }
                }
            }
            SizePickerItemViewModel itemViewModel = new SizePickerItemViewModel(item, context,uniformPriceFlag, this, position, serviceable, isFromCart);
            // A lone wishlistable size is selected automatically. Here position == size - 1 is 0
            // == 0, so the listener is told this is the last item. This runs on every bind of that
            // row, so the listener can be called more than once.
            if (items.size() == 1 && items.get(position).canWishList ==1) {
                items.get(position).isSelected = true;
                if (skuSelectListener != null)
                    skuSelectListener.onSkuSelected(items.get(position), position == items.size() - 1);
            }

            // The model's checked state follows isSelected, which selectSku maintains.
            itemViewModel.setChecked(items.get(position).isSelected);
            binding.setViewModel(itemViewModel);
            // Rows that are not wishlistable get a disabled overlay when out of stock: zero
            // selectMaxValue in the cart, zero availableQuantity otherwise. In every other case
            // the foreground is reset to null, because a recycled row keeps whatever overlay it
            // had before.
            if (items.get(position).canWishList != 1) {
                if (isFromCart) {
                    if (items.get(position).selectMaxValue == 0) {
                        sizePickerViewHolder.sizePickerItemContainer.setForeground(context.getResources().getDrawable(R.drawable.disabled_overlay));
                    } else {
                        sizePickerViewHolder.sizePickerItemContainer.setForeground(null);
                    }
                } else {
                    if (items.get(position).availableQuantity == 0) {
                        sizePickerViewHolder.sizePickerItemContainer.setForeground(this.context.getResources().getDrawable(R.drawable.disabled_overlay));
                    } else {
                        sizePickerViewHolder.sizePickerItemContainer.setForeground(null);
                    }
                }
            }else if (items.get(position).canWishList == 1) {
          // Wishlistable rows stay enabled; only the sold-out label's colour changes, using the
          // same stock test as above.
          if(isFromCart)
          {
              if(items.get(position).selectMaxValue ==0)
              {
                  sizePickerViewHolder.soldOutTextView.setTextColor(ContextCompat.getColor(context,R.color.banner_foreground));
              }
              else
              {
                  sizePickerViewHolder.soldOutTextView.setTextColor(ContextCompat.getColor(context,R.color.blackish_gray));
              }
          }
          else {
              if (items.get(position).availableQuantity == 0) {
                  sizePickerViewHolder.soldOutTextView.setTextColor(ContextCompat.getColor(context, R.color.banner_foreground));
              } else {
                  sizePickerViewHolder.soldOutTextView.setTextColor(ContextCompat.getColor(context, R.color.blackish_gray));
              }
          }
          }
        } else {
            return;
        }
    }

    public void selectSku(int position) {
        // An empty list or an out-of-range position selects nothing, but with the dropdown shown
        // the activity is still notified.
        if (getItemCount() == 0 || items == null || position >= items.size()) {
            if (showSizePickerDropdown && !isFromBottomButton) {
                ((ProductDetailPageActivity) context).onSizeSelectedFromDropdown();
            }
            return;
        }
        // If nothing was selected, oldPosition stays 0 and row 0 is refreshed anyway. If several
        // items were selected, all are cleared but only the last one's row is refreshed.
        int oldPosition = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && items.get(i).isSelected) {
                items.get(i).isSelected = false;
                oldPosition = i;
            }
        }
        // After this line exactly one item is selected.
        items.get(position).isSelected = true;
        // Refreshing the old row through replaceItem and the new row through notifyItemChanged
        // lets both radio buttons redraw; the new item is passed as the change payload.
        replaceItem(oldPosition, items.get(oldPosition));
        notifyItemChanged(position, items.get(position));
        if (skuSelectListener != null) {
            // The second argument tells the listener whether the chosen size is the last in the
            // list.
            skuSelectListener.onSkuSelected(items.get(position), position == items.size() - 1);
        }
        if (showSizePickerDropdown && !isFromBottomButton) {
            ((ProductDetailPageActivity) context).onSizeSelectedFromDropdown();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base call runs first, so the radio button state set below is applied last for this
        // row.
        super.onBindViewHolder(holder, position);
        if (!(holder instanceof SizePickerViewHolder)) {
            return;
        } else
        {
            LayoutTransition transition = new LayoutTransition();
            transition.setDuration(300);
            // A null entry leaves the radio button as the recycled row had it.
            if (items.get(position) == null) {
                return;
            }
            SizePickerViewHolder sizePickerViewHolder = (SizePickerViewHolder) holder;
            sizePickerViewHolder.sizeRadioButton.setChecked(items.get(position).isSelected);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A size row is inflated only when the base class returns no holder. It is inflated via
        // data binding with attachToParent false, so RecyclerView attaches it later.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder == null) {
            SizePickerItemBinding binding = (SizePickerItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_size_picker, parent, false);
            viewHolder = new SizePickerViewHolder(binding);
        }
        return viewHolder;
    }

    /**
     * Keeps both the data-binding object, which receives the view model, and ButterKnife fields
     * for the views the adapter changes directly.
     */
    public static class SizePickerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sizePickerItemContainer)
        public FrameLayout sizePickerItemContainer;

        @BindView(R.id.sizePickerItemRadio)
        public RadioButton sizeRadioButton;
        @BindView(R.id.soldOutTextView)
        public CustomTextView soldOutTextView;
        public SizePickerItemBinding binding;

        public SizePickerViewHolder(SizePickerItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Fills the @BindView fields from the same root view that the data binding inflated,
            // through SizePickerAdapter$SizePickerViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView.getRoot());
        }
    }
}
