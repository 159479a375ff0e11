/*
 * Listens to an AlphaAnimation on the product detail page. When it ends, the similar tag is made
 * fully visible, scheduleSimilarTag is called and the listener detaches itself.
 */
package in.zennobex.android.activity;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class ProductDetailFadeListener implements Animation.AnimationListener {

    public final ProductDetailPageActivityNew activity;
    public final AlphaAnimation animation;

    public ProductDetailFadeListener(final ProductDetailPageActivityNew act,
                                     final AlphaAnimation anim) {
        activity = act;
        animation = anim;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        ProductDetailPageActivityNew.getSimilarTag(activity).setVisibility(View.VISIBLE);
        ProductDetailPageActivityNew.getSimilarTag(activity).setAlpha(1.0f);
        activity.scheduleSimilarTag();
        // Detaches from the stored animation field, not the callback argument, so a reused
        // animation will not run this end handler again.
        this.animation.setAnimationListener(null);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
