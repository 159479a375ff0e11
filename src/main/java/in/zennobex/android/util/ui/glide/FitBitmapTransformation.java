/*
 * Implements a Glide BitmapTransformation that scales the source by a single factor until it
 * covers the whole output size, drawing it from the top-left corner. Any overflow on the right or
 * at the bottom is cropped. An output bitmap is taken from Glide's BitmapPool up front and is
 * returned to the pool if it ends up unused.
 */
package in.zennobex.android.util.ui.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class FitBitmapTransformation extends BitmapTransformation {
    @Override
    public final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = null;
        // The pooled bitmap is fetched before knowing whether scaling is needed; if sizes already
        // match, it goes back to the pool at the end.
        result = pool.get(outWidth, outHeight,
                toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        if (toTransform.getWidth() != outWidth || toTransform.getHeight() != outHeight) {
            Matrix matrix = new Matrix();
            float scaleX;
            float scaleY;
            // Cross-multiplying compares aspect ratios without division. Example: a 400x200 source
            // into 100x100 gives 40000 > 20000, so it scales by height to 0.5 and draws at
            // 200x100, keeping only the left 100 pixels.
            if (toTransform.getWidth() * outHeight > toTransform.getHeight() * outWidth) {
                scaleX = (float) outHeight / toTransform.getHeight();
                scaleY = (float) outHeight / toTransform.getHeight();
                float dx = outWidth / scaleX - toTransform.getWidth();
            } else {
                scaleX = (float) outWidth / toTransform.getWidth();
                scaleY = (float) outWidth / toTransform.getWidth();
                float dy = outHeight / scaleY - toTransform.getHeight();
            }

            // Both factors are equal in each branch, so the minimum keeps the aspect ratio
            // unchanged.
            float maxScale = Math.min(scaleX, scaleY);
            matrix.setScale(maxScale, maxScale);

            Bitmap squareBitmap;
            if (result != null) {
                squareBitmap = result;
            } else {
                squareBitmap = Bitmap.createBitmap(outWidth, outHeight,
                        toTransform.getConfig() != null
                                ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
            }

            if (squareBitmap != null) {
                squareBitmap.setHasAlpha(toTransform.hasAlpha());
            }
            Canvas canvas = new Canvas(squareBitmap);

            // Filtering and dithering smooth the scaled pixels when drawing.
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
            canvas.drawBitmap(toTransform, matrix, paint);
            toTransform = squareBitmap;
        }


        // When scaling happened, result is the returned bitmap and must not go back to the pool;
        // otherwise the unused pooled bitmap is released.
        if (result != null && result != toTransform) {
            pool.put(result);
            result = null;
        }

        return toTransform;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
