/*
 * Overlay that shows a text bubble, fades and slides it in, then keeps it bobbing until a touch
 * dismisses it. show makes the view visible, places the bubble 24 times dpScale above the bottom
 * of the given container and plays a 300 ms fade plus slide; when that ends, startBounceAnimation
 * starts a pair of 500 ms 5 px translations whose listeners each receive the other animation of
 * the pair. Any touch intercepted by the layout calls hide, which fades the bubble out over 300 ms
 * and then hides the whole view. The shown and hiding flags stop repeated calls from restarting a
 * running show or hide.
 */
package in.zennobex.android.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.zennobex.android.R;

public class CoachMarksView extends LinearLayout {

    private TextView coachMarksTextView;
    private LinearLayout coachMarksTextViewContainer;
    /**
     * Set when a fade-out starts and cleared only when it ends, so hide calls during the fade do
     * nothing.
     */
    private boolean hiding;
    /**
     * True from the start of show's animation until the fade-out ends; while true, show only
     * reapplies visibility and z.
     */
    public boolean shown;

    public CoachMarksView(Context context) {
        super(context);
        initViews(context);
    }

    public CoachMarksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CoachMarksView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public CoachMarksView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final synchronized void hide() {
        if (!hiding) {
            hiding = true;

            Animation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(300);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public final void onAnimationEnd(Animation animation) {
                    // A plain Animation drops its final state when it ends, so alpha 0 and GONE
                    // are set here to keep the bubble hidden after the fade.
                    getTextViewContainer(CoachMarksView.this).clearAnimation();
                    getTextViewContainer(CoachMarksView.this).setAlpha(0.0f);
                    getTextViewContainer(CoachMarksView.this).setVisibility(View.GONE);
                    setVisibility(View.GONE);
                    shown = false;
                    resetHiding(CoachMarksView.this);
                }
                @Override
                public final void onAnimationRepeat(Animation animation) {

                }

                @Override
                public final void onAnimationStart(Animation animation) {

                }

            });
            // startAnimation replaces any animation the bubble is running.
            coachMarksTextViewContainer.startAnimation(animation);
        }
    }

    public final void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_coach_marks, this, true);
        // inflate with attachToRoot true adds the layout to this view, so both lookups search its
        // children.
        coachMarksTextView = (TextView) view.findViewById(R.id.coachMarksTextView);
        coachMarksTextViewContainer = (LinearLayout) view.findViewById(R.id.coachTextContainer);
    }

    public final void setCoachMarkText() {
        coachMarksTextView.setText(coachMarksTextView.getContext().getString(R.string.txt_search_nudge));
        // 16 dp of padding on every side, converted with dpScale.
        int padding = (int) (in.zennobex.android.util.ui.DisplayScaleUtil.dpScale * 16.0);
        coachMarksTextView.setPadding(padding, padding, padding, padding);
    }

    public final void show(final View container) {
        setVisibility(View.VISIBLE);
        setZ(100.0f);
        // Visibility and z are applied on every call; the entry animation runs only when not
        // already shown.
        if (!shown) {
            shown = true;

            // Example: a 600 px tall container with dpScale 2 puts the bubble at y 552.
            final float containerY = (float) (container.getHeight() - in.zennobex.android.util.ui.DisplayScaleUtil.dpScale * 24.0);
            coachMarksTextViewContainer.setY(containerY);
            coachMarksTextViewContainer.setAlpha(1.0f);
            coachMarksTextViewContainer.setVisibility(View.VISIBLE);

            AnimationSet animationSet = new AnimationSet(true);
            animationSet.setInterpolator(new DecelerateInterpolator());
            animationSet.setDuration(300);

            // Alpha animation for fade in
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            animationSet.addAnimation(fadeIn);

            // Translate animation for slide in from below
            TranslateAnimation translate = new TranslateAnimation(0, 0, 100, 0);
            animationSet.addAnimation(translate);

            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public final void onAnimationStart(Animation animation) {

                }

                @Override
                public final void onAnimationEnd(Animation animation) {
                    // The set's transform is dropped when it ends, so the final alpha, y and
                    // visibility are set directly before the bounce starts.
                    getTextViewContainer(CoachMarksView.this).setAlpha(1.0f);
                    getTextViewContainer(CoachMarksView.this).setY(containerY);
                    getTextViewContainer(CoachMarksView.this).setVisibility(View.VISIBLE);
                    startBounceAnimation(CoachMarksView.this);
                }

                @Override
                public final void onAnimationRepeat(Animation animation) {

                }
            });

            coachMarksTextViewContainer.startAnimation(animationSet);
        }
    }


    /**
     * Static access for the listener code, which needs the private container.
     */
    public static LinearLayout getTextViewContainer(CoachMarksView instance) {
        return instance.coachMarksTextViewContainer;
    }

    public static void resetHiding(CoachMarksView instance) {
        instance.hiding = false;
    }

    public static void startBounceAnimation(CoachMarksView instance) {
        // Moves 0 to 5 px down over 500 ms, speeding up; the second animation moves back up,
        // slowing down.
        TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 0, 0, 5);
        translateAnimation1.setStartOffset(0);
        translateAnimation1.setDuration(500);
        translateAnimation1.setInterpolator(new AccelerateInterpolator());

        TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0, 5, 0);
        translateAnimation2.setStartOffset(-5);
        translateAnimation2.setDuration(500);
        translateAnimation2.setInterpolator(new DecelerateInterpolator());

        instance.coachMarksTextViewContainer.startAnimation(translateAnimation1);
        translateAnimation1.setAnimationListener(new CoachMarksTranslateRestarter(instance, translateAnimation2));
        // Each listener is given the other animation of the pair; both are attached after the
        // first has started.
        translateAnimation2.setAnimationListener(new CoachMarksTranslateLooper(instance ,translateAnimation1));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every intercepted touch calls hide before the event goes on; returning super's result
        // leaves dispatch to children unchanged.
        hide();
        return super.onInterceptTouchEvent(ev);
    }
}
