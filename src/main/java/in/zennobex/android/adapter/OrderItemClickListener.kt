/*
 * Holds untyped owner, target and payload that onClick casts by kind. A message-bar tap becomes a
 * tile action sent through EventHub with the host activity's lifecycle scope, a category tap goes
 * to the category view holder with the tapped view, and an error action is forwarded to
 * ExchangeItemSizeSelection. Any other kind does nothing.
 */
package `in`.zennobex.android.adapter

import android.view.View

import androidx.lifecycle.lifecycleScope

import `in`.zennobex.android.common.helper.findActivity
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.ui.department.Category
import `in`.zennobex.android.domain.response.base.ActionLabel
import `in`.zennobex.android.hsplp.domain.model.main.ListItemMessageBar
import `in`.zennobex.android.hsplp.ui.adapter.viewholders.MessageBarViewHolder
import `in`.zennobex.android.ui.department.CategoryAdapter
import `in`.zennobex.android.ui.exchange.ExchangeItemSizeSelection

/**
 * One listener type serves several screens; kind picks the action and fixes the types of owner,
 * target and payload:
 *  2 -> MessageBarViewHolder, url, ListItemMessageBar: opens the message bar link
 *  3 -> CategoryAdapter.CategoryViewHolder, CategoryAdapter, Category: category row click
 *  5 -> ActionLabel, ExchangeItemSizeSelection, error title: error action button
 */
class OrderItemClickListener(
    private val owner: Any,
    private val target: Any,
    private val payload: Any?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                val holder = owner as MessageBarViewHolder
                val messageBar = payload as ListItemMessageBar
                // The activity is found from the row's context; if none is found the tap is
                // dropped, since the action needs both the activity and its lifecycle scope.
                val activity = findActivity(holder.itemView.context) ?: return
                // The url comes from target and the screen name from the message bar item, with an
                // empty string as the second text argument and "Message bar" as the source label.
                EventHub.commonEvents.sendTileAction(
                    activity.lifecycleScope,
                    activity,
                    target as String,
                    "",
                    messageBar.fromScreen,
                    "Message bar"
                )
            }
            3 -> {
                val holder = owner as CategoryAdapter.CategoryViewHolder
                // The tapped view is passed on as well, so the holder can act on the exact view
                // that was clicked.
                holder.handleCategoryClick(payload as Category, view)
            }
            5 -> {
                ExchangeItemSizeSelection.handleActionLabelClick(
                    owner as ActionLabel,
                    target as ExchangeItemSizeSelection,
                    payload as String?
                )
            }
        }
    }
}
