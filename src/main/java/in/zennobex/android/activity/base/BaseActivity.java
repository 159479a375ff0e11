/*
 * Provides shared behaviour for the app's screens. On create it applies a light or dark theme and
 * caches screen metrics. While resumed it listens for connection changes, routing them to
 * overridable alert hooks, and it hides the soft keyboard when a touch lands outside a focused
 * text field. It also runs a share flow. requestStoragePermissionThenShare checks the image URL
 * and write access, then loadImageAndShare downloads the image with Glide. saveBitmapForShare
 * writes it to a temporary JPEG and records its content URI, and shareContent sends the text and
 * URI; a later onResume removes the temporary image. It can also request a sign-in OTP through the
 * host screen or start the SMS retriever.
 */
package in.zennobex.android.activity.base;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import in.zennobex.android.common.listeners.LoadCallback;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.tasks.Task;

import in.zennobex.android.activity.base.SendOtpCallback;
import in.zennobex.android.util.SessionTracker;
import in.zennobex.android.util.StorageAccessPolicy;

import in.zennobex.android.activity.base.DialogActionListener;
import in.zennobex.android.activity.base.DialogButtonListener;

import in.zennobex.android.activity.base.ActivitySuccessListener;

import in.zennobex.android.R;
import in.zennobex.android.activity.OrderDetailsActivity;
import in.zennobex.android.api.factory.CustomerInfoApiFactory;
import in.zennobex.android.db.AppRecordData;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.components.util.ConnectionChangeReceiver;
import in.zennobex.android.util.AppLogger;
import in.zennobex.android.util.DefaultDisplay;
import in.zennobex.android.util.GetMobileNoUtil;
import in.zennobex.android.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Executor;


import in.zennobex.android.activity.base.ActivityFailureListener;

import org.apache.commons.lang3.StringUtils;

public abstract class BaseActivity
    extends AppCompatActivity
    implements LoadCallback
{

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 10000;

    /**
     * Request code matched in onActivityResult; when it arrives, write access is checked again and
     * the share continues with or without the image.
     */
    private static final int REQUEST_APP_SETTINGS = 20000;

    /**
     * Read once in onCreate to choose the theme; changing it after onCreate does not restyle the
     * current screen.
     */
    public boolean lightTheme = true;

    /**
     * When true, finish uses no animation; when false, the closing screen fades out.
     */
    public boolean noTransition;

    public String shareLink;

    /**
     * Empty or null means the share carries text only; otherwise the image is downloaded and
     * attached when possible.
     */
    public String imageUrl;

    public String shareBody;

    public String shareSubject;

    /**
     * requestLoginOtp casts this to OrderDetailsActivity, so a non-null value of any other type
     * fails there with a ClassCastException; onDestroy clears it.
     */
    public ActivityMarker hostActivity;

    /**
     * Created lazily by the first showProgress and reused after that.
     */
    private ProgressDialog progressDialog;

    /**
     * Set by shareContent and never reset here, so every resume after the first share checks for a
     * temporary image to remove.
     */
    private boolean shareStarted;

    /**
     * Set by saveBitmapForShare, passed on by shareContent and cleared in onResume; it stays
     * unchanged if the URI step fails.
     */
    private Uri sharedImageUri;

    // Allow vector drawables to be inflated from resources
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void finish() {
        super.finish();
        if(!noTransition) {
            // Enter animation 0 leaves the screen below without an animation; only this screen
            // fades out.
            overridePendingTransition(0 , R.anim.activity_fade_out);
        } else
          overridePendingTransition(0,0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_APP_SETTINGS) {
            // Write access is still missing after the return, so false is stored under
            // "write_permission_granted"; later share requests then skip the rationale dialog and
            // share text only.
            if (StorageAccessPolicy.INSTANCE.canWriteWithoutPermission()
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                loadImageAndShare();
            } else {
                AppRecordData.getEditor().putBoolean("write_permission_granted", false);
                AppRecordData.getEditor().apply();
                shareContent();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionTracker.getInstance().refresh();
        // setTheme is applied here, after super.onCreate.
        setTheme(lightTheme ? R.style.AppTheme : R.style.AppTheme_Dark);
        String pendingSearchText = Util.pendingSearchText;
        // Cache the screen metrics
        DisplayMetrics metrics = new DisplayMetrics();
        // The metrics go into static DefaultDisplay fields, so each newly created screen
        // overwrites them with its own values.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        DefaultDisplay.screenWidth = metrics.widthPixels;
        DefaultDisplay.screenHeight = metrics.heightPixels;
        DefaultDisplay.density = metrics.density;
        DefaultDisplay.densityDpi = metrics.densityDpi;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hostActivity != null) {
            hostActivity = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ConnectionChangeReceiver.unregisterListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted permission request delivers empty arrays; returning here avoids reading
        // grantResults[0].
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case REQUEST_STORAGE_WRITE_ACCESS_PERMISSION:
                // On denial nothing happens here, so no text-only share follows.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadImageAndShare();
                }
                break;
        }
    }

    /**
     * Once a share has started, coming back to this screen deletes the temporary image file.
     * sharedImageUri is then cleared, so a later share with no new image carries no image.
     */
    @Override
    public void onResume() {
        super.onResume();
        ConnectionChangeReceiver.registerListener(this);

        if (shareStarted && sharedImageUri != null && !TextUtils.isEmpty(sharedImageUri.getPath())) {
            try {
                File sharedImageFile = new File(sharedImageUri.getPath());
                if (sharedImageFile.exists()) {
                    sharedImageFile.delete();
                }
            } catch (Exception e) {
                AppLogger.logException(e);
            }
            sharedImageUri = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Focus is read before dispatch because handling the touch can move it to another view.
        View focusedView = getCurrentFocus();
        boolean handled = false;
        try {
            handled = super.dispatchTouchEvent(event);
            if (focusedView instanceof EditText) {
                View currentFocusView = getCurrentFocus();
                int[] location = new int[2];
                if (currentFocusView != null) {
                    currentFocusView.getLocationOnScreen(location);
                    // The screen position is converted into the view's parent coordinates. For
                    // example, a view with left 20 drawn at screen x 120, touched at raw x 100,
                    // gives x = 100 + 20 - 120 = 0, which is less than 20, so the touch counts as
                    // outside.
                    float x = event.getRawX() + currentFocusView.getLeft() - location[0];
                    float y = event.getRawY() + currentFocusView.getTop() - location[1];
                    // Hide the keyboard when a touch is released outside the focused field
                    if (event.getAction() == MotionEvent.ACTION_UP && (x < currentFocusView.getLeft() || x >= currentFocusView.getRight()
                            || y < currentFocusView.getTop() || y > currentFocusView.getBottom())) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null && getWindow() != null && getWindow().getCurrentFocus() != null) {
                            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Reached only for touches no view consumed; the keyboard is hidden, and true is
            // always returned, so the event counts as handled.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                View currentFocusView = getCurrentFocus();
                if (currentFocusView != null) {
                    // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown explicitly rather
                    // than implicitly.
                    imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (NullPointerException npe) {
            AppLogger.logException(npe);
        }
        return true;
    }

    public void dismissProgress() {
        try {
            // Does nothing when no dialog was ever created or it is not showing; dismissal errors
            // are logged rather than thrown.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalStateException | IllegalArgumentException e) {
            AppLogger.logException(e);
        }
    }

    public final void requestLoginOtp(boolean isFromJsCallback) {
        // Without a host screen the call does nothing. The phone stored for the current user is
        // sent as loginId with reason SIGN_IN, and SendOtpCallback receives the response.
        if (hostActivity != null) {
            OrderDetailsActivity activity = (OrderDetailsActivity) hostActivity;
            activity.showProgress();
            GetMobileNoUtil.setListener(activity);
            String phone = UserStatus.getInstance().getPhone();
            final HashMap params = new HashMap();
            params.put("loginId", phone);
            params.put("otpReason", "SIGN_IN");
            CustomerInfoApiFactory.getInstance().sendOTP(params, new SendOtpCallback(phone));
        }
    }

    public void verifyMobileNumber(String phone) {
        // StringUtils.isNumeric is false for null and empty input, so a missing phone also falls
        // back to the OTP request.
        if (!StringUtils.isNumeric(phone)) {
            requestLoginOtp(false);
            return;
        }
        Task<Void> task = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this).startSmsRetriever();
        // Both listeners run on the main thread.
        Executor executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, new ActivitySuccessListener(this, 21));
        task.addOnFailureListener(executor, new ActivityFailureListener(this, 16));
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.AppDialogThemeTransparent);
            // Back can cancel the dialog, but a touch outside it cannot.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        try {
            progressDialog.show();
            // The default progress content is replaced with my_progress each time the dialog is
            // shown.
            progressDialog.setContentView(R.layout.my_progress);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /** Connected again (LoadCallback): the connection alert goes. */
    public void onLoadStarted() {
        hideAlert();
    }

    /** The connection is gone (LoadCallback): the screen shows its alert. */
    public void onLoadFinished() {
        showNoInternetAlert();
    }

    public void hideAlert() {
    }

    public void showNoInternetAlert() {
    }

    public interface ActivityMarker {
    }

    public void requestStoragePermissionThenShare() {
        // No image means nothing needs storage, so the text is shared at once.
        if (TextUtils.isEmpty(imageUrl)) {
            shareContent();
            return;
        }

        if (StorageAccessPolicy.INSTANCE.canWriteWithoutPermission()
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImageAndShare();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The flag defaults to true, so the explanation dialog appears until a return from
            // settings without access stores false; after that the text is shared without it.
            if (AppRecordData.getPreferences().getBoolean("write_permission_granted", true)) {
                String title = getString(R.string.permission_required);
                String message = getString(R.string.permission_denied_write);
                String okButton = getString(R.string.ok);
                DialogActionListener okListener = new DialogActionListener(this, 3);
                String cancelButton = getString(R.string.cancel);
                DialogButtonListener cancelListener = new DialogButtonListener(this, 4);

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(okButton, okListener)
                        .setNegativeButton(cancelButton, cancelListener)
                        .show();
            } else {
                shareContent();
            }
        } else {
            // Open permission popup.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        }
    }

    /**
     * Every path ends in shareContent, either directly or through saveBitmapForShare, so a failed
     * download still shares the text.
     */
    public final void loadImageAndShare() {
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUrl loadProperties = NetworkImageView.toModel(imageUrl, true);
            RequestBuilder<Bitmap> imgRequest = Glide.with(this).asBitmap();
            imgRequest.load(loadProperties);
            // DiskCacheStrategy.ALL keeps both the source and the decoded image in Glide's disk
            // cache, and dontAnimate skips any transition.
            imgRequest.diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    Bitmap bitmap = (Bitmap) resource;
                    if (bitmap != null) {
                        saveBitmapForShare(BaseActivity.this, bitmap);
                    } else {
                        shareContent();
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    shareContent();
                }
            });
        } else {
            shareContent();
        }
    }

    /**
     * Writes the bitmap as a full-quality JPEG under app-specific Pictures/Zennobex/Temp. The
     * name carries nanoTime so repeated shares do not collide. The share always proceeds, even if
     * the file or URI step fails.
     */
    public static void saveBitmapForShare(BaseActivity activity, Bitmap bitmap) {
        // getExternalFilesDir returns null when shared storage is unavailable; then no file is
        // written and sharing goes ahead with the current sharedImageUri.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir != null) {
            String folderPath = dir.getAbsolutePath();
            File temp = new File(folderPath, "Zennobex/Temp");
            // The result of mkdirs is not checked; if the folder is missing, the stream
            // constructor throws FileNotFoundException, an IOException that is logged.
            temp.mkdirs();
            folderPath = temp.getAbsolutePath();
            File file = new File(folderPath,
                    new StringBuilder().append("shared_image_").append(System.nanoTime()).append(".jpeg").toString());
            try {
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                AppLogger.logException(e);
            }

            try {
                Context context = activity.getApplicationContext();
                // The authority must match a FileProvider declared in the manifest; getUriForFile
                // throws IllegalArgumentException for a file outside its configured paths, and
                // that is caught and logged.
                activity.sharedImageUri =
                        FileProvider.getUriForFile(context, "in.zennobex.android.provider", file);
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
        activity.shareContent();
    }

    public final void shareContent() {
        // Marked before sending so that coming back to this screen triggers the temporary image
        // cleanup in onResume.
        shareStarted = true;
        Util.shareText(this, shareLink, shareSubject, shareBody, sharedImageUri);
    }
}
