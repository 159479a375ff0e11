/*
 * One-shot pre-draw hook that starts the foreground image animation for a position and view. It
 * runs once layout is done, just before the next frame is drawn.
 */
package in.zennobex.android.activity;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ProductPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ProductDetailPageActivityNew activity;
    public final int position;
    public final View view;

    public ProductPreDrawListener(ProductDetailPageActivityNew activity, int position, View view) {
        this.activity = activity;
        this.position = position;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        // It detaches first from the content view's observer, which must be the one it was added
        // to. That way later frames do not start the animation again.
        activity.findViewById(android.R.id.content).getViewTreeObserver().removeOnPreDrawListener(this);
        ProductDetailPageActivityNew.animateForegroundImage(activity, position, view);
        // Returning true lets the pending frame draw.
        return true;
    }
}
