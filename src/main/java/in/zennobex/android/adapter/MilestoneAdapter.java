/*
 * Renders order-tracking milestones; each row holds its own nested list of time logs and an
 * OrderMilestoneViewModel built from the milestone, its position and tracking details. The
 * tracking view model, listener and colour position come in through setters, and the view model
 * must be set before rows bind because binding reads its tracking response directly. Tracking
 * number and company live in fields between binds, so a row reuses whatever an earlier "SD" or
 * "PC" row last found.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.api.model.OrderItemMileStone;
import in.zennobex.android.common.util.HeaderFooterAdapter;
import in.zennobex.android.databinding.MilestoneItemBinding;
import in.zennobex.android.interfaces.PairActionCallback;
import in.zennobex.android.viewmodel.OrderMilestoneViewModel;
import in.zennobex.android.viewmodel.OrderTrackingViewModel;

import java.lang.ref.WeakReference;

public final class MilestoneAdapter extends HeaderFooterAdapter<OrderItemMileStone> {

    /**
     * Held weakly, yet get() is used without a null check, so the context must stay alive while
     * rows are created and bound.
     */
    private WeakReference<Context> context;
    private OrderTrackingViewModel viewModel;
    /**
     * Refilled with the theme's selectableItemBackground each time an item holder is created, and
     * null before the first one.
     */
    private TypedValue typedValue;
    private int activeCentralPosition;
    /**
     * Recomputed on every bind; kept in a field so the edge-row rebind at the end of onBindItem
     * reuses it.
     */
    private boolean central;
    /**
     * Start empty and change only when an "SD" or "PC" milestone finds both values present, so
     * later rows carry the last values found.
     */
    private String trackingData = "";
    private String trackingCompany = "";
    private int colorPosition;
    private PairActionCallback orderTrackingListener;

    public MilestoneAdapter(Context context) {
        super(context);
        this.context = new WeakReference<>(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder == null) {
            MilestoneItemBinding milestoneItemBinding = (MilestoneItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_milestone, parent, false);
            viewHolder = new MilestoneViewHolder(milestoneItemBinding);
            typedValue = new TypedValue();
            context.get().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        }
        return viewHolder;
    }

    @Override
    public final void onBindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MilestoneViewHolder) {
            if (position < items.size() && items.get(position) != null) {
                MilestoneItemBinding milestoneItemBinding = ((MilestoneViewHolder) holder).getItemMilestoneBinding();
                milestoneItemBinding.timeLogList.setNestedScrollingEnabled(false);
                // Every bind builds a fresh layout manager and OrderTimeLogAdapter, so a recycled
                // row never shows time logs of its previous milestone.
                LinearLayoutManager milestoneTimeLinearLayoutManager = new LinearLayoutManager(context.get(), LinearLayoutManager.VERTICAL, false);
                milestoneItemBinding.timeLogList.setLayoutManager(milestoneTimeLinearLayoutManager);
                OrderTimeLogAdapter orderTimeLogAdapter = new OrderTimeLogAdapter(context.get());
                orderTimeLogAdapter.setItems(items.get(position).timeLogs);
                milestoneItemBinding.timeLogList.setAdapter(orderTimeLogAdapter);
                if (items.get(position).returnTagMessage != null)
                    orderTimeLogAdapter.setReturnTagMessage(items.get(position).returnTagMessage);
                central = position == activeCentralPosition;
                // "SD" rows take the forward tracking number and company, "PC" rows the return
                // ones; if either value is null the fields keep their earlier contents.
                if (items.get(position).code.equalsIgnoreCase("SD")) {
                    if (viewModel.getOrderTrackingResponse() != null && viewModel.getOrderTrackingResponse().trackingCompanyName != null && viewModel.getOrderTrackingResponse().trackingNo != null) {
                        trackingData = viewModel.getOrderTrackingResponse().trackingNo;
                        trackingCompany = viewModel.getOrderTrackingResponse().trackingCompanyName;
                    }
                } else if (items.get(position).code.equalsIgnoreCase("PC")) {
                    if (viewModel.getOrderTrackingResponse() != null && viewModel.getOrderTrackingResponse().returnTrackingCompanyName != null && viewModel.getOrderTrackingResponse().returnTrackingNo != null) {
                        trackingData = viewModel.getOrderTrackingResponse().returnTrackingNo;
                        trackingCompany = viewModel.getOrderTrackingResponse().returnTrackingCompanyName;
                    }
                }
                // Both courier links are read from the tracking response without a check, so a
                // response must exist before any row binds.
                milestoneItemBinding.setItemViewModel(new OrderMilestoneViewModel(items.get(position), position, colorPosition, items.size(), central, trackingData, trackingCompany, orderTrackingListener, viewModel.getOrderTrackingResponse().returnCourierPartnerLink, viewModel.getOrderTrackingResponse().linkToCourierPartner));
                milestoneItemBinding.setOrderTrackingViewModel(viewModel);
                milestoneItemBinding.container.setBackgroundResource(typedValue.resourceId);
                if (position < colorPosition) {
                    ((MilestoneViewHolder) holder).getItemMilestoneBinding().divider.setBackgroundColor(context.get().getResources().getColor(R.color.soft_gray));
                } else if (position == colorPosition) {
                    ((MilestoneViewHolder) holder).getItemMilestoneBinding().divider.setBackgroundColor(context.get().getResources().getColor(R.color.soft_gray));
                } else {
                    ((MilestoneViewHolder) holder).getItemMilestoneBinding().divider.setBackgroundColor(context.get().getResources().getColor(R.color.soft_gray));
                }
            }
        }
        // The first and last rows are bound again with a view model that has no tracking listener,
        // replacing the one above; with 5 items this hits positions 0 and 4.
        if (position == 0 || position == items.size() - 1) {
            MilestoneItemBinding milestoneItemBinding = ((MilestoneViewHolder) holder).getItemMilestoneBinding();
            if (milestoneItemBinding != null) {
                milestoneItemBinding.setItemViewModel(new OrderMilestoneViewModel(items.get(position), position, colorPosition, items.size(), central, trackingData, trackingCompany, null, viewModel.getOrderTrackingResponse().returnCourierPartnerLink, viewModel.getOrderTrackingResponse().linkToCourierPartner));
                milestoneItemBinding.setOrderTrackingViewModel(viewModel);
            }
        }
    }

    /**
     * Rebinds every row so each recomputes whether it is the central one.
     */
    public final void setActiveCentralPosition(int activeCentralPosition) {
        this.activeCentralPosition = activeCentralPosition;
        notifyDataSetChanged();
    }

    /**
     * Stores one less than the given value, except that 1 stays 1: 2 gives 1, 3 gives 2, 0 gives
     * -1. Nothing is rebound; the value takes effect at the next bind.
     */
    public final void setColorPosition(int position) {
        if (position == 1) {
            colorPosition = position;
        } else {
            colorPosition = position - 1;
        }
    }

    public final void setOrderTrackingListener(PairActionCallback trackingListener) {
        orderTrackingListener = trackingListener;
    }

    public final void setViewModel(OrderTrackingViewModel tracking) {
        viewModel = tracking;
    }

    public final class MilestoneViewHolder extends RecyclerView.ViewHolder {

        private MilestoneItemBinding itemMilestoneBinding;

        public MilestoneViewHolder(MilestoneItemBinding itemMilestoneBinding) {
            super(itemMilestoneBinding.getRoot());
            this.itemMilestoneBinding = itemMilestoneBinding;
        }

        public final MilestoneItemBinding getItemMilestoneBinding() {
            return itemMilestoneBinding;
        }
    }
}
