/*
 * Lists color variants for a product, one ColorWaysViewHolder per variant. The plus-button
 * callback reaches holders at creation, and the item-click callback at every bind. The scroll and
 * collapse flags and an animation start time live in the adapter. Changing them rebinds every row
 * so all holders see the same values.
 */
package `in`.zennobex.android.hspdp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.common.model.ColorVariant
import `in`.zennobex.android.hspdp.databinding.ColorWaysItemBinding
import `in`.zennobex.android.hspdp.ui.adapter.viewholders.ColorWaysViewHolder

internal class ColorVariantAdapter(
  private val layoutInflater: LayoutInflater,
  private val productId: String,
  private val colorWays: List<ColorVariant>,
  private val onPLusBtnClick: (View) -> Unit,
  private val onItemClick: (ColorVariant) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Passed to every bind; changed only through setScrollable.
   */
  private var scrollable: Boolean = false
  /**
   * Set to the current time in milliseconds whenever setCollapse runs, and passed to every bind.
   */
  private var animationStartTime: Long = 0
  /**
   * Stays null until setCollapse is first called, so holders can receive a state that was never
   * set.
   */
  private var collapse: Boolean? = null

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as ColorWaysViewHolder).bind(
        colorWays[position],
        scrollable,
        collapse,
        colorWays.size,
        animationStartTime,
        onItemClick
    )
  }
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ColorWaysViewHolder(
        ColorWaysItemBinding.inflate(layoutInflater, parent),
        productId,
        onPLusBtnClick
    )
  }
  fun setScrollable(scroll: Boolean) {
    // With no variants there is nothing to rebind, so the flag keeps its old value.
    if (colorWays.isEmpty()) return
    scrollable = scroll
    // Rebinds all rows; with 5 variants this covers positions 0 to 4.
    notifyItemRangeChanged(0, colorWays.size)
  }
  fun setCollapse(expand: Boolean) {
    if (colorWays.isEmpty()) return
    // Stamped before the refresh so every rebound row gets the same start time.
    animationStartTime = System.currentTimeMillis()
    // The expand argument is stored as collapse as given.
    collapse = expand
    notifyItemRangeChanged(0, colorWays.size)
  }
  override fun getItemCount() = colorWays.size
}
