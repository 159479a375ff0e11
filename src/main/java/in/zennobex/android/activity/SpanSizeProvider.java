/*
 * Span sizes for a grid: position 0 and any lower position take 3 spans, and every later position
 * takes 1. The activity argument is not kept.
 */
package in.zennobex.android.activity;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {

    public SpanSizeProvider(MomentUploadActivity activity) {
    }

    @Override public int getSpanSize(int position) {
        if (position > 0) {
            return 1;
        }
        return 3;
    }
}
