/*
 * Drives the user's moment grid and the add-moment flow. reload refreshes the user detail through
 * a throwaway MomentFeedViewModel, whose answer arrives in onMomentUserLoaded, and restarts paging
 * at page 1. MyMomentsViewModel answers each page in onMomentLoaded, which replaces the list on
 * page 1 and appends to it otherwise. PaginationScrollListener asks hasMorePages and calls
 * loadNextPage, and resetLoading after each answer lets it ask again. Adding a photo chains the
 * media picker, a UCrop crop and the upload screen, and results from the upload and detail screens
 * trigger reload.
 */
package in.zennobex.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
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
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.viewmodel.moments.MomentFeedViewModel;
import in.zennobex.android.viewmodel.moments.MyMomentsViewModel;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

/**
 * The signed-in user's own moments (account tab, deep link "mymoment", tiles): a two-column grid
 * paged through MyMomentsViewModel; a tapped photo opens its detail screen.
 */
public class MyMomentActivity extends PermissionShareActivity implements MomentCallbacks, PaginationScrollListener.PaginationCallback {

    /**
     * Sent with every request; a page that comes back this full is taken to mean more may follow.
     */
    private static final int PAGE_SIZE = 20;

    private MyMomentsBinding binding;
    private MyMomentsViewModel viewModel;
    private MomentsAdapter adapter;
    private PaginationScrollListener scrollListener;
    /**
     * 1-based; loadNextPage raises it before the request, and onMomentLoaded reads it to choose
     * between replacing and appending.
     */
    private int pageNo = 1;
    private boolean hasMorePages;
    /**
     * Null until loadUserDetail answers; while it is null, showMessage sends the user to the
     * upload info screen.
     */
    private MomentUserResponse momentUserResponse;

    private final ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                // On success the upload screen gets the picked image (UCrop's input extra) and the
                // cropped output, under request 10011 so that an OK reloads the list.
                if (AppUtils.isCropSuccessful(result.getResultCode(), data, this)) {
                    startActivityForResult(MomentUploadActivity.createIntent(this, (Uri) data.getParcelableExtra(UCrop.EXTRA_INPUT_URI),
                            UCrop.getOutput(data), false, momentUserResponse), 10011);
                }
            });
    private final ActivityResultLauncher<PickVisualMediaRequest> pickLauncher = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(), uri -> {
                if (uri != null) {
                    // Every crop writes the same cache file, so each new crop overwrites the
                    // previous one.
                    Intent crop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "SampleCropImage.jpg"))).getIntent(this);
                    cropLauncher.launch(crop.putExtra("CROP_COMPLETED", 10001).putExtra("IS_MOMENT", true));
                }
            });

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
            // The pull spinner is hidden at once, and progress is then shown by progressBar
            // through setLoading.
            binding.refreshLayout.setRefreshing(false);
            reload();
        });
        reload();
    }

    private void reload() {
        new MomentFeedViewModel(this, this).loadUserDetail(false, false);
        pageNo = 1;
        setLoading(true);
        viewModel.loadMyMoments(pageNo, PAGE_SIZE);
    }

    /**
     * Has the same effect as setLoading(false).
     */
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * The "Add moment" button (its click is MyMomentsViewModel.sendTitle), as on the moments tab: a shopper with
     * delivered products picks a photo, crops it and goes on to the upload screen; others get the upload screen's info.
     */
    @Override
    public void showMessage(String message) {
        // Upload is open to users with at least one delivered product or with skipValidation set;
        // for example, an empty deliveredProducts with skipValidation false goes to the info
        // screen.
        if (momentUserResponse != null && ((momentUserResponse.deliveredProducts != null
                && momentUserResponse.deliveredProducts.size() > 0) || momentUserResponse.skipValidation)) {
            pickLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        } else {
            startActivityForResult(MomentUploadActivity.createIntent(this, null, null, true, null), 10011);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * A null response means nothing (more) to show: on the first page the list is emptied and the empty layout
     * (binding's contentContainer, my_moment_empty_layout) shown; photos on the first page hide it.
     */
    @Override
    public void onMomentLoaded(MomentResponse response) {
        if (pageNo == 1) {
            binding.contentContainer.setVisibility(response == null ? View.VISIBLE : View.GONE);
        }
        if (response == null) {
            hasMorePages = false;
            if (pageNo == 1) {
                // Clears any photos left over from before the reload.
                adapter.replaceMoments(new ArrayList<>());
            }
        } else {
            // For example, 20 photos returned gives true and a further page request on scroll,
            // while 13 gives false and stops paging.
            hasMorePages = response.momentsPhotos.size() >= PAGE_SIZE;
            if (pageNo == 1) {
                adapter.replaceMoments(response.momentsPhotos);
            } else {
                adapter.appendMoments(response.momentsPhotos);
            }
        }
        // Runs on every answer, null included, so the scroll listener is free to request again.
        scrollListener.resetLoading();
    }

    @Override
    public void onMomentUserLoaded(MomentUserResponse response) {
        momentUserResponse = response;
    }

    @Override
    public void startIntent(Intent intent) {
        // Request code 2043 marks the detail screen, whose delete or report result is checked in
        // onActivityResult.
        startActivityForResult(intent, 2043);
    }

    @Override
    public void loadNextPage() {
        // Raised first, so the answer arrives with pageNo already pointing at the requested page.
        pageNo++;
        viewModel.loadMyMoments(pageNo, PAGE_SIZE);
    }

    @Override
    public boolean hasMorePages() {
        return hasMorePages;
    }

    /**
     * Back from a photo's detail screen (a delete or report) or from an upload: the list changed, so it is loaded
     * again from the first page, and the user data with it (after an upload it is no longer the first).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds before ||, so an OK from the upload screen (10011) always reloads, while an OK
        // from the detail screen (2043) reloads only with data carrying DELETE_RESPONSE or
        // REPORT_RESPONSE.
        if (requestCode == 10011 && resultCode == Activity.RESULT_OK || requestCode == 2043 && resultCode == Activity.RESULT_OK
                && data != null && (data.hasExtra("DELETE_RESPONSE") || data.hasExtra("REPORT_RESPONSE"))) {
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
