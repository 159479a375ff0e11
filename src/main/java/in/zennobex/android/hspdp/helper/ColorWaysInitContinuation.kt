/*
 * Waits two seconds, then sets the helper's expanded state to false and marks the change as coming
 * from the timer.
 */
package `in`.zennobex.android.hspdp.helper

import kotlinx.coroutines.delay

internal class ColorWaysInitContinuation(private val helper: ColorWaysHelper) {
    suspend fun execute() {
        delay(2000)
        helper.setExpandedState(false, fromTimer = true)
    }
}
