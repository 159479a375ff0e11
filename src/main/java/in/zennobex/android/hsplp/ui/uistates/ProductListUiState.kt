/*
 * Immutable state for a paged product list: first-load and next-page loading flags, an error
 * message and an empty-result flag.
 */
package `in`.zennobex.android.hsplp.ui.uistates

data class ProductListUiState(
    val loading: Boolean = false,
    val errorMessage: String? = null,
    val empty: Boolean = false,
    val loadingNextPage: Boolean = false
) {
    override fun toString(): String {
        return "ProductListUIState(loading=$loading, errorMessage=$errorMessage, " +
                "empty=$empty, loadingNextPage=$loadingNextPage)"
    }
}
