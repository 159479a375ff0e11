/*
 * Finishes a fade on the product detail page. When the alpha animation ends, it hides the
 * see-similar text. If the similar tag view exists, it animates that view's width change to 36 dp
 * through its layout transition. The listener then removes itself from the animation it was built
 * with, so a later run of that animation skips this work.
 */
package in.zennobex.android.activity;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import in.zennobex.android.util.ui.DisplayScaleUtil;

public final class ProductDetailAnimationListener implements Animation.AnimationListener {
    public final ProductDetailPageActivityNew activity;
    public final AlphaAnimation alphaAnimation;

    public ProductDetailAnimationListener(ProductDetailPageActivityNew productDetailPageActivityNew, AlphaAnimation alphaAnimation) {
        this.activity = productDetailPageActivityNew;
        this.alphaAnimation = alphaAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Alpha 0 together with INVISIBLE hides the text while keeping its space in the layout,
        // which GONE would give up.
        ProductDetailPageActivityNew.getSeeSimilarTextView(activity).setAlpha(0);
        ProductDetailPageActivityNew.getSeeSimilarTextView(activity).setVisibility(View.INVISIBLE);

        if (ProductDetailPageActivityNew.getSimilarTag(activity) != null) {
            LayoutTransition layoutTransition = ProductDetailPageActivityNew.getSimilarTag(activity).getLayoutTransition();
            // Enabling CHANGING lets the transition animate the width change set below, starting
            // after 100 ms on a decelerating curve.
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
            layoutTransition.setStartDelay(LayoutTransition.CHANGING, 100);
            layoutTransition.setInterpolator(LayoutTransition.CHANGING, new DecelerateInterpolator());
            ProductDetailPageActivityNew.getSimilarTag(activity).setLayoutTransition(layoutTransition);

            // Width in pixels is 36 dp times the display scale, so a scale of 3.0 gives 108 px;
            // requestLayout then triggers the animated change.
            ProductDetailPageActivityNew.getSimilarTag(activity).getLayoutParams().width = (int) (DisplayScaleUtil.dpScale * 36.0);
            ProductDetailPageActivityNew.getSimilarTag(activity).requestLayout();
        }
        alphaAnimation.setAnimationListener(null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
