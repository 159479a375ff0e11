/*
 * Shows a paged boutique listing in a RecyclerView built in code. onCreate reads the title and
 * request parameters from the intent, picks the listing format, wires the CollectionsAdapter and a
 * scroll listener, and requests the first page. The scroll listener reports scroll depth and, at
 * the list end, asks loadBoutiques for the next page. loadBoutiques and its callback share the
 * loading flag, pageNo and totalCount, and these decide whether another request may start.
 */
package in.zennobex.android.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.adapter.homepage.CollectionsAdapter;
import in.zennobex.android.adapter.homepage.HomeEvent;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.analytics.HomeTrackAnalytics;
import in.zennobex.android.api.factory.HomePageApiFactory;
import in.zennobex.android.api.response.BoutiquesListingResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.listener.HomepageItemListener;
import in.zennobex.android.model.PageComponent;
import in.zennobex.android.model.homepage.CtaButton;
import in.zennobex.android.util.DeepLinkHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * List of boutiques: a special page ("pageName"), a custom boutique tile ("Hs_SubUrl"), upcoming
 * ("IS_UPCOMING_BOUTIQUES") or ending-soon ("IS_ENDING_SOON_BOUTIQUES") boutiques. The request
 * parameters come in "INTENT_EXTRA_PARAM" and the title in "INTENT_EXTRA_TITLE"; the list is
 * loaded page by page through HomePageApiFactory.getBoutiques and shown with the homepage
 * CollectionsAdapter.
 */
public class SearchResultsShowingBoutiquesActivity extends BoutiquesBaseActivity implements HomepageItemListener {

    /**
     * Default page size, used only when the intent parameters carry no pageSize of their own.
     */
    private static final int PAGE_SIZE = 20;

    private RecyclerView recyclerView;
    private CollectionsAdapter collectionsAdapter;
    private final List<PageComponent> boutiques = new ArrayList<>();
    private final HashMap<String, Object> requestParams = new HashMap<>();
    private int boutiquesFormat;
    private int pageNo = 1;
    /**
     * Total reported by the server. It stays 0 until the first answer, and while it is 0 the
     * end-of-list guard in loadBoutiques does not apply.
     */
    private int totalCount;
    private int maxScrolledPosition;
    private boolean loading;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);

        title = getIntent().getStringExtra("INTENT_EXTRA_TITLE");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        Object params = getIntent().getSerializableExtra("INTENT_EXTRA_PARAM");
        // Any extra other than a Map leaves requestParams empty, and the listing is then requested
        // with the paging parameters only.
        if (params instanceof Map) {
            requestParams.putAll((Map<String, Object>) params);
        }
        // The checks run in order, so when both flags are set the upcoming list wins, and either
        // flag wins over a Hs_SubUrl parameter; with none of them the boutique store format is
        // used.
        if (getIntent().getBooleanExtra("IS_UPCOMING_BOUTIQUES", false)) {
            boutiquesFormat = HomePageApiFactory.API_UPCOMING_BOUTIQUES;
        } else if (getIntent().getBooleanExtra("IS_ENDING_SOON_BOUTIQUES", false)) {
            boutiquesFormat = HomePageApiFactory.API_ENDING_SOON;
        } else if (requestParams.containsKey("Hs_SubUrl")) {
            boutiquesFormat = HomePageApiFactory.API_CUSTOM_BOUTIQUE;
        } else {
            boutiquesFormat = HomePageApiFactory.API_BOUTQUE_STORE;
        }
        // The tracking screen name is the intent title; a name that arrives later from the server
        // changes neither this nor the adapter's from-screen.
        setFromScreen(title);

        collectionsAdapter = new CollectionsAdapter(new WeakReference<>(this), "BL" + System.currentTimeMillis(), new HomeTrackAnalytics());
        collectionsAdapter.setAdapterListener(this);
        collectionsAdapter.setFromScreen(title);
        collectionsAdapter.setFromHomePage(false);
        collectionsAdapter.setItems(boutiques);
        recyclerView.setAdapter(collectionsAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                trackRecyclerScroll(SearchResultsShowingBoutiquesActivity.this);
                // canScrollVertically(1) is false once the list cannot move further down.
                // RecyclerView also calls onScrolled with zero deltas after a layout that changes
                // the visible range, so a first page too short to fill the screen triggers the
                // next load too.
                if (!view.canScrollVertically(1)) {
                    runDeferredUpdate(SearchResultsShowingBoutiquesActivity.this);
                }
            }
        });
        loadBoutiques();
    }

    /** Loads the next page; does nothing while loading or once every boutique is shown. */
    private void loadBoutiques() {
        // Example with totalCount 45 and page size 20: pages 1, 2 and 3 bring 20, 20 and 5 items,
        // after which 45 >= 45 stops further calls.
        if (loading || (totalCount > 0 && boutiques.size() >= totalCount)) {
            return;
        }
        // Set before the request so that repeated onScrolled calls at the list end do not start
        // overlapping requests; both callbacks reset it.
        loading = true;
        // A fresh copy per call keeps pageNo and pageSize out of requestParams, and a pageSize
        // supplied by the intent is kept.
        HashMap<String, Object> params = new HashMap<>(requestParams);
        params.put("pageNo", pageNo);
        if (!params.containsKey("pageSize")) {
            params.put("pageSize", PAGE_SIZE);
        }
        HomePageApiFactory.getInstance().getBoutiques(boutiquesFormat, params, new HSRetrofitCallback<BoutiquesListingResponse>() {
            @Override
            public void onFailure(Throwable t) {
                // pageNo is left unchanged on failure, so the next scroll to the end retries the
                // same page.
                loading = false;
                displayFailureMessage(SearchResultsShowingBoutiquesActivity.this, null);
            }

            @Override
            public void onResponse(Response<BoutiquesListingResponse> response) {
                loading = false;
                if (response == null || !response.isSuccessful() || response.body() == null) {
                    displayFailureMessage(SearchResultsShowingBoutiquesActivity.this, response);
                    return;
                }
                BoutiquesListingResponse body = response.body();
                List<PageComponent> result = body.getResult();
                totalCount = body.boutiqueTotalCount;
                // The server name titles the screen only when the intent gave none.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(body.name)) {
                    title = body.name;
                    setTitle(title);
                }
                // An empty or missing page caps totalCount at the number already held, so once
                // that number is above zero the guard stops further requests; pageNo advances only
                // after a page that adds items.
                if (result == null || result.isEmpty()) {
                    totalCount = boutiques.size();
                    return;
                }
                boutiques.addAll(result);
                collectionsAdapter.setTotalCount(totalCount);
                collectionsAdapter.notifyDataSetChanged();
                pageNo++;
            }
        });
    }

    @Override
    public void onHomepageItemClick(HomeEvent homeEvent) {
        handleAdapterItemClick(this, homeEvent);
    }

    public static CollectionsAdapter getCollectionsAdapter(SearchResultsShowingBoutiquesActivity a) {
        return a.collectionsAdapter;
    }

    /** Loads the next page once the list reaches its end. */
    public static void runDeferredUpdate(SearchResultsShowingBoutiquesActivity a) {
        a.loadBoutiques();
    }

    /** Reports the deepest list position reached, once per new depth. */
    public static void trackRecyclerScroll(SearchResultsShowingBoutiquesActivity a) {
        RecyclerView.LayoutManager manager = a.recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        // maxScrolledPosition starts at 0, so position 0 alone is never reported, and scrolling
        // back up never reports. findLastVisibleItemPosition gives -1 for an empty list, which
        // never passes this check. scroll_depth is 1-based, so a last visible position of 7 is
        // sent as depth 8.
        if (last > a.maxScrolledPosition) {
            a.maxScrolledPosition = last;
            HashMap<String, Object> params = new HashMap<>();
            params.put("from_screen", a.title);
            params.put("scroll_depth", last + 1);
            AnalyticsHelper.trackEvent("boutiques_list_scrolled", params, false, true);
        }
    }

    /** An item update redraws that row; a button with an action URI opens it as a deep link. */
    public static void handleAdapterItemClick(SearchResultsShowingBoutiquesActivity a, HomeEvent homeEvent) {
        if (homeEvent instanceof HomeEvent.OnItemUpdate) {
            a.collectionsAdapter.notifyItemChanged(((HomeEvent.OnItemUpdate) homeEvent).getPosition());
        } else if (homeEvent instanceof HomeEvent.OnButtonClick) {
            CtaButton button = ((HomeEvent.OnButtonClick) homeEvent).getCtaButton();
            if (button != null && !TextUtils.isEmpty(button.getActionUri())) {
                // A null button title is sent as an empty string; other event types and buttons
                // without an action URI are ignored.
                DeepLinkHelper.startDeepLink(a, button.getActionUri(), button.getTitle() != null ? button.getTitle() : "", a.title, null, a.title, null, null, 0, null, null);
            }
        }
    }
}
