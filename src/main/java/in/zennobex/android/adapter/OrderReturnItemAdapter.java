/*
 * Builds the rows of an order-return list from ReturnableOrderItem entries. Each row shows image,
 * name, size, quantity, chosen reason, refund and any reason the item cannot be returned. getView
 * reuses a convert view with its ReturnableViewHolder and pushes values into a
 * ReturnableItemViewModel through the row's data binding. It also toggles each section's
 * visibility and enabled state per item. Selection clicks write into the hosting
 * OrderReturnActivity, so the context must be that activity. Checkbox and edit-link clicks go to
 * the listener given at construction, with the position stored as each view's tag.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;
import in.zennobex.android.activity.OrderReturnActivity;
import in.zennobex.android.api.model.SkuAttrsInfo;
import in.zennobex.android.api.response.OrderReturnInfoResponse;
import in.zennobex.android.network.widget.NetworkImageView;

import java.util.List;

import in.zennobex.android.adapter.base.ListAdapterBase;
import in.zennobex.android.databinding.ReturnItemBinding;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.viewmodel.ReturnableItemViewModel;

public class OrderReturnItemAdapter extends ListAdapterBase<OrderReturnInfoResponse.ReturnableOrderItem> {

    /**
     * Same context as passed to super; the click handlers and the reason flag cast it to
     * OrderReturnActivity.
     */
    public final Context mContext;
    public View.OnClickListener mOnClickListener;

    public OrderReturnItemAdapter(Context context, View.OnClickListener onClickListener) {
        super(context);
        mContext = context;
        mOnClickListener = onClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ReturnableViewHolder holder;
        // A new row gets its holder as the plain tag plus the item under orderReturnItemId; that
        // item tag is set only on first inflation, so a recycled row keeps the item it was created
        // for.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_return_list_item, parent, false);
            holder = new ReturnableViewHolder(convertView);
            convertView.setTag(holder);
            convertView.setTag(R.id.orderReturnItemId, getItem(position));
        } else {
            holder = (ReturnableViewHolder) convertView.getTag();
        }
        // Tapping the label toggles. An unchecked box is marked selected in the activity at once
        // but shows checked only after 1000 ms through postDelayed; a checked box is deselected
        // and unchecked immediately. Both paths reset hasSelectedReason and make this checkbox the
        // activity's selectedCheckbox.
        holder.checkboxClickView.setOnClickListener(v -> {
            ((OrderReturnActivity) mContext).hasSelectedReason = false;
            ((OrderReturnActivity) mContext).selectedCheckbox = holder.orderItemReturnCheckbox;

            if (!holder.orderItemReturnCheckbox.isChecked()) {
                // Set checked after delay
                ((OrderReturnActivity) mContext).setReturnItemSelected(position, true);
                holder.orderReturnLayoutContainer.postDelayed(() -> holder.orderItemReturnCheckbox.setChecked(true), 1000);
            } else {
                // Set un-checked right away
                ((OrderReturnActivity) mContext).setReturnItemSelected(position, false);
                holder.orderItemReturnCheckbox.setChecked(false);
            }
        });
        // Tapping the container only selects: nothing happens to an already-checked box. Inside
        // the branch !isChecked() is true, so the item is marked selected, and after 1000 ms the
        // runnable inverts whatever state the box has by then.
        holder.orderReturnLayoutContainer.setOnClickListener(v -> {
            ((OrderReturnActivity) mContext).hasSelectedReason = false;
            ((OrderReturnActivity) mContext).selectedCheckbox = holder.orderItemReturnCheckbox;

            if (!holder.orderItemReturnCheckbox.isChecked()) {
                // Set checked after delay
                ((OrderReturnActivity) mContext).setReturnItemSelected(position, !holder.orderItemReturnCheckbox.isChecked());
                holder.orderReturnLayoutContainer.postDelayed(() -> holder.orderItemReturnCheckbox.setChecked(!holder.orderItemReturnCheckbox.isChecked()), 1000);
            }
        });
        // A new view model is made on each bind, so values from a previous item are not carried
        // over. Returnable quantity starts at 2 and is replaced below only for items with
        // returnableQty above 0 and no selected reason.
        holder.binding.setViewModel(new ReturnableItemViewModel(mContext, getItem(position)));
        holder.binding.viewModel.setReturnableQty(2);
        // Checkbox and edit clicks share one listener; the position set as each view's tag lets it
        // tell rows apart.
        holder.orderItemReturnCheckbox.setOnClickListener(mOnClickListener);
        holder.returnItemImageView.setDefaultImage(R.drawable.box_drawable);
        // Items without showEdit hide the edit link and have their checkbox forced unchecked.
        if (getItem(position).showEdit) {
            holder.editReturnItemData.setVisibility(View.VISIBLE);
        } else {
            holder.editReturnItemData.setVisibility(View.GONE);
            holder.orderItemReturnCheckbox.setChecked(false);
        }
        holder.editReturnItemData.setTag(position);
        holder.editReturnItemData.setOnClickListener(mOnClickListener);
        // Any exception in this block is passed to CrashLogger and swallowed, so the row is still
        // returned, possibly only partly filled.
        try {
            holder.orderItemReturnCheckbox.setTag(position);
            holder.orderReturnLayoutContainer.setTag(position);
            // Besides its position, the container keeps a reference to its own checkbox under the
            // orderReturnCheckboxViewId key.
            holder.orderReturnLayoutContainer.setTag(R.id.orderReturnCheckboxViewId, holder.orderItemReturnCheckbox);
            if (getItem(position) != null) {
                if (!TextUtils.isEmpty(getItem(position).imgUrl)) {
                    holder.returnItemImageView.setImageUrl(getItem(position).imgUrl, true, true);
                }
                if (!TextUtils.isEmpty(getItem(position).productName)) {
                    holder.binding.viewModel.setProductName(getItem(position).productName);
                }
                // Only the first SKU attribute value is shown as the size; a null or empty list
                // hides the size row.
                List<SkuAttrsInfo> skuAttrsInfosList = getItem(position).skuAttrsInfosList;
                if (skuAttrsInfosList != null && skuAttrsInfosList.size() > 0) {
                    holder.binding.viewModel.setSize(skuAttrsInfosList.get(0).value);
                    holder.returnItemSizeLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.returnItemSizeLayout.setVisibility(View.GONE);
                }

                // Example: returnableQty 3 with no reason shows 3; with a reason the view model
                // keeps its starting 2; a value of 0 or less hides the quantity row.
                if (getItem(position).returnableQty > 0) {
                    if (null == getItem(position).selectedReturnReason) {
                        holder.binding.viewModel.setReturnableQty(getItem(position).returnableQty);
                    }
                    holder.returnItemQtyLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.returnItemQtyLayout.setVisibility(View.GONE);
                }
                // This row needs a non-empty reason, while the quantity check above tests only for
                // null, so an empty reason string skips both the quantity update and this row.
                if (!TextUtils.isEmpty(getItem(position).selectedReturnReason)) {
                    holder.returnItemReason.setText(getItem(position).selectedReturnReason);
                    holder.returnItemReasonLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.returnItemReasonLayout.setVisibility(View.GONE);
                }
                if (getItem(position).showRefund) {
                    holder.binding.viewModel.setReturnRefund(getItem(position).returnRefund);
                    holder.returnItemRefundLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.returnItemRefundLayout.setVisibility(View.GONE);
                }

                // A non-null reasonForNoReturn shows that reason and disables all three click
                // targets; otherwise they are re-enabled, which a recycled row needs after showing
                // a blocked item.
                if (null != getItem(position).reasonForNoReturn) {
                    holder.binding.viewModel.setReasonForNoReturn(getItem(position).reasonForNoReturn);
                    holder.reasonForNoReturnLayout.setVisibility(View.VISIBLE);
                    // Disable the item/checkbox click listening
                    holder.checkboxClickView.setEnabled(false);
                    holder.orderItemReturnCheckbox.setEnabled(false);
                    holder.orderReturnLayoutContainer.setEnabled(false);
                } else {
                    holder.reasonForNoReturnLayout.setVisibility(View.GONE);
                    // Enable the item/checkbox click listening
                    holder.checkboxClickView.setEnabled(true);
                    holder.orderItemReturnCheckbox.setEnabled(true);
                    holder.orderReturnLayoutContainer.setEnabled(true);
                }

                // This method only ever sets the flag to true, for any bound item with a reason;
                // the click handlers set it back to false.
                if (null != getItem(position).selectedReturnReason) {
                    ((OrderReturnActivity) mContext).hasSelectedReason = true;
                }

            }
        } catch (Exception e) {
            CrashLogger.logError(e);
        }

        return convertView;
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter. ButterKnife fills the view
     * fields, and DataBindingUtil.bind attaches a ReturnItemBinding to the same view, so the row
     * layout must be a data-binding layout.
     */
    public class ReturnableViewHolder {

        @BindView(R.id.order_return_layout_container)
        public LinearLayout orderReturnLayoutContainer;
        @BindView(R.id.order_item_return_checkbox)
        public CheckBox orderItemReturnCheckbox;
        @BindView(R.id.checkbox_click_view)
        public TextView checkboxClickView;
        @BindView(R.id.return_item_image_view)
        public NetworkImageView returnItemImageView;
        @BindView(R.id.reason_for_no_return_layout)
        public LinearLayout reasonForNoReturnLayout;
        @BindView(R.id.return_item_reason)
        public TextView returnItemReason;
        @BindView(R.id.return_item_reason_layout)
        public LinearLayout returnItemReasonLayout;
        @BindView(R.id.return_item_refund_layout)
        public LinearLayout returnItemRefundLayout;
        @BindView(R.id.edit_return_item_data)
        public TextView editReturnItemData;
        @BindView(R.id.return_item_size_layout)
        public LinearLayout returnItemSizeLayout;
        @BindView(R.id.return_item_quantity_layout)
        public LinearLayout returnItemQtyLayout;

        /**
         * getView sets its viewModel before calling any setter on binding.viewModel.
         */
        public ReturnItemBinding binding;

        public ReturnableViewHolder(View view) {
            ButterKnife.bind(this, view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
