/*
 * Lists the user's favourite brands and a paged list of all brands in one expandable list, and
 * lets the user follow or unfollow brands. onCreate builds the list with a footer spinner,
 * prepares an unattached header for an empty favourites group, and requests the favourites.
 * loadAllBrands fetches all-brands pages of PAGE_SIZE: the first page creates the all-brands
 * group, and later pages, started by onScroll at the end of the list, are appended to it.
 * pageIndex, allBrandsTotalCount and isLoading are shared between onScroll and the page callback.
 * onBrandChildClick either calls deleteFavouriteBrand or sends a follow request, and the delete
 * callback updates both groups by brand name.
 */
package in.zennobex.android.activity;

import in.zennobex.android.application.CartQuantityManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.zennobex.android.R;
import in.zennobex.android.adapter.FavouriteBrandsAdapter;
import in.zennobex.android.adapter.FavouriteBrandsAdapter.BrandSection;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.factory.UserAccountApiFactory;
import in.zennobex.android.api.model.BrandInfo;
import in.zennobex.android.api.model.FavoriteBrandInfo;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.AllBrandsResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.components.view.NavigationView;
import in.zennobex.android.databinding.FavouriteBrandsBinding;
import in.zennobex.android.databinding.EmptyFavouriteBrandsHeaderBinding;
import in.zennobex.android.model.FromAccount;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class FavouriteBrandsActivity extends FavouriteBrandsBaseActivity implements AbsListView.OnScrollListener
{
    /**
     * Sent as the page size with each all-brands request, and used by onScroll to work out how
     * many pages exist.
     */
    private static final int PAGE_SIZE = 100;
    private FavouriteBrandsBinding binding;
    private FavouriteBrandsAdapter adapter;
    /**
     * Added as a non-selectable list header only when a delete leaves the favourites group empty.
     */
    private View headerLayout;
    /**
     * The 1-based number of the last requested all-brands page. onScroll raises it before loading,
     * and a failed paged request lowers it again.
     */
    private int pageIndex = 1;
    private ProgressBar mFooterProgress;
    /**
     * The total brand count from the last successful all-brands response. While it is 0, onScroll
     * computes zero pages and loads nothing.
     */
    private int allBrandsTotalCount;
    /**
     * True only while a scroll-started page request is in flight. It blocks further page requests
     * and tells the callback to hide the footer spinner instead of the full-screen progress.
     */
    private boolean isLoading;

    /**
     * Handles a click on a brand: brands in the favourites group are removed from the favourites,
     * brands in the all brands group are removed or added depending on their current state.
     * Returns true only for clicks in the favourites group.
     */
    public static boolean onBrandChildClick(FavouriteBrandsActivity activity, int groupPosition, int childPosition)
    {
        boolean handled = true;
        if (groupPosition == BrandSection.FAVOURITE_BRANDS.ordinal())
        {
            // deleteFavouriteBrand removes the entry only inside its response callback, so the
            // bounds-checked lookup below still reads the clicked brand's name for the unfollow
            // event.
            activity.deleteFavouriteBrand(groupPosition, childPosition);
            // The event is tracked only when the group and position are in range and the brand has
            // a non-empty name; otherwise the click is still handled but not tracked.
            if (activity.adapter != null && activity.adapter.getChildLists() != null
                    && activity.adapter.getChildLists().size() > groupPosition
                    && ((List) activity.adapter.getChildLists().get(groupPosition)).size() > childPosition
                    && !TextUtils.isEmpty(((FavoriteBrandInfo) ((List) activity.adapter.getChildLists().get(groupPosition)).get(childPosition)).name))
            {
                AnalyticsHelper.getInstance();
                String title = activity.getString(R.string.favourite_brands_title);
                String name = ((FavoriteBrandInfo) ((List) activity.adapter.getChildLists().get(groupPosition)).get(childPosition)).name;
                AnalyticsHelper.trackBrandFollow(title, 0, name, false, null);
            }
        } else
        {
            if (groupPosition == BrandSection.ALL_BRANDS.ordinal())
            {
                // In the all brands group the click toggles: a brand already marked favourite is
                // unfollowed as in the favourites group, and any other brand is followed.
                if (((FavoriteBrandInfo) ((List) activity.adapter.getChildLists().get(groupPosition)).get(childPosition)).isFavourite)
                {
                    activity.deleteFavouriteBrand(groupPosition, childPosition);
                    if (activity.adapter != null && activity.adapter.getChildLists() != null
                            && activity.adapter.getChildLists().size() > groupPosition
                            && ((List) activity.adapter.getChildLists().get(groupPosition)).size() > childPosition
                            && !TextUtils.isEmpty(((FavoriteBrandInfo) ((List) activity.adapter.getChildLists().get(groupPosition)).get(childPosition)).name))
                    {
                        AnalyticsHelper.getInstance();
                        String title = activity.getString(R.string.favourite_brands_title);
                        String name = ((FavoriteBrandInfo) ((List) activity.adapter.getChildLists().get(groupPosition)).get(childPosition)).name;
                        AnalyticsHelper.trackBrandFollow(title, 0, name, false, null);
                    }
                } else
                {
                    // Follow path: the request result goes to FavouriteBrandAddCallback with the
                    // brand object, and the event below is tracked with true instead of false.
                    FavoriteBrandInfo brand = (FavoriteBrandInfo) ((List) activity.adapter.getChildLists()
                            .get(BrandSection.ALL_BRANDS.ordinal())).get(childPosition);
                    activity.showProgress();
                    UserAccountApiFactory.getInstance().favoriteBrand(brand.id, new FavouriteBrandAddCallback(activity, brand));
                    if (activity.adapter != null && activity.adapter.getChildLists() != null
                            && activity.adapter.getChildLists().size() > groupPosition
                            && ((List) activity.adapter.getChildLists().get(groupPosition)).size() > childPosition
                            && !TextUtils.isEmpty(((FavoriteBrandInfo) ((List) activity.adapter.getChildLists().get(groupPosition)).get(childPosition)).name))
                    {
                        AnalyticsHelper.getInstance();
                        String title = activity.getString(R.string.favourite_brands_title);
                        String name = ((FavoriteBrandInfo) ((List) activity.adapter.getChildLists().get(groupPosition)).get(childPosition)).name;
                        AnalyticsHelper.trackBrandFollow(title, 0, name, true, null);
                    }
                }
            }
            handled = false;
        }
        return handled;
    }

    /**
     * Returns to the account screen when opened from there, else starts the home screen.
     */
    @Override
    public final void onBackPressed()
    {
        if (FromAccount.getInstance().getCameFromAccount())
        {
            // The account flag is cleared before finishing, so it does not carry over to a later
            // visit to this screen.
            FromAccount.getInstance().setCameFromAccount(false);
            finish();
        } else
        {
            // Otherwise the home screen is started before this one finishes, so back leads home
            // instead of to whatever was underneath.
            startActivity(IntentRouter.homeIntent(this));
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        FirebaseCrashlytics.getInstance().setCustomKey("ACTIVITY_NAME", getClass().getName());
        dismissProgress();
        // Inflates into mainLayout with attach true, so the layout sits inside the navigation
        // base layout rather than replacing it.
        binding = (FavouriteBrandsBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_favorite_brands, mainLayout, true, DataBindingUtil.getDefaultComponent());
        adapter = new FavouriteBrandsAdapter(this);
        // Inflated against the list only for its layout params and left unattached;
        // deleteFavouriteBrand adds it when the favourites run out.
        headerLayout = ((EmptyFavouriteBrandsHeaderBinding) DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.empty_favourite_brands_header, binding.brandsList, false, DataBindingUtil.getDefaultComponent())).containerLayout;
        binding.brandsList.setOnScrollListener(this);
        ListView listView = binding.brandsList;
        // The footer holds the paging spinner. It is added before setAdapter, so the list wraps
        // the adapter with footer support.
        View stickFocus = getLayoutInflater().inflate(R.layout.progress_bar_footer, binding.brandsList, false);
        mFooterProgress = stickFocus.findViewById(R.id.progressBar);
        listView.addFooterView(stickFocus);
        binding.brandsList.setAdapter(adapter);
        binding.brandsList.setOnChildClickListener(new FavouriteBrandsChildClickListener(this));
        // Full-screen progress covers the favourites request.
        showProgress();
        UserAccountApiFactory.getInstance().getFavoriteBrands(new FavouriteBrandsCallback(this));

        CartQuantityManager.broadcastCartQuantity(this);

        // The left drawer from the base layout is locked closed, so it cannot be swiped open on
        // this screen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        setToolbarTitle(getString(R.string.favourite_brands_title));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        // Clears any items added earlier and returns true, leaving an empty options menu.
        menu.clear();
        return true;
    }

    @Override
    public final void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Only intents flagged as external or internal actions rebuild the screen. setIntent comes
        // first so that the recreated activity reads the new intent.
        if (intent.getBooleanExtra("EXTERNAL_ACTION", false) || intent.getBooleanExtra("INTERNAL_ACTION", false))
        {
            setIntent(intent);
            recreate();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // Every item, the toolbar's home button included, acts as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Runs only when the last row, footer included, is on screen.
        if (totalItemCount > 0 && (firstVisibleItem + visibleItemCount == totalItemCount))
        {
            // Adds one page for a partial last page. With 250 brands, 250 % 100 = 50 gives 1, plus
            // 250 / 100 = 2, so there are 3 pages and pageIndex may rise to 3. With 200 brands the
            // total is exactly 2.
            int pageCount = allBrandsTotalCount % PAGE_SIZE > 0 ? 1 : 0;
            if (!isLoading && (pageIndex < pageCount + (allBrandsTotalCount / PAGE_SIZE)))
            {
                // The flag is set before the request, so repeated onScroll calls while the list
                // sits at the bottom start no duplicate page.
                isLoading = true;
                pageIndex++;
                loadAllBrands();
            }
        }
    }

    public final void loadAllBrands()
    {
        // Only a scroll-started load shows the footer spinner. A call with isLoading false, as for
        // page 1, relies on the full-screen progress already shown.
        if (isLoading)
        {
            mFooterProgress.setVisibility(View.VISIBLE);
        }
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("pageSize", PAGE_SIZE);
        // pageNo is 1-based, matching pageIndex.
        stringObjectMap.put("pageNo", pageIndex);
        UserAccountApiFactory.getInstance().getAllBrands(stringObjectMap, new HSRetrofitCallback<AllBrandsResponse>()
        {
            @Override
            public final void onResponse(final Response<AllBrandsResponse> response)
            {
                // The flag tells which indicator this request used, so only that one is hidden.
                if (isLoading)
                {
                    isLoading = false;
                    mFooterProgress.setVisibility(View.GONE);
                } else
                {
                    dismissProgress();
                }
                if (response != null && response.isSuccessful())
                {
                    if (response.body() != null && "success".equalsIgnoreCase(response.body().action))
                    {
                        // The total is refreshed from every successful page and feeds the page
                        // math in onScroll.
                        allBrandsTotalCount = response.body().totalRecords;
                        AllBrandsResponse allBrandsResponse = response.body();
                        ArrayList<FavoriteBrandInfo> brandList = new ArrayList<>();
                        // Each BrandInfo is copied into a new FavoriteBrandInfo with id, name and
                        // favourite flag, the type the adapter's child lists are read as.
                        for (BrandInfo brandInfo : allBrandsResponse.brand_list)
                        {
                            FavoriteBrandInfo favoriteBrandInfo = new FavoriteBrandInfo();
                            favoriteBrandInfo.id = brandInfo.id;
                            favoriteBrandInfo.name = brandInfo.name;
                            favoriteBrandInfo.isFavourite = brandInfo.isFavourite;
                            brandList.add(favoriteBrandInfo);
                        }
                        // Page 1 creates the all-brands group with its header text. Later pages
                        // append to that group's existing list.
                        if (pageIndex == 1)
                        {
                            adapter.addGroup(getString(R.string.allBrandsGroupHeader), brandList);
                        } else
                        {
                            ((List) adapter.getChildLists().get(BrandSection.ALL_BRANDS.ordinal())).addAll(brandList);
                            adapter.notifyDataSetChanged();
                        }
                        // The refresh is posted through runOnUiThread so the list is redrawn on
                        // the main thread.
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else
                    {
                        AppUtils.showApiError(FavouriteBrandsActivity.this, response.body(), null);
                    }
                } else
                {
                    // An unsuccessful HTTP response dismisses the full-screen progress and shows
                    // the load-failed dialog.
                    dismissProgress();
                    DialogUtil.showSingleButtonDialogForResult(FavouriteBrandsActivity.this,
                            getString(R.string.favouriteBrandsLoadFailed), null);
                }
            }

            @Override
            public final void onFailure(final Throwable error)
            {
                if (isLoading)
                {
                    isLoading = false;
                    // Undoes the increment from onScroll, so the next scroll to the bottom asks
                    // for the same page again. For example, page 3 fails and pageIndex returns to
                    // 2.
                    pageIndex--;
                    mFooterProgress.setVisibility(View.GONE);
                } else
                {
                    dismissProgress();
                }
                DialogUtil.showSingleButtonDialogForResult(FavouriteBrandsActivity.this,
                        getString(R.string.favouriteBrandsLoadFailed), null);
            }
        });
    }

    public static FavouriteBrandsAdapter getAdapter(FavouriteBrandsActivity activity)
    {
        return activity.adapter;
    }

    public static FavouriteBrandsBinding getBinding(FavouriteBrandsActivity activity)
    {
        return activity.binding;
    }

    public static View getHeaderLayout(FavouriteBrandsActivity activity)
    {
        return activity.headerLayout;
    }

    /**
     * Posts notifyDataSetChanged through runOnUiThread, so callers on other threads can refresh
     * the list.
     */
    public static void refreshAdapterOnUiThread(final FavouriteBrandsActivity activity)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                activity.adapter.notifyDataSetChanged();
            }
        });
    }

    public final NavigationView getListView()
    {
        return binding.brandsList;
    }

    public final View getFavoriteBrandsHeaderLayout()
    {
        return headerLayout;
    }

    public final void deleteFavouriteBrand(int groupPosition, int childPosition)
    {
        // The clicked brand is captured before the request, and the callback finds its entries
        // again by name rather than by position.
        final FavoriteBrandInfo brand =
                (FavoriteBrandInfo) ((List) adapter.getChildLists().get(groupPosition)).get(childPosition);
        showProgress();
        UserAccountApiFactory.getInstance().deleteFavoriteBrand(brand.id, new HSRetrofitCallback<ActionResponse>()
        {
            @Override
            public final void onResponse(final Response<ActionResponse> response)
            {
                dismissProgress();
                if (response != null && response.isSuccessful())
                {
                    if (response.body() != null && "success".equalsIgnoreCase(response.body().action))
                    {
                        // Removes only the first favourites entry with the same name. The break
                        // also stops iteration right after the list is changed, which would
                        // otherwise fail on the next step of the iterator.
                        for (FavoriteBrandInfo favouriteBrand : (List<FavoriteBrandInfo>) (List) adapter.getChildLists()
                                .get(BrandSection.FAVOURITE_BRANDS.ordinal()))
                        {
                            if (favouriteBrand.name.equals(brand.name))
                            {
                                ((List) adapter.getChildLists()
                                        .get(BrandSection.FAVOURITE_BRANDS.ordinal())).remove(favouriteBrand);
                                break;
                            }
                        }
                        // also unmark the brand in the all brands group, if it is there.
                        for (FavoriteBrandInfo favoriteBrandInfo : (List<FavoriteBrandInfo>) (List) adapter.getChildLists()
                                .get(BrandSection.ALL_BRANDS.ordinal()))
                        {
                            if (favoriteBrandInfo.name.equals(brand.name))
                            {
                                // The brand stays in the all brands list; only its favourite flag
                                // is cleared.
                                favoriteBrandInfo.isFavourite = false;
                                break;
                            }
                        }
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        // The header is added only when the favourites group is now empty and the
                        // list has no header yet, so repeated deletes never add it twice.
                        if (((List) adapter.getChildLists()
                                .get(BrandSection.FAVOURITE_BRANDS.ordinal())).isEmpty() && binding.brandsList.getHeaderViewsCount() == 0)
                        {
                            binding.brandsList.addHeaderView(headerLayout, null, false);
                            runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    } else
                    {
                        AppUtils.showApiError(FavouriteBrandsActivity.this, response.body(), null);
                    }
                } else
                {
                    // An HTTP failure shows the favourite-action-failed dialog; the lists stay
                    // unchanged.
                    DialogUtil.showSingleButtonDialogForResult(FavouriteBrandsActivity.this,
                            getString(R.string.favoriteABrandFailed), null);
                }
            }

            @Override
            public final void onFailure(Throwable error)
            {
                dismissProgress();
                DialogUtil.showSingleButtonDialogForResult(FavouriteBrandsActivity.this,
                        getString(R.string.favoriteABrandFailed), null);
            }
        });
    }
}
