/*
 * Holds a single title string as a GenieItem variant, without Parcelable support.
 */
package `in`.zennobex.android.hsplp.domain.model.genie.geniepage

data class GenieHeader(
    val title: String
) : GenieItem()
