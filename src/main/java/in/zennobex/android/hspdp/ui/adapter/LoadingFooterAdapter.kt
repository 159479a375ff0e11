/*
 * Optional single footer row. The row exists only while visible is true, and its content
 * visibility follows the loading flag at bind time. Both setters trigger a full refresh.
 */
package `in`.zennobex.android.hspdp.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hspdp.databinding.CtaButtonItemBinding
import `in`.zennobex.android.hspdp.ui.adapter.viewholders.ToggleViewHolder

class LoadingFooterAdapter(private val onItemClick: () -> Unit) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private var loading = false
  private var visible = false
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as ToggleViewHolder).setContentVisible(loading)
  }
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ToggleViewHolder(
        CtaButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent),
        onItemClick
    )
  }
  @SuppressLint("NotifyDataSetChanged")
  fun hideLoading() {
    loading = false
    notifyDataSetChanged()
  }
  @SuppressLint("NotifyDataSetChanged")
  fun setVisible(visible: Boolean) {
    this.visible = visible
    notifyDataSetChanged()
  }
  /**
   * Changing visibility adds or removes the only row, which is why both setters call
   * notifyDataSetChanged.
   */
  override fun getItemCount() = if (visible) 1 else 0
}
