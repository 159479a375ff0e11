/*
 * Shows one moment photo's details in a two-column RecyclerView backed by
 * MomentPhotoDetailViewModel. The photo arrives either as a MomentsPhotos extra, when opened from
 * a list at a known position, or as a numeric photo_id from a deep link. In both cases the view
 * model is asked to fetch details. The adapter is built at once for the list case but waits until
 * bindPhotoDetails for the deep-link case. Public hooks let the view model and adapter refresh
 * items, toggle the heart buttons and show popups, and the screen reports back through setResult.
 * This covers a finished report, a deletion, or a changed heart status for the original list
 * position. The toolbar fades from transparent to white as the list scrolls.
 */
package in.zennobex.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import in.zennobex.android.R;
import in.zennobex.android.activity.base.PermissionShareActivity;
import in.zennobex.android.adapter.MomentDetailAdapter;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.analytics.CommonPropertiesHelper;
import in.zennobex.android.api.model.MomentsPhotos;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.MomentPhotoDetailResponse;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.attribution.AttributionData;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.databinding.MomentDetailLayoutBinding;
import in.zennobex.android.databinding.MomentItemBinding;
import in.zennobex.android.listener.ItemScrollListener;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.StatusBarHelper;
import in.zennobex.android.viewmodel.moments.MomentPhotoDetailViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class MomentDetailActivity extends PermissionShareActivity implements ItemScrollListener.ScrollCallback, View.OnClickListener {
    private MomentPhotoDetailViewModel momentDetailViewModel;
    private static final String TAG = "MomentDetailActivity";
    /**
     * Number of grid columns; the span lookup in setupAdapter returns 2 for full-width rows and 1
     * for half-width ones, so the two must agree.
     */
    private int SPAN_SIZE = 2;
    private MomentDetailLayoutBinding mBinding;
    private Drawable backArrow;
    /**
     * Captured in onCreate and restored in onResume, so attribution changed by screens opened from
     * here is put back on return.
     */
    private AttributionData localAttributionData;
    private ItemScrollListener itemScrollListener;
    private MomentDetailAdapter mAdapter;
    /**
     * Position of the photo in the caller's list, or -1 when unknown, as for deep links. It drives
     * both the analytics position and whether a heart result is returned.
     */
    private int clickedItemPosition = -1;
    private static final int REPORT_ACTIVITY_REQUEST_CODE = 10;
    private MomentsPhotos momentPhotoDetails;
    /**
     * Set by onHeartStatusUpdated; onBackPressed returns heartStatus to the caller only when this
     * flag is true.
     */
    private boolean heartIconStatusChange;
    private boolean heartStatus;
    private String deepLinkPhotoId;
    private boolean isFromSpecialPage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localAttributionData = OrderAttributionHelper.getInstance().getCurrentAttributionData();
        mBinding = DataBindingUtil.setContentView(this, R.layout.moment_photo_details_layout);
        momentDetailViewModel = new MomentPhotoDetailViewModel(this);
        if(getIntent() != null) {
            momentPhotoDetails = (MomentsPhotos) getIntent().getSerializableExtra("MOMENT_PHOTO_DETAILS");
            deepLinkPhotoId = getIntent().getStringExtra("photo_id");
            if(getIntent().hasExtra("MOMENT_DETAIL_FROM_SPL_PAGE")) {
                isFromSpecialPage = getIntent().getBooleanExtra("MOMENT_DETAIL_FROM_SPL_PAGE", false);
            }
            if(momentDetailViewModel != null && momentPhotoDetails != null) {
                momentDetailViewModel.fetchPhotoDetail(momentPhotoDetails.id);
                momentDetailViewModel.setIntentPhotoDetails(momentPhotoDetails);
                clickedItemPosition = getIntent().getIntExtra("CLICKED_ITEM_POSITION", -1);
                momentDetailViewModel.setClickedItemPosition(clickedItemPosition);
            } else if(deepLinkPhotoId != null) {
                // Integer.parseInt throws NumberFormatException for a non-numeric photo_id. In
                // this branch momentPhotoDetails is always null, so the view model receives null
                // intent details and clickedItemPosition stays -1.
                momentDetailViewModel.fetchPhotoDetail(Integer.parseInt(deepLinkPhotoId));
                momentDetailViewModel.setIntentPhotoDetails(momentPhotoDetails);
            }
        }
        setSupportActionBar(mBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            // Alpha 0 makes the toolbar fully transparent over the photo until onVisibleRange
            // makes it opaque.
            mBinding.toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            try {
                // The drawable is mutated before wrapping so the white tint and later colour
                // filters affect only this copy, not other users of ic_backward.
                backArrow = androidx.core.graphics.drawable.DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_backward).mutate());
                androidx.core.graphics.drawable.DrawableCompat.setTint(backArrow, getResources().getColor(R.color.white));
                getSupportActionBar().setHomeAsUpIndicator(backArrow);
            } catch (Exception e) {
                CrashLogger.logException(e);
            }
        }

        // For deep links the adapter is created later by bindPhotoDetails, once fetched details
        // exist.
        if(deepLinkPhotoId == null) {
            setupAdapter();
        }
    }

    public final void setupAdapter() {
        // The adapter, layout manager and scroll listener are created only once; later calls skip
        // straight to the status banner update.
        if (mAdapter == null) {
            mAdapter = new MomentDetailAdapter(this, momentDetailViewModel, this);
            if (momentDetailViewModel != null && momentDetailViewModel.getStatusMessage() != null) {
                mBinding.recyclerView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
            }

            GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_SIZE);
            mBinding.recyclerView.setLayoutManager(layoutManager);
            mBinding.recyclerView.setAdapter(mAdapter);
            itemScrollListener = new ItemScrollListener(this);
            mBinding.recyclerView.addOnScrollListener(itemScrollListener);
            mBinding.setViewModel(momentDetailViewModel);
            // View type 3 takes a single column, everything else spans the full width
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public final int getSpanSize(int position) {
                    // For example, two adjacent items of view type 3 share a row, while any other
                    // type takes both columns.
                    return mAdapter.getItemViewType(position) == 3 ? 1 : 2;
                }
            });
        }
        // REJECTED and PENDING show the status banner and other statuses hide it. When there are
        // no intent details or no status message, the banner is left as it is.
        if(momentPhotoDetails != null && momentPhotoDetails.statusMessage != null) {
            if(momentPhotoDetails.status.equalsIgnoreCase("REJECTED")) {
                mBinding.statusLayout.setVisibility(View.VISIBLE);
            } else if(momentPhotoDetails.status.equalsIgnoreCase("PENDING")) {
                mBinding.statusLayout.setVisibility(View.VISIBLE);

            } else {
                mBinding.statusLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void bindPhotoDetails(MomentPhotoDetailResponse photoDetailResponse) {
        // Safe to call every time, since setupAdapter builds the adapter only if none exists. This
        // is what first creates it for deep links.
        setupAdapter();
        // Which item is refreshed first depends on the adapter's layout mode: mode 5 refreshes
        // item 1, any other mode refreshes item 2. Item 1 is refreshed again after the details and
        // kid names are updated.
        mAdapter.notifyItemChanged(mAdapter.getLayoutMode() != 5 ? 2 : 1);
        mAdapter.setProductInfos(momentDetailViewModel.getProductInfos());
        mAdapter.refreshDetails();
        mAdapter.setupKidNames();
        mAdapter.notifyItemChanged(1);
        // A null response still refreshes the adapter above but skips analytics.
        if (photoDetailResponse != null) {
            String entryPoint;
            String fromScreen;
            int position;
            if (getIntent().getBooleanExtra("MOMENT_DETAIL", false)) {
                entryPoint = getString(R.string.from_custom_tile);
                fromScreen = getIntent().getStringExtra("FROM_SCREEN");
                getIntent().getIntExtra("custom_tile_id", -1);
                position = getIntent().getIntExtra("position", -1);
                // The custom tile position 0 is reported as 1, so positions 0 and 1 both report as
                // 1.
                if(position == 0) {
                    position = 1;
                }
            } else {
                entryPoint = getIntent().getStringExtra("from_location");
                fromScreen = getIntent().getStringExtra("FROM_SCREEN");
                // Converts the zero-based list index to a one-based position, for example 4
                // becomes 5, while -1 stays -1 and is left out of the event.
                position = clickedItemPosition != -1 ? clickedItemPosition + 1 : -1;
            }

            int photoId = photoDetailResponse.id;
            String photoSource = photoDetailResponse.source;
            String photoFrom = photoDetailResponse.uploaderId;
            boolean isPopular = photoDetailResponse.isPopular;

            // Keys with empty strings, a -1 position or a -1 photo id are left out, so the event
            // carries only values that are known.
            HashMap<String, Object> params = new HashMap<>();
            if (!TextUtils.isEmpty(fromScreen)) {
                params.put("from_screen", fromScreen);
            }
            if(!TextUtils.isEmpty(entryPoint)) {
                params.put("from_location", entryPoint);
            }
            if(position != -1) {
                int pos = position == 0 ? 1 : position;
                params.put("position", pos);
            }
            if (photoId != -1) {
                params.put("photo_id", photoId);
            }
            if (!TextUtils.isEmpty(photoSource)) {
                params.put("photo_source", photoSource);
            }
            if (!TextUtils.isEmpty(photoFrom)) {
                params.put("photo_from", photoFrom);
            }
            // A missing flag defaults to false and is reported as Recent.
            params.put("photo_type", isPopular ? "Popular" : "Recent");

            if (AppUtils.isEnabled()) {
                CommonPropertiesHelper.getInstance().addCommonProperty("First screen");
            }
            AnalyticsHelper.getInstance().trackAppLaunched("Photo details");
            AnalyticsHelper.getInstance().trackEvent("photo_viewed", params, true, true);
        }
    }

    /**
     * No-op until the adapter exists.
     */
    public final void setAdapterEnabled(boolean enabled) {
        if (mAdapter != null) {
            mAdapter.updateLike(enabled);
        }
    }

    @Override
    public final void onLoadStarted() {

    }

    @Override
    public final void onLoadFinished() {

    }

    public final void resetAdapter() {
        if (mAdapter != null) {
            mAdapter.markAsSeen();
        }
    }

    @Override
    public final void onVisibleRange(int first, int last) {
        // first > 0 means the top item has scrolled out of view. The toolbar turns opaque white
        // and the arrow grey; at the top, the toolbar is transparent again and the arrow keeps
        // only its white tint.
        boolean shown = first > 0;
        mBinding.toolbar.setBackgroundColor(Color.argb(shown ? 255 : 0, 255, 255, 255));
        try {
            if (shown) {
                backArrow.setColorFilter(getResources().getColor(R.color.warm_grey), PorterDuff.Mode.SRC_ATOP);
            } else {
                backArrow.clearColorFilter();
            }
            getSupportActionBar().setHomeAsUpIndicator(backArrow);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }

    }

    @Override
    public final void onScrollIdle() {

    }

    @Override
    public final void onScrollUp() {

    }

    @Override
    public final void onFirstVisible(int position) {

    }

    public final void openLikesScreen() {
        Intent likesIntent = new Intent(this, MomentsCustomerLikeActivity.class);
        likesIntent.putExtra("MOMENT_PHOTO_ID", momentDetailViewModel.getPhotoId());
        startActivity(likesIntent);
    }

    public final void openReportScreen() {
        Intent reportIntent = new Intent(this, MomentReportActivity.class);
        reportIntent.putExtra("REPORT_IMAGE_URL", momentDetailViewModel.getImageUrl());
        reportIntent.putExtra("REPORT_IMAGE_SOURCE", momentDetailViewModel.getSource());
        reportIntent.putExtra("REPORT_IMAGE_STATUS", momentDetailViewModel.getStatus());
        reportIntent.putExtra("MOMENT_PHOTO_ID", momentDetailViewModel.getPhotoId());
        // A RESULT_OK from the report screen closes this screen too; see onActivityResult.
        startActivityForResult(reportIntent, REPORT_ACTIVITY_REQUEST_CODE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The report screen's result data is passed unchanged to this screen's caller, and the
        // activity closes.
        if (requestCode == REPORT_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
            return;
        }

        // For request 2044 the pending like is resumed only if the user is now logged in;
        // otherwise it is dropped.
        if (requestCode == 2044 && UserStatus.getInstance().getLoginStatus()) {
            if(momentDetailViewModel != null){
                momentDetailViewModel.resumePendingLike();
            }
        }
    }

    public final void finishWithDeleteResult(ActionResponse response) {
        HashMap<String, Object> params = new HashMap<>();
        String momentDetailScreen = getString(R.string.photo_details);
        params.put("from_screen", momentDetailScreen);
        if(momentDetailViewModel != null) {
            if (momentDetailViewModel.getPhotoId() != -1) {
                params.put("photo_id", momentDetailViewModel.getPhotoId());
            }
            if (!TextUtils.isEmpty(momentDetailViewModel.getSource())) {
                params.put("photo_source", momentDetailViewModel.getSource());
            }
            if (!TextUtils.isEmpty(momentDetailViewModel.getStatus())) {
                params.put("photo_status", momentDetailViewModel.getStatus());
            }
            // A created date of 0 is treated as unknown and omitted. Other values are read as
            // epoch milliseconds and formatted day-month-year with an English locale.
            if (momentDetailViewModel.getCreatedDate() != 0) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                String date = simpleDateFormat.format(new Date(momentDetailViewModel.getCreatedDate()));
                params.put("uploaded_date", date);
            }
            // Tracks the photo_deleted event
            AnalyticsHelper.trackEvent("photo_deleted", params, false, true);
        }
        // The delete result is always returned and the screen closed, even when there is no view
        // model and no event was tracked.
        Intent responseIntent = new Intent();
        responseIntent.putExtra("DELETE_RESPONSE", response);
        setResult(RESULT_OK, responseIntent);
        finish();
    }

    public final void disableHeartButtons() {
        MomentDetailAdapter adapter = mAdapter;
        if (adapter != null) {
            // likeShareBinding may still be null before that item is bound, in which case nothing
            // is disabled.
            MomentItemBinding itemBinding = adapter.likeShareBinding;
            if (itemBinding != null) {
                itemBinding.image.setClickable(false);
                adapter.likeShareBinding.container.setClickable(false);
            }
        }
    }

    public final void onHeartStatusUpdated(boolean heartStatus) {
        MomentDetailAdapter adapter = mAdapter;
        if (adapter != null) {
            MomentItemBinding itemBinding = adapter.likeShareBinding;
            if (itemBinding != null) {
                itemBinding.image.setClickable(true);
                adapter.likeShareBinding.container.setClickable(true);
            }
            // The heart status is recorded only when an adapter exists; the buttons are re-enabled
            // only if the like item is bound.
            this.heartStatus = heartStatus;
            heartIconStatusChange = true;
        }
    }

    public final void hideAdapterItems() {
        MomentDetailAdapter adapter = mAdapter;
        if (adapter != null) {
            adapter.setItemsVisible(false);
        }
    }

    @Override
    public final void setAtTop(boolean isEnabled) {

    }

    public final void clearAdapterSelection() {
        MomentDetailAdapter adapter = mAdapter;
        if (adapter != null) {
            // Shows the adapter's uploaded-by popup; does nothing before the adapter exists.
            adapter.showUploadedByPopup();
        }
    }

    public final void notifyAdapterChanged() {
        MomentDetailAdapter adapter = mAdapter;
        if (adapter != null) {
            // Shows the adapter's menu popup; does nothing before the adapter exists.
            adapter.showMenuPopup();
        }
    }

    @Override
    public final void onBackPressed() {
        Intent responseIntent = new Intent();
        // A result is set only for list launches whose heart changed. Otherwise the caller gets
        // the default cancelled result with no data.
        if(clickedItemPosition != -1 && heartIconStatusChange) {
            responseIntent.putExtra("HEART_ICON_STATUS_CHANGE", heartIconStatusChange);
            responseIntent.putExtra("position", clickedItemPosition);
            responseIntent.putExtra("HEART_STATUS", heartStatus);
            setResult(RESULT_OK, responseIntent);
        }
        finish();
    }

    @Override
    public final void onDestroy() {
        mBinding.recyclerView.removeOnScrollListener(itemScrollListener);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // A deep link not opened from the special page has no screen below it, so home is
            // started first. Control still falls through to onBackPressed, which finishes again
            // and sets no heart result because the position is -1 for deep links.
            if (deepLinkPhotoId != null && isFromSpecialPage == false) {
                startActivity(IntentRouter.createTitledIntent(this, getResources().getString(R.string.home_page),
                        getResources().getString(R.string.home), true));
                finish();
            }
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.moment_share:
                // Sharing needs detail text; without it a tap on share does nothing.
                if(momentDetailViewModel != null && !TextUtils.isEmpty(momentDetailViewModel.getDetailText())) {
                    momentDetailViewModel.trackShare(momentDetailViewModel.getPhotoId());
                    String shareUrl = AppUtils.getShareLink("moment/" + momentDetailViewModel.getPhotoId(), "moment_shared", true);
                    // shareLink, shareSubject and imageUrl are fields of PermissionShareActivity,
                    // and they must be filled before requestStoragePermissionThenShare reads them.
                    // The link path is "moment/" followed by the photo id.
                    shareLink =  momentDetailViewModel.getDetailText() + "\n" + shareUrl;
                    shareSubject = getString(R.string.share_moment);
                    imageUrl = momentDetailViewModel.getImageUrl();
                    requestStoragePermissionThenShare();
                }
                break;
        }
    }

    @Override
    public final void onResume() {
        StatusBarHelper.setStatusBarColor(this, getWindow(), StatusBarHelper.StatusBarColor.STATUS_BAR_BLACK);
        super.onResume();
        // Restores the attribution captured in onCreate, so returning from another screen makes
        // this photo's attribution current again.
        OrderAttributionHelper.getInstance().setCurrentOrderAttributionData(localAttributionData);
    }
}
