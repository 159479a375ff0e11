/*
 * Sizes grid cells so each tile image takes an equal share of the row's spans, based on how many
 * columns its row holds.
 */
package in.zennobex.android.viewholders.homepage;

import androidx.recyclerview.widget.GridLayoutManager;

import in.zennobex.android.api.model.TileImage;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TileSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final List<TileImage> items;
    public final int spanCount;

    public TileSpanSizeLookup(List<? extends TileImage> items, int spanCount) {
        this.items = (List<TileImage>) items;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        TileImage tileImage = CollectionsKt.getOrNull(this.items, position);
        int columns = tileImage != null ? tileImage.columnsInCurrentRow : 1;
        // Integer division: with 6 spans, 3 columns give 2 each and 4 give 1, while 8, zero or
        // negative give 0, which is clamped to 1; a position past the list's end counts as 1
        // column, so it takes the full row.
        int spanCount = columns > 0 ? this.spanCount / columns : 0;
        if (spanCount < 1) {
            return 1;
        }
        return spanCount;
    }
}
