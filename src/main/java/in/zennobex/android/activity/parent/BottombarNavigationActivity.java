/*
 * Runs a five-tab bottom-navigation screen (home, categories, moments, account, cart) whose tab
 * fragments share one container and are switched with hide/show transactions. onCreate builds the
 * layout and bar items and registers a local broadcast receiver for cart-count and
 * order-confirmation events. createFragments then fills the fragment list and shows the start tab.
 * Bar taps go to selectTab, which records attribution and analytics for the tab and then calls
 * showTab to add, show and hide fragments. The fragments list, bottomNavItems and the fragment
 * tags "0" to "4" all use the same positions, so createFragments must run before selectTab or
 * showTab index into the list. onDestroy unregisters the receiver, removes the fragments and
 * clears shared state.
 */
package in.zennobex.android.activity.parent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import in.zennobex.android.R;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.api.factory.AccountCardApiFactory;
import in.zennobex.android.application.CartQuantityManager;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.attribution.AttributionData;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.common.util.AppPreferences;
import in.zennobex.android.components.view.AnimatedDialogHost;
import in.zennobex.android.attribution.LPAttributionHelper;
import in.zennobex.android.fragment.AccountFragment;
import in.zennobex.android.fragment.CartFragment;
import in.zennobex.android.fragment.DepartmentListFragment;
import in.zennobex.android.fragment.MomentFragment;
import in.zennobex.android.fragment.homepage.CollectionsFragment;
import in.zennobex.android.hscart.ui.viewmodel.CartViewModel;
import in.zennobex.android.model.FromAccount;
import in.zennobex.android.model.SegmentDataModel;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CoachMark.HomeCoachMark;
import in.zennobex.android.util.CoachMark.SortingCoachMark;
import in.zennobex.android.util.ContactTicketCallback;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.HelpCenterUtil;
import in.zennobex.android.util.ui.DisplayScaleUtil;
import in.zennobex.android.components.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Also implements the discovery-view callbacks and the React Native back-button contract, whose
 * default path in invokeDefaultOnBackPressed skips this class's double-press exit logic.
 */
public class BottombarNavigationActivity extends InjectingActivity
        implements AnimatedDialogHost.DiscoveryViewListener, DefaultHardwareBackBtnHandler {
    /**
     * True while the bar is translated off screen. hideBottomBar and showBottomBar check and flip
     * it so repeated calls do not restart the animation; handleCoachMark and resetDiscoveryView
     * also flip it directly, sometimes without animating.
     */
    private boolean isBottomBarHidden;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Stays false until the cart tab is first selected; from the second cart selection onward,
     * selectTab reloads the cart fragment.
     */
    private boolean isNotFirstLoadCart;
    /**
     * Index of the tab last shown. selectTab and refreshTabFragment read it before it is updated,
     * so during a switch it still holds the previous tab.
     */
    public int selectedTab;
    /**
     * Position in this list is the tab index used everywhere else: 0 home, 1 categories, 2
     * moments, 3 account, 4 cart.
     */
    public ArrayList<AHBottomNavigationItem> bottomNavItems = new ArrayList<>();
    /**
     * Captured when the field is initialized; onDestroy sets it to null.
     */
    public FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Raw list indexed by tab position and cast to Fragment at each use; showTab tags each
     * fragment with its index as a string.
     */
    public ArrayList fragments = new ArrayList();
    /**
     * When true, the next selectTab that lands on a CollectionsFragment calls refreshAfterLogout
     * and then clears it.
     */
    private boolean logOutDone;
    public TabChangeListener tabChangeListener;
    public FrameLayout wholeContainer;

    /**
     * Handles two local broadcasts: "cart_quantity" refreshes the badge on the cart item, and
     * "isFromOrderConfirmation" switches to the home tab. It is registered in onCreate and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver mCartUpdateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The null check keeps equals from running on a missing action.
            if (intent.getAction() != null && intent.getAction().equals("cart_quantity")) {
                intent.getIntExtra("quantity", CartQuantityManager.getCartQuantity());
                AHBottomNavigation navigation = bottomNavigation;
                if (navigation != null) {
                    // The badge count comes from CartQuantityManager rather than the intent extra;
                    // 4 is the cart position in bottomNavItems.
                    navigation.setNotification(CartQuantityManager.getCartQuantity(), 4);
                }
            } else if ((intent.getAction() != null && intent.getAction().equals("isFromOrderConfirmation"))) {
                // Go to the home tab after order confirmation
                showTab(0);
            }
        }
    };
    /**
     * Passed to trackHomepageViewed and then reset to "" so each value is reported at most once.
     */
    private String fromLocation = "";
    /**
     * Attribution record for the current tab. Each tab selection replaces it, and onResume
     * publishes it as the current order attribution.
     */
    private AttributionData localAttributionData;
    /**
     * One-shot analytics data set by selectTabWithSegment and consumed, then cleared, when the
     * moments tab is freshly selected.
     */
    private SegmentDataModel segmentDataModel = null;
    /**
     * Back presses still needed before exit. A press at 2 shows the exit message and drops it to
     * 1; a press below 2 exits. It goes back to 2 on pause, on any fresh tab selection, and when
     * more than 6000 ms have passed since the last recorded press.
     */
    private int backPressCount = 2;
    /**
     * Holds a System.nanoTime value; 0 means no press has been recorded yet.
     */
    private long lastBackPressTimeStamp = 0L;
    public FrameLayout mainLayout;
    private LinearLayout userNudgeLayout;
    public View mainArea;
    public FrameLayout emptyLayout;
    /**
     * Set from the FROM_NEW_CART extra. When true, back leaves normally and any tab selection
     * restarts HomePageActivity at that tab.
     */
    private boolean cameFromCartPage = false;
    private String thanksForTheFeedbackToast;
    public FrameLayout recentlyViewedContainer;
    /**
     * When true, onPause and resetDiscoveryView cancel the discovery view before dismissing it.
     */
    public boolean discoveryPending = false;
    public AHBottomNavigation bottomNavigation;
    public AnimatedDialogHost discoveryView;
    private TextView customActionBarTextView;

    @Override
    public void onCreate(Bundle bundle) {
        // The superclass receives null instead of the saved bundle, so no state from an earlier
        // instance is handed up; the tab fragments are built fresh by createFragments.
        super.onCreate(null);
        Intent intent = getIntent();
        // Clears earlier landing-page attribution before this screen records its own.
        LPAttributionHelper.clearAttributionData();
        // HOME_TAB defaults to 0 here. The chain below maps 0 to 4 onto the tab names in bar
        // order, and any other value, such as -1 or 7, falls through to "Discover".
        int intExtra = intent.getIntExtra("HOME_TAB", 0);
        if (intExtra == 0) {
            localAttributionData = OrderAttributionHelper.getInstance().addAttributionData("Discover",
                    null, 0, null, null,
                    null, null, null, null, null);
        } else if (intExtra == 1) {
            localAttributionData = OrderAttributionHelper.getInstance().addAttributionData("Categories",
                    null, 0, null, null,
                    null, null, null, null, null);
        } else if (intExtra == 2) {
            localAttributionData = OrderAttributionHelper.getInstance().addAttributionData("Moments",
                    null, 0, null, null,
                    null, null, null, null, null);
        } else if (intExtra == 3) {
            localAttributionData = OrderAttributionHelper.getInstance().addAttributionData("Account",
                    null, 0, null, null,
                    null, null, null, null, null);
        } else if (intExtra == 4) {
            localAttributionData = OrderAttributionHelper.getInstance().addAttributionData("Cart",
                    null, 0, null, null,
                    null, null, null, null, null);
        } else {
            localAttributionData = OrderAttributionHelper.getInstance().addAttributionData("Discover",
                    null, 0, null, null,
                    null, null, null, null, null);
        }

        // Copies HOME_TAB onto this activity's own intent under "bottom_navigation_item",
        // defaulting to -1 when it is absent, unlike the default of 0 used above.
        super.getIntent().putExtra("bottom_navigation_item", intent.getIntExtra("HOME_TAB", -1));
        setContentView(R.layout.activity_bottombar_navigation);

        getIntent().getBooleanExtra("IS_FROM_CUSTOM_TILE", false);

        // Read before the bar exists because selectTab and onBackPressed branch on it.
        this.cameFromCartPage = getIntent().getBooleanExtra("FROM_NEW_CART", false);

        this.wholeContainer = findViewById(R.id.wholeContainer);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cart_quantity");
        intentFilter.addAction("isFromOrderConfirmation");
        // Registered on the application context's LocalBroadcastManager; onDestroy must unregister
        // it from the same manager.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(this.mCartUpdateBroadcastReceiver,
                intentFilter);
        this.mainArea = findViewById(R.id.mainArea);
        mainLayout = findViewById(R.id.mainLayout);

        // emptyLayout is assigned only when the view really is a FrameLayout; otherwise it stays
        // null.
        View emptyView = findViewById(R.id.emptyLayout);
        if (emptyView instanceof FrameLayout) {
            emptyLayout = (FrameLayout) emptyView;
        }
        recentlyViewedContainer = findViewById(R.id.recently_viewed_container);
        this.userNudgeLayout = findViewById(R.id.userNudgeContainer);
        // The nudge starts hidden. hideUserNudge fades it out again after touches and on pause.
        this.userNudgeLayout.setVisibility(View.GONE);
        this.customActionBarTextView = new TextView(this);
        this.bottomNavigation = findViewById(R.id.bottom_navigation);

        AHBottomNavigationItem homeItem = new AHBottomNavigationItem(R.string.home, R.drawable.home_inactive, R.drawable.home_active);
        AHBottomNavigationItem category = new AHBottomNavigationItem(R.string.categories_tab, R.drawable.categories_inactive, R.drawable.categories_active);
        AHBottomNavigationItem accountOption = new AHBottomNavigationItem(R.string.account_tab, R.drawable.acount_inactive, R.drawable.account_active);
        AHBottomNavigationItem cartOption = new AHBottomNavigationItem(R.string.bag, R.drawable.bag_inactive, R.drawable.bag_active);
        AHBottomNavigationItem momentOption = new AHBottomNavigationItem(R.string.moment_tab, R.drawable.moments_inactive, R.drawable.moments_active);

        // Moments is added before account, so the bar order differs from the order the items were
        // created in; createFragments adds fragments in this same bar order.
        this.bottomNavItems.add(homeItem);
        this.bottomNavItems.add(category);
        this.bottomNavItems.add(momentOption);
        this.bottomNavItems.add(accountOption);
        this.bottomNavItems.add(cartOption);
        this.bottomNavigation.addItems(this.bottomNavItems);
        this.bottomNavigation.setAccentColor(ContextCompat.getColor(this, R.color.colorPrimary));
        this.bottomNavigation.setInactiveColor(Color.parseColor("#606060"));
        this.bottomNavigation.setNotificationBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        this.bottomNavigation.setColored(false);
        this.bottomNavigation.setForceTint(false);
        this.bottomNavigation.setForceTitlesDisplay(true);
        // Returning true accepts the selection. wasSelected is true when the user taps the tab
        // that is already current, and selectTab treats that as a reselection.
        this.bottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            selectTab(position, wasSelected);
            return true;
        });

        // The listener gets this activity and runs before each draw of the bar.
        this.bottomNavigation.getViewTreeObserver().addOnPreDrawListener(
                new BottomBarPreDrawListener(this)
        );

        // Opening the help center returns early, so contact-us handling, the FromAccount reset and
        // the rating snackbar are all skipped; the layout, bar and receiver are already set up by
        // then.
        if (intent.getBooleanExtra("OPEN_HELP_CENTER", false)) {
            HelpCenterUtil helpCenterUtil = HelpCenterUtil.getInstance();
            helpCenterUtil.openHelpCenterWithLogin(getApplicationContext());
            return;
        }
        // A logged-in user first gets a login ticket and the callback opens the help center;
        // otherwise the help center opens directly with no ticket.
        if (intent.getBooleanExtra("OPEN_CONTACT_US", false)) {
            HelpCenterUtil helpCenterUtil = HelpCenterUtil.getInstance();
            Context applicationContext = getApplicationContext();
            if (UserStatus.getInstance().getLoginStatus()) {
                AccountCardApiFactory.getInstance().generateLoginTicketCall(
                        new ContactTicketCallback(helpCenterUtil, false, applicationContext));
            } else {
                HelpCenterUtil.openHelpCenter(applicationContext, null);
            }
        }
        FromAccount.getInstance().setCameFromAccount(false);


        // Show the rating snackbar
        thanksForTheFeedbackToast = getIntent().getStringExtra("ratingMessage");
        // The snackbar appears only for a non-empty rating message passed in the intent.
        if (thanksForTheFeedbackToast != null && !TextUtils.isEmpty(thanksForTheFeedbackToast)) {
            ToastUtils.showSnackbarIfAllowed(getApplicationContext(),
                    1,
                    thanksForTheFeedbackToast);
        }
    }

    /**
     * Builds the five tab fragments and shows the start tab (the HOME_TAB extra, else home).
     * HomePageActivity calls it once its content is laid out.
     */
    public final void createFragments() {
        // The reference is kept because the home-only path at the end of this method places this
        // same fragment in the container.
        Fragment homePageFragment = new CollectionsFragment.HomeTab("Discover", -1).createFragment();
        this.fragments.add(homePageFragment);
        this.fragments.add(new DepartmentListFragment());
        this.fragments.add(new MomentFragment());
        this.fragments.add(new AccountFragment());

        // Both feature flags must be on to use the hscart cart; otherwise the older CartFragment
        // is used. Either way the cart sits at index 4.
        if (AppPreferences.INSTANCE.getFeatureFlagCart() && AppPreferences.INSTANCE.getFeatureFlagLogin()) {
            this.fragments.add(new in.zennobex.android.hscart.ui.fragment.CartFragment());
        } else {
            Fragment cartFragment = new CartFragment();
            Bundle cartArguments = new Bundle();
            // The sold-out review flag is copied only when true; otherwise the cart gets an empty
            // arguments bundle.
            if (getIntent() != null && getIntent().getBooleanExtra("REVIEW_CART_ON_SOLD_OUT_ITEMS", false)) {
                cartArguments.putBoolean("REVIEW_CART_ON_SOLD_OUT_ITEMS", true);
            }
            cartFragment.setArguments(cartArguments);
            this.fragments.add(cartFragment);
        }

        in.zennobex.android.components.util.AppUtils.recordCartClickTime();
        boolean alreadyInflatedAnyTab = false;
        Intent intent = getIntent();
        int tab;
        // Only a HOME_TAB above 0 is handled here; 0 or a missing extra takes the home path below.
        // Example: HOME_TAB 4 with from_location matching the cart-icon property runs showTab(0)
        // and then showTab(4), so home is added under tag "0" and hidden while the cart is shown.
        if (intent != null && (tab = intent.getIntExtra("HOME_TAB", -1)) > 0) {
            alreadyInflatedAnyTab = true;
            String fromLocation = intent.getStringExtra("from_location");
            if ((!TextUtils.isEmpty(fromLocation) && fromLocation.equalsIgnoreCase(getString(R.string.cart_icon_property)))
                    || intent.getBooleanExtra("cart_deeplink", false)) {
                // Showing home first puts the home fragment in the container under the target tab.
                showTab(0);
            }
            showTab(tab);
            // Set after showTab so that refreshTabFragment, called inside showTab, still sees the
            // previous tab.
            this.selectedTab = tab;
            // showTab commits its add with commit(), which runs later, so the moments fragment can
            // still report not-added here and receive arguments before it is created.
            if (tab == 2) {
                if (!((Fragment) fragments.get(tab)).isAdded()) {
                    // There are two argument sets: an upload started from a custom tile, or the
                    // moments tab opened from a custom tile without an upload.
                    if (getIntent().getBooleanExtra("MOMENT_UPLOAD", false)
                            && getIntent().getBooleanExtra("IS_FROM_CUSTOM_TILE", false)) {
                        Bundle arguments = new Bundle();
                        arguments.putBoolean("MOMENT_UPLOAD", true);
                        arguments.putString("FROM_SCREEN", getIntent().getStringExtra("FROM_SCREEN"));
                        arguments.putString("from_location", getString(R.string.from_custom_tile));
                        arguments.putInt("custom_tile_id", getIntent().getIntExtra("custom_tile_id", -1));
                        arguments.putInt("position", getIntent().getIntExtra("position", -1));
                        arguments.putBoolean("IS_FROM_CUSTOM_TILE", getIntent().getBooleanExtra("IS_FROM_CUSTOM_TILE", false));

                        ((Fragment) fragments.get(tab)).setArguments(arguments);
                    } else if (!getIntent().getBooleanExtra("MOMENT_UPLOAD", false)
                            && getIntent().getBooleanExtra("MOMENT_TAB", false)
                            && getIntent().getBooleanExtra("IS_FROM_CUSTOM_TILE", false)) {
                        Bundle arguments = new Bundle();
                        // FROM_SCREEN is copied unless the caller came from a special page and
                        // sent no FROM_SCREEN.
                        if (getIntent().getBooleanExtra("IS_FROM_SPECIAL_PAGE", false)
                                && getIntent().getStringExtra("FROM_SCREEN") != null) {
                            arguments.putString("FROM_SCREEN", getIntent().getStringExtra("FROM_SCREEN"));
                        } else if (!getIntent().getBooleanExtra("IS_FROM_SPECIAL_PAGE", false)) {
                            arguments.putString("FROM_SCREEN", getIntent().getStringExtra("FROM_SCREEN"));
                        }

                        arguments.putInt("custom_tile_id", getIntent().getIntExtra("custom_tile_id", -1));
                        arguments.putInt("position", getIntent().getIntExtra("position", -1));
                        arguments.putString("from_location", getString(R.string.from_custom_tile));
                        ((Fragment) fragments.get(tab)).setArguments(arguments);
                    }
                } else if (((Fragment) fragments.get(tab)).isAdded() && ((Fragment) fragments.get(tab)).isVisible()) {
                    if (fragments.get(tab) != null && fragments.get(tab) instanceof MomentFragment) {
                        if (getIntent().getBooleanExtra("MOMENT_UPLOAD", false)) {
                            ((MomentFragment) fragments.get(tab)).requestNextPage();
                        }
                    }
                }
            }
        }

        // Runs only for HomePageActivity when no tab above 0 was shown. replace clears whatever is
        // in the container and puts the home fragment there under tag "0".
        if ((this instanceof HomePageActivity) && !alreadyInflatedAnyTab) {
            FragmentManager supportFragmentManager = this.fragmentManager;
            androidx.fragment.app.FragmentTransaction baseTransaction = supportFragmentManager.beginTransaction();
            baseTransaction.replace(R.id.wholeContainer, homePageFragment, "0");
            baseTransaction.setCustomAnimations(R.anim.bottom_navigation_bar_fade_in, R.anim.bottom_navigation_bar_fade_out, 0, 0);
            // commitAllowingStateLoss keeps the commit from throwing if this runs after the
            // activity state has been saved.
            baseTransaction.commitAllowingStateLoss();
            this.selectedTab = 0;
            // These static fields tell the account and cart screens which screen the user came
            // from.
            AccountFragment.Companion.setFromScreenName(getString(R.string.discover));
            setScreenName(getString(R.string.discover));
            setCartTabProperty(getString(R.string.cart_tab_property));
        }
    }



    /**
     * Acts only when the bar is shown and has a child at index 1. If the sorting coach mark is not
     * showing, it posts the home coach mark on that child after 500 ms and toggles the bar state:
     * a hidden bar is animated back in, and a visible one is only flagged hidden. If the sorting
     * coach mark is showing, it stores "categoriesCoachMarkState" as true instead.
     */
    public static void handleCoachMark(BottombarNavigationActivity bottombarNavigationActivity, AHBottomNavigation navigation) {
        if (navigation.isShown()) {
            if (navigation.getChildCount() > 1) {
                if (navigation.getChildAt(1) != null) {
                    if (!SortingCoachMark.INSTANCE.isShowing()) {
                        // new Handler() binds to the calling thread's looper, so the show runs on
                        // that thread half a second later.
                        new Handler().postDelayed(() -> HomeCoachMark.INSTANCE.show(navigation.getChildAt(1)), 500);
                        if (bottombarNavigationActivity.isBottomBarHidden) {
                            bottombarNavigationActivity.showBottomBar();
                        } else {
                            bottombarNavigationActivity.isBottomBarHidden = true;
                        }
                    } else {
                        in.zennobex.android.db.AppPreferences.getEditor().putBoolean("categoriesCoachMarkState", true).apply();
                    }
                }
            }
        }
    }

    /**
     * Cancels the view first when it is pending and still showing, then dismisses it and toggles
     * the bar: a visible bar is animated away, and a flagged-hidden bar only has its flag cleared.
     * discoveryPending is cleared even when the view is null.
     */
    public static void resetDiscoveryView(BottombarNavigationActivity bottombarNavigationActivity, AnimatedDialogHost discoveryView) {
        if (discoveryView != null) {
            if (bottombarNavigationActivity.discoveryPending && discoveryView.isShowing()) {
                discoveryView.cancel();
            }
            discoveryView.dismiss(true);
            if (!bottombarNavigationActivity.isBottomBarHidden) {
                bottombarNavigationActivity.hideBottomBar();
            } else {
                bottombarNavigationActivity.isBottomBarHidden = false;
            }
        }
        bottombarNavigationActivity.discoveryPending = false;
    }

    /**
     * Checking for VISIBLE first avoids restarting the fade on a nudge that is already gone.
     */
    public static void hideUserNudgeIfVisible(BottombarNavigationActivity bottombarNavigationActivity) {
        if (bottombarNavigationActivity.userNudgeLayout != null && bottombarNavigationActivity.userNudgeLayout.getVisibility() == View.VISIBLE) {
            bottombarNavigationActivity.hideUserNudge();
        }
    }

    /**
     * Static accessor used by the anonymous animation listener in hideUserNudge.
     */
    public static LinearLayout getUserNudgeLayout(BottombarNavigationActivity bottombarNavigationActivity) {
        return bottombarNavigationActivity.userNudgeLayout;
    }

    /**
     * Writes a static field on whichever cart class the same feature-flag test as createFragments
     * selects, so the value is shared by every instance of that class.
     */
    public static void setCartTabProperty(String fromLocation) {
        if (AppPreferences.INSTANCE.getFeatureFlagCart() && AppPreferences.INSTANCE.getFeatureFlagLogin()) {
            in.zennobex.android.hscart.ui.fragment.CartFragment.fromLocation = fromLocation;
        } else {
            CartFragment.fromLocation = fromLocation;
        }

    }

    /**
     * Same flag-based choice as setCartTabProperty, here for the cart's origin-screen field.
     */
    public static void setScreenName(String screenName) {
        if (AppPreferences.INSTANCE.getFeatureFlagCart() && AppPreferences.INSTANCE.getFeatureFlagLogin()) {
            in.zennobex.android.hscart.ui.fragment.CartFragment.fromScreen = screenName;
        } else {
            CartFragment.fromScreen = screenName;
        }

    }

    @Override
    public final void onNoInternet() {
        Context applicationContext = getApplicationContext();
        ToastUtils.showNoInternetToast(applicationContext);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Every touch posts a nudge-hide check 100 ms later on the main looper and is then
        // dispatched normally; the touch is never consumed here.
        new Handler(Looper.getMainLooper()).postDelayed(() -> hideUserNudgeIfVisible(this), 100);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void hideEmptyLayout() {
        // Hides this class's own empty layout and then lets the superclass hide its own.
        if (this.emptyLayout.getVisibility() == View.VISIBLE) {
            this.emptyLayout.setVisibility(View.GONE);
        }
        super.hideEmptyLayout();
    }

    @Override
    public final void onDiscoveryViewOuterClick(AnimatedDialogHost animatedDialogHost) {
    }

    @Override
    public final void onDiscoveryViewClick(final AnimatedDialogHost animatedDialogHost) {
        // Waits 100 ms before resetting, so the click finishes before the view is dismissed and
        // the bar state is toggled.
        new Handler(Looper.getMainLooper()).postDelayed(() -> resetDiscoveryView(this, animatedDialogHost), 100);
    }

    @Override
    public final void onDiscoveryViewCancel() {
    }

    /**
     * showTab calls this with the index being shown. Index 0 asks the home fragment to check video
     * scrolling. Any other index, while selectedTab still says home, calls releaseVideoPlayer on
     * the fragment at that index when it is a CollectionsFragment.
     */
    public final void refreshTabFragment(int index) {
        Fragment tabFragment;
        if (index == 0) {
            tabFragment = (Fragment) this.fragments.get(index);
            if (tabFragment instanceof CollectionsFragment) {
                ((CollectionsFragment) tabFragment).postVideoScrollCheck();
            }
        } else if (this.selectedTab == 0) {
            tabFragment = (Fragment) this.fragments.get(index);
            if (tabFragment instanceof CollectionsFragment) {
                ((CollectionsFragment) tabFragment).releaseVideoPlayer();
            }
        }
    }

    @Override
    public void onPause() {
        // Leaving the screen restarts the double-press exit count, and a pending discovery view is
        // cancelled and dismissed without animation.
        this.backPressCount = 2;
        hideUserNudge();
        if (this.discoveryPending && this.discoveryView != null) {
            this.discoveryView.cancel();
            this.discoveryView.dismiss(false);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Publishes this screen's attribution again, since other screens may have replaced the
        // current one while this activity was paused.
        OrderAttributionHelper.getInstance().setCurrentOrderAttributionData(localAttributionData);
        Map<String, Object> segmentParams = OrderAttributionHelper.getInstance().getOrderAttributionSegmentParams();
        // Segment params are saved as a JSON string under "attribution_data_for_scroll" only when
        // there is at least one entry.
        if (segmentParams != null && !segmentParams.isEmpty()) {
            in.zennobex.android.db.AppPreferences.getEditor().putString("attribution_data_for_scroll", new JSONObject(segmentParams).toString()).apply();
        }
        // The broadcast reaches the receiver registered in onCreate, which refreshes the cart
        // badge.
        CartQuantityManager.broadcastCartQuantity(this);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        if (getIntent() != null) {
            // This runs on every menu preparation. With a "HOME_TAB" extra it shows that tab
            // again and can override a tab the user picked.
            int position = getIntent().getIntExtra("HOME_TAB", -1);
            if (position != -1) {
                // An empty or null list means createFragments has not run yet, so nothing is
                // shown.
                if (!(this.fragments == null || this.fragments.isEmpty())) {
                    showTab(position);
                    this.selectedTab = position;
                    setActionBarTitle(AppUtils.getTabTitle(position));
                }
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Runs when the layout is null or not GONE, so a VISIBLE or INVISIBLE nudge fades from alpha 1
     * to 0 over 100 ms and is set to GONE when the animation ends.
     */
    public final void hideUserNudge() {
        if (this.userNudgeLayout == null || this.userNudgeLayout.getVisibility() != View.GONE) {
            Animation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(100);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    getUserNudgeLayout(BottombarNavigationActivity.this).clearAnimation();
                    getUserNudgeLayout(BottombarNavigationActivity.this).setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Clearing first drops any fade still running before the new one starts.
            this.userNudgeLayout.clearAnimation();
            this.userNudgeLayout.startAnimation(animation);
        }
    }

    /**
     * Slides the bar down by 56 dp converted with DisplayScaleUtil.dpScale; at a scale of 3.0 that
     * is 168 px. It also hides the nudge. The flag keeps a second call from animating again.
     */
    public final synchronized void hideBottomBar() {
        if (this.bottomNavigation != null) {
            if (!this.isBottomBarHidden) {
                hideUserNudge();
                this.bottomNavigation.animate().translationY((float) ((int) (56.0d * DisplayScaleUtil.dpScale))).setDuration(100).setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator()).start();
                this.isBottomBarHidden = true;
            }
        }
    }

    /**
     * Moves the bar back to a translation of 0 and clears the flag. A call while the bar is
     * already visible does nothing.
     */
    public final synchronized void showBottomBar() {
        if (this.bottomNavigation != null) {
            if (this.isBottomBarHidden) {
                this.bottomNavigation.animate().translationY(0.0f).setDuration(100).setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator()).start();
                this.isBottomBarHidden = false;
            }
        }
    }

    @Override
    public final void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (this instanceof HomePageActivity) {
            if (this.cameFromCartPage) {
                super.onBackPressed();
            } else {
                long currentTimeInNanos = System.nanoTime();
                if (this.lastBackPressTimeStamp != 0) {
                    // The difference is measured in nanoseconds and converted to milliseconds
                    // before comparing with 6000.
                    if (TimeUnit.NANOSECONDS.toMillis(currentTimeInNanos - this.lastBackPressTimeStamp) > 6000) {
                        this.backPressCount = 2;
                    }
                }
                if (this.backPressCount >= 2) {
                    this.lastBackPressTimeStamp = System.nanoTime();
                    ToastUtils.showSnackbarIfAllowed(getApplicationContext(),
                            2,
                            getString(R.string.exit_app_message));
                    this.backPressCount--;
                } else {
                    finish();
                    // finishAffinity also closes the activities below this one with the same
                    // affinity, so the app exits rather than returning to an earlier screen.
                    finishAffinity();
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Must match the registration in onCreate; otherwise the manager keeps a reference to this
        // activity.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(this.mCartUpdateBroadcastReceiver);
        if (this.bottomNavItems != null) {
            this.bottomNavItems.clear();
            this.bottomNavItems = null;
        }
        if (this.fragments != null) {
            // Each fragment is removed in its own transaction, and commitAllowingStateLoss is used
            // because the state has usually been saved by the time the activity is destroyed.
            for (Fragment fragment : (ArrayList<Fragment>) this.fragments) {
                FragmentManager supportFragmentManager = this.fragmentManager;
                // The getClass() call has no use except throwing NullPointerException when the
                // manager is null.
                supportFragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction baseTransaction = supportFragmentManager.beginTransaction();
                baseTransaction.remove(fragment);
                baseTransaction.commitAllowingStateLoss();
            }
            this.fragments.clear();
            this.fragments = null;
            // After this, methods that index fragments or use the manager find null; showTab
            // catches and logs the resulting NullPointerException.
            this.fragmentManager = null;
        }
        if (this.discoveryView != null) {
            this.discoveryView.setOnDiscoveryViewClickListener(null);
        }
        if (this.bottomNavigation != null) {
            this.bottomNavigation.removeOnTabSelectedListener();
        }
        this.mCartUpdateBroadcastReceiver = null;
        super.onDestroy();
    }

    /**
     * The segment data is read only when moments is freshly selected, so for other tabs it stays
     * stored until a later moments selection.
     */
    public final void selectTabWithSegment(SegmentDataModel seso, int tabPosition) {
        this.segmentDataModel = seso;
        selectTab(tabPosition, false);
    }

    public final void selectTab(int position, boolean isReSelection) {
        // A fresh selection restarts the double-press exit count; a reselection leaves it alone.
        if (!isReSelection) {
            this.backPressCount = 2;
        }
        // A reselection of the cart tab does nothing at all; every other selection or reselection
        // continues.
        if (!isReSelection || position != 4) {
            if (this.cameFromCartPage) {
                // Starts a new HomePageActivity at the chosen tab and finishes this task's
                // activities; the rest of this method still runs on this instance.
                Intent intent = new Intent(this, HomePageActivity.class);
                intent.putExtra("HOME_TAB", position);
                startActivity(intent);
                finish();
                finishAffinity();
                this.cameFromCartPage = false;
            }
            // Leaving or reselecting home removes its coach mark.
            if (this.selectedTab == 0) {
                HomeCoachMark.INSTANCE.dismiss();
            }
            Fragment tabFragment = (Fragment) this.fragments.get(position);
            // This default is overwritten in each place that reports screenName.
            String screenName = "Moments";
            switch (position) {
                case 0:
                    // The refresh flag is cleared before the home intent starts, so the restart
                    // happens once per flag set.
                    if (in.zennobex.android.db.AppPreferences.getPreferences().getBoolean("SHOULD_REFRESH_HOMEPAGE", false)) {
                        in.zennobex.android.db.AppPreferences.setShouldRefreshHomepage(false);
                        Intent homeIntent = IntentRouter.homeIntent(this);
                        // The home stack is rebuilt after the one-shot refresh flag is cleared.
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(homeIntent);
                    }
                    setActionBarTitle(AppUtils.getTabTitle(position));
                    this.localAttributionData = OrderAttributionHelper.getInstance().addAttributionData("Discover",
                            null, 0, null, null,
                            null, null, null, null, null);
                    if (tabFragment instanceof CollectionsFragment) {
                        OrderAttributionHelper.getInstance().addSortData(((CollectionsFragment) tabFragment).defaultSource,
                                ((CollectionsFragment) tabFragment).pageName,
                                ((CollectionsFragment) tabFragment).screenName);

                        ((CollectionsFragment) tabFragment).showCoachMarks(this);
                    }
                    // The homepage view is reported only on a fresh selection. Without a
                    // FROM_SCREEN extra, the name comes from the previous tab, which selectedTab
                    // still holds; for example, moving from account (3) reports "Account", and
                    // moving from categories (1) falls to "Discover".
                    if (!isReSelection) {

                        AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance();
                        if (TextUtils.isEmpty(getIntent().getStringExtra("FROM_SCREEN"))) {
                            switch (this.selectedTab) {
                                case 2:
                                    screenName = "Moments";
                                    break;

                                case 3:
                                    screenName = "Account";
                                    break;

                                case 4:
                                    screenName = "Cart";
                                    break;

                                default:
                                    screenName = "Discover";
                                    break;
                            }
                        } else {
                            screenName = getIntent().getStringExtra("FROM_SCREEN");
                        }

                        analyticsHelper.trackHomepageViewed(screenName, fromLocation);
                        fromLocation = "";

                    }

                    AccountFragment.Companion.setFromScreenName(getString(R.string.discover));
                    setScreenName(getString(R.string.discover));
                    setCartTabProperty(getString(R.string.cart_tab_property));
                    break;

                case 1:
                    // Unlike the home and account records, categories, moments and cart pass ""
                    // rather than null for two of the arguments.
                    this.localAttributionData = OrderAttributionHelper.getInstance().addAttributionData("Categories",
                            null, 0, null, "",
                            null, "", null, null, null);
                    AccountFragment.Companion.setFromScreenName(getString(R.string.searchTitle));
                    setScreenName(getString(R.string.searchTitle));
                    setCartTabProperty(getString(R.string.cart_tab_property));
                    break;

                case 2:

                    this.localAttributionData = OrderAttributionHelper.getInstance().addAttributionData("Moments",
                            null, 0, null, "",
                            null, "", null, null, null);

                    if (!isReSelection) {
                        // Segment data from selectTabWithSegment takes precedence; otherwise the
                        // source is derived from the previous tab with -1 as the position.
                        if (this.segmentDataModel != null) {
                            AnalyticsHelper.getInstance().trackMomentsViewed(segmentDataModel.position, segmentDataModel.fromScreen
                                    , segmentDataModel.fromLocation);

                        } else {
                            AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance();
                            int tab = this.selectedTab;
                            switch (tab) {
                                case 2:
                                    screenName = "Moments";
                                    break;

                                case 3:
                                    screenName = "Account";
                                    break;

                                case 4:
                                    screenName = "Cart";
                                    break;

                                default:
                                    screenName = "Discover";
                                    break;
                            }

                            analyticsHelper.trackMomentsViewed(-1, screenName, getString(R.string.from_moment_tab));
                        }
                        // Cleared after any fresh moments selection so the segment data is used
                        // once.
                        this.segmentDataModel = null;
                    }
                    AccountFragment.Companion.setFromScreenName(getString(R.string.moment_tab));
                    setScreenName(getString(R.string.moment_tab));
                    setCartTabProperty(getString(R.string.cart_tab_property));
                    break;

                case 3:
                    setActionBarTitle(AppUtils.getTabTitle(position));
                    this.localAttributionData = OrderAttributionHelper.getInstance().addAttributionData("Account",
                            null, 0, null, null,
                            null, null, null, null, null);
                    AccountFragment.Companion.setFromScreenName(getString(R.string.account_tab));
                    setScreenName(getString(R.string.account_tab));
                    setCartTabProperty(getString(R.string.cart_tab_property));
                    break;

                case 4:
                    in.zennobex.android.components.util.AppUtils.recordCartClickTime();
                    setActionBarTitle(AppUtils.getTabTitle(position));
                    this.localAttributionData = OrderAttributionHelper.getInstance().addAttributionData("Cart",
                            null, 0, null, "",
                            null, "", null, null, null);
                    AccountFragment.Companion.setFromScreenName(getString(R.string.cart_tab));
                    // The first cart selection only sets the flag, and later selections reload
                    // through the method of whichever cart class sits at index 4. Example: tapping
                    // cart, then home, then cart reloads only on the second cart tap.
                    if (this.isNotFirstLoadCart) {
                        if (tabFragment instanceof CartFragment) {
                            ((CartFragment) tabFragment).loadCartFromOutside();
                        } else if (tabFragment instanceof in.zennobex.android.hscart.ui.fragment.CartFragment) {
                            ((in.zennobex.android.hscart.ui.fragment.CartFragment) tabFragment).getViewModel().reloadCart("Cart tab", false, true, false, "Cart reload", java.util.Collections.emptyMap());
                        }
                    }
                    this.isNotFirstLoadCart = true;
                    break;

            }
            // The post-logout refresh runs at most once, on the first home selection after
            // logOutDone was set.
            if (this.logOutDone && (tabFragment instanceof CollectionsFragment)) {
                ((CollectionsFragment) tabFragment).refreshAfterLogout();
                this.logOutDone = false;
            }
            // Reselecting home only scrolls to the top and returns before any transaction;
            // selectedTab is already 0.
            if (isReSelection && tabFragment instanceof CollectionsFragment) {
                ((CollectionsFragment) tabFragment).scrollToTop();
                return;
            }
            // Reselecting moments scrolls to the top and still runs showTab below.
            if (isReSelection && tabFragment instanceof MomentFragment) {
                ((MomentFragment) tabFragment).scrollToTop();
            }
            showTab(position);
            this.selectedTab = position;

        }
    }

    /**
     * First adds the fragment under tag "" + index if no fragment has that tag, with commit()
     * running later. A second transaction then hides every other tab and shows this one. Bar
     * scroll-hiding stays on only for home (0) and moments (2). An index outside the list, or a
     * null list or manager, is caught and logged instead of crashing.
     */
    public final void showTab(int index) {
        try {
            FragmentManager parentFragmentManager = this.fragmentManager;
            parentFragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager.beginTransaction();
            Fragment existingFragment = this.fragmentManager.findFragmentByTag("" + index);
            // The tag lookup keeps a tab from being added twice; the isAdded check guards a
            // fragment already placed by the replace in createFragments.
            if (existingFragment == null) {
                Fragment fragment = null;
                if (this.fragments != null) {
                    fragment = (Fragment) this.fragments.get(index);
                }
                if (fragment != null && !fragment.isAdded()) {
                    transaction.add(R.id.wholeContainer, fragment, "" + index);
                    transaction.commit();
                }
            }
            if (index == 3) {
                // An account tab that already exists gets onResume called directly so it refreshes
                // each time it is shown.
                if (existingFragment != null) {
                    if (!(this.fragments == null || this.fragments.isEmpty() || index >= this.fragments.size() || this.fragments.get(index) == null)) {
                        if (this.fragments.get(index) instanceof AccountFragment) {
                            ((Fragment) this.fragments.get(index)).onResume();
                        }
                    }
                }
            }
            this.bottomNavigation.setBehaviorTranslationEnabled(true);
            FragmentManager parentFragmentManager2 = this.fragmentManager;
            parentFragmentManager2.getClass();
            androidx.fragment.app.FragmentTransaction visibilityTransaction = parentFragmentManager2.beginTransaction();
            for (int i = 0; i < this.fragments.size(); i++) {
                if (i != index) {
                    visibilityTransaction.hide((Fragment) this.fragments.get(i));
                }
            }
            visibilityTransaction.show((Fragment) this.fragments.get(index));
            // Runs before selectTab updates selectedTab, which refreshTabFragment relies on to
            // know the previous tab.
            refreshTabFragment(index);
            this.bottomNavigation.setBehaviorTranslationEnabled(index == 0 || index == 2);
            visibilityTransaction.commitAllowingStateLoss();
            // Passing false means no tab-selected callback, so syncing the bar here does not
            // re-enter selectTab.
            if (this.bottomNavigation.getCurrentItem() != index) {
                this.bottomNavigation.setCurrentItem(index, false);
            }
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            CrashLogger.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // With tabs shown and hidden in one container, the fragment found for that id is the one
        // most recently added, not necessarily the one on screen.
        Fragment topVisibleFragment = getSupportFragmentManager().findFragmentById(R.id.wholeContainer);
        // For the hscart cart, every result goes only to the superclass.
        if(topVisibleFragment instanceof in.zennobex.android.hscart.ui.fragment.CartFragment) {
          super.onActivityResult(requestCode, resultCode, intent);
          return;
        }
        // On RESULT_OK, these request codes go straight to the old cart fragment at
        // index 4, whatever tab is on top.
        if (resultCode == RESULT_OK && (requestCode == 2055 || requestCode == 2056 || requestCode == 2053 || requestCode == 2057 || requestCode == 3001 || requestCode == 9864 || requestCode == 20577 || requestCode == 2062 || requestCode == 2061)) {
            Fragment cFrag = null;
            if (this.fragments != null) {
                cFrag = (Fragment) this.fragments.get(4);
            }
            if (cFrag instanceof CartFragment) {
                cFrag.onActivityResult(requestCode, resultCode, intent);
            }
        } else if (resultCode == RESULT_OK && requestCode == 2059) {
            Fragment cFrag = null;
            if (this.fragments != null) {
                cFrag = (Fragment) this.fragments.get(0);
            }
            if (cFrag instanceof CollectionsFragment) {
                cFrag.onActivityResult(requestCode, resultCode, intent);
            }
        } else if (topVisibleFragment != null && (intent != null && intent.hasExtra("photo_upload_extra") || requestCode == 24042002)) {
            topVisibleFragment.onActivityResult(requestCode, resultCode, intent);
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Styles the action-bar text view: full width, 20 sp, a fixed colour, no compound drawables,
     * and a typeface loaded from the asset path held in a string resource, which is read again on
     * every call.
     */
    public final void setActionBarTitle(String title) {
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        this.customActionBarTextView.setLayoutParams(layoutParams);
        this.customActionBarTextView.setText(title);
        this.customActionBarTextView.setTextColor(getResources().getColor(R.color.blackish_gray));
        this.customActionBarTextView.setTextSize(20.0f);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), getString(R.string.averta_semibold));
        this.customActionBarTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.customActionBarTextView.setTypeface(custom_font);
    }

    public interface TabChangeListener {
        void onTabChanged(int i);
    }

    /**
     * Adopts the helper's current attribution as this screen's own, so the next onResume publishes
     * it again.
     */
    public final void refreshAttributionData() {
        this.localAttributionData = OrderAttributionHelper.getInstance().getCurrentAttributionData();
    }

    /**
     * Reloads only when index 4 holds the older CartFragment and it is visible; the reload call is
     * chosen by the same feature-flag test as createFragments.
     */
    public final void refreshCartTab() {
        if (this.fragments != null && this.fragments.get(4) != null && (this.fragments.get(4) instanceof CartFragment)
                && ((Fragment) this.fragments.get(4)).isVisible()) {
            if (AppPreferences.INSTANCE.getFeatureFlagCart() && AppPreferences.INSTANCE.getFeatureFlagLogin()) {
                ((in.zennobex.android.hscart.ui.fragment.CartFragment) this.fragments.get(4)).getViewModel().reloadCart("Cart tab", false, true, false, "Cart reload", java.util.Collections.emptyMap());

            } else {
                ((CartFragment) this.fragments.get(4)).loadCartFromOutside();
            }
        }
    }

}
