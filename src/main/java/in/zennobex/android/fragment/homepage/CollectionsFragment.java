/*
 * Loads a server-defined page for a page name and shows it in a RecyclerView through
 * CollectionsAdapter. A sort bar's tiles and age groups decide the query params of the next load.
 * Every load goes through loadCollections, and its result comes back through
 * CollectionsLoadCallback to the static onCollectionsLoaded or onCollectionsError. Those methods,
 * like the other static entry points, check unbinder first, because it is non-null only while the
 * view exists. sortParams, selectedSortingTile and sortingTiles are the shared sort state. All
 * delayed UI work goes through one main-looper handler, which onDestroyView empties.
 */
package in.zennobex.android.fragment.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import in.zennobex.android.R;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.activity.parent.BottombarNavigationActivity;
import in.zennobex.android.adapter.homepage.AgeGroupAdapter;
import in.zennobex.android.adapter.homepage.CollectionsAdapter;
import in.zennobex.android.adapter.homepage.HomeEvent;
import in.zennobex.android.adapter.homepage.SortingTileAdapter;
import in.zennobex.android.api.response.HomePageResponse;
import in.zennobex.android.appupdate.AppUpdateHelper;
import in.zennobex.android.appupdate.AppUpdateStatus;
import in.zennobex.android.common.util.CommonPreferences;
import in.zennobex.android.common.util.ScreenIdGenerator;
import in.zennobex.android.components.CoachMarksView;
import in.zennobex.android.components.HomePageSortingView;
import in.zennobex.android.components.observers.EventHub;
import in.zennobex.android.components.observers.SortFilterChangedEvent;
import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.UnScrollRecyclerView;
import in.zennobex.android.core.util.CtrStore;
import in.zennobex.android.databinding.FragmentHomePageBinding;
import in.zennobex.android.db.AppRecordData;
import in.zennobex.android.doorways.domain.model.old.Action;
import in.zennobex.android.listener.VideoAutoplayScrollListener;
import in.zennobex.android.model.AgeGroup;
import in.zennobex.android.model.PageComponent;
import in.zennobex.android.model.SortingTile;
import in.zennobex.android.model.homepage.ComponentItem;
import in.zennobex.android.model.homepage.CtaButton;
import in.zennobex.android.util.CoachMarksUtil;
import in.zennobex.android.viewmodel.homepage.CollectionViewModel;
import in.zennobex.android.widget.ControllableAppBarLayout;
import in.zennobex.android.widget.homepage.videoplayer.ExoPlayerManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Home tab: the page of components (hero carousel, page carousels, custom tiles, collections,
 * product grids) that the server sends for the page name, with the sort bar and its age groups,
 * pull to refresh, the search coach mark and the in-app update row.
 */
public class CollectionsFragment extends CollectionsFragmentBase {

    /**
     * Argument key for the page name. HomeTab writes it from the tab title, and onCreate reads it,
     * keeping "Discover" when the key is absent.
     */
    private static final String PAGE_NAME = "PAGE_NAME";
    /**
     * Argument key under which HomeTab stores its page id.
     */
    private static final String PAGE_ID = "PAGE_ID";

    /**
     * Host of the categories coach mark timer.
     */
    public interface CoachMarkCallback {
    }

    /**
     * Bottom-bar tab for a page; the indicator color doubles as the page id (-1 for the home
     * page).
     */
    public static final class HomeTab extends HomePageActivity.PagerItem {
        private final int pageId;

        public HomeTab(CharSequence title, int pageId) {
            super(title, pageId);
            this.pageId = pageId;
        }

        /**
         * Each call builds a new fragment, and the tab title becomes the page name sent to the
         * server. For example, a tab titled "Toys" loads the page named "Toys". String.valueOf
         * turns a null title into the text "null".
         */
        public Fragment createFragment() {
            CollectionsFragment fragment = new CollectionsFragment();
            Bundle bundle = new Bundle();
            bundle.putString(PAGE_NAME, String.valueOf(getTitle()));
            bundle.putInt(PAGE_ID, pageId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    // Bound by CollectionsFragment_ViewBinding.
    public CoordinatorLayout homePageContainerCoordinatorLayout;
    /**
     * These views can be used only while unbinder is non-null, which is why every callback below
     * checks it first.
     */
    public ControllableAppBarLayout mControllableAppBarLayout;
    public CollapsingToolbarLayout mCollapsingToolbarLayout;
    public LinearLayout mHomePageToolbarContentLayout;
    public CustomTextView mHomePageTitleTextView;
    public LinearLayout mSortListContainerLayout;
    public View mHomePageNavigationDividerView;
    public SwipeRefreshLayout mRefreshLayout;
    public UnScrollRecyclerView mHomePageListRecyclerView;
    public HomePageSortingView mHomePageSortingView;
    public DotLoader homePageDotLoader;
    public CoachMarksView coachMarksLayout;
    public RecyclerView ageGroupSelectorListView;
    public LinearLayout noResultsFoundLayout;
    public CustomTextView refreshButton;
    public CustomTextView noResultTextview;
    public RelativeLayout titleLayout;

    /**
     * Inflated in onCreateView; its root is the view the fields above are bound against.
     */
    public FragmentHomePageBinding homePageBinding;
    /**
     * Assigned from viewModelLazy in onCreate and null before then.
     */
    public CollectionViewModel viewModel;

    /**
     * Overwritten in onCreate from the PAGE_NAME argument. It is the name sent with every load and
     * handed to the adapter.
     */
    public String pageName = "Discover";
    /**
     * Given to the adapter as the screen its items come from; nothing in this class changes it.
     */
    public String screenName = "Discover";
    public String defaultSource = "Discover";
    /**
     * Set while the hero carousel still has to run its launch animation, which waits for the
     * discovery view to close.
     */
    public boolean animateCarouselRequiredOnLaunch = true;

    /**
     * Creates the view model on its first getValue, which onCreate makes.
     */
    private final Lazy<CollectionViewModel> viewModelLazy;
    private Unbinder unbinder;
    private CollectionsAdapter collectionsAdapter;
    private SortingTileAdapter sortingTileAdapter;
    private AgeGroupAdapter ageGroupAdapter;
    private VideoAutoplayScrollListener videoScrollListener;
    private AppUpdateHelper appUpdateHelper;
    /**
     * Main-looper handler for every posted and delayed task here. onDestroyView drops all of them,
     * so none runs after the view is gone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Query params of the current sort, copied into each request; empty means the page's default
     * order. collapseForSortSelection, applyAllSortSelection and refreshAfterLogout each replace
     * the map rather than mutate it.
     */
    private HashMap<String, Object> sortParams = new HashMap<>();
    /**
     * The tile the user picked, or else the one the server marked after an unsorted load. It is
     * null when neither exists.
     */
    private SortingTile selectedSortingTile;
    /**
     * Tiles of the last response. When this is null or empty, the sort bar has no sort information
     * and performInitialSort and runCoachMarkSort return early.
     */
    private List<SortingTile> sortingTiles;
    /**
     * Regenerated for each view in onViewCreated and handed to both CtrStore and the adapter.
     */
    private String screenId = "";
    /**
     * True from a request until its callback runs; openSortView ignores taps meanwhile.
     */
    private boolean loading;

    public CollectionsFragment() {
        // Same as `by viewModels()`: the fragment is its own store owner and the Hilt factory of
        // the base class creates the view model.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new CollectionsFragmentStoreOwnerProvider(new CollectionsFragmentFragmentProvider(this)));
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(CollectionViewModel.class),
                new CollectionsFragmentViewModelStoreProvider(owner),
                new CollectionsFragmentCreationExtrasProvider(null, owner),
                new CollectionsFragmentViewModelFactoryProvider(this, owner));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolving the view model here, before onViewCreated, lets the adapter built there read
        // its tracking manager.
        viewModel = viewModelLazy.getValue();
        if (getArguments() != null) {
            pageName = getArguments().getString(PAGE_NAME, pageName);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the Fragment framework adds the returned
        // root itself.
        homePageBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, container, false,
                DataBindingUtil.getDefaultComponent());
        // Binds the view fields against the inflated root. The returned Unbinder also serves as
        // the view-alive flag checked throughout.
        unbinder = ButterKnife.bind(this, homePageBinding.getRoot());
        return homePageBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new id for each view, so a recreated view starts with its own CtrStore flag.
        screenId = ScreenIdGenerator.generateUuid();
        CtrStore.setFlagFalse(screenId);

        collectionsAdapter = new CollectionsAdapter(new WeakReference<>(getContext()), screenId,
                viewModel.getHomeTrackAnalyticManager());
        collectionsAdapter.setFromHomePage(true);
        collectionsAdapter.setFromScreen(screenName);
        collectionsAdapter.setFromPage(pageName);
        collectionsAdapter.setAdapterListener(new CollectionsCallbacks(this));

        mHomePageListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mHomePageListRecyclerView.setAdapter(collectionsAdapter);
        // postVideoScrollCheck reuses this listener to start videos already on screen without any
        // scroll.
        videoScrollListener = new VideoAutoplayScrollListener(collectionsAdapter, null);
        mHomePageListRecyclerView.addOnScrollListener(videoScrollListener);

        // Pull to refresh and the empty-state button both go through refreshCollections.
        mRefreshLayout.setOnRefreshListener(this::refreshCollections);
        refreshButton.setOnClickListener(v -> refreshCollections());

        // The bar starts without sort information and collapsed; updateSortView fills it once a
        // response arrives.
        mHomePageSortingView.setHasSortInformation(false);
        mHomePageSortingView.setCollapsed(true);
        sortingTileAdapter = new SortingTileAdapter(requireContext(), this::onSortingTileClicked);
        // Each inner view is looked up by id and null-checked, so a layout without it simply gets
        // no list or listener.
        RecyclerView sortList = mHomePageSortingView.findViewById(R.id.sortList2);
        if (sortList != null) {
            sortList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            sortList.setAdapter(sortingTileAdapter);
        }
        ageGroupAdapter = new AgeGroupAdapter(requireContext(), this::onAgeGroupClicked);
        ageGroupSelectorListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ageGroupSelectorListView.setAdapter(ageGroupAdapter);
        View sortViewContainer = mHomePageSortingView.findViewById(R.id.sortViewContainer);
        if (sortViewContainer != null) {
            sortViewContainer.setOnClickListener(v -> openSortView(this, v));
        }
        View closeSortView = mHomePageSortingView.findViewById(R.id.closeSortView);
        if (closeSortView != null) {
            closeSortView.setOnClickListener(v -> resetSortView(this));
        }

        // Sort changes made elsewhere (the listing's sort sheet) reach the page here.
        EventHub.INSTANCE.getEventBus().observeLifecycle(this, java.util.Collections.singletonList(SortFilterChangedEvent.class),
                new CollectionsFragmentObserverBridge(this));

        // appUpdateHelper stays null unless the feature flag is on and the activity is not
        // finishing.
        if (CommonPreferences.isFeatureFlagInAppUpdate() && !requireActivity().isFinishing()) {
            appUpdateHelper = new AppUpdateHelper(requireActivity());
            // The observer is tied to the view lifecycle, so handleAppUpdateStatus stops receiving
            // updates once the view is destroyed.
            appUpdateHelper.getAppUpdateStatusObservable().observe(getViewLifecycleOwner(),
                    new CollectionsFragmentLiveDataObserver((Function1) new CollectionsFragmentAppUpdateCallback(this)));
            appUpdateHelper.fetchAppUpdateStatus();
        }

        // The first load replaces whatever is shown, marks no sort as applied and shows the dot
        // loader.
        loadCollections(true, false, true);
    }

    @Override
    public void onDestroyView() {
        // Drops every pending post, including the delayed coach-mark tasks and the sort runnables,
        // before the views go away.
        handler.removeCallbacksAndMessages(null);
        if (collectionsAdapter != null) {
            collectionsAdapter.release();
        }
        sortingTileAdapter.clearListener();
        ageGroupAdapter.clearClickListener();
        super.onDestroyView();
        // Nulling unbinder marks the view as gone for every later callback that checks it.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Requests the first page. replaceItems drops what is shown; sortApplied marks a request made
     * for a new sort; showLoader shows the dot loader instead of the list until the answer is in.
     */
    private void loadCollections(boolean replaceItems, boolean sortApplied, boolean showLoader) {
        // Set before the request, so sort taps are refused until a callback clears it.
        loading = true;
        noResultsFoundLayout.setVisibility(View.GONE);
        if (showLoader) {
            homePageDotLoader.setVisibility(View.VISIBLE);
        }
        // The page number here is always 1. A copy of sortParams is sent, so a later sort change
        // cannot alter a request already in flight.
        viewModel.getCollections(pageName, 1, new HashMap<>(sortParams), null,
                new CollectionsLoadCallback(this, replaceItems, sortApplied, showLoader));
    }

    /**
     * Result of a page request (CollectionsLoadCallback).
     */
    public static void onCollectionsLoaded(CollectionsFragment fragment, HomePageResponse response,
                                           boolean replaceItems, boolean sortApplied, boolean showLoader) {
        // Cleared even when the view is gone, so a later view of this fragment is not blocked by a
        // stale request.
        fragment.loading = false;
        if (fragment.unbinder == null) {
            return;
        }
        fragment.mRefreshLayout.setRefreshing(false);
        // A null response and a response without components both count as empty and lead to the
        // no-results view.
        List<PageComponent> components = response != null && response.pageComponents != null
                ? response.pageComponents : new ArrayList<>();
        if (components.isEmpty()) {
            showNoResults(fragment, response != null ? response.message : null);
            return;
        }
        // The response is non-null here, because an empty component list has already returned
        // above.
        if (!TextUtils.isEmpty(response.pageName)) {
            fragment.mHomePageTitleTextView.setText(response.pageName);
        }
        fragment.collectionsAdapter.setRecommendationDetails(response.rfycDetails);
        fragment.collectionsAdapter.setTotalCount(response.totalCollections);
        // replaceItems also clears the adapter's recommendation and timer state along with the old
        // list; otherwise the new components are appended.
        if (replaceItems) {
            fragment.collectionsAdapter.clearRfycState();
            fragment.collectionsAdapter.resetTimerStoreId();
            fragment.collectionsAdapter.setItems(components);
        } else {
            fragment.collectionsAdapter.addItems(components);
        }
        fragment.collectionsAdapter.notifyDataSetChanged();
        // The analytics manager receives the adapter's whole list, including any appended
        // components.
        fragment.viewModel.getHomeTrackAnalyticManager().setPageComponents(fragment.collectionsAdapter.items);
        fragment.updateSortView(response, sortApplied);
        fragment.handler.post(() -> showResults(fragment));
        if (sortApplied) {
            // The handler runs posts in order, so after a sort-driven load this task runs after
            // showResults.
            fragment.handler.post(new CollectionsRunnable(fragment, 1));
        }
    }

    public static void onCollectionsError(CollectionsFragment fragment, int errorCode, String errorMessage) {
        fragment.loading = false;
        if (fragment.unbinder == null) {
            return;
        }
        fragment.mRefreshLayout.setRefreshing(false);
        // A failed refresh keeps the page already shown.
        if (fragment.collectionsAdapter.getItemCount() == 0
                || fragment.mHomePageListRecyclerView.getVisibility() != View.VISIBLE) {
            showNoResults(fragment, errorMessage);
        } else {
            fragment.homePageDotLoader.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty message leaves the text the view already had.
     */
    private static void showNoResults(CollectionsFragment fragment, String message) {
        fragment.homePageDotLoader.setVisibility(View.GONE);
        fragment.mHomePageListRecyclerView.setVisibility(View.GONE);
        fragment.noResultsFoundLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(message)) {
            fragment.noResultTextview.setText(message);
        }
    }

    /**
     * Shows the list once its items are laid out.
     */
    public static void showResults(CollectionsFragment fragment) {
        if (fragment.unbinder == null) {
            return;
        }
        fragment.homePageDotLoader.setVisibility(View.GONE);
        fragment.noResultsFoundLayout.setVisibility(View.GONE);
        fragment.mHomePageListRecyclerView.setVisibility(View.VISIBLE);
        fragment.postVideoScrollCheck();
    }

    /**
     * The sort bar shows the page's sorting tiles, with the selected one (or the first) in its
     * collapsed form.
     */
    private void updateSortView(HomePageResponse response, boolean sortApplied) {
        // Each response replaces the tiles, so a page without pageSort drops the previous tiles.
        sortingTiles = response.pageSort != null ? response.pageSort.sortingTiles : null;
        boolean hasSort = sortingTiles != null && !sortingTiles.isEmpty();
        mHomePageSortingView.setHasSortInformation(hasSort);
        if (hasSort) {
            sortingTileAdapter.setItems(sortingTiles);
            sortingTileAdapter.notifyDataSetChanged();
            // A sort-driven load keeps the user's tile. Otherwise the server-marked tile is taken,
            // and if several are marked the last wins: with A, B (marked) and C (marked), C is
            // taken.
            if (!sortApplied) {
                selectedSortingTile = null;
                for (SortingTile tile : sortingTiles) {
                    if (tile.isSelected) {
                        selectedSortingTile = tile;
                    }
                }
                handler.post(new CollectionsOtherRunnable(this, 0));
            }
        }
        // The bar is collapsed and shown after every successful load, with or without tiles.
        mHomePageSortingView.setCollapsed(true);
        mHomePageSortingView.show();
    }

    /**
     * Shows the selected sort (or the first tile) in the collapsed bar without reloading.
     */
    public static void performInitialSort(CollectionsFragment fragment) {
        if (fragment.unbinder == null || fragment.sortingTiles == null || fragment.sortingTiles.isEmpty()) {
            return;
        }
        // Falls back to the first tile when none is selected, for example when the server marked
        // none.
        SortingTile tile = fragment.selectedSortingTile != null ? fragment.selectedSortingTile : fragment.sortingTiles.get(0);
        HomePageSortingView.getSelectedSortNameTextView(fragment.mHomePageSortingView).setText(tile.name);
    }

    private void onSortingTileClicked(SortingTile sortingTile, View imageView) {
        // Whether the tile has age groups is passed to the collapse animation, and it later
        // decides whether the page reloads at once.
        boolean showAgeGroup = sortingTile.ageGroups != null && !sortingTile.ageGroups.isEmpty();
        mHomePageSortingView.collapseSortIcons(imageView, false, showAgeGroup,
                () -> onSortTileSelected(this, sortingTile));
    }

    /**
     * A sorting tile was picked and the sort icons have collapsed: its age groups are offered, or
     * the page is loaded with its query params.
     */
    public static void onSortTileSelected(CollectionsFragment fragment, SortingTile sortingTile) {
        if (fragment.unbinder == null) {
            return;
        }
        if (fragment.sortingTiles != null) {
            for (SortingTile tile : fragment.sortingTiles) {
                // Only the tapped tile stays selected, compared by identity, so equal-looking
                // tiles are not both marked.
                tile.isSelected = tile == sortingTile;
            }
        }
        fragment.selectedSortingTile = sortingTile;
        HomePageSortingView.getSelectedSortNameTextView(fragment.mHomePageSortingView).setText(sortingTile.name);
        // A tile with age groups returns here without loading; the load waits for an age-group
        // choice.
        if (sortingTile.ageGroups != null && !sortingTile.ageGroups.isEmpty()) {
            fragment.ageGroupAdapter.setItems(sortingTile.ageGroups);
            fragment.ageGroupAdapter.notifyDataSetChanged();
            fragment.mHomePageSortingView.setShowingAgeGroup(true);
            return;
        }
        collapseForSortSelection(fragment);
    }

    private void onAgeGroupClicked(AgeGroup ageGroup, View imageView) {
        // The selection is marked in the tile's own list, which getSelectedAgeGroup reads in
        // collapseForSortSelection.
        if (selectedSortingTile != null && selectedSortingTile.ageGroups != null) {
            for (AgeGroup group : selectedSortingTile.ageGroups) {
                group.isSelected = group == ageGroup;
            }
        }
        mHomePageSortingView.collapseFromView(imageView, new CollectionsListener(this, 1));
    }

    /**
     * The age group list has closed: the page is loaded with the tile and age group params.
     */
    public static void onAgeGroupAnimationEnd(CollectionsFragment fragment) {
        if (fragment.unbinder == null) {
            return;
        }
        fragment.mHomePageSortingView.setShowingAgeGroup(false);
        collapseForSortSelection(fragment);
    }

    /**
     * Applies the selected tile (and its selected age group) as the sort and reloads the page.
     */
    public static void collapseForSortSelection(CollectionsFragment fragment) {
        SortingTile tile = fragment.selectedSortingTile;
        // Nothing is loaded when no tile has been chosen.
        if (tile == null) {
            return;
        }
        // Tile params go in first and age-group params after, so a key present in both takes the
        // age group's value. For example, tile {sort: new} with age group {sort: popular, age:
        // 2-4} gives {sort: popular, age: 2-4}.
        HashMap<String, Object> params = new HashMap<>();
        if (tile.queryParams != null) {
            params.putAll(tile.queryParams);
        }
        AgeGroup ageGroup = tile.getSelectedAgeGroup();
        if (ageGroup != null && ageGroup.queryParams != null) {
            params.putAll(ageGroup.queryParams);
        }
        fragment.sortParams = params;
        // The adapter reports the sort with the clicks it tracks.
        fragment.collectionsAdapter.setSortBy(tile.name);
        // The adapter gets its own copy, so later changes to sortParams do not reach it.
        fragment.collectionsAdapter.setSortingData(new java.util.LinkedHashMap<>(params));
        fragment.mHomePageSortingView.setCollapsed(true);
        fragment.loadCollections(true, true, true);
    }

    /**
     * A tap on the collapsed bar opens the sort icons; the app bar is expanded first so the bar is
     * in view.
     */
    public static void openSortView(CollectionsFragment fragment, View view) {
        // Taps during a load are ignored, so the sort icons cannot open over a page that is about
        // to change.
        if (fragment.unbinder == null || fragment.loading) {
            return;
        }
        fragment.mControllableAppBarLayout.setExpanded(true, true, true);
        // The icons open only from the collapsed state; a tap while they are already expanded
        // changes nothing.
        if (fragment.mHomePageSortingView.isCollapsed()) {
            fragment.mHomePageSortingView.expandToSortIcons(true);
        }
    }

    /**
     * Closes the sort icons or age groups without changing the sort.
     */
    public static void resetSortView(CollectionsFragment fragment) {
        if (fragment.unbinder == null) {
            return;
        }
        fragment.mHomePageSortingView.setShowingAgeGroup(false);
        fragment.mHomePageSortingView.setCollapsed(true);
    }

    /**
     * Delegates to resetSortView, so it also hides any age groups that are showing.
     */
    public static void collapseAgeGroupView(CollectionsFragment fragment) {
        resetSortView(fragment);
    }

    /**
     * A sort picked on another screen (SortFilterChangedEvent) replaces the page's sort.
     */
    public void applyAllSortSelection(Map<String, String> sortParams) {
        // Copied into a new map, so later changes to the caller's map do not reach requests. With
        // no view, the params wait for the next load.
        this.sortParams = new HashMap<>(sortParams);
        if (unbinder != null) {
            loadCollections(true, true, true);
        }
    }

    /**
     * The sort bar is brought back into view.
     */
    public void showControls() {
        if (unbinder != null) {
            mHomePageSortingView.show();
        }
    }

    public static void onAdapterEvent(CollectionsFragment fragment, HomeEvent event) {
        if (event instanceof HomeEvent.TabItemClicked) {
            int position = ((HomeEvent.TabItemClicked) event).getPosition();
            // The event's position indexes the adapter's list directly.
            PageComponent component = fragment.collectionsAdapter.items.get(position);
            component.selectTab(((HomeEvent.TabItemClicked) event).getTabItem());
            fragment.collectionsAdapter.notifyItemChanged(position);
        } else if (event instanceof HomeEvent.OnButtonClick) {
            CtaButton ctaButton = ((HomeEvent.OnButtonClick) event).getCtaButton();
            // Button taps open through the adapter together with the button's id and tracking
            // data.
            fragment.collectionsAdapter.openDeepLink(fragment.getContext(), ctaButton.getId(), ctaButton.getActionUri(),
                    ctaButton.getActionType(), ctaButton.getTracking(), ((HomeEvent.OnButtonClick) event).getData());
        } else if (event instanceof HomeEvent.OnCTAClick) {
            Action action = ((HomeEvent.OnCTAClick) event).getCtaButton().getAction();
            // A CTA without an action does nothing.
            if (action != null) {
                fragment.collectionsAdapter.openDeepLink(fragment.getContext(), null, action.getUri(), action.getType(),
                        ((HomeEvent.OnCTAClick) event).getCtaButton().getTracking(), null);
            }
        } else if (event instanceof HomeEvent.OnProductClicked) {
            ComponentItem item = ((HomeEvent.OnProductClicked) event).getItem();
            // A product tap with no item or no action is dropped. Otherwise the action's value
            // goes where the other paths pass tracking data.
            if (item != null && item.getAction() != null) {
                fragment.collectionsAdapter.openDeepLink(fragment.getContext(), item.getId(), item.getAction().getUri(),
                        item.getAction().getType(), item.getAction().getValue(), null);
            }
        } else if (event instanceof HomeEvent.MomentsClicked) {
            Activity activity = fragment.getActivity();
            // Moments switch tabs only when the host is a BottombarNavigationActivity.
            if (activity instanceof BottombarNavigationActivity) {
                ((BottombarNavigationActivity) activity).selectTabWithSegment(
                        ((HomeEvent.MomentsClicked) event).getSegmentDataModel(), ((HomeEvent.MomentsClicked) event).getPosition());
            }
        } else if (event instanceof HomeEvent.OnItemUpdate) {
            fragment.collectionsAdapter.notifyItemChanged(((HomeEvent.OnItemUpdate) event).getPosition());
        }
    }

    /**
     * Reloads the page from the server, as pull to refresh does.
     */
    public void refreshCollections() {
        if (unbinder == null) {
            return;
        }
        collectionsAdapter.forceRemoteRefresh();
        mRefreshLayout.setRefreshing(true);
        // The dot loader shows only when the list is empty; otherwise the refresh spinner is the
        // only indicator. For example, 0 rows show the dots and 8 rows do not.
        loadCollections(true, false, collectionsAdapter.getItemCount() == 0);
    }

    /**
     * After a logout the page is loaded again from the start, without the sort of the old session.
     */
    public void refreshAfterLogout() {
        // Cleared even without a view, so the next view's first load also starts unsorted.
        sortParams = new HashMap<>();
        selectedSortingTile = null;
        if (unbinder != null) {
            // The scroll comes first, so the reloaded page appears from its top.
            scrollToTop();
            refreshCollections();
        }
    }

    /**
     * Reselecting the home tab scrolls the page back to the top.
     */
    public void scrollToTop() {
        if (unbinder == null) {
            return;
        }
        mControllableAppBarLayout.setExpanded(true, true, true);
        mHomePageListRecyclerView.smoothScrollToPosition(0);
        handler.post(new CollectionsAltRunnable(this, 0));
    }

    /**
     * Jumps to the first row without animation, unlike the instance scrollToTop.
     */
    public static void scrollToTop(CollectionsFragment fragment) {
        if (fragment.unbinder != null) {
            fragment.mHomePageListRecyclerView.scrollToPosition(0);
        }
    }

    public static void scrollToStart(CollectionsFragment fragment) {
        if (fragment.unbinder != null) {
            fragment.mHomePageListRecyclerView.scrollToPosition(0);
            fragment.mControllableAppBarLayout.setExpanded(true, false, true);
        }
    }

    public void postVideoScrollCheck() {
        if (unbinder != null) {
            // Posted to the RecyclerView, so it runs after the pending layout, when the visible
            // rows are known.
            mHomePageListRecyclerView.post(() -> videoScrollListener.autoplayVisibleVideos(mHomePageListRecyclerView));
        }
    }

    public void releaseVideoPlayer() {
        // Acts on the shared ExoPlayerManager instance rather than on anything this fragment owns.
        ExoPlayerManager.INSTANCE.release();
    }

    /**
     * The hero carousel is bound again so it starts its launch animation.
     */
    public void refreshCarousel() {
        if (collectionsAdapter == null || collectionsAdapter.items == null) {
            return;
        }
        // Every hero component is rebound, so a page with two heroes refreshes both.
        for (int i = 0; i < collectionsAdapter.items.size(); i++) {
            PageComponent component = collectionsAdapter.items.get(i);
            if (component != null && PageComponent.TYPE_HERO.equals(component.type)) {
                collectionsAdapter.notifyItemChanged(i);
            }
        }
    }

    public void markCarouselAnimated() {
        // Once cleared, nothing in this class sets it back to true.
        animateCarouselRequiredOnLaunch = false;
    }

    /**
     * The search coach mark is shown once; it is dismissed after a few seconds, and the sort icons
     * are then shown once as the sort coach mark.
     */
    public void showCoachMarks(Activity activity) {
        if (unbinder == null || activity == null || activity.isFinishing()) {
            return;
        }
        // Skipped once the coachmark_expanded preference is true.
        if (!AppRecordData.getPreferences().getBoolean("coachmark_expanded", false)) {
            // The two tasks run 1000 ms and 5000 ms after this call; onDestroyView removes both if
            // the view goes first.
            handler.postDelayed(new CollectionsOtherRunnable(this, 1), 1000);
            handler.postDelayed(new CollectionsAltRunnable(this, 1), 5000);
        }
    }

    public static void runCoachMarkSearch(CollectionsFragment fragment) {
        if (fragment.unbinder == null) {
            return;
        }
        fragment.coachMarksLayout.setCoachMarkText();
        fragment.coachMarksLayout.show(fragment.homePageContainerCoordinatorLayout);
        CoachMarksUtil.saveExpandedCoachMark();
    }

    public static void dismissCoachMark(CollectionsFragment fragment) {
        if (fragment.unbinder == null) {
            return;
        }
        fragment.coachMarksLayout.hide();
        // The sort coach mark follows only while coachmark_collapsed is still false.
        if (!AppRecordData.getPreferences().getBoolean("coachmark_collapsed", false)) {
            fragment.handler.post(new CollectionsRunnable(fragment, 0));
        }
    }

    public static void runCoachMarkSort(CollectionsFragment fragment) {
        // With no sort tiles there is nothing to expand, and the sort coach mark is not recorded
        // as shown either.
        if (fragment.unbinder == null || fragment.sortingTiles == null || fragment.sortingTiles.isEmpty()) {
            return;
        }
        CoachMarksUtil.saveCollapsedCoachMark();
        fragment.mHomePageSortingView.expandToSortIcons(true);
    }

    /**
     * A pending in-app update is shown as the first row of the page; a failed install removes it.
     */
    public void handleAppUpdateStatus(AppUpdateStatus appUpdateStatus) {
        // Without a pending update nothing changes, not even an existing update row.
        if (collectionsAdapter == null || collectionsAdapter.items == null || !appUpdateStatus.hasPendingUpdate()) {
            return;
        }
        List items = collectionsAdapter.items;
        // An update row is recognised only at position 0.
        boolean hasRow = !items.isEmpty() && items.get(0) != null
                && PageComponent.TYPE_IN_APP_UPDATE.equals(((PageComponent) items.get(0)).type);
        if (appUpdateStatus.isInstallFailed()) {
            if (hasRow) {
                collectionsAdapter.removeItem(0);
            }
            return;
        }
        // An existing row is updated in place; otherwise a new row is inserted above the first
        // component.
        if (hasRow) {
            ((PageComponent) items.get(0)).appUpdateStatus = appUpdateStatus;
            collectionsAdapter.notifyItemChanged(0);
        } else {
            PageComponent row = new PageComponent();
            row.type = PageComponent.TYPE_IN_APP_UPDATE;
            row.appUpdateStatus = appUpdateStatus;
            // The row is added straight to the adapter's list and then announced with
            // notifyItemInserted.
            items.add(0, row);
            collectionsAdapter.notifyItemInserted(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2059: back from a screen that changed what the page shows (login, wishlist).
        if (requestCode == 2059 && resultCode == Activity.RESULT_OK) {
            refreshCollections();
        }
    }
}
