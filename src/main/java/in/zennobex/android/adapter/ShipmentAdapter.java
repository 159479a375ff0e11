/*
 * Shows the other shipments of an order as cards on the order tracking screen. Each bind wraps its
 * SimilarOrderItem and the tracking callback in a new OtherShipmentViewModel. It then gives the
 * card the theme's borderless selectable background and sets its margins by position. That
 * background resource is resolved in onCreateViewHolder and kept in typedValue for onBindItem, so
 * binding relies on a holder having been created first.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.OrderTrackingActivity;
import in.zennobex.android.api.model.SimilarOrderItem;
import in.zennobex.android.common.util.HeaderFooterAdapter;
import in.zennobex.android.databinding.OtherItemShipmentBinding;
import in.zennobex.android.interfaces.PairActionCallback;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.viewmodel.OtherShipmentViewModel;

import java.lang.ref.WeakReference;

/**
 * Adapter for the other shipments shown on the order tracking screen.
 */
public final class ShipmentAdapter extends HeaderFooterAdapter<SimilarOrderItem> {

	private PairActionCallback orderTrackingListener;
	private TypedValue typedValue;
	/**
	 * Held weakly so that this reference alone does not keep the context from being collected.
	 */
	private WeakReference<Context> context;

	public ShipmentAdapter(Context context, PairActionCallback listener) {
		super(context);
		this.context = new WeakReference<>(context);
		orderTrackingListener = listener;
	}

	@Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
		if (viewHolder == null) {
			OtherItemShipmentBinding otherItemShipmentBinding =
				        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.other_item_shipment, parent, false);
			viewHolder = new ShipmentViewHolder(otherItemShipmentBinding);
		}


		// Resolved again on every holder creation, header and footer holders included, and
		// onBindItem reads the latest result. Passing true makes resolveAttribute follow
		// references, so resourceId names the drawable itself.
		typedValue = new TypedValue();
		context.get().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true);

		return viewHolder;
	}

	@Override
    public final void onBindItem(RecyclerView.ViewHolder viewHolder, int position) {
		if (viewHolder instanceof ShipmentViewHolder && position < items.size() && items.get(position) != null) {

			OtherItemShipmentBinding otherItemShipmentBinding =
				        ((ShipmentViewHolder) viewHolder).getOtherItemShipmentBinding();
			if (otherItemShipmentBinding != null) {
				otherItemShipmentBinding
					.setViewModel(new OtherShipmentViewModel(items.get(position), orderTrackingListener));
				// executePendingBindings applies the new view model at once instead of on the next
				// frame, so the row shows its new shipment straight away.
				otherItemShipmentBinding.executePendingBindings();
				otherItemShipmentBinding.invalidateAll();
			}
			if (otherItemShipmentBinding != null) {
				otherItemShipmentBinding.container.setBackgroundResource(typedValue.resourceId);
			}


			// Inflating the item with RecyclerView as parent gives its root
			// RecyclerView.LayoutParams, which is what this cast relies on.
			RecyclerView.LayoutParams layoutParams =
				        (                    RecyclerView.LayoutParams) ShipmentViewHolder.getBindingOf
					((ShipmentViewHolder) viewHolder).getRoot().getLayoutParams();


			// Every card gets a 10dp left margin, and only the last card also gets 10dp on the
			// right, so the run of cards ends with the same gap it starts with. With a single
			// item, position 0 matches first and no right margin is set. The base context must be
			// an OrderTrackingActivity or the cast throws.
			if (position == 0) {
				layoutParams.leftMargin = AppUtils.dpToPx(10,
					            (OrderTrackingActivity) super.context);
			} else if (position == items.size() - 1) {
				layoutParams.rightMargin = AppUtils.dpToPx(10,
					            (OrderTrackingActivity) super.context);
				layoutParams.leftMargin = AppUtils.dpToPx(10,
					            (OrderTrackingActivity) super.context);
			} else {
				layoutParams.leftMargin = AppUtils.dpToPx(10,
					            (OrderTrackingActivity) super.context);
			}


		}
	}

	public final class ShipmentViewHolder extends RecyclerView.ViewHolder {
		private OtherItemShipmentBinding otherItemShipmentBinding;

		public ShipmentViewHolder(OtherItemShipmentBinding binding) {
			super(binding.getRoot());
			otherItemShipmentBinding = binding;
		}

		public final OtherItemShipmentBinding getOtherItemShipmentBinding() {
			return otherItemShipmentBinding;
		}

		public static OtherItemShipmentBinding getBindingOf(ShipmentViewHolder holder) {
			return holder.otherItemShipmentBinding;
		}
	}
}
