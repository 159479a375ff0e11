/*
 * Applies the stored visibility to the banner on click, then asks the container to lay out again
 * so its other children can take up the space the banner held.
 */
package in.zennobex.android.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * The close button of a status banner: the banner takes the given visibility (View.GONE) and its
 * container is laid out again.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final ViewGroup banner;
    public final ViewGroup container;
    public final int visibility;

    public BannerClickListener(ViewGroup banner, ViewGroup container, int visibility) {
        this.banner = banner;
        this.container = container;
        this.visibility = visibility;
    }

    @Override
    public void onClick(View view) {
        banner.setVisibility(visibility);
        // The container is re-laid out, not only the banner, because its other children's
        // positions depend on the banner's size.
        container.requestLayout();
    }
}
