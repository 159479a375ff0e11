/*
 * Lists the points of a product-info tab. setTabData replaces the points and the bullet and
 * divider flags together. The flags reach view holders only when they are created. Holders that
 * RecyclerView reuses after a later setTabData keep the flags they were built with.
 */
package `in`.zennobex.android.hspdp.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hspdp.databinding.PointItemBinding
import `in`.zennobex.android.hspdp.domain.model.productdetail.ProductInfo
import `in`.zennobex.android.hspdp.domain.model.productdetail.TabData
import `in`.zennobex.android.hspdp.ui.adapter.viewholders.ProductInfoViewHolder

class ProductInfoAdapter(
  private val layoutInflater: LayoutInflater,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private val points = mutableListOf<ProductInfo>()
  private var showBullets: Boolean = false
  private var showDividers: Boolean = false

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as ProductInfoViewHolder).bind(points[position], position == points.size - 1)
  }
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // showBullets and showDividers are read here, at creation time, not on each bind.
    return ProductInfoViewHolder(
        PointItemBinding.inflate(layoutInflater, parent),
        showBullets,
        showDividers
    )
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setTabData(tabData: TabData?) {
    // Null tab data is ignored and the current rows and flags are kept.
    if (tabData == null) return
    // Missing flags default to false.
    showBullets = tabData.showBullets ?: false
    showDividers = tabData.showDividers ?: false
    points.clear()
    // Null data leaves the list empty, so the adapter shows no rows.
    points.addAll(tabData.data ?: emptyList())
    notifyDataSetChanged()
  }

  override fun getItemCount() = points.size
}
