/*
 * Operation result for the UI: Success carries data, Error a NetworkError, and both keep a raw
 * message. message gives the raw text for Success and userMessage for Error.
 */
package `in`.zennobex.android.components.base

sealed class UiResult<T>(val rawMessage: String?) {

    val message: String?
        get() = when (this) {
            is Error -> userMessage
            else -> rawMessage
        }

    data class Success<T>(val data: T, private val msg: String?) : UiResult<T>(msg)

    data class Error<T>(val error: NetworkError?, private val msg: String?) : UiResult<T>(msg) {

        val userMessage: String
            get() {
                // Server text is shown only for ApiError with a non-empty message; a null error
                // gets the try-later text.
                return if (error is NetworkError.ApiError && !rawMessage.isNullOrEmpty()) {
                    rawMessage
                } else {
                    when (error) {
                        is NetworkError.ConnectionError -> NO_INTERNET
                        else -> NO_RESULTS_TRY_LATER
                    }
                }
            }
    }


    companion object {
        private const val NO_INTERNET = "Uh-oh! You seem to be offline. Check your network and try again."
        private const val NO_RESULTS_TRY_LATER = "Uh-oh! Our systems are acting up. Please try again later."
    }

}
