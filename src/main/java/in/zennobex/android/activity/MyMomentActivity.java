package in.zennobex.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import in.zennobex.android.R;
import in.zennobex.android.activity.base.PermissionShareActivity;
import in.zennobex.android.adapter.MomentsAdapter;
import in.zennobex.android.api.response.MomentResponse;
import in.zennobex.android.api.response.MomentUserResponse;
import in.zennobex.android.databinding.MyMomentsBinding;
import in.zennobex.android.interfaces.MomentCallbacks;
import in.zennobex.android.listener.PaginationScrollListener;
import in.zennobex.android.viewmodel.moments.MyMomentsViewModel;

import java.util.ArrayList;

/**
 * The signed-in user's own moments (account tab, deep link "mymoment", tiles): a two-column grid
 * paged through MyMomentsViewModel, opening a photo's detail screen like the moments tab does.
 */
public class MyMomentActivity extends PermissionShareActivity implements MomentCallbacks, PaginationScrollListener.PaginationCallback {

    private static final int PAGE_SIZE = 20;

    private MyMomentsBinding binding;
    private MyMomentsViewModel viewModel;
    private MomentsAdapter adapter;
    private PaginationScrollListener scrollListener;
    private int pageNo = 1;
    private boolean hasMorePages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_moments);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.my_moments));
        }
        viewModel = new MyMomentsViewModel(this, this);
        binding.setViewModel(viewModel);
        binding.momentsRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MomentsAdapter(this, this);
        binding.momentsRecyclerView.setAdapter(adapter);
        scrollListener = new PaginationScrollListener(this);
        binding.momentsRecyclerView.addOnScrollListener(scrollListener);
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(false);
            reload();
        });
        MyMomentsViewModel.sendTitle(viewModel);
        reload();
    }

    private void reload() {
        pageNo = 1;
        setLoading(true);
        viewModel.loadMyMoments(pageNo, PAGE_SIZE);
    }

    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        binding.titleView.setText(message);
    }

    @Override
    public void setLoading(boolean isLoading) {
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * A null response means nothing (more) to show: on the first page the list is emptied.
     */
    @Override
    public void onMomentLoaded(MomentResponse response) {
        if (response == null) {
            hasMorePages = false;
            if (pageNo == 1) {
                adapter.replaceMoments(new ArrayList<>());
            }
        } else {
            hasMorePages = response.momentsPhotos.size() >= PAGE_SIZE;
            if (pageNo == 1) {
                adapter.replaceMoments(response.momentsPhotos);
            } else {
                adapter.appendMoments(response.momentsPhotos);
            }
        }
        scrollListener.resetLoading();
    }

    @Override
    public void onMomentUserLoaded(MomentUserResponse response) {
    }

    @Override
    public void startIntent(Intent intent) {
        startActivityForResult(intent, 2043);
    }

    @Override
    public void loadNextPage() {
        pageNo++;
        viewModel.loadMyMoments(pageNo, PAGE_SIZE);
    }

    @Override
    public boolean hasMorePages() {
        return hasMorePages;
    }

    /**
     * Back from a photo's detail screen: a delete or report changes the list, so it is loaded
     * again from the first page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2043 && resultCode == Activity.RESULT_OK && data != null
                && (data.hasExtra("DELETE_RESPONSE") || data.hasExtra("REPORT_RESPONSE"))) {
            reload();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
