/*
 * Carries the context of a listing screen as mutable, serializable data: sort choice and sort bar
 * settings, counts, which screen or page the user came from, and landing page details. Every field
 * has a default, so an instance built with no arguments is valid.
 */
package `in`.zennobex.android.model.homepage

import java.io.Serializable

data class ExtraData(
    var screenId: String? = null,
    var sortBy: String? = null,
    var sortBar: String? = null,
    var sortBarGroup: String? = null,
    var sortDividerPosition: Int = 0,
    var totalCount: Int = 0,
    var funnelSection: String? = null,
    var fromScreen: String? = null,
    var fromPage: String? = null,
    var addFromDetails: String? = null,
    var forceFromRemote: Boolean? = null,
    var fromHomePage: Boolean = false,
    var hasSortDivider: Boolean = false,
    var isMessageBarPresent: Boolean = false,
    var sortingData: Map<String, Any>? = null,
    var landingPageId: String? = null,
    var landingPageName: String? = null
) : Serializable {
    /**
     * True only when sortBy is exactly "System". A null, any other text or a different letter case
     * gives false.
     */
    val isSystemSelectedSort: Boolean
        get() = sortBy == "System"
}
