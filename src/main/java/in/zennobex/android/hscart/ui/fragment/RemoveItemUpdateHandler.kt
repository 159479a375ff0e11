/*
 * A () -> Unit holding a CartAction. Invoking it takes the position out of that action and passes
 * it to the fragment's postCartItemChanged.
 */
package `in`.zennobex.android.hscart.ui.fragment

import `in`.zennobex.android.hscart.ui.helper.CartAction

class RemoveItemUpdateHandler(
    private val fragment: CartFragment,
    private val event: CartAction
) : () -> Unit {
    override fun invoke() {
        // The event must be a CartAction.InitiateRemoveItem; any other type makes this cast throw
        // ClassCastException.
        CartFragment.Companion.run { fragment.postCartItemChanged((event as CartAction.InitiateRemoveItem).position) }
    }
}
