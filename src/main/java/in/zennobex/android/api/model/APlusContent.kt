/*
 * Serializable group of content items; name reads from group_name JSON, and items defaults to
 * empty.
 */
package `in`.zennobex.android.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class APlusContent(
        val title: String?,
        @SerializedName("group_name")
        val name: String?,
        val items: List<AContentItem>? = emptyList(),
        val margins: Margins?
) : Serializable
