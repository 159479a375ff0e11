/*
 * Carries app configuration: hard-update dialog text, checkout variant, toggles for refunds and
 * the sort bar, notification nudges, feature and remote flags, and video transformations, plus a
 * shortcut to the first customer care contact.
 */
package `in`.zennobex.android.api.response

import `in`.zennobex.android.api.model.VideoAspectRatio
import `in`.zennobex.android.notificationnudge.model.NotificationNudge

data class AppConfigResponse(
    val isHardUpdate: Boolean,
    val dialogTitle: String?,
    val dialogContent: String?,
    val instantCheckoutVariant: String?,
    val isUPIRefundsEnabled: Boolean,
    val isSortBarEnabled: Boolean,
    val isRecentlySortVisible: Boolean,
    val notificationNudges: List<NotificationNudge>?,
    val featureFlags: FeatureFlags?,
    val remoteConfigFlags: RemoteConfigFlags?,
    val customerCareContact: List<String>?,
    val videoTransformations: List<VideoAspectRatio>?
) {
    val firstContact: String
        get() {
            // Returns an empty string when the contact list is null or empty.
            return customerCareContact?.firstOrNull() ?: ""
        }
}
