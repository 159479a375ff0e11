/*
 * Lists either recently viewed products or recently viewed boutiques in two columns, chosen by the
 * IS_PRODUCT_RECENTLY_VIEW argument that RecentlyViewTab sets. onCreate builds the matching
 * adapter over one item list. onViewCreated clears that list and configures the RecyclerView, and
 * the end of the entering animation sends the first request. Products arrive page by page through
 * loadRecentProducts, driven by the pagination scroll listener via loadNextPage and hasMorePages;
 * boutiques arrive in one request handled by RecentBoutiquesCallback. Static accessors let the
 * callbacks reach the fragment's views, list, adapters and paging state.
 */
package in.zennobex.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.zennobex.android.R;
import in.zennobex.android.activity.ProductsListingActivity;
import in.zennobex.android.adapter.SaleCollectionsAdapter;
import in.zennobex.android.adapter.RecentlyViewedAdapter;
import in.zennobex.android.adapter.SpaceItemDecoration;
import in.zennobex.android.api.factory.UserAccountApiFactory;
import in.zennobex.android.api.model.ProductPlp;
import in.zennobex.android.api.model.RecentlyProduct;
import in.zennobex.android.api.model.SalePlanDetail;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.helper.FlowTracker;
import in.zennobex.android.common.helper.ScreenMetrics;
import in.zennobex.android.common.util.ScreenIdGenerator;
import in.zennobex.android.components.list.decorator.ListDividerDecoration;
import in.zennobex.android.components.util.BundleFactory;
import in.zennobex.android.core.util.CtrStore;
import in.zennobex.android.fragment.base.SlidingTabsColorsFragment;
import in.zennobex.android.listener.PaginationScrollListener;
import in.zennobex.android.listener.RecyclerItemTouchListener;
import in.zennobex.android.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class RecentlyFragment extends HiltRecentlyFragment implements PaginationScrollListener.PaginationCallback, RecyclerItemTouchListener.OnItemClickListener {

    private RecyclerView mRecyclerView;

    private LinearLayout mEmptyRecentlyView;

    private Button mPlaceOrderBtn;

    /**
     * One-based page number sent as pageIndex; reset to 1 in onViewCreated and
     * reloadRecentProducts, and incremented by loadNextPage.
     */
    private int pageIndex = 1;

    /**
     * Used only to compute where a page's items are inserted; the request sends a literal 20, so
     * the two must match.
     */
    private int pageSize = 20;

    private ListDividerDecoration mDividerItemDecoration;

    /**
     * Created only in product mode, so it is null for boutiques.
     */
    private PaginationScrollListener mRecyclerLoadingScrollListener;

    /**
     * Product-mode adapter; it is null in boutique mode, which hasMorePages checks before using
     * it.
     */
    private RecentlyViewedAdapter recentlyProductAdapter;

    /**
     * Boutique-mode adapter, filled through RecentBoutiquesCallback; null in product mode.
     */
    private SaleCollectionsAdapter recentBoutiquesAdapter;

    /**
     * Passed to the adapter in onCreate. Responses append server items here and then notify the
     * adapter of the inserted range. Entries may be SalePlanDetail or ProductPlp, which
     * onItemClick tells apart.
     */
    private ArrayList itemLists;

    /**
     * Mode flag from the arguments; it selects the adapter, layout manager, loading path and which
     * request the entering animation sends.
     */
    private boolean isProductRecentlyView;

    /**
     * Per-instance UUID whose CtrStore flag is set false in onCreate and removed in onDestroy.
     */
    private String screenId;
    /**
     * total number of recently viewed products, used for product listing pagination
     */
    private int totalCount;

    /**
     * These static accessors give the separate callback classes access to this fragment's private
     * state.
     */
    public static boolean isProductRecentlyView(RecentlyFragment fragment) {
        return fragment.isProductRecentlyView;
    }

    public static ArrayList getItemLists(RecentlyFragment fragment) {
        return fragment.itemLists;
    }

    public static LinearLayout getEmptyRecentlyView(RecentlyFragment fragment) {
        return fragment.mEmptyRecentlyView;
    }

    public static Button getPlaceOrderBtn(RecentlyFragment fragment) {
        return fragment.mPlaceOrderBtn;
    }

    public static PaginationScrollListener getRecyclerLoadingScrollListener(RecentlyFragment fragment) {
        return fragment.mRecyclerLoadingScrollListener;
    }

    public static int getPageIndex(RecentlyFragment fragment) {
        return fragment.pageIndex;
    }

    public static int getPageSize(RecentlyFragment fragment) {
        return fragment.pageSize;
    }

    public static SaleCollectionsAdapter getRecentBoutiquesAdapter(RecentlyFragment fragment) {
        return fragment.recentBoutiquesAdapter;
    }

    public static RecentlyViewedAdapter getRecentlyProductAdapter(RecentlyFragment fragment) {
        return fragment.recentlyProductAdapter;
    }

    public static void setTotalCount(RecentlyFragment fragment, int totalCount) {
        fragment.totalCount = totalCount;
    }

    /**
     * Builds only the adapter for the chosen mode. The item list is created once per instance and
     * outlives view recreation, because onViewCreated clears it rather than replacing it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenId = ScreenIdGenerator.generateUuid();
        CtrStore.setFlagFalse(screenId);
        // this boolean value will tell us which is Recently viewed product/boutique
        isProductRecentlyView = getArguments().getBoolean(
                "IS_PRODUCT_RECENTLY_VIEW", false);
        if (itemLists == null) {
            itemLists = new ArrayList();
        }
        if (isProductRecentlyView) {
            recentlyProductAdapter = new RecentlyViewedAdapter(getActivity());
            recentlyProductAdapter.setItems(itemLists);
            mDividerItemDecoration = new ListDividerDecoration(getActivity());
            // Receives this fragment as its PaginationCallback, so hasMorePages and loadNextPage
            // below are its hooks.
            mRecyclerLoadingScrollListener = new PaginationScrollListener(this);
        } else {
            recentBoutiquesAdapter = new SaleCollectionsAdapter();
            recentBoutiquesAdapter.setItems(itemLists);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recently_view_layout, container, false);
        // Tags crash reports with this fragment's class name.
        FirebaseCrashlytics.getInstance().setCustomKey("FRAGMENT_NAME", getClass().getName());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CtrStore.removeFlag(screenId);
    }

    /**
     * Looks up views, resets the list and the page to 1, shows the spinner, then configures the
     * RecyclerView for the mode. No request is sent here; the first load waits for the entering
     * animation to end.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mEmptyRecentlyView = (LinearLayout) view.findViewById(R.id.emptyRecentlyView);
        mPlaceOrderBtn = (Button) view.findViewById(R.id.emptyCartViewBtn);
        // Clearing discards items from an earlier view so the first page inserts from position 0.
        itemLists.clear();
        pageIndex = 1;
        showSpinner();
        if (isProductRecentlyView) {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            // Span sizes for the two-column grid are delegated to the adapter's
            // LoadingSpanSizeLookup.
            layoutManager.setSpanSizeLookup(recentlyProductAdapter.new LoadingSpanSizeLookup());
            mRecyclerView.setLayoutManager(layoutManager);
            mDividerItemDecoration.useGridLayout(2);
            mRecyclerView.addItemDecoration(mDividerItemDecoration);
            mRecyclerView.setAdapter(recentlyProductAdapter);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setHasFixedSize(true);
            // setOnScrollListener replaces any earlier scroll listener rather than adding another.
            mRecyclerView.setOnScrollListener(mRecyclerLoadingScrollListener);
        } else {
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(4);
            mRecyclerView.addItemDecoration(spaceItemDecoration);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setAdapter(recentBoutiquesAdapter);
        }
        // Taps in either mode are routed to onItemClick with the tapped position.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), this));

        // The empty-state button opens the home screen.
        mPlaceOrderBtn.setOnClickListener(v -> startActivity(IntentRouter.homeIntent(getActivity())));


    }

    /**
     * The getView null checks here and below let late callbacks return quietly once the view is
     * gone.
     */
    public void showSpinner() {
        if (getView() != null) {
            getView().findViewById(R.id.progressSpinner).setVisibility(View.VISIBLE);
        }
    }

    public static void hideProgressSpinner(RecentlyFragment fragment) {
        if (fragment.getView() != null) {
            fragment.getView().findViewById(R.id.progressSpinner).setVisibility(View.INVISIBLE);
        }
    }

    public static void hideFailureMessage(RecentlyFragment fragment) {
        if (fragment.getView() != null) {
            fragment.getView().findViewById(R.id.failureMessageLayout).setVisibility(View.INVISIBLE);
        }
    }

    public static void showFailureMessage(RecentlyFragment fragment) {
        if (fragment.getView() != null) {
            fragment.getView().findViewById(R.id.failureMessageLayout).setVisibility(View.VISIBLE);
        }
    }

    public static void setRefreshClickListener(RecentlyFragment fragment, View.OnClickListener listener) {
        if (fragment.getView() != null) {
            fragment.getView().findViewById(R.id.refreshText).setOnClickListener(listener);
        }
    }

    /**
     * Requests the page at pageIndex. A non-empty success appends the products, notifies the
     * inserted range and hides the loading footer. It also stores totalProducts for hasMorePages
     * and re-arms the scroll listener. On failure, the refresh text retries the same page.
     */
    public void loadRecentProducts() {
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("pageIndex", pageIndex);
        // Sent as a literal, so pageSize must equal it for the insert position computed below.
        queryMap.put("pageSize", 20);
        UserAccountApiFactory.getInstance().getRecentlyViewedProducts(queryMap,
                new HSRetrofitCallback<RecentlyProduct>() {
                    @Override
                    public void onFailure(Throwable t) {
                        RecentlyFragment fragment = RecentlyFragment.this;
                        hideProgressSpinner(fragment);
                        showFailureMessage(fragment);
                        // The retry shows the spinner and hides the failure message before
                        // requesting the same pageIndex again.
                        setRefreshClickListener(fragment, v -> {
                            showSpinner();
                            hideFailureMessage(fragment);
                            loadRecentProducts();
                        });
                    }

                    @Override
                    public void onResponse(Response<RecentlyProduct> response) {
                        RecentlyFragment fragment = RecentlyFragment.this;
                        hideProgressSpinner(fragment);
                        if (response != null && response.isSuccessful()) {
                            if (response.body() != null && "success".equalsIgnoreCase(response.body().action)) {
                                if (response.body().products != null && response.body().products.size() > 0) {
                                    getEmptyRecentlyView(fragment).setVisibility(View.GONE);
                                    getPlaceOrderBtn(fragment).setVisibility(View.GONE);
                                    getItemLists(fragment).addAll(response.body().products);
                                    // The insert position is (pageIndex - 1) * pageSize; for
                                    // example, page 3 inserts at 40, so 15 products fill positions
                                    // 40 to 54. This relies on each earlier page having added
                                    // exactly pageSize items.
                                    getRecentlyProductAdapter(fragment).notifyItemRangeInserted((getPageIndex(fragment) - 1) * getPageSize(fragment), response.body().products.size());
                                    getRecentlyProductAdapter(fragment).hideLoadingFooter();
                                    // This count is what hasMorePages compares the adapter size
                                    // against.
                                    setTotalCount(fragment, response.body().totalProducts);
                                    getRecyclerLoadingScrollListener(fragment).resetLoading();
                                } else {
                                    // Reached when the server returns no products for the
                                    // requested page.
                                    getEmptyRecentlyView(fragment).setVisibility(View.VISIBLE);
                                    getPlaceOrderBtn(fragment).setVisibility(View.VISIBLE);
                                }

                            } else {
                                // A body with a non-success action goes to the shared error
                                // display, with no retry wiring.
                                AppUtils.showErrorResponse(fragment.getActivity(), response.body(), null);
                            }

                        } else {
                            // HTTP failure keeps the items already shown; the retry requests the
                            // same pageIndex.
                            showFailureMessage(fragment);
                            setRefreshClickListener(fragment, v -> {
                                showSpinner();
                                hideFailureMessage(fragment);
                                loadRecentProducts();

                            });
                        }

                    }
                });
    }

    /**
     * Product mode only: clears through the adapter, restarts at page 1 and loads again.
     */
    public void reloadRecentProducts() {
        if (isProductRecentlyView) {
            showSpinner();
            pageIndex = 1;
            recentlyProductAdapter.clearItems();
            loadRecentProducts();
        }
    }

    /**
     * Called by the pagination listener. It advances pageIndex before the request so
     * loadRecentProducts fetches the next page, and shows the adapter's loading footer, which a
     * non-empty response hides.
     */
    @Override
    public void loadNextPage() {
        if (isProductRecentlyView) {
            pageIndex = pageIndex + 1;
            recentlyProductAdapter.showLoadingFooter();
            loadRecentProducts(); // to load more data as we reach end
        }

    }

    /**
     * Compares the adapter's item count with totalCount from the last response. totalCount starts
     * at 0, so the result is false before any product response arrives, and it is always false in
     * boutique mode.
     */
    @Override
    public boolean hasMorePages() {
        return isProductRecentlyView && (recentlyProductAdapter != null && recentlyProductAdapter.getItemCount() < totalCount);

    }


    @Override
    public void onItemClick(View view, int position, MotionEvent e) {
        // Ignores taps that map outside the list, such as position -1.
        if (itemLists == null || position < 0 || position >= itemLists.size()) {
            return;
        }
        // Boutique tap: sizes the shared image for a half-screen column and records attribution
        // and flow data. It then starts the product listing, with a shared-element transition when
        // transition options are available.
        if (itemLists.get(position) != null && itemLists.get(position) instanceof SalePlanDetail) {
            ImageView imageView = (ImageView) view.findViewById(R.id.collection_image);
            imageView.setTransitionName(getResources().getString(R.string.boutique_transition));
            SalePlanDetail item = (SalePlanDetail) itemLists.get(position);
            int imageWidth = ScreenMetrics.screenWidth / 2;
            // Height keeps the image's aspect ratio, and the 1.0 forces floating division; on a
            // 1080 px screen, width 540 and a 600 by 800 image give 540 * (800 / 600.0) = 720.
            int imageHeight = (int) (imageWidth * (item.flexiImageHeight / (item.flexiImageWidth * 1.0)));
            OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, "RecentCollection", null, "RecentCollection", null, null, null, null);
            Intent intent = new Intent(getActivity(), ProductsListingActivity.class);
            intent.putExtra("FROM_SCREEN"
                    , getActivity().getString(R.string.recently_viewed_boutiques));
            intent.putExtra("FROM_SECTION"
                    , getActivity().getString(R.string.segment_recent_boutique));
            intent.putExtra("IMAGE_URL", ((SalePlanDetail) itemLists.get(position)).imageUrl);
            intent.putExtra("INTENT_EXTRA_ID", String.valueOf(item.id));
            intent.putExtra("DO_PLP_TRANSITION", true);
            intent.putExtra("SALE_PLAN_DETAIL", item);
            // This second IMAGE_URL put overwrites the imageUrl value set a few lines above with
            // flexiImageUrl.
            intent.putExtra("IMAGE_URL", item.flexiImageUrl);
            intent.putExtra("IMAGE_WIDTH", imageWidth);
            intent.putExtra("IMAGE_HEIGHT", imageHeight);
            FlowTracker.lastScreenName = "Boutique_" + item.id;
            FlowTracker.setAddFromDetails(getString(R.string.recently_view));
            ActivityOptionsCompat options = AppUtils.getTransitionOptions(getActivity(), getActivity().getResources().getString(R.string.boutique_transition), imageView);
            if (options != null) {
                // Started from the activity, so the result for 2032 is delivered to the activity's
                // onActivityResult.
                getActivity().startActivityForResult(intent, 2032,
                        options.toBundle());
            } else {
                getActivity().startActivityForResult(intent, 2032);
            }
        } else if (itemLists.get(position) instanceof ProductPlp) {
            OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, "RecentProduct", null, "RecentProduct", null, null, null, null);

            FlowTracker.lastScreenName = "Product_" + ((ProductPlp) itemLists.get(position)).id;
            FlowTracker.setAddFromDetails(getString(R.string.recently_view));
            Context context = getActivity();
            int productId = ((ProductPlp) itemLists.get(position)).id;
            // screenName is null when the fragment has no activity.
            String screenName = context != null ? context.getString(R.string.recently_viewed_products) : null;
            Integer fromPrice = 0, toPrice = 0;
            Bundle bundle = BundleFactory.buildSearchBundle(screenName, "recently_viewed", "other", fromPrice, toPrice);
            IntentRouter.openProductDetailForResult(getActivity(), productId, bundle, 1003);
        }
    }


    /**
     * Only entering transitions get the slide-in animation; exits return null. The end of the
     * slide sends the first request for the fragment's mode, so loading starts only after the
     * slide finishes.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (!enter) {
            return null;
        }

        Animation a = AnimationUtils.loadAnimation(getActivity(), R.anim.abc_slide_in_bottom);

        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isProductRecentlyView) {
                    loadRecentProducts();
                } else {
                    UserAccountApiFactory.getInstance().getRecentlyViewedBoutiques(
                            new RecentBoutiquesCallback(RecentlyFragment.this));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return a;
    }


    /**
     * Pager tab descriptor that creates a RecentlyFragment in the requested mode and carries that
     * mode through parcelling.
     */
    public static final class RecentlyViewTab extends SlidingTabsColorsFragment.PagerItem {

        private final boolean mIsProductRecentlyView;

        public RecentlyViewTab(CharSequence title, int indicatorColor, boolean isProductRecentlyView) {
            super(title, indicatorColor);
            this.mIsProductRecentlyView = isProductRecentlyView;
        }

        @Override
        public RecentlyFragment createFragment() {
            Bundle args = new Bundle();
            // Under this key onCreate reads the mode, defaulting to boutiques when absent.
            args.putBoolean("IS_PRODUCT_RECENTLY_VIEW", mIsProductRecentlyView);
            RecentlyFragment fragment = new RecentlyFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // The mode is written as 1 or 0 after the superclass fields, and the Parcel
            // constructor reads it back in that order, so the two must stay in step.
            dest.writeInt(mIsProductRecentlyView ? 1 : 0);
        }

        public static final Parcelable.Creator<RecentlyViewTab> CREATOR
                = new Parcelable.Creator<RecentlyViewTab>() {
            @Override
            public RecentlyViewTab createFromParcel(Parcel in) {
                return new RecentlyViewTab(in);
            }

            @Override
            public RecentlyViewTab[] newArray(int size) {
                return new RecentlyViewTab[size];
            }
        };

        public RecentlyViewTab(Parcel in) {
            super(in);
            // Any nonzero value read here means product mode.
            mIsProductRecentlyView = in.readInt() != 0;
        }

    }
}
