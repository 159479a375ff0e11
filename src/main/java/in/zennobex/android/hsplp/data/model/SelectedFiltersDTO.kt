/*
 * Java-serializable record of one chosen filter; every field is a nullable var, so holders can
 * change it in place.
 */
package `in`.zennobex.android.hsplp.data.model

import java.io.Serializable

data class SelectedFiltersDTO(
    var key: String?,
    var param: String?,
    var selectedFilterName: String?,
    var sectionTracking: String?,
    var isAttribute: Boolean?
) : Serializable
