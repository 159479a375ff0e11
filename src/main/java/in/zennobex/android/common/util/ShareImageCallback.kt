/*
 * Glide target that hands each loaded bitmap to onReady; it keeps no reference, so clearing has
 * nothing to release. ShareImageListener fits as onReady.
 */
package `in`.zennobex.android.common.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ShareImageCallback (private val onReady: (Bitmap) -> Unit) : CustomTarget<Bitmap>() {
  override fun onResourceReady(
    resource: Bitmap,
    transition: Transition<in Bitmap>?
  ) {
    onReady(resource)
  }

  override fun onLoadCleared(placeholder: Drawable?) {}
}
