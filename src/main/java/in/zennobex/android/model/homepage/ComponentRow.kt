/*
 * A row of ComponentItem tiles under an id; both may be null.
 */
package `in`.zennobex.android.model.homepage

data class ComponentRow(
    val id: String?,
    val items: List<ComponentItem>?
)
