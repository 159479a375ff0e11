/*
 * Builds a bare View with full width and zero height and wraps it in an anonymous ViewHolder,
 * because RecyclerView.ViewHolder is abstract and needs a subclass.
 */
package `in`.zennobex.android.viewholders.homepage

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder for a component type a list cannot show: an empty, zero-height row, so an unknown
 * component from the server takes no space instead of breaking the list.
 */
object HomepageViewHolderFactory {
    @JvmStatic
    fun create(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = View(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        return object : RecyclerView.ViewHolder(view) {}
    }
}
