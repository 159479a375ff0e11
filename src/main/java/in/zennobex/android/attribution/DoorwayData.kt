/*
 * A Serializable holder for one doorway tile's ids, name and collection details, so it can travel
 * in an Intent extra and be filled field by field.
 */
package `in`.zennobex.android.attribution

import java.io.Serializable

data class DoorwayData(
    var doorwayId: Int? = null,
    var doorwayName: String? = null,
    var doorWaySlices: Int? = null,
    var collectionId: Int? = null,
    var collectionName: String? = null,
    var dominantPT: String? = null,
    var doorWaySliceId: Int? = null,
    var fromDoorway: Boolean? = false,
    var plpId: Int? = null,
    var pid: Int? = null
) : Serializable
