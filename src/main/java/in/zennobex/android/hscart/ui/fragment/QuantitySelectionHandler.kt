package `in`.zennobex.android.hscart.ui.fragment

class QuantitySelectionHandler(
    private val fragment: CartFragment
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.postCartItemChanged(value)
    }
}
