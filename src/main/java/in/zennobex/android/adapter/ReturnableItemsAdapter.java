/*
 * Fills a list of order items for the return screen, mixing header rows with item rows and
 * choosing each row's layout from the item's header flag. Returnable items get a checkbox and a
 * select button that report the choice to the hosting OrderReturnActivity through updateSelection
 * and its shared isCheckPending and returnCheckBox fields, then tick the box one second later.
 * Items that cannot be returned hide the content and show a notice instead. Each bind fills a
 * fresh ReturnableItemViewModel and hides the sections whose data is absent. The context must be
 * that activity, because the click handlers cast it.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import in.zennobex.android.R;
import in.zennobex.android.activity.OrderReturnActivity;
import in.zennobex.android.adapter.base.ListAdapterBase;
import in.zennobex.android.api.model.SkuAttrsInfo;
import in.zennobex.android.api.response.OrderReturnInfoResponse;
import in.zennobex.android.api.response.ReturnableItem;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.databinding.HeaderItemBinding;
import in.zennobex.android.databinding.ReturnItemBinding;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.viewmodel.ReturnableItemViewModel;

import java.util.List;

/**
 * This class is used to provide a Listview for displaying list of items which are returnable / not returnable.
 * This class is used in OrderReturnActivity.
 */
public final class ReturnableItemsAdapter extends ListAdapterBase<ReturnableItem> {

    /**
     * Header rows use type 0 and every other row uses type 1.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private final View.OnClickListener mOnClickListener;
    private final Context mContext;

    public ReturnableItemsAdapter(Context context, View.OnClickListener onClickListener) {
        super(context);
        this.mContext = context;
        this.mOnClickListener = onClickListener;
    }

    /**
     * Gives code that holds an adapter reference access to the context stored by the adapter.
     */
    public static Context getContext(ReturnableItemsAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public final int getItemViewType(int position) {
        if (items.get(position).isHeader()) {
            return VIEW_TYPE_HEADER;
        } else {
            return 1;
        }
    }

    /**
     * Adds one type to the base count so that header rows and item rows are kept in separate
     * recycle pools.
     */
    @Override
    public final int getViewTypeCount() {
        return super.getViewTypeCount() + 1;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                final HeaderViewHolder headerViewHolder;
                // ListView only hands back views of the same type, so the tag holds a
                // HeaderViewHolder here and an ItemViewHolder in the default branch.
                if (convertView == null) {
                    HeaderItemBinding headerBinding = HeaderItemBinding.inflate(inflater, parent, false);
                    convertView = headerBinding.getRoot();
                    headerViewHolder = new HeaderViewHolder(headerBinding);
                    convertView.setTag(headerViewHolder);
                } else {
                    headerViewHolder = (HeaderViewHolder) convertView.getTag();
                }
                headerViewHolder.getHeaderBinding().headerText.setText(getItem(position).headerName());
                break;
            default:
                final ItemViewHolder itemViewHolder;
                if (convertView == null) {
                    ReturnItemBinding itemBinding = ReturnItemBinding.inflate(inflater, parent, false);
                    convertView = itemBinding.getRoot();
                    itemViewHolder = new ItemViewHolder(itemBinding);
                    convertView.setTag(itemViewHolder);
                } else {
                    itemViewHolder = (ItemViewHolder) convertView.getTag();
                }
                // Rows whose item is not a ReturnableOrderItem get the item layout but no binding.
                if (getItem(position) instanceof OrderReturnInfoResponse.ReturnableOrderItem) {
                    OrderReturnInfoResponse.ReturnableOrderItem returnItem = (OrderReturnInfoResponse.ReturnableOrderItem) getItem(position);
                    if (returnItem.isReturnable) {
                        // The tag message is refreshed only while the recycled checkbox is
                        // checked; otherwise the icon is hidden.
                        if (itemViewHolder.getItemBinding().returnCheckBox.isChecked()) {
                            if (returnItem.returnTagMessage != null && returnItem.returnTagMessage.getQcAndWrTagSuccess()) {
                                itemViewHolder.getItemBinding().returnTagLayout.returnTagIcon.setVisibility(View.VISIBLE);
                                String msg = returnItem.returnTagMessage.getMessage() + " ";
                                TextView textView = itemViewHolder.getItemBinding().returnTagLayout.returnTagText;

                                if (msg != null) {
                                    // The message is followed by the know_more text, which is
                                    // coloured and made clickable. For example, a 20-character
                                    // message plus its trailing space puts both spans from index
                                    // 21 to the end. With LinkMovementMethod set, taps on that
                                    // range reach SupportSpan.
                                    SpannableString spannableString = new SpannableString(new StringBuilder(msg).append(mContext.getResources().getString(R.string.know_more)).toString());
                                    SupportSpan clickableSpan = new SupportSpan(this);
                                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.coral_red)), msg.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                    spannableString.setSpan(clickableSpan, msg.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                                    textView.setText(spannableString);

                                }
                            } else {
                                itemViewHolder.getItemBinding().returnTagLayout.returnTagIcon.setVisibility(View.GONE);
                            }
                        } else {
                            itemViewHolder.getItemBinding().returnTagLayout.returnTagIcon.setVisibility(View.GONE);
                        }

                        // Returnable rows show the content block and enable the return area, while
                        // the other branch hides both and shows the not-returnable text, so a
                        // recycled row is reset either way.
                        itemViewHolder.getItemBinding().contentLayout.setVisibility(View.VISIBLE);
                        itemViewHolder.getItemBinding().returnEnabledView.setEnabled(true);
                        // A new listener is created on each bind and captures this bind's item and
                        // holder. A click records this checkbox on the activity and clears its
                        // pending flag before the selection is updated.
                        itemViewHolder.getItemBinding().returnCheckBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((OrderReturnActivity) mContext).isCheckPending = false;
                                ((OrderReturnActivity) mContext).returnCheckBox = itemViewHolder.getItemBinding().returnCheckBox;
                                if (itemViewHolder.getItemBinding().returnCheckBox.isChecked()) {
                                    ((OrderReturnActivity) mContext).updateSelection(returnItem.id, returnItem.sku, true);
                                    // When the box is checked, it is set checked again after one
                                    // second, posted through the select button; when it is
                                    // unchecked, the selection is cleared right away.
                                    itemViewHolder.getItemBinding().selectButton.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            itemViewHolder.getItemBinding().returnCheckBox.setChecked(true);
                                        }
                                    }, 1000);
                                } else {
                                    ((OrderReturnActivity) mContext).updateSelection(returnItem.id, returnItem.sku, false);
                                    itemViewHolder.getItemBinding().returnCheckBox.setChecked(false);
                                }
                            }
                        });

                       // The select button only acts while the box is unchecked and then repeats
                       // the steps for checking it, so tapping an item that is already selected
                       // does nothing.
                       itemViewHolder.getItemBinding().selectButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!itemViewHolder.getItemBinding().returnCheckBox.isChecked()) {
                                    ((OrderReturnActivity) mContext).isCheckPending = false;
                                    ((OrderReturnActivity) mContext).returnCheckBox = itemViewHolder.getItemBinding().returnCheckBox;
                                    ((OrderReturnActivity) mContext).updateSelection(returnItem.id, returnItem.sku, true);
                                    itemViewHolder.getItemBinding().selectButton.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            itemViewHolder.getItemBinding().returnCheckBox.setChecked(true);
                                        }
                                    }, 1000);
                                }
                            }
                        });
                        itemViewHolder.getItemBinding().notReturnableText.setVisibility(View.GONE);
                    } else {
                        itemViewHolder.getItemBinding().contentLayout.setVisibility(View.GONE);
                        itemViewHolder.getItemBinding().returnEnabledView.setEnabled(false);
                        itemViewHolder.getItemBinding().notReturnableText.setVisibility(View.VISIBLE);
                    }

                    // A new view model is built on every bind, so values set on the previous one
                    // for a recycled row do not carry over.
                    itemViewHolder.getItemBinding().setViewModel(new ReturnableItemViewModel(mContext, returnItem));
                    itemViewHolder.getItemBinding().viewModel.setReturnableQty(2);
                    itemViewHolder.getItemBinding().productImage.setPlaceHolder(ContextCompat.getDrawable(mContext, R.drawable.box_drawable));
                    // When editing is not offered the checkbox is also cleared, so such an item
                    // does not stay shown as selected.
                    if (returnItem.showEdit) {
                        itemViewHolder.getItemBinding().editButton.setVisibility(View.VISIBLE);
                    } else {
                        itemViewHolder.getItemBinding().editButton.setVisibility(View.GONE);
                        itemViewHolder.getItemBinding().returnCheckBox.setChecked(false);
                    }

                    // The edit button carries the item id as its plain tag and the sku under the
                    // view_tag_id_sku key, and both are available to the shared click listener.
                    itemViewHolder.getItemBinding().editButton.setTag(((OrderReturnInfoResponse.ReturnableOrderItem) getItem(position)).id);
                    itemViewHolder.getItemBinding().editButton.setTag(R.string.view_tag_id_sku, ((OrderReturnInfoResponse.ReturnableOrderItem) getItem(position)).sku);
                    itemViewHolder.getItemBinding().editButton.setOnClickListener(mOnClickListener);

                    try {
                        // Besides the id tags, the select button keeps a reference to the checkbox
                        // under the orderReturnCheckboxViewId key.
                        itemViewHolder.getItemBinding().returnCheckBox.setTag(((OrderReturnInfoResponse.ReturnableOrderItem) getItem(position)).id);
                        itemViewHolder.getItemBinding().selectButton.setTag(((OrderReturnInfoResponse.ReturnableOrderItem) getItem(position)).id);
                        itemViewHolder.getItemBinding().selectButton.setTag(R.id.orderReturnCheckboxViewId, itemViewHolder.getItemBinding().returnCheckBox);
                        if (!TextUtils.isEmpty(returnItem.imgUrl)) {
                            // Memory caching is turned off for the product image before it loads
                            // from its URL.
                            itemViewHolder.getItemBinding().productImage.setMemoryCacheType(HSImageView.CacheType.NONE);
                            itemViewHolder.getItemBinding().productImage.setImageResource(returnItem.imgUrl);
                        }

                        // When a label is present it is shown and passed to the view model; an
                        // empty label leaves the view's visibility unchanged.
                        if (!TextUtils.isEmpty(returnItem.hsBrandLabel)) {
                            itemViewHolder.getItemBinding().brandLabel.setVisibility(View.VISIBLE);
                            itemViewHolder.getItemBinding().viewModel.setHsBrandLabel(returnItem.hsBrandLabel);
                        }

                        if (!TextUtils.isEmpty(returnItem.productName)) {
                            itemViewHolder.getItemBinding().viewModel.setProductName(returnItem.productName);
                        }

                        List<SkuAttrsInfo> skuAttrsInfos = returnItem.skuAttrsInfosList;
                        // Only the first size attribute is shown, so a list of two attributes
                        // shows the value of the first one.
                        if (skuAttrsInfos != null && !skuAttrsInfos.isEmpty()) {
                            itemViewHolder.getItemBinding().viewModel.setSize(skuAttrsInfos.get(0).value);
                            itemViewHolder.getItemBinding().sizeLayout.setVisibility(View.VISIBLE);

                        } else {
                            itemViewHolder.getItemBinding().sizeLayout.setVisibility(View.GONE);
                        }
                        // The quantity is copied from the item only while no reason is chosen.
                        // Once a reason exists, the view model keeps the value it was given right
                        // after it was created.
                        if (returnItem.returnableQty > 0) {
                            if(returnItem.selectedReturnReason == null){
                            itemViewHolder.getItemBinding().viewModel.setReturnableQty(returnItem.returnableQty);
                            }
                            itemViewHolder.getItemBinding().quantityLayout.setVisibility(View.VISIBLE);
                        } else {
                            itemViewHolder.getItemBinding().quantityLayout.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(returnItem.selectedReturnReason)) {
                            itemViewHolder.getItemBinding().reasonText.setText(returnItem.selectedReturnReason);
                            itemViewHolder.getItemBinding().reasonLayout.setVisibility(View.VISIBLE);
                        } else {
                            itemViewHolder.getItemBinding().reasonLayout.setVisibility(View.GONE);
                        }

                        if (returnItem.showRefund) {
                            itemViewHolder.getItemBinding().viewModel.setReturnRefund(returnItem.returnRefund);
                            itemViewHolder.getItemBinding().refundLayout.setVisibility(View.VISIBLE);
                        } else {
                            itemViewHolder.getItemBinding().refundLayout.setVisibility(View.GONE);
                        }
                        // A chosen reason marks the activity's check as pending, and any checkbox
                        // or select click clears that flag again.
                        if(returnItem.selectedReturnReason != null){
                        ((OrderReturnActivity) mContext).isCheckPending = true;
                    }


                    } catch (Exception e) {
                        // Any failure while filling the details is logged, and the partly bound
                        // row is still returned.
                        CrashLogger.logException(e);
                    }

                }
                break;
        }
        return convertView;
    }

    public static final class ItemViewHolder {
        private final ReturnItemBinding itemBinding;

        public ItemViewHolder(ReturnItemBinding returnItemBinding) {
            this.itemBinding = returnItemBinding;
            // Corners are rounded once, when the holder is created, not on every bind.
            returnItemBinding.productImage.setRoundedCorners(4);
        }

        public ReturnItemBinding getItemBinding() {
            return itemBinding;
        }
    }

    public static final class HeaderViewHolder {
        private final HeaderItemBinding headerBinding;

        public HeaderViewHolder(HeaderItemBinding binding) {
            this.headerBinding = binding;
        }

        public HeaderItemBinding getHeaderBinding() {
            return headerBinding;
        }
    }
}
