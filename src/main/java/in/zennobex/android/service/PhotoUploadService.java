/*
 * Uploads a file named in the start intent to Amazon S3 and then reports the uploaded key as the
 * user's profile image. onCreate builds a TransferUtility from stored AWS info. onStartCommand
 * picks the bucket and key, starts the upload and attaches an UploadListener. When the transfer
 * completes, oncompleted sends the key to the customer-info API with a ProfileImageCallback, which
 * broadcasts the result. The fields hold only the latest observer and listener, so each new start
 * replaces them, while earlier transfers keep their own listeners.
 */
package in.zennobex.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import in.zennobex.android.R;
import in.zennobex.android.api.factory.CustomerInfoApiFactory;
import in.zennobex.android.components.toast.ToastUtils;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.AmazonS3Util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class PhotoUploadService extends Service {

    public static final int DEFAULT_ID = 0;
    private TransferUtility transferUtility;
    public TransferObserver transferObserver;
    public UploadListener uploadListener;
    /**
     * Computed once when the service instance is built, so every moment upload during that
     * instance's life shares one year-month folder in yyyyMM form.
     */
    public final String monthStamp = new SimpleDateFormat("yyyyMM", Locale.ENGLISH).format(new Date());

    @Override
    public final void onCreate() {
        super.onCreate();
        // This must run before onStartCommand uses transferUtility. The utility is built once per
        // service instance from the AWS info stored in preferences.
        this.transferUtility = AmazonS3Util.getTransferUtility(this, AppPreferences.getAwsInfo());
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // The system passes a null intent when it restarts a sticky service, and nothing is
        // uploaded then.
        if (intent == null) {
            return START_STICKY;
        }

        String filePath = intent.getStringExtra("filePath");
        boolean isMoment = intent.getBooleanExtra("isMoment", false);
        // A missing or empty filePath starts no upload, but the service still returns
        // START_STICKY.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            String defaultBucket = "example-qa-bucket/moments/prod";
            // Moment uploads use the moments bucket and a key prefixed by the month folder, e.g.
            // "yyyyMM/photo.jpg". Other uploads use the plain file name. Either bucket falls back
            // to defaultBucket when AppUtils returns null.
            if (isMoment) {
                this.transferObserver = this.transferUtility.upload((AppUtils.getS3BucketName(true) != null) ? AppUtils.getS3BucketName(true) : defaultBucket, this.monthStamp + "/" + file.getName(), file);
                this.uploadListener = new UploadListener(this.monthStamp + "/" + file.getName(), filePath, this);
            } else {
                this.transferObserver = this.transferUtility.upload((AppUtils.getS3BucketName(false) != null) ? AppUtils.getS3BucketName(false) : defaultBucket, file.getName(), file);
                this.uploadListener = new UploadListener(file.getName(), filePath, this);
            }

            // The listener is attached to the observer that upload returned, and it receives that
            // transfer's state changes from then on.
            this.transferObserver.setTransferListener(this.uploadListener);
        }
        return START_STICKY;
    }

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Handles one transfer's state changes. url holds the S3 key rather than a full URL, and that
     * key is what gets sent as the profile image.
     */
    public final class UploadListener implements TransferListener {
        public final String url;
        public final Context context;
        /**
         * Limits the automatic retry on failure to one per listener.
         */
        private boolean resumed;

        private UploadListener(final String url, final String filePath, final Context context) {
            this.url = url;
            this.context = context;
        }

        @Override
        public final void onStateChanged(final int id, final TransferState state) {
            // While the transfer waits for a network, only a no-internet snackbar is shown and the
            // transfer is left waiting.
            if (state == TransferState.WAITING_FOR_NETWORK) {
                String errorMessage =
                        PhotoUploadService.this.getString(R.string.cb_no_internet);
                ToastUtils.showSnackbarIfAllowed(this.context,
                        2,
                        errorMessage);
            }
            if (state == TransferState.COMPLETED) {
                // On completion the key goes to oncompleted, which posts it to the customer-info
                // API.
                PhotoUploadService.this.oncompleted(this.url);
            } else if (state == TransferState.FAILED && !this.resumed) {
                // A failed transfer is passed back to the utility once, using its transfer id.
                this.resumed = true;
                PhotoUploadService.getTransferUtility(PhotoUploadService.this).resume(id);
            }
        }

        @Override
        public final void onProgressChanged(final int id, final long bytesCurrent, final long bytesTotal) {
        }

        @Override
        public final void onError(final int id, final Exception ex) {
            // Errors only show a snackbar; no retry is attempted here.
            String errorMessage =
                    PhotoUploadService.this.getString(R.string.unable_to_upload);
            ToastUtils.showSnackbarIfAllowed(this.context,
                    2,
                    errorMessage);
        }
    }

    private void oncompleted(String imageUrl) {

        HashMap<String, Object> params = new HashMap<>();
        // The key is sent as profileImageUrl, and the reply goes to a ProfileImageCallback that
        // holds this service.
        params.put("profileImageUrl", imageUrl);
        CustomerInfoApiFactory.getInstance().uploadImage(params, new ProfileImageCallback(this));
    }

    /**
     * Static accessor that the inner listener uses to reach the service's transfer utility when it
     * resumes a failed transfer.
     */
    public static TransferUtility getTransferUtility(final PhotoUploadService context) {
        return context.transferUtility;
    }
}
