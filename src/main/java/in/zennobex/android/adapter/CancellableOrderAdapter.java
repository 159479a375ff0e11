/*
 * Fills a ListView with order items that can be cancelled. getView inflates order_cancel_list_item
 * only when there is no recycled view, and keeps a CancellableOrderViewHolder in the view's tag
 * for reuse. The holder attaches the one shared click listener and the image settings once, when
 * it is built. On every bind it hides all the optional fields and then shows only those the item
 * fills in. The row's position is stored as a tag on the container, so the shared listener can
 * tell which row was tapped.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.adapter.base.ListAdapterBase;
import in.zennobex.android.api.response.OrderCancelInfoResponse;
import in.zennobex.android.databinding.OrderCancelListItemBinding;
import in.zennobex.android.util.AppUtils;

public final class CancellableOrderAdapter extends ListAdapterBase<OrderCancelInfoResponse.CancellableOrderItem> {
  /**
   * A single listener for all rows; each row identifies itself through the position tag on its
   * container.
   */
  private final View.OnClickListener mMOnClickListener;

  public CancellableOrderAdapter(Context context, View.OnClickListener mOnClickListener) {
    super(context);
    this.mMOnClickListener = mOnClickListener;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    CancellableOrderViewHolder cancellableOrderViewHolder;
    // A null convertView means there is no recycled row, so a new binding and holder are created
    // only in that case.
    if(convertView == null) {
      OrderCancelListItemBinding olb = (OrderCancelListItemBinding) DataBindingUtil.inflate(inflater
          , R.layout.order_cancel_list_item
          , parent
          , false
          , DataBindingUtil.getDefaultComponent());
      convertView = olb.getRoot();
      cancellableOrderViewHolder = new CancellableOrderViewHolder(olb, mMOnClickListener);
      // Keeping the holder in the tag lets later calls reuse the existing binding without
      // inflating again.
      convertView.setTag(cancellableOrderViewHolder);
    } else {
      cancellableOrderViewHolder = (CancellableOrderViewHolder) convertView.getTag();
    }

    cancellableOrderViewHolder.bind(getItem(position), position);
    return convertView;
  }

  public static final class CancellableOrderViewHolder {
    private final OrderCancelListItemBinding listItemBinding;

    public CancellableOrderViewHolder(final OrderCancelListItemBinding listItemBinding, View.OnClickListener touchListener) {
      this.listItemBinding = listItemBinding;
      // The listener, rounded corners and placeholder do not depend on the item, so they are set
      // once for each inflated view rather than on every bind.
      this.listItemBinding.itemContainer.setOnClickListener(touchListener);
      this.listItemBinding.productImage.setRoundedCorners(4);
      this.listItemBinding.productImage.setPlaceHolder(ContextCompat.getDrawable(listItemBinding.getRoot().getContext(),R.drawable.box_drawable));
    }

    public void bind(OrderCancelInfoResponse.CancellableOrderItem item, int position){
      Context context = listItemBinding.getRoot().getContext();
      // Updated on every bind, because a reused row may now stand at a different position.
      listItemBinding.itemContainer.setTag(position);
      // Every optional view is hidden first, because a reused row would otherwise keep fields from
      // its last item; a null item leaves them all hidden and the checkbox unchanged.
      listItemBinding.productImage.setVisibility(View.GONE);
      listItemBinding.brandLabel.setVisibility(View.GONE);
      listItemBinding.productName.setVisibility(View.GONE);
      listItemBinding.sizeText.setVisibility(View.GONE);
      listItemBinding.quantityText.setVisibility(View.GONE);
      listItemBinding.partialQuantityContainer.setVisibility(View.GONE);
      listItemBinding.refundText.setVisibility(View.GONE);
      if (item != null){
        listItemBinding.cancelCheckbox.setChecked(item.isCancelled);
        listItemBinding.productImage.setImageResource(item.imgUrl);
        listItemBinding.productImage.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.hsBrandLabel)){
          listItemBinding.brandLabel.setVisibility(View.VISIBLE);
          listItemBinding.brandLabel.setText(item.hsBrandLabel);
        }
        if (!TextUtils.isEmpty(item.productName)){
          listItemBinding.productName.setVisibility(View.VISIBLE);
          listItemBinding.productName.setText(item.productName);
        }
        if (!TextUtils.isEmpty(item.size)){
          listItemBinding.sizeText.setVisibility(View.VISIBLE);
          listItemBinding.sizeText.setText(context.getString(R.string.orderDetailsProductSize, item.size));
        }
        // A quantity of zero or less shows no quantity line at all.
        if (item.qty > 0){
          // A fully cancelled line shows the plain quantity; otherwise the partial text shows
          // cancelled and total, for example cancelledQuantity 1 with qty 3.
          if (item.qty == item.cancelledQuantity){
            listItemBinding.quantityText.setVisibility(View.VISIBLE);
            listItemBinding.quantityText.setText(context.getString(R.string.orderDetailsProductQuantity, item.qty));
          } else {
            listItemBinding.partialQuantityContainer.setVisibility(View.VISIBLE);
            listItemBinding.partialQuantityText.setText(context.getString(R.string.orderCancelProductPartialQuantity, item.cancelledQuantity, item.qty));
          }
        }
        // The refund line appears only when refundPrice is positive, even if refundCredit alone is
        // above zero.
        if (item.refundPrice > 0){
          // The refund is per unit and scaled by the cancelled count; for example (200 + 50) * 2
          // gives 500 before formatting.
          String refund = AppUtils.getFormattedPrice(context, (item.refundPrice + item.refundCredit) * item.cancelledQuantity);
          String amt = context.getString(R.string.orderCancelProductRefund, refund);
          SpannableString spannableString = new SpannableString(amt);
          // The formatted amount is found inside the full sentence so that only that part is
          // coloured green and made bold; indexOf uses the first match.
          int start = amt.indexOf(refund);
          int end = start + refund.length();
          spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.soft_green)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          listItemBinding.refundText.setText(spannableString);
          listItemBinding.refundText.setVisibility(View.VISIBLE);
        }
      }
    }
  }
}
