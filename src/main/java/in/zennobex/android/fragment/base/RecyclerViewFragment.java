/*
 * Base fragment for screens that show a vertical list inside a pull-to-refresh container.
 * onCreateView inflates the layout, keeps the list, refresh layout and frame container in public
 * fields, attaches listeners and decides whether pull-to-refresh is on. onViewCreated then gives
 * the stored list a vertical LinearLayoutManager, an action-bar-high top padding and a scroll
 * listener. The host activity must be a BottombarNavigationActivity, because its viewPager is read
 * through a cast.
 */
package in.zennobex.android.fragment.base;

import observers.GlobalLayoutListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import handlers.RefreshListener;

import in.zennobex.android.R;
import in.zennobex.android.R.ViewIds;
import in.zennobex.android.activity.SearchResultsShowingBoutiquesActivity;
import in.zennobex.android.activity.parent.BottombarNavigationActivity;
import in.zennobex.android.components.view.UnScrollRecyclerView;
import in.zennobex.android.listener.HidingViewScrollListener;
import in.zennobex.android.util.Util;

public abstract class RecyclerViewFragment extends Fragment {
    /**
     * The only pager page on which pull-to-refresh can be enabled; on every other page it is
     * turned off.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreateView and configured in onViewCreated, which the fragment lifecycle runs
     * afterwards.
     */
    public UnScrollRecyclerView recyclerView;
    public FrameLayout fragmentContainer;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);

        recyclerView = view.findViewById(ViewIds.recyclerView);
        LinearLayout spinner = view.findViewById(ViewIds.progressSpinner);

        TextView refreshText =  view.findViewById(ViewIds.refreshText);
        LinearLayout failureMessageLayout =  view.findViewById(ViewIds.failureMessageLayout);
        swipeRefreshLayout =  view.findViewById(ViewIds.swipeContainer);


        fragmentContainer =  view.findViewById(ViewIds.fragment_container);
        String searchText = Util.pendingSearchText;
        fragmentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, 2));

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // endTarget is in pixels; the refresh indicator slides from the top edge (0) down to that
        // offset, with no scaling (false).
        int endTarget = Util.getActionBarSize(getContext());
        swipeRefreshLayout.setProgressViewOffset(false, 0, endTarget);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this, 19));

        // The cast throws ClassCastException for any other host type. Example: pager at item 1
        // disables refresh, and at item 0 the result depends on the activity check below.
        if (((BottombarNavigationActivity) getActivity()).viewPager.getCurrentItem() != DEFAULT_INDEX) {
            swipeRefreshLayout.setEnabled(false);
        } else {
           // Even on the default page the search-results activity gets no pull-to-refresh; any
           // other host at page 0 has it enabled.
           if (getActivity() instanceof SearchResultsShowingBoutiquesActivity){
               swipeRefreshLayout.setEnabled(false);
           } else swipeRefreshLayout.setEnabled(true);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Only the top padding changes, so list content starts one action-bar height down while
        // left, right and bottom keep their layout values.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), Util.getActionBarSize(getActivity()), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());

        recyclerView.setOnScrollListener(new HidingViewScrollListener() {
            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }
        });
    }
}
