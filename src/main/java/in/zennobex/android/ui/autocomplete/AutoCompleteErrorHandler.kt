/*
 * Error callback that wraps any Throwable in an Exception and logs it through the activity's
 * logger.
 */
package `in`.zennobex.android.ui.autocomplete

class AutoCompleteErrorHandler(private val activity: SearchAutocompleteActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        activity.logger.logException(Exception(error))
    }
}
