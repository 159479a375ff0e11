/*
 * Immutable holder of icon fields; every property is nullable, so readers must null-check each
 * one.
 */
package `in`.zennobex.android.hsplp.data.model.geniepage

data class GenieIconDTO(
    val id: String?,
    val isEnabled: Boolean?,
    val iconTitle: String?,
    val iconSubTitle: String?,
    val iconImageURL: String?,
    val itemCount: Int?,
    val isSelected: Boolean?,
    val queryParam: Map<String, String>?
)
