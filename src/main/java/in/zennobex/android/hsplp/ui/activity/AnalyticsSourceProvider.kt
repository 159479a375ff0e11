package `in`.zennobex.android.hsplp.ui.activity

/**
 * Provides the analytics source of the listing.
 */
class AnalyticsSourceProvider(private val activity: ProductListActivity) : Function0<String?> {
    /**
     * May return null when the tracker has no screen source.
     */
    override fun invoke(): String? {
        return activity.analyticsTracker.pageName
    }
}
