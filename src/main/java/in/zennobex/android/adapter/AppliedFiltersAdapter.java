/*
 * Lists the filters that are currently applied as removable chips, each showing the filter name
 * and a remove icon. Removal is only reported, through an optional BannerMarkerCallback set with
 * setListener. The adapter does not delete the item itself, so the callback's owner has to update
 * the list. Every bind also replays an entry animation on the chip.
 */
package in.zennobex.android.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.common.util.HeaderFooterAdapter;
import in.zennobex.android.hsplp.ui.listeners.DebouncedClickListener;
import in.zennobex.android.interfaces.BannerMarkerCallback;
import in.zennobex.android.plpfilters.domain.model.SelectedFilters;

public final class AppliedFiltersAdapter extends HeaderFooterAdapter<SelectedFilters> {

    public static final class AppliedFilterViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final ImageView removeButton;
        public AppliedFilterViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.filterLabel);
            removeButton = itemView.findViewById(R.id.removeIcon);
        }
    }

    /**
     * Stays null until setListener is called, and taps on remove do nothing while it is null.
     */
    private BannerMarkerCallback listener;


    public AppliedFiltersAdapter(Context context) {
        super(context);
    }
    public void setListener(BannerMarkerCallback listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // All view types inflate the chip layout here, and the instanceof check in onBindItem
        // still decides which holders get bound.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.applied_filter_item_layout, parent, false);
        return new AppliedFilterViewHolder(view);
    }


    @Override
    public void onBindItem(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof AppliedFilterViewHolder) {
            AppliedFilterViewHolder viewHolder = (AppliedFilterViewHolder) holder;
            final SelectedFilters item = items.get(position);
            viewHolder.label.setText(item.getSelectedFilterName());

            // A new listener is attached on each bind and replaces the one left from the holder's
            // previous item.
            viewHolder.removeButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick() {
                    // The captured position may be stale after the list has shrunk, so the filter
                    // bound to this chip is used, if it is still in the list. The holder's current
                    // position is also passed along.
                    if (listener != null && items.contains(item))
                        listener.onFilterRemoved(item, holder.getBindingAdapterPosition());

                }
            });


            // The animation starts on every bind, so a chip that is scrolled back into view or
            // rebound after a data change animates again.
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.selected_smart_filter_anim);
            holder.itemView.startAnimation(anim);

        }
    }
}
