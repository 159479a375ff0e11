/*
 * Lays out a size chart as a grid of single-line text cells, with header cells styled apart from
 * value cells. getItemViewType marks a position as a header when it is a multiple of
 * table_row_count, onCreateViewHolder builds the matching AutofitTextView in code, and
 * onBindViewHolder writes each SizeChartTabItem's display value for the current unit. Calling
 * setValueUnit rebinds every cell so the values redraw in the new unit.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.common.helper.ScreenMetrics;
import in.zennobex.android.common.util.BaseListAdapter;
import in.zennobex.android.model.SizeChartTabItem;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public final class SizeChartAdapter extends BaseListAdapter {
    /**
     * Up to this many columns share the screen width; wider tables keep each cell at a quarter of
     * the screen.
     */
    private static final int MAX_ONE_SCREEN_COLUMN_COUNT = 4;
    private static final int TABLE_HEADER_VIEW_TYPE = 1;
    /**
     * Must be non-zero, since getItemViewType takes the position modulo this value.
     */
    private int table_row_count;
    private final int table_column_count;
    private String valueUnit;

    public SizeChartAdapter(Context context, List<SizeChartTabItem> list, int table_row_count, int table_col_count) {
        super(context);
        this.items = list;
        this.table_row_count = table_row_count;
        this.table_column_count = table_col_count;
    }

    /**
     * valueUnit stays null until setValueUnit is called, and whatever it holds is passed to
     * getDisplayValue unchanged.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) ((SizeChartViewHolder) holder).itemView).setText(((SizeChartTabItem) items.get(position)).getDisplayValue(valueUnit));
    }

    /**
     * With table_row_count 5, positions 0, 5 and 10 are headers and positions 1 to 4 are value
     * cells.
     */
    @Override
    public int getItemViewType(int position) {
        // the first cell of every row is a header cell
        if (position % table_row_count == 0) {
            return TABLE_HEADER_VIEW_TYPE;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TABLE_HEADER_VIEW_TYPE) {
            Typeface robotoLight = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.averta_regular));
            AutofitTextView textView = new AutofitTextView(context);
            // Cell width is the screen width divided by the column count capped at 4: on a 1080 px
            // screen 3 columns give 360 px and 6 columns give 270 px, so the grid runs past the
            // screen; a column count of zero would divide by zero.
            textView.setLayoutParams(
                    new RecyclerView.LayoutParams(
                            ScreenMetrics.screenWidth / (table_column_count < MAX_ONE_SCREEN_COLUMN_COUNT ? table_column_count : MAX_ONE_SCREEN_COLUMN_COUNT),
                            context.getResources().getDimensionPixelSize(R.dimen.size_chart_table_header_height)));
            textView.setSingleLine();
            textView.setTextColor(context.getResources().getColor(R.color.black));
            textView.setBackgroundResource(R.drawable.size_chart_tab_header_background);
            textView.setAllCaps(true);
            textView.setTypeface(null, Typeface.BOLD);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            textView.setTypeface(robotoLight);
            // Header cells use five_padding and 12 sp text, while value cells below use
            // standard_padding and 13 sp.
            int fivePadding = context.getResources().getDimensionPixelSize(R.dimen.five_padding);
            textView.setPadding(fivePadding, fivePadding, fivePadding, fivePadding);
            return new SizeChartViewHolder(textView);
        }
        else {
            Typeface robotoLight = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.averta_regular));
            AutofitTextView textView = new AutofitTextView(context);
            textView.setLayoutParams(
                    new RecyclerView.LayoutParams(
                            ScreenMetrics.screenWidth / (table_column_count < MAX_ONE_SCREEN_COLUMN_COUNT ? table_column_count : MAX_ONE_SCREEN_COLUMN_COUNT),
                            context.getResources().getDimensionPixelSize(R.dimen.size_chart_table_item_height)));
            textView.setSingleLine();
            textView.setTextColor(context.getResources().getColor(R.color.black));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(13);
            textView.setPadding(
                    context.getResources().getDimensionPixelSize(R.dimen.standard_padding),
                    context.getResources().getDimensionPixelSize(R.dimen.standard_padding),
                    context.getResources().getDimensionPixelSize(R.dimen.standard_padding),
                    context.getResources().getDimensionPixelSize(R.dimen.standard_padding));
            textView.setTypeface(robotoLight);
            return new SizeChartViewHolder(textView);
        }
    }

    public void setValueUnit(String valueUnit) {
        this.valueUnit = valueUnit;
        // Every item is marked changed so onBindViewHolder runs again and picks up the new unit.
        notifyItemRangeChanged(0, items.size());
    }

    /**
     * True when there are more than 4 columns, the case in which cells are sized at a quarter of
     * the screen and the table no longer fits its width.
     */
    public boolean isWideTable() {
        return table_column_count > MAX_ONE_SCREEN_COLUMN_COUNT;
    }

    public final class SizeChartViewHolder extends RecyclerView.ViewHolder {
        public SizeChartViewHolder(View itemView) {
            super(itemView);
        }
    }
}
