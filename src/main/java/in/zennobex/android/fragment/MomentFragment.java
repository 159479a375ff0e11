/*
 * Shows a two-column staggered feed of moment photos and runs the photo upload flow from its
 * floating upload button. MomentFeedViewModel is given this fragment as its MomentCallbacks
 * listener: onMomentLoaded fills the adapter, and onMomentUserLoaded stores the user details that
 * decide whether an upload may start. PaginationScrollListener asks for further pages through
 * loadNextPage and hasMorePages. A hide-on-scroll listener collapses the app bar and hides the
 * upload button and bottom bar, and restoreBottomBar brings them back. An upload goes from picker
 * to crop to MomentUploadActivity, and onActivityResult prepends the new photo or updates the
 * feed, then shows a snackbar at the top.
 */
package in.zennobex.android.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yalantis.ucrop.UCrop;

import in.zennobex.android.R;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.activity.MomentUploadActivity;
import in.zennobex.android.activity.MyMomentActivity;
import in.zennobex.android.activity.customerinfo.LoginActivity;
import in.zennobex.android.activity.parent.BottombarNavigationActivity;
import in.zennobex.android.adapter.GridSpacingItemDecoration;
import in.zennobex.android.adapter.MomentsAdapter;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.MomentResponse;
import in.zennobex.android.api.response.MomentUserResponse;
import in.zennobex.android.components.CustomSnackbar;
import in.zennobex.android.databinding.MomentFragmentBinding;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.interfaces.MomentCallbacks;
import in.zennobex.android.listener.HideOnScrollListener;
import in.zennobex.android.listener.ItemScrollListener;
import in.zennobex.android.listener.PaginationScrollListener;
import in.zennobex.android.model.MomentsUploadResponse;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.viewmodel.moments.MomentFeedViewModel;
import in.zennobex.android.widget.ControllableAppBarLayout;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MomentFragment extends Fragment implements MomentCallbacks, PaginationScrollListener.PaginationCallback {
    /**
     * Base name of the crop output in the cache directory; startCrop adds ".jpg", so every crop
     * writes to the same file.
     */
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    private MomentFragmentBinding momentFragmentBinding;
    private MomentFeedViewModel momentViewModel;
    /**
     * Current feed page, 1-based; onMomentLoaded reads it to choose between replacing and
     * appending the adapter's items.
     */
    private int pageNo;
    private int pageSize;
    private PaginationScrollListener recyclerLoadingScrollListener;
    /**
     * Set by onMomentLoaded and read by the pagination listener through hasMorePages.
     */
    private boolean hasMoreProducts;
    private MomentsAdapter momentMasonryAdapter;
    /**
     * Always this fragment; it is handed to both the view model and the adapter as their callback.
     */
    private MomentCallbacks momentFragmentListener;
    /**
     * Side padding of the swipe layout, 8dp in pixels, reapplied whenever the controls are hidden
     * or restored.
     */
    private int swipePadding;
    private String fromScreen;
    private boolean momentUploadDeeplink;
    private boolean isFromCustomTile;
    private int customTileId;
    /**
     * Tile position from the arguments, 0-based; the analytics calls send position + 1.
     */
    private int position;
    private String fromLocation;
    private static final String TAG = "b0";
    /**
     * Bottom margin of the upload button: 16dp plus the navigation bar height. hideControls also
     * uses it to push the button fully off-screen.
     */
    private int uploadButtonBottomMargin;
    private ItemScrollListener mRecyclerItemScrollListener;
    public static final int NO_OFFSET = 0;
    private ObjectAnimator alphaAnimator;
    private ObjectAnimator translationAnimator;
    /**
     * Comes from the arguments or from onMomentUserLoaded; setLoading checks it for delivered
     * products or skipValidation before opening the picker.
     */
    private MomentUserResponse momentUserResponse;

    /**
     * Both launchers are registered in field initializers, because the fragment must register them
     * before it is created. A cancelled picker returns a null Uri, so no crop starts.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> imageActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
            result -> {
                Uri uri = result;
                if (uri != null) {
                    startCrop(uri);
                }
            });
    /**
     * The result of the crop screen that startCrop opens comes back here.
     */
    private final ActivityResultLauncher<Intent> cropActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleCropResult(result));

    static {
        // Allow vector drawables to be loaded from resources on older platforms
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Takes the fragment as an argument so that the swipe-refresh lambda can call it. It stops the
     * spinner, goes back to page 1 and reloads; the resulting onMomentLoaded call replaces the
     * list instead of appending to it.
     */
    public static void refreshMoments(MomentFragment momentFragment) {
        momentFragment.momentFragmentBinding.swipeRefreshLayout.setRefreshing(false);
        momentFragment.pageNo = 1;
        momentFragment.momentViewModel.loadFeed(momentFragment.pageNo, momentFragment.pageSize);
        momentFragment.momentMasonryAdapter.notifyDataSetChanged();
    }

    /**
     * A successful crop opens MomentUploadActivity with the source and cropped Uris under request
     * code 10011; the photo it returns is handled in onActivityResult.
     */
    private void handleCropResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        Intent data = result.getData();
        // The cast extra is read only after AppUtils confirms a successful crop, so data is
        // expected to be non-null here.
        if (AppUtils.isCropSuccessful(resultCode, data, getActivity())) {
            Intent momentUploadIntent = MomentUploadActivity.createIntent(getActivity(), (Uri) data.getParcelableExtra(UCrop.EXTRA_INPUT_URI),
                    UCrop.getOutput(data), false, momentUserResponse);
            if (getActivity() != null) {
                getActivity().startActivityForResult(momentUploadIntent, 10011);
            }
        }
        // The crop screen returns the OPEN_GALLERY code to pick a different image
        if (resultCode == 10000) {
            imageActivityResultLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build(), null);
        }
    }

    /**
     * Acts as the upload-button handler. For a logged-in user with at least one delivered product,
     * or with skipValidation set, it opens the picker and logs a click labelled guest when
     * isLoading is true and signed-in otherwise. Any other logged-in user gets
     * MomentUploadActivity with no images and the flag set to true. A logged-out user goes to
     * login, but only when isLoading is false.
     */
    @Override
    public void setLoading(boolean isLoading) {
        if (UserStatus.getInstance().getLoginStatus()) {
            // momentUserResponse is null until the arguments or onMomentUserLoaded supply it; in
            // that case the user falls through to the no-delivered-order path below.
            if (momentUserResponse != null &&
                    ((momentUserResponse.deliveredProducts != null && momentUserResponse.deliveredProducts.size() > 0) || momentUserResponse.skipValidation)) {
                imageActivityResultLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build(), null);
                // The custom-tile event is used only when the fragment was opened from a custom
                // tile with the upload deep link; otherwise the generic moment-upload event is
                // logged.
                if(isLoading) {
                    if (isFromCustomTile && momentUploadDeeplink) {
                        AnalyticsHelper.getInstance().trackPhotoUploadClicked(fromScreen, fromLocation, position + 1, getActivity().getString(R.string.guest),
                                getActivity().getString(R.string.delivered_order));
                    } else {
                        AnalyticsHelper.getInstance().trackMomentUploadClicked(getActivity().getString(R.string.guest),
                                getActivity().getString(R.string.delivered_order));
                    }
                }
                else {
                    if(isFromCustomTile && momentUploadDeeplink) {
                        AnalyticsHelper.getInstance().trackPhotoUploadClicked(fromScreen, fromLocation, position + 1, getActivity().getString(R.string.signed_in),
                                getActivity().getString(R.string.delivered_order));
                    } else {
                        AnalyticsHelper.getInstance().trackMomentUploadClicked(getActivity().getString(R.string.signed_in), getActivity().getString(R.string.delivered_order));
                    }
                }
                return;
            }
            // Reached only when the user has no delivered product and skipValidation is not set;
            // the null Uris together with the true flag open the upload screen without a picked
            // photo.
            Intent momentUploadIntent = MomentUploadActivity.createIntent(getActivity(), null, null,
                    true,null);
            if(getActivity() !=null ) {
                getActivity().startActivityForResult(momentUploadIntent, 10011);
            }
            // The no-delivered-order click is tracked only while "is_registered" is false, and the
            // flag is written back as false straight after.
            if (!AppPreferences.getPreferences().getBoolean("is_registered", false)) {
                if (isFromCustomTile && momentUploadDeeplink) {
                    AnalyticsHelper.getInstance().trackPhotoUploadClicked(fromScreen, fromLocation, position + 1, getActivity().getString(R.string.signed_in),
                            getActivity().getString(R.string.no_delivered_order));
                } else {
                    AnalyticsHelper.getInstance().trackMomentUploadClicked(getActivity().getString(R.string.signed_in),
                            getActivity().getString(R.string.no_delivered_order));
                }
            }
            AppPreferences.getEditor().putBoolean("is_registered", false).apply();
        } else if (!isLoading && null != getActivity()) {
            // The screen name and the bundle go to the login screen, so that the upload can carry
            // on after a successful login under request code 2039.
            String screenName = "Moments";
            if (getActivity() instanceof MyMomentActivity)
                screenName = "My moments";
            Bundle bundle = new Bundle();
            bundle.putBoolean("MOMENT_UPLOAD", momentUploadDeeplink);
            bundle.putBoolean("MOMENT_UPLOAD_CLICK", true);
            bundle.putInt("position", position);
            bundle.putInt("customTilesId", customTileId);
            bundle.putBoolean("IS_FROM_CUSTOM_TILE", isFromCustomTile);
            LoginActivity.Companion.startMobileLogin(getActivity(), screenName, "Upload button",
                    "REDIRECT_MOMENT_UPLOAD", false, bundle,
                    2039);
        }
    }

    /**
     * Reloads the user details with the first flag set and the upload flag cleared; onLoggedIn
     * calls it after a login.
     */
    public void fetchMoments() {
        if (null != momentViewModel) {
            momentViewModel.loadUserDetail(true, false);
        }
    }

    /**
     * Pagination callback. It moves one page ahead and asks the view model for that page;
     * onMomentLoaded then appends the result.
     */
    @Override
    public void loadNextPage() {
        pageNo++;
        momentViewModel.loadFeed(pageNo, pageSize);
        momentMasonryAdapter.notifyDataSetChanged();
    }

    /**
     * Receives one page of photos from the view model.
     */
    @Override
    public void onMomentLoaded(MomentResponse momentResponse) {
        if (getActivity() != null) {
            momentFragmentBinding.progressBar.setVisibility(View.GONE);
        }
        // A page shorter than pageSize means the feed is used up. With pageSize 20, a page of 20
        // keeps pagination on, while 13 photos turn it off.
        hasMoreProducts = momentResponse.momentsPhotos.size() >= pageSize;

        // Page 1 comes from refresh, resume or delete reloads and replaces the list; every later
        // page appends to it.
        if (pageNo == 1) {
            momentMasonryAdapter.replaceMoments(momentResponse.momentsPhotos);
        } else {
            momentMasonryAdapter.appendMoments(momentResponse.momentsPhotos);
        }
        // Clears the listener's in-flight state so that the next scroll to the end can request
        // another page.
        recyclerLoadingScrollListener.resetLoading();
    }

    /**
     * Builds a UCrop request from the picked image into the shared cache file, with extras that
     * tell the crop screen which result codes to use. The request goes out through
     * cropActivityResultLauncher, so handleCropResult receives the outcome.
     */
    public void startCrop(@NonNull Uri uri) {
        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME.concat(".jpg");
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getActivity().getCacheDir(), destinationFileName)));
        uCrop.getIntent(getActivity()).putExtra("CROP_COMPLETED", 10001);
        uCrop.getIntent(getActivity()).putExtra("IS_MOMENT", true);
        uCrop.getIntent(getActivity()).putExtra("OPEN_GALLERY", 10000);
        cropActivityResultLauncher.launch(uCrop.getIntent(requireContext()), null);
    }

    /**
     * Handles results for request codes 10010 (an image picked through AppUtils), 10011 (a
     * finished upload) and 2043 (a screen opened through startIntent).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing is touched once the host is gone or finishing, because the code below needs its
        // resources and views.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Any returning screen brings the app bar, upload button and bottom bar back, whichever
        // request code it carries.
        restoreBottomBar();
        // The image is cropped only when AppUtils resolves a Uri and confirms that it points at an
        // image.
        if (requestCode == 10010) {
            Uri imageUri = AppUtils.handleActivityResult(getActivity(), resultCode, data);
            if (imageUri != null && AppUtils.isImageUri(getActivity(), imageUri)) {
                startCrop(imageUri);
            }
        }

        // The upload screen returns the new photo; the analytics event includes each optional
        // value only when it differs from its default.
        if (requestCode == 10011 && resultCode == Activity.RESULT_OK) {
            MomentsUploadResponse momentsUploadResponse = (MomentsUploadResponse) data.getSerializableExtra("photo_upload_extra");
            if (momentsUploadResponse.momentsPhoto != null) {
                int photoId = momentsUploadResponse.momentsPhoto.id;
                float imageSize = data.getFloatExtra("IMAGE_SIZE",0);
                int kids = data.getIntExtra("No_OF_TAGGED_KIDS", 0);
                int product = data.getIntExtra("No_OF_TAGGED_PRODUCTS", 0);
                Map<String, Object> properties = new HashMap<>();
                properties.put("from_screen", getString(R.string.moment_tab));
                properties.put("from_location", getString(R.string.add_moment_button));

                // -1 and 0 mean "not supplied". For example, a photo with no tagged kids sends no
                // "kids" key at all.
                if(photoId != -1)
                    properties.put("photo_id", photoId);
                if(imageSize != 0)
                    properties.put("image_size", imageSize);
                if(kids != 0)
                    properties.put("kids", kids);
                if(product != 0)
                    properties.put("product", product);
                AppUtils.fabricLogEvent("photo_uploaded", properties, false,true);
                // The new photo is put at the head of the list locally instead of reloading the
                // feed.
                momentMasonryAdapter.prependMoment(momentsUploadResponse.momentsPhoto);
                showResultSnackbar(getActivity().getString(R.string.upload));
            }
        }

        // A report wins over a delete, and a delete wins over a like change; each case that is
        // handled returns early.
        if (requestCode == 2043 && resultCode == Activity.RESULT_OK) {
            ActionResponse reportResponse = (ActionResponse) data.getSerializableExtra("REPORT_RESPONSE");
            if (reportResponse != null) {
                showResultSnackbar(getActivity().getString(R.string.report));
                return;
            }
            ActionResponse deleteResponse = (ActionResponse) data.getSerializableExtra("DELETE_RESPONSE");
            if (deleteResponse != null) {
                showResultSnackbar(getActivity().getString(R.string.delete));
                if (null != momentViewModel) {
                    // After a delete, the feed is reloaded from page 1. The local pageNo is
                    // reset as well.
                    pageNo = 1;
                    momentViewModel.loadFeed(pageNo, pageSize);
                    momentMasonryAdapter.notifyDataSetChanged();
                    return;
                }
            }
            // The cast unboxes the extra, so every 2043 result that reaches this line must carry
            // it.
            boolean isLiked = (boolean) data.getSerializableExtra("HEART_ICON_STATUS_CHANGE");
            if (isLiked) {
               // This local variable shadows the position field, so the tile position used for
               // analytics stays unchanged.
               int position = (int) data.getSerializableExtra("position");
               boolean isMomentLiked = (boolean) data.getSerializableExtra("HEART_STATUS");
                momentMasonryAdapter.setLikedState(position,isMomentLiked);

            }
        }
    }

    /**
     * Sets up paging, the upload button, the grid, pull-to-refresh, deep-link login and the scroll
     * listeners, then starts loading the user details.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseCrashlytics.getInstance().setCustomKey("FRAGMENT_NAME", this.getClass().getName());

        // The feed starts at page 1 with 20 photos per page; onMomentLoaded compares each page's
        // size with this 20.
        pageNo = 1;
        pageSize = 20;
        swipePadding = AppUtils.dpToPx(8,getActivity());

        momentFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.moment_fragment, container, false);
        momentFragmentBinding.cartButton.setAddIconVisiable(View.GONE);
        momentFragmentBinding.cartButton.setCartVisibility(View.GONE);
        momentFragmentBinding.cartButton.setQtyVisibility(View.GONE);
        momentFragmentBinding.cartButton.setUploadIconVisible(View.VISIBLE);
        int marginBottom = AppUtils.dpToPx(16, getContext());
        // Example: 16dp at density 3 is 48px, and with a 126px navigation bar the button sits
        // 174px above the bottom edge.
        uploadButtonBottomMargin = marginBottom + AppUtils.getNavigationBarHeight(getContext());

        // The layout params are rebuilt so that the button is pinned to the bottom-end corner with
        // these margins.
        CoordinatorLayout.LayoutParams fabLayoutParams = new CoordinatorLayout.LayoutParams(momentFragmentBinding.cartButton.getLayoutParams());
        fabLayoutParams.setMargins(fabLayoutParams.leftMargin, fabLayoutParams.topMargin,
                AppUtils.dpToPx(16, getContext()),uploadButtonBottomMargin);
        fabLayoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        momentFragmentBinding.cartButton.setLayoutParams(fabLayoutParams);

        // The fragment itself is the callback for both the view model and the adapter.
        momentFragmentListener = this;
        momentViewModel = new MomentFeedViewModel(getActivity(), momentFragmentListener);
        momentFragmentBinding.setViewModel(momentViewModel);

        // Two vertical columns with gap handling turned off; the scroll listener below re-runs
        // span assignment instead.
        final StaggeredGridLayoutManager masonryLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        masonryLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        momentFragmentBinding.recyclerView.setLayoutManager(masonryLayoutManager);
        momentMasonryAdapter = new MomentsAdapter(getActivity(), momentFragmentListener);
        momentFragmentBinding.recyclerView.setAdapter(momentMasonryAdapter);
        RecyclerView.ItemAnimator itemAnimator = momentFragmentBinding.recyclerView.getItemAnimator();

        // Turning off change animations makes updates to a single item redraw in place, without
        // the default cross-fade.
        if (itemAnimator instanceof androidx.recyclerview.widget.SimpleItemAnimator) {
            ((androidx.recyclerview.widget.SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        momentFragmentBinding.recyclerView.setHasFixedSize(false);
        // Spacing between grid items; the arguments are passed to GridSpacingItemDecoration as
        // they stand.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(0, 28, true);
        momentFragmentBinding.recyclerView.addItemDecoration(gridSpacingItemDecoration);
        momentFragmentBinding.recyclerView.setNestedScrollingEnabled(false);

        // Set the colors used in the progress animation
        if (null != momentFragmentBinding) {
            momentFragmentBinding.swipeRefreshLayout.setColorSchemeResources(
                    R.color.colorPrimary,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light
            );

            // The refresh spinner ends at an offset equal to the navigation bar height.
            momentFragmentBinding.swipeRefreshLayout.setProgressViewOffset(false, NO_OFFSET, AppUtils.getNavigationBarHeight(getContext()));
            // Setup refresh listener which triggers new data loading
            momentFragmentBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
                refreshMoments(MomentFragment.this);
            });

            // Inside the bottom-bar host, pull-to-refresh is enabled only while the selected tab
            // index is 2; any other host always allows it.
            if (getActivity() instanceof BottombarNavigationActivity) {
                BottombarNavigationActivity bottomBarNavigationActivity = (BottombarNavigationActivity) getActivity();
                if (bottomBarNavigationActivity.bottomNavigation.getCurrentItem() == 2) {
                    momentFragmentBinding.swipeRefreshLayout.setEnabled(true);
                } else {
                    momentFragmentBinding.swipeRefreshLayout.setEnabled(false);
                }
            } else {
                momentFragmentBinding.swipeRefreshLayout.setEnabled(true);
            }
        }
        // The arguments carry the deep-link flag, analytics labels, tile data and, optionally, the
        // user details that gate uploads.
        if (getArguments() != null) {
            momentUploadDeeplink = getArguments().getBoolean("MOMENT_UPLOAD");
            fromScreen = getArguments().getString("FROM_SCREEN");
            fromLocation = getArguments().getString("from_location");
            customTileId =getArguments().getInt("custom_tile_id");
            position = getArguments().getInt("position");
            isFromCustomTile = getArguments().getBoolean("IS_FROM_CUSTOM_TILE");

            // A logged-out user who arrives through the upload deep link is sent straight to login
            // under request code 2039, with the tile data kept in the bundle.
            if(momentUploadDeeplink && !UserStatus.getInstance().getLoginStatus() && getActivity()!=null) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("EXTERNAL_ACTION", true);
                    bundle.putBoolean("MOMENT_UPLOAD", momentUploadDeeplink);
                    bundle.putInt("position", position);
                    bundle.putInt("customTilesId", customTileId);
                    bundle.putBoolean("IS_FROM_CUSTOM_TILE", isFromCustomTile);
                    LoginActivity.Companion.startMobileLogin(requireActivity(), fromScreen, fromLocation,
                            "REDIRECT_MOMENT_UPLOAD",false, bundle,
                            2039);
            }
            // The user details from the arguments let setLoading decide before the view model
            // answers.
            momentUserResponse = (MomentUserResponse) getArguments().getSerializable("momentUserResponse");
        }
        if (getActivity() != null) {
            momentFragmentBinding.progressBar.setVisibility(View.VISIBLE);
        }

        // User details are requested only for a logged-in user, and the deep-link flag is passed
        // on so that the view model can go on to the upload.
        if (UserStatus.getInstance().getLoginStatus()) {
            momentViewModel.loadUserDetail(false, momentUploadDeeplink);
        }
        // Drives loadNextPage and hasMorePages.
        recyclerLoadingScrollListener = new PaginationScrollListener(this);
        momentFragmentBinding.recyclerView.addOnScrollListener(recyclerLoadingScrollListener);

        // Re-runs span assignment when scrolling stops and on each scroll step, because gap
        // handling is off.
        momentFragmentBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                StaggeredGridLayoutManager layoutManager= ((StaggeredGridLayoutManager) recyclerView.getLayoutManager());
                layoutManager.invalidateSpanAssignments();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Read as dy > 0 || (dy < 0 && shown): scrolling down always invalidates, but
                // scrolling up with dy -5 and the button hidden does not.
                if (dy > 0 || dy < 0 && momentFragmentBinding.cartButton.isShown()) {
                    StaggeredGridLayoutManager layoutManager= ((StaggeredGridLayoutManager) recyclerView.getLayoutManager());
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });

        // setOnScrollListener keeps a single listener of its own, separate from those added with
        // addOnScrollListener, so both listeners above still run.
        momentFragmentBinding.recyclerView.setOnScrollListener(new HideOnScrollListener() {
                @Override
                public void showControls() {
                    restoreBottomBar();

                }

                @Override
                public void hideControls() {
                    // Collapses the app bar and slides the button down by its height plus its
                    // bottom margin. The cast below needs the host to be a
                    // BottombarNavigationActivity.
                    momentFragmentBinding.appBarLayout.setExpanded(false, true, true);
                    momentFragmentBinding.cartButton.animate()
                            .translationY(momentFragmentBinding.cartButton.getHeight() + uploadButtonBottomMargin)
                            .setInterpolator(new AccelerateInterpolator(2.0f))
                            .start();
                    ((BottombarNavigationActivity) getActivity()).hideBottomBar();
                    momentFragmentBinding.swipeRefreshLayout.setPadding( swipePadding, 0, swipePadding, 0);
                }
        });

        // The view is tracked only when both analytics labels arrived in the arguments.
        if (!TextUtils.isEmpty(fromScreen) && !TextUtils.isEmpty(fromLocation))
            AnalyticsHelper.getInstance().trackMomentsViewed(position,fromScreen,fromLocation);

        return momentFragmentBinding.getRoot();
    }

    /**
     * Passes to the adapter's revertPendingLike; a null adapter before onCreateView is skipped.
     */
    public void refreshAdapter() {
        if(null != momentMasonryAdapter) {
            momentMasonryAdapter.revertPendingLike();
        }
    }

    /**
     * Back from the login the upload button asked for: once logged in, the user details are
     * loaded again with the upload flag, which goes on to the upload.
     */
    public void onLoginReturned() {
        if (UserStatus.getInstance().getLoginStatus()) {
            requestNextPage();
        }
    }

    /**
     * Back from the login a heart tap asked for: the tap made while logged out is replayed and
     * the user details are loaded for the logged-in user.
     */
    public void onLoggedIn() {
        refreshAdapter();
        fetchMoments();
    }

    /**
     * The null checks let this be called before the view exists.
     */
    public void scrollToTop() {
        if (momentFragmentBinding != null
                && momentFragmentBinding.recyclerView != null) {
            momentFragmentBinding.recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Puts the bottom bar and upload button back before another screen takes over, so that they
     * are not left hidden.
     */
    @Override
    public void onPause() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BottombarNavigationActivity) {
            ((BottombarNavigationActivity) activity).showBottomBar();
        }
        momentFragmentBinding.cartButton.animate()
                .translationY(0f)
                .start();
        super.onPause();
    }

    /**
     * Paired with onMomentLoaded: because pageNo is 1, the reloaded page replaces the list instead
     * of being appended.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The feed is reloaded from page 1 on every resume, so the result replaces the list.
        pageNo = 1;
        momentViewModel.loadFeed(pageNo, pageSize);
    }

    /**
     * PaginationScrollListener stops requesting pages once this is false.
     */
    @Override
    public boolean hasMorePages() {
        return hasMoreProducts;
    }

    /**
     * Reloads the user details with the upload flag set; onLoginReturned calls it once the user is
     * logged in.
     */
    public void requestNextPage() {
        momentViewModel.loadUserDetail(false, true);
    }

    /**
     * Screens opened from the adapter use request code 2043, whose report, delete and like results
     * onActivityResult handles.
     */
    @Override
    public void startIntent(Intent intent) {
        if (getActivity() != null) {
            getActivity().startActivityForResult(intent, 2043);
        }
    }

    /**
     * The user details are handed to HomePageActivity rather than written to the outState bundle.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        if (null != momentUserResponse && requireActivity() instanceof HomePageActivity) {
            ((HomePageActivity) requireActivity()).setMomentResponse(momentUserResponse);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Undoes hideControls: expands the app bar if it is collapsed, shows the bottom bar and moves
     * the upload button back to its resting place.
     */
    public void restoreBottomBar() {
        if (momentFragmentBinding != null && momentFragmentBinding.appBarLayout != null) {
            ControllableAppBarLayout appBarLayout = momentFragmentBinding.appBarLayout;
            // The app bar is expanded only when it is fully collapsed, so a partly scrolled bar is
            // left alone.
            if (appBarLayout.getState() == ControllableAppBarLayout.AppBarState.COLLAPSED) {
                momentFragmentBinding.appBarLayout.setExpanded(true, true, true);
            }
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof BottombarNavigationActivity) {
            ((BottombarNavigationActivity) activity).showBottomBar();
        }

        // The padding matches the one hideControls applies, so the content keeps the same side
        // gaps.
        if (momentFragmentBinding != null && momentFragmentBinding.cartButton != null) {
            momentFragmentBinding.cartButton.animate()
                    .translationY(0f)
                    .setInterpolator(new DecelerateInterpolator(2.0f));
            momentFragmentBinding.swipeRefreshLayout.setPadding( swipePadding, 0,
                    swipePadding, 0);
        }
    }

    /**
     * Stores the user details that setLoading checks before it opens the picker.
     */
    @Override
    public void onMomentUserLoaded(MomentUserResponse momentUserResponse) {
        this.momentUserResponse = momentUserResponse;
    }
    /**
     * The snackbar text starts with one space that may be swapped for an icon, followed by two
     * spaces and the message. Upload and delete use the blue background, report uses coral; any
     * other type shows only the space at the default height.
     */
    public void showResultSnackbar(final String type) {
        final Typeface tf = Typeface.createFromAsset(getContext().getAssets(),
                getActivity().getString(R.string.averta_regular));
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // This placeholder character is the one each ImageSpan replaces, from index length - 1 to
        // length.
        ssb.append(" ");

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) momentFragmentBinding.coordinatorLayout.getLayoutParams();

        if (type.equalsIgnoreCase(getActivity().getString(R.string.upload)) ||
                type.equalsIgnoreCase(getActivity().getString(R.string.delete))) {
            // Upload and delete both make the coordinator 72dp tall, but only the upload message
            // gets an icon.
            params.height = AppUtils.dpToPx(72, getActivity());

            if (type.equalsIgnoreCase(getActivity().getString(R.string.upload))) {
                Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.photo_upload_icon).mutate());
                DrawableCompat.setTint(drawable, getResources().getColor(R.color.white));
                // Mutating before tinting keeps the white tint from spreading to other users of
                // the same drawable.
                ssb.setSpan(new ImageSpan(drawable), ssb.length() - 1, ssb.length(), 0);
                ssb.append("  " + getActivity().getString(R.string.upload_successfully));
            }else {
                ssb.append("  " + getActivity().getString(R.string.delete_successfully));
            }
        }
        // Report uses the same 72dp height and swaps the space for a white report icon.
        if (type.equalsIgnoreCase(getActivity().getString(R.string.report))) {
            params.height = AppUtils.dpToPx(72, getActivity());

            Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_report).mutate());
            DrawableCompat.setTint(drawable, getResources().getColor(R.color.white));
            ssb.setSpan(new ImageSpan(drawable), ssb.length() - 1, ssb.length(), 0);
            ssb.append("  " + getActivity().getString(R.string.reported_successfully));
        }

        // The snackbar is anchored to the resized coordinator, so it appears inside that 72dp
        // strip.
        momentFragmentBinding.coordinatorLayout.setLayoutParams(params);
        Snackbar snackbar = CustomSnackbar.create(getContext(), momentFragmentBinding.coordinatorLayout,
                ssb,  BaseTransientBottomBar.LENGTH_LONG);

        View snackBarView = snackbar.getView();
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTypeface(tf);

        if (type.equalsIgnoreCase(getActivity().getString(R.string.upload)) ||
                type.equalsIgnoreCase(getActivity().getString(R.string.delete))) {
            snackBarView.setBackgroundColor(getActivity().getResources().getColor(R.color.approved_blue));
        }

        if (type.equalsIgnoreCase(getActivity().getString(R.string.report))) {
            snackBarView.setBackgroundColor(getActivity().getResources().getColor(R.color.coral_red));
        }

        // Top gravity places the snackbar at the top of the coordinator rather than at its bottom
        // edge.
        CoordinatorLayout.LayoutParams snackBarParams = (CoordinatorLayout.LayoutParams) snackBarView.getLayoutParams();
        snackBarParams.gravity = Gravity.TOP;
        snackBarView.setLayoutParams(snackBarParams);
        snackbar.show();
    }
}
