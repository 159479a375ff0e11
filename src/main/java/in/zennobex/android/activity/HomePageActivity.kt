/*
 * Hosts the home screen's bottom-tab fragments and routes activity results, new intents and
 * lifecycle events to them. onCreate stores a start timestamp in AppPreferences, builds the
 * force-update dialog and its receiver, inflates the binding into mainLayout and defers
 * createFragments until the root view has been laid out. The receiver is registered in onStart and
 * unregistered in onStop, and MemoryMonitor runs from onResume until onPause or onDestroy. A
 * recently-viewed tab fragment, held in currentFragment and tagged "TAB_FRAGMENT", is added over
 * the tabs by onNewIntent. hideTabFragment detaches it again, and Back calls hideTabFragment while
 * that fragment is visible.
 */
package `in`.zennobex.android.activity

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.zennobex.android.R
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.api.response.MomentUserResponse
import `in`.zennobex.android.application.ForceUpdateDialog
import `in`.zennobex.android.application.ForceUpdateReceiver
import `in`.zennobex.android.common.helper.FlowTracker
import `in`.zennobex.android.components.toast.ToastUtils
import `in`.zennobex.android.databinding.ActivityHomeBinding
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.fragment.CartFragment
import `in`.zennobex.android.fragment.MomentFragment
import `in`.zennobex.android.fragment.RecentlyFragment
import `in`.zennobex.android.fragment.base.SlidingTabsColorsFragment
import `in`.zennobex.android.fragment.homepage.CollectionsFragment
import `in`.zennobex.android.fragment.homepage.HomepageShopBySheetFragment
import `in`.zennobex.android.hscart.ui.fragment.CartFragment as HsCartFragment
import `in`.zennobex.android.hscheckout.CheckoutLauncher
import `in`.zennobex.android.hscheckout.ui.CheckoutBottomSheet
import `in`.zennobex.android.interfaces.GridMarkerCallback
import `in`.zennobex.android.model.UserStatus
import `in`.zennobex.android.model.homepage.ExtraData
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.MemoryMonitor
import `in`.zennobex.android.util.SortingTileUtil
import java.util.ArrayList
import java.util.Calendar

/**
 * The class is open, but every lifecycle override in it is final, so a subclass cannot change how
 * results, intents and state are routed.
 */
open class HomePageActivity : HomePageBaseActivity(), MemoryMonitor.MemoryListener, GridMarkerCallback {

    /**
     * Holds the recently-viewed SlidingTabsColorsFragment once it is created or restored, and
     * stays null until then. Whether it is visible decides what Back does.
     */
    var currentFragment: Fragment? = null
    var tabName = ""

    private lateinit var binding: ActivityHomeBinding
    private lateinit var mForceUpdateBroadcastReceiver: BroadcastReceiver
    private lateinit var mForceUpdateManager: ForceUpdateDialog

    /**
     * Set through setMomentResponse and written to the saved state only when the selected tab is a
     * MomentFragment.
     */
    private var momentResponse: MomentUserResponse? = null
    private var mDepartmentUpdateBroadcastReceiver: BroadcastReceiver? = null

    /**
     * The result and request codes are tested in separate if statements rather than exclusive
     * branches, so one result can trigger more than one block. Result codes 1001 and 1002 only
     * show a snackbar, while each request code picks the tab fragment that receives the result.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == 1001) {
            ToastUtils.showSnackbarIfAllowed(
                applicationContext,
                2, getString(R.string.add_to_cart_transition_added_to_cart_text)
            )
        }
        if (resultCode == 1002) {
            ToastUtils.showSnackbarIfAllowed(
                applicationContext,
                2, getString(R.string.added_to_wishlist_text)
            )
        }
        if (requestCode == 2032) {
            if (UserStatus.getInstance().loginStatus) {
                hideVisibleFragments()
                bottomNavigation.refreshTabs()
                // Recently viewed lists are refreshed after a successful login; when currentFragment
                // is set, its second child fragment, if present, is assumed to be a
                // RecentlyFragment.
                val fragments: List<Fragment>? = supportFragmentManager.fragments
                if (fragments != null) {
                    for (fragment in fragments) {
                        if (fragment is SlidingTabsColorsFragment) {
                            // getOrNull(1) yields null when the child list has fewer than two
                            // entries, and the nullable cast passes that null through, so the
                            // reload is skipped. The lookup repeats once for each
                            // SlidingTabsColorsFragment found in the manager.
                            val recyclerViewFragment: RecentlyFragment? =
                                currentFragment?.childFragmentManager?.fragments?.getOrNull(1) as RecentlyFragment?
                            recyclerViewFragment?.reloadRecentProducts()
                        }
                    }
                }
            }
        }
        if (requestCode == 2039) {
            // Index 2 of fragments is treated as the MomentFragment only while the bottom
            // navigation is on item 2.
            if (bottomNavigation.currentItem == 2) {
                val fragment: MomentFragment =
                    fragments.get(2) as MomentFragment
                fragment.onLoginReturned()
            }
        }
        if (requestCode == 2042) {
            // Unlike 2039, request 2042 also requires the user to be logged in before the fragment
            // is notified.
            if (UserStatus.getInstance().loginStatus && bottomNavigation.currentItem == 2) {
                val fragment: MomentFragment =
                    fragments.get(2) as MomentFragment
                fragment.onLoggedIn()
            }
        }
        if (requestCode == 10010) {
            val fragment: Fragment? = fragments?.get(2) as Fragment?
            if (fragment is MomentFragment
            ) {
                val tempFragment: Fragment = fragment
                // The result is not delivered immediately. An observer waits for the
                // MomentFragment's next ON_RESUME, forwards the result at that point and then
                // removes itself, so it fires only once. tempFragment keeps a typed reference for
                // use inside the anonymous object.
                fragment.lifecycle.addObserver(object : LifecycleEventObserver {

                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_RESUME) {
                            tempFragment.onActivityResult(requestCode, resultCode, intent)
                            tempFragment.lifecycle.removeObserver(this)
                        }
                    }
                })
            }
        }

        if (requestCode == 1998520
            || requestCode == 1001709
        ) {
            // For the two checkout request codes, index 4 may hold either cart implementation.
            // CheckoutLauncher finds that fragment's checkout child, and the result is forwarded
            // only when that child is a CheckoutBottomSheet.
            val fragment: Fragment? = fragments?.get(4) as Fragment?
            if (fragment is CartFragment
                || fragment is HsCartFragment
            ) {

                val checkoutFragment = CheckoutLauncher.getCheckoutFragment(fragment?.childFragmentManager)

                if (checkoutFragment is CheckoutBottomSheet) {
                    checkoutFragment.onActivityResult(requestCode, resultCode, intent)
                }
            }
        }
    }

    final override fun onBackPressed() {
        // While the recently-viewed overlay is visible, Back closes it and brings the tabs back
        // instead of leaving the activity.
        if (currentFragment != null && currentFragment!!.isVisible) {
            hideTabFragment()
        } else {
            super.onBackPressed()
        }

    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // isHomePage is assigned before super.onCreate, so it is already set while the base class
        // runs its creation steps.
        isHomePage = true
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)

        UserStatus.setInstall(true)

        val instance = Calendar.getInstance()
        val currentTime = instance.timeInMillis
        // This timestamp is read back in onResume to decide when the collections should be
        // refreshed.
        AppPreferences.getEditor().putLong("homeActivityStartTime", currentTime)
        AppPreferences.getEditor().apply()
        AppPreferences.setFirstLaunch(false)
        emptyLayout.visibility = View.GONE

        mForceUpdateManager =
            ForceUpdateDialog(this)
        // The receiver gets the same dialog instance that onResume calls checkAndShow on, so a
        // "displayUpdateDialog" broadcast and onResume act on one dialog.
        mForceUpdateBroadcastReceiver = ForceUpdateReceiver(
            mForceUpdateManager
        )

        FirebaseCrashlytics.getInstance().setCustomKey("ACTIVITY_NAME", javaClass.name)

        (mainArea.layoutParams as FrameLayout.LayoutParams).setMargins(0, 0, 0, 0)

        // attachToRoot is true, so the home layout is added as a child of mainLayout and does not
        // replace the content view.
        binding = ActivityHomeBinding.inflate(
            layoutInflater,
            mainLayout,
            true
        )

        bottomNavigation.visibility = View.VISIBLE
        // post runs createFragments and setFirstTimeSync later on the main thread, after onCreate
        // has returned and the root is attached.
        binding.root.post {
            createFragments()
            AppPreferences.setFirstTimeSync()
        }
    }

    final override fun onDestroy() {
        MemoryMonitor.getInstance().stop()
        // The sorting tile data is cleared here, so none of it outlives this activity.
        SortingTileUtil.getInstance().setSortingTileData(null)
        super.onDestroy()
    }

    /**
     * Parcelable holder for a title and an indicator colour, written as a string and then an int;
     * the Parcel constructor reads them back in the same order. writeToParcel throws if the title
     * is null, because the title is forced with !!.
     */
    abstract class PagerItem(private val mTitle: CharSequence?, private val mIndicatorColor: Int) : Parcelable {
        fun getTitle(): CharSequence? {
            return mTitle
        }

        final override fun describeContents(): Int {
            return 0
        }

        final override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(mTitle!!.toString())
            dest.writeInt(mIndicatorColor)
        }

        constructor(parcel: Parcel) : this(parcel.readString(), parcel.readInt())
    }

    public final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing HOME_TAB extra reads as -1 and leaves the tab unchanged; any other value
        // selects that tab. For tab 0, a homepage view is tracked only when both FROM_SCREEN and
        // from_location are present.
        val tabValue: Int = intent.getIntExtra("HOME_TAB", -1)
        if (tabValue != -1) {
            selectedTab = tabValue
            selectTab(selectedTab, false)
            if (tabValue == 0 && intent.getStringExtra("FROM_SCREEN") != null && intent.getStringExtra(
                    "from_location"
                ) != null
            ) {
                AnalyticsHelper.getInstance().trackHomepageViewed(
                    intent.getStringExtra("FROM_SCREEN"),
                    intent.getStringExtra("from_location")
                )
            }
        }
        // The labelled run lets return@recentlyViewed leave only this block, so the intent checks
        // further down still run.
        if (intent.getBooleanExtra("GO_TO_RECENTLY_VIEWED", false)) run recentlyViewed@{
            try {
                recentlyViewedContainer.visibility = View.VISIBLE
                ViewCompat.setElevation(recentlyViewedContainer, 100f)
                recentlyViewedContainer.bringToFront()
                hideBottomBar()

                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.abc_slide_in_bottom,
                    R.anim.abc_slide_out_bottom, R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom
                )

                // currentFragment is created when null, or the tagged instance is re-attached when
                // it exists but is not added. A fragment that is already added ends the block
                // before a second add can happen.
                if (currentFragment == null) createTabFragment() else {
                    if (currentFragment!!.isAdded) return@recentlyViewed
                    else restoreTabFragment()
                }
                transaction.add(R.id.recently_viewed_container, currentFragment!!, "TAB_FRAGMENT")

                transaction.commit()
                val fm = supportFragmentManager
                // executePendingTransactions applies the commit at once, so the fragment is in
                // place before the bottom bar is hidden. An IllegalStateException from the
                // transaction is logged rather than rethrown.
                fm.executePendingTransactions()
                bottomNavigation.visibility = View.GONE
            } catch (e: IllegalStateException) {
                CrashLogger.logException(e)
            }

        }

        // For external or internal actions, the activity adopts the new intent and recreates
        // itself, so the recreated instance reads it through getIntent. A non-empty department
        // only replaces the stored intent.
        if (intent.getBooleanExtra("EXTERNAL_ACTION", false) || intent.getBooleanExtra("INTERNAL_ACTION", false)) {
            setIntent(intent)
            recreate()
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("department"))) {
            setIntent(intent)
        }

        if (intent.action != null) {
            // A SHOP_BY action with extras opens HomepageShopBySheetFragment as a dialog and
            // passes the sheet id, tab name and extra data as arguments. Nothing opens when
            // SHEET_ID is absent.
            if (intent.action != null && intent.extras != null && intent.action.equals("SHOP_BY")) {
                val sheetId = intent.getStringExtra("SHEET_ID")
                val tabName = intent.getStringExtra("SELECTED_TAB_NAME")
                val extraData =
                    AppUtils.getSerializableCompat(intent.extras, "EXTRA_DATA", `in`.zennobex.android.model.homepage.ExtraData::class.java)
                if (sheetId != null) {
                    val fragmentManager = supportFragmentManager
                    val TAG = HomepageShopBySheetFragment::class.java.simpleName
                    val dialogFragment = HomepageShopBySheetFragment()
                    val args = Bundle()
                    args.putString("SHEET_ID", sheetId)
                    args.putString("SELECTED_TAB_NAME", tabName)
                    args.putSerializable("EXTRA_DATA", extraData)
                    dialogFragment.setArguments(args)
                    dialogFragment.show(fragmentManager, TAG)
                }
            }
        }

    }

    final override fun onPause() {
        // Monitoring stops whenever the activity leaves the foreground and restarts in onResume.
        MemoryMonitor.getInstance().stop()
        super.onPause()
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1000) {
            // Only request 1000 is handled here. Its first grant result alone decides the stored
            // denied flag, and every other request goes to the superclass.
            val permissionDenied = grantResults[0] == PackageManager.PERMISSION_DENIED
            AppPreferences.setPermissionDenied(permissionDenied)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The saved tab index defaults to 0. An index at or beyond fragments.size leaves fragment
        // null, so nothing is restored. For a MomentFragment, the saved moment data becomes its
        // arguments, and a fragment that is not yet added is added to wholeContainer under its own
        // tag.
        val position = savedInstanceState.getInt("lastFragmentPosition", 0)
        var fragment: Fragment? = null
        if (position < fragments.size) {
            fragment = fragments[position] as Fragment
            if (fragment is MomentFragment) {
                val momentUserResponse = savedInstanceState.getSerializable("momentUserResponse") as MomentUserResponse?
                if (momentUserResponse != null) {
                    val bundle = Bundle()
                    bundle.putSerializable("momentUserResponse", momentUserResponse)
                    fragment.setArguments(bundle)
                }
            }
        }
        if (fragment != null && !fragment.isAdded()) {
            val fragmentManager = fragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.wholeContainer, fragment, fragment.getTag()).commit()
        }
    }

    final override fun onResume() {
        MemoryMonitor.getInstance().setMemoryListener(this)
        MemoryMonitor.getInstance().start()

        mForceUpdateManager.checkAndShow()

        val endTime = Calendar.getInstance().timeInMillis
        val startTime = AppPreferences.getPreferences().getLong("homeActivityStartTime", 0)
        // Elapsed milliseconds are divided by 1,440,000 with integer division, so count > 1 needs
        // at least 2,880,000 ms. For example, 3,000,000 ms gives 2, which refreshes every
        // CollectionsFragment and resets the start time, while 2,000,000 ms gives 1 and does
        // nothing. A missing start time reads as 0, so the refresh runs.
        val count = (endTime - startTime) / 1440000
        if (count > 1) {
            if (supportFragmentManager.fragments != null) {
                for (i in 0 until supportFragmentManager.fragments.size) {
                    if (supportFragmentManager.fragments.get(i) is CollectionsFragment) {
                        val collectionsFragment = supportFragmentManager.fragments.get(i) as CollectionsFragment
                        collectionsFragment.refreshCollections()
                    }
                }
            }
            val instance = Calendar.getInstance()
            val currentTime = instance.timeInMillis
            AppPreferences.getEditor().putLong("homeActivityStartTime", currentTime)
            AppPreferences.getEditor().apply()
        }

        // The navigation hook is cleared unless this activity was launched with EXTERNAL_ACTION,
        // so only an external action keeps the hook past this resume.
        val isExternalActionCall = if (intent != null) intent.getBooleanExtra("EXTERNAL_ACTION", false) else false
        if (FlowTracker.getNavigationHook() != null && !isExternalActionCall) {
            FlowTracker.setNavigationHook(null)
        }

        // When tab 3 is selected, the fragment at index 3 also gets a direct onResume call from
        // here.
        if (bottomNavigation.currentItem == 3) {
            val fragment = fragments[3] as Fragment
            fragment.onResume()
        }

        // While the recently-viewed fragment is added, the tab fragments stay hidden beneath it.
        if (currentFragment != null && currentFragment!!.isAdded) {
            hideVisibleFragments()
        }

        super.onResume()
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        // The tab index is saved only when it maps to a fragment, and the moment data is saved
        // only for a MomentFragment; onRestoreInstanceState reads back both keys.
        val lastFragmentPosition = bottomNavigation.currentItem
        var fragment: Fragment? = null
        if (lastFragmentPosition < fragments.size) {
            fragment = fragments[lastFragmentPosition] as Fragment?
        }
        if (fragment != null) {
            outState.putInt("lastFragmentPosition", lastFragmentPosition)
            fragmentManager.saveFragmentInstanceState(fragment)
            if (fragment is MomentFragment) {
                val momentUserResponse = momentResponse
                if (momentUserResponse != null) {
                    outState.putSerializable("momentUserResponse", momentUserResponse)
                }
            }
        }
        super.onSaveInstanceState(outState)
    }

    final override fun onStart() {
        // Registering here and unregistering in onStop limits update broadcasts to the time the
        // activity is started.
        super.onStart()
        // Register mForceUpdateBroadcastReceiver to receive messages.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mForceUpdateBroadcastReceiver, IntentFilter("displayUpdateDialog"))
    }

    final override fun onStop() {
        // Unregister the receivers.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mForceUpdateBroadcastReceiver)
        // The department receiver is unregistered only when one has been assigned.
        mDepartmentUpdateBroadcastReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        super.onStop()
    }

    /**
     * Looks up the tagged fragment and commits an attach for it. Because commit is asynchronous,
     * isDetached still reflects the earlier state right afterwards, and a detached fragment is
     * replaced by a new, unadded SlidingTabsColorsFragment with the same two tabs. With no tagged
     * fragment, currentFragment ends up null.
     */
    fun restoreTabFragment() {
        currentFragment = supportFragmentManager.findFragmentByTag("TAB_FRAGMENT")
        if (currentFragment != null) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.attach(currentFragment!!)
            transaction.commit()
            if (currentFragment!!.isDetached) {
                val tabList = ArrayList<SlidingTabsColorsFragment.PagerItem>()
                val boutiquesName = getString(R.string.deepLinkBoutiquesListing)
                val boutiquesTab = RecentlyFragment.RecentlyViewTab(boutiquesName, resources.getColor(R.color.white), false)
                tabList.add(boutiquesTab)
                val productsName = getString(R.string.deepLinkProductsListing)
                val productsTab = RecentlyFragment.RecentlyViewTab(productsName, resources.getColor(R.color.white), true)
                tabList.add(productsTab)
                currentFragment = SlidingTabsColorsFragment.newInstance(tabList, this)
            }
        }
    }

    /**
     * Detaching keeps currentFragment in the manager under its tag, so restoreTabFragment can find
     * it later. Tab 0 is then shown, every other tab is hidden and the bottom navigation is
     * restored.
     */
    fun hideTabFragment() {
        recentlyViewedContainer.visibility = View.GONE
        if (currentFragment != null) {
            val fragmentManager1 = supportFragmentManager
            val fragmentTransaction1 = fragmentManager1.beginTransaction()
            fragmentTransaction1.detach(currentFragment!!)
            fragmentTransaction1.commit()
        }

        val fragmentManager = fragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        for (i in 0 until fragments.size) {
            if (i == 0) fragmentTransaction.show(fragments[i] as Fragment)
            else fragmentTransaction.hide(fragments[i] as Fragment)
        }

        fragmentTransaction.commit()
        bottomNavigation?.let {
            it.visibility = View.VISIBLE
            it.restoreTabs()
        }
    }

    /**
     * Reuses a TAB_FRAGMENT that the manager still holds. Otherwise it builds a
     * SlidingTabsColorsFragment with a boutiques tab and a products tab, both white, with the
     * boolean set only for products. The fragment is not added here; onNewIntent adds it.
     */
    fun createTabFragment() {
        currentFragment = supportFragmentManager.findFragmentByTag("TAB_FRAGMENT")
        if (currentFragment == null) {
            val tabList = ArrayList<SlidingTabsColorsFragment.PagerItem>()
            val boutiquesName = getString(R.string.deepLinkBoutiquesListing)
            val boutiquesTab = RecentlyFragment.RecentlyViewTab(boutiquesName, resources.getColor(R.color.white), false)
            tabList.add(boutiquesTab)
            val productsName = getString(R.string.deepLinkProductsListing)
            val productsTab = RecentlyFragment.RecentlyViewTab(productsName, resources.getColor(R.color.white), true)
            tabList.add(productsTab)
            currentFragment = SlidingTabsColorsFragment.newInstance(tabList, this)
        }
    }

    /**
     * Stores the data that onSaveInstanceState writes out for the moment tab.
     */
    fun setMomentResponse(momentResponse: MomentUserResponse?) {
        this.momentResponse = momentResponse
    }

    /**
     * Hides every visible tab fragment in one transaction. Any exception from a cast or the commit
     * is logged, and the tabs are left as they were.
     */
    fun hideVisibleFragments() {
        try {
            val fragmentManager = fragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()

            // Hide existing fragments
            for (i in 0 until fragments.size) {
                if ((fragments.get(i) as Fragment).isVisible) {
                    fragmentTransaction.hide(fragments.get(i) as Fragment)
                }
            }

            fragmentTransaction.commit()
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
    }
}
