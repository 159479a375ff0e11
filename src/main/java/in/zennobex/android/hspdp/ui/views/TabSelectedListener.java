package in.zennobex.android.hspdp.ui.views;

import com.google.android.material.tabs.TabLayout;

/**
 * Forwards tab selection events from the panel's tab strip so the chosen detail fragment is shown
 * and the selected position is stored in the view model.
 */
public final class TabSelectedListener implements TabLayout.d {
    public final ProductDetailsPanel host;

    public TabSelectedListener(ProductDetailsPanel productDetailsPanel) {
        this.host = productDetailsPanel;
    }

    @Override
    public final void a(TabLayout.g tab) {
        ProductDetailsPanel productDetailsPanel = this.host;
        if (tab != null) {
            productDetailsPanel.showDetailFragment(tab.g());
        }
        // A reselection of the first tab while the default is still set is not recorded
        if (!ProductDetailsPanel.isDefaultSet(productDetailsPanel) || tab == null || tab.g() != 0) {
            // A null tab stores null as the selected position rather than a stale index.
            ProductDetailsPanel.getViewModel(productDetailsPanel).getSelectedTabPosition().m(tab != null ? Integer.valueOf(tab.g()) : null);
            ProductDetailsPanel.clearDefaultSet(productDetailsPanel);
        }
    }

    @Override
    public final void b(TabLayout.g tab) {
    }
}
