/*
 * Single-row adapter that hosts one doorways carousel. The carousel model and a product-supplying
 * function go to the view holder once, when it is created. Each bind then only calls setupCarousel
 * on that holder.
 */
package `in`.zennobex.android.hspdp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hspdp.domain.model.productdetail.Product
import `in`.zennobex.android.hspdp.databinding.DoorWaysCarouselItemBinding
import `in`.zennobex.android.hspdp.ui.adapter.viewholders.DoorwaysViewHolder
import `in`.zennobex.android.hspdp.ui.model.DoorWaysCarousel

class CarouselAdapter(
  private val carousel: DoorWaysCarousel,
  private val getProductDetails: () -> Product?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as DoorwaysViewHolder).setupCarousel()
  }
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // The product getter is passed as a function rather than a value, so the holder can query the
    // product whenever it needs it.
    return DoorwaysViewHolder(
        DoorWaysCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent),
        carousel,
        getProductDetails
    )
  }
  /**
   * Always exactly one row, whatever the carousel contains.
   */
  override fun getItemCount() = 1
}
