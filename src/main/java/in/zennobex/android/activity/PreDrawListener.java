/*
 * One-shot pre-draw hook for MomentUploadActivity. It removes itself, loads the photo URI into the
 * image if there is one, and applies the given layout params. It then records a toolbar threshold
 * worked out from measured heights.
 */
package in.zennobex.android.activity;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import in.zennobex.android.util.AppUtils;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final MomentUploadActivity activity;
    public final LinearLayout.LayoutParams layoutParams;

    public PreDrawListener(MomentUploadActivity activity, LinearLayout.LayoutParams layoutParams) {
        this.activity = activity;
        this.layoutParams = layoutParams;
    }

    @Override public boolean onPreDraw() {
        // Removal comes first, so the hook runs once even when the body throws.
        activity.photoUploadBinding.image.getViewTreeObserver().removeOnPreDrawListener(this);
        try {

            if (MomentUploadActivity.getPhotoUri(activity) != null) {
                activity.photoUploadBinding.image.setImageUri(MomentUploadActivity.getPhotoUri(activity),
                        MomentUploadActivity.getPhotoUri(activity));
            }

            activity.photoUploadBinding.image.setLayoutParams(layoutParams);

            // Example: container 1800 px minus toolbar 150 px minus 54 dp (162 px at density 3)
            // gives a threshold of 1488 px.
            int height = activity.photoUploadBinding.container.getMeasuredHeight()
                    - activity.layoutBinding.toolbar.getMeasuredHeight()
                    - AppUtils.dpToPx(54f, activity);

            MomentUploadActivity.setThresholdForToolbar(activity, height);

        } catch (Exception e) {
            // If an earlier step throws, the threshold is not set.
            e.printStackTrace();
        }
        // Returning false cancels this drawing pass, so the frame is drawn again with the new
        // params.
        return false;
    }
}
