/*
 * Holds an id, a name and a pts list, all nullable.
 */
package `in`.zennobex.android.hspdp.ui.model

data class DoorWayTrackingMeta(
    val id: String?,
    val name: String?,
    val pts: List<String>?
)
