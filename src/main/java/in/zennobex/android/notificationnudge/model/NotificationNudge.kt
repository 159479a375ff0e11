/*
 * Holds the text, image and button labels of a notification nudge for one screen, plus an optional
 * display Rule; all fields default to null, so any can be left out.
 */
package `in`.zennobex.android.notificationnudge.model

data class NotificationNudge(
    val screen: String? = null,
    val title: String? = null,
    val titleImage: String? = null,
    val description: String? = null,
    val negativeButtonText: String? = null,
    val positiveButtonText: String? = null,
    val rule: Rule? = null
) {
    /**
     * Prints every property in declaration order.
     */
    override fun toString(): String {
        return "NotificationNudge(" +
                "screen=$screen, " +
                "title=$title, " +
                "titleImage=$titleImage, " +
                "description=$description, " +
                "negativeButtonText=$negativeButtonText, " +
                "positiveButtonText=$positiveButtonText, " +
                "rule=$rule" +
                ")"
    }
}
