/*
 * Groups selected filters and filter sections; both default to empty but accept null.
 */
package `in`.zennobex.android.plpfilters.domain.model

import java.io.Serializable

data class PlpFilter(
    var selectedFilters: List<SelectedFilters>? = emptyList(),
    var filterSection: List<FilterSection>? = emptyList()
) : Serializable
