/*
 * Shows a list of strings as tappable filter labels in a RecyclerView, built on
 * HeaderFooterAdapter, which owns the items list. onCreateViewHolder inflates smart_filter_layout
 * only when the base adapter returns no holder. Both bind paths put the string at the given
 * position into the label and send taps on the label's parent view to the click listener passed to
 * the constructor.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;

import in.zennobex.android.common.util.HeaderFooterAdapter;

public class SmartFiltersAdapter extends HeaderFooterAdapter<String> {

    public View.OnClickListener clickListener;

    public SmartFiltersAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    /**
     * Position is used directly as an index into items, so it must lie within items' size.
     */
    @Override
    public void onBindItem(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.smartFilterLabel.setText(items.get(position));
            ((ViewGroup) holder.smartFilterLabel.getParent()).setOnClickListener(v -> {
                clickListener.onClick(v);
            });
        }
    }

    /**
     * Overrides RecyclerView's own bind entry point, so the label binding is repeated here; this
     * click handler also sets the tapped view visible after forwarding the click.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.smartFilterLabel.setText(items.get(position));
            ((ViewGroup) holder.smartFilterLabel.getParent()).setOnClickListener(v -> {
                clickListener.onClick(v);
                v.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int loadingLayoutId) {
        RecyclerView.ViewHolder h = super.onCreateViewHolder(viewGroup, loadingLayoutId);
        // the base adapter returns null for view types it does not handle itself
        if (h == null) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself;
            // viewGroup is still passed so the root layout params from smart_filter_layout are
            // applied.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.smart_filter_layout, viewGroup, false);
            h = new ViewHolder(itemView);
        }
        return h;
    }

    /**
     * Inner, non-static holder; ButterKnife.bind fills smartFilterLabel through the generated
     * binding and fails if the layout has no view with that id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.smartFilterLabel)
        public TextView smartFilterLabel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
