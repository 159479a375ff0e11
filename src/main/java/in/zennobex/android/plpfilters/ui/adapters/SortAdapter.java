/*
 * Lists sorting options in rows built from item_plp_sort, marking the selected option with a
 * tinted background and a visible tick. Each row's click is wrapped in a DispatchingClickListener
 * carrying the adapter, the bind-time position, the holder and the constant 4. handleSortSelect
 * keeps one selection by clearing the row at selectedPosition, toggling the clicked row,
 * requesting rebinds and reporting the choice to the ItemSelectionListener. SortViewHolder is
 * shared with FilterAdapter, which also uses its swatch views.
 */
package in.zennobex.android.plpfilters.ui.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.adapter.DispatchingClickListener;
import in.zennobex.android.common.util.HeaderFooterAdapter;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.features.ColorIds;
import in.zennobex.android.features.DrawableIds;
import in.zennobex.android.features.LayoutIds;
import in.zennobex.android.features.ViewIds;
import in.zennobex.android.plpfilters.domain.model.SortingOption;
import in.zennobex.android.plpfilters.ui.listeners.ItemSelectionListener;

public final class SortAdapter extends HeaderFooterAdapter<SortingOption> {

    private ItemSelectionListener plpSortTextClickListener;
    /**
     * Starts at 0, so the first row is treated as selected until binding a selected option or a
     * click overwrites it.
     */
    private int selectedPosition = 0;

    public SortAdapter(Context context, ItemSelectionListener plpSortTextClickListener) {
        super(context);
        this.plpSortTextClickListener = plpSortTextClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_plp_sort, viewGroup, false);
        return new SortViewHolder(itemView);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SortViewHolder) {
            final SortViewHolder viewHolder = (SortViewHolder) holder;
            viewHolder.text.setText(items.get(position).sortName);

            // Each bind of a selected option records its position, so handleSortSelect later
            // clears the right row.
            if (items.get(position).isSelected) {
                selectedPosition = position;
                viewHolder.container.setBackgroundColor(context.getResources().getColor(ColorIds.colorPrimary_04));
                // The selection box is shown only for the selected row.
                viewHolder.selectionBox.setVisibility(View.VISIBLE);
                Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(context.getResources().getDrawable(DrawableIds.ic_tick)).mutate();
                drawable.setColorFilter(context.getResources().getColor(ColorIds.colorPrimary), PorterDuff.Mode.SRC_IN);
                viewHolder.selectionBox.setBackground(drawable);
            } else {
                viewHolder.container.setBackgroundColor(context.getResources().getColor(ColorIds.white));
                viewHolder.selectionBox.setVisibility(View.GONE);
                Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(context.getResources().getDrawable(DrawableIds.ic_tick)).mutate();
                drawable.setColorFilter(context.getResources().getColor(ColorIds.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                viewHolder.selectionBox.setBackground(drawable);
            }
            // The listener is rebuilt on every bind, so it holds the position from the latest
            // bind.
            viewHolder.container.setOnClickListener(new DispatchingClickListener(this,position,holder, 4));

        }
    }

    public static  void handleSortSelect(SortAdapter adapter, int position,RecyclerView.ViewHolder holder){

        // Example: with selectedPosition 1, clicking row 3 sets row 1 false, toggles row 3 to true
        // and stores 3; clicking row 3 again first sets it false and then toggles it back to true,
        // so re-clicking never deselects the current option.
        if (adapter.selectedPosition != -1) {
           adapter.items.get(adapter.selectedPosition).isSelected = false;
           adapter.notifyItemChanged(adapter.selectedPosition);
        }
        adapter.items.get(position).isSelected = !adapter.items.get(position).isSelected;
        // The previous row is refreshed by its stored index and the clicked row by the holder's
        // current binding position; the listener gets the bind-time position and the option's
        // sortName.
        adapter.notifyItemChanged(holder.getBindingAdapterPosition());
        adapter.plpSortTextClickListener.onItemSelected(position,adapter.items.get(position).sortName);
        adapter.selectedPosition = position;
    }

    public static final class SortViewHolder extends RecyclerView.ViewHolder {

        public final CustomTextView text;
        public final ImageView selectionBox;
        public final RelativeLayout container;
        public final FrameLayout checkboxLayout;
        public final HSImageView backgroundImage;
        public final ImageView checkbox;

        /**
         * Views are looked up once per inflated row; the checkbox frame, swatch image and checkbox
         * are read only by FilterAdapter's COLOR mode, while this adapter uses the text, tick box
         * and container.
         */
        public SortViewHolder(@NonNull View itemView) {
            super(itemView);
            this.text = itemView.findViewById(ViewIds.sort_by_text);
            this.selectionBox = itemView.findViewById(ViewIds.selection_box);
            this.container = itemView.findViewById(ViewIds.item_plp_sort_container);
            this.checkboxLayout = itemView.findViewById(ViewIds.checkbox_layout);
            this.backgroundImage = itemView.findViewById(ViewIds.filter_select_background);
            this.checkbox = itemView.findViewById(ViewIds.filter_select_checkbox);
        }
    }

}
