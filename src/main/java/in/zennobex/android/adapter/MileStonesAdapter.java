/*
 * Shows order tracking milestones, each one third of the screen width and bound to an
 * OrderMilestoneViewModel. colorPosition splits the connector lines into soft green for reached
 * and soft gray for not yet reached. activeCentralPosition marks one milestone as central, and
 * setActiveCentralPosition changes it and rebinds all rows. Milestone holders are created in
 * onCreateViewHolder only when the base adapter returns none. That step also resolves the theme's
 * selectable background, which every bound item uses.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;
import in.zennobex.android.api.model.OrderItemMileStone;

import java.lang.ref.WeakReference;

import app.common.core.adapter.BaseItemAdapter;
import app.common.core.databinding.MilestoneItemBinding;
import app.common.core.listener.OrderTrackingListener;
import app.common.core.viewmodel.OrderMilestoneViewModel;
import common.ui.util.device.display.layout.size.ScreenMetrics;

public class MileStonesAdapter extends BaseItemAdapter<OrderItemMileStone> {

    public TypedValue typedValue;
    public int colorPosition;
    /**
     * Held weakly, and every use calls get() directly, so the Context must still be alive whenever
     * rows are created or bound, or a NullPointerException follows.
     */
    public WeakReference<Context> context ;
    public int activeCentralPosition;
    public OrderTrackingListener orderTrackingListener;
    public boolean central;

    public MileStonesAdapter(Context mContext) {
        super(mContext);
        this.context = new WeakReference<>(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if(viewHolder == null) {
            MilestoneItemBinding itemMilestoneBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_milestone, parent, false);
            viewHolder = new MilestoneViewHolder(itemMilestoneBinding);
            // typedValue is an adapter field that is refilled each time a milestone holder is
            // created. Binding reads its resourceId, so at least one milestone holder must have
            // been created before a milestone is bound.
            typedValue = new TypedValue();
            context.get().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        }

        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder != null && holder instanceof MilestoneViewHolder) {
            // This block skips positions outside items and positions whose item is null.
            if(position < items.size() && items.get(position) != null) {
                MilestoneViewHolder viewHolder = (MilestoneViewHolder) holder;
                MilestoneItemBinding itemMilestoneBinding = viewHolder.itemMilestoneBinding;

                if(itemMilestoneBinding != null) {
                    // central is an adapter field that is overwritten for each bound position and
                    // read again below for the first and last rows.
                    central = position == activeCentralPosition;
                    itemMilestoneBinding.setViewModel(
                            new OrderMilestoneViewModel(
                                    items.get(position),
                                    position,
                                    colorPosition ,
                                    items.size(),
                                    central,
                                    orderTrackingListener
                            ));
                    itemMilestoneBinding.milestoneItem.setBackgroundResource(typedValue.resourceId);

                    // Example with colorPosition 2: rows 0 and 1 get both connectors green, row 2
                    // gets a green left and a gray right connector, and rows 3 onward are gray on
                    // both sides.
                    if(position < colorPosition) {
                        viewHolder.leftConnector.setBackgroundColor(context.get().getResources().getColor(R.color.soft_green));
                        viewHolder.rightConnector.setBackgroundColor(context.get().getResources().getColor(R.color.soft_green));

                    }
                    else if(position == colorPosition) {
                        viewHolder.leftConnector.setBackgroundColor(context.get().getResources().getColor(R.color.soft_green));
                        viewHolder.rightConnector.setBackgroundColor(context.get().getResources().getColor(R.color.soft_gray));
                    }
                    else {
                        viewHolder.leftConnector.setBackgroundColor(context.get().getResources().getColor(R.color.soft_gray));
                        viewHolder.rightConnector.setBackgroundColor(context.get().getResources().getColor(R.color.soft_gray));
                    }

                }
            }
        }

        // first and last milestones are bound without a tracking listener
        if((position == 0) || (position == items.size()-1)) {
            // These rows get a fresh view model with the same values but no listener, which
            // replaces the one set above. With a single item, position 0 is both first and last.
            MilestoneViewHolder viewHolder = (MilestoneViewHolder) holder;
            MilestoneItemBinding itemMilestoneBinding = viewHolder.itemMilestoneBinding;

            if(itemMilestoneBinding != null) {
                itemMilestoneBinding.setViewModel(
                        new OrderMilestoneViewModel(
                                items.get(position),
                                position,
                                colorPosition ,
                                items.size(),
                                central,
                                null
                        ));
            }
        }

    }


    public void setActiveCentralPosition(int position) {
        this.activeCentralPosition = position;
        // All rows are signalled as changed, so each one rebinds and recomputes central against
        // the new position.
        mObservable.notifyChanged();
    }

    public class MilestoneViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.milestone_item)
        public LinearLayout mileStoneItem;
        @BindView(R.id.milestone_item_layout)
        public RelativeLayout mileStoneLayout;
        @BindView(R.id.milestone_icon)
        public ImageView mileStoneIcon;
        @BindView(R.id.left_connector)
        public View leftConnector;
        @BindView(R.id.right_connector)
        public View rightConnector;

        public MilestoneItemBinding itemMilestoneBinding;

        public MilestoneViewHolder(MilestoneItemBinding itemMilestoneBinding) {

            super(itemMilestoneBinding.getRoot());
            this.itemMilestoneBinding = itemMilestoneBinding;
            ButterKnife.bind(this, itemMilestoneBinding.getRoot());

            // each milestone takes a third of the width
            ViewGroup.LayoutParams layoutParams = mileStoneLayout.getLayoutParams();
            // This uses integer division, so a screenWidth of 1080 gives 360 per milestone. The
            // layout params object is changed in place before the row is first laid out.
            layoutParams.width = ScreenMetrics.screenWidth/3;
        }
    }

}
