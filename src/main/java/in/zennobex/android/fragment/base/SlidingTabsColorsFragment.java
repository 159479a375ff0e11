/*
 * Shows a list of tabs, each described by a PagerItem, as pages of a ViewPager. A SlidingTabLayout
 * strip above the pager colors its indicator per tab. newInstance puts the tabs and the custom tab
 * view ids into the arguments; onCreate reads them back from saved state or the arguments, and
 * onViewCreated wires up the pager, tab strip, optional toolbar and a page listener. The page
 * listener sends at most one analytics event per instance. It reaches HomePageActivity through a
 * static listener that newInstance, onCreate and onDetach share across all instances.
 */
package in.zennobex.android.fragment.base;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import in.zennobex.android.R;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.analytics.CommonPropertiesHelper;
import in.zennobex.android.components.layout.SlidingTabLayout;
import in.zennobex.android.fragment.RecentlyFragment;
import in.zennobex.android.interfaces.GridMarkerCallback;
import in.zennobex.android.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SlidingTabsColorsFragment extends BaseHiltFragment {

    /**
     * A tab's title and indicator color, together with the fragment the tab shows.
     */
    public static abstract class PagerItem implements Parcelable {

        private final CharSequence mTitle;
        private final int mIndicatorColor;

        public PagerItem(CharSequence title, int indicatorColor) {
            mTitle = title;
            mIndicatorColor = indicatorColor;
        }

        /**
         * Reads the title and then the color, the same order in which writeToParcel writes them.
         */
        public PagerItem(Parcel parcel) {
            this(parcel.readString(), parcel.readInt());
        }

        /**
         * The pager adapter calls this whenever it needs a new page for this tab.
         */
        public abstract RecentlyFragment createFragment();

        public final int getIndicatorColor() {
            return mIndicatorColor;
        }

        public final CharSequence getTitle() {
            return mTitle;
        }

        @Override
        public final int describeContents() {
            // Nothing written needs special handling such as file descriptors, so no content flags
            // are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // toString keeps only the plain text, so any styling in the title is lost on a round
            // trip; a null title throws here.
            dest.writeString(mTitle.toString());
            dest.writeInt(mIndicatorColor);
        }

    }

    /**
     * A 0 stored under either id key switches the custom tab view off in onViewCreated.
     */
    private static final String CUSTOM_TAB_TEXTVIEW_ID = "CUSTOM_TAB_TEXTVIEW_ID";
    private static final String CUSTOM_TAB_VIEW_LAYOUT_ID = "CUSTOM_TAB_VIEW_LAYOUT_ID";
    private static final String TABS_LIST_EXTRA = "TABS_LIST_EXTRA";
    public static final int DEFAULT_INDEX = 0;
    /**
     * Initial page when the view is built. newInstance resets it to 0, and because it is static it
     * is shared by every instance.
     */
    private static int POSITION = 0;
    private ArrayList<PagerItem> mTabs;
    private ViewPager mViewPager;
    private Toolbar mToolbar;
    private LinearLayout tabLayout;

    private SlidingTabLayout mSlidingTabLayout;

    private int customTabViewlayoutId;

    private int customTabViewTextViewId;

    /**
     * Static, so the listener from the latest newInstance call or attached host replaces any
     * earlier one for every instance.
     */
    private static GridMarkerCallback mSlidingTabsListener;

    /**
     * Per instance, and kept across configuration changes because the instance is retained. Once
     * true, no further page-view event is sent.
     */
    private boolean isEventSent;

    static {
        // Appcompat static setup
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Example: with two tabs, the arguments hold both PagerItems under TABS_LIST_EXTRA, plus
     * weight_tab_textview and textView3 as the custom tab view, so fragments made here get the
     * custom tab view.
     */
    public static SlidingTabsColorsFragment newInstance(ArrayList<PagerItem> tabs,
                                                        GridMarkerCallback mSlidingTabsListener) {
        POSITION = 0;
        SlidingTabsColorsFragment fragment = new SlidingTabsColorsFragment();

        Bundle args = new Bundle();
        args.putInt(CUSTOM_TAB_VIEW_LAYOUT_ID, R.layout.weight_tab_textview);
        args.putInt(CUSTOM_TAB_TEXTVIEW_ID, R.id.textView3);
        args.putParcelableArrayList(TABS_LIST_EXTRA, tabs);
        // Retaining keeps this instance, with mTabs and isEventSent, across configuration changes
        // instead of rebuilding it from the bundle.
        fragment.setRetainInstance(true);
        fragment.setArguments(args);
        // Stored statically rather than in the bundle; after process death onCreate takes it from
        // the host activity.
        SlidingTabsColorsFragment.mSlidingTabsListener = mSlidingTabsListener;
        return fragment;
    }

    @Override
    public void onDetach() {
        // Clears the listener only when it is this fragment's own activity, so a listener set for
        // another host stays in place. This runs before super.onDetach while getActivity still
        // returns the host.
        if (mSlidingTabsListener == getActivity()) {
            mSlidingTabsListener = null;
        }
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same keys as newInstance, so after recreation onCreate finds every value it
        // would have read from the arguments.
        outState.putParcelableArrayList(TABS_LIST_EXTRA, mTabs);
        outState.putInt(CUSTOM_TAB_VIEW_LAYOUT_ID, customTabViewlayoutId);
        outState.putInt(CUSTOM_TAB_TEXTVIEW_ID, customTabViewTextViewId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whenever the attached activity implements GridMarkerCallback, it replaces the listener
        // passed to newInstance.
        if (getActivity() instanceof GridMarkerCallback) {
            mSlidingTabsListener = (GridMarkerCallback) getActivity();
        }
        Bundle args;
        // The saved state holds the same keys as the arguments.
        if (savedInstanceState != null) {
            args = savedInstanceState;
        } else {
            args = getArguments();
        }
        // Needs either saved state or the arguments from newInstance; with neither, args is null
        // and this line throws. A missing id key reads as 0.
        mTabs = args.getParcelableArrayList(TABS_LIST_EXTRA);
        customTabViewlayoutId = args.getInt(CUSTOM_TAB_VIEW_LAYOUT_ID);
        customTabViewTextViewId = args.getInt(CUSTOM_TAB_TEXTVIEW_ID);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout containing the tab labels and ViewPager
        return inflater.inflate(R.layout.tab_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Get the ViewPager and set it's PagerAdapter so that it can display items
        mViewPager = view.findViewById(R.id.view_pager);
        // Uses the child fragment manager, so the tab pages are nested in this fragment and follow
        // its lifecycle.
        mViewPager.setAdapter(new TabsPagerAdapter(getChildFragmentManager()));

        mToolbar = view.findViewById(R.id.toolbar1);
        tabLayout = view.findViewById(R.id.tabLayout);


        // The toolbar is optional in the layout; when it is absent, the close icon, title and
        // close action are all skipped.
        if (mToolbar != null) {
            Resources resources = getResources();
            Drawable unwrappedDrawable = resources.getDrawable(R.drawable.ic_close);
            // mutate gives this drawable its own state, so the white tint does not spread to other
            // users of ic_close.
            Drawable wrapped = androidx.core.graphics.drawable.DrawableCompat.wrap(unwrappedDrawable.mutate());
            androidx.core.graphics.drawable.DrawableCompat.setTint(wrapped, resources.getColor(R.color.white));
            mToolbar.setNavigationIcon(wrapped);
            mToolbar.setTitle(AppUtils.getStyledText(getActivity().getResources().getColor(R.color.white), 20,
                    getActivity(), getString(R.string.recently_view)));
            // Closing needs the static listener to be a HomePageActivity; a different type fails
            // the cast and a null listener throws.
            mToolbar.setNavigationOnClickListener(v -> ((HomePageActivity) getSlidingTabsListener()).hideTabFragment());
        }
        // Give the SlidingTabLayout the ViewPager
        mSlidingTabLayout = view.findViewById(R.id.sliding_tabs);

        // Both ids must be non-zero; if either is 0, the tab strip keeps its default tab view.
        if (customTabViewlayoutId != 0 && customTabViewTextViewId != 0) {
            mSlidingTabLayout.setCustomTabView(customTabViewlayoutId, customTabViewTextViewId);
        }
        mSlidingTabLayout.setViewPager(mViewPager);

        // Set a TabColorizer that returns the indicator color of the tab at the position
        mSlidingTabLayout.setCustomTabColorizer(position -> getTabIndicatorColor(SlidingTabsColorsFragment.this, position));
        if (mViewPager != null) {
            mViewPager.setCurrentItem(POSITION);
        }

        // Added after setCurrentItem, so that call does not reach it. Example: the user swipes
        // from tab 0 to tab 1, recent_products_viewed is sent and the flag is set; swiping back to
        // 0 then sends nothing.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                if (!isEventSent(SlidingTabsColorsFragment.this)) {
                    // The cast and the getString calls below need the listener to be a
                    // HomePageActivity.
                    HomePageActivity activity = (HomePageActivity) SlidingTabsColorsFragment.getSlidingTabsListener();
                    if (position == 0) {
                        HashMap map = new HashMap<>();
                        map.put("from_screen", "Recently viewed");
                        map.put("from_section", activity.getString(R.string.segment_recent_collection));
                        if (!TextUtils.isEmpty(null)) {
                            map.put("from_location", "Tab");
                        }
                        if (!TextUtils.isEmpty(null)) {
                            map.put("sort_by", null);
                        }
                        // sortbar is added only for the collections page (HomePageActivity keeps no
                        // sort bar value, so it is null here like the other unset values).
                        if (!TextUtils.isEmpty(null)) {
                            map.put("sortbar", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            map.put("sortbar_group", null);
                        }
                        // Adds the first-screen common property only when AppUtils reports a first
                        // screen launch.
                        if (AppUtils.isFirstScreenLaunch()) {
                            CommonPropertiesHelper.getInstance().addCommonProperty("First screen");
                        }
                        AnalyticsHelper.getInstance().setCurrentScreen("Recent collections");
                        AnalyticsHelper.getInstance().trackEvent("recent_collections_viewed", map, true, true);
                    } else if (position == 1) {
                        HashMap map = new HashMap<>();
                        map.put("from_screen", "Recently viewed");
                        map.put("from_section", activity.getString(R.string.segment_recent_products));
                        if (!TextUtils.isEmpty(null)) {
                            map.put("from_location", "Tab");
                        }
                        if (AppUtils.isFirstScreenLaunch()) {
                            CommonPropertiesHelper.getInstance().addCommonProperty("First screen");
                        }
                        AnalyticsHelper.getInstance().setCurrentScreen("Recent products");
                        AnalyticsHelper.getInstance().trackEvent("recent_products_viewed", map, true, true);
                    }
                    // Runs for any position, so a selection other than 0 or 1 sends nothing but
                    // still stops all later events for this instance.
                    markEventSent(SlidingTabsColorsFragment.this);
                }
            }
        });

    }

    /**
     * Static helpers take the instance explicitly; the colorizer lambda and the page listener read
     * and set its fields through them. This one indexes mTabs directly, so the position must be a
     * valid tab index.
     */
    public static int getTabIndicatorColor(SlidingTabsColorsFragment fragment, int position) {
        return fragment.mTabs.get(position).getIndicatorColor();
    }

    public static boolean isEventSent(SlidingTabsColorsFragment fragment) {
        return fragment.isEventSent;
    }

    public static ArrayList getTabs(SlidingTabsColorsFragment fragment) {
        return fragment.mTabs;
    }

    /**
     * One-way switch: nothing in this class sets the flag back to false.
     */
    public static void markEventSent(SlidingTabsColorsFragment fragment) {
        fragment.isEventSent = true;
    }

    /**
     * Returns whichever listener was set last, by newInstance or by onCreate. It is null after its
     * own activity detaches.
     */
    public static GridMarkerCallback getSlidingTabsListener() {
        return mSlidingTabsListener;
    }

    /**
     * Adapter that supplies each PagerItem's fragment and title to the ViewPager.
     */
    public final class TabsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // Builds a new fragment on each call; FragmentPagerAdapter asks only when the manager
            // holds no fragment for that position yet.
            return mTabs.get(position).createFragment();
        }

        @Override
        public final int getCount() {
            // With no tabs list, the pager has zero pages instead of throwing.
            return mTabs != null ? mTabs.size() : 0;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // Gives the tab strip the label for this position, taken from the matching PagerItem.
            return mTabs.get(position).getTitle();
        }

    }

}
