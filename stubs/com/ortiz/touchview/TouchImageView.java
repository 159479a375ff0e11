// Stand-in for com.ortiz.touchview.TouchImageView (MikeOrtiz TouchImageView is not served): an
// ImageView whose image fits the view and can be zoomed by pinch or double tap and moved by
// dragging while zoomed.
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix fitMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private float currentZoom = MIN_SCALE;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = currentZoom > MIN_SCALE ? MIN_SCALE : DOUBLE_TAP_SCALE;
                zoomBy(target / currentZoom, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (currentZoom <= MIN_SCALE) {
                    return false;
                }
                // A drag only moves the image while the finger moves; the real TouchImageView also
                // flings it on with momentum after release.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    private void resetZoom() {
        currentZoom = MIN_SCALE;
        zoomMatrix.reset();
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (scaleDetector != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float newZoom = Math.max(MIN_SCALE, Math.min(MAX_SCALE, currentZoom * factor));
        factor = newZoom / currentZoom;
        currentZoom = newZoom;
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    /** Scales the image to fit inside the view, centred, like FIT_CENTER. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        fitMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            fitMatrix.setRectToRect(
                    new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        resetZoom();
    }

    /** Keeps the zoomed image covering the view where it is larger than it, then draws it. */
    private void applyMatrix() {
        drawMatrix.set(fitMatrix);
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(bounds);
            float dx = correction(bounds.left, bounds.right, getWidth());
            float dy = correction(bounds.top, bounds.bottom, getHeight());
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    private static float correction(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0f;
    }
}
