/*
 * Loading and error flags for the product detail screen; toString prints them under the label
 * ProductDetailUIState.
 */
package `in`.zennobex.android.hspdp.ui.states

data class ProductDetailUiState(
    val loading: Boolean = false,
    val error: Boolean = false
) {
    override fun toString(): String {
        return "ProductDetailUIState(loading=$loading, error=$error)"
    }
}
