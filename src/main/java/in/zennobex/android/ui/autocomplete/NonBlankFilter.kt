/*
 * Predicate on query text: false only for the empty string, true for any other.
 */
package `in`.zennobex.android.ui.autocomplete

object NonBlankFilter: (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        return text.isNotEmpty() || text.isNotBlank()
    }

}
