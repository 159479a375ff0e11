/*
 * Cleans up after the add-to-cart fly animation on the product detail screen. When the animation
 * ends it removes the temporary view from the foreground wrapper. For a positive quantity it also
 * stores the new cart count and refreshes the screen's cart display.
 */
package in.zennobex.android.activity;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

import in.zennobex.android.R;
import in.zennobex.android.application.CartQuantityManager;

public final class CartAnimationEndListener implements Animator.AnimatorListener {

    public final View view;
    public final int cartQuantity;
    public final ProductDetailPageActivityNew pdpActivity;

    public CartAnimationEndListener(ProductDetailPageActivityNew activity, View view, int cartQuantity) {
        this.pdpActivity = activity;
        this.view = view;
        this.cartQuantity = cartQuantity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // empty as of now
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ((LinearLayout) pdpActivity.findViewById(R.id.plpForegroundTransitionWrapper)).removeView(view);
        // Zero or a negative count leaves the stored and shown cart quantity unchanged.
        if (cartQuantity > 0) {
            CartQuantityManager.setCartQuantity(cartQuantity, pdpActivity);
            pdpActivity.updateCartQuantity(cartQuantity);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // empty as of now
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        //empty;
    }
}
