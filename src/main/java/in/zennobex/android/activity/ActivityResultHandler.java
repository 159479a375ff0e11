/*
 * Routes an activity result to one of three screens, chosen by the type code given at
 * construction. Type 0 takes a picked image Uri and starts a UCrop session for
 * CustomerInfoActivity. Type 1 hands the Uri to ProfileDetailsActivity. Every other value passes
 * an ActivityResult to MomentFragment.
 */
package in.zennobex.android.activity;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.yalantis.ucrop.UCrop;

import in.zennobex.android.fragment.MomentFragment;
import in.zennobex.android.model.UserStatus;

import java.io.File;

public final class ActivityResultHandler implements ActivityResultCallback<Object> {

    /**
     * Cast to the screen that matches type when a result arrives, so a target of the wrong class
     * fails with ClassCastException.
     */
    public final Object target;
    public final int           type;

    public ActivityResultHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (type) {
            case 0: {
                Uri uri = (Uri) result;
                CustomerInfoActivity activity = (CustomerInfoActivity) this.target;
                // A null Uri, as when the picker returns nothing, starts no crop and leaves the
                // activity as it is.
                if (uri != null) {
                    // Crop the picked image into the cache directory
                    String fileName = UserStatus.getInstance().getUuid() + ".jpeg";
                    // The crop output goes to the cache directory under the user's uuid, so every
                    // crop for that user reuses the same file path.
                    UCrop crop = UCrop.of(uri, Uri.fromFile(new File(activity.getCacheDir(), fileName)));
                    crop.getIntent(activity).putExtra("CROP_COMPLETED", 10002);
                    crop.getIntent(activity).putExtra("IS_MOMENT", false);
                    crop.getIntent(activity).putExtra("OPEN_GALLERY", 10003);
                    crop.start(activity);
                }
                break;
            }
            case 1: {
                ((ProfileDetailsActivity) this.target).onImageSelected((Uri) result);
                break;
            }
            // Any type other than 0 or 1 lands here, and result must then be an ActivityResult.
            default: {
                MomentFragment.handleCropResult((MomentFragment) this.target, (ActivityResult) result);
            }
        }
    }
}
