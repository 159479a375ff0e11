/*
 * A list item holding a zoomable image whose touch events are routed through
 * ViewHolderTouchListener to onTouch, which decides whether the parent list may intercept the
 * gesture.
 */
package `in`.zennobex.android.hspdp.ui.adapter.viewholders

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hspdp.databinding.ZoomableImageBinding

@SuppressLint("ClickableViewAccessibility")
class ZoomImageViewHolder(val binding: ZoomableImageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.image.setOnTouchListener(ViewHolderTouchListener(this))
    }

    fun onTouch(view: View?, event: MotionEvent?) {
        if (view == null || event == null) return
        // Keep the parent from stealing the gesture while pinching or zoomed in
        if ((event.pointerCount <= 1) && binding.image.currentZoom <= 1.0f) {
            // A single finger at zoom 1.0 or below lets the parent scroll; two fingers, or one
            // finger at zoom 1.5, block it.
            view.parent?.requestDisallowInterceptTouchEvent(false)
        } else {
            view.parent?.requestDisallowInterceptTouchEvent(true)
        }
    }
}
