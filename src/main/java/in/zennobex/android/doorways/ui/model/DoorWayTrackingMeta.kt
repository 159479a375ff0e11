/*
 * Tracking data for one doorway item: its id, name and pts, all nullable.
 */
package `in`.zennobex.android.doorways.ui.model

data class DoorWayTrackingMeta(
    val id :String?,
    val name: String?,
    val pts: List<String>?
)
