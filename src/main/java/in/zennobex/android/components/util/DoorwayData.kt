/*
 * Mutable holder of doorway, collection, slice and product identifiers; every field is nullable
 * with a default, so any subset can be filled, and it is Serializable.
 */
package `in`.zennobex.android.components.util

import java.io.Serializable

data class DoorwayData(
    var doorwayId: String? = null,
    var doorwayName: String? = null,
    var doorWaySlices: Int? = null,
    var collectionId: String? = null,
    var collectionName: String? = null,
    var dominantPT: String? = null,
    var doorWaySliceId: Int? = null,
    var fromDoorway: Boolean? = false,
    var plpId: String? = null,
    var pid: String? = null,
) : Serializable
