/*
 * Scales the image so it covers the padded view area and anchors it at the top-left, so any
 * overflow is cut off at the bottom or the right. The constructors switch to MATRIX scaling.
 * onLayout and setFrame then recompute the matrix, unless the scale type has since been set to
 * CENTER_CROP.
 */
package in.zennobex.android.network.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NetworkTopCropImageView extends NetworkImageView {

	public NetworkTopCropImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
	}

	public NetworkTopCropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	public NetworkTopCropImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (getScaleType() != ScaleType.CENTER_CROP) {
			applyTopCrop();
		}
	}

	@Override
	public final boolean setFrame(int l, int t, int r, int b) {
		// This runs before super.setFrame, so it measures the old size. onLayout recomputes the
		// matrix once the new size is in place.
		if (getScaleType() != ImageView.ScaleType.CENTER_CROP) {
			applyTopCrop();
		}
		return super.setFrame(l, t, r, b);
	}

	/**
	 * Does nothing without a drawable. The matrix gets a uniform scale and no translation, which
	 * keeps the top-left corner fixed.
	 */
	public final void applyTopCrop() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return;
		}
		Matrix matrix = getImageMatrix();
		float scaleFactor;
		//subtracting the left and right padding from it
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		//subtracting the top and bottom padding from it
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		int drawableWidth = drawable.getIntrinsicWidth();
		int drawableHeight = drawable.getIntrinsicHeight();
		// Cross-multiplied so no division is needed. A 200×100 drawable in a 300×300 area gives
		// 60000 > 30000, so the scale is 300/100 = 3 and the image becomes 600×300, cut at the
		// right. A 100×200 drawable gives 30000 ≤ 60000, so the scale is 300/100 = 3 and the image
		// becomes 300×600, cut at the bottom.
		if (drawableWidth * height > drawableHeight * width) {
			scaleFactor = (float) height / (float) drawableHeight;
		} else {
			scaleFactor = (float) width / (float) drawableWidth;
		}
		matrix.setScale(scaleFactor, scaleFactor);
		setImageMatrix(matrix);
	}
}
