/*
 * Records the output uri that comes with each image. Once uCrop lays the image out, it replaces
 * the matrix with a centred fit of the whole drawable. currentImageMatrix points at the base
 * matrix, so readers see every later change to it.
 */
package in.zennobex.android.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;

/**
 * The moment upload photo view: uCrop's transform image view that also keeps the uri the photo
 * is saved to and exposes its current image matrix (the same matrix object uCrop updates in place),
 * which the upload screen reads to save the transformed bitmap. Unlike uCrop's crop view, the base
 * view does not fit a laid-out photo to itself, so this one fits the whole photo, centred, in its box.
 */
public class TransformImageView extends com.yalantis.ucrop.view.TransformImageView {

    public Matrix currentImageMatrix;

    public Uri imageOutputUri;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        currentImageMatrix = mCurrentImageMatrix;
    }

    @Override
    public void setImageUri(Uri imageUri, Uri outputUri) throws Exception {
        // Stored before the base call, so the field holds the new uri even if loading throws.
        imageOutputUri = outputUri;
        super.setImageUri(imageUri, outputUri);
    }

    @Override
    protected void onImageLaidOut() {
        super.onImageLaidOut();
        // Skipped when no drawable is set, which leaves the base class's layout in place.
        if (getDrawable() != null) {
            Matrix fit = new Matrix();
            // CENTER scales uniformly by the smaller ratio and then centres. For example, a
            // 4000×3000 drawable in a 1080×1080 view scales by 0.27 to 1080×810 and is shifted 135
            // down.
            fit.setRectToRect(new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()), new RectF(0, 0, mThisWidth, mThisHeight), Matrix.ScaleToFit.CENTER);
            setImageMatrix(fit);
        }
    }
}
