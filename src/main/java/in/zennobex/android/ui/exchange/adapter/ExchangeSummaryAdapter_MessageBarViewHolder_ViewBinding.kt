/*
 * Binds the message bar holder's single container, which must be a RelativeLayout, from the row
 * view and releases it on unbind.
 */
package `in`.zennobex.android.ui.exchange.adapter

import android.view.View
import android.widget.RelativeLayout
import butterknife.Unbinder
import butterknife.internal.Utils
import `in`.zennobex.android.R

class `ExchangeSummaryAdapter$MessageBarViewHolder_ViewBinding`(target: ExchangeSummaryAdapter.MessageBarViewHolder,
                                                         source: View) : Unbinder {
  var target: ExchangeSummaryAdapter.MessageBarViewHolder?

  init {
    this.target = target
    target.messageBarContainer = Utils.findRequiredViewAsType(source, R.id.message_bar_container, "field 'messageBarContainer'", RelativeLayout::class.java)
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

    // Clearing target first makes any later unbind call throw rather than touch the holder again.
    this.target = null

    target.messageBarContainer = null
  }
}
