/*
 * Data for one doorway entry; every field may be null except the dominantPT list.
 */
package `in`.zennobex.android.doorways.domain.model

import `in`.zennobex.android.common.model.Media

data class DoorWayItem(
     val id: String?,
     val actionUri: String?,
     val name:String?,
     val dominantPT: List<String>,
     val media: Media?

) {}
