/*
 * Gson-mapped doorway tile: the JSON key "name" fills collectionName, and every field, including
 * list entries, may be null.
 */
package `in`.zennobex.android.doorways.domain.model.old

import com.google.gson.annotations.SerializedName

data class DoorWayItem(
    val id: Int?,
    val image: String?,
    @SerializedName("name") val collectionName: String?,
    val dominantPT: List<String?>?,
    val action: Action?
)
