/*
 * Holds page states, pages and string-keyed sort parameters; every field is nullable.
 */
package `in`.zennobex.android.hsplp.data.model

import `in`.zennobex.android.hsplp.data.model.geniepage.GeniePageDTO

data class GenieDataDTO(
    val pageStates: List<PageStateDTO>?,
    val pages: List<GeniePageDTO>?,
    val sortParams: Map<String, String>?
)
