/*
 * Runs two opposite transitions on one set of views, each as a single AnimatorSet of six
 * ObjectAnimators lasting ANIM_DURATION. animateClose slides the primary list, the primary card
 * and the pivotMengBucket view left. It also fades the primary list out, shrinks both cards and
 * fades in the secondary list and toggle image. animateOpen moves those views back to zero
 * translation and reverses the fades and scales. Start listeners first make the views that will
 * fade visible with a known alpha. End listeners set the faded-out list GONE, and after opening
 * the toggle image too, then reset alpha or scale.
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
import in.zennobex.android.util.AppUtils;

public final class AnimationHelper {
    /**
     * Durations are in milliseconds; SLIDE_RANGE and LONG_RANGE are dp values turned into pixels
     * through AppUtils.dpToPx.
     */
    private static final int ANIM_DURATION = 300;
    private static final float SCALE_DOWN_FACTOR = 0.6f;
    private static final int SLIDE_RANGE = 50;
    private static final int LONG_RANGE = 156;

    /**
     * These interpolator instances belong to the helper and are shared by every animateClose call.
     */
    private AccelerateDecelerateInterpolator accDecInter = new AccelerateDecelerateInterpolator();
    private DecelerateInterpolator decInter = new DecelerateInterpolator();
    private AccelerateInterpolator accInter = new AccelerateInterpolator();

    public void animateOpen(final RecyclerView primaryList, final RecyclerView secondaryList, final CardView primaryCard, final ImageView toggleImage, final CardView secondaryCard, final View pivotMengBucket) {

        // values to slide in products
        PropertyValuesHolder rvTransVal = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f);
        // A holder given one value animates from the view's current value to it, so these
        // zero-translation targets undo the leftward offset that animateClose leaves.
        PropertyValuesHolder cvTransVal = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f);


        // The zero-scale targets are used only for the toggle image, which shrinks away while
        // fading out.
        PropertyValuesHolder rvScaleValX1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f);
        PropertyValuesHolder cvScaleValX1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f);
        PropertyValuesHolder imgScaleValX1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f);

        PropertyValuesHolder rvScaleValY1 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f);
        PropertyValuesHolder cvScaleValY1 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f);
        PropertyValuesHolder imgScaleValY1 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f);

        PropertyValuesHolder rvFadeOut = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f);
        PropertyValuesHolder rvFadeIn1 = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f);

        // The primary list returns to its place while fading in from zero alpha.
        ObjectAnimator objAnimSlideRv1 = ObjectAnimator.ofPropertyValuesHolder(primaryList, rvTransVal, rvFadeIn1);

        ObjectAnimator objAnimSlideCv1 = ObjectAnimator.ofPropertyValuesHolder(primaryCard, rvTransVal, cvScaleValX1, cvScaleValY1);

        ObjectAnimator objAnimDirLabel = ObjectAnimator.ofPropertyValuesHolder(pivotMengBucket, rvTransVal);

        // rvFadeIn1 is shared with the primary list animator, so the secondary card also fades in
        // from zero.
        ObjectAnimator objAnimSlideCv2 = ObjectAnimator.ofPropertyValuesHolder(secondaryCard, cvTransVal, imgScaleValX1, imgScaleValY1, rvFadeIn1);

        ObjectAnimator objAnimSlideRv2 = ObjectAnimator.ofPropertyValuesHolder(secondaryList, rvFadeOut);

        ObjectAnimator objAnimSlideImg = ObjectAnimator.ofPropertyValuesHolder(toggleImage, rvFadeOut, rvScaleValX1, rvScaleValY1);

        AnimatorSet overAllAnimSet = new AnimatorSet();

        // All six run at once; no animator waits for another to end.
        overAllAnimSet.playTogether(objAnimSlideRv1, objAnimSlideCv1, objAnimSlideRv2, objAnimSlideCv2, objAnimSlideImg, objAnimDirLabel);
        overAllAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // Before the first frame, views are made visible at the alpha their fade starts
                // from, so a view that was GONE is seen while it fades.
                primaryList.setAlpha(0f);
                primaryList.setVisibility(View.VISIBLE);

                secondaryList.setAlpha(1f);
                secondaryList.setVisibility(View.VISIBLE);

                toggleImage.setAlpha(1f);
                toggleImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                overAllAnimSet.removeListener(this);

                // After the fade-out the views are set GONE and their alpha is put back to 1, so
                // they are not left transparent the next time they are shown.
                secondaryList.setAlpha(1f);
                secondaryList.setVisibility(View.GONE);

                toggleImage.setAlpha(1f);
                toggleImage.setVisibility(View.GONE);

                super.onAnimationEnd(animation);
            }
        });
        overAllAnimSet.setDuration(ANIM_DURATION);
        overAllAnimSet.start();
    }


    /**
     * ctxt is used both to turn dp into pixels and, at the end, to reach DepartmentPageActivity.
     */
    public void animateClose(final Context ctxt, final RecyclerView primaryList, final RecyclerView secondaryList, final CardView primaryCard, final ImageView toggleImage, final CardView secondaryCard, final View pivotMengBucket) {


        // values to slide out products
        PropertyValuesHolder rvTransVal = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -AppUtils.dpToPx(SLIDE_RANGE, ctxt));
        PropertyValuesHolder cvTransValLong = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -AppUtils.dpToPx(LONG_RANGE, ctxt));
        PropertyValuesHolder cvTransVal = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -AppUtils.dpToPx(SLIDE_RANGE, ctxt));
        // The primary card shrinks to SCALE_DOWN_FACTOR, while the secondary card shrinks to zero
        // and fades out.
        PropertyValuesHolder rvScaleValX1 = PropertyValuesHolder.ofFloat(View.SCALE_X, SCALE_DOWN_FACTOR);
        PropertyValuesHolder cvScaleValX1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f);
        // Two values give an explicit start, so the toggle image always grows from zero to full
        // size.
        PropertyValuesHolder imgScaleValX1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f);

        PropertyValuesHolder rvScaleValY1 = PropertyValuesHolder.ofFloat(View.SCALE_Y, SCALE_DOWN_FACTOR);
        PropertyValuesHolder cvScaleValY1 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f);
        PropertyValuesHolder imgScaleValY1 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f);

        PropertyValuesHolder rvFadeOut1 = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f);
        PropertyValuesHolder rvFadeIn = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f);

        ObjectAnimator objAnimSlideRv1 = ObjectAnimator.ofPropertyValuesHolder(primaryList, rvTransVal, rvFadeOut1);

        ObjectAnimator objAnimSlideCv1 = ObjectAnimator.ofPropertyValuesHolder(primaryCard, rvTransVal, rvScaleValX1, rvScaleValY1);

        ObjectAnimator objAnimDirLabel = ObjectAnimator.ofPropertyValuesHolder(pivotMengBucket, rvTransVal);

        ObjectAnimator objAnimSlideCv2 = ObjectAnimator.ofPropertyValuesHolder(secondaryCard, cvTransVal, cvScaleValX1, cvScaleValY1, rvFadeOut1);

        // Only the primary list, secondary list and toggle image get an interpolator set here; the
        // other animators keep the ObjectAnimator default.
        objAnimSlideRv1.setInterpolator(accDecInter);

        ObjectAnimator objAnimSlideRv2 = ObjectAnimator.ofPropertyValuesHolder(secondaryList, rvFadeIn);

        ObjectAnimator objAnimSlideImg = ObjectAnimator.ofPropertyValuesHolder(toggleImage, rvFadeIn, imgScaleValX1, imgScaleValY1);

        objAnimSlideRv2.setInterpolator(decInter);
        objAnimSlideImg.setInterpolator(accDecInter);

        final AnimatorSet overAllAnimSet = new AnimatorSet();

        overAllAnimSet.playTogether(objAnimSlideRv1, objAnimSlideCv1, objAnimSlideCv2, objAnimSlideRv2, objAnimSlideImg, objAnimDirLabel);
        overAllAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // The secondary list and toggle image start at zero alpha, and the image also at
                // zero scale, matching where their animators begin.
                secondaryList.setAlpha(0f);
                secondaryList.setVisibility(View.VISIBLE);
                toggleImage.setAlpha(0f);
                toggleImage.setScaleX(0f);
                toggleImage.setScaleY(0f);

                toggleImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                overAllAnimSet.removeListener(this);

                // The primary list is set GONE with its alpha back to 1; the toggle image is
                // forced to full scale and alpha and left visible.
                primaryList.setAlpha(1f);
                primaryList.setVisibility(View.GONE);
                toggleImage.setScaleX(1f);
                toggleImage.setScaleY(1f);
                toggleImage.setAlpha(1f);
                toggleImage.setVisibility(View.VISIBLE);

                super.onAnimationEnd(animation);
                // Click listeners are set up again only when ctxt is a DepartmentPageActivity, and
                // only after the close has finished.
                if (ctxt != null && ctxt instanceof DepartmentPageActivity) {
                    ((DepartmentPageActivity) ctxt).setupClickListeners();
                }

            }
        });
        overAllAnimSet.setDuration(ANIM_DURATION);
        overAllAnimSet.start();
    }
}
