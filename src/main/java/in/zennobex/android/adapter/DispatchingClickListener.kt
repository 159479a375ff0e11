/*
 * Forwards a click to one of three adapters' static handlers, picked by the int kind, passing the
 * adapter, position and payload fixed when the listener was built. The two constructors set the
 * same fields and differ only in whether position or payload comes first.
 */
package `in`.zennobex.android.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import `in`.zennobex.android.domain.model.autocomplete.SearchSuggestion
import `in`.zennobex.android.plpfilters.ui.adapters.SortAdapter
import `in`.zennobex.android.ui.autocomplete.SearchSuggestionAdapter

class DispatchingClickListener : View.OnClickListener {
    @JvmField
    val kind: Int
    @JvmField
    val owner: RecyclerView.Adapter<*>?
    @JvmField
    val position: Int
    @JvmField
    val payload: Any?

    constructor(adapter: RecyclerView.Adapter<*>, position: Int, payload: Any?, kind: Int) {
        this.kind = kind
        this.owner = adapter
        this.position = position
        this.payload = payload
    }

    /**
     * Gives the same result as the first constructor; only the order of position and item differs.
     */
    constructor(adapter: RecyclerView.Adapter<*>, item: Any?, position: Int, kind: Int) {
        this.kind = kind
        this.owner = adapter
        this.payload = item
        this.position = position
    }

    /**
     * Kind 4 goes to the sort handler and casts payload to a non-null ViewHolder, so a null
     * payload throws there; kind 0 goes to the delivered-products toggle with nullable casts.
     */
    override fun onClick(v: View) {
        when (kind) {
            4 -> SortAdapter.handleSortSelect(owner as SortAdapter?, position, payload as RecyclerView.ViewHolder)
            0 -> DeliveredProductsAdapter.toggleSelection(
                owner as DeliveredProductsAdapter?, position, payload as DeliveredProductsAdapter.ProductViewHolder?
            )
            else -> {
                // Any kind other than 0 or 4 lands here, and a null owner throws because this cast
                // is not nullable; a null listener from the adapter is skipped.
                SearchSuggestionAdapter.getSuggestionClickListener(owner as SearchSuggestionAdapter)?.onSuggestionClick(
                    payload as SearchSuggestion, position
                )
            }
        }
    }
}
