/*
 * Immutable settings holder with data-class value equality; all properties are nullable.
 */
package `in`.zennobex.android.hsplp.data.model.geniepage

data class UiConfigDTO(
    val selectionType: String?,
    val selectionOptional: Boolean?,
    val columns: Int?,
    val terminalPage: Boolean?
)
