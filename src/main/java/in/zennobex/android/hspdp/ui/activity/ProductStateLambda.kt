package `in`.zennobex.android.hspdp.ui.activity

/**
 * Returns the current product state from the view model.
 */
class ProductStateLambda(
    private val activity: ProductDetailActivity,
) : () -> Any? {
    override fun invoke(): Any? {
        // The state is returned untyped as Any?, so callers must cast it themselves.
        return activity.viewModel.uiState.value
    }
}
