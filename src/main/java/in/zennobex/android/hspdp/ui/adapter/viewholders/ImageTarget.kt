/*
 * A Glide target that writes a loaded bitmap into a ZoomImageViewHolder's image view.
 */
package `in`.zennobex.android.hspdp.ui.adapter.viewholders

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageTarget(val holder: ZoomImageViewHolder) : CustomTarget<Bitmap>() {
    /**
     * Showing the placeholder on clear keeps a cleared bitmap from staying on screen.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        holder.binding.image.setImageDrawable(placeholder)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        holder.binding.image.setImageBitmap(resource)
    }
}
