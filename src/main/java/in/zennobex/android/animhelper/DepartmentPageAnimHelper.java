/*
 * Drives the two department-page transitions. animateDepartmentIn fades a new department's list
 * and header card in while the previous list and its circle image fade out, and returns the header
 * views to their resting position and size. animateDepartmentOut slides the current list and cards
 * left and shrinks them, while the previous list fades in and its circle grows back. Each method
 * builds ObjectAnimators from PropertyValuesHolders and plays them together in one AnimatorSet for
 * ANIM_DURATION ms. A start listener makes the incoming views visible, and an end listener hides
 * the outgoing views with their alpha restored. The interpolator fields belong to the instance and
 * are reused on every call; only animateDepartmentOut sets any of them on an animator.
 */
package in.zennobex.android.animhelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.activity.DepartmentPageActivity;
import in.zennobex.android.util.Util;

public class DepartmentPageAnimHelper {
    /*Animation Helper for handling department page*/

    private static final float SCALE_DOWN_FACTOR = 0.6F;
    /**
     * AnimatorSet.setDuration applies this value to every child animator, overriding their own
     * durations, so each transition lasts 300 ms in total.
     */
    private static final int ANIM_DURATION = 300;
    private static final int LONG_RANGE = 156;
    /**
     * Distance in dp; animateDepartmentOut converts it with Util.dpToPx and negates it, so the
     * outgoing views move left by that converted pixel amount.
     */
    private static final int SLIDE_RANGE = 50;

    /**
     * Created once per helper and shared across calls; animateDepartmentOut puts accDecInter on
     * the outgoing list and the incoming circle, and decInter on the incoming list's fade.
     */
    private AccelerateDecelerateInterpolator accDecInter = new AccelerateDecelerateInterpolator();
    private DecelerateInterpolator decInter = new DecelerateInterpolator();
    private AccelerateInterpolator accInter = new AccelerateInterpolator();


    /**
     * incomingList fades in; outgoingList and outgoingCircle fade out and are hidden at the end;
     * outgoingButton, incomingButton and departmentHeaderRel go back to translation 0 and full
     * scale. No interpolator is set here, so each child keeps ObjectAnimator's default.
     */
    public void animateDepartmentIn(final RecyclerView incomingList, final RecyclerView outgoingList, CardView outgoingButton,
                                    final ImageView outgoingCircle, CardView incomingButton, View departmentHeaderRel) {
        /*Animation on new department being opened*/

        //Animation of old department page closing and new department page opening
        PropertyValuesHolder xSlide = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0F);

        // Single-value holders animate from the view's current value. A card that
        // animateDepartmentOut slid left or shrank to 0.6 therefore returns to translation 0 and
        // scale 1.
        PropertyValuesHolder incXSlide = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0F);
        // Scaling both axes to 0 collapses outgoingCircle to a point while it fades.
        PropertyValuesHolder xReduce = PropertyValuesHolder.ofFloat(View.SCALE_X, 0F);
        PropertyValuesHolder xGrow = PropertyValuesHolder.ofFloat(View.SCALE_X, 1F);
        PropertyValuesHolder xInc = PropertyValuesHolder.ofFloat(View.SCALE_X, 1F);
        PropertyValuesHolder yReduce = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0F);
        PropertyValuesHolder yIncrease = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1F);
        PropertyValuesHolder incYIncrease = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1F);
        // The fades carry explicit start values, so they run from fully opaque or fully
        // transparent whatever the view's current alpha is.
        PropertyValuesHolder fadeOut = PropertyValuesHolder.ofFloat(View.ALPHA, 1F, 0F);
        PropertyValuesHolder fadeIn = PropertyValuesHolder.ofFloat(View.ALPHA, 0F, 1F);


        final ObjectAnimator incomingListAnimator = ObjectAnimator.ofPropertyValuesHolder(
                incomingList, xSlide, fadeIn);

        final ObjectAnimator animOutgoingHeaderRel = ObjectAnimator.ofPropertyValuesHolder(
                outgoingButton, xSlide, xGrow, yIncrease );

        // departmentHeaderRel only slides back to translation 0, which undoes the leftward move
        // that animateDepartmentOut gives it.
        final ObjectAnimator animateListUp = ObjectAnimator.ofPropertyValuesHolder(
                departmentHeaderRel, xSlide);

        final ObjectAnimator animIncomingHeaderRel = ObjectAnimator.ofPropertyValuesHolder(
                incomingButton, incXSlide, xInc, incYIncrease, fadeIn);

        final ObjectAnimator outgoingListAnimator = ObjectAnimator.ofPropertyValuesHolder(
                outgoingList, fadeOut);

        final ObjectAnimator outgoingCircleAnim = ObjectAnimator.ofPropertyValuesHolder(
                outgoingCircle,  fadeOut, xReduce, yReduce);

        // playTogether starts all six animators at once, so every part of the transition shares
        // one 300 ms timeline.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(incomingListAnimator, animOutgoingHeaderRel, outgoingListAnimator,
                animIncomingHeaderRel, outgoingCircleAnim, animateListUp );
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The incoming list is made visible at alpha 0, so it appears only through fadeIn
                // rather than popping in at full opacity.
                incomingList.setAlpha(0F);
                incomingList.setVisibility(View.VISIBLE);
                outgoingList.setAlpha(1F);
                outgoingList.setVisibility(View.VISIBLE);
                outgoingCircle.setAlpha(1F);
                outgoingCircle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Detaching the listener keeps these end actions from running again if the same
                // set is restarted.
                animatorSet.removeListener(this);
                // Alpha is reset to 1 before the view is hidden, so whoever shows it next does not
                // get a view left fully transparent by fadeOut.
                outgoingList.setAlpha(1F);
                outgoingList.setVisibility(View.GONE);
                outgoingCircle.setAlpha(1F);
                outgoingCircle.setVisibility(View.GONE);
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.setDuration(ANIM_DURATION);
        animatorSet.start();
    }


    /**
     * outgoingCart and outGoingCart are two different CardViews. The first slides left and shrinks
     * to SCALE_DOWN_FACTOR. The second slides left, shrinks to 0 and fades out. context is used
     * for the dp conversion and, when it is a DepartmentPageActivity, to reinstall click listeners
     * once the transition ends.
     */
    public void animateDepartmentOut(final Context context, final RecyclerView outGoingList,
                                     final RecyclerView incomingList, CardView outgoingCart,
                                     final ImageView incomingCircle, CardView outGoingCart, final View departmentHeaderRel) {
        /*Animation on opening previous department*/

        //Animation of old department page closing and new department page opening
        PropertyValuesHolder xSlide = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, Util.dpToPx(context, SLIDE_RANGE) * -1);
        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, Util.dpToPx(context, LONG_RANGE) * -1);
        // This is a separate holder with the same leftward target as xSlide, and only outGoingCart
        // uses it.
        PropertyValuesHolder outgoingCartXSlide = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, Util.dpToPx(context, SLIDE_RANGE) * -1);

        // A factor of 0.6 leaves outgoingCart at 60% size; for example, a card 200 px wide ends
        // 120 px wide and stays on screen.
        PropertyValuesHolder xReduction = PropertyValuesHolder.ofFloat(View.SCALE_X, SCALE_DOWN_FACTOR);
        PropertyValuesHolder xReduce = PropertyValuesHolder.ofFloat(View.SCALE_X, 0F);
        // The explicit 0 to 1 values make incomingCircle grow from nothing even if its current
        // scale is already 1.
        PropertyValuesHolder xIncrease = PropertyValuesHolder.ofFloat(View.SCALE_X, 0F, 1F);

        PropertyValuesHolder yReduction = PropertyValuesHolder.ofFloat(View.SCALE_Y, SCALE_DOWN_FACTOR);
        PropertyValuesHolder yReduce = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0F);
        PropertyValuesHolder yIncrease = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0F, 1F);

        PropertyValuesHolder fadeOut = PropertyValuesHolder.ofFloat(View.ALPHA, 1F, 0F);
        PropertyValuesHolder fadeIn = PropertyValuesHolder.ofFloat(View.ALPHA, 0F, 1F);

        //Animating out going list
        final ObjectAnimator outgoingListAnimator = ObjectAnimator.ofPropertyValuesHolder(outGoingList,
                xSlide, fadeOut);
        //Animating out going cart
        final ObjectAnimator outgoingHeaderAnimator = ObjectAnimator.ofPropertyValuesHolder(outgoingCart,
                xSlide, xReduction, yReduction);

        // departmentHeaderRel slides left by the same amount as the outgoing list;
        // animateDepartmentIn later brings it back to 0.
        final ObjectAnimator listAnimatorDown = ObjectAnimator.ofPropertyValuesHolder(departmentHeaderRel,
                xSlide);

        final ObjectAnimator cartAnimatorIn = ObjectAnimator.ofPropertyValuesHolder(outGoingCart,
                outgoingCartXSlide, xReduce, yReduce, fadeOut);
        // Interpolators are set per child. outgoingHeaderAnimator, cartAnimatorIn and
        // listAnimatorDown keep ObjectAnimator's default.
        outgoingListAnimator.setInterpolator(accDecInter);

        // Animates the alpha of incomingList from 0 to 1; no cart is involved.
        final ObjectAnimator incomingCartAnimator = ObjectAnimator.ofPropertyValuesHolder(incomingList,
                fadeIn);

        final ObjectAnimator incomingCircleAnimator = ObjectAnimator.ofPropertyValuesHolder(incomingCircle,
                fadeIn, xIncrease, yIncrease);
        incomingCartAnimator.setInterpolator(decInter);
        incomingCircleAnimator.setInterpolator(accDecInter);

        // All six animators run together under the shared 300 ms duration.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(outgoingListAnimator, outgoingHeaderAnimator, cartAnimatorIn,
                incomingCartAnimator, incomingCircleAnimator, listAnimatorDown);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The circle is set to alpha 0 and scale 0 before it becomes visible, which
                // matches the holders' start values, so it never flashes at full size.
                incomingList.setAlpha(0F);
                incomingList.setVisibility(View.VISIBLE);
                incomingCircle.setAlpha(0F);
                incomingCircle.setScaleX(0F);
                incomingCircle.setScaleY(0F);
                incomingCircle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener removes itself so these steps run once per call.
                animatorSet.removeListener(this);
                outGoingList.setAlpha(1F);
                outGoingList.setVisibility(View.GONE);
                // Scale and alpha are forced to 1, so incomingCircle ends fully shown even when
                // the set ends early, since Android also calls onAnimationEnd after a cancel.
                incomingCircle.setScaleX(1F);
                incomingCircle.setScaleY(1F);
                incomingCircle.setAlpha(1F);
                incomingCircle.setVisibility(View.VISIBLE);
                super.onAnimationEnd(animation);
                // Click listeners are reinstalled only after the transition finishes. Any context
                // that is not a DepartmentPageActivity skips this step.
                if(context != null && context instanceof DepartmentPageActivity ){
                    ((DepartmentPageActivity)context ).setupClickListeners();
                }
            }
        });
        animatorSet.setDuration(ANIM_DURATION);
        animatorSet.start();
    }
}
