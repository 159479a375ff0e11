/*
 * Renders a bitmap through a matrix into a new JPEG file off the main thread, then hands the file
 * path to the uploading activity. doInBackground returns the absolute path, or null when external
 * storage is unavailable or writing fails. onPostExecute runs on the main thread and branches on
 * that null. The listener must be a MomentUploadActivity, because both outcomes cast it to that
 * type.
 */
package in.zennobex.android.backgroundtasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import in.zennobex.android.R;
import in.zennobex.android.activity.MomentUploadActivity;
import in.zennobex.android.interfaces.ShareMarkerCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.UUID;

public final class BitmapSaveTask extends AsyncTask<Void, Void, String> {

    public final ShareMarkerCallback listener;
    public final Bitmap bitmap;
    public final Matrix matrix;
    public final int position;
    public final int mediaIndex;
    public final Context context;

    public BitmapSaveTask(ShareMarkerCallback listener,Uri outputUri, Bitmap bitmap, Matrix matrix, int position,int mediaIndex, Context context) {
        super();
        this.listener = listener;
        this.bitmap = bitmap;
        this.matrix = matrix;
        this.position = position;
        this.mediaIndex = mediaIndex;
        this.context = context;
    }

    @Override
    public final String doInBackground(Void[] params) {
        // Applies the matrix across the whole source bitmap with filtering on, so the saved image
        // carries the transform rather than the raw pixels.
        Bitmap markerBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        File externalDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (externalDir == null) {
            // external storage is not available
            return null;
        }
        String fileDirectory = externalDir.getAbsolutePath();
        File folder = new File(fileDirectory);
        // A millisecond timestamp plus a random UUID gives each call a fresh name, so earlier
        // saves are not overwritten.
        String fileName = Calendar.getInstance().getTimeInMillis() + UUID.randomUUID().toString() + ".jpeg";
        File cacheFile = new File(folder, fileName);
        // If a file with that name already exists, writing is skipped and the existing path is
        // returned.
        if (!cacheFile.exists()) {
            if (cacheFile.getParentFile() != null) {
                try {
                    cacheFile.getParentFile().mkdirs();
                    FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
                    // Quality 100 is the JPEG maximum. compress reports failure by returning false
                    // instead of throwing, hence the explicit check below.
                    boolean written = markerBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // The stream is already closed at this point, so the throw only sends control
                    // to the shared cleanup, which deletes the file and returns null.
                    if (!written) {
                        throw new IOException("Bitmap could not be written");
                    }
                } catch (SecurityException | IOException e) {
                    e.printStackTrace();
                    cacheFile.delete();
                    return null;
                }
            }
        }
        return cacheFile.getAbsolutePath();
    }

    @Override
    public final void onPostExecute(String imagePath) {
        super.onPostExecute(imagePath);
        if(imagePath!=null)
            ((MomentUploadActivity) listener).uploadImage(position,mediaIndex,imagePath);
        else {
            new RuntimeException();
            MomentUploadActivity activity = (MomentUploadActivity) listener;
            activity.showToast(activity.getString(R.string.unable_to_upload));
            activity.layoutBinding.loadingOverlay.setVisibility(View.GONE);

        }
    }
}
