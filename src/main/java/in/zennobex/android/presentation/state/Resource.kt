/*
 * Carries one load result: its LoadState plus optional data, error text and message.
 */
package `in`.zennobex.android.presentation.state

class Resource<T>(
    val status: LoadState,
    val data: T?,
    val error: String?,
    val message: String?
)
