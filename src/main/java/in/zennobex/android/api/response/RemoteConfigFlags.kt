/*
 * Groups remote feature switches and a link; omitted flags default to true, except account
 * deletion, which defaults false.
 */
package `in`.zennobex.android.api.response

data class RemoteConfigFlags(
    val featureInAppUpdateEnabled: Boolean = true,
    val isRatingAfterShoppingExperienceEnabled: Boolean = true,
    val isHomepageAnalyticsEnabled: Boolean = true,
    val cardTokenisationLearnMoreLink: String = "",
    val isLorsalixEnabled: Boolean= true,
    val featureEnableDeleteAccountAndroid: Boolean = false
)
