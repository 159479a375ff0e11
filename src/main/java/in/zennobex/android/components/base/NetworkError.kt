/*
 * Failure kinds: connection and other errors keep their exception; ApiError has none.
 */
package `in`.zennobex.android.components.base

sealed class NetworkError {
    data class ConnectionError(val exception: Exception) : NetworkError()
    data class OtherError(val exception: Exception) : NetworkError()
    data object ApiError : NetworkError()
}
