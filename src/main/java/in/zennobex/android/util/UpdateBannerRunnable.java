/*
 * When run, it sets the banner's enabled state and visibility from one flag. It then asks the
 * container to lay out again, so the space of a banner set to GONE is reclaimed and a shown one
 * gets room.
 */
package in.zennobex.android.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Applies a status banner's state once it has been laid out: enabled banners show, disabled ones
 * leave the container.
 */
public final class UpdateBannerRunnable implements Runnable {
    public final ViewGroup banner;
    public final boolean enabled;
    public final ViewGroup container;

    public UpdateBannerRunnable(ViewGroup banner, boolean enabled, ViewGroup container) {
        this.banner = banner;
        this.enabled = enabled;
        this.container = container;
    }

    @Override
    public void run() {
        banner.setEnabled(enabled);
        banner.setVisibility(enabled ? View.VISIBLE : View.GONE);
        container.requestLayout();
    }
}
