package in.zennobex.android.activity;

import in.zennobex.android.hsplp.ui.viewmodel.GenieViewModel2;
import in.zennobex.android.listener.SpanMarkerListener;

public final class ProductListPageListener implements GenieViewModel2.GenieEvent, SpanMarkerListener {

    public final ProductListPageActivity activity;

    public ProductListPageListener(ProductListPageActivity activity) {
        this.activity = activity;
    }
}
