/*
 * Screen for posting a "moment": the user crops a photo, tags children and delivered products,
 * adds a description, and the photo is uploaded to Amazon S3 before the details go to the view
 * model. createIntent carries the cropped photo URI, the uncropped source URI, an empty-screen
 * flag and a MomentUserResponse. onCreate then builds either the empty state or a three-column
 * grid that starts with photo, child-name and description header rows, followed by delivered
 * products. Further product pages come through loadNextPage and onMomentUserUpdated. On submit,
 * validateAndUpload checks the input and startImageProcessing hands the bitmap to BitmapSaveTask.
 * uploadImage starts the S3 transfer, and UploadTransferListener calls uploadVM.uploadPhoto when
 * it completes. transferObserver, pendingUpload and savedImagePath are shared with onPause, which
 * cancels the transfer and deletes the local file.
 */
package in.zennobex.android.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yalantis.ucrop.UCrop;

import in.zennobex.android.R;
import in.zennobex.android.activity.base.PermissionShareActivity;
import in.zennobex.android.adapter.ChildChipAdapter;
import in.zennobex.android.adapter.DeliveredProductsAdapter;
import in.zennobex.android.api.model.ChildInfos;
import in.zennobex.android.api.model.DeliveredProducts;
import in.zennobex.android.api.response.MomentUserResponse;
import in.zennobex.android.backgroundtasks.BitmapSaveTask;
import in.zennobex.android.common.helper.ScreenMetrics;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.toast.ToastUtils;
import in.zennobex.android.databinding.BabyNamesLayoutBinding;
import in.zennobex.android.databinding.MomentUploadLayoutBinding;
import in.zennobex.android.databinding.MomentsDescriptionLayoutBinding;
import in.zennobex.android.databinding.PhotoUploadLayoutBinding;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.interfaces.MomentUserCallback;
import in.zennobex.android.interfaces.ShareMarkerCallback;
import in.zennobex.android.listener.PaginationScrollListener;
import in.zennobex.android.model.MomentsUploadResponse;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.AmazonS3Util;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.CustomTypefaceSpan;
import in.zennobex.android.util.NotificationPermissionUtil;
import in.zennobex.android.viewmodel.moments.MomentUploadViewModel;
import in.zennobex.android.widget.TransformImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Acts as its own pagination callback and as the MomentUserCallback given to the view model, so
 * page results come back through onMomentUserUpdated.
 */
public class MomentUploadActivity extends PermissionShareActivity implements ShareMarkerCallback, MomentUserCallback, PaginationScrollListener.PaginationCallback {

    private static final String TAG = MomentUploadActivity.class.getSimpleName();
    /**
     * Intent extra keys written by createIntent and read back in onCreate; the URIs travel as
     * strings and are parsed again there.
     */
    private static final String EXTRA_PHOTO_URI = "photo_uri";
    private static final String EXTRA_ORIGINAL_PHOTO_URI = "original_photo_uri";
    private static final String IS_EMPTY_SCREEN = "is_empty_screen";

    /**
     * Base name of the crop output; startCrop adds ".jpg" and writes into the cache directory, so
     * every crop overwrites the same file.
     */
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    /**
     * Matched in onActivityResult together with RESULT_OK to handle an image picked from the
     * gallery.
     */
    private static final int OPEN_GALLERY_REQUEST_CODE = 15;


    /**
     * Source image before cropping. It comes from the intent or from the crop result's input URI,
     * and while it is non-null the options menu shows the edit action that recrops it.
     */
    private Uri originalInputURI;
    public MomentUploadLayoutBinding layoutBinding;
    public static final int defaultErrorCode = 0;
    /**
     * Matched in onRequestPermissionsResult so that a granted storage permission re-runs
     * validateAndUpload.
     */
    private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 12;
    private static final int REQUEST_APP_SETTINGS = 30;

    private ScrollListener scrollListener;

    public List<ChildInfos> childInfos;
    public BabyNamesLayoutBinding babyNamesBinding;
    public MomentsDescriptionLayoutBinding descriptionBinding;
    public PhotoUploadLayoutBinding photoUploadBinding;
    public ChildChipAdapter childAdapter;
    private DeliveredProductsAdapter momentsAdapter;
    private MomentUserCallback momentUploadListener;
    /**
     * Set together with pendingUpload in uploadImage; onPause cancels the transfer only when both
     * are non-null.
     */
    public TransferObserver transferObserver;
    public UploadTransferListener pendingUpload;
    /**
     * True when the last page returned at least pageSize products; hasMorePages reports it to the
     * pagination listener.
     */
    private boolean hasMoreProducts;
    /**
     * pageNo starts at 1 because the first page arrives in the intent; pageSize is 20, set in
     * onCreate.
     */
    private int pageNo;
    private int pageSize;
    private MomentUserResponse momentUserResponse;
    private Uri photoUri;
    private boolean isEmptyScreen;
    /**
     * Running sum of vertical scroll deltas, compared with thresholdForToolbar to switch the
     * toolbar colours.
     */
    private int amountScrolled;
    private int thresholdForToolbar;
    private Drawable backArrow;
    private MomentUploadViewModel uploadVM;
    private TransferUtility transferUtility;
    /**
     * Path of the image file saved for upload; onPause deletes that file if it still exists.
     */
    private String savedImagePath;
    private boolean isFirstUpload;
    /**
     * File size in kilobytes, measured in uploadImage and returned in finishWithResult.
     */
    private float imageSize;
    /**
     * Six digits, year then month, computed once when the activity is constructed. It prefixes
     * every S3 key and image URL this instance uploads.
     */
    public final String monthFolder = new SimpleDateFormat("yyyyMM", Locale.ENGLISH).format(new Date());
    /**
     * Column count shared by the GridLayoutManager and the DeliveredProductsAdapter.
     */
    private static final int SPAN_SIZE = 3;
    /**
     * Tag counts derived from the comma-separated strings in uploadImage and returned by
     * finishWithResult.
     */
    private int noOfTaggedKids;
    private int noOfTaggedProducts;
    private static final String MOMENT_USER_RESPONSE = "moment_user_response";
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * A null URI is simply not put in the intent, so the matching hasExtra check in onCreate fails
     * and the field stays null. The response is read back with getSerializableExtra and cast, so
     * it must be Serializable.
     */
    public static Intent createIntent(FragmentActivity activity, Uri originalInputUri, Uri inputUri, boolean isEmptyScreen, MomentUserResponse momentUserResponse) {
        Intent intent = new Intent(activity, MomentUploadActivity.class);
        if (inputUri != null)
            intent.putExtra(EXTRA_PHOTO_URI, inputUri.toString());
        if (originalInputUri != null)
            intent.putExtra(EXTRA_ORIGINAL_PHOTO_URI, originalInputUri.toString());
        intent.putExtra(IS_EMPTY_SCREEN, isEmptyScreen);
        intent.putExtra(MOMENT_USER_RESPONSE, momentUserResponse);
        return intent;
    }

    public static Uri getPhotoUri(MomentUploadActivity activity) {
        return activity.photoUri;
    }

    /**
     * The value set here is the scroll offset past which ScrollListener gives the toolbar its
     * white background.
     */
    public static void setThresholdForToolbar(MomentUploadActivity activity, int thresholdForToolbar) {
        activity.thresholdForToolbar = thresholdForToolbar;
    }

    @Override
    public void onLoadStarted() {

    }

    /**
     * Increments before the request, so the first call asks for page 2. Results arrive
     * asynchronously in onMomentUserUpdated.
     */
    @Override
    public void loadNextPage() {
        pageNo += 1;
        uploadVM.getMomentUserDetail(pageNo, pageSize);
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onMomentUserUpdated(MomentUserResponse momentUserResponse) {
        // A null response or product list appends nothing and does not call resetLoading.
        if (momentUserResponse != null && momentUserResponse.deliveredProducts != null) {
            // For example, 20 items with pageSize 20 keep paging on, while 13 items stop it.
            hasMoreProducts = momentUserResponse.deliveredProducts.size() >= pageSize;
            List<DeliveredProducts> deliveredProducts = momentUserResponse.deliveredProducts;
            // The old adapter count, header row included, is recorded before appending, so only the
            // new range is reported as inserted. For example, the header row and 20 existing items
            // plus 20 new ones insert positions 21 to 40.
            int size = momentsAdapter.getItemCount();
            momentsAdapter.items.addAll(deliveredProducts);
            momentsAdapter.notifyItemRangeInserted(size, deliveredProducts.size());
            scrollListener.resetLoading();
        }
    }

    /**
     * Adds toolbar restyling on scroll to the pagination behaviour of the base listener.
     */
    public class ScrollListener extends PaginationScrollListener {

        public ScrollListener(PaginationScrollListener.PaginationCallback paginationCallback) {
            super(paginationCallback);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Scrolling up gives a negative dy, so the sum falls again and the toolbar turns back
            // to dark once it drops to the threshold or below.
            amountScrolled += dy;
            if (amountScrolled > thresholdForToolbar) {
                layoutBinding.toolbar.setTitleTextColor(ContextCompat.getColor(MomentUploadActivity.this, R.color.blackish_gray));
                layoutBinding.toolbar.setBackgroundColor(ContextCompat.getColor(MomentUploadActivity.this, R.color.white));
                layoutBinding.toolbar.setElevation(2);
                backArrow.setColorFilter(getResources().getColor(R.color.blackish_gray), PorterDuff.Mode.SRC_ATOP);
            } else {
                layoutBinding.toolbar.setTitleTextColor(ContextCompat.getColor(MomentUploadActivity.this, R.color.white));
                layoutBinding.toolbar.setBackgroundColor(ContextCompat.getColor(MomentUploadActivity.this, R.color.blackish_gray));
                backArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                layoutBinding.toolbar.setElevation(0);
            }
            // Must still run so the base class can detect the end of the list and ask the callback
            // for the next page.
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> imageActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
            uri -> {
                // Crop the picked image before it is shown for upload
                if (uri != null) {
                    startCrop(uri);
                }
            });

    /**
     * Handles three paths: a gallery pick under OPEN_GALLERY_REQUEST_CODE, and result codes 10000
     * and 10001 from the crop screen. The last two are told apart by the result code alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OPEN_GALLERY_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri selectedImageUri = data.getData();
            try {
                String realPathFromUri = AppUtils.getRealPathFromUri(this, selectedImageUri);
                // The picked URI is only cropped if it resolves to an existing local file;
                // otherwise, or on any exception, a snackbar reports an invalid image.
                if (!TextUtils.isEmpty(realPathFromUri) && new File(realPathFromUri).exists()) {
                    startCrop(selectedImageUri);
                    // Returning here skips the result-code checks below for a gallery pick that is
                    // being cropped.
                    return;
                } else {
                    ToastUtils.showSnackbarIfAllowed(getApplicationContext(), Toast.LENGTH_LONG, getString(R.string.invalid_image_unable_to_upload));
                }
            } catch (Exception e) {
                ToastUtils.showSnackbarIfAllowed(getApplicationContext(), Toast.LENGTH_LONG, getString(R.string.invalid_image_unable_to_upload));
                CrashLogger.logException(e);
            }
        }

        // Result code 10000 is the value startCrop passes as the OPEN_GALLERY extra; receiving it
        // opens the system photo picker for images only.
        if (resultCode == 10000) {
            imageActivityResultLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build(), null);
        } else if (resultCode == 10001) {
            // Result code 10001 carries the crop output URI. A null URI is ignored without a
            // message.
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                try {
                    // Records the uncropped input so a later edit recrops from the source rather
                    // than from the cropped copy.
                    originalInputURI = (Uri) data.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
                    String realPathFromUri = AppUtils.getRealPathFromUri(this, resultUri);
                    Log.e(TAG, "Path: " + realPathFromUri + " URI " + resultUri);
                    if (!TextUtils.isEmpty(realPathFromUri) && new File(realPathFromUri).exists()) {
                        photoUploadBinding.image.setImageUri(resultUri, resultUri);
                    } else {
                        ToastUtils.showSnackbarIfAllowed(getApplicationContext(), Toast.LENGTH_LONG, getString(R.string.invalid_image_unable_to_upload));
                    }
                } catch (Exception e) {
                    ToastUtils.showSnackbarIfAllowed(getApplicationContext(), Toast.LENGTH_LONG, getString(R.string.invalid_image_unable_to_upload));
                    CrashLogger.logException(e);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tags crash reports with this class name.
        FirebaseCrashlytics.getInstance().setCustomKey("ACTIVITY_NAME", this.getClass().getName());
        layoutBinding = DataBindingUtil.setContentView(this, R.layout.moment_upload_layout);
        momentUploadListener = this;
        if (getIntent().hasExtra(EXTRA_PHOTO_URI)) {
            String uri = getIntent().getStringExtra(EXTRA_PHOTO_URI);
            if (uri != null) {
                photoUri = Uri.parse(uri);
            }
        }
        if (getIntent().hasExtra(EXTRA_ORIGINAL_PHOTO_URI)) {
            String uri = getIntent().getStringExtra(EXTRA_ORIGINAL_PHOTO_URI);
            if (uri != null) {
                originalInputURI = Uri.parse(uri);
            }
        }
        // The response may be absent. Each later use in onCreate checks it for null first, while
        // validateAndUpload and uploadImage read skipValidation from it directly.
        momentUserResponse = (MomentUserResponse) getIntent().getSerializableExtra(MOMENT_USER_RESPONSE);
        if (momentUserResponse != null && momentUserResponse.deliveredProducts != null && momentUserResponse.deliveredProducts.size() >= pageSize) {
            hasMoreProducts = true;
        }
        // When true, the layout is told it is the first upload and validateAndUpload requires the
        // terms checkbox to be ticked.
        if (momentUserResponse != null)
            isFirstUpload = momentUserResponse.isFirstUpload;
        isEmptyScreen = getIntent().getBooleanExtra(IS_EMPTY_SCREEN, false);
        uploadVM = new MomentUploadViewModel(MomentUploadActivity.this, momentUploadListener);
        layoutBinding.setViewModel(uploadVM);
        layoutBinding.setIsFirstUpload(isFirstUpload);
        // The S3 transfer client is built from the AWS settings kept in AppPreferences.
        transferUtility = AmazonS3Util.getTransferUtility(this, AppPreferences.getAwsInfo());
        pageNo = 1;
        pageSize = 20;
        setSupportActionBar(layoutBinding.toolbar);
        SpannableString title = new SpannableString(getString(R.string.add_moment));
        // Applies the semibold typeface to the whole title, from index 0 to its length.
        title.setSpan(new CustomTypefaceSpan(this, getString(R.string.averta_semibold)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);
        layoutBinding.toolbar.setTitleTextColor(ContextCompat.getColor(MomentUploadActivity.this, R.color.white));
        layoutBinding.toolbar.setBackgroundColor(ContextCompat.getColor(MomentUploadActivity.this, R.color.blackish_gray));
        // The close icon is tinted dark on the empty screen's white toolbar and white on the dark
        // gray toolbar.
        backArrow = getResources().getDrawable(R.drawable.ic_close);
        if (isEmptyScreen) {
            backArrow.setColorFilter(getResources().getColor(R.color.blackish_gray), PorterDuff.Mode.SRC_ATOP);
        } else {
            backArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        }
        layoutBinding.toolbar.setNavigationIcon(backArrow);
        // The empty state never creates the adapters, header bindings or scroll listener. The
        // upload, crop-result and validation methods read those objects, so they rely on the
        // non-empty layout.
        if (isEmptyScreen) {
            layoutBinding.emptyScreenView.setVisibility(View.VISIBLE);
            layoutBinding.contentContainer.setVisibility(View.GONE);
            layoutBinding.toolbar.setBackgroundColor(ContextCompat.getColor(MomentUploadActivity.this, R.color.white));
            layoutBinding.toolbar.setTitleTextColor(ContextCompat.getColor(MomentUploadActivity.this, R.color.black));
            layoutBinding.emptyStateBinding.setViewModel(uploadVM);
            layoutBinding.emptyStateBinding.textView.setToMediumFont(this);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(MomentUploadActivity.this, SPAN_SIZE);
            layoutManager.setSpanSizeLookup(new SpanSizeProvider(this));
            layoutBinding.recyclerView.setLayoutManager(layoutManager);
            momentsAdapter = new DeliveredProductsAdapter(this, SPAN_SIZE);
            layoutBinding.recyclerView.setAdapter(momentsAdapter);
            if (momentUserResponse != null && momentUserResponse.deliveredProducts != null) {
                // The adapter's list may start out null, so it is created with the first page's
                // size before being filled.
                if (momentsAdapter.items == null) {
                    momentsAdapter.items = new ArrayList<>(momentUserResponse.deliveredProducts.size());
                }
                momentsAdapter.items.clear();
                momentsAdapter.items.addAll(momentUserResponse.deliveredProducts);
                momentsAdapter.notifyDataSetChanged();
            }
            //Photo Upload
            photoUploadBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.photo_upload_layout, layoutBinding.recyclerView, false);
            momentsAdapter.addHeader(photoUploadBinding.getRoot());
            // The callers crop before they open this screen, so the cropped photo comes in the intent.
            if (photoUri != null) {
                try {
                    photoUploadBinding.image.setImageUri(photoUri, photoUri);
                } catch (Exception e) {
                    CrashLogger.logException(e);
                }
            }
            // The image is square and spans the width between two 36 dp margins. For example, on a
            // 1080 px wide screen at density 3, 36 dp is 108 px and the side is 1080 - 216 = 864
            // px.
            int imageLength = ScreenMetrics.screenWidth - AppUtils.dpToPx(36, MomentUploadActivity.this) - AppUtils.dpToPx(36, MomentUploadActivity.this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageLength, imageLength);
            layoutParams.setMargins(AppUtils.dpToPx(36, MomentUploadActivity.this), AppUtils.dpToPx(18, MomentUploadActivity.this), AppUtils.dpToPx(36, MomentUploadActivity.this), AppUtils.dpToPx(36, MomentUploadActivity.this));
            // The params are put back before a draw whenever the view's params were replaced elsewhere, which keeps the
            // square size (setting them relayouts the view, so setting them on every draw never settles).
            photoUploadBinding.image.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (!isEmptyScreen && photoUploadBinding.image.getLayoutParams() != layoutParams) {
                        photoUploadBinding.image.setLayoutParams(layoutParams);
                    }
                    return true;
                }
            });

            //Baby Kids
            babyNamesBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.baby_names_layout, layoutBinding.recyclerView, false);
            // Tapping the child-name title clears the text watcher's static flag and recrops the
            // current photo.
            babyNamesBinding.titleView.setOnClickListener(v ->
            {
                MomentUploadTextWatcher.WATCHER_FLAG = false;
                startCrop(photoUri);
            });
            momentsAdapter.addHeader(babyNamesBinding.getRoot());
            babyNamesBinding.inputField.addTextChangedListener(new MomentUploadTextWatcher(this));
            // Children offered as chips come from the intent response; with no response the chip
            // list stays empty and only typed names count.
            childInfos = momentUserResponse != null ? momentUserResponse.childInfos : null;
            babyNamesBinding.itemList.setVisibility(View.VISIBLE);
            babyNamesBinding.inputField.setHint(getString(R.string.tag_another_kid));
            LinearLayoutManager horizontalLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            babyNamesBinding.itemList.setLayoutManager(horizontalLayout);
            childAdapter = new ChildChipAdapter(this);
            babyNamesBinding.itemList.setAdapter(childAdapter);
            babyNamesBinding.itemList.setNestedScrollingEnabled(false);
            if (childInfos != null) {
                childAdapter.items.clear();
                childAdapter.items.addAll(childInfos);
                childAdapter.notifyDataSetChanged();
            }

            //Description
            descriptionBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.moments_description_layout, layoutBinding.recyclerView, false);
            momentsAdapter.addHeader(descriptionBinding.getRoot());

            // The activity is the pagination callback, so reaching the end of the list calls
            // loadNextPage.
            scrollListener = new ScrollListener(this);
            layoutBinding.recyclerView.addOnScrollListener(scrollListener);
            // AppUtils.setListenerToRootView runs on every layout pass of the content container;
            // the listener is kept in a field so onDestroy can remove it.
            globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    AppUtils.setListenerToRootView(MomentUploadActivity.this);
                }
            };
            layoutBinding.contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            // LinkMovementMethod makes link spans in these texts respond to taps.
            layoutBinding.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
            layoutBinding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    /**
     * The edit menu appears only when the uncropped source is known. A custom action view does not
     * trigger menu selection by itself, so its click listener forwards to onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (originalInputURI != null) {
            getMenuInflater().inflate(R.menu.moment_edit_upload, menu);
            MenuItem menuItem = menu.findItem(R.id.edit_moment_option);
            CustomTextView titleTV = menuItem.getActionView().findViewById(R.id.edit_moment);
            titleTV.setToMediumFont(this);
            menuItem.getActionView().setOnClickListener(view -> {
                MomentUploadTextWatcher.WATCHER_FLAG = false;
                onOptionsItemSelected(menuItem);
            });
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen without a result; the edit item recrops from the uncropped
        // source.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.edit_moment_option) {
            if (originalInputURI != null)
                startCrop(originalInputURI);
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Leaving the screen abandons any upload in progress. The transfer is cancelled, its record
     * and listener are dropped, and the loading overlay is hidden, so UploadTransferListener will
     * not post the moment.
     */
    @Override
    public void onPause() {
        if (pendingUpload != null && transferObserver != null) {
            int transferId = transferObserver.getId();
            transferUtility.cancel(transferId);
            transferUtility.deleteTransferRecord(transferId);
            transferObserver.cleanTransferListener();
            layoutBinding.loadingOverlay.setVisibility(View.GONE);
        }
        //Delete file saved in internal
        if (savedImagePath != null) {
            File file = new File(savedImagePath);
            if (file.exists()) {
                file.delete();
            }
        }
        super.onPause();
    }

    /**
     * Re-enables the submit button that startImageProcessing disabled, so the user can submit
     * again after returning.
     */
    @Override
    public void onResume() {
        super.onResume();
        layoutBinding.submitButton.setClickable(true);
    }

    /**
     * Holds the moment's metadata until the S3 transfer ends, then hands it to the view model.
     */
    public final class UploadTransferListener implements TransferListener {
        public final String imageUrl;
        public final String filePath;
        public final int width;
        public final int height;
        public final String description;
        public final String taggedKidIds;
        public final String taggedKidNames;
        public final String taggedProductIds;
        private boolean resumed;

        @Override
        public void onStateChanged(int id, TransferState state) {
            // The transfer waits rather than fails when there is no network, so the user only gets
            // a notice.
            if (state == TransferState.WAITING_FOR_NETWORK) {
                showToast(getString(R.string.cb_no_internet));
            }
            // The local copy is deleted before posting the details, and imageUrl is the S3 key,
            // not a full URL.
            if (state == TransferState.COMPLETED) {
                if (uploadVM != null) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    uploadVM.uploadPhoto(imageUrl, width, height, description, taggedKidIds, taggedKidNames, taggedProductIds);
                }
            } else if (state == TransferState.FAILED && !resumed) {
                resumed = true;
                transferUtility.resume(id);
            }
        }

        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        }

        /**
         * Errors only produce a toast.
         */
        @Override
        public void onError(int id, Exception ex) {
            showToast(getString(R.string.unable_to_upload));
        }

        /**
         * Private, so only the activity creates it, in uploadImage.
         */
        private UploadTransferListener(String imageUrl, String filePath, int width, int height, String description, String taggedKidIds, String taggedKidNames, String taggedProductIds) {
            this.imageUrl = imageUrl;
            this.filePath = filePath;
            this.width = width;
            this.height = height;
            this.description = description;
            this.taggedKidIds = taggedKidIds;
            this.taggedKidNames = taggedKidNames;
            this.taggedProductIds = taggedProductIds;
        }

    }

    /**
     * Gathers tags and the description, starts the S3 upload of the saved file and attaches a
     * listener that carries the metadata. Nothing is uploaded if products are required but none
     * are selected.
     */
    public void uploadImage(int width, int height, String filePath) {
        File file = new File(filePath);
        //get file size after saving it to device
        imageSize = file.length() / 1024;
        String name = null;
        String ids = null;
        if (childAdapter != null) {
            // getSelectedChildren returns a pair of strings, ids at index 0 and names at index 1.
            ids = childAdapter.getSelectedChildren()[0];
            name = childAdapter.getSelectedChildren()[1];
            if (TextUtils.isEmpty(name)) {
                name = babyNamesBinding.inputField.getText().toString().trim();
            } else if (!TextUtils.isEmpty(babyNamesBinding.inputField.getText().toString().trim())) {
                StringBuilder namesBuilder = new StringBuilder(name);
                namesBuilder.append(", ").append(babyNamesBinding.inputField.getText().toString().trim());
                name = namesBuilder.toString();
            }
        } else {
            name = babyNamesBinding.inputField.getText().toString().trim();
        }
        // Java escaping turns a newline into a backslash and n, and quotes into escaped quotes,
        // before the text is sent.
        String description = StringEscapeUtils.escapeJava(descriptionBinding.editText.getText().toString().trim());
        String selectedProductIds = momentsAdapter.getSelectedProductIds();
        // Counts comma-separated entries, for example "X, Y" gives 2. A string without a comma,
        // even an empty one, counts as 1.
        noOfTaggedKids = name.contains(",") ? name.split(",").length : 1;
        // For example, product ids "7,9,12" give 3.
        noOfTaggedProducts = selectedProductIds.contains(",") ? selectedProductIds.split(",").length : 1;
        // With skipValidation set, an upload without products goes ahead.
        if (TextUtils.isEmpty(selectedProductIds) && !momentUserResponse.skipValidation) {
            showToast(getString(R.string.no_delivered_products_selected));
            return;
        }
        // The S3 key is monthFolder plus the file name; if AppUtils returns no bucket name, the
        // fixed fallback name is used.
        transferObserver = transferUtility.upload(AppUtils.getBucketName(true) != null ? AppUtils.getBucketName(true) : "sample-qa-bucket/moments/prod", monthFolder + "/" + file.getName(), file);
        // These fields are set only after the upload has started, so onPause can cancel it and
        // delete the file.
        savedImagePath = filePath;
        pendingUpload = new UploadTransferListener(monthFolder + "/" + file.getName(), filePath, width, height, description, ids, name, selectedProductIds);
        transferObserver.setTransferListener(pendingUpload);
    }

    /**
     * Shows the overlay and disables submit so repeated taps cannot start a second save while this
     * one runs.
     */
    public void startImageProcessing() {
        layoutBinding.loadingOverlay.setVisibility(View.VISIBLE);
        layoutBinding.submitButton.setClickable(false);
        TransformImageView imageView = photoUploadBinding.image;
        Context applicationContext = getApplicationContext();
        int width;
        int height;
        // A sideways rotation swaps the bitmap's width and height
        if (imageView.getCurrentAngle() % 180.0F == 0.0F) {
            width = imageView.getViewBitmap().getWidth();
            height = imageView.getViewBitmap().getHeight();
        } else {
            width = imageView.getViewBitmap().getHeight();
            height = imageView.getViewBitmap().getWidth();
        }
        Bitmap viewBitmap = imageView.getViewBitmap();
        Matrix imageMatrix = imageView.currentImageMatrix;
        // BitmapSaveTask receives this activity along with the bitmap, the current matrix, the
        // output URI and the size.
        new BitmapSaveTask(this, imageView.imageOutputUri, viewBitmap, imageMatrix, width, height, applicationContext).execute();
    }


    /**
     * On platforms where notification permission is not supported, storage write permission is
     * requested first, and the grant comes back through onRequestPermissionsResult. Otherwise the
     * checks run in order: skipValidation, terms, child name, products, then power-save mode.
     */
    public void validateAndUpload() {
        if (!NotificationPermissionUtil.INSTANCE.isPostNotificationsSupported() && ContextCompat.checkSelfPermission(MomentUploadActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            // skipValidation bypasses every check below, power-save mode included.
            if (momentUserResponse.skipValidation) {
                startImageProcessing();
                return;
            }
            String name = "";
            if (childAdapter != null) {
                childAdapter.getSelectedChildren();
                name = childAdapter.getSelectedChildren()[1];
                if (TextUtils.isEmpty(name)) {
                    name = babyNamesBinding.inputField.getText().toString().trim();
                } else {
                    StringBuilder namesBuilder = new StringBuilder(name);
                    namesBuilder.append(", ").append(babyNamesBinding.inputField.getText().toString().trim());
                    name = namesBuilder.toString();
                }
            } else {
                name = babyNamesBinding.inputField.getText().toString().trim();
            }
            if (isFirstUpload && !layoutBinding.termsCheckBox.isChecked()) {
                showToast(getString(R.string.upload_terms_not_agreed_toast_msg));
            } else if (TextUtils.isEmpty(name)) {
                showToast(getString(R.string.empty_child_name_msg));
                // Scrolls the grid to position 1 after the empty-name message, and to position 2
                // after the missing-product message.
                layoutBinding.recyclerView.scrollToPosition(1);
            } else if (TextUtils.isEmpty(momentsAdapter.getSelectedProductIds())) {
                showToast(getString(R.string.no_delivered_products_selected));
                layoutBinding.recyclerView.scrollToPosition(2);
            } else {
                PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
                // An upload is refused while the device is in power-save mode.
                if (pm.isPowerSaveMode()) {
                    showToast(getString(R.string.power_save_mode_msg));
                } else {
                    startImageProcessing();
                }
            }
        }
    }

    /**
     * The cropped output always goes to the same cache file. The OPEN_GALLERY value 10000 is the
     * result code that onActivityResult treats as a request to open the photo picker.
     */
    public void startCrop(@NonNull Uri uri) {
        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;
        destinationFileName += ".jpg";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop.getIntent(this).putExtra("IS_MOMENT", true);
        uCrop.getIntent(this).putExtra("OPEN_GALLERY", 10000);
        uCrop.start(MomentUploadActivity.this);
    }

    /**
     * Set from the intent's first page and updated by onMomentUserUpdated.
     */
    @Override
    public boolean hasMorePages() {
        return hasMoreProducts;
    }

    /**
     * Hides the overlay and returns the upload response, the size in kilobytes and the two tag
     * counts to the caller with RESULT_OK.
     */
    public void finishWithResult(MomentsUploadResponse imageUrl) {
        layoutBinding.loadingOverlay.setVisibility(View.GONE);
        Intent intent = new Intent();
        intent.putExtra("photo_upload_extra", imageUrl);
        //pass file size as well
        intent.putExtra("IMAGE_SIZE", imageSize);
        //add taggedKids size also
        intent.putExtra("No_OF_TAGGED_KIDS", noOfTaggedKids);
        intent.putExtra("No_OF_TAGGED_PRODUCTS", noOfTaggedProducts);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Empty or null text is ignored; anything else goes through ToastUtils as a long snackbar, if
     * allowed.
     */
    public void showToast(String text) {
        if (!(TextUtils.isEmpty(text))) {
            ToastUtils.showSnackbarIfAllowed(getApplicationContext(), Toast.LENGTH_LONG, text);
        }
    }

    /**
     * The listener is null on the empty screen, where it is never added.
     */
    @Override
    public void onDestroy() {
        if (globalLayoutListener != null) {
            layoutBinding.contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        super.onDestroy();
    }

    /**
     * A granted storage permission re-runs validation. A denial or any other request code goes to
     * the base activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_WRITE_ACCESS_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            validateAndUpload();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
