/*
 * Holds the product list page activity as both a PLPGenieViewModel.GenieEvent and a
 * SpanMarkerListener, and declares no methods of its own.
 */
package in.zennobex.android.activity;

import in.zennobex.android.hsplp.ui.viewmodel.PLPGenieViewModel;
import in.zennobex.android.listener.SpanMarkerListener;

public final class ProductListPageListener implements PLPGenieViewModel.GenieEvent, SpanMarkerListener {

    public final ProductListPageActivity activity;

    public ProductListPageListener(ProductListPageActivity activity) {
        this.activity = activity;
    }
}
