/*
 * Holds a carousel title image url with its height and width, each nullable.
 */
package `in`.zennobex.android.domain.model.pagecarousel

import java.io.Serializable

data class TitleImage(

    val url: String?,
    val height: Int?,
    val width: Int?

) : Serializable
