/*
 * Shows a notification-permission nudge as a list row and keeps analytics and AppPreferences in
 * step with it. bind fills the bar, wires both buttons, sends a "shown" event tagged with
 * from_screen plp, stores the current time and clears the dismissed flag. A tap on the negative
 * button goes through dismissNudge, which hides the bar, runs the supplied callback, sends a
 * "rejected" event and sets the dismissed flag. The positive button is handled by a
 * CleverTapClickListener instance.
 */
package `in`.zennobex.android.hsplp.ui.adapter.viewholders

import `in`.zennobex.android.components.util.AnalyticsEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.notificationnudge.model.NotificationNudge
import `in`.zennobex.android.notificationnudge.ui.NotificationNudgeBar

class NotificationNudgeViewHolder(
    private val notificationNudgeBar: NotificationNudgeBar,
    private val onNegativeButtonClick: () -> Unit
) : RecyclerView.ViewHolder(notificationNudgeBar.rootView) {

    companion object {

        /**
         * The holder is passed in explicitly because this helper lives in the companion object and
         * has no instance of its own.
         */
        private fun dismissNudge(viewHolder: NotificationNudgeViewHolder) {

            // The bar is hidden before the callback runs, so the callback sees the nudge already
            // gone.
            viewHolder.notificationNudgeBar.visibility = View.GONE

            viewHolder.onNegativeButtonClick()

            with(mutableMapOf<String, String>()) {
                put("from_screen", "plp")

                EventHub.analyticsHelper.send(AnalyticsEvent.SendEvent("notification_permission_rejected", this, true, false))
            }

            AppPreferences.notificationOnPlpDismissed = true
        }
    }

    fun bind(notificationNudge: NotificationNudge) {

        notificationNudgeBar.setData(notificationNudge)

        // The lambda captures this holder, so dismissal always acts on the holder that set the
        // listener.
        notificationNudgeBar.setNegativeButtonListener {
            dismissNudge(this)
        }

        notificationNudgeBar.setPositiveButtonListener(CleverTapClickListener())

        notificationNudgeBar.resetBackground()
        notificationNudgeBar.resetMargins()

        with(mutableMapOf<String, String>()) {
            put("from_screen", "plp")

            EventHub.analyticsHelper.send(AnalyticsEvent.SendEvent("notification_permission_intent_shown", this, true, false))
        }

        // The value is milliseconds since the epoch, as returned by System.currentTimeMillis.
        val notificationShownOnPlpCurrentDate = System.currentTimeMillis()

        AppPreferences.notificationShownOnPLp = notificationShownOnPlpCurrentDate

        // The flag is reset to false on every bind, so showing the nudge again overrides a
        // dismissal recorded earlier.
        AppPreferences.notificationOnPlpDismissed = false
    }
}
