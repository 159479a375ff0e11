/*
 * Glide BitmapTransformation that scales the source uniformly until it covers the output size and
 * draws it at the origin, so any overflow is cut from the right or the bottom. It takes its output
 * bitmap from Glide's pool and returns that bitmap to the pool when it is not used.
 */
package in.zennobex.android.util.ui.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideTopCropTransformation extends BitmapTransformation {

    // Scales the bitmap to fill the target size, cropping from the top-left edge
    @Override public Bitmap transform(final BitmapPool pool,
        final Bitmap bitmapToTransform, int outWidth, int outHeight) {
        // Fetched before the size check; a null source config falls back to ARGB_8888.
        final Bitmap result = pool.getDirty(outWidth, outHeight,
                bitmapToTransform.getConfig() != null ? bitmapToTransform.getConfig() : Bitmap.Config.ARGB_8888);

        Bitmap dstBitmap = bitmapToTransform;

        // A source already at the output size is returned unchanged.
        if (bitmapToTransform.getWidth() != outWidth ||
                bitmapToTransform.getHeight() != outHeight) {
            final Matrix m = new Matrix();
            float scale;
            // Compares aspect ratios by cross-multiplying; e.g. 400x200 into 100x100 gives 40000 >
            // 20000, so the scale is 100/200 = 0.5 and the 200x100 result loses 100 px on the
            // right, while 200x400 is scaled by width and loses pixels at the bottom.
            if (bitmapToTransform.getWidth() * outHeight > bitmapToTransform.getHeight() * outWidth) {
                scale = (float) outHeight / (float) bitmapToTransform.getHeight();
                m.setScale(scale, scale);
            } else {
                scale = (float) outWidth / (float) bitmapToTransform.getWidth();
                m.setScale(scale, scale);
            }
            final Bitmap b = result != null ? result :
                    Bitmap.createBitmap(outWidth, outHeight, bitmapToTransform.getConfig() != null
                            ? bitmapToTransform.getConfig() : Bitmap.Config.ARGB_8888);
            if (b != null) {
                b.setHasAlpha(bitmapToTransform.hasAlpha());
            }

            final Canvas canvas = new Canvas(b);
            canvas.drawBitmap(bitmapToTransform, m, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));

            dstBitmap = b;
        }

        // Hands the unused pooled bitmap back when the source was returned as it was.
        if (result != null && result != dstBitmap) {
            pool.put(result);
        }

        return dstBitmap;
    }

    @Override public void updateDiskCacheKey(final MessageDigest messageDigest) {

    }
}
