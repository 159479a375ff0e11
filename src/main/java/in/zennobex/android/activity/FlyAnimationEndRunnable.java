/*
 * Captures the PDP listener, the image index and the view when it is scheduled. When run, it
 * passes them with the listener's pdpActivity to ProductDetailPageActivityNew.animateShrinkOut;
 * pdpActivity is read at run time, not at construction.
 */
package in.zennobex.android.activity;

import android.view.View;

/**
 * The step after the product image shrink: the image flies out (shrinks to nothing towards the
 * top) in the direction the shrink was started with.
 */
public final class FlyAnimationEndRunnable implements Runnable {

    public final ProductDetailFlyAnimListener listener;
    public final int index;
    public final View view;

    public FlyAnimationEndRunnable(ProductDetailFlyAnimListener listener, int index, View view) {
        this.listener = listener;
        this.index = index;
        this.view = view;
    }

    @Override
    public final void run() {
        ProductDetailPageActivityNew.animateShrinkOut(listener.pdpActivity, index, view);
    }
}
