/*
 * Shows filter options, one row per Filter, reusing SortAdapter's item_plp_sort layout and
 * SortViewHolder. In COLOR mode a row shows a color swatch with an overlaid tick; otherwise it
 * shows a tinted tick box, and selected rows get a highlight background. A click flips the
 * Filter's selected flag in place, asks RecyclerView to rebind the touched rows and then notifies
 * the FilterActionListener. The selectedPosition field is written during binding and by the
 * single-select handler, which uses it to clear the previous choice.
 */
package in.zennobex.android.plpfilters.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.common.util.HeaderFooterAdapter;
import in.zennobex.android.components.util.AppUtils;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.features.ColorIds;
import in.zennobex.android.features.DrawableIds;
import in.zennobex.android.features.LayoutIds;
import in.zennobex.android.plpfilters.domain.model.Filter;
import in.zennobex.android.plpfilters.ui.enums.FilterMode;
import in.zennobex.android.plpfilters.ui.enums.SelectionMode;
import in.zennobex.android.plpfilters.ui.listeners.FilterActionListener;

public final class FilterAdapter extends HeaderFooterAdapter<Filter> {

    /**
     * Chooses the click handler at bind time: MULTI_SELECT toggles rows independently, and any
     * other value gives single-select behaviour.
     */
    private SelectionMode isMultiSelect;
    private FilterActionListener plpFilterTextClickListener;
    private final FilterMode mode;
    /**
     * Index of the selected row, or -1 when none is known; each bind of a selected item overwrites
     * it, so it holds the last selected row bound.
     */
    private int selectedPosition = -1;

    public FilterAdapter(Context context, FilterMode mode, SelectionMode isMultiSelect,FilterActionListener plpFilterTextClickListener) {
        super(context);

        this.mode = mode;
        this.isMultiSelect = isMultiSelect;
        this.plpFilterTextClickListener = plpFilterTextClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_plp_sort, viewGroup, false);
        return new SortAdapter.SortViewHolder(itemView);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SortAdapter.SortViewHolder) {
            final SortAdapter.SortViewHolder viewHolder = (SortAdapter.SortViewHolder) holder;
            viewHolder.text.setText(items.get(position).getName());

            // In COLOR mode the swatch frame replaces the tick box, and its tick overlay shows
            // only for a selected item; visibility is set on every branch because a recycled
            // holder keeps the previous row's state.
            viewHolder.checkboxLayout
                    .setVisibility(mode == FilterMode.COLOR ? View.VISIBLE : View.GONE);
            viewHolder.selectionBox
                    .setVisibility(mode == FilterMode.COLOR ? View.GONE : View.VISIBLE);
            viewHolder.checkbox
                    .setVisibility(mode == FilterMode.COLOR && items.get(position).isSelected()
                            ? View.VISIBLE : View.GONE);

            if (mode == FilterMode.COLOR) {
                Filter item = items.get(position);
                HSImageView imageView = viewHolder.backgroundImage;
                // Swatch source in priority order: a non-empty color value, then the value from
                // getOvalImgUrl, then a plain white fill when both are empty.
                if (!TextUtils.isEmpty(item.getValue())) {
                    imageView.setImageDrawable(createColoredOval(item.getValue(), imageView));
                } else if (TextUtils.isEmpty(item.getValue()) && !TextUtils
                        .isEmpty(item.getOvalImgUrl())) {
                    imageView.setImageResource(item.getOvalImgUrl());
                } else {
                    imageView.setImageDrawable(createUnsetOval());
                }
                // The else branch resets the scale because a recycled view may still carry the 1.2
                // enlargement of a selected swatch.
                if (item.isSelected()) {
                    imageView.setScaleX(1.2f);
                    imageView.setScaleY(1.2f);
                } else {
                    imageView.setScaleX(1.0f);
                    imageView.setScaleY(1.0f);
                }

                // The tick's tint contrasts with the swatch: white on a dark color, black
                // otherwise, including when the value is empty; Color.parseColor throws
                // IllegalArgumentException on a value it cannot parse.
                if(!TextUtils.isEmpty(items.get(position).getValue())&&AppUtils.isDarkColor(Color.parseColor(items.get(position).getValue()))) {
                    viewHolder.checkbox
                            .setBackground(context.getResources().getDrawable(DrawableIds.ic_tick_small));
                    viewHolder.checkbox.setBackgroundTintList(ColorStateList
                            .valueOf(context.getResources().getColor(ColorIds.white)));
                }
                else{
                    viewHolder.checkbox
                            .setBackground(context.getResources().getDrawable(DrawableIds.ic_tick_small));
                    viewHolder.checkbox.setBackgroundTintList(ColorStateList
                            .valueOf(context.getResources().getColor(ColorIds.black)));
                }
            }

            // Recording the position here is what lets a later single-select click find and clear
            // this row.
            if (items.get(position).isSelected()) {
                selectedPosition = position;
                viewHolder.container.setBackgroundColor(
                        context.getResources().getColor(ColorIds.colorPrimary_04));
                // mutate() gives this row its own drawable state, so the color filter does not
                // leak into the ic_tick drawable shown by other rows.
                Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(context.getResources().getDrawable(DrawableIds.ic_tick)).mutate();
                drawable.setColorFilter(
                        context.getResources().getColor(ColorIds.colorPrimary), PorterDuff.Mode.SRC_IN);
                viewHolder.selectionBox.setBackground(drawable);
            } else {
                viewHolder.container
                        .setBackgroundColor(context.getResources().getColor(ColorIds.white));
                Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(context.getResources().getDrawable(DrawableIds.ic_tick)).mutate();
                drawable.setColorFilter(
                        context.getResources().getColor(ColorIds.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                viewHolder.selectionBox.setBackground(drawable);
            }
            if (isMultiSelect == SelectionMode.MULTI_SELECT) {
                // The lambda captures the bind-time position; a later rebind replaces the listener
                // with one holding the new position.
                viewHolder.container.setOnClickListener(v -> handleMultiSelectClick(this, position, holder));
            }
            else{
                viewHolder.container.setOnClickListener(v -> handleSingleSelectClick(this, position, holder));
            }
        }
    }

    /**
     * @return Gradient Drawable of color, outlined when the color is light
     */
    private Drawable createColoredOval(Object item, HSImageView imageView) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Color.parseColor expects a string such as #RRGGBB; the item arrives as Object and is
        // cast to String, so a non-String value fails with ClassCastException.
        gradientDrawable.setColor(Color.parseColor((String) item));

            // Only light colors get an outline: 1dp converted to pixels with the view's context,
            // in light_gray_3.
            if(AppUtils.isLightColor(Color.parseColor((String) item))) {
                int strokeWidth = AppUtils.dpToPx(1.0f, imageView.getContext());
                int strokeLightGrayColor = imageView.getContext().getResources().getColor(ColorIds.light_gray_3);
                gradientDrawable.setStroke(strokeWidth, strokeLightGrayColor);
        }
        gradientDrawable.setShape(GradientDrawable.OVAL);
        return gradientDrawable;
    }

    private Drawable createUnsetOval() {
        return new ColorDrawable(Color.WHITE);
    }


    /**
     * Handles user action  when the user clicks on an item in a multiSelecton plpFilter
     */
    public static void handleMultiSelectClick(FilterAdapter adapter, int position, RecyclerView.ViewHolder holder){
        // Toggles only this row and leaves others untouched; the listener receives the mode, the
        // item at the holder's current binding position and the bind-time position.
        adapter.items.get(position).setSelected(!adapter.items.get(position).isSelected());
        adapter.notifyItemChanged(position);
        adapter.plpFilterTextClickListener.onFilterChecked(adapter.mode,adapter.items.get(holder.getBindingAdapterPosition()),position);
    }

    /**
     * Handles user action  when the user clicks on an item in a singleSelection plpFilter
     */
    public static void handleSingleSelectClick(FilterAdapter adapter, int position,RecyclerView.ViewHolder holder){
        // Example: with selectedPosition 2, clicking row 5 clears row 2, selects row 5 and stores
        // 5; clicking row 5 again skips this block and toggles it off, leaving selectedPosition at
        // 5.
        if(adapter.selectedPosition != -1 && adapter.selectedPosition != position) {
            adapter.items.get(adapter.selectedPosition).setSelected(false);
            adapter.notifyItemChanged(adapter.selectedPosition);
        }

        adapter.items.get(position).setSelected(!adapter.items.get(position).isSelected());
        adapter.notifyItemChanged(position);
        // Both selecting and deselecting are reported through onFilterUnchecked.
        adapter.plpFilterTextClickListener.onFilterUnchecked(adapter.mode,adapter.items.get(holder.getBindingAdapterPosition()),position);
        adapter.selectedPosition = position;
    }
}
