/*
 * Wraps a bare view in a RecyclerView holder; the view fills the parent's width and has zero
 * height, so the item takes no vertical space.
 */
package `in`.zennobex.android.common.helper

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SpacerViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
  companion object {
    @JvmStatic
    fun create(parent: ViewGroup): SpacerViewHolder {
      val v = View(parent.context)
      v.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
      return SpacerViewHolder(v)
    }
  }
}
