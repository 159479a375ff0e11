/*
 * Serializable content item; Gson reads its name from the item_name JSON field.
 */
package `in`.zennobex.android.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AContentItem (
    val id: String,
    @SerializedName("item_name")
    val name: String?,
    val type: String?,
    val url: String?
) : Serializable
