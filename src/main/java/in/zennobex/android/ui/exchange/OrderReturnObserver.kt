/*
 * Observes a Resource and acts according to the branch fixed at construction. With branch 0, a
 * successful state opens OrderReturnActivity for the order and barcode taken from the size
 * selection's arguments, then finishes the current activity; other statuses do nothing. Any other
 * branch hands the state to ExchangeItemSizeSelection.handleAbortedItemState.
 */
package `in`.zennobex.android.ui.exchange

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.OrderReturnActivity
import `in`.zennobex.android.presentation.state.LoadState
import `in`.zennobex.android.presentation.state.Resource

class OrderReturnObserver(val sizeSelection: ExchangeItemSizeSelection, val branch: Int)
    : Observer<Any?> {
    override fun onChanged(state: Any?) {
        when(branch) {
            0 -> {
                val orderReturnEntryState: Resource<*> =
                    state as Resource<*>
                if (LoadState.SUCCESS == orderReturnEntryState.status) {
                    val arguments: Bundle? = sizeSelection.getArguments()
                    val orderReturnIntent: Intent =
                        Intent(sizeSelection.getActivity(), OrderReturnActivity::class.java)
                    // When the arguments bundle is missing, both extras are empty strings; a
                    // present bundle without the key passes null instead.
                    orderReturnIntent.putExtra("MY_ORDERS_ORDER_ID",
                        if (arguments != null) arguments.getString("orderId") else ""
                    )
                    orderReturnIntent.putExtra("MY_ORDERS_BARCODE",
                        if (arguments != null) arguments.getString("orderBarcode") else "")
                    orderReturnIntent.putExtra("INTENT_EXTRA_TITLE", sizeSelection.getString(R.string.order_return_titles))
                    sizeSelection.startActivity(orderReturnIntent)
                    // Finishing after startActivity removes the current screen, so back does not
                    // return to it.
                    sizeSelection.getActivity()?.finish()
                }
            }
            else -> {
                ExchangeItemSizeSelection.handleAbortedItemState(sizeSelection, state as Resource<*>)
            }
        }
    }
}
