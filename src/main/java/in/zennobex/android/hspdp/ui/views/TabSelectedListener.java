/*
 * Handles tab selection for the product details panel: it shows the matching detail fragment, then
 * reports the position to analytics and clears the panel's default flag, except when tab 0 is
 * selected while that flag is set.
 */
package in.zennobex.android.hspdp.ui.views;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ProductDetailsPanel host;

    public TabSelectedListener(ProductDetailsPanel productDetailsPanel) {
        this.host = productDetailsPanel;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            host.showDetailFragment(tab.getPosition());
        }
        // A reselection of the first tab while the default is still set is not recorded
        if (!host.isDefaultSet() || tab == null || tab.getPosition() != 0) {
            host.getViewModel().getPdpAnalytics().trackProductDetailsTabClicked(tab != null ? Integer.valueOf(tab.getPosition()) : null);
            // Once the flag is cleared, later tab-0 selections are tracked too; while it stays
            // set, each tab-0 selection is skipped.
            host.clearDefaultSet();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
