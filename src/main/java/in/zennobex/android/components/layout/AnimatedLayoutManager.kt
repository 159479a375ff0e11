package `in`.zennobex.android.components.layout

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The context is kept so that each smooth scroll request can build its own AnimatedSmoothScroller.
 */
class AnimatedLayoutManager(context: Context) : LinearLayoutManager(context) {

    private val constContext: Context = context

    init {
        this.z1(RecyclerView.HORIZONTAL) // horizontal orientation
        this.A1(false)
    }

    override fun T0(position: Int, parent: RecyclerView?) {
        val smoothScroller = AnimatedSmoothScroller(constContext)
        smoothScroller.l(position)
        U0(smoothScroller);
    }
}
