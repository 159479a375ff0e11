/*
 * Asks the view model for more recommendations, then logs the see-more click together with the
 * screen's analytics properties.
 */
package `in`.zennobex.android.hspdp.ui.activity

import `in`.zennobex.android.hspdp.analytics.PdpAnalytics

/**
 * Loads more recommendations and tracks the "see more" click.
 */
class SeeMoreClickLambda(
    private val activity: ProductDetailActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.getProductRecommendations()

        val analytics = activity.viewModel.pdpAnalytics
        analytics.trackEvent(
            "reco_see_more_clicked",
            analytics.getPdpProperties()
        )
    }
}
