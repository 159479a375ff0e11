/*
 * Builds a listing page's items. It starts with the records and splices in floating-filter items
 * at their own positions. On Android 13 and later, while app notifications are off, it may add
 * this screen's notification nudge when the timing rules stored in AppPreferences allow. The class
 * only reads those preferences, and each build returns a new list.
 */
package `in`.zennobex.android.hsplp.domain.usecase

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.hsplp.domain.model.main.ListItem
import `in`.zennobex.android.hsplp.domain.model.main.ListItemNotificationNudge
import `in`.zennobex.android.hsplp.domain.model.main.ListingData
import `in`.zennobex.android.hsplp.ui.enums.ListingSource
import `in`.zennobex.android.notificationnudge.NotificationNudgeRegistry
import java.util.Locale
import java.util.concurrent.TimeUnit

class ListPageItemsBuilder(
    private val listingData: ListingData,
    private val useCase: FilterUseCase,
    private val context: Context,
    private val pageType: ListingSource
) {

    fun build(): List<ListItem> {
        val items = mutableListOf<ListItem>()

        val records = listingData.records
        val floatingFilter = listingData.floatingFilter
        val floatingFilterData = floatingFilter?.data
        if (records != null) {
            items.addAll(records)
        }
        // Inserts run in list order, so later positions count earlier inserts; a position equal to
        // or beyond the current size is skipped, not appended.
        floatingFilterData?.forEach { item ->
            item.position?.let {
                if (it < items.size) {
                    items.add(it, item)
                }
            }
        }
        // Only API 33 (TIRAMISU) and up, and only while notifications are disabled for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NotificationManagerCompat.from(
                context
            ).areNotificationsEnabled()
        ) {
            // The nudge is looked up by the page type's enum name in upper case, e.g. PLP or
            // BOUTIQUE.
            val screenName = pageType.name.uppercase(Locale.ROOT)
            NotificationNudgeRegistry.findNudgeByScreen(screenName)?.let { notificationNudge->
                var shouldShow = false
                val dismissedDays = notificationNudge.rule?.dismissedFrequency.unboxOrZero()
                val showNudgeDaysFrequency = notificationNudge.rule?.showNudgeFrequency.unboxOrZero()

                // This is the elapsed time in days since the stored shown-time, compared directly
                // with both rule values.
                val dayLastNudgeShown = TimeUnit.MILLISECONDS.toDays(
                    System.currentTimeMillis() - AppPreferences.notificationShownOnPLp
                )

                // toDays truncates, so 36 hours since the stored time counts as 1 day: a
                // showNudgeFrequency of 1 shows the nudge, and 2 does not.
                if (dayLastNudgeShown >= showNudgeDaysFrequency) {
                    shouldShow = true
                }
                // A dismissed nudge can also return once dismissedFrequency days have passed.
                if (AppPreferences.notificationOnPlpDismissed && dayLastNudgeShown >= dismissedDays) {
                    shouldShow = true
                }

                // All five text and image fields must be non-empty; even then a list of exactly 12
                // items, or fewer than 11, gets no nudge.
                if (shouldShow && !notificationNudge.description.isNullOrEmpty() && !notificationNudge.negativeButtonText.isNullOrEmpty() && !notificationNudge.positiveButtonText.isNullOrEmpty() && !notificationNudge.title.isNullOrEmpty() && !notificationNudge.titleImage.isNullOrEmpty()) {
                    // The nudge goes at position 12, or at the end of an 11-item list
                    if (items.size > 12) {
                        items.add(12, ListItemNotificationNudge(notificationNudge))
                    } else if (items.size == 11) {
                        items.add(ListItemNotificationNudge(notificationNudge))
                    }
                }
            }
        }
        return items
    }
}
