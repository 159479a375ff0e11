/*
 * Must run after the target is laid out, because getHitRect reads its bounds in the parent's
 * coordinates. The 24 dp margin is scaled by display density: at density 2 it is 48 px, so a
 * 100×100 px target takes touches over 196×196 px. The parent must be a View, or the cast throws.
 */
package in.zennobex.android.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewParent;

/**
 * Posted on a parent view: once laid out, the target view takes touches within 24 dp around its
 * own bounds, through a TouchDelegate on the parent (which replaces any delegate set there before).
 */
public final class TouchAreaExpander implements Runnable {

    private static final int EXTRA_DP = 24;

    private final View target;
    private final ViewParent parent;

    public TouchAreaExpander(View target, ViewParent parent) {
        this.target = target;
        this.parent = parent;
    }

    @Override
    public void run() {
        Rect bounds = new Rect();
        target.getHitRect(bounds);
        int extra = (int) (target.getResources().getDisplayMetrics().density * EXTRA_DP);
        bounds.left -= extra;
        bounds.top -= extra;
        bounds.right += extra;
        bounds.bottom += extra;
        ((View) parent).setTouchDelegate(new TouchDelegate(bounds, target));
    }
}
