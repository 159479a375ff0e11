/*
 * Receives bitmaps loaded by Glide and shows each one in the owning ProductImageFragment's
 * full-size image view through its public binding.
 */
package `in`.zennobex.android.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTarget (val fragment: ProductImageFragment): CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        fragment.binding.fullImageView.setImageBitmap(resource)
    }

    /**
     * Empty, so the image view is not changed when Glide clears this request.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
