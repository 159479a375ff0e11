/*
 * Fills a ListView with cancellation reasons. Each row's CheckedItemBinding is kept in a
 * ReasonViewHolder stored in the view's tag, and every getView call sets the checked state, the
 * reason id tag and the description from the item at that position.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.adapter.base.ListAdapterBase;
import in.zennobex.android.api.response.OrderCancelInfoResponse;
import in.zennobex.android.databinding.CheckedItemBinding;

public final class OrderCancelReasonAdapter extends ListAdapterBase<OrderCancelInfoResponse.CancellationReason> {

  public OrderCancelReasonAdapter(final Context context) {
    super(context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ReasonViewHolder reasonViewHolder;
    // A new binding is inflated only when there is no recycled view to reuse.
    if(convertView == null) {
      CheckedItemBinding cib = (CheckedItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
          , R.layout.order_cancel_reasons_list_item
          , parent
          , false
          , DataBindingUtil.getDefaultComponent());
      convertView = cib.getRoot();
      reasonViewHolder = new ReasonViewHolder(cib);
      convertView.setTag(reasonViewHolder);
    } else {
      reasonViewHolder = (ReasonViewHolder) convertView.getTag();
    }
    // Set on every call because reused rows keep the state of their last reason.
    ReasonViewHolder.getItemBinding(reasonViewHolder).nameView.setChecked((getItem(position)).isSelected);
    // Tags the checkable view with the reason id, so code reading the tag can identify the reason
    // without knowing the position.
    ReasonViewHolder.getItemBinding(reasonViewHolder).nameView.setTag(getItem(position).id);
    ReasonViewHolder.getItemBinding(reasonViewHolder).descriptionText.setText(getItem(position).description);


    return convertView;
  }

  public final class ReasonViewHolder {
    private CheckedItemBinding itemBinding;

    public ReasonViewHolder(CheckedItemBinding cib) {
      this.itemBinding = cib;
    }

    public static CheckedItemBinding getItemBinding(ReasonViewHolder reasonViewHolder){
      return reasonViewHolder.itemBinding;
    }
  }
}
