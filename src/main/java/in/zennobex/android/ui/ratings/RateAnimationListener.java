/*
 * Reports a chosen star rating once the rating panel's slide-up animation ends. slideInRatingView
 * attaches it along with the rating. When the animation ends, it hides the panel and passes the
 * selected product's id, SKU, the rating and the product to the fragment's RatingsActionListener.
 */
package in.zennobex.android.ui.ratings;

import android.view.View;
import android.view.animation.Animation;

 public final class RateAnimationListener implements Animation.AnimationListener {

     public final RateProductsFragment fragment;
     public final int ratingValue;

     public RateAnimationListener(RateProductsFragment fragment, int rating) {
         this.fragment = fragment;
         this.ratingValue = rating;
     }

     @Override
     public void onAnimationStart(Animation animation) {
     }

     @Override
     public void onAnimationEnd(Animation animation) {
         RateProductsFragment f = fragment;
         // The product fields are read when the animation ends, not when the listener was built,
         // so they reflect the fragment's latest selection.
         RateProductsFragment.getBinding(f).ratingLayout.ratingContainer.setVisibility(View.GONE);
         RateProductsFragment.getRateAndCloseListeners(f).onProductRated(RateProductsFragment.getSelectedProductId(f), RateProductsFragment.getSelectedSku(f),
                 ratingValue, RateProductsFragment.getSelectedProduct(f));
     }

     @Override
     public void onAnimationRepeat(Animation animation) {
     }

}
