/*
 * Stand-in for the app's own build of uCrop (com.github.yalantis:ucrop, not served): the builder of the served uCrop 2.2.0
 * (com.yalantis:ucrop), whose crop screen answers as the app's build does. The callers put the result code of a done crop
 * under "CROP_COMPLETED" (10001 when unset) and read the picked photo back under EXTRA_INPUT_URI; the served screen answers
 * RESULT_OK with the output only. UCrop.Options, which the app does not use, stays the served one.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Intent mCropIntent = new Intent();
    private final Bundle mCropOptionsBundle = new Bundle();

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    private UCrop(Uri source, Uri destination) {
        mCropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        mCropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public void start(Activity activity) {
        start(activity, REQUEST_CROP);
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(getIntent(activity), requestCode);
    }

    /** The same intent on every call, so extras put on it reach the crop screen. */
    public Intent getIntent(Context context) {
        // Targets CropActivity below instead of UCropActivity, which uCrop's builder opens, so a
        // done crop answers through the override there.
        mCropIntent.setClass(context, CropActivity.class);
        mCropIntent.putExtras(mCropOptionsBundle);
        return mCropIntent;
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** The served crop screen, answering a done crop with the caller's code and both photos. */
    public static class CropActivity extends UCropActivity {
        @Override
        protected void setResultUri(Uri uri, float resultAspectRatio, int imageWidth, int imageHeight) {
            // The aspect ratio and image size passed in are ignored here, whereas uCrop's own
            // screen puts them on its result beside the output.
            setResult(getIntent().getIntExtra("CROP_COMPLETED", 10001), new Intent()
                    .putExtra(EXTRA_INPUT_URI, getIntent().<Uri>getParcelableExtra(EXTRA_INPUT_URI))
                    .putExtra(EXTRA_OUTPUT_URI, uri));
        }
    }
}
