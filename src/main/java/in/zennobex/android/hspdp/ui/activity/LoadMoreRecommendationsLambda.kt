/*
 * Function object that, when invoked with no arguments, starts a recommendations fetch through the
 * activity's view model.
 */
package `in`.zennobex.android.hspdp.ui.activity

/**
 * Asks the view model to load more recommendations.
 */
class LoadMoreRecommendationsLambda(
    private val activity: ProductDetailActivity,
) : () -> Unit {
    override fun invoke() {
        // Does the same load as the "see more" click, but without the analytics event.
        activity.viewModel.getProductRecommendations()
    }
}
