/*
 * Binds order-item time log entries into item_timelogs rows through TimeLogViewModel. Each bind
 * creates a new view model and copies in only the fields that are present: the date when it is
 * positive, the remark and the location. It also adds one return tag message shared by all rows.
 * setReturnTagMessage must be called before rows are bound for the message to reach them.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.api.model.OrderItemTimeLog;
import in.zennobex.android.common.util.HeaderFooterAdapter;
import in.zennobex.android.databinding.SummaryLayoutBinding;
import in.zennobex.android.viewmodel.TimeLogViewModel;

/**
 * Adapter for the time logs of an order item.
 */
public final class OrderTimeLogAdapter extends HeaderFooterAdapter<OrderItemTimeLog> {

	/**
	 * The same text is applied to every row; null leaves the info unset.
	 */
	private String returnTagMessage;

	public OrderTimeLogAdapter(Context context) {
		super(context);
	}

	@Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(viewGroup, viewType);
		if (viewHolder == null) {
			SummaryLayoutBinding itemTimeLogsBinding =
				        DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
					R.layout.item_timelogs, viewGroup, false);
			viewHolder = new TimeLogViewHolder(itemTimeLogsBinding);
		}
		return viewHolder;
	}

	@Override
    public final void onBindItem(RecyclerView.ViewHolder viewHolder, final int position) {

		if (viewHolder instanceof TimeLogViewHolder && position < items.size() && items.get(position) != null) {

			SummaryLayoutBinding itemTimelogsBinding = TimeLogViewHolder.getItemTimelogsBinding((TimeLogViewHolder) viewHolder);

			if (itemTimelogsBinding != null) {


				// A new view model on every bind means a recycled row starts blank, so fields
				// skipped below for a missing value do not show the previous entry's data.
				itemTimelogsBinding.setViewModel(new TimeLogViewModel());
				// A date of 0 or less counts as absent; the same timestamp feeds both the date and
				// the time setters.
				if (items.get(position).date > 0) {
					itemTimelogsBinding.viewModel.setTimeLogDate(items.get(position).date);
					itemTimelogsBinding.viewModel.setTimeLogTime(items.get(position).date);
				}
				if (items.get(position).remark != null)
					itemTimelogsBinding.viewModel.setTimeLogRemark(items.get(position).remark);

				if (items.get(position).location != null) {
					itemTimelogsBinding.viewModel.setTimeLogLocation(items.get(position).location);
				}

				if (returnTagMessage != null)
					itemTimelogsBinding.viewModel.setTimeLogsInfo(returnTagMessage);


			}

		}
	}

	public final void setReturnTagMessage(String returnTagMessage) {
		this.returnTagMessage = returnTagMessage;
	}

	public final class TimeLogViewHolder extends RecyclerView.ViewHolder {
		private SummaryLayoutBinding itemTimelogsBinding;

		private TimeLogViewHolder(SummaryLayoutBinding binding) {
			super(binding.getRoot());
			itemTimelogsBinding = binding;
		}

		public static SummaryLayoutBinding getItemTimelogsBinding(TimeLogViewHolder holder) {
			return holder.itemTimelogsBinding;
		}
	}
}
