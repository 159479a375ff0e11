/*
 * Describes one department by id, two-part label and image URL.
 */
package `in`.zennobex.android.api.model

data class DepartmentData(

        val id: Int,

        val label: DepartmentLabel,

        val imageUrl: String
)
