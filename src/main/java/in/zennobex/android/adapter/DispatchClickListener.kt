/*
 * Holds untyped owner, item and value that onClick casts according to kind: kind 1 wraps item and
 * value in a WishListClicked event for an event-handler function, kind 4 passes all three to
 * ExchangeItemSizeSelection's quantity confirmation. Any other kind does nothing.
 */
package `in`.zennobex.android.adapter

import android.view.View

import `in`.zennobex.android.hsplp.domain.model.main.ListItemProduct
import `in`.zennobex.android.hsplp.ui.uievents.UiEvent
import `in`.zennobex.android.ui.exchange.ExchangeItemSizeSelection
import `in`.zennobex.android.components.MessageDialog

/**
 * One listener type serves several screens; kind picks the action and fixes the argument types:
 *  1 -> (UiEvent) -> Unit handler, ListItemProduct, position: wishlist tap on a listing tile
 *  4 -> ExchangeItemSizeSelection, selected quantity, MessageDialog: quantity dialog Continue
 */
class DispatchClickListener(
    private val owner: Any,
    private val item: Any?,
    private val value: Any?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                // The cast to a function type is unchecked, so an owner that is some other
                // Function1 only fails when it is invoked.
                @Suppress("UNCHECKED_CAST")
                val eventHandler = owner as (UiEvent) -> Unit
                // value must be a non-null Int; null or any other type throws at the cast.
                eventHandler(UiEvent.WishListClicked(item as ListItemProduct, value as Int))
            }
            4 -> {
                ExchangeItemSizeSelection.onQuantityConfirmClick(
                    owner as ExchangeItemSizeSelection,
                    item as Int,
                    value as MessageDialog
                )
            }
        }
    }
}
