/*
 * Runs the onboarding screen: a looping, muted background video (or a static background on
 * low-profile devices), an intro animation, and a two-step picker where the user chooses a gender
 * tile and then an age group, both loaded through the ITC API. The layout pass (isLaidOut) and
 * video preparation (isVideoReady) can finish in either order, and each calls playIntroAnimation,
 * which runs only once both required conditions hold. Tile clicks store query parameters through
 * ItcUtil, animate between the gender and age steps, and end in playExitAnimation. That exit
 * animation calls finishAndNavigate, which routes to a pending deeplink, then a pending app link,
 * or else home. Static accessors expose private views and state to helper listener classes.
 */
package in.zennobex.android.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.graphics.Path;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.FeatureVideoActivity;
import in.zennobex.android.adapter.AgeGroupAdapter;
import in.zennobex.android.adapter.GenderAdapter;
import in.zennobex.android.adapter.ItemSpacingDecoration;
import in.zennobex.android.api.factory.ITCApiFactory;
import in.zennobex.android.api.response.ITCResponse;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.common.helper.ScreenMetrics;
import in.zennobex.android.common.util.AppPreferences;
import in.zennobex.android.common.util.Constants;
import in.zennobex.android.common.util.StringUtils2;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.util.AnimatorEndListener;
import in.zennobex.android.db.PreferenceHelper;
import in.zennobex.android.model.AgeGroup;
import in.zennobex.android.model.ITCGender;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.util.AppLinkRouter;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.DeepLinkHelper;
import in.zennobex.android.util.ItcUtil;
import in.zennobex.android.util.ui.DisplayScaleUtil;

import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * The type Onboarding video fragment.
 *
 */
public class OnboardingVideoFragment extends Fragment implements MediaPlayer.OnPreparedListener, View.OnClickListener {
    /**
     * Duration in milliseconds of the intro animation, the background fades and the background
     * fade started by video info events.
     */
    private static final int ANIM_DURATION = 400;
    private VideoView mVideoView;
    /**
     * Set in onPause so that onResume restarts the video only when it was paused by this fragment.
     */
    private boolean isPaused;
    /**
     * Set once the MediaPlayer is prepared; playIntroAnimation(true) returns early until this is
     * true.
     */
    private boolean isVideoReady;
    /**
     * Set by the pre-draw listener once the first layout exists, so view heights used by the intro
     * animation are non-zero.
     */
    private boolean isLaidOut;
    private View view;
    private ImageView logo;
    private ImageView logoNew;
    private ImageView onboardingBgCover;
    private View exploreBtn;
    private View backgroundView;
    private FrameLayout shopforContainer;
    private ITCResponse itcResponse;
    private GenderAdapter itcGenderListAdapter;
    private AgeGroupAdapter itcAgeGroupAdapter;
    private RecyclerView itcGenderList;
    private RecyclerView itcAgeGroupList;
    private CustomTextView questionText;
    private CustomTextView selectAgeTextView;
    private NetworkImageView transitionImageView;
    private NetworkImageView selectedITCGenderImage;
    private ImageView goBackArrow;
    /**
     * Index into itcResponse.genderList taken from the tapped tile's tag; it is read again when an
     * age group is tapped and when the gender image is loaded.
     */
    private int selectedGenderIndex;
    private int selectedAgeGroupIndex;
    /**
     * Milliseconds for each step of the gender/age transition animations.
     */
    private final int DEFAULT_ANIMATION_DURATION = 300;
    /**
     * Start delay in milliseconds used to stagger the transition steps, so later steps begin after
     * earlier ones.
     */
    private final int DEFAULT_ANIMATION_OFFSET = 200;
    /**
     * Guards playIntroAnimation so the intro runs at most once, even though both onPrepared and
     * the pre-draw listener may call it.
     */
    private boolean hasAnimated = false;
    /**
     * Screen coordinates (x, y) of the tapped gender tile image, filled by getLocationOnScreen and
     * used as the start and end point of the transition image's path.
     */
    private int[] tappedGenderLocation = new int[2];

    /**
     * Keeps the inflated layout in the view field; onViewCreated looks every child up through this
     * field, and getRootView returns it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.onboarding_video_fragment, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        // Detaches the listeners before dropping the reference, so this fragment is not called
        // back after it is destroyed.
        mVideoView.setOnPreparedListener(null);
        mVideoView.setOnCompletionListener(null);
        mVideoView = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        mVideoView.pause();
        isPaused = true;
        super.onPause();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            mp.setLooping(true);
            mp.setVolume(0f, 0f);
            // Forwards every info code to fadeOutBackground, which acts on only one code;
            // returning false leaves the event unhandled for any other handling.
            mp.setOnInfoListener((player, what, extra) -> {
                fadeOutBackground(this, what);
                return false;
            });
        }
        // Marks the video ready only while the view and activity still exist. If layout has not
        // happened yet, the pre-draw listener's call to playIntroAnimation(true) will start the
        // intro instead.
        if (mVideoView != null && getActivity() != null) {
            isVideoReady = true;
            playIntroAnimation(true);
        }
    }

    @Override
    public void onResume() {
        if (isPaused) {
            mVideoView.start();
            isPaused = false;
        }
        super.onResume();
    }

    /**
     * Play the logo and sorting bar container related animations
     *
     * @param playVideoAfterAnimation
     */
    public final void playIntroAnimation(boolean playVideoAfterAnimation) {
        // Runs only after layout and only once. With true it needs a prepared video, and with
        // false it needs an unprepared one. On the video path, whichever of onPrepared and the
        // pre-draw listener fires second starts the animation; on the low-profile path, the false
        // call passes because the video is never prepared.
        if (!isLaidOut || hasAnimated || (!isVideoReady && playVideoAfterAnimation) || (!playVideoAfterAnimation && isVideoReady)) {
            return;
        }
        hasAnimated = true;
        // On the no-video path, nothing else fades the background, so it is faded here alongside
        // the intro.
        if (!playVideoAfterAnimation) {
            ObjectAnimator backgroundTransition = ObjectAnimator.ofFloat(backgroundView, View.ALPHA, 0f);
            backgroundTransition.setDuration(ANIM_DURATION);
            backgroundTransition.start();
        }

        AnimatorSet animatorSet = new AnimatorSet();
        // Moves the logo up by half the container height using integer division: a 600 px
        // container moves the logo from 0 to -300 px.
        ObjectAnimator logoAnimator = ObjectAnimator.ofFloat(logo, View.TRANSLATION_Y, 0f, -shopforContainer.getHeight() / 2);
        logoAnimator.setDuration(ANIM_DURATION);
        logoAnimator.setInterpolator(new DecelerateInterpolator());

        // Slides the container from one full height below its place back to 0, so it appears to
        // rise from the bottom.
        ObjectAnimator shopforContainerFlingUp = ObjectAnimator.ofFloat(shopforContainer, View.TRANSLATION_Y, shopforContainer.getHeight(), 0f);
        shopforContainerFlingUp.setDuration(ANIM_DURATION);
        shopforContainerFlingUp.setInterpolator(new DecelerateInterpolator());
        shopforContainerFlingUp.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                int zERO = Constants.ZERO;
                // The sort-bar preference chooses between two layouts: the container with the
                // original logo, or the new logo with only the explore button.
                if (AppPreferences.INSTANCE.getSortBarEnabled()) {
                    shopforContainer.setVisibility(View.VISIBLE);
                    logo.setVisibility(View.VISIBLE);
                    logoNew.setVisibility(View.GONE);
                    exploreBtn.setVisibility(View.GONE);
                } else {
                    shopforContainer.setVisibility(View.GONE);
                    logo.setVisibility(View.GONE);
                    logoNew.setVisibility(View.VISIBLE);
                    exploreBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Starts playback only after the intro ends and only when the video view is
                // visible. On the low-profile path the view is GONE, so nothing plays.
                if (getVideoView(OnboardingVideoFragment.this) != null
                        && getVideoView(OnboardingVideoFragment.this).getVisibility() == View.VISIBLE) {
                    getVideoView(OnboardingVideoFragment.this).start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.playTogether(logoAnimator, shopforContainerFlingUp);
        animatorSet.start();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Passes the stored inflated view, the same object the framework hands in, and uses it for
        // every lookup below.
        super.onViewCreated(this.view, savedInstanceState);
        logo = (ImageView) this.view.findViewById(R.id.zennobex_logo);
        logoNew = (ImageView) this.view.findViewById(R.id.zennobex_new_logo);
        onboardingBgCover = (ImageView) this.view.findViewById(R.id.onboarding_cover_bg);
        exploreBtn = this.view.findViewById(R.id.exploreBtn);
        backgroundView = this.view.findViewById(R.id.background);
        LinearLayout sortingImageContainer = (LinearLayout) this.view.findViewById(R.id.sortingTileImageContainer);
        shopforContainer = (FrameLayout) this.view.findViewById(R.id.shopfor_container);
        mVideoView = (VideoView) this.view.findViewById(R.id.videoView);
        itcGenderList = (RecyclerView) this.view.findViewById(R.id.genderList);
        itcGenderList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        itcAgeGroupList = (RecyclerView) this.view.findViewById(R.id.ageGroupList);
        itcAgeGroupList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Four dp converted to pixels and truncated to int: with dpScale 2.5, spaceWidth is 10 px.
        int spaceWidth = (int) (4 * DisplayScaleUtil.dpScale);
        itcAgeGroupList.addItemDecoration(new ItemSpacingDecoration(spaceWidth, spaceWidth, false));

        OverScrollDecoratorHelper.setUpOverScroll(itcGenderList, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        OverScrollDecoratorHelper.setUpOverScroll(itcAgeGroupList, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

        questionText = (CustomTextView) this.view.findViewById(R.id.question_text);
        itcGenderListAdapter = new GenderAdapter(getContext(), this);
        itcGenderList.setAdapter(itcGenderListAdapter);
        itcAgeGroupAdapter = new AgeGroupAdapter(getContext(), this);
        itcAgeGroupList.setAdapter(itcAgeGroupAdapter);
        transitionImageView = (NetworkImageView) this.view.findViewById(R.id.transitionImage);
        goBackArrow = (ImageView) this.view.findViewById(R.id.go_back);

        exploreBtn.setOnClickListener(v -> finishAndNavigate());

        // Posted so the back arrow's hit rectangle is read after layout; before layout, getHitRect
        // would report an empty rectangle.
        shopforContainer.post(new Runnable() {
            @Override
            public void run() {
                expandGoBackTouchArea(OnboardingVideoFragment.this);
            }
        });
        goBackArrow.setOnClickListener(this);
        selectAgeTextView = (CustomTextView) this.view.findViewById(R.id.ageGroupText);
        selectedITCGenderImage = (NetworkImageView) this.view.findViewById(R.id.selectedSortImage);

        // Requests the gender and age data; the result is handed to the callback object, which is
        // given this fragment.
        ITCApiFactory.getInstance().getITCData(new ITCResponseCallback(this));

        boolean isDeviceProfileSet = PreferenceHelper.getPreferences().getBoolean("isDeviceProfileSet", false);
        // Check for device profile setting to allow video or not
        if (!isDeviceProfileSet || PreferenceHelper.getDeviceProfile().equalsIgnoreCase("low")) {
            questionText.setTextSize(26f);
            // Waits for the first pre-draw so sizes are known. The listener removes itself only
            // once the activity and root view exist. Returning false cancels that frame's draw, so
            // the first frame is drawn after the intro has started.
            backgroundView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (getActivity() == null || getRootView(OnboardingVideoFragment.this) == null) {
                        return false;
                    } else {
                        backgroundView.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    setLaidOut(OnboardingVideoFragment.this);
                    playIntroAnimation(false);
                    return false;
                }
            });
            mVideoView.setVisibility(View.GONE);
        } else {
            // Sizes the video to the screen before loading it. With the sort bar enabled, height
            // is the screen height plus two status-bar heights: for example, 2000 + 2×60 = 2120
            // px.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mVideoView.getLayoutParams();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (getActivity() != null && getActivity().getWindowManager() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            }
            int zERO = Constants.ZERO;
            if (AppPreferences.INSTANCE.getSortBarEnabled()) {
                params.width = displayMetrics.widthPixels;
                Activity activity = getActivity();
                int statusBarHeight;
                try {
                    // Reads the platform status_bar_height dimension when it exists and uses 0
                    // otherwise. If that lookup throws, the top of the visible window frame is
                    // used as the status bar height instead.
                    int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    statusBarHeight = identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : 0;
                } catch (Exception exception) {
                    CrashLogger.logException(exception);
                    Rect rect = new Rect();
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    statusBarHeight = rect.top;
                }
                params.height = displayMetrics.heightPixels + 2 * statusBarHeight;
            }
            params.leftMargin = 0;
            mVideoView.setLayoutParams(params);

            mVideoView.setClickable(false);
            mVideoView.setOnPreparedListener(this);
            // Builds an android.resource URI pointing at the raw video bundled in this package.
            String uriStr = "android.resource://" + getActivity().getPackageName() + "/" + R.raw.hs_onboarding_video;
            mVideoView.setVideoURI(Uri.parse(uriStr));
            // Same pre-draw gating as the no-video branch, but it also hides the cover image and
            // calls playIntroAnimation(true), which waits for onPrepared if the video is not ready
            // yet.
            backgroundView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (getActivity() == null || getRootView(OnboardingVideoFragment.this) == null) {
                        return false;
                    } else {
                        backgroundView.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    setLaidOut(OnboardingVideoFragment.this);
                    onboardingBgCover.setVisibility(View.GONE);
                    playIntroAnimation(true);
                    return false;
                }
            });
        }
    }

    /**
     * Sets the 'isLaidOut' flag.
     */
    public static void setLaidOut(OnboardingVideoFragment fragment) {
        fragment.isLaidOut = true;
    }

    public static void setItcResponse(OnboardingVideoFragment fragment, ITCResponse itcResponse) {
        fragment.itcResponse = itcResponse;
    }

    public static ImageView getOnboardingBgCover(OnboardingVideoFragment fragment) {
        return fragment.onboardingBgCover;
    }

    public static CustomTextView getQuestionText(OnboardingVideoFragment fragment) {
        return fragment.questionText;
    }

    public static View getBackgroundView(OnboardingVideoFragment fragment) {
        return fragment.backgroundView;
    }

    public static CustomTextView getSelectAgeTextView(OnboardingVideoFragment fragment) {
        return fragment.selectAgeTextView;
    }

    public static View getExploreBtn(OnboardingVideoFragment fragment) {
        return fragment.exploreBtn;
    }

    public static NetworkImageView getSelectedITCGenderImage(OnboardingVideoFragment fragment) {
        return fragment.selectedITCGenderImage;
    }

    public static RecyclerView getItcAgeGroupList(OnboardingVideoFragment fragment) {
        return fragment.itcAgeGroupList;
    }

    public static FrameLayout getShopforContainer(OnboardingVideoFragment fragment) {
        return fragment.shopforContainer;
    }

    public static RecyclerView getItcGenderList(OnboardingVideoFragment fragment) {
        return fragment.itcGenderList;
    }

    public static NetworkImageView getTransitionImageView(OnboardingVideoFragment fragment) {
        return fragment.transitionImageView;
    }

    public static ImageView getLogo(OnboardingVideoFragment fragment) {
        return fragment.logo;
    }

    public static View getRootView(OnboardingVideoFragment fragment) {
        return fragment.view;
    }

    public static ImageView getLogoNew(OnboardingVideoFragment fragment) {
        return fragment.logoNew;
    }

    public static VideoView getVideoView(OnboardingVideoFragment fragment) {
        return fragment.mVideoView;
    }

    // Fades the background out once the video starts rendering
    public static void fadeOutBackground(OnboardingVideoFragment fragment, int currentStep) {
        if (currentStep == 3) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(fragment.backgroundView, View.ALPHA, 0f);
            animator.setDuration(ANIM_DURATION);
            animator.start();
        }
    }

    /**
     * Grows the back arrow's touch area by 16 dp on each side and attaches it as a TouchDelegate
     * on the container. With dpScale 3, a 48 px arrow gets a 144 px square target.
     */
    public static void expandGoBackTouchArea(OnboardingVideoFragment fragment) {
        Rect backArrowHitRect = new Rect();
        fragment.goBackArrow.getHitRect(backArrowHitRect);
        int padding = (int) (16 * DisplayScaleUtil.dpScale);
        backArrowHitRect.left -= padding;
        backArrowHitRect.top -= padding;
        backArrowHitRect.right += padding;
        backArrowHitRect.bottom += padding;
        TouchDelegate delegate = new TouchDelegate(backArrowHitRect, fragment.goBackArrow);
        fragment.shopforContainer.setTouchDelegate(delegate);
    }

    /**
     * Fills the gender adapter only when the response holds a non-empty list; an empty or null
     * list leaves the current items in place. itcResponse must already be set when this is called.
     */
    public static void refreshGenderList(OnboardingVideoFragment fragment) {
        if (fragment.itcGenderListAdapter != null) {
            List<ITCGender> genderList = fragment.itcResponse.genderList;
            if (genderList != null && genderList.size() > 0) {
                fragment.itcGenderListAdapter.setItems(fragment.itcResponse.genderList);
            }
        }
    }

    /**
     * With true, animates from the gender step to the age step; with false, animates back. Going
     * up, the question text and gender list fade out from 0 to 300 ms, the image moves from 200 to
     * 500 ms, the age text appears from 200 to 500 ms, and the age list appears from 300 to 600
     * ms.
     */
    public final void animateGenderSelection(boolean shouldAnimateUp) {
        // animate question text
        if (questionText != null) {
            // Going back, the question text fades in after a 200 ms delay, so it follows the image
            // moving down rather than overlapping it.
            int offet = shouldAnimateUp ? 0 : DEFAULT_ANIMATION_OFFSET;
            float fromAlpha = shouldAnimateUp ? 1.0f : 0.0f;
            float toAlpha = shouldAnimateUp ? 0.0f : 1.0f;
            AlphaAnimation fadeOut = new AlphaAnimation(fromAlpha, toAlpha);
            fadeOut.setInterpolator(new DecelerateInterpolator());
            fadeOut.setDuration(DEFAULT_ANIMATION_DURATION);
            fadeOut.setStartOffset(offet);
            fadeOut.setAnimationListener(new FadeAnimationListener(this, shouldAnimateUp));
            questionText.startAnimation(fadeOut);
        }

        // Needs itcResponse and a valid selectedGenderIndex, because the list entry is read
        // without checks here.
        selectedITCGenderImage.loadIfAllowed(itcResponse.genderList.get(selectedGenderIndex).imageUrl, false,
                -1, true, false, false, false, null, new CropCircleTransformation());

        int selectedImageSize = (int) (72 * DisplayScaleUtil.dpScale);
        // Converts the tile's screen y into a margin relative to a region 272 dp tall at the
        // bottom of the screen. With dpScale 3 and screen height 2400, the region starts at 1584,
        // so a tile at y 1800 gives a margin of 216.
        int tappedGenderTopMargin = tappedGenderLocation[1] - (int) (ScreenMetrics.screenHeight - 272 * DisplayScaleUtil.dpScale);
        int tappedGenderLeftMargin = tappedGenderLocation[0];
        // The horizontal center for a 72 dp image: with width 1080 and dpScale 3, (1080 - 216) / 2
        // = 432 px; the vertical position is 36 dp, or 108 px.
        float centeredImageX = (float) ((ScreenMetrics.screenWidth - 72 * DisplayScaleUtil.dpScale) / 2.0);
        float centeredImageY = (float) (36 * DisplayScaleUtil.dpScale);

        // animate selected Gender image
        if (shouldAnimateUp) {
            // animate gender image up
            transitionImageView.loadIfAllowed(itcResponse.genderList.get(selectedGenderIndex).imageUrl, false, -1,
                    true, false, false, false, null, new CropCircleTransformation());
            // Hidden while its layout params and position are reset to the tapped tile, then shown
            // again once it sits there, so it does not flash at its previous spot.
            transitionImageView.setVisibility(View.GONE);

            RelativeLayout.LayoutParams transitionImageParams = new RelativeLayout.LayoutParams(selectedImageSize, selectedImageSize);
            transitionImageParams.setMargins(tappedGenderLeftMargin, tappedGenderTopMargin, 0,
                    0);
            // Reset transition image view back to tapped gender coordinates
            transitionImageView.setLayoutParams(transitionImageParams);
            // Sets left and top directly so the view is at the tile position for this frame,
            // before the requested layout pass runs.
            transitionImageView.setLeft(tappedGenderLeftMargin);
            transitionImageView.setTop(tappedGenderTopMargin);
            transitionImageView.requestLayout();
            shopforContainer.requestLayout();
            transitionImageView.setVisibility(View.VISIBLE);
            Path path = new Path();
            path.moveTo(tappedGenderLeftMargin, tappedGenderTopMargin);
            path.lineTo(centeredImageX, centeredImageY);
            // Animates X and Y together along the straight path from the tile to the center,
            // starting after the 200 ms offset.
            ObjectAnimator animator = ObjectAnimator.ofFloat(transitionImageView, View.X, View.Y, path);
            animator.setDuration(DEFAULT_ANIMATION_DURATION);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setStartDelay(DEFAULT_ANIMATION_OFFSET);
            animator.addListener(new TransitionExpandListener(this));
            animator.start();
        } else {
            // animate gender image down
            selectedITCGenderImage.setVisibility(View.GONE);

            Path path = new Path();
            path.moveTo(centeredImageX, centeredImageY);
            path.lineTo(tappedGenderLeftMargin, tappedGenderTopMargin);
            transitionImageView.setLeft(tappedGenderLeftMargin);
            transitionImageView.setTop(tappedGenderTopMargin);
            transitionImageView.requestLayout();
            shopforContainer.requestLayout();
            ObjectAnimator animator = ObjectAnimator.ofFloat(transitionImageView, View.X, View.Y, path);
            animator.setDuration(DEFAULT_ANIMATION_DURATION);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addListener(new VisibilityAnimatorListener(this));
            animator.start();
        }

        // animate itcGenderList fade out/fade in
        if (itcGenderList != null) {
            // Going back, the gender list fades in over 200 ms after a 300 ms delay, once the
            // image is on its way down.
            int offset = shouldAnimateUp ? 0 : DEFAULT_ANIMATION_OFFSET + 100;
            int duration = shouldAnimateUp ? DEFAULT_ANIMATION_DURATION : DEFAULT_ANIMATION_OFFSET;
            float fromAlpha = shouldAnimateUp ? 1.0f : 0.0f;
            float toAlpha = shouldAnimateUp ? 0.0f : 1.0f;
            AlphaAnimation fadeOutAnimation = new AlphaAnimation(fromAlpha, toAlpha);
            fadeOutAnimation.setInterpolator(new DecelerateInterpolator());
            fadeOutAnimation.setDuration(duration);
            fadeOutAnimation.setStartOffset(offset);
            fadeOutAnimation.setAnimationListener(new GenderListFadeListener(this, shouldAnimateUp));
            itcGenderList.startAnimation(fadeOutAnimation);
        }

        // animate back arrow
        if (goBackArrow != null) {
            // Made visible before animating, because the arrow must be visible for the fade and
            // scale to show.
            goBackArrow.setVisibility(View.VISIBLE);
            AnimationSet goBackFadeOutScaleOut = new AnimationSet(true);
            goBackFadeOutScaleOut.setDuration(DEFAULT_ANIMATION_DURATION);
            goBackFadeOutScaleOut.setInterpolator(new DecelerateInterpolator());
            float arrowFromAlpha = shouldAnimateUp ? 0.0f : 1.0f;
            float arrowToAlpha = shouldAnimateUp ? 1.0f : 0.0f;
            AlphaAnimation arrowFade = new AlphaAnimation(arrowFromAlpha, arrowToAlpha);
            goBackFadeOutScaleOut.addAnimation(arrowFade);

            float fromScale = shouldAnimateUp ? 0.0f : 1.0f;
            float toScale = shouldAnimateUp ? 1.0f : 0.0f;
            // Scales around the arrow's own center (0.5, 0.5 of its size), growing from 0 when
            // going up and shrinking to 0 when going back.
            ScaleAnimation shrink = new ScaleAnimation(fromScale, toScale, fromScale, toScale, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
            goBackFadeOutScaleOut.addAnimation(shrink);

            // Keeps the end state after the animation. Going back, the arrow stays at alpha 0 and
            // scale 0 even though its visibility remains VISIBLE.
            goBackFadeOutScaleOut.setFillAfter(true);
            goBackArrow.startAnimation(goBackFadeOutScaleOut);
        }

        // animate age group text
        if (selectAgeTextView != null) {
            int startOffset = shouldAnimateUp ? 200 : 0;
            // The age text rises 20 dp into place while fading in, or drops 20 dp while fading
            // out; with dpScale 3 that is 60 px.
            float fromYDelta = shouldAnimateUp ? (float) (20.0 * DisplayScaleUtil.dpScale) : 0f;
            float toYDelta = shouldAnimateUp ? 0.0f : (float) (20.0 * DisplayScaleUtil.dpScale);
            float fromAlpha = shouldAnimateUp ? 0f : 1.0f;
            float toAlpha = shouldAnimateUp ? 1.0f : 0.0f;
            AnimationSet slideUp = new AnimationSet(true);
            slideUp.setDuration(DEFAULT_ANIMATION_DURATION);
            slideUp.setInterpolator(new DecelerateInterpolator());
            slideUp.setStartOffset(startOffset);
            Animation translate = new TranslateAnimation(0.0f, 0.0f, fromYDelta, toYDelta);
            slideUp.addAnimation(translate);
            Animation fade = new AlphaAnimation(fromAlpha, toAlpha);
            slideUp.addAnimation(fade);
            slideUp.setAnimationListener(new FadeVisibilityListener(this, shouldAnimateUp));
            selectAgeTextView.startAnimation(slideUp);
        }

        // animate itcAgeGroupList
        if (itcAgeGroupList != null) {
            // Going up, the age list starts 300 ms in, after the age text has begun, so the two
            // appear staggered.
            int startOffset = shouldAnimateUp ? DEFAULT_ANIMATION_DURATION : 0;
            float fromYDelta = shouldAnimateUp ? (float) (20.0 * DisplayScaleUtil.dpScale) : 0f;
            float toYDelta = shouldAnimateUp ? 0.0f : (float) (20.0 * DisplayScaleUtil.dpScale);
            float fromAlpha = shouldAnimateUp ? 0f : 1.0f;
            float toAlpha = shouldAnimateUp ? 1.0f : 0.0f;
            AnimationSet slideUp = new AnimationSet(true);
            slideUp.setDuration(DEFAULT_ANIMATION_DURATION);
            slideUp.setInterpolator(new DecelerateInterpolator());
            slideUp.setStartOffset(startOffset);
            Animation translate = new TranslateAnimation(0.0f, 0.0f, fromYDelta, toYDelta);
            slideUp.addAnimation(translate);
            Animation fade = new AlphaAnimation(fromAlpha, toAlpha);
            slideUp.addAnimation(fade);
            slideUp.setAnimationListener(new SlideVisibilityListener(this, shouldAnimateUp));
            itcAgeGroupList.startAnimation(slideUp);
        }
    }

    @Override
    public void onClick(View view) {
        // Handles three kinds of view: gender tiles and age group names, whose tags hold their
        // list index, and the back arrow.
        switch (view.getId()) {
            case R.id.itcGenderContainer:
                // The tag must be an Integer index; selectedGenderIndex is stored before its
                // bounds are checked below.
                selectedGenderIndex = (int) view.getTag();
                // A fresh set of gender image and corresponding age group to be displayed here
                if (itcResponse != null && selectedGenderIndex >= 0) {
                    if (itcResponse.genderList != null && selectedGenderIndex < itcResponse.genderList.size()) {
                        ITCGender itcGender = itcResponse.genderList.get(selectedGenderIndex);
                        if (itcGender != null) {
                            String genderName = itcGender.name;
                            if (StringUtils2.isNotEmpty(genderName)) {
                                // Picks the age prompt by gender name, ignoring case; any other
                                // non-empty name gets the generic prompt, and an empty name leaves
                                // the text unchanged.
                                if (genderName.equalsIgnoreCase("Girl")) {
                                    selectAgeTextView.setText(getString(R.string.how_old_she));
                                } else if (genderName.equalsIgnoreCase("Boy")) {
                                    selectAgeTextView.setText(getString(R.string.how_old_he));
                                } else {
                                    selectAgeTextView.setText(getString(R.string.select_an_age_group));
                                }
                            }

                            // Records the gender's query params before deciding the next step, so
                            // they are kept even when there is no age step.
                            ItcUtil.getInstance().addItcParams(itcGender.queryParams);
                            // A gender with age groups leads to the age step; without age groups,
                            // or without the tile image, the screen exits straight away.
                            if (itcGender.ageGroupList != null && itcGender.ageGroupList.size() > 0) {
                                if (itcAgeGroupAdapter != null) {
                                    itcAgeGroupAdapter.setItems(itcGender.ageGroupList);
                                }
                                // Store gender tile position and image for animation
                                View image = view.findViewById(R.id.sortingTileImage);
                                if (image != null) {
                                    // Stores the tile image's screen position before animating,
                                    // because animateGenderSelection computes the path from it.
                                    image.getLocationOnScreen(tappedGenderLocation);
                                    animateGenderSelection(true);
                                } else {
                                    playExitAnimation();
                                }
                            } else {
                                playExitAnimation();
                            }
                        }
                    }
                }
                break;
            case R.id.itcAgeGroupName:
                // The age group index is used with the gender chosen earlier; its query params are
                // added only when present and non-empty.
                selectedAgeGroupIndex = (int) view.getTag();
                List<ITCGender> genderList = itcResponse.genderList;

                if (genderList != null && !genderList.isEmpty() && genderList.size() > selectedGenderIndex) {
                    ITCGender gender = genderList.get(selectedGenderIndex);
                    if (gender != null) {
                        List<AgeGroup> ageGroupList = gender.ageGroupList;
                        if (ageGroupList != null && !ageGroupList.isEmpty() && ageGroupList.size() > selectedAgeGroupIndex) {
                            AgeGroup ageGroup = ageGroupList.get(selectedAgeGroupIndex);
                            HashMap<String, Object> queryParamsMap = ageGroup.queryParams;
                            if (queryParamsMap != null && !queryParamsMap.isEmpty()) {
                                ItcUtil.getInstance().addItcParams(queryParamsMap);
                            }
                        }
                    }
                }
                // Exits whether or not any age group params were found.
                playExitAnimation();
                break;
            case R.id.go_back:
                animateGenderSelection(false);
        }
    }

    /**
     * This method will finish onboarding activity and navigate app to respective step
     */
    public final void finishAndNavigate() {
        // Does nothing once the fragment has no activity, such as when called after detach.
        if (getActivity() == null) {
            return;
        }

        // When hosted by FeatureVideoActivity, finishes it with no transition animation before
        // routing.
        if (getActivity() != null && getActivity() instanceof FeatureVideoActivity) {
            ((FeatureVideoActivity) getActivity()).finish();
            ((FeatureVideoActivity) getActivity()).overridePendingTransition(0, 0);
        }

        // A pending deeplink wins over a pending app link, which wins over home. Each stored value
        // is cleared before routing, so it is used only once.
        if (!TextUtils.isEmpty(PreferenceHelper.getDeeplink())) {
            // Navigate to deeplink
            Activity activity = getActivity();
            String deeplink = PreferenceHelper.getDeeplink();
            PreferenceHelper.setDeeplink("", true);
            DeepLinkHelper.startDeepLink(activity, deeplink, "", null, "DeepLink", "", null, null, 0, 0, null);
        } else if (!TextUtils.isEmpty(PreferenceHelper.getAppLinkData())) {
            String appLinkData = PreferenceHelper.getAppLinkData();
            PreferenceHelper.setAppLinkData("", true);
            AppLinkRouter.handleAppLink(getActivity(), appLinkData, null, false);
        } else {
            // navigate to home
            startActivity(IntentRouter.homeIntent(getActivity()));
        }

        // Finishes the host activity in every routed case.
        getActivity().finish();
    }

    /**
     * Fades the video and cover to 0 from their current alpha and slides the container down by its
     * own height, accelerating. When the slide ends, it calls finishAndNavigate.
     */
    public final void playExitAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        // A single holder with only an end value is shared by both fade animators, so each fades
        // from its own current alpha.
        PropertyValuesHolder fadeOut = PropertyValuesHolder.ofFloat(View.ALPHA, 0f);
        ObjectAnimator videoFadeOut = ObjectAnimator.ofPropertyValuesHolder(mVideoView, fadeOut);
        ObjectAnimator onboardingCoverFadeOut = ObjectAnimator.ofPropertyValuesHolder(onboardingBgCover, fadeOut);

        ObjectAnimator flingDown = ObjectAnimator.ofFloat(shopforContainer, View.TRANSLATION_Y, shopforContainer.getHeight());
        flingDown.setInterpolator(new AccelerateInterpolator());
        flingDown.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishAndNavigate();
            }
        });

        animatorSet.playTogether(videoFadeOut, onboardingCoverFadeOut, flingDown);
        animatorSet.start();
    }
}
