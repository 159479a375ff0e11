/*
 * A horizontal, non-reversed LinearLayoutManager whose smoothScrollToPosition uses an
 * AnimatedSmoothScroller instead of the default scroller.
 */
package `in`.zennobex.android.components.layout

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AnimatedLayoutManager(context: Context) : LinearLayoutManager(context) {

    private val constContext: Context = context

    init {
        this.setOrientation(RecyclerView.HORIZONTAL) // horizontal orientation
        this.setReverseLayout(false)
    }

    /**
     * Only position is used here: parent and state are ignored, and each call builds a new
     * scroller aimed at that position.
     */
    override fun smoothScrollToPosition(parent: RecyclerView?, state: RecyclerView.State?, position: Int) {
        val smoothScroller = AnimatedSmoothScroller(constContext)
        smoothScroller.setTargetPosition(position)
        startSmoothScroll(smoothScroller);
    }
}
