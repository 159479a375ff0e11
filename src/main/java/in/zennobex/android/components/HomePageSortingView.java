/*
 * Animates a collapsible home-page header card between a compact 64 dp bar, an expanded list of
 * sort icons and an age-group list. The card's title, selected-sort indicator and search, close
 * and wishlist icons move with it. After inflation the card looks up its child views through the
 * root view and parks itself hidden above its slot, and show() slides it into place. setCollapsed,
 * collapseSortIcons, collapseFromView and expandToSortIcons are the transitions. They share
 * previousState, isDividerEntered and isCollapsed, and setCollapsed chooses its reverse animation
 * from the previousState left by the last transition. Helpers animate the container height, the
 * title's size and margins, and fade, scale or slide single views, with static methods serving as
 * animator and listener callbacks.
 */
package in.zennobex.android.components;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.common.util.AppPreferences;
import in.zennobex.android.common.util.Constants;
import in.zennobex.android.listener.ScrollVisibilityListener;
import in.zennobex.android.model.UserStatus;

/**
 * Every transition reads the view fields filled in onFinishInflate without null checks, so none of
 * them can run before inflation finishes.
 */
public class HomePageSortingView extends CardView {
    /**
     * Only STATE_NONE is public; currentState and previousState take the private collapsed,
     * sort-icons and age-group values below.
     */
    public static final int STATE_NONE = 0;
    private static int STATE_COLLAPSED = 1;
    private static int STATE_SHOWING_SORT_ICONS = 2;
    private static int STATE_SHOWING_AGE_GROUP = 3;
    /**
     * Extra hit margin in pixels added to each side of the close and search icons; initialize sets
     * it to 16 dp.
     */
    private double touch_area_extra;
    /**
     * Duration in ms used by most animations here; animateHeight falls back to the same 300 when
     * passed a duration of 0.
     */
    private final int DEFAULT_ANIMATION_TIME = 300;
    private boolean showingSortIcons;
    private boolean showingAgeGroup;
    /**
     * Layout left by the last transition; setCollapsed reads it to pick which reverse animation to
     * run, and each transition method rewrites it.
     */
    private int previousState;
    private int currentState;
    /**
     * Gate for setWishlistIconShown; initialize sets it to true and no method here clears it.
     */
    private boolean showWishlistIcon;
    /**
     * Chooses in setCollapsed between the animated collapse with a selected sort and the plain
     * expanded title with every sort view hidden.
     */
    private boolean hasSortInformation;
    /**
     * Pixels per dp for the current display, for example 2.0 on a 320 dpi screen; toPixels
     * multiplies by it.
     */
    private double DP;
    private boolean isVisible = true;
    /**
     * Starts true and is cleared by expandToSortIcons; it picks the title's left margin (72 or 20
     * dp), its start text size, and whether the selected sort icon fades back in.
     */
    private boolean isDividerEntered = true;
    private boolean isCollapsed;
    private ImageView closeSortView;
    private ImageView searchView;
    private ImageView sortingTileIconView;
    private ImageView selectedSortIconView;
    private ImageView wishlistIcon;
    private TextView discoverTextView;
    private TextView selectedSortNameTextView;
    private RecyclerView sortIconsListView;
    private RelativeLayout sortViewContainerLayout;
    private LinearLayout sortViewIconsListContainerLayout;
    private LinearLayout ageGroupListContainerLayout;
    private LinearLayout sortNameAgeContainerLayout;
    private RecyclerView ageGroupListView;
    private SortingListener homePageSortingViewListener;

    public HomePageSortingView(Context context) {
        super(context);
        initialize(context);
    }

    public HomePageSortingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public HomePageSortingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Update callback for animateSortLayout's text-size animator; the animated float goes to
     * TextView.setTextSize, which reads it as sp.
     */
    public static void updateDiscoverTextSize(HomePageSortingView view, ValueAnimator animator) {
        view.discoverTextView.setTextSize((Float) animator.getAnimatedValue());
    }

    /**
     * End callback of the height animation in collapseSortIcons: slides the age-group list in only
     * when the age-group layout was requested, then always calls doneNotifier, which therefore
     * must not be null.
     */
    public static void onSortIconsHidden(HomePageSortingView view, boolean showAgeGroup, ScrollVisibilityListener doneNotifier) {
        if (showAgeGroup) {
            view.slideInView(view.ageGroupListContainerLayout);
        }
        doneNotifier.showControls();
    }

    /**
     * Completion callback for collapsing from the sort-icon list: fades the selected sort name
     * back in, plus the icon when isDividerEntered is false, then slides the name back to zero
     * translation.
     */
    public static void revealSelectedSort(HomePageSortingView view) {
        if (!view.isDividerEntered) {
            view.fadeInView(view.selectedSortIconView);
        }
        view.fadeInView(view.selectedSortNameTextView);
        view.selectedSortNameTextView.animate()
                .translationX(0)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * Grows target's hit rectangle by touch_area_extra on every side and installs it as the
     * container's TouchDelegate. The rect is in target's parent coordinates, which match the
     * container's only for a direct child. With DP 2, a 48 px icon at (10,10) gets a hit area from
     * (-22,-22) to (90,90).
     */
    public static void expandTouchArea(HomePageSortingView view, View target) {
        Rect rect = new Rect();
        target.getHitRect(rect);
        double extra = view.touch_area_extra;
        rect.left = (int) (rect.left - extra);
        rect.top = (int) (rect.top - extra);
        rect.right = (int) (rect.right + extra);
        rect.bottom = (int) (rect.bottom + extra);
        TouchDelegate delegate = new TouchDelegate(rect, target);
        view.sortViewContainerLayout.setTouchDelegate(delegate);
    }

    /**
     * Update callback that moves the title's top margin; setting the params again makes the layout
     * pick up the change.
     */
    public static void updateDiscoverTopMargin(HomePageSortingView view, ValueAnimator animator) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.discoverTextView.getLayoutParams();
        params.topMargin = (Integer) animator.getAnimatedValue();
        view.discoverTextView.setLayoutParams(params);
    }

    /**
     * Update callback for the title's left margin, applied the same way as the top margin.
     */
    public static void updateDiscoverLeftMargin(HomePageSortingView view, ValueAnimator animator) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.discoverTextView.getLayoutParams();
        params.leftMargin = (Integer) animator.getAnimatedValue();
        view.discoverTextView.setLayoutParams(params);
    }

    /**
     * Runs once expandToSortIcons has grown the container, so the icon list appears only at its
     * final height. It then records the sort-icon layout for setCollapsed.
     */
    public static void onSortIconsExpanded(HomePageSortingView view, boolean isAnimated) {
        if (isAnimated) {
            view.slideInView(view.sortViewIconsListContainerLayout);
        } else {
            // The non-animated path still runs a short 200 ms fade, but only if the list is not
            // already visible.
            View container = view.sortViewIconsListContainerLayout;
            if (container.getVisibility() != VISIBLE) {
                container.setAlpha(1);
                container.setVisibility(VISIBLE);
                container.setX(0);
                AnimationSet animation = new AnimationSet(true);
                animation.setDuration(200);
                animation.setInterpolator(new AccelerateInterpolator());
                animation.addAnimation(new AlphaAnimation(0, 1));
                // The list starts 72 dp to the left of its place and slides right into it.
                animation.addAnimation(new TranslateAnimation(-view.toPixels(72), 0, 0, 0));
                container.startAnimation(animation);
            }
        }
        view.previousState = STATE_SHOWING_SORT_ICONS;
    }

    public static void fadeInSelectedSort(HomePageSortingView view) {
        if (!view.isDividerEntered) {
            view.fadeInView(view.selectedSortIconView);
        }
        view.fadeInView(view.selectedSortNameTextView);
    }

    /**
     * Height update callback; it changes the existing params in place, so requestLayout is what
     * makes the new height take effect.
     */
    public static void updateContainerHeight(HomePageSortingView view, ValueAnimator animator) {
        view.sortViewContainerLayout.getLayoutParams().height = (Integer) animator.getAnimatedValue();
        view.sortViewContainerLayout.requestLayout();
    }

    /**
     * Static accessors that hand out private state and views to callers outside the instance.
     */
    public static boolean hasDividerEntered(HomePageSortingView view) {
        return view.isDividerEntered;
    }

    public static ImageView getSelectedSortIconView(HomePageSortingView view) {
        return view.selectedSortIconView;
    }

    public static TextView getSelectedSortNameTextView(HomePageSortingView view) {
        return view.selectedSortNameTextView;
    }

    public static ImageView getSortingTileIconView(HomePageSortingView view) {
        return view.sortingTileIconView;
    }

    public void setHomePageSortingViewListener(SortingListener homePageSortingViewListener) {
        this.homePageSortingViewListener = homePageSortingViewListener;
    }

    public void setHasSortInformation(boolean hasSortInformation) {
        this.hasSortInformation = hasSortInformation;
    }

    /**
     * Called from every constructor and again by setCollapsed's reset branch. Each call recomputes
     * DP and the 16 dp touch margin, sets both states to collapsed and turns the wishlist icon
     * gate back on.
     */
    public final void initialize(Context context) {
        this.DP = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        touch_area_extra = DP * 16;
        currentState = STATE_COLLAPSED;
        previousState = STATE_COLLAPSED;
        showWishlistIcon = true;
    }

    public final boolean isShowingAgeGroup() {
        return showingAgeGroup;
    }

    public void setShowingAgeGroup(boolean showingAgeGroup) {
        this.showingAgeGroup = showingAgeGroup;
    }

    public final boolean isShowingSortIcons() {
        return showingSortIcons;
    }

    public void setShowingSortIcons(boolean showingSortIcons) {
        this.showingSortIcons = showingSortIcons;
    }

    /**
     * Resets the title to 20 sp and full opacity. Collapsed puts it at top 0 and left 72 dp,
     * beside the selected sort icon; expanded puts it at top 8 dp and left 16 dp. With DP 3 the
     * left margin is 216 or 48 px.
     */
    public final void applyDiscoverTitle(boolean collapsed) {
        discoverTextView.setAlpha(1);
        // A fresh LayoutParams drops any earlier rules and margins, so only ALIGN_PARENT_LEFT and
        // the two margins set here remain.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = collapsed ? 0 : toPixels(8);
        params.leftMargin = toPixels(collapsed ? 72 : 16);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        discoverTextView.setTextColor(getResources().getColor(R.color.blackish_gray));
        discoverTextView.setTextSize(20);
        discoverTextView.setText(getContext().getString(R.string.category_home_title));
        discoverTextView.setLayoutParams(params);
    }

    /**
     * Reveals the card and animates its y from the -88 dp set in onFinishInflate to 0 over 300 ms.
     */
    public final synchronized void show() {
        setVisibility(VISIBLE);
        animate()
                .y(0)
                .setDuration(DEFAULT_ANIMATION_TIME)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        isVisible = true;
    }

    public final boolean isCollapsed() {
        return isCollapsed;
    }

    /**
     * Marks the card collapsed or not. Only when collapsing does it animate, and then it reverses
     * whichever layout previousState records. Both states end as collapsed whatever the argument.
     */
    public void setCollapsed(boolean collapsed) {
        this.isCollapsed = collapsed;
        currentState = STATE_COLLAPSED;
        if (collapsed) {
            if (hasSortInformation) {
                if (previousState == STATE_SHOWING_SORT_ICONS) {
                    // From the sort-icon list: shrink to the 64 dp bar and fade out the list. The
                    // title shrinks from 32 to 20 sp and moves to 72 dp, or 20 dp if
                    // isDividerEntered, and the selected sort is revealed when that title
                    // animation ends.
                    animateHeight(sortViewContainerLayout.getHeight(), toPixels(64), DEFAULT_ANIMATION_TIME, 0, null);
                    fadeOutView(sortViewIconsListContainerLayout, DEFAULT_ANIMATION_TIME, false);
                    animateSortLayout(32, 20, 20, (!isDividerEntered) ? 72 : 20, 4, 0,
                            () -> revealSelectedSort(this));
                    scaleOutView(closeSortView);
                    scaleInView(searchView);
                    setWishlistIconShown(true);
                } else if (previousState == STATE_SHOWING_AGE_GROUP) {
                    // From the age-group list: shrink to 64 dp, fade the list out and fade the
                    // selected sort back in once the title settles.
                    animateHeight(sortViewContainerLayout.getHeight(), toPixels(64), DEFAULT_ANIMATION_TIME, 0, null);
                    fadeOutView(ageGroupListContainerLayout, DEFAULT_ANIMATION_TIME, false);
                    animateSortLayout((!isDividerEntered) ? 32 : 20, 20, (isDividerEntered) ? 72 : 20, 72, 4, 0,
                            () -> fadeInSelectedSort(this));
                    sortNameAgeContainerLayout.setVisibility(GONE);
                    fadeInView(selectedSortNameTextView);
                    scaleOutView(closeSortView);
                    scaleInView(searchView);
                    setWishlistIconShown(true);
                } else {
                    // No expanded layout is recorded, so fields are reset and the compact layout
                    // is applied at once, with AutoTransition animating the changes made below.
                    initialize(getContext());
                    androidx.transition.TransitionSet transition = new androidx.transition.AutoTransition();
                    transition.setInterpolator(new AccelerateInterpolator());
                    transition.setDuration(DEFAULT_ANIMATION_TIME);
                    // This must run before the visibility and layout changes that follow so the
                    // transition captures their start values.
                    androidx.transition.TransitionManager.beginDelayedTransition(sortViewContainerLayout, transition);

                    selectedSortIconView.setVisibility(VISIBLE);
                    scaleInView(searchView);
                    setWishlistIconShown(true);

                    // Raises search above the close icon, which shares its spot in the bar, so
                    // taps reach search.
                    searchView.setTranslationZ(100);
                    closeSortView.setTranslationZ(0);
                    applyDiscoverTitle(true);
                    selectedSortNameTextView.setVisibility(VISIBLE);
                    sortViewIconsListContainerLayout.setVisibility(GONE);
                    ageGroupListContainerLayout.setVisibility(GONE);
                    sortNameAgeContainerLayout.setVisibility(GONE);
                    closeSortView.setVisibility(GONE);
                }
            } else {
                // Without sort information every sort view is hidden and the title takes its
                // larger expanded position.
                selectedSortIconView.setVisibility(GONE);
                sortingTileIconView.setVisibility(GONE);
                sortViewIconsListContainerLayout.setVisibility(GONE);
                selectedSortNameTextView.setVisibility(GONE);
                ageGroupListContainerLayout.setVisibility(GONE);
                sortNameAgeContainerLayout.setVisibility(GONE);
                closeSortView.setVisibility(GONE);
                applyDiscoverTitle(false);
            }
        }
        previousState = STATE_COLLAPSED;
    }

    /**
     * Returns from the age-group list to the compact bar. It shrinks the title, swaps the close
     * icon for search and wishlist, and flies the tile copy from the anchor along a curve. It then
     * fades the age-group list and grows or shrinks the container to 64 dp. doneCallback runs when
     * that height animation ends or is cancelled.
     */
    public final void collapseFromView(View sortIconsAnchorView, ScrollVisibilityListener doneCallback) {
        currentState = STATE_SHOWING_AGE_GROUP;
        //First we collapse from age view
        animateSortLayout((!isDividerEntered) ? 32 : 20, 20, 20, 72,
                (!isDividerEntered) ? 4 : 0, (isDividerEntered) ? 0 : 0, null);
        scaleInView(searchView);
        setWishlistIconShown(true);
        scaleOutView(closeSortView);

        //Animate from age to sort selected icon view
        int[] location = new int[2];
        sortIconsAnchorView.getLocationOnScreen(location);
        int xOffset = location[0];
        int yOffset = location[1];
        // The curve goes from the anchor's screen position, through a control point at half its
        // coordinates, to (16 dp, 12 dp). With the anchor at (400, 900) and DP 2 it runs (400,900)
        // → control (200,450) → (32,24).
        Path animationPath = new Path();
        animationPath.moveTo(xOffset, yOffset);
        animationPath.quadTo(xOffset / 2f, yOffset / 2f, toPixels(16), toPixels(12));
        // One animator drives both X and Y from the path's points.
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(sortingTileIconView, View.X, View.Y, animationPath);
        translateAnimator.setDuration(DEFAULT_ANIMATION_TIME);
        translateAnimator.setInterpolator(new DecelerateInterpolator());
        sortingTileIconView.setVisibility(VISIBLE);
        translateAnimator.addListener(new SortingViewAnimatorListener(this));
        translateAnimator.start();
        final View hideTextView = selectedSortNameTextView;
        // The fade is skipped when the name is already GONE.
        if (hideTextView.getVisibility() != GONE) {
            Animation fadeAnimation = new AlphaAnimation(1, 0);
            fadeAnimation.setDuration(DEFAULT_ANIMATION_TIME);
            fadeAnimation.setInterpolator(new AccelerateInterpolator());
            fadeAnimation.setAnimationListener(new HideViewOnAnimationEnd(this, hideTextView));
            hideTextView.startAnimation(fadeAnimation);
        }

        //Hide the age group list and return to the collapsed layout
        fadeInView(sortNameAgeContainerLayout);
        // Both states are set to collapsed here, before the height animation, so a later
        // setCollapsed takes its reset branch.
        currentState = STATE_COLLAPSED;
        previousState = STATE_COLLAPSED;
        fadeOutView(ageGroupListContainerLayout, DEFAULT_ANIMATION_TIME, false);
        sortNameAgeContainerLayout.setVisibility(GONE);
        fadeInView(selectedSortNameTextView);
        scaleOutView(closeSortView);
        scaleInView(searchView);
        setWishlistIconShown(true);
        // A delay of 0 and a duration of 0 give a 300 ms run that starts at once.
        animateHeight(sortViewContainerLayout.getHeight(), toPixels(64), 0, 0, doneCallback);
    }

    /**
     * Closes the sort-icon list. With showAgeGroup the container goes to 190 dp and the age-group
     * list slides in. Otherwise the card returns to the 64 dp bar with the selected sort shown.
     * skipPathAnimation drops the tile-copy flight and title animation and snaps the title to its
     * collapsed place.
     */
    public final void collapseSortIcons(View sortIconsAnchorView, boolean skipPathAnimation, boolean showAgeGroup,
                                        ScrollVisibilityListener doneCallback) {
        currentState = STATE_SHOWING_AGE_GROUP;
        // Hides the name and parks it at x = 72 dp before any animation starts.
        if (isDividerEntered) {
            selectedSortNameTextView.setVisibility(GONE);
            selectedSortNameTextView.setX(toPixels(72));
        }
        if (!skipPathAnimation) {
            if (!showAgeGroup) {
                animateSortLayout((!isDividerEntered) ? 32 : 20, 20, 20, 72,
                        (!isDividerEntered) ? 4 : 0, 0, null);
            }
        } else {
            // Snaps the title to its collapsed size and margins in place of animating it.
            applyDiscoverTitle(true);
        }
        // These icon swaps and hides belong only to the compact-bar result; the age-group layout
        // keeps the close icon.
        if (!showAgeGroup) {
            selectedSortIconView.setVisibility(GONE);
            selectedSortIconView.setAlpha(1);
            scaleInView(searchView);
            setWishlistIconShown(true);
            scaleOutView(closeSortView);
        }
        if (!skipPathAnimation) {
            if (!showAgeGroup) {
                // Move the tile copy along a curve from the anchor to the selected sort icon position
                int[] location = new int[2];
                sortIconsAnchorView.getLocationOnScreen(location);
                int xOffset = location[0];
                int yOffset = location[1];
                // Same curve as in collapseFromView: from the anchor's screen point, through half
                // its coordinates, to (16 dp, 12 dp).
                Path animationPath = new Path();
                animationPath.moveTo(xOffset, yOffset);
                animationPath.quadTo(xOffset / 2f, yOffset / 2f, toPixels(16), toPixels(12));
                ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(sortingTileIconView, View.X, View.Y, animationPath);
                translateAnimator.setDuration(DEFAULT_ANIMATION_TIME);
                translateAnimator.setInterpolator(new DecelerateInterpolator());
                sortingTileIconView.setVisibility(VISIBLE);
                translateAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Once the tile copy lands, the real selected icon takes its place, the
                        // name slides to zero translation and the copy is hidden.
                        selectedSortIconView.setVisibility(VISIBLE);
                        if (isDividerEntered) {
                            AnimationSet slideAnimation = new AnimationSet(true);
                            slideAnimation.setDuration(DEFAULT_ANIMATION_TIME);
                            slideAnimation.setInterpolator(new DecelerateInterpolator());
                            slideAnimation.setFillAfter(true);
                            slideAnimation.addAnimation(new TranslateAnimation(-toPixels(0), toPixels(0), 0, 0));
                            selectedSortIconView.startAnimation(slideAnimation);
                        }
                        selectedSortNameTextView.animate()
                                .translationX(0)
                                .setDuration(DEFAULT_ANIMATION_TIME)
                                .setInterpolator(new DecelerateInterpolator())
                                .start();
                        sortingTileIconView.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                translateAnimator.start();
            }
        } else {
            // The same end state as the flight, reached without the path animation.
            selectedSortIconView.setVisibility(VISIBLE);
            selectedSortNameTextView.animate()
                    .translationX(0)
                    .setDuration(DEFAULT_ANIMATION_TIME)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
            sortingTileIconView.setVisibility(GONE);
        }
        if (!showAgeGroup) {
            // Hidden and parked at x = 72 dp so fadeInView's visibility guard lets the fade-in run
            // from the collapsed position.
            selectedSortNameTextView.setVisibility(GONE);
            selectedSortNameTextView.setX(toPixels(72));
            fadeInView(selectedSortNameTextView);
        }
        if (!showAgeGroup) {
            // isCollapsed becomes true only for the compact-bar result; the age-group path leaves
            // it unchanged.
            isCollapsed = true;
        }
        // Fades the icon list over 150 ms while shifting it by its own width.
        fadeOutView(sortViewIconsListContainerLayout, 150, true);
        // 190 dp leaves room for the age-group list and 64 dp is the compact bar; at DP 2 these
        // are 380 and 128 px.
        int targetHeight = toPixels(showAgeGroup ? 190 : 64);
        // Wraps doneCallback so onSortIconsHidden can call its notifier unconditionally even when
        // the caller passed null.
        ScrollVisibilityListener doneNotifier = () -> {
            if (doneCallback != null) {
                doneCallback.showControls();
            }
        };
        // No delay and 200 ms long; the age-group list appears only after this height change
        // finishes.
        animateHeight(sortViewContainerLayout.getHeight(), targetHeight, 0, 200,
                () -> onSortIconsHidden(this, showAgeGroup, doneNotifier));
        if (showAgeGroup) {
            previousState = STATE_SHOWING_AGE_GROUP;
        } else {
            previousState = STATE_COLLAPSED;
        }
    }

    /**
     * Opens the sort-icon list. The age-group list and selected sort fade out, the close icon
     * replaces search and wishlist, and the title grows. The container grows to 164 or 310 dp, and
     * onSortIconsExpanded shows the list when that height is reached.
     */
    public final void expandToSortIcons(boolean isAnimated) {
        currentState = STATE_SHOWING_SORT_ICONS;
        fadeOutView(ageGroupListContainerLayout, DEFAULT_ANIMATION_TIME, false);
        // Cleared before positionIn is computed, so positionIn below is always 72.
        isDividerEntered = false;
        if (isAnimated) {
            View hideView = selectedSortIconView;
            // The icon slides 16 dp left while fading; the listener receives the view once the
            // animation ends.
            int translationX = -toPixels(16);
            if (hideView.getVisibility() != GONE) {
                AnimationSet animation = new AnimationSet(true);
                animation.setDuration(DEFAULT_ANIMATION_TIME);
                animation.setInterpolator(new DecelerateInterpolator());
                Animation translate = new TranslateAnimation(0, translationX, 0, 0);
                Animation fade = new AlphaAnimation(1, 0);
                animation.setAnimationListener(new HideAndClearListener(this, hideView));
                animation.addAnimation(translate);
                animation.addAnimation(fade);
                hideView.startAnimation(animation);
            }
        } else {
            selectedSortIconView.setVisibility(GONE);
        }
        selectedSortNameTextView.setVisibility(GONE);
        scaleOutView(searchView);
        setWishlistIconShown(false);
        scaleInView(closeSortView);
        int positionIn = (!isDividerEntered) ? 72 : 20;
        // Animated: the title goes from 20 to 32 sp, its left margin from 72 to 20 dp and its top
        // from 0 to 4 dp. Otherwise each start equals its end, so the title is set to 32 sp at 20
        // dp with no visible movement.
        if (isAnimated) {
            animateSortLayout(20, 32, positionIn, 20, 0, 4, null);
        } else {
            animateSortLayout(32, 32, 20, 20, 0, 0, null);
        }

        int currentHeight = sortViewContainerLayout.getHeight();
        int iconsHeight;
        // Logged-in users with more than one stored entry may get the taller layout
        if (UserStatus.getInstance().getLoginStatus() && in.zennobex.android.db.AppPreferences.getSelectedSortOptions().size() > 1) {
            // 310 dp needs the recently-sorted flag on as well; every other case uses 164 dp, so
            // at DP 3 these are 930 or 492 px.
            if (AppPreferences.INSTANCE.getRecentlySortVisible()) {
                iconsHeight = 310;
            } else {
                iconsHeight = 164;
            }
        } else {
            iconsHeight = 164;
        }
        // Starts from the container's current height, whatever earlier animation left it at.
        animateHeight(currentHeight, toPixels(iconsHeight), 0, 0, () -> onSortIconsExpanded(this, isAnimated));
    }

    /**
     * Scales the wishlist icon in or out, but only while showWishlistIcon is set.
     */
    public final void setWishlistIconShown(boolean shown) {
        if (showWishlistIcon) {
            if (shown) {
                scaleInView(wishlistIcon);
            } else {
                scaleOutView(wishlistIcon);
            }
        }
    }

    /**
     * Finds children through getRootView, so these ids may sit anywhere in the hierarchy this card
     * is attached to at inflation time.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        View root = getRootView();
        selectedSortIconView = root.findViewById(R.id.selectedSortImage);
        closeSortView = root.findViewById(R.id.closeSortView);
        searchView = root.findViewById(R.id.searchView);
        wishlistIcon = root.findViewById(R.id.wishlistIcon);
        sortingTileIconView = root.findViewById(R.id.sortingTileImageCopy);
        sortViewContainerLayout = root.findViewById(R.id.sortViewContainer);
        discoverTextView = root.findViewById(R.id.discoverTextView);
        selectedSortNameTextView = root.findViewById(R.id.selectedSortTextView);
        sortViewIconsListContainerLayout = root.findViewById(R.id.sortViewIconsListContainer);
        sortIconsListView = root.findViewById(R.id.sortList2);
        ageGroupListContainerLayout = root.findViewById(R.id.ageGroupListContainer);
        ageGroupListView = root.findViewById(R.id.ageGroupSelectorListView);
        sortNameAgeContainerLayout = root.findViewById(R.id.sortNameAgeContainer);
        setContentPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        // Deferred with post so the hit rects are read after the views have been laid out rather
        // than during inflation.
        sortViewContainerLayout.post(() -> expandTouchArea(this, closeSortView));
        sortViewContainerLayout.post(() -> expandTouchArea(this, searchView));
        // Parks the card 88 dp above its slot and hides it until show() animates y back to 0.
        setY((float) (DP * -88));
        setVisibility(GONE);
    }

    /**
     * Grows and fades a view in about its centre; a view that is already VISIBLE is left
     * untouched.
     */
    public final void scaleInView(final View view) {
        if (view.getVisibility() == VISIBLE) {
            return;
        }
        // 20 dp is the top position the view is pinned to when the animation ends.
        final int dpValue = 20;
        final int pixels = toPixels(dpValue);
        AnimationSet animation = new AnimationSet(true);
        animation.setDuration(DEFAULT_ANIMATION_TIME);
        animation.setInterpolator(new AccelerateInterpolator());
        final Animation fadeAnimation = new AlphaAnimation(0, 1);
        final Animation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        view.setAlpha(0);
        animation.addAnimation(fadeAnimation);
        animation.addAnimation(scaleAnimation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Visible, enabled and raised to z 100 as the animation starts, so it draws and
                // takes taps above siblings sharing its spot.
                view.setVisibility(VISIBLE);
                view.setEnabled(true);
                view.setTranslationZ(100);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setAlpha(1);
                view.setVisibility(VISIBLE);
                view.setY(pixels);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * Reverse of scaleInView; a view that is already GONE is left untouched.
     */
    public final void scaleOutView(View view) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        AnimationSet animation = new AnimationSet(true);
        animation.setDuration(DEFAULT_ANIMATION_TIME);
        animation.setInterpolator(new DecelerateInterpolator());
        // fillAfter keeps the shrunk, transparent frame until the end listener hides the view.
        animation.setFillAfter(true);
        Animation fadeOutAnimation = new AlphaAnimation(1, 0);
        Animation scaleOutAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.addAnimation(fadeOutAnimation);
        animation.addAnimation(scaleOutAnimation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view ends GONE, disabled and back at z 0, undoing what scaleInView's start
                // listener set.
                view.setVisibility(View.GONE);
                view.setEnabled(false);
                view.setTranslationZ(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * Fades a view out over the given duration; views already GONE are skipped, and the attached
     * listener receives the view once the animation ends.
     */
    public final void fadeOutView(View view, int duration, boolean shouldHideToLeft) {
        if (view.getVisibility() == GONE) {
            return;
        }
        AnimationSet animation = new AnimationSet(true);
        animation.setDuration(duration);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(new HideViewThenNotify(this, view, null));
        final Animation fadeOutAnimation = new AlphaAnimation(1, 0);
        animation.addAnimation(fadeOutAnimation);
        // The optional slide moves the view by its own width during the fade.
        if (shouldHideToLeft) {
            Animation slideLeftAnimation = new TranslateAnimation(0, view.getWidth(), 0, 0);
            animation.addAnimation(slideLeftAnimation);
        }
        view.startAnimation(animation);
    }

    /**
     * Makes a hidden view visible and fades it in over 300 ms; a view that is already VISIBLE is
     * left untouched, so callers hide a view first to replay the fade.
     */
    public final void fadeInView(final View view) {
        if (view.getVisibility() == VISIBLE) {
            return;
        }
        view.setAlpha(0);
        view.setVisibility(VISIBLE);
        final Animation fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(DEFAULT_ANIMATION_TIME);
        fadeInAnimation.setInterpolator(new AccelerateInterpolator());
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setAlpha(1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(fadeInAnimation);
    }

    /**
     * Shows a hidden view and slides it 72 dp from the right into place while fading in over 200
     * ms; visible views are skipped.
     */
    public final void slideInView(final View view) {
        if (view.getVisibility() == VISIBLE) {
            return;
        }
        final int fromXDelta = 72;
        view.setAlpha(1);
        view.setVisibility(VISIBLE);
        view.setX(0);
        AnimationSet animation = new AnimationSet(true);
        animation.setDuration(200);
        animation.setInterpolator(new AccelerateInterpolator());
        Animation fadeAnimation = new AlphaAnimation(0, 1);
        Animation translationAnimation = new TranslateAnimation(toPixels(fromXDelta), 0, 0, 0);
        animation.addAnimation(fadeAnimation);
        animation.addAnimation(translationAnimation);
        animation.setStartOffset(0);
        view.startAnimation(animation);
    }

    /**
     * Truncates rather than rounds: at DP 2.625, 16 dp is 42 px and 1 dp is 2 px.
     */
    public final int toPixels(int sizeInDp) {
        return (int) (sizeInDp * DP);
    }

    /**
     * Animates the container height in pixels from fromHeight to toHeight after delay ms. A
     * duration of 0 means 300 ms.
     */
    public final void animateHeight(int fromHeight, int toHeight, int delay, int duration, final ScrollVisibilityListener doneCallback) {
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.setDuration((duration != 0) ? duration : 300);
        animator.setStartDelay(delay);
        animator.setInterpolator(new AccelerateInterpolator());
        // Each frame writes the height straight into the container's params.
        animator.addUpdateListener(animation -> updateContainerHeight(this, animation));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            // doneCallback may be null; when given, it is called from both the end and cancel
            // handlers, so a cancelled run still reaches it.
            @Override
            public void onAnimationEnd(Animator animation) {
                if (doneCallback != null) {
                    doneCallback.showControls();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (doneCallback != null) {
                    doneCallback.showControls();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Runs the title's text size (sp) and left and top margins (dp) together for 300 ms. For
     * example, (20, 32, 72, 20, 0, 4) grows the title while moving it toward the top-left corner.
     * doneCallback may be null; when given, it is called once the whole set ends or is cancelled.
     */
    public final void animateSortLayout(int textSizeFrom, int textSizeTo, int marginLeftFrom, int marginLeftTo,
                                        int marginTopFrom, int marginTopTo, final ScrollVisibilityListener doneCallback) {
        // Gives the title a hardware layer when its window is not hardware accelerated.
        if (!discoverTextView.isHardwareAccelerated()) {
            discoverTextView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        ValueAnimator textSizeAnimator = ValueAnimator.ofFloat(textSizeFrom, textSizeTo);
        textSizeAnimator.setInterpolator(new DecelerateInterpolator());
        textSizeAnimator.setDuration(DEFAULT_ANIMATION_TIME);
        textSizeAnimator.addUpdateListener(animation -> updateDiscoverTextSize(this, animation));
        ValueAnimator marginLeftAnimator = ValueAnimator.ofInt(toPixels(marginLeftFrom), toPixels(marginLeftTo));
        marginLeftAnimator.setInterpolator(new DecelerateInterpolator());
        marginLeftAnimator.setDuration(DEFAULT_ANIMATION_TIME);
        marginLeftAnimator.addUpdateListener(animation -> updateDiscoverLeftMargin(this, animation));
        ValueAnimator marginTopAnimator = ValueAnimator.ofInt(toPixels(marginTopFrom), toPixels(marginTopTo));
        marginTopAnimator.setInterpolator(new DecelerateInterpolator());
        marginTopAnimator.setDuration(DEFAULT_ANIMATION_TIME);
        marginTopAnimator.addUpdateListener(animation -> updateDiscoverTopMargin(this, animation));

        AnimatorSet mAnimatorSet = new AnimatorSet();
        // All three animators start together and share one duration, so the title reaches its
        // final size and position in the same frame.
        mAnimatorSet.playTogether(marginTopAnimator, marginLeftAnimator, textSizeAnimator);
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (doneCallback != null) {
                    doneCallback.showControls();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (doneCallback != null) {
                    doneCallback.showControls();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimatorSet.start();
    }

    /**
     * Type of the listener stored by setHomePageSortingViewListener; it declares no methods.
     */
    public interface SortingListener {

    }
}
