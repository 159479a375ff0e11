/*
 * Shows return quantity choices as a row of bubbles for a ReturnableItemDetailsActivity, whose
 * setSelectedQuantity is told of every choice. Each bubble's text and tag are the quantity string,
 * and a bubble is drawn as selected when its tag equals checkedPosition. Until the first tap, the
 * bubble at mQtyToPoint - 1 is also highlighted and reported to the activity whenever it is bound.
 * A tap reaches selectItem, which stores the value, tells the activity, turns the default
 * highlight off and rebinds every row. Connector views around each bubble are shown or hidden by
 * whether it is first, last or in the middle.
 */
package in.zennobex.android.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.ReturnableItemDetailsActivity;
import in.zennobex.android.databinding.ReturnOptionsQtyItemBinding;

import java.util.List;

public final class ReturnOptionsQtyAdapter extends RecyclerView.Adapter {

    /**
     * Cast to ReturnableItemDetailsActivity during bind and in selectItem, so it must be that
     * activity.
     */
    private Context mContext;
    private List<String> mDataset;
    /**
     * Holds the chosen quantity string, not an index; it stays null until the first selectItem,
     * and rows are matched by value.
     */
    private String checkedPosition;
    /**
     * A 1-based position for the default choice; -1 turns off the default highlight.
     */
    private int mQtyToPoint;
    /**
     * True until the first selectItem; while true, the default row keeps getting highlighted and
     * reported on each bind.
     */
    private boolean mSetDefaultQuantityValue = true;

    public final class QtyViewHolder extends RecyclerView.ViewHolder {

        public final View startView;
        public final View endView;
        public final View initialView;
        public final TextView qtyText;

        private ReturnOptionsQtyItemBinding returnOptionsQtyItemBinding;

        public QtyViewHolder(final View itemView) {
            super(itemView);

            returnOptionsQtyItemBinding = (ReturnOptionsQtyItemBinding) DataBindingUtil.bind(itemView);
            qtyText = itemView.findViewById(R.id.return_qty_item);
            endView = itemView.findViewById(R.id.qty_end_view);
            startView = itemView.findViewById(R.id.qty_start_view);
            initialView = itemView.findViewById(R.id.qty_initial_view);
        }
    }

    public ReturnOptionsQtyAdapter(Context context, List<String> dataSet, int selectedQtyPosition) {
        mContext = context;
        mDataset = dataSet;
        mQtyToPoint = selectedQtyPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        QtyViewHolder itemView = new QtyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.return_options_qty_item, parent, false));
        return itemView;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        QtyViewHolder qtyViewHolder = (QtyViewHolder) holder;
        qtyViewHolder.qtyText.setText(mDataset.get(position));

        // The tag is compared against checkedPosition just below.
        qtyViewHolder.qtyText.setTag(mDataset.get(position));
        // A new listener is made on each bind, carrying this position and this adapter.
        qtyViewHolder.qtyText.setOnClickListener(new ReturnQtyClickListener(position, 1, this));

        if(qtyViewHolder.qtyText.getTag() != null && qtyViewHolder.qtyText.getTag().equals(checkedPosition)) {
            qtyViewHolder.qtyText.setBackgroundResource(R.drawable.circle_return_qty_background_selected);
            qtyViewHolder.qtyText.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        else {
            qtyViewHolder.qtyText.setBackgroundResource(R.drawable.circle_return_qty_background_unselected);
            qtyViewHolder.qtyText.setTextColor(mContext.getResources().getColor(R.color.warm_grey));
        }

        // The last row shows start and end connectors and hides the initial one, middle rows show
        // only start, and the first row shows initial and hides start; with one item, position 0
        // is also last, so the first branch applies.
        int lastView = mDataset.size() - 1;
        if(position == lastView) {
            qtyViewHolder.endView.setVisibility(View.VISIBLE);
            qtyViewHolder.startView.setVisibility(View.VISIBLE);
            qtyViewHolder.initialView.setVisibility(View.GONE);
        }
        else if(position != 0) {
            qtyViewHolder.endView.setVisibility(View.GONE);
            qtyViewHolder.initialView.setVisibility(View.GONE);
            qtyViewHolder.startView.setVisibility(View.VISIBLE);
        }
        else if(position == 0) {
            qtyViewHolder.startView.setVisibility(View.GONE);
            qtyViewHolder.initialView.setVisibility(View.VISIBLE);
        }

        if(mQtyToPoint != -1) {
            // For example, mQtyToPoint 2 highlights position 1 and reports mDataset.get(1) to the
            // activity, again on each rebind of that row until a tap.
            if(position == mQtyToPoint - 1 && mSetDefaultQuantityValue) {
                qtyViewHolder.qtyText.setBackgroundResource(R.drawable.circle_return_qty_background_selected);
                qtyViewHolder.qtyText.setTextColor(mContext.getResources().getColor(R.color.white));
                ((ReturnableItemDetailsActivity) mContext).setSelectedQuantity(mDataset.get(mQtyToPoint - 1));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public static void selectItem(ReturnOptionsQtyAdapter returnOptionsQtyAdapter, int position){
        // The value, not the position, is stored, which matches how onBindViewHolder compares
        // tags.
        returnOptionsQtyAdapter.checkedPosition = returnOptionsQtyAdapter.mDataset.get(position);
        ((ReturnableItemDetailsActivity) returnOptionsQtyAdapter.mContext).setSelectedQuantity(returnOptionsQtyAdapter.mDataset.get(position));
        returnOptionsQtyAdapter.mSetDefaultQuantityValue = false;
        // A full rebind is used because the old selection, the new one and the default highlight
        // may all be on different rows.
        returnOptionsQtyAdapter.notifyDataSetChanged();
    }
}
