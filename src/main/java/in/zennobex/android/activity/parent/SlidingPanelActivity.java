/*
 * Slides toolbarContainer and mainArea up or down together with a short ValueAnimator. It also
 * stretches mainArea's height by the same distance, so content fills the space the toolbar leaves.
 * animateTranslation starts each animation from the toolbar's current offset, and every frame goes
 * through updateHeightAnimation.
 */
package in.zennobex.android.activity.parent;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;


import com.nineoldandroids.view.animation.AnimatorProxy;

import in.zennobex.android.util.CrashLogger;

public class SlidingPanelActivity extends BaseNavigationActivity {
   private int contentHeight = 0;

   public static void updateHeightAnimation(SlidingPanelActivity slidingPanelActivity, ValueAnimator valueAnimator) {
      // The unshifted height is captured on the first frame and reused; it is only taken while
      // contentHeight is still zero.
      if (slidingPanelActivity.contentHeight == 0) {
         slidingPanelActivity.contentHeight = slidingPanelActivity.mainArea.getHeight();
      }
      try {
         float translation = (Float)valueAnimator.getAnimatedValue();
         View toolbar = slidingPanelActivity.toolbarContainer;
         // When AnimatorProxy reports a proxy is needed, translation goes through its wrapper;
         // otherwise it is set on the View directly.
         if (AnimatorProxy.NEEDS_PROXY) {
            AnimatorProxy.wrap(toolbar).setTranslationY(translation);
         } else {
            toolbar.setTranslationY(translation);
         }

         View content = slidingPanelActivity.mainArea;
         if (AnimatorProxy.NEEDS_PROXY) {
            AnimatorProxy.wrap(content).setTranslationY(translation);
         } else {
            content.setTranslationY(translation);
         }

         // Grow the content area by the distance the toolbar has moved up
         ((FrameLayout.LayoutParams)slidingPanelActivity.mainArea.getLayoutParams()).height = slidingPanelActivity.contentHeight + (int)(-translation);
         slidingPanelActivity.mainArea.requestLayout();
      } catch (NullPointerException e) {
         CrashLogger.logException(e);
      }

   }

   public void hideBottomPanel() {
      // Moves up by the toolbar's bottom edge: a bottom of 150 px gives -150, and mainArea grows
      // to contentHeight + 150.
      this.animateTranslation(-this.toolbarContainer.getBottom());
   }

   public final void animateTranslation(float translation) {
      if (AnimatorProxy.NEEDS_PROXY) {
         // The toolbar is already at the target, so no animator starts and the height is left
         // alone.
         if (AnimatorProxy.wrap(this.toolbarContainer).getTranslationY() == translation) {
            return;
         }
      } else if (this.toolbarContainer.getTranslationY() == translation) {
         return;
      }

      View toolbar = this.toolbarContainer;
      float currentTranslation;
      ValueAnimator animator;
      if (AnimatorProxy.NEEDS_PROXY) {
         currentTranslation = AnimatorProxy.wrap(toolbar).getTranslationY();
      } else {
         currentTranslation = toolbar.getTranslationY();
      }

      animator = ValueAnimator.ofFloat(new float[]{currentTranslation, translation});
      animator.addUpdateListener(animation -> updateHeightAnimation(this, animation));
      animator.setDuration(50L);
      animator.start();
   }

   public void resetTranslation() {
      // Returning to zero offset brings mainArea back to its captured height.
      this.animateTranslation(0.0F);
      Log.d("$TAG -> ", "inside If ToolBar 0");
   }
}
