/*
 * An outcome is either Success, with nullable data, or Error, with a message.
 */
package `in`.zennobex.android.hscheckout.data.model

sealed interface Result<out T> {
    data class Success<T>(val data: T?) : Result<T>
    data class Error<T>(val message: String) : Result<T>
}
