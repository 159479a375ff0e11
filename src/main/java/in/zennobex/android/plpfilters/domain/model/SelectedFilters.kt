/*
 * A mutable holder for one selected filter's optional strings and attribute flag; the fields
 * default to null and false.
 */
package `in`.zennobex.android.plpfilters.domain.model

import java.io.Serializable

data class SelectedFilters(var key: String? = null,
                           var param: String? = null,
                           var selectedFilterName: String? = null,
                           var sectionTracking: String? = null,
                           var isAttribute: Boolean = false) : Serializable
