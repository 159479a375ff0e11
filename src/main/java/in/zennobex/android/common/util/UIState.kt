/*
 * Loading and Error use Nothing, so with the out variance they fit a UIState of any T; only
 * Success carries a value.
 */
package `in`.zennobex.android.common.util

/**
 * State of one request as a screen shows it: under way, answered with data, or failed with a
 * message for the user.
 */
sealed class UIState<out T> {

    data object Loading : UIState<Nothing>()

    data class Success<T>(val data: T) : UIState<T>()

    data class Error(val message: String) : UIState<Nothing>()
}
