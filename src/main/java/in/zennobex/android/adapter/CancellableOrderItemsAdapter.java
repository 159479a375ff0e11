/*
 * Builds the rows of a list of order items that can be cancelled, reusing each row view along with
 * a holder kept in its tag. The caller passes in one click listener and one checked-change
 * listener, and every row shares them. The listeners tell rows apart by the position tags set on
 * the checkbox and the container. Each call hides the optional size, quantity, refund and
 * partial-quantity views, then shows the ones the item has data for.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;
import in.zennobex.android.api.response.OrderCancelInfoResponse;
import in.zennobex.android.network.widget.NetworkImageView;

import common.app.core.adapter.list.BaseListAdapter;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;

public class CancellableOrderItemsAdapter extends BaseListAdapter<OrderCancelInfoResponse.CancellableOrderItem> {

	public final Context mContext;
	public final View.OnClickListener mMOnClickListener;
	public CompoundButton.OnCheckedChangeListener mCheckedChangeListener;

	public CancellableOrderItemsAdapter(Context pContext, View.OnClickListener pOnClickListener,
										CompoundButton.OnCheckedChangeListener pCheckedChangeListener) {
		super(pContext);
		mContext = pContext;
		mMOnClickListener = pOnClickListener;
		mCheckedChangeListener = pCheckedChangeListener;
	}

	@Override
	public View getView(final int pPosition, View pConvertView, ViewGroup pParent) {
		final CancellableItemViewHolder holder;
		// Listeners and the default image are set only when a row is first inflated, because
		// recycled rows keep them.
		if (pConvertView == null) {
			pConvertView = inflater.inflate(R.layout.order_cancel_list_item, pParent, false);

			holder = new CancellableItemViewHolder(pConvertView);
			holder.cancellableItemCheckBox.setOnCheckedChangeListener(mCheckedChangeListener);
			holder.cancellableItemCheckBox.setOnClickListener(mMOnClickListener);
			holder.productImageView.setDefaultImage(R.drawable.box_drawable);
			holder.layoutContainer.setOnClickListener(mMOnClickListener);
			pConvertView.setTag(holder);
		} else {
			holder = (CancellableItemViewHolder) pConvertView.getTag();
		}

		// These views are hidden on every call because a recycled row may still show views made
		// visible for an earlier item.
		holder.productSizeTextView.setVisibility(View.GONE);
		holder.productQuantityTextView.setVisibility(View.GONE);
		holder.productRefundTextView.setVisibility(View.GONE);
		holder.partialCancelLayout.setVisibility(View.GONE);

		try {
			// Set the following tag to get the clicked position when checkbox is clicked.
			holder.cancellableItemCheckBox.setTag(pPosition);
			holder.layoutContainer.setTag(pPosition);
			// The container carries its own checkbox under a keyed tag, so a click on the
			// container can reach the checkbox of the same row.
			holder.layoutContainer.setTag(R.id.ordeCancelCheckboxViewId, holder.cancellableItemCheckBox);

			if (getItem(pPosition) != null) {
				// setChecked fires the checked-change listener when the state changes. The
				// position tag is already set at that point, so the listener sees this row's
				// position.
				holder.cancellableItemCheckBox.setChecked(getItem(pPosition).isCancelled);

				if (!TextUtils.isEmpty(getItem(pPosition).imgUrl)) {
					holder.productImageView.setImageUrl(getItem(pPosition).imgUrl, true, false);
				}

				if (!TextUtils.isEmpty(getItem(pPosition).productName)) {
					holder.productNameTextView.setText(getItem(pPosition).productName);
				}

				if (!TextUtils.isEmpty(getItem(pPosition).size)) {
					holder.productSizeTextView.setText(mContext.getString(R.string.orderDetailsProductSize,
							getItem(pPosition).size));
					holder.productSizeTextView.setVisibility(View.VISIBLE);
				}

				if (getItem(pPosition).qty > 0) {
					// A fully cancelled item shows the plain quantity. Otherwise the partial
					// layout shows cancelled against ordered: for example, cancelledQuantity 1 and
					// qty 3 fill the text with 1 and 3.
					if (getItem(pPosition).qty == getItem(pPosition).cancelledQuantity) {
						holder.productQuantityTextView.setText(mContext.getString(R.string.orderDetailsProductQuantity,
								getItem(pPosition).qty));
						holder.productQuantityTextView.setVisibility(View.VISIBLE);
					} else {
						holder.partialQuantityTextView.setText(mContext.getString(R.string.orderCancelProductPartialQuantity,
								getItem(pPosition).cancelledQuantity,
								getItem(pPosition).qty));
						holder.partialCancelLayout.setVisibility(View.VISIBLE);
					}

				}

				if (getItem(pPosition).refundPrice > 0) {
					// The refund is the per-unit price plus credit, times the cancelled count. For
					// example, refundPrice 100, refundCredit 20 and cancelledQuantity 2 give 240
					// before formatting.
					double refundTotal = (getItem(pPosition).refundPrice + getItem(pPosition).refundCredit) *
							getItem(pPosition).cancelledQuantity;
					holder.productRefundTextView.setText(mContext.getString(R.string.orderCancelProductRefund,
							AppUtils.formatPrice(mContext, refundTotal)));
					holder.productRefundTextView.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
			// A failure while filling the row is logged, and the row is still returned.
			CrashLogger.log(e);
		}

        final CancellableItemViewHolder itemHolder = holder;
	    final View itemView = pConvertView;
	    // The height is read 100 ms later on this thread's looper because a newly inflated view
	    // reports 0 before layout. The result is stored on the checkbox under its own key.
	    new Handler().postDelayed(() -> itemHolder.cancellableItemCheckBox
                .setTag(R.id.orderCancelItemViewHeight, itemView.getHeight()), 100);

		return pConvertView;
	}

	public class CancellableItemViewHolder {
		@BindView(R.id.orderCancelItemCheckbox)
		public CheckBox cancellableItemCheckBox;
		@BindView(R.id.orderCancelItemImageView)
		public NetworkImageView productImageView;
		@BindView(R.id.orderCancelItemProductNameTextView)
		public TextView productNameTextView;
		@BindView(R.id.orderCancelItemProductSizeTextView)
		public TextView productSizeTextView;
		@BindView(R.id.orderCancelItemProductQuantityTextView)
		public TextView productQuantityTextView;
		@BindView(R.id.orderCancelItemProductRefundTextView)
		public TextView productRefundTextView;
		@BindView(R.id.orderCancelItemProductPartialQuantityTextView)
		public TextView partialQuantityTextView;
		@BindView(R.id.orderCancelItemPartialQuantityLayout)
		public LinearLayout partialCancelLayout;
		@BindView(R.id.orderCancelListItemLayoutContainer)
		public LinearLayout layoutContainer;

		public CancellableItemViewHolder(View pView) {
			ButterKnife.bind(this, pView);
		}
	}
}
