/*
 * Shows one department's category page. It reads the DepartmentInfo extra and shows any category
 * list cached in preferences right away, then asks the API for fresh data through a callback built
 * around the view model. It postpones the shared-element enter transition until the root layout's
 * first pre-draw, and when that transition ends it slides the title banner, circle card and
 * overlay into place. The view model gets a weak reference to this activity, and static helpers
 * give listener classes access to private state such as the binding and the isStartingAnim flag.
 * The binding and view model are cleared in onDestroy, so callbacks that can run late check the
 * binding for null first.
 */
package in.zennobex.android.activity;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Transition;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.adapter.DepartmentSearchAdapter;
import in.zennobex.android.animhelper.AnimationHelper;
import in.zennobex.android.api.factory.DepartmentSearchApiFactory;
import in.zennobex.android.attribution.AttributionData;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.databinding.DepartmentPageBinding;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.domain.model.department.DepartmentSearchCategory;
import in.zennobex.android.domain.model.extras.DepartmentInfo;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.LaunchTimer;
import in.zennobex.android.viewmodel.DepartmentPageViewModel;
import in.zennobex.android.viewmodel.DepartmentSearchCallback;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.List;

public class DepartmentPageActivity extends AppCompatActivity {
    /**
     * Shared elements are matched by transition name, so the launching screen's view needs this
     * same name for deptCircleImage to morph into place.
     */
    private static final String sharedImgTransitionName = "shared_img";
    private static final String TAG = DepartmentPageActivity.class.getSimpleName();
    /**
     * Starts true and is cleared after the first shared-element transition end runs
     * animateBannerIn, or by clearStartingAnimation, so a later transition end does not replay the
     * banner animation.
     */
    private boolean isStartingAnim = true;
    private DepartmentInfo deptInfo;
    private DepartmentPageViewModel deptViewModel;
    private DepartmentPageBinding binding;
    private DepartmentSearchAdapter deptCatAdapter, deptSubCatAdapter;
    /**
     * Built lazily in setupDeptCategoryClick as a parent category that stands for the whole
     * department, and reused for every title-card click listener after that.
     */
    private DepartmentSearchCategory deptCat = null;
    private String deptID;
    private AttributionData localAttributionData;
    private ObjectAnimator gentleTranslate;
    private static final String EXTRA_DEPARTMENT_INFO = "dept_info";
    private AnimationHelper animhelper;


    /**
     * Runs when the shared-element enter or return ends and hides the sub-category pane. The
     * binding is nulled in onDestroy, so it is checked first.
     */
    private androidx.core.app.SharedElementCallback mCallback = new androidx.core.app.SharedElementCallback() {
        @Override
        public void onSharedElementEnd(java.util.List<String> sharedElementNames, java.util.List<android.view.View> sharedElements, java.util.List<android.view.View> sharedElementSnapshots) {
            if (binding != null) {
                binding.deptSubCategoryList.setVisibility(View.GONE);
                binding.subCategoryCircleImage.setVisibility(View.GONE);
            }
        }
    };

    private static final String EXTRA_DEPT_ID = "id";

    /**
     * Prefix of the preference key that caches a department's category JSON. For example,
     * department id 12 gives the key "department_12".
     */
    private static final String DEPARTMENTS_PREFIX = "department_";

    // Touches AppCompat's static state when the class is loaded.
    static {
        // This setting is process-wide, so it also affects every other activity created after this
        // class loads.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The status bar colour is set before super.onCreate. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // needed for setStatusBarColor to take effect, and the translucent flag is cleared so the
        // colour shows. Any exception is logged and creation goes on.
        try {
            Window window = this.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        super.onCreate(savedInstanceState);
        LaunchTimer.getInstance().recordTtl();

        //set attribution data
        localAttributionData = OrderAttributionHelper.getInstance().getCurrentAttributionData();

        // bind department page root view with data binding lib
        binding = DataBindingUtil.setContentView(this, R.layout.department_page_activity);

        // setup the view model with the current activity weakref
        Bundle bundle = getIntent().getExtras();
        // This extra supplies everything below: the action URI that holds the department id, plus
        // the search and store image URLs.
        deptInfo = (DepartmentInfo) bundle.get(EXTRA_DEPARTMENT_INFO);
        deptViewModel = new DepartmentPageViewModel(new WeakReference<>(this), deptInfo);
        binding.setViewModel(deptViewModel);

        // The loading view stays visible until categories arrive, either from the cache below or
        // from showCategories.
        deptCatAdapter = new DepartmentSearchAdapter(this, deptViewModel, true);
        binding.deptCategoryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.deptCategoryList.setAdapter(deptCatAdapter);
        binding.loadingView.setVisibility(View.VISIBLE);

        //Get cached categories
        Uri deptActionUri= Uri.parse(deptInfo.action_uri);
        // For an action_uri ending "?id=12", deptID is "12" and the key is "department_12". If
        // there is no id parameter, getQueryParameter returns null and the key becomes
        // "department_null".
        deptID = deptActionUri.getQueryParameter(EXTRA_DEPT_ID);
        String deptUrl = DEPARTMENTS_PREFIX + deptID;
        String deptCatListJson = AppPreferences.getPreferences().getString(deptUrl, null);
        if (deptCatListJson != null) {
            GsonProvider gsonProvider = GsonProvider.getInstance();
            // Gson builds list elements of whatever Type this returns. A plain List.class is
            // erased and would not say the element type.
            Type deptCatType = new DepartmentSearchCategoryListType(this).getType();
            List<DepartmentSearchCategory> deptCategories = gsonProvider.getGson().fromJson(deptCatListJson, deptCatType);
            deptCatAdapter.setCategories(deptCategories, null);
            setupDeptCategoryClick();
            // If the JSON parses to null, the spinner stays up so the API result can still fill
            // the list.
            if (deptCategories != null) {
                binding.loadingView.setVisibility(View.GONE);
            }
            // The cached list is animated here. showCategories later sees a non-zero
            // previousCount, so an API refresh does not animate it again.
            runLayoutAnimation(binding.deptCategoryList);
        }

        deptSubCatAdapter = new DepartmentSearchAdapter(this, deptViewModel, false);
        binding.deptSubCategoryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.deptSubCategoryList.setAdapter(deptSubCatAdapter);

        animhelper = new AnimationHelper();
        //Get department pages data from api
        if (deptInfo != null) {
            String queryParameter = Uri.parse(deptInfo.action_uri).getQueryParameter(EXTRA_DEPT_ID);
            // The network request runs even when the cache was found. The callback receives the
            // view model, the id and the info, and fresh data replaces the cached list.
            DepartmentSearchApiFactory.getInstance().getDepartmentSearchResult(queryParameter,
                    new DepartmentSearchCallback(deptViewModel, queryParameter, deptInfo));
        }
        // Holds the enter transition until the layout is about to be drawn, so the shared circle
        // image has its final bounds. It is released in the pre-draw listener below.
        this.supportPostponeEnterTransition();
        this.setEnterSharedElementCallback(mCallback);
        String transitionTag = AppUtils.transitionTag;
        // The radial backgrounds are removed at start so they do not show during the morph. At the
        // end they are restored and the banner animation starts, but only while isStartingAnim is
        // still true.
        this.getWindow().getSharedElementEnterTransition().addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                binding.subCategoryCircleImage.setBackgroundResource(0);
                binding.deptCircleImage.setBackgroundResource(0);
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                //Turning on the circle and banner backgrounds.
                if(isStartingAnim && binding!=null) {
                    binding.subCategoryCircleImage.setBackgroundResource(R.drawable.radial_gradient);
                    binding.deptCircleImage.setBackgroundResource(R.drawable.radial_gradient);
                    animateBannerIn(DepartmentPageActivity.this);
                    isStartingAnim = false;
                }
            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });
        // use transition name to load department banner image in circle:
        //Load placeholder first
        binding.deptCircleImage.setImageResource(R.drawable.il_banner_placeholder);
        // The banner placeholder set just above shows at once, while this call fetches the
        // department's search image, sized to the circle's dimensions including padding.
        AppUtils.loadImage(R.drawable.il_product_placeholder, null,
                getApplicationContext(), deptInfo.search_image_url,
                binding.deptCircleImage, getResources().getDimension(R.dimen.dept_cat_circle_image_width_with_padding),
                getResources().getDimension(R.dimen.dept_cat_circle_image_height_with_padding), false, ImageView.ScaleType.CENTER_CROP, true);
        //Load store image
        AppUtils.loadImage(0, new ColorDrawable(getResources().getColor((R.color.banner_background))),
                getApplicationContext(), deptInfo.store_image_url,
                binding.storeImage, 0f, 0f, false, ImageView.ScaleType.CENTER_CROP, false);
        // The name must be set before the postponed transition starts, or the framework cannot
        // pair this view with the launching screen's view.
        binding.deptCircleImage.setTransitionName(sharedImgTransitionName);
        binding.rootLayout.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself so it runs only once. Returning false skips
                        // this first frame, so drawing begins after the transition has been
                        // started.
                        binding.rootLayout.getViewTreeObserver().removeOnPreDrawListener(this)  ;
                        String transitionTag = AppUtils.transitionTag;
                        supportStartPostponedEnterTransition();
                        return false;
                    }
                });
        // The enter fade excludes the navigation and status bar backgrounds, so those bars are not
        // faded along with the content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Fade fade = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fade = new Fade();
                fade.excludeTarget(android.R.id.navigationBarBackground, true);
                fade.excludeTarget(android.R.id.statusBarBackground, true);
            }
            if (fade != null) {
                Fade enterFade = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    enterFade = new Fade();
                    enterFade.excludeTarget(android.R.id.navigationBarBackground, true);
                    enterFade.excludeTarget(android.R.id.statusBarBackground, true);
                }
                this.getWindow().setEnterTransition(enterFade);
            }
        }
    }



    public static void selectCategory(DepartmentPageActivity activity, DepartmentSearchCategory cat) {
        // Hands the chosen category to the view model, which opens its search results.
        activity.deptViewModel.openSearchResults(cat, true, null);
    }

    /**
     * Reopens the category pane with the reverse of animateClose, turns off the circle click, and
     * points the title card at the department again. This matches the first branch of
     * onBackPressed.
     */
    public static void prepareReturnAnimation(DepartmentPageActivity activity) {
        DepartmentPageBinding binding = activity.binding;
        activity.animhelper.animateOpen(binding.deptCategoryList, binding.deptSubCategoryList, binding.circleCard,
                binding.subCategoryCircleImage, binding.deptTitleCard, binding.bannerOverlay);
        activity.binding.deptCircleImage.setOnClickListener(null);
        DepartmentSearchCategory deptCat = activity.deptCat;
        if(deptCat!=null) {
            activity.binding.deptTitleCard.setOnClickListener(new ViewClickDispatcher(0, activity, deptCat));
        }
    }

    public static DepartmentPageBinding getBinding(DepartmentPageActivity activity) {
        return activity.binding;
    }

    public static boolean isStartingAnimation(DepartmentPageActivity activity) {
        return activity.isStartingAnim;
    }

    public static void clearStartingAnimation(DepartmentPageActivity activity) {
        activity.isStartingAnim = false;
    }


    /**
     * Method to animate the display of the banner and the text overlay.
     */
    public static void animateBannerIn(DepartmentPageActivity activity) {
        //Hide the name in the beginning of the animation.
        activity.binding.deptTitleCard.setVisibility(View.GONE);
        // The title card goes from minus half the banner width to rest. A 200dp banner, for
        // example, starts the card at -100dp. All three animators share a 100 ms start delay, so
        // they move together.
        ObjectAnimator anim = ObjectAnimator.ofFloat(activity.binding.deptTitleCard, View.TRANSLATION_X,
                -1*activity.getResources().getDimension(R.dimen.dept_title_banner_width)/2, 0);
        anim.addListener(new DepartmentAnimatorListener(activity));
        anim.setStartDelay(100);
        anim.start();
        //Show the store image
        activity.binding.storeImage.setVisibility(View.VISIBLE);
        //Make the overlay screen move left
        ObjectAnimator animCircle = ObjectAnimator.ofFloat(activity.binding.circleCard, View.TRANSLATION_X,
                -AppUtils.dpToPx(72f, activity));
        animCircle.setStartDelay(100);
        animCircle.start();
        animCircle.addListener(new DepartmentPageAnimatorListener(activity, animCircle));
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(activity.binding.bannerOverlay, View.TRANSLATION_X,
                -AppUtils.dpToPx(72f, activity));
        anim2.addListener(new DepartmentBannerAnimationListener(activity, anim2));
        anim2.setStartDelay(100);
        anim2.start();
    }

    /**
     * Sets the click listener on the circle image and clears the one on the title banner.
     */
    public final void setupClickListeners() {
        // A circle click now closes the category pane. The title-card listener is cleared, so only
        // the circle responds while the sub-category view is shown.
        if (binding != null && animhelper != null && binding.deptCircleImage != null) {
            binding.deptCircleImage.setOnClickListener(v -> {
                animhelper.animateClose(DepartmentPageActivity.this, binding.deptCategoryList, binding.deptSubCategoryList,
                        binding.circleCard, binding.subCategoryCircleImage, binding.deptTitleCard, binding.bannerOverlay);
            });
        }

        binding.deptTitleCard.setOnClickListener(null);
    }

    /**
     * Sends the list of department search categories to the recycler view adapter.
     * @param categories the list of department search categories that need to be shown in the page.
     */
    public final void showCategories(List<DepartmentSearchCategory> categories) {
        // The count is read before the list is replaced, so the entry animation runs only on the
        // first fill and not when fresh data replaces a cached list.
        int previousCount = deptCatAdapter.getItemCount();
        deptCatAdapter.setCategories(categories, null);
        setupDeptCategoryClick();
        binding.loadingView.setVisibility(View.GONE);
        if (previousCount == 0) {
            //Animate the list only when it was empty before.
            runLayoutAnimation(binding.deptCategoryList);
        }
    }

    /**
     * Each child fades from 0 to 1 while sliding up from 20% of its own height, over 125 ms. With
     * a 0.5 delay, each child starts 62.5 ms after the one before, so the fourth child (index 3)
     * starts at 187.5 ms.
     */
    public final void runLayoutAnimation(final ViewGroup subCategoryList) {

        AnimationSet set = new AnimationSet(false);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.2f, Animation.RELATIVE_TO_SELF, 0);
        DecelerateInterpolator didInterpolator = new DecelerateInterpolator();
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setInterpolator(didInterpolator);
        translateAnimation.setAnimationListener(new DepartmentPageAnimationListener(this));
        translateAnimation.setInterpolator(didInterpolator);
        set.setInterpolator(didInterpolator);
        set.addAnimation(alphaAnimation);
        set.addAnimation(translateAnimation);
        set.setDuration(125);

        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        // A layout animation runs on the group's next layout pass, which comes when the adapter's
        // new items are laid out.
        subCategoryList.setLayoutAnimation(controller);
    }

    /**
     * Sends the list of sub categories to the recycler view adapter.
     * @param subCategories the list of department search sub categories that need to be shown in the page.
     */
    public final void showSubCategories(List<DepartmentSearchCategory> subCategories, DepartmentSearchCategory dep) {
        // The parent category goes to the adapter together with its sub-categories, and the list
        // is animated in every time.
        deptSubCatAdapter.setCategories(subCategories, dep);
        runLayoutAnimation(binding.deptSubCategoryList);
    }

    /**
     * Method to set src of the subcategory image.
     * @param url: the url of the image to be loaded.
     */
    public final void loadCircleImage(String url) {
        Resources imgResources;
        imgResources = getResources();
        // The placeholder is decoded and wrapped in a circular drawable, so the sub-category
        // circle shows a round placeholder while the URL loads.
        Bitmap srcBitmap  = BitmapFactory.decodeResource(getResources(), R.drawable.il_product_placeholder);
        androidx.core.graphics.drawable.RoundedBitmapDrawable bitmapDrawable =
                androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(imgResources, srcBitmap);
        bitmapDrawable.setCircular(true);
        AppUtils.loadImage(0,
                bitmapDrawable,
                getApplicationContext(), url,
                binding.subCategoryCircleImage, getResources().getDimension(R.dimen.dept_subcat_circle_image_width_with_padding),
                getResources().getDimension(R.dimen.dept_subcat_circle_image_height_with_padding), true, ImageView.ScaleType.CENTER_CROP, false);
    }

    //Sets up the click on the department title banner.
    public final void setupDeptCategoryClick() {
        // The department category is built only once. It has category id -1, the parent flag set,
        // no sub-categories and no search link, and it takes the department's image and action
        // URI.
        if (deptCat == null) {
            deptCat = new DepartmentSearchCategory();
            deptCat.setImageUrl(deptInfo.search_image_url);
            deptCat.setSubCategoryList(null);
            deptCat.setActionUri(deptInfo.action_uri);
            deptCat.setCategoryId(-1);
            deptCat.setSearchLink(null);
            deptCat.setParent(true);
        }
        // Each call attaches a new dispatcher with index 0, replacing any earlier title-card
        // listener.
        binding.deptTitleCard.setOnClickListener(new ViewClickDispatcher(0, this, deptCat));
    }

    /**
     * Centers the title banner's pivot vertically and runs the closing animation.
     */
    public final void prepareSharedTransition() {
        // With the pivot X at 0, any scale or rotation of the card happens around its left edge.
        binding.deptTitleCard.setPivotX(0f);
        binding.deptTitleCard.setPivotY(binding.deptTitleCard.getHeight()/2);
        //Hide the categories pane, and fade in the circle image to its original position.
        animhelper.animateClose(DepartmentPageActivity.this, binding.deptCategoryList, binding.deptSubCategoryList,
                binding.circleCard, binding.subCategoryCircleImage, binding.deptTitleCard, binding.bannerOverlay);
    }

    @Override
    public final void onBackPressed() {
        //Don't do the classic back step while the subcategories are visible.
        if (binding.deptCategoryList.getVisibility() ==  View.GONE) {
            animhelper.animateOpen(binding.deptCategoryList, binding.deptSubCategoryList, binding.circleCard,
                    binding.subCategoryCircleImage, binding.deptTitleCard, binding.bannerOverlay);
            if(deptCat!=null) {
                binding.deptTitleCard.setOnClickListener(new ViewClickDispatcher(0, this, deptCat));
            }
        } else {
            // Finishes with the reverse shared-element transition, so the circle image returns to
            // the launching screen.
            supportFinishAfterTransition();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        gentleTranslate = null;
        // The view model drops its activity reference. With the binding nulled, the shared-element
        // callback and onTransitionEnd ignore late calls.
        if(deptViewModel!=null) deptViewModel.clearActivity();
        deptViewModel=null;
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restores the attribution data captured in onCreate as the current data, since another
        // screen may have replaced it while this one was in the background.
        OrderAttributionHelper.getInstance().setCurrentOrderAttributionData(localAttributionData);
        // The shared transition tag is reset to empty each time this screen resumes.
        AppUtils.transitionTag ="";
    }
}
